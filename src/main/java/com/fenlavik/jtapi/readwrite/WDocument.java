/*
 * Converts one document into JDF. It first builds a LayoutElement resource with ID "Doc" plus
 * docIndex, whose FileSpec carries the file name, page count, MIME type and an optional container
 * reference. Documents without document-level pages stop there. The rest go on to build the run
 * list, write each page range in order, and add process-page parts, rendering output, screening,
 * overlays and transform options. Most of these later steps write into template resources shared
 * across documents, such as run lists, PDL aliases and rendering params, keyed by docIndex.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IPageRange;
import com.fenlavik.jtapi.impl.IScreening;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.Iterator;
import java.util.List;

/**
 * This class writes out the information in the JT API Document Object to JDF.
 */
public class WDocument implements WWriter {

    static final String cr = "Licensed Materials -- Property of Example Vendor\n (c) Copyright Example Vendor 2010. All rights reserved.";

    private JtDocument _document;

    public WDocument(JtDocument document) {
        this._document = document;
    }

    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
        // The resource ID is derived from the index, so docIndex "3" gives "Doc3"; two documents
        // with the same index would get the same ID.
        PElement layout = jdfTemplate.getJDFNode().createResourceElement("LayoutElement", "Doc" + docIndex, "Parameter", "Available");

        PElement fileSpec = layout.addElement("FileSpec");
        writeFileName(fileSpec);
        writeNumberPages(fileSpec);
        writeFormat(fileSpec);
        // Runs after the file attributes because it adds a child element and the Compression
        // attribute to the same FileSpec.
        writeContainer(jdfTemplate, fileSpec);

        // The remaining attributes are only written for documents with document level pages.
        if(!((IDocument)_document).isDocumentLevelPages())
            return;

        // The run list is built before the page ranges are written.
        WRunListBuilder runListBuilder = new WRunListBuilder(_document);
        runListBuilder.write(jdfTemplate, docIndex);

        writePageRanges(jdfTemplate, docIndex);
        writeProcessPages(jdfTemplate);
        writeRenderingOutput(jdfTemplate, docIndex);

