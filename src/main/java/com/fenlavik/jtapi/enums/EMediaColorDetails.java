package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * job media-color details.
 */
public class EMediaColorDetails extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";
	
    /**
     * Creates a new EMediaColorDetails object.
     * @param mediaColorDetails The attribute value string.
     */
	public EMediaColorDetails(String mediaColorDetails) {
		// Public, so instances can be built outside the table. Such objects are not the ones
		// fromString returns.
		super(mediaColorDetails);
	}
	
	/**
	 * Gets an EMediaColorDetails object for an attribute value string.  Creates
	 * a new EMediaColorDetails for the string value if it is not found in the lookup table.
	 * @param mediaColorDetails The attribute value string.
	 * @return The EMediaColorDetails object.
	 */
	public static EMediaColorDetails fromString(String mediaColorDetails) {
		// Unknown strings are registered and returned, never rejected, so any user color name
		// resolves. Case and prefix must match to reuse a constant.
		EMediaColorDetails enumValue = _stringObjectMap.get(mediaColorDetails);
		if (enumValue != null) return enumValue;
		
		// didn't find it in the hashtable - create new enum and add it to the table
		EMediaColorDetails newMediaColorDetails = new EMediaColorDetails(mediaColorDetails);
		// Entries are never removed. Each distinct string passed in stays registered for the life
		// of the class.
		_stringObjectMap.put(mediaColorDetails, newMediaColorDetails);
		return newMediaColorDetails;
	}
	
	/**
	 * Gets an EMediaColorDetails object for an attribute value string.
	 * @param mediaColorDetails The attribute value string.
	 * @return The EMediaColorDetails object.
	 */
	public static EMediaColorDetails newValue(String mediaColorDetails) {
		if (_stringObjectMap.containsKey(mediaColorDetails)) {
			return _stringObjectMap.get(mediaColorDetails);
		}
		
		EMediaColorDetails newMediaColorDetails = new EMediaColorDetails(mediaColorDetails);
		_stringObjectMap.put(mediaColorDetails, newMediaColorDetails);
		return newMediaColorDetails;
	}
	
	// hash map used to obtain an object given a string value
	private static final Map<String, EMediaColorDetails> _stringObjectMap =
		new HashMap<String, EMediaColorDetails>();
	
	// string values for user-defined media colors
	public static final EMediaColorDetails USER_COLOR = newValue("infoprint:UserColor");
	/**
	 * The numeric suffix is part of the key, so each numbered user color is a separate entry from
	 * the unnumbered one.
	 */
	public static final EMediaColorDetails USER_COLOR_1 = newValue("infoprint:UserColor-1");
	public static final EMediaColorDetails USER_COLOR_2 = newValue("infoprint:UserColor-2");
	public static final EMediaColorDetails USER_COLOR_3 = newValue("infoprint:UserColor-3");
}
