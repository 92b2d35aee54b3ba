/*
 * Wraps a resource DOM element and keeps, per usage string, the DOM link element that refers to
 * it. The two building constructors check ID, class and status, set them on the new element, and
 * create at most two link elements carrying Usage, rRef and optionally CombinedProcessIndex. The
 * two wrapping constructors instead adopt an existing resource element and its links. All later
 * link access goes through the usage-keyed map, so callers must pass the same usage string, such
 * as Input, that the link was created or read with.
 */
package com.fenlavik.jtapi.parser;

import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.w3c.dom.Element;

public class PResource extends PElement
{
   // static final attr
   private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   // static final attr for Resource
   public static final String PARSER_RESOURCE_COLORANTCONTROL = "ColorantControl";
   /**
    * Resource element names, passed in as resourceName; the link element of a resource is named by
    * appending Link to this name.
    */
   public static final String PARSER_RESOURCE_COLOR_SPACE_CONVERSION_PARAMS = "ColorSpaceConversionParams";
   public static final String PARSER_RESOURCE_COMPONENT = "Component";
   public static final String PARSER_RESOURCE_DEVICE = "Device";
   public static final String PARSER_RESOURCE_DIGITAL_PRINTING_PARAMS = "DigitalPrintingParams";
   public static final String PARSER_RESOURCE_FOLDING_PARAMS = "FoldingParams";
   public static final String PARSER_RESOURCE_HOLE_MAKING_PARAMS = "HoleMakingParams";
   public static final String PARSER_RESOURCE_INTERPRETING_PARAMS = "InterpretingParams";
   public static final String PARSER_RESOURCE_LAYOUT_ELEMENT = "LayoutElement";
   public static final String PARSER_RESOURCE_LAYOUT_PREPARATION_PARAMS = "LayoutPreparationParams";
   public static final String PARSER_RESOURCE_MEDIA = "Media";
   public static final String PARSER_RESOURCE_PDL_RESOURCE_ALIAS = "PDLResourceAlias";
   public static final String PARSER_RESOURCE_RENDERING_PARAMS = "RenderingParams";
   public static final String PARSER_RESOURCE_RUN_LIST = "RunList";
   public static final String PARSER_RESOURCE_STITCHING_PARAMS = "StitchingParams";
   public static final String PARSER_RESOURCE_SCREENING_PARAMS = "ScreeningParams";
   public static final String PARSER_RESOURCE_COVER_APPLICATION_PARAMS = "CoverApplicationParams";
   public static final String PARSER_RESOURCE_SPINE_TAPING_PARAMS = "SpineTapingParams";
   public static final String PARSER_RESOURCE_RING_BINDING_PARAMS = "RingBindingParams";
   public static final String PARSER_RESOURCE_TRIMMING_PARAMS = "TrimmingParams";
   /**
    * Class, rRef, Usage and CombinedProcessIndex are attribute names; Input and Output are Usage
    * values; Link is the suffix that turns a resource name into its link element name.
    */
   public static final String PARSER_RESOURCE_CLASS = "Class";
   public static final String PARSER_RESOURCE_R_REF = "rRef";
   public static final String PARSER_RESOURCE_LINK_USAGE = "Usage";
   public static final String PARSER_RESOURCE_LINK_COMBINED_PROCESS_INDEX = "CombinedProcessIndex";
   public static final String PARSER_RESOURCE_LINK_USAGE_INPUT = "Input";
   public static final String PARSER_RESOURCE_LINK_USAGE_OUTPUT = "Output";
   public static final String PARSER_RESOURCE_LINK = "Link";
   public static final String PARSER_RESOURCE_CONSUMABLE = "Consumable";
   public static final String PARSER_RESOURCE_PARAMETER = "Parameter";
   public static final String PARSER_RESOURCE_QUANTITY = "Quantity";
   public static final String PARSER_RESOURCE_IMPLEMENTATION = "Implementation";
   
   // Create a new resource, with a link when usage is given
   PResource(PDocument document, String resourceName, String id, String rClass, 
             String status, String usage, String combinedProcessIndex)
   {
      // The _resourceElementLinks initializer runs right after super returns and before the rest
      // of this body, so the map already exists when links are stored below.
      super(document, resourceName);
      
      // required attribute
      if((id == null) || (id.length() == 0) ||
         (rClass == null) || (rClass.length() == 0) ||
         (status == null) || (status.length() == 0))
         throw new JtRuntimeException(JtRuntimeException.PARSER_MISSING_PARAM);
      
      // A usage may come without a CombinedProcessIndex, but the index is only ever written on a
      // link, so an index without a usage is rejected; for example usage null with index "0"
      // throws PARSER_MISSING_PARAM.
      boolean combinedProcessIndexProvided = true, usageProvided = true;
      if((combinedProcessIndex == null) || (combinedProcessIndex.length() == 0))
         combinedProcessIndexProvided = false;
      if((usage == null) || (usage.length() == 0))
         usageProvided = false;
      if(combinedProcessIndexProvided && !usageProvided)              // missing usage
         throw new JtRuntimeException(JtRuntimeException.PARSER_MISSING_PARAM);

      // Attributes are set only after every check has passed, so a rejected call never gets as far
      // as setting ID, Class or Status.
      _element.setAttribute("ID", id);
      _element.setAttribute(PARSER_RESOURCE_CLASS, rClass);
      _element.setAttribute("Status", status);
      
      if(usageProvided){
         // The link is named resource name plus Link, so Media gives MediaLink, and it is stored
         // under its usage; a later put with the same usage replaces the stored link.
         _resourceElementLinks.put(usage, document.getDOMDocument().createElement(resourceName + PARSER_RESOURCE_LINK));
         Element link = _resourceElementLinks.get(usage);
         link.setAttribute(PARSER_RESOURCE_LINK_USAGE, usage);
         // rRef points the link back to this resource by its ID.
         link.setAttribute(PARSER_RESOURCE_R_REF, id);
         if(combinedProcessIndexProvided)  link.setAttribute(PARSER_RESOURCE_LINK_COMBINED_PROCESS_INDEX, combinedProcessIndex);
      }
   }

