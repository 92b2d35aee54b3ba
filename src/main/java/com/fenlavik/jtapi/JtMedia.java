package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Interface definition for managing JtMedia objects. Specifies the set of
 * attribute names corresponding to media or this instance of JtMedia.
 */
public interface JtMedia extends JtObject {
    /**
     * Color of the media. Choosing an unsupported value for this attribute
     * causes an <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR = "media-color";

    /**
     * Color details of the media. No details are specified by this
     * specification.
     * 
     */
    public static final String MEDIA_COLOR_DETAILS = "media-color-details";

    /**
     * The ICC Profile for CMYK images printed on this media. If the current
     * process-color-model attribute does not match the media profile,
     * reproduction results are non-standard and are device-dependent. Choosing
     * an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_INPUT_CMYK_IMAGE = "media-color-profile-input-cmyk-image";

    /**
     * The ICC Profile for CMYK text printed on this media. If the current
     * process-color-model attribute does not match the media profile,
     * reproduction results are non-standard and are device-dependent. Choosing
     * an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_INPUT_CMYK_TEXT = "media-color-profile-input-cmyk-text";

    /**
     * The ICC Profile for gray images printed on this media. If the current
     * process-color-model attribute does not match the media profile,
     * reproduction results are non-standard and are device-dependent. Choosing
     * an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_INPUT_GRAY_IMAGE = "media-color-profile-input-gray-image";

    /**
     * The ICC Profile for gray text printed on this media. If the current
     * process-color-model attribute does not match the media profile,
     * reproduction results are non-standard and are device-dependent. Choosing
     * an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_INPUT_GRAY_TEXT = "media-color-profile-input-gray-text";

    /**
     * The ICC Profile for RGB images printed on this media. If the current
     * process-color-model attribute does not match the media profile,
     * reproduction results are non-standard and are device-dependent. Choosing
     * an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_INPUT_RGB_IMAGE = "media-color-profile-input-rgb-image";

    /**
     * The ICC Profile for RGB text printed on this media. If the current
     * process-color-model attribute does not match the media profile,
     * reproduction results are non-standard and are device-dependent. Choosing
     * an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_INPUT_RGB_TEXT = "media-color-profile-input-rgb-text";

    /**
     * Define the media's colorant yield on the back side for the generation of
     * ICC profiles.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_OUTPUT_IMAGE_BACK = "media-color-profile-output-image-back";

    /**
     * Defines the media's colorant yield on the front side for the generation of
     * ICC profiles.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_OUTPUT_IMAGE_FRONT = "media-color-profile-output-image-front";

    /**
     * Defines the media's colorant yield on the back side for the generation of
     * ICC profiles.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_OUTPUT_TEXT_BACK = "media-color-profile-output-text-back";

    /**
     * Define the media's colorant yield on the front side for the generation of
     * ICC profiles.
     * 
     */
    public static final String MEDIA_COLOR_PROFILE_OUTPUT_TEXT_FRONT = "media-color-profile-output-text-front";

    /**
     * The desired color intent to be used on the ICC Profile. Choosing an
     * unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option. If
     * <code>&lt;include&gt;</code>, then <code>&lt;value&gt;</code> applies to
     * both <code>media-color-rendering-intent</code> and
     * <code>media-color-rendering-intent-image</code>. If
     * <code>&lt;exclude&gt;</code> and:
     * <ul>
     *     <li>
     *     <code>&lt;value&gt;</code> is <code>media-color-rendering-intent<code>, 
     *     then the <code>media-color-color-rendering-intent-image</code> of the
     *     <code>media</code> is used.
     *     </li>
     *     <li>
     *     <code>&lt;value&gt;</code> is <code>media-color-rendering-intent-image</code>, 
     *     then the <code>media-color-rendering-intent</code> of the
     *     <code>media</code> is used.
     *     </li>
     * </ul>
     * 
     * @see #MEDIA_COLOR_RENDERING_INTENT_IMAGE
     * @see #MEDIA_COLOR_RENDERING_INTENT_TEXT
     */
    public static final String MEDIA_COLOR_RENDERING_INTENT = "media-color-rendering-intent";

    /**
     * The user requested color intent to be used on the ICC Profile used for
     * images. Choosing an unsupported value for this attribute causes an <code>
     * &lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_COLOR_RENDERING_INTENT_IMAGE = "media-color-rendering-intent-image";

    /**
     * The user requested color intent to be used on the ICC Profile used for
     * text. Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_COLOR_RENDERING_INTENT_TEXT = "media-color-rendering-intent-text";

    /**
     * Comment about the media. Choosing an unsupported value for this attribute
     * does not cause an <code>&lt;invalid-attribute&gt;</code> option,
     * because it is a comment.
     */
    public static final String MEDIA_COMMENT = "media-comment";

    /**
     * Is this media choosen as a favorite media by an operator or production
     * user. Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_FAVORITE = "media-favorite";

    /**
     * The edge of the imagable area of the sheet that is fed first. This
     * attribute indicates the edges and quadrants.
     */
    public static final String MEDIA_FEED_EDGE = "media-feed-edge";

