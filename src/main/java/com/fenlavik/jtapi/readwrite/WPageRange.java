/*
 * Writes a JtPageRange into the JDF template by handing it, with the document and run indices, to
 * an MPageRange created for this writer.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtPageRange;

public class WPageRange implements WWriter {

static final String cr = "Licensed Materials -- Property of Northwind Imaging Corp\n (c) Copyright Northwind Imaging Corp 2010. All rights reserved.";

	private JtPageRange _pageRange;
	private MPageRange _attributeMappings;

	public WPageRange(JtPageRange pageRange) {
		_pageRange = pageRange;
		_attributeMappings = new MPageRange();
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex,
			String runIndex) {
		_attributeMappings.write(jdfTemplate, docIndex, runIndex,
				_pageRange);
	}

}
