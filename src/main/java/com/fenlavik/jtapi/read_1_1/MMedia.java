/*
 * Supplies MObject with ten mappings that move media settings onto a single Media element, all
 * placed on the element itself rather than on a link. Only the hole count is translated; the other
 * nine values are copied as text.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Attr mappings from Job/PageRange to Resource:[Media].
 * JT -> JDF
 * Media
 *      "media-color"        -> @MediaColorName
 *      "media-hole-count"   -> @HoleType
 *      "media-name"         -> @DescriptiveName
 *      "media-opacity"      -> @Opacity
 *      "media-preprinted"   -> @Preprinted
 *      "media-recycled"     -> @Recycled
 *      "media-set-count"    -> @MediaSetCount
 *      "media-stock"        -> @StockType
 *      "media-type-details" -> @MediaTypeDetails
 *      "media-weight"       -> @Weight
 */
public class MMedia extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // List order is the order of reads and writes, and when read gets no element each mapping
      // looks up Media separately.
      _attributeMappings.add(new MAttributeMapping("media-color",
            "MediaColorName", "Media", null,false));
      // Uses its own VHoleCountToType instance, the same translator MHoleMaking applies, but here
      // the result lands on Media/HoleType instead of on HoleMakingParams.
      _attributeMappings.add(new MAttributeMapping("media-hole-count",
            "HoleType", "Media", new VHoleCountToType(), false));
      // The media name becomes the Media element's DescriptiveName.
      _attributeMappings.add(new MAttributeMapping("media-name",
            "DescriptiveName", "Media", null,false));
      _attributeMappings.add(new MAttributeMapping("media-opacity",
            "Opacity", "Media", null,false));
      _attributeMappings.add(new MAttributeMapping("media-preprinted",
            "Preprinted", "Media", null,false));
      _attributeMappings.add(new MAttributeMapping("media-recycled",
            "Recycled", "Media", null,false));
      _attributeMappings.add(new MAttributeMapping("media-set-count",
            "MediaSetCount", "Media", null,false));
      _attributeMappings.add(new MAttributeMapping("media-stock",
            "StockType", "Media", null,false));
      _attributeMappings.add(new MAttributeMapping("media-type-details",
            "MediaTypeDetails", "Media", null,false));
      // For example, a JT weight of 80 is written by MObject.write as Weight="80", from toString
      // of the first value only.
      _attributeMappings.add(new MAttributeMapping("media-weight",
            "Weight", "Media", null,false));
   }
}
