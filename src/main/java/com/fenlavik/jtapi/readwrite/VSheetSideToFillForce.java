package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.ESheetSide;

import java.util.HashMap;
import java.util.Map;

// This class provides a mapping between JTAPI sheet sides (e.g. FRONT) and JDF
// FillForceFront/FillForceBack

// To use, call getJDFValue with the JTAPI sheet side
// Call getJTAPIValue with the JDF fill force value


public class VSheetSideToFillForce extends VJTAPIToJDFValues
{
    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _sheetSideToFillForceMap;
    }

    private static Map<String, String> _sheetSideToFillForceMap = new HashMap<String, String>();

    /**
     * Reverse lookup of any name other than these two returns null. getJDFValue throws for any
     * other side.
     */
    static
    {
        _sheetSideToFillForceMap.put(ESheetSide.BACK.toString(), "FillForceBack");
        _sheetSideToFillForceMap.put(ESheetSide.FRONT.toString(), "FillForceFront");
    }
}
