package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaType" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaType Attribute definition - Specifies the name of requested or supported media type for the job.
 *                                  Unknown names passed to fromString() are added to the lookup table.
 *
 * Valid Values:
 *   Cardboard                        - The IPP String code for Cardboard Paper Type returned from a Printer Query.
 *   ContinuousLong                   - The IPP String code for Continuous Long Paper Type returned from a Printer Query.
 *   ContinuousShort                  - The IPP String code for Continuous Short Paper Type returned from a Printer Query.
 *   Envelope                         - The IPP String code for Envelope Paper Type returned from a Printer Query.  
 *   EnvelopePlain                    - The IPP String code for Plain Envelope Paper Type returned from a Printer Query.  
 *   EnvelopeWindow                   - The IPP String code for Window Envelope Paper Type returned from a Printer Query.  
 *   FullCutTabs                      - The IPP String code for Full Cut Tabs Paper Type returned from a Printer Query.  
 *   infoprint:IndentedTabs           - The IPP String code for Indented Tabs Paper Type returned from a Printer Query.  
 *   Labels                           - The IPP String code for Labels Paper Type returned from a Printer Query.  
 *   Letterhead                       - The IPP String code for Letterhead Paper Type returned from a Printer Query.  
 *   MultiPartForm                    - The IPP String code for MultiPart Form Paper Type returned from a Printer Query.  
 *   Photographic                     - The IPP String code for Photographic Paper Type returned from a Printer Query.  
 *   PreCutTabs                       - The IPP String code for PreCut Tabs Paper Type returned from a Printer Query.  
 *   Stationery                       - The IPP String code for Stationery Paper Type returned from a Printer Query.  
 *   TabStock                         - The IPP String code for Tab Stock Paper Type returned from a Printer Query.  
 *   Tractor                          - The IPP String code for Tractor Paper Type returned from a Printer Query.  
 *   Transparency                     - The IPP String code for Transparency Paper Type returned from a Printer Query.  
 *   infoprint:CustomMediaType_X      - a vendor custom media type where X is an an integer representing a Custom Media Type entry 
 */
public class EMediaType extends EAttribute 
{
	
