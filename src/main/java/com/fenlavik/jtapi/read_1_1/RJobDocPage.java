/*
 * Reads per-page settings from a parsed job ticket into the JtJobDocPage given to the constructor.
 * read is the entry point: when no document index is given it first reads image shifts from the
 * layout preparation parameters, and then it always reads the media reference from the digital
 * printing parameters. Both helpers take only the first child element that matches the run index
 * and store what they find on the shared page object with set calls. Nothing is returned, because
 * the page object is filled in place.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtJobDocPage;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class RJobDocPage implements RReader2 {

    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
            + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    /**
     * The page object that every read step writes into; the reader never replaces it, it only adds
     * attributes to it.
     */
    private JtJobDocPage _jdp;

    public RJobDocPage(JtJobDocPage jdp)
    {
        _jdp = jdp;
    }

    /**
     * The docIndex argument only decides whether image shifts are read, since readMedia is always
     * called with a null document index, so media selection depends on runIndex alone.
     */
    public void read(RJDFDocument doc, String docIndex, String runIndex)
    {
        if (docIndex == null)
        {
            // image shifts are only read at run level
            readImageShift(doc, null, runIndex);
        }
        // media
            readMedia(doc, null, runIndex);
    }

    /**
     * Parses ShiftBack and ShiftFront, each written as two whitespace-separated numbers, into x
     * and y attributes. For example, ShiftBack "3.5 -2" sets image-shift-back-x to 3.5 and
     * image-shift-back-y to -2.0. An attribute that is missing or blank is skipped, so one side
     * can be set without the other.
     */
    private void readImageShift(RJDFDocument jdfDoc, String docIndex,
        String runIndex) {
        PElement pe = jdfDoc.getLayoutPreparationParams();
        Iterator<PElement> it = pe.getElements("ImageShift", null, runIndex);
        if (it.hasNext()) {
            PElement imageShift = it.next();
            String back = imageShift.getAttr("ShiftBack");
            String front = imageShift.getAttr("ShiftFront");
            if (back != null && back.trim().length() > 0) {
                StringTokenizer st = new StringTokenizer(back);
                // A token count other than two, such as "3.5" or "1 2 3", is reported as a JDF
                // syntax error, and no part of the value is used.
                if (st.countTokens() != 2) {
                    throw new JtRuntimeException(
                        JtRuntimeException.JDF_SYNTAX_ERROR,
                        back + " is not a valid format for "
                                + "ShiftBack"
                                + ". Should be '<double> <double>'");
                } else {
                    // Both tokens are converted before either attribute is set, so a bad second
                    // number such as "1 abc" leaves both back attributes unchanged.
                    try {
                        String x = st.nextToken();
                        String y = st.nextToken();
                        Double dX = new Double(x);
                        Double dY = new Double(y);

                        JtAttribute xAttr = new JtAttribute(
                            "image-shift-back-x", dX);
                        _jdp.set(xAttr);
                        JtAttribute yAttr = new JtAttribute(
                            "image-shift-back-y", dY);
                        _jdp.set(yAttr);
                    } catch (NoSuchElementException nsee) {
                        // if for somereason the tokenizer screws up
                        throw nsee;
                    } catch (NumberFormatException nfe) {
                        // if one of the values wasn't a valid double someone
                        // screwed up!
                        throw nfe;
                    }
                }
            }
            // The same rules apply to ShiftFront. Because it is handled after the back attributes
            // are stored, an error here leaves the ShiftBack values already on the page.
            if (front != null && front.trim().length() > 0) {
                StringTokenizer st = new StringTokenizer(front);
                if (st.countTokens() != 2) {
                    throw new JtRuntimeException(
                        JtRuntimeException.JDF_SYNTAX_ERROR,
                        front + " is not a valid format for "
                                + "ShiftFront"
                                + ". Should be '<double> <double>'");
                } else {
                    try {
                        String x = st.nextToken();
                        String y = st.nextToken();
                        Double dX = new Double(x);
                        Double dY = new Double(y);

                        JtAttribute xAttr = new JtAttribute(
                            "image-shift-front-x", dX);
                        _jdp.set(xAttr);
                        JtAttribute yAttr = new JtAttribute(
                            "image-shift-front-y", dY);
                        _jdp.set(yAttr);
                    } catch (NoSuchElementException nsee) {
                        // if for somereason the tokenizer screws up
                        throw nsee;
                    } catch (NumberFormatException nfe) {
                        // if one of the values wasn't a valid double someone
                        // screwed up!
                        throw nfe;
                    }
                }
            }
        }

    }

    /**
     * Takes the rRef of the first MediaRef element and resolves it through the document to a media
     * object, which becomes the page's media attribute. With no digital printing parameters or no
     * MediaRef for the run, the page's media is left as it was.
     */
    private void readMedia(RJDFDocument doc, String docIndex, String runIndex) {
                PElement digPrntParams = doc.getDigitalPrintingParams();
                if (digPrntParams != null) {
                    Iterator<PElement> mediaIt = digPrntParams.getElements(
                        "MediaRef", docIndex, runIndex);
                    if (mediaIt.hasNext()) {
                        PElement mediaRefElement = mediaIt.next();
                        String mediaRef = mediaRefElement.getAttr("rRef");
                        // Whatever getJtMedia returns for the id is stored as the media value
                        // without any check.
                        JtMedia media = doc.getJtMedia(mediaRef);
                        JtAttribute docMediaAttr = new JtAttribute("media", media);
                        _jdp.set(docMediaAttr);
                    }
                }
    }

}
