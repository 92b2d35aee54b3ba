/*
 * Collects insert sheets and fill-sheet start pages from the JDF RunList of a job or document and
 * stores them as attributes on that object. The constructor fixes the target and the attribute
 * names; read then scans every run, and at document level skips runs whose LayoutElementRef names
 * another layout element. Each InsertSheet child becomes a JtInsertSheet when its SheetType is
 * InsertSheet, or a JtStartPage when it is FillSheet. A run without Pages borrows the range of the
 * nearest run that has one: a later run for Header and an earlier run for Trailer.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtStartPage;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class RRunList {

	static final String cr = "Licensed Materials -- Property of Acme Press Corp\n" +
	" (c) Copyright Acme Press Corp 2010. All rights reserved.";
	
	private String _insertSheetsAttrName;
	/**
	 * True for a job, where every run applies and no layout element is matched; false for a
	 * document.
	 */
	protected boolean _jobLevelPages;
	private JtObject _obj;
	private String _startPagesAttrName;
	
	public RRunList(JtJob job) {
		_obj = job;
		_jobLevelPages = true;
		_insertSheetsAttrName = "job-insert-sheets";
		_startPagesAttrName = "job-start-pages";
	}
		
	public RRunList(JtDocument document) {
		_obj = document;
		_jobLevelPages = false;
		_insertSheetsAttrName = "document-insert-sheets";
		_startPagesAttrName = "document-start-pages";
	}

	public void read(RJDFDocument doc) {
		readInsertSheetElements(doc);
	}

	/**
	 * At document level the borrowed run must have a first LayoutElementRef whose rRef equals this
	 * document's layout element ID, or null is returned, including when the run has no reference
	 * at all. At job level the sheet is always built.
	 */
	private JtInsertSheet readBundleInsertSheet(RJDFDocument doc,
											String layoutElementID,
											String range, 
											PElement insertSheetElement,
											PElement run) {
		if (!_jobLevelPages) {
			Iterator<PElement> layoutElementRefs = run.getElements("LayoutElementRef");
			if (layoutElementRefs.hasNext()) {
				PElement layoutElementRef = layoutElementRefs.next();
				String rRef = layoutElementRef.getAttr("rRef");
				if (rRef.equals(layoutElementID)) {
					return readInsertSheet(doc, new JtRange(range), insertSheetElement);
				}
			}
			return null;
		}
		else {
			return readInsertSheet(doc, new JtRange(range), insertSheetElement);
		}
	}
	
	/**
	 * Rebuilds the run list from the document in the same order the caller used, so indexIntoRuns
	 * points to the current run. Header searches forward from the next run and Trailer searches
	 * backward; the first run with a non-blank Pages supplies the range. Any other usage, or no
	 * such run, yields null. Example: runs [A with no Pages and a Header sheet, B with Pages
	 * "3-5"] give the sheet B's range 3-5.
	 */
	private JtInsertSheet readFoldedInsertSheet(RJDFDocument doc,
												String layoutElementID,
												PElement insertSheetElement, 
												int indexIntoRuns) {
		PResource runList = doc.getRunList();
		Iterator<PElement> elements = runList.getElements("RunList");
		List<PElement> runs = new Vector<PElement>();
		while (elements.hasNext()) {
			runs.add(elements.next());
		}
		
		String usage = insertSheetElement.getAttr("SheetUsage");
		if (usage.trim().equals("Header")) {
			boolean found = false;
			for (int i=indexIntoRuns+1; (i < runs.size() && !found); ++i) {
				PElement nextRun = runs.get(i);
				String rangeString = nextRun.getAttr("Pages");
				if (rangeString.trim().length() != 0)
				{
					return readBundleInsertSheet(doc, layoutElementID, rangeString, insertSheetElement, nextRun);
				}
			}
		}
		else if (usage.trim().equals("Trailer")) {
			boolean found = false;
			for (int k=indexIntoRuns-1; (k >= 0 && !found); k--) {
				PElement prevRun = runs.get(k);
				String rangeString = prevRun.getAttr("Pages");
				if (rangeString.trim().length() != 0)
				{
					return readBundleInsertSheet(doc, layoutElementID, rangeString, insertSheetElement, prevRun);
				}
			}
		}
		
		return null;
	}
							
	/**
	 * A BEFORE position pins the sheet to the lower bound of the run range, and any other position
	 * pins it to the upper bound. Example: a range of 3-5 gives [3,3] for BEFORE and [5,5]
	 * otherwise. The cast to IInsertSheet gives access to read, which fills in the rest of the
	 * sheet from the element.
	 */
	private JtInsertSheet readInsertSheet(RJDFDocument doc,
											JtRange runsRange, 
											PElement insertSheetElement) {
		String usageString = insertSheetElement.getAttr("SheetUsage");
		EPosition pos = EPosition.fromString(usageString);
			
		// Sheet is before the first page or after the last page
		JtRange insertSheetRange;
		if (pos.equals(EPosition.BEFORE)) {
			long lower = runsRange.getLower();
			insertSheetRange = new JtRange(lower, lower);
		}
		else {
			long upper = runsRange.getUpper();
			insertSheetRange = new JtRange(upper, upper);
		}
		
		List<JtRange> ranges = new LinkedList<JtRange>();
		ranges.add(insertSheetRange);
		IInsertSheet sheet = (IInsertSheet) JtFactory.newInsertSheet(pos, ranges);
		sheet.read(doc, insertSheetElement);	
		return sheet;
	}

	private void readInsertSheetElements(RJDFDocument doc) {
		List<Object> newInsertSheets = new ArrayList<Object>();
		// Start pages are gathered as values of this one attribute, which is set on the target
		// only when a value has been added.
		JtAttribute newStartPages = new JtAttribute(_startPagesAttrName, null);
		
		PResource runList = doc.getRunList();
		if (runList != null) {
			Iterator<PElement> runsIterator = runList.getElements("RunList");
			Vector<PElement> runs = new Vector<PElement>();
			while (runsIterator.hasNext()) {
				runs.add(runsIterator.next());
			}
			String layoutElementID = null;
			// The layout element ID is looked up only for documents; at job level it stays null,
			// and readBundleInsertSheet does not use it.
			if (!_jobLevelPages) {
				layoutElementID = doc.getLayoutElementID((JtDocument)_obj);
			}
			// The index i is kept so that readFoldedInsertSheet can look at neighbouring runs.
			for (int i=0; i < runs.size(); ++i) {
				PElement run = runs.get(i);
				
				// it only applies to the document or job being processed here if
				// it does not specify a LayoutElementRef element, or if it does and 
				// the reference matches this document's layout element
				if (!_jobLevelPages) {
					Iterator<PElement> layoutElementRefs = run.getElements("LayoutElementRef");
					if (layoutElementRefs.hasNext()) {
						PElement layoutElementRef = layoutElementRefs.next();
						String rRef = layoutElementRef.getAttr("rRef");
						if (!rRef.equals(layoutElementID)) continue;
					}
				}
				
				Iterator<PElement> insertSheets = run.getElements("InsertSheet");
				while (insertSheets.hasNext()) {
					PElement insertSheetElement = insertSheets.next();
					
					// Pages comes from the run, not from the sheet element, so every sheet in one
					// run shares the same range.
					String rangeString = run.getAttr("Pages");
					
					// no page range: take the pages of a neighbouring run
					if (rangeString.trim().length() == 0) {
						JtInsertSheet sheet = readFoldedInsertSheet(doc,
																	layoutElementID,
																	insertSheetElement,
																	i);
						newInsertSheets.add(sheet);
						continue;
					}
					
					JtRange tmpRange = new JtRange(rangeString);
					
					String sheetType = insertSheetElement.getAttr("SheetType");
					// Matching is exact and case-sensitive, and any other SheetType is skipped
					// without error.
					if (sheetType.equals("InsertSheet")) {
						JtInsertSheet sheet = readInsertSheet(doc, tmpRange, insertSheetElement);
						newInsertSheets.add(sheet);
					}
					else if (sheetType.equals("FillSheet")) {		
						JtStartPage startPage = readStartPage(tmpRange, insertSheetElement);
						newStartPages.addValue(startPage);
					}
				}
			}
		}
		
		// With no run list or no matching sheets, nothing is set, so existing values on the target
		// stay untouched.
		if (!newInsertSheets.isEmpty()) {
			JtAttribute isAttr = new JtAttribute(_insertSheetsAttrName, newInsertSheets);
			_obj.set(isAttr);
		}
		
		if (newStartPages.hasNext()) {
			_obj.set(newStartPages);
		}
	}

	/**
	 * SheetUsage is turned into a sheet side value through VSheetSideToFillForce and then
	 * ESheetSide; the page is the lower bound of the run range, so Pages "7-12" gives start page
	 * 7.
	 */
	private JtStartPage readStartPage(JtRange runsRange, PElement insertSheetElement) {
		String usageString = insertSheetElement.getAttr("SheetUsage");
		
		VJTAPIToJDFValues converter = new VSheetSideToFillForce();
		
		// convert fill value to side value
		ESheetSide sheetSide = ESheetSide.fromString(converter.getJTAPIValue(usageString));
		
		long page = runsRange.getLower();
		
		return new JtStartPage(page, sheetSide);
	}
}
