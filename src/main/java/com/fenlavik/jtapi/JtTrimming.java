package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>trimming</code> element,
 * which is part of the <code>finishing</code> element.   The
 * <code>finishing</code> element applies to the  corresponding
 * <code>document</code> element on each of the <code>merge</code> lists or the
 * <code>plate</code> element and the corresponding defining
 * <code>source-document</code> element.  The <code>trimming</code> element
 * defines the trimming profile of the corresponding document. 
 */
public interface JtTrimming extends JtObject {
	/**
	 * The amount of trimming to be done on the 3 sides of the product or sheet 
	 * parallel to one of the sides of the product being bound.
	 */
	public static final String TRIMMING_HEIGHT = "trimming-height";
	
    /**
     * The amount of trimming for each of the 3 sides of the product 
     * or sheet perpendicular to one of sides of the product.
     */
   public static final String TRIMMING_OFFSET = "trimming-offset";
   
   /**
    * The type of trimming to do. Choosing an unsupported value for this
    * attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
    */
   public static final String TRIMMING_TYPE = "trimming-type";
   
   /**
    * The amount of trimming to be done on the 2 sides of the product 
    * or sheet parallel to one of the sides of the product being bound.
    */
   public static final String TRIMMING_WIDTH = "trimming-width";
}
