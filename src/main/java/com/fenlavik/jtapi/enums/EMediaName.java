package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "mediaName" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 * Note: The enumerations are defined with an underscore preceeding such names as: "_8K"
 *
 * MediaName Attribute definition - Specifies the name of media requested or supported for the job.
 *
 * Valid Values:
 *   8K, 16K
 *   A3, A4, A4Tab, A5, A6
 *   B4, B6, B5-JIS
 *   DoublePostcard
 *   Executive              - Executive (7.25in x 10.5in).
 *   FanFoldGermanLegal
 *   Folio                  - Folio (8.5in x 13in).
 *   Hagaki
 *   Ledger                 - Ledger (17in x 11in).
 *   Legal                  - Legal (8.5in x 14in).
 *   Letter                 - Letter (8.5in x 11in).
 *   LetterTab              - Letter media with a tab indication.
 *   SRA3
 *   Statement              - Statement (5.5in x 8.5in).
 *   Tabloid                - Tabloid (11in x 17in).
 *   10x14in, 10x15in, 11x14in, 11x15in, 12x18in
 *   8x10in, 8x10.5in, 8x13in, 8.25x13in, 8.25x14in
 *   170x210mm, 182x210mm
 *   Custom                 - (A custom media size)
 *
 * Unknown names passed to fromString() are added to the lookup table.
 */
public class EMediaName extends EAttribute 
{
	
	/**
	 * Constructor for the EMediaName object. Passes the name to the EAttribute constructor.
	 * @param strMediaName A string that represents the media name value to set.
	 */
	public EMediaName(String strMediaName)
	{
		// This constructor is public, so callers can build instances that never enter the lookup
		// table. Such an object is a different reference from the constant with the same name; for
		// example, new EMediaName("A4") != A4.
		super(strMediaName);
	}
	
	
	/**
	 * Creates a EMediaName object that contains an enumeration value.
	 * If an enumeration value has not yet been created for the attribute,
	 * then an object is created and added to a lookup table. If it already exists,
	 * its reference value is returned from the lookup table.
	 * @param strMediaName A string that represents the media name value to set.
	 * @return An EMediaName object which a enumeration value.
	 */
	public static EMediaName fromString (String strMediaName) 
	{
		// Any string is accepted. A miss adds a new entry that stays for the life of the class,
		// and later calls with that string return the same instance. Misses include a different
		// case such as "a4" and a null name, which HashMap stores under its null key.
		EMediaName enumMediaName = _stringObjectMap.get( strMediaName );
        if( enumMediaName != null ) 
        {
			return enumMediaName;
		}
		else
		{
			// Registering the new object here is what makes a second fromString("12x19in") return
			// the identical instance instead of another copy.
			enumMediaName = new EMediaName( strMediaName );
			_stringObjectMap.put( strMediaName, enumMediaName );

			return enumMediaName;
		}
	}
	
	
	/**
	 * Helper method to assist with creating enumerated values.
	 * Returns the object stored in the lookup table, creating and storing it if needed.
	 * @param strMediaName String that represents the media name value to set
	 * @return the object to retrieve the enumerated values.
	 */
	public static EMediaName newValue (String strMediaName) 
	{
		// This gives the same outcome as fromString, and the constants below use it. Because the
		// table is checked first, two constants given the same string would share one instance.
		EMediaName enumMediaName = null;
		
		if( _stringObjectMap.containsKey( strMediaName ) )
		{
			// this object already exists, return it
			enumMediaName = _stringObjectMap.get( strMediaName );
		}
		else
		{
			// this object does not exist yet, so create and store it
			enumMediaName = new EMediaName( strMediaName );
			_stringObjectMap.put( strMediaName, enumMediaName );
		}	

		return enumMediaName;
	}
	
	
	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";
	
	/**
	 * This must stay declared above the constants, since static fields initialize in textual order
	 * and newValue would otherwise meet a null map. Java names cannot start with a digit, so
	 * numeric sizes get a leading underscore. Dots become underscores too: "8.25x13in" is
	 * _8_25_X_13_IN.
	 */
	private static final Map<String, EMediaName> _stringObjectMap = new HashMap<String, EMediaName>();
	
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//     The following fields provide the enumerations for the "MediaName" attribute.
	///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The 16K media size.
	 */
	public static final EMediaName _16K			= newValue( "16K" );
	
	/**
	 * The 8K media size.
	 */
	public static final EMediaName _8K			= newValue( "8K" );
	
	/**
	 * The A3 media size.
	 */
	public static final EMediaName A3			= newValue( "A3" );
	
