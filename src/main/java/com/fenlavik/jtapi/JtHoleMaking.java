package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for hole making. The count is an Integer and the reference edge takes exactly
 * one value.
 */
public interface JtHoleMaking extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> Integer </code>  <br>
  */
public final static String               HOLE_MAKING_COUNT = "hole-making-count";

/** attribute {@value} <br>
  * kind <code> EReferenceEdge </code>  <br>
  * one-of.
  */
public final static String               HOLE_MAKING_REFERENCE_EDGE = "hole-making-reference-edge";

/** attribute {@value} <br>
  * kind <code> String </code> <br>
  */
public final static String               HOLE_MAKING_SPACING = "hole-making-spacing";

}
