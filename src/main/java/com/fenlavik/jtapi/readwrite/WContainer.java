/*
 * Adds a container to the template as a FileSpec parameter resource under a freshly issued ID. Its
 * URL comes from the file name and its MimeType from the format. It then records the mapping from
 * the container to that ID, which is what WDocument.writeContainer looks up with getFileSpecID to
 * point a document's FileSpecRef at this resource.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.enums.EContainerFormat;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

/**
 *  This class writes out the container
 */
public class WContainer implements WWriter {

    static final String cr = "Licensed Materials -- Property of Example Vendor\n (c) Copyright Example Vendor 2010. All rights reserved.";

    private JtContainer _container;

    public WContainer(JtContainer container) {
        this._container = container;
    }

    public void write(WJDFTemplate jdfTemplate, String docNumber, String runRange) {
        String fileSpecID = jdfTemplate.getNextFileSpecID();

        PElement fileSpec = jdfTemplate.getJDFNode().createResourceElement("FileSpec", fileSpecID, "Parameter", "Available");

        JtAttribute filenameAttr = _container.get("container-filename");
        // With no file name given, URL is still written, as an empty string.
        String filename = "";
        if (filenameAttr.hasNext())
            filename = (String)filenameAttr.next();
        fileSpec.addAttr("URL", filename);

        JtAttribute formatAttr = _container.get("container-format");
        EContainerFormat format = (EContainerFormat)formatAttr.next();
        fileSpec.addAttr("MimeType", format.toString());

        // Without this mapping, documents in the container could not find the FileSpec ID to
        // reference.
        jdfTemplate.addJtContainerAndFileSpecID(_container, fileSpecID);
    }
}
