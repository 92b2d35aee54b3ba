package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtException;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtJobTicketInfo;
import com.fenlavik.jtapi.enums.EJobTicketType;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WJobTicketInfo;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Job-level ticket attributes for exactly one job. The constructors set the syntax version, API
 * version and charset, so every new object already satisfies the fixed values enforced in
 * additionalAttributeCheck.
 */
public class IJobTicketInfo extends IObject implements JtJobTicketInfo {

	/**
	 * Returns the Job that is associated with this Job Ticket Information
	 * object.
	 */
	public JtJob getJob() {
		return _job;
	}

	/**
	 * Reads the job ticket information from the specified JDF document.
	 * 
	 * @param doc
	 *            JDF document
	 * @param pElement
	 *            not used; the whole document is read
	 */
	public void read(RJDFDocument doc, PElement pElement) {
		// The reader is chosen by the JDF version the document declares, so tickets written with
		// different JDF versions can be read into the same object.
		String version = doc.getJDFVersion();
		RReaderFactory rFactory = new RReaderFactory(version);
		RReader reader = rFactory.getJobTicketInfoReader(this);
		// The JDF document here is the job ticket
		reader.read(doc,
				null);
	}

	/**
	 * Writes the job ticket information to the specified JDF template. The
	 * document index and run index are not used.
	 * 
	 * @param jdfTemplate
	 *            JDF template to write to
	 */
	public void write(WJDFTemplate jdfTemplate,
			String docIndex,
			String runIndex) {
		// The writer is bound to this object in the constructor. The document and run indices are
		// ignored, so null is passed on.
		_jobTicketInfoWriter.write(jdfTemplate,
				null,
				null);
	}

	/**
	 * Write the entire print-ready Job ticket for this Job to the specified
	 * OutputStream object using UTF-8 encoding.
	 * 
	 * @param out
	 *            The OutputStream.
	 * 
	 * @throws IOException
	 * @throws JtException
	 */
	public void writeJobTicketStream(OutputStream out) throws IOException,
			JtException {

		if (out == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"Provided Stream is null");
		}

		// The template is built from the associated job, so writeJdf produces the ticket for that
		// whole job, not only these attributes.
		WJDFTemplate jdfTemplate = new WJDFTemplate(_job);

		write(jdfTemplate,
				null,
				null);

		String jobTicket = jdfTemplate.writeJdf();

