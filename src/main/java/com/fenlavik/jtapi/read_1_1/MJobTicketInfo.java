/*
 * Gives MObject one mapping, which carries the project id between the JT object and the ProjectID
 * attribute.
 */
package com.fenlavik.jtapi.read_1_1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MJobTicketInfo extends MObject {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   @Override
   protected Iterator<MAttributeMapping> getAttributeMappings() {
      return _attributeMappings.iterator();
   }

   private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping>();
   static {
      // The element name JDF is resolved through getElement like any other name; ProjectID matches
      // Constants_1_1.PARSER_JDF_PROJECT_ID.
      _attributeMappings.add(new MAttributeMapping("jt-project-id",
            "ProjectID", "JDF", null, false));
   }
}
