package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaTexture" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * MediaTexture Attribute definition - Specifies the name of requested or supported media texture for the job.
 *                                     Unknown names passed to fromString() are added to the lookup table.
 *
 * Valid Values:
 *   Antique                      - The IPP String code for Antique Paper Texture returned from a Printer Query.
 *   Calendered                   - The IPP String code for Calendered Paper Texture returned from a Printer Query.
 *   infoprint:Cockle             - The IPP String code for Cockle Paper Texture returned from a Printer Query.   
 *   infoprint:Dull               - The IPP String code for Dull Paper Texture returned from a Printer Query.
 *   infoprint:Eggshell           - The IPP String code for Eggshell Paper Texture returned from a Printer Query.
 *   infoprint:EmbossedLinen      - The IPP String code for Embossed Linen Paper Texture returned from a Printer Query.
 *   infoprint:English            - The IPP String code for English Paper Texture returned from a Printer Query.  
 *   infoprint:Felt               - The IPP String code for Felt Paper Texture returned from a Printer Query.  
 *   infoprint:Laid               - The IPP String code for Laid Paper Texture returned from a Printer Query.
 *   Linen                        - The IPP String code for Linen Paper Texture returned from a Printer Query.
 *   infoprint:Luster             - The IPP String code for Luster Paper Texture returned from a Printer Query.
 *   infoprint:MachineFinished    - The IPP String code for Machine Finished Paper Texture returned from a Printer Query.
 *   infoprint:Mottled            - The IPP String code for Mottled Paper Texture returned from a Printer Query.
 *   infoprint:Parchment          - The IPP String code for Parchment Paper Texture returned from a Printer Query.
 *   infoprint:Silk               - The IPP String code for Silk Paper Texture returned from a Printer Query.    
 *   Smooth                       - The IPP String code for Smooth Paper Texture returned from a Printer Query.  
 *   Stipple                      - The IPP String code for Stipple Paper Texture returned from a Printer Query.
 *   infoprint:Suede              - The IPP String code for Suede Paper Texture returned from a Printer Query.
 *   infoprint:SuperCalendered    - The IPP String code for Super Calendered Paper Texture returned from a Printer Query.
 *   Uncalendered                 - The IPP String code for Uncalendered Paper Texture returned from a Printer Query.
 *   Vellum                       - The IPP String code for Vellum Paper Texture returned from a Printer Query.  
 *   infoprint:Velvet             - The IPP String code for Velvet Paper Texture returned from a Printer Query. 
 *   infoprint:Wove               - The IPP String code for Wove Paper Texture returned from a Printer Query.  
 */
public class EMediaTexture extends EAttribute 
{
	
