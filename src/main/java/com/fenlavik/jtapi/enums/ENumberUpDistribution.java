package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class ENumberUpDistribution extends EAttribute {
    /**
     * Open set: strings not yet known are registered on first use instead of being rejected.
     */
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     * Constructor
     *
     * @param  numberUpDistribution - string value of the ENumberUpDistribution
     */
    public ENumberUpDistribution(String numberUpDistribution) {
        // Objects built directly with this constructor are not put in the lookup map, so they are
        // different objects from the ones fromString and newValue return for the same string.
        super(numberUpDistribution);
    }

    /**
     *  This static factory method gets an NumberUpDistribution value if one exists,
     *  if not creates a new one and inserts it in the NumberUpDistribution lookup map 
     * 
     *  @param numberUpDistribution - string value of the ENumberUpDistribution
     * 
     *  @return - the NumberUpDistribution value
     */
    public static ENumberUpDistribution fromString(String numberUpDistribution) {
        // Does the same as newValue: returns the registered instance, or registers a new one that
        // later calls will get back.
        ENumberUpDistribution enumValue = _stringObjectMap.get(numberUpDistribution);
        if (enumValue != null) {
            return enumValue;
        }
        ENumberUpDistribution newNumberUpDistribution = new ENumberUpDistribution(numberUpDistribution);
        _stringObjectMap.put(numberUpDistribution, newNumberUpDistribution);
        return newNumberUpDistribution;
    }

    /**
     *  This static factory method gets the NumberUpDistribution value if one exists,
     *  if not creates a new one and inserts it in the lookup map
     * 
     *  @param numberUpDistribution - string value of the ENumberUpDistribution
     * 
     *  @return - the NumberUpDistribution value
     */
    public static ENumberUpDistribution newValue(String numberUpDistribution) {
        if (_stringObjectMap.containsKey(numberUpDistribution)) {
            return _stringObjectMap.get(numberUpDistribution);
        }
        ENumberUpDistribution newNumberUpDistribution = new ENumberUpDistribution(numberUpDistribution);
        _stringObjectMap.put(numberUpDistribution, newNumberUpDistribution);
        return newNumberUpDistribution;
    }

    /**
     * Must stay above the constants. Static fields are set in textual order, so newValue would
     * otherwise run while this map is still null.
     */
    private static final Map<String, ENumberUpDistribution> _stringObjectMap = new HashMap<String, ENumberUpDistribution>();

    public static final ENumberUpDistribution BOOKLET = newValue("Booklet");
    /**
     * Lookups compare the whole string, prefix included. "SlitAndMerge" on its own would register
     * a separate new value.
     */
    public static final ENumberUpDistribution BOOKLET_WITH_COVER = newValue("infoprint:BookletWithCover");
    public static final ENumberUpDistribution SEQUENTIAL = newValue("Sequential");
    public static final ENumberUpDistribution SLIT_AND_MERGE = newValue("infoprint:SlitAndMerge");

}
