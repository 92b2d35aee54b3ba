/*
 * Fills a JtInsertSheet from one InsertSheet element of a JDF run list. Media come from the
 * MediaRef children of each Sheet child and are resolved to JtMedia through the document. The copy
 * count comes from the PageCopies attribute of the first RunList child. A null element leaves the
 * insert sheet untouched.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Iterator;

public class RInsertSheet implements RReader {
  static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  private JtInsertSheet _insertSheet;

  public RInsertSheet(JtInsertSheet insertSheet) {
    _insertSheet = insertSheet;
  }

  public void read(RJDFDocument doc, PElement element) {
    
    if (element != null) {

      readMedia(doc, element);
      
      Iterator<PElement> runListElements = element.getElements("RunList");
      
      // Only the first RunList child is read, and without one insert-sheet-copies is not set.
      if (runListElements.hasNext()) {
        PElement runList = runListElements.next();
        
        //set attributes not requiring special processing
        RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_insertSheet);
        attrSetter.setFromXMLAttr("insert-sheet-copies", runList, "PageCopies");
      }
      
    }
  }

  private void readMedia(RJDFDocument doc, PElement element) {
    
    Iterator<PElement> sheets = element.getElements("Sheet");
    
    // Each MediaRef of each Sheet, in document order, leads to its own set call for
    // insert-sheet-media.
    while (sheets.hasNext()) {
      PElement pSheet = sheets.next();
      
      Iterator<PElement> mediaRefs = pSheet.getElements("MediaRef");
      
      while (mediaRefs.hasNext()) {
        PElement pMediaRef = mediaRefs.next();
        
        // rRef names the media resource that the document resolves with getJtMedia.
        String mediaRef =  pMediaRef.getAttr("rRef");
        JtMedia media = doc.getJtMedia(mediaRef);
        
        JtAttribute mediaAttr = new JtAttribute("insert-sheet-media", media);
        
        _insertSheet.set(mediaAttr);
      }
    }
    
  }
}
