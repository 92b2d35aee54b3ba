/*
 * Maps a Folding object's folding-type to the FoldCatalog attribute of FoldingParams, through
 * MObject's read and write loops.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MFolding contains the attribute mappings
 * for a JTAPI Folding object.
 */
public class MFolding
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
		// The value is translated by VFoldingTypeToCatalog instead of being copied as plain text.
		_attributeMappings.add(new MAttributeMapping("folding-type",
				"FoldCatalog",
				"FoldingParams", new VFoldingTypeToCatalog(), false));
	}
}
