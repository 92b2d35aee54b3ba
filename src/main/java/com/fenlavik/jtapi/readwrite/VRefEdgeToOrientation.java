package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.EReferenceEdge;

import java.util.HashMap;
import java.util.Map;

// This class provides a mapping between JTAPI reference edges (e.g. TOP) and JDF
// orientation values (e.g. Rotate90)

// To use, call getJDFValue with the JTAPI reference edge
// Call getJTAPIValue with the JDF orientation value


public class VRefEdgeToOrientation extends VJTAPIToJDFValues
{
    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _refEdgeToOrientationMap;
    }

    private static Map<String, String> _refEdgeToOrientationMap = new HashMap<String, String>();

    /**
     * Each edge has its own orientation, so reverse lookups are unambiguous. For example,
     * "Rotate270" gives the BOTTOM value, and an unknown orientation gives null.
     */
    static
    {
        _refEdgeToOrientationMap.put(EReferenceEdge.LEFT.toString(), "Rotate0");
        _refEdgeToOrientationMap.put(EReferenceEdge.TOP.toString(), "Rotate90");
        _refEdgeToOrientationMap.put(EReferenceEdge.RIGHT.toString(), "Rotate180");
        _refEdgeToOrientationMap.put(EReferenceEdge.BOTTOM.toString(), "Rotate270");
    }
}
