/*
 * Builds two fixed sample jobs through the factory and attribute API, and gives the tests a round
 * trip for them: write turns a job into ticket bytes, read parses bytes back into a job, and dom
 * with xpath let a test query the written XML directly. Every builder call creates fresh objects,
 * including new media for each media call, so tests can change a job without affecting others. The
 * one piece of shared state is the TIME calendar, which is read wherever a job needs a time value.
 */
package com.fenlavik.jtapi;

import com.fenlavik.jtapi.enums.*;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtTimePeriod;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/** Jobs that use every part the writers handle, and helpers to write and inspect their tickets. */
final class Tickets {

	/**
	 * One mutable calendar shared by every job that uses a time; a test that changes it changes
	 * the tickets written after it.
	 */
	static final Calendar TIME = Calendar.getInstance();
	static {
		// Calendar.getInstance starts at the current moment, and this six-field set does not touch
		// milliseconds.
		TIME.set(2024, Calendar.MARCH, 5, 10, 30, 0);
		// Without this line the milliseconds left over from getInstance would differ on every run,
		// so the written timestamps would not be repeatable.
		TIME.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Each media gets the same colour and weight, so only its name tells one media from another in
	 * a ticket; WriteTicketTest finds media by that name and checks the colour through it.
	 */
	static JtMedia media(String name) {
		JtMedia media = JtFactory.newMedia(EMediaName.fromString(name));
		media.set(new JtAttribute("media-color", EMediaColor.BLUE));
		media.set(new JtAttribute("media-weight", 80.0));
		return media;
	}

	/**
	 * The first value creates the attribute and every further value is appended, so one call can
	 * hold a list such as three insert sheets; at least one value is required, and a call with
	 * none fails at values[0] with ArrayIndexOutOfBoundsException.
	 */
	static void set(JtObject object, String name, Object... values) {
		JtAttribute attr = new JtAttribute(name, values[0]);
		for (int i = 1; i < values.length; i++)
			attr.addValue(values[i]);
		object.set(attr);
	}

	/** A job with job-level pages: one document, job page ranges and cells, and every job part. */
	static JtJob jobLevelJob() {
		// The document is given its format before the job wraps it; WriteTicketTest expects this
		// format as the MIME type on the Doc0 file spec.
		JtDocument doc = JtFactory.newDocument("a.pdf");
		set(doc, "document-format", EDocumentFormat.PDF);
		JtJob job = JtFactory.newJob(doc);
		set(job, "job-name", "Full");
		set(job, "job-copies", 3);
		set(job, "job-collate", ECollate.SHEET);
		set(job, "job-delivery-method", EDeliveryMethod.PRINT_NOW);
		set(job, "job-hold", Boolean.TRUE);
		set(job, "job-hold-action", EHoldAction.HOLD_BEFORE_PRINT);
		set(job, "job-priority", 50);
		set(job, "job-comment", "a comment");
		set(job, "job-processing-information", "process it");
		set(job, "job-created-by", "alice");
		set(job, "job-create-date-time", TIME);
		set(job, "job-print-after-time", TIME);
		set(job, "job-process-pages", new JtRange("1~8"));
		set(job, "job-color-profile-input-rgb-image", "rgb.icc");
		set(job, "job-color-profile-output-text-front", "out.icc");
		set(job, "job-color-rendering-intent", EColorRenderingIntent.PERCEPTUAL);
		set(job, "job-convert-rgb-gray-to-black", Boolean.TRUE);
		set(job, "job-overlay", "OVL1");
		set(job, "job-rip-action", ERIPAction.RIP_AND_PRINT);
		set(job, "job-logical-destination-name", "printer1");
		set(job, "job-pin", "1234");
		set(job, "sides", ESides.TWO_SIDED_FLIP_Y);
		set(job, "page-rotation", ERotation._90_DEGREES);
		set(job, "number-up", ENumberUp.fromString("2 1"));
		set(job, "number-up-copies", Boolean.TRUE);
		set(job, "fit-policy", EFitPolicy.FIT_TO_PAGE);
		set(job, "image-shift-back-x", 1.5);
		set(job, "image-shift-back-y", 0.5);
		set(job, "media", media("A4"));
		set(job, "stitching", JtFactory.newStitching(2, EReferenceEdge.LEFT, EStitchType.SIDE));
		set(job, "folding", JtFactory.newFolding(EFolding.Z));
		set(job, "hole-making", JtFactory.newHoleMaking(3, EReferenceEdge.LEFT));
		set(job, "job-trimming", JtFactory.newTrimming(ETrimming.TRIM, 10.0, 20.0, 1.0));
		set(job, "job-binding", JtFactory.newBinding(EBinding.TAPE, EReferenceEdge.LEFT));
		set(job, "job-screening", JtFactory.newScreening(EScreeningFamily.STANDARD, 150.0));

		// A blank sheet over 0~-1; a blank sheet over pages that reach neither end of the job is
		// not written (see splitsRunsAtInsertSheetPages), so this range keeps a separator sheet in
		// the ticket.
		JtInsertSheet separator = JtFactory.newInsertSheet(EPosition.AFTER, Arrays.asList(new JtRange("0~-1")), media("A3"));
		set(separator, "insert-sheet-content", EInsertSheetContent.BLANK);
		// A tab after page 5 with text, two copies and its own file; the test expects these as
		// PageCopies 2, a file spec URL and a mark object.
		JtInsertSheet tab = JtFactory.newInsertSheet(EPosition.AFTER, Arrays.asList(new JtRange("5~5")), media("A3"));
		// With the 90 degree rotation set below, the text is written with the CTM 0 1 -1 0 10.0
		// 20.0: the rotation matrix followed by this x and y position.
		JtInsertSheetText text = JtFactory.newInsertSheetText("hello", 10.0, 20.0);
		set(text, "insert-sheet-text-font", EFont.COURIER);
		set(text, "insert-sheet-text-rotation", ERotation._90_DEGREES);
		set(tab, "insert-sheet-insert-sheet-text", text);
		set(tab, "insert-sheet-copies", 2);
		set(tab, "insert-sheet-filename", "tab.pdf");
		// The only sheet without media; its folding is expected as a bundle-level FoldingParams
		// partition with BundleItemIndex 1.
		JtInsertSheet folded = JtFactory.newInsertSheet(EPosition.BEFORE, Arrays.asList(new JtRange("7~7")));
		set(folded, "insert-sheet-folding", JtFactory.newFolding(EFolding.C));
		set(job, "job-insert-sheets", separator, tab, folded);
		set(job, "job-start-pages", new JtStartPage(3, ESheetSide.FRONT));
		set(job, "job-separator-sheets", JtFactory.newSeparatorSheet(ESeparatorSheet.BEFORE_JOB));

		// One address, one event and email delivery; the written locator is the address with a
		// mailto: prefix, and the comment set below becomes the message comment.
		JtNotification notification = JtFactory.newNotification(Arrays.asList("a@b.c"),
				Arrays.asList(ENotificationEvent.JOB_COMPLETED_SUCCESSFULLY), ENotificationDelivery.EMAIL);
		set(notification, "notification-comment", "done");
		set(job, "job-notifications", notification);
		JtContactInfo contact = JtFactory.newContactInfo(EContactType.CUSTOMER);
		set(contact, "contact-info-company", "ACME");
		set(job, "job-contact-info", contact);
		JtRetain retain = JtFactory.newRetain(ERetainAction.FOREVER);
		set(retain, "retain-format", ERetainFormat.SOURCE);
		set(job, "job-retain", retain);

		// Pages 2~4 get their own media, sides and stitching, which the writer puts into RunIndex
		// partitions instead of the job-level resources.
		JtPageRange range = JtFactory.newPageRange(new JtRange("2~4"), media("A5"));
		set(range, "page-range-sides", ESides.ONE_SIDED_FRONT);
		set(range, "page-range-stitching", JtFactory.newStitching(1, EReferenceEdge.TOP, EStitchType.CORNER));
		set(job, "job-page-ranges", range);
		// A cell over 0~1 turned 180 degrees; it is written as a CellIndex partition holding a
		// PageCell.
		JtPageCell cell = JtFactory.newPageCell(new JtRange("0~1"));
		set(cell, "page-cell-rotation", ERotation._180_DEGREES);
		set(job, "job-page-cells", cell);
		return job;
	}

	/** A job with document-level pages: two documents, one in a container, with page ranges. */
	static JtJob documentLevelJob() {
		// The first document is Doc0; its zip container is expected as Deflate compression plus a
		// separate file spec for the container.
		JtDocument first = JtFactory.newDocument("a.pdf");
		set(first, "document-format", EDocumentFormat.PDF);
		set(first, "document-container", JtFactory.newContainer(EContainerFormat.ZIP, "bundle.zip"));
		set(first, "document-process-pages", new JtRange("2~10"));
		set(first, "document-screening", JtFactory.newScreening(EScreeningFamily.DARK, 120.0));
		set(first, "document-rendering-output-filename", "out.afp");
		set(first, "document-start-pages", new JtStartPage(4, ESheetSide.BACK));
		set(first, "document-insert-sheets", JtFactory.newInsertSheet(EPosition.BEFORE, Arrays.asList(new JtRange("3~3")), media("A3")));
		set(first, "sides", ESides.ONE_SIDED_FRONT);
		set(first, "media", media("A4"));
		set(first, "stitching", JtFactory.newStitching(1, EReferenceEdge.TOP, EStitchType.CORNER));
		set(first, "hole-making", JtFactory.newHoleMaking(2, EReferenceEdge.LEFT));
		// A range inside the first document, written under DocIndex 0 as a DocRunIndex partition
		// with its own media, folding and rotation.
		JtPageRange folded = JtFactory.newPageRange(new JtRange("1~3"), media("A5"));
		set(folded, "page-range-folding", JtFactory.newFolding(EFolding.Z));
		set(folded, "page-range-page-rotation", ERotation._270_DEGREES);
		// A stitch type of NONE is written as NoOp true with no StitchType on this partition.
		JtPageRange unstitched = JtFactory.newPageRange(new JtRange("5~6"));
		set(unstitched, "page-range-stitching", JtFactory.newStitching(1, EReferenceEdge.TOP, EStitchType.NONE));
		set(first, "document-page-ranges", folded, unstitched);

		// The second document, written as Doc1; its folding ends up in a DocIndex 1 partition.
		JtDocument second = JtFactory.newDocument("b.ps");
		set(second, "document-format", EDocumentFormat.PS);
		set(second, "folding", JtFactory.newFolding(EFolding.SADDLE));

		// The order of documents gives their indexes: the document passed here is 0, and the one
		// added next is 1.
		JtJob job = JtFactory.newJob(first);
		job.addDocument(second);
		set(job, "job-level_pages", Boolean.FALSE);
		set(job, "job-name", "Docs");
		// A soft cover binding with its own media; the test finds that media through the Cover
		// component.
		JtBinding binding = JtFactory.newBinding(EBinding.SOFT_COVER, EReferenceEdge.LEFT);
		set(binding, "binding-media", media("A3"));
		set(job, "job-binding", binding);
		// The period 0, 0, 2, 3, 0 is written as the duration P0Y0M2DT3H0M.
		JtRetain retain = JtFactory.newRetain(ERetainAction.FOR_TIME_PERIOD);
		set(retain, "retain-time-period", new JtTimePeriod(0, 0, 2, 3, 0));
		set(retain, "retain-format", ERetainFormat.CONVERTED);
		set(job, "job-retain", retain);
		return job;
	}

	/**
	 * Writes through a new ticket info into memory, so no file or network is involved and the
	 * bytes can be fed to both read and dom.
	 */
	static byte[] write(JtJob job) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		JtFactory.newJobTicketInfo(job).writeJobTicketStream(out);
		return out.toByteArray();
	}

	static JtJob read(byte[] ticket) throws JtException {
		// Parses the bytes back through the library's own reader; a malformed ticket surfaces as
		// JtException.
		return JtFactory.newJobTicketInfo(new ByteArrayInputStream(ticket)).getJob();
	}

	static Document dom(byte[] ticket) throws Exception {
		// A default DocumentBuilderFactory is not namespace-aware, so prefixed names stay literal
		// and queries must match them with name().
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(ticket));
	}

	/** The string value of an XPath; infoprint: names are matched with name()='...'. */
	static String xpath(Document document, String expression) throws Exception {
		// A new XPath for each call; an expression that matches no node gives an empty string, not
		// null, so tests can assert that an attribute is absent.
		return XPathFactory.newInstance().newXPath().evaluate(expression, document);
	}

	/**
	 * No instances: the class only holds static helpers.
	 */
	private Tickets() {
	}
}
