/*
 * Defines a checked exception that carries a short error code naming the failure, with an optional
 * message. Callers branch on getCode rather than on the message text.
 */
package com.fenlavik.jtapi;

public class JtException extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

	/** Copywrite Notice */
        final private static String cr =
        "Licensed Materials -- Property of Acme Imaging Corp\n"
      + " (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

	/**
	 * The codes are not contiguous by group: the general errors are 1, 2 and 14, around the parser
	 * codes 3 to 13.
	 */
	public static final short JTAPI_INTERNAL_ERROR			= 1;
	public static final short JTAPI_IO_ERROR				= 2;
	public static final short JTAPI_IO_DISK_FULL			= 14;

	public static final short PARSER_EMPTY_JT 	 	 		= 3;
	public static final short PARSER_ERROR_AT_LINE 	 		= 4;
	public static final short PARSER_FAILED 		 		= 5;
	public static final short PARSER_INIT_ERROR      		= 6;
	public static final short PARSER_IO_ERROR               = 13;
	public static final short PARSER_NO_JDF_CHILDREN_NODES 	= 7;
	public static final short PARSER_NO_JDF_NODE  			= 8;
	public static final short PARSER_NO_RESOURCES  	 		= 9;
	public static final short PARSER_UNSUPPORTED_JDF_VERSION  = 10;
	public static final short PARSER_UNSUPPORTED_XML_VERSION  = 11;
	public static final short PARSER_UNSUPPORTED_XML_ENCODING = 12;

    /**
     * Set only by a constructor and never checked, so any short is kept, even one matching no
     * constant.
     */
    private short _code;

    /**
     * The internal code.
     *
     * @return the code
     */
    public short getCode() { return _code; }

   public JtException(short code)
   {
      super();

      _code = code;
   }

   /**
    * Also passes msg to Exception, so getMessage returns it.
    */
   public JtException(short code, String msg)
   {
      super(msg);

      _code = code;
   }

}
