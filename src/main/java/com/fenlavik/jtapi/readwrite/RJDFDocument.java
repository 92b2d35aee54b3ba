package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtException;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtPageRange;
import com.fenlavik.jtapi.enums.ERetainFormat;
import com.fenlavik.jtapi.impl.IMedia;
import com.fenlavik.jtapi.impl.IPageRange;
import com.fenlavik.jtapi.parser.PDocument;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PJDFNode;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * Contains the _jdfNode variable which is an internal JDF object that is used
 * to get elements from the jdf file.
 */

public class RJDFDocument
{
    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
		+ " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * Constructs an RJDFDocument instance from an InputStream. The
     * InputStream is passed to a PDocument object and the PDocument
     * calls the InputStream during the parse.
     */
    public RJDFDocument( InputStream in )
	throws JtException
    {
	
	//Create a PDocument
	PDocument pDocument = new PDocument(in);
	
	//Store JDFNode root
	_jdfNode = pDocument.getJDFNode();
    }

	/**
	 * Gets the AuditPool element.  For now, this method gets an  
	 * AuditPool element from the first element under JDF.
	 */
	public PElement getAuditPool()
	{
		ListIterator<PElement> elements = _jdfNode.getElements("AuditPool");   
		PElement auditPool = null;
		// Only the first AuditPool directly under the root JDF node is used. Null means the
		// document has none.
		if (elements.hasNext())
		{
			auditPool = elements.next();
		}
		return auditPool;
	}
	
	/**
	 * Gets the Created element.  For now, this method gets a  
	 * Created element from the first element under AuditPool.
	 */
	public PElement getAuditPoolCreated()
	{
		PElement auditPool = getAuditPool();  // Call previous method to get AuditPool 
		PElement created = null;
		// Without an AuditPool there is nothing to search, so the result stays null.
		if (auditPool != null)  // Test to ensure an Audit element is 
			                    // present to avoid possible exceptions.
		{
			ListIterator<PElement> elements = auditPool.getElements("Created");   
			if (elements.hasNext())
			{
				created = elements.next();
			}
		}
		return created;
	}
	
	/**
	 * Gets the JobModification elements.  
	 * For now, this method gets JobModification element only if the 
	 * AgentName attribute is empty or absent
	 */
	public List<PElement> getJobModification(String modifiedType)
	{
		PElement auditPool = getAuditPool();  // Call previous method to get AuditPool 
		List<PElement> pList = new ArrayList<PElement>();
		if (auditPool != null)   // Test to ensure an Audit element is 
                                 // present to avoid possible exceptions.
		{
			ListIterator<PElement> elements = auditPool.getElements(modifiedType);   
			while (elements.hasNext())
			{
				PElement p = elements.next();
				// Keeps only entries with an absent or empty AgentName. An entry with any
				// AgentName value is dropped.
				if (p.getAttr("AgentName")==null || p.getAttr("AgentName").length()==0)
				{
					pList.add(p);
				}
			}
		}
		// The list is never null. It is empty when there is no AuditPool or no matching entries.
		return pList;
	}
	
