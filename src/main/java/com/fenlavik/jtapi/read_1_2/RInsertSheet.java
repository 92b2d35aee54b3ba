/*
 * Fills a JtInsertSheet from the JDF element that describes an insert sheet. Copies and filename
 * come from its RunList, folding from the document's bundle folding parameters, media from Sheet
 * MediaRef references, and text from Sheet mark objects. read runs these four steps in a fixed
 * order on the same element, and every step writes into the one _insertSheet given at
 * construction. A null element makes read do nothing.
 */
package com.fenlavik.jtapi.read_1_2;

import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IInsertSheetText;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Arrays;
import java.util.Iterator;

public class RInsertSheet implements RReader {
    
    static final String cr = "Licensed Materials -- Property of Sample Press Group\n" + 
    " (c) Copyright Sample Press Group 2010. All rights reserved.";
    
    private JtInsertSheet _insertSheet;
    
    public RInsertSheet(JtInsertSheet insertSheet) {
        _insertSheet = insertSheet;
    }

    public void read(RJDFDocument doc, PElement element) {
        if (element != null) {
            // read the number of copies & input filename defined in RunList
            readCopiesAndFilename(doc, element);
            // read folding
            readFolding(doc, element);
            // read media
            readMedia(doc, element);
            // read the insert sheet text
            readInsertSheetText(doc, element);
        }
    }
    
    /**
     * Only the first RunList, its first LayoutElement and that element's first FileSpec are used.
     * PageCopies is read as soon as a RunList exists, and the URL only if the full chain is
     * present.
     */
    private void readCopiesAndFilename(RJDFDocument doc, PElement element) {
        Iterator<PElement> runListElements = element.getElements("RunList");
        if (runListElements.hasNext()) {
            PElement runList = runListElements.next();
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_insertSheet);
            attrSetter.setFromXMLAttr("insert-sheet-copies", runList, "PageCopies");
            // get the insert sheet filename from the LayoutElement > FileSpec
            Iterator<PElement> elements = runList.getElements("LayoutElement");
            if (elements.hasNext()) {
                PElement layoutElement = elements.next();
                elements = layoutElement.getElements("FileSpec");
                if (elements.hasNext()) {
                    PElement fileSpec = elements.next();
                    attrSetter.setFromXMLAttr("insert-sheet-filename", fileSpec, "URL");
                }
            }
        }
    }
    
    /**
     * Matches folding parameters to this insert sheet by bundle item index: the parent of pElement
     * must carry a Run attribute, which the document turns into an index.
     */
    private void readFolding(RJDFDocument doc, PElement pElement) {
        PResource foldingParams = doc.getBundleFoldingParams();
        if (foldingParams != null) {
            Iterator<PElement> elements = foldingParams.getElements("FoldingParams");
            while (elements.hasNext()) {
                PElement pFoldingParam = elements.next();
                String bundleIndex = pFoldingParam.getAttr("BundleItemIndex");
                
                PElement run = pElement.getParent();
                String runValue = run.getAttr("Run");
                int bundleItemIndex = doc.getBundleItemIndex(runValue);

                // BundleItemIndex is a whitespace-separated list, so every FoldingParams child
                // must carry it. For example " 0 2 " trims and splits to ["0", "2"], so a run
                // whose bundle item index is 2 matches. The comparison is textual, so "02" would
                // not match 2.
                if (Arrays.asList(bundleIndex.trim().split("\\s+")).contains(Integer.toString(bundleItemIndex))) {
                    // set the folding property
                    JtFolding folding = JtFactory.newFolding(EFolding.NONE);
                    ((IFolding)folding).read(doc, pFoldingParam);
                    JtAttribute foldingAttr = new JtAttribute("insert-sheet-folding", folding);
                    // Each matching FoldingParams calls set again, once per match in document
                    // order.
                    _insertSheet.set(foldingAttr);
                }
            }
        }
    }
    
    /**
     * Every Sheet whose MarkObject yields a text sets insert-sheet-insert-sheet-text again.
     */
    private void readInsertSheetText(RJDFDocument doc, PElement element) {
        // A fresh IInsertSheetText per Sheet keeps values read from one Sheet out of the next.
        Iterator<PElement> sheets = element.getElements(Constants_1_2.PARSER_ELEMENT_SHEET);
        while (sheets.hasNext()) {
            IInsertSheetText insertSheetText = new IInsertSheetText();
            insertSheetText.read(doc, sheets.next());
            // Only a result that holds a text value is attached to the insert sheet.
            if (insertSheetText.get("insert-sheet-text-text").hasNext()) {
                _insertSheet.set(new JtAttribute("insert-sheet-insert-sheet-text", insertSheetText));
            }
        }
    }

    private void readMedia(RJDFDocument doc, PElement element) {
        // get media from JDF doc
        Iterator<PElement> sheets = element.getElements(Constants_1_2.PARSER_ELEMENT_SHEET);
        while (sheets.hasNext()) {
            PElement pSheet = sheets.next();
            // Every MediaRef in every Sheet is resolved through its rRef, so set is called once
            // per reference.
            Iterator<PElement> mediaRefs = pSheet.getElements("MediaRef");
            while (mediaRefs.hasNext()) {
                PElement pMediaRef = mediaRefs.next();
                // the rRef corresponding to the MediaRef
                String mediaRef = pMediaRef.getAttr("rRef");
                // the JtMedia object
                JtMedia media = doc.getJtMedia(mediaRef);
                JtAttribute mediaAttr = new JtAttribute("insert-sheet-media", media);
                _insertSheet.set(mediaAttr);
            }
        }
    }
}
