/*
 * Fills a JtTrimming object from JDF trimming parameters, taken either from a given element or
 * from the document's TrimmingParams looked up by DocIndex/RunIndex. Both read paths first apply
 * the MTrimming attribute mappings and then check NoOp, so a true NoOp overrides whatever
 * trimming-type the mappings set. Only the indexed path also reads height, width and offset.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtTrimming;
import com.fenlavik.jtapi.enums.ETrimming;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

public class RTrimming implements RReader, RReader2
{
    private JtTrimming _trimming;
    private MTrimming _attributeMappings;

    public RTrimming(JtTrimming trimming)
    {
        _trimming = trimming;
        _attributeMappings = new MTrimming();
    }

    /**
     * A null element leaves the trimming object untouched; this path never calls readAttrs, so
     * height, width and offset come only from the indexed read.
     */
    public void read(RJDFDocument doc, PElement element)
    {
        if (element != null)
        {
            _attributeMappings.read(doc, element, _trimming, null, null);
            readNoOp(doc, null, null, element);
        }
    }
    public void read(RJDFDocument doc, String docIndex, String runIndex)
    {
        // DocIndex/RunIndex case - read trimming-type using the mappings, then
        // set/override trimming-type to NONE if NoOp is true, then
        // read height, width and offset
        _attributeMappings.read(doc, null, _trimming, docIndex, runIndex);
        // This must follow the mappings so that NONE replaces a mapped trimming-type instead of
        // being overwritten by it.
        readNoOp(doc, docIndex, runIndex, null);
        readAttrs(doc, docIndex, runIndex, null);
    }
    private void readNoOp(RJDFDocument doc, String docIndex, String runIndex, PElement element)
    {
        String noOpValue;
        // A null element selects the document's TrimmingParams resolved by the indexes; otherwise
        // NoOp is read directly from the element.
        if (element == null)
        {
            PElement trimmingParams = doc.getTrimmingParams();
            // get value of NoOp out of the TrimmingParams object
            noOpValue = trimmingParams.getAttr("NoOp", docIndex, runIndex);
        }
        else
        {
            noOpValue = element.getAttr("NoOp");
        }
        // if it's true, set trimming to NONE
        if (noOpValue.length() != 0 && noOpValue.equals("true"))
        {
            // Only the exact string "true" matches, so "True" or "1" leaves the type as the
            // mappings set it.
            JtAttribute trimmingTypeAttr = new JtAttribute("trimming-type",
                                                           ETrimming.NONE);
            _trimming.set(trimmingTypeAttr);
        }
    }
    /**
     * Each value is set only when present and not blank: Height "  " is skipped, while "12.5"
     * becomes trimming-height 12.5. A non-numeric value makes parseDouble throw
     * NumberFormatException.
     */
    private void readAttrs(RJDFDocument doc, String docIndex, String runIndex, PElement element)
    {
        PElement trimmingParams = doc.getTrimmingParams();
        String height = trimmingParams.getAttr("Height", docIndex, runIndex);
        String width = trimmingParams.getAttr("Width", docIndex, runIndex);
        String offset = trimmingParams.getAttr("TrimmingOffset", docIndex, runIndex);

        if (height != null && height.trim().length() > 0)
        {
            Double trimmingHeight = new Double(Double.parseDouble(height));
            JtAttribute heightAttr = new JtAttribute("trimming-height", trimmingHeight);
            _trimming.set(heightAttr);
        }
        if (width != null && width.trim().length() > 0)
        {
            Double trimmingWidth = new Double(Double.parseDouble(width));
            JtAttribute widthAttr = new JtAttribute("trimming-width", trimmingWidth);
            _trimming.set(widthAttr);
        }
        if (offset != null && offset.trim().length() > 0)
        {
            Double trimmingOffset= new Double(Double.parseDouble(offset));
            JtAttribute offsetAttr = new JtAttribute("trimming-offset", trimmingOffset);
            _trimming.set(offsetAttr);
        }
    }
}
