/*
 * Moves attribute values between a JtObject and JDF elements using the MAttributeMapping list a
 * subclass supplies through getAttributeMappings. read copies values from a JDF document into the
 * object through an RJTAPIAttrSetter. write copies values from the object into a WJDFTemplate.
 * Both walk the mappings in list order, and each mapping targets either a plain element attribute
 * or, when flagged, an attribute on the resource link with usage Input.
 */
package com.fenlavik.jtapi.read_1_2;

import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;

import java.util.Iterator;

/**
 * This abstract class assists with reading JTAPI objects from and writing
 * them to JDF documents.
 */
public abstract class MObject {
    
    static final String cr = "Licensed Materials -- Property of Sample Press Group\n" + 
    " (c) Copyright Sample Press Group 2010. All rights reserved.";
    
    /**
     * Convenience form that passes null for both the document index and the run index.
     */
    void read(RJDFDocument doc, PElement element, JtObject jtapiObject) {
        read(doc, element, jtapiObject, null, null);
    }

    /**
     * When element is null, each mapping locates its own element by JDF element name; when it is
     * non-null, every mapping reads from that one element.
     */
    void read(RJDFDocument doc, PElement element, JtObject jtapiObject, String docIndex, String runIndex) {
        RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(jtapiObject);
        Iterator<MAttributeMapping> attributeMappings = getAttributeMappings ();
        
        while (attributeMappings.hasNext ()) {
            MAttributeMapping attributeMapping = attributeMappings.next ();
            PElement elementToRead = element;
            if (elementToRead == null) {
                String elementName = attributeMapping.getJDFElementName ();
                elementToRead = doc.getElement (elementName, jtapiObject);
            }
            // A null lookup result makes this mapping do nothing, so a missing JDF element leaves
            // the JT API attribute unset rather than failing.
            if (elementToRead != null) {
            	// Resource-link mappings need elementToRead to be a PResource, or the cast throws
            	// ClassCastException; docIndex and runIndex are not passed on this path.
            	if (attributeMapping.isResourceLink()) {
                    attrSetter.setFromXMLLinkAttr (
                            attributeMapping.getJTAPIAttributeName (),
                            (PResource)elementToRead,
                            "Input",
                            attributeMapping.getJDFAttributeName (),
                            attributeMapping.getJTAPIToJDFValues ());
			    } else {
                    attrSetter.setFromXMLAttr (
                            attributeMapping.getJTAPIAttributeName (), 
                            elementToRead, attributeMapping.getJDFAttributeName (),               
                            attributeMapping.getJTAPIToJDFValues (),
                            docIndex,
                            runIndex);
			    }
            }
        }
    }
    
    void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex, JtObject jtapiObject) {
    	write(jdfTemplate, docIndex, runIndex, jtapiObject, null);
    }
    /**
     * When pElement is non-null it replaces the per-mapping template lookup, so every mapping in
     * the list is written to that single element.
     */
    void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex, JtObject jtapiObject, PElement pElement) {
        
        Iterator<MAttributeMapping> attributeMappings = getAttributeMappings ();
        
        while (attributeMappings.hasNext ()) {    
            MAttributeMapping attributeMapping = attributeMappings.next ();  
            JtAttribute attr = jtapiObject.get (attributeMapping.getJTAPIAttributeName ());
            // Mappings whose JT API attribute has no value are skipped; only the first value is
            // written, even if the attribute holds several.
            if (attr.hasNext ()) {
                String attrValue = attr.next ().toString ();
                VJTAPIToJDFValues jtapiToJDFValues = attributeMapping.getJTAPIToJDFValues ();
                if (jtapiToJDFValues != null) {
                    // The converter maps the string form of the value to its JDF spelling; without
                    // a converter the toString form is written as is.
                    attrValue = jtapiToJDFValues.getJDFValue (attrValue);
                }
                PElement element = null;
                if (pElement == null) {
                    element = jdfTemplate.getElement (attributeMapping.getJDFElementName (), jtapiObject);
                } else {
                    element = pElement;
                }
                
                // Link attributes go to the Input link and ignore docIndex and runIndex, which
                // only the plain addAttr path receives.
                if (attributeMapping.isResourceLink()) {
                	((PResource)element).addAttrToLink (attributeMapping.getJDFAttributeName (), attrValue, "Input" );
                } else {                    
                    element.addAttr (attributeMapping.getJDFAttributeName (), attrValue, docIndex, runIndex);
                }
            }
        }
    }
    
    /**
     * Must return an iterator positioned at the start on every call, since both read and write
     * consume it fully.
     */
    protected abstract Iterator<MAttributeMapping> getAttributeMappings();
}
