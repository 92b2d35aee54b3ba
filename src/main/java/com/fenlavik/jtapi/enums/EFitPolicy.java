package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * used to specify how a document will fit onto the page medium in some kind of a transformation
 * 
 * 
 */
public class EFitPolicy extends EAttribute {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
      + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * Accepts only "FitToPage", "ReduceToFit" and "ClipToMaxPage", matched exactly. Unknown or null
   * input throws JtRuntimeException.
   */
  public static EFitPolicy fromString(String fitPolicy) {

    EFitPolicy enumValue = _stringObjectMap.get(fitPolicy);
    if (enumValue != null) {
      return (enumValue);
    }
    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, fitPolicy + " not found in lookup table");
  }

  private EFitPolicy(String fitPolicy) {
    super(fitPolicy);
  }

  private static EFitPolicy newValue(String fitPolicy) {

    if (_stringObjectMap.containsKey(fitPolicy)) {
      return (_stringObjectMap.get(fitPolicy));
    } else {
      EFitPolicy newFitPolicy = new EFitPolicy(fitPolicy);
      _stringObjectMap.put(fitPolicy, newFitPolicy);
      return (newFitPolicy);
    }

  }

  /**
   * Kept above the constants. If initialized after them, it would still be null when newValue
   * runs.
   */
  private final static Map<String, EFitPolicy> _stringObjectMap = new HashMap<String, EFitPolicy>();

  /** the image is fit into the imageable-area. */
  public final static EFitPolicy FIT_TO_PAGE = newValue("FitToPage");
  /**
   * the image is fit into the imageable-area if image exceeds the imageable area. Otherwise, it is
   * not modified.
   **/
  public final static EFitPolicy REDUCE_TO_FIT = newValue("ReduceToFit");
  /** the image is trimmed (cropped) to prevent overlapping the edge of the page. */
  public final static EFitPolicy CLIP_TO_MAX_PAGE = newValue("ClipToMaxPage");

}
