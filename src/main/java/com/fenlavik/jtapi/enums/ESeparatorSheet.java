/*
 * Defines a closed set of separator-sheet placement values as singleton instances keyed by their
 * exact string. Each public constant is built at class load through newValue, which registers it
 * in a shared map, and fromString looks values up in that same map, so parsing returns one of the
 * constants declared below or throws.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class ESeparatorSheet extends EAttribute {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * Lookup is exact and case-sensitive: "AFTER_JOB" returns AFTER_JOB, while "after_job" or null
	 * finds no entry and throws an invalid-request error naming the input.
	 */
	public static ESeparatorSheet fromString(String separatorSheet) {
		ESeparatorSheet enumValue = _stringObjectMap.get(separatorSheet);

		if (enumValue != null) {
			return enumValue;
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, separatorSheet + " not found in lookup table");
		}
	}
	
	private ESeparatorSheet(String separatorSheet) {
		super(separatorSheet);
	}

	private static ESeparatorSheet newValue(String separatorSheet) {
		if (_stringObjectMap.containsKey(separatorSheet)) {
			return _stringObjectMap.get(separatorSheet);
		} else {

			ESeparatorSheet newSeparatorSheet = new ESeparatorSheet(separatorSheet);
			_stringObjectMap.put(separatorSheet, newSeparatorSheet);
			return newSeparatorSheet;
		}
	}

	/**
	 * Must stay above the constants, because static fields initialize in textual order and
	 * newValue reads this map while each constant is built.
	 */
	private static final Map<String, ESeparatorSheet> _stringObjectMap = new HashMap<String, ESeparatorSheet>();

	public static final ESeparatorSheet AFTER_JOB = ESeparatorSheet.newValue("AFTER_JOB");
	public static final ESeparatorSheet AFTER_EACH_DOC_COPY = ESeparatorSheet.newValue("AFTER_EACH_DOC_COPY");
	public static final ESeparatorSheet BEFORE_EACH_DOC_COPY = ESeparatorSheet.newValue("BEFORE_EACH_DOC_COPY");
	public static final ESeparatorSheet BEFORE_JOB = ESeparatorSheet.newValue("BEFORE_JOB");
	public static final ESeparatorSheet BETWEEN_JOB_COPIES = ESeparatorSheet.newValue("BETWEEN_JOB_COPIES");
	public static final ESeparatorSheet BETWEEN_DOC_COPIES = ESeparatorSheet.newValue("BETWEEN_DOC_COPIES");
}
