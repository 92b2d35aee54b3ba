/*
 * Turns the attributes of one JtMedia into a media resource and colour-conversion parameters
 * inside a WJDFTemplate. write first lets MMedia map the directly mapped attributes, then fetches
 * this media's resource element from the template and calls one helper per attribute group. Each
 * helper reads from the shared _media field and adds attributes or child elements only when a
 * value is present. X/Y pairs become one space-separated string, flags and feed edge become named
 * Comment children, and ICC profile paths become ColorSpaceConversionOp entries, split by side for
 * output profiles.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EMediaFeedEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

public class WMedia implements WWriter {
    static final String cr =
        "Licensed Materials -- Property of Sample Vendor Ltd\n" +
        " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
    /**
     * Runs before the hand-written helpers, so its attributes are on the resource before any
     * helper adds to it.
     */
    private MMedia _attributeMappings;
    /**
     * Source of every value read below; set once in the constructor and shared by all helpers.
     */
    private JtMedia _media;

    /**
     * Creates a new MMedia per writer; nothing is written until write is called.
     */
    public WMedia(JtMedia media) {
        _media = media;
        _attributeMappings = new MMedia();
    }

    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
        // Null is passed for both index arguments, so the caller's docIndex and runIndex do not
        // reach the mapping.
        _attributeMappings.write(jdfTemplate, null, null, _media);
        // Every helper except the ICC profile step appends to this element, so the call order
        // below is the order of the child elements: Location, then the Comment elements, then
        // GeneralID.
        PResource mediaElement = jdfTemplate.getMediaElement(_media);
        // Write all of the element trees under it
        writeDimensions(mediaElement);
        writeMediaPrintRegistrationDuplexFront(mediaElement);
        writeMediaPrintRegistrationDuplexBack(mediaElement);
        writeMediaPrintRegistrationSimplex(mediaElement);
        writeMediaPrintRegistrationTumbleFront(mediaElement);
        writeMediaPrintRegistrationTumbleBack(mediaElement);
        writeInputTrayName(mediaElement);
        writeMediaComment(mediaElement);
        writeMediaFavorite(mediaElement);
        writeMediaReadOnly(mediaElement);
        writeMediaFeedEdge(mediaElement);
        writeMediaUnitsComment(mediaElement);
        writeRecycledPercentage(mediaElement);
        writeMediaID(mediaElement);
        // Runs last and writes only into the template's colour-conversion resources; mediaElement
        // is passed but not written to there.
        writeMediaICCProfile(jdfTemplate, mediaElement);
    }

    private void writeDimensions(PResource resource) {
        JtAttribute dimX = _media.get("media-x-dimension");
        JtAttribute dimY = _media.get("media-y-dimension");
        // Both axes need a value; with only one set, no Dimension attribute is written. Example:
        // 612.0 and 792.0 give "612.0 792.0", since Double.toString keeps the trailing .0 on whole
        // numbers.
        if (dimX.hasNext() && dimY.hasNext()) {
            Double dX = (Double)dimX.next();
            Double dY = (Double)dimY.next();
            String dimStr = dX.toString() + " " + dY.toString();
            resource.addAttr("Dimension", dimStr);
        }
    }

    /**
     * An absent recycled flag writes nothing, even when a percentage is set.
     */
    private void writeRecycledPercentage(PResource resource) {
        JtAttribute recycledPercentage = _media.get("media-recycled-percentage");
        JtAttribute recycled = _media.get("media-recycled"); 

        if (recycled.hasNext()) {
            Boolean recycledVal = (Boolean)recycled.next();
		
            // Boolean.TRUE.equals avoids unboxing, so a null value matches neither branch and no
            // attribute is added.
            if (Boolean.TRUE.equals(recycledVal)) {
                // true -> recycledPercentage if supplied or 100
                Double percentage = 100.0;
                if (recycledPercentage.hasNext()) {
                    percentage = (Double)recycledPercentage.next();
                }
                // Example: recycled true with no percentage writes "100.0"; with 30.0 supplied it
                // writes "30.0".
                resource.addAttr("RecycledPercentage", percentage.toString());
            } else if (Boolean.FALSE.equals(recycledVal)) {
                // false -> 0 
                resource.addAttr("RecycledPercentage", "0");
            }
        }
    }

    /**
     * Same pairing rule as writeDimensions: both X and Y must be present, written as "x y" under a
     * prefixed attribute name; the simplex and tumble methods below follow the identical pattern
     * with their own keys.
     */
    private void writeMediaPrintRegistrationDuplexFront(PResource resource) {
        JtAttribute printRegDuplexFrontX = _media.get("media-print-registration-duplex-front-x");
        JtAttribute printRegDuplexFrontY = _media.get("media-print-registration-duplex-front-y");
        if (printRegDuplexFrontX.hasNext() && printRegDuplexFrontY.hasNext()) {
            Double dX = (Double)printRegDuplexFrontX.next();
            Double dY = (Double)printRegDuplexFrontY.next();
            String dimStr = dX.toString() + " " + dY.toString();
            resource.addAttr("infoprint:PrintRegistrationDuplexFront", dimStr);      
        }

    }

    private void writeMediaPrintRegistrationDuplexBack(PResource resource) {
        JtAttribute printRegDuplexBackX = _media.get("media-print-registration-duplex-back-x");
        JtAttribute printRegDuplexBackY = _media.get("media-print-registration-duplex-back-y");
        if (printRegDuplexBackX.hasNext() && printRegDuplexBackY.hasNext()) {
            Double dX = (Double)printRegDuplexBackX.next();
            Double dY = (Double)printRegDuplexBackY.next();
            String dimStr = dX.toString() + " " + dY.toString();
            resource.addAttr("infoprint:PrintRegistrationDuplexBack", dimStr);
        }

    }

    private void writeMediaPrintRegistrationSimplex(PResource resource) {
        JtAttribute printRegSimplexX = _media.get("media-print-registration-simplex-x");
        JtAttribute printRegSimplexY = _media.get("media-print-registration-simplex-y");
        if (printRegSimplexX.hasNext() && printRegSimplexY.hasNext()) {
            Double dX = (Double)printRegSimplexX.next();
            Double dY = (Double)printRegSimplexY.next();
            String dimStr = dX.toString() + " " + dY.toString();
            resource.addAttr("infoprint:PrintRegistrationSimplex", dimStr);
        }
    }

    private void writeMediaPrintRegistrationTumbleBack(PResource resource) {
        JtAttribute printRegTumbleBackX = _media.get("media-print-registration-tumble-back-x");
        JtAttribute printRegTumbleBackY = _media.get("media-print-registration-tumble-back-y");
        if (printRegTumbleBackX.hasNext() && printRegTumbleBackY.hasNext()) {
            Double dX = (Double)printRegTumbleBackX.next();
            Double dY = (Double)printRegTumbleBackY.next();
            String dimStr = dX.toString() + " " + dY.toString();
            resource.addAttr("infoprint:PrintRegistrationTumbleBack", dimStr);
        }

    }

    private void writeMediaPrintRegistrationTumbleFront(PResource resource) {
        JtAttribute printRegTumbleFrontX = _media.get("media-print-registration-tumble-front-x");
        JtAttribute printRegTumbleFrontY = _media.get("media-print-registration-tumble-front-y");
        if (printRegTumbleFrontX.hasNext() && printRegTumbleFrontY.hasNext()) {
            Double dX = (Double)printRegTumbleFrontX.next();
            Double dY = (Double)printRegTumbleFrontY.next();
            String dimStr = dX.toString() + " " + dY.toString();
            resource.addAttr("infoprint:PrintRegistrationTumbleFront", dimStr);
        }
    }

    private void writeInputTrayName(PResource resource) {
        JtAttribute inputTrayNameAttr = _media.get("media-input-tray-name");
        if ( inputTrayNameAttr.hasNext() ) {
            // Only the first value is read; an empty tray name adds no Location element.
            String trayName = inputTrayNameAttr.next().toString();
            if ( trayName != null && trayName.length() > 0 ) {
                PElement location = resource.addElement("Location");
                location.addAttr("LocationName", trayName );
               
            }
        }
    }

    private void writeMediaComment(PResource resource) {
        JtAttribute commentAttr = _media.get("media-comment");
        if ( commentAttr.hasNext() ) {
            String text = commentAttr.next().toString();
            // Only the first comment value is used, written as the text of a Comment named
            // Description.
            PElement commentElement = resource.addElement("Comment");
            commentElement.addAttr("Name", "Description");
            commentElement.addText(text);
        }
    }

    private void writeMediaFavorite(PResource resource) {
        JtAttribute favoriteAttr = _media.get("media-favorite");
        if ( favoriteAttr.hasNext() ) {
            Boolean mediaFavorite = (Boolean)favoriteAttr.next();
            // The Comment element is added as soon as a value exists; a null value matches neither
            // branch and leaves it without text.
            PElement commentElement = resource.addElement("Comment");
            commentElement.addAttr("Name", "infoprint:Favorite");
            if (Boolean.TRUE.equals(mediaFavorite)) {
                commentElement.addText("true");
            } else if (Boolean.FALSE.equals(mediaFavorite)) {
                commentElement.addText("false");
            }
        }

    }

    private void writeMediaReadOnly(PResource resource) {
        JtAttribute readOnlyAttr = _media.get("media-read-only");
        if ( readOnlyAttr.hasNext() ) {
            Boolean mediaReadOnly = (Boolean)readOnlyAttr.next();
            // Same shape as writeMediaFavorite, with the ReadOnly name; a null value leaves the
            // Comment empty.
            PElement commentElement = resource.addElement("Comment");
            commentElement.addAttr("Name", "infoprint:ReadOnly");
            if (Boolean.TRUE.equals(mediaReadOnly)) {
                commentElement.addText("true");
            } else if (Boolean.FALSE.equals(mediaReadOnly)) {
                commentElement.addText("false");
            }
        }

    }

    private void writeMediaFeedEdge(PResource resource) {
        JtAttribute feedEdgeAttr = _media.get("media-feed-edge");
        if ( feedEdgeAttr.hasNext() ) {
            EMediaFeedEdge mediaFeedEdge = (EMediaFeedEdge)feedEdgeAttr.next();
            // LONG maps to LongEdgeFeed and SHORT to ShortEdgeFeed; any other value leaves this
            // Orientation Comment with no text.
            PElement commentElement = resource.addElement("Comment");
            commentElement.addAttr("Name", "Orientation");
            if (EMediaFeedEdge.LONG.equals(mediaFeedEdge)) {
                commentElement.addText("LongEdgeFeed");
            } else if (EMediaFeedEdge.SHORT.equals(mediaFeedEdge)) {
                commentElement.addText("ShortEdgeFeed");
            }
        }

    }

    private void writeMediaUnitsComment(PResource resource) {
        JtAttribute unitsAttr = _media.get("media-units");
        if ( unitsAttr.hasNext() ) {
            String text = unitsAttr.next().toString();
            PElement commentElement = resource.addElement("Comment");
            // The Attribute value ties this Description comment to the Dimension attribute written
            // by writeDimensions.
            commentElement.addAttr("Attribute", "Dimension");
            commentElement.addAttr("Name", "Description");
            commentElement.addText(text);
        }

    }

    private void writeMediaID(PResource resource) {
        JtAttribute mediaIDAttr = _media.get("media-id");
        if ( mediaIDAttr.hasNext() ) {
            String idValue = mediaIDAttr.next().toString();
            // Only the first id value is used, written as a string-typed GeneralID with
            // DeviceProductID usage.
            PElement commentElement = resource.addElement("GeneralID");
            commentElement.addAttr("DataType", "string");
            commentElement.addAttr("IDUsage", "DeviceProductID");
            commentElement.addAttr("IDValue", idValue);
        }

    }

    /**
     * Links a conversion op back to this media: the template supplies the reference id for _media,
     * stored as rRef in a SourceResource/MediaRef child.
     */
    private void writeMediaRef(WJDFTemplate jdfTemplate, PElement resource) {
        String mediaRef = jdfTemplate.getMediaReference(_media);
        PElement pSourceResource = resource.addElement("SourceResource");
        PElement pMediaRef = pSourceResource.addElement("MediaRef");
        pMediaRef.addAttr("rRef", mediaRef);        
    }

    /**
     * Appends one ColorSpaceConversionOp with Operation Convert; sourceCS is null for output
     * profiles and then omitted, and every op ends with a MediaRef to this media.
     */
    private void writeColorSpaceConversionOp(WJDFTemplate jdfTemplate, PElement colorSpaceConversionParams,
                                             String sourceCS, String sourceObjects, String resourceUsage,
                                             String url) {
        PElement eColorSpaceConversionOp = colorSpaceConversionParams.addElement("ColorSpaceConversionOp");
        eColorSpaceConversionOp.addAttr("Operation", "Convert");
        if (sourceCS != null) {
            eColorSpaceConversionOp.addAttr("SourceCS", sourceCS);
        }
        eColorSpaceConversionOp.addAttr("SourceObjects", sourceObjects);        
        // fileSpecElementName depends on the resourceUsage
        String fileSpecElementName = "";
        // FinalTargetDevice uses the prefixed file-spec element and SourceProfile the plain
        // FileSpec element; any other usage writes no file spec.
        if ("FinalTargetDevice".equals(resourceUsage)) {
            fileSpecElementName = "infoprint:FileSpec";
        } else if ("SourceProfile".equals(resourceUsage)) {
            fileSpecElementName = "FileSpec";
        }

        // An empty name means resourceUsage matched neither case, so the URL is not written.
        if (fileSpecElementName.length() > 0) {
            PElement eFileSpec = eColorSpaceConversionOp.addElement(fileSpecElementName);
            eFileSpec.addAttr("ResourceUsage", resourceUsage);
            eFileSpec.addAttr("URL", url);
        }
        writeMediaRef(jdfTemplate, eColorSpaceConversionOp);
    }

    /**
     * Output profiles (text and image, front and back) go into side-partitioned parameter nodes,
     * and the first one found marks the shared parameters resource with PartIDKeys Side;
     * hasPartIDKeys stops that attribute being added again. Input profiles (CMYK, Gray, RGB for
     * text and image) go into the shared node with their ICC source colour space. Example: a front
     * text output plus an RGB image input give one PartIDKeys, one op under the front node and one
     * op in the shared node.
     */
    private void writeMediaICCProfile(WJDFTemplate jdfTemplate, PResource resource) {
        boolean hasPartIDKeys = false;
        PElement colorSpaceConversionParamsBack = null;
        PElement colorSpaceConversionParamsFront = null;

        JtAttribute colorProfileOutputTextBackAttr = _media.get("media-color-profile-output-text-back");
        JtAttribute colorProfileOutputTextFrontAttr = _media.get("media-color-profile-output-text-front");
        JtAttribute colorProfileOutputImageBackAttr = _media.get("media-color-profile-output-image-back");
        JtAttribute colorProfileOutputImageFrontAttr = _media.get("media-color-profile-output-image-front");

        JtAttribute colorProfileInputCMYKTextAttr = _media.get("media-color-profile-input-cmyk-text");
        JtAttribute colorProfileInputCMYKImageAttr = _media.get("media-color-profile-input-cmyk-image");
        JtAttribute colorProfileInputGrayTextAttr = _media.get("media-color-profile-input-gray-text");
        JtAttribute colorProfileInputGrayImageAttr = _media.get("media-color-profile-input-gray-image");
        JtAttribute colorProfileInputRGBTextAttr = _media.get("media-color-profile-input-rgb-text");
        JtAttribute colorProfileInputRGBImageAttr = _media.get("media-color-profile-input-rgb-image");

        if (colorProfileOutputTextBackAttr.hasNext()) {
            if (!hasPartIDKeys) {
                PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
                colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
                hasPartIDKeys = true;
            }
            colorSpaceConversionParamsBack = jdfTemplate.getColorSpaceConversionParamsBack();
            // Output ops pass null as sourceCS, so no SourceCS attribute is written on them.
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParamsBack, null, "Text", "FinalTargetDevice", 
                                        (String)colorProfileOutputTextBackAttr.next());
        }

        if (colorProfileOutputTextFrontAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            if (!hasPartIDKeys) {
                colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
                hasPartIDKeys = true;
            }
            colorSpaceConversionParamsFront = jdfTemplate.getColorSpaceConversionParamsFront();

            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParamsFront, null, "Text", "FinalTargetDevice", 
                                        (String)colorProfileOutputTextFrontAttr.next());
        }

        if (colorProfileOutputImageBackAttr.hasNext()) {
            if (!hasPartIDKeys) {
                PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
                colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
                hasPartIDKeys = true;
            }
            colorSpaceConversionParamsBack = jdfTemplate.getColorSpaceConversionParamsBack();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParamsBack, null, "ImagePhotographic", "FinalTargetDevice", 
                                        (String)colorProfileOutputImageBackAttr.next());
        }

        if (colorProfileOutputImageFrontAttr.hasNext()) {
            if (!hasPartIDKeys) {
                PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
                colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
                hasPartIDKeys = true;
            }
            colorSpaceConversionParamsFront = jdfTemplate.getColorSpaceConversionParamsFront();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParamsFront, null, "ImagePhotographic", "FinalTargetDevice", 
                                        (String)colorProfileOutputImageFrontAttr.next());
        }                

        // Input profiles never touch hasPartIDKeys: with no output profile set, the shared node
        // gets no PartIDKeys attribute.
        if (colorProfileInputCMYKTextAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParams, "ICCCMYK", "Text", "SourceProfile", 
                                        (String)colorProfileInputCMYKTextAttr.next());
        }

        if (colorProfileInputCMYKImageAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParams, "ICCCMYK", "ImagePhotographic", "SourceProfile", 
                                        (String)colorProfileInputCMYKImageAttr.next());
        }

        if (colorProfileInputGrayTextAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParams, "ICCGray", "Text", "SourceProfile", 
                                        (String)colorProfileInputGrayTextAttr.next());
        }

        if (colorProfileInputGrayImageAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParams, "ICCGray", "ImagePhotographic", "SourceProfile", 
                                        (String)colorProfileInputGrayImageAttr.next());
        }

        if (colorProfileInputRGBTextAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParams, "ICCRGB", "Text", "SourceProfile", 
                                        (String)colorProfileInputRGBTextAttr.next());
        }

        if (colorProfileInputRGBImageAttr.hasNext()) {
            PResource colorSpaceConversionParams = jdfTemplate.getColorSpaceConversionParams();
            writeColorSpaceConversionOp(jdfTemplate, colorSpaceConversionParams, "ICCRGB", "ImagePhotographic", "SourceProfile", 
                                        (String)colorProfileInputRGBImageAttr.next());
        }
    }

}
