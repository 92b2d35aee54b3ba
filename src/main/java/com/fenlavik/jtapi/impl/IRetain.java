package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtRetain;
import com.fenlavik.jtapi.enums.ERetainAction;
import com.fenlavik.jtapi.enums.ERetainFormat;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RRetain;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WRetain;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;
import com.fenlavik.jtcommon.JtTimePeriod;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Retain instances will define how to handle the input DocumentSaveProxys after the ProcessRun has
 * consumed them.
 *
 */
public class IRetain extends IObject implements JtRetain {
    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * One writer per retain object, reused for every write.
     */
    private WWriter _writer=new WRetain(this);
    
    /**
     * Read in the Retain by calling an RRetain reader to do the read
     *
     * @param doc a JDFDocument
     * @param element a PElement
     */	
    public void read(RJDFDocument doc, PElement element) {
            // A new RRetain reader is made on every call and is not chosen by JDF version.
            RReader reader=new RRetain(this);
            reader.read(doc,element);
    }
    
    /**
     * write the Retain
     */
    public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
        // The document and run indexes are dropped, and the writer always receives null for both,
        // whatever the caller passes.
        _writer.write(jdfTemplate,null,null);
    }

    /**
     * Constructor for an IRetain instance
     *
     * @param action Specifies whether to retain or dispose
     */
    protected IRetain(ERetainAction action) {
        set(new JtAttribute("retain-action", action));
    }

    /**
     * Additional checks on the attribute value are done based on type.
     */
    protected void additionalAttributeCheck(JtAttribute attribute) {
        // The constructor always sets the action, and it cannot later be set to no value. Format,
        // time period, until date and print-first have no checks.
        if (attribute.getName().equals("retain-action"))
            if (!attribute.hasNext())
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                        "retain-action cannot be null");
    }

    /**
     * Returns the hashmap containing the name type mapping for the attributes of the Retain class
     */
    protected Map<String, Object> getAttrNameTypeMap() {
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        // Retain entries override same-named entries from the base map.
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }

    private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();

    static {
        _nameTypeMap.put("retain-action", ERetainAction.class);
        _nameTypeMap.put("retain-format", ERetainFormat.class);
        _nameTypeMap.put("retain-time-period", JtTimePeriod.class);
        _nameTypeMap.put("retain-until", Calendar.class);
        _nameTypeMap.put("retain-print-first", Boolean.class);
    }
}
