package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * specify how the sheets are to be folded.
 * 
 * 
 */
public class EFolding extends EAttribute {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
      + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * A directly constructed instance bypasses the map, so fromString with the same string returns a
   * different object.
   */
  public EFolding(String folding) {
    super(folding);
  }

  /**
   * An unrecognised fold name is created and stored rather than rejected, so this never throws.
   * Keys include hyphens, as in "Saddle-Down" and "Z-InThirds", and must match exactly or a new
   * value results.
   */
  public static EFolding fromString(String folding) {

    EFolding enumValue = _stringObjectMap.get(folding);
    if (enumValue != null) {
      return (enumValue);
    } else {
      EFolding newFolding = new EFolding(folding);
      _stringObjectMap.put(folding, newFolding);
      return (newFolding);
    }

  }

  public static EFolding newValue(String folding) {

    if (_stringObjectMap.containsKey(folding)) {
      return (_stringObjectMap.get(folding));
    } else {
      EFolding newFolding = new EFolding(folding);
      _stringObjectMap.put(folding, newFolding);
      return (newFolding);
    }

  }

  /**
   * Must be declared before the constants, which register in it while the class initializes.
   */
  private final static Map<String, EFolding> _stringObjectMap = new HashMap<String, EFolding>();

  /** No sheets are to be folded. */
  public final static EFolding NONE = newValue("None");
  /** the sheets are folded in such a way as to resemble a 'C'. */
  public final static EFolding C = newValue("C");
  /** the sheets are folded in such a way as to resemble an 'Cout'. */
  public final static EFolding C_OUT = newValue("COut");
  /** two parallel folds in a sheet, the outer two parts, fold toward each other. */
  public final static EFolding GATE = newValue("Gate");
  /** the sheets are folded once, with the two resulting parts on one side of the fold. */
  public final static EFolding PARALLEL = newValue("Parallel");
  /** two parallel folds in a sheet, forming three parts that are folded together as in a saddle. */
  public final static EFolding SADDLE = newValue("Saddle");
  /**
   * identical to Saddle fold except that the outer two parts are folded down toward the bottom of
   * the sheet, so that the resulting product opens like a file folder.
   **/
  public final static EFolding SADDLE_DOWN = newValue("Saddle-Down");
  /** the sheets are folded in such a way as to resemble a 'Z'. */
  public final static EFolding Z = newValue("Z");
  /** the sheets are folded in such a way as to give Z-In-Thirds effect. */
  public final static EFolding Z_IN_THIRDS = newValue("Z-InThirds");

}
