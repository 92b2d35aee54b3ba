/*
 * Turns retain action strings into one of four fixed ERetainAction objects and rejects anything
 * else. The constants are built once, in declaration order, when the class initializes, and each
 * passes through newValue into the shared map. fromString is the public way back from text and
 * never adds entries.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class ERetainAction extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     *  This static factory method gets an RetainAction from the RetainAction lookup map
     * 
     *  @param retainAction string value of  retain action
     * 
     *  @return the ERetainAction
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static ERetainAction fromString(String retainAction) {
        ERetainAction enumValue = _stringObjectMap.get(retainAction);
        if (enumValue != null) {
            return enumValue;
        }
        // An unknown or null string, such as "delete" in lower case, ends here with
        // JTAPI_INVALID_REQUEST and a message naming the bad value.
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, retainAction + " not found in lookup table");
    }

    private ERetainAction(String retainAction) {
        super(retainAction);
    }

    private static ERetainAction newValue(String retainAction) {
        if (_stringObjectMap.containsKey(retainAction)) {
            return _stringObjectMap.get(retainAction);
        }
        ERetainAction newRetainAction = new ERetainAction(retainAction);
        _stringObjectMap.put(retainAction, newRetainAction);
        return newRetainAction;
    }

    /**
     * Written only by newValue during class initialization and read afterwards by fromString.
     */
    private static final Map<String, ERetainAction> _stringObjectMap = new HashMap<String, ERetainAction>();


    public static final ERetainAction DELETE           = newValue("Delete");
    public static final ERetainAction FOREVER          = newValue("Forever");
    public static final ERetainAction FOR_TIME_PERIOD  = newValue("ForTimePeriod");
    public static final ERetainAction UNTIL_DATE_TIME  = newValue("UntilDateTime");
}