    /**
     * The front coatings and associated names with this medium. Choosing an
     * unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_FRONT_COATINGS = "media-front-coatings";

    /**
     * Number of holes of the media. Choosing an unsupported value for this
     * attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_HOLE_COUNT = "media-hole-count";

    /**
     * The identifier for this medium.
     */
    public static final String MEDIA_ID = "media-id";

    /**
     * The side or sides of the collated media that are imagable.
     */
    public static final String MEDIA_IMAGABLE_SIDE = "media-imagable-side";

    /**
     * Name of the input tray of the <code>media</code>. Choosing an unsupported
     * value for this attribute does not cause an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_INPUT_TRAY_NAME = "media-input-tray-name";

    /**
     * The name of the media.
     */
    public static final String MEDIA_NAME = "media-name";

    /**
     * The opacity of the media. Choosing an unsupported value for this attribute
     * causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_OPACITY = "media-opacity";

    /**
     * The name of the override snapshot reference to be used after the well
     * known override-table* specification. This value may be used as a value for
     * the name parameter on the a <code>&lt;reference&gt;</code> element.
     */
    public static final String MEDIA_OVERRIDE_SNAPSHOT = "media-override-snapshot";

    /**
     * Is the media preprinted of the <code>media</code>.
     */
    public static final String MEDIA_PREPRINTED = "media-preprinted";

    /**
     * The registration of the back of a duplex print relative to the front of
     * the same print in the x direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_DUPLEX_BACK_X = "media-print-registration-duplex-back-x";

    /**
     * The registration of the back of a duplex print relative to the front of
     * the same print in the y direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_DUPLEX_BACK_Y = "media-print-registration-duplex-back-y";

    /**
     * The registration of the front of a two-sided print relative to its sheet
     * in the x direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_DUPLEX_FRONT_X = "media-print-registration-duplex-front-x";

    /**
     * The registration of the front of a two-sided print relative to its sheet
     * in the y direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_DUPLEX_FRONT_Y = "media-print-registration-duplex-front-y";

    /**
     * The registration of the print relative to its media in the x direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_SIMPLEX_X = "media-print-registration-simplex-x";

    /**
     * The registration of the print relative to its media in the y direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_SIMPLEX_Y = "media-print-registration-simplex-y";

    /**
     * The registration of the back of a tumble-duplex print relative to its
     * front in the x direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_TUMBLE_BACK_X = "media-print-registration-tumble-back-x";

    /**
     * The registration of the back of a tumble-duplex print relative to its
     * front in the y direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_TUMBLE_BACK_Y = "media-print-registration-tumble-back-y";

    /**
     * The registration of the front of a tumble-duplex print relative to its
     * back in the x direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_TUMBLE_FRONT_X = "media-print-registration-tumble-front-x";

    /**
     * The registration of the front of a tumble-duplex print relative to its
     * back in the y direction.
     */
    public static final String MEDIA_PRINT_REGISTRATION_TUMBLE_FRONT_Y = "media-print-registration-tumble-front-y";

    /**
     * Is the media read-only. Choosing an unsupported value for this attribute
     * causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_READ_ONLY = "media-read-only";

    /**
     * Is the media recycled. Choosing an unsupported value for this attribute
     * causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_RECYCLED = "media-recycled";

    /**
     * Percentage (1 - 100) of the input sheet that is recycled material.
     * Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_RECYCLED_PERCENTAGE = "media-recycled-percentage";

    /**
     * The edge of the sensitive side of media sheet that is fed first.
     */
    public static final String MEDIA_SENSITIVE_EDGE = "media-sensitive-edge";

    /**
     * Which side of the media is sensitive.   Choosing an unsupported value for
     * this attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_SENSITIVE_SIDE = "media-sensitive-side";

    /**
     * Number of sets that should be loaded in the media input bin.
     * Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_SET_COUNT = "media-set-count";

    /**
     * The stock of the media, such as 'tabbed'.   Choosing an unsupported value
     * for this attribute causes an <code>&lt;invalid-attribute&gt;</code>
     * option.
     */
    public static final String MEDIA_STOCK = "media-stock";

    /**
     * Texture of the media, such as "rough" or "smooth".   Choosing an
     * unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_TEXTURE = "media-texture";

    /**
     * The <code>media</code> type details, such as cartoon.
     */
    public static final String MEDIA_TYPE_DETAILS = "media-type-details";

    /**
     * The units of the dimension of the media in the x and y direction. 
     * Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_UNITS = "media-units";

    /**
     * The weight of the media. Choosing an unsupported value for this attribute
     * causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_WEIGHT = "media-weight";

    /**
     * The dimension of the media in the x direction as indicated by the
     * <code>media-units</code> attribute. Choosing an unsupported value for
     * this attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_X_DIMENSION = "media-x-dimension";

    /**
     * The dimension of the media in the y direction as indicated by the
     * <code>media-units</code> attribute. Choosing an unsupported value for
     * this attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String MEDIA_Y_DIMENSION = "media-y-dimension";
        
}
