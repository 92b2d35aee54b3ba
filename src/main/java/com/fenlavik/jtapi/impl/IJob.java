/*
 * Models a print job as an attribute holder that uses the prefix "job-" and owns an ordered list
 * of documents. Attribute types come from a static job-only table merged with the shared table
 * inherited from IJobDocPage. Values for several names are range- or length-checked in
 * additionalAttributeCheck. Reading runs the shared reader first and then a job reader chosen by
 * the JDF version. Writing runs the shared writer and then a WJob writer built in the constructor.
 * Equality and hashing combine the document list with the inherited state.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtContactInfo;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtModified;
import com.fenlavik.jtapi.JtNotification;
import com.fenlavik.jtapi.JtRetain;
import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.JtStartPage;
import com.fenlavik.jtapi.JtTrimming;
import com.fenlavik.jtapi.enums.ECarriageControlType;
import com.fenlavik.jtapi.enums.ECollate;
import com.fenlavik.jtapi.enums.EColorRenderingIntent;
import com.fenlavik.jtapi.enums.EColorStandard;
import com.fenlavik.jtapi.enums.EDeliveryMethod;
import com.fenlavik.jtapi.enums.EHoldAction;
import com.fenlavik.jtapi.enums.EJogOffset;
import com.fenlavik.jtapi.enums.EOptimizePrinting;
import com.fenlavik.jtapi.enums.EPageDelivery;
import com.fenlavik.jtapi.enums.EProcessColorModel;
import com.fenlavik.jtapi.enums.ERIPAction;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WJob;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class IJob extends IJobDocPage implements JtJob {

    private static final String cr = "(C) COPYRIGHT EXAMPLE VENDOR 2003, 2004.";

	/**
	 * add document
	 * @param doc
	 */
    public void addDocument(JtDocument doc) {
    	// Documents are appended in call order, so getDocuments returns them in the order added.
    	// The cast requires an IDocument; any other type throws ClassCastException after the
    	// document is already in the list.
    	_documentList.add(doc);
        ((IDocument)doc).setJob(this);
    }



	/**
	 * equals
	 */
    @Override
    public boolean equals(Object object) {

        if (     (object == null)
              || !(object instanceof IJob)
           )
           return false;

        IJob ijob = (IJob)object;

        // List.equals compares element by element in order, so two jobs with the same documents in
        // a different order are unequal; the superclass comparison must also agree.
        return  _documentList.equals(ijob._documentList)
                && super.equals(object);
    }



	/**
	 * Get document list
	 * @return List -- of document objects.
	 */
    public List<JtDocument> getDocuments() {
        // Returns a copy, so callers can add or remove entries without touching the job's own
        // list, though the document objects themselves are shared.
        return new ArrayList<JtDocument>(_documentList);
    }
    
    
    /**
     * Put document list 
     * @param docsList -- of document objects
     */
    public void putDocuments(List<JtDocument> docsList) {

    	// A null argument leaves an empty list rather than null, so later add, equals and hashCode
    	// calls still have a list to work on.
    	if (null == docsList) {
    		this._documentList = new ArrayList<JtDocument>();
    		return;
    	}
        // Copying means later changes to docsList do not reach the job; unlike addDocument, these
        // documents get no setJob call.
        this._documentList = new ArrayList<JtDocument>(docsList);
    }



	/**
	 * hashCode
	 */
    @Override
    public int hashCode() {

        // Both parts that equals checks feed the sum, so equal jobs get equal hash codes; int
        // overflow just wraps.
        return _documentList.hashCode() + super.hashCode();

    }


	/**
	 * Defaults to true when "job-level_pages" holds no value; otherwise the Boolean returned by
	 * next() decides. That name is not in IJobDocPage's shared table, so get looks it up
	 * unchanged.
	 */
	public boolean isJobLevelPages() {
		boolean jobLevelPages = true;
		JtAttribute jobLevelPagesAttr = this.get("job-level_pages");
		if(jobLevelPagesAttr.hasNext()) {
			jobLevelPages = (Boolean)jobLevelPagesAttr.next();	
		}
		return jobLevelPages;
	}

    /**
	 * Read JDF Document for job.
	 */
    @Override
    public void read(RJDFDocument doc,String docIndex, String runIndex ) {

        // Read job object attributes
        super.read(doc, null, null);   
        
        // Read the rest of the job with the version-specific job reader
        String version = doc.getJDFVersion();
        // The superclass read has already run with null indices, so shared attributes are loaded
        // before the job reader for this JDF version runs. The docIndex and runIndex arguments are
        // not used at job level.
        RReaderFactory rFactory = new RReaderFactory(version);
        
        RReader2 reader = rFactory.getJobReader(this);
        reader.read(doc, null, null);
        
    }	// end-read


    /**
     * Both writers receive null indices, whatever the caller passes; the shared-attribute writer
     * runs before WJob.
     */
    @Override
    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex )
	{
        //Write job object attributes
        super.write(jdfTemplate, null, null);   

        //Write documents
        _jobWriter.write(jdfTemplate, null, null);

	} //end-write 



	//------------------------ instance methods (protected) -----------------------------------//

	protected IJob( JtDocument document ) {
	    // ATTRIBUTE_PREFIX is static, so it can be passed before this object exists; the
	    // superclass uses it to store shared names such as "media" as "job-media".
	    super(ATTRIBUTE_PREFIX);
        // This class's field initializer sets _jobWriter to null after super returns, so the
        // writer has to be assigned here in the constructor body.
        _jobWriter = new WJob(this);

        if (document == null) {
            throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                                         "document must not be null");
        }
        // Every new job starts with one copy, which satisfies the job-copies rule that copies be
        // greater than 0.
        this.set(new JtAttribute( "job-copies", Integer.valueOf(1)));
		addDocument(document);
	}

        protected IJob ( ) {
	    super(ATTRIBUTE_PREFIX);
        _jobWriter = new WJob(this);

        this.set(new JtAttribute( "job-copies", Integer.valueOf(1)));
    }

    /**
     * Looks at the attribute's full name and throws JTAPI_INVALID_REQUEST when its value breaks
     * that name's rule; unlisted names pass unchecked. Only the value from one next() call is
     * tested, and the Integer casts throw ClassCastException for other types.
     */
    @Override
    protected void additionalAttributeCheck(JtAttribute attribute) {
        if (attribute.getName().equals("job-bits-per-color")) {
            Integer bitsPerColor = (Integer)attribute.next();
            int iBitsPerColor = bitsPerColor.intValue();
            // Zero is allowed: -1 fails, 0 passes.
            if (iBitsPerColor < 0) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                                             "job-bits-per-color must be 0 or greater");
            }
        }

        if (attribute.getName().equals("job-copies")) {
            Integer copies = (Integer)attribute.next();
            int iCopies = copies.intValue();
            if (iCopies <= 0) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                                             "job-copies must be greater than 0");
            }
        }

        if (attribute.getName().equals("job-priority")) {
            Integer priority = (Integer)attribute.next();
            int iPriority = priority.intValue();
            // Both ends are inclusive: 1 and 100 pass, 0 and 101 fail.
            if (iPriority < 1 || iPriority > 100) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                                             "job-priority must be an integer 1-100");
            }
        }

        if ( attribute.getName().equals("job-form-definition")
		  || attribute.getName().equals("job-overlay-back")
		  || attribute.getName().equals("job-overlay-front")
		  ) 
		{
            String name = (String)attribute.next();
            // A null name passes; "ABCDEFGH" (8 characters) passes and "ABCDEFGHI" (9) fails.
            if (name != null && name.length() > 8) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                                             attribute.getName() +
                                             " cannot be greater than 8 characters");
            }
        }
        
        if (attribute.getName().equals("job-complexity")) {
            // Parsing the value's text accepts an Integer or a numeric String such as "50";
            // non-numeric text throws NumberFormatException. The range is 1-100 inclusive.
            Integer complexity = Integer.valueOf(attribute.next().toString());
            if (complexity != null && (complexity.intValue() < 1 || complexity.intValue() > 100)) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                                             attribute.getName() +
                                             " must be an integer 1-100");
            }
        }

    }

    @Override
    protected Map<String,Object> getAttrNameTypeMap() {
	    // The inherited table already holds the shared names with the "job-" prefix; putAll then
	    // adds the job-only names, replacing any entry with the same key.
	    Map<String,Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
	    return attrNameTypeMap;
    }

	/**
	 * Starts as a Vector, but putDocuments installs an ArrayList; List.equals compares contents
	 * whichever implementation each side uses.
	 */
	private List<JtDocument> 		_documentList = new Vector<JtDocument>();
	private WWriter _jobWriter = null;

    /**
     * Static, so one table serves every job. Keys are full names including "job-", unlike
     * IJobDocPage's table, which holds unprefixed names.
     */
    private static Map<String,Object>  _nameTypeMap = new HashMap<String,Object>();

    private static String ATTRIBUTE_PREFIX = "job-";
    static {
        // Attname, javatype
        _nameTypeMap.put( "job-bits-per-color"             ,Integer.class);
        _nameTypeMap.put( "job-carriage-control-characters",ECarriageControlType.class);
        _nameTypeMap.put( "job-collate"                    ,ECollate.class);
        _nameTypeMap.put( "job-color-profile-input-cmyk-image", String.class);
        _nameTypeMap.put( "job-color-profile-input-cmyk-text",  String.class);
        _nameTypeMap.put( "job-color-profile-input-gray-image",String.class);
        _nameTypeMap.put( "job-color-profile-input-gray-text", String.class);
        _nameTypeMap.put( "job-color-profile-input-rgb-image", String.class);
        _nameTypeMap.put( "job-color-profile-input-rgb-text",  String.class);
        _nameTypeMap.put( "job-color-profile-output-image-back", String.class);
        _nameTypeMap.put( "job-color-profile-output-image-front",String.class);
        _nameTypeMap.put( "job-color-profile-output-text-back",  String.class);
        _nameTypeMap.put( "job-color-profile-output-text-front", String.class);
        _nameTypeMap.put( "job-color-rendering-intent",      EColorRenderingIntent.class);
        _nameTypeMap.put( "job-color-standard", 				EColorStandard.class);
        _nameTypeMap.put( "job-comment", 					String.class);
        _nameTypeMap.put( "job-contact-info", 				JtContactInfo.class);
        _nameTypeMap.put( "job-convert-rgb-gray-to-black",   Boolean.class);
        _nameTypeMap.put( "job-copies", 						Integer.class);
        _nameTypeMap.put( "job-create-date-time",            Calendar.class);
        _nameTypeMap.put( "job-created-by", 					String.class);
        _nameTypeMap.put( "job-delivery-method", 			EDeliveryMethod.class);
        _nameTypeMap.put( "job-form-definition", 			String.class);
        _nameTypeMap.put( "job-hold", 						Boolean.class);
        _nameTypeMap.put( "job-id", 							String.class);
        _nameTypeMap.put( "job-internal-id", 				String.class);
        _nameTypeMap.put( "job-include-pages", 				JtRange.class);
        _nameTypeMap.put( "job-insert-sheets", 				IInsertSheet.class);
        // Must match exactly, underscore included, the name isJobLevelPages reads.
        _nameTypeMap.put( "job-level_pages",                 Boolean.class);
        _nameTypeMap.put( "job-jog-offset", 					EJogOffset.class);
        _nameTypeMap.put( "job-name", 						String.class);
        _nameTypeMap.put( "job-notifications", 				JtNotification.class);
        _nameTypeMap.put( "job-orientation-hint",            String.class);
        _nameTypeMap.put( "job-page-definition", 			String.class);
        _nameTypeMap.put( "job-page-delivery", 				EPageDelivery.class);
        _nameTypeMap.put( "job-page-ranges", 				IPageRange.class);
        _nameTypeMap.put( "job-priority",                    Integer.class);
        _nameTypeMap.put( "job-process-color-model",         EProcessColorModel.class);
        _nameTypeMap.put( "job-process-pages",               JtRange.class);
        _nameTypeMap.put( "job-processing-information",      String.class);
        _nameTypeMap.put( "job-retain",                      JtRetain.class);
        _nameTypeMap.put( "job-rendering-destination-model",  String.class);
		_nameTypeMap.put( "job-screening",  					JtScreening.class);
		_nameTypeMap.put( "job-separator-sheets", 			ISeparatorSheet.class);
		_nameTypeMap.put( "job-start-pages", 				JtStartPage.class);
		_nameTypeMap.put( "job-trimming",    				JtTrimming.class);
		_nameTypeMap.put( "job-modifications",				JtModified.class);
		_nameTypeMap.put( "job-color-rendering-intent-image", EColorRenderingIntent.class);
		_nameTypeMap.put( "job-color-rendering-intent-text",  EColorRenderingIntent.class);
		_nameTypeMap.put( "job-binding",                   JtBinding.class);
		_nameTypeMap.put( "job-modifications",        	JtModified.class);
		
		_nameTypeMap.put( "job-preserve-k-black",		Boolean.class);
		_nameTypeMap.put( "job-table-reference-characters",	Boolean.class);
        _nameTypeMap.put( "job-logical-destination-name",      	String.class);
        _nameTypeMap.put( "job-hold-action",						EHoldAction.class);
         _nameTypeMap.put( "job-pin",         String.class);
        _nameTypeMap.put( "job-complexity",      	Integer.class);
        _nameTypeMap.put( "job-eject-to-front-face",  Boolean.class);
        _nameTypeMap.put( "job-optimize-printing",    EOptimizePrinting.class);
        _nameTypeMap.put( "job-overlay",     String.class);
        _nameTypeMap.put( "job-overlay-back",		String.class);
         _nameTypeMap.put( "job-overlay-front",        String.class);
        _nameTypeMap.put( "job-rip-action",    ERIPAction.class);
        _nameTypeMap.put( "job-snapshot-name",             String.class);
        _nameTypeMap.put( "job-transform-options",             String.class);
        _nameTypeMap.put( "job-use-rip-spool",             Boolean.class);
        _nameTypeMap.put( "job-print-after-time",             Calendar.class);
    }

}
