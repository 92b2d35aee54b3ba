/*
 * Collects the job-level mappings that MObject applies in list order, spreading one job's settings
 * over several JDF elements. None of them has a translator or the link flag, so each value is
 * copied as text onto the element itself. Where several mappings name the same element, read with
 * no given element and write both look that element up again for each mapping.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JobTicketer mappings for Job.
 * JT -> JDF
 * Job
 *      "job-collate"                  -> DigitalPrintingParams/@Collate
 *      "job-destination-manufacturer" -> Device/@Manufacturer
 *      "job-destination-model"        -> Device/@ModelNumber
 *      "job-destination-name"         -> Device/@DeviceID
 *      "job-name"                     -> CustomerInfo/@CustomerJobName
 *      "job-number-up"                -> LayoutPreparationParams/@NumberUp
 *      "job-output-bin-name"          -> DigitalPrintingParams/@OutputBin
 *      "job-page-rotation"            -> LayoutPreparationParams/@Rotate
 *      "job-sides"                    -> LayoutPreparationParams/@Sides
 */
public class MJob extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // Collate and OutputBin both target DigitalPrintingParams, so the two values end up side by
      // side on whatever element getElement resolves for this job object.
      _attributeMappings.add(new MAttributeMapping("job-collate",
            "Collate", "DigitalPrintingParams", null,false));
      _attributeMappings.add(new MAttributeMapping("job-destination-manufacturer",
            "Manufacturer", "Device", null,false));
      _attributeMappings.add(new MAttributeMapping("job-destination-model",
            "ModelNumber", "Device", null,false));
      // The three destination mappings share Device, so a missing Device element on read skips all
      // three silently.
      _attributeMappings.add(new MAttributeMapping("job-destination-name",
            "DeviceID", "Device", null,false));
      // CustomerInfo is resolved by name through the same getElement path as the resource
      // elements.
      _attributeMappings.add(new MAttributeMapping("job-name",
            "CustomerJobName", "CustomerInfo", null,false));
      _attributeMappings.add(new MAttributeMapping("job-number-up",
            "NumberUp", "LayoutPreparationParams", null,false));
      _attributeMappings.add(new MAttributeMapping("job-output-bin-name",
            "OutputBin", "DigitalPrintingParams", null,false));
      // MPageRange maps to these same Rotate and Sides attributes; which LayoutPreparationParams
      // element receives them depends on getElement resolving with the job object or the
      // page-range object.
      _attributeMappings.add(new MAttributeMapping("job-page-rotation",
            "Rotate", "LayoutPreparationParams", null,false));
      _attributeMappings.add(new MAttributeMapping("job-sides",
            "Sides", "LayoutPreparationParams", null,false));
   }
}
