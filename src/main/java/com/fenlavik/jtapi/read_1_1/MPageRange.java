/*
 * Maps page-range rotation and sides onto LayoutPreparationParams, both copied without
 * translation.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Attr mappings from Job/PageRange to Resource:[LayoutPreparationParams].
 * JT -> JDF
 * PageRange
 *      "page-range-page-rotation" -> @Rotate
 *      "page-range-sides"         -> @Sides
 */
public class MPageRange extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // These are the same JDF attributes as MJob's job-page-rotation and job-sides; getElement
      // resolves the target with the page-range object, and write passes run and runIndex on to
      // addAttr.
      _attributeMappings.add(new MAttributeMapping("page-range-page-rotation",
            "Rotate", "LayoutPreparationParams", null,false));
      _attributeMappings.add(new MAttributeMapping("page-range-sides",
            "Sides", "LayoutPreparationParams", null,false));
   }
}
