/*
 * Gives MObject four untranslated mappings, all onto StitchingParams, processed in the order
 * listed.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JobTicketer mappings for Stitching.
 * JT -> JDF
 *      "stitching-angle"          -> StitchingParams/@Angle
 *      "stitching-count"          -> StitchingParams/@NumberOfStitches
 *      "stitching-reference-edge" -> StitchingParams/@ReferenceEdge
 *      "stitching-type"           -> StitchingParams/@StitchType
 */
public class MStitching extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // Angle, count, edge and type are copied as text, and no value checks happen here, so
      // whatever toString yields is written.
      _attributeMappings.add(new MAttributeMapping("stitching-angle",
            "Angle", "StitchingParams", null,false));
      _attributeMappings.add(new MAttributeMapping("stitching-count",
            "NumberOfStitches", "StitchingParams", null,false));
      // ReferenceEdge is the same name as Constants_1_1.PARSER_ATTR_REFERENCE_EDGE; hole making
      // uses HoleReferenceEdge instead.
      _attributeMappings.add(new MAttributeMapping("stitching-reference-edge",
            "ReferenceEdge", "StitchingParams", null,false));
      _attributeMappings.add(new MAttributeMapping("stitching-type",
            "StitchType", "StitchingParams", null,false));
   }
}
