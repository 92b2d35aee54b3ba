package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class EPageDelivery extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets a page delivery attribute value
     *  from the page delivery lookup map
     * 
     *  @param pageDelivery - string value of the page delivery attribute value
     * 
     *  @return - the page delivery attribute value
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static EPageDelivery fromString(String pageDelivery) {
        // Closed set: only the five strings below are accepted. The match is exact and
        // case-sensitive.
        EPageDelivery enumValue = _stringObjectMap.get(pageDelivery);
        if (enumValue != null) {
            return enumValue;
        }
        // Unknown strings, and null, throw here instead of creating a value.
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, pageDelivery + " not found in lookup table");
    }

    private EPageDelivery(String pageDelivery) {
        super(pageDelivery);
    }

    /**
     * Only the constant initialisers call this, so the set is fixed once the class has loaded.
     */
    private static EPageDelivery newValue(String pageDelivery) {
        if (_stringObjectMap.containsKey(pageDelivery)) {
            return _stringObjectMap.get(pageDelivery);
        }
        EPageDelivery newPageDelivery = new EPageDelivery(pageDelivery);
        _stringObjectMap.put(pageDelivery, newPageDelivery);
        return newPageDelivery;
    }

    /**
     * Must precede the constants, which fill this map during class initialisation.
     */
    private static final Map<String, EPageDelivery> _stringObjectMap = new HashMap<String, EPageDelivery>();


    /**
     * Lookups use the string, not the constant name. REVERSE_ORDER_FACE_UP is found only as
     * "ReverseOrderFaceUp".
     */
    public static final EPageDelivery FAN_FOLD = newValue("FanFold");
    public static final EPageDelivery SAME_ORDER_FACE_DOWN = newValue("SameOrderFaceDown");
    public static final EPageDelivery SAME_ORDER_FACE_UP = newValue("SameOrderFaceUp");
    public static final EPageDelivery REVERSE_ORDER_FACE_DOWN = newValue("ReverseOrderFaceDown");
    public static final EPageDelivery REVERSE_ORDER_FACE_UP = newValue("ReverseOrderFaceUp");
}
