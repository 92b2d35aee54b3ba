package com.fenlavik.jtapi.enums;

import com.fenlavik.jtcommon.EAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * attribute for the DocumentFormat class
 *
 *
 */
public class EDocumentFormat extends EAttribute {
    private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
                                     + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

    public EDocumentFormat(String documentFormat) {
        super(documentFormat);
    }

    /**
     * Keys are MIME type strings. An unknown type is created and registered instead of rejected,
     * so this never throws.
     */
    public static EDocumentFormat fromString(String documentFormat) {

        EDocumentFormat enumValue = _stringObjectMap.get(documentFormat);
        if (enumValue != null) {
            return (enumValue);
        } else {
            EDocumentFormat newDocumentFormat = new EDocumentFormat(documentFormat);
            _stringObjectMap.put(documentFormat, newDocumentFormat);
            return (newDocumentFormat);
        }

    }

    /**
     * Returns the instance already stored for a repeated string, which is why several constants
     * below share one object.
     */
    public static EDocumentFormat newValue(String documentFormat) {

        if (_stringObjectMap.containsKey(documentFormat)) {
            return (_stringObjectMap.get(documentFormat));
        } else {
            EDocumentFormat newDocumentFormat = new EDocumentFormat(documentFormat);
            _stringObjectMap.put(documentFormat, newDocumentFormat);
            return (newDocumentFormat);
        }

    }

    /**
     * Must precede the constants, which register through newValue during static initialization.
     */
    private final static Map<String, EDocumentFormat> _stringObjectMap = new HashMap<String, EDocumentFormat>();

    /** the document is in AFP format */
    public final static EDocumentFormat AFPDS = newValue("application/vnd.ibm.modcap");

    /** the document is in GIF format */
    public final static EDocumentFormat GIF = newValue("image/gif");

    /** the document is in JPEG format */
    public final static EDocumentFormat JPEG = newValue("image/jpeg");

    /** the document is in HP PCL format */
    public final static EDocumentFormat PCL = newValue("application/vnd.hp-PCL");

    /**
     * Same key as PCL, so PCL5 and PCL6 are the very object PCL refers to and cannot be told apart
     * from it.
     */
    public final static EDocumentFormat PCL5 = newValue("application/vnd.hp-PCL");

    public final static EDocumentFormat PCL6 = newValue("application/vnd.hp-PCL");

    /** the document is in PDF format */
    public final static EDocumentFormat PDF = newValue("application/pdf");

    /**
     * Every PDF1_x constant reuses the "application/pdf" key, so each is identical to PDF, and
     * fromString("application/pdf") returns that single instance.
     */
    public final static EDocumentFormat PDF1_0 = newValue("application/pdf");

    public final static EDocumentFormat PDF1_1 = newValue("application/pdf");

    public final static EDocumentFormat PDF1_2 = newValue("application/pdf");

    public final static EDocumentFormat PDF1_3 = newValue("application/pdf");

    public final static EDocumentFormat PDF1_4 = newValue("application/pdf");

    public final static EDocumentFormat PDF1_5 = newValue("application/pdf");

    /** the document is in PPML format */
    public final static EDocumentFormat PPML = newValue("application/vnd.podi-ppml+xml");

    /** the document is in PostScript format */
    public final static EDocumentFormat PS = newValue("application/postscript");

    /** the document is in plain text format */
    public final static EDocumentFormat TEXT = newValue("text/plain");

    /** the document is in TIFF format */
    public final static EDocumentFormat TIFF = newValue("image/tiff");

}
