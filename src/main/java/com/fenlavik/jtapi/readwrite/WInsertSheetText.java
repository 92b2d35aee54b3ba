/*
 * Turns an insert-sheet-text object into a MarkObject element inside a given element's Layout. The
 * 4-argument write first reads the text, font, font size, X and Y placement, rotation and
 * orientation. It stops unless the text and both placements are present. Otherwise it builds the
 * MarkObject with a CTM from the rotation and placement. It then hangs an optional DeviceMark and
 * a JobField carrying the text under that same MarkObject.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.EFont;
import com.fenlavik.jtapi.enums.EOrientation;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.impl.IInsertSheetText;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

/** 
  *  WInsertSheetText dumps a Jt InsertSheetText.
  *
  * Writes user text as a MarkObject placed by a CTM, with an optional
  * DeviceMark and a JobField holding the text.
  * 
  */
public class WInsertSheetText implements WWriter {
    static final String cr = 
        "Licensed Materials -- Property of Example Vendor Inc.\n" +
        " (c) Copyright Example Vendor Inc. 2010. All rights reserved.";
    
    /**
     * Source of every value written; only the first value of each attribute is read.
     */
    private IInsertSheetText _insertSheetText;

    public WInsertSheetText(IInsertSheetText insertSheetText) {
        _insertSheetText = insertSheetText;
    }

    /**
     * Calls through this overload write nothing; output happens only when the caller supplies the
     * target element through the 4-argument overload.
     */
    public void write(WJDFTemplate jdfTemplate, String run, String runIndex) {
        // this overload is needed to conform to the WWriter interface
    }

    /**
     * Needs isElement, the element that receives or already holds the Layout child. Text and both
     * placements are required; the font, font size, rotation and orientation may each be absent.
     */
    public void write(WJDFTemplate jdfTemplate, String run, String runIndex, 
        PElement isElement) {

        String userText      = null;
        EFont  font          = null;
        Integer fontSize     = null;
        Double placementX    = null;
        Double placementY    = null;
        ERotation rotation   = null;
        EOrientation orientation = null;

        // first get all values that we'll need
        JtAttribute insertSheetTextTextAttr = _insertSheetText.get("insert-sheet-text-text");
        // Each attribute contributes only its first value, and the cast assumes the stored type,
        // so a value of another type raises ClassCastException.
        if (insertSheetTextTextAttr.hasNext()) {
            userText = (String) insertSheetTextTextAttr.next();
        }

        JtAttribute insertSheetTextFontAttr = _insertSheetText.get("insert-sheet-text-font");
        if (insertSheetTextFontAttr.hasNext()) {
            font = (EFont) insertSheetTextFontAttr.next();
        }

        JtAttribute insertSheetTextFontSizeAttr = _insertSheetText.get("insert-sheet-text-font-size");
        if (insertSheetTextFontSizeAttr.hasNext()) {
            fontSize = (Integer) insertSheetTextFontSizeAttr.next();
        }

        JtAttribute insertSheetTextPlacementXAttr = _insertSheetText.get("insert-sheet-text-placement-x");
        if (insertSheetTextPlacementXAttr.hasNext()) {
            placementX = (Double) insertSheetTextPlacementXAttr.next();
        }

        JtAttribute insertSheetTextPlacementYAttr = _insertSheetText.get("insert-sheet-text-placement-y");
        if (insertSheetTextPlacementYAttr.hasNext()) {
            placementY = (Double) insertSheetTextPlacementYAttr.next();
        }

        JtAttribute insertSheetTextRotationAttr = _insertSheetText.get("insert-sheet-text-rotation");
        if (insertSheetTextRotationAttr.hasNext()) {
            rotation = (ERotation)insertSheetTextRotationAttr.next();
        }

        JtAttribute insertSheetTextOrientationAttr = _insertSheetText.get("insert-sheet-text-orientation");
        if (insertSheetTextOrientationAttr.hasNext()) {
            orientation = (EOrientation)insertSheetTextOrientationAttr.next();
        }

        //if any required attr is missing, then do not proceed
        if (userText == null || placementX == null || placementY == null) {
            // Returning here leaves isElement untouched, so no empty Layout or MarkObject is
            // created for incomplete input.
            return;
        }

        // The result is never null here, because both placements were checked above.
        PElement markObjectElement = writeCTMAttr (
            placementX, 
            placementY, 
            rotation, 
            isElement);

        // DeviceMark and JobField are both added as children of the new MarkObject, not of
        // isElement.
        writeDeviceMark(font, fontSize, orientation, markObjectElement);

        writeUserText(userText, markObjectElement);
    }

