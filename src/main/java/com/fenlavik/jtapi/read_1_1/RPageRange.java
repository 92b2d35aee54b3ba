/*
 * Fills a JtPageRange with MPageRange mappings taken from each LayoutPreparationParams child whose
 * RunIndex matches the given run index. The docIndex argument is not used. When several children
 * match, each one is mapped onto the same page range object in document order.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtPageRange;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;

import java.util.Iterator;

public class RPageRange implements RReader2 {

    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
            + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    private MPageRange _attributeMappings;
    private JtPageRange _pageRange;

    public RPageRange(JtPageRange pageRange)
    {
        _pageRange = pageRange;
        _attributeMappings = new MPageRange();
    }

    public void read(RJDFDocument jdfDoc, String docIndex, String runIndex)
    {
        PElement layoutPrepParams = jdfDoc.getLayoutPreparationParams();
        if (layoutPrepParams != null)
        {
            Iterator<PElement> layoutParams = layoutPrepParams.getElements("LayoutPreparationParams");

            while(layoutParams.hasNext())
            {
                PElement layoutParam = layoutParams.next();
                // The RunIndex read from the element is trimmed before an exact string compare,
                // but the runIndex argument is not. So " 0 " in the element matches "0", and a
                // null runIndex never matches.
                String readRunIndex = layoutParam.getAttr("RunIndex").trim();
                if(readRunIndex.equals(runIndex))
                {
                    // map out all the PageRange attributes
                    _attributeMappings.read(jdfDoc, layoutParam, _pageRange);
                }
            }
        }
    }
}
