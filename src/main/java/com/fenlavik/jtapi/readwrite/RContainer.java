/*
 * Sets container-filename on a JtContainer from the URL attribute of the given element.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.parser.PElement;

/**
 * JtContainer read class
 */
public class RContainer implements RReader
{
	static final String cr = "Licensed Materials -- Property of Acme Corp\n (c) Copyright Acme Corp 2010. All rights reserved.";
	
	private JtContainer _container;
	
	public RContainer(JtContainer container)
	{
		_container = container;
	}
	
	public void read(RJDFDocument doc, PElement element)
	{
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_container);
		attrSetter.setFromXMLAttr("container-filename", element, "URL");
	}
}
