/*
 * Maps two JobDocPage attributes for MObject's read and write: one on ColorantControl and one on
 * DigitalPrintingParams.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MJobDocPage contains the attribute mappings
 * for a JTAPI JobDocPage object.
 */
public class MJobDocPage
extends MObject { 	
	static final String cr = 
		"Licensed Materials -- Property of Acme Imaging Corp\n" +
		 " (c) Copyright Acme Imaging Corp 2010. All rights reserved."; // $NON-NLS-1$
	 
	private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
	
	@Override
	protected Iterator<MAttributeMapping> getAttributeMappings() {
		return _attributeMappings.iterator();
	}
	
	static {
		// The color model is translated by VJTAPIColorModelToJDFColorModel; output-bin-name is
		// copied as text to the same OutputBin attribute that MJob uses for job-output-bin-name.
		_attributeMappings.add(new MAttributeMapping("process-color-model",
				"ProcessColorModel",
				"ColorantControl", new VJTAPIColorModelToJDFColorModel(), false));
		_attributeMappings.add(new MAttributeMapping("output-bin-name",
				"OutputBin",
				"DigitalPrintingParams", null, false));
	}
}
