package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "numberUp" attribute.
 *
 * NumberUp Attribute definition - Specifies the page layout mapped onto sheet side(s).
 *
 * Note: The enumerations are defined with an underscore preceeding such names as: "_1_X_AXIS_1_Y_AXIS"
 *
 * Valid Values (pages along the x axis, pages along the y axis, "R" for rotated):
 *   1 1, 1 1R, 1 2, 1 2R, 1 3R
 *   2 1, 2 2, 2 3R, 2 4
 *   3 3
 *   4 4
 */
public class ENumberUp extends EAttribute 
{
	
	/**
	 * Constructor for the ENumberUp object. Passes the value to the EAttribute constructor.
	 * @param strNumber A string that represents the number up value to set.
	 */
	public ENumberUp(String strNumber)
	{
		// This constructor is public, so an instance made here bypasses the lookup table and
		// differs by reference from, for example, _2_X_AXIS_2_Y_AXIS.
		super(strNumber);
	}
	
	
	/**
	 * Creates a ENumberUp object that contains a string value.
	 * If a string value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strNumber A string that represents the number up value to set.
	 * @return An ENumberUp object which a string value.
	 */
	public static ENumberUp fromString (String strNumber) 
	{
		// The match is exact, with one space between the x and y counts. "2 2" returns
		// _2_X_AXIS_2_Y_AXIS, but "2x2" or "2  2" misses and adds a new entry instead of failing.
		ENumberUp enumNumber = _stringObjectMap.get( strNumber );
        if( enumNumber != null ) 
        {
			return enumNumber;
		}
		else
		{
			enumNumber = new ENumberUp( strNumber );
			_stringObjectMap.put( strNumber, enumNumber );

			return enumNumber;
		}
	}
	
	
	/**
	 * Helper method to assist with creating string values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strNumber the string name for the number up value
	 * @return the object to retrieve the string values.
	 */
	public static ENumberUp newValue (String strNumber) 
	{
		ENumberUp enumNumber = null;
		
		// This has the same result as fromString, and the constants below use it.
		if( _stringObjectMap.containsKey( strNumber ) )
		{
			// this object already exists, return it
			enumNumber = _stringObjectMap.get( strNumber );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumNumber = new ENumberUp( strNumber );
			_stringObjectMap.put( strNumber, enumNumber );
		}	

		return enumNumber;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants, because static fields initialize in textual
	 * order.
	 */
	private static final Map<String, ENumberUp> _stringObjectMap = new HashMap<String, ENumberUp>();
	
	
	/**
	 * The string holds the x count, a space, the y count, and "R" when rotated. By that reading,
	 * "1 1" is one page per side.
	 */
	public static final ENumberUp _1_X_AXIS_1_Y_AXIS	= newValue( "1 1" );
	public static final ENumberUp _1_X_AXIS_1_Y_AXIS_ROTATED	= newValue( "1 1R" );
	public static final ENumberUp _1_X_AXIS_2_Y_AXIS		= newValue( "1 2" );
	public static final ENumberUp _1_X_AXIS_2_Y_AXIS_ROTATED	= newValue( "1 2R" );
	public static final ENumberUp _1_X_AXIS_3_Y_AXIS_ROTATED	= newValue( "1 3R" );
	
	public static final ENumberUp _2_X_AXIS_1_Y_AXIS		= newValue( "2 1" );
	public static final ENumberUp _2_X_AXIS_2_Y_AXIS		= newValue( "2 2" );
	/**
	 * "2 3R" places 2 × 3 = 6 pages, rotated.
	 */
	public static final ENumberUp _2_X_AXIS_3_Y_AXIS_ROTATED	= newValue( "2 3R" );
	public static final ENumberUp _2_X_AXIS_4_Y_AXIS		= newValue( "2 4" );
	
	public static final ENumberUp _3_X_AXIS_3_Y_AXIS		= newValue( "3 3" );
	
	/**
	 * "4 4" places 4 × 4 = 16 pages, the most in this set.
	 */
	public static final ENumberUp _4_X_AXIS_4_Y_AXIS		= newValue( "4 4" );
	
}
