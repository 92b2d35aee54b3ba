package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaOpacity" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaOpacity Attribute definition - Specifies the supported/requested opacity of the job media.
 *
 * Valid Values:
 *   Opaque              - The media is opaque in nature.
 *   Transparent         - The media is transparent in nature.
 *   infoprint:Translucent  - The vendor String code for the Translucent media opacity.
 */
public class EMediaOpacity extends EAttribute 
{
	
	
	/**
	 * Returns the EMediaOpacity object for an enumeration value from the lookup table.
	 * Values that are not in the lookup table are rejected.
	 * @param strMediaOpacity A string that represents the media opacity value to set.
	 * @return An EMediaOpacity object which a enumeration value.
	 * @throws JtRuntimeException if the value is not in the lookup table.
	 */
	public static EMediaOpacity fromString (String strMediaOpacity) 
	{
		// The match is exact, and the vendor value needs its prefix. fromString("Translucent")
		// throws, while fromString("infoprint:Translucent") returns TRANSLUCENT.
		EMediaOpacity enumMediaOpacity = _stringObjectMap.get( strMediaOpacity );
		if( enumMediaOpacity != null ) 
		{
			return enumMediaOpacity;
		}
		else
		{
			// Null or unknown input throws rather than adding an entry, so the value set stays
			// fixed at the three constants.
			throw new JtRuntimeException( JtRuntimeException.JTAPI_INVALID_REQUEST, (strMediaOpacity + " not found in lookup table") );
		}
	}
	
	
	private EMediaOpacity( String strValue )
	{
		super(strValue);
	}
	
	
	/**
	 * Only the field initializers call this, because the constructor is private. A repeated string
	 * returns the stored instance.
	 */
	private static EMediaOpacity newValue( String strValue )
	{
		EMediaOpacity retval = null;
		
		if( _stringObjectMap.containsKey( strValue ) )
		{
			retval = _stringObjectMap.get(strValue);
		}
		else
		{
			retval = new EMediaOpacity(strValue);
			_stringObjectMap.put( strValue, retval );
		}
		return retval;
	}
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must be declared before the constants, because static fields initialize in textual
	 * order and newValue needs the map to exist.
	 */
	private static final Map<String, EMediaOpacity> _stringObjectMap = new HashMap<String, EMediaOpacity>();
	
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//     The following fields provide the enumerations for the "MediaOpacity" attribute.
	///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The media is opaque in nature.
	 */
	public static final EMediaOpacity OPAQUE		= newValue( "Opaque" );
	
	/**
	 * The media is transparent in nature.
	 */
	public static final EMediaOpacity TRANSPARENT		= newValue( "Transparent" );
	
	/**
	 * The vendor String code for the Translucent media opacity.
	 */
	public static final EMediaOpacity TRANSLUCENT	= newValue( "infoprint:Translucent" );
	
}
