/*
 * Unchecked exception that carries a short code classifying the failure alongside the usual
 * message. JtAttribute, for example, uses JTAPI_INVALID_REQUEST for bad names and values.
 */
package com.fenlavik.jtcommon;

public class JtRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1;
	
	private static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	/**
	 * Callers compare these codes against getCode; the one-argument constructor leaves the message
	 * null.
	 */
	public static final short JTAPI_INVALID_REQUEST = 1;
	public static final short JTAPI_NOT_SUPPORTED = 2;
	public static final short PARSER_MISSING_PARAM = 3; 
	public static final short PARSER_NO_RESOURCE_POOL_OR_LINK_POOL = 4;
	public static final short JTAPI_FACTORY_INIT_ERROR = 5;
	public static final short JDF_SYNTAX_ERROR = 6;
	private short _code;

	public JtRuntimeException(short code) {
		_code = code;
	}
	public JtRuntimeException(short code, String msg) {
		super(msg);
		_code = code;
	}
	public short getCode() {
		return _code;
	}
}
