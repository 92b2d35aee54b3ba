/*
 * Fills a JtBinding from a parsed JDF document through two entry points: one works from a given
 * element, the other scopes lookups by doc and run indexes. Both run the same order: the MBinding
 * mappings, then the binding type and its NoOp override, then the reference edge, then the binding
 * media. Later steps may overwrite binding-type written earlier, so the last write wins.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * JtBinding read class
 */
public class RBinding implements RReader, RReader2
{
	static final String cr = "Licensed Materials -- Property of Acme Corp\n (c) Copyright Acme Corp 2010. All rights reserved.";
	
	private MBinding _attributeMappings;
	private JtBinding _binding;
	
	public RBinding(JtBinding binding)
	{
		_binding = binding;
		_attributeMappings = new MBinding();
	}
	
	public void read(RJDFDocument doc, PElement element)
	{
		if (element != null)
		{
			// With an element, the indexes are null, so readNoOp reads NoOp from the element
			// itself and readOrientation takes the whole-link path.
			_attributeMappings.read(doc, element, _binding, null, null);
			
			// set the binding type
			readNoOp(doc, null, null, element);
			
			readOrientation(doc, null, null);
			
			readBindingMedia(doc);
		}
	}
	
	/**
	 * No element is passed, so readNoOp derives the type from the document's parameter sets, and
	 * readOrientation searches parts unless both indexes are null.
	 */
	public void read(RJDFDocument doc, String docIndex, String runIndex)
	{
		_attributeMappings.read(doc, null, _binding, docIndex, runIndex);
		
		readNoOp(doc, docIndex, runIndex, null);
		
		readOrientation(doc, docIndex, runIndex);
		
		readBindingMedia(doc);
	}
	
	/**
	 * Checks cover application, spine taping, then ring binding; each set found overwrites both
	 * binding-type and noOpValue. So with spine taping and ring binding both present, the type
	 * ends as RING and NoOp comes from the ring binding. A NoOp of exactly "true" then replaces
	 * the type with NONE.
	 */
	private void readNoOp(RJDFDocument doc, String docIndex, String runIndex, PElement element)
	{
		String noOpValue = "";
		if (element == null)
		{
			JtAttribute bindingTypeAttr = null;

			// Cover Application??
			PElement coverApplicationParams = doc.getCoverApplicationParams();
			if (coverApplicationParams != null)
			{
				bindingTypeAttr = new JtAttribute("binding-type", EBinding.SOFT_COVER);
				_binding.set(bindingTypeAttr);
				noOpValue = coverApplicationParams.getAttr("NoOp", docIndex, runIndex);
			}

			// Spine taping??
			PElement spineTapingParams = doc.getSpineTapingParams();
			if (spineTapingParams != null)
			{
				bindingTypeAttr = new JtAttribute("binding-type", EBinding.TAPE);
				_binding.set(bindingTypeAttr);
				noOpValue = spineTapingParams.getAttr("NoOp", docIndex, runIndex);
			}

			// Ring binding??
			PElement ringBindingParams = doc.getRingBindingParams();
			if (ringBindingParams != null)
			{
				bindingTypeAttr = new JtAttribute("binding-type", EBinding.RING);
				_binding.set(bindingTypeAttr);
				noOpValue = ringBindingParams.getAttr("NoOp", docIndex, runIndex);
			}
		}
		else
			noOpValue = element.getAttr("NoOp");

		if (noOpValue.length() != 0 && noOpValue.equals("true"))
		{
			JtAttribute bindingTypeAttr = new JtAttribute("binding-type", EBinding.NONE);
			_binding.set(bindingTypeAttr);
		}
	}
	
