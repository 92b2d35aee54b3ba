/*
 * Covers job-modifications end to end. The first test writes one created, one modified and one
 * deleted entry, checks the XPath and Employee each produces in the AuditPool, and reads all three
 * back. The second test maps XPath strings through JobModifiedRetriever, both to attribute name
 * and value pairs and to modification objects.
 */
package com.fenlavik.jtapi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fenlavik.jtapi.enums.ECollate;
import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtapi.readwrite.JobModifiedRetriever;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class JobModificationsTest {

	@Test
	void modificationsAreWrittenToTheAuditPoolAndReadBack() throws Exception {
		JtJob job = JtFactory.newJob(JtFactory.newDocument("a.pdf"));
		// The three constructors differ: one takes a time and an author, one takes neither, and
		// one takes a null time and an author.
		JtModified created = new JtModified(new JtAttribute("job-copies", 3), EModified.CREATED, Tickets.TIME, "bob");
		JtModified modified = new JtModified(new JtAttribute("job-hold", Boolean.TRUE), EModified.MODIFIED);
		JtModified deleted = new JtModified(new JtAttribute("job-collate", ECollate.SHEET), EModified.DELETED, null, "eve");
		Tickets.set(job, "job-modifications", created, modified, deleted);

		byte[] ticket = Tickets.write(job);
		Document dom = Tickets.dom(ticket);
		// Each attribute is recorded as the XPath of the JDF value it was written to: copies 3 as
		// the ComponentLink Amount, a true job-hold as Activation "Held", and sheet collation as
		// Collate "Sheet".
		assertEquals("JDF/ResourceLinkPool/ComponentLink/@Amount=\"3\"", Tickets.xpath(dom, "//AuditPool/Created/@XPath"));
		assertEquals("bob", Tickets.xpath(dom, "//AuditPool/Created/Employee/@PersonalID"));
		assertEquals("JDF/@Activation=\"Held\"", Tickets.xpath(dom, "//AuditPool/Modified/@XPath"));
		assertEquals("JDF/DigitalPrintingParams/@Collate=\"Sheet\"", Tickets.xpath(dom, "//AuditPool/Deleted/@XPath"));
		assertEquals("eve", Tickets.xpath(dom, "//AuditPool/Deleted/Employee/@PersonalID"));

		// read back in the order Created, Deleted, Modified
		List<Object> read = Tickets.read(ticket).get("job-modifications").getValues();
		assertEquals(3, read.size());
		// The expected order follows the read order, Created, Deleted, Modified, not the order
		// written.
		JtModified[] written = { created, deleted, modified };
		for (int i = 0; i < written.length; i++) {
			JtModified back = (JtModified) read.get(i);
			assertEquals(written[i].getModifiedType(), back.getModifiedType());
			assertEquals(written[i].getModifiedAttribute(), back.getModifiedAttribute());
			assertEquals(written[i].getModifiedBy(), back.getModifiedBy());
			// Times are compared in whole seconds. getDateTime is called on every written entry,
			// including those built without a time or with a null one, so each of them must carry
			// a time.
			assertEquals(written[i].getDateTime().getTimeInMillis() / 1000, back.getDateTime().getTimeInMillis() / 1000);
		}
	}

	@Test
	void xPathsMapToAttributesWithTheirValues() {
		assertArrayEquals(new String[] { "job-copies", "7" },
				JobModifiedRetriever.getAttrFromXPath("JDF/ResourceLinkPool/ComponentLink/@Amount=\"7\""));
		// A path without a quoted value part gives an empty value.
		assertArrayEquals(new String[] { "job-delivery-method", "" },
				JobModifiedRetriever.getAttrFromXPath("JDF/DigitalPrintingParams/@infoprint:DeliveryMethod"));
		// A path that no attribute maps to gives a null name.
		assertArrayEquals(new String[] { null, "" }, JobModifiedRetriever.getAttrFromXPath("JDF/Unknown/@Name"));

		// an empty value takes the default the retriever names
		assertEquals(new JtAttribute("job-collate", ECollate.NONE),
				JobModifiedRetriever.getModifiedObjtFromXPath("JDF/DigitalPrintingParams/@Collate", EModified.MODIFIED).getModifiedAttribute());
		assertEquals(new JtAttribute("job-hold", Boolean.FALSE),
				JobModifiedRetriever.getModifiedObjtFromXPath("JDF/@Activation=\"Active\"", EModified.MODIFIED).getModifiedAttribute());
		// An unmapped path gives no modification object at all.
		assertNull(JobModifiedRetriever.getModifiedObjtFromXPath("JDF/Unknown/@Name", EModified.MODIFIED));
	}
}
