/*
 * Contract for objects whose settings are read and replaced as JtAttribute values looked up by
 * attribute name.
 */
package com.fenlavik.jtcommon;

import java.util.Set;

public interface JtObject {

	final static String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";

	JtAttribute get(String attributeName);
	
	Set<String> getAttributeNames();
	
	Class<?> getAttributeType(String attributeName);
	
	void set(JtAttribute attribute);
	
}
