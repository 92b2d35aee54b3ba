package com.fenlavik.jtapi;

/**
 * Specifies attribute names that apply to the <code>range</code>
 * element, which is part of the list of items in the <code>
 * page-range-set</code>. The <code>page-range</code> is used in any 
 * context where pages can be specified, such as the <code>
 * document</code> element and the <code>source-document</code>
 * element in the <code>merge</code> list.
 */
public interface JtPageRange extends JtJobDocPage {
		
    /**
     * Determines what should happen to the pages of this range so they fit.
     */
    public static final String PAGE_RANGE_FIT_POLICY = "page-range-fit-policy";
    
    /**
     * The page-range fit policy position in the x direction.
     */
    public static final String PAGE_RANGE_FIT_POLICY_POSITION_X = "page-range-fit-policy-position-x";
    
    /**
     * The page-range fit policy position in the y direction.
     */
    public static final String PAGE_RANGE_FIT_POLICY_POSITION_Y = "page-range-fit-policy-position-y";
    
    /**
     * Defines where folding should be done.
     */
    public static final String PAGE_RANGE_FOLDING = "page-range-folding";
    
    /**
     * Defines where hole making should be done.
     */
    public static final String PAGE_RANGE_HOLE_MAKING = "page-range-hole-making";
    
    /**
     * The bound back image shift in the x direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_RANGE_IMAGE_SHIFT_BACK_X = "page-range-image-shift-back-x";
    
    /**
     * The bound back image shift in the y direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_RANGE_IMAGE_SHIFT_BACK_Y = "page-range-image-shift-back-y";
    
    /**
     * The bound front image shift in the x direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_RANGE_IMAGE_SHIFT_FRONT_X = "page-range-image-shift-front-x";
    
    /**
     * The bound front image shift in the y direction. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.
     */
    public static final String PAGE_RANGE_IMAGE_SHIFT_FRONT_Y = "page-range-image-shift-front-y";

    
    /**
     * The media attributes for this document.
     */
    public static final String PAGE_RANGE_MEDIA = "page-range-media";
    
    /**
     * Indicates how many pages from the document are positioned on each side 
     * of the sheet. The number-up value refers to the number of times each page 
     * in the document is to be placed on each sheet, before advancing to the next 
     * sheet. Choosing an unsupported value for this attribute causes an 
     * <code>&lt;invalid-attribute&gt;</code> option.  
     */
    public static final String PAGE_RANGE_NUMBER_UP = "page-range-number-up";
    
    /**
     * The optional number of copies. Invalid for master sheets.  Permitted for 
     * the source document to form master sheets.  The copy count is invalid for master 
     * sheets.  The copy count, however, must be used for source documents that 
     * form the master sheets in the <code>plate</code> element.  If this attribute 
     * is used at more then one <code>page-range</code> within the page-range-set, 
     * then it is ambiguous and will therefore cause an <code>&lt;invalid-page-range&gt;</code> 
     * option.
     */
    public static final String PAGE_RANGE_NUMBER_UP_COPIES = "page-range-number-up-copies";
    
    /**
     * Determine whether each separation gets 1/number-up of the available pages 
     * on the page or if all of the colorants get the entire page. Values include:
     * <table border="0" cellpadding="3" style="border-spacing: 0px">
     * <TR><TH>
     * &nbsp;</TH><TH align="left">Attribute value</TH><TH>
     * &nbsp;</TH><TH align="left">Explanation</TH></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD><code>all-colorants-composite</code></TD><TD>
     * &nbsp;</TD><TD>For each page in a process color model, there are 
     * number-up pages, one page for each separation.  All of the documents 
     * will be on all of the sheets.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD><code>separation-composite</code></TD><TD>
     * &nbsp;</TD><TD>There is one different page for each separation.  The 
     * imposition is the same as if each page was loaded on a page cell, and
     * each page of the document was assigned its own page cell.  This is the 
     * default value for this attribute.</TD></TR>
     * </table>
     * 
     * Choosing an unsupported value does not cause an 
     * <code>&lt;invalid-attribute&gt;</code> option.  If this attribute is not 
     * supported then a job ticket must not be submitted.
     */
    public static final String PAGE_RANGE_NUMBER_UP_DISTRIBUTION = "page-range-number-up-distribution";
    
    /**
     * The name of the output bin.  An error occurs if an unsupported value is used
     * for this attribute. If this attribute is not supported then a job ticket 
     * must not be submitted.
     */
    public static final String PAGE_RANGE_OUTPUT_BIN_NAME = "page-range-output-bin-name";
    
    /**
     * The <code>page-cell-set</code> may not always include a description of
     * every cell.  This attribute defines the default page cell to use in such
     * cases.  This information is used to modify or define the
     * <code>page-cell-set</code>.  Choosing an unsupported value for this
     * attribute causes an <code>&lt;invalid-attribute&gt;</code> option.  If
     * the <code>impositioning-option</code> is include then this value must be
     * used to create the <code>page-cell-set</code>.
     */
    public static final String PAGE_RANGE_PAGE_CELLS = "page-range-page-cells";
    
