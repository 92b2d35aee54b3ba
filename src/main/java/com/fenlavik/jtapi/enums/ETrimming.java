/*
 * Gives the two trimming choices as singletons keyed by their string, with lookup through
 * fromString.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A type safe enumeration of the supported JDF_On values.
 * Only defines the values that are supported.
 */
public class ETrimming extends EAttribute {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	public static ETrimming fromString(String trimming) {
		ETrimming enumValue = _stringObjectMap.get(trimming);

		if (enumValue != null) {
			return enumValue;
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, trimming + " not found in lookup table");
		}
	}
	
	private ETrimming(String trimming) {
		super(trimming);
	}

	/**
	 * Reuses the instance already registered for the string; otherwise it stores and returns a new
	 * one.
	 */
	private static ETrimming newValue(String trimming) {
		if (_stringObjectMap.containsKey(trimming)) {
			return _stringObjectMap.get(trimming);
		} else {

			ETrimming newTrimming = new ETrimming(trimming);
			_stringObjectMap.put(trimming, newTrimming);
			return newTrimming;
		}
	}

	private static final Map<String, ETrimming> _stringObjectMap = new HashMap<String, ETrimming>();

	public static final ETrimming NONE = ETrimming.newValue("None");
	/**
	 * The constant is named TRIM but registered as "On", so fromString("On") returns it and
	 * fromString("Trim") throws.
	 */
	public static final ETrimming TRIM = ETrimming.newValue("On");

}
