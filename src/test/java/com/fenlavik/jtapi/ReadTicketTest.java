/*
 * Reads job tickets and checks what comes out. Jobs built by the Tickets helper are written, read
 * back and compared attribute by attribute. Edited copies of written tickets show that unmatched
 * parts are skipped and that bundle item keys must match exactly. Two fixed ticket resources of
 * older versions are read through their own readers, and malformed streams must give their error
 * codes. RJDFDocument must also find RunLists, bundle items and layout elements from the markers
 * in hand-built JDF.
 */
package com.fenlavik.jtapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EMediaName;
import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtapi.enums.ERetainAction;
import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtapi.enums.ESides;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtapi.enums.ETrimming;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class ReadTicketTest {

	/** Every attribute written reads back equal; the filled-in ones are only on the read side. */
	private static void assertReadBack(JtObject written, JtObject read, String... filledIn) {
		// Only names listed as filled in may differ: they must be empty on the written object and
		// have values on the read one. Every other name needs the same number of values, each
		// found on the read side in any order.
		List<String> filled = Arrays.asList(filledIn);
		// Names come from the written object only, so extra attributes added by reading are not
		// checked here.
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

	/**
	 * The resource is looked up on the classpath. A missing one gives a null stream, which
	 * newJobTicketInfo refuses with a JtRuntimeException, as the last case of
	 * aStreamThatIsNotAJdfTicketGivesItsCode shows.
	 */
	private static JtJob read(String resource) throws JtException {
		return JtFactory.newJobTicketInfo(ReadTicketTest.class.getResourceAsStream(resource)).getJob();
	}

	@Test
	void readsBackWhatAJobWithJobLevelPagesWrote() throws Exception {
		JtJob written = Tickets.jobLevelJob();
		// The job is written to bytes and parsed again, so both writers and readers take part.
		JtJob read = Tickets.read(Tickets.write(written));

		// the Created entry of job-created-by also reads as a modification without an attribute
		assertReadBack(written, read, "job-level_pages", "job-modifications");
		// Only the first document is compared, since a job with job-level pages writes just that
		// one.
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
		// With document-level pages both documents come back, each compared with its own written
		// counterpart; the first gains document-folding as a filled-in value.
		assertEquals(2, read.getDocuments().size());
		assertReadBack(written.getDocuments().get(0), read.getDocuments().get(0), "document-folding");
		assertReadBack(written.getDocuments().get(1), read.getDocuments().get(1));
	}

	@Test
	void readsBackAnUntilTimeAtItsInstantAndASecureRoute() throws Exception {
		JtJob job = JtFactory.newJob(JtFactory.newDocument("a.pdf"));
		Calendar until = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
		// clear() zeroes the milliseconds, so the instant compares exactly after a round trip
		// through text that keeps whole seconds.
		until.clear();
		until.set(2024, Calendar.JULY, 1, 12, 0, 0);
		JtRetain retain = JtFactory.newRetain(ERetainAction.UNTIL_DATE_TIME);
		Tickets.set(retain, "retain-until", until);
		Tickets.set(job, "job-retain", retain);
		Tickets.set(job, "job-destination-address", "https://host");
		Tickets.set(job, "job-destination-port", "8443");
		// The ticket is kept as a String so its text can be searched and edited before it is read
		// again.
		String ticket = new String(Tickets.write(job), StandardCharsets.UTF_8);

		JtJob read = Tickets.read(ticket.getBytes(StandardCharsets.UTF_8));
		// a summer date is written with the summer offset and read in it
		assertTrue(ticket.contains("Until=\"2024-07-01T12:00:00-04:00\""), ticket);
		assertEquals(until.getTimeInMillis(), ((Calendar) first((JtObject) first(read, "job-retain"), "retain-until")).getTimeInMillis());
		assertEquals("https://host", first(read, "job-destination-address"));
		assertEquals("8443", first(read, "job-destination-port"));
		// Noon at -04:00 is 16:00 UTC, so the same instant written with Z must read back to the
		// same milliseconds.
		read = Tickets.read(ticket.replace("12:00:00-04:00", "16:00:00Z").getBytes(StandardCharsets.UTF_8));
		assertEquals(until.getTimeInMillis(), ((Calendar) first((JtObject) first(read, "job-retain"), "retain-until")).getTimeInMillis());
	}

	@Test
	void partsThatMatchNoRuleAreSkippedAndTheRestIsRead() throws Exception {
		String ticket = new String(Tickets.write(Tickets.jobLevelJob()), StandardCharsets.UTF_8);
		// StepRepeat without NumberUp sets no number-up-copies; the later attributes are still read
		JtJob read = Tickets.read(ticket.replace(" NumberUp=\"2 1\"", "").getBytes(StandardCharsets.UTF_8));
		assertFalse(read.get("job-number-up-copies").hasNext());
		assertEquals(ESides.TWO_SIDED_FLIP_Y, first(read, "job-sides"));

		JtJob job = JtFactory.newJob(JtFactory.newDocument("a.pdf"));
		JtMedia media = JtFactory.newMedia(EMediaName.A4);
		// Writing this attribute puts SourceObjects="Text" into the ticket, which is the text the
		// edit below changes.
		Tickets.set(media, "media-color-profile-input-cmyk-text", "m.icc");
		Tickets.set(job, "media", media);
		ticket = new String(Tickets.write(job), StandardCharsets.UTF_8);
		// a media profile for objects that no attribute names is not read
		read = Tickets.read(ticket.replace("SourceObjects=\"Text\"", "SourceObjects=\"LineArt\"").getBytes(StandardCharsets.UTF_8));
		assertFalse(((JtObject) first(read, "job-media")).get("media-color-profile-input-cmyk-text").hasNext());
	}

	/** The insert sheet of the given pages, read from a ticket whose BundleItemIndex "1" is changed. */
	private static JtObject insertSheetOfBundleItem(InputStream in, String bundleItemIndex, JtRange pages) throws Exception {
		// replace changes every occurrence of the exact key text, so all BundleItemIndex "1"
		// partitions in the ticket get the new index together.
		String ticket = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("BundleItemIndex=\"1\"", "BundleItemIndex=\"" + bundleItemIndex + "\"");
		JtAttribute sheets = Tickets.read(ticket.getBytes(StandardCharsets.UTF_8)).get("job-insert-sheets");
		// The sheets are walked in order, and the first one whose pages equal the range is
		// returned.
		while (sheets.hasNext()) {
			JtObject sheet = (JtObject) sheets.next();
			if (pages.equals(first(sheet, "insert-sheet-pages")))
				return sheet;
		}
		// If no sheet has those pages, the test fails with the range as its message.
		throw new AssertionError(pages.toString());
	}

	@Test
	void insertSheetFoldingIsOnlyThatOfItsOwnBundleItem() throws Exception {
		byte[] ticket = Tickets.write(Tickets.jobLevelJob());
		// Folding is found for pages 7 under the original key "1". Once the key text is "11", the
		// same sheet must read with no folding, so a partial match of "1" must not count.
		assertTrue(insertSheetOfBundleItem(new ByteArrayInputStream(ticket), "1", new JtRange("7")).get("insert-sheet-folding").hasNext());
		assertFalse(insertSheetOfBundleItem(new ByteArrayInputStream(ticket), "11", new JtRange("7")).get("insert-sheet-folding").hasNext());
		// The same holds for the pages 3 sheet of the fixed resource when its key text becomes
		// "12".
		assertFalse(insertSheetOfBundleItem(ReadTicketTest.class.getResourceAsStream("/ticket-1.2.jdf"), "12", new JtRange("3")).get("insert-sheet-folding").hasNext());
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
		// The ticket's one audited change reads as a MODIFIED entry setting job-copies to 2.
		JtModified modified = (JtModified) first(job, "job-modifications");
		assertEquals(EModified.MODIFIED, modified.getModifiedType());
		assertEquals(new JtAttribute("job-copies", 2), modified.getModifiedAttribute());

		JtAttribute sheets = job.get("job-insert-sheets");
		// The three sheets come back in a fixed order: first the one with copies, file and tab
		// text, then the C-folded one for pages 3, then one whose pages read as the range "0~-1".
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
		// The job reports the value "Save", which VDeliveryMethod maps to the JDF value
		// "HoldUntilPIN".
		assertEquals("HoldUntilPIN", new com.fenlavik.jtapi.read_1_1.VDeliveryMethod().getJDFValue("Save"));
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

		JtTrimming trimming = JtFactory.newTrimming(ETrimming.TRIM);
		// RTrimming is run directly on a fresh parse with both indexes null. The trimming preset
		// to TRIM reads back as NONE, so the reader overwrites the preset value.
		new com.fenlavik.jtapi.read_1_1.RTrimming(trimming).read(new RJDFDocument(ReadTicketTest.class.getResourceAsStream("/ticket-1.1.jdf")), null, null);
		assertEquals(ETrimming.NONE, first(trimming, "trimming-type"));
	}

	private static short code(String ticket) {
		InputStream in = new ByteArrayInputStream(ticket.getBytes(StandardCharsets.UTF_8));
		// Each string is fed in as UTF-8 bytes; newJobTicketInfo must throw a JtException, whose
		// code is returned.
		return assertThrows(JtException.class, () -> JtFactory.newJobTicketInfo(in)).getCode();
	}

	@Test
	void aStreamThatIsNotAJdfTicketGivesItsCode() {
		// Each case fails one step further than the last: no bytes, then no XML, then a root other
		// than JDF, then a JDF root without children, and finally a JDF whose only child is an
		// AuditPool, so it has no resources.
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
		// The RunListLinks select RunLists by rRef: RL0 serves combined processes 0 and 1, and RL1
		// serves process 2. The ResourcePool lists RL1 first, so the lookup must not follow pool
		// order.
		String pools = "<ResourceLinkPool><RunListLink rRef='RL0' Usage='Input' CombinedProcessIndex='0 1'/>"
				+ "<RunListLink rRef='RL1' Usage='Input' CombinedProcessIndex='2'/></ResourceLinkPool><ResourcePool>"
				+ "<RunList ID='RL1'/><RunList ID='RL0'>%s</RunList></ResourcePool>";
		// Runs 0 to 3 are listed, and Run 0 and Run 2 carry EndOfBundleItem; the second marker is
		// padded with spaces.
		String bundles = "<RunList Run='0' EndOfBundleItem='true'/><RunList Run='1'/>"
				+ "<RunList Run='2' EndOfBundleItem=' true '/><RunList Run='3'/>";
		RJDFDocument doc = new RJDFDocument(new ByteArrayInputStream(("<JDF Types='LayoutPreparation Imposition DigitalPrinting'>"
				+ String.format(pools, bundles) + "</JDF>").getBytes(StandardCharsets.UTF_8)));

		// getRunList gives RL0, linked for the first processes. getRunListDigitalPrinting gives
		// RL1, linked at index 2, where DigitalPrinting stands third in Types.
		assertEquals("RL0", doc.getRunList().getAttr("ID"));
		assertEquals("RL1", doc.getRunListDigitalPrinting().getAttr("ID"));
		// A run's bundle item counts the end markers before it. Run 0 ends item 0, Runs 1 and 2
		// form item 1 (the padded " true " still counts), Run 3 starts item 2, and Run 9, which is
		// not listed, also reads as 2, the last item.
		assertEquals(0, doc.getBundleItemIndex("0"));
		assertEquals(1, doc.getBundleItemIndex("2"));
		assertEquals(2, doc.getBundleItemIndex("3"));
		assertEquals(2, doc.getBundleItemIndex("9"));

		RJDFDocument noBundles = new RJDFDocument(new ByteArrayInputStream(("<JDF Types='LayoutPreparation'>"
				+ String.format(pools, "<RunList Run='0'/>") + "</JDF>").getBytes(StandardCharsets.UTF_8)));
		// With no EndOfBundleItem marker at all, no run has a bundle item and the result is -1.
		assertEquals(-1, noBundles.getBundleItemIndex("0"));

		// no PDL input RunList, and no documents mapped to LayoutElements yet
		RJDFDocument noPdlRunList = new RJDFDocument(new ByteArrayInputStream(("<JDF Types='DigitalPrinting'><ResourceLinkPool>"
				+ "<RunListLink rRef='RL1' Usage='Input' CombinedProcessIndex='2'/></ResourceLinkPool><ResourcePool>"
				+ "<RunList ID='RL1'/><LayoutElement ID='Doc0'/></ResourcePool></JDF>").getBytes(StandardCharsets.UTF_8)));
		// Without a RunList for the first processes, the bundle item lookup gives -1 rather than
		// failing.
		assertEquals(-1, noPdlRunList.getBundleItemIndex("0"));
		// Doc0 exists in the pool, yet the document a.pdf is not found through it.
		assertNull(noPdlRunList.getLayoutElement(JtFactory.newDocument("a.pdf")));
	}
}
