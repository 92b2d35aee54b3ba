/*
 * Reads insert sheet text from the MarkObject children of a layout element into a
 * JtInsertSheetText. For each MarkObject with a non-empty CTM and a JobField, the CTM's leading
 * four numbers select a quarter-turn rotation and its last two give the placement. The first
 * JobField's UserText gives the text, and the first DeviceMark, if any, adds font, font size and
 * character orientation. Malformed values raise JtRuntimeException with JDF_SYNTAX_ERROR.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtInsertSheetText;
import com.fenlavik.jtapi.enums.EFont;
import com.fenlavik.jtapi.enums.EOrientation;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;

public class RInsertSheetText implements RReader {

	static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";
	
	private JtInsertSheetText _insertSheetText;
	
	public RInsertSheetText(JtInsertSheetText insertSheetText){
		_insertSheetText = insertSheetText;
	}
	
	/**
	 * A MarkObject with no CTM, an empty CTM or no JobField is skipped without error. Each
	 * qualifying MarkObject sets the attributes again.
	 */
	public void read(RJDFDocument doc, PElement element) {
		Iterator<PElement> markObjects = element.getElements("MarkObject");
		while (markObjects.hasNext()) {
			PElement pMarkObjects = markObjects.next();
			String ctm = pMarkObjects.getAttr("CTM");
			
			Iterator<PElement> jobFields = pMarkObjects.getElements("JobField");
			
			if (ctm != null && ctm.length() != 0 && jobFields.hasNext()){
				String userText = "";
				ERotation rotation = null;
				Double placementX = null;
				Double placementY = null;

				// The four recognised matrix prefixes map to 0, 90, 180 and 270 degrees; any other
				// CTM is a syntax error. For example, "0 1 -1 0 72 144" gives 90 degrees, x 72 and
				// y 144.
				if (ctm.startsWith("1 0 0 1")){
					String placementXY = ctm.replace("1 0 0 1 ", "");
					// Splitting on single spaces must leave exactly two parts. "1 0 0 1 10 20"
					// works, but a double space as in "10  20" yields three parts and a CTM error.
					// A bare "1 0 0 1" keeps its prefix, since there is no trailing space to
					// remove, and fails too.
					String[] xy = placementXY.split(" ");
					if (xy.length == 2){
						rotation = ERotation._0_DEGREES;
						try {
							placementX = Double.parseDouble(xy[0]);
							placementY = Double.parseDouble(xy[1]);
						}
						catch (NumberFormatException nfe) {
							throw new JtRuntimeException(
									JtRuntimeException.JDF_SYNTAX_ERROR,
							"The format of placementX or placementY is not correct.");
						}
					}
					else{
						throw new JtRuntimeException(
							JtRuntimeException.JDF_SYNTAX_ERROR,
						"The format of CTM is not correct.");
					}
				}
				else if (ctm.startsWith("0 1 -1 0")){
					String placementXY = ctm.replace("0 1 -1 0 ", "");
					String[] xy = placementXY.split(" ");
					if (xy.length == 2){
						rotation = ERotation._90_DEGREES;
						try {
							placementX = Double.parseDouble(xy[0]);
							placementY = Double.parseDouble(xy[1]);
						}
						catch (NumberFormatException nfe) {
							throw new JtRuntimeException(
									JtRuntimeException.JDF_SYNTAX_ERROR,
							"The format of placementX or placementY is not correct.");
						}
					}
					else{
						throw new JtRuntimeException(
							JtRuntimeException.JDF_SYNTAX_ERROR,
						"The format of CTM is not correct.");
					}
				}
				else if (ctm.startsWith("-1 0 0 -1")){
					String placementXY = ctm.replace("-1 0 0 -1 ", "");
					String[] xy = placementXY.split(" ");
					if (xy.length == 2){
						rotation = ERotation._180_DEGREES;
						try {
							placementX = Double.parseDouble(xy[0]);
							placementY = Double.parseDouble(xy[1]);
						}
						catch (NumberFormatException nfe) {
							throw new JtRuntimeException(
									JtRuntimeException.JDF_SYNTAX_ERROR,
							"The format of placementX or placementY is not correct.");
						}
					}
					else{
						throw new JtRuntimeException(
							JtRuntimeException.JDF_SYNTAX_ERROR,
						"The format of CTM is not correct.");
					}
				}
				else if (ctm.startsWith("0 -1 1 0")){
					String placementXY = ctm.replace("0 -1 1 0 ", "");
					String[] xy = placementXY.split(" ");
					if (xy.length == 2){
						rotation = ERotation._270_DEGREES;
						try {
							placementX = Double.parseDouble(xy[0]);
							placementY = Double.parseDouble(xy[1]);
						}
						catch (NumberFormatException nfe) {
							throw new JtRuntimeException(
									JtRuntimeException.JDF_SYNTAX_ERROR,
							"The format of placementX or placementY is not correct.");
						}
					}
					else{
						throw new JtRuntimeException(
							JtRuntimeException.JDF_SYNTAX_ERROR,
						"The format of CTM is not correct.");
					}
				}
				else{
					throw new JtRuntimeException(
						JtRuntimeException.JDF_SYNTAX_ERROR,
					"The format of CTM is not correct.");
				}

				// Only the first JobField supplies the text.
				PElement pJobFields = jobFields.next();
				userText = pJobFields.getAttr("UserText");
				
				JtAttribute userTextAttr = new JtAttribute("insert-sheet-text-text", userText); 
				_insertSheetText.set(userTextAttr);
				
				JtAttribute placementXAttr = new JtAttribute("insert-sheet-text-placement-x", placementX); 
				_insertSheetText.set(placementXAttr);

				JtAttribute placementYAttr = new JtAttribute("insert-sheet-text-placement-y", placementY); 
				_insertSheetText.set(placementYAttr);
				
				JtAttribute rotationAttr = new JtAttribute("insert-sheet-text-rotation", rotation); 
				_insertSheetText.set(rotationAttr);

				Iterator<PElement> deviceMarks = pMarkObjects.getElements("DeviceMark");
				// Only the first DeviceMark is read; without one, font, size and orientation stay
				// unset.
				if (deviceMarks.hasNext()){
					PElement pDeviceMark = deviceMarks.next();
					String font = pDeviceMark.getAttr("Font");

					JtAttribute attr = new JtAttribute(
							"insert-sheet-text-font", EFont
							.fromString(font));
					_insertSheetText.set(attr);
					
					String fontSizeStr = pDeviceMark.getAttr("FontSize");
					Integer fontSize;
					// An absent or empty FontSize is skipped; a non-integer value such as "10.5"
					// is a syntax error.
					if (fontSizeStr != null && fontSizeStr.length() > 0) {
						try {
							fontSize = Integer.valueOf(fontSizeStr);

							attr = new JtAttribute(
									"insert-sheet-text-font-size", fontSize);
							_insertSheetText.set(attr);
						} catch (NumberFormatException nfe) {
							throw new JtRuntimeException(
									JtRuntimeException.JDF_SYNTAX_ERROR,
									"The value \"" + fontSizeStr
											+ "\" FontSize is not correct");
						}
					}

					// The orientation value is trimmed before conversion, and blank values are
					// ignored.
					String orientationStr = pDeviceMark.getAttr("infoprint:CharOrientation");
					if (orientationStr != null && orientationStr.trim().length() > 0) {
							attr = new JtAttribute(
									"insert-sheet-text-orientation", EOrientation.fromString(orientationStr.trim()));
							_insertSheetText.set(attr);
						}
				}
			}

		}	
		
	}
}
