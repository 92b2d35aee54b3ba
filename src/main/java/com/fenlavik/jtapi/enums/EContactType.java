/*
 * Keeps the same registry pattern for contact types, with CUSTOMER as the only registered value,
 * so fromString accepts only "Customer" and rejects every other string.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * this is the type of contact for the service group
 *
 *
 */
public class EContactType extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    public static EContactType fromString(String contactType) {

        EContactType enumValue = _stringObjectMap.get(contactType);
        if (enumValue != null) {
            return (enumValue);
        }
        // Unknown strings are reported rather than added, which keeps the set fixed at the values
        // declared below.
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, contactType + " not found in lookup table");
    }

    private EContactType(String contactType) {
        super(contactType);
    }

    private static EContactType newValue(String contactType) {

        // It is called only from the constant initializer; repeating a string returns the earlier
        // instance instead of replacing its map entry.
        if (_stringObjectMap.containsKey(contactType)) {
            return (_stringObjectMap.get(contactType));
        } else {
            EContactType newContactType = new EContactType(contactType);
            _stringObjectMap.put(contactType, newContactType);
            return (newContactType);
        }

    }

    private final static Map<String, EContactType> _stringObjectMap = new HashMap<String, EContactType>();

    /** this is the customer of the service group */
    public final static EContactType CUSTOMER = newValue("Customer");

}
