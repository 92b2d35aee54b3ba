package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * marks to map the font specified in the print data to a target font.
 * 
 * 
 */
public class EFont extends EAttribute {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
      + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * The constructor is public, but an instance made here is not put in the lookup map.
   */
  public EFont(String font) {
    super(font);
  }

  /**
   * Unknown font names are created and registered instead of rejected. The styled variants carry a
   * namespace prefix, so "Courier-Bold" without it does not find COURIER_BOLD and becomes a
   * separate new value.
   */
  public static EFont fromString(String font) {

    EFont enumValue = _stringObjectMap.get(font);
    if (enumValue != null) {
      return (enumValue);
    } else {
      EFont newFont = new EFont(font);
      _stringObjectMap.put(font, newFont);
      return (newFont);
    }

  }

  public static EFont newValue(String font) {

    if (_stringObjectMap.containsKey(font)) {
      return (_stringObjectMap.get(font));
    } else {
      EFont newFont = new EFont(font);
      _stringObjectMap.put(font, newFont);
      return (newFont);
    }

  }

  /**
   * Must stay above the constants, which register themselves through newValue during static
   * initialization.
   */
  private final static Map<String, EFont> _stringObjectMap = new HashMap<String, EFont>();

  /** Printer resident Courier font */
  public final static EFont COURIER = newValue("Courier");
  /** bold version of Courier */
  public final static EFont COURIER_BOLD = newValue("infoprint:Courier-Bold");
  /** bold-italic version of Courier */
  public final static EFont COURIER_BOLD_ITALIC = newValue("infoprint:Courier-Bold-Italic");
  /** italic version of Courier */
  public final static EFont COURIER_ITALIC = newValue("infoprint:Courier-Italic");
  /** Printer resident Helvetica font */
  public final static EFont HELVETICA = newValue("Helvetica");
  /** bold version of Helvetica */
  public final static EFont HELVETICA_BOLD = newValue("infoprint:Helvetica-Bold");
  /** bold-italic version of Helvetica */
  public final static EFont HELVETICA_BOLD_ITALIC = newValue("infoprint:Helvetica-Bold-Italic");
  /** italic version of Helvetica */
  public final static EFont HELVETICA_ITALIC = newValue("infoprint:Helvetica-Italic");
  /** Printer resident Helvetica Condensed font */
  public final static EFont HELVETICA_CONDENSED = newValue("Helvetica-Condensed");
  /** Printer resident Times Roman font */
  public final static EFont TIMES_ROMAN = newValue("TimesRoman");
  /** bold version of TimesRoman */
  public final static EFont TIMES_ROMAN_BOLD = newValue("infoprint:TimesRoman-Bold");
  /** bold-italic version of Times Roman */
  public final static EFont TIMES_ROMAN_BOLD_ITALIC = newValue("infoprint:TimesRoman-Bold-Italic");
  /** italic version of Times Roman */
  public final static EFont TIMES_ROMAN_ITALIC = newValue("infoprint:TimesRoman-Italic");

}
