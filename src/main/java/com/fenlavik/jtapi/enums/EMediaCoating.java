package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job media-coating.
 */
public class EMediaCoating extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EMediaCoating object for an attribute value string.
	 * @param mediaCoating The attribute value string.
	 * @return The EMediaCoating object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EMediaCoating fromString(String mediaCoating) {
		// Exact, case-sensitive match against the nine registered strings. Any other value, null
		// included, throws.
		EMediaCoating enumValue = _stringObjectMap.get(mediaCoating);
		if (enumValue != null) return enumValue;
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				mediaCoating + " not found in lookup table");
	}
	
    /**
     * Creates a new EMediaCoating object.
     * @param mediaCoating The attribute value string.
     */
	private EMediaCoating(String mediaCoating) {
		super(mediaCoating);
	}

	/**
	 * Gets an EMediaCoating object for an attribute value string.
	 * @param mediaCoating The attribute value string.
	 * @return The EMediaCoating object.
	 */
	private static EMediaCoating newValue(String mediaCoating) {
		// Relies on the map already being initialized. Static fields are set in textual order, so
		// the map declaration has to stay above the constants.
		if (_stringObjectMap.containsKey(mediaCoating)) {
			return _stringObjectMap.get(mediaCoating);
		}
		
		EMediaCoating newMediaCoating = new EMediaCoating(mediaCoating);
		_stringObjectMap.put(mediaCoating, newMediaCoating);
		return newMediaCoating;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EMediaCoating> _stringObjectMap =
		new HashMap<String, EMediaCoating>();

	// string values for job media-coating
	public static final EMediaCoating NONE =
		newValue("None");
	
	/**
	 * Each constant is created once, and fromString returns these same instances, so identity
	 * comparison among them holds.
	 */
	public static final EMediaCoating COATED =
		newValue("Coated");
	
	public static final EMediaCoating GLOSSY =
		newValue("Glossy");
	
	public static final EMediaCoating HIGH_GLOSS =
		newValue("HighGloss");
	
	public static final EMediaCoating MATTE =
		newValue("Matte");
	
	public static final EMediaCoating POLYMER =
		newValue("Polymer");
	
	public static final EMediaCoating SATIN =
		newValue("Satin");
	
	public static final EMediaCoating SEMIGLOSS =
		newValue("Semigloss");
	
	/**
	 * This table is separate from the one in EMediaColor, so "Silver" resolves to a different
	 * object in each class.
	 */
	public static final EMediaCoating SILVER =
		newValue("Silver");

}
