/*
 * Runs a command-line example of the ticket API. With "write", each file argument becomes a
 * document, optionally placed in a ZIP container and given a format from its extension. The
 * documents go into one new job, which then gets job-wide attributes and is written as a ticket to
 * standard output. With "read", a ticket file is parsed and the job and each of its documents are
 * printed. Any other argument list prints the usage line.
 */
package com.fenlavik.jtapi.examples;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EContainerFormat;
import com.fenlavik.jtapi.enums.EDocumentFormat;
import com.fenlavik.jtapi.enums.EMediaName;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtcommon.JtAttribute;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Builds a job and writes its ticket, or reads a ticket back.
 *   write <file>...      one document per file; "bundle.zip:a.pdf" is a.pdf in the ZIP container
 *   read <ticket file>   prints the job's and each document's attributes
 */
public class TicketExample {

	private static final String cr = "Licensed Materials -- Property of Acme Imaging Ltd\n (c) Copyright Acme Imaging Ltd 2010. All rights reserved.";

	public static void main(String[] args) throws Exception {
		// "write" needs at least one file argument; "write" alone falls through to the usage line.
		if (args.length > 1 && args[0].equals("write")) {
			JtJob job = JtFactory.newJob();
			for (int i = 1; i < args.length; i++) {
				// The limit of 2 splits only at the first colon: "bundle.zip:a.pdf" gives the
				// container "bundle.zip" and the file "a.pdf", while an argument without a colon
				// gives one element, the file name itself.
				String[] names = args[i].split(":", 2);
				String fileName = names[names.length - 1];
				JtDocument document = JtFactory.newDocument(fileName);
				if (names.length == 2)
					document.set(new JtAttribute("document-container", JtFactory.newContainer(EContainerFormat.ZIP, names[0])));
				// The suffix check is case-sensitive, and a file ending in anything else gets no
				// document-format.
				if (fileName.endsWith(".pdf"))
					document.set(new JtAttribute("document-format", EDocumentFormat.PDF));
				else if (fileName.endsWith(".ps"))
					document.set(new JtAttribute("document-format", EDocumentFormat.PS));
				job.addDocument(document);
			}
			// With job-level pages only the first document would be written.
			job.set(new JtAttribute("job-level_pages", Boolean.FALSE));
			JtMedia media = JtFactory.newMedia(EMediaName.A4);
			job.set(new JtAttribute("media", media));
			job.set(new JtAttribute("job-copies", Integer.valueOf(2)));
			job.set(new JtAttribute("stitching", JtFactory.newStitching(Integer.valueOf(1), EReferenceEdge.LEFT, EStitchType.CORNER)));
			JtFactory.newJobTicketInfo(job).writeJobTicketStream(System.out);
		} else if (args.length == 2 && args[0].equals("read")) {
			// The try-with-resources closes the file once the job has been parsed and printed.
			try (InputStream in = new FileInputStream(args[1])) {
				JtJob job = JtFactory.newJobTicketInfo(in).getJob();
				System.out.print(job);
				for (JtDocument document : job.getDocuments())
					System.out.print(document);
			}
		} else {
			System.out.println("TicketExample write <file>... | read <ticket file>");
		}
	}
}