	/**
	 * Constructor for the EMediaTexture object. Passes the texture to the EAttribute constructor.
	 * @param strTexture A string that represents the media texture value to set.
	 */
	public EMediaTexture(String strTexture)
	{
		// This constructor is public, so an instance made here bypasses the lookup table. It is a
		// different reference from the constant with the same string; new EMediaTexture("Linen")
		// != LINEN.
		super(strTexture);
	}
	
	
	/**
	 * Creates a EMediaTexture object that contains a string value.
	 * If a string value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strTexture A string that represents the media texture value to set.
	 * @return An EMediaTexture object which a string value.
	 */
	public static EMediaTexture fromString (String strTexture) 
	{
		// The lookup is exact and case-sensitive, and the "infoprint:" prefix is part of the key.
		// fromString("infoprint:Cockle") returns COCKLE. fromString("Cockle") misses, and the miss
		// creates a separate entry that is never equal by reference to COCKLE.
		EMediaTexture enumTexture = _stringObjectMap.get( strTexture );
        if( enumTexture != null ) 
        {
			return enumTexture;
		}
		else
		{
			// Every miss is stored for the life of the class, so the table grows by one entry per
			// distinct unknown string. That includes a null key, which HashMap permits. After the
			// first call, fromString("Cockle") keeps returning the instance stored here.
			enumTexture = new EMediaTexture( strTexture );
			_stringObjectMap.put( strTexture, enumTexture );

			return enumTexture;
		}
	}
	
	
	/**
	 * Helper method to assist with creating string values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strTexture the string name for the media texture
	 * @return the object to retrieve the string values.
	 */
	public static EMediaTexture newValue (String strTexture) 
	{
		EMediaTexture enumTexture = null;
		
		// This gives the same outcome as fromString through a separate containsKey check, and the
		// constants below use it. Because it checks first, two constants built from the same
		// string would be one shared instance.
		if( _stringObjectMap.containsKey( strTexture ) )
		{
			// this object already exists, return it
			enumTexture = _stringObjectMap.get( strTexture );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumTexture = new EMediaTexture( strTexture );
			_stringObjectMap.put( strTexture, enumTexture );
		}	

		return enumTexture;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants, because static fields initialize in textual
	 * order and every newValue call below needs a non-null map. Plain values such as "Linen" and
	 * prefixed values such as "infoprint:Wove" share this one table. Callers must pass the exact
	 * string listed with each constant.
	 */
	private static final Map<String, EMediaTexture> _stringObjectMap = new HashMap<String, EMediaTexture>();
	
	
	/**
	 * The IPP String code for Antique Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture ANTIQUE			= newValue( "Antique" );
	
	/**
	 * The IPP String code for Calendered Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture CALENDERED		= newValue( "Calendered" );
	
	/**
	 * The IPP String code for Cockle Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture COCKLE			= newValue( "infoprint:Cockle" );
	
	/**
	 * The IPP String code for Dull Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture DULL				= newValue( "infoprint:Dull" );
	
	/**
	 * The IPP String code for Eggshell Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture EGGSHELL			= newValue( "infoprint:Eggshell" );
	
	/**
	 * The IPP String code for Embossed Linen Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture EMBOSSED_LINEN			= newValue( "infoprint:EmbossedLinen" );
	
	/**
	 * The IPP String code for English Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture ENGLISH			= newValue( "infoprint:English" );
	
	/**
	 * The IPP String code for Felt Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture FELT				= newValue( "infoprint:Felt" );
	
	/**
	 * The IPP String code for Laid Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture LAID				= newValue( "infoprint:Laid" );
	
	/**
	 * The IPP String code for Linen Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture LINEN			= newValue( "Linen" );
	
	/**
	 * The IPP String code for Luster Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture LUSTER			= newValue( "infoprint:Luster" );
	
	/**
	 * The IPP String code for Machine Finished Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture MACHINE_FINISHED	= newValue( "infoprint:MachineFinished" );
	
	/**
	 * The IPP String code for Mottled Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture MOTTLED			= newValue( "infoprint:Mottled" );
	
	/**
	 * The IPP String code for Parchment Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture PARCHMENT		= newValue( "infoprint:Parchment" );
	
	/**
	 * The IPP String code for Silk Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture SILK				= newValue( "infoprint:Silk" );
	
	/**
	 * The IPP String code for Smooth Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture SMOOTH			= newValue( "Smooth" );
	
	/**
	 * The IPP String code for Stipple Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture STIPPLE			= newValue( "Stipple" );
	
	/**
	 * The IPP String code for Suede Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture SUEDE			= newValue( "infoprint:Suede" );
	
	/**
	 * The IPP String code for Super Calendered Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture SUPER_CALENDERED	= newValue( "infoprint:SuperCalendered" );
	
	/**
	 * The IPP String code for Uncalendered Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture UNCALENDERED		= newValue( "Uncalendered" );
	
	/**
	 * The IPP String code for Vellum Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture VELLUM			= newValue( "Vellum" );
	
	/**
	 * The IPP String code for Velvet Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture VELVET			= newValue( "infoprint:Velvet" );
	
	/**
	 * The IPP String code for Wove Paper Texture returned from a Printer Query.
	 */
	public static final EMediaTexture WOVE			= newValue( "infoprint:Wove" );
	
}
