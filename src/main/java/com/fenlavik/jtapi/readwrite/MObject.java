/*
 * Copies values between a JTAPI object and JDF elements, driven by a table of mappings that each
 * subclass supplies through getAttributeMappings. read walks the mappings and sets JTAPI
 * attributes from JDF through an RJTAPIAttrSetter. write walks the same mappings the other way,
 * converting values and adding them to elements of a WJDFTemplate. Both take an optional element:
 * when one is given every mapping uses it, and when it is null each mapping's element is looked up
 * by name.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;

import java.util.Iterator;

/**
 * MObject contains the attribute mappings
 * for a JTAPI object.
 */
public abstract class MObject {
	static final String cr = 
		"Licensed Materials -- Property of Acme Imaging Corp\n" +
		 " (c) Copyright Acme Imaging Corp 2010. All rights reserved."; // $NON-NLS-1$
	 
	protected abstract Iterator<MAttributeMapping> getAttributeMappings();
	
	/**
	 * Reads with no pool name and no template name.
	 */
	void read(RJDFDocument doc, PElement element, JtObject jtapiObject) {
		read(doc, element, jtapiObject, null, null);
	}
	
	void read(RJDFDocument doc, PElement element, JtObject jtapiObject, String pooledName, String templateName) {		
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(jtapiObject);
		Iterator<MAttributeMapping> attributeMappings = getAttributeMappings();
		while (attributeMappings.hasNext()) {
			MAttributeMapping attributeMapping = attributeMappings.next();
			PElement elementToRead = element;
			// The lookup is done per mapping, so one pass can read mappings that sit on different
			// JDF elements; a mapping whose element is not found is skipped.
			if (elementToRead == null)
				elementToRead = doc.getElement(attributeMapping.getJDFElementName(), jtapiObject);
			if (elementToRead != null)
			{
				// A resource-link mapping needs the element to be a PResource, or the cast throws
				// ClassCastException; it reads from the link with usage Input.
				if (attributeMapping.isResourceLink()) {
					attrSetter.setFromXMLLinkAttr(attributeMapping.getJTAPIAttributeName(),
							(PResource)elementToRead, "Input", //$NON-NLS-1$
							attributeMapping.getJDFAttributeName(),
							attributeMapping.getJTAPIToJDFValues());
				} else {
					attrSetter.setFromXMLAttr(attributeMapping.getJTAPIAttributeName(),
							elementToRead, attributeMapping.getJDFAttributeName(),
							attributeMapping.getJTAPIToJDFValues(), pooledName, templateName);
				}
			}
		}
	}
	
	void write(WJDFTemplate jdfTemplate, String pooledName, String templateName, JtObject jtapiObject) {
		write(jdfTemplate, pooledName, templateName, jtapiObject, null);
	}
	
	void write(WJDFTemplate jdfTemplate, String pooledName, String templateName, JtObject jtapiObject, PElement pElement) {
		Iterator<MAttributeMapping> attributeMappings = getAttributeMappings();
		while (attributeMappings.hasNext()) {
			MAttributeMapping attributeMapping = attributeMappings.next();
			JtAttribute attr = jtapiObject.get(attributeMapping.getJTAPIAttributeName());
			// Attributes with no value are skipped; otherwise one value is taken with next() and
			// its toString() is written.
			if (attr.hasNext()) {
				String attrValue = attr.next().toString();
				VJTAPIToJDFValues jtapiToJDFValues = attributeMapping.getJTAPIToJDFValues();
				// A converter, such as VHoleCountToType, turns the JTAPI text into its JDF form;
				// with no converter the text is written unchanged.
				if (jtapiToJDFValues != null)
					attrValue = jtapiToJDFValues.getJDFValue(attrValue);
				PElement element = null;
				// A given pElement receives every mapping regardless of the element name that
				// mapping specifies.
				if (pElement == null)
					element = jdfTemplate.getElement(attributeMapping.getJDFElementName(), jtapiObject);
				else
					element = pElement;
				if (attributeMapping.isResourceLink())
					((PResource)element).addAttrToLink(attributeMapping.getJDFAttributeName(), attrValue, "Input"); //$NON-NLS-1$
				else {
					element.addAttr(attributeMapping.getJDFAttributeName(), 
							attrValue, pooledName, templateName);
				}
			}
		}
	}
}