    /** 
      * writeCTMAttr 
      *
      * adds a MarkObject under the Layout element and writes only its CTM
      * transform attr, does not set other required attrs for the mark object element.
      *
      */
    private PElement writeCTMAttr (
            Double insertSheetTextPlacementX, 
            Double insertSheetTextPlacementY, 
            ERotation insertSheetTextRotation, 
            PElement isElement)
    {
        // Also guards direct callers that pass no placement.
        if (insertSheetTextPlacementX == null || insertSheetTextPlacementY == null) {
            return null;
        }

        // The first existing Layout child is reused, and one is created only when none exists.
        // Repeated calls therefore share one Layout and add one MarkObject each.
        ListIterator<PElement> layoutElement = isElement.getElements("Layout");
        PElement pLayout = null;
        if (layoutElement != null && layoutElement.hasNext()) {
            pLayout = layoutElement.next();
        }
        else {
            pLayout = isElement.addElement("Layout");
        }
        PElement pMarkObject = pLayout.addElement("MarkObject");

        // The identity matrix is the default for a null rotation and for any rotation value not
        // matched below.
        String ctm = "1 0 0 1";

        if (insertSheetTextRotation != null && insertSheetTextRotation.equals(ERotation._0_DEGREES)) {
            ctm = "1 0 0 1"; 
        }
        else if (insertSheetTextRotation != null && insertSheetTextRotation.equals(ERotation._90_DEGREES)) {
            // The four numbers are the rotation part of a 2D transform; the matching pairs for 180
            // and 270 degrees follow the same pattern.
            ctm = "0 1 -1 0"; 
        }
        else if (insertSheetTextRotation != null && insertSheetTextRotation.equals(ERotation._180_DEGREES)) {
            ctm = "-1 0 0 -1"; 
        }
        else if (insertSheetTextRotation != null && insertSheetTextRotation.equals(ERotation._270_DEGREES)) {
            ctm = "0 -1 1 0"; 
        }

        // The translation is appended via Double.toString. For example, 90 degrees with X 72.0 and
        // Y 144.5 gives "0 1 -1 0 72.0 144.5".
        ctm += " " + insertSheetTextPlacementX.toString() +" " + insertSheetTextPlacementY.toString();         
        pMarkObject.addAttr( "CTM", ctm);

        return pMarkObject;
    }

    /** 
      * writeDeviceMark 
      *
      * writes the DeviceMark element with font, font size and orientation;
      * nothing is written when no font is given
      *
      */
    private void writeDeviceMark(EFont font, Integer fontSize, 
        EOrientation orientation, PElement isElement) { 
        
        // A missing font suppresses the whole DeviceMark, even when a font size or orientation was
        // supplied.
        if (font == null) {
            return;
        }

        PElement deviceMarkElement = isElement.addElement("DeviceMark");

        deviceMarkElement.addAttr("Font", font.toString());
        
        if ( fontSize != null ) {
            deviceMarkElement.addAttr("FontSize", fontSize.toString());
        }

        if ( orientation != null) {
            // The orientation is written under the infoprint prefix rather than as a plain JDF
            // attribute.
            deviceMarkElement.addAttr("infoprint:CharOrientation", orientation.toString());
        }

    }

    /** 
      * writeUserText
      *
      * write the actual JobField ShowList UserText element 
      *
      */
    private void writeUserText(String userText, PElement isElement) {
        // Redundant when called from write, which already requires text, but it keeps direct
        // callers from adding an empty JobField.
        if (userText == null) {
            return;
        }

        // Despite the variable name, this is the JobField element; ShowList names the UserText
        // attribute that holds the string.
        PElement deviceMarkElement = isElement.addElement("JobField");
        deviceMarkElement.addAttr("ShowList", "UserText");
            
        deviceMarkElement.addAttr("UserText", userText);
    }

}
