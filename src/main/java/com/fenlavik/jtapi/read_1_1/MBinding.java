/*
 * Hooks binding into the shared MObject read and write loops, but its static list stays empty, so
 * both loops run zero times and neither the JT object nor the template is touched.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JobTicketer mappings for Binding. No attribute mappings are defined.
 */
public class MBinding extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
}
