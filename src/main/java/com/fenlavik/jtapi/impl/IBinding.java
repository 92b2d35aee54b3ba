package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WBinding;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to represent a jdf binding element
 * see base class //JDF/JMF binding resource
 */
public class IBinding extends IObject implements JtBinding {

	static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	private WWriter _bindingWriter = new WBinding(this);

	/**
	 * Sets the values of this JtBinding object from an external JDF document.
	 */
	@Override
	public void read(RJDFDocument doc, String docIndex, String runIndex) {

		// The reader is chosen on each call from the document's own JDF version, so one object can
		// read documents of different versions.
		String version = doc.getJDFVersion();
		
		RReaderFactory rFactory = new RReaderFactory(version);
		
		RReader2 reader = rFactory.getBindingReader(this);
		
		reader.read(doc, docIndex, runIndex);
	}

	/**
	 * Writes the values of this JtBinding object to an external JDF document.
	 */
	@Override
	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		// The writer is built once with this object and reused for every write.
		_bindingWriter.write(jdfTemplate, docIndex, runIndex);	
	}

	/**
	 * An empty constructor.
	 *
	 */
	protected IBinding() {
		// empty constructor
	}

	/**
	 * A constructor that takes a binding type.
	 *
	 * @param  type A binding type enumeration.
	 */
	protected IBinding(EBinding type) {
		this();
		this.set(new JtAttribute("binding-type", type));
	}

	/**
	 * A constructor that accepts a reference edge.
	 *
	 * @param  referenceEdge A binding reference edge enumeration.
	 * @param  type A binding type enumeration.
	 */
	protected IBinding(EReferenceEdge referenceEdge, EBinding type) {
		// The edge is set before the type. The media check only looks at binding-type, so these
		// two can be set in either order.
		this();
		this.set(new JtAttribute("binding-reference-edge", referenceEdge));
		this.set(new JtAttribute("binding-type", type));
	}

	/**
	 * A protected method that returns a map from attribute names to types.
	 *
	 * @return the map detailing all valid attributes of a JtBinding object.
	 */
	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		// Entries from _nameTypeMap replace any parent entry with the same name.
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	/**
	 * A protected method that handles additional tests on the attribute set.
	 * Checks that if media is added that the type must be set soft cover.
	 *
	 * @param attribute The attribute that will be tested before adding.
	 */
	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {
		// This rule applies only while binding-media itself is being set. With no type yet, or
		// with SOFT_COVER, any media is accepted, and an empty binding-media is always accepted.
		// Changing binding-type later does not recheck media already set.
		JtAttribute type = get("binding-type");
		if (type != null && type.hasNext()){
			EBinding bindingType = (EBinding)type.next();
			if(!EBinding.SOFT_COVER.equals(bindingType)){
				if(("binding-media").equals(attribute.getName())){
					if(attribute.hasNext()){
						throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "binding-media cannot be set to " + bindingType.toString());
					}
				}
			}
		}
	}

	/**
	 * Names of the attributes this object accepts, with the class each value must have.
	 */
	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	static {
		_nameTypeMap.put("binding-media", JtMedia.class);
		_nameTypeMap.put("binding-reference-edge", EReferenceEdge.class);
		_nameTypeMap.put("binding-type", EBinding.class);
	}
}
