package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * instructs the DFE on how sets of sheets are to be collated
 *
 *
 */
public class ECollate extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * Keys are the strings passed to newValue, not the constant names: SHEET_AND_JOB resolves only
     * from "SheetSetAndJob". Unknown or null input throws.
     */
    public static ECollate fromString(String collate) {

        ECollate enumValue = _stringObjectMap.get(collate);
        if (enumValue != null) {
            return (enumValue);
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, collate + " not found in lookup table");
    }

    private ECollate(String collate) {
        super(collate);
    }

    private static ECollate newValue(String collate) {

        if (_stringObjectMap.containsKey(collate)) {
            return (_stringObjectMap.get(collate));
        } else {
            ECollate newCollate = new ECollate(collate);
            _stringObjectMap.put(collate, newCollate);
            return (newCollate);
        }

    }

    /**
     * This map has to be initialized before the constants below, which register themselves through
     * newValue during static initialization.
     */
    private final static Map<String, ECollate> _stringObjectMap = new HashMap<String, ECollate>();

    /** no collation is performed. */
    public final static ECollate NONE = newValue("None");
    /** each sheet in the set is collated. */
    public final static ECollate SHEET = newValue("Sheet");
    /** each sheet in the set is collated and the next set may be collated as well. */
    public final static ECollate SHEET_AND_JOB = newValue("SheetSetAndJob");

}
