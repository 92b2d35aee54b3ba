/*
 * Maps the fixed RIP action strings to single shared ERIPAction objects. While the class loads,
 * each constant registers itself in _stringObjectMap through newValue. After that, fromString only
 * reads the map: it returns the registered object or throws JtRuntimeException with
 * JTAPI_INVALID_REQUEST for any string that was not registered.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class ERIPAction extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";


    /**
     *  This static factory method gets an ERIPAction from the lookup map
     * 
     *  @param ripAction - string value of the rip action
     * 
     *  @return - the ERIPAction
     * 
     *  throws JtRuntimeException if value is not found in lookup table
     */
    public static ERIPAction fromString(String ripAction) {
        // HashMap lookup uses String equality, so the match is exact and case-sensitive:
        // "RipAndDelete" returns RIP_AND_DELETE, but "RIPandDelete" finds nothing. A null argument
        // also gives null here and reaches the throw.
        ERIPAction enumValue = _stringObjectMap.get(ripAction);
        if (enumValue != null) {
            return enumValue;
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, ripAction + " not found in lookup table");
    }

    private ERIPAction(String ripAction) {
        super(ripAction);
    }

    private static ERIPAction newValue(String ripAction) {
        if (_stringObjectMap.containsKey(ripAction)) {
            return _stringObjectMap.get(ripAction);
        }
        ERIPAction newRIPAction = new ERIPAction(ripAction);
        _stringObjectMap.put(ripAction, newRIPAction);
        return newRIPAction;
    }

    /**
     * This must stay declared above the constants, because static initializers run in textual
     * order; below them it would still be null when newValue first runs.
     */
    private static final Map<String, ERIPAction> _stringObjectMap = new HashMap<String, ERIPAction>();


    public static final ERIPAction RIP_AND_DELETE                = newValue("RipAndDelete");
    public static final ERIPAction RIP_AND_DELETE_IGNORE_READY   = newValue("RIPandDeleteIgnoreReady");
    public static final ERIPAction RIP_AND_HOLD                  = newValue("RIPAndHold");
    public static final ERIPAction RIP_AND_HOLD_IGNORE_READY     = newValue("RIPandHoldIgnoreReady");
    public static final ERIPAction RIP_AND_PRINT                 = newValue("RIPandPrint");
    public static final ERIPAction RIP_AND_PRINT_IGNORE_READY    = newValue("RIPandPrintIgnoreReady");
}
