package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.parser.PElement;

/**
 * Contract for readers that fill their target from one parsed element.
 */
public interface RReader {

	public void read(RJDFDocument doc, PElement resource);
}
