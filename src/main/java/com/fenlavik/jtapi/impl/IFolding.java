/*
 * Represents a folding setting as named attributes kept by IObject, with folding-type set at
 * construction. Reading is delegated two ways: with an element it always uses an RFolding reader,
 * while the index form asks an RReaderFactory built from the document's JDF version for a
 * version-specific reader. Both write forms build a new WFolding for the call.
 * additionalAttributeCheck rejects a folding-type with no value, and getAttrNameTypeMap adds the
 * three folding attribute classes to those of the superclass.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EFoldingComponentType;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RFolding;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WFolding;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/*
 * Folding class for Folding template
 */
public class IFolding extends IObject implements JtFolding {
    static final String cr =
        "Licensed Materials -- Property of Acme Corp\n" +
        " (c) Copyright Acme Corp 2010. All rights reserved.";

     ////////////////////////////////////////////////////////////////////
    // PUBLIC INTERFACE
    ////////////////////////////////////////////////////////////////////
    /*
     * read method
     */
    @Override
    public void read(RJDFDocument doc, PElement element){
        // The element form skips the version lookup, so the same RFolding reader is used whatever
        // the document's JDF version.
        RFolding reader = new RFolding(this);
        reader.read(doc, element);
    }

    
    /**
     * The reader is chosen on each call from the document's JDF version, unlike the element
     * overload above.
     */
    @Override
    public void read(RJDFDocument doc, String docIndex, String runIndex){
        // get version
        String version = doc.getJDFVersion();
        // create a factory to build the reader
        RReaderFactory rFactory = new RReaderFactory(version);
        // get the specialized reader
        RReader2 reader = rFactory.getFoldingReader(this);
        // Read the template from the document.
        reader.read(doc, docIndex, runIndex);
    }
    
    /** Writes the folding into the given element. */
    public void write(WJDFTemplate jdfTemplate, PElement element){
        // A new writer is built on every call, so nothing carries over from one write to the next.
        WFolding foldingWriter = new WFolding(this);
        foldingWriter.write(jdfTemplate, element);
    }
    
    /*
     * write
     */
    @Override
    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex){
        // Typed as WWriter because only the index-based write is needed; the template, document
        // index and run index pass through unchanged.
        WWriter foldingWriter = new WFolding(this);
        foldingWriter.write(jdfTemplate, docIndex,runIndex);
        
    }
   
    
 
     ////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    ////////////////////////////////////////////////////////////////////
   
    protected IFolding(EFolding type) {
        set(new JtAttribute("folding-type", type));
    }
   
    ////////////////////////////////////////////////////////////////////
    // ATTRIBUTE CHECKING
    ////////////////////////////////////////////////////////////////////
    @Override
    protected void additionalAttributeCheck(JtAttribute attribute) {

        // Additional checking on folding type
        if (attribute.getName().equals("folding-type")) {
            // An attribute with no values fails here, so folding-type cannot be stored empty;
            // other attribute names pass through unchecked.
            if (!attribute.hasNext()) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"folding-type must have a value");    
            }
        }
        
    }
    
    
    ////////////////////////////////////////////////////////////////////
    // TYPE CHECKING
    ////////////////////////////////////////////////////////////////////
    @Override 
    protected Map<String,Object> getAttrNameTypeMap() {
        // Starts from the parent's name-to-type map and adds this class's entries; putAll runs
        // last, so for a shared name the entry below wins.
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }
    /**
     * Static and shared by all instances; it is filled once in the static block below and not
     * changed anywhere else in this class.
     */
    private static Map<String,Object> _nameTypeMap = new HashMap();
    static {
        // Maps each folding attribute name to the class recorded for its values; all three folding
        // attributes take enum types.
        _nameTypeMap.put("folding-type",EFolding.class);
        _nameTypeMap.put("folding-reference-edge",EReferenceEdge.class);
        _nameTypeMap.put("folding-component-type",EFoldingComponentType.class);
                
    }
}
