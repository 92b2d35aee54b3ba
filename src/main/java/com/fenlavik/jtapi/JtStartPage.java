package com.fenlavik.jtapi;

import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtcommon.JtRuntimeException;

/**
 * A start page number paired with a sheet side. The side can never be null, because every path
 * that sets it goes through setSheetSide.
 */
public class JtStartPage {

   static final String cr = 
      "Licensed Materials -- Property of Example Vendor Ltd\n"
      +" (c) Copyright Example Vendor Ltd 2010. All rights reserved.";

    /**
     * Constructs a new JtStartPage object.
     * 
     *
     * @exception JtRuntimeException The attribute <code>sheetSide</code> is
     *            null
     * @see #getPage()
     * @see #getSheetSide()
     */
    public JtStartPage(int startPage, ESheetSide sheetSide)
    {
        // Setting the page cannot fail. A null side then throws JtRuntimeException from the
        // constructor, so no half-built instance escapes.
        setPage(startPage);
        setSheetSide(sheetSide);
    }


    /**
     * Constructs a new JtStartPage object.
     * 
     *
     * @exception JtRuntimeException The attribute <code>sheetSide</code> is
     *            null
     * @see #getPage()
     * @see #getSheetSide()
     */
    public JtStartPage(long startPage, ESheetSide sheetSide)
    {
        // An int page is widened to long, so both constructors store the same value. No range
        // check is made: zero and negative pages are accepted.
        setPage(startPage);
        setSheetSide(sheetSide);
    }


    /**
     * Determines if a StartPage compares equal to this StartPage
     * 
     * @param startPage The StartPage
     * @return Returns true if the StartPage is equivalent; otherwise returns
     *         false.
     */
    @Override
    public boolean equals(Object startPage)
    {
        if (startPage instanceof JtStartPage)
        {
            JtStartPage jtStartPage = (JtStartPage) startPage;
            // getSheetSide() is never null after construction, so calling equals on it cannot
            // throw. Pages are compared as long values, so 3 and 3L are equal.
            if (getPage() == jtStartPage.getPage()
                && getSheetSide().equals(jtStartPage.getSheetSide()))
                    return true;
        }
        return false;
    }


    /**
     * Retrieves the starting page.
     * 
     * @return Returns the starting page.
     */
    public long getPage()
    {
        return _page;
    }


    /**
     * Retrieves the sheet side.
     * 
     * @return Returns the sheet side.
     */
    public ESheetSide getSheetSide()
    {
        return _sheetSide;
    }


    /**
     * Sets the starting page.
     * 
     * @param startPage The starting page number.
     */
    public  void setPage(int startPage)
    {
        _page = startPage;
    }

    /**
     * Sets the starting page.
     * 
     * @param startPage The starting page number.
     */
    public void setPage(long startPage)
    {
        _page = startPage;
    }

    /**
     * Sets the sheet side.
     * 
     * <p>
     * MUST NOT be null
     * @exception JtRuntimeException if a null value is passed in
     * @param sheetSide The sheet side.
     */
    public void setSheetSide(ESheetSide sheetSide)
    {
        if (sheetSide == null)
        {
            // The short code 1 is passed through unchanged.
            throw new JtRuntimeException(
                JtRuntimeException.JTAPI_INVALID_REQUEST,
                "sheetSide must not be null");
        }
        _sheetSide = sheetSide;
    }

    /**
     * Stored as long for both setPage overloads.
     */
    private long _page;

    private ESheetSide _sheetSide;
}
