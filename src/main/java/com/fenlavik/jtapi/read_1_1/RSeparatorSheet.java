/*
 * Sets the media of a separator sheet by following the first MediaRef of the first Sheet child to
 * a media object held by the document. Each step stops without error when its element, reference
 * or media is missing, which leaves separator-sheet-media unset rather than throwing.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtSeparatorSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

public class RSeparatorSheet implements RReader {

    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    private JtSeparatorSheet _sheet;

    public RSeparatorSheet(JtSeparatorSheet sheet) {
        _sheet = sheet;
    }

    public void read(RJDFDocument doc, PElement pe)
    {
        // A null element is accepted and leaves the sheet unchanged.
        if(pe==null) {
            return;
        }

        // the media of the first MediaRef in the first Sheet is used
        ListIterator<PElement> itSheet = pe.getElements("Sheet");
        if(itSheet.hasNext()) {
            PElement sheet = itSheet.next();
            ListIterator<PElement> itMediaRef = sheet.getElements("MediaRef");
            if(itMediaRef.hasNext()) {
                PElement mediaRef = itMediaRef.next();
                String mediaRefValue = mediaRef.getAttr("rRef");
                if(mediaRefValue!=null) {
                    // The rRef value is an id resolved through the document, and a null result is
                    // skipped.
                    JtMedia media = doc.getJtMedia(mediaRefValue);
                    if(media!=null) {
                        JtAttribute mediaAttr = new JtAttribute("separator-sheet-media", media);
                        _sheet.set(mediaAttr);
                    }
                }
            }
        }
    }

}
