package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>separator-sheet</code>
 * element as part of the <code>separator-sheets</code> element.  The
 * <code>separator-sheet</code> element defines a separator sheet.
 */
public interface JtSeparatorSheet extends JtObject {
   
    /**
     * The media to be used for the separator sheet in the <code>
     * separator-sheets</code> list.  When the value of <code>
     * separator-sheet-type</code> is "blank", the value of this attribute
     * will be ignored.
     */
    public static final String SS_MEDIA = "separator-sheet-media";
    
    /**
     * Type of separator sheet to be used.
     * The meaning of the following values are:
     * <table border="0" cellpadding="3" cellspacing="0">
     * <tr valign="top">
     * <td><font size="1"><br></font></td>
     * <td><code>blank</code></td>
     * <td><font size="1"><br></font></td>
     * <td>No separator sheet is used.</td>
     * </tr>
     * <tr valign="top">
     * <td><font size="1"><br></font></td>
     * <td><code>blank-no-media</code></td>
     * <td><font size="1"><br></font></td>
     * <td>A completely blank sheet of paper, without even the substrate 
     * media, is used.  The <code>separator-sheet-media</code> is to be ignored
     * when this value is specified for <code>separator-sheet-type</code>.</td>
     * </tr>
     * <tr valign="top">
     * <td><font size="1"><br></font></td>
     * <td><code>standard</code></td>
     * <td><font size="1"><br></font></td>
     * <td>The separator sheet is produced by the system.  It has the
     * similar information as that produced in the <code>request-sheet-type</code> 
     * defined in the <code>request-information</code>.</td>
     * </tr>
     * </table>
     * 
     * Choosing an unsupported value for this attribute causes an 
     * <code>&lt;invalid-attribute&gt;</code> option.  If this attribute is not
     * supported then a job ticket must not be submitted.
     */
    public static final String SS_TYPE = "separator-sheet-type";
    
    static final String cr = "Licensed Materials -- Property of Example Vendor Ltd\n"
         + " (c) Copyright Example Vendor Ltd 2010. All rights reserved.";
}
