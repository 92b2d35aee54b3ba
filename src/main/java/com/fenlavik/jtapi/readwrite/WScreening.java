/*
 * Writes a screening object's family and frequency into a ScreenSelector element of the template's
 * screening parameters. write calls writeFamily, which adds the ScreenSelector under the document
 * index when a screening-family value exists. It then calls writeFrequency, which adds Frequency
 * to that same element, so the family step has to run first.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

public class WScreening implements WWriter {

	static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	private JtScreening		_screening;
	/**
	 * Set by writeFamily and read by writeFrequency; it stays null until a family value has been
	 * written.
	 */
	private PElement		_screenSelectorElement;
	
	public WScreening(JtScreening screening) {
		_screening = screening;
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {

		writeFamily(jdfTemplate, docIndex);
		writeFrequency();
	}

	private void writeFamily(WJDFTemplate jdfTemplate, String docIndex) {
		JtAttribute familyAttr = _screening.get("screening-family");
		if (familyAttr.hasNext()) {
			_screenSelectorElement = jdfTemplate.getScreeningParams().addElement("ScreenSelector",docIndex, null);
			_screenSelectorElement.addAttr("ScreeningFamily",familyAttr.next().toString());
		}
	}
	private void writeFrequency() {
		JtAttribute frequencyAttr = _screening.get("screening-frequency");
		if (frequencyAttr.hasNext())  {
			// The cast expects screening-frequency values to be Double objects.
			Double frequency = (Double)frequencyAttr.next();
			// A zero frequency counts as unset: 0.0 writes nothing, while 85.0 writes
			// Frequency="85.0".
			if (frequency.doubleValue() != 0.0) {
				_screenSelectorElement.addAttr("Frequency",frequency.toString());
			}
		}
	}
}
