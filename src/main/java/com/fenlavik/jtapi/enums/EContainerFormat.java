/*
 * Holds container formats as shared instances keyed by their media-type string, but unlike the
 * closed types, fromString never fails: an unregistered string is wrapped in a new instance and
 * stored, so later calls with that string return it.
 */
package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * container format of the submitted data
 *
 *
 */
public class EContainerFormat extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * Because the constructor is public, it can build an instance that is never placed in the map,
     * so that instance is not the one fromString or newValue returns.
     */
    public EContainerFormat(String containerFormat) {
        super(containerFormat);
    }

    public static EContainerFormat fromString(String containerFormat) {

        EContainerFormat enumValue = _stringObjectMap.get(containerFormat);
        if (enumValue != null) {
            return (enumValue);
        } else {
            EContainerFormat newContainerFormat = new EContainerFormat(containerFormat);
            _stringObjectMap.put(containerFormat, newContainerFormat);
            return (newContainerFormat);
        }

    }

    /**
     * It has the same effect as fromString; ZIP is registered through it under "application/zip".
     */
    public static EContainerFormat newValue(String containerFormat) {

        if (_stringObjectMap.containsKey(containerFormat)) {
            return (_stringObjectMap.get(containerFormat));
        } else {
            EContainerFormat newContainerFormat = new EContainerFormat(containerFormat);
            _stringObjectMap.put(containerFormat, newContainerFormat);
            return (newContainerFormat);
        }

    }

    private final static Map<String, EContainerFormat> _stringObjectMap = new HashMap<String, EContainerFormat>();

    /** the data is in ZIP format */
    public final static EContainerFormat ZIP = newValue("application/zip");

}
