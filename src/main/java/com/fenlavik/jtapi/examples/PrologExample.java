package com.fenlavik.jtapi.examples;

/**
 * Example of the method doxygen style prolog.
 */
public class PrologExample {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	/**
	 * Short description of method description goes here. Full description (if necessary) goes here in
	 * the JavaDoc. JavaDoc closing tag goes here.
	 * @param s_parameter Description for property, if necessary.
	 * @throws Exception
	 */
	public void methodName(String s_parameter) throws Exception {
		// Method body goes here.
	}
	
	/**
	 * Protected member data
	 */
	protected int _x;
	/**
	 * Protected fields are visible to subclasses and to every class in this package. Both stay 0
	 * because no constructor sets them.
	 */
	protected int _y;
	
	/**
	 * Short description of method description goes here. Full description (if necessary) goes here in
	 * the JavaDoc. JavaDoc closing tag goes here.
	 * @param s_parameter Description for property, if necessary.
	 * @throws Exception
	 */
	public PrologExample(String s_parameter) throws Exception {
		// Constructor body goes here.
	}
}
