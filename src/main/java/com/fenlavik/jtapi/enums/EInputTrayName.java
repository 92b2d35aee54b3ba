package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * job input-tray-name.
 */
public class EInputTrayName extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";
	
    /**
     * Creates a new EInputTrayName object.
     * @param inputTrayName The attribute value string.
     */
	public EInputTrayName(String inputTrayName) {
		// The constructor is public, so instances can exist outside the lookup table. An object
		// built here is not the one fromString returns for the same string.
		super(inputTrayName);
	}
	
	/**
	 * Gets an EInputTrayName object for an attribute value string.  Creates
	 * a new EInputTrayName for the string value if it is not found in the lookup table.
	 * @param inputTrayName The attribute value string.
	 * @return The EInputTrayName object.
	 */
	public static EInputTrayName fromString(String inputTrayName) {
		// Unlike the enum classes whose fromString throws, this one accepts unknown tray names and
		// registers them.
		EInputTrayName enumValue = _stringObjectMap.get(inputTrayName);
		if (enumValue != null) return enumValue;
		
		// didn't find it in the hashtable - create new enum and add it to the table
		EInputTrayName newInputTrayName = new EInputTrayName(inputTrayName);
		// Every distinct string passed in stays in the table for the life of the class. Later
		// calls with the same string return this same object.
		_stringObjectMap.put(inputTrayName, newInputTrayName);
		return newInputTrayName;
	}
	
	/**
	 * Gets an EInputTrayName object for an attribute value string.
	 * @param inputTrayName The attribute value string.
	 * @return The EInputTrayName object.
	 */
	public static EInputTrayName newValue(String inputTrayName) {
		// Behaves the same as fromString: an existing entry is returned, otherwise a new one is
		// created and registered. The constants use it during static initialization, which
		// requires the map field to be declared above them.
		if (_stringObjectMap.containsKey(inputTrayName)) {
			return _stringObjectMap.get(inputTrayName);
		}
		
		EInputTrayName newInputTrayName = new EInputTrayName(inputTrayName);
		_stringObjectMap.put(inputTrayName, newInputTrayName);
		return newInputTrayName;
	}
	
	// hash map used to obtain an object given a string value
	private static final Map<String, EInputTrayName> _stringObjectMap =
		new HashMap<String, EInputTrayName>();

	// string values for job input-tray attribute values
	public static final EInputTrayName LARGE_CAPACITY = newValue("LargeCapacity");
	/**
	 * Numbered variants are distinct keys, so "LargeCapacity" and "LargeCapacity-1" resolve to
	 * different objects.
	 */
	public static final EInputTrayName LARGE_CAPACITY_1 = newValue("LargeCapacity-1");
	public static final EInputTrayName LARGE_CAPACITY_2 = newValue("LargeCapacity-2");
	public static final EInputTrayName LARGE_CAPACITY_3 = newValue("LargeCapacity-3");
	public static final EInputTrayName BOTTOM = newValue("Bottom");
	public static final EInputTrayName MIDDLE = newValue("Middle");
	public static final EInputTrayName TOP = newValue("Top");
	public static final EInputTrayName SIDE = newValue("Side");
	public static final EInputTrayName LEFT = newValue("Left");
	public static final EInputTrayName RIGHT = newValue("Right");
	public static final EInputTrayName CONTINUOUS = newValue("Continuous");
	public static final EInputTrayName REAR = newValue("Rear");
	public static final EInputTrayName FRONT = newValue("Front");
	public static final EInputTrayName ENVELOPE = newValue("Envelope");
	public static final EInputTrayName ENVELOPE_1 = newValue("Envelope-1");
	public static final EInputTrayName ENVELOPE_2 = newValue("Envelope-2");
	public static final EInputTrayName ENVELOPE_3 = newValue("Envelope-3");
	public static final EInputTrayName ANY_SMALL_FORMAT = newValue("AnySmallFormat");
	public static final EInputTrayName ANY_LARGE_FORMAT = newValue("AnyLargeFormat");
	public static final EInputTrayName BYPASS_TRAY = newValue("BypassTray");
	public static final EInputTrayName BYPASS_TRAY_1 = newValue("BypassTray-1");
	public static final EInputTrayName BYPASS_TRAY_2 = newValue("BypassTray-2");
	public static final EInputTrayName BYPASS_TRAY_3 = newValue("BypassTray-3");
	public static final EInputTrayName DISC = newValue("Disc");
	public static final EInputTrayName DISC_1 = newValue("Disc-1");
	public static final EInputTrayName DISC_2 = newValue("Disc-2");
	public static final EInputTrayName DISC_3 = newValue("Disc-3");
	public static final EInputTrayName TRAY_1 = newValue("Tray-1");
	public static final EInputTrayName TRAY_2 = newValue("Tray-2");
	public static final EInputTrayName TRAY_3 = newValue("Tray-3");
	public static final EInputTrayName TRAY_4 = newValue("Tray-4");
	public static final EInputTrayName TRAY_5 = newValue("Tray-5");
	public static final EInputTrayName TRAY_6 = newValue("Tray-6");
	public static final EInputTrayName TRAY_7 = newValue("Tray-7");
	public static final EInputTrayName INSERT_TRAY = newValue("InsertTray");
	public static final EInputTrayName INSERT_TRAY_1 = newValue("InsertTray-1");
	public static final EInputTrayName INSERT_TRAY_2 = newValue("InsertTray-2");
	public static final EInputTrayName INSERT_TRAY_3 = newValue("InsertTray-3");
	public static final EInputTrayName ROLL = newValue("Roll");
	public static final EInputTrayName ROLL_1 = newValue("Roll-1");
	public static final EInputTrayName ROLL_2 = newValue("Roll-2");
	public static final EInputTrayName ROLL_3 = newValue("Roll-3");
	public static final EInputTrayName AUTO_SELECT = newValue("AutoSelect");

	// string values that are extensions
	public static final EInputTrayName POST_MARKER_INSERTER_TOP =
		newValue("infoprint:PostMarkerInserterTop");
	
	/**
	 * The prefixed values are matched as whole strings, prefix included. Passing the name without
	 * the prefix creates a separate, unrelated entry instead of returning this constant.
	 */
	public static final EInputTrayName POST_MARKER_INSERTER_BOTTOM =
		newValue("infoprint:PostMarkerInserterBottom");
}
