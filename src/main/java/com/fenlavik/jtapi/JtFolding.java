package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for folding. The reference edge takes exactly one value.
 */
public interface JtFolding extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> EFolding </code>  <br>
  */
public final static String               FOLDING_TYPE = "folding-type";

/** attribute {@value} <br>
  * kind <code> EReferenceEdge </code>  <br>
  * one-of.
  */
public final static String       FOLDING_REFERENCE_EDGE = "folding-reference-edge";

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String       FOLDING_COMPONENT_TYPE = "folding-component-type";

}
