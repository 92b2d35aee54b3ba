package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * identifies how the folding object is to be applied to the document
 * 
 * 
 */
public class EFoldingComponentType extends EAttribute {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
      + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * Accepts only "Product" and "Sheet", case-sensitive. Any other value, null included, throws
   * JtRuntimeException rather than creating a new type.
   */
  public static EFoldingComponentType fromString(String foldingComponentType) {

    EFoldingComponentType enumValue = _stringObjectMap.get(foldingComponentType);
    if (enumValue != null) {
      return (enumValue);
    }
    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, foldingComponentType
        + " not found in lookup table");
  }

  private EFoldingComponentType(String foldingComponentType) {
    super(foldingComponentType);
  }

  private static EFoldingComponentType newValue(String foldingComponentType) {

    if (_stringObjectMap.containsKey(foldingComponentType)) {
      return (_stringObjectMap.get(foldingComponentType));
    } else {
      EFoldingComponentType newFoldingComponentType = new EFoldingComponentType(
          foldingComponentType);
      _stringObjectMap.put(foldingComponentType, newFoldingComponentType);
      return (newFoldingComponentType);
    }

  }

  /**
   * Declared before PRODUCT and SHEET because their initializers call newValue, which reads this
   * map.
   */
  private final static Map<String, EFoldingComponentType> _stringObjectMap = new HashMap<String, EFoldingComponentType>();

  /** no constraints on the application of the folding information */
  public final static EFoldingComponentType PRODUCT = newValue("Product");
  /** the folding information is to be applied to the document after imposition */
  public final static EFoldingComponentType SHEET = newValue("Sheet");

}
