package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * controls the mapping of colors between the input and output color spaces
 *
 *
 */
public class EColorRenderingIntent extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    /**
     * Matches exactly and case-sensitively against the four intent strings, such as
     * "AbsoluteColorimetric". A mismatch throws JtRuntimeException, so callers never get a null
     * result.
     */
    public static EColorRenderingIntent fromString(String colorRenderingIntent) {

        EColorRenderingIntent enumValue = _stringObjectMap.get(colorRenderingIntent);
        if (enumValue != null) {
            return (enumValue);
        }
        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, colorRenderingIntent + " not found in lookup table");
    }

    private EColorRenderingIntent(String colorRenderingIntent) {
        super(colorRenderingIntent);
    }

    /**
     * A repeated string returns the instance already stored, so comparing by identity works for
     * every instance obtained here.
     */
    private static EColorRenderingIntent newValue(String colorRenderingIntent) {

        if (_stringObjectMap.containsKey(colorRenderingIntent)) {
            return (_stringObjectMap.get(colorRenderingIntent));
        } else {
            EColorRenderingIntent newColorRenderingIntent = new EColorRenderingIntent(colorRenderingIntent);
            _stringObjectMap.put(colorRenderingIntent, newColorRenderingIntent);
            return (newColorRenderingIntent);
        }

    }

    /**
     * This map stays above the constants because static fields initialize top to bottom.
     */
    private final static Map<String, EColorRenderingIntent> _stringObjectMap = new HashMap<String, EColorRenderingIntent>();

    /**
     * preserves absolute color values
     */
    public final static EColorRenderingIntent ABSOLUTE_COLORIMETRIC = newValue("AbsoluteColorimetric");
    /**
     * manipulates color values to yield a visually pleasing image on the target reproduction medium
     */
    public final static EColorRenderingIntent PERCEPTUAL = newValue("Perceptual");
    /** preserves relative color values */
    public final static EColorRenderingIntent RELATIVE_COLORIMETRIC = newValue("RelativeColorimetric");
    /** yields vivid or saturated images by preserving the original colors, if possible */
    public final static EColorRenderingIntent SATURATION = newValue("Saturation");

}
