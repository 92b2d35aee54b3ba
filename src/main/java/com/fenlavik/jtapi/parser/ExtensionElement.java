package com.fenlavik.jtapi.parser;

/**
 * A private extension element of a job ticket. JtPrivateExtnObj takes it as a type only; its
 * bodies are placeholders, so this class has no members yet.
 */
public class ExtensionElement
{
	private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
}
