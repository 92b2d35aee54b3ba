/*
 * A table from delivery method names, the toString forms of EDeliveryMethod values, to JDF
 * delivery values, which getJTAPIToJDFMap supplies to the VJTAPIToJDFValues base class. The map is
 * static, filled once when the class loads, and shared by every instance. A HashMap holds one
 * value per key, so a later put for the same key replaces the earlier value.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.enums.EDeliveryMethod;
import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;

import java.util.HashMap;
import java.util.Map;

public class VDeliveryMethod extends VJTAPIToJDFValues
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    @Override
    protected Map<String, String> getJTAPIToJDFMap()
    {
        // The shared static map itself is returned, not a copy, so a change made through it is
        // seen by every instance.
        return _deliveryMethodMap;
    }

    /**
     * The keys are enum string forms, so a lookup has to use the toString of an EDeliveryMethod
     * value, not the constant itself.
     */
    private static Map<String, String> _deliveryMethodMap = new HashMap<String,String>();
    static
    {
        _deliveryMethodMap.put(EDeliveryMethod.ARCHIVE.toString(),				"Archive");
        // RJob reads both "Save" and "HoldUntilPIN" as SAVE; HoldUntilPIN, put last, is its JDF value.
        _deliveryMethodMap.put(EDeliveryMethod.SAVE.toString(),               	"Save");
        _deliveryMethodMap.put(EDeliveryMethod.SAVE.toString(),               	"HoldUntilPIN");
        _deliveryMethodMap.put(EDeliveryMethod.PRINT_LATER.toString(),        	"PrintLater");
        _deliveryMethodMap.put(EDeliveryMethod.PRINT_NOW.toString(),          	"PrintNow");
        _deliveryMethodMap.put(EDeliveryMethod.PRINT_NOW_AND_ARCHIVE.toString(), "PrintNowAndArchive");
        _deliveryMethodMap.put(EDeliveryMethod.PRINT_NOW_AND_SAVE.toString(),   "PrintNowAndSave");

    }

}