   /**
    * Builds the first link from usage.get(0) through the other constructor, then a second from
    * usage.get(1) when present; an empty list makes List.get throw, and two equal entries leave
    * only the second link in the map.
    */
   PResource(PDocument document, String resourceName, String id, String rClass, 
         String status, List<String> usage, String combinedProcessIndex)
   {
      this(document, resourceName, id, rClass, status, usage.get(0), combinedProcessIndex);
      if(usage.size() == 1)
         return;
      
      String linkUsage = usage.get(1);
      _resourceElementLinks.put(linkUsage, document.getDOMDocument().createElement(resourceName + PARSER_RESOURCE_LINK));
      Element link = _resourceElementLinks.get(linkUsage);
      link.setAttribute(PARSER_RESOURCE_LINK_USAGE, linkUsage);
      link.setAttribute(PARSER_RESOURCE_R_REF, id);
      // The second link gets the same CombinedProcessIndex value that was passed for the first.
      link.setAttribute(PARSER_RESOURCE_LINK_COMBINED_PROCESS_INDEX, combinedProcessIndex);
   }
   
   // Wrap a resource read from an input document
   PResource(PDocument document, Element resourceElement, Element resourceLinkElement){
      super(document, resourceElement);
      
      // A resource may be read without a link; the map then stays empty and hasLink is false for
      // every usage.
      if(resourceLinkElement != null){
         // The Usage value is trimmed before keying, so " Input " is stored as Input and is found
         // with the Input constant.
         String usage = resourceLinkElement.getAttribute(PARSER_RESOURCE_LINK_USAGE).trim();
         _resourceElementLinks.put(usage, resourceLinkElement);
      }
   }

   PResource(PDocument document, Element resourceElement, List<Element> resourceLinkElement){
      // The first link goes through the single-link constructor; only index 1 is added here, keyed
      // by its trimmed Usage.
      this(document, resourceElement, resourceLinkElement.get(0));
      if(resourceLinkElement.size() == 1)
         return;
      
      Element resourceLink = resourceLinkElement.get(1);
      String usage = resourceLink.getAttribute(PARSER_RESOURCE_LINK_USAGE).trim();
      _resourceElementLinks.put(usage, resourceLink);
   }
      
   public void addAttrToLink(String attrName, String value, String usage){
      // An unknown usage throws JTAPI_INVALID_REQUEST before the name and value are checked, so a
      // missing link is reported even when both are also empty.
      if(_resourceElementLinks.get(usage) == null)
         throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST);
      if((attrName == null) || (attrName.length() == 0) || (value == null) || (value.length() == 0)){
         throw new JtRuntimeException(JtRuntimeException.PARSER_MISSING_PARAM);
      }
      Element inputLink = _resourceElementLinks.get(usage); 
      inputLink.setAttribute(attrName, value);
   }
   
   // return the added element to link
   public PElement addElementToLink(String elementName, String usage){
      if(_resourceElementLinks.get(usage) == null)
         throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST);
      if((elementName == null) || (elementName.length() == 0))
         throw new JtRuntimeException(JtRuntimeException.PARSER_MISSING_PARAM);
      
      // A temporary PElement around the link lets PElement.addElement create the child under the
      // link rather than under the resource.
      PElement resourceLink = new PElement(_document, _resourceElementLinks.get(usage)); 
      return resourceLink.addElement(elementName);
   }
   
   public String getAttrFromLink(String attrName, String usage){
      // Unlike the other accessors this does not throw: with no link it returns an empty string,
      // and DOM getAttribute also gives an empty string for an attribute missing from an existing
      // link.
      if(_resourceElementLinks.get(usage) == null)
         return new String();
      Element inputLink = _resourceElementLinks.get(usage);
      return inputLink.getAttribute(attrName);
   }

   public ListIterator<PElement> getElementsFromLink(String elementName, String usage){
      if(_resourceElementLinks.get(usage) == null)
         throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST);
      // Wraps the link so that PElement.getElements searches with the link as parent.
      Element resourceLink = _resourceElementLinks.get(usage);
      PElement linkElement = new PElement(_document, resourceLink); 
      return linkElement.getElements(elementName);
   }
   
   public PElement getResourceLink(String usage){
	   // Element param from JDF-template is not linked, so throw.
	   if(_resourceElementLinks.get(usage) == null) {
		   throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST); 
	   }
	  
	   // Each call builds a new PElement around the stored link element rather than caching one.
	   Element resourceLink = _resourceElementLinks.get(usage);
	   return new PElement(_document, resourceLink);
   }
   
   /**
    * Package-private raw access that returns null instead of throwing when the usage has no link.
    */
   Element getDOMResourceLinkElement(String usage){
      return _resourceElementLinks.get(usage);
   }
   
   public boolean hasLink(String usage){
      if(_resourceElementLinks.get(usage) == null)
         return false;
      return true;
   }
   
   /**
    * At most one link per usage; keys are matched exactly by HashMap equality, so case and spacing
    * matter, although Usage values read from input are trimmed.
    */
   private Map<String, Element> _resourceElementLinks = new HashMap<String, Element>();  // map <usage, Element> 
}
