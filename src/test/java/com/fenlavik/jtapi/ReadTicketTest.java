package com.fenlavik.jtapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReadTicketTest {

	/** Every attribute written reads back equal; the filled-in ones are only on the read side. */
	private static void assertReadBack(JtObject written, JtObject read, String... filledIn) {
		List<String> filled = Arrays.asList(filledIn);
		for (String name : written.getAttributeNames()) {
			List<Object> writtenValues = written.get(name).getValues();
			List<Object> readValues = read.get(name).getValues();
			if (filled.contains(name))
				assertTrue(writtenValues.isEmpty() && !readValues.isEmpty(), name);
			else
				assertTrue(writtenValues.size() == readValues.size() && readValues.containsAll(writtenValues),
						name + ": " + writtenValues + " read as " + readValues);
		}
	}

	private static Object first(JtObject object, String name) {
		return object.get(name).next();
	}

	private static JtJob read(String resource) throws JtException {
		return JtFactory.newJobTicketInfo(ReadTicketTest.class.getResourceAsStream(resource)).getJob();
	}

	@Test
	void readsBackWhatAJobWithJobLevelPagesWrote() throws Exception {
		JtJob written = Tickets.jobLevelJob();
		JtJob read = Tickets.read(Tickets.write(written));

		// the Created entry of job-created-by also reads as a modification without an attribute
		assertReadBack(written, read, "job-level_pages", "job-modifications");
		assertReadBack(written.getDocuments().get(0), read.getDocuments().get(0));
	}

	@Test
	void readsBackEachDocumentOfAJobWithDocumentLevelPages() throws Exception {
		JtJob written = Tickets.documentLevelJob();
		JtJob read = Tickets.read(Tickets.write(written));

		// NoOp roots written for the documents read back as "none" at the level above them
		assertReadBack(written, read, "job-folding", "job-hole-making", "job-stitching");
		assertEquals(EFolding.NONE, first((JtObject) first(read, "job-folding"), "folding-type"));
		assertEquals(EStitchType.NONE, first((JtObject) first(read, "job-stitching"), "stitching-type"));
		assertEquals(2, read.getDocuments().size());
		assertReadBack(written.getDocuments().get(0), read.getDocuments().get(0), "document-folding");
		assertReadBack(written.getDocuments().get(1), read.getDocuments().get(1));
	}

	@Test
	void readsAJdf12TicketThroughItsReaders() throws Exception {
		JtJob job = read("/ticket-1.2.jdf");

		assertEquals("Job 1.2", first(job, "job-name"));
		assertEquals(40, first(job, "job-priority"));
		assertEquals("printhost", first(job, "job-destination-address"));
		assertEquals("dave", first(job, "job-created-by"));
		assertEquals(Boolean.TRUE, first(job, "job-hold"));
		assertEquals("ACME", first((JtObject) first(job, "job-contact-info"), "contact-info-company"));
		assertEquals("back.icc", first(job, "job-color-profile-output-text-back"));
		assertEquals("FDEF", first(job, "job-form-definition"));
		JtModified modified = (JtModified) first(job, "job-modifications");
		assertEquals(EModified.MODIFIED, modified.getModifiedType());
		assertEquals(new JtAttribute("job-copies", 2), modified.getModifiedAttribute());

		JtAttribute sheets = job.get("job-insert-sheets");
		assertEquals(3, sheets.getNumValues());
		JtObject trailer = (JtObject) sheets.next();
		assertEquals(3, first(trailer, "insert-sheet-copies"));
		assertEquals("tab.pdf", first(trailer, "insert-sheet-filename"));
		JtObject text = (JtObject) first(trailer, "insert-sheet-insert-sheet-text");
		assertEquals("Tab A", first(text, "insert-sheet-text-text"));
		assertEquals(12, first(text, "insert-sheet-text-font-size"));
		assertEquals(72.0, first(text, "insert-sheet-text-placement-x"));
		JtObject folded = (JtObject) sheets.next();
		assertEquals(new JtRange("3"), first(folded, "insert-sheet-pages"));
		assertEquals(EFolding.C, first((JtObject) first(folded, "insert-sheet-folding"), "folding-type"));
		assertEquals(new JtRange("0~-1"), first((JtObject) sheets.next(), "insert-sheet-pages"));
		assertEquals(new JtRange("1~2"), first((JtObject) first(job, "job-page-ranges"), "page-range-pages"));
	}

	@Test
	void readsAJdf11TicketThroughItsReaders() throws Exception {
		JtJobTicketInfo info = JtFactory.newJobTicketInfo(ReadTicketTest.class.getResourceAsStream("/ticket-1.1.jdf"));
		JtJob job = info.getJob();

		assertEquals("2.0", first(info, "jt-version"));
		assertEquals("P11", first(info, "jt-project-id"));
		assertEquals("Old Job", first(job, "job-name"));
		assertEquals("an old job", first(job, "job-comment"));
		assertEquals(4, first(job, "job-copies"));
		assertEquals("carol", first(job, "job-created-by"));
		assertEquals("Save", first(job, "job-delivery-method").toString());
		assertEquals("4321", first(job, "job-pin"));
		assertEquals(-2.0, first(job, "job-image-shift-back-y"));
		JtObject media = (JtObject) first(job, "job-media");
		assertEquals("Stationery", first(media, "media-type-details").toString());
		assertEquals(842.0, first(media, "media-y-dimension"));
		assertEquals("Top", first(media, "media-input-tray-name").toString());
		JtObject notification = (JtObject) first(job, "job-notifications");
		assertEquals("ops@example.com", first(notification, "notification-send-to"));
		assertEquals("finished", first(notification, "notification-comment"));
		JtObject range = (JtObject) first(job, "job-page-ranges");
		assertEquals("OneSidedFront", first(range, "page-range-sides").toString());
		assertEquals(4.0, first(range, "page-range-image-shift-front-y"));
		assertEquals("A3", first((JtObject) first(range, "page-range-media"), "media-name").toString());
		JtObject sheet = (JtObject) first(job, "job-insert-sheets");
		assertEquals(new JtRange("4"), first(sheet, "insert-sheet-pages"));
		assertEquals(2, first(sheet, "insert-sheet-copies"));
		assertEquals(new JtStartPage(5, ESheetSide.FRONT), first(job, "job-start-pages"));
		assertEquals("A3", first((JtObject) first((JtObject) first(job, "job-separator-sheets"), "separator-sheet-media"), "media-name").toString());
		assertEquals(EStitchType.SADDLE, first((JtObject) first(job, "job-stitching"), "stitching-type"));
		assertEquals(EFolding.Z, first((JtObject) first(job, "job-folding"), "folding-type"));
		assertEquals(2, first((JtObject) first(job, "job-hole-making"), "hole-making-count"));
		assertEquals("old.pdf", first(job.getDocuments().get(0), "document-filename"));
	}

	private static short code(String ticket) {
		InputStream in = new ByteArrayInputStream(ticket.getBytes(StandardCharsets.UTF_8));
		return assertThrows(JtException.class, () -> JtFactory.newJobTicketInfo(in)).getCode();
	}

	@Test
	void aStreamThatIsNotAJdfTicketGivesItsCode() {
		assertEquals(JtException.PARSER_EMPTY_JT, code(""));
		assertEquals(JtException.PARSER_ERROR_AT_LINE, code("this is not XML"));
		assertEquals(JtException.PARSER_NO_JDF_NODE, code("<Ticket><Job/></Ticket>"));
		assertEquals(JtException.PARSER_NO_JDF_CHILDREN_NODES, code("<JDF Version='1.4'/>"));
		assertEquals(JtException.PARSER_NO_RESOURCES, code("<JDF Version='1.4'><AuditPool><Created/></AuditPool></JDF>"));
		assertEquals(JtRuntimeException.JTAPI_INVALID_REQUEST,
				assertThrows(JtRuntimeException.class, () -> JtFactory.newJobTicketInfo((InputStream) null)).getCode());
	}

	@Test
	void bundleItemsAndRunListsAreFoundByTheirMarkers() throws Exception {
		String pools = "<ResourceLinkPool><RunListLink rRef='RL0' Usage='Input' CombinedProcessIndex='0 1'/>"
				+ "<RunListLink rRef='RL1' Usage='Input' CombinedProcessIndex='2'/></ResourceLinkPool><ResourcePool>"
				+ "<RunList ID='RL1'/><RunList ID='RL0'>%s</RunList></ResourcePool>";
		String bundles = "<RunList Run='0' EndOfBundleItem='true'/><RunList Run='1'/>"
				+ "<RunList Run='2' EndOfBundleItem=' true '/><RunList Run='3'/>";
		RJDFDocument doc = new RJDFDocument(new ByteArrayInputStream(("<JDF Types='LayoutPreparation Imposition DigitalPrinting'>"
				+ String.format(pools, bundles) + "</JDF>").getBytes(StandardCharsets.UTF_8)));

		assertEquals("RL0", doc.getRunList().getAttr("ID"));
		assertEquals("RL1", doc.getRunListDigitalPrinting().getAttr("ID"));
		assertEquals(0, doc.getBundleItemIndex("0"));
		assertEquals(1, doc.getBundleItemIndex("2"));
		assertEquals(2, doc.getBundleItemIndex("3"));
		assertEquals(2, doc.getBundleItemIndex("9"));

		RJDFDocument noBundles = new RJDFDocument(new ByteArrayInputStream(("<JDF Types='LayoutPreparation'>"
				+ String.format(pools, "<RunList Run='0'/>") + "</JDF>").getBytes(StandardCharsets.UTF_8)));
		assertEquals(-1, noBundles.getBundleItemIndex("0"));
	}
}
