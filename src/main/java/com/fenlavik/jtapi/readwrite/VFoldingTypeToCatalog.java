package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.EFolding;

import java.util.HashMap;
import java.util.Map;

// This class provides a mapping from JTAPI names of
// folding types to JDF names of folding types

// To use, call getJDFValue with the JTAPI name
// Call getJTAPIValue with the JDF name


public class VFoldingTypeToCatalog extends VJTAPIToJDFValues
{
    /**
     * The map is static, so every instance shares one table.
     */
    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        return _foldingTypeToCatalogMap;
    }

    private static Map<String, String> _foldingTypeToCatalogMap = new HashMap<String, String>();

    static
    {
        _foldingTypeToCatalogMap.put(EFolding.C.toString(), "F6-4");
        _foldingTypeToCatalogMap.put(EFolding.NONE.toString(), "None");
        _foldingTypeToCatalogMap.put(EFolding.SADDLE.toString(), "F4-1");
        _foldingTypeToCatalogMap.put(EFolding.SADDLE_DOWN.toString(), "F4-2");
        _foldingTypeToCatalogMap.put(EFolding.Z.toString(), "F6-6");
        _foldingTypeToCatalogMap.put(EFolding.Z_IN_THIRDS.toString(), "F6-2");
        // Z_IN_THIRDS and C_OUT both map to "F6-2". A reverse lookup of "F6-2" returns whichever
        // key HashMap iteration visits last, and that order is unspecified.
        _foldingTypeToCatalogMap.put(EFolding.C_OUT.toString(), "F6-2");
        _foldingTypeToCatalogMap.put(EFolding.PARALLEL.toString(), "F8-1");
        _foldingTypeToCatalogMap.put(EFolding.GATE.toString(), "F8-4");
    }
}
