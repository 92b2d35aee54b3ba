/*
 * Holds a named, ordered list of values of one type, together with a built-in cursor over them.
 * addValue drops nulls, requires each value's class to be assignable to the first value's class,
 * and rejects blank strings except for a fixed set of text and color-profile attribute names.
 * Every successful add resets the cursor to the start, so hasNext and next walk the values from
 * the beginning. Callers such as WScreening check hasNext and then call next to fetch the first
 * value.
 */
package com.fenlavik.jtcommon;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class JtAttribute  implements Cloneable {
	
	static final String cr = "(c) Copyright Sample Works 2002, 2004.";
	
	private String				_name;
	private List<Object>				_values;
	/**
	 * Cursor used by hasNext and next; addValue replaces it after each add, so a walk never
	 * continues over a list that has changed underneath it.
	 */
	private ListIterator<Object>		_iteratorOfValues;
	
	/**
	 * These names accept blank-string values; addValue rejects blanks for every other name.
	 */
	private static final String INSERT_SHEET_TEXT_TEXT = "insert-sheet-text-text";
	
	private static final String JOB_COLOR_PROFILE_INPUT_CMYK_TEXT = "job-color-profile-input-cmyk-text";
	private static final String JOB_COLOR_PROFILE_INPUT_CMYK_IMAGE = "job-color-profile-input-cmyk-image";
	private static final String JOB_COLOR_PROFILE_INPUT_GRAY_TEXT = "job-color-profile-input-gray-text";
	private static final String JOB_COLOR_PROFILE_INPUT_GRAY_IMAGE = "job-color-profile-input-gray-image";
	private static final String JOB_COLOR_PROFILE_INPUT_RGB_TEXT = "job-color-profile-input-rgb-text";
	private static final String JOB_COLOR_PROFILE_INPUT_RGB_IMAGE = "job-color-profile-input-rgb-image";
	
	private static final String MEDIA_COLOR_PROFILE_INPUT_CMYK_TEXT = "media-color-profile-input-cmyk-text";
	private static final String MEDIA_COLOR_PROFILE_INPUT_CMYK_IMAGE = "media-color-profile-input-cmyk-image";
	private static final String MEDIA_COLOR_PROFILE_INPUT_GRAY_TEXT = "media-color-profile-input-gray-text";
	private static final String MEDIA_COLOR_PROFILE_INPUT_GRAY_IMAGE = "media-color-profile-input-gray-image";
	private static final String MEDIA_COLOR_PROFILE_INPUT_RGB_TEXT = "media-color-profile-input-rgb-text";
	private static final String MEDIA_COLOR_PROFILE_INPUT_RGB_IMAGE = "media-color-profile-input-rgb-image";
	
	/**
	 * A null value gives an attribute with no values, since addValue ignores nulls; a null or
	 * empty name throws.
	 */
	public JtAttribute(String name, Object value) {
		if (name == null || name.length() == 0) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Attribute name is null");
		}
		_name = name;
		_values = new Vector<Object>();
		_iteratorOfValues= _values.listIterator();
		addValue(value);
	}

	public JtAttribute(String name, List<Object> values) {
		// Starts with no values, then adds the list's entries in order, skipping nulls, so the
		// first non-null entry fixes the type.
		this(name,(Object)null);
		if (values != null) {
			ListIterator<Object> iterator = values.listIterator();
			while (iterator.hasNext()) {
				Object value = iterator.next();
				addValue(value);
			}
		}
	}

	public void addValue(Object value) {
		if (value == null) {
			return;
		}
		
		if (!_values.isEmpty()) {
			// Subclasses of the first value's class pass this check, but unrelated classes do not;
			// for example, an Integer followed by a Long throws.
			if (!((_values.get(0)).getClass().isAssignableFrom(value.getClass()))) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Not a valid type of value");
			}
		}
		// Empty string values are only accepted for the attributes listed here.
		if (isEmptyStringValue(value) 
			&& !INSERT_SHEET_TEXT_TEXT.equals(this.getName())
			&& !JOB_COLOR_PROFILE_INPUT_CMYK_TEXT.equals(this.getName())
			&& !JOB_COLOR_PROFILE_INPUT_CMYK_IMAGE.equals(this.getName())
			&& !JOB_COLOR_PROFILE_INPUT_GRAY_TEXT.equals(this.getName())
			&& !JOB_COLOR_PROFILE_INPUT_GRAY_IMAGE.equals(this.getName())
			&& !JOB_COLOR_PROFILE_INPUT_RGB_TEXT.equals(this.getName())
			&& !JOB_COLOR_PROFILE_INPUT_RGB_IMAGE.equals(this.getName())
			&& !MEDIA_COLOR_PROFILE_INPUT_CMYK_TEXT.equals(this.getName())
			&& !MEDIA_COLOR_PROFILE_INPUT_CMYK_IMAGE.equals(this.getName())
			&& !MEDIA_COLOR_PROFILE_INPUT_GRAY_TEXT.equals(this.getName())
			&& !MEDIA_COLOR_PROFILE_INPUT_GRAY_IMAGE.equals(this.getName())
			&& !MEDIA_COLOR_PROFILE_INPUT_RGB_TEXT.equals(this.getName())
			&& !MEDIA_COLOR_PROFILE_INPUT_RGB_IMAGE.equals(this.getName())
			) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "provided value for " + this.getName() + " cannot be empty string");				
		}
		_values.add(value);
		// Resetting here also rewinds any walk a caller had already started.
		resetIterator();
	}
	/**
	 * Compares the name and values of two JtAttributes.
	 * @param object The JtAttribute to compare to this JtAttribute.
	 * @return boolean Returns true when name and values are the same.
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (object == this) {
			return true;
		}

		if (!( object instanceof JtAttribute )) {
			return false;
		}

		JtAttribute jtAttr = (JtAttribute)object;

		// Values are compared in order through List.equals, so the same values in a different
		// order are not equal; the cursor position is ignored.
		return _name.equals(jtAttr._name) && _values.equals(jtAttr._values);
	}

	public String getName() {
		return _name;
	}
	
	/**
	 * Returns null for an attribute with no values.
	 */
	public Class<? extends Object> getType() {
		if (_values.isEmpty()) {
			return null;
		}
		
		return _values.get(0).getClass();	
	}

	public int getNumValues()
	{
		return _values.size();
	}


	public List<Object> getValues() {

		return new Vector<Object>(_values); // a copy, so callers cannot change this attribute's values
	}
	

	public int hashCode() {
		// Built from the same name and values that equals compares, so equal attributes hash
		// alike.
		return _name.hashCode() + _values.hashCode();
	}

	public boolean hasNext() {
		return _iteratorOfValues.hasNext();
	}
	
	/**
	 * Throws NoSuchElementException once all values have been read, which is why callers check
	 * hasNext first.
	 */
	public Object next() {
		return _iteratorOfValues.next();
	}
	
	public void resetIterator() {
		_iteratorOfValues= _values.listIterator();
	}
	
	private boolean isEmptyStringValue(Object  value) {
		boolean isEmptyString = false;
		
		@SuppressWarnings("rawtypes")
		Class valueClass = value.getClass();
		if (valueClass.equals(String.class)) {
			// Trimming makes whitespace-only strings count as empty, so "  " is rejected while " a
			// " is stored unchanged.
			String valueStr = ((String)value).trim();
			if (valueStr.length() == 0) {
				isEmptyString = true;
			}
		}
		return isEmptyString;
	}
}
