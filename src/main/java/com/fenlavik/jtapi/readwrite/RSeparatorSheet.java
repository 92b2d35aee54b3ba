package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtSeparatorSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

/**
 * Reader for a separator sheet. It only ever sets "separator-sheet-media" on the sheet it was
 * given, and only when the media reference resolves.
 */
public class RSeparatorSheet implements RReader
{
    private JtSeparatorSheet _sheet;

    // The constructor for this reader takes the JTAPI object to which it
    // will write.

    public RSeparatorSheet(JtSeparatorSheet sheet)
    {
        _sheet = sheet;
    }

    // This is the actual protocol-specific parse method.  In the case of
    // JDF, the parameter is a PElement corresponding to the element in the
    // JDFDocument containing the description for the separatorsheet.  The
    // input document is the top-level document object in case other elements
    // need to be referenced.

    public void read(RJDFDocument doc, PElement element)
    {
        // A missing element is not an error; the sheet is left as it was.
        if (element == null)
            return;

        ListIterator<PElement> sheets = element.getElements("Layout");

        // Only the first Layout element is read. Any further Layout elements are ignored.
        if (sheets.hasNext()) {
            PElement sheet = sheets.next();

            // Only the first MediaRef element within the Layout element is used.
            // If it has a next element, there should be a media
            // resource reference.
            ListIterator<PElement> mediaRefs = sheet.getElements("MediaRef");
            if (mediaRefs.hasNext())
            {
                PElement mediaRef = mediaRefs.next();
                // get the value of the rRef attr for the MediaRef element, this
                // references the JDF media resource
                String mediaRefValue = mediaRef.getAttr("rRef");
                if (mediaRefValue != null)
                {
                    // Get the JTAPI media object from the doc by using the rRef name
                    JtMedia media = doc.getJtMedia(mediaRefValue);
                    // An rRef that names no media known to the document is skipped silently, so no
                    // attribute is set.
                    if (media != null)
                    {
                        JtAttribute mediaAttr = new JtAttribute("separator-sheet-media", media);
                        _sheet.set(mediaAttr);
                    }
                }
            }
        }
    }
}
