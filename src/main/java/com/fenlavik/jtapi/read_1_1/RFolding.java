/*
 * Fills a JtFolding from a parsed JDF document. A mapping object copies the mapped attributes
 * first, and then the folding parameters are checked for a NoOp attribute. A NoOp of exactly
 * "true" sets the folding type to none.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtcommon.JtAttribute;

public class RFolding implements RReader2 {
  static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  private MFolding _attributeMappings;
  private JtFolding _folding;

  public RFolding(JtFolding folding) {
    _folding = folding;
    _attributeMappings = new MFolding();
  }

  public void read(RJDFDocument doc, String docIndex, String runIndex) {
    // The NoOp check runs after the mapped attributes, so its folding-type value comes from the
    // later set call.
    _attributeMappings.read(doc, null, _folding);
    
    // read No Op
    readNoOp(doc);
  }

  /**
   * Reads NoOp element.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readNoOp(RJDFDocument doc) {
    PElement foldingParams = doc.getFoldingParams();
    String noOpValue = foldingParams.getAttr("NoOp");
    
    // The match is exact and case-sensitive, so values such as "True" leave the folding unchanged.
    if (noOpValue.length() != 0 && noOpValue.equals("true")) {
      JtAttribute foldingTypeAttr = new JtAttribute("folding-type", EFolding.NONE);
      _folding.set(foldingTypeAttr);
    }
  }
}
