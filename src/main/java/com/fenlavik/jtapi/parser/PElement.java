package com.fenlavik.jtapi.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wraps one DOM element of a JDF document. A partition of a resource is a direct child with the
 * resource's own tag and a key attribute: DocIndex, RunIndex, DocRunIndex (inside a DocIndex
 * partition), Run, BundleItemIndex or CellIndex. Writes create the partitions they need, reads
 * never do: a missing partition reads as "", an empty iterator or null.
 */
public class PElement
{
	private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

	private static final String PARSER_PARTITION_RUN = "Run";
	private static final String PARSER_PARTITION_BUNDLE_ITEM_INDEX = "BundleItemIndex";
	private static final String PARSER_PARTITION_CELL_INDEX = "CellIndex";
	private static final String PARSER_PARTITION_PART_ID_KEYS = "PartIDKeys";

	protected PDocument _document;
	protected Element _element;

	// Create a new element, not yet attached to the document tree
	PElement(PDocument document, String elementName)
	{
		_document = document;
		_element = document.getDOMDocument().createElement(elementName);
	}

	// Wrap an existing element
	PElement(PDocument document, Element element)
	{
		_document = document;
		_element = element;
	}

	/**
	 * Returns the attribute value, or "" when it is absent.
	 */
	public String getAttr(String attrName)
	{
		return _element.getAttribute(attrName);
	}

	/**
	 * Returns the attribute of the docIndex/runIndex partition, or "" when the partition or the
	 * attribute is absent.
	 */
	public String getAttr(String attrName, String docIndex, String runIndex)
	{
		return getAttr(attrName, docIndex, runIndex, false);
	}

	/**
	 * As getAttr(attrName, docIndex, runIndex); with cells true and an index given, the partition's
	 * CellIndex partitions are searched too, in document order, when the partition itself has no
	 * value.
	 */
	public String getAttr(String attrName, String docIndex, String runIndex, boolean cells)
	{
		Element partition = findPartition(docIndex, runIndex, false);
		if (partition == null)
			return "";
		String value = partition.getAttribute(attrName);
		if (value.length() == 0 && cells && (docIndex != null || runIndex != null)) {
			for (Element cell : getCellPartitions(partition)) {
				value = cell.getAttribute(attrName);
				if (value.length() != 0)
					break;
			}
		}
		return value;
	}

	public void addAttr(String attrName, String value)
	{
		new PAttr(this, attrName, value);
	}

	/**
	 * Sets the attribute on the docIndex/runIndex partition, which is created if needed.
	 */
	public void addAttr(String attrName, String value, String docIndex, String runIndex)
	{
		wrap(findPartition(docIndex, runIndex, true)).addAttr(attrName, value);
	}

	/**
	 * Sets the attribute on each CellIndex partition of the docIndex/runIndex partition, or on the
	 * partition itself when cellIndexList is empty.
	 */
	public void addAttr(String attrName, String value, String docIndex, String runIndex, List<String> cellIndexList)
	{
		for (Element target : getCellTargets(docIndex, runIndex, cellIndexList)) {
			wrap(target).addAttr(attrName, value);
		}
	}

	/**
	 * Returns the direct children with the given name, in document order. The iterator is empty,
	 * never null, when there are none.
	 */
	public ListIterator<PElement> getElements(String elementName)
	{
		return getChildElements(_element, elementName).listIterator();
	}

	public ListIterator<PElement> getElements(String elementName, String docIndex, String runIndex)
	{
		return getElements(elementName, docIndex, runIndex, false);
	}

	/**
	 * As getElements(elementName, docIndex, runIndex); with cells true and an index given, the
	 * children of the partition's CellIndex partitions follow the partition's own children.
	 */
	public ListIterator<PElement> getElements(String elementName, String docIndex, String runIndex, boolean cells)
	{
		Element partition = findPartition(docIndex, runIndex, false);
		List<PElement> elements = new ArrayList<PElement>();
		if (partition != null) {
			elements.addAll(getChildElements(partition, elementName));
			if (cells && (docIndex != null || runIndex != null)) {
				for (Element cell : getCellPartitions(partition)) {
					elements.addAll(getChildElements(cell, elementName));
				}
			}
		}
		return elements.listIterator();
	}

	/**
	 * Appends a new child element and returns it.
	 */
	public PElement addElement(String elementName)
	{
		PElement childElement = new PElement(_document, elementName);
		_element.appendChild(childElement.getDOMElement());
		return childElement;
	}

	/**
	 * Appends a new child element to the docIndex/runIndex partition, which is created if needed.
	 */
	public PElement addElement(String elementName, String docIndex, String runIndex)
	{
		if (docIndex == null && runIndex == null)
			return addElement(elementName);
		return wrap(findPartition(docIndex, runIndex, true)).addElement(elementName);
	}

	/**
	 * Appends one new child element to each CellIndex partition of the docIndex/runIndex
	 * partition, or one to the partition itself when cellIndexList is empty.
	 */
	public List<PElement> addElements(String elementName, String docIndex, String runIndex, List<String> cellIndexList)
	{
		List<PElement> elements = new ArrayList<PElement>();
		for (Element target : getCellTargets(docIndex, runIndex, cellIndexList)) {
			elements.add(wrap(target).addElement(elementName));
		}
		return elements;
	}

	public void addText(String text)
	{
		_element.appendChild(_document.getDOMDocument().createTextNode(text));
	}

	/**
	 * Returns the text content, untrimmed, or "" when there is none.
	 */
	public String getText()
	{
		return _element.getTextContent();
	}

