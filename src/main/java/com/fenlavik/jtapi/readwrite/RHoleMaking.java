/*
 * Reads hole-making settings into a JtHoleMaking, for the whole job or for a document, a run or a
 * document run. read applies the attribute mappings, then the NoOp flag, then the reference edge
 * taken from the HoleMaking partial component. Each step calls set on the object given to the
 * constructor. Part matching for the reference edge uses the same three index cases as RFolding.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

public class RHoleMaking implements RReader2 {
	static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";
	
	private MHoleMaking _attributeMappings;
	private JtHoleMaking _holeMaking;

	public RHoleMaking(JtHoleMaking holeMaking) {
		_holeMaking = holeMaking;
		_attributeMappings = new MHoleMaking();
	}
	
	public void read(RJDFDocument doc, String docIndex, String runIndex) {
		// Mappings run first, so the NoOp and orientation steps that follow set their attributes
		// after them.
		_attributeMappings.read(doc, null, _holeMaking, docIndex, runIndex);
		readNoOp(doc, docIndex, runIndex);
		readOrientation(doc, docIndex, runIndex);
	}

	/**
	 * NoOp is always looked up in the document's HoleMaking params for the indices. Exactly "true"
	 * sets hole-making-count to 0; any other value changes nothing.
	 */
	private void readNoOp(RJDFDocument doc, String docIndex, String runIndex) {
		PResource holeMakingParams = doc.getHoleMakingParams();
		String noOpValue = holeMakingParams.getAttr("NoOp", docIndex, runIndex);
		if (noOpValue.length() != 0 && noOpValue.equals("true")) {
			JtAttribute holeMakingTypeAttr = new JtAttribute(
					"hole-making-count", new Integer(0));
			_holeMaking.set(holeMakingTypeAttr);
		}
	}

	private void readOrientation(RJDFDocument doc, String docIndex,
			String runIndex) {
		// For the whole job, the edge comes from the Input link's Orientation via
		// VRefEdgeToOrientation. A missing HoleMaking component leaves the edge unset.
		if (docIndex == null && runIndex == null) {
			RJTAPIAttrSetter setter = new RJTAPIAttrSetter(_holeMaking);
			PResource element = doc
					.getPartialComponent("HoleMaking");
			if (element == null)
				return;
			setter.setFromXMLLinkAttr("hole-making-reference-edge", element,
					"Input", "Orientation", new VRefEdgeToOrientation());
		} else {
			readRunAndDocIndex(doc, runIndex, docIndex);
		}
	}
	
	/**
	 * Sets the edge of the first Part matching the indices and then returns. The edge is derived
	 * once per PartAmount from its Orientation and shared by the Parts under it.
	 */
	private void readRunAndDocIndex(RJDFDocument doc, String runIndex,
			String docIndex) {
		PResource element = doc.getPartialComponent("HoleMaking");
		if (element == null)
			return;
		PElement resourceLink = element.getResourceLink("Input");
		ListIterator<PElement> amountPoolElements = resourceLink
				.getElements("AmountPool");
		while (amountPoolElements.hasNext()) {
			PElement amountPoolElement = amountPoolElements.next();
			ListIterator<PElement> partAmountElements = amountPoolElement
					.getElements("PartAmount");
			while (partAmountElements.hasNext()) {
				PElement partAmountElement = partAmountElements
						.next();
				String orientation = partAmountElement.getAttr("Orientation");
				String edge = new VRefEdgeToOrientation()
						.getJTAPIValue(orientation);
				JtAttribute attr = new JtAttribute(
						"hole-making-reference-edge",
						EReferenceEdge.fromString(edge));
				ListIterator<PElement> parts = partAmountElement
						.getElements("Part");
				while (parts.hasNext()) {
					PElement partElement = parts.next();
					// With both indices given, DocRunIndex and DocIndex must both match.
					if (runIndex != null && docIndex != null) {
						String run = partElement.getAttr("DocRunIndex");
						String docIn = partElement.getAttr("DocIndex");
						if (runIndex.equals(run) && docIndex.equals(docIn)) {
							_holeMaking.set(attr);
							return;
						}
					} else if (runIndex != null && docIndex == null) {
						// With only a run given, RunIndex must match and DocIndex must be absent
						// or empty. For example, runIndex "3" matches a Part with RunIndex="3" and
						// no DocIndex.
						String docIn = partElement.getAttr("DocIndex");
						String run = partElement.getAttr("RunIndex");
						if (runIndex.equals(run)
								&& (docIn == null || docIn.length() == 0)) {
							_holeMaking.set(attr);
							return;
						}
					} else if (runIndex == null && docIndex != null) {
						// With only a document given, DocIndex must match and DocRunIndex must be
						// absent or empty.
						String docIn = partElement.getAttr("DocIndex");
						String docRunIndex = partElement
								.getAttr("DocRunIndex");
						if (docIndex.equals(docIn)
								&& (docRunIndex == null || docRunIndex
										.length() == 0)) {
							_holeMaking.set(attr);
							return;
						}
					}
				}
			}
		}
	}

}
