package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job jog-offset.
 */
public class EJogOffset extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EJogOffset object for an attribute value string.
	 * @param jogOffset The attribute value string.
	 * @return The EJogOffset object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EJogOffset fromString(String jogOffset) {
		// Only "None" and "Alternate" resolve. Anything else, including null, throws with code 1.
		EJogOffset enumValue = _stringObjectMap.get(jogOffset);
		if (enumValue != null) return enumValue;
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				jogOffset + " not found in lookup table");
	}
	
    /**
     * Creates a new EJogOffset object.
     * @param jogOffset The attribute value string.
     */
	private EJogOffset(String jogOffset) {
		super(jogOffset);
	}

	/**
	 * Gets an EJogOffset object for an attribute value string.
	 * @param jogOffset The attribute value string.
	 * @return The EJogOffset object.
	 */
	private static EJogOffset newValue(String jogOffset) {
		// Runs during static initialization, so the map field must be declared before the
		// constants that call it.
		if (_stringObjectMap.containsKey(jogOffset)) {
			return _stringObjectMap.get(jogOffset);
		}
		
		EJogOffset newJogOffset = new EJogOffset(jogOffset);
		_stringObjectMap.put(jogOffset, newJogOffset);
		return newJogOffset;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EJogOffset> _stringObjectMap =
		new HashMap<String, EJogOffset>();

	// string values for job jog-offset
	public static final EJogOffset NONE =
		newValue("None");
	
	/**
	 * The constant name differs from its string. fromString("Alternate") returns this constant,
	 * while the constant's name as a string throws.
	 */
	public static final EJogOffset BETWEEN_JOB_COPIES_AND_JOBS =
		newValue("Alternate");

}
