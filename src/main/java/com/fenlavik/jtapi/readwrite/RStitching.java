package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

/**
 * Reader for stitching. The order of steps in read matters: a later step overrides what an earlier
 * one set.
 */
public class RStitching implements RReader2
{
    private JtStitching _stitching;
    private MStitching _attributeMappings;

    public RStitching(JtStitching stitching)
    {
        _stitching = stitching;
        _attributeMappings = new MStitching();
    }

    public void read(RJDFDocument doc, String docIndex, String runIndex)
    {
        // DocIndex/RunIndex case - read stitching-type using the mappings, then
        // set/override stitching-type to NONE if NoOp is true, then
        // read stitching-reference-edge

        _attributeMappings.read(doc, null, _stitching, docIndex, runIndex);
        // This runs after the mappings so that NoOp="true" wins over any stitching-type the
        // mappings set.
        readNoOp(doc, docIndex, runIndex);
        readOrientation(doc, docIndex, runIndex);
    }

    // method to read the NoOp attribute
    private void readNoOp(RJDFDocument doc, String docIndex, String runIndex)
    {
        // Only the exact value "true" forces NONE. "false", "TRUE" or an empty value leave
        // stitching-type as the mappings set it.
        PElement stitchingParams = doc.getStitchingParams();
        // get value of NoOp out of the StitchingParams object
        String noOpValue = stitchingParams.getAttr("NoOp", docIndex, runIndex);
        // if it's true, set stitching to NONE
        if (noOpValue.length() != 0 && noOpValue.equals("true"))
        {
            JtAttribute stitchingTypeAttr = new JtAttribute("stitching-type",
                                                            EStitchType.NONE);
            _stitching.set(stitchingTypeAttr);
        }
    }

    // method to read the reference edge(orientation) info
    private void readOrientation(RJDFDocument doc, String docIndex, String runIndex)
    {
        // Case where there is no DocIndex/RunIndex override for stitching-ref
        if (docIndex == null && runIndex == null)
        {
            // Get the stitching-reference-edge from the JDF
            RJTAPIAttrSetter setter = new RJTAPIAttrSetter(_stitching);

            // With no Stitching component there is no orientation to read, and
            // stitching-reference-edge stays unset.
            PResource element = doc.getPartialComponent("Stitching");
            if (element == null)
            {
                return;
            }

            setter.setFromXMLLinkAttr("stitching-reference-edge", element,
                                       "Input", "Orientation", new VRefEdgeToOrientation());
        }
        else // case where there is a DocIndex/RunIndex override for stitching-ref
        {
            // The callee takes runIndex before docIndex, the reverse of this method's parameters.
            readRunAndDocIndex(doc, runIndex, docIndex);
        }
    }

    // This method gets the input resource link of the stitching component, looks
    // through the partition elements for one that matches the given
    // DocIndex/RunIndex, and sets its orientation to the stitching object
    private void readRunAndDocIndex(RJDFDocument doc, String runIndex, String docIndex)
    {
        // Only reached with at least one index given. The first Part that matches sets the edge
        // and ends the search.
        PResource element = doc.getPartialComponent("Stitching");
        if (element == null)
        {
            return;
        }
        PElement resourceLink = element.getResourceLink("Input");

        // Loop through all AmountPool elements of the resource link

        ListIterator<PElement> amountPoolElements = resourceLink.getElements("AmountPool");
        while (amountPoolElements.hasNext())
        {
            // AmountPool level
            PElement amountPoolElement = amountPoolElements.next();
            ListIterator<PElement> partAmountElements = amountPoolElement.getElements("PartAmount");
            while (partAmountElements.hasNext())
            {
                // PartAmount level
                PElement partAmountElement = partAmountElements.next();
                // get the orientation first
                String orientation = partAmountElement.getAttr("Orientation");

                // String returned is JTAPI string value
                String edge = new VRefEdgeToOrientation().getJTAPIValue(orientation);

                // The edge comes from the enclosing PartAmount, so every Part under it shares the
                // same edge.
                JtAttribute attr = new JtAttribute("stitching-reference-edge",
                                                   EReferenceEdge.fromString(edge));

                ListIterator<PElement> parts = partAmountElement.getElements("Part");
                while (parts.hasNext())
                {
                    PElement partElement = parts.next();
                    // If both runIndex and docIndex are given, they are compared
                    // to the DocRunIndex and DocIndex of the part element
                    if (runIndex != null && docIndex != null)
                    {
                        // When both indexes are given, a Part must match both DocRunIndex and
                        // DocIndex.
                        String run = partElement.getAttr("DocRunIndex");
                        String docIn = partElement.getAttr("DocIndex");
                        if (runIndex.equals(run) && docIndex.equals(docIn))
                        {
                            _stitching.set(attr);
                            return;
                        }
                    }
                    else if (runIndex != null && docIndex == null)
                    {
                        // If we are searching for the RunIndex only,
                        // we must search for the case where there is a RunIndex but no DocIndex
                        String docIn = partElement.getAttr("DocIndex");
                        // A run-only search compares against RunIndex, not DocRunIndex. A Part
                        // that also carries a non-empty DocIndex does not match.
                        String run = partElement.getAttr("RunIndex");
                        if (runIndex.equals(run) && (docIn == null || docIn.length() == 0))
                        {
                            _stitching.set(attr);
                            return;
                        }
                    }
                    else if (runIndex == null && docIndex != null)
                    {
                        // If we are searching for the DocIndex, and NOT the DocRunIndex,
                        // we must search for the case where there is a DocIndex but no DocRunIndex
                        String docIn = partElement.getAttr("DocIndex");
                        String docRunIndex = partElement.getAttr("DocRunIndex");
                        // A doc-only search rejects Parts that carry a non-empty DocRunIndex, so a
                        // more specific Part is never taken for the whole document.
                        if (docIndex.equals(docIn) && (docRunIndex == null || docRunIndex.length() == 0))
                        {
                            _stitching.set(attr);
                            return;
                        }
                    }
                }
            }
        }
    }
}
