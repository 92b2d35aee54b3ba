/*
 * Supplies Binding mappings to MObject's read and write loops through a static list shared by all
 * instances; each loop walks whatever mappings the list holds, in the order they were added.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MBinding contains the attribute mappings
 * for a JTAPI Binding object.
 */
public class MBinding
extends MObject { 	
	static final String cr = 
		"Licensed Materials -- Property of Acme Imaging Corp\n" +
		 " (c) Copyright Acme Imaging Corp 2010. All rights reserved."; // $NON-NLS-1$
	 
	private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
	
	@Override
	protected Iterator<MAttributeMapping> getAttributeMappings() {
		return _attributeMappings.iterator();
	}
}
