/*
 * Contract for writers that add an object's settings to a template, optionally scoped by document
 * and run indexes.
 */
package com.fenlavik.jtapi.readwrite;

public interface WWriter {
	static final String	cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	
	public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex);
}
