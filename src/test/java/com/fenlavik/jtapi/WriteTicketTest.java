/*
 * Checks what the ticket writer puts into the JDF by building jobs, mostly from Tickets, writing
 * them to bytes, parsing the bytes into a DOM and asserting string values with XPath. Each test
 * first stores its parsed ticket in the ticket field, which assertXPath then reads, so that
 * assignment must come before any assertion. Other tests build small jobs to check run splitting,
 * nested cells and the route. Further tests send the ticket to a local HTTP server and check the
 * error code for URLs that cannot be written.
 */
package com.fenlavik.jtapi;

import static com.fenlavik.jtapi.Tickets.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenlavik.jtapi.enums.EInsertSheetContent;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtcommon.JtRange;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class WriteTicketTest {

	/**
	 * JUnit 5 makes a new test instance for each test method by default, so this field is never
	 * carried from one test to the next.
	 */
	private Document ticket;

	private void assertXPath(String expected, String expression) throws Exception {
		// The expression doubles as the failure message, so a failing check names the path it
		// queried.
		assertEquals(expected, Tickets.xpath(ticket, expression), expression);
	}

	@Test
	void writesEveryPartOfAJobWithJobLevelPages() throws Exception {
		ticket = Tickets.dom(Tickets.write(Tickets.jobLevelJob()));

		// job level
		assertXPath("Held", "/JDF/@Activation");
		// Prefixed attributes are matched through name() because the DOM is not namespace-aware.
		assertXPath("HoldBeforePrint", "/JDF/@*[name()='infoprint:ActivationDetails']");
		assertXPath("a comment", "/JDF/Comment[@Name='JobDescription']");
		assertXPath("process it", "/JDF/Comment[@Name='UserText']");
		assertXPath("Full", "//CustomerInfo/@CustomerJobName");
		// The three job copies appear as the Amount on the link to component C0.
		assertXPath("3", "//ComponentLink[@rRef='C0']/@Amount");
		assertXPath("Sheet", "//DigitalPrintingParams/@Collate");
		assertXPath("PrintNow", "//DigitalPrintingParams/@*[name()='infoprint:DeliveryMethod']");
		assertXPath("50", "//NodeInfo/@JobPriority");
		// Only the prefix up to the seconds is checked, so any text the writer adds after them is
		// not pinned down.
		assertTrue(Tickets.xpath(ticket, "//NodeInfo/@FirstStart").startsWith("2024-03-05T10:30:00"));
		assertXPath("alice", "//AuditPool/Created/Employee/@PersonalID");
		assertXPath("1~8", "//RunList[@ID='RL0']/@*[name()='infoprint:ProcessPageRange']");
		assertXPath("rgb.icc", "//ColorSpaceConversionOp[@SourceCS='ICCRGB']/FileSpec/@URL");
		assertXPath("true", "//ColorSpaceConversionOp[@RenderingIntent='Perceptual']/@RGBGray2Black");
		assertXPath("OVL1", "//PDLResourceAlias[@ResourceType='Overlay']/@SourceName");
		assertXPath("RIPandPrint", "//RenderingParams/@*[name()='infoprint:RIPAction']");
		assertXPath("printer1", "//Device[@DeviceType='LogicalDestination']/@DeviceID");
		assertXPath("1234", "//LayoutElement[@ID='Doc0']/FileSpec/@Password");
		assertXPath("application/pdf", "//LayoutElement[@ID='Doc0']/FileSpec/@MimeType");
		// layout, page ranges and page cells
		assertXPath("2 1", "//LayoutPreparationParams[@ID='LPP0']/@NumberUp");
		assertXPath("2 1 1", "//LayoutPreparationParams[@ID='LPP0']/@StepRepeat");
		assertXPath("Rotate90", "//LayoutPreparationParams[@ID='LPP0']/@Rotate");
		assertXPath("TwoSidedFlipY", "//LayoutPreparationParams[@ID='LPP0']/@Sides");
		assertXPath("FitToPage", "//LayoutPreparationParams[@ID='LPP0']/FitPolicy/@SizePolicy");
		assertXPath("1.5 0.5", "//LayoutPreparationParams[@ID='LPP0']/ImageShift/@ShiftBack");
		assertXPath("Rotate180", "//LayoutPreparationParams[@CellIndex='0~1']/PageCell/@Rotate");
		// The range's sides sit on a CellIndex partition nested in the RunIndex 2~4 partition, not
		// on the RunIndex partition itself.
		assertXPath("OneSidedFront", "//LayoutPreparationParams[@RunIndex='2~4']/LayoutPreparationParams[@CellIndex='2~-1']/@Sides");
		// media
		assertXPath("A4", "//Media[@ID=//DigitalPrintingParams[@ID='DPP0']/MediaRef/@rRef]/@DescriptiveName");
		assertXPath("A5", "//Media[@ID=//DigitalPrintingParams[@RunIndex='2~4']/MediaRef/@rRef]/@DescriptiveName");
		assertXPath("Blue", "//Media[@DescriptiveName='A4']/@MediaColorName");
		// finishing
		assertXPath("Side", "//StitchingParams[@ID='S0']/@StitchType");
		assertXPath("2", "//StitchingParams[@ID='S0']/@NumberOfStitches");
		assertXPath("Corner", "//StitchingParams[@RunIndex='2~4']/@StitchType");
		assertXPath("2~4", "//ComponentLink[@rRef='C3']/AmountPool/PartAmount[@Orientation='Rotate90']/Part/@RunIndex");
		assertXPath("F6-6", "//FoldingParams[@ID='FL0']/@FoldCatalog");
		assertXPath("R3-generic", "//HoleMakingParams/@HoleType");
		// One assertion covers the trimming height, width and offset, in the order given to
		// newTrimming.
		assertXPath("10.0 20.0 1.0", "concat(//TrimmingParams/@Height, ' ', //TrimmingParams/@Width, ' ', //TrimmingParams/@TrimmingOffset)");
		assertXPath("1", "count(//SpineTapingParams)");
		// insert sheets, start pages, separator sheets
		assertXPath("0~2", "//RunList[@Run='0']/@Pages");
		assertXPath("FillForceFront", "//RunList[@Run='1']/InsertSheet[@SheetType='FillSheet']/@SheetUsage");
		assertXPath("Trailer", "//RunList[@Run='1']/InsertSheet[@SheetType='InsertSheet']/@SheetUsage");
		assertXPath("2", "//InsertSheet/RunList/@PageCopies");
		assertXPath("tab.pdf", "//InsertSheet/RunList/LayoutElement/FileSpec/@URL");
		assertXPath("hello", "//InsertSheet/Layout/MarkObject/JobField/@UserText");
		// CTM is the 90 degree rotation matrix followed by the text position 10.0 20.0.
		assertXPath("0 1 -1 0 10.0 20.0", "//InsertSheet/Layout/MarkObject/@CTM");
		assertXPath("Courier", "//InsertSheet/Layout/MarkObject/DeviceMark/@Font");
		assertXPath("true", "//RunList[@Run='3']/@EndOfBundleItem");
		// The third insert sheet, the folded one, becomes bundle item 1.
		assertXPath("F6-4", "//FoldingParams[@PartIDKeys='BundleItemIndex']/FoldingParams[@BundleItemIndex='1']/@FoldCatalog");
		assertXPath("Interleaved", "//LayoutPreparationParams/InsertSheet[@SheetType='SeparatorSheet']/@SheetUsage");
		assertXPath("Header", "//LayoutPreparationParams/InsertSheet[@SheetType='JobSheet']/@SheetUsage");
		// screening, notifications, contact info, retain
		assertXPath("InfoPrint Standard", "//ScreeningParams/ScreenSelector/@ScreeningFamily");
		assertXPath("mailto:a@b.c", "//CustomerMessage/ComChannel/@Locator");
		assertXPath("done", "//CustomerMessage/Comment");
		assertXPath("ACME", "//CustomerInfo/Contact/Company/@OrganizationName");
		assertXPath("Archive", "//RunList[@ID='RL0']/Disposition/@DispositionAction");
	}

	@Test
	void writesEachDocumentAndPageRangeInItsOwnPartition() throws Exception {
		ticket = Tickets.dom(Tickets.write(Tickets.documentLevelJob()));

		// The container file is found through the FileSpecRef inside the document's file spec.
		assertXPath("bundle.zip", "//FileSpec[@ID=//LayoutElement[@ID='Doc0']/FileSpec/Container/FileSpecRef/@rRef]/@URL");
		assertXPath("Deflate", "//LayoutElement[@ID='Doc0']/FileSpec/@Compression");
		assertXPath("b.ps", "//LayoutElement[@ID='Doc1']/FileSpec/@URL");
		assertXPath("2~10", "//RunListLink/Part[@DocIndex='0']/@DocRunIndex");
		// The second document starts its own run, and that run is marked as the end of its
		// document.
		assertXPath("Doc1", "//RunList[@Run='3' and @EndOfDocument='true']/LayoutElementRef/@rRef");
		assertXPath("out.afp", "//RunList[@Run='0']/ByteMap/FileSpec/@URL");
		// The period set as 0, 0, 2, 3, 0 in Tickets comes out as 2 days and 3 hours.
		assertXPath("P0Y0M2DT3H0M", "//Disposition/@MinDuration");

		assertXPath("OneSidedFront", "//LayoutPreparationParams[@DocIndex='0']/@Sides");
		assertXPath("Rotate270", "//LayoutPreparationParams[@DocIndex='0']/LayoutPreparationParams[@DocRunIndex='1~3']/@Rotate");
		assertXPath("A5", "//Media[@ID=//DigitalPrintingParams[@DocIndex='0']/DigitalPrintingParams[@DocRunIndex='1~3']/MediaRef/@rRef]/@DescriptiveName");
		assertXPath("InfoPrint Dark", "//ScreeningParams[@DocIndex='0']/ScreenSelector/@ScreeningFamily");
		// a stitch type None becomes NoOp; parts without the setting are NoOp under an active root
		assertXPath("true", "//StitchingParams[@ID='S0']/@NoOp");
		assertXPath("false Corner", "concat(//StitchingParams[@DocIndex='0']/@NoOp, ' ', //StitchingParams[@DocIndex='0']/@StitchType)");
		assertXPath("true", "//StitchingParams[@DocRunIndex='5~6']/@NoOp");
		// An empty result means the partition has no StitchType attribute at all.
		assertXPath("", "//StitchingParams[@DocRunIndex='5~6']/@StitchType");
		assertXPath("false F6-6", "concat(//FoldingParams[@DocRunIndex='1~3']/@NoOp, ' ', //FoldingParams[@DocRunIndex='1~3']/@FoldCatalog)");
		assertXPath("F4-1", "//FoldingParams[@DocIndex='1']/@FoldCatalog");
		assertXPath("R2-generic", "//HoleMakingParams[@DocIndex='0']/@HoleType");
		// The cover media comes from the binding's own media, not from the job media.
		assertXPath("A3", "//Media[@ID=//Component[@ProductType='Cover']/MediaRef/@rRef]/@DescriptiveName");
	}

	@Test
	void splitsRunsAtInsertSheetPages() throws Exception {
		JtJob job = JtFactory.newJob(JtFactory.newDocument("a.pdf"));
		// Sheets before 3~4 and after 2~2 give run boundaries after page 2, before page 3 and
		// before page 4, so the runs are 0~2, 3 and 4~-1.
		JtInsertSheet before = JtFactory.newInsertSheet(EPosition.BEFORE, Arrays.asList(new JtRange("3~4")));
		JtInsertSheet interleaved = JtFactory.newInsertSheet(EPosition.AFTER, Arrays.asList(new JtRange("2~2")));
		set(interleaved, "insert-sheet-content", EInsertSheetContent.BLANK);
		set(job, "job-insert-sheets", before, interleaved);
		ticket = Tickets.dom(Tickets.write(job));

		// normalize-space trims the joined result, so a missing run would show up as a shorter
		// string.
		assertXPath("0~2 3 4~-1", "normalize-space(concat(//RunList[@Run='0']/@Pages, ' ', //RunList[@Run='1']/@Pages, ' ', //RunList[@Run='2']/@Pages))");
		// Runs 1 and 2 each hold one sheet from the BEFORE range and run 0 holds none, because the
		// blank AFTER sheet is dropped.
		assertXPath("0 1 1", "concat(count(//RunList[@Run='0']/InsertSheet), ' ', count(//RunList[@Run='1']/InsertSheet), ' ', count(//RunList[@Run='2']/InsertSheet))");
		// a sheet with content over pages that touch neither end of the job is not written
		assertXPath("0", "count(//InsertSheet[@SheetType='SeparatorSheet'])");
	}

	@Test
	void writesNestedCellsAndASecureRouteAsGiven() throws Exception {
		JtJob job = JtFactory.newJob(JtFactory.newDocument("a.pdf"));
		// The inner cell 3~5 lies inside the outer cell 0~9, so the writer has to split the outer
		// cell around it.
		JtPageCell outer = JtFactory.newPageCell(new JtRange("0~9"));
		set(outer, "page-cell-rotation", ERotation._90_DEGREES);
		JtPageCell inner = JtFactory.newPageCell(new JtRange("3~5"));
		set(inner, "page-cell-rotation", ERotation._180_DEGREES);
		set(job, "job-page-cells", outer, inner);
		set(job, "job-destination-address", "https://host");
		set(job, "job-destination-port", "8443");
		ticket = Tickets.dom(Tickets.write(job));

		// the pages before an inner cell form one range, not one range a page
		assertXPath("0~2", "//LayoutPreparationParams[@CellIndex][1]/@CellIndex");
		// The outer cell is split around the inner one, giving four CellIndex partitions in all,
		// with 0~2 first.
		assertXPath("4", "count(//LayoutPreparationParams[@CellIndex])");
		// The destination address and port are joined with a colon into the route.
		assertXPath("https://host:8443", "//NodeInfo/@Route");
	}

	@Test
	void writesTheTicketToAnHttpUrl() throws Exception {
		// Carries the request body from the server's handler thread back to the test thread.
		AtomicReference<String> received = new AtomicReference<String>();
		// Binding to loopback with port 0 lets the system choose a free port, and a backlog of 0
		// uses the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Status 204 with length -1 tells the server that no response body follows.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		try {
			JtJobTicketInfo info = JtFactory.newJobTicketInfo(Tickets.jobLevelJob());
			// The real port is read back from the server, since port 0 was requested.
			info.writeJobTicketUrl("http://localhost:" + server.getAddress().getPort() + "/tickets");
		} finally {
			// Stopped in finally so the port is released even when the write throws.
			server.stop(0);
		}
		// The received body doubles as the failure message.
		assertTrue(received.get().contains("CustomerJobName=\"Full\""), received.get());
	}

	@Test
	void aUrlThatCannotBeWrittenGivesCode2() {
		JtJobTicketInfo info = JtFactory.newJobTicketInfo(Tickets.jobLevelJob());
		// A string with no scheme and a file URL must both fail with the I/O error code, not with
		// some other exception.
		assertEquals(JtException.JTAPI_IO_ERROR, assertThrows(JtException.class, () -> info.writeJobTicketUrl("no scheme")).getCode());
		assertEquals(JtException.JTAPI_IO_ERROR, assertThrows(JtException.class, () -> info.writeJobTicketUrl("file:///tmp/ticket.jdf")).getCode());
	}
}
