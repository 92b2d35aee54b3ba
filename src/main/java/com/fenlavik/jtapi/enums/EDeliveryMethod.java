package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * instructs the service provider about disposition or access to the document
 * 
 * 
 */
public class EDeliveryMethod extends EAttribute {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
      + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * Matches one of the eight strings below exactly; "PrintNowAndArchive" and "PrintNowAndSave" are
   * separate values. Anything else, null included, throws JtRuntimeException with code 1.
   */
  public static EDeliveryMethod fromString(String deliveryMethod) {

    EDeliveryMethod enumValue = _stringObjectMap.get(deliveryMethod);
    if (enumValue != null) {
      return (enumValue);
    }
    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, deliveryMethod
        + " not found in lookup table");
  }

  private EDeliveryMethod(String deliveryMethod) {
    super(deliveryMethod);
  }

  /**
   * Only the constant initializers call this. A duplicate string would return the existing
   * instance, making two constants the same object.
   */
  private static EDeliveryMethod newValue(String deliveryMethod) {

    if (_stringObjectMap.containsKey(deliveryMethod)) {
      return (_stringObjectMap.get(deliveryMethod));
    } else {
      EDeliveryMethod newDeliveryMethod = new EDeliveryMethod(deliveryMethod);
      _stringObjectMap.put(deliveryMethod, newDeliveryMethod);
      return (newDeliveryMethod);
    }

  }

  /**
   * Must be declared above the constants, which use it while the class initializes.
   */
  private final static Map<String, EDeliveryMethod> _stringObjectMap = new HashMap<String, EDeliveryMethod>();

  /** save the data for future use */
  public final static EDeliveryMethod ARCHIVE = newValue("Archive");
  /** print the data and then keeps/saves it for verification */
  public final static EDeliveryMethod PROOF = newValue("Proof");
  /** hold the data for later printing */
  public final static EDeliveryMethod PRINT_LATER = newValue("PrintLater");
  /** start printing the data immediately */
  public final static EDeliveryMethod PRINT_NOW = newValue("PrintNow");
  /** start printing the data immediately and save it */
  public final static EDeliveryMethod PRINT_NOW_AND_ARCHIVE = newValue("PrintNowAndArchive");
  /** start printing the data immediately and save it for future use */
  public final static EDeliveryMethod PRINT_NOW_AND_SAVE = newValue("PrintNowAndSave");
  /** holds the data for later printing and keeps/saves it for verification */
  public final static EDeliveryMethod PRINT_LATER_AND_SAVE = newValue("PrintLaterAndSave");
  /** request the data for future use */
  public final static EDeliveryMethod SAVE = newValue("Save");

}
