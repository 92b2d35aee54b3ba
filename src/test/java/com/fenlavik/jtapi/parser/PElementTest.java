/*
 * Tests the parser's element model without the job API: a JDF built through PDocument with
 * partitioned attributes, partitioned elements, run-level and bundle-level values is written,
 * parsed back and read through the same partition arguments. Further tests check that reads of
 * missing partitions return empty strings and leave the DOM unchanged. A last test checks that a
 * parsed resource pool lists each resource once and also finds resources added after parsing.
 */
package com.fenlavik.jtapi.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fenlavik.jtapi.JtException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ListIterator;

import org.junit.jupiter.api.Test;

class PElementTest {

	private static PJDFNode parse(String xml) throws JtException {
		// Parses a string as UTF-8 bytes and returns its root JDF node.
		return new PDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getJDFNode();
	}

	private static PResource resource(PJDFNode node, String name) {
		// Returns the first resource of that name; with none, ListIterator.next throws
		// NoSuchElementException.
		return (PResource) node.getResourceElements(name).next();
	}

	@Test
	void partitionsWrittenAndParsedBackReadTheSameValues() throws JtException {
		PDocument doc = new PDocument("1.0", "UTF-8", true, "http://www.CIP4.org/JDFSchema_1_1");
		PJDFNode node = doc.createJDFNode("JDF1", "Combined", "LayoutPreparation", "Ready", "Active",
				"http://www.CIP4.org/JDFSchema_1_1", "1.4", null);
		PElement comment = node.addElement("Comment");
		comment.addAttr("Name", "JobDescription");
		comment.addText(" a job ");

		PResource layout = node.createResourceElement("LayoutPreparationParams", "LPP0", "Parameter", "Available", "Input", "0");
		layout.addAttr("Sides", "OneSided");
		// The two partition arguments are the document index and the run index, and either may be
		// null.
		layout.addAttr("Rotate", "Rotate90", "0", null);
		// One run index can hold several ranges; reading back with just 5~7 still finds this
		// value.
		layout.addAttr("Rotate", "Rotate180", null, "1~3 5~7");
		layout.addAttr("Rotate", "Rotate270", "1", "2~4");
		// The list adds cell partitions under the document and run partition, here the cells 0~1
		// and 2~3.
		layout.addAttr("NumberUp", "2 1", "1", "2~4", Arrays.asList("0~1", "2~3"));
		layout.addElement("FitPolicy", "0", null).addAttr("SizePolicy", "ClipToMaxPage");
		// Index 1 is the element for cell 2~3; only that one gets a rotation.
		layout.addElements("PageCell", "1", "2~4", Arrays.asList("0~1", "2~3")).get(1).addAttr("Rotate", "Rotate90");

		PResource runList = node.createResourceElement("RunList", "RL0", "Parameter", "Available", "Input", "0 1");
		// Run-level values become child RunList elements keyed by run number, here runs 0 and 1.
		runList.addRunLvlAttr("Pages", "0~3", "0");
		runList.addRunLvlElement("LayoutElementRef", "0").addAttr("rRef", "Doc0");
		runList.addRunLvlAttr("Pages", "4~9", "1");
		PResource folding = node.createResourceElement("FoldingParams", "FL0", "Parameter", "Available", "Input", "5");
		folding.addAttr("PartIDKeys", "BundleItemIndex");
		// Written on a FoldingParams partition with BundleItemIndex 2, matching the PartIDKeys set
		// above.
		folding.addBundleLvlAttr("NoOp", "false", "2");

		// The written ticket is parsed again, so every check below reads the result of the writer.
		PJDFNode read = parse(doc.writeJDFJobTicket());

		assertEquals(" a job ", read.getElements("Comment").next().getText());
		PResource lpp = resource(read, "LayoutPreparationParams");
		assertEquals("OneSided", lpp.getAttr("Sides"));
		assertEquals("Rotate90", lpp.getAttr("Rotate", "0", null));
		assertEquals("Rotate180", lpp.getAttr("Rotate", null, "5~7"));
		assertEquals("Rotate270", lpp.getAttr("Rotate", "1", "2~4"));
		// The key list names every partition key used on this resource, in the order they nest.
		assertEquals("DocIndex RunIndex DocRunIndex CellIndex", lpp.getAttr("PartIDKeys"));
		// cell values are seen only by the cell-aware form
		assertEquals("", lpp.getAttr("NumberUp", "1", "2~4"));
		assertEquals("2 1", lpp.getAttr("NumberUp", "1", "2~4", true));
		assertFalse(lpp.getElements("PageCell", "1", "2~4").hasNext());
		ListIterator<PElement> cells = lpp.getElements("PageCell", "1", "2~4", true);
		cells.next();
		assertEquals("Rotate90", cells.next().getAttr("Rotate"));
		assertEquals("ClipToMaxPage", lpp.getElements("FitPolicy", "0", null).next().getAttr("SizePolicy"));

		PResource rl = resource(read, "RunList");
		ListIterator<PElement> runs = rl.getElements("RunList");
		PElement run0 = runs.next();
		assertEquals("0~3", run0.getAttr("Pages"));
		PElement ref = run0.getElements("LayoutElementRef").next();
		// The reference's parent is the run-0 RunList, which shows that run-level elements go
		// inside their run.
		assertEquals("0", ref.getParent().getAttr("Run"));
		assertEquals("4~9", runs.next().getAttr("Pages"));
		assertFalse(runs.hasNext());

		// The bundle partition is read as a plain child element, without partition arguments.
		PElement bundle = resource(read, "FoldingParams").getElements("FoldingParams").next();
		assertEquals("2", bundle.getAttr("BundleItemIndex"));
		assertEquals("false", bundle.getAttr("NoOp"));
	}

