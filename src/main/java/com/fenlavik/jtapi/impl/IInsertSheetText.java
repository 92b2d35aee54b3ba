/*
 * Holds the text placed on an insert sheet as named attributes: the text itself, its x and y
 * placement, font, font size, rotation and orientation. Reading asks an RReaderFactory built from
 * the document's JDF version for a version-specific reader that parses a given element. Writing
 * goes through one WInsertSheetText kept per object, either by run or directly into a given
 * element. Unlike the other IObject subclasses here it adds no value check of its own, only the
 * seven attribute types merged into the superclass map.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtInsertSheetText;
import com.fenlavik.jtapi.enums.EFont;
import com.fenlavik.jtapi.enums.EOrientation;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WInsertSheetText;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.HashMap;
import java.util.Map;

/*
 * InsertSheetText class
 */
public class IInsertSheetText extends IObject implements JtInsertSheetText {
    static final String cr =
        "Licensed Materials -- Property of Acme Corp\n" +
        " (c) Copyright Acme Corp 2010. All rights reserved.";
    
    /**
     * Declared as WWriter but always a WInsertSheetText, which the element-taking write below
     * relies on when it casts.
     */
    private WWriter _insertSheetTextWriter = new WInsertSheetText(this);

    
    ////////////////////////////////////////////////////////////////////
    // PUBLIC INTERFACE
    ////////////////////////////////////////////////////////////////////
    /*
     * Read method
     */
    @Override
   public void read(RJDFDocument doc, PElement element){
         // get version
        String version = doc.getJDFVersion();
        // create a factory to build the reader
        RReaderFactory rFactory= new RReaderFactory(version);
        // get the specialized reader
        RReader reader = rFactory.getInsertSheetTextReader(this);
        // Read the template from the document.
        reader.read(doc, element);
    }
    
    /*
     * Write method
     */
    @Override
    public void write(WJDFTemplate jdfTemplate, String run, String runIndex){
       // The runIndex argument is not forwarded here; the writer receives null instead.
       _insertSheetTextWriter.write(jdfTemplate, run, null); 
    }
    
    /** Writes the text into the given element. */
    public void write(WJDFTemplate jdfTemplate, String run, String runIndex, PElement element) {
        // The cast reaches the element-taking write of WInsertSheetText and cannot fail while the
        // field holds the writer created above.
        WInsertSheetText wst = (WInsertSheetText) _insertSheetTextWriter;
        // Unlike the three-argument form, this one passes runIndex through to the writer.
        wst.write(jdfTemplate, run, runIndex, element);
    }
    
    
    
     ////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    ////////////////////////////////////////////////////////////////////
    protected IInsertSheetText(String text, Double placementX, Double placementY){
        set(new JtAttribute("insert-sheet-text-text", text));
        set(new JtAttribute("insert-sheet-text-placement-x",placementX));
        set(new JtAttribute("insert-sheet-text-placement-y",placementY));
    }
    /**
     * Public no-argument constructor that leaves every attribute unset, unlike the protected one
     * that stores text and placement.
     */
    public IInsertSheetText() {
    }

    @Override
    protected Map<String,Object> getAttrNameTypeMap() {
       // Starts from the parent's name-to-type map and adds the text entries, which replace any
       // parent entry under the same name.
       Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }
    /**
     * Static and shared by all instances, filled once by the static block below.
     */
    private static Map<String,Object> _nameTypeMap = new HashMap();
    static {
        _nameTypeMap.put("insert-sheet-text-font",EFont.class);
        _nameTypeMap.put("insert-sheet-text-font-size",Integer.class);
        // Placement values are recorded as Double, the same boxed type the protected constructor
        // takes.
        _nameTypeMap.put("insert-sheet-text-placement-x",Double.class);
        _nameTypeMap.put("insert-sheet-text-placement-y",Double.class);
        _nameTypeMap.put("insert-sheet-text-rotation",ERotation.class);
        _nameTypeMap.put("insert-sheet-text-text",String.class);
        _nameTypeMap.put("insert-sheet-text-orientation",EOrientation.class);
               
    }
}
