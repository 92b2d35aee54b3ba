/*
 * Turns a separator-sheet object into an InsertSheet element under the template's layout
 * preparation parameters. write first calls writeType, which reads the separator-sheet-type value,
 * adds the InsertSheet and sets SheetType and SheetUsage from that value. It then passes the new
 * element to writeMedia, which adds a Layout/MediaRef pointing at the media when a
 * separator-sheet-media value exists.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtSeparatorSheet;
import com.fenlavik.jtapi.enums.ESeparatorSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

public class WSeparatorSheet implements WWriter {
	
	static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	private JtSeparatorSheet _separatorSheet;
	
	public WSeparatorSheet(JtSeparatorSheet separatorSheet) {
		_separatorSheet = separatorSheet;
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		PElement sheetElement = writeType(jdfTemplate);
		writeMedia(jdfTemplate,sheetElement);
	}

	private void writeMedia(WJDFTemplate jdfTemplate,PElement sheetElement) {

		JtAttribute mediaAttr = _separatorSheet.get("separator-sheet-media");
		if (mediaAttr.hasNext()) {
			JtMedia media = (JtMedia)mediaAttr.next();
			// rRef holds the reference the template returns for this media, so the sheet points at
			// the media instead of repeating its settings.
			String mediaRef = jdfTemplate.getMediaReference(media);
			
			PElement sheet = sheetElement.addElement("Layout");
			PElement mediaRefElement = sheet.addElement("MediaRef");
			mediaRefElement.addAttr("rRef",mediaRef);

		}
		
	}

	private PElement writeType(WJDFTemplate jdfTemplate) {
		
		JtAttribute typeAttr = _separatorSheet.get("separator-sheet-type");
		// A type value must be present, because next() on an attribute with no values throws from
		// its list iterator.
		ESeparatorSheet type = (ESeparatorSheet)typeAttr.next();
		
		PResource layoutPrepParams = jdfTemplate.getLayoutPreparationParams();
		PElement peInsertSheet = layoutPrepParams.addElement("InsertSheet");
		
		String sheetTypeValue;
		// Sheets placed before or after the whole job become JobSheet, and every other position
		// becomes SeparatorSheet.
		if (type.equals(ESeparatorSheet.AFTER_JOB) || type.equals(ESeparatorSheet.BEFORE_JOB))
			sheetTypeValue = "JobSheet";
		else 
			sheetTypeValue = "SeparatorSheet";
		peInsertSheet.addAttr("SheetType",sheetTypeValue);
		
		String sheetUsageValue;
		// Position maps to usage: after-job and after-each-copy give Trailer, before-job and
		// before-each-copy give Header, between copies gives Slip, and any other value falls
		// through to SlipCopy.
		if (type.equals(ESeparatorSheet.AFTER_JOB) || type.equals(ESeparatorSheet.AFTER_EACH_DOC_COPY))
			sheetUsageValue = "Trailer"; // trailer sheet
		else if (type.equals(ESeparatorSheet.BEFORE_JOB) || type.equals(ESeparatorSheet.BEFORE_EACH_DOC_COPY))
			sheetUsageValue = "Header"; // header sheet
		else if (type.equals(ESeparatorSheet.BETWEEN_DOC_COPIES))
			sheetUsageValue =    "Slip"; // slip sheet
		else
			sheetUsageValue = "SlipCopy"; // copy sheet
		peInsertSheet.addAttr("SheetUsage",sheetUsageValue);

		return peInsertSheet;
	}
}
