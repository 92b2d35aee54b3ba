/*
 * Base for string-valued enumeration types: each instance holds one string, and equality and
 * hashing follow that string. As a result, two EAttribute objects, even of different subclasses,
 * are equal when their strings match.
 */
package com.fenlavik.jtcommon;

public abstract class  EAttribute {
	private static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	
	private String _string;
	
	public String toString() {
		return _string;
	}
	
	public boolean equals(Object obj) {
		
		if (!(obj instanceof EAttribute))
			return false;
		
		String objString = obj.toString();
		return _string.equals(objString);
		
	}
	
	public int hashCode() {
		return toString().hashCode();
	}
	
	protected EAttribute(String value) {
		_string = value;
	}
}
