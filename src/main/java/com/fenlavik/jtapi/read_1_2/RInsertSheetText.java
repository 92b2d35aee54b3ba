/*
 * Reads the text placed on an insert sheet from the MarkObject children of a JDF element into a
 * JtInsertSheetText. Each MarkObject with a non-empty CTM and at least one JobField yields the
 * text, the x and y placement, and a rotation taken from the CTM. Optional font, font size and
 * orientation then come from the first DeviceMark of that JobField. A malformed CTM or font size
 * raises JtRuntimeException with the JDF syntax error code, and each later accepted MarkObject
 * sets the same attributes again.
 */
package com.fenlavik.jtapi.read_1_2;

import com.fenlavik.jtapi.JtInsertSheetText;
import com.fenlavik.jtapi.enums.EFont;
import com.fenlavik.jtapi.enums.EOrientation;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;

public class RInsertSheetText implements RReader {

    static final String cr = "Licensed Materials -- Property of Sample Press Group\n" + 
        " (c) Copyright Sample Press Group 2010. All rights reserved.";

    private JtInsertSheetText _insertSheetText;

    public RInsertSheetText(JtInsertSheetText insertSheetText) {
        _insertSheetText = insertSheetText;
    }

    public void read(RJDFDocument doc, PElement element) {

        // MarkObjects lacking a CTM or a JobField are skipped without error.
        Iterator<PElement> markObjects = element.getElements("MarkObject");
        while (markObjects.hasNext()) {
            PElement pMarkObjects = markObjects.next();
            String ctm = pMarkObjects.getAttr("CTM");
            Iterator<PElement> jobFields = pMarkObjects.getElements("JobField");

            if ((ctm != null && ctm.length() != 0) && jobFields.hasNext()) {
                String userText = "";
                ERotation rotation = null;
                Double placementX = null;
                Double placementY = null;
                // The CTM is six numbers: the first four must spell one of four exact rotation
                // matrices, compared as text, and the last two are the translation. For example "1
                // 0 0 1 72 144" gives 0 degrees, x 72.0 and y 144.0.
                if (ctm.startsWith("1 0 0 1")) {
                    // Removing the prefix with its trailing space leaves just the translation. A
                    // CTM of only "1 0 0 1" has no such space, keeps all four numbers, splits into
                    // four parts and is rejected below.
                    String placementXY = ctm.replace("1 0 0 1 ", "");
                    String[] xy = placementXY.split(" ");
                    // Splitting on single spaces means doubled spaces create empty parts: "1 0 0 1
                    // 72  144" yields three parts and fails this check.
                    if(xy.length != 2){
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of CTM is not correct.");
                    }
                    rotation = ERotation._0_DEGREES;
                    try {
                        placementX = Double.parseDouble(xy[0]);
                        placementY = Double.parseDouble(xy[1]);
                    }catch (NumberFormatException nfe) {
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of placementX or placementY is not correct.");
                    }
                } else if (ctm.startsWith("0 1 -1 0")) {
                    String placementXY = ctm.replace("0 1 -1 0 ", "");
                    String[] xy = placementXY.split(" ");
                    if(xy.length != 2){
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of CTM is not correct.");
                    }
                    rotation = ERotation._90_DEGREES;
                    try {
                        placementX = Double.parseDouble(xy[0]);
                        placementY = Double.parseDouble(xy[1]);
                    }catch (NumberFormatException nfe) {
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of placementX or placementY is not correct.");
                    }
                } else if (ctm.startsWith("-1 0 0 -1")) {
                    String placementXY = ctm.replace("-1 0 0 -1 ", "");
                    String[] xy = placementXY.split(" ");
                    if(xy.length != 2){
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of CTM is not correct.");
                    }
                    rotation = ERotation._180_DEGREES;
                    try {
                        placementX = Double.parseDouble(xy[0]);
                        placementY = Double.parseDouble(xy[1]);
                    }catch (NumberFormatException nfe) {
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of placementX or placementY is not correct.");
                    }
                } else if (ctm.startsWith("0 -1 1 0")) {
                    String placementXY = ctm.replace("0 -1 1 0 ", "");
                    String[] xy = placementXY.split(" ");
                    if (xy.length != 2) {
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of CTM is not correct.");
                    }
                    rotation = ERotation._270_DEGREES;
                    try {
                        placementX = Double.parseDouble(xy[0]);
                        placementY = Double.parseDouble(xy[1]);
                    }catch (NumberFormatException nfe) {
                        throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of placementX or placementY is not correct.");
                    }
                } else {
                    // Any other matrix, such as a scaled one beginning "2 0 0 2", is rejected, so
                    // only unscaled quarter-turn matrices are accepted.
                    throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The format of CTM is not correct.");
                }

                // Only the first JobField of the MarkObject is read; any further ones are ignored.
                PElement pJobFields = jobFields.next();
                userText = pJobFields.getAttr("UserText");
                JtAttribute userTextAttr = new JtAttribute("insert-sheet-text-text", userText);
                // Text, both placements and rotation are set together for every accepted
                // MarkObject, so each one sets all four again.
                _insertSheetText.set(userTextAttr);

                JtAttribute placementXAttr = new JtAttribute("insert-sheet-text-placement-x", placementX);
                _insertSheetText.set(placementXAttr);

                JtAttribute placementYAttr = new JtAttribute("insert-sheet-text-placement-y", placementY);
                _insertSheetText.set(placementYAttr);

                JtAttribute rotationAttr = new JtAttribute("insert-sheet-text-rotation", rotation);
                _insertSheetText.set(rotationAttr);
                
                if(pJobFields == null)
                    return;

                // Font settings come only from the first DeviceMark; without one, this MarkObject
                // adds no font, size or orientation.
                Iterator<PElement> deviceMarks = pJobFields.getElements("DeviceMark");
                if(deviceMarks.hasNext()){
                    PElement pDeviceMark = deviceMarks.next();
                    String font = pDeviceMark.getAttr("Font");
                    JtAttribute attr = new JtAttribute("insert-sheet-text-font", EFont.fromString(font));
                    _insertSheetText.set(attr);

                    String fontSizeStr = pDeviceMark.getAttr("FontSize");
                    // FontSize must be a whole number: "12" is accepted, while "12.5" fails
                    // Integer.valueOf and is reported as a syntax error. An absent or empty value
                    // is skipped.
                    if(fontSizeStr!= null && fontSizeStr.length() > 0){
                        try{
                            Integer fontSize = Integer.valueOf(fontSizeStr);
                            attr = new JtAttribute("insert-sheet-text-font-size", fontSize);
                            _insertSheetText.set(attr);
                        }catch(NumberFormatException nfe){
                            throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "The value \"" + fontSizeStr + "\" FontSize is not correct");
                        }
                    }

                    // read the text's orientation from the infoprint extension, if present
                    String orientationStr = pDeviceMark.getAttr("infoprint:CharOrientation");
                    // Surrounding spaces are trimmed before EOrientation.fromString, and a blank
                    // value leaves orientation unset.
                    if (orientationStr != null && orientationStr.trim().length() > 0){
                        attr = new JtAttribute("insert-sheet-text-orientation", EOrientation.fromString(orientationStr.trim()));
                        _insertSheetText.set(attr);                       
                    }
                }
            }
        }
    }
}
