package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * job insert-sheet-content.
 */
public class EInsertSheetContent extends EAttribute {
	private static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * Gets an EInsertSheetContent object for an attribute value string.
	 * @param insertSheetContent The attribute value string.
	 * @return The EInsertSheetContent object.
	 * @throws JtRuntimeException If the string is not found in the lookup table
	 */	
	public static EInsertSheetContent fromString(String insertSheetContent) {
		// Only "Blank" and "Duplicate" resolve. Other strings, null, or a different case throw.
		EInsertSheetContent enumValue = _stringObjectMap.get(insertSheetContent);
		if (enumValue != null) return enumValue;
		throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
				insertSheetContent + " not found in lookup table");
	}
	
    /**
     * Creates a new EInsertSheetContent object.
     * @param insertSheetContent The attribute value string.
     */
	private EInsertSheetContent(String insertSheetContent) {
		super(insertSheetContent);
	}

	/**
	 * Gets an EInsertSheetContent object for an attribute value string.  Creates
	 * a new EInsertSheetContent for the string value if it is not found in the lookup table.
	 * @param insertSheetContent The attribute value string.
	 * @return The EInsertSheetContent object.
	 */
	private static EInsertSheetContent newValue(String insertSheetContent) {
		// Called only by the static constant initializers, which is why the map field must precede
		// them. With the map still null this call would fail.
		if (_stringObjectMap.containsKey(insertSheetContent)) {
			return _stringObjectMap.get(insertSheetContent);
		}
		
		EInsertSheetContent newInsertSheetContent = new EInsertSheetContent(insertSheetContent);
		_stringObjectMap.put(insertSheetContent, newInsertSheetContent);
		return newInsertSheetContent;
	}

	// hash map used to obtain an object given a string value
	private static final Map<String, EInsertSheetContent> _stringObjectMap =
		new HashMap<String, EInsertSheetContent>();

	// string values for the job insert-sheet-content
	public static final EInsertSheetContent BLANK =
		newValue("Blank");
	
	/**
	 * Registering a string twice returns the first instance. A duplicated value here would alias
	 * the earlier constant rather than create a new one.
	 */
	public static final EInsertSheetContent DUPLICATE =
		newValue("Duplicate");
}
