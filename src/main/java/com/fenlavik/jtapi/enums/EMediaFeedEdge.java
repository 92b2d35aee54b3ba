package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job media-feed-edge.
 */
public class EMediaFeedEdge extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EMediaFeedEdge object for an attribute value string.
	 * @param mediaFeedEdge The attribute value string.
	 * @return The EMediaFeedEdge object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EMediaFeedEdge fromString(String mediaFeedEdge) {
		// Only "Long" and "Short" resolve. Case matters, and null or any other string throws with
		// code 1.
		EMediaFeedEdge enumValue = _stringObjectMap.get(mediaFeedEdge);
		if (enumValue != null) return enumValue;
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				mediaFeedEdge + " not found in lookup table");
	}
	
    /**
     * Creates a new EMediaFeedEdge object.
     * @param mediaFeedEdge The attribute value string.
     */
	private EMediaFeedEdge(String mediaFeedEdge) {
		super(mediaFeedEdge);
	}

	/**
	 * Gets an EMediaFeedEdge object for an attribute value string.
	 * @param mediaFeedEdge The attribute value string.
	 * @return The EMediaFeedEdge object.
	 */
	private static EMediaFeedEdge newValue(String mediaFeedEdge) {
		// Runs during static initialization. The map field has to be declared above the constants,
		// or this would find it still null.
		if (_stringObjectMap.containsKey(mediaFeedEdge)) {
			return _stringObjectMap.get(mediaFeedEdge);
		}
		
		EMediaFeedEdge newMediaFeedEdge = new EMediaFeedEdge(mediaFeedEdge);
		_stringObjectMap.put(mediaFeedEdge, newMediaFeedEdge);
		return newMediaFeedEdge;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EMediaFeedEdge> _stringObjectMap =
		new HashMap<String, EMediaFeedEdge>();

	// string values for job media-feed-edge
	public static final EMediaFeedEdge LONG =
		newValue("Long");
	
	/**
	 * Because the constructor is private, these two are the only instances that can exist.
	 */
	public static final EMediaFeedEdge SHORT =
		newValue("Short");

}
