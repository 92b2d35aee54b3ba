/*
 * Describes one mapping between a JT attribute name and a JDF attribute on a named JDF element,
 * with an optional value translator and a flag for link placement. Each field is set once in the
 * constructor and only read afterwards by MObject.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;

public class MAttributeMapping {
   
   static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   /**
    * When true, MObject reads and writes the value on the resource's Input link instead of on the
    * resource itself.
    */
   private boolean _isResourceLink;
   
   private String _jdfAttributeName;

   private String _jdfElementName;

   private String _jtapiAttributeName;

   /**
    * May be null, in which case MObject.write stores the JT value text unchanged.
    */
   private VJTAPIToJDFValues _jtapiToJDFValues;

   public MAttributeMapping(String jtapiAttributeName, String jdfAttributeName,
         String jdfElementName, VJTAPIToJDFValues jtapiToJDFValues, boolean isResourceLink) {
      _jtapiAttributeName = jtapiAttributeName;
      _jdfAttributeName = jdfAttributeName;
      _jdfElementName = jdfElementName;
      _jtapiToJDFValues = jtapiToJDFValues;
      _isResourceLink = isResourceLink;
   }

   public String getJDFAttributeName() {
      return _jdfAttributeName;
   }

   public String getJDFElementName() {
      return _jdfElementName;
   }

   public String getJTAPIAttributeName() {
      return _jtapiAttributeName;
   }

   public VJTAPIToJDFValues getJTAPIToJDFValues() {
      return _jtapiToJDFValues;
   }
   
   public boolean isResourceLink(){
      return _isResourceLink;
   }
}
