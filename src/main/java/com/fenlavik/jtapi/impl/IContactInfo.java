package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtContactInfo;
import com.fenlavik.jtapi.enums.EContactType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RContactInfo;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.WContactInfo;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to represent a jdf contact info element.
 * see base class //Comment/JDF DeviceInfo ContactInfo
 */
public class IContactInfo extends IObject implements JtContactInfo {

	static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	private WWriter _writer = new WContactInfo(this);

	/**
	 * Sets the values of this JtContactInfo object from an external JDF document.
	 */
	@Override
	public void read(RJDFDocument doc, PElement element) {

		// Reads from the given parsed element with a fixed reader, not one chosen by JDF version.
		RReader reader = new RContactInfo(this);
		
		reader.read(doc, element);
	}

	/**
	 * Writes the values of this JtContactInfo object to an external JDF document.
	 */
	@Override
	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		// Contact info is written without a document or run index, and the given indexes are
		// ignored.
		_writer.write(jdfTemplate, null, null);	
	}

	/**
	 * A constructor that accepts a contact info type enumeration.
	 *
	 * @param  type A contact info type enumeration.
	 */
	protected IContactInfo(EContactType type) {
		// Goes through set, so the required-value rule below applies from construction on.
		this.set(new JtAttribute("contact-info-types", type));
	}

	/**
	 * A protected method that handles additional tests on the attribute set.
	 * Attribute contact-info-types must have a value.
	 *
	 * @param attribute The attribute that will be tested before adding.
	 */
	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {
		// contact-info-types can never be set empty. contact-info-company has no such rule and may
		// stay unset.
		if(attribute.getName().equals("contact-info-types")){
			if(!attribute.hasNext()){
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "contact-info-types must have a value");
			}
		}
	}	
	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	/**
	 * Names of the accepted attributes and the class of each value.
	 */
	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	static {
		_nameTypeMap.put("contact-info-company", String.class);
		_nameTypeMap.put("contact-info-types", EContactType.class);
	}
}
