package com.fenlavik.jtapi.parser;

import com.fenlavik.jtapi.JtException;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Holds the DOM of one JDF job ticket: either parsed from a stream, or built empty for writing
 * and serialized by writeJDFJobTicket. Names are kept as written ("infoprint:..."), so the parse
 * is not namespace aware.
 */
public class PDocument
{
	private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

	private Document _document;
	private String _xmlVersion = "1.0";
	private String _encoding = "UTF-8";
	private boolean _standalone = true;

	/**
	 * Parses the whole stream, which is left open. An empty stream gives code 3, a syntax error
	 * 4, another parser failure 5, a parser that cannot be set up 6 and a read failure 13.
	 */
	public PDocument(InputStream in) throws JtException
	{
		try {
			BufferedInputStream input = new BufferedInputStream(in);
			input.mark(1);
			if (input.read() == -1)
				throw new JtException(JtException.PARSER_EMPTY_JT, "the job ticket is empty");
			input.reset();

			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new ErrorHandler() {
				public void warning(SAXParseException e) {}
				public void error(SAXParseException e) {}
				public void fatalError(SAXParseException e) throws SAXException { throw e; }
			});
			_document = builder.parse(input);
		}
		catch (ParserConfigurationException e) {
			throw new JtException(JtException.PARSER_INIT_ERROR, e.getMessage());
		}
		catch (SAXParseException e) {
			throw new JtException(JtException.PARSER_ERROR_AT_LINE,
					"line " + e.getLineNumber() + ": " + e.getMessage());
		}
		catch (SAXException e) {
			throw new JtException(JtException.PARSER_FAILED, e.getMessage());
		}
		catch (IOException e) {
			throw new JtException(JtException.PARSER_IO_ERROR, e.getMessage());
		}
	}

	/**
	 * Creates an empty document, with no root, to be written with the given XML declaration.
	 * The namespace is written on the root by createJDFNode.
	 */
	public PDocument(String xmlVersion, String encoding, boolean standalone, String namespace)
	{
		_xmlVersion = xmlVersion;
		_encoding = encoding;
		_standalone = standalone;
		try {
			_document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch (ParserConfigurationException e) {
			throw new JtRuntimeException(JtException.PARSER_INIT_ERROR, e.getMessage());
		}
		_document.setXmlStandalone(standalone);
	}

	/**
	 * Returns the root JDF node of a parsed document: 8 when the root is not JDF, 7 when it has
	 * no child elements, 9 when a pool is missing or empty.
	 */
	public PJDFNode getJDFNode() throws JtException
	{
		return new PJDFNode(this);
	}

	/**
	 * Creates the root JDF element of a new document with its pools.
	 */
	public PJDFNode createJDFNode(String id, String type, String types, String status, String activation,
			String jdfNameSpace, String jdfVersion, String projectID)
	{
		_document.appendChild(_document.createElement(PJDFNode.PARSER_JDF_NODE_ELEMENT));
		return new PJDFNode(this, id, type, types, status, activation, jdfNameSpace, jdfVersion, projectID);
	}

	public Document getDOMDocument()
	{
		return _document;
	}

	/**
	 * Returns the whole document as XML text, with its XML declaration.
	 */
	public String writeJDFJobTicket() throws JtException
	{
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.VERSION, _xmlVersion);
			transformer.setOutputProperty(OutputKeys.ENCODING, _encoding);
			transformer.setOutputProperty(OutputKeys.STANDALONE, _standalone ? "yes" : "no");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(_document), new StreamResult(writer));
			return writer.toString();
		}
		catch (TransformerException e) {
			throw new JtException(JtException.PARSER_FAILED, e.getMessage());
		}
	}
}
