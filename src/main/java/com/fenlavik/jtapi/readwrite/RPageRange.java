/*
 * Fills a JtPageRange by handing the document, the target, and the document and run indexes to an
 * MPageRange attribute mapping created once per reader.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtPageRange;

public class RPageRange implements RReader2 {

	static final String cr = "Licensed Materials -- Property of Acme Press Corp\n" +
	" (c) Copyright Acme Press Corp 2010. All rights reserved.";
	
	private MPageRange _attributeMappings;
	private JtPageRange _pageRange;
	
	public RPageRange(JtPageRange pageRange) {
		_pageRange = pageRange;
		_attributeMappings = new MPageRange();
	}
	
	public void read(RJDFDocument doc, String docIndex, String runIndex) {
		_attributeMappings.read(doc, null, _pageRange, docIndex, runIndex);
	}
}
