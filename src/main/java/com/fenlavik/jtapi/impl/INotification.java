/*
 * Keeps notification attributes such as recipients, events and delivery type in IObject's checked
 * map, and moves them to and from JDF. The constructor requires an event list and passes each
 * given value through set. There, additionalAttributeCheck rejects an empty event list and NONE
 * mixed with other events. read uses a reader chosen by the document's JDF version; write hands
 * the object to its WNotification writer.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtNotification;
import com.fenlavik.jtapi.enums.ENotificationDelivery;
import com.fenlavik.jtapi.enums.ENotificationEvent;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WNotification;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class INotification extends IObject implements JtNotification {

	/**
	 * Reads the notification attributes from the specified JDF document and
	 * element.
	 * 
	 * @param doc
	 *            JDF document
	 * @param element
	 *            JDF element contained in the JDF document
	 */

	public void read(RJDFDocument doc, PElement element) {
		String version = doc.getJDFVersion();
		RReaderFactory rFactory = new RReaderFactory(version);
		RReader reader = rFactory.getNotificationReader(this);
		reader.read(doc,
				element);
	}

	/**
	 * Writes the notification to the specified JDF template. The remaining
	 * parameters are not used.
	 * 
	 * @param jdfTemplate
	 *            the specified JDF template to write to
	 */
	public void write(WJDFTemplate jdfTemplate,
			String docIndex,
			String runIndex) {
		// Both indices are ignored; the writer always receives nulls.
		_notificationWriter.write(jdfTemplate,
				null,
				null);
	}

	/**
	 * sendTo and deliveryType are optional and skipped when null, while a null eventsToDeliver
	 * throws at once. Each value goes through set, so a wrong name or value class throws from this
	 * constructor.
	 */
	protected INotification(List sendTo,
			List eventsToDeliver,
			ENotificationDelivery deliveryType) {
		if (eventsToDeliver == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"eventsToDeliver must not be null");
		}

		_notificationWriter = new WNotification(this);

		if (sendTo != null) {
			set(new JtAttribute("notification-send-to",
					sendTo));
		}
		if (eventsToDeliver != null) {
			set(new JtAttribute("notification-events",
					eventsToDeliver));
		}
		if (deliveryType != null) {
			set(new JtAttribute("notification-delivery-type",
					deliveryType));
		}
	}

	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {
		// set calls this before it removes an attribute with no values, so throwing here means
		// notification-events can never be cleared, unlike other names.
		if (attribute.getName().equals("notification-events")) {
			if (!(attribute.hasNext())) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						attribute.getName() + " must not be null");
			}
		}
		// Only lists of two or more values are scanned: [NONE] alone passes, while [NONE, X] or
		// [X, NONE] throws as soon as NONE is reached.
		if (attribute.getName().equals("notification-events")
				&& attribute.getNumValues() > 1) {
			while (attribute.hasNext()) {
				ENotificationEvent event = (ENotificationEvent) (attribute.next());
				if (ENotificationEvent.NONE.equals(event)) {
					throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
							"If " + attribute.getName() + " " + "=NONE no other events can be specified.");

				}

			}
			// The loop used up the attribute's iterator; this rewinds it so the values can be read
			// again from the start. A throw inside the loop skips the rewind.
			attribute.resetIterator();

		}
	}

	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		// Merges a fresh copy of IObject's map with this class's entries, so the shared static map
		// is never changed.
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	/**
	 * Accepted names and their value classes; a name not listed makes set and get throw.
	 */
	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	private WWriter _notificationWriter;

	static {
		_nameTypeMap.put("notification-comment", String.class);
		_nameTypeMap.put("notification-delivery-type",
				ENotificationDelivery.class);
		_nameTypeMap.put("notification-events",
				ENotificationEvent.class);
		_nameTypeMap.put("notification-language", String.class);
		_nameTypeMap.put("notification-send-to", String.class);
	}

	final static String cr = "Licensed Materials -- Property of Acme Vendor Ltd\n" // $NON-NLS-1$
			+ " (c) Copyright Acme Vendor Ltd 2010. All rights reserved."; //$NON-NLS-1$

}
