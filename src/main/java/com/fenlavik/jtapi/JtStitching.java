package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>stitching</code> element,
 * which is part of the <code>finishing</code> element.   The <code>
 * finishing</code> element applies to the corresponding <code>document</code>
 * element each of the <code>merge</code> lists and <code>plate</code.
 * and the corresponding defining <code>source-document</code> element.  The <code>
 * stitching</code> element determines the location, count and type of stitching 
 * to be performed on the document.
 */
public interface JtStitching extends JtObject {

    /** 
     * Define how big the stitching is on the paper. Choosing an unsupported value for this 
     * attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String STITCHING_ANGLE = "stitching-angle";  
    
    /** 
     * Define how many locations are to be stitched. Larger numbers of 
     * stitch locations may be indicated if the stitching angle is tilted.
     * Choosing an unsupported value for this attribute causes an 
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String STITCHING_COUNT = "stitching-count";
    
    /** 
     * Define where the location of stitching will take place on what rule. 
     * Choosing an unsupported value for this attribute causes an 
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String STITCHING_REFERENCE_EDGE = "stitching-reference-edge";

    /** 
     * Define the type of stitch to be used. Choosing an unsupported value for this 
     * attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String STITCHING_TYPE = "stitching-type";
}
