/*
 * Gives MObject two mappings onto the HoleMakingParams element, one translated and one copied as
 * is, processed in the order they are added.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MHoleMaking extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // The hole count is not written directly; VHoleCountToType turns it into a HoleType value.
      _attributeMappings.add(new MAttributeMapping("hole-making-count",
            "HoleType", "HoleMakingParams", new VHoleCountToType(),false));
      // No translator is set, so the reference edge text passes through unchanged.
      _attributeMappings.add(new MAttributeMapping("hole-making-reference-edge",
            "HoleReferenceEdge", "HoleMakingParams", null,false));
   }
}
