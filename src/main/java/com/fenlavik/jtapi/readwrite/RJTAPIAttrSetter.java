package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.impl.IObject;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Copies JDF attribute strings onto one JTAPI object, converting each to the type the object
 * declares for that attribute. Missing, blank or unparsable data leaves the attribute untouched.
 * An unsupported declared type throws.
 */
public class RJTAPIAttrSetter
{
	static final String cr = "Licensed Materials -- Property of Sample Press Ltd\n (c) Copyright Sample Press Ltd 2010. All rights reserved.";
	private IObject _iObj;

    /**
     * Constructor
     * @param iObj The JTAPI object we're setting the attributes for.
     */
    public RJTAPIAttrSetter(JtObject iObj)
    {
        setJtapiObject(iObj);
    }

	/**
	 * Call this to set the specified JTAPI attribute.
	 * 
	 * Figures out what type of object the specified JTAPI setter gets, and calls
	 * the correct private method to set the object.
	 * 
	 * @param jtapiAttrName
	 *            The name of the JTAPI attribute to set
	 * @param elementWithAttr
	 *            The PElement that has the JDF attribute
     * @param jdfAttrName
     *            The name of the JDF attribute matching the JTAPI attribute
	 */
	public void setFromXMLAttr(String jtapiAttrName,
			PElement elementWithAttr, String jdfAttrName)
	{
		setFromXMLAttr(jtapiAttrName, elementWithAttr, jdfAttrName, null);
	}

	/**
	 * Call this to set the specified JTAPI attribute.
	 * 
	 * Figures out what type of object the specified JTAPI setter gets, and calls
	 * the correct private method to set the object.
	 * 
	 * @param jtapiAttrName
	 *            The name of the JTAPI attribute to set
	 * @param elementWithAttr
	 *            The PElement that has the JDF attribute
     * @param jdfAttrName
     *            The name of the JDF attribute matching the JTAPI attribute
	 * @param jtapiToJDFValues
	 *            An object for converting the JDF attribute value to a JTAPI 
	 *            value.
	 */
	public void setFromXMLAttr(String jtapiAttrName,
			PElement elementWithAttr, String jdfAttrName, 
			VJTAPIToJDFValues jtapiToJDFValues)
	{
		setFromXMLAttr(jtapiAttrName, elementWithAttr, jdfAttrName,
				jtapiToJDFValues, null, null);
	}

	/**
	 * Call this to set the specified JTAPI attribute.
	 * 
	 * Figures out what type of object the specified JTAPI setter gets, and calls
	 * the correct private method to set the object.
	 * 
	 * @param jtapiAttrName
	 *            The name of the JTAPI attribute to set
	 * @param elementWithAttr
	 *            The PElement that has the JDF attribute
     * @param jdfAttrName
     *            The name of the JDF attribute matching the JTAPI attribute
	 * @param jtapiToJDFValues
	 *            An object for converting the JDF attribute value to a JTAPI 
	 *            value.
	 * @param docIndex
	 *            The pool document index for the element.
	 * @param runIndex 
	 *            The pool run index for the element
	 */
	public void setFromXMLAttr(String jtapiAttrName,
			PElement elementWithAttr, String jdfAttrName, 
			VJTAPIToJDFValues jtapiToJDFValues, String docIndex, String runIndex)
	{
		// A null element is a no-op, so callers can pass the result of an optional lookup
		// directly.
		if (elementWithAttr == null)
		{
			return;
		}

		String jdfValue = elementWithAttr.getAttr(jdfAttrName, docIndex, runIndex);
		// Missing and whitespace-only values are skipped, leaving whatever the object already
		// holds for this attribute.
		if (jdfValue == null || jdfValue.trim().length() == 0)
			return;

		setAttr(jtapiAttrName, jdfValue, jtapiToJDFValues);
	}

