/*
 * Contract for writers that put an object's settings into a given element instead of the
 * template's default parameters.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.parser.PElement;

public interface WWriter2 {
	static final String	cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	public void write(WJDFTemplate jdfTemplate,PElement element);
}