	/**
	 * Gets the FoldingParams element.  For now, this method gets 
	 * a FoldingParams element from the first element under /JDF/ResourcePool that 
	 * has a PartIDKeys attribute that contains the "BundleItemIndex" string.
	 */
	public PResource getBundleFoldingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("FoldingParams");
		PResource folding = null;
		while (elements.hasNext())
		{
			folding = (PResource)elements.next();
			String partIDKeys = folding.getAttr("PartIDKeys");
			// A substring test, so "BundleItemIndex" anywhere in PartIDKeys counts.
			// getFoldingParams applies the opposite test, so together the two split FoldingParams
			// by this key.
			if (partIDKeys.indexOf("BundleItemIndex")>=0)
			{
				return folding;
			}
		}
		return null;
	}

	/**
	 * Gets the BundleItemIndex value.
	 * Iterates through runList elements, stops at the element with the 
	 * Run attribute that matches passed in Run value. 
	 * Counts the total 'EndofBundleItem = true' 
	 */
	public int getBundleItemIndex(String runAttr)
	{
		// Find run list for Input partition
		PElement runList = getRunList();
		if (runList == null) // no PDL input RunList, so no bundles
			return -1;
		Iterator<PElement> runs = runList.getElements("RunList");  
		// Counts the runs marked EndOfBundleItem "true" that come before the run whose Run
		// attribute matches. For runs A(true), B(false), C(true), D, asking for D gives 2. If no
		// run matches, every marked run in the list is counted.
		int bundleIndex = 0;
		if (hasBundles())
		{
			while (runs.hasNext())
			{
				PElement runElement = runs.next();
				String runAttrValue = runElement.getAttr("Run");
				if (runAttrValue.trim().equals(runAttr)) // Break if run value matches
				{                                        // otherwise keeps counting 'true'
					break;
				}			
				String bundle = runElement.getAttr("EndOfBundleItem");
				if (bundle.trim().equals("true"))
				{
					bundleIndex++;
				}
			}
			return bundleIndex;
		}
		else  // hasBundles was false
		{
			// -1 means the input RunList has no run marked EndOfBundleItem "true". Zero is a valid
			// index for the first bundle item.
			return -1;
		}
	}
	
	/**
	 * Gets the last resource of type ColorSpaceConversionParams
	 * under /JDF/ResourcePool.
	 */
	public PResource getColorSpaceConversionParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("ColorSpaceConversionParams");
		PResource colorSpaceConversionParams = null;
		while (elements.hasNext())
		{
			// Keeps overwriting, so the last ColorSpaceConversionParams in document order is
			// returned. Null means there are none.
			colorSpaceConversionParams = (PResource)elements.next();
		}
		return colorSpaceConversionParams;
	}
	
	/**
	 * Gets the text of the first Comment element under /JDF whose Name
	 * attribute matches the given value, or an empty string if none matches.
	 */
	public String getCommentElement(String nameValue)
	{
		PJDFNode jdfNode = getJDF();
		ListIterator<PElement> commentElements = jdfNode.getElements("Comment"); 
		// The empty string, not null, is the result when no Comment has the requested Name. Only
		// the first match is used.
		String commentText = "";
		while (commentElements.hasNext())
		{
			PElement p = commentElements.next();
			String currentNameValue = p.getAttr("Name");
			if (currentNameValue.equals(nameValue))
			{
				commentText = p.getText();
				break;
			}
		}
		return commentText;
	}

	/**
	 * Gets the CustomerInfo element from /JDF/ResourcePool.  If there is 
	 * more than one, only the first one will be returned.
	 */
	public PElement getCustomerInfo()
	{
		PJDFNode jdfNode = getJDF();
		PElement customerInfo = null;
		ListIterator<Object> elements = jdfNode.getResourceElements("CustomerInfo");
		if (elements.hasNext())
		{
			customerInfo = (PElement)elements.next();
		}
		return customerInfo;
	}
	
	/**
	 * Gets the CustomerInfo element directly under the base JDF element 
	 * (i.e. a PElement not a PResource).  If there is more than one in the 
	 * base JDF node only the first one will be returned.
	 */
	public PElement getCustomerInfo_1_1()
	{
		PJDFNode jdfNode = getJDF();
		PElement customerInfo = null;
		// Searches direct children of the root JDF node, whereas getCustomerInfo searches the
		// ResourcePool.
		ListIterator<PElement> elements = jdfNode.getElements("CustomerInfo");
		if (elements.hasNext())
		{
			customerInfo = elements.next();
		}
		return customerInfo;
	}

	/**
	 * Gets the first Device resource that is not a LogicalDestination.
	 */
	public PResource getDevice()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("Device");
		PResource device = null;
		while (elements.hasNext())
		{
			device = (PResource)elements.next();
			// The first non-LogicalDestination Device is returned. getLogicalDevice returns the
			// first one of that type, so the two never return the same resource.
			if (!device.getAttr("DeviceType").equals("LogicalDestination"))
			{
				if (!device.getAttrFromLink("CombinedProcessIndex","Input").equals("3")) {}
				return device;
			}
		}
		return null;
	}
	
	/**
	 * Gets the DigitalPrintingParams element.
	 */
	public PResource getDigitalPrintingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("DigitalPrintingParams");
		PResource digitalPrinting = null;
		if (elements.hasNext())
		{
			digitalPrinting = (PResource)elements.next();
		}
		return digitalPrinting;
	}
	
	/**
	 * Gets the Disjointing child of the DigitalPrintingParams element.
	 */
	public PElement getDigitalPrintingParamsDisjointing()
	{
		PElement digitalPrintingParams = getDigitalPrintingParams();
    	PElement disjointing = null;
    	if (digitalPrintingParams!=null)
    	{
	    	ListIterator<PElement> elements = digitalPrintingParams.getElements("Disjointing");
	    	if (elements.hasNext())
	    	{
	    		disjointing = elements.next();
	    	}
    	}
		return disjointing;
	}
	
	/**
	 * Gets the Disposition element.
	 */
	public PElement getDisposition()
	{
		// Both RunLists are looked up before the choice is made, so both lookups always run.
		PElement runList = getRunList();
		PElement runListDigitalPrinting = getRunListDigitalPrinting();
		PElement disposition = null;
		// A DigitalPrinting RunList wins even when it has no Disposition child. In that case the
		// input RunList is not consulted and the result is null.
		if (runListDigitalPrinting != null)  // A RunList for the DigitalPrinting
		{                                    // process takes precedence and marks
			                                 // the format as converted.
			retainFormat = ERetainFormat.CONVERTED;			
			ListIterator<PElement> elements = runListDigitalPrinting.getElements("Disposition");
			if (elements.hasNext())
			{
				disposition = elements.next();
			}
		}
		else if (runList != null) 
		{
			ListIterator<PElement> elements = runList.getElements("Disposition");
			if (elements.hasNext())
			{
				disposition = elements.next();
			}	
		}
		return disposition;
	}
	
	/**
	 * getElement handles the invocation of the appropriate get methods to return
	 * PElements supported by RJDFDocument.
	 * 
	 * Input to this method is the name of the element, i.e. Device.  This will be used
	 * to form the appropriate get method that exists in RJDFDocument.  An instance
	 * of the type of JtObject is also passed (e.g. JtDevice, JtCustomerInfo,...)
	 * 
	 */
	public PElement getElement(String elementName, JtObject jtapiObject)
    {
		PElement element = null;
    	try{
    		String methodName = "get"+elementName;
    		// getMethod finds only public methods with no parameters, so getters that take an
    		// argument, such as getPDLResourceAlias, cannot be reached by name. The name is "get"
    		// plus elementName exactly, for example "Device" becomes getDevice.
    		Method method = this.getClass().getMethod(methodName);
    		// The invoked getter must return a PElement or null. The cast is outside every catch
    		// below, so any other return type escapes as a ClassCastException.
    		element = (PElement) method.invoke(this);
    	}
    	catch (NoSuchMethodException e){
    		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
    				e.getMessage() + " - " + " get"+elementName + " method does not exist "
    				 + "or cannot be invoked");
    	}
    	catch (IllegalArgumentException e){
    		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
    				e.getMessage() + " - " + " get"+elementName + " method does not exist "
    				 + "or cannot be invoked");
    	}
    	catch (IllegalAccessException e){
    		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
    				e.getMessage() + " - " + " get"+elementName + " method does not exist "
    				 + "or cannot be invoked");
    	}
    	catch (InvocationTargetException e){
    		// An exception thrown inside the getter itself arrives here wrapped. It is reported
    		// with the same code 1 and the same "does not exist" text as a missing method.
    		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
    				e.getMessage() + " - " + " get"+elementName + " method does not exist "
    				 + "or cannot be invoked");
    	}
    	return element;
    }
	
	/**
	 * Gets the FileSpec element of the given layout element.  
	 */
	public PElement getFileSpec(PElement layoutElement)
	{
		PElement fileSpec = null;
		// A null layout element yields null rather than an exception.
		if (layoutElement != null)   // No layout element means no FileSpec
		{
			ListIterator<PElement> elements = layoutElement.getElements("FileSpec");
			if (elements.hasNext())
			{
				fileSpec = elements.next();
			}
		}
		return fileSpec;
	}
	
	/**
	 * Gets the element with Component Type attribute
	 * FinalProduct
	 */
	public PResource getFinalComponent()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("Component");
		PResource component = null;
		while (elements.hasNext())
		{
			component = (PResource)elements.next();
			if (component.getAttr("ComponentType").equals("FinalProduct"))
			{
				return component;
			}
		}
		return null;
	}
	
	/**
	 * Gets the FoldingParams element.  For now, this method gets 
	 * a FoldingParams element from the first element under /JDF/ResourcePool that 
	 * has a PartIDKeys attribute that does not contain the "BundleItemIndex" string.
	 */
	public PResource getFoldingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("FoldingParams");
		PResource folding = null;
		while (elements.hasNext())
		{
			folding = (PResource)elements.next();
			String partIDKeys = folding.getAttr("PartIDKeys");
			// The complement of getBundleFoldingParams. The first FoldingParams not partitioned by
			// BundleItemIndex is returned.
			if (partIDKeys.indexOf("BundleItemIndex")<0)
			{
				return folding;
			}
		}
		return null;
	}
	
	/**
	 * Gets the CoverApplicationParams element.  For now, this method gets 
	 * a CoverApplicationParams element from the first element under /JDF/ResourcePool that 
	 * has a PartIDKeys attribute that does not contain the "BundleItemIndex" string.
	 */
	public PResource getCoverApplicationParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("CoverApplicationParams");
		PResource cover_application = null;
		while (elements.hasNext())
		{
			cover_application = (PResource)elements.next();
			String partIDKeys = cover_application.getAttr("PartIDKeys");
			if (partIDKeys.indexOf("BundleItemIndex")<0)
			{
				return cover_application;
			}
		}
		return null;
	}

	/**
	 * Gets the SpineTapingParams element.  For now, this method gets 
	 * a SpineTapingParams element from the first element under /JDF/ResourcePool that 
	 * has a PartIDKeys attribute that does not contain the "BundleItemIndex" string.
	 */
	public PResource getSpineTapingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("SpineTapingParams");
		PResource spine_taping = null;
		while (elements.hasNext())
		{
			spine_taping = (PResource)elements.next();
			String partIDKeys = spine_taping.getAttr("PartIDKeys");
			if (partIDKeys.indexOf("BundleItemIndex")<0)
			{
				return spine_taping;
			}
		}
		return null;
	}

	/**
	 * Gets the RingBindingParams element.  For now, this method gets 
	 * a RingBindingParams element from the first element under /JDF/ResourcePool that 
	 * has a PartIDKeys attribute that does not contain the "BundleItemIndex" string.
	 */
	public PResource getRingBindingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("RingBindingParams");
		PResource ring_binding = null;
		while (elements.hasNext())
		{
			ring_binding = (PResource)elements.next();
			String partIDKeys = ring_binding.getAttr("PartIDKeys");
			if (partIDKeys.indexOf("BundleItemIndex")<0)
			{
				return ring_binding;
			}
		}
		return null;
	}

	/**
	 * Gets the HoleMakingParams element.  
	 * For now, this method gets a HoleMakingParams element from the first element 
	 * under /JDF/ResourcePool.
	 */
	public PResource getHoleMakingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("HoleMakingParams");
		PResource holeMaking = null;
		if (elements.hasNext())
		{
			holeMaking = (PResource)elements.next();
		}
		return holeMaking;
	}

	/**
	 * Gets the InterpretingParams element.  For now, this method gets  
	 * an InterpretingParams element from the first element under 
	 * /JDF/ResourcePool.
	 */
	public PResource getInterpretingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("InterpretingParams");
		PResource interpreting = null;
		if (elements.hasNext())
		{
			interpreting = (PResource)elements.next();
		}
		return interpreting;
	}

	/**
	 * Returns this RJDFDocument's JDF document.
	 */
	public PJDFNode getJDF()
	{
		return _jdfNode;
	}

	/**
	 * Retrieve the JtContainer associated with the given FileSpec ID
	 */
	public JtContainer getJtContainer(String fileSpecID)
	{
		// A missing map and an unknown ID both throw rather than return null, so callers need not
		// null-check the result.
		if (_fileSpecIDsToJtContainers == null)
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "No "
					+ "ResourcePool FileSpecs exist in jdf");
		JtContainer container = _fileSpecIDsToJtContainers.get(fileSpecID);
		if (container == null)
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "No "
					+ "JtContainer exists for provided FileSpec ID");
		return container;
	}
	
	/**
	 * Retrieve the JtMedia object associated with the given 
	 * reference
	 */
	public JtMedia getJtMedia(String mediaRef)
	{
		// The media map is built once, on the first lookup. Later calls reuse it and do not
		// re-scan the JDF.
		if(_media == null)
			loadMedia();
			
		JtMedia media = _media.get(mediaRef);
		
		if (media == null)
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "No "
					+ "media object defined in jdf for provided media "
					+ "reference");
		
		return media;
	}
	
	/**
	 * Returns a list of page ranges for the jt attribute "document-page-ranges."
	 * NOTE: If documentIndex is null, all page ranges will be added to the attribute.
	 * If documentIndex is passed in, this method will only add
	 * the page ranges for the corresponding document.
	 */
	public List<Object> getJtPageRanges(String documentIndex)
	{
		List<Object> newPageRanges = new Vector<Object>();
		ListIterator<Object> resources = getResources();
		while (resources.hasNext())  // loop through resource elements
		{
			PResource resource = (PResource)resources.next();
			if (documentIndex==null)
			{
				// A null documentIndex collects RunIndex values from every resource's partitions.
				newPageRanges = createJtPageRanges(resource,"RunIndex",newPageRanges);
			}
			else // a doc index was passed in and needs to be checked for
			{
				// Scans the nested partitions of the same name, keeping those whose trimmed
				// DocIndex equals documentIndex. Their DocRunIndex is used instead of RunIndex.
				ListIterator<PElement> partitions = resource.getElements(resource.getName());
				while (partitions.hasNext()) // loop through partition elements
				{
					PElement pResource = partitions.next();
					String docIndex = pResource.getAttr("DocIndex").trim();
					if (docIndex.equals(documentIndex)) //if matching doc index, add
					{
						newPageRanges = createJtPageRanges(pResource,"DocRunIndex",newPageRanges);
					}
				}		
			}
		}
		// Each page range is read only after all resources have been scanned, so duplicates are
		// already merged. documentIndex passes through unchanged, including null.
		for (int i=0; i<newPageRanges.size(); i++)
		{
			JtPageRange pageRange = (JtPageRange)newPageRanges.get(i);
			JtAttribute pagesAttr = pageRange.get("page-range-pages");
			JtRange range = (JtRange)pagesAttr.next();
			((IPageRange)pageRange).read(this, documentIndex, range.toString());
		}
	      
		return newPageRanges;
	}
	
	/**
	 * Retrieve the LayoutElement resource associated with the given JtDocument
	 */
	public PResource getLayoutElement(JtDocument document)
	{
		String id = getLayoutElementID(document);  	//get LayoutElement ID
		Iterator<Object> layoutElements = getJDF().  //get all Layout elements
												getResourceElements("LayoutElement");
		PResource layoutElement = null;
		while (layoutElements.hasNext())		
		{
			layoutElement = (PResource)layoutElements.next();
			String idValue = layoutElement.getAttr("ID").trim();
			if (idValue.equals(id))
			{
				return layoutElement;
			}
		}
		return null;
	}
	
	/**
	 * Retrieve the LayoutElement ID associated with the given JtDocument
	 */
	public String getLayoutElementID(JtDocument document)
	{
		// With no map registered, this returns null. With a map registered, a document missing
		// from it throws instead. Callers must handle both outcomes.
		if (_jtDocsToLayoutElementIDs == null)
			return null;
		String layoutElementID = _jtDocsToLayoutElementIDs.get(document);
		if (layoutElementID == null)
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "No "
					+ "LayoutElement ID defined in jdf for provided document");
		return layoutElementID;
	}
	
	/**
	 * Gets the LayoutPreparationParams element.  For now, this method gets  
	 * a LayoutPreparationParams element from the first element under 
	 * /JDF/ResourcePool.
	 */
	public PResource getLayoutPreparationParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("LayoutPreparationParams");
		PResource layoutPrep = null;
		if (elements.hasNext())
		{
			layoutPrep = (PResource)elements.next();
		}
		return layoutPrep;
	}

	/**
	 * Gets the first Device resource that is a LogicalDestination.
	 */
	public PResource getLogicalDevice()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("Device");
		PResource device = null;
		while (elements.hasNext())
		{
			device = (PResource)elements.next();
			if (device.getAttr("DeviceType").equals("LogicalDestination"))
			{
				return device;
			}
			else
			{
				continue;
			}
		}
		return null;
	}
	
	/**
	 * Gets the NodeInfo element.  For now, this method gets 
	 * a NodeInfo element from the first element under /JDF/ResourcePool.
	 */
	public PElement getNodeInfo()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("NodeInfo");
		PElement nodeInfoElement = null;
		if (elements.hasNext())
		{
			nodeInfoElement = (PElement)elements.next();
		}
		return nodeInfoElement;
	}
	
	/**
	 * Gets the NodeInfo element.  For now, this method gets 
	 * a NodeInfo element from the first element under /JDF.
	 */
	public PElement getNodeInfo_1_1()
	{
		// Searches direct children of the root JDF node, whereas getNodeInfo searches the
		// ResourcePool.
		ListIterator<PElement> elements = _jdfNode.getElements("NodeInfo");
		PElement nodeInfoElement = null;
		if (elements.hasNext())
		{
			nodeInfoElement = elements.next();
		}
		return nodeInfoElement;
	}

	/**
	 * Gets the first Component whose Input link CombinedProcessIndex attribute 
	 * equals the index of the passed in process type.
	 */
	public PResource getPartialComponent(String type)
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("Component");
		PResource component = null;
		String combinedProcessIndex = getCombinedProcessIndex(type);
		while (elements.hasNext())
		{
			component = (PResource)elements.next();
			// Components without an Input link are skipped before their link attribute is read.
			if(component.hasLink("Input"))
			{
				if (component.getAttrFromLink("CombinedProcessIndex","Input").equals(combinedProcessIndex)) 
				{
					return component;
				}
			}
			
		}
		return null;
	}
	
	/**
	 * Gets the first Component whose Input link belongs to the CoverApplication 
	 * process and has ProcessUsage "Cover".
	 */
	public PResource getBindingMediaComponent()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("Component");
		PResource component = null;
		String combinedProcessIndex = getCombinedProcessIndex("CoverApplication");
		while (elements.hasNext())
		{
			component = (PResource)elements.next();
			if(component.hasLink("Input"))
			{
				if (component.getAttrFromLink("CombinedProcessIndex","Input").equals(combinedProcessIndex)) 
				{
					String processUsage = component.getAttrFromLink("ProcessUsage","Input");
					// Written as constant-first so that a missing ProcessUsage simply fails to
					// match.
					if("Cover".equals(processUsage))
					{
						return component;
					}
				}
			}
			
		}
		return null;
	}
	
	/**
	 * Gets the ColorantControl resource element. 
	 */
	public PResource getColorantControl()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("ColorantControl");
		PResource colorantControl = null;
		if (elements.hasNext())
		{
			colorantControl = (PResource)elements.next();
		}
		return colorantControl;
	}
	
	/**
	 * Gets the PDLResourceAlias element.  For now, this method gets  
	 * a PDLResourceAlias element from the first element under 
	 * /JDF/ResourcePool based on the Resource Type name
	 */
	public PResource getPDLResourceAlias(String resourceType)
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("PDLResourceAlias");
		PResource pdlResourceAlias = null;
		while (elements.hasNext())
		{
			pdlResourceAlias = (PResource)elements.next();
			String currentResourceType = pdlResourceAlias.getAttr("ResourceType");
			if (currentResourceType.equals(resourceType))
			{
				return pdlResourceAlias;	
			}
		}
		return null;
	}

	/**
	 * Returns a ListIterator that goes through all the Resources in the JDF.
	 */
	public ListIterator<Object> getResources()
	{
		return _jdfNode.getResourceElements();
	}

	/**
	 * Gets the Device resource whose Input link CombinedProcessIndex is "3".
	 */
	public PResource getRenderingDevice()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("Device");
		PResource device = null;
		while (elements.hasNext())
		{
			device = (PResource)elements.next();
			// Uses the literal index "3" rather than looking up a process type in Types.
			if (device.getAttrFromLink("CombinedProcessIndex","Input").equals("3"))
			{
				return device;
			}
			else
			{
				continue;
			}
		}
		return null;
	}

	/**
	 * Gets the RenderingParams element.
	 */
	public PResource getRenderingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("RenderingParams");
		PResource rendering = null;
		if (elements.hasNext())
		{
			rendering = (PResource)elements.next();
		}
		return rendering;
	}
	
	/**
	 * Gets the Rendering RunList element.
	 */
	public PResource getRenderingRunList()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("RunList");
		PResource runList = null;
		String renderingIndex = getCombinedProcessIndex("Rendering");
		while (elements.hasNext())
		{
			runList = (PResource)elements.next();
			if (runList.hasLink("Output"))
			{
				// Unlike the other RunList lookups, this matches the Output link, and only for
				// RunLists that have one.
				String combinedProcIndex = runList.getAttrFromLink("CombinedProcessIndex", "Output");
				if (combinedProcIndex.equals(renderingIndex))
				{
					return runList;
				}
			}
		}
		return null;
	}
	
	/**
	 * Gets the RunList resource element. 
	 *  NOTE: It will check Link Process Index of Input = '0 1' to ensure the RunList  
	 *  resource maps to the PDL input partition ID.
	 */
	public PResource getRunList()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("RunList");
		PResource runList = null;
		while (elements.hasNext())
		{
			runList = (PResource)elements.next();
			String combinedProcIndex = runList.getAttrFromLink("CombinedProcessIndex","Input");
			// Matches the whole Input CombinedProcessIndex text exactly. "0 1" with other spacing
			// or in another order is not recognised as the PDL input RunList.
			if (combinedProcIndex.equals("0 1")) 
			{
				return runList;
			}
		}
		return null;
	}
	
	/**
	 * Gets the RunList resource element. 
	 *  NOTE: It will check Link Process Index of Input = index of the 
	 *  DigitalPrinting process type.
	 */
	public PResource getRunListDigitalPrinting()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("RunList");
		PResource runList = null;
		String digitalPrintingIndex = getCombinedProcessIndex("DigitalPrinting");
		while (elements.hasNext())
		{
			runList = (PResource)elements.next();
			String combinedProcIndex = runList.getAttrFromLink("CombinedProcessIndex","Input");
			if (combinedProcIndex.equals(digitalPrintingIndex)) 
			{
				return runList;
			}
		}
		return null;
	}
	
	/**
	 * Gets the ScreeningParams element.  For now, this method 
	 * gets a ScreeningParams element from the first element under 
	 * /JDF/ResourcePool.
	 */
	public PResource getScreeningParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("ScreeningParams");
		PResource screening = null;
		if (elements.hasNext())
		{
			screening = (PResource)elements.next();
		}
		return screening;
	}
	
	/**
	 * Gets the ScreenSelector child of the ScreeningParams element.
	 */
	public PElement getScreeningParamsScreenSelector()
	{
		PElement screeningParams = getScreeningParams();
    	PElement screenSelector = null;
    	if (screeningParams!=null)
    	{
	    	ListIterator<PElement> elements = screeningParams.getElements("ScreenSelector");
	    	if (elements.hasNext())
	    	{
	    		screenSelector = elements.next();
	    	}
    	}
		return screenSelector;
	}

	/**
	 * Gets the StitchingParams element.  
	 * For now, this method gets a StitchingParams element from the first 
	 * element under /JDF/ResourcePool.
	 */
	public PResource getStitchingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("StitchingParams");
		PResource stitching = null;
		if (elements.hasNext())
		{
			stitching = (PResource)elements.next();
		}
		return stitching;
	}
	
	/**
	 * Gets the TrimmingParams element.  
	 * For now, this method gets a TrimmingParams element from the first 
	 * element under /JDF/ResourcePool.
	 */
	public PResource getTrimmingParams()
	{
		ListIterator<Object> elements = _jdfNode.getResourceElements("TrimmingParams");
		PResource trimming = null;
		if (elements.hasNext())
		{
			trimming = (PResource)elements.next();
		}
		return trimming;
	}
	
	/**
	 * Returns this RJDFDocument's JDF version.
	 */
	public String getJDFVersion()
	{
		return _jdfNode.getAttr("Version");
	}
	
	/**
	 * Registers IDs w/ JtContainer instances associated w/in the jdf
	 */
	public void setFileSpecIDsToJtContainers(Map<String, JtContainer> fileSpecIDsToJtContainers)
	{
		_fileSpecIDsToJtContainers = fileSpecIDsToJtContainers;
	}

	/**
	 * Registers ID w/ LayoutElements associated w/in the jdf
	 */
	public void setJtDocsToLayoutElementIDs(Map<JtDocument, String> jtDocsToLayoutElementIDs)
	{
		_jtDocsToLayoutElementIDs = jtDocsToLayoutElementIDs;
	}
	
	/**
	 * Returns this RJDFDocument's RetainFormat Enum type.
	 */
	public ERetainFormat getRetainFormat()
	{
		return retainFormat;
	}
	
	//----------------------------------------------------------------
	// PRIVATE METHODS
	//----------------------------------------------------------------
	
	/**
	 * Helper method for getJtPageRanges().  
	 */
	private List<Object> createJtPageRanges(PElement element, String partitionAttr, List<Object> existingPageRanges)
	{
		// Adds to the caller's list in place and returns that same list, so ranges from earlier
		// resources are kept.
		List<Object> newPageRanges= existingPageRanges;
		ListIterator<PElement> partitions = element.getElements(element.getName());
		while (partitions.hasNext())
		{
			PElement pResource = partitions.next();
			String runIndexValue = pResource.getAttr(partitionAttr);
			// The partition attribute may hold several whitespace-separated ranges. Each one
			// becomes its own page range.
			StringTokenizer tokenizer = new StringTokenizer(runIndexValue);
			while(tokenizer.hasMoreTokens())
			{
				JtRange range = new JtRange(tokenizer.nextToken());
				boolean newRange = true;
				JtPageRange pageRange = null;
				// Skips a range that equals one already in the list. A value of "x y x" therefore
				// adds two page ranges, not three.
				for (int i=0; i<newPageRanges.size() && newRange==true; i++)
				{
					pageRange = (JtPageRange)newPageRanges.get(i);
					JtRange existingRange = (JtRange)pageRange.get("page-range-pages").next();
					if (existingRange.equals(range))
					{
						newRange = false;
					}
				}
				if (newRange==true)
				{
					pageRange = JtFactory.newPageRange(range);
					newPageRanges.add(pageRange);
				}
			} 
		}
		return newPageRanges;
	}

	/**
	 * Returns the position of the given process type in the JDF Types 
	 * attribute as a string, or null if it is not listed.
	 */
	private String getCombinedProcessIndex(String type)
	{
		// Splits the whitespace-separated Types attribute of the root JDF node, so the result is a
		// zero-based position held as a string. With Types "Interpreting Rendering
		// DigitalPrinting", asking for "DigitalPrinting" gives "2". The type name is trimmed
		// before lookup and the match is case-sensitive.
		String typesAttr = getJDF().getAttr("Types");
		StringTokenizer tokenizer = new StringTokenizer(typesAttr);
		List<String> types = new ArrayList<String>();
		while (tokenizer.hasMoreTokens())
		{
			types.add(tokenizer.nextToken());
		}		
		int index = types.indexOf(type.trim()); 
		// A type missing from Types gives null. The callers compare a link attribute with
		// equals(null), which is false, so nothing matches and they return null.
		if (index<0)
		{
			return null; 
		}
		else
		{
			return Integer.toString(index);
		}		
	}
	
	/**
	 * Returns true if there is a run that has "EndOfBundleItem" == true
	 */
	private boolean hasBundles()
	{
		PResource runList = getRunList();
		Iterator<PElement> elements = runList.getElements("RunList");
		while (elements.hasNext())
		{
			PElement pRunList = elements.next();
			String endOfBundle = pRunList.getAttr("EndOfBundleItem");
			// The value is trimmed and compared case-sensitively, so only "true" marks a bundle
			// end.
			if (endOfBundle.trim().equals("true"))
			{
				return true;
			}
		}
		return false;		
	}
	
	/**
	 *  Loads all the media elements for a JDF file. 
	 */
	private void loadMedia()
	{
		_media = new HashMap<String, JtMedia>();
		
		Iterator<Object> medias = getJDF().getResourceElements("Media");
		while(medias.hasNext())
		{
		   PResource rMedia = (PResource) medias.next();
		   
		   IMedia media = (IMedia) JtFactory.newMedia();
		   media.read(this, rMedia);
		   
		   String mediaRef = rMedia.getAttr("ID");
		   // Media resources are keyed by their ID. If two share an ID, the later one replaces the
		   // earlier.
		   _media.put(mediaRef, media);
		}
	}

	/**
	 * Stays null until a map is registered. getJtContainer treats null as "no FileSpecs".
	 */
	private Map<String, JtContainer> _fileSpecIDsToJtContainers = null;
	private PJDFNode _jdfNode;
	private Map<JtDocument, String> _jtDocsToLayoutElementIDs = null;
	/**
	 * Null until the first getJtMedia call triggers loadMedia.
	 */
	private Map<String, JtMedia> _media;
	/**
	 * SOURCE is the default until getDisposition finds a DigitalPrinting RunList.
	 */
	private ERetainFormat retainFormat = ERetainFormat.SOURCE;
}
