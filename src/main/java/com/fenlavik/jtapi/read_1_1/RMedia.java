/*
 * Turns one media resource element of a job ticket into attributes on a JtMedia. read first runs
 * the MMedia mappings, then parses Dimension into x and y sizes, copies the input tray name from
 * the first Location child, and finally rewrites a media-type-details value of Paper as
 * STATIONERY. The last step has to come after the mappings, because it examines the value they
 * stored. read casts its element to PResource, so the caller must pass a resource element.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EMediaType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.StringTokenizer;

public class RMedia implements RReader
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    /**
     * The mapper for media attributes that need no special parsing; one is created for each
     * reader.
     */
    private MMedia _attributeMappings;
    private JtMedia _media;

    public RMedia(JtMedia media)
    {
        _media = media;
        _attributeMappings = new MMedia();
    }

    public void read(RJDFDocument doc, PElement element)
    {
        // map out all the media attributes
        _attributeMappings.read(doc, element, _media);

        readDimensions((PResource) element);
        // Note: image side rotation is not read.
        readInputTrayName((PResource)element);
        updateMediaTypeDetails();
    }

    /**
     * Reads the Dimension attribute into the media x and y dimensions.
     */
    private void readDimensions(PResource resource) {
        // For example, "612 792" sets media-x-dimension to 612.0 and media-y-dimension to 792.0,
        // while a null or empty value leaves both unchanged.
        String dimStr = resource.getAttr("Dimension");
        if (dimStr != null && dimStr.length() > 0)
        {
            // Only the space character separates the tokens, so "612\t792" counts as a single
            // token and fails the two-token check.
            StringTokenizer st = new StringTokenizer(dimStr, " ");
            if (st.countTokens() != 2) {
                throw new JtRuntimeException(
                    JtRuntimeException.JDF_SYNTAX_ERROR,
                    dimStr + " is not a valid format for "
                        + "Dimension"
                        + ". Should be '<double> <double>'");
            } else {
                String x = st.nextToken();
                String y = st.nextToken();
                try {
                    Double dX = Double.valueOf(x);
                    Double dY = Double.valueOf(y);
                    JtAttribute attrX = new JtAttribute("media-x-dimension", dX);
                    JtAttribute attrY = new JtAttribute("media-y-dimension", dY);
                    _media.set(attrX);
                    _media.set(attrY);
                } catch (NumberFormatException e) {
                    throw new JtRuntimeException(
                        JtRuntimeException.JDF_SYNTAX_ERROR, e.getMessage());
                }
            }
        }
    }

    /*
     * reads the LocationName of the first Location element
     * and sets it as the media input tray name
     */
    private void readInputTrayName(PResource resource) {
        Iterator<PElement> lIt = resource.getElements("Location");
        if(lIt.hasNext()) {
            PElement location = lIt.next();
            // The copy of LocationName into the media object is left to RJTAPIAttrSetter.
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_media);
            attrSetter.setFromXMLAttr("media-input-tray-name", location, "LocationName");
        }
    }

    /**
     * Media whose media-type-details were read as Paper is reported
     * as STATIONERY.
     */
    private void updateMediaTypeDetails() {
        JtAttribute mediaType = _media.get("media-type-details");
        // Only the first value of media-type-details is checked, and it is compared by its string
        // form, so any other value, or no value at all, stays as it was read.
        if(mediaType.hasNext() && mediaType.next().toString().equals("Paper")) {
            mediaType = new JtAttribute("media-type-details", EMediaType.STATIONERY);
            _media.set(mediaType);
        }
    }

}
