package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute value
 */
public class EProcessColorModel extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     * Constructor
     *
     * @param  processColorModel - string value for the EProcessColorModel
     */
    public EProcessColorModel(String processColorModel) {
        // Objects built directly here are not added to the lookup map, so they are different
        // objects from the registered ones.
        super(processColorModel);
    }

    /**
     *  This static factory method gets an EProcessColorModel if one exists, if not creates a new one and inserts it in the EProcessColorModel lookup map 
     * 
     *  @param processColorModel - string value for the EProcessColorModel
     * 
     *  @return - the EProcessColorModel
     */
    public static EProcessColorModel fromString(String processColorModel) {
        // Open set: a string not yet known is registered and returned, and later calls with it
        // return that same instance.
        EProcessColorModel enumValue = _stringObjectMap.get(processColorModel);
        if (enumValue != null) {
            return enumValue;
        }
        EProcessColorModel newProcessColorModel = new EProcessColorModel(processColorModel);
        _stringObjectMap.put(processColorModel, newProcessColorModel);
        return newProcessColorModel;
    }

    /**
     *  This static factory method gets an EProcessColorModel if one exists, if not creates a new one and inserts it in the lookup map
     * 
     *  @param processColorModel - string value for the EProcessColorModel
     * 
     *  @return the EProcessColorModel
     */
    public static EProcessColorModel newValue(String processColorModel) {
        // Same outcome as fromString. The constants below call this while the class is being
        // initialised.
        if (_stringObjectMap.containsKey(processColorModel)) {
            return _stringObjectMap.get(processColorModel);
        }
        EProcessColorModel newProcessColorModel = new EProcessColorModel(processColorModel);
        _stringObjectMap.put(processColorModel, newProcessColorModel);
        return newProcessColorModel;
    }

    /**
     * Must stay above the constants. Static fields initialise in order, so newValue would
     * otherwise find this map null.
     */
    private static final Map<String, EProcessColorModel> _stringObjectMap = new HashMap<String, EProcessColorModel>();


    public static final EProcessColorModel CMYK  = newValue("CMYK");
    /**
     * Keys are case-sensitive, so "GRAY" would not match this entry and would be registered as a
     * new value.
     */
    public static final EProcessColorModel GRAY = newValue("Gray");
}
