/*
 * Maps folding types, the toString forms of EFolding values, to JDF fold catalog names for the
 * VJTAPIToJDFValues base class. NONE maps to "None" and each other listed fold maps to a catalog
 * code, such as F6-4 for C. The map is static and is filled once when the class loads.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;

import java.util.HashMap;
import java.util.Map;

public class VFoldingTypeToCatalog extends VJTAPIToJDFValues {

    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
            + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

    @Override
    protected Map<String, String> getJTAPIToJDFMap() {
        return _foldingTypeToCatalogMap;
    }

    /**
     * Only these five folding types have entries; a type that is not listed has no catalog value
     * here.
     */
    private static Map<String, String> _foldingTypeToCatalogMap =
        new HashMap<String, String>();
    static {
        _foldingTypeToCatalogMap.put(EFolding.C.toString(), "F6-4");
        _foldingTypeToCatalogMap.put(EFolding.NONE.toString(), "None");
        _foldingTypeToCatalogMap.put(EFolding.SADDLE.toString(), "F4-1");
        _foldingTypeToCatalogMap.put(EFolding.Z.toString(), "F8-2");
        _foldingTypeToCatalogMap.put(EFolding.Z_IN_THIRDS.toString(), "F6-2");

    }
}
