/*
 * Holds the four reference edge values as shared EReferenceEdge objects keyed by their string
 * names. Loading the class runs newValue for each constant to fill the private map. fromString
 * then turns an incoming string back into that same object, so callers can compare values by
 * reference.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class EReferenceEdge extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets an ReferenceEdge from the ReferenceEdge lookup map
     * 
     *  @param referenceEdge - string value of the reference edge
     * 
     *  @return ReferenceEdge
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static EReferenceEdge fromString(String referenceEdge) {
        EReferenceEdge enumValue = _stringObjectMap.get(referenceEdge);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, referenceEdge + " not found in lookup table");
    }

    /**
     * Private, so newValue is the only creator and every instance is the one stored in the map.
     */
    private EReferenceEdge(String referenceEdge) {
        super(referenceEdge);
    }

    private static EReferenceEdge newValue(String referenceEdge) {
        // A repeated string returns the object already stored, so two constants with the same text
        // would be the same instance.
        if (_stringObjectMap.containsKey(referenceEdge)) {
            return _stringObjectMap.get(referenceEdge);
        }
        EReferenceEdge newReferenceEdge = new EReferenceEdge(referenceEdge);
        _stringObjectMap.put(referenceEdge, newReferenceEdge);
        return newReferenceEdge;
    }

    private static final Map<String, EReferenceEdge> _stringObjectMap = new HashMap<String, EReferenceEdge>();


    public static final EReferenceEdge BOTTOM = newValue("Bottom");
    public static final EReferenceEdge LEFT   = newValue("Left");
    public static final EReferenceEdge RIGHT = newValue("Right");
    public static final EReferenceEdge TOP = newValue("Top");
}
