/*
 * Holds shared string constants: one element name, several attribute names and a few fixed
 * attribute values, so other code can refer to them by name instead of repeating the literals.
 */
package com.fenlavik.jtapi.read_1_1;

public class Constants_1_1 {
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   public static final String PARSER_ELEMENT_NOTIFICATION_FILTER = "NotificationFilter";
   
   // attributes and values
   public static final String PARSER_ATTR_CHANNEL_TYPE = "osdp:ChannelType";
   /**
    * Names with the osdp: prefix are qualified XML names; DOM getAttribute matches them only when
    * the document writes the attribute with that same prefix.
    */
   public static final String PARSER_ATTR_DELIVERY_METHOD = "osdp:DeliveryMethod";
   public static final String PARSER_ATTR_HOLE_REFERENCE_EDGE = "HoleReferenceEdge";
   public static final String PARSER_ATTR_LOCATOR = "osdp:Locator";
   public static final String PARSER_ATTR_PIN = "osdp:PIN";
   public static final String PARSER_ATTR_REFERENCE_EDGE = "ReferenceEdge";
   public static final String PARSER_JDF_PROJECT_ID = "ProjectID";
   public static final String PARSER_VALUE_F8_2 = "F8-2";
   public static final String PARSER_VALUE_HOLD_UNTIL_PIN = "HoldUntilPIN";
   public static final String PARSER_VALUE_PAPER = "Paper";
   public static final String PARSER_VALUE_PRINT_COPY_AND_HOLD = "PrintCopyAndHold";
   public static final String PARSER_ATTR_PROCESS_PAGE_RANGE = "osdp:ProcessPageRange";
   public static final String PARSER_VALUE_SYSTEM_SPECIFIED = "SystemSpecified";
   public static final String PARSER_VALUE_VERSION = "osdp:Version";
}
