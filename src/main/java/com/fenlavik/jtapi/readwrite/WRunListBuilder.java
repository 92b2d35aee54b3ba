/*
 * Splits the pages of a job or document into runs at the pages where insert sheets and start pages
 * apply, then writes each run to the template's run list. The builder starts with a single run
 * from 0 to -1, which spans every page because comparePageOrder ranks negative numbers after all
 * non-negative ones. getRun splits runs at the requested pages, and folded insert sheets are later
 * moved into runs of their own. getRuns adds to the shared _runs list without resetting it, and
 * write calls getRuns itself.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtStartPage;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class WRunListBuilder {

static final String cr = "Licensed Materials -- Property of Northwind Imaging Corp\n (c) Copyright Northwind Imaging Corp 2010. All rights reserved.";

	/**
	 * A page range plus what is attached to its edges: insert sheets before its first page
	 * (lower), insert sheets after its last page (upper), optional front and back start pages, and
	 * a folded insert sheet when the run exists only to carry that sheet.
	 */
	public class Run {
		private List<JtInsertSheet> _lowerInsertSheets = new LinkedList<JtInsertSheet>();

		private JtInsertSheet _foldedInsertSheet = null;

		private JtRange _pageRange;

		private JtStartPage _frontStartPage = null;

		private JtStartPage _backStartPage = null;

		private List<JtInsertSheet> _upperInsertSheets = new LinkedList<JtInsertSheet>();

		Run(JtRange pages) {
			_pageRange = pages;
		}

		public JtStartPage getBackStartPage() {
			return _backStartPage;
		}

		public JtInsertSheet getFoldedInsertSheet() {
			return _foldedInsertSheet;
		}

		public JtStartPage getFrontStartPage() {
			return _frontStartPage;
		}

		/**
		 * Returns a new list with the lower sheets first, then the upper ones. Changing it leaves
		 * the run's own lists untouched.
		 */
		public List<JtInsertSheet> getInsertSheets() {
			List<JtInsertSheet> combinedList = new LinkedList<JtInsertSheet>(
					_lowerInsertSheets);
			combinedList.addAll(_upperInsertSheets);
			return combinedList;
		}

		public List<JtInsertSheet> getLowerInsertSheets() {
			return _lowerInsertSheets;
		}

		public JtRange getRange() {
			return _pageRange;
		}

		public List<JtInsertSheet> getUpperInsertSheets() {
			return _upperInsertSheets;
		}

		void addInsertSheetToLower(JtInsertSheet jtInsertSheet) {
			_lowerInsertSheets.add(jtInsertSheet);
		}

		void addInsertSheetToUpper(JtInsertSheet jtInsertSheet) {
			_upperInsertSheets.add(jtInsertSheet);
		}

		/**
		 * After a split, this run's first page moves into the target run, so the sheets placed
		 * before that page move there too. They are appended after the target's own lower sheets,
		 * and this run gets a fresh empty list.
		 */
		void moveLowerInsertSheetsTo(Run run) {
			List<JtInsertSheet> insertSheets = run.getLowerInsertSheets();
			insertSheets.addAll(_lowerInsertSheets);
			run.setLowerInsertSheets(insertSheets);
			setLowerInsertSheets(new LinkedList<JtInsertSheet>());
		}

		/**
		 * Start pages are tied to a run's first page, so they follow it into the new earlier run
		 * and are cleared here. The target's own start pages are overwritten.
		 */
		void moveStartPagesTo(Run run) {
			run.setBackStartPage(this._backStartPage);
			run.setFrontStartPage(this._frontStartPage);
			_backStartPage = null;
			_frontStartPage = null;
		}

		void removeInsertSheet(JtInsertSheet sheet) {
			_lowerInsertSheets.remove(sheet);
			_upperInsertSheets.remove(sheet);
		}

		void setBackStartPage(JtStartPage page) {
			_backStartPage = page;
		}

		void setFoldedInsertSheet(JtInsertSheet sheet) {
			_foldedInsertSheet = sheet;
		}

		void setFrontStartPage(JtStartPage page) {
			_frontStartPage = page;
		}

		private void setLowerInsertSheets(List<JtInsertSheet> insertSheets) {
			_lowerInsertSheets = insertSheets;
		}

	}

	/**
	 * Set by writeRun when a folded insert sheet is written, and read by write once every run has
	 * been written.
	 */
	private boolean _hasBundles = false;

	private JtObject _obj;
	/**
	 * True for a job-level builder, which never writes EndOfDocument.
	 */
	protected boolean _jobLevelPages;
	private List<Run> _runs = new ArrayList<Run>();
	String _insertSheetsAttrName;
	String _startPagesAttrName;

	public WRunListBuilder(JtJob job) {
		init(job);
		_jobLevelPages = true;
		_insertSheetsAttrName = "job-insert-sheets";
		_startPagesAttrName = "job-start-pages";
	}

	public WRunListBuilder(JtDocument document) {
		init(document);
		_jobLevelPages = false;
		_insertSheetsAttrName = "document-insert-sheets";
		_startPagesAttrName = "document-start-pages";
	}

	public List<Run> getRuns() {

		JtAttribute insertSheets = _obj.get(_insertSheetsAttrName);
		JtAttribute startPages = _obj.get(_startPagesAttrName);

		
		// Insert sheets and start pages both split runs. Folded sheets are separated last, so
		// their runs take the final ranges.
		while (insertSheets.hasNext()) {
			JtInsertSheet insertSheet = (JtInsertSheet) insertSheets.next();
			// insert sheets with content are not added to the runs here
			JtAttribute insertSheetContentAttr = insertSheet.get("insert-sheet-content");
			if (insertSheetContentAttr.hasNext()) {
				continue;
			}
			addInsertSheetToRuns(insertSheet);
		}
		while (startPages.hasNext()) {
			JtStartPage startPage = (JtStartPage) startPages.next();
			addStartPageToRuns(startPage);
		}
		addFoldedInsertSheetsToRuns();
		return _runs;
	}

	/**
	 * runValue ends up holding the number of the last run written. getRuns always returns at least
	 * one run, because init adds one and later steps only insert or keep runs, so the end markers
	 * below go on the final run.
	 */
	public void write(WJDFTemplate jdfTemplate, String docIndex) {
		int runValue = 0;
		Iterator<Run> runs = getRuns().iterator();
		while (runs.hasNext()) {
			Run runObj = runs.next();
			runValue = jdfTemplate.getRunListRun();
			writeRun(jdfTemplate, runObj, runValue, "Doc" + docIndex);
		}
		PElement runList = jdfTemplate.getRunList();
		// EndOfDocument
		if (!_jobLevelPages) {
			runList.addRunLvlAttr("EndOfDocument", "true", Integer.toString(runValue));
		}
		// check for bundles
		if (_hasBundles) {
			runList.addRunLvlAttr("EndOfBundleItem", "true", Integer.toString(runValue));
		}
	}

	/**
	 * Each sheet with insert-sheet-folding gets a run of its own that shares the original run's
	 * JtRange object, and the sheet is removed from the original. For example, a run R with folded
	 * BEFORE sheet A and folded AFTER sheet B becomes R_A, R, R_B. Removal is safe while looping,
	 * because the loop walks the copy returned by getInsertSheets.
	 */
	private void addFoldedInsertSheetsToRuns() {
		List<Run> newRunList = new Vector<Run>();
		Iterator<Run> runList = _runs.iterator();
		while (runList.hasNext()) {
			List<Run> after = new Vector<Run>();
			Run run = runList.next();
			Iterator<JtInsertSheet> insertSheets = run.getInsertSheets().iterator();
			while (insertSheets.hasNext()) {
				JtInsertSheet sheet = insertSheets.next();
				JtAttribute foldingAttr = sheet.get("insert-sheet-folding");
				if (foldingAttr.hasNext()) {
					// create a new run for just this folded insert sheet
					Run newRun = new Run(run.getRange());
					newRun.setFoldedInsertSheet(sheet);
					// insert before or after original run depending on
					// position
					EPosition usage = (EPosition) sheet.get("insert-sheet-position").next();
					if (usage.equals(EPosition.BEFORE)) {
						newRunList.add(newRun);
					} else if (usage.equals(EPosition.AFTER)) {
						after.add(newRun);
					}
					// remove sheet from original run object
					run.removeInsertSheet(sheet);
				}
			}
			newRunList.add(run);
			newRunList.addAll(after);
		}
		_runs = newRunList;
	}

	/**
	 * Every page in every range gets the sheet. BEFORE attaches it below the run that starts at
	 * that page, and AFTER attaches it above the run that ends there. For example, AFTER on page 5
	 * with only the run 0..-1 splits it into 0..5 and 6..-1, and the sheet goes on 0..5.
	 * insert-sheet-position is read without a hasNext() check, so it must be set.
	 */
	private void addInsertSheetToRuns(JtInsertSheet insertSheet) {
		JtAttribute pagesAttr = insertSheet.get("insert-sheet-pages");
		JtAttribute positionAttr = insertSheet.get("insert-sheet-position");
		EPosition position = (EPosition) positionAttr.next();
		// this insert sheet could be in multiple run objects, need to examine
		// each page range
		while (pagesAttr.hasNext()) {
			boolean isLower = position.equals(EPosition.BEFORE);
			JtRange range = (JtRange) pagesAttr.next();
			long lower = range.getLower();
			long upper = range.getUpper();
			// for each page grab the run starting at it if position is before,
			// else the run ending at it
			for (long page = lower; page <= upper; page++) {
				Run run = getRun(page, isLower);
				if (isLower) {
					run.addInsertSheetToLower(insertSheet);
				} else {
					run.addInsertSheetToUpper(insertSheet);
				}
			}
		}
	}

	private void addStartPageToRuns(JtStartPage startPage) {
		long page = startPage.getPage();
		boolean isStartPageFront = startPage.getSheetSide().equals(ESheetSide.FRONT);
		Run run = getRun(page, true);
		if (isStartPageFront) {
			run.setFrontStartPage(startPage);
		} else {
			run.setBackStartPage(startPage);
		}
	}

	private int comparePageOrder(int page1, int page2) {
		if (page1 == page2) {
			return 0;
		} else if ((page1 >= 0 && page2 >= 0) || (page1 < 0 && page2 < 0)) {
			if (page1 < page2) {
				return -1;
			} else {
				return 1;
			}
		} else {
			if (page1 < 0) {
				// second non negative so earlier
				return 1;
			} else {
				// second negative so later
				return -1;
			}
		}
	}

	/**
	 * Orders pages with non-negative numbers ascending first, then negative numbers ascending, so
	 * -1 ranks last. compare(5, -1) is -1, and compare(-2, -1) is also -1.
	 */
	private long comparePageOrder(long page1, long page2) {
		if (page1 == page2) {
			return 0L;
		} else if ((page1 >= 0L && page2 >= 0L) || (page1 < 0L && page2 < 0L)) {
			if (page1 < page2) {
				return -1L;
			} else {
				return 1L;
			}
		} else {
			if (page1 < 0L) {
				// second non negative so earlier
				return 1L;
			} else {
				// second negative so later
				return -1L;
			}
		}
	}

	/**
	 * Returns a run whose lower (or upper) bound already equals page. Otherwise it splits the
	 * first run that contains page. With matchLower, run 0..-1 and page 5 become a new run 0..4
	 * plus the existing run, now 5..-1, which is returned. Without matchLower, the new run is 0..5
	 * and it is the one returned. The result is null when no run contains the page.
	 */
	private Run getRun(long page, boolean matchLower) { // if match lower is false, tries to match upper
		// find the run that this page is in
		Run foundRun = null;
		for (int i = 0; i < _runs.size(); i++) {

			Run currentRun = _runs.get(i);

			JtRange currentRunsRange = currentRun.getRange();
			long runLower = currentRunsRange.getLower();
			long runUpper = currentRunsRange.getUpper();

			if ((matchLower && page == runLower) || (!matchLower && page == runUpper)) {
				foundRun = currentRun;
				break;
			} else if (comparePageOrder(runLower, page) > 0L || comparePageOrder(page, runUpper) > 0L) {
				continue;
			} else {
				// split run object
				if (matchLower) {
					JtRange range = new JtRange(runLower, page - 1L);
					Run newRun = new Run(range);
					insertRunBefore(newRun, i);
					foundRun = currentRun;
				} else {
					JtRange range = new JtRange(runLower, page);
					Run newRun = new Run(range);
					insertRunBefore(newRun, i);
					foundRun = newRun;
				}
				break;
			}
		}
		return foundRun;
	}

	private void init(JtObject obj) {
		_obj = obj;
		JtRange range = new JtRange(0L, -1L);
		Run run = new Run(range);
		_runs.add(run);
	}

	/**
	 * newRun must cover the front part of the run at insertBeforeIndex. That run's JtRange is
	 * changed in place to start one page after newRun ends, and the lower sheets and start pages
	 * tied to its old first page move to newRun.
	 */
	private void insertRunBefore(Run newRun, int insertBeforeIndex) {
		// move lower insert sheets and start pages from run to new run
		// update range of run to be upper range of new run plus one
		Run run = _runs.get(insertBeforeIndex);
		JtRange range = run.getRange();
		JtRange newRunRange = newRun.getRange();
		range.setLower(newRunRange.getUpper() + 1);
		run.moveLowerInsertSheetsTo(newRun);
		run.moveStartPagesTo(newRun);
		_runs.add(insertBeforeIndex, newRun);
	}

	/**
	 * Each JtInsertSheet of the run is cast to IInsertSheet and writes itself under this run
	 * number.
	 */
	private void writeRun(WJDFTemplate jdfTemplate, Run run, int runNumber, String layoutElementRef) {
		PElement runListRes = jdfTemplate.getRunList();
		String runString = Integer.toString(runNumber);
		//add range/layout element ref
		JtRange range = run.getRange();
		if (run.getFoldedInsertSheet() == null) {
			// runs written for folded insert sheets get no
			// range/layout element ref
			runListRes.addRunLvlAttr("Pages", range.toString(), runString);
			// reference the layout element
			PElement layoutElementRefElement = runListRes.addRunLvlElement("LayoutElementRef", runString);
			layoutElementRefElement.addAttr("rRef", layoutElementRef);
		}

		// write front start pages
		JtStartPage frontStartPage = run.getFrontStartPage();
		if (frontStartPage != null) {
			writeStartPage(runListRes, runString, frontStartPage);
		}
		// write back start pages
		JtStartPage backStartPage = run.getBackStartPage();
		if (backStartPage != null) {
			writeStartPage(runListRes, runString, backStartPage);
		}

		//write insert sheets - non-folding first
		Iterator<JtInsertSheet> insertSheets = run.getInsertSheets().iterator();
		while (insertSheets.hasNext()) {
			IInsertSheet sheet = (IInsertSheet) insertSheets.next();
			sheet.write(jdfTemplate, runString, null);
		}

		// check for folded insert sheet
		IInsertSheet foldedInsertSheet = (IInsertSheet) run.getFoldedInsertSheet();
		if (foldedInsertSheet != null) {
			// mark this run and the run immediately before it as
			// ends of bundle items
			runListRes.addRunLvlAttr("EndOfBundleItem", "true", runString);
			_hasBundles = true;
			// The previous run is taken to be runNumber - 1. Run 0 has no predecessor to mark.
			if (runNumber > 0) {
				runListRes.addRunLvlAttr("EndOfBundleItem", "true", Integer.toString(runNumber - 1));
			}
			// write insert sheet
			foldedInsertSheet.write(jdfTemplate, runString, null);
		}
	}

	/**
	 * Each start page becomes a blank fill InsertSheet on the run, using FillForceFront or
	 * FillForceBack according to its sheet side.
	 */
	private void writeStartPage(PElement runListElement, String run, JtStartPage startPage) {
		PElement insertSheetE = runListElement.addRunLvlElement("InsertSheet", run);
		String usage = null;
		if (startPage.getSheetSide().equals(ESheetSide.FRONT)) {
			usage = "FillForceFront";
		} else {
			usage = "FillForceBack";
		}
		insertSheetE.addAttr("SheetUsage", usage);
		insertSheetE.addAttr("SheetFormat", "Blank");
		insertSheetE.addAttr("SheetType", "FillSheet");
	}

}
