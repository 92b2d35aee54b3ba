package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute value
 */
public class EScreeningFamily extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     * Constructor
     *
     * @param  screeningFamily - string value for the EScreeningFamily
     */
    public EScreeningFamily(String screeningFamily) {
        // Objects built directly here are not registered, so they are different objects from what
        // fromString returns for the same string.
        super(screeningFamily);
    }

    /**
     *  This static factory method gets an EScreeningFamily if one exists, if not creates a new one and inserts it in the EScreeningFamily lookup map 
     * 
     *  @param screeningFamily - string value for the EScreeningFamily
     * 
     *  @return - the EScreeningFamily
     */
    public static EScreeningFamily fromString(String screeningFamily) {
        // Open set: unknown names are registered on first use. Later calls with the identical
        // string return the same instance.
        EScreeningFamily enumValue = _stringObjectMap.get(screeningFamily);
        if (enumValue != null) {
            return enumValue;
        }
        EScreeningFamily newScreeningFamily = new EScreeningFamily(screeningFamily);
        _stringObjectMap.put(screeningFamily, newScreeningFamily);
        return newScreeningFamily;
    }

    /**
     *  This static factory method gets an EScreeningFamily if one exists, if not creates a new one and inserts it in the lookup map
     * 
     *  @param screeningFamily - string value for the EScreeningFamily
     * 
     *  @return the EScreeningFamily
     */
    public static EScreeningFamily newValue(String screeningFamily) {
        // Same outcome as fromString. The constants below use this during class initialisation.
        if (_stringObjectMap.containsKey(screeningFamily)) {
            return _stringObjectMap.get(screeningFamily);
        }
        EScreeningFamily newScreeningFamily = new EScreeningFamily(screeningFamily);
        _stringObjectMap.put(screeningFamily, newScreeningFamily);
        return newScreeningFamily;
    }

    /**
     * Must stay above the constants. Static fields initialise in textual order, so newValue would
     * otherwise run against a null map.
     */
    private static final Map<String, EScreeningFamily> _stringObjectMap = new HashMap<String, EScreeningFamily>();


    /**
     * Keys include the common prefix and the inner spaces, so "106 Dot" on its own would register
     * a new value. The underscore is needed because identifiers cannot begin with a digit.
     */
    public static final EScreeningFamily _106_DOT              = newValue("InfoPrint 106 Dot");
    public static final EScreeningFamily _150_DOT              = newValue("InfoPrint 150 Dot");
    public static final EScreeningFamily _200_DOT              = newValue("InfoPrint 200 Dot");
    public static final EScreeningFamily _200_LINE             = newValue("InfoPrint 200 Line");
    public static final EScreeningFamily ACCUTONE              = newValue("InfoPrint Accutone");
    public static final EScreeningFamily DARK                  = newValue("InfoPrint Dark");
    /**
     * DEFAULT is stored as "InfoPrint Printer Default", so a lookup for the constant name alone
     * does not find it.
     */
    public static final EScreeningFamily DEFAULT               = newValue("InfoPrint Printer Default");
    public static final EScreeningFamily HIGHLIGHT_MIDTONES    = newValue("InfoPrint Highlight Midtones");
    public static final EScreeningFamily STANDARD              = newValue("InfoPrint Standard");
}
