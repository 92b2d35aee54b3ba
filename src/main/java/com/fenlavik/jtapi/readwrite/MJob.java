/*
 * Lists the Job attributes that MObject reads from and writes to JDF; each entry names the JTAPI
 * attribute, the JDF attribute and the element that holds it. The static list is filled once at
 * class load and shared by every MJob, and read and write visit the mappings in the order they
 * were added.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MJob contains the attribute mappings
 * for a JTAPI Job object.
 */
public class MJob
extends MObject { 	
	static final String cr = 
		"Licensed Materials -- Property of Acme Imaging Corp\n" +
		 " (c) Copyright Acme Imaging Corp 2010. All rights reserved."; // $NON-NLS-1$
	 
	/**
	 * Static and mutable, so an entry added here affects every MJob instance.
	 */
	private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
	
	@Override
	protected Iterator<MAttributeMapping> getAttributeMappings() {
		return _attributeMappings.iterator();
	}
	
	static {
		// Every Job mapping passes a null converter, so values move between the two sides in their
		// string form, and none of them is a resource link.
		_attributeMappings.add(new MAttributeMapping("job-bits-per-color",
				"ColorantDepth",
				"RenderingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-collate",
				"Collate",
				"DigitalPrintingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-delivery-method",
				"infoprint:DeliveryMethod",
				"DigitalPrintingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-destination-manufacturer",
				"Manufacturer",
				"Device", null, false));
		_attributeMappings.add(new MAttributeMapping("job-destination-model",
				"ModelNumber",
				"Device", null, false));
		_attributeMappings.add(new MAttributeMapping("job-destination-name",
				"DeviceID",
				"Device", null, false));
		// Both ids sit on the element named JDF rather than on a parameter resource. When MObject
		// reads without a given element, it looks up each mapping's element by this name.
		_attributeMappings.add(new MAttributeMapping("job-id",
				"JobID",
				"JDF", null, false));
		_attributeMappings.add(new MAttributeMapping("job-internal-id",
				"JobPartID",
				"JDF", null, false));
		_attributeMappings.add(new MAttributeMapping("job-name",
				"CustomerJobName",
				"CustomerInfo", null, false));
		// OutputBin on DigitalPrintingParams is also the target of MJobDocPage's output-bin-name,
		// so both write the same JDF attribute.
		_attributeMappings.add(new MAttributeMapping("job-output-bin-name",
				"OutputBin",
				"DigitalPrintingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-page-delivery",
				"PageDelivery",
				"DigitalPrintingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-priority",
				"JobPriority",
				"NodeInfo", null, false));
		_attributeMappings.add(new MAttributeMapping("job-complexity",
				"infoprint:JobComplexity",
				"NodeInfo", null, false));
		_attributeMappings.add(new MAttributeMapping("job-eject-to-front-face",
				"infoprint:EjectToFrontFace",
				"DigitalPrintingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-optimize-printing",
				"infoprint:OptimizePrinting",
				"DigitalPrintingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-rip-action",
				"infoprint:RIPAction",
				"RenderingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-snapshot-name",
				"infoprint:SnapshotName",
				"JDF", null, false));
		_attributeMappings.add(new MAttributeMapping("job-transform-options",
				"infoprint:TransformOptions",
				"RenderingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("job-use-rip-spool",
				"infoprint:UseRIPSpool",
				"DigitalPrintingParams", null, false));
	}
}
