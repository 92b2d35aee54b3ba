package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for a binding. Each constant is the key string, and its doc tag names the value
 * type that key expects.
 */
public interface JtBinding extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> EBinding </code>  <br>
  */
public final static String               BINDING_TYPE = "binding-type";

/** attribute {@value} <br>
  * kind <code> EReferenceEdge </code>  <br>
  * one-of.
  */
public final static String               BINDING_REFERENCE_EDGE = "binding-reference-edge";

/** attribute {@value} <br>
  * kind <code> EMediaName </code>  <br>
  */
public final static String               BINDING_MEDIA = "binding-media";

}
