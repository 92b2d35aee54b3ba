/*
 * Holds hole-making settings, namely count, reference edge and spacing, as named attributes.
 * Reading asks an RReaderFactory built from the document's JDF version for a version-specific
 * reader that works by document and run index. Writing goes through one WHoleMaking writer created
 * with the object and reused for every write. The count is checked to lie between -1 and
 * VHoleCountToType.MAX_COUNT, and the type map adds the three hole-making attribute classes to the
 * superclass's.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.enums.EHoleMakingSpacing;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.VHoleCountToType;
import com.fenlavik.jtapi.readwrite.WHoleMaking;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/*
 * Hole Making class refers to HoleMakingTemplate
 */
public class IHoleMaking extends IObject implements JtHoleMaking {
    static final String cr =
        "Licensed Materials -- Property of Acme Corp\n" +
        " (c) Copyright Acme Corp 2010. All rights reserved.";

    /**
     * Created once per object with this object as its subject, so every write call shares the same
     * writer instance.
     */
    private WWriter _holeMakingWriter = new WHoleMaking(this);
    
     ////////////////////////////////////////////////////////////////////
    // PUBLIC INTERFACE
    ////////////////////////////////////////////////////////////////////
    /*
     * Read method 
     */
    @Override
    public void read(RJDFDocument doc, String docIndex, String runIndex){
        // get version
        String version = doc.getJDFVersion();
        // create a factory to build the reader
        RReaderFactory rFactory= new RReaderFactory(version);
        // get the specialized reader
        RReader2 reader = rFactory.getHoleMakingReader(this);
        // Read the template from the document.
        reader.read(doc, docIndex, runIndex);
    }
    
    /*
     * Write method
     */
    @Override
    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex){
        // Indices pass straight to the writer, which already holds this object as its source.
        _holeMakingWriter.write(jdfTemplate, docIndex,runIndex);
        
    }
    
   ////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    ////////////////////////////////////////////////////////////////////
    
    protected IHoleMaking(){
        
    }
    
    protected IHoleMaking(Integer numberOfHoles, EReferenceEdge referenceEdge) {
        // The count and edge become attributes; spacing stays unset and can only be added later
        // through set.
        this();
        set(new JtAttribute("hole-making-count", numberOfHoles));
        set(new JtAttribute("hole-making-reference-edge",referenceEdge));
    }

    ////////////////////////////////////////////////////////////////////
    // ATTRIBUTE CHECKING
    ////////////////////////////////////////////////////////////////////
    @Override
    protected void additionalAttributeCheck(JtAttribute attribute) {

        // Additional checking on hole-making-count
        // If the number is less than -1 or greater than 200, then throw exception
        if (attribute.getName().equals("hole-making-count")
            && attribute.hasNext()) {
            // Only the first value is checked; it is cast and unboxed, so a non-Integer value
            // throws ClassCastException and a null one NullPointerException.
            int value = (Integer) attribute.next();
            // Accepted range is -1 through MAX_COUNT inclusive: -1 and 0 pass, -2 fails, and so
            // does MAX_COUNT + 1.
            if (value < -1 || value > VHoleCountToType.MAX_COUNT) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"value of hole-making-count is smaller than -1");
                    
            }
        }
        
     }

    
    
    ////////////////////////////////////////////////////////////////////
    // TYPE CHECKING
    ////////////////////////////////////////////////////////////////////    
    @Override 
    protected Map<String,Object> getAttrNameTypeMap() {
        // Starts from the parent's name-to-type map and adds the hole-making entries, which
        // replace any parent entry under the same name.
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }
    /**
     * Static and shared by all instances, filled once by the static block below.
     */
    private static Map<String,Object> _nameTypeMap = new HashMap();
    static {
        // The count is recorded as Integer, which matches the cast in additionalAttributeCheck.
        _nameTypeMap.put("hole-making-count",Integer.class);
        _nameTypeMap.put("hole-making-reference-edge",EReferenceEdge.class);
        _nameTypeMap.put("hole-making-spacing",EHoleMakingSpacing.class);
    }
}
