package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.enums.EScreeningFamily;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RScreening;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WScreening;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the screening parameters for a Print
 *
 */
public class IScreening extends IObject implements JtScreening {

    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    private WWriter _writer=new WScreening(this);
    
    /**
     * Read in the Screening by calling an RScreening reader to do the read
     *
     * @param doc a JDFDocument
     * @param docIndex a String
     * @param runIndex a String
     */	
    public void read(RJDFDocument doc, String docIndex, String runIndex) {
            // The run index is dropped and null is passed, so reading depends only on the document
            // index.
            RReader2 reader=new RScreening(this);
            reader.read(doc,docIndex,null);
    }
    
    /**
     * write the Screening
     */
    public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
        // The run index is dropped here too, which matches read: screening is written per
        // document, not per run.
        _writer.write(jdfTemplate,docIndex,null);
    }

    /**
     * Constructor for an IScreening instance
     *
     * @param family Specifies the screening family used for filter selection.
     */
    protected IScreening(EScreeningFamily family) {
        set(new JtAttribute("screening-family", family));
    }

    /**
     * Constructor for an IScreening instance
     *
     * @param family Specifies the screening family used for filter selection.
     * @param frequency Specifies a nominal screen frequency for the filter.
     */
    protected IScreening(EScreeningFamily family,
                         double frequency) {
        // The family is set first, so the frequency is added to an object that already holds its
        // required attribute.
        this(family);
        set(new JtAttribute("screening-frequency", new Double(frequency)));
    }

    /**
     * Additional checks on the attribute value are done based on type.
     */
    protected void additionalAttributeCheck(JtAttribute attribute) {
        // Frequency may be zero but not negative, so 0.0 passes and -1.0 throws. A frequency with
        // no value is allowed.
        if (attribute.getName().equals("screening-frequency")) {
            if (attribute.hasNext()) {
                Double freq = (Double) attribute.next();
                if (freq < 0)
                    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, attribute.getName() + " must not be negative");
            }
        } else if (attribute.getName().equals("screening-family")) {
            // Family is required and cannot be set to no value after construction.
            if (!attribute.hasNext())
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, attribute.getName() + " must not be null");
        }
    }

    /**
     * Returns the hashmap containing the name type mapping for the attributes of the Screening class
     */
    protected Map<String, Object> getAttrNameTypeMap() {
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        // Screening entries override same-named entries from the base map.
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }

    private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();

    static {
        _nameTypeMap.put("screening-family", EScreeningFamily.class);
        _nameTypeMap.put("screening-frequency", Double.class);
    }
}
