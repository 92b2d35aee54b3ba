package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for a container. The keys take a file name string and a container format.
 */
public interface JtContainer extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> String </code>  <br>
  */
public final static String               CONTAINER_FILENAME = "container-filename";

/** attribute {@value} <br>
  * kind <code> EContainerFormat </code>  <br>
  */
public final static String               CONTAINER_FORMAT = "container-format";

}
