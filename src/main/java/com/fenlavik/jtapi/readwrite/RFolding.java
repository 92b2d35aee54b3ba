/*
 * Reads folding settings from a parsed job ticket into a JtFolding. The element form applies the
 * attribute mappings and the NoOp flag to one element. The indexed form reads the document's
 * folding params and its Folding partial component, then adds the reference edge and the component
 * type. It covers the whole job when both indices are null, or else a document, a run or a
 * document run. Every result is stored by calling set on the JtFolding given to the constructor.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EFoldingComponentType;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

public class RFolding implements RReader, RReader2 {
	static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";
	
	/**
	 * Attribute mappings shared by both read methods. Each call passes the same folding target,
	 * plus either the element or the indices.
	 */
	private MFolding _attributeMappings;
	private JtFolding _folding;

	public RFolding(JtFolding folding) {
		_folding = folding;
		_attributeMappings = new MFolding();
	}
	
	/**
	 * Does nothing for a null element. In this form only the mapped attributes and NoOp come from
	 * the element; orientation and component type are not read.
	 */
	public void read(RJDFDocument doc, PElement element) {
		if (element != null) {
			_attributeMappings.read(doc, element, _folding, null, null);
			// NoOp is handled after the mappings, so a true NoOp sets folding-type to NONE after
			// whatever the mappings set.
			readNoOp(doc, null, null, element);
		}
	}

	public void read(RJDFDocument doc, String docIndex, String runIndex) {
		_attributeMappings.read(doc, null, _folding, docIndex, runIndex);
		readNoOp(doc, docIndex, runIndex, null);
		readOrientation(doc, docIndex, runIndex);
		readFoldingComponentType(doc, docIndex, runIndex);
	}

	/**
	 * Takes NoOp from the element when one is given, otherwise from the document's folding params
	 * looked up for the indices. Only the exact value "true" sets folding-type NONE; any other
	 * value leaves the folding unchanged.
	 */
	private void readNoOp(RJDFDocument doc, String docIndex, String runIndex, PElement element) {
		String noOpValue;
		if (element == null) {
			PElement foldingParams = doc.getFoldingParams();
			noOpValue = foldingParams.getAttr("NoOp", docIndex, runIndex);
		}
		else {
			noOpValue = element.getAttr("NoOp");
		}
		if (noOpValue.length() != 0 && noOpValue.equals("true")) {
			JtAttribute foldingTypeAttr = new JtAttribute("folding-type",
					EFolding.NONE);
			_folding.set(foldingTypeAttr);
		}
	}

	private void readOrientation(RJDFDocument doc, String docIndex,
			String runIndex) {
		// Both indices null means the whole job. The reference edge then comes from the
		// Orientation attribute of the Folding component's Input link, converted by
		// VRefEdgeToOrientation.
		if (docIndex == null && runIndex == null) {
			RJTAPIAttrSetter setter = new RJTAPIAttrSetter(_folding);
			PResource element = doc.getPartialComponent("Folding");
			setter.setFromXMLLinkAttr("folding-reference-edge", element,
					"Input", "Orientation", new VRefEdgeToOrientation());
		} else {
			readRunAndDocIndex(doc, runIndex, docIndex);
		}
	}

	/**
	 * Walks the Input link through AmountPool, PartAmount and Part, and sets the reference edge of
	 * the first Part that matches the indices. It then returns, so later matching parts never
	 * apply. It returns quietly when the document has no Folding component.
	 */
	private void readRunAndDocIndex(RJDFDocument doc, String runIndex,
			String docIndex) {
		PResource element = doc.getPartialComponent("Folding");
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
				PElement partAmountElement = partAmountElements.next();
				String orientation = partAmountElement.getAttr("Orientation");
				// The edge is derived once per PartAmount from its Orientation, so every Part
				// under that PartAmount shares it.
				String edge = new VRefEdgeToOrientation()
						.getJTAPIValue(orientation);
				JtAttribute attr = new JtAttribute("folding-reference-edge",
						EReferenceEdge.fromString(edge));
				ListIterator<PElement> parts = partAmountElement
						.getElements("Part");
				while (parts.hasNext()) {
					PElement partElement = parts.next();
					// With both indices given, the Part's DocRunIndex must equal runIndex and its
					// DocIndex must equal docIndex.
					if (runIndex != null && docIndex != null) {
						String run = partElement.getAttr("DocRunIndex");
						String docIn = partElement.getAttr("DocIndex");
						if (runIndex.equals(run) && docIndex.equals(docIn)) {
							_folding.set(attr);
							return;
						}
					} else if (runIndex != null && docIndex == null) {
						String docIn = partElement.getAttr("DocIndex");
						String run = partElement.getAttr("RunIndex");
						if (runIndex.equals(run)
								&& (docIn == null || docIn.length() == 0)) {
							_folding.set(attr);
							return;
						}
					} else if (runIndex == null && docIndex != null) {
						String docIn = partElement.getAttr("DocIndex");
						String docRunIndex = partElement
								.getAttr("DocRunIndex");
						if (docIndex.equals(docIn)
								&& (docRunIndex == null || docRunIndex
										.length() == 0)) {
							_folding.set(attr);
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Sets folding-component-type only for the whole job or for a document alone; when a runIndex
	 * is given nothing is set. It also returns early when there is no Folding component, or when
	 * NoOp for the indices is "true".
	 */
	private void readFoldingComponentType(RJDFDocument doc, String docIndex, String runIndex) {
		PResource element = doc.getPartialComponent("Folding");
		if (element == null) {
			return;
		}
		String rootNoOpValue = element.getAttr("NoOp", docIndex, runIndex);

		if (rootNoOpValue != null && rootNoOpValue.equals("true")) {
			return;
		}
		// For the whole job, a ComponentType containing "Sheet" gives SHEET, and exactly
		// "PartialProduct" gives PRODUCT. Both tests run, so "Sheet PartialProduct" gives SHEET,
		// because the second test needs an exact match.
		if (docIndex == null && runIndex == null){
			String foldingComponentType = element.getAttr("ComponentType");
			if (foldingComponentType != null && foldingComponentType.indexOf("Sheet") != -1){
				JtAttribute foldingComponentTypeAttr = new JtAttribute("folding-component-type", EFoldingComponentType.SHEET);
				_folding.set(foldingComponentTypeAttr);
			}
			if (foldingComponentType != null && foldingComponentType.equals("PartialProduct")){
				JtAttribute foldingComponentTypeAttr = new JtAttribute("folding-component-type", EFoldingComponentType.PRODUCT);
				_folding.set(foldingComponentTypeAttr);
			}
		}
		else if (docIndex != null && runIndex == null){
			// For a document alone, the value is looked up for the index and both tests are
			// substring tests. SHEET wins when both words appear.
			String foldingComponentType = element.getAttr("ComponentType", docIndex, runIndex);
			if (foldingComponentType != null && foldingComponentType.indexOf("Sheet") != -1){
				JtAttribute foldingComponentTypeAttr = new JtAttribute("folding-component-type", EFoldingComponentType.SHEET);
				_folding.set(foldingComponentTypeAttr);
			}
			else if (foldingComponentType != null && foldingComponentType.indexOf("PartialProduct") != -1){
				JtAttribute foldingComponentTypeAttr = new JtAttribute("folding-component-type", EFoldingComponentType.PRODUCT);
				_folding.set(foldingComponentTypeAttr);
			}
		}
	}
}
