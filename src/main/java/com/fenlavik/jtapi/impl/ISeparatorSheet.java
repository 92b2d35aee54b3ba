/*
 * Holds a separator sheet's type and optional media as named attributes and converts them to and
 * from a JDF document. Reading asks an RReaderFactory, keyed by the document's JDF version, for
 * the matching reader. Writing goes through one WSeparatorSheet made in the constructor. The
 * constructor refuses a null type before it creates the writer or sets anything.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtSeparatorSheet;
import com.fenlavik.jtapi.enums.ESeparatorSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WSeparatorSheet;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class ISeparatorSheet extends IObject implements JtSeparatorSheet {

    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
    
    /* Separator sheet writer */
    private WWriter _separatorSheetWriter;
    
	public void read(RJDFDocument doc, PElement element) {
    	// The reader is chosen on each call from the document's version, so the same object can be
    	// read from documents of different versions.
    	String version=doc.getJDFVersion();
    	RReaderFactory rFactory=new RReaderFactory(version);
    	RReader reader=rFactory.getSeparatorSheetReader(this);
    	reader.read(doc,element);
	}

	public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
        // docIndex and runIndex are dropped here, and the writer receives null for both.
        _separatorSheetWriter.write(jdfTemplate,null,null);
	}

	/**
     * Constructor for an SeparatorSheet instance
     *
     * @param type Specifies what type of separator sheet is used
     */
    protected ISeparatorSheet(ESeparatorSheet type) {
    	// Checking first means a null type throws before any writer exists or any attribute is
    	// set.
    	if(type==null)
            throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Provided separator sheet type is null");

    	// write depends on this assignment, and this constructor is the only place the field is
    	// set.
    	_separatorSheetWriter = new WSeparatorSheet(this);
    	
        set(new JtAttribute("separator-sheet-type", type));
    }
    
    /**
     * Additional checks on the attribute value are done based on type.
     */
    protected void additionalAttributeCheck(JtAttribute attribute) {
        // An attribute of this name that carries no value is rejected, and attributes with other
        // names pass without checks.
        if (attribute.getName().equals("separator-sheet-type")) 
            if (!attribute.hasNext())
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
                        "separator-sheet-type must have a value");
    }

    /**
     * Returns the hashmap containing the name type mapping for the attributes of the Separator Sheet
     */
    protected Map<String,Object> getAttrNameTypeMap() {
        Map<String,Object> attrNameTypeMap = super.getAttrNameTypeMap() ;
        attrNameTypeMap.putAll(_nameTypeMap) ;
        return attrNameTypeMap ;
    }

    /**
     * Lists the two accepted attributes with their value classes and is filled once, when the
     * class loads, by the static block below.
     */
    private static Map<String,Object> _nameTypeMap = new HashMap<String,Object>();

    static {
        _nameTypeMap.put("separator-sheet-type", ESeparatorSheet.class);
        _nameTypeMap.put("separator-sheet-media", JtMedia.class) ;
    }
}
