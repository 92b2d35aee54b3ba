/*
 * Copies contact details from a parsed contact element into a JtContactInfo. read first sets the
 * contact types, then the organization name; each is skipped when its source is blank.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContactInfo;
import com.fenlavik.jtapi.enums.EContactType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * JtContactInfo read class
 */
public class RContactInfo implements RReader
{
    static final String cr = "Licensed Materials -- Property of Acme Corp\n (c) Copyright Acme Corp 2010. All rights reserved.";

	private JtContactInfo _contactInfo;

	public RContactInfo(JtContactInfo contactInfo)
	{
		_contactInfo = contactInfo;
	}

	public void read(RJDFDocument doc, PElement contactElement)
	{
		readContactTypes(contactElement);
		readOrganizationName(contactElement);
	}

	/**
	 * ContactTypes is split on whitespace, so "a b" yields two tokens, each converted by
	 * EContactType.fromString and added to one multi-valued attribute.
	 */
	private void readContactTypes(PElement contactElement)
	{
		String contactTypes = contactElement.getAttr("ContactTypes");
		if (contactTypes != null && contactTypes.trim().length() > 0)
		{
			JtAttribute contactTypesAttr = new JtAttribute("contact-info-types", null);
			StringTokenizer types = new StringTokenizer(contactTypes);
			while (types.hasMoreTokens())
			{
				String type = types.nextToken();
				EContactType eType = EContactType.fromString(type);
				contactTypesAttr.addValue(eType);
			}
			if (contactTypesAttr.hasNext()) // if no valid value don't set it
				_contactInfo.set(contactTypesAttr);
		}
	}

	/**
	 * Only the first Company child is used, and its OrganizationName is stored untrimmed when not
	 * blank.
	 */
	private void readOrganizationName(PElement contactElement)
	{
		Iterator<PElement> companyElements = contactElement.getElements("Company");
		if (companyElements.hasNext())
		{
			PElement companyElement = companyElements.next();
			String organization = companyElement.getAttr("OrganizationName");
			if (organization != null && organization.trim().length() > 0)
			{
				JtAttribute attr = new JtAttribute("contact-info-company", organization);
				_contactInfo.set(attr);
			}
		}
	}
}
