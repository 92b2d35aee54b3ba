package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * identifies the point on an image that is used as a reference point when fitting the image.
 * 
 * 
 */
public class EFitPolicyReference extends EAttribute {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
      + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * Resolves the six reference strings, "None" through "Top", by exact match. There is no fallback
   * value, so an unknown or null string throws JtRuntimeException with code 1.
   */
  public static EFitPolicyReference fromString(String fitPolicyReference) {

    EFitPolicyReference enumValue = _stringObjectMap.get(fitPolicyReference);
    if (enumValue != null) {
      return (enumValue);
    }
    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, fitPolicyReference
        + " not found in lookup table");
  }

  private EFitPolicyReference(String fitPolicyReference) {
    super(fitPolicyReference);
  }

  /**
   * Each string yields one instance; calling this twice with the same string returns the first
   * object.
   */
  private static EFitPolicyReference newValue(String fitPolicyReference) {

    if (_stringObjectMap.containsKey(fitPolicyReference)) {
      return (_stringObjectMap.get(fitPolicyReference));
    } else {
      EFitPolicyReference newFitPolicyReference = new EFitPolicyReference(fitPolicyReference);
      _stringObjectMap.put(fitPolicyReference, newFitPolicyReference);
      return (newFitPolicyReference);
    }

  }

  /**
   * Order matters: this map is created before the constants that register in it.
   */
  private final static Map<String, EFitPolicyReference> _stringObjectMap = new HashMap<String, EFitPolicyReference>();

  /** informs the interpreter that it will manage image placement on the page medium. */
  public final static EFitPolicyReference NONE = newValue("None");
  /** the bottom edge of the image is used as a reference. */
  public final static EFitPolicyReference BOTTOM = newValue("Bottom");
  /**
   * the center of the image in the horizontal direction is used as a reference.
   **/
  public final static EFitPolicyReference CENTER = newValue("Center");
  /** the left edge of the image is used as a reference. */
  public final static EFitPolicyReference LEFT = newValue("Left");
  /** the right edge of the image is used as a reference. */
  public final static EFitPolicyReference RIGHT = newValue("Right");
  /** the top edge of the image is used as a reference. */
  public final static EFitPolicyReference TOP = newValue("Top");

}
