/*
 * Reads one insert sheet element of a parsed job ticket into a JtInsertSheet. A separator sheet
 * used as Interleaved or InterleavedBefore takes a short path that records position, content
 * format and media. Any other non-null element gets copies and file name from its first RunList,
 * folding from matching bundle FoldingParams, media from its Layout MediaRefs, and text from its
 * Layout mark objects. Each value is stored by calling set on the insert sheet given to the
 * constructor.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtInsertSheetText;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EInsertSheetContent;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IInsertSheetText;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Arrays;
import java.util.Iterator;

public class RInsertSheet implements RReader {
	static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";
	
	private JtInsertSheet _insertSheet;

	public RInsertSheet(JtInsertSheet insertSheet) {
		_insertSheet = insertSheet;
	}
	
	/**
	 * A null element makes isInterleave return false and is then skipped, so nothing is set.
	 */
	public void read(RJDFDocument doc, PElement element) {
		//See if this is an interleaved sheet, which is read separately.
		if (isInterleave(element)) {
			readInterleaves(doc, element);
		} else if (element != null) {
			readCopiesAndFilename(doc, element);
			
			readFolding(doc, element);
			
			readMedia(doc, element);

			readInsertSheetText(doc, element);
		}
	}

	/**
	 * Read an interleaved sheet element: its position relative to the pages,
	 * its content format and its media.
	 * 
	 * @param element
	 *            the interleaved sheet
	 */
	private void readInterleaves(RJDFDocument doc, PElement element) {
		// Map the sheet usage to a position after or before the pages
		String sheetUsage = element.getAttr("SheetUsage");
		// Position stays null only for other SheetUsage values. read never sends those here,
		// because isInterleave admits just these two.
		EPosition position = null;
		if ("Interleaved".equals(sheetUsage)) {
			position = EPosition.AFTER;
		} else if ("InterleavedBefore".equals(sheetUsage)) {
			position = EPosition.BEFORE;
		}

		String sheetFormat = element.getAttr("SheetFormat");

		JtAttribute positionAttr = new JtAttribute("insert-sheet-position",
				position);
		_insertSheet.set(positionAttr);

		JtAttribute sheetFormatAttr = new JtAttribute("insert-sheet-content",
				EInsertSheetContent.fromString(sheetFormat));
		_insertSheet.set(sheetFormatAttr);

		readMedia(doc, element);
	}

	/**
	 * Uses only the first RunList, its first LayoutElement and that element's first FileSpec.
	 * PageCopies becomes insert-sheet-copies and the FileSpec URL becomes insert-sheet-filename. A
	 * missing level stops the lookup without error.
	 */
	private void readCopiesAndFilename(RJDFDocument doc, PElement element) {

		Iterator<PElement> runListElements = element.getElements("RunList");
		if (runListElements.hasNext()) {
			PElement runList = runListElements.next();

			RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_insertSheet);

			attrSetter.setFromXMLAttr("insert-sheet-copies", runList,
					"PageCopies");

			Iterator<PElement> elements = runList.getElements("LayoutElement");
			if (elements.hasNext()) {
				PElement layoutElement = elements.next();

				elements = layoutElement.getElements("FileSpec");
				if (elements.hasNext()) {
					PElement fileSpec = elements.next();

					attrSetter.setFromXMLAttr("insert-sheet-filename",
							fileSpec, "URL");
				}
			}
		}
	}

	/**
	 * Does nothing when the document has no bundle folding params. The bundle item index comes
	 * from the Run attribute of this element's parent.
	 */
	private void readFolding(RJDFDocument doc, PElement pElement) {
		PResource foldingParams = doc.getBundleFoldingParams();
		if (foldingParams != null) {
			Iterator<PElement> elements = foldingParams
					.getElements("FoldingParams");
			while (elements.hasNext()) {
				PElement pFoldingParam = elements.next();

				String bundleIndex = pFoldingParam.getAttr("BundleItemIndex");
				PElement run = pElement.getParent();
				String runValue = run.getAttr("Run");
				int bundleItemIndex = doc.getBundleItemIndex(runValue);
				// The item index must be one of the BundleItemIndex tokens, so item index 1
				// matches "1" or "2 1" but not "10". Every matching FoldingParams sets
				// insert-sheet-folding again.
				if (Arrays.asList(bundleIndex.trim().split("\\s+")).contains(Integer.toString(bundleItemIndex))) {
					// Each match gets a fresh folding that starts as NONE and is filled from that
					// FoldingParams element.
					JtFolding folding = JtFactory.newFolding(EFolding.NONE);
					((IFolding) folding).read(doc, pFoldingParam);

					JtAttribute foldingAttr = new JtAttribute(
							"insert-sheet-folding", folding);
					_insertSheet.set(foldingAttr);
				}
			}
		}
	}

	/**
	 * Every MediaRef in every Layout resolves its rRef through the document and sets
	 * insert-sheet-media, one set call per reference.
	 */
	private void readMedia(RJDFDocument doc, PElement element) {
		Iterator<PElement> sheets = element.getElements("Layout");
		while (sheets.hasNext()) {
			PElement pSheet = sheets.next();

			Iterator<PElement> mediaRefs = pSheet.getElements("MediaRef");
			while (mediaRefs.hasNext()) {
				PElement pMediaRef = mediaRefs.next();

				String mediaRef = pMediaRef.getAttr("rRef");
				JtMedia media = doc.getJtMedia(mediaRef);
				JtAttribute mediaAttr = new JtAttribute("insert-sheet-media",
						media);
				_insertSheet.set(mediaAttr);
			}
		}
	}

	/**
	 * For each Layout, an IInsertSheetText reads the layout's content. When it produced non-null
	 * text, a new JtInsertSheetText is built from the text and placement and stored as
	 * insert-sheet-insert-sheet-text.
	 */
	private void readInsertSheetText(RJDFDocument doc, PElement element) {
		Iterator<PElement> layouts = element.getElements("Layout");
		while (layouts.hasNext()) {
			PElement pLayout = layouts.next();

			IInsertSheetText insertSheetText = new IInsertSheetText();
			insertSheetText.read(doc, pLayout);

			JtAttribute insertSheetTextTextAttr = insertSheetText
					.get("insert-sheet-text-text");
			// The JtAttribute is read as an iterator of values: hasNext tells whether a value was
			// set.
			if (insertSheetTextTextAttr.hasNext()) {
				String insertSheetTextText = (String) insertSheetTextTextAttr
						.next();
				if (insertSheetTextText != null) {
					// Placement falls back to 0.0 on any axis the layout did not set.
					Double placementX = 0.0;
					Double placementY = 0.0;

					JtAttribute placementXAttr = insertSheetText
							.get("insert-sheet-text-placement-x");
					if (placementXAttr.hasNext()) {
						placementX = (Double) placementXAttr.next();
					}

					JtAttribute placementYAttr = insertSheetText
							.get("insert-sheet-text-placement-y");
					if (placementYAttr.hasNext()) {
						placementY = (Double) placementYAttr.next();
					}

					JtInsertSheetText anInsertSheetText = JtFactory
							.newInsertSheetText(insertSheetTextText,
									placementX, placementY);

					// Rotation, font, font size and orientation are optional. Each is copied as a
					// whole attribute only when present.
					JtAttribute rotationAttr = insertSheetText
							.get("insert-sheet-text-rotation");
					if (rotationAttr.hasNext()) {
						anInsertSheetText.set(rotationAttr);
					}
					
					JtAttribute fontAttr = insertSheetText
							.get("insert-sheet-text-font");
					if (fontAttr.hasNext()) {
						anInsertSheetText.set(fontAttr);
					}
					
					JtAttribute fontSizeAttr = insertSheetText.get("insert-sheet-text-font-size");
					if (fontSizeAttr.hasNext()) {
						anInsertSheetText.set(fontSizeAttr);
					}
					
					JtAttribute orientationAttr = insertSheetText.get("insert-sheet-text-orientation");
					if (orientationAttr.hasNext()) {
						anInsertSheetText.set(orientationAttr);
					}

					JtAttribute insertSheetTextAttr = new JtAttribute(
							"insert-sheet-insert-sheet-text", anInsertSheetText);
					_insertSheet.set(insertSheetTextAttr);

				}
			}
		}
	}

	/**
	 * True only for SheetType SeparatorSheet with SheetUsage Interleaved or InterleavedBefore. A
	 * separator sheet with any other usage is read as a normal insert sheet.
	 */
	private boolean isInterleave(PElement element) {
		if (element != null) {
			String sheetType = element.getAttr("SheetType");
			String sheetUsage = element.getAttr("SheetUsage");
			if ("SeparatorSheet".equals(sheetType)
					&& ("Interleaved".equals(sheetUsage) || "InterleavedBefore"
							.equals(sheetUsage))) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

}
