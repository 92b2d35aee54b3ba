package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.enums.EContainerFormat;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RContainer;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.WContainer;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to represent a jdf media container element.
 * see base class //JDF/Intent Container
 */
public class IContainer extends IObject implements JtContainer {

	static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	private WWriter _writer = new WContainer(this);

	/**
	 * Sets the values of this JtContainer object from an external JDF document.
	 */
	@Override
	public void read(RJDFDocument doc, PElement element) {

		// Uses a fixed reader on the given element rather than one chosen by JDF version.
		RReader reader = new RContainer(this);
		
		reader.read(doc, element);
	}

	/**
	 * Writes the values of this JtContainer object to an external JDF document.
	 */
	@Override
	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		// The container is written without a document or run index, whatever indexes the caller
		// passes.
		_writer.write(jdfTemplate, null, null);
	}

	/**
	 * A constructor that accepts a container format and an optional filename.
	 *
	 * @param  format A container format.
	 * @param  filename The container filename, or null for none.
	 */
	protected IContainer(EContainerFormat format, String filename) {
		this.set(new JtAttribute("container-format", format));
		// A null filename leaves container-filename unset.
		if (filename != null) {
			this.set(new JtAttribute("container-filename", filename));
		}
	}
	
	/**
	 * A protected method that handles additional tests on the attribute set.
	 * Makes sure that the format is set.
	 *
	 * @param attribute The attribute that will be tested before adding.
	 */
	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {
		// container-format is required, so setting it with no value throws at any time, including
		// from the constructor. container-filename may be absent.
		if(attribute.getName().equals("container-format")){
			if(!attribute.hasNext()){
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "container-format must have a value");
			}
		}		
	}

	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		// Subclass entries override parent entries with the same name.
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	static {
		_nameTypeMap.put("container-filename", String.class);
		_nameTypeMap.put("container-format", EContainerFormat.class);
	}
}
