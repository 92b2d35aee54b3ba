package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaStock" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaStock Attribute definition - Specifies the name of requested or supported media stock for the job.
 *                                   Unknown names passed to fromString() are added to the lookup table.
 *
 * Valid Values:
 *   Bond                        - The IPP String code for Bond Paper Stock.
 *   Cover
 */
public class EMediaStock extends EAttribute 
{
	
	/**
	 * Constructor for the EMediaStock object. Passes the stock to the EAttribute constructor.
	 * @param strStock A string that represents the media stock value to set.
	 */
	public EMediaStock(String strStock)
	{
		// This constructor is public, so an instance built here is not in the lookup table. It is
		// a different reference from BOND even when given "Bond".
		super(strStock);
	}
	
	
	/**
	 * Creates a EMediaStock object that contains a string value.
	 * If a string value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strStock A string that represents the media stock value to set.
	 * @return An EMediaStock object which a string value.
	 */
	public static EMediaStock fromString (String strStock) 
	{
		// Any name is accepted. A miss such as "Coated", "bond" or null is added permanently, and
		// later calls return that stored instance.
		EMediaStock enumStock = _stringObjectMap.get( strStock );
        if( enumStock != null ) 
        {
			return enumStock;
		}
		else
		{
			enumStock = new EMediaStock( strStock );
			_stringObjectMap.put( strStock, enumStock );

			return enumStock;
		}
	}
	
	
	/**
	 * Helper method to assist with creating string values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strStock the string name for the media stock value
	 * @return the object to retrieve the string values.
	 */
	public static EMediaStock newValue (String strStock) 
	{
		EMediaStock enumStock = null;
		
		// This has the same effect as fromString, and the constants use it.
		if( _stringObjectMap.containsKey( strStock ) )
		{
			// this object already exists, return it
			enumStock = _stringObjectMap.get( strStock );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumStock = new EMediaStock( strStock );
			_stringObjectMap.put( strStock, enumStock );
		}	

		return enumStock;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above BOND and COVER, because static fields initialize in textual
	 * order.
	 */
	private static final Map<String, EMediaStock> _stringObjectMap = new HashMap<String, EMediaStock>();
	
	
	/**
	 * The IPP String code for Bond Paper Stock.
	 */
	public static final EMediaStock BOND		= newValue( "Bond" );
	
	public static final EMediaStock COVER		= newValue("Cover" );
	
}
