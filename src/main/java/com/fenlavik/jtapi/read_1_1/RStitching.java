/*
 * Fills a JtStitching from the document's stitching parameters: MStitching maps the ordinary
 * attributes first, and then a NoOp of "true" sets stitching-type to NONE. Because readNoOp runs
 * after the mappings, its NONE is the last value set for stitching-type. Neither index argument is
 * used.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtcommon.JtAttribute;

public class RStitching implements RReader2
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    private MStitching _attributeMappings;
    private JtStitching _stitching;

    public RStitching(JtStitching stitching)
    {
        _stitching = stitching;
        _attributeMappings = new MStitching();
    }

    public void read(RJDFDocument doc, String docIndex, String runIndex)
    {
        // map all the stitching attributes
        _attributeMappings.read(doc, null, _stitching);
        readNoOp(doc);
    }

    private void readNoOp(RJDFDocument doc) {
        PElement stitchingParams = doc.getStitchingParams();
        String noOpValue = stitchingParams.getAttr("NoOp");
        // Only the exact lowercase string "true" counts; "TRUE" or "1" leave stitching-type as the
        // mappings set it.
        if (noOpValue.length() != 0 && noOpValue.equals("true")) {
            JtAttribute stitchingTypeAttr = new JtAttribute(
                "stitching-type", EStitchType.NONE );
            _stitching.set(stitchingTypeAttr);
        }
    }
}
