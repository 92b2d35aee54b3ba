package com.fenlavik.jtapi.parser;

import com.fenlavik.jtapi.JtException;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PJDFNode extends PElement
{
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n" +
			" (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	public static final String PARSER_JDF_NODE_ELEMENT = "JDF";
	public static final String PARSER_JDF_ACTIVATION = "Activation";
	public static final String PARSER_JDF_JOB_ID = "JobID";
	public static final String PARSER_JDF_JOB_PART_ID = "JobPartID";
	public static final String PARSER_JDF_TEMPLATE_VERSION = "TemplateVersion";
	public static final String PARSER_JDF_TYPE = "Type";
    public static final String PARSER_JDF_TYPE_COMBINED = "Combined";
	public static final String PARSER_JDF_TYPES = "Types";
	public static final String PARSER_JDF_XMLNS = "xmlns";
	public static final String PARSER_JDF_XMLNS_PREFIX = "xmlns:";
    public static final String PARSER_JDF_VERSION = "Version";
    public static final String PARSER_ICS_VERSIONS = "ICSVersions";    
    public static final String PARSER_CATEGORY = "Category";
	public static final String PARSER_JDF_TYPES_REQUIRED = "LayoutPreparation Imposition Interpreting Rendering";
	public static final String PARSER_JDF_TYPES_LAYOUT_PREPARATION = "LayoutPreparation";
	public static final String PARSER_JDF_TYPES_COLOR_SPACE_CONVERSION = "ColorSpaceConversion";
	public static final String PARSER_JDF_TYPES_IMPOSITION = "Imposition";
	public static final String PARSER_JDF_TYPES_INTERPRETING = "Interpreting";
	public static final String PARSER_JDF_TYPES_RENDERING = "Rendering";
	public static final String PARSER_JDF_TYPES_SCREENING = "Screening";
	public static final String PARSER_JDF_TYPES_DIGITAL_PRINTING = "DigitalPrinting";
	public static final String PARSER_JDF_TYPES_STITCHING = "Stitching";
	public static final String PARSER_JDF_TYPES_FOLDING = "Folding";
	public static final String PARSER_JDF_TYPES_HOLE_MAKING = "HoleMaking";
	public static final String PARSER_JDF_ACTIVATION_ACTIVE = "Active";
	public static final String PARSER_JDF_ACTIVATION_HELD = "Held";
	public static final String PARSER_JDF_XMLNS_JDF = "http://www.CIP4.org/JDFSchema_1_1";
	public static final String PARSER_JDF_VERSION_1_1 = "1.1";
	public static final String PARSER_JDF_VERSION_1_2 = "1.2";	
    public static final String PARSER_JDF_VERSION_CURRENT = "1.4";
    public static final String PARSER_ICS_VERSION_IDP = "IDP_L0-1.3";    
    public static final String PARSER_CATEGORY_IDP = "IDP.DigitalPrinting";    
    
	public static final String PARSER_JDF_TYPES_BINDING_SOFT_COVER = "CoverApplication";
	public static final String PARSER_JDF_TYPES_BINDING_TAPE = "SpineTaping";
	public static final String PARSER_JDF_TYPES_BINDING_RING = "RingBinding";
	public static final String PARSER_JDF_TYPES_TRIMMING = "Trimming";	
	public static final String PARSER_JDF_COMMENT_ELEMENT = "Comment";
	public static final String PARSER_JDF_CUSTOMER_INFO_ELEMENT = "CustomerInfo";
	public static final String PARSER_JDF_NODE_INFO_ELEMENT = "NodeInfo";
	public static final String PARSER_JDF_RESOURCE_LINK_POOL_ELEMENT = "ResourceLinkPool";
	public static final String PARSER_JDF_RESOURCE_POOL_ELEMENT = "ResourcePool";
	public static final String PARSER_JDF_AUDIT_POOL_ELEMENT = "AuditPool";
	

	private Element _resourceLinkPoolElement;
	private Element _resourcePoolElement;
	private Map<String, Map<String, List<Element>>> _resourceLinkNameToElementsMap;
	private Map<String, List<Object>> _resourceElementsMap;

	/**
	 * Every argument except projectID must be non-null and non-empty. Otherwise JtRuntimeException
	 * 3 is thrown before the element is touched.
	 */
	PJDFNode(PDocument document, String id, String type, String types, String status, String activation, String jdfNameSpace, String jdfVersion, String projectID)
	{	
		super(document, document.getDOMDocument().getDocumentElement());
	    
		if (id == null || id.length() == 0 || 
			type == null || type.length() == 0 || 
			types == null || types.length() == 0 || 
			status == null || status.length() == 0 || 
			activation == null || activation.length() == 0 || 
			jdfNameSpace == null || jdfNameSpace.length() == 0 || 
			jdfVersion == null || jdfVersion.length() == 0)
			throw new JtRuntimeException(JtRuntimeException.PARSER_MISSING_PARAM);
		
	    _element.setAttribute( "ID", id );
	    _element.setAttribute( PARSER_JDF_TYPE, type );
	    _element.setAttribute( PARSER_JDF_TYPES, types );
	    _element.setAttribute( "Status", status );
	    _element.setAttribute( PARSER_JDF_ACTIVATION, activation );
	    _element.setAttribute( PARSER_JDF_XMLNS, jdfNameSpace );
	    _element.setAttribute( PARSER_JDF_VERSION, jdfVersion );
								
	    // AgentName is written only when projectID has content. Null or "" leaves it absent.
	    if (projectID != null && projectID.length() != 0) {
            _element.setAttribute("AgentName", projectID);
		}
                
        // The link pool is appended before the resource pool, matching _jdfNodeChildElementOrder,
        // where ResourceLinkPool (4) precedes ResourcePool (5).
        _resourceLinkPoolElement = _document
                                .getDOMDocument()
                                .createElement( PARSER_JDF_RESOURCE_LINK_POOL_ELEMENT );
                                
        _element.appendChild(_resourceLinkPoolElement);
                               
        _resourcePoolElement = _document
                          .getDOMDocument()
                          .createElement( PARSER_JDF_RESOURCE_POOL_ELEMENT );
                          
        _element.appendChild(_resourcePoolElement);
                          
        // The pool is still empty here, so this leaves an empty map in place.
        getResourceElementsMap();
        
	}

	/**
	 * This wraps an existing parsed root. The order of the checks decides the code: a wrong root
	 * tag gives 8, a root with no descendant elements gives 7, and a missing or childless pool
	 * gives 9.
	 */
	PJDFNode(PDocument document) throws JtException
	{
		super(document, document.getDOMDocument().getDocumentElement());
	    
		_resourcePoolElement = null;
		_resourceLinkPoolElement = null;
		_resourceLinkNameToElementsMap = null;
		_resourceElementsMap = null;
	   
		if (! _element.getTagName().equals(PARSER_JDF_NODE_ELEMENT)) 
			throw new JtException(JtException.PARSER_NO_JDF_NODE);
		
		if (_element.getElementsByTagName("*").getLength() == 0)
			throw new JtException(JtException.PARSER_NO_JDF_CHILDREN_NODES);
								
	    // getElementsByTagName searches all descendants, so item(0) is the first ResourcePool in
	    // document order, not necessarily a direct child.
	    NodeList resourcePoolElement = _element.getElementsByTagName(PARSER_JDF_RESOURCE_POOL_ELEMENT);
	    
	    if (resourcePoolElement.getLength() != 0) {
        	_resourcePoolElement = (Element)resourcePoolElement.item(0);
	    }
	    
	    NodeList resourceLinkPoolElement = _element.getElementsByTagName(PARSER_JDF_RESOURCE_LINK_POOL_ELEMENT);
	    
	    if (resourceLinkPoolElement.getLength() != 0) {
        	_resourceLinkPoolElement = (Element)resourceLinkPoolElement.item(0);
	    }
	    
	    if (_resourcePoolElement == null || _resourceLinkPoolElement == null)
	        throw new JtException(JtException.PARSER_NO_RESOURCES);

		// A pool holding only text or comments counts as empty, since "*" matches elements only.
		if (_resourcePoolElement.getElementsByTagName("*").getLength() == 0)
			throw new JtException(JtException.PARSER_NO_RESOURCES);
								
		if (_resourceLinkPoolElement.getElementsByTagName("*").getLength() == 0)
			throw new JtException(JtException.PARSER_NO_RESOURCES);
		
		// Get the resource link elements for each type of resource
		getResourceElementsMap();
	}
		
    /**
     * Add an element to the node, in the JDF child element order
     * @return the new element
     */
	@Override
	public PElement addElement(String elementName)
	{
		PElement childElement =  new PElement(_document, elementName);
		
		// Names not in the order list weigh 99999 and are appended last. A Comment, with weight 1,
		// goes before any existing CustomerInfo or NodeInfo.
		insertElement(childElement.getDOMElement(), 
			          _element, 
					  _jdfNodeChildElementOrder);
					  		
		return (childElement);
	}
	
	/**
	 * Create a resource element with no usage
	 * @param resourceName
	 * @param id
	 * @param rClass
	 * @param status
	 * @see #createResourceElement(String elementName, String id, String rClass, String status, String usage, String combinedProcessIndex)
	 */
	public PResource createResourceElement(String resourceName, String id, String rClass, String status)
	{
		// Usage is empty and combinedProcessIndex is null. Whether any link element results
		// depends on PResource.
		return createResourceElement(resourceName, id, rClass, status, "", null);
	}

	/**
	 * Create a resource element and insert it and its resource links into the pools
	 * @param resourceName
	 * @param id
	 * @param rClass
	 * @param status
	 * @param usage 
	 * @param combinedProcessIndex 
	 * @return PResource
	 */
	public PResource createResourceElement(String resourceName, String id, String rClass, String status, String usage, String combinedProcessIndex)
	{
		PResource resource;
		
		resource = new PResource(_document, resourceName, id, rClass, status, usage, combinedProcessIndex);
		
		insertElement(resource.getDOMElement(), _resourcePoolElement, _resourcePoolOrder);
		if (resource.getDOMResourceLinkElement("Input") != null) {
			// "RunListLink" starts with "RunList" and so weighs 3, the same as RunList in the
			// resource pool. Input is inserted before Output, and the equal weight keeps that
			// order.
			insertElement(resource.getDOMResourceLinkElement("Input"), _resourceLinkPoolElement, _resourcePoolOrder);
		}
		if (resource.getDOMResourceLinkElement("Output") != null) {
			insertElement(resource.getDOMResourceLinkElement("Output"), _resourceLinkPoolElement, _resourcePoolOrder);
		}
		// The cached maps are rebuilt on the next lookup, so they hold the new resource and links.
		_resourceElementsMap = null;
		_resourceLinkNameToElementsMap = null;
			
		return (resource);
	}
	
    /**
     * Create a resource element with a list of usages and insert it and its resource links into the pools
     * @param resourceName
     * @param id
     * @param rClass
     * @param status
     * @param usage
     * @param combinedProcessIndex
     * @return PResource
     */
    public PResource createResourceElement(String resourceName, String id, String rClass, String status, List<String> usage, String combinedProcessIndex)
    {
        PResource resource = null;
        
        // A one-entry list goes through the String overload, so it matches passing that usage
        // directly. An empty list reaches the List constructor.
        if (usage.size() == 1) {
            return createResourceElement(resourceName, id, rClass, status, usage.get(0), combinedProcessIndex);
        }
        
        resource = new PResource(_document, resourceName, id, rClass, status, usage, combinedProcessIndex);
        
        insertElement(resource.getDOMElement(), _resourcePoolElement, _resourcePoolOrder);
        if (resource.getDOMResourceLinkElement("Input") != null) {
            insertElement(resource.getDOMResourceLinkElement("Input"), _resourceLinkPoolElement, _resourcePoolOrder);
        }
        if (resource.getDOMResourceLinkElement("Output") != null) {
            insertElement(resource.getDOMResourceLinkElement("Output"), _resourceLinkPoolElement, _resourcePoolOrder);
        }
        _resourceElementsMap = null;
        _resourceLinkNameToElementsMap = null;
                
        return (resource);
    }
    
    
	/**
	 * Return an list of PResource elements from the node
	 *
	 * @return iterator over the PResource elements
	 */
	public ListIterator<Object> getResourceElements()
	{
		NodeList childList = _resourcePoolElement.getChildNodes();

		//Loop through the nodelist, collect the elements.
		Vector<Object> resourceElementsList = new Vector<Object>();
		for (int i=0; i<childList.getLength(); i++) {
			if (childList.item(i).getNodeType() == Node.ELEMENT_NODE){
					resourceElementsList.add(childList.item(i));
			}
		}

		//Collect the PResource(s) for each resource element's name via getResourceElements(String resName)
		Vector<Object> resourceElements = new Vector<Object>();
		Set<String> resourceNames = new HashSet<String>();
		for (int i=0; i<resourceElementsList.size(); i++) {
		
	        Element element = (Element)resourceElementsList.elementAt(i);
			// Each name's list is added once, at its first element.
			if (!resourceNames.add(element.getTagName()))
				continue;

			// The PResource objects returned here are the cached ones from _resourceElementsMap,
			// not new wrappers.
			ListIterator<Object> resources = getResourceElements(element.getTagName());
			while( resources.hasNext()) {				
				resourceElements.add(resources.next());
			}
		}

		return resourceElements.listIterator();
	}
	
	/**
	 * Returns an List of PResource(s) for the named element type
	 * 
	 * @param resourceName 
	 * @return iterator over the PResource(s)
	 */
	public ListIterator<Object> getResourceElements(String resourceName)
	{
		//If the resourceElements map is null or empty, create the map. 
		if (_resourceElementsMap == null || _resourceElementsMap.isEmpty()){
			getResourceElementsMap();
		}

		// A name with no resources yields an empty iterator, never null.
		List<Object> resourceElements = _resourceElementsMap.get(resourceName);
		if (resourceElements == null){
			// Collections.EMPTY_LIST is immutable, so add or set on this iterator throws
			// UnsupportedOperationException.
			return Collections.EMPTY_LIST.listIterator();
		} else {
			return resourceElements.listIterator();
		}
	}

	 /**
	 * Used by the addResources call. 
	 * Returns an list of PResource(s) for the named element type
	 *
	 * @param resourceName 
	 * @return iterator over the PResource(s)
	 */
	public ListIterator<Object> getResourceElementsForWrite(String resourceName)
	{
		//Take the child count up front, so that nodes appended later are not visited.
		NodeList allChildren = _resourcePoolElement.getChildNodes();
		int numChildNodes = allChildren.getLength();

		Vector<Object> resourceElements = new Vector<Object>();

		//Get a map of the resourceLink elements. 
		Map<String, List<Element>> resourceLinkElementsMap = getResourceLinkElementsMap( resourceName );

		Element resourceElement;
		Node node;
		String resourceID;

		// Each call builds fresh PResource wrappers from the DOM rather than reading
		// _resourceElementsMap. Only the link map comes from the per-name cache.
		for ( int i=0; i<numChildNodes; i++ ) {
			node = allChildren.item( i );

			if ( node.getNodeType() == Node.ELEMENT_NODE && 
					node.getNodeName().equals( resourceName ) ) {

				resourceElement = (Element)node;
				//Get all the resourceLinks matching the resource
				List<Element> matchingResourceLinkElement = new Vector();
				// Only the trimmed ID is compared, so " R1 " matches a link with rRef "R1".
				resourceID = resourceElement.getAttribute( "ID" ).trim();

				//See if the resource has an attached resourceLink of Input or Output
				List<Element> foundResourceLinkElements = resourceLinkElementsMap.get(resourceID);
				if (foundResourceLinkElements != null){
					matchingResourceLinkElement.addAll(foundResourceLinkElements);
				}

				// With no Input or Output link, the PResource gets a null link element.
				if (matchingResourceLinkElement.size() == 0) {
					// We didn't find one
					resourceElements.addElement(
							new PResource(_document, resourceElement, (Element) null));
				} else {
					// We found some, so use them
					resourceElements.addElement(
							new PResource(_document, resourceElement, matchingResourceLinkElement));
				}
			}
		}
		return resourceElements.listIterator();
	}

	/**
	*Return the Map of ResourceLink elements keyed by rRef, cached per resource name.
	*This map is then used both getResourceElementsMap() and in getResourceElementsForWrite().
	*@param resourceName name of the resource whose ResourceLink elements are to be retrieved.
	*/
	private Map<String, List<Element>> getResourceLinkElementsMap(String resourceName){

		// Created lazily on the first lookup of any name.
		if (_resourceLinkNameToElementsMap == null){
			_resourceLinkNameToElementsMap = new HashMap<String, Map<String, List<Element>>>();
		}

		// Once cached, a name's map is returned as is until createResourceElement clears the
		// cache. Links added to the pool in another way are not seen through it.
		Map<String, List<Element>> resourceLinkElementsMap = _resourceLinkNameToElementsMap.get(resourceName);
		if (resourceLinkElementsMap != null){
			return resourceLinkElementsMap;
		}

		Element resourceLinkElement;
		// The tag is the resource name plus "Link", for example Media gives MediaLink. It is
		// matched exactly, at any depth below the link pool.
		NodeList resourceLinkElementsList = _resourceLinkPoolElement.getElementsByTagName(resourceName + "Link");
		int numResourceLinkElements = resourceLinkElementsList.getLength();

		String resourceLinkRRef, resourceLinkUsage;
		resourceLinkElementsMap = new HashMap<String, List<Element>>();
		for (int j=0; j<numResourceLinkElements; j++){
			resourceLinkElement = (Element)resourceLinkElementsList.item(j);

			// rRef is trimmed to line up with the trimmed resource ID. Several links with one rRef
			// are kept in document order.
			resourceLinkRRef = resourceLinkElement.getAttribute("rRef").trim();

			// A missing Usage reads as "", so such a link is left out of the map.
			resourceLinkUsage = resourceLinkElement.getAttribute("Usage");

			//Put the Input and Output link elements in the map.
			if (resourceLinkUsage.trim().equals("Input") ||
				resourceLinkUsage.trim().equals("Output")) {
				List<Element> resourceLinkElements = resourceLinkElementsMap.get(resourceLinkRRef);
				if ( resourceLinkElements == null) {
					resourceLinkElements = new ArrayList<Element>();
				}
				resourceLinkElements.add(resourceLinkElement);

				resourceLinkElementsMap.put(resourceLinkRRef, resourceLinkElements);
			}
		}
		_resourceLinkNameToElementsMap.put(resourceName, resourceLinkElementsMap);
		return resourceLinkElementsMap;
	}

	/**
	*Iterate over all resource elements in the resourcePool, and create a Map
	*key'ed by resourceName
	*/
	private void getResourceElementsMap(){

		// The map is replaced rather than cleared, so iterators handed out earlier keep walking
		// the old lists.
		_resourceElementsMap = new HashMap<String, List<Object>>();

		NodeList allChildren = _resourcePoolElement.getChildNodes();
		int numChildNodes = allChildren.getLength();

		String resourceName, resourceID;
		Map<String, List<Element>> resourceLinkElementsMap;
		Element resourceElement;

		List<Element> matchingResourceLinkElement;
		List<Element> foundResourceLinkElements;
		List<Object> resourceElements;
		Node node;

		for (int i=0; i<numChildNodes; i++){			
			node = allChildren.item(i);

			// Every element child counts as a resource, whatever its name. Same-name resources
			// collect in one list in pool order.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				resourceName = node.getNodeName();

				//Get the list of resourceLink elements for this resourceName.
				resourceLinkElementsMap = getResourceLinkElementsMap( resourceName );

				//Now get the resourceElement
				resourceElement = (Element) node;

				//Get all the resourceLinks matching the resource
				matchingResourceLinkElement = new Vector<Element>();
				resourceID = resourceElement.getAttribute( "ID" ).trim();

				//See if the resource has an attached resourceLink of Input or Output
				foundResourceLinkElements = resourceLinkElementsMap.get(resourceID);
				if (foundResourceLinkElements != null){
					matchingResourceLinkElement.addAll(foundResourceLinkElements);
				}

				//Find the resourceElements, for this resource, if null create new.
				resourceElements = _resourceElementsMap.get(resourceName);
				if ( resourceElements == null) {
					resourceElements = new Vector<Object>();
				}

				// Create the PResource with or without its resource links.
				if (matchingResourceLinkElement.size() == 0) {
					resourceElements.add(new PResource(_document, resourceElement, (Element) null));
				} else {
					resourceElements.add(new PResource(_document, resourceElement, matchingResourceLinkElement));
				}
				_resourceElementsMap.put(resourceName, resourceElements);
			}
		}
	}


	private void insertElement(Element elementToInsert, 
			                   Element parentElement,
			                   Vector <String> elementOrder) 			
	{
		// The element goes before the first child with a strictly greater weight, or is appended
		// if there is none. Equal weights keep insertion order, so a second RunList lands after
		// the first one.
		NodeList elements = parentElement.getChildNodes();
		Element currentElement = null;
		int numChildren = elements.getLength();
		int elementToInsertWeight = getElementWeight( elementToInsert, elementOrder );
		
		for (int i=0; i < numChildren; i++)
		{
			// Text and comment nodes, such as whitespace in a parsed pool, carry no weight.
			if (elements.item( i ).getNodeType() != Node.ELEMENT_NODE)
				continue;
			currentElement = (Element)elements.item( i );
			
			if (getElementWeight( currentElement, elementOrder ) > elementToInsertWeight)
					break;
			// Reset on every pass so that a loop ending without a break leaves null, which selects
			// appendChild.
			currentElement = null;
		}
		
		if (currentElement == null)
			parentElement.appendChild(elementToInsert);
		else
			parentElement.insertBefore(elementToInsert, currentElement);
	}
      
	/**
	 * Weight is the 1-based position of the first order entry that the name starts with, because
	 * nextIndex() after next() is index+1. For example "FileSpecLink" weighs 1 and
	 * "HoleMakingParams" weighs 15. A name with no matching entry weighs 99999 and so sorts after
	 * every listed name.
	 */
	private int getElementWeight(Element element,
			                     Vector <String> elementOrder)
	{
		String name = element.getNodeName();
		ListIterator<String> elementOrderList = elementOrder.listIterator();
		String current;
		
		while (elementOrderList.hasNext())
		{
			current = elementOrderList.next();
			if (name.startsWith(current))
				return elementOrderList.nextIndex();
		}
		return 99999;
	}
   
	/**
	 * Entries are matched as prefixes, so each entry also covers its Link element, and links in
	 * the ResourceLinkPool sort by this same list. When several entries are prefixes of a name,
	 * the earliest one decides.
	 */
	private static Vector<String> _resourcePoolOrder = new Vector<String>();
	private static Vector<String> _jdfNodeChildElementOrder;
	

	static
	{
		_resourcePoolOrder.add(new String("FileSpec"));
		_resourcePoolOrder.add(new String("LayoutElement"));
		_resourcePoolOrder.add(new String("RunList"));
		_resourcePoolOrder.add(new String("LayoutPreparationParams"));
		_resourcePoolOrder.add(new String("InterpretingParams"));
		_resourcePoolOrder.add(new String("PDLResourceAlias"));
		_resourcePoolOrder.add(new String("RenderingParams"));
		_resourcePoolOrder.add(new String("ScreeningParams"));
		_resourcePoolOrder.add(new String("Component"));
		_resourcePoolOrder.add(new String("Device"));
		_resourcePoolOrder.add(new String("Media"));
		_resourcePoolOrder.add(new String("DigitalPrintingParams"));
		_resourcePoolOrder.add(new String("StitchingParams"));
		_resourcePoolOrder.add(new String("FoldingParams"));
		_resourcePoolOrder.add(new String("HoleMakingParams"));
				
		// This gives the weights Comment=1, CustomerInfo=2, NodeInfo=3, ResourceLinkPool=4,
		// ResourcePool=5 and AuditPool=6.
		_jdfNodeChildElementOrder = new Vector<String>();
		_jdfNodeChildElementOrder.add(new String(PJDFNode.PARSER_JDF_COMMENT_ELEMENT));
		_jdfNodeChildElementOrder.add(new String(PJDFNode.PARSER_JDF_CUSTOMER_INFO_ELEMENT));
		_jdfNodeChildElementOrder.add(new String(PJDFNode.PARSER_JDF_NODE_INFO_ELEMENT));
		_jdfNodeChildElementOrder.add(new String(PJDFNode.PARSER_JDF_RESOURCE_LINK_POOL_ELEMENT));
		_jdfNodeChildElementOrder.add(new String(PJDFNode.PARSER_JDF_RESOURCE_POOL_ELEMENT));
		_jdfNodeChildElementOrder.add(new String(PJDFNode.PARSER_JDF_AUDIT_POOL_ELEMENT));
	}
	
}
