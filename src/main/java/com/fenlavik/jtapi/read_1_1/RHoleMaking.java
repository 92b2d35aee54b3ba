/*
 * Fills a JtHoleMaking from a parsed JDF document. A mapping object copies the mapped attributes
 * first, and then the hole-making parameters are checked for a NoOp attribute. A NoOp of exactly
 * "true" sets the hole count to zero instead of a type.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtcommon.JtAttribute;

public class RHoleMaking implements RReader2 {
  static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  private MHoleMaking _attributeMappings;
  private JtHoleMaking _holeMaking;

  public RHoleMaking(JtHoleMaking holeMaking) {
    _holeMaking = holeMaking;
    _attributeMappings = new MHoleMaking();
  }

  public void read(RJDFDocument doc, String docIndex, String runIndex) {
    // The NoOp check runs after the mapped attributes, so its hole-making-count value comes from
    // the later set call.
    _attributeMappings.read(doc, null, _holeMaking);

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
    PElement holeMakingParams = doc.getHoleMakingParams();
    String noOpValue = holeMakingParams.getAttr("NoOp");
    
    // The match is exact and case-sensitive, and a matching NoOp means zero holes.
    if (noOpValue.length() != 0 && noOpValue.equals("true")) {
      JtAttribute holeMakingTypeAttr = new JtAttribute("hole-making-count", new Integer(0));
      _holeMaking.set(holeMakingTypeAttr);
    }
  }
}