	/**
	 * The A4 media size.
	 */
	public static final EMediaName A4			= newValue( "A4" );
	
	/**
	 * A4 media with a tab indication.
	 */
	public static final EMediaName A4_TAB		= newValue( "A4Tab" );
	
	/**
	 * The A5 media size.
	 */
	public static final EMediaName A5			= newValue( "A5" );
	
	/**
	 * The A6 media size.
	 */
	public static final EMediaName A6			= newValue( "A6" );
	
	
	/**
	 * The B4 media size.
	 */
	public static final EMediaName B4			= newValue( "B4" );
	
	/**
	 * The B6 media size.
	 */
	public static final EMediaName B6			= newValue( "B6" );
	
	/**
	 * The JIS B5 media size.
	 */
	public static final EMediaName B5_JIS		= newValue( "B5-JIS" );
	
	
	/**
	 * The double postcard media size.
	 */
	public static final EMediaName DOUBLE_POSTCARD	= newValue( "DoublePostcard" );
	
	
	/**
	 * Executive (7.25in x 10.5in)
	 */
	public static final EMediaName EXECUTIVE	= newValue( "Executive" );
	
	
	/**
	 * The fan fold German legal media size.
	 */
	public static final EMediaName FAN_FOLD_GERMAN_LEGAL	= newValue( "FanFoldGermanLegal" );
	
	
	/**
	 * Folio (8.5in x 13in)
	 */
	public static final EMediaName FOLIO	= newValue( "Folio" );
	
	
	/**
	 * The Hagaki (postcard) media size.
	 */
	public static final EMediaName HAGAKI	= newValue( "Hagaki" );
	
	
	/**
	 * Ledger (17in x 11in)
	 */
	public static final EMediaName LEDGER	= newValue( "Ledger" );
	
	/**
	 * Legal (8.5in x 14in)
	 */
	public static final EMediaName LEGAL	= newValue( "Legal" );
	
	/**
	 * Letter (8.5in x 11in)
	 */
	public static final EMediaName LETTER	= newValue( "Letter" );
	
	/**
	 * Letter media with a tab indication.
	 */
	public static final EMediaName LETTER_TAB	= newValue( "LetterTab" );
	
	
	/**
	 * The SRA3 media size.
	 */
	public static final EMediaName SRA3			= newValue( "SRA3" );
	
	
	/**
	 * Statement (5.5in x 8.5in)
	 */
	public static final EMediaName STATEMENT	= newValue( "Statement" );
	
	
	/**
	 * Tabloid (11in x 17in)
	 */
	public static final EMediaName TABLOID		= newValue( "Tabloid" );
	
	
	/**
	 * 10in x 14in media.
	 */
	public static final EMediaName _10_X_14_IN		= newValue( "10x14in" );
	
	/**
	 * 10in x 15in media.
	 */
	public static final EMediaName _10_X_15_IN		= newValue( "10x15in" );
	
	
	/**
	 * 11in x 14in media.
	 */
	public static final EMediaName _11_X_14_IN		= newValue( "11x14in" );
	
	/**
	 * 11in x 15in media.
	 */
	public static final EMediaName _11_X_15_IN		= newValue( "11x15in" );
	
	/**
	 * 12in x 18in media.
	 */
	public static final EMediaName _12_X_18_IN		= newValue( "12x18in" );
	
	
	/**
	 * 8in x 10in media.
	 */
	public static final EMediaName _8_X_10_IN	= newValue( "8x10in" ); 
	
	/**
	 * 8in x 10.5in media.
	 */
	public static final EMediaName _8_X_10_5_IN	= newValue( "8x10.5in" ); 
	
	/**
	 * 8in x 13in media.
	 */
	public static final EMediaName _8_X_13_IN	= newValue( "8x13in" ); 
	
	/**
	 * 8.25in x 13in media.
	 */
	public static final EMediaName _8_25_X_13_IN	= newValue( "8.25x13in" ); 
	
	/**
	 * 8.25in x 14in media.
	 */
	public static final EMediaName _8_25_X_14_IN	= newValue( "8.25x14in" ); 
	
	/**
	 * 170mm x 210mm media.
	 */
	public static final EMediaName _170_X_210_MM	= newValue( "170x210mm" ); 
	
	/**
	 * 182mm x 210mm media.
	 */
	public static final EMediaName _182_X_210_MM	= newValue( "182x210mm" ); 
	
	/**
	 * A custom media size
	 */
	public static final EMediaName CUSTOM			= newValue( "Custom" ); 
	
}
