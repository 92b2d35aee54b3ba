package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>notification</code>
 * element under the <code>notification-profile</code> element. The
 * <code>notification</code> element is used to determine how and when author
 * the author wishes to be notified.  The <code>notification-profile</code>
 * element may be used with many elements, including job and document elements.
 * The <code>notification</code> element provides a place hold all the
 * attributes related to notification.  Additional attributes may be required
 * by implementations and may be specified.
 */
public interface JtNotification extends JtObject {
	
	 /**
     * Comment about the notification. Choosing an unsupported value for this 
     * attribute does not cause an <code>&lt;invalid-attribute&gt;</code> option, 
     * because it is a comment.
     */
    public static final String NOTIFICATION_COMMENT = "notification-comment";
    
    /**
     * Define how notification is to be delivered.   Choose an unsupported value
     * causes an <code>&lt;invalid-attribute&gt;</code> error.
     */
    public static final String NOTIFICATION_DELIVERY_TYPE = "notification-delivery-type";
    
    /**
     * Determine the set of possible events to cause the notification to be 
     * delivered.   Choosing an unsupported value for this attribute causes an 
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String NOTIFICATION_EVENTS = "notification-events";
    
    /**
     * Tells the implementation the language to use for the 'events' 
     * attribute notification.
     */
    public static final String NOTIFICATION_LANGUAGE = "notification-language";
    
    /**
     * Defines the address of the target for a notification.
     * The address may either be contained in a <code>&lt;string&gt;</code> element, 
     * or it may be a <code>&lt;reference&gt;</code> which points to an attribute 
     * within the job ticket document that contains the value. Note that the 
     * expected format of the address is dependent on the value of the 
     * 'notification-deliver-type' attribute.  Choosing an unsupported value for 
     * this attribute causes an <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String NOTIFICATION_SEND_TO = "notification-send-to";
    	
}
