/*
 * Models a page cell as a set of named attributes and converts it to and from a JDF document. The
 * cell range is set at construction. Each read makes a new RPageCell bound to this cell, while
 * every write reuses one WPageCell. A static name-to-type table, merged onto the parent's table on
 * each request, lists the accepted attributes, and the trim sizes get an extra positivity check.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.enums.EFitPolicy;
import com.fenlavik.jtapi.enums.EFitPolicyReference;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RPageCell;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WPageCell;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * The implementation of a JDF Page cell
 *
 */
public class IPageCell extends IObject implements JtPageCell {

    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
    
    /**
     * One writer per cell, created with a reference to this cell and reused for every write call.
     */
    private WWriter _writer=new WPageCell(this);
    
    /**
     * Read in the PageCell by calling an RPageCell reader to do the read
     *
     * @param doc a JDFDocument
     * @param pageCell a PElement
     */	
    public void read(RJDFDocument doc, PElement pageCell) {
            // A fresh reader is made for each read and bound to this cell, unlike the writer,
            // which is shared across calls.
            RReader reader=new RPageCell(this);
            reader.read(doc,pageCell);
    }
    
    /**
     * write the PageCell
     */
    public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
    	// docIndex and runIndex are passed on unchanged.
    	_writer.write(jdfTemplate,docIndex,runIndex);
    }
    

    /**
     * Constructor for a IPageCell instance
     *
     * @param cells
     */
    protected IPageCell(JtRange cells) {
        set(new JtAttribute("page-cell-cells", cells));
    }

    /**
     * Additional checks on the attribute value are done based on type.
     */
    protected void additionalAttributeCheck(JtAttribute attribute) {
        // Only the two trim-size attributes are checked, and only when they carry a value, so an
        // attribute with no value passes. A value of 0.0 or -5.0 throws while 0.1 passes, so zero
        // is rejected as well as negatives.
        if ((attribute.getName().equals("page-cell-trim-size-x") ||
                attribute.getName().equals("page-cell-trim-size-y")) &&
                attribute.hasNext()) {
            double value = (Double) attribute.next();
            if (value <= 0)
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "value of " + attribute.getName() + " cannot be negative");
        }

    }

    /**
     * Returns the hashmap containing the name type mapping for the attributes of the PageCell class
     */
    protected Map<String, Object> getAttrNameTypeMap() {
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        // Entries added here replace any parent entry that has the same name.
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }

    /**
     * Shared by all instances and filled once by the static block below, which reads it, so this
     * declaration must stay above that block.
     */
    private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();

    static {
        _nameTypeMap.put("page-cell-cells", JtRange.class);
        _nameTypeMap.put("page-cell-fit-policy", EFitPolicy.class);
        _nameTypeMap.put("page-cell-fit-policy-position-x", EFitPolicyReference.class);
        _nameTypeMap.put("page-cell-fit-policy-position-y", EFitPolicyReference.class);
        _nameTypeMap.put("page-cell-image-shift-back-x", Double.class);
        _nameTypeMap.put("page-cell-image-shift-back-y", Double.class);
        _nameTypeMap.put("page-cell-image-shift-front-x", Double.class);
        _nameTypeMap.put("page-cell-image-shift-front-y", Double.class);
        _nameTypeMap.put("page-cell-rotation", ERotation.class);
        _nameTypeMap.put("page-cell-trim-size-x", Double.class);
        _nameTypeMap.put("page-cell-trim-size-y", Double.class);
    }
}
