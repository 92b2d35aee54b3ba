/*
 * Keeps media attributes in the checked attribute map from IObject and moves them to and from JDF.
 * Every set call first checks the name and value class against a table made of IObject's map plus
 * this class's static map. It then runs additionalAttributeCheck, which adds range rules for hole
 * count, set count, weight and the two dimensions. read gets a media reader bound to this object
 * from a factory chosen by the document's JDF version, and write hands the object to the WMedia
 * writer created with it.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EColorRenderingIntent;
import com.fenlavik.jtapi.enums.EInputTrayName;
import com.fenlavik.jtapi.enums.EMediaCoating;
import com.fenlavik.jtapi.enums.EMediaColor;
import com.fenlavik.jtapi.enums.EMediaColorDetails;
import com.fenlavik.jtapi.enums.EMediaFeedEdge;
import com.fenlavik.jtapi.enums.EMediaImagableSide;
import com.fenlavik.jtapi.enums.EMediaName;
import com.fenlavik.jtapi.enums.EMediaOpacity;
import com.fenlavik.jtapi.enums.EMediaOverrideSnapshot;
import com.fenlavik.jtapi.enums.EMediaStock;
import com.fenlavik.jtapi.enums.EMediaTexture;
import com.fenlavik.jtapi.enums.EMediaType;
import com.fenlavik.jtapi.enums.EMediaUnits;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WMedia;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class IMedia extends IObject implements JtMedia {

	/**
	 * Reads the media attributes from the specified JDF document and element.
	 * 
	 * @param doc
	 *            JDF document
	 * @param element
	 *            JDF element contained in the JDF document
	 */
	public void read(RJDFDocument doc, PElement element) {
		String version = doc.getJDFVersion();
		// The factory is built from the version string found in the document, so the reader it
		// returns matches that JDF version; the element is passed to it unchanged.
		RReaderFactory rFactory = new RReaderFactory(version);
		RReader reader = rFactory.getMediaReader(this);
		reader.read(doc,
				element);
	}

	/**
	 * Writes the media to the specified JDF template. The document index and
	 * run index are not used.
	 * 
	 * @param jdfTemplate
	 *            JDF template to write to
	 */
	public void write(WJDFTemplate jdfTemplate,
			String docIndex,
			String runIndex) {
		// Passes null for both indices, so the writer gets the same arguments whatever indices the
		// caller gives.
		_mediaWriter.write(jdfTemplate,
				null,
				null);
	}

	/**
	 * Sets no attribute; the _mediaWriter field initializer has already run before this body, so
	 * the writer exists here too.
	 */
	protected IMedia() {

	}

	/**
	 * Goes through set rather than the map, so the name is checked against the type table and
	 * additionalAttributeCheck runs, as for a caller's own set call.
	 */
	protected IMedia(EMediaName name) {
		this();
		set(new JtAttribute("media-name", name));

	}

	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {
		// IObject.set calls this after the name check, and for an attribute with values only after
		// the value class check. The branches are exclusive by name, and names not listed pass
		// unchecked. For hole count only the first value is tested: -2 throws, while -1, 0 and 3
		// pass, and an empty attribute skips the test so set can remove it.
		if (attribute.getName().equals("media-hole-count")) {
			if (attribute.hasNext()) {
				int value = ((Integer) (attribute.next()));
				if (value < -1) {
					throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
							"value of media-hole-count is smaller than -1");
				}
			}
		} else if (attribute.getName().equals("media-set-count") && attribute.hasNext()) {
			// Only the first value is checked, and it must be 1 or more. 0 throws. An empty
			// attribute skips the check, so the count can be removed.
			Integer setCount = (Integer) (attribute.next());
			int iSetCount = setCount;
			if (iSetCount <= 0) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"media-set-count must be greater than 0");
			}
		} else if ((attribute.getName().equals("media-weight")
				|| attribute.getName().equals("media-x-dimension")
				|| attribute.getName().equals("media-y-dimension")) && attribute.hasNext()) {
			// Weight and both dimensions must be strictly positive, e.g. 0.0 or -2.5 throws. Only
			// the first value is checked; an empty attribute removes the value.
			Double doubleValue = (Double) (attribute.next());
			// The test is on the bare number, with no unit conversion, so a small positive value
			// such as 0.001 passes.
			double dValue = doubleValue.doubleValue();
			if (dValue <= 0) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						attribute.getName() + " must be greater than 0");
			}
		}
	}

	/**
	 * IObject returns a new HashMap copied from its static map, so putAll never changes the shared
	 * map. set and get call this through the name and type checks and rebuild the merged map each
	 * time.
	 */
	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	/**
	 * Names IMedia accepts, each with the class its values must be assignable to in
	 * isValidAttrType; a name missing here makes set and get throw.
	 */
	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	static {
		_nameTypeMap.put("media-color", EMediaColor.class);
		_nameTypeMap.put("media-color-details", EMediaColorDetails.class);
		_nameTypeMap.put("media-color-profile-input-cmyk-image",
				String.class);
		_nameTypeMap.put("media-color-profile-input-cmyk-text",
				String.class);
		_nameTypeMap.put("media-color-profile-input-gray-image",
				String.class);
		_nameTypeMap.put("media-color-profile-input-gray-text",
				String.class);
		_nameTypeMap.put("media-color-profile-input-rgb-image",
				String.class);
		_nameTypeMap.put("media-color-profile-input-rgb-text",
				String.class);
		_nameTypeMap.put("media-color-profile-output-image-back",
				String.class);
		_nameTypeMap.put("media-color-profile-output-image-front",
				String.class);
		_nameTypeMap.put("media-color-profile-output-text-back",
				String.class);
		_nameTypeMap.put("media-color-profile-output-text-front",
				String.class);
		_nameTypeMap.put("media-color-rendering-intent",
				EColorRenderingIntent.class);
		_nameTypeMap.put("media-color-rendering-intent-image",
				EColorRenderingIntent.class);
		_nameTypeMap.put("media-color-rendering-intent-text",
				EColorRenderingIntent.class);
		_nameTypeMap.put("media-comment", String.class);
		_nameTypeMap.put("media-front-coatings", EMediaCoating.class);
		_nameTypeMap.put("media-hole-count", Integer.class);
		_nameTypeMap.put("media-imagable-side", EMediaImagableSide.class);
		_nameTypeMap.put("media-input-tray-name", EInputTrayName.class);
		_nameTypeMap.put("media-name", EMediaName.class);
		_nameTypeMap.put("media-opacity", EMediaOpacity.class);
		_nameTypeMap.put("media-preprinted", Boolean.class);
		_nameTypeMap.put("media-print-registration-duplex-back-x",
				Double.class);
		_nameTypeMap.put("media-print-registration-duplex-back-y",
				Double.class);
		_nameTypeMap.put("media-print-registration-duplex-front-x",
				Double.class);
		_nameTypeMap.put("media-print-registration-duplex-front-y",
				Double.class);
		_nameTypeMap.put("media-print-registration-simplex-x",
				Double.class);
		_nameTypeMap.put("media-print-registration-simplex-y",
				Double.class);
		_nameTypeMap.put("media-print-registration-tumble-back-x",
				Double.class);
		_nameTypeMap.put("media-print-registration-tumble-back-y",
				Double.class);
		_nameTypeMap.put("media-print-registration-tumble-front-x",
				Double.class);
		_nameTypeMap.put("media-print-registration-tumble-front-y",
				Double.class);
		_nameTypeMap.put("media-recycled", Boolean.class);
		_nameTypeMap.put("media-sensitive-edge", Boolean.class);
		_nameTypeMap.put("media-sensitive-side", Boolean.class);
		_nameTypeMap.put("media-set-count", Integer.class);
		_nameTypeMap.put("media-stock", EMediaStock.class);
		_nameTypeMap.put("media-texture", EMediaTexture.class);
		_nameTypeMap.put("media-type-details", EMediaType.class);
		_nameTypeMap.put("media-weight", Double.class);
		_nameTypeMap.put("media-x-dimension", Double.class);
		_nameTypeMap.put("media-y-dimension", Double.class);
		_nameTypeMap.put("media-units", EMediaUnits.class);
		_nameTypeMap.put("media-id", String.class);
		_nameTypeMap.put("media-recycled-percentage",
				Double.class);
		_nameTypeMap.put("media-override-snapshot",
				EMediaOverrideSnapshot.class);
		_nameTypeMap.put("media-favorite",
				Boolean.class);
		_nameTypeMap.put("media-read-only",
				Boolean.class);
		_nameTypeMap.put("media-feed-edge",
				EMediaFeedEdge.class);
	}

	/**
	 * Made in the field initializer, so both constructors get it; write reuses this one instance
	 * on every call.
	 */
	private WWriter _mediaWriter = new WMedia(this);

	final static String cr = "Licensed Materials -- Property of Acme Vendor Ltd\n" // $NON-NLS-1$
			+ " (c) Copyright Acme Vendor Ltd 2010. All rights reserved."; //$NON-NLS-1$

}
