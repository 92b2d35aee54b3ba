/*
 * Maps job media-color attribute strings to a fixed set of shared EMediaColor instances. During
 * class initialization each public constant calls newValue, which creates an instance and records
 * it in the static map under its string. fromString later reads that map and rejects any string
 * that no constant registered. Because the constructor and newValue are private, the set of values
 * cannot grow once initialization finishes. The map declaration must stay above the constants:
 * static initializers run in textual order, so newValue would otherwise see a map that is still
 * null and fail during class loading.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job media-color.
 */
public class EMediaColor extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EMediaColor object for an attribute value string.
	 * @param mediaColor The attribute value string.
	 * @return The EMediaColor object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EMediaColor fromString(String mediaColor) {
		// Lookup is exact and case-sensitive, so "Black" returns BLACK while "black" finds nothing
		// and falls through to the exception.
		EMediaColor enumValue = _stringObjectMap.get(mediaColor);
		// A null argument also misses, since no constant registers a null key, so it reaches the
		// throw as well.
		if (enumValue != null) return enumValue;
		// The message embeds the rejected string, for example "Teal not found in lookup table".
		// Unlike newValue, this path never creates or stores a new instance.
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				mediaColor + " not found in lookup table");
	}
	
    /**
     * Creates a new EMediaColor object.
     * @param mediaColor The attribute value string.
     */
	private EMediaColor(String mediaColor) {
		// Hands the attribute string to the EAttribute base; this class keeps no other
		// per-instance state.
		super(mediaColor);
	}

	/**
	 * Gets an EMediaColor object for an attribute value string.
	 * @param mediaColor The attribute value string.
	 * @return The EMediaColor object.
	 */
	private static EMediaColor newValue(String mediaColor) {
		// A repeated string returns the instance already stored, so two constants declared with
		// the same text would share one object rather than replace the map entry.
		if (_stringObjectMap.containsKey(mediaColor)) {
			return _stringObjectMap.get(mediaColor);
		}
		
		// Reached only on the first registration of a string. The constructor is private, so
		// within this class this is the only place instances are made.
		EMediaColor newMediaColor = new EMediaColor(mediaColor);
		// Storing the instance before returning it is what lets fromString find it later; skipping
		// this would make that constant unreachable by string.
		_stringObjectMap.put(mediaColor, newMediaColor);
		return newMediaColor;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EMediaColor> _stringObjectMap =
		new HashMap<String, EMediaColor>();

	// string values for job media-color
	public static final EMediaColor BLACK =
		newValue("Black");
	
	/**
	 * Each constant here is created through newValue at class initialization, in declaration
	 * order, and adds one map entry.
	 */
	public static final EMediaColor DARK_BLACK =
		newValue("DarkBlack");
	
	public static final EMediaColor LIGHT_BLACK =
		newValue("LightBlack");
	
	public static final EMediaColor BLUE =
		newValue("Blue");
	
	public static final EMediaColor DARK_BLUE =
		newValue("DarkBlue");
	
	public static final EMediaColor LIGHT_BLUE =
		newValue("LightBlue");
	
	public static final EMediaColor BROWN =
		newValue("Brown");
	
	public static final EMediaColor DARK_BROWN =
		newValue("DarkBrown");
	
	public static final EMediaColor LIGHT_BROWN =
		newValue("LightBrown");
	
	public static final EMediaColor BUFF =
		newValue("Buff");
	
	public static final EMediaColor DARK_BUFF =
		newValue("DarkBuff");
	
	public static final EMediaColor LIGHT_BUFF =
		newValue("LightBuff");
	
	public static final EMediaColor CYAN =
		newValue("Cyan");
	
	public static final EMediaColor DARK_CYAN =
		newValue("DarkCyan");
	
	public static final EMediaColor LIGHT_CYAN =
		newValue("LightCyan");
	
	public static final EMediaColor GOLD =
		newValue("Gold");
	
	public static final EMediaColor DARK_GOLD =
		newValue("DarkGold");
	
	public static final EMediaColor LIGHT_GOLD =
		newValue("LightGold");
	
	public static final EMediaColor GOLDENROD =
		newValue("Goldenrod");
	
	public static final EMediaColor DARK_GOLDENROD =
		newValue("DarkGoldenrod");
	
	public static final EMediaColor LIGHT_GOLDENROD =
		newValue("LightGoldenrod");
	
	public static final EMediaColor GRAY =
		newValue("Gray");
	
	public static final EMediaColor DARK_GRAY =
		newValue("DarkGray");
	
	public static final EMediaColor LIGHT_GRAY =
		newValue("LightGray");
	
	public static final EMediaColor GREEN =
		newValue("Green");
	
	public static final EMediaColor DARK_GREEN =
		newValue("DarkGreen");
	
	public static final EMediaColor LIGHT_GREEN =
		newValue("LightGreen");
	
	public static final EMediaColor IVORY =
		newValue("Ivory");
	
	public static final EMediaColor DARK_IVORY =
		newValue("DarkIvory");
	
	public static final EMediaColor LIGHT_IVORY =
		newValue("LightIvory");
	
	public static final EMediaColor MAGENTA =
		newValue("Magenta");
	
	public static final EMediaColor DARK_MAGENTA =
		newValue("DarkMagenta");
	
	public static final EMediaColor LIGHT_MAGENTA =
		newValue("LightMagenta");
	
	public static final EMediaColor MULTI_COLOR =
		newValue("MultiColor");
	
	public static final EMediaColor DARK_MULTI_COLOR =
		newValue("DarkMultiColor");
	
	public static final EMediaColor LIGHT_MULTI_COLOR =
		newValue("LightMultiColor");
	
	public static final EMediaColor MUSTARD =
		newValue("Mustard");
	
	public static final EMediaColor DARK_MUSTARD =
		newValue("DarkMustard");
	
	public static final EMediaColor LIGHT_MUSTARD =
		newValue("LightMustard");
	
	/**
	 * NoColor is registered like every other string, so fromString("NoColor") returns NO_COLOR
	 * rather than being treated as an absent value.
	 */
	public static final EMediaColor NO_COLOR =
		newValue("NoColor");
	
	public static final EMediaColor DARK_NO_COLOR =
		newValue("DarkNoColor");
	
	public static final EMediaColor LIGHT_NO_COLOR =
		newValue("LightNoColor");
	
	public static final EMediaColor ORANGE =
		newValue("Orange");
	
	public static final EMediaColor DARK_ORANGE =
		newValue("DarkOrange");
	
	public static final EMediaColor LIGHT_ORANGE =
		newValue("LightOrange");
	
	public static final EMediaColor PINK =
		newValue("Pink");
	
	public static final EMediaColor DARK_PINK =
		newValue("DarkPink");
	
	public static final EMediaColor LIGHT_PINK =
		newValue("LightPink");
	
	public static final EMediaColor RED =
		newValue("Red");
	
	public static final EMediaColor DARK_RED =
		newValue("DarkRed");
	
	public static final EMediaColor LIGHT_RED =
		newValue("LightRed");
	
	public static final EMediaColor SILVER =
		newValue("Silver");
	
	public static final EMediaColor DARK_SILVER =
		newValue("DarkSilver");
	
	public static final EMediaColor LIGHT_SILVER =
		newValue("LightSilver");
	
	public static final EMediaColor TURQUOISE =
		newValue("Turquoise");
	
	public static final EMediaColor DARK_TURQUOISE =
		newValue("DarkTurquoise");
	
	public static final EMediaColor LIGHT_TURQUOISE =
		newValue("LightTurquoise");
	
	public static final EMediaColor VIOLET =
		newValue("Violet");
	
	public static final EMediaColor DARK_VIOLET =
		newValue("DarkViolet");
	
	public static final EMediaColor LIGHT_VIOLET =
		newValue("LightViolet");
	
	public static final EMediaColor WHITE =
		newValue("White");
	
	public static final EMediaColor DARK_WHITE =
		newValue("DarkWhite");
	
	public static final EMediaColor LIGHT_WHITE =
		newValue("LightWhite");
	
	public static final EMediaColor YELLOW =
		newValue("Yellow");
	
	public static final EMediaColor DARK_YELLOW =
		newValue("DarkYellow");
	
	/**
	 * This is the last registration. After it the map holds one entry per distinct string above,
	 * and fromString accepts only those.
	 */
	public static final EMediaColor LIGHT_YELLOW =
		newValue("LightYellow");

}
