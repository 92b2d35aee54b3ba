/*
 * Models one document of a job as a set of typed "document-" attributes, holding a link back to
 * its owning job. Several methods read state from that job, so setJob must be called before
 * isDocumentLevelPages, getIndex, the page checks, read or write. Reading and writing first let
 * the page-level superclass handle its part, but only when pages belong to documents rather than
 * the job, and then run a version-specific reader or the document writer. Attribute values are
 * checked on set: page cells must cover 0~-1, and the page count must not be negative.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.JtStartPage;
import com.fenlavik.jtapi.enums.EDocumentFormat;
import com.fenlavik.jtapi.enums.EOutputBin;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WDocument;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * A class to represent a jdf document element.
 * see base class //JDF/Intent Document
 */
public class IDocument extends IJobDocPage implements JtDocument {

	static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * Built in the constructor once the superclass is ready; write depends on it being non-null.
	 */
	private WWriter _docWriter = null;
	
	/**
	 * Page settings sit either at job level or at document level; this is just the inverse of the
	 * owning job's flag.
	 */
	public boolean isDocumentLevelPages() {
	    return !_job.isJobLevelPages();
	}
	
	/**
	 * Finds this document's position in the job's list by object identity, not equals. If it is
	 * absent the result is 0, the same as for the first document.
	 */
	public int getIndex() {
	    List<JtDocument> documents = _job.getDocuments();
	    
	    boolean match = false;
	    int docIndex = 0;
	    for (int i = 0; i < documents.size() && !match; i++) {
	        if (documents.get(i) == this) {
	            docIndex = i;
	            match = true;
	        }
	    }
	    return docIndex;
	}

	/**
	 * Makes two passes over every document in the job. The first returns false when no document
	 * has a process-pages value. The second returns true as soon as one document has no value or
	 * has a range other than the default. E.g. A="0~-1", B unset gives true; both "0~-1" gives
	 * false.
	 */
	public boolean hasProcessPagesSet() {
	    if (!isDocumentLevelPages()) {
	        return false;
	    } else {
	        boolean allNullPages = true;
	        Iterator<JtDocument> documents = _job.getDocuments().iterator();
	        while (documents.hasNext()) {
	            JtDocument document = documents.next();
	            JtAttribute processPagesAttr = document.get("document-process-pages");
	            if (processPagesAttr.hasNext()) {
	                allNullPages = false;
	            }
	        }
	        if (allNullPages) {
	            return false;
	        } else {
	            documents = _job.getDocuments().iterator();
	            while (documents.hasNext()) {
	                JtDocument document = documents.next();
	                JtAttribute processPagesAttr = document.get("document-process-pages");
	                if (!processPagesAttr.hasNext()) {
	                    return true;
	                } else {
	                    boolean isDefault = false;
	                    // The value's string form is split on whitespace, and a token equal to
	                    // 0~-1 marks the default whole-document range.
	                    StringTokenizer tokenizer = new StringTokenizer(processPagesAttr.next().toString());
	                    while (tokenizer.hasMoreTokens()) {
	                        if (tokenizer.nextToken().equals("0~-1")) {
	                            isDefault = true;
	                        }
	                    }
	                    if (!isDefault) {
	                        return true;
	                    }
	                }
	            }
	        }
	    }
	    return false;
	}
	
	/**
	 * True only with document-level pages and when at least one document in the job names a
	 * rendering output file.
	 */
	public boolean hasRenderingOutputSet() {
        if (!isDocumentLevelPages()) {
            return false;
        } else {
            Iterator<JtDocument> documents = _job.getDocuments().iterator();
            while (documents.hasNext()) {
                JtDocument document = documents.next();
                JtAttribute outputAttr = document.get("document-rendering-output-filename");
                if (outputAttr.hasNext()) {
                    return true;
                }
            }
        }
	    
	    
	    return false;
	}

	/**
	 * Sets the values of this JtDocument object from an external JDF document.
	 */
	@Override
	public void read(RJDFDocument doc, String docIndex, String runIndex) {
	    // The page-level data is read here only when documents own the pages; the run index is
	    // dropped and null is passed down in both calls.
	    if (isDocumentLevelPages()) {
	        super.read(doc, docIndex, null);
	    }
		String version = doc.getJDFVersion();
		
		RReaderFactory rFactory = new RReaderFactory(version);
		
		RReader2 reader = rFactory.getDocumentReader(this);
		
		reader.read(doc, docIndex, null);
	}

