/*
 * Fills a JtTrimming from the document's trimming parameters: MTrimming maps the ordinary
 * attributes, and then readNoOp can set trimming-type to NONE. Neither index argument is used, so
 * every run and document gets the same values.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtTrimming;
import com.fenlavik.jtapi.enums.ETrimming;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtcommon.JtAttribute;

public class RTrimming implements RReader2
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    private MTrimming _attributeMappings;
    private JtTrimming _trimming;

    public RTrimming(JtTrimming trimming)
    {
        _trimming = trimming;
        _attributeMappings = new MTrimming();
    }

    public void read(RJDFDocument doc, String docIndex, String runIndex)
    {
        // map all the trimming attributes
        _attributeMappings.read(doc, null, _trimming);
        // Called after the mappings, so that a NoOp of true is the last thing to set trimming-type
        // and ends it at NONE whatever the mappings stored.
        readNoOp(doc);
    }

    private void readNoOp(RJDFDocument doc) {
        // NoOp is taken from the trimming params, and only the exact string "true" counts.
        PElement trimmingParams = doc.getTrimmingParams();
        String noOpValue = trimmingParams.getAttr("NoOp");
        if (noOpValue.length() != 0 && noOpValue.equals("true")) {
            JtAttribute trimmingTypeAttr = new JtAttribute(
                "trimming-type", ETrimming.NONE);
            _trimming.set(trimmingTypeAttr);
        }
    }
}
