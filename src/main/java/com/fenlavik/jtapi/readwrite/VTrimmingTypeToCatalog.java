package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.ETrimming;

import java.util.HashMap;
import java.util.Map;

// This class provides a mapping from JTAPI names of
// trimming types to JDF names of trimming types

// To use, call getJDFValue with the JTAPI name
// Call getJTAPIValue with the JDF name


public class VTrimmingTypeToCatalog extends VJTAPIToJDFValues
{
    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _trimmingTypeToCatalogMap;
    }

    private static Map<String, String> _trimmingTypeToCatalogMap = new HashMap<String, String>();

    static
    {
        // Only TRIM and NONE are mapped. Any other trimming value makes getJDFValue throw
        // JtRuntimeException.
        _trimmingTypeToCatalogMap.put(ETrimming.TRIM.toString(), "Trim");
        _trimmingTypeToCatalogMap.put(ETrimming.NONE.toString(), "None");
    }
}