	/**
	 * Constructor for the EMediaType object. Passes the type to the EAttribute constructor.
	 * @param strType A string that represents the media type value to set.
	 */
	public EMediaType(String strType)
	{
		// This constructor is public, so an instance made here never enters the lookup table. It
		// is a different reference from the registered constant with the same string; for example,
		// new EMediaType("Labels") != LABELS.
		super(strType);
	}
	
	
	/**
	 * Creates a EMediaType object that contains a string value.
	 * If a string value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strType A string that represents the media type value to set.
	 * @return An EMediaType object which a string value.
	 */
	public static EMediaType fromString (String strType) 
	{
		// CUSTOM_TYPE holds only the prefix "infoprint:CustomMediaType_".
		// fromString("infoprint:CustomMediaType_3") therefore misses it and creates a new entry
		// for the full string. That entry is a different instance from CUSTOM_TYPE. Matching is
		// also case-sensitive.
		EMediaType enumType = _stringObjectMap.get( strType );
        if( enumType != null ) 
        {
			return enumType;
		}
		else
		{
			// Each distinct unknown string, numbered custom types included, adds one permanent
			// entry. A null name is stored under HashMap's null key, and later calls return the
			// same stored instance.
			enumType = new EMediaType( strType );
			_stringObjectMap.put( strType, enumType );

			return enumType;
		}
	}
	
	
	/**
	 * Helper method to assist with creating string values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strType the string name for the media type value
	 * @return the object to retrieve the string values.
	 */
	public static EMediaType newValue (String strType) 
	{
		EMediaType enumType = null;
		
		// This has the same effect as fromString, and the constants below use it. Checking first
		// means two constants built from the same string share one instance.
		if( _stringObjectMap.containsKey( strType ) )
		{
			// this object already exists, return it
			enumType = _stringObjectMap.get( strType );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumType = new EMediaType( strType );
			_stringObjectMap.put( strType, enumType );
		}	

		return enumType;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants. Static fields initialize in textual order, and
	 * newValue would otherwise meet a null map while the class loads.
	 */
	private static final Map<String, EMediaType> _stringObjectMap = new HashMap<String, EMediaType>();
	
	
	/**
	 * The IPP String code for Cardboard Paper Type returned from a Printer Query.
	 */
	public static final EMediaType CARDBOARD		= newValue( "Cardboard" );
	
	/**
	 * The IPP String code for Continuous Long Paper Type returned from a Printer Query.
	 */
	public static final EMediaType CONTINUOUS_LONG	= newValue( "ContinuousLong" );
	
	/**
	 * The IPP String code for Continuous Short Paper Type returned from a Printer Query.
	 */
	public static final EMediaType CONTINUOUS_SHORT	= newValue( "ContinuousShort" );
	
	/**
	 * The IPP String code for Envelope Paper Type returned from a Printer Query.
	 */
	public static final EMediaType ENVELOPE			= newValue( "Envelope" );
	
	/**
	 * The IPP String code for Plain Envelope Paper Type returned from a Printer Query.
	 */
	public static final EMediaType ENVELOPE_PLAIN		= newValue( "EnvelopePlain" );
	
	/**
	 * The IPP String code for Window Envelope Paper Type returned from a Printer Query.
	 */
	public static final EMediaType ENVELOPE_WINDOW		= newValue( "EnvelopeWindow" );
	
	/**
	 * The IPP String code for Full Cut Tabs Paper Type returned from a Printer Query.
	 */
	public static final EMediaType FULL_CUT_TABS		= newValue( "FullCutTabs" );
	
	/**
	 * The IPP String code for Indented Tabs Paper Type returned from a Printer Query.
	 */
	public static final EMediaType INDENTED_TABS		= newValue( "infoprint:IndentedTabs" );
	
	/**
	 * The IPP String code for Labels Paper Type returned from a Printer Query.
	 */
	public static final EMediaType LABELS			= newValue( "Labels" );
	
	/**
	 * The IPP String code for Letterhead Paper Type returned from a Printer Query.
	 */
	public static final EMediaType LETTERHEAD		= newValue( "Letterhead" );
	
	/**
	 * The IPP String code for MultiPart Form Paper Type returned from a Printer Query.
	 */
	public static final EMediaType MULTI_PART_FORM	= newValue( "MultiPartForm" );
	
	/**
	 * The IPP String code for Photographic Paper Type returned from a Printer Query.
	 */
	public static final EMediaType PHOTOGRAPHIC		= newValue( "Photographic" );
	
	/**
	 * The IPP String code for PreCut Tabs Paper Type returned from a Printer Query.
	 */
	public static final EMediaType PRE_CUT_TABS		= newValue( "PreCutTabs" );
	
	/**
	 * The IPP String code for Stationery Paper Type returned from a Printer Query.
	 */
	public static final EMediaType STATIONERY			= newValue( "Stationery" );
	
	/**
	 * The IPP String code for TabStock Paper Type returned from a Printer Query.
	 */
	public static final EMediaType TAB_STOCK			= newValue( "TabStock" );
	
	/**
	 * The IPP String code for Tractor Paper Type returned from a Printer Query.
	 */
	public static final EMediaType TRACTOR			= newValue( "Tractor" );
	
	/**
	 * The IPP String code for Transparency Paper Type returned from a Printer Query.
	 */
	public static final EMediaType TRANSPARENCY		= newValue( "Transparency" );
	
	/**
	 * The vendor String code prefix for all Custom Media Type entries 
	 * (a vendor custom media type where X is an an integer representing a Custom Media Type entry)
	 */
	public static final EMediaType CUSTOM_TYPE	= newValue( "infoprint:CustomMediaType_" ); 
	
}
