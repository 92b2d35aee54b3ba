package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaImagableSide" attribute.
 * These enumerations are predefined by definition within the IPP enumerated string restrictions.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaImagableSide attribute definition - Specifies the supported/required imagable side of the jobs media.
 *
 * Valid Values:
 *   Back    - Specifies that the back side (second page) is imagable.
 *   Both    - Specifies that both sides (first and second page) are imagable.
 *   Front   - Specifies that the front side (first page) is imagable.
 *   Neither - Specifies that neither side is imagable.

 */
public class EMediaImagableSide extends EAttribute 
{
	
	
	/**
	 * Returns the EMediaImagableSide object for an enumeration value from the lookup table.
	 * Values that are not in the lookup table are rejected.
	 * @param strMediaImagableSide A string that represents the media imagable side value to set.
	 * @return An EMediaImagableSide object which a enumeration value.
	 * @throws JtRuntimeException if the value is not in the lookup table.
	 */
	public static EMediaImagableSide fromString (String strMediaImagableSide) 
	{
		// The match is exact and case-sensitive against the four constants below. No entries are
		// added after class initialization, because the constructor and newValue are private.
		EMediaImagableSide enumMediaImagableSide = _stringObjectMap.get( strMediaImagableSide );
		if( enumMediaImagableSide != null ) 
		{
			return enumMediaImagableSide;
		}
		else
		{
			// Unknown input ends here. So does null, since HashMap.get(null) finds nothing here;
			// the message then reads "null not found in lookup table". Every closed attribute
			// class in this package uses code 1.
			throw new JtRuntimeException( JtRuntimeException.JTAPI_INVALID_REQUEST, (strMediaImagableSide + " not found in lookup table") );
		}
	}
	
	
	private EMediaImagableSide( String strValue )
	{
		super(strValue);
	}
	
	
	/**
	 * Only the static field initializers call this. A repeated string returns the instance already
	 * stored rather than a second one.
	 */
	private static EMediaImagableSide newValue( String strValue )
	{
		EMediaImagableSide retval = null;
		
		if( _stringObjectMap.containsKey( strValue ) )
		{
			retval = _stringObjectMap.get(strValue);
		}
		else
		{
			retval = new EMediaImagableSide(strValue);
			_stringObjectMap.put( strValue, retval );
		}
		return retval;
	}
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants. Static fields initialize in textual order, so
	 * newValue would otherwise meet a null map while the class loads.
	 */
	private static final Map<String, EMediaImagableSide> _stringObjectMap = new HashMap<String, EMediaImagableSide>();
	
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//     The following fields provide the enumerations for the "MediaImagableSide" attribute.
	///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Specifies that the back side (second page) is imagable.
	 */
	public static final EMediaImagableSide BACK		= newValue( "Back" );
	
	/**
	 * Specifies that both sides (first and second page) are imagable.
	 */
	public static final EMediaImagableSide BOTH		= newValue( "Both" );
	
	/**
	 * Specifies that the front side (first page) is imagable.
	 */
	public static final EMediaImagableSide FRONT	= newValue( "Front" );
	
	/**
	 * Specifies that neither side is imagable.
	 */
	public static final EMediaImagableSide NEITHER	= newValue( "Neither" );
	
}
