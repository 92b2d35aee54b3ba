package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a list of enumerated values to be used with the "modified" attribute.
 *
 * Note: If there is a reference to an "infoprint:" in the javadoc below, that means this definition is vendor-defined
 *       and is not a standard definition.
 *
 * Modified Attribute definition - Indicates whether or not the job has changed within the specified snapshot interval of time.
 *
 * Valid Values:
 *   Created                    - A value of Created indicates that the snapshot of the job includes the creation of the job.
 *   Deleted                    - A value of Deleted indicates that the snapshot of the job includes the removal of the job.
 *   Modified                   - A value of Modified indicates that the snapshot of the job includes one or more modified states of the job.
 */
public class EModified extends EAttribute 
{

	/**
	 * Returns the EModified object for an enumeration value from the lookup table.
	 * Values that are not in the lookup table are rejected.
	 * @param strModified A string that represents the state value to set.
	 * @return An EModified object which a enumeration value.
	 * @throws JtRuntimeException if the value is not in the lookup table.
	 */
	public static EModified fromString (String strModified) 
	{
		// The match is exact against CREATED, DELETED and MODIFIED. "created" or null finds
		// nothing and throws.
		EModified enumModified = _stringObjectMap.get( strModified );
		if( enumModified != null ) 
		{
			return enumModified;
		}
		else
		{
			// The set is fixed at class load, because the constructor and newValue are private.
			// Unknown strings never become entries.
			throw new JtRuntimeException( JtRuntimeException.JTAPI_INVALID_REQUEST, (strModified + " not found in lookup table") );
		}
	}


	private EModified( String strValue )
	{
		super(strValue);
	}


	/**
	 * Only the three field initializers call this. A repeated string returns the stored instance
	 * rather than a new one.
	 */
	private static EModified newValue( String strValue )
	{
		EModified retval = null;

		if( _stringObjectMap.containsKey( strValue ) )
		{
			retval = _stringObjectMap.get(strValue);
		}
		else
		{
			retval = new EModified(strValue);
			_stringObjectMap.put( strValue, retval );
		}
		return retval;
	}

	private static final String cr = "Licensed Materials -- Property of Example Vendor\n" +
		" (c) Copyright Example Vendor 2010. All rights reserved.";

	/**
	 * This must stay declared before the constants. Static fields initialize in textual order, so
	 * a later declaration leaves newValue with a null map during class loading.
	 */
	private static final Map<String, EModified> _stringObjectMap = new HashMap<String, EModified>();


	///////////////////////////////////////////////////////////////////////////////////////////
	//     The following fields provide the enumerations for the "Modified" attribute.
	///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * A value of Created indicates that the snapshot of the job includes the creation of the job.
     */
    public static final EModified CREATED                   = newValue("Created");

    /**
     * A value of Deleted indicates that the snapshot of the job includes the removal of the job.
     */
    public static final EModified DELETED                   = newValue("Deleted");

    /**
     * A value of Modified indicates that the snapshot of the job includes a representation of one or more modified
     * states of the job.
     */
    public static final EModified MODIFIED                  = newValue("Modified");

}
