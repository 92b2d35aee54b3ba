package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.EProcessColorModel;

import java.util.HashMap;
import java.util.Map;

// This class provides a mapping from JTAPI values of color models
// to JDF values of color models

// To use, call getJDFValue with the JTAPI color model
// Call getJTAPIValue with the JDF color model name


public class VJTAPIColorModelToJDFColorModel extends VJTAPIToJDFValues
{
    /**
     * Only CMYK and GRAY are mapped. Any other model makes getJDFValue throw, and any other JDF
     * name makes getJTAPIValue return null.
     */
    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _jtapiColorModelToJDFColorModelMap;
    }

    private static Map<String, String> _jtapiColorModelToJDFColorModelMap = new HashMap<String, String>();

    static
    {
        _jtapiColorModelToJDFColorModelMap.put(EProcessColorModel.CMYK.toString(), "DeviceCMYK");
        _jtapiColorModelToJDFColorModelMap.put(EProcessColorModel.GRAY.toString(), "DeviceGray");
    }
}