	/**
	 * Call this to set the specified JTAPI attribute.
	 * 
	 * Figures out what type of object the specified JTAPI setter gets, and calls
	 * the correct private method to set the object.
	 * 
	 * @param jtapiAttrName
	 *            The name of the JTAPI attribute to set
	 * @param resource
	 *            The PResource that has the JDF attribute
	 * @param usage
	 *            The link usage used to select the value when reading a
	 *            pool link resource
     * @param jdfAttrName
     *            The name of the JDF attribute matching the JTAPI attribute
	 */
	public void setFromXMLLinkAttr(String jtapiAttrName,
								   PResource resource, 
								   String usage,
								   String jdfAttrName)
	{
		setFromXMLLinkAttr(jtapiAttrName, resource, usage, jdfAttrName, null);
	}

	/**
	 * Call this to set the specified JTAPI attribute.
	 * 
	 * Figures out what type of object the specified JTAPI setter gets, and calls
	 * the correct private method to set the object.
	 * 
	 * @param jtapiAttrName
	 *            The name of the JTAPI attribute to set
	 * @param resource
	 *            The PResource that has the JDF attribute
	 * @param usage
	 *            The link usage used to select the value when reading a
	 *            pool link resource
     * @param jdfAttrName
     *            The name of the JDF attribute matching the JTAPI attribute
	 * @param jtapiToJDFValues
	 *            An object for converting the JDF attribute value to a JTAPI 
	 *            value.
	 */
	public void setFromXMLLinkAttr(String jtapiAttrName,
								   PResource resource,
								   String usage, 
								   String jdfAttrName,
								   VJTAPIToJDFValues jtapiToJDFValues)
	{
		if (resource == null)
		{
			return;
		}

		// Same blank-value rule as setFromXMLAttr, but the value comes from the link chosen by
		// usage.
		String jdfValue = resource.getAttrFromLink(jdfAttrName, usage);
		if (jdfValue == null || jdfValue.trim().length() <= 0)
			return;
		
		setAttr(jtapiAttrName, jdfValue, jtapiToJDFValues);
	}

    /**
     * Set the jtapi object whose attributes are set.
     * @param iObj the jtapi object
     * @throws IllegalArgumentException if the iObj is null
     */
    public void setJtapiObject(JtObject iObj)
    {
        if (iObj == null)
            throw new IllegalArgumentException("the jtapi object can not be null");

        // The JtObject passed in must also implement IObject, or this cast throws
        // ClassCastException. Rejecting null here keeps setAttr from failing later.
        _iObj = (IObject) iObj;
    }

	// ------------------------------------------------------------------------

	// this method is the method that sets the different types of objects
	private void setAttr(String jtapiAttrName, String jdfValue, 
			VJTAPIToJDFValues jtapiToJDFValues)
	{
		Class <?> attributeType = _iObj.getAttributeType(jtapiAttrName);
		// The first four checks ask whether the declared type accepts the boxed value, so an
		// attribute declared as String, Object or CharSequence takes the string path. Only the
		// enum check runs the other way and requires a subtype of EAttribute.
		if (attributeType.isAssignableFrom(String.class))
		{
			setStrFromXMLAttr(jtapiAttrName, jdfValue, jtapiToJDFValues);
		}
		else if (attributeType.isAssignableFrom(Integer.class))
		{
			setIntFromXMLAttr(jtapiAttrName, jdfValue, jtapiToJDFValues);
		}
		else if (attributeType.isAssignableFrom(Double.class))
		{
			setDoubleFromXMLAttr(jtapiAttrName, jdfValue, jtapiToJDFValues);
		}
		else if (attributeType.isAssignableFrom(Boolean.class))
		{
			setBoolFromXMLAttr(jtapiAttrName, jdfValue);
		}
		else if (EAttribute.class.isAssignableFrom(attributeType))
		{
			setEnumFromXMLAttr(jtapiAttrName, jdfValue, jtapiToJDFValues);
		}
		else
		{
			// Reached for any declared type not matched above, such as Long.
			throw new JtRuntimeException(JtRuntimeException.JTAPI_NOT_SUPPORTED,
					"Attribute values of type " + attributeType + 
					" are not supported.");
		}
	}

