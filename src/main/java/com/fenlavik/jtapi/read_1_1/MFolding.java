/*
 * Gives MObject one mapping that carries the folding type onto the FoldingParams element, with its
 * value converted by a translator.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JobTicketer mappings for Folding.
 * JT -> JDF
 * "folding-type" -> FoldingParams/@FoldCatalog
 */
public class MFolding extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // On write, VFoldingTypeToCatalog turns the JT value into the FoldCatalog value; false keeps
      // the value on FoldingParams itself and not on a link.
      _attributeMappings.add(new MAttributeMapping("folding-type",
            "FoldCatalog", "FoldingParams", new VFoldingTypeToCatalog(),false));
   }
}
