/*
 * Lists the Media attributes that MObject moves between a JTAPI Media object and the JDF Media
 * element. Every mapping targets that one element, so a read or write done without a given element
 * looks up Media for each mapping.
 */
package com.fenlavik.jtapi.readwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MMedia contains the attribute mappings
 * for a JTAPI Media object.
 */
public class MMedia
extends MObject { 	
	static final String cr = 
		"Licensed Materials -- Property of Acme Imaging Corp\n" +
		 " (c) Copyright Acme Imaging Corp 2010. All rights reserved."; // $NON-NLS-1$
	 
	/**
	 * Filled once by the static block below and shared by every MMedia.
	 */
	private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
	
	@Override
	protected Iterator<MAttributeMapping> getAttributeMappings() {
		return _attributeMappings.iterator();
	}
	
	static {
		// Apart from media-hole-count, each mapping has a null converter and so carries its value
		// as plain text; none of them is a resource link.
		_attributeMappings.add(new MAttributeMapping("media-color",
				"MediaColorName",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-color-details",
				"MediaColorNameDetails",
				"Media", null, false));
		// A name with a prefix before the colon is a namespace-qualified JDF attribute, and the
		// whole string, colon included, is passed as the attribute name.
		_attributeMappings.add(new MAttributeMapping("media-color-rendering-intent",
				"infoprint:RenderingIntent",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-color-rendering-intent-image",
				"infoprint:RenderingIntentImage",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-color-rendering-intent-text",
				"infoprint:RenderingIntentText",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-front-coatings",
				"FrontCoatings",
				"Media", null, false));
		// Translated by VHoleCountToType, as hole-making-count is in MHoleMaking, but written to
		// HoleType on Media instead of HoleMakingParams.
		_attributeMappings.add(new MAttributeMapping("media-hole-count",
				"HoleType",
				"Media", new VHoleCountToType(), false));
		_attributeMappings.add(new MAttributeMapping("media-imagable-side",
				"MediaImagableSide",
				"Media", null, false));
		// media-name is stored in the DescriptiveName attribute.
		_attributeMappings.add(new MAttributeMapping("media-name",
				"DescriptiveName",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-opacity",
				"Opacity",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-preprinted",
				"Preprinted",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-sensitive-edge",
				"infoprint:SensitiveEdge",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-sensitive-side",
				"infoprint:SensitiveSide",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-set-count",
				"MediaSetCount",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-stock",
				"StockType",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-texture",
				"Texture",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-type-details",
				"MediaTypeDetails",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-weight",
				"Weight",
				"Media", null, false));
		_attributeMappings.add(new MAttributeMapping("media-override-snapshot",
				"infoprint:OverrideSnapshot",
				"Media", null, false));
	}
}
