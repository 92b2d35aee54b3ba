package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Attribute names for contact information. The keys take a company string and a contact type.
 */
public interface JtContactInfo extends JtObject 
{

/** attribute {@value} <br>
  * kind <code> String </code>  <br>
  */
public final static String               CONTACT_INFO_COMPANY = "contact-info-company";

/** attribute {@value} <br>
  * kind <code> EContactType </code>  <br>
  */
public final static String               CONTACT_INFO_TYPES = "contact-info-types";

}
