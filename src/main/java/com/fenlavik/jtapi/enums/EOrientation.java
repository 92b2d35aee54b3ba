package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class EOrientation extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets an Orientation attribute value
     *  from the Orientation lookup map
     *
     *  @param orientation - string value of the orientation attribute value
     *
     *  @return - the orientation attribute value
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static EOrientation fromString(String orientation) {
        // Matching is exact and case-sensitive: "Horizontal" succeeds, "horizontal" throws.
        EOrientation enumValue = _stringObjectMap.get(orientation);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, orientation + " not found in lookup table");
    }

    private EOrientation(String orientation) {
        super(orientation);
    }

    /**
     * Only the constant initialisers call this. A repeated string would return the earlier
     * instance, not a second one.
     */
    private static EOrientation newValue(String orientation) {
        if (_stringObjectMap.containsKey(orientation)) {
            return _stringObjectMap.get(orientation);
        }
        EOrientation newOrientation = new EOrientation(orientation);
        _stringObjectMap.put(orientation, newOrientation);
        return newOrientation;
    }

    /**
     * Must come before the constants below, which use this map during class initialisation.
     */
    private static final Map<String, EOrientation> _stringObjectMap = new HashMap<String, EOrientation>();


    public static final EOrientation HORIZONTAL = newValue("Horizontal");
    public static final EOrientation VERTICAL   = newValue("Vertical");
}