		// The writer is flushed but never closed, so out stays open and the caller keeps ownership
		// of it.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out,
				"UTF-8"));

		writer.write(jobTicket,
				0,
				jobTicket.length());
		// Without the flush, characters still held by the BufferedWriter would never reach out.
		writer.flush();
	}

	/**
	 * Write the entire print-ready Job ticket for this Job to the specified URL.
	 * Note: The current implementation requires the URL to support writing.
	 * 
	 * @param url
	 *            The URL to write to.
	 * 
	 * @throws IOException
	 * @throws JtException
	 */
	public void writeJobTicketUrl(String url) throws IOException, JtException {

		if (url == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"Provided URL is null");
		}

		try {
			URL urlName = new URL(url);
			URLConnection urlconnection = urlName.openConnection();
			// setDoOutput must come before getOutputStream. For HTTP connections, getOutputStream
			// throws if output was not enabled.
			urlconnection.setDoOutput(true);
			urlconnection.setDoInput(true);
			OutputStream outStream = urlconnection.getOutputStream();
			try {
				writeJobTicketStream(outStream);
			} finally {
				outStream.close();
			}
			// An HTTP connection sends the request body only once its response is asked for.
			urlconnection.getInputStream().close();
		} catch (MalformedURLException e) {
			throw new JtException(JtException.JTAPI_IO_ERROR);
		} catch (IOException e) {
			// The message is matched as text. A disk-full error worded without "not enough space"
			// maps to code 2, like every other IO failure and like a malformed URL.
			String errMsg = e.getMessage();
			if ((errMsg != null)
					&& (errMsg.indexOf(ERROR_MESSAGE_FULL_DISK) != -1)) {
				throw new JtException(JtException.JTAPI_IO_DISK_FULL);
			} else {
				throw new JtException(JtException.JTAPI_IO_ERROR);
			}
		}
	}

	/**
	 * A null job is rejected before any attribute is set.
	 */
	protected IJobTicketInfo(JtJob job) {
		if (job == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"Provided JtJob is null");
		}
		JtAttribute attr = new JtAttribute("jt-syntax-version",
				"1.4");
		set(attr);
		attr = new JtAttribute("jt-infoprint-api-version",
				"1.4");
		set(attr);
		_job = job;
		_jobTicketInfoWriter = new WJobTicketInfo(this);
		set(new JtAttribute("jt-charset", "UTF-8"));
	}

	protected IJobTicketInfo(InputStream jdfIn) throws JtException {

		// Java requires this(...) to run first, so a fresh job and document exist before the null
		// check below. The JDF read then fills this object.
		this(JtFactory.newJob(JtFactory.newDocument()));

		if (jdfIn == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
					"Provided Stream is null");
		}
		JtAttribute attr = new JtAttribute("jt-syntax-version",
				"1.4");
		set(attr);
		attr = new JtAttribute("jt-infoprint-api-version",
				"1.4");
		set(attr);

		// read the input
		RJDFDocument jdfDoc = new RJDFDocument(jdfIn);

		read(jdfDoc,
				null);
	}

	@Override
	protected void additionalAttributeCheck(JtAttribute attribute) {
		// Each of these attributes accepts only one value: jt-type JDF, jt-charset UTF-8, and both
		// versions 1.4. An empty attribute also throws, so set() can never remove them.
		if (attribute.getName().equals("jt-type")) {
			if (!(attribute.hasNext())) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-type must be JDF");
			}

			// The cast holds because set() checks the value type before calling this method,
			// whenever values are present.
			EJobTicketType type = (EJobTicketType) (attribute.next());
			if (!(type.equals(EJobTicketType.JDF))) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-type must be JDF");
			}
		}
		if (attribute.getName().equals("jt-charset")) {
			if (!(attribute.hasNext())) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-charset must be UTF-8");
			}

			String charset = (String) (attribute.next());
			if (!(charset.equals("UTF-8"))) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-charset must be UTF-8");
			}

		}
		if (attribute.getName().equals("jt-syntax-version")) {
			if (!(attribute.hasNext())) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-syntax-version cannot be null");
			}

			String syntaxVersion = (String) (attribute.next());
			if (!(syntaxVersion.equals("1.4"))) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-syntax-version must be 1.4");
			}

		}
		if (attribute.getName().equals("jt-infoprint-api-version")) {
			if (!(attribute.hasNext())) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-api-version must be 1.4");
			}

			String apiVersion = (String) (attribute.next());
			if (!(apiVersion.equals("1.4"))) {
				throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,
						"value of jt-infoprint-api-version must be 1.4");
			}

		}
	}

	@Override
	protected Map<String, Object> getAttrNameTypeMap() {
		Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
		// The base map is a fresh copy on every call, so adding these entries never changes it.
		attrNameTypeMap.putAll(_nameTypeMap);
		return attrNameTypeMap;
	}

	private WWriter _jobTicketInfoWriter;
	private JtJob _job;

	private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();
	static {
		_nameTypeMap.put("jt-charset", String.class);
		_nameTypeMap.put("jt-comment", String.class);
		_nameTypeMap.put("jt-project-id", String.class);
		_nameTypeMap.put("jt-project-version", String.class);
		_nameTypeMap.put("jt-type", EJobTicketType.class);
		_nameTypeMap.put("jt-syntax-version", String.class);
		_nameTypeMap.put("jt-syntax-version-from-jt",
				String.class);
		_nameTypeMap.put("jt-version", String.class);
		_nameTypeMap.put("jt-infoprint-api-version",
				String.class);
		_nameTypeMap.put("jt-infoprint-api-version",
				String.class);
		_nameTypeMap.put("jt-infoprint-api-version-from-jt",
				String.class);
	}

	final static String cr = "Licensed Materials -- Property of Acme Vendor Ltd\n" // $NON-NLS-1$
			+ " (c) Copyright Acme Vendor Ltd 2010. All rights reserved."; //$NON-NLS-1$

	/**
	 * Searched for as a substring of IOException messages in writeJobTicketUrl; a match gives
	 * error code 14.
	 */
	private final static String ERROR_MESSAGE_FULL_DISK = "not enough space"; //$NON-NLS-1$
}
