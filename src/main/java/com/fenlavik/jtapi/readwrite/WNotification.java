/*
 * Writes one JtNotification as a CustomerMessage under the template's customer info. write looks
 * at the first events value: NONE gives a message with a fixed none marker plus comment and
 * language, anything else gives the space-joined event list, one ComChannel per send-to value,
 * then the comment. Each call to write adds a new CustomerMessage.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtNotification;
import com.fenlavik.jtapi.enums.ENotificationDelivery;
import com.fenlavik.jtapi.enums.ENotificationEvent;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

public class WNotification implements WWriter {
    static final String cr =
        "Licensed Materials -- Property of Sample Vendor Ltd\n" +
        " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
    protected JtNotification _notification;

    public WNotification( JtNotification notification ) {
        _notification = notification;
    }

    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
        JtAttribute events = _notification.get("notification-events");
        if ( ENotificationEvent.NONE.equals(events.next()) ) {
            PElement customerMessage = getCustomerMessageElement(jdfTemplate);
            customerMessage.addAttr("MessageEvents", "infoprint:None");
            writeCommentAndLang(customerMessage);
        } else {
            PElement customerMessage = getCustomerMessageElement(jdfTemplate);

            writeEvents(customerMessage);
            writeDeliveryTypeAndSendTo(customerMessage);
            writeCommentAndLang(customerMessage);
        }
    }

    /**
     * Each call appends a new CustomerMessage whose ShowList UserText matches the Name given to
     * the Comment in writeCommentAndLang.
     */
    protected PElement getCustomerMessageElement(WJDFTemplate jdfTemplate)
    {
        PElement customerInfo = jdfTemplate.getCustomerInfo();
        PElement customerMessage = customerInfo.addElement("CustomerMessage");
        customerMessage.addAttr("ShowList", "UserText");
        return customerMessage;
    }

    protected void writeCommentAndLang(PElement customerMessage) {
        JtAttribute commentAttr = _notification.get("notification-comment");
        JtAttribute langAttr = _notification.get("notification-language");
        // A Comment is added if either value exists; the language becomes an attribute and the
        // comment its text, first value of each only.
        if ( commentAttr.hasNext() || langAttr.hasNext() ) {
            PElement commentElement = customerMessage.addElement("Comment");
            commentElement.addAttr("Name", "UserText");
            if ( langAttr.hasNext() )
                commentElement.addAttr("Language", langAttr.next().toString());
            if ( commentAttr.hasNext() )
                commentElement.addText(commentAttr.next().toString());
        }
    }

    /**
     * With no delivery type, send-to values are ignored; otherwise the one type applies to every
     * send-to value and ChannelType comes from the enum's toString.
     */
    private void writeDeliveryTypeAndSendTo(PElement customerMessage) {
        JtAttribute typeAttr = _notification.get("notification-delivery-type");
        if ( typeAttr.hasNext() ) {
            ENotificationDelivery deliveryType = (ENotificationDelivery)typeAttr.next();
            JtAttribute sendToAttr = _notification.get("notification-send-to");
            while ( sendToAttr.hasNext() ) {
                String locator = sendToAttr.next().toString();
                // Email addresses are trimmed and prefixed, so " box " becomes "mailto:box"; other
                // types keep the value untrimmed.
                if ( deliveryType.equals(ENotificationDelivery.EMAIL) )
                    locator = "mailto:" + locator.trim();
                PElement comChannel = customerMessage.addElement("ComChannel");
                comChannel.addAttr("ChannelType", deliveryType.toString());
                comChannel.addAttr("Locator", locator);
            }
        }
    }


    /**
     * Joins every event with a trailing space and trims the last one, so two events A and B give
     * "A B"; if nothing is collected, MessageEvents is omitted.
     */
    private void writeEvents(PElement customerMessage) {
        JtAttribute attr = _notification.get("notification-events");
        StringBuffer messageEventsBuff = new StringBuffer();
        while (attr.hasNext()) {
            messageEventsBuff.append(attr.next());
            messageEventsBuff.append(' ');
        }
        String messageEvents = messageEventsBuff.toString().trim();
        if (messageEvents.length() > 0) {
            customerMessage.addAttr("MessageEvents", messageEvents);
        }
    }
}