    /**
     *  A global attribute. For this value, the page will rotate in the x,y plane by the given
     *  angle.  Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.  If this attribute is not
     * supported then a job ticket must not be submitted.  
     */
    public static final String PAGE_RANGE_PAGE_ROTATION = "page-range-page-rotation";
    
    /**
     * Information of a set of pages. It can be an integer list module the <code>
     * number-up</code> when the <code>master-sheets</code> of the <code>
     * plate</code> element uses single source document to form all master sheets 
     * with <code>pages-per-page</code> set to true.  The pages may be any set of
     * numbers from inside or outside the document as long as there is at least one
     * page from the document in the candidate set of numbers.
     * <p>
     * This attribute is used in combination with <code>service-type</code> and
     * <code>implementation-id</code> to identify the implementation specific
     * meaning of the value.  If <code>implementation-id</code> is not given,
     * then this value must be specified to group all pages as a single index.
     * Allowed values are:
     * <table border="0" cellpadding="3" style="border-spacing: 0px">
     * <TR><TH>
     * &nbsp;</TH><TH align="left">Attribute value</TH><TH>
     * &nbsp;</TH><TH align="left">Explanation</TH></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>all</TD><TD>
     * &nbsp;</TD><TD>This is the default value.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>pattern</TD><TD>
     * &nbsp;</TD><TD>This value specifies a page pattern given by *, -, and +.  
     * See the general syntax for how the '*' operator works.  '-' specifies a range.  
     * '+' specifies a next page.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>set</TD><TD>
     * &nbsp;</TD><TD>This value specifies a set of pages.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>all-even</TD><TD>
     * &nbsp;</TD><TD>This value specifies all of the even pages.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>all-odd</TD><TD>
     * &nbsp;</TD><TD>This value specifies all of the odd pages.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>nth-even</TD><TD>
     * &nbsp;</TD><TD>This value specifies the nth even.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>nth-odd</TD><TD>
     * &nbsp;</TD><TD>This value specifies the nth odd.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD>range</TD><TD>
     * &nbsp;</TD><TD>This value specifies a given range.</TD></TR>
     * </table>
     * <p>
     * The value should be the first of the input file.  For example, for input
     * document 1, the first page index is zero.  The value is unresolved if the
     * <code>range</code> is outside the <code>source-document-indices</code> of
     * the set. <p> For each <code>number-up</code> group, the ranges within the
     * set are allowed to overlap.  The index positions within a set should
     * grow.   Decreasing index positions within a set are treated as separate
     * index positions.
     * <p>
     * The <code>page-range-pages</code> value is aplied to the
     * <top>document</top> on which it is specified as a <top>value</top>.
     * <p>
     * For the <code>page-set</code>, only the <code>set</code> and the
     * <code>all</code> options are allowed.  In this case, use either
     * <code>source-document-indices</code> or <code>source-document-names</code>
     * to choose the subset of documents.
     * <p>
     * The values specified are ambiguous if another page set includes any
     * overlap of first or last pages from the document.  For example,
     * specifying both <code>1-2</code> and <code>2-4</code> causes an 
     * <code>&lt;invalid-page-range&gt;</code> option to be returned.
     * <p>
     * Note: there is no way to know the document length before running. For
     * example, to select the last page without knowing the length of the
     * document requires <code>reverse</code>.
     */
    public static final String PAGE_RANGE_PAGES = "page-range-pages";
    
    /**
     * Determine whether the colors used for process color models of printing
     * elements are marked as 'process', or marked by the color space used or
     * the individual colorants used.  Values include:
     * <table border="0" cellpadding="3" style="border-spacing: 0px">
     * <TR><TH>
     * &nbsp;</TH><TH align="left">Attribute value</TH><TH>
     * &nbsp;</TH><TH align="left">Explanation</TH></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD><code>process</code></TD><TD>
     * &nbsp;</TD><TD>All process color models are marked as 'process'.  This 
     * is the default value for this attribute.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD><code>color-space</code></TD><TD>
     * &nbsp;</TD><TD>Color is marked as the CIE color space used, for example,
     * CIELAB.  The 'process' color space used is marked separately.</TD></TR>
     * <TR VALIGN="top"><TD>
     * &nbsp;</TD><TD><code>colorant</code></TD><TD>
     * &nbsp;</TD><TD>Color is marked as one of the colorant names.</TD></TR>
     * </table>
     * 
     * Choosing an unsupported does not cause an <code>&lt;invalid-attribute&gt;</code> 
     * option.  If this attribute is not supported then a job ticket must not be 
     * submitted.
     */
    public static final String PAGE_RANGE_PROCESS_COLOR_MODEL = "page-range-process-color-model";
    
    /**
     * Defines pages for processing in sides order.
     */
    public static final String PAGE_RANGE_SIDES = "page-range-sides";
    
    /**
     * Defines if and how stitching should be done.
     */
    public static final String PAGE_RANGE_STITCHING = "page-range-stitching";
    
    static final String cr = "Licensed Materials -- Property of Example Vendor Ltd\n"
         + " (c) Copyright Example Vendor Ltd 2010. All rights reserved.";
}
