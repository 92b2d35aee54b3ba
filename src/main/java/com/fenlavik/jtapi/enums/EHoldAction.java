package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job hold-action.
 */
public class EHoldAction extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EHoldAction object for an attribute value string.
	 * @param holdAction The attribute value string.
	 * @return The EHoldAction object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EHoldAction fromString(String holdAction) {
		// Matching is exact and case-sensitive. A null argument finds nothing, since no constant
		// is stored under a null key, so it throws too.
		EHoldAction enumValue = _stringObjectMap.get(holdAction);
		if (enumValue != null) return enumValue;
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				holdAction + " not found in lookup table");
	}
	
    /**
     * Creates a new EHoldAction object.
     * @param holdAction The attribute value string.
     */
	private EHoldAction(String holdAction) {
		super(holdAction);
	}

	/**
	 * Gets an EHoldAction object for an attribute value string.
	 * @param holdAction The attribute value string.
	 * @return The EHoldAction object.
	 */
	private static EHoldAction newValue(String holdAction) {
		// Called only from the static constant initializers. The map field must stay declared
		// above the constants: static fields initialize in textual order, and a map still null
		// here would fail class loading.
		if (_stringObjectMap.containsKey(holdAction)) {
			return _stringObjectMap.get(holdAction);
		}
		
		EHoldAction newHoldAction = new EHoldAction(holdAction);
		_stringObjectMap.put(holdAction, newHoldAction);
		return newHoldAction;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EHoldAction> _stringObjectMap =
		new HashMap<String, EHoldAction>();

	// string values for holding actions
	public static final EHoldAction HOLD_BEFORE_PRINT =
		newValue("HoldBeforePrint");
	
	public static final EHoldAction HOLD_FOREVER_BEFORE_PRINT =
		newValue("HoldForeverBeforePrint");
	
	public static final EHoldAction PRINT_AND_HOLD =
		newValue("PrintAndHold");
	
	public static final EHoldAction PRINT_AND_HOLD_FOREVER =
		newValue("PrintAndHoldForever");
	
	public static final EHoldAction RIP_AND_HOLD =
		newValue("RIPAndHold");

}
