/*
 * Lists the supported sides settings, one-sided front, one-sided back flipped on X or Y, and
 * two-sided flipped on X or Y, as singletons registered in a string map at class load and resolved
 * again by fromString.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A type safe enumeration of the JDF_Sides values.
 * Only defines the values that are supported.
 */
public class ESides extends EAttribute {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * The argument must match a registered string exactly, e.g. "TwoSidedFlipY" yields
	 * TWO_SIDED_FLIP_Y; any other text, including null, throws.
	 */
	public static ESides fromString(String sides) {
		ESides enumValue = _stringObjectMap.get(sides);

		if (enumValue != null) {
			return enumValue;
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, sides + " not found in lookup table");
		}
	}
	
	private ESides(String sides) {
		super(sides);
	}

	private static ESides newValue(String sides) {
		if (_stringObjectMap.containsKey(sides)) {
			return _stringObjectMap.get(sides);
		} else {

			ESides newSides = new ESides(sides);
			_stringObjectMap.put(sides, newSides);
			return newSides;
		}
	}

	/**
	 * Written only during class initialization, since newValue is private and called only from the
	 * constant initializers below, which must follow this line.
	 */
	private static final Map<String, ESides> _stringObjectMap = new HashMap<String, ESides>();

	public static final ESides ONE_SIDED_BACK_FLIP_X = ESides.newValue("OneSidedBackFlipX");
	public static final ESides ONE_SIDED_BACK_FLIP_Y = ESides.newValue("OneSidedBackFlipY");
	public static final ESides ONE_SIDED_FRONT = ESides.newValue("OneSidedFront");
	public static final ESides TWO_SIDED_FLIP_X = ESides.newValue("TwoSidedFlipX");
	public static final ESides TWO_SIDED_FLIP_Y = ESides.newValue("TwoSidedFlipY");

}
