package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaUnits" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaUnits Attribute definition - Specifies the name of units for the media dimensions.
 *
 * Valid Values:
 *   Inches       - Specifies that the units for the media dimensions is in units of inches.
 *   Millimeters  - Specifies that the units for the media dimensions are in units of millimeters.
 *   Points       - Specifies that the units for the media dimensions are in units of points.
 */
public class EMediaUnits extends EAttribute 
{
	
	/**
	 * Constructor for the EMediaUnits object. Passes the units to the EAttribute constructor.
	 * @param strUnits A string that represents the media units value to set.
	 */
	public EMediaUnits(String strUnits)
	{
		// This constructor is public, so an instance made here is outside the lookup table and is
		// a different reference from INCHES even for "Inches".
		super(strUnits);
	}
	
	
	/**
	 * Creates a EMediaUnits object that contains a string value.
	 * If a string value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strUnits A string that represents the media units value to set.
	 * @return An EMediaUnits object which a string value.
	 */
	public static EMediaUnits fromString (String strUnits) 
	{
		// Only three units are defined, but this accepts any string. fromString("Centimeters") or
		// fromString("inches") adds a new permanent entry rather than failing, as does null.
		EMediaUnits enumUnits = _stringObjectMap.get( strUnits );
        if( enumUnits != null ) 
        {
			return enumUnits;
		}
		else
		{
			enumUnits = new EMediaUnits( strUnits );
			_stringObjectMap.put( strUnits, enumUnits );

			return enumUnits;
		}
	}
	
	
	/**
	 * Helper method to assist with creating string values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strUnits the string name for the media units value
	 * @return the object to retrieve the string values.
	 */
	public static EMediaUnits newValue (String strUnits) 
	{
		EMediaUnits enumUnits = null;
		
		// This has the same result as fromString, and the three constants use it.
		if( _stringObjectMap.containsKey( strUnits ) )
		{
			// this object already exists, return it
			enumUnits = _stringObjectMap.get( strUnits );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumUnits = new EMediaUnits( strUnits );
			_stringObjectMap.put( strUnits, enumUnits );
		}	

		return enumUnits;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants, because static fields initialize in textual
	 * order and newValue needs the map.
	 */
	private static final Map<String, EMediaUnits> _stringObjectMap = new HashMap<String, EMediaUnits>();
	
	
	/**
	 * Specifies that the units for the media dimensions is in units of inches.
	 */
	public static final EMediaUnits INCHES			= newValue( "Inches" );
	
	/**
	 * Specifies that the units for the media dimensions is in units of millimeters.
	 */
	public static final EMediaUnits MILLIMETERS		= newValue( "Millimeters" );
	
	/**
	 * Specifies that the units for the media dimensions is in units of points.
	 */
	public static final EMediaUnits POINTS			= newValue( "Points" );
	
}
