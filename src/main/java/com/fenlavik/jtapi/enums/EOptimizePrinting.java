package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class EOptimizePrinting extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets an EOptimizePrinting attribute value
     *  from the EOptimizePrinting lookup map
     * 
     *  @param optimizePrinting - string value of the optimize printing attribute value
     * 
     *  @return - the optimize printing attribute value
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static EOptimizePrinting fromString(String optimizePrinting) {
        // Closed set: only the strings registered below are accepted, and nothing is added at
        // runtime.
        EOptimizePrinting enumValue = _stringObjectMap.get(optimizePrinting);
        if (enumValue != null) {
            return enumValue;
        }
        // Any other string, including null, ends here. The message includes the rejected text,
        // e.g. "Multiple not found in lookup table".
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, optimizePrinting + " not found in lookup table");
    }

    private EOptimizePrinting(String optimizePrinting) {
        super(optimizePrinting);
    }

    private static EOptimizePrinting newValue(String optimizePrinting) {
        if (_stringObjectMap.containsKey(optimizePrinting)) {
            return _stringObjectMap.get(optimizePrinting);
        }
        EOptimizePrinting newOptimizePrinting = new EOptimizePrinting(optimizePrinting);
        _stringObjectMap.put(optimizePrinting, newOptimizePrinting);
        return newOptimizePrinting;
    }

    /**
     * Declared above the constants, whose initialisers call newValue while the class is being
     * initialised.
     */
    private static final Map<String, EOptimizePrinting> _stringObjectMap = new HashMap<String, EOptimizePrinting>();


    public static final EOptimizePrinting MULTIPLE_COPIES = newValue("MultipleCopies");
    public static final EOptimizePrinting SINGLE_COPY = newValue("SingleCopy");
}
