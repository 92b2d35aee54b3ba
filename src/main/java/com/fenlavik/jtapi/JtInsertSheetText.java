package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for text printed on an insert sheet. The placement and rotation keys expect
 * Integer values, while font, orientation and text are strings. JtFactory.newInsertSheetText takes
 * its placement values as Doubles.
 */
public interface JtInsertSheetText extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> String </code>  <br>
  */
public final static String               INSERT_SHEET_TEXT_FONT = "insert-sheet-text-font";

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String       INSERT_SHEET_TEXT_FONT_SIZE = "insert-sheet-text-font-size";

/** attribute {@value} <br>
  * kind <code> String </code> <br>
  * Orientation Attribute.
  */
public final static String       INSERT_SHEET_TEXT_ORIENTATION = "insert-sheet-text-orientation";

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String       INSERT_SHEET_TEXT_PLACEMENT_X = "insert-sheet-text-placement-x";

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String       INSERT_SHEET_TEXT_PLACEMENT_Y = "insert-sheet-text-placement-y";

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String       INSERT_SHEET_TEXT_ROTATION = "insert-sheet-text-rotation";

/** attribute {@value} <br>
  * kind <code> String </code>  <br>
  */
public final static String       INSERT_SHEET_TEXT_TEXT = "insert-sheet-text-text";

}
