package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute value
 */
public class EPageOrder extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets a page order attribute value
     *  from the page order lookup map
     * 
     *  @param pageOrder - string value of the page order attribute value
     * 
     *  @return - the page order attribute value
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static EPageOrder fromString(String pageOrder) {
        // Closed set: only "Booklet" and "Reader" are accepted. Any other string, or null, throws
        // below.
        EPageOrder enumValue = _stringObjectMap.get(pageOrder);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, pageOrder + " not found in lookup table");
    }

    /**
     * Private, so newValue is the only place instances are made, and each string has exactly one
     * instance.
     */
    private EPageOrder(String pageOrder) {
        super(pageOrder);
    }

    private static EPageOrder newValue(String pageOrder) {
        if (_stringObjectMap.containsKey(pageOrder)) {
            return _stringObjectMap.get(pageOrder);
        }
        EPageOrder newPageOrder = new EPageOrder(pageOrder);
        _stringObjectMap.put(pageOrder, newPageOrder);
        return newPageOrder;
    }

    /**
     * Must stay above the constants, which call newValue while the class is being initialised.
     */
    private static final Map<String, EPageOrder> _stringObjectMap = new HashMap<String, EPageOrder>();

    public static final EPageOrder BOOKLET = newValue("Booklet");
    /**
     * This "Booklet" is a separate object from the "Booklet" values of other classes, because each
     * class has its own map.
     */
    public static final EPageOrder READER = newValue("Reader");
}