	//--------------------------------------------------------------------------
	// These are the methods that are used to set the objects

	private void setBoolFromXMLAttr(String jtapiAttrName, String jdfValue)
	{
		Boolean value = null;
		
		// Only exact lower-case "true" and "false" are recognized, and no converter is applied.
		// "TRUE" or "1" sets nothing.
		if (jdfValue.equals("true"))
			value = Boolean.TRUE;
		
		if (jdfValue.equals("false"))
			value = Boolean.FALSE;
		
		if (value != null)
		{
			JtAttribute attr = new JtAttribute(jtapiAttrName, value) ;
			_iObj.set(attr);
		}
	}

	private void setDoubleFromXMLAttr(String jtapiAttrName, String jdfValue,
			VJTAPIToJDFValues jtapiToJDFValues)
	{
		String value = jdfValue;
		if (jtapiToJDFValues != null)
		{
			// The converter receives the raw JDF text, and its result must be in a form
			// parseDouble accepts.
			value = jtapiToJDFValues.getJTAPIValue(jdfValue);
		}
		double dValue;
		try
		{
			dValue = Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			return;
		}
		Double doubleValue = new Double(dValue);
		JtAttribute attr = new JtAttribute(jtapiAttrName, doubleValue);
		_iObj.set(attr);
	}

	private void setEnumFromXMLAttr(String jtapiAttrName, String jdfValue,
			VJTAPIToJDFValues jtapiToJDFValues)
	{
		String value = jdfValue;
		if (jtapiToJDFValues != null)
		{
			value = jtapiToJDFValues.getJTAPIValue(jdfValue);
		}

		@SuppressWarnings("rawtypes")
		Class enumClass = _iObj.getAttributeType(jtapiAttrName);
		Object oValue;
		try {
			@SuppressWarnings("rawtypes")
			Class[] methodParams = new Class[1];
			methodParams[0] = String.class;
			// enum attribute classes provide a static fromString(String) factory
			Method fromString = enumClass.getMethod("fromString", methodParams);
			Object[] fromStringParam = new Object[1];
			fromStringParam[0] = value;
			// fromString must be public, because getMethod finds only public methods, and static,
			// because invoke is given no instance. If fromString throws, for example on a value it
			// does not know, the attribute is left unset rather than failing the read.
			oValue = fromString.invoke(null, fromStringParam);
			JtAttribute attr = new JtAttribute(jtapiAttrName, oValue);
			_iObj.set(attr);
		} catch (NoSuchMethodException e) {
			// A missing or inaccessible fromString is a fault in the attribute class, not in the
			// data, so it is raised with code 1.
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					e.getMessage());
		} catch (IllegalAccessException e) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					e.getMessage());
		} catch (InvocationTargetException e) {
			return;
		}
	}

	private void setIntFromXMLAttr(String jtapiAttrName, String jdfValue,
			VJTAPIToJDFValues jtapiToJDFValues)
	{
		String value = jdfValue;
		if (jtapiToJDFValues != null)
		{
			value = jtapiToJDFValues.getJTAPIValue(jdfValue);
		}
		int iValue;
		try
		{
			// Integer.parseInt does not trim, so " 12" is dropped here, while Double.parseDouble
			// accepts " 1.5". An unparsable value leaves the attribute unchanged.
			iValue = Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return;
		}
		Integer integerValue = new Integer(iValue);
		JtAttribute attr = new JtAttribute(jtapiAttrName, integerValue);
		_iObj.set(attr);
	}

	private void setStrFromXMLAttr(String jtapiAttrName, String jdfValue,
			VJTAPIToJDFValues jtapiToJDFValues)
	{
		String value = jdfValue;
		if (jtapiToJDFValues != null)
		{
			value = jtapiToJDFValues.getJTAPIValue(jdfValue);
		}
		JtAttribute attr = new JtAttribute(jtapiAttrName, value);
		_iObj.set(attr);
	}
}
