package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Indicates how the printer is to interpret the carriage control characters.
 *
 *
 */
public class ECarriageControlType extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * Resolves only "None", "ASCII", "EBCDIC" and "Machine", matched exactly and case-sensitively.
     * An unknown or null string throws JtRuntimeException with code 1.
     */
    public static ECarriageControlType fromString(String carriageControlType) {

        ECarriageControlType enumValue = _stringObjectMap.get(carriageControlType);
        if (enumValue != null) {
            return (enumValue);
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, carriageControlType + " not found in lookup table");
    }

    /**
     * The constructor is private, so every instance comes from newValue and is registered in the
     * lookup map.
     */
    private ECarriageControlType(String carriageControlType) {
        super(carriageControlType);
    }

    private static ECarriageControlType newValue(String carriageControlType) {

        if (_stringObjectMap.containsKey(carriageControlType)) {
            return (_stringObjectMap.get(carriageControlType));
        } else {
            ECarriageControlType newCarriageControlType = new ECarriageControlType(carriageControlType);
            _stringObjectMap.put(carriageControlType, newCarriageControlType);
            return (newCarriageControlType);
        }

    }

    /**
     * Declared before the constants on purpose. Moved below them, it would still be null while
     * newValue runs, and class initialization would fail.
     */
    private final static Map<String, ECarriageControlType> _stringObjectMap = new HashMap<String, ECarriageControlType>();

    /** there are no carriage control characters */
    public final static ECarriageControlType NONE = newValue("None");
    /** carriage control characters are ASCII code; therefore, translation is required */
    public final static ECarriageControlType ASCII = newValue("ASCII");
    /** carriage control characters are EBCDIC code; therefore, translation is required */
    public final static ECarriageControlType EBCDIC = newValue("EBCDIC");
    /** carriage control characters are native machine format */
    public final static ECarriageControlType MACHINE = newValue("Machine");

}
