package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class ERotation extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets a Rotation from the lookup map
     * 
     *  @param rotation - string value of the rotation
     * 
     *  @return - the ERotation
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static ERotation fromString(String rotation) {
        // Closed set keyed by the stored strings. "Rotate90" returns _90_DEGREES, while "90" or
        // "90 degrees" throws.
        ERotation enumValue = _stringObjectMap.get(rotation);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, rotation + " not found in lookup table");
    }

    private ERotation(String rotation) {
        super(rotation);
    }

    private static ERotation newValue(String rotation) {
        if (_stringObjectMap.containsKey(rotation)) {
            return _stringObjectMap.get(rotation);
        }
        ERotation newRotation = new ERotation(rotation);
        _stringObjectMap.put(rotation, newRotation);
        return newRotation;
    }

    /**
     * Must precede the constants, which call newValue while the class is being initialised.
     */
    private static final Map<String, ERotation> _stringObjectMap = new HashMap<String, ERotation>();


    /**
     * Identifiers cannot begin with a digit, so the names start with an underscore. Only four
     * rotations are accepted.
     */
    public static final ERotation _0_DEGREES   = newValue("Rotate0");
    public static final ERotation _90_DEGREES  = newValue("Rotate90");
    public static final ERotation _180_DEGREES = newValue("Rotate180");
    public static final ERotation _270_DEGREES = newValue("Rotate270");

}
