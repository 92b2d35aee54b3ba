/*
 * Picks a reader for each ticket object type according to the JDF version given at construction,
 * and treats a null version as "1.4". Each getter compares the stored string exactly: "1.1", and
 * for a few types "1.2", selects a class from the read_1_1 or read_1_2 package, and any other
 * string returns the reader in this package. Some getters return RReader, which reads one element,
 * and others return RReader2, which works from indexes, so callers must use the read signature
 * that matches the type.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtInsertSheetText;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtJobDocPage;
import com.fenlavik.jtapi.JtJobTicketInfo;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtNotification;
import com.fenlavik.jtapi.JtPageRange;
import com.fenlavik.jtapi.JtSeparatorSheet;
import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.JtTrimming;

public class RReaderFactory {

	static final String cr = "Licensed Materials -- Property of Acme Press Corp\n" +
	" (c) Copyright Acme Press Corp 2010. All rights reserved.";
	
	/**
	 * Never null after construction, so the equals calls in the getters cannot throw.
	 */
	private String _version;
	
	/**
	 * Unknown strings are not rejected: new RReaderFactory("1.3") makes every getter return the
	 * default reader in this package.
	 */
	public RReaderFactory(String jdfVersion)
	{
		if (jdfVersion == null) _version = "1.4"; // use latest if null
		else _version = jdfVersion;
	}
	
	public RReader2 getDocumentReader(JtDocument doc)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RDocument(doc);
		
		// default is latest version
		return new RDocument(doc);
	}
	
	public RReader2 getFoldingReader(JtFolding folding)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RFolding(folding);
		
		// default is latest version
		return new RFolding(folding);
	}
	
	public RReader2 getBindingReader(JtBinding binding)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RBinding(binding);
				
		// default is latest version
		return new RBinding(binding);
	}
	
	public RReader2 getTrimmingReader(JtTrimming trimming)
	{	
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RTrimming(trimming);
		
		// default is latest version
		return new RTrimming(trimming);
	}
	
	public RReader2 getHoleMakingReader(JtHoleMaking holeMaking)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RHoleMaking(holeMaking);
		
		// default is latest version
		return new RHoleMaking(holeMaking);
	}
	
	/**
	 * Insert sheets have three choices: "1.1", "1.2", or the default for every other string.
	 */
	public RReader getInsertSheetReader(JtInsertSheet is)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RInsertSheet(is);
		else if ("1.2".equals(_version))
			return new com.fenlavik.jtapi.read_1_2.RInsertSheet(is);
		else
			// default is latest version
			return new RInsertSheet(is);
	}
	
	/**
	 * There is no "1.1" branch here: "1.1" gets the default reader, like every value other than
	 * "1.2".
	 */
	public RReader getInsertSheetTextReader(JtInsertSheetText is)
	{
		if ("1.2".equals(_version))
			return new com.fenlavik.jtapi.read_1_2.RInsertSheetText(is);
		else
			// default is latest version
			return new RInsertSheetText(is);
	}
	
	/**
	 * Job readers use the same three-way choice as insert sheets, with a separate read_1_2 class.
	 */
	public RReader2 getJobReader(JtJob job)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RJob(job);
		else if ("1.2".equals(_version))
			return new com.fenlavik.jtapi.read_1_2.RJob(job);
		else
			// default is latest version
			return new RJob(job);
	}
	
	public RReader2 getJobDocPageReader(JtJobDocPage jdp) {
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RJobDocPage(jdp);
		
		// default is latest version
		return new RJobDocPage(jdp);
	}
	
	public RReader getJobTicketInfoReader(JtJobTicketInfo ticket)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RJobTicketInfo(ticket);
				
		// default is latest version
		return new RJobTicketInfo(ticket);
	}
	
	public RReader getMediaReader(JtMedia media)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RMedia(media);
		
		// default is latest version
		return new RMedia(media);
	}
	
	public RReader getNotificationReader(JtNotification notification)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RNotification(notification);
		
		// Any version other than "1.1" falls through to the reader in this package.
		return new RNotification(notification);
	}
	
	public RReader2 getPageRangeReader(JtPageRange pageRange)
	{
		// Both page range readers share the RReader2 signature, so callers pass indexes whatever
		// the version.
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RPageRange(pageRange);
		
		// default is latest version
		return new RPageRange(pageRange);
	}	
	
	public RReader getSeparatorSheetReader(JtSeparatorSheet ss)
	{
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RSeparatorSheet(ss);
		
		// default is latest version
		return new RSeparatorSheet(ss);
	}
	
	public RReader2 getStitchingReader(JtStitching stitching)
	{	
		if (_version.equals("1.1"))
			return new com.fenlavik.jtapi.read_1_1.RStitching(stitching);
		
		// default is latest version
		return new RStitching(stitching);
	}
}
