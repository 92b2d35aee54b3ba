package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class ERetainFormat extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets an RetainFormat from the RetainFormat lookup map
     * 
     *  @param retainFormat - string value of the retain format
     * 
     *  @return ERetainFormat
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static ERetainFormat fromString(String retainFormat) {
        // Closed set: only "Source" and "Converted" are accepted. Matching is exact, so "source"
        // throws.
        ERetainFormat enumValue = _stringObjectMap.get(retainFormat);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, retainFormat + " not found in lookup table");
    }

    /**
     * Private, so the two constants below are the only instances that exist.
     */
    private ERetainFormat(String retainFormat) {
        super(retainFormat);
    }

    private static ERetainFormat newValue(String retainFormat) {
        if (_stringObjectMap.containsKey(retainFormat)) {
            return _stringObjectMap.get(retainFormat);
        }
        ERetainFormat newRetainFormat = new ERetainFormat(retainFormat);
        _stringObjectMap.put(retainFormat, newRetainFormat);
        return newRetainFormat;
    }

    /**
     * Must come before the constants, which add themselves to this map through newValue during
     * class initialisation.
     */
    private static final Map<String, ERetainFormat> _stringObjectMap = new HashMap<String, ERetainFormat>();


    public static final ERetainFormat SOURCE = newValue("Source");
    public static final ERetainFormat CONVERTED = newValue("Converted");
}
