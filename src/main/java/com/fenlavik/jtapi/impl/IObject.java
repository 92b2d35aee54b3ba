package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base for the JDF-backed objects. Attributes are stored by name as lists of values, and each
 * subclass defines the allowed names and value classes by overriding getAttrNameTypeMap.
 */
public abstract class IObject implements JtObject, RReader, RReader2 {

	/** Determines if two JtObject objects are equal */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (object == this) {
			return true;
		} else if (this.getClass().equals(object.getClass())) {
			IObject iObject = (IObject) object;
			return this._attributes.equals(iObject._attributes);
		} else {
			return false;
		}
	}

	/**
	 * Get a specified JtObject attribute. Throws a JtRuntimeException if the
	 * attribute name is not valid for this object.
	 */
	public JtAttribute get(String attributeName) {
		if (!isValidAttrName(attributeName)) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Attribute name ("
					+ attributeName + ") is invalid!");
		}

		// A valid name that was never set still returns an attribute, built from a null list.
		return new JtAttribute(attributeName, this._attributes.get(attributeName));
	}

	/**
	 * Gets the names of the attributes that are valid for the JtObject
	 * 
	 * @return java.util.Set of attribute names
	 */
	public Set<String> getAttributeNames() {
		// The set comes from a freshly built map, so changing it does not affect which names this
		// object accepts.
		Map<String, ?> attrNameTypeMap = this.getAttrNameTypeMap();
		return attrNameTypeMap.keySet();
	}

	/**
	 * Gets the type of the specified attribute
	 * 
	 * @param attrName
	 *            of the attribute that the user wants the type of
	 * @return java.lang.Class containing that type of the attribute
	 */
	public Class<?> getAttributeType(String attrName) {
		Map<?, ?> attrNameTypeMap = this.getAttrNameTypeMap();
		// Returns null for an unknown name instead of throwing, unlike get().
		return (Class) attrNameTypeMap.get(attrName);
	}

	/** Returns the hashcode for this JtObject. */
	public int hashCode() {
		// Depends only on _attributes, matching equals; the added constant does not change that.
		return 9 + _attributes.hashCode();
	}

	/**
	 * Reads the object from the specified JDF document and element.
	 * 
	 * @param doc
	 *            JDF document
	 * @param pElement
	 *            JDF element contained in the JDF document
	 */
	public void read(RJDFDocument doc, PElement pElement) {
		// NO-OP
	}

	/**
	 * Reads the object from the specified JDF document, document index and run
	 * index.
	 * 
	 * @param doc
	 *            JDF document
	 * @param docIndex
	 *            specifies the document index within a run list
	 * @param runIndex
	 *            specifies the run index within a run list
	 */
	public void read(RJDFDocument doc, String docIndex, String runIndex) {
		// NO-OP
	}

	/**
	 * Sets the specified attribute to the containing objects attributes map.
	 * The attribute value type must match the type defined for the attribute
	 * name. Otherwise a JtRuntimeException exception will be thrown. An
	 * attribute without values removes the attribute.
	 * 
	 * @param attribute
	 */
	public void set(JtAttribute attribute) {
		if (attribute == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"attribute can not be null");
		}

		List<?> attrValuesList = attribute.getValues();
		String attrName = attribute.getName();

		if (isValidAttrName(attrName)) {
			// A value-less attribute removes the name. The subclass check still runs first, so a
			// subclass can forbid removal by throwing.
			if (attribute.getNumValues() == 0) {
				additionalAttributeCheck(attribute);
				this._attributes.remove(attrName);
			} else {
				// The type check comes before the subclass check, so subclasses may cast values to
				// the declared class. Subclasses of the declared class also pass.
				if (isValidAttrType(attrName, attribute.getType())) {
					additionalAttributeCheck(attribute);
					// Replaces any earlier values for this name completely; values are never
					// merged.
					this._attributes.put(attrName, attrValuesList);
				} else {
					Class<?> valueClass = (Class) this.getAttrNameTypeMap()
							.get(attrName);

					throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
							"Attribute (" + attrName
									+ ") expects a value of type ("
									+ valueClass + ")");
				}
			}
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, " Attribute name ("
					+ attrName + ") is not valid for this object.");
		}
	}

	/** Returns the string-representation of this objects values. */
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append(this.getClass());
		buff.append("\n");
		// Attribute order follows HashMap iteration, so the text is not stable across runs.
		for (Iterator<String> keys = _attributes.keySet().iterator(); keys
				.hasNext();) {
			String attr = keys.next().toString();
			List<?> values = _attributes.get(attr);
			buff.append("  ");
			buff.append(attr);
			buff.append("=");
			for (Iterator<?> valueItems = values.iterator(); valueItems
					.hasNext();) {
				Object value = valueItems.next();
				buff.append("'");
				buff.append(value);
				buff.append("'");
			}
			buff.append("\n");
		}

		return buff.toString();
	}

	public abstract void write(WJDFTemplate jdfTemplate, String docIndex,
			String runIndex);

	/**
	 * Performs additional attribute value checking for the type of JtObject,
	 * such as: Numeric must be > 0, etc.
	 */
	protected void additionalAttributeCheck(JtAttribute attribute) {

	}

	/**
	 * Gets the attribute name to attribute type map that the JtObject
	 * represents.
	 * 
	 * @return java.util.Map containing the mapping of attribute name to
	 *         java.lang.Class
	 */
	protected Map<String, Object> getAttrNameTypeMap() {
		// Returns a new copy on every call so subclasses can add their entries. This map has no
		// entries, so a subclass that does not override this method accepts no attribute names.
		return new HashMap<String, Object>(_nameTypeMap);
	}

	private Map<String, List> _attributes = new HashMap<String, List>();
	private static final Map<String, Class> _nameTypeMap = new HashMap<String, Class>();

	/**
	 * Returns if the specified attribute name is valid
	 * 
	 * @param attributeName
	 *            java.lang.String
	 * @return True if valid
	 */
	private boolean isValidAttrName(String attributeName) {
		Map<String, Object> nameTypeMap = this.getAttrNameTypeMap();
		return nameTypeMap.containsKey(attributeName);
	}

	/**
	 * Returns if the specified attribute type is valid for the specified
	 * attributeName
	 * 
	 * @param attributeName
	 *            java.lang.String
	 * @param type
	 *            java.lang.Class
	 * @return True if valid
	 */
	private boolean isValidAttrType(String attributeName, Class<?> type) {
		if (isValidAttrName(attributeName)) {
			Map<?, ?> nameTypeMap = this.getAttrNameTypeMap();
			Class<?> valueClass = (Class) nameTypeMap.get(attributeName);
			return valueClass.isAssignableFrom(type);
		} else {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"Invalid attribute name!");
		}
	}

	private final static String cr = "Licensed Materials -- Property of Acme Vendor Ltd\n" // $NON-NLS-1$
			+ " (c) Copyright Acme Vendor Ltd 2010. All rights reserved."; //$NON-NLS-1$
}
