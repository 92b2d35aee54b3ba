package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "notificationEvent" attribute.
 * These enumeration values are used to specify the event occurrence in the system
 * to report on for event notifications related to the print job.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * NotificationEvent Attribute definition - Specifies the event occurrence to report on.
 *
 * Valid Values:
 *   None                        - indicates that no notifications are to be sent
 *   Accepted                    - indicates that the job has been accepted notification should be sent
 *   DeviceStopped               - indicates that a device or subsystem has encountered a condition or set of conditions that cause it to stop to where it is unable to continue operation
 *   JobCompletedSuccessfully    - indicates that the job has completed successfully
 *   JobCompletedWithErrors      - indicates that the job has completed with one or more errors
 *   JobCompletedWithWarnings    - indicates that the job has completed with one or more warnings
 *   JobInProgress               - indicate that the job is in progress
 */
public class ENotificationEvent extends EAttribute
{
	
	/**
	 * Constructor for the ENotificationEvent object. Passes the event to the EAttribute constructor.
	 * @param strEvent A string that represents the notification event value to set.
	 */
	public ENotificationEvent(String strEvent)
	{
		// This constructor is public, so an instance made here is not in the lookup table. It is a
		// different reference from NONE even when given "None".
		super(strEvent);
	}
	
	
	/**
	 * Creates a ENotificationEvent object that contains a string value.
	 * If a string value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strEvent A string that represents the notification event value to set.
	 * @return An ENotificationEvent object which a string value.
	 */
	public static ENotificationEvent fromString (String strEvent) 
	{
		// Any event name is accepted. NONE is an ordinary entry with no special handling here. A
		// miss such as "JobHeld", "none" or null adds a permanent entry, and later calls with that
		// string return it.
		ENotificationEvent enumEvent = _stringObjectMap.get( strEvent );
        if( enumEvent != null ) 
        {
			return enumEvent;
		}
		else
		{
			enumEvent = new ENotificationEvent( strEvent );
			_stringObjectMap.put( strEvent, enumEvent );

			return enumEvent;
		}
	}
	
	
	/**
	 * Helper method to assist with creating string values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strEvent the string name for the notification event value
	 * @return the object to retrieve the string values.
	 */
	public static ENotificationEvent newValue (String strEvent) 
	{
		ENotificationEvent enumEvent = null;
		
		// This has the same outcome as fromString, and the constants below use it. Two constants
		// with the same string would share one instance.
		if( _stringObjectMap.containsKey( strEvent ) )
		{
			// this object already exists, return it
			enumEvent = _stringObjectMap.get( strEvent );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumEvent = new ENotificationEvent( strEvent );
			_stringObjectMap.put( strEvent, enumEvent );
		}	

		return enumEvent;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants. Static fields initialize in textual order, and
	 * newValue would otherwise meet a null map while the class loads.
	 */
	private static final Map<String, ENotificationEvent> _stringObjectMap = new HashMap<String, ENotificationEvent>();
	
	
	/**
	 * indicates that no notifications are to be sent
	 */
	public static final ENotificationEvent NONE			= newValue( "None" );
	
	/**
	 * indicates that the job has been accepted notification should be sent
	 */
	public static final ENotificationEvent ACCEPTED		= newValue( "Accepted" );
	
	/**
	 * indicates that a device or subsystem has encountered a condition or set of conditions that cause
	 * it to stop to where it is unable to continue operation
	 */
	public static final ENotificationEvent DEVICE_STOPPED	= newValue( "DeviceStopped" );
	
	/**
	 * indicates that the job has completed successfully
	 */
	public static final ENotificationEvent JOB_COMPLETED_SUCCESSFULLY	= newValue( "JobCompletedSuccessfully" );
	
	/**
	 * indicates that the job has completed with one or more errors
	 */
	public static final ENotificationEvent JOB_COMPLETED_WITH_ERRORS	= newValue( "JobCompletedWithErrors" );
	
	/**
	 * indicates that the job has completed with one or more warnings
	 */
	public static final ENotificationEvent JOB_COMPLETED_WITH_WARNINGS	= newValue( "JobCompletedWithWarnings" );
	
	/**
	 * indicate that the job is in progress
	 */
	public static final ENotificationEvent JOB_IN_PROGRESS	= newValue( "JobInProgress" );
	
}
