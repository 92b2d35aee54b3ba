package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "notificationDelivery" attribute.
 * These enumeration values are used to specify the requested delivery mechanism for
 * event notifications related to the print job.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * NotificationDelivery Attribute definition - Specifies the event delivery mechanism.
 *
 * Valid Values:
 *   Email - indicates that the event should be delivered through an electronic mail client.
 */
public class ENotificationDelivery extends EAttribute
{
	
	/**
	 * Returns the ENotificationDelivery object for an enumeration value from the lookup table.
	 * Values that are not in the lookup table are rejected.
	 * @param strNotificationDelivery A string that represents the notification delivery value to set.
	 * @return An ENotificationDelivery object which a enumeration value.
	 * @throws JtRuntimeException if the value is not in the lookup table.
	 */
	public static ENotificationDelivery fromString (String strNotificationDelivery)
	{
		// EMAIL is the only registered value. Anything but exactly "Email" throws, including
		// "email" and null.
		ENotificationDelivery enumNotificationDelivery = _stringObjectMap.get( strNotificationDelivery );
		if( enumNotificationDelivery != null )
		{
			return enumNotificationDelivery;
		}
		else
		{
			// The value set never grows at run time, because the constructor and newValue are
			// private.
			throw new JtRuntimeException( JtRuntimeException.JTAPI_INVALID_REQUEST, (strNotificationDelivery + " not found in lookup table") );
		}
	}


	private ENotificationDelivery( String strValue )
	{
		super(strValue);
	}


	/**
	 * Only the EMAIL initializer calls this.
	 */
	private static ENotificationDelivery newValue( String strValue )
	{
		ENotificationDelivery retval = null;

		if( _stringObjectMap.containsKey( strValue ) )
		{
			retval = _stringObjectMap.get(strValue);
		}
		else
		{
			retval = new ENotificationDelivery(strValue);
			_stringObjectMap.put( strValue, retval );
		}
		return retval;
	}

	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";

	/**
	 * This must be declared above EMAIL, since static fields initialize in textual order and
	 * newValue needs the map.
	 */
	private static final Map<String, ENotificationDelivery> _stringObjectMap = new HashMap<String, ENotificationDelivery>();


	///////////////////////////////////////////////////////////////////////////////////////////
	//     The following fields provide the enumerations for the "notificationDelivery" attribute.
	///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * indicates that the event should be delivered through an electronic mail client.
	 */
	public static final ENotificationDelivery EMAIL		= newValue( "Email" );

}
