/*
 * Writes a job's page-level settings into a JDF template, mostly as attributes and elements of its
 * LayoutPreparationParams. On a top-level call (no doc or run index), write first checks whether
 * any page cell covers a real range. If one does, it has the template build a cell index list and
 * adds one LayoutPreparationParams partition per cell. After that, the attribute mapping runs,
 * followed by one helper per feature in a fixed order. Helpers that add layout attributes use the
 * shared cell index list at doc or run level, but use an empty list at top level. Finishing
 * features such as binding, folding, hole making, stitching, trimming and page cells write
 * themselves through their own write methods.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.enums.EFitPolicy;
import com.fenlavik.jtapi.enums.ENumberUpDistribution;
import com.fenlavik.jtapi.impl.IBinding;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IHoleMaking;
import com.fenlavik.jtapi.impl.IJobDocPage;
import com.fenlavik.jtapi.impl.IPageCell;
import com.fenlavik.jtapi.impl.IStitching;
import com.fenlavik.jtapi.impl.ITrimming;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.List;
import java.util.Vector;

/**
 * WJobDocPage dumps a Jt JobDocPage.
 *
 */
public class WJobDocPage implements WWriter
{
    static final String cr =
        "Copyright Example Vendor Inc. 2003, 2008.";

    /**
     * Read-only source of every page attribute this writer emits.
     */
    private IJobDocPage             _jobDocPage;
    private MJobDocPage             _attributeMappings;
    /**
     * Captured from the template at the start of each write and read by the layout helpers; it is
     * null or stale until write runs.
     */
    private List<String>            _cellIndexList;

    public WJobDocPage(IJobDocPage jobDocPage)
    {
        _jobDocPage = jobDocPage;
        // A mapper is created per instance and applied to _jobDocPage at every write.
        _attributeMappings = new MJobDocPage();
    }

    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        // first check to see if we have any cell items.  If we do, and they're
        // real cell items (ie not <0:-1>), then we need a new cell list and to
        // write the partitions
        if ((docIndex == null) && (runIndex == null))
        {
            // Partitioning happens only at top level. The first cell whose range is not <0:-1>
            // triggers it, and the break ensures the partitions are added once no matter how many
            // cells qualify.
            JtAttribute cellAttr = _jobDocPage.get("job-page-cells");
            List<Object> cells = cellAttr.getValues();
            for (int i = 0; i < cells.size(); i++)
            {
                JtPageCell cell = (JtPageCell)cells.get(i);
                // Takes the first page-cell-cells value without checking hasNext, so every cell is
                // expected to carry one.
                JtRange pageCellCells = (JtRange)cell.get("page-cell-cells").next();
                if (!pageCellCells.equals(new JtRange(0L, -1L)))
                {
                    jdfTemplate.createCellIndexList();
                    writePageCellPartitions(jdfTemplate);
                    break;
                }
            }
        }

        // grab these after the partitions are written
        _cellIndexList = jdfTemplate.getCellIndexList();

        // Mapped attributes are written before the helpers, and the helpers then run in the listed
        // order, which sets the order of elements in the output.
        _attributeMappings.write(jdfTemplate, docIndex, runIndex, _jobDocPage);

