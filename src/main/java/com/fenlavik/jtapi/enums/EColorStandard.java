/*
 * Defines a closed set of color-standard values, each a single shared instance kept in a
 * string-keyed map. The constants register themselves through newValue as the class initializes,
 * and fromString later maps a string back to that same instance or throws JtRuntimeException.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * the DFE controls the color and process of printing the output
 *
 *
 */
public class EColorStandard extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    public static EColorStandard fromString(String colorStandard) {

        // Lookup is exact and case-sensitive, so "swop" finds nothing while "SWOP" returns SWOP; a
        // null argument also finds nothing.
        EColorStandard enumValue = _stringObjectMap.get(colorStandard);
        if (enumValue != null) {
            return (enumValue);
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, colorStandard + " not found in lookup table");
    }

    private EColorStandard(String colorStandard) {
        super(colorStandard);
    }

    private static EColorStandard newValue(String colorStandard) {

        if (_stringObjectMap.containsKey(colorStandard)) {
            return (_stringObjectMap.get(colorStandard));
        } else {
            EColorStandard newColorStandard = new EColorStandard(colorStandard);
            _stringObjectMap.put(colorStandard, newColorStandard);
            return (newColorStandard);
        }

    }

    /**
     * This must stay above the constants, because static initializers run in text order and the
     * map would otherwise still be null when newValue runs for NONE.
     */
    private final static Map<String, EColorStandard> _stringObjectMap = new HashMap<String, EColorStandard>();

    /** the DFE uses an arbitrary color standard */
    public final static EColorStandard NONE = newValue("None");
    /** the DFE uses the Euroscale color standard */
    public final static EColorStandard EUROSCALE = newValue("Euroscale");
    /** the DFE uses the SWOP color standard */
    public final static EColorStandard SWOP = newValue("SWOP");

}
