/*
 * Holds the element name "Sheet" that RInsertSheet passes to getElements when it walks Sheet
 * children.
 */
package com.fenlavik.jtapi.read_1_2;

public class Constants_1_2 {

	static final String cr = "Licensed Materials -- Property of Sample Press Group\n" + 
	    " (c) Copyright Sample Press Group 2010. All rights reserved.";
	
	public static final String PARSER_ELEMENT_SHEET = "Sheet";

}