        writeBinding(jdfTemplate, docIndex, runIndex);
        writeFitPolicyAndImageShift(jdfTemplate, docIndex, runIndex);
        writeFolding(jdfTemplate, docIndex, runIndex);
        writeHoleMaking(jdfTemplate, docIndex, runIndex);
        writeMedia(jdfTemplate, docIndex, runIndex);
        writeNumberUp(jdfTemplate, docIndex, runIndex);
        writePageCells(jdfTemplate, docIndex, runIndex);
        writePageDistribution(jdfTemplate, docIndex, runIndex);
        writePageRotationAndSides(jdfTemplate, docIndex, runIndex);
        writeStitching(jdfTemplate, docIndex, runIndex);
        writeTrimming(jdfTemplate, docIndex, runIndex);
    }

    private void writeBinding(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        JtAttribute bindingAttr = _jobDocPage.get("job-binding");
        List<Object> bindings = bindingAttr.getValues();
        // Each pass reads the binding-type of the current binding value. It then fetches
        // job-binding again and, when that has a value, sets this binding-type on it as an
        // IBinding and lets it write itself.
        for (int i = 0; i < bindings.size(); i++)
        {
            JtBinding binding = (JtBinding)bindings.get(i);
            JtAttribute bindingTypeAttr = binding.get("binding-type");
            JtAttribute jobbinding = _jobDocPage.get("job-binding");
            if ( jobbinding.hasNext() )
            {
                IBinding iBinding = (IBinding)jobbinding.next();
                iBinding.set( bindingTypeAttr );
                iBinding.write( jdfTemplate, docIndex, runIndex );
            }
        }
    }

    private void writeFitPolicyAndImageShift(WJDFTemplate jdfTemplate,
                                            String docIndex, String runIndex)
    {
        // At top level an empty list replaces the cell list, so these elements are not split per
        // cell; at doc or run level the shared cell list is passed on.
        List<String> cellIndexList = _cellIndexList;
        if ((docIndex == null) && (runIndex == null))
            cellIndexList = new Vector<>();

        JtAttribute fitPolicyAttr = _jobDocPage.get("fit-policy");
        JtAttribute positionXAttr = _jobDocPage.get("fit-policy-position-x");
        JtAttribute positionYAttr = _jobDocPage.get("fit-policy-position-y");

        PElement layoutPrepElement = jdfTemplate.getLayoutPreparationParams();

        List<PElement> imageShiftElements = null;
        // Only the first fit-policy value is used, and its SizePolicy is copied onto every
        // FitPolicy element that addElements returns.
        if (fitPolicyAttr.hasNext())
        {
            String sizePolicy = fitPolicyAttr.next().toString();
            List<PElement> fitPolicyElements =
                layoutPrepElement.addElements("FitPolicy", docIndex, runIndex,
                                              cellIndexList);
            for (int i = 0; i < fitPolicyElements.size(); i++)
            {
                PElement fitPolicyElement = fitPolicyElements.get(i);
                fitPolicyElement.addAttr("SizePolicy", sizePolicy);
            }
        }

        // if you have fit positions, you automatically get an image shift
        // element.  The shift back and shift front attrs are done below.
        if (positionXAttr.hasNext() || positionYAttr.hasNext())
        {
            // Created here once and kept in imageShiftElements, so the ShiftBack and ShiftFront
            // attributes below land on these same elements rather than on new ones.
            imageShiftElements =
                layoutPrepElement.addElements("ImageShift", docIndex, runIndex,
                                              cellIndexList);

            if (positionXAttr.hasNext())
            {
                String positionX = positionXAttr.next().toString();
                // An empty position string adds no attribute, but the ImageShift elements already
                // exist by this point.
                if ((positionX != null) && (positionX.length() > 0))
                {
                    for (int i = 0; i < imageShiftElements.size(); i++)
                    {
                        PElement imageShiftElement = imageShiftElements.get(i);
                        imageShiftElement.addAttr("PositionX", positionX);
                    }
                }
            }

            if (positionYAttr.hasNext())
            {
                String positionY = positionYAttr.next().toString();
                if ((positionY != null) && (positionY.length() > 0))
                {
                    for (int i = 0; i < imageShiftElements.size(); i++)
                    {
                        PElement imageShiftElement = imageShiftElements.get(i);
                        imageShiftElement.addAttr("PositionY", positionY);
                    }
                }
            }
        }

        DoublesToString converter = null;
        JtAttribute backXAttr = _jobDocPage.get("image-shift-back-x");
        JtAttribute backYAttr = _jobDocPage.get("image-shift-back-y");
        JtAttribute frontXAttr = _jobDocPage.get("image-shift-front-x");
        JtAttribute frontYAttr = _jobDocPage.get("image-shift-front-y");

        if (backXAttr.hasNext() || backYAttr.hasNext())
        {
            // A missing axis defaults to 0.0. For example, a back X of 3.5 with no back Y gives
            // ShiftBack "3.5 0.0".
            Double backX = (backXAttr.hasNext() ?
                            (Double)backXAttr.next() : new Double(0.0));
            Double backY = (backYAttr.hasNext() ?
                            (Double)backYAttr.next() : new Double(0.0));

            converter = new DoublesToString(backX, backY);

            // ImageShift elements are created here only if no fit position created them earlier,
            // which keeps a single set.
            if (imageShiftElements == null)
            {
                imageShiftElements =
                    layoutPrepElement.addElements("ImageShift", docIndex,
                                                  runIndex, cellIndexList);
            }

            for (int i = 0; i < imageShiftElements.size(); i++)
            {
                PElement imageShiftElement = imageShiftElements.get(i);
                imageShiftElement.addAttr("ShiftBack", converter.toString());
            }
        }

        if (frontXAttr.hasNext() || frontYAttr.hasNext())
        {
            Double frontX = (frontXAttr.hasNext() ?
                             (Double)frontXAttr.next() : new Double(0.0));
            Double frontY = (frontYAttr.hasNext() ?
                             (Double)frontYAttr.next() : new Double(0.0));

            // The converter is rebuilt with the front pair, so ShiftFront never reuses the back
            // values.
            converter = new DoublesToString(frontX, frontY);

            // Same lazy creation as for ShiftBack, so front and back shifts share elements
            // whichever appears first.
            if (imageShiftElements == null)
            {
                imageShiftElements =
                    layoutPrepElement.addElements("ImageShift", docIndex,
                                                  runIndex, cellIndexList);
            }

            for (int i = 0; i < imageShiftElements.size(); i++)
            {
                PElement imageShiftElement = imageShiftElements.get(i);
                imageShiftElement.addAttr("ShiftFront", converter.toString());
            }
        }
    }

    private void writeFolding(WJDFTemplate jdfTemplate,
                              String docIndex, String runIndex)
    {
        JtAttribute foldingAttr = _jobDocPage.get("folding");
        if (foldingAttr.hasNext())
        {
            // Folding writes itself at the same doc and run level.
            IFolding folding = (IFolding)foldingAttr.next();
            folding.write(jdfTemplate, docIndex, runIndex);
        }
    }

    private void writeHoleMaking(WJDFTemplate jdfTemplate,
                              String docIndex, String runIndex)
    {
        JtAttribute holeMakingAttr = _jobDocPage.get("hole-making");
        if (holeMakingAttr.hasNext())
        {
            IHoleMaking holeMaking = (IHoleMaking)holeMakingAttr.next();
            holeMaking.write(jdfTemplate, docIndex, runIndex);
        }
    }

    private void writeMedia(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        JtAttribute media = _jobDocPage.get("media");
        if (media.hasNext())
        {
            JtMedia mediaObj = (JtMedia)media.next();
            // The template resolves the media object to a reference ID, and the MediaRef element
            // points at it through rRef instead of embedding the media.
            String mediaRef = jdfTemplate.getMediaReference(mediaObj);
            PElement digPrntParams = jdfTemplate.getDigitalPrintingParams();
            PElement mediaRefElement =
                digPrntParams.addElement("MediaRef", docIndex, runIndex);
            mediaRefElement.addAttr("rRef", mediaRef);
        }
    }

    private void writeNumberUp(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        List<String> cellIndexList = _cellIndexList;
        if ((docIndex == null) && (runIndex == null))
            cellIndexList = new Vector<>();

        JtAttribute numberUpAttr = _jobDocPage.get("number-up");
        // Only the first number-up value is used, through its toString form.
        if (numberUpAttr.hasNext())
        {
            String enumString = numberUpAttr.next().toString();
            PResource layoutPrep = jdfTemplate.getLayoutPreparationParams();

            // An R anywhere in the string selects the rotated layout: YXz direction plus PageCell
            // elements rotated 90 degrees with reduce-to-fit sizing. Any other value gets Xyz.
            if (enumString.toString().indexOf("R") >= 0)
            {
                layoutPrep.addAttr("PresentationDirection", "YXz",
                                   docIndex, runIndex, cellIndexList);

                List<PElement> pageCells =
                    layoutPrep.addElements("PageCell", docIndex, runIndex,
                                           cellIndexList);
                for (int i = 0; i < pageCells.size(); i++)
                {
                    PElement pageCell = pageCells.get(i);
                    pageCell.addAttr("Rotate", "Rotate90");
                    PElement fitPolicy =
                        pageCell.addElement("FitPolicy");
                    fitPolicy.addAttr("SizePolicy",
                                      EFitPolicy.REDUCE_TO_FIT.toString());
                }
            }
            else
            {
                layoutPrep.addAttr("PresentationDirection", "Xyz",
                                   docIndex, runIndex, cellIndexList);
            }

            // Every R becomes a space and only the ends are trimmed. For a string such as "2 2R",
            // NumberUp becomes "2 2".
            enumString = enumString.replace('R', ' ');
            layoutPrep.addAttr("NumberUp", enumString.trim(), docIndex,
                               runIndex, cellIndexList);

            JtAttribute numberUpCopiesAttr =
                _jobDocPage.get("number-up-copies");
            if (numberUpCopiesAttr.hasNext())
            {
                Boolean copies = (Boolean)numberUpCopiesAttr.next();
                // StepRepeat is written only when the copies flag is true.
                if (copies )
                {
                    // This builds on the R-stripped string, so "2 2R" yields StepRepeat "2 2 1".
                    enumString = enumString.trim().concat(" 1");
                    layoutPrep.addAttr("StepRepeat", enumString,
                                       docIndex, runIndex, cellIndexList);
                }
            }
        }
    }

    private void writePageCellPartitions(WJDFTemplate jdfTemplate)
    {
        // Each cell index gets its own LayoutPreparationParams child with a CellIndex attribute.
        List<String> cells = jdfTemplate.getCellIndexList();
        PElement layoutPrep = jdfTemplate.getLayoutPreparationParams();

        for (int i = 0; i < cells.size(); i++)
        {
            PElement pLayoutPrep =
                layoutPrep.addElement("LayoutPreparationParams", null, null);
            pLayoutPrep.addAttr("CellIndex", cells.get(i).toString());
        }

        // Relies on PartIDKeys already being set on the resource. CellIndex is appended to it, so
        // a value of "RunIndex" would become "RunIndex CellIndex".
        String partIDKeys = layoutPrep.getAttr("PartIDKeys");
        partIDKeys = partIDKeys.trim() + " " + "CellIndex";
        layoutPrep.addAttr("PartIDKeys", partIDKeys);
    }

    private void writePageCells(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        JtAttribute pageCellsAttr = _jobDocPage.get("page-cells");
        List<Object> pageCells = pageCellsAttr.getValues();
        // Page cells are reordered by the job page before writing, so output order follows
        // orderPageCells rather than the stored order.
        pageCells = _jobDocPage.orderPageCells(pageCells);
        for (int i = 0; i < pageCells.size(); i++)
        {
            IPageCell pageCell = (IPageCell)pageCells.get(i);
            pageCell.write(jdfTemplate, docIndex, runIndex);
        }
    }

    private void writePageDistribution(WJDFTemplate jdfTemplate,
                                      String docIndex, String runIndex)
    {
        List<String> cellIndexList = _cellIndexList;
        if ((docIndex == null) && (runIndex == null))
            cellIndexList = new Vector<>();

        JtAttribute distributionAttr = _jobDocPage.get("number-up-distribution");
        if (distributionAttr.hasNext())
        {
            String distribution = distributionAttr.next().toString();
            PResource layoutParams = jdfTemplate.getLayoutPreparationParams();
            // BOOKLET is written as Saddle; every other distribution value is passed through as
            // its string.
            if (distribution.equals(ENumberUpDistribution.BOOKLET.toString()))
                layoutParams.addAttr("PageDistributionScheme", "Saddle",
                                     docIndex, runIndex, cellIndexList);
            else
                layoutParams.addAttr("PageDistributionScheme", distribution,
                                     docIndex, runIndex, cellIndexList);
        }
    }

    private void writePageRotationAndSides(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        List<String> cellIndexList = _cellIndexList;
        if ((docIndex == null) && (runIndex == null))
            cellIndexList = new Vector<>();

        JtAttribute rotationAttr = _jobDocPage.get("page-rotation");
        JtAttribute sidesAttr = _jobDocPage.get("sides");

        PElement layoutPrep = jdfTemplate.getLayoutPreparationParams();

        // Rotation and sides are independent; each is written only if present, and only its first
        // value is used.
        if (rotationAttr.hasNext())
        {
            layoutPrep.addAttr("Rotate", rotationAttr.next().toString(),
                               docIndex, runIndex, cellIndexList);
        }

        if (sidesAttr.hasNext())
        {
            layoutPrep.addAttr("Sides", sidesAttr.next().toString(),
                               docIndex, runIndex, cellIndexList);
        }
    }

    private void writeStitching(WJDFTemplate jdfTemplate,
                              String docIndex, String runIndex)
    {
        JtAttribute stitchingAttr = _jobDocPage.get("stitching");
        // Stitching writes itself with the same indexes.
        if ( stitchingAttr.hasNext() )
        {
            IStitching stitching = (IStitching)stitchingAttr.next();
            stitching.write( jdfTemplate, docIndex, runIndex );
        }
    }

    private void writeTrimming(WJDFTemplate jdfTemplate,
                              String docIndex, String runIndex)
    {
        JtAttribute trimmingAttr = _jobDocPage.get("trimming");
        // Trimming writes itself with the same indexes.
        if ( trimmingAttr.hasNext() )
        {
            ITrimming trimming = (ITrimming)trimmingAttr.next();
            trimming.write( jdfTemplate, docIndex, runIndex );
        }
    }

    /**
     * Formats a pair of Doubles as "x y" once, at construction. For example, 1.0 and 2.5 give "1.0
     * 2.5".
     */
    private class DoublesToString
    {
        private String doubleString;

        public DoublesToString(Double x, Double y)
        {
            doubleString = x.toString() + (" ") + y.toString();
        }

        @Override
        public String toString()
        {
            return doubleString;
        }
    }
}
