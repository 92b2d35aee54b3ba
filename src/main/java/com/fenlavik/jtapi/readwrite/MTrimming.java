/*
 * Supplies the fixed trimming attribute mappings to callers of getAttributeMappings, as an
 * iterator over one static list of four entries, all under TrimmingParams.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MTrimming extends MObject
{
	static final String cr = "Licensed Materials -- Property of Acme Corp\n (c) Copyright Acme Corp 2010. All rights reserved.";
	
	protected Iterator<MAttributeMapping> getAttributeMappings()
	{
		return _attributeMappings.iterator();
	}
	private static List<MAttributeMapping> _attributeMappings;
	
	static
	{
		_attributeMappings = new ArrayList<MAttributeMapping>();
		
		// Only this mapping passes an object, a VTrimmingTypeToCatalog, in place of null; the
		// three others pass null and false as their last two arguments.
		_attributeMappings.add(new MAttributeMapping("trimming-type",
				"TrimmingCatalog", "TrimmingParams",
				new VTrimmingTypeToCatalog(), false));
		_attributeMappings.add(new MAttributeMapping("trimming-offset",
				"TrimmingOffset", "TrimmingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("trimming-height",
				"Height", "TrimmingParams", null, false));
		_attributeMappings.add(new MAttributeMapping("trimming-width", "Width",
				"TrimmingParams", null, false));
	}
}
