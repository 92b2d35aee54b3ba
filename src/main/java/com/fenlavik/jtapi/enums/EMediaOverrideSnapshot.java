package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaOverrideSnapshot" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaOverrideSnapShot Attribute definition - Specifies whether or not the media Dimensions override a media stock used for the job.
 *
 * Valid Values:
 *    Dimension - The media dimensions override the Stock, when both are specified for the job.
 */
public class EMediaOverrideSnapshot extends EAttribute 
{
	
	
	/**
	 * Returns the EMediaOverrideSnapshot object for an enumeration value from the lookup table.
	 * Values that are not in the lookup table are rejected.
	 * @param strMediaOverrideSnapshot A string that represents the media override snapshot value to set.
	 * @return An EMediaOverrideSnapshot object which a enumeration value.
	 * @throws JtRuntimeException if the value is not in the lookup table.
	 */
	public static EMediaOverrideSnapshot fromString (String strMediaOverrideSnapshot) 
	{
		// DIMENSION is the only registered value. Any string other than exactly "Dimension"
		// throws, including "dimension" and null.
		EMediaOverrideSnapshot enumMediaOverrideSnapshot = _stringObjectMap.get( strMediaOverrideSnapshot );
		if( enumMediaOverrideSnapshot != null ) 
		{
			return enumMediaOverrideSnapshot;
		}
		else
		{
			// The set of values never grows at run time, because the constructor and newValue are
			// private.
			throw new JtRuntimeException( JtRuntimeException.JTAPI_INVALID_REQUEST, (strMediaOverrideSnapshot + " not found in lookup table") );
		}
	}
	
	
	private EMediaOverrideSnapshot( String strValue )
	{
		super(strValue);
	}
	
	
	/**
	 * Only the single field initializer below calls this.
	 */
	private static EMediaOverrideSnapshot newValue( String strValue )
	{
		EMediaOverrideSnapshot retval = null;
		
		if( _stringObjectMap.containsKey( strValue ) )
		{
			retval = _stringObjectMap.get(strValue);
		}
		else
		{
			retval = new EMediaOverrideSnapshot(strValue);
			_stringObjectMap.put( strValue, retval );
		}
		return retval;
	}
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above DIMENSION, since static fields initialize in textual order and
	 * newValue needs a non-null map.
	 */
	private static final Map<String, EMediaOverrideSnapshot> _stringObjectMap = new HashMap<String, EMediaOverrideSnapshot>();
	
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//     The following fields provide the enumerations for the "MediaOverrideSnapshot" attribute.
	///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The media dimensions override the Stock, when both are specified for the job.
	 */
	public static final EMediaOverrideSnapshot DIMENSION		= newValue( "Dimension" );
	
}
