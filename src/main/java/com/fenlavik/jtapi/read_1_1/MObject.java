/*
 * Copies values between a job-ticket object and JDF elements for the group of mappings a subclass
 * supplies. read walks the mappings and hands each one to an RJTAPIAttrSetter built around the JT
 * object, either against a given element or against one looked up per mapping. write walks the
 * same list the other way, translating a value when a translator is set and adding it to the
 * element the template resolves. Subclasses only provide the mapping list, and both directions
 * process it in list order.
 */
package com.fenlavik.jtapi.read_1_1;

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
 * Reads and writes JT attrs and elements, given a mapping of 
 * JT to JDF attr names, element names, and value translations.
 */
public abstract class MObject {
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   void read(RJDFDocument doc, PElement element, JtObject jtapiObject) {
      RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(jtapiObject);
      Iterator<MAttributeMapping> attributeMappings = getAttributeMappings();
      while (attributeMappings.hasNext()) {
         MAttributeMapping attributeMapping = attributeMappings.next();
         // A non-null element serves every mapping; only when it is null is the element resolved
         // per mapping by its JDF element name, so one call may read from several elements.
         PElement elementToRead = element;
         if (elementToRead == null)
            elementToRead = doc.getElement(attributeMapping.getJDFElementName(), jtapiObject);
         // A mapping whose element cannot be resolved is skipped without error, and the remaining
         // mappings are still read.
         if (elementToRead != null) {
            // Link mappings cast the element to PResource and read from its Input link, so the
            // resolved element must be a PResource or the cast throws ClassCastException.
            if (attributeMapping.isResourceLink()) {
               attrSetter.setFromXMLLinkAttr(attributeMapping.getJTAPIAttributeName(),
                     (PResource) elementToRead,
                     PResource.PARSER_RESOURCE_LINK_USAGE_INPUT,
                     attributeMapping.getJDFAttributeName(),
                     attributeMapping.getJTAPIToJDFValues());
            } else {
               attrSetter.setFromXMLAttr(attributeMapping.getJTAPIAttributeName(),
                     elementToRead,
                     attributeMapping.getJDFAttributeName(),
                     attributeMapping.getJTAPIToJDFValues());
            }
         }
      }
   }

   void write(WJDFTemplate jdfTemplate, String run, String runIndex, JtObject jtapiObject) {
      Iterator<MAttributeMapping> attributeMappings = getAttributeMappings();
      while (attributeMappings.hasNext()) {
         MAttributeMapping attributeMapping = attributeMappings.next();
         // The target element is fetched for every mapping, even when the JT object turns out to
         // have no value for it.
         PElement element = jdfTemplate.getElement(attributeMapping.getJDFElementName(), jtapiObject);
         JtAttribute attr = jtapiObject.get(attributeMapping.getJTAPIAttributeName());
         // Only the first value of the JT attribute is written; an attribute with no values leaves
         // the JDF side untouched.
         if (attr.hasNext()) {
            String attrValue = attr.next().toString();
            VJTAPIToJDFValues jtapiToJDFValues = attributeMapping.getJTAPIToJDFValues();
            // For example, folding-type passes through VFoldingTypeToCatalog before being stored
            // as FoldCatalog; with no translator, the toString text is written as is.
            if (jtapiToJDFValues != null)
               attrValue = jtapiToJDFValues.getJDFValue(attrValue);
            // Link mappings go to the Input link through addAttrToLink, which throws
            // JTAPI_INVALID_REQUEST if that link is absent; other mappings are added with run and
            // runIndex passed through.
            if (attributeMapping.isResourceLink())
               ((PResource) element).addAttrToLink(attributeMapping.getJDFAttributeName(),
                     attrValue, PResource.PARSER_RESOURCE_LINK_USAGE_INPUT);
            else
               element.addAttr(attributeMapping.getJDFAttributeName(), attrValue, run, runIndex);
         }
      }
   }

   /**
    * Each subclass returns an iterator over its own static list, so all instances of one subclass
    * share the same mappings.
    */
   protected abstract Iterator<MAttributeMapping> getAttributeMappings();
}
