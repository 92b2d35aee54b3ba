/*
 * Reads one NotificationFilter element into a JtNotification: its event types, the send-to
 * locators, the delivery channel, and an optional comment with its language. read calls these
 * steps in a fixed order. The order matters because readEvents and readDeliveryType both set
 * notification-events, and for a ChannelType of None the later call sets it to a single None
 * event. Types is the only required part; every other part is skipped when it is missing or blank.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtNotification;
import com.fenlavik.jtapi.enums.ENotificationDelivery;
import com.fenlavik.jtapi.enums.ENotificationEvent;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.StringTokenizer;

public class RNotification implements RReader
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    private JtNotification _notification;

    public RNotification(JtNotification notification)
    {
        _notification = notification;
    }

    public void read(RJDFDocument doc, PElement notificationFilter)
    {
        readEvents(notificationFilter);
        readSendTo(notificationFilter);
        readDeliveryType(notificationFilter);
        readCommentAndLanguage(notificationFilter);
    }

    private void readCommentAndLanguage(PElement notificationFilter) {
        // Only the first Comment child is read. Its Language and its text are each stored only
        // when they are not blank, so either one can be set without the other.
        Iterator<PElement> elems = notificationFilter.getElements("Comment");
        if(elems.hasNext())
        {
            PElement elem = elems.next();
            String language = elem.getAttr("Language");
            if(language != null && language.trim().length() > 0)
            {
                JtAttribute langAttr = new JtAttribute("notification-language", language);
                _notification.set(langAttr);
            }
            String text = elem.getText();
            if(text != null && text.trim().length() > 0)
            {
                JtAttribute textAttr = new JtAttribute("notification-comment", text);
                _notification.set(textAttr);
            }
        }
    }

    private void readDeliveryType(PElement notificationFilter) {
        // A ChannelType of None is treated as an event, not a delivery type: it sets
        // notification-events to the None event and leaves notification-delivery-type unset.
        String attr = notificationFilter.getAttr("osdp:ChannelType");
        if(attr != null && attr.trim().length() > 0)
        {
            if(attr.equals("None"))
            {
                JtAttribute eventAttr = new JtAttribute("notification-events",ENotificationEvent.fromString("infoprint:None"));
                _notification.set(eventAttr);
            }
            else
            {
                ENotificationDelivery eDeliv = ENotificationDelivery.fromString(attr);
                JtAttribute deliveryAttr = new JtAttribute("notification-delivery-type", eDeliv);
                _notification.set(deliveryAttr);
            }
        }
    }

    /**
     * Types is a whitespace-separated list; each token is converted with
     * ENotificationEvent.fromString and added to one multi-valued attribute. For example, "Events
     * Status" gives two values, in that order. A missing or blank Types attribute throws a JDF
     * syntax error.
     */
    private void readEvents(PElement element) {
        String messageEvents = element.getAttr("Types");
        if(messageEvents != null && messageEvents.trim().length() > 0)
        {
            JtAttribute eventAttr = new JtAttribute("notification-events",null);
            StringTokenizer events = new StringTokenizer(messageEvents);
            while(events.hasMoreTokens())
            {
                String event = events.nextToken();
                ENotificationEvent eEvent = ENotificationEvent.fromString(event);
                eventAttr.addValue(eEvent);
            }
            // The attribute starts with no values, so it is stored only if at least one token was
            // added.
            if(eventAttr.hasNext())
            {
                _notification.set(eventAttr);
            }
        }
        else
        {
            throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR,
                "Types is a required attribute for the NotificationFilter element");
        }
    }

    private void readSendTo(PElement notificationFilter) {
        // osdp:Locator can hold several addresses separated by whitespace, and each one becomes a
        // value of notification-send-to. For example, "mailto:ops other" gives the values "ops"
        // and "other".
        String locator = notificationFilter.getAttr("osdp:Locator");
        if(locator != null && locator.trim().length() > 0)
        {
            JtAttribute sendToAttr = new JtAttribute("notification-send-to",null);
            StringTokenizer urls = new StringTokenizer(locator);
            while(urls.hasMoreTokens())
            {
                String url = urls.nextToken();
                // strip a leading "mailto:" prefix
                if(url.startsWith("mailto:")) {
                    url = url.substring("mailto:".length());
                }
                sendToAttr.addValue(url);
            }
            if(sendToAttr.hasNext())
            {
                _notification.set(sendToAttr);
            }
        }
    }

}
