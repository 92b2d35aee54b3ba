package com.fenlavik.jtapi.readwrite;

/**
 * Contract for readers that find their own data using document and run indexes.
 */
public interface RReader2 {

	public void read(RJDFDocument doc, String docIndex, String runIndex);
}
