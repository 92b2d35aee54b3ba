package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * job-ticket-type.
 */
public class EJobTicketType extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

    /**
     * Creates a new EJobTicketType object.
     * @param jobTicketType The attribute value string.
     */
	public EJobTicketType(String jobTicketType) {
		// Public, so callers can create instances that bypass the table. Only objects obtained via
		// fromString or newValue are shared per string.
		super(jobTicketType);
	}
	
	/**
	 * Gets an EJobTicketType object for an attribute value string.  Creates
	 * a new EJobTicketType for the string value if it is not found in the lookup table.
	 * @param jobTicketType The attribute value string.
	 * @return The EJobTicketType object.
	 */
	public static EJobTicketType fromString(String jobTicketType) {
		// Never throws for an unknown type. The string is registered and returned, so any value
		// resolves, not just "JDF" and "PWG".
		EJobTicketType enumValue = _stringObjectMap.get(jobTicketType);
		if (enumValue != null) return enumValue;
		
		// didn't find it in the hashtable - create new enum and add it to the table
		EJobTicketType newJobTicketType = new EJobTicketType(jobTicketType);
		_stringObjectMap.put(jobTicketType, newJobTicketType);
		return newJobTicketType;
	}
	
	/**
	 * Gets an EJobTicketType object for an attribute value string.
	 * @param jobTicketType The attribute value string.
	 * @return The EJobTicketType object.
	 */
	public static EJobTicketType newValue(String jobTicketType) {
		if (_stringObjectMap.containsKey(jobTicketType)) {
			return _stringObjectMap.get(jobTicketType);
		}
		
		EJobTicketType newJobTicketType = new EJobTicketType(jobTicketType);
		_stringObjectMap.put(jobTicketType, newJobTicketType);
		return newJobTicketType;
	}
	
	// hash map used to obtain an object given a string value
	private static final Map<String, EJobTicketType> _stringObjectMap =
		new HashMap<String, EJobTicketType>();
	
	// string values for job-ticket-type
	public static final EJobTicketType JDF = newValue("JDF");
	/**
	 * Matching is case-sensitive, so "jdf" would register a new entry distinct from JDF.
	 */
	public static final EJobTicketType PWG = newValue("PWG");

}