	@Test
	void missingPartitionsReadEmptyAndAreNotCreated() throws JtException {
		PJDFNode node = parse("<JDF><ResourceLinkPool><XLink/></ResourceLinkPool><ResourcePool>"
				+ "<StitchingParams ID='S0' StitchType='Saddle'><StitchingParams DocIndex='0' NoOp='true'/></StitchingParams>"
				+ "</ResourcePool></JDF>");
		PResource stitching = resource(node, "StitchingParams");

		assertEquals("", stitching.getAttr("Missing"));
		// An existing DocIndex 0 partition gives its own NoOp value.
		assertEquals("true", stitching.getAttr("NoOp", "0", null));
		// no inheritance from the resource into its partitions
		assertEquals("", stitching.getAttr("StitchType", "0", null));
		// Each read of a partition that does not exist gives an empty string.
		assertEquals("", stitching.getAttr("NoOp", "1", null));
		assertEquals("", stitching.getAttr("NoOp", "0", "1~2", true));
		assertFalse(stitching.getElements("Part", null, "3").hasNext());
		// Looking up a missing partition returns null rather than creating it.
		assertNull(stitching.getPartition("0", "1~2"));
		stitching.removeAttr("NoOp", "1", null);
		// getElementsByTagName counts only descendants, so 1 is the DocIndex 0 child: removing
		// from a missing partition added nothing.
		assertEquals(1, stitching.getDOMElement().getElementsByTagName("StitchingParams").getLength());
	}

	@Test
	void aParsedPoolListsEachResourceOnceAndTakesNewOnes() throws JtException {
		PJDFNode node = parse("<JDF>\n <ResourceLinkPool>\n  <MediaLink rRef='M0' Usage='Input'/>\n </ResourceLinkPool>\n"
				+ " <ResourcePool>\n  <Media ID='M0'/>\n  <Media ID='M1'/>\n </ResourcePool>\n</JDF>");

		int count = 0;
		// Counts the elements of the parsed pool; the whitespace between them must not be counted.
		for (ListIterator<Object> all = node.getResourceElements(); all.hasNext(); all.next())
			count++;
		assertEquals(2, count);
		// whitespace between the pooled elements is skipped, and the new resource is looked up
		node.createResourceElement("Media", "M2", "Consumable", "Available", "Input", null);
		ListIterator<Object> media = node.getResourceElements("Media");
		media.next();
		media.next();
		PResource added = (PResource) media.next();
		assertEquals("M2", added.getAttr("ID"));
		// Usage is read from the resource's link, which createResourceElement wrote with Input.
		assertEquals("Input", added.getAttrFromLink("Usage", "Input"));
	}
}
