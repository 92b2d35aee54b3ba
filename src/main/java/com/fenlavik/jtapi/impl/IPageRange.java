package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtPageRange;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WPageRange;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A page range of a job document page. The base class is given the page-range- prefix.
 */
public class IPageRange extends IJobDocPage implements JtPageRange {

    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    private WWriter _pageRangeWriter=new WPageRange(this);
    
    /**
     * Read in the PageRange by retrieving the appropriate RReader object
     * based on the job version and calling that RReader object to do the read
     *
     * @param doc a JDFDocument
     * @param docIndex a String
     * @param runIndex a String
     */
    public void read(RJDFDocument doc, String docIndex, String runIndex) {
        /* handle the base class attributes first */
    	super.read(doc,docIndex,runIndex);
    	
    	/* now get the version specific sub-element data */	
    	String version=doc.getJDFVersion();
    	// The reader comes from a factory keyed by the document's JDF version. The writer is fixed
    	// and does not vary by version.
    	RReaderFactory rFactory=new RReaderFactory(version);
    	RReader2 reader=rFactory.getPageRangeReader(this);
    	reader.read(doc,docIndex,runIndex);
    }
    
    /**
     * write the PageRange
     */
    public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
    	// Base-class data is written before the page-range data, the same order that read uses.
    	super.write(jdfTemplate,docIndex,runIndex);
    	_pageRangeWriter.write(jdfTemplate,docIndex,runIndex);
    	
    }
    
    /**
     * Constructor for a IPageRange instance
     *
     * @param pages
     */
    protected IPageRange(JtRange pages) {
        // ATTRIBUTE_PREFIX is static because a constructor cannot use instance fields before super
        // returns. Static initialization finishes before any instance is built, so the value is
        // already set here.
        super(ATTRIBUTE_PREFIX);
        set(new JtAttribute("page-range-pages", pages));
    }

    /**
     * Constructor for a IPageRange instance
     *
     * @param pages
     * @param mediaconstraint
     */
    protected IPageRange(JtRange pages, JtMedia mediaconstraint) {
        // Delegating first means page-range-pages is already set when the media constraint is
        // added.
        this(pages);
        set(new JtAttribute("page-range-media", mediaconstraint));
    }


    /**
     * Additional checks on the attribute value are done based on type.
     */
    protected void additionalAttributeCheck(JtAttribute attribute) {
        // The pages range is required: giving it no value throws. Every other attribute passes
        // this check unchanged.
        if (attribute.getName().equals("page-range-pages"))
            if (!attribute.hasNext())
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                        "page-range-pages must have a value");
    }

    /**
     * Returns the hashmap containing the name type mapping for the attributes of the PageRange class
     */
    protected Map<String, Object> getAttrNameTypeMap() {
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        // Entries added here override same-named entries in the map returned by the base class.
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }

    private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();

    static {
        _nameTypeMap.put("page-range-pages", JtRange.class);
    }

    private static String ATTRIBUTE_PREFIX = "page-range-";
}
