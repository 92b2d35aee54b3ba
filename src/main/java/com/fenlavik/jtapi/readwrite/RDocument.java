/*
 * Fills a JtDocument from a parsed JDF document. The layout file details are always read.
 * Everything else runs only for documents with document-level pages, in this order: run list, page
 * ranges, process pages, rendering output, screening, overlays and transform options. Most of
 * these steps are scoped by docIndex.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.enums.EScreeningFamily;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IScreening;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * JtDocument read class
 */
public class RDocument implements RReader2
{
	static final String cr = "Licensed Materials -- Property of Acme Corp\n (c) Copyright Acme Corp 2010. All rights reserved.";
	
	private JtDocument _document;
	
	public RDocument(JtDocument doc)
	{
		_document = doc;
	}
	
	public void read(RJDFDocument doc, String docIndex, String runIndex)
	{
		// LayoutElement and its FileSpec
		readLayoutElement(doc);
		
		// Documents without document-level pages keep only the layout element data read above.
		if(!((IDocument)_document).isDocumentLevelPages())
			return;
		
		RRunList runList = new RRunList(_document);
		runList.read(doc);
		
		// Page Ranges
		readPageRanges(doc, docIndex);
		
		// Process Pages
		readProcessPages(doc);
		
		// Rendering Output
		readRenderingOutput(doc, docIndex);
		
		// Screening attributes
		readScreening(doc, docIndex);
		
		// Overlay
		readOverlay(doc, docIndex);

		// Overlay back
		readOverlayBack(doc, docIndex);
		
		// Overlay front
		readOverlayFront(doc, docIndex);
		
		// Document Transform Options
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_document);
		// Transform options come from a namespaced RenderingParams attribute for this docIndex.
		attrSetter.setFromXMLAttr("document-transform-options", 
				doc.getRenderingParams(), "infoprint:TransformOptions", null, docIndex, null);
	}
	
	/**
	 * Follows the first Container and its first FileSpecRef; a non-blank trimmed rRef is resolved
	 * through getJtContainer into document-container.
	 */
	private void readContainer(RJDFDocument doc, PElement fileSpec)
	{
		JtAttribute containerAttr;
		
		if (fileSpec == null)
			return;

		Iterator<PElement> containers = fileSpec.getElements("Container");
		if(containers.hasNext())
		{
			PElement container = containers.next();
			Iterator<PElement> fileSpecRefs = container.getElements("FileSpecRef");
			if(fileSpecRefs.hasNext())
			{
				PElement fileSpecRef  = fileSpecRefs.next();
				String rRef = fileSpecRef.getAttr("rRef").trim();
				if(rRef.length() > 0)
				{
					JtContainer jtContainer = doc.getJtContainer(rRef);
					
					containerAttr = new JtAttribute("document-container", jtContainer);
					_document.set(containerAttr);
				}
			}
		}
	}
	
	private void readLayoutElement(RJDFDocument doc)
	{
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_document);
		
		// Filename, page count, format and container all come from the FileSpec of the layout
		// element; if either is missing, none is set.
		PResource layoutElement = doc.getLayoutElement(_document);
		if(layoutElement != null)
		{
			PElement fileSpecElement = doc.getFileSpec(layoutElement);
			if(fileSpecElement != null)
			{
				attrSetter.setFromXMLAttr("document-filename",
						fileSpecElement, "URL");
				
				attrSetter.setFromXMLAttr("document-number-pages",
						fileSpecElement, "infoprint:NPage");
				
				attrSetter.setFromXMLAttr("document-format", fileSpecElement,
						"MimeType");
				
				readContainer(doc, fileSpecElement);
			}
		}
	}
	
	/**
	 * An empty list sets nothing; otherwise the ranges are reordered by the document before being
	 * stored.
	 */
	private void readPageRanges(RJDFDocument doc, String docIndex)
	{
		List<Object> pageRanges = doc.getJtPageRanges(docIndex);		
		if (!pageRanges.isEmpty())
		{
			// sort the page ranges
			pageRanges = ((IDocument)_document).orderPageRanges(pageRanges);
						
			JtAttribute prAttr = new JtAttribute("document-page-ranges", pageRanges);
			_document.set(prAttr);			
		}
	}
	
	/**
	 * Collects the DocRunIndex tokens of every Input Part whose whitespace-separated DocIndex
	 * contains this document's index. For example, DocIndex "0 3" with index 3 and DocRunIndex of
	 * two tokens adds two JtRange values. If no Part names the document, document-process-pages is
	 * set to null. If there are no Parts at all, nothing is set.
	 */
	private void readProcessPages(RJDFDocument doc)
	{
		boolean hasProcessPages = false;
		
		List<Object> ranges = new Vector<Object>();
		
		PResource runList = doc.getRunList();
		
		ListIterator<PElement> parts = runList.getElementsFromLink("Part", "Input");
		
		if(!parts.hasNext())
			return;
		
		while(parts.hasNext())
		{
			PElement part = parts.next();
			
			String docIndex = part.getAttr("DocIndex");
					
			StringTokenizer tokenizer = new StringTokenizer(docIndex);

			while(tokenizer.hasMoreTokens())
			{
				// A DocIndex that lists the index twice adds that Part's ranges twice.
				if (tokenizer.nextToken().equals(Integer.toString(((IDocument)_document).getIndex())))
				{
					hasProcessPages = true;
		
					String docRunIndex =  part.getAttr("DocRunIndex");
					
					StringTokenizer tokenizer2 = new StringTokenizer(docRunIndex);
					while(tokenizer2.hasMoreTokens())
					{
						JtRange range = new JtRange(tokenizer2.nextToken());
						ranges.add(range);
					}
				}
			}
		}		
		if(!hasProcessPages)
		{
			JtAttribute processPagesAttr = new JtAttribute("document-process-pages", null);
			_document.set(processPagesAttr);
		}
		
		if(ranges.size() > 0)
		{
			JtAttribute processPagesAttr = new JtAttribute("document-process-pages", ranges);
			_document.set(processPagesAttr);
		}		
	}
	
	/**
	 * Counts only RunLists with EndOfDocument "true", so docIndex "1" selects the second such
	 * RunList. Its first ByteMap's first FileSpec URL, if not blank, becomes the rendering output
	 * filename.
	 */
	private void readRenderingOutput(RJDFDocument doc, String docIndex)
	{
		PElement pRunList;
		String endOfDoc;
		String filename;

		PElement renderingRunList = doc.getRenderingRunList();
		if(renderingRunList == null)
			return;
		
		// find the RunList that ends the requested document
		Iterator<PElement> pRunLists = renderingRunList.getElements("RunList");
		int docCount = 0;
		while (pRunLists.hasNext())
		{
			pRunList = pRunLists.next();
			endOfDoc = pRunList.getAttr("EndOfDocument");
			if (endOfDoc.equals("true"))
			{
				if (docIndex.equals(Integer.toString(docCount)))
				{
					// found doc index so grab the URL and set the doc's attr
					Iterator<PElement> elements = pRunList.getElements("ByteMap");
					if (elements.hasNext())
					{
						PElement element = elements.next();
						elements = element.getElements("FileSpec");
						if (elements.hasNext())
						{
							element = elements.next();
							filename = element.getAttr("URL");
							if (filename.trim().length() > 0)
							{
								JtAttribute filenameAttr = new JtAttribute("document-rendering-output-filename",
													filename);
								_document.set(filenameAttr);
							}
						}
					}
					break;
				}
				else
				{
					docCount++;
				}
			}
		}
	}
	
	/**
	 * Screening is created only when a ScreenSelector exists for this docIndex; a DEFAULT-family
	 * screening then reads its own values for that index.
	 */
	private void readScreening(RJDFDocument doc, String docIndex)
	{
		JtAttribute screeningAttr;
		
		
		PElement screeningParams = doc.getScreeningParams();
		if (screeningParams != null)
		{
			ListIterator<PElement> screenSelectors = screeningParams.getElements("ScreenSelector",
					docIndex, null);
			if (screenSelectors.hasNext())
			{
				JtScreening screening = JtFactory.newScreening(EScreeningFamily.DEFAULT);
				((IScreening)screening).read(doc, docIndex, null);
				screeningAttr = new JtAttribute("document-screening", screening);
				_document.set(screeningAttr);
			}
		}
	}
	
	/**
	 * Each overlay variant reads SourceName from its named PDL resource alias, scoped by docIndex;
	 * a missing alias leaves the attribute unset.
	 */
	private void readOverlay(RJDFDocument jdfDoc, String docIndex)
	{
		PElement element = jdfDoc.getPDLResourceAlias("Overlay");
		if (element != null)
		{
			RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_document);
			attrSetter.setFromXMLAttr("document-overlay", element, "SourceName", null, docIndex, null);
		}
	}
	
	private void readOverlayBack(RJDFDocument jdfDoc, String docIndex)
	{
		PElement element = jdfDoc.getPDLResourceAlias("OverlayBack");
		if (element != null)
		{
			RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_document);
			attrSetter.setFromXMLAttr("document-overlay-back", element, "SourceName", null, docIndex, null);
		}
	}

	private void readOverlayFront(RJDFDocument jdfDoc, String docIndex)
	{
		PElement element = jdfDoc.getPDLResourceAlias("OverlayFront");
		if (element != null)
		{
			RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_document);
			attrSetter.setFromXMLAttr("document-overlay-front", element, "SourceName", null, docIndex, null);
		}
	}

}
