/*
 * Represents the supported stitch types as singleton instances; each constant registers its string
 * in a shared map when the class loads, and fromString maps incoming text back to that instance.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A type-safe enumeration for the stitching values.
 * Only defines those values that are supported.
 */
public class EStitchType extends EAttribute {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * A string other than None, Corner, Saddle or Side, including one that differs only in case,
	 * throws an invalid-request error instead of returning null.
	 */
	public static EStitchType fromString(String stitchType) {
		EStitchType enumValue = _stringObjectMap.get(stitchType);

		if (enumValue != null) {
			return enumValue;
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, stitchType + " not found in lookup table");
		}
	}
	
	private EStitchType(String stitchType) {
		super(stitchType);
	}

	/**
	 * A duplicate string returns the existing entry rather than a second object, keeping one
	 * instance per value.
	 */
	private static EStitchType newValue(String stitchType) {
		if (_stringObjectMap.containsKey(stitchType)) {
			return _stringObjectMap.get(stitchType);
		} else {

			EStitchType newStitchType = new EStitchType(stitchType);
			_stringObjectMap.put(stitchType, newStitchType);
			return newStitchType;
		}
	}

	//	 Mapping table between String and object map
	private static final Map<String, EStitchType> _stringObjectMap = new HashMap<String, EStitchType>();

	// defining static constants for the stitching type
	public static final EStitchType NONE = EStitchType.newValue("None");
	public static final EStitchType CORNER = EStitchType.newValue("Corner");
	public static final EStitchType SADDLE = EStitchType.newValue("Saddle");
	public static final EStitchType SIDE = EStitchType.newValue("Side");

}
