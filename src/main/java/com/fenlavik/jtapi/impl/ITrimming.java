package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtTrimming;
import com.fenlavik.jtapi.enums.ETrimming;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WTrimming;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * A trimming rule
 *
 */
public class ITrimming extends IObject implements JtTrimming {

    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
    
    /**
     * One writer per trimming rule, reused for every write.
     */
    private WWriter _trimmingWriter=new WTrimming(this);
    
    /**
     * Read in the Trimming by retrieving the appropriate RReader object
     * based on the job version and calling that RReader object to do the read
     *
     * @param doc a JDFDocument
     * @param docIndex  a String
     * @param runIndex a String
     */
    public void read(RJDFDocument doc, String docIndex, String runIndex) {
        // The reader is chosen by the document's JDF version; the writer is the same for every
        // version.
        String version=doc.getJDFVersion();
        RReaderFactory rFactory=new RReaderFactory(version);
        RReader2 reader=rFactory.getTrimmingReader(this);
        reader.read(doc,docIndex,runIndex);        
    }
    
    /**
     * write the Trimming
     */
    public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
        _trimmingWriter.write(jdfTemplate,docIndex,runIndex);
    }

    /**
     * Sets no attributes. Both other constructors call it first and then set the type.
     */
    protected ITrimming() {
    }

    /**
     * Constructor for a Trimming instance
     *
     * @param type How to apply the trimming
     */
    protected ITrimming(ETrimming type) {
        this();

        set(new JtAttribute("trimming-type",type));
    }
    
    /**
     * This class adds no value checks of its own, so height, width and offset are not
     * range-checked here, unlike the trim sizes of a page cell.
     */
    protected ITrimming(ETrimming type, Double height, Double width, Double offset) {
        this();

        set(new JtAttribute("trimming-type",type));
        set(new JtAttribute("trimming-height",height));
        set(new JtAttribute("trimming-width",width));
        set(new JtAttribute("trimming-offset",offset));
    }
    
    /**
     * Returns the hashmap containing the name type mapping for the attributes of the Trimming class
     */
    protected Map<String, Object> getAttrNameTypeMap() {
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }

    private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();

    static {
        // Every trimming attribute is typed Double except the type, which takes an ETrimming
        // value.
        _nameTypeMap.put("trimming-type",ETrimming.class);
        _nameTypeMap.put("trimming-height",Double.class);
        _nameTypeMap.put("trimming-width",Double.class);
        _nameTypeMap.put("trimming-offset",Double.class);
    }
}
