/*
 * Reads screening settings into a JtScreening from the ScreeningParams resource of the document.
 * Only the first ScreenSelector matching docIndex is used; its Frequency and ScreeningFamily
 * become attributes, and each is set only when it is present and not blank.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.enums.EScreeningFamily;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Iterator;

public class RScreening implements RReader2 {

	static final String cr = "Licensed Materials -- Property of Acme Press Corp\n" +
			" (c) Copyright Acme Press Corp 2010. All rights reserved.";
	

	private JtScreening _screening;
	
	public RScreening(JtScreening screening) {
		_screening = screening;
	}

	public void read(RJDFDocument doc, String docIndex, String runIndex) {
		// get the PElement for the ScreeningParams resource
		PElement element  = doc.getScreeningParams();

		// Selectors are filtered by docIndex alone, and the third filter argument is null.
		Iterator<PElement> screenSelectorElements = element.getElements("ScreenSelector", docIndex, null);
		
		
		if (screenSelectorElements.hasNext()) {
			PElement screenSelectorElement = screenSelectorElements.next();
	
			String frequency = screenSelectorElement.getAttr("Frequency");
			if (frequency != null && frequency.trim().length() > 0) {
				// Frequency must parse as a double, so "150" becomes 150.0, while non-numeric text
				// throws NumberFormatException and leaves the family unread.
				Double freq = new Double(Double.parseDouble(frequency));
				JtAttribute freqAttr = new JtAttribute("screening-frequency", freq);
				_screening.set(freqAttr);

			}
	
			String family = screenSelectorElement.getAttr("ScreeningFamily");
			if (family != null && family.trim().length() > 0) {
				EScreeningFamily eSFamily = new EScreeningFamily(family);
				JtAttribute famAttr = new JtAttribute("screening-family", eSFamily);
				_screening.set(famAttr);

			}
		}
	}
}