	/**
	 * Sets the attribute on the Run partition for run, which is appended if needed.
	 */
	public void addRunLvlAttr(String attrName, String value, String run)
	{
		wrap(getChildPartition(_element, PARSER_PARTITION_RUN, run, true)).addAttr(attrName, value);
	}

	/**
	 * Appends a new child element to the Run partition for run, which is appended if needed.
	 */
	public PElement addRunLvlElement(String elementName, String run)
	{
		return wrap(getChildPartition(_element, PARSER_PARTITION_RUN, run, true)).addElement(elementName);
	}

	/**
	 * Sets the attribute on the BundleItemIndex partition, which is appended if needed.
	 */
	public void addBundleLvlAttr(String attrName, String value, String bundleItemIndex)
	{
		wrap(getChildPartition(_element, PARSER_PARTITION_BUNDLE_ITEM_INDEX, bundleItemIndex, true)).addAttr(attrName, value);
	}

	/**
	 * Returns the docIndex/runIndex partition, or null when it does not exist.
	 */
	public PElement getPartition(String docIndex, String runIndex)
	{
		Element partition = findPartition(docIndex, runIndex, false);
		return (partition == null) ? null : wrap(partition);
	}

	public void removeAttr(String attrName)
	{
		_element.removeAttribute(attrName);
	}

	/**
	 * Removes the attribute from the docIndex/runIndex partition when that partition exists.
	 */
	public void removeAttr(String attrName, String docIndex, String runIndex)
	{
		Element partition = findPartition(docIndex, runIndex, false);
		if (partition != null)
			partition.removeAttribute(attrName);
	}

	/**
	 * Returns the parent element, or null when the parent is not an element.
	 */
	public PElement getParent()
	{
		Node parent = _element.getParentNode();
		if (parent == null || parent.getNodeType() != Node.ELEMENT_NODE)
			return null;
		return wrap((Element) parent);
	}

	public String getName()
	{
		return _element.getNodeName();
	}

	public Element getDOMElement()
	{
		return _element;
	}

	private PElement wrap(Element element)
	{
		return (element == _element) ? this : new PElement(_document, element);
	}

	/**
	 * Both indexes null gives this element; a docIndex gives the DocIndex partition, and with a
	 * runIndex as well its DocRunIndex partition; a runIndex alone gives the RunIndex partition.
	 */
	private Element findPartition(String docIndex, String runIndex, boolean create)
	{
		if (docIndex == null && runIndex == null)
			return _element;
		if (docIndex == null)
			return getChildPartition(_element, PAttr.PARSER_ATTR_RUNINDEX, runIndex, create);
		Element docPartition = getChildPartition(_element, PAttr.PARSER_ATTR_DOCINDEX, docIndex, create);
		if (docPartition == null || runIndex == null)
			return docPartition;
		return getChildPartition(docPartition, PAttr.PARSER_ATTR_DOCRUNINDEX, runIndex, create);
	}

	/**
	 * The partitions written for a cell list: each CellIndex partition of the docIndex/runIndex
	 * partition, in list order, or the partition itself for an empty list.
	 */
	private List<Element> getCellTargets(String docIndex, String runIndex, List<String> cellIndexList)
	{
		Element partition = findPartition(docIndex, runIndex, true);
		List<Element> targets = new ArrayList<Element>();
		if (cellIndexList.isEmpty())
			targets.add(partition);
		for (String cellIndex : cellIndexList) {
			targets.add(getChildPartition(partition, PARSER_PARTITION_CELL_INDEX, cellIndex, true));
		}
		return targets;
	}

	private List<Element> getCellPartitions(Element partition)
	{
		List<Element> cells = new ArrayList<Element>();
		for (PElement child : getChildElements(partition, partition.getNodeName())) {
			if (child.getDOMElement().hasAttribute(PARSER_PARTITION_CELL_INDEX))
				cells.add(child.getDOMElement());
		}
		return cells;
	}

	/**
	 * Finds the child of parent with parent's tag whose trimmed key attribute equals value, or
	 * else whose key lists value among its ranges ("1~3 5~7" holds "5~7"). When create is set, a
	 * missing partition is appended and its key is added to PartIDKeys.
	 */
	private Element getChildPartition(Element parent, String key, String value, boolean create)
	{
		List<PElement> partitions = getChildElements(parent, parent.getNodeName());
		for (PElement partition : partitions) {
			if (partition.getAttr(key).trim().equals(value.trim()))
				return partition.getDOMElement();
		}
		for (PElement partition : partitions) {
			StringTokenizer tokenizer = new StringTokenizer(partition.getAttr(key));
			while (tokenizer.hasMoreTokens()) {
				if (tokenizer.nextToken().equals(value.trim()))
					return partition.getDOMElement();
			}
		}
		if (!create)
			return null;

		Element partition = _document.getDOMDocument().createElement(parent.getNodeName());
		partition.setAttribute(key, value);
		parent.appendChild(partition);

		String partIDKeys = _element.getAttribute(PARSER_PARTITION_PART_ID_KEYS);
		if (!(" " + partIDKeys + " ").contains(" " + key + " "))
			_element.setAttribute(PARSER_PARTITION_PART_ID_KEYS, (partIDKeys + " " + key).trim());
		return partition;
	}

	private List<PElement> getChildElements(Element parent, String elementName)
	{
		List<PElement> elements = new ArrayList<PElement>();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(elementName))
				elements.add(wrap((Element) child));
		}
		return elements;
	}
}