	/**
	 * With no indexes, the Orientation on the Input link of the first component found, in order
	 * CoverApplication, SpineTaping, RingBinding, is converted by VRefEdgeToOrientation into
	 * binding-reference-edge.
	 */
	private void readOrientation(RJDFDocument doc, String docIndex, String runIndex)
	{
		if (docIndex == null && runIndex == null)
		{
			RJTAPIAttrSetter setter = new RJTAPIAttrSetter(_binding);
			
			// the element could be of kind Cover Application, Spine Taping or Ring Binding
			PResource element = doc.getPartialComponent("CoverApplication");
			if (element == null)
				element = doc.getPartialComponent("SpineTaping");
			if (element == null)
				element = doc.getPartialComponent("RingBinding");
			
			setter.setFromXMLLinkAttr("binding-reference-edge", element,
					"Input", "Orientation",	new VRefEdgeToOrientation());
		}
		else
			// run and doc specified for the orientation
			readRunAndDocIndex(doc, runIndex, docIndex);
	}
	
	/**
	 * Walks the Input link's AmountPool, PartAmount and Part elements in order, sets the edge from
	 * the first matching Part, and returns. With only a run index, RunIndex must equal it; with
	 * only a doc index, DocIndex must; with both, DocRunIndex and DocIndex must. For example,
	 * runIndex "2" alone picks the first Part with RunIndex "2". With no match or no component,
	 * nothing is set.
	 */
	private void readRunAndDocIndex(RJDFDocument doc, String runIndex, String docIndex)
	{
		JtAttribute edgeAttr;
		String orientation;
		String edge;
		
		PResource element = doc.getPartialComponent("CoverApplication");
		if (element == null)
			element = doc.getPartialComponent("SpineTaping");
		if (element == null)
			element = doc.getPartialComponent("RingBinding");

		if (element == null)
			return;

		PElement resourceLink = element.getResourceLink("Input");
		ListIterator<PElement> amountPools = resourceLink.getElements("AmountPool");
		while (amountPools.hasNext())
		{
			PElement pAmountPool = amountPools.next();
			ListIterator<PElement> partAmounts = pAmountPool.getElements("PartAmount");
			while (partAmounts.hasNext())
			{
				PElement pPartAmount = partAmounts.next();

				orientation = pPartAmount.getAttr("Orientation");

				// The edge is computed per PartAmount; its Parts only decide whether it applies.
				edge = new VRefEdgeToOrientation()
				.getJTAPIValue(orientation);

				edgeAttr = new JtAttribute("binding-reference-edge", EReferenceEdge.fromString(edge));
				ListIterator<PElement> parts = pPartAmount.getElements("Part");
				while(parts.hasNext())
				{
					PElement pPart = parts.next();

					if ((runIndex != null) && (docIndex == null))
					{
						String run = pPart.getAttr("RunIndex");
						if (runIndex.equals(run))
						{
							_binding.set(edgeAttr); // the desired attribute was found
							return;
						}
					}
					else if ((runIndex == null) && (docIndex != null))
					{
						String docIn = pPart.getAttr("DocIndex");
						if (docIndex.equals(docIn))
						{
							_binding.set(edgeAttr); // the desired attribute was found
							return;
						}
					}
					if ((runIndex != null) && (docIndex != null))
					{
						String run = pPart.getAttr("DocRunIndex");
						String docIn = pPart.getAttr("DocIndex");
						if (runIndex.equals(run) && docIndex.equals(docIn))
						{
							_binding.set(edgeAttr); // the desired attribute was
							// found
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * The first MediaRef's rRef is resolved through getJtMedia; later MediaRefs are ignored.
	 */
	private void readBindingMedia(RJDFDocument doc)
	{
		String mediaRef;
		JtMedia media;
		
		PElement coverApplicationParams = doc.getCoverApplicationParams();
		if (coverApplicationParams != null)
		{
			PResource element = doc.getBindingMediaComponent();
			if (element != null)
			{
				Iterator<PElement> mediaRefs = element.getElements("MediaRef");
				if (mediaRefs.hasNext())
				{
					PElement pMediaRef = mediaRefs.next();
					mediaRef = pMediaRef.getAttr("rRef");
					media = doc.getJtMedia(mediaRef);
					JtAttribute mediaAttr = new JtAttribute("binding-media", media);
					_binding.set(mediaAttr);
				}
			}
		}
	}
}
