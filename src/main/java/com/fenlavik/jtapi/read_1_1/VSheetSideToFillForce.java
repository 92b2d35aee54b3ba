/*
 * Maps the two sheet sides, the toString forms of ESheetSide.BACK and ESheetSide.FRONT, to the JDF
 * names FillForceBack and FillForceFront for the VJTAPIToJDFValues base class. Only these two
 * values have entries.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;

import java.util.HashMap;
import java.util.Map;

public class VSheetSideToFillForce extends VJTAPIToJDFValues
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _sheetSideToFillForceMap;
    }
    /**
     * The map is static and filled once when the class loads, and every instance returns this same
     * map.
     */
    private static Map<String, String> _sheetSideToFillForceMap = new HashMap<String,String>();
    static
    {
        _sheetSideToFillForceMap.put(ESheetSide.BACK.toString(),  "FillForceBack");
        _sheetSideToFillForceMap.put(ESheetSide.FRONT.toString(), "FillForceFront");
    }
}
