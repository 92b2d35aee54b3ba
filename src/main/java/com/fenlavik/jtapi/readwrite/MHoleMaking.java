/*
 * Gives MObject two HoleMaking mappings, both on HoleMakingParams, kept in a static list that is
 * filled once at class load.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MHoleMaking contains the attribute mappings
 * for a JTAPI HoleMaking object.
 */
public class MHoleMaking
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
			// The count goes through VHoleCountToType, the same converter MMedia uses for
			// media-hole-count.
			_attributeMappings.add(new MAttributeMapping("hole-making-count",
					"HoleType",
					"HoleMakingParams", new VHoleCountToType(), false));
			// A null converter means the spacing value is written and read as its plain string.
			_attributeMappings.add(new MAttributeMapping("hole-making-spacing",
					"infoprint:HoleSpacing",
					"HoleMakingParams", null, false));
	}
}
