package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * indicates how pages are to be bound
 *
 *
 */
public class EBinding extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * Looks up one of the four constants below by its exact, case-sensitive string. Any other
     * string, null included, throws JtRuntimeException instead of returning null.
     */
    public static EBinding fromString(String binding) {

        EBinding enumValue = _stringObjectMap.get(binding);
        if (enumValue != null) {
            return (enumValue);
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, binding + " not found in lookup table");
    }

    private EBinding(String binding) {
        super(binding);
    }

    /**
     * A repeated string returns the instance already stored, so each string maps to exactly one
     * object.
     */
    private static EBinding newValue(String binding) {

        if (_stringObjectMap.containsKey(binding)) {
            return (_stringObjectMap.get(binding));
        } else {
            EBinding newBinding = new EBinding(binding);
            _stringObjectMap.put(binding, newBinding);
            return (newBinding);
        }

    }

    /**
     * This map must stay above the constants. Static fields initialize in textual order, so
     * newValue would find a null map if the constants came first.
     */
    private final static Map<String, EBinding> _stringObjectMap = new HashMap<String, EBinding>();

    /** DFE is instructed to create a gutter or bind the bundle of pages */
    public final static EBinding NONE = newValue("None");
    /** staple the pages */
    public final static EBinding SOFT_COVER = newValue("SoftCover");
    /** tape the pages */
    public final static EBinding TAPE = newValue("Tape");
    /** bind the pages in a ring binder */
    public final static EBinding RING = newValue("Ring");

}
