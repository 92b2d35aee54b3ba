package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>page-cell</code>
 * element, which is part of the <code>imposition-template</code>.
 * Attributes that apply to this element include how the print stream pages are
 * used in the impositioned document.  The placement of print stream pages into
 * the cells is determined by the imposition and arrangement tables in the
 * document and template respectively.
 */
public interface JtPageCell extends JtObject {
	
	/**
     * An array of cell identifiers.  Each value refers to a cell by the
     * <code>cell-id</code> attribute in the template.
     * <p>
     * A print stream page may not fit in the given cell.  The
     * <code>page-cell-fit-policy</code> determines what should happen to the
     * image to make it fit in the cell.  Choosing an unsupported value for this
     * attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String PAGE_CELL_CELLS = "page-cell-cells";
    
    /**
     * This value determines what should happen to the image so it fits in the
	 * cell.  Specifying values not supported by the chosen implementation
	 * causes an <code>&lt;invalid-attribute&gt;</code> option.
	 *
	 */
    public static final String PAGE_CELL_FIT_POLICY = "page-cell-fit-policy";
    
    /**
     * The page-cell fit policy position relative to the cell in the x direction.
     */
    public static final String PAGE_CELL_FIT_POLICY_POSITION_X = "page-cell-fit-policy-position-x";
    
    /**
     * The page-cell fit policy position relative to the cell in the y direction.
     */
    public static final String PAGE_CELL_FIT_POLICY_POSITION_Y = "page-cell-fit-policy-position-y";
    
    /**
     * The bound back image shift in the x direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_CELL_IMAGE_SHIFT_BACK_X = "page-cell-image-shift-back-x";
    
    /**
     * The bound back image shift in the y direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_CELL_IMAGE_SHIFT_BACK_Y = "page-cell-image-shift-back-y";
    
    /**
     * The page cell bound front image shift in the x direction. Choosing an 
     * unsupported value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_CELL_IMAGE_SHIFT_FRONT_X = "page-cell-image-shift-front-x";
    
    /**
     * The bound front image shift in the y direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_CELL_IMAGE_SHIFT_FRONT_Y = "page-cell-image-shift-front-y";
    
    /**
     * The cell rotation for each page. The document is rotated if the
     * <code>page-range-page-rotation</code> is not 'no-rotation'.  Choosing an
     * unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.  If this attribute is not
     * supported then a job ticket must not be submitted.  If both the document
     * and the cell specify a rotation, then the rotations combine to produce
     * the total rotation.
     */
    public static final String PAGE_CELL_ROTATION = "page-cell-rotation";
    
    /**
     * The size of the page cell.
     */
    public static final String PAGE_CELL_TRIM_SIZE_X = "page-cell-trim-size-x";
    
    /**
     * The size of the page cell.
     */
    public static final String PAGE_CELL_TRIM_SIZE_Y = "page-cell-trim-size-y";
}
