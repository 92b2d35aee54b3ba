/*
 * Supplies the fixed stitching attribute mappings to callers of getAttributeMappings. Each of the
 * three entries pairs a hyphenated stitching name with a capitalized name under StitchingParams,
 * passing null and false as its last two arguments.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MStitching extends MObject
{
	static final String cr = "Licensed Materials -- Property of Acme Corp\n (c) Copyright Acme Corp 2010. All rights reserved.";
	
	protected Iterator<MAttributeMapping> getAttributeMappings()
	{
		return _attributeMappings.iterator();
	}
	private static List<MAttributeMapping> _attributeMappings;
	
	/**
	 * Runs once when the class loads, so all instances iterate the same static list in the order
	 * added.
	 */
	static
	{
		_attributeMappings = new ArrayList<MAttributeMapping>();
		
		_attributeMappings.add(new MAttributeMapping("stitching-angle", "Angle",
				"StitchingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("stitching-count",
				"NumberOfStitches", "StitchingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("stitching-type",
				"StitchType", "StitchingParams", null, false));
	}
}
