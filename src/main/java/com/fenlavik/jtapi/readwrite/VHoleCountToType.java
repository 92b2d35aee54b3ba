package com.fenlavik.jtapi.readwrite;

import java.util.HashMap;
import java.util.Map;

// This class provides a mapping between JTAPI hole counts and
// JDF hole types. Counts of 2 and more are mapped to generic
// "R<count>-generic" names by the base class.

public class VHoleCountToType extends VJTAPIToJDFValues
{
    // maximum hole count
    public static final int MAX_COUNT = 200;

    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _holeCountToTypeMap;
    }

    private static Map<String, String> _holeCountToTypeMap = new HashMap<String, String>();

    static
    {
        // A count of -1 maps to a separate generic type. Counts of 2 and up are not in the table;
        // for example, 4 becomes "R4-generic".
        _holeCountToTypeMap.put("-1", "S-generic");
        _holeCountToTypeMap.put("0", "None");
        _holeCountToTypeMap.put("1", "S1-generic");
    }
}
