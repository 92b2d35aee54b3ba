package com.fenlavik.jtapi.examples;

/**
 * Here is an example showing how we can build 
 * enumerations without Java language enums.
 */
public class EnumerationExample {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * Constructor
	 */
	private EnumerationExample(int i_type) {
		// The private constructor limits instances to the constants below, so values can be
		// compared with ==.
		_type = i_type;
	}

	/**
	 * Static constants
	 */
	public static final EnumerationExample NOT_SET = new EnumerationExample(0);
	public static final EnumerationExample NONE = new EnumerationExample(1);

	/**
	 * Variables
	 */
	private int _type;

}
