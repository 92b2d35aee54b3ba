package com.fenlavik.jtapi.readwrite;

/**
 * An MAttributeMapping maps a JTAPI attribute to a JDF attribute.
 * Some JTAPI/JDF attributes have list values (for example, job-sides).
 * If list values for a JTAPI attribute are allowed, the
 * associated JTAPI and JDF values are specified with a VJTAPIToJDFValues object.
 * A MAttributeMapping always represents a single JTAPI attribute but may
 * represent multiple JDF values.
 * A MAttributeMapping may represent a link between FJDF objects.
 */
public class MAttributeMapping {
	static final String cr = 
		"Licensed Materials -- Property of Acme Imaging Corp\n" +
		 " (c) Copyright Acme Imaging Corp 2010. All rights reserved."; // $NON-NLS-1$
	 
	private String _jtapiAttributeName;
	private String _jdfAttributeName;
	private VJTAPIToJDFValues _jtapiToJDFValues;
	private String _jdfElementName;
	private boolean _isResourceLink;
	
	/**
	 * A null jtapiToJDFValues means values pass between JTAPI and JDF unchanged. isResourceLink
	 * selects the attribute on the resource's "Input" link instead of an attribute on the element
	 * itself.
	 */
	public MAttributeMapping(String jtapiAttributeName,
			String jdfAttributeName, String jdfElementName,
			VJTAPIToJDFValues jtapiToJDFValues, boolean isResourceLink) {
		super();
		_jtapiAttributeName = jtapiAttributeName;
		_jdfAttributeName = jdfAttributeName;
		_jdfElementName = jdfElementName;
		_jtapiToJDFValues = jtapiToJDFValues;
		_isResourceLink = isResourceLink;
	}
	
	public String getJDFAttributeName() {
		return _jdfAttributeName;
	}
	
	public String getJDFElementName() {
		return _jdfElementName;
	}
	
	public String getJTAPIAttributeName() {
		return _jtapiAttributeName;
	}
	
	public VJTAPIToJDFValues getJTAPIToJDFValues() {
		return _jtapiToJDFValues;
	}
	
	public boolean isResourceLink() {
		return _isResourceLink;
	}
}
