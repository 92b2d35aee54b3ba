package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values
 */
public class EOutputBin extends EAttribute {
    /**
     * Open set: an unrecognised bin name is registered the first time it is seen, so the map grows
     * by one entry for each distinct string.
     */
    private static final String cr = "Licensed Materials -- Property of Acme Widgets Corp.\n" +
        " (c) Copyright Acme Widgets Corp. 2010. All rights reserved.";

    /**
     * Constructor
     *
     * @param  outputBin - string value of the EOutputBin
     */
    public EOutputBin(String outputBin) {
        // Instances made here are not registered, so they are different objects from what
        // fromString returns for the same name.
        super(outputBin);
    }

    /**
     *  This static factory method gets an EOutputBin if one exists, if not creates a new one and inserts it in the lookup map
     * 
     *  @param outputBin - string value of the EOutputBin
     * 
     *  @return - the EOutputBin
     */
    public static EOutputBin fromString(String outputBin) {
        // Gives the same result as newValue. A second call with "Tray-9" returns the instance the
        // first call created.
        EOutputBin enumValue = _stringObjectMap.get(outputBin);
        if (enumValue != null) {
            return enumValue;
        }
        EOutputBin newOutputBin = new EOutputBin(outputBin);
        _stringObjectMap.put(outputBin, newOutputBin);
        return newOutputBin;
    }

    /**
     *  This static factory method gets an EOutputBin if one exists, if not creates a new one and inserts it in the lookup map
     * 
     *  @param outputBin - string value of the EOutputBin
     * 
     *  @return - the EOutputBin
     */
    public static EOutputBin newValue(String outputBin) {
        // The constants below use this method while the class is being initialised.
        if (_stringObjectMap.containsKey(outputBin)) {

            return _stringObjectMap.get(outputBin);
        }
        EOutputBin newOutputBin = new EOutputBin(outputBin);
        _stringObjectMap.put(outputBin, newOutputBin);
        return newOutputBin;
    }

    /**
     * Must stay above the constants. Static fields initialise in textual order, so newValue would
     * otherwise find this map null.
     */
    private static final Map<String, EOutputBin> _stringObjectMap = new HashMap<String, EOutputBin>();


    /**
     * Each class has its own map. EOutputBin.BOOKLET and ENumberUpDistribution.BOOKLET both use
     * "Booklet" but are different objects.
     */
    public static final EOutputBin BOOKLET = newValue("Booklet");
    public static final EOutputBin BOTTOM = newValue("Bottom");
    public static final EOutputBin CENTER = newValue("Center");
    public static final EOutputBin FACE_DOWN = newValue("FaceDown");
    public static final EOutputBin FACE_UP = newValue("FaceUp");
    public static final EOutputBin FIT_MEDIA = newValue("FitMedia");
    public static final EOutputBin LARGE_CAPACITY = newValue("LargeCapacity");
    public static final EOutputBin LEFT = newValue("Left");
    /**
     * Numbered bins keep the hyphen. "Mailbox1" does not match and would be registered as a new
     * value.
     */
    public static final EOutputBin MAILBOX_1 = newValue("Mailbox-1");
    public static final EOutputBin MAILBOX_2 = newValue("Mailbox-2");
    public static final EOutputBin MAILBOX_3 = newValue("Mailbox-3");
    public static final EOutputBin MAILBOX_4 = newValue("Mailbox-4");
    public static final EOutputBin MAILBOX_5 = newValue("Mailbox-5");
    public static final EOutputBin MAILBOX_6 = newValue("Mailbox-6");
    public static final EOutputBin MIDDLE = newValue("Middle");
    public static final EOutputBin MY_MAILBOX = newValue("MyMailbox");
    public static final EOutputBin REAR = newValue("Rear");
    public static final EOutputBin RIGHT = newValue("Right");
    public static final EOutputBin SIDE = newValue("Side");
    public static final EOutputBin STACKER_1 = newValue("Stacker-1");
    public static final EOutputBin STACKER_2 = newValue("Stacker-2");
    public static final EOutputBin STACKER_3 = newValue("Stacker-3");
    public static final EOutputBin STACKER_4 = newValue("Stacker-4");
    public static final EOutputBin TOP = newValue("Top");
    public static final EOutputBin TRAY_1 = newValue("Tray-1");
    public static final EOutputBin TRAY_2 = newValue("Tray-2");
    public static final EOutputBin TRAY_3 = newValue("Tray-3");


}