        writeScreening(jdfTemplate, docIndex);
        writeOverlay(jdfTemplate, docIndex);
        writeOverlayBack(jdfTemplate, docIndex);
        writeOverlayFront(jdfTemplate, docIndex);
        writeTransformOptions(jdfTemplate, docIndex);
    }

    private void writeContainer(WJDFTemplate jdfTemplate, PElement fileSpec)
    {
        JtAttribute containerAttr = _document.get("document-container");
        if(!containerAttr.hasNext())
            return;

        JtContainer container = (JtContainer) containerAttr.next();
        // The ID comes from the mapping WContainer stores when it writes the container.
        String containerFileSpecID = jdfTemplate.getFileSpecID(container);

        PElement containerElement = fileSpec.addElement("Container");
        PElement fileSpecRef = containerElement.addElement("FileSpecRef");
        fileSpecRef.addAttr("rRef", containerFileSpecID);

        // Compression is set to Deflate whenever any container is referenced.
        fileSpec.addAttr("Compression", "Deflate");
    }

    private void writeFileName(PElement fileSpec) {
        JtAttribute fileNameAttr = _document.get("document-filename");
        // A missing file name still yields a URL attribute, with an empty value.
        String fileName = "";
        if (fileNameAttr.hasNext())
            fileName = fileNameAttr.next().toString();
        fileSpec.addAttr("URL", fileName);
    }

    private void writeNumberPages(PElement fileSpec) {
        JtAttribute numberPagesAttr = _document.get("document-number-pages");
        if (numberPagesAttr.hasNext()) {
            Integer numberPages = (Integer) numberPagesAttr.next();
            // A present but null page count writes nothing.
            if (numberPages != null)
                fileSpec.addAttr("infoprint:NPage", numberPages.toString());
        }
    }

    private void writeFormat(PElement fileSpec) {
        JtAttribute fileFormatAttr = _document.get("document-format");
        if (fileFormatAttr.hasNext())
            fileSpec.addAttr("MimeType", fileFormatAttr.next().toString());
    }

    private void writePageRanges(WJDFTemplate jdfTemplate, String docIndex) {
        JtAttribute pageRangeAttr = _document.get("document-page-ranges");

        List<Object> pageRanges = pageRangeAttr.getValues();

        // Page ranges are reordered by the document before writing, so they are written in that
        // order, not insertion order.
        Iterator<Object> orderedPageRanges = ((IDocument)_document).orderPageRanges(pageRanges).iterator();

        while (orderedPageRanges.hasNext()) {
            IPageRange pageRange = (IPageRange) orderedPageRanges.next();
            JtAttribute prPages = pageRange.get("page-range-pages");
            List<Object> ranges = prPages.getValues();
            // Each range's own page list is turned into a string, and that string serves as the
            // run index for that page range's write.
            String runIndex = JtRange.listOfRangesToString(ranges);
            pageRange.write(jdfTemplate, docIndex, runIndex);
        }
    }

    private void writeScreening(WJDFTemplate jdfTemplate, String docIndex) {
        JtAttribute screeningAttr = _document.get("document-screening");

        if (screeningAttr.hasNext()) {
            IScreening screening = (IScreening) screeningAttr.next();
            // Screening is keyed only by document, so the run index is null.
            screening.write(jdfTemplate, docIndex, null);
        }
    }

    private void writeProcessPages(WJDFTemplate jdfTemplate) {
        // Nothing is written unless process pages were explicitly set on the document.
        if (!((IDocument)_document).hasProcessPagesSet())
            return;

        boolean writeDocRunIndex = true;
        JtAttribute processPagesAttr = _document.get("document-process-pages");
        if (processPagesAttr.hasNext()) {
            StringBuffer docRunIndex = new StringBuffer();
            Iterator<Object> processPages = processPagesAttr.getValues().iterator();
            while (processPages.hasNext()) {
                JtRange processPage = (JtRange) processPages.next();
                // A range equal to 0~-1 sets the flag and is left out of the text, but the other
                // ranges are still appended.
                if (processPage.equals(new JtRange("0~-1"))) {
                    // Don't write docRunIndex if value is 0~-1.
                    // The DocIndex attribute will have a value of the index of this document
                    writeDocRunIndex = false;
                } else {
                    // Ranges are joined with spaces, and the trailing one is trimmed when the
                    // attribute is added.
                    docRunIndex.append(processPage.toString());
                    docRunIndex.append(' ');
                }
            }
            PResource runList = jdfTemplate.getRunList();
            PElement part = runList.addElementToLink("Part", "Input");
            // DocIndex comes from the document's own index, not from the docIndex parameter passed
            // to write.
            part.addAttr("DocIndex", Integer.toString(((IDocument)_document).getIndex()));
            if (writeDocRunIndex)
                part.addAttr("DocRunIndex", docRunIndex.toString().trim());
        }
    }

    private void writeRenderingOutput(WJDFTemplate jdfTemplate, String docIndex) {
        if (!((IDocument)_document).hasRenderingOutputSet())
            return;

        PResource renderingRunList = jdfTemplate.getRenderingRunList();
        // EndOfDocument is set on the run-level entry for this document before any ByteMap is
        // added.
        renderingRunList.addRunLvlAttr("EndOfDocument", "true", docIndex);

        JtAttribute outputAttr = _document.get("document-rendering-output-filename");
        if (outputAttr.hasNext()) {
            String filename = (String)outputAttr.next();
            // The output file name goes into a ByteMap FileSpec on this document's run-level
            // entry.
            PElement byteMap = renderingRunList.addRunLvlElement("ByteMap", docIndex);
            PElement fileSpec = byteMap.addElement("FileSpec");
            fileSpec.addAttr("URL", filename);
        }
    }

    private void writeOverlay(WJDFTemplate jdfTemplate, String docIndex) {
        JtAttribute overlayAttr = _document.get("document-overlay");
        if (overlayAttr.hasNext()) {
            PResource pdl = jdfTemplate.getPDLResourceAlias("Overlay");
            // Each overlay kind has its own PDL alias, and the source is recorded only for this
            // document, with no run index.
            pdl.addAttr("SourceName", (String)overlayAttr.next(), docIndex, null);
        }
    }

    private void writeOverlayBack(WJDFTemplate jdfTemplate, String docIndex) {
        JtAttribute overlayBackAttr = _document.get("document-overlay-back");
        if (overlayBackAttr.hasNext()) {
            PResource pdl = jdfTemplate.getPDLResourceAlias("OverlayBack");
            pdl.addAttr("SourceName", (String)overlayBackAttr.next(), docIndex, null);
        }
    }

    private void writeOverlayFront(WJDFTemplate jdfTemplate, String docIndex) {
        JtAttribute overlayFrontAttr = _document.get("document-overlay-front");
        if (overlayFrontAttr.hasNext()) {
            PResource pdl = jdfTemplate.getPDLResourceAlias("OverlayFront");
            pdl.addAttr("SourceName", (String)overlayFrontAttr.next(), docIndex, null);
        }
    }

    private void writeTransformOptions(WJDFTemplate jdfTemplate, String docIndex) {
        JtAttribute transformAttr = _document.get("document-transform-options");
        if (transformAttr.hasNext()) {
            String transformOptions = transformAttr.next().toString();
            // Transform options are stored per document on the shared rendering params, using the
            // value's string form.
            jdfTemplate.getRenderingParams().addAttr("infoprint:TransformOptions", transformOptions, docIndex, null);
        }
    }
}
