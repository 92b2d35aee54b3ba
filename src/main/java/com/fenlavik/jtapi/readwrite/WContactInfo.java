/*
 * Writes a contact's types and company name into a Contact element under the template's
 * CustomerInfo. The write method runs the types step, then the company step. Both steps share one
 * Contact element that is created lazily, so a contact with both values ends up as a single
 * Contact holding ContactTypes and a Company child.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContactInfo;
import com.fenlavik.jtapi.enums.EContactType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

/**
 * This class writes out the contact types and the company name of a contact to JDF.
 */
public class WContactInfo implements WWriter {

    static final String cr = "Licensed Materials -- Property of Example Vendor\n (c) Copyright Example Vendor 2010. All rights reserved.";

    private JtContactInfo _contactInfo;
    /**
     * Created by whichever step first has data and reused by the other, so a contact with no data
     * adds no Contact element.
     */
    private PElement _contactElement;

    public WContactInfo(JtContactInfo contactInfo) {
        _contactInfo = contactInfo;
    }

    public void write(WJDFTemplate jdfTemplate, String docNumber, String runRange) {
        writeContactTypes(jdfTemplate);
        writeOrganizationName(jdfTemplate);
    }


    private void writeContactTypes(WJDFTemplate jdfTemplate) {
        JtAttribute attr = _contactInfo.get("contact-info-types");

        StringBuffer contactTypesBuff = new StringBuffer();
        // Joins every type with a trailing space; for types A and B this builds "A B ", and the
        // trim below turns it into "A B".
        while (attr.hasNext()) {
            String contactType = ((EContactType) attr.next()).toString();
            contactTypesBuff.append(contactType);
            contactTypesBuff.append(' ');
        }

        String contactTypes = contactTypesBuff.toString().trim();
        // An empty list leaves a blank string, so neither a Contact nor a ContactTypes attribute
        // is written.
        if (contactTypes.length() > 0) {
            if (_contactElement == null)
                _contactElement = jdfTemplate.getCustomerInfo().addElement("Contact");
            _contactElement.addAttr("ContactTypes", contactTypes);
        }
    }

    private void writeOrganizationName(WJDFTemplate jdfTemplate) {
        JtAttribute attr = _contactInfo.get("contact-info-company");

        if (attr.hasNext()) {
            if (_contactElement == null)
                _contactElement = jdfTemplate.getCustomerInfo().addElement("Contact");

            PElement companyElement = _contactElement.addElement("Company");

            // Only the first company value is used.
            companyElement.addAttr("OrganizationName", attr.next().toString());
        }
    }
}