	/**
	 * Writes the values of this JtDocument object to an external JDF document.
	 */
	@Override
	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
	    // Same ordering as read: superclass page data first, only for document-level pages, then
	    // this document's own attributes, always with a null run index.
	    if (isDocumentLevelPages()) {
	        super.write(jdfTemplate, docIndex, null);
	    }
		_docWriter.write(jdfTemplate, docIndex, null);
	}

	/**
	 * Package-private link set by the owning job; every job-dependent method here needs it first.
	 */
	void setJob(IJob job) {
		_job = job;
	}
	
	/**
	 * An empty constructor that creates a PR_ALL process range.
	 *
	 */
	protected IDocument() {
		// The prefix is passed to the page-level superclass.
		super(ATTRIBUTE_PREFIX);
		_docWriter = new WDocument(this);
		// Default range 0~-1 selects all pages, so a new document already has a process-pages
		// value, which hasProcessPagesSet treats as the default.
		this.set(new JtAttribute("document-process-pages", new JtRange("0~-1")));
	}

	/**
	 * A simple constructor that takes a filename and sets a PR_ALL process range.
	 *
	 * @param  filename The name of the document file.
	 */
	protected IDocument(String filename) {
		// Calling this() first puts the writer and default range in place before the filename is
		// added.
		this();
		this.set(new JtAttribute("document-filename", filename));
	}

	private IJob _job = null;

	/**
	 * A protected method that handles additional tests on the attribute set.
	 * Makes sure that individual page cells always declare ranges of 0~-1
	 * when added to the document.
	 * Makes sure that the number of pages is not less than 0.
	 *
	 * @param attribute The attribute that will be tested before adding.
	 */
	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {

		//validate the cells ranges are 0~-1
		if (attribute.getName().equals("document-page-cells")){
			// Every page cell must declare cells 0~-1; the first one that differs rejects the
			// whole attribute. Values are cast to JtPageCell, so other types fail here.
			if (attribute.hasNext()) {
				List<Object> pageCells = attribute.getValues();
				int size = pageCells.size();
				for (int i = 0; i < size; i++) {
		
					JtPageCell pageCell = (JtPageCell) pageCells.get(i);
					JtAttribute cellsAttr = pageCell.get("page-cell-cells");
		
					JtRange cells = (JtRange) cellsAttr.next();
		
					if (!cells.equals(new JtRange(0L, -1L))) {
						throw new JtRuntimeException(
							JtRuntimeException.JTAPI_INVALID_REQUEST,
							"document page-cell-cells must be 0~-1");
					}
				}
			}
		}

		// Zero is accepted and -1 is rejected; a null value passes unchecked.
		if(attribute!=null && attribute.getName().equals("document-number-pages")){
			if(attribute.hasNext()){
				Integer numberPages = (Integer)attribute.next();
				if(numberPages!=null && numberPages.intValue()<0){
					throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "document-number-pages must be greater than -1.");
				}				
			}			
		}		
	}
	/**
	 * Adds this class's names to the superclass map, and on a shared key the document entry wins
	 * because putAll overwrites.
	 */
	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	/**
	 * The table of attribute names this document accepts and the class each value must have; every
	 * key begins with ATTRIBUTE_PREFIX.
	 */
	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	private static String ATTRIBUTE_PREFIX = "document-";

	static {
		_nameTypeMap.put("document-container", JtContainer.class);
		_nameTypeMap.put("document-filename", String.class);
		_nameTypeMap.put("document-format", EDocumentFormat.class);
		// Insert sheets and page ranges are typed by their implementation classes, unlike the
		// other nested objects, which use interfaces.
		_nameTypeMap.put("document-insert-sheets", IInsertSheet.class);
		_nameTypeMap.put("document-page-ranges", IPageRange.class);
		_nameTypeMap.put("document-process-pages", JtRange.class);
		_nameTypeMap.put("document-rendering-output-filename", String.class);
		_nameTypeMap.put("document-screening", JtScreening.class);
		_nameTypeMap.put("document-start-pages", JtStartPage.class);
		_nameTypeMap.put("document-output-bin-name", EOutputBin.class);
		_nameTypeMap.put("document-overlay", String.class);
		_nameTypeMap.put("document-overlay-back", String.class);
		_nameTypeMap.put("document-overlay-front", String.class);		
		_nameTypeMap.put("document-transform-options", String.class);
		// Counterpart to the non-negative page-count check in additionalAttributeCheck.
		_nameTypeMap.put("document-number-pages", Integer.class);
	}
}
