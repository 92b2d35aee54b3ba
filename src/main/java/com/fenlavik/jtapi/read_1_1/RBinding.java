/*
 * Fills a JtBinding from a parsed JDF document. A mapping object copies the mapped attributes
 * first, and then the cover application parameters are checked for a NoOp attribute. A NoOp of
 * exactly "true" sets the binding type to none.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtcommon.JtAttribute;

public class RBinding implements RReader2 {
  static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  private MBinding _attributeMappings;
  private JtBinding _binding;

  public RBinding(JtBinding binding) {
    _binding = binding;
    _attributeMappings = new MBinding();
  }

  public void read(RJDFDocument doc, String docIndex, String runIndex) {
    // The NoOp check runs after the mapped attributes, so its binding-type value comes from the
    // later set call.
    _attributeMappings.read(doc, null, _binding);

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
    PElement bindingParams = doc.getCoverApplicationParams();
    String noOpValue = bindingParams.getAttr("NoOp");
    
    // The match is exact and case-sensitive, so values such as "TRUE" or " true" leave the binding
    // unchanged.
    if (noOpValue.length() != 0 && noOpValue.equals("true")) {
      JtAttribute bindingTypeAttr = new JtAttribute("binding-type", EBinding.NONE);
      _binding.set(bindingTypeAttr);
    }
  }
}
