/*
 * Sets the filename and format of a JtDocument from the JDF. It uses the first FileSpec of the
 * first LayoutElement resource. The URL attribute becomes document-filename and MimeType becomes
 * document-format, both set through RJTAPIAttrSetter.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.RReader2;

import java.util.ListIterator;

public class RDocument implements RReader2 {
  static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  private JtDocument _doc;

  public RDocument(JtDocument doc) {
    _doc = doc;
  }

  public void read(RJDFDocument doc, String docIndex, String runIndex) {
    RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_doc);
    PResource layoutElement = null;

    ListIterator<Object> layoutElements = doc.getJDF().getResourceElements("LayoutElement");

    // Only the first LayoutElement is used, and any later ones are ignored.
    if (layoutElements.hasNext())
      layoutElement = (PResource) layoutElements.next();

    PElement fileSpecElement = null;
    // When there is no LayoutElement, or it has no FileSpec child, fileSpecElement stays null and
    // is still handed to the setter below.
    if (layoutElement != null) {
      ListIterator<PElement> fileSpecElements = layoutElement.getElements("FileSpec");
      if (fileSpecElements.hasNext())
        fileSpecElement = fileSpecElements.next();
    }

    attrSetter.setFromXMLAttr("document-filename", fileSpecElement, "URL");
    attrSetter.setFromXMLAttr("document-format", fileSpecElement, "MimeType");
  }
}
