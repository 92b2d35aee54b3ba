/*
 * Holds the two sheet sides, Back and Front, as registered singletons that fromString resolves
 * from their exact string.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A type safe enumeration of the supported JT_SheetSide values.
 * Only defines the values that are supported.
 */
public class ESheetSide extends EAttribute {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * Matching is case-sensitive against the registered strings, so "Front" gives FRONT but
	 * "FRONT" throws an invalid-request error.
	 */
	public static ESheetSide fromString(String sheetSide) {
		ESheetSide enumValue = _stringObjectMap.get(sheetSide);

		if (enumValue != null) {
			return enumValue;
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, sheetSide + " not found in lookup table");
		}
	}
	
	private ESheetSide(String sheetSide) {
		super(sheetSide);
	}

	/**
	 * A repeated string returns the instance already registered, so each string maps to one object
	 * and values can be compared by identity.
	 */
	private static ESheetSide newValue(String sheetSide) {
		if (_stringObjectMap.containsKey(sheetSide)) {
			return _stringObjectMap.get(sheetSide);
		} else {

			ESheetSide newSheetSide = new ESheetSide(sheetSide);
			_stringObjectMap.put(sheetSide, newSheetSide);
			return newSheetSide;
		}
	}

	private static final Map<String, ESheetSide> _stringObjectMap = new HashMap<String, ESheetSide>();

	public static final ESheetSide BACK = ESheetSide.newValue("Back");
	public static final ESheetSide FRONT = ESheetSide.newValue("Front");
}
