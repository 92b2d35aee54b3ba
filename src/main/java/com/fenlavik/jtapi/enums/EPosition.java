package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class EPosition extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets a position attribute value
     *  from the position lookup map
     * 
     *  @param position - string value of the position attribute value
     * 
     *  @return - the position attribute value
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static EPosition fromString(String position) {
        // Closed set, matched on the stored string. fromString("Trailer") returns AFTER, while
        // fromString("After") throws.
        EPosition enumValue = _stringObjectMap.get(position);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, position + " not found in lookup table");
    }

    private EPosition(String position) {
        super(position);
    }

    private static EPosition newValue(String position) {
        if (_stringObjectMap.containsKey(position)) {
            return _stringObjectMap.get(position);
        }
        EPosition newPosition = new EPosition(position);
        _stringObjectMap.put(position, newPosition);
        return newPosition;
    }

    /**
     * Declared before the constants so it already exists when their newValue calls run.
     */
    private static final Map<String, EPosition> _stringObjectMap = new HashMap<String, EPosition>();


    /**
     * The strings differ from the constant names: AFTER is stored as "Trailer" and BEFORE as
     * "Header".
     */
    public static final EPosition AFTER = newValue("Trailer");
    public static final EPosition BEFORE = newValue("Header");
}
