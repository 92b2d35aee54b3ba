package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for one insert sheet. It carries its position, the pages it goes with, and
 * optionally its own media, text and folding. The pages key takes a list of ranges.
 */
public interface JtInsertSheet extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> EContent </code>  <br>
  */
public final static String               INSERT_SHEET_CONTENT = "insert-sheet-content";

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String               INSERT_SHEET_COPIES = "insert-sheet-copies";

/** attribute {@value} <br>
  * kind <code> String </code>  <br>
  */
public final static String               INSERT_SHEET_FILENAME = "insert-sheet-filename";

/** attribute {@value} <br>
  * kind <code> EFolding </code>  <br>
  */
public final static String               INSERT_SHEET_FOLDING = "insert-sheet-folding";

/** attribute {@value} <br>
  * kind <code> JtInsertSheetText </code>  <br>
  */
public final static String       INSERT_SHEET_INSERT_SHEET_TEXT = "insert-sheet-insert-sheet-text";

/** attribute {@value} <br>
  * kind <code> JtMedia </code>  <br>
  */
public final static String       INSERT_SHEET_MEDIA = "insert-sheet-media";

/** attribute {@value} <br>
  * kind <code> List JtRange </code>  <br>
  * List syntax
  */
public final static String       INSERT_SHEET_PAGES = "insert-sheet-pages";

/** attribute {@value} <br>
  * kind <code> EPosition </code>  <br>
  */
public final static String       INSERT_SHEET_POSITION = "insert-sheet-position";

}
