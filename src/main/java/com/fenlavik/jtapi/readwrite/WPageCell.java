/*
 * Writes the layout settings of one JtPageCell into PageCell elements under the template's layout
 * preparation parameters. write chooses the cell indexing and asks the layout preparation element
 * to add PageCell elements for it. It then fills each returned element with fit policy, image
 * shift, rotation and trim size. Each helper reads its attributes from _pageCell again for every
 * element and writes nothing when the attribute has no value.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class WPageCell implements WWriter {

static final String cr = "Licensed Materials -- Property of Northwind Imaging Corp\n (c) Copyright Northwind Imaging Corp 2010. All rights reserved.";

	private JtPageCell _pageCell;

	public WPageCell(JtPageCell pageCell) {
		_pageCell = pageCell;
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex,
			String runIndex) {
		//if docIndex and runIndex passed in are null, indexing is taken from
		//page-cell-cells: a valid range or a blank indexing list
		List<String> cellIndexList = jdfTemplate.getCellIndexList();
		PElement layoutPrep = jdfTemplate.getLayoutPreparationParams();
		//if range from page-cell-cells is 0, -1 don't set pages attr
		JtRange cells = (JtRange) _pageCell.get("page-cell-cells").next();
		// With no document or run index, the template's cell index list is replaced by one built
		// from page-cell-cells: either one entry holding the range's string form, or an empty list
		// when the range equals 0 to -1. page-cell-cells is read with next() and no hasNext()
		// check, so it must hold a value.
		if (docIndex == null && runIndex == null) {
			cellIndexList = new Vector<String>();
			if (!cells.equals(new JtRange(0l, -1l))) {
			cellIndexList.add(cells.toString());
			}
		}
		// One PageCell element may come back for each index combination, and every one gets the
		// same attributes below.
		List<PElement> pageCells = layoutPrep.addElements("PageCell", docIndex, runIndex, cellIndexList);
		for (int i = 0; i < pageCells.size(); i++) {
			PElement pageCell = pageCells.get(i);
			//write attributes
			writeFitPolicy(pageCell);
			writeImageShift(pageCell);
			writeRotation(pageCell);
			writeTrimSize(pageCell);
			}//for
	}
	
	private void writeFitPolicy(PElement pageCell) {
		JtAttribute fitAttr = _pageCell.get("page-cell-fit-policy");
		// Only the first fit policy value is used, and its string form becomes SizePolicy.
		if (fitAttr.hasNext()) {
			PElement fitPolicy = null;
			Iterator<PElement> fitPolicyElements = pageCell.getElements("FitPolicy");
			// The first existing FitPolicy child is reused, so a PageCell that already has one
			// does not get a second.
			if (!fitPolicyElements.hasNext()) {
				fitPolicy = pageCell.addElement("FitPolicy");
			} else {
				fitPolicy = fitPolicyElements.next();
			}
			fitPolicy.addAttr("SizePolicy", fitAttr.next().toString());
		}
	}
	
	private void writeImageShift(PElement pageCell) {
		PElement imageShift;
		String positionXStr = "";
		String positionYStr = "";
		JtAttribute positionXAttr = _pageCell.get("page-cell-fit-policy-position-x");
		JtAttribute positionYAttr = _pageCell.get("page-cell-fit-policy-position-y");
		JtAttribute backXAttr = _pageCell.get("page-cell-image-shift-back-x");
		JtAttribute backYAttr = _pageCell.get("page-cell-image-shift-back-y");
		JtAttribute frontXAttr = _pageCell.get("page-cell-image-shift-front-x");
		JtAttribute frontYAttr = _pageCell.get("page-cell-image-shift-front-y");
		// A position of "None" is treated like an absent one: it is blanked, so no PositionX or
		// PositionY attribute is written for it.
		if (positionXAttr.hasNext()) {
			positionXStr = positionXAttr.next().toString();
			if ("None".equals(positionXStr)) {
				positionXStr = "";
			}
		}
		if (positionYAttr.hasNext()) {
			positionYStr = positionYAttr.next().toString();
			if ("None".equals(positionYStr)) {
				positionYStr = "";
			}
		}
		//build or retrieve existing (immediate child of PageCell)
		if (positionXStr.length() > 0 || positionYStr.length() > 0
				|| backXAttr.hasNext() || backYAttr.hasNext()
				|| frontXAttr.hasNext() || frontYAttr.hasNext()) {
			Iterator<PElement> imageShiftElements = pageCell.getElements("ImageShift");
			if (!imageShiftElements.hasNext()) {
				imageShift = pageCell.addElement("ImageShift");
			} else {
				imageShift = imageShiftElements.next();
			}
			if (positionXStr.length() > 0) {
				imageShift.addAttr("PositionX", positionXStr);
			}
			if (positionYStr.length() > 0) {
				imageShift.addAttr("PositionY", positionYStr);
			}
			// Shifts are written as coordinate pairs, and a missing coordinate defaults to 0, so
			// back-x 5.0 with no back-y gives ShiftBack "5.0 0.0". The casts require the shift
			// attributes to hold Double values.
			DoublesToString converter = null;
			if (backXAttr.hasNext() || backYAttr.hasNext()) {
				Double backX = backXAttr.hasNext() ? (Double) backXAttr.next() : new Double(0d);
				Double backY = backYAttr.hasNext() ? (Double) backYAttr.next() : new Double(0d);
				converter = new DoublesToString(backX, backY);
				imageShift.addAttr("ShiftBack", converter.toString());
			}
			if (frontXAttr.hasNext() || frontYAttr.hasNext()) {
				Double frontX = frontXAttr.hasNext() ? (Double) frontXAttr.next() : new Double(0d);
				Double frontY = frontYAttr.hasNext() ? (Double) frontYAttr.next() : new Double(0d);
				converter = new DoublesToString(frontX, frontY);
				imageShift.addAttr("ShiftFront", converter.toString());
			}
		}
	}
	
	private void writeRotation(PElement pageCell) {
		JtAttribute rotateAttr = _pageCell.get("page-cell-rotation");
		if (rotateAttr.hasNext()) {
			pageCell.addAttr("Rotate", rotateAttr.next().toString());
		}
	}
	
	private void writeTrimSize(PElement pageCell) {
		JtAttribute trimXAttr = _pageCell.get("page-cell-trim-size-x");
		JtAttribute trimYAttr = _pageCell.get("page-cell-trim-size-y");
		// Unlike the image shifts, TrimSize needs both coordinates, and nothing is written when
		// either one is missing.
		if (trimXAttr.hasNext() && trimYAttr.hasNext()) {
			Double trimX = (Double) trimXAttr.next();
			Double trimY = (Double) trimYAttr.next();
			DoublesToString converter = new DoublesToString(trimX, trimY);
			pageCell.addAttr("TrimSize", converter.toString());
		}
	}

	/**
	 * Joins two Doubles as "x y" using Double.toString, so 612.0 and 792.0 become "612.0 792.0".
	 */
	private class DoublesToString {
		
		private String doubleString;
		
		public DoublesToString(Double x, Double y) {
			doubleString = x.toString() + ' ' + y.toString();
		}
		
		public String toString() {
			return doubleString;
		}
	}
	
}//WPageCell
