/*
 * Maps hole counts, written as decimal strings, to JDF hole type names for the VJTAPIToJDFValues
 * base class. Because the keys are strings, a count has to be turned into text such as "3" before
 * lookup. Counts that are not listed, such as 1 or 5, have no entry.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;

import java.util.HashMap;
import java.util.Map;

public class VHoleCountToType extends VJTAPIToJDFValues {

    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
            + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

    @Override
    protected Map<String, String> getJTAPIToJDFMap() {
        return _holeCountToTypeMap;
    }

    /**
     * The map is static and filled once, so every instance shares the same five entries.
     */
    private static Map<String, String> _holeCountToTypeMap =
        new HashMap<String, String>();
    static {
        _holeCountToTypeMap.put("-1", "SystemSpecified");
        _holeCountToTypeMap.put("0", "None");
        _holeCountToTypeMap.put("2", "R2-generic");
        _holeCountToTypeMap.put("3", "R3-generic");
        _holeCountToTypeMap.put("4", "R4-generic");

    }
}
