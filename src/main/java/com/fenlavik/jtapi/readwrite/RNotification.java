package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtNotification;
import com.fenlavik.jtapi.enums.ENotificationDelivery;
import com.fenlavik.jtapi.enums.ENotificationEvent;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * RNotification, translator for reading JT Notification objects.
 *
 */
public class RNotification implements RReader
{
    static final String cr = "Licensed Materials -- Property of Example Corp\n"
            + " (c) Copyright Example Corp 2010"
            + ". All rights reserved.";

    public RNotification(JtNotification notification)
    {
        _notification = notification;
    }

    /**
     * readEvents runs first and throws when MessageEvents is missing or blank, so nothing is set
     * from such an element.
     */
    public void read(RJDFDocument doc, PElement customerMessage)
    {
        readEvents(customerMessage);
        readCommentAndLanguage(customerMessage);
        readDeliveryTypeAndSendTo(customerMessage);
    }

    /**
     * Set the JTAPI Lang Code and/or Text if present
     *
     * @param customerMessage
     */
    private void readCommentAndLanguage(PElement customerMessage)
    {
        Iterator<PElement> commentElements = customerMessage.getElements("Comment");

        // Only the first Comment element is read. Language and text are checked separately, so
        // either may be set alone.
        if (commentElements.hasNext())
        {
            final PElement commentElement = commentElements.next();
            String language = commentElement.getAttr("Language");

            if ((language != null) && (language.trim().length() > 0))
            {
                JtAttribute langAttr = new JtAttribute("notification-language", language);
                _notification.set(langAttr);
            }

            String text = commentElement.getText();

            if ((text != null) && (text.trim().length() > 0))
            {
                // Stored untrimmed; only the blank check trims.
                JtAttribute textAttr = new JtAttribute("notification-comment", text);
                _notification.set(textAttr);
            }
        }
    }

    /*
     * Reads the whitespace-separated MessageEvents attribute of the CustomerMessage
     * element, which is required.
     */
    private void readEvents(PElement customerMessage)
    {
        String messageEvents = customerMessage.getAttr("MessageEvents");

        if ((messageEvents != null) && (messageEvents.trim().length() > 0))
        {
            JtAttribute eventAttr = new JtAttribute("notification-events", null);

            // The default delimiters split on any whitespace. Each token adds one value, in order,
            // with duplicates kept, so "A B A" adds three values.
            StringTokenizer events = new StringTokenizer(messageEvents);

            while (events.hasMoreTokens())
            {
                String event = events.nextToken();

                ENotificationEvent eEvent = ENotificationEvent.fromString(event);
                eventAttr.addValue(eEvent);
            }

            if (eventAttr.hasNext())
            {
                _notification.set(eventAttr);
            }
        }
        else
        {
            throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, "MessageEvents is a required attribute for the "
                    + "CustomerMessage element");
        }
    }

    /**
     * Read the delivery type and the send-to addresses.
     *
     * The first ChannelType found becomes notification-delivery-type; ComChannel elements
     * with a different ChannelType are skipped. The Locator of every other ComChannel is
     * added to notification-send-to, without a leading mailto: scheme.
     *
     * @param customerMessage
     */
    private void readDeliveryTypeAndSendTo(PElement customerMessage)
    {
        final String EMAIL_SCHEME = "mailto:";

        JtAttribute sendToAttr = new JtAttribute("notification-send-to", null);
        ENotificationDelivery eDeliv = null;

        Iterator<PElement> elements = customerMessage.getElements("ComChannel");

        String locator, attr;
        PElement comChannel;
        while (elements.hasNext())
        {
            comChannel = elements.next();

            // parse the ChannelType attribute value into a notification delivery type.
            attr = comChannel.getAttr("ChannelType");
            if ((attr != null) && (attr.trim().length() > 0))
            {
                // The first non-blank ChannelType fixes the delivery type. A channel with a
                // different type is skipped whole, Locator included, while a channel with no
                // ChannelType is never skipped. Types A, B, A, none yield the locators of the
                // first, third and fourth channels.
                ENotificationDelivery currentEDeliv = ENotificationDelivery.fromString(attr);

                if ((eDeliv != null) && (!currentEDeliv.equals(eDeliv)))
                {
                    continue; // not the matching delivery type, skip
                }

                eDeliv = currentEDeliv;
            }

            // parse the send address (email, phone, ...) for the Locator value.
            locator = comChannel.getAttr("Locator");

            if ((locator != null) && (locator.trim().length() > 0))
            {
                // Only an exact lowercase "mailto:" at the very start is removed. "MAILTO:" or a
                // leading space keeps the locator whole.
                if (locator.startsWith(EMAIL_SCHEME))
                {
                    locator = locator.substring(EMAIL_SCHEME.length());
                }

                sendToAttr.addValue(locator);
            }
        }

        // set the values in the notification
        if (sendToAttr.hasNext())
        {
            _notification.set(sendToAttr);
        }

        if (eDeliv != null)
        {
            JtAttribute deliveryAttr = new JtAttribute("notification-delivery-type", eDeliv);
            _notification.set(deliveryAttr);
        }
    }

    private JtNotification _notification;
}
