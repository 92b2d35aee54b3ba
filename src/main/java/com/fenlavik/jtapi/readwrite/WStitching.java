/*
 * Writes a stitching object into the template's stitching parameters, optionally scoped to a
 * document index, a run index or both. write applies the generic attribute mappings, makes sure a
 * partition exists for the given indexes, rewrites a StitchType of None as NoOp, and then records
 * the reference edge as a component Orientation. With no indexes the orientation goes straight
 * onto a new component link. With indexes it is recorded as a PartAmount in that link's
 * AmountPool, so each partition can carry its own orientation.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

public class WStitching implements WWriter {

	
	static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	/**
	 * Generic attribute mappings, applied before the stitching-specific rewrites in this class.
	 */
	private MStitching			_attributeMappings;
	private JtStitching			_stitching;
	
	public WStitching(JtStitching stitching) {
		_stitching = stitching;
		_attributeMappings = new MStitching();
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		
		_attributeMappings.write(jdfTemplate, docIndex, runIndex, _stitching);
		
		PElement stitchingParams = jdfTemplate.getStitchingParams();
		// When no partition matches, adding its key attribute through the index-aware addAttr
		// creates it. With both indexes the key is DocRunIndex set to runIndex, with only docIndex
		// it is DocIndex, and otherwise it is RunIndex.
		if (docIndex != null || runIndex != null) {
			PElement stitchingPartition = stitchingParams.getPartition(docIndex,runIndex);
			if (stitchingPartition == null) {
				// no partition yet for these indexes, so create one
				
				if (docIndex != null && runIndex != null)
					stitchingParams.addAttr("DocRunIndex",runIndex,docIndex,runIndex);	
				else if (docIndex != null && runIndex == null)
					stitchingParams.addAttr("DocIndex",docIndex,docIndex,null);	
				else 
					stitchingParams.addAttr("RunIndex",runIndex,null,runIndex);	
				
			}
			
		}
		
		// writeNoOp inspects the StitchType already present for these indexes, so it runs after
		// the mappings and the partition setup.
		writeNoOp(jdfTemplate, docIndex, runIndex);
		writeOrientation(jdfTemplate, docIndex, runIndex);
	}

	private void writeNoOp(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		
		PElement stitchingParams = jdfTemplate.getStitchingParams();
		String stitchingTypeValue = stitchingParams.getAttr("StitchType",docIndex,runIndex);
		// An empty value means no StitchType is set and nothing changes; None is replaced by
		// NoOp="true", and any other type is left in place.
		if (stitchingTypeValue.length() == 0) {
			return;
		}
		else if (stitchingTypeValue.equals("None")) {
			stitchingParams.removeAttr("StitchType",docIndex,runIndex);
			stitchingParams.addAttr("NoOp","true",docIndex,runIndex);
		}
		
	}

	private void writeOrientation(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		
		String parserJDFType = "Stitching";
		
		JtAttribute orientationAttr = _stitching.get("stitching-reference-edge");
		if (!orientationAttr.hasNext()) {
			return;
		}

		EReferenceEdge refEdge = (EReferenceEdge)orientationAttr.next();
		// The edge's text form is converted to the orientation value written on the component.
		VJTAPIToJDFValues converter = new VRefEdgeToOrientation();
		String orientation = converter.getJDFValue(refEdge.toString());
		
		if (docIndex == null && runIndex == null)
			addComponentForRefEdge(jdfTemplate, parserJDFType,orientation);	
		else {
			PElement componentLink = jdfTemplate.getComponentInputLink(parserJDFType);
			// One component link is shared by all partitions: the first indexed call creates it
			// with Rotate0, and later calls reuse it and put their own orientation in its
			// AmountPool.
			if (componentLink == null) {
				addComponentForRefEdge(jdfTemplate, parserJDFType,"Rotate0");
				componentLink = jdfTemplate.getComponentInputLink(parserJDFType);
			}
			addAmountPool(componentLink, orientation, docIndex, runIndex);
		}
	}

	private PResource addComponentForRefEdge(WJDFTemplate jdfTemplate,  String parserJDFTypeStitching, String orientation) {
		PResource component = jdfTemplate.addComponent(parserJDFTypeStitching);
		// Only a non-empty orientation is written onto the input link.
		if (orientation != null && orientation.length() > 0)
			component.addAttrToLink("Orientation",orientation,"Input");
		return component;
		
	}

	/**
	 * Reuses the first AmountPool and the PartAmount whose Orientation matches, creating either
	 * when absent, then appends a Part holding the indexes. For example, two calls with the same
	 * orientation for documents 1 and 2 give one PartAmount with two Part children.
	 */
	private void addAmountPool(PElement componentLink, String orientation, String docIndex, String runIndex) {
		
		PElement amountPoolElement = null;
		ListIterator<PElement> amountPools = componentLink.getElements("AmountPool");
		if (amountPools.hasNext())
			amountPoolElement = amountPools.next();

		if (amountPoolElement == null)
			amountPoolElement = componentLink.addElement("AmountPool");
		
		ListIterator<PElement> partAmounts = amountPoolElement.getElements("PartAmount");
		PElement partAmountElement = null;
		while(partAmounts.hasNext()) {
			PElement tmpelement = partAmounts.next();
			String orientationAttr = tmpelement.getAttr("Orientation");
			if (orientationAttr != null && orientationAttr.equals(orientation)) {
				partAmountElement = tmpelement;
				break;
			}
		}
		if (partAmountElement == null) {
			partAmountElement = amountPoolElement.addElement("PartAmount");
			partAmountElement.addAttr("Orientation",orientation);
		}
		
		// With both indexes the Part uses DocIndex plus DocRunIndex, the same key write uses for
		// such partitions.
		PElement partElement = partAmountElement.addElement("Part");
		if (docIndex != null && runIndex != null) {
			partElement.addAttr("DocIndex",docIndex);
			partElement.addAttr("DocRunIndex",runIndex);
		}
		else if (docIndex != null && runIndex == null) {
			partElement.addAttr("DocIndex",docIndex);
		}
		else if (docIndex == null && runIndex != null) {
			partElement.addAttr("RunIndex",runIndex);
		}

	}
}
