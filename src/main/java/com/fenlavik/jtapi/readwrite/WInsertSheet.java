/*
 * Writes one insert-sheet definition into a JDF template. If insert-sheet-content is set, it is
 * handled only as an interleaved separator sheet in LayoutPreparationParams, and nothing run-level
 * is written. Otherwise it adds a run-level InsertSheet element for the given run. That element
 * gets copies and file, media reference and text, and the bundle FoldingParams matching the run's
 * bundle item receives the folding settings.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.impl.IInsertSheetText;
import com.fenlavik.jtapi.impl.IMedia;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.Iterator;

public class WInsertSheet implements WWriter {
    static final String cr = "Licensed Materials -- Property of Acme Documents Ltd\n (c) Copyright Acme Documents Ltd 2010. All rights reserved.";

    /**
     * Source of every insert-sheet-* attribute read below.
     */
    private IInsertSheet _insertSheet;
    
    public WInsertSheet(IInsertSheet insertSheet) {
        super();
        _insertSheet = insertSheet;
    }
   
    /**
     * The second argument is the run used to place the element and find its bundle item; runIndex
     * is not read.
     */
    public void write(WJDFTemplate jdfTemplate, String run, String runIndex) {
       	
    	boolean isInterleave = writeInterleaves (jdfTemplate);
        // Any insert-sheet-content makes this an interleave, even when writeInterleaves wrote
        // nothing because the page range did not qualify.
        if (isInterleave) {
        	return;
        }
        
        PElement runList = jdfTemplate.getRunList();
    	PElement insertSheetE = runList.addRunLvlElement("InsertSheet", run);
    	insertSheetE.addAttr("SheetType", "InsertSheet");
        JtAttribute position = _insertSheet.get("insert-sheet-position");
        if (position.hasNext()) {
        	// SheetUsage takes the position value's string form as is.
        	insertSheetE.addAttr("SheetUsage", position.next().toString());
        }
        
        writeCopiesAndFilename (jdfTemplate, insertSheetE);  		// <-- RunList
        writeFolding (jdfTemplate, run);
        writeMediaRef (jdfTemplate, insertSheetE);					// <-- Layout
        writeInsertSheetText (jdfTemplate, insertSheetE);
    }
    

    
    private void writeCopiesAndFilename(WJDFTemplate jdfTemplate, PElement isElement) {
        JtAttribute copiesAttr = _insertSheet.get("insert-sheet-copies");
        JtAttribute fileNameAttr = _insertSheet.get("insert-sheet-filename");

        if (copiesAttr.hasNext() || fileNameAttr.hasNext() ){
            // The nested RunList is created only if copies or a filename exist, so neither means
            // no child element.
            PElement isRunList = isElement.addElement("RunList");
                
            if (copiesAttr.hasNext()) {
                Integer copies = (Integer ) copiesAttr.next();
                isRunList.addAttr("PageCopies", copies.toString());
            }
            
            if (fileNameAttr.hasNext() ){
            	String filename = fileNameAttr.next().toString();
            	PElement isLayoutElement = isRunList.addElement("LayoutElement");
                PElement isFileSpec = isLayoutElement.addElement("FileSpec");
                isFileSpec.addAttr("URL", filename);
            }
        }

    }


    /**
     * The JDF JobLevl FoldingParams has a BundelItemIndex, which point to
     * the bundle item index of the bundle item that it is associated with. This
     * means that we need to keep track of the order of the bundle item that we are
     * adding as we go in order to properly point to the right one.
     * 
     * @param jdfTemplate
     * @param run
     */
    private void writeFolding (WJDFTemplate jdfTemplate, String run)
    {
    	JtAttribute foldingAttr = _insertSheet.get("insert-sheet-folding");
    	if (foldingAttr.hasNext()) {
    		PResource foldingParams = jdfTemplate.getBundleFoldingParams();
    		int bundleItemIndex = jdfTemplate.getBundleItemIndex(run.trim());
    		IFolding folding = (IFolding) foldingAttr.next();
    		
    		foldingParams.addBundleLvlAttr("NoOp", "false", Integer.toString(bundleItemIndex));
    		
    		Iterator<PElement> elements = foldingParams.getElements("FoldingParams");
    		while (elements.hasNext()) {
    			PElement pFoldingParams = elements.next();
    			String index = pFoldingParams.getAttr("BundleItemIndex");
    			// The first FoldingParams whose BundleItemIndex text contains the index string is
    			// written, and the search stops there.
    			if (index.indexOf(Integer.toString(bundleItemIndex)) >= 0) {
    				folding.write(jdfTemplate, pFoldingParams);
    				break;
    			}
    		}
    	}
    }
    
    
    private void writeMediaRef (WJDFTemplate jdfTemplate, PElement isElement)
    {
    	// Adds Layout/MediaRef, with rRef set to the reference the template gives for this media.
    	JtAttribute mediaAttr =_insertSheet.get("insert-sheet-media");
        if(mediaAttr.hasNext()) {
        	IMedia media = (IMedia) mediaAttr.next();
        	String mediaRef = jdfTemplate.getMediaReference(media);
            PElement pLayout = isElement.addElement("Layout");
            PElement pMediaRef = pLayout.addElement("MediaRef");
            pMediaRef.addAttr("rRef", mediaRef);
        }
    }
    
    
    private void writeInsertSheetText(WJDFTemplate jdfTemplate, PElement isElement)
    {
    	JtAttribute insertSheetTextAttr = _insertSheet.get("insert-sheet-insert-sheet-text");
    	if (insertSheetTextAttr.hasNext()) {
    		IInsertSheetText insertSheetText = (IInsertSheetText) insertSheetTextAttr.next();
    		// Null indices hand the text writer only the InsertSheet element as its target.
    		insertSheetText.write (jdfTemplate, null,  null,  isElement);
    	}
    }    

    
    /**
     * Returns true whenever insert-sheet-content is set. A separator InsertSheet is written only
     * if insert-sheet-pages holds exactly one range starting at 0 or ending at -1. Example: 0 to
     * -1 qualifies; 3 to 5 returns true with nothing written.
     */
    private boolean writeInterleaves(WJDFTemplate jdfTemplate){
    	
        boolean isInterleave = false;
        JtAttribute interleaveAttr = _insertSheet.get("insert-sheet-content");
        if (interleaveAttr.hasNext()) {
            isInterleave = true;
            
            JtAttribute rangesAttr = _insertSheet.get("insert-sheet-pages");
            if (rangesAttr.getNumValues() != 1) {
            	return isInterleave;
            }

            JtRange aRange = (JtRange) rangesAttr.next();
            long lower = aRange.getLower();
            long upper = aRange.getUpper();

            if (lower != 0L && upper != -1L) {
            	return isInterleave;
            }
                
            PResource layoutPrepParams = jdfTemplate.getLayoutPreparationParams();
            PElement peInsertSheet = layoutPrepParams.addElement("InsertSheet");
            peInsertSheet.addAttr("SheetType", "SeparatorSheet");

            JtAttribute position = _insertSheet.get("insert-sheet-position");
            if (position.hasNext()) {
            	if (interleaveAttr.hasNext()) {
            		EPosition p = (EPosition) position.next();
            		// AFTER and any other position map to "Interleaved"; only BEFORE maps to
            		// "InterleavedBefore".
            		if (p == EPosition.AFTER) {
            			peInsertSheet.addAttr("SheetUsage", "Interleaved");
            		}
            		else if (p == EPosition.BEFORE) {
            			peInsertSheet.addAttr("SheetUsage", "InterleavedBefore");
            		}
            		else  {
            			peInsertSheet.addAttr("SheetUsage", "Interleaved"); 
            		}
                    // SheetFormat takes the content value's string form.
                    peInsertSheet.addAttr("SheetFormat", interleaveAttr.next().toString());
            	}
            	else {
                	peInsertSheet.addAttr("SheetUsage", position.next().toString());
            	}
            }

            writeMediaRef(jdfTemplate, peInsertSheet);
        }
            
        return isInterleave;
    }

}
