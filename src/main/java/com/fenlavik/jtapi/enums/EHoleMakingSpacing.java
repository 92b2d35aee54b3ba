package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job hole-making-spacing.
 */
public class EHoleMakingSpacing extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EHoleMakingSpacing object for an attribute value string.
	 * @param holeMakingSpacing The attribute value string.
	 * @return The EHoleMakingSpacing object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EHoleMakingSpacing fromString(String holeMakingSpacing) {
		// Only "Even" and "Grouped2" resolve. Any other string, including null or a different
		// case, throws.
		EHoleMakingSpacing enumValue = _stringObjectMap.get(holeMakingSpacing);
		if (enumValue != null) return enumValue;
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				holeMakingSpacing + " not found in lookup table");
	}
	
    /**
     * Creates a new EHoleMakingSpacing object.
     * @param holeMakingSpacing The attribute value string.
     */
	private EHoleMakingSpacing(String holeMakingSpacing) {
		super(holeMakingSpacing);
	}

	/**
	 * Gets an EHoleMakingSpacing object for an attribute value string.
	 * @param holeMakingSpacing The attribute value string.
	 * @return The EHoleMakingSpacing object.
	 */
	private static EHoleMakingSpacing newValue(String holeMakingSpacing) {
		// An existing entry is returned rather than replaced. Repeating a string among the
		// constants therefore yields the same instance instead of a second object.
		if (_stringObjectMap.containsKey(holeMakingSpacing)) {
			return _stringObjectMap.get(holeMakingSpacing);
		}
		
		EHoleMakingSpacing newHoleMakingSpacing = new EHoleMakingSpacing(holeMakingSpacing);
		_stringObjectMap.put(holeMakingSpacing, newHoleMakingSpacing);
		return newHoleMakingSpacing;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EHoleMakingSpacing> _stringObjectMap =
		new HashMap<String, EHoleMakingSpacing>();

	// string values for job hole-making-spacing
	public static final EHoleMakingSpacing EVEN =
		newValue("Even");

	/**
	 * Each constant must be declared after the map field. Moving one above it leaves the map null
	 * when newValue runs.
	 */
	public static final EHoleMakingSpacing GROUPED_2 =
		newValue("Grouped2");
	
}
