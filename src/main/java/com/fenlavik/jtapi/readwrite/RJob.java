/*
 * Fills a JtJob from a parsed JDF document. read() first records whether pages are numbered across
 * the whole job or per document, then runs the table-driven MJob mappings, then calls a fixed
 * series of hand-written readers. Each reader looks up one JDF element through RJDFDocument and
 * sets zero or more named JtAttributes on the job, its documents or its media. createDocuments and
 * readFileSpecs hand a document-to-layout map and a FileSpec-to-container map back to the
 * RJDFDocument, and createDocuments runs before the per-document loop so that loop covers every
 * document it adds. Most readers do nothing when their source element or value is missing or
 * blank, while a malformed timestamp raises JtRuntimeException.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtContactInfo;
import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtModified;
import com.fenlavik.jtapi.JtRetain;
import com.fenlavik.jtapi.JtScreening;
import com.fenlavik.jtapi.enums.ECarriageControlType;
import com.fenlavik.jtapi.enums.EColorRenderingIntent;
import com.fenlavik.jtapi.enums.EColorStandard;
import com.fenlavik.jtapi.enums.EContactType;
import com.fenlavik.jtapi.enums.EContainerFormat;
import com.fenlavik.jtapi.enums.EHoldAction;
import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtapi.enums.ENotificationEvent;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.enums.ERetainAction;
import com.fenlavik.jtapi.enums.ERetainFormat;
import com.fenlavik.jtapi.enums.EScreeningFamily;
import com.fenlavik.jtapi.enums.ESeparatorSheet;
import com.fenlavik.jtapi.impl.IContactInfo;
import com.fenlavik.jtapi.impl.IContainer;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtapi.impl.INotification;
import com.fenlavik.jtapi.impl.IRetain;
import com.fenlavik.jtapi.impl.IScreening;
import com.fenlavik.jtapi.impl.ISeparatorSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Reader bound to one job. read() is its only public method, and the private readers rely on the
 * order in which read() calls them.
 */
public class RJob implements RReader2
{
   
	static final String cr = "" +
   "Licensed Materials -- Property of Acme Imaging Corp\n"+
   " (c) Copyright Acme Imaging Corp 2010."+
   " All rights reserved."; 
    
	/**
	 * Target of every job attribute set here, and the source of the document list that read() and
	 * createDocuments walk.
	 */
	private JtJob _job;
	/**
	 * Handles the table-driven attribute mappings. It is called once per read(), before any
	 * hand-written reader.
	 */
	private MJob _attributeMappings;

	//########################################################################
	///
	///		Constructor
	///
	//########################################################################

	public RJob(JtJob job) {
		_job = job;
		_attributeMappings = new MJob();
	}
	
	//########################################################################
	///
	///		Methods
	///
	//########################################################################

	
	/**
	 *	Uses setter methods to fill JTAPI attributes from JDF key/values.
	 */
	public void read(RJDFDocument doc, String docIndex, String runIndex) {
		
		// Populate "job-level_pages" attribute before the mapped read()
		Boolean jobLevelPages = determineJobLevelPages(doc);
		// Set before the mapped read, so the attribute is already on the job for every later step.
		JtAttribute jobLevelPagesAttr = new JtAttribute ("job-level_pages", jobLevelPages);
		_job.set(jobLevelPagesAttr);

		//	mapped setters
		_attributeMappings.read(doc, null, _job);
		
		// hand-crafted setters
		readJobAttributes(doc);
		readCarriageControlType(doc);
		readComment(doc);
		readContactInfo(doc);
		readDestination(doc);
		readPrintAfterTime(doc);
		readFormDefinition(doc);
		readHold(doc);
		readHoldAction(doc);
		readICCProfile(doc);
		readColorRendering(doc);
		// Must come before the per-document loop below. It adds one document per closing run and
		// registers their layout references with doc, so the loop visits every document it
		// created.
		createDocuments(doc);
		// Builds the map from FileSpec ID to container and hands it to doc for later lookups.
		readFileSpecs(doc);
		
		// run for each doc
		Iterator<JtDocument> docs = _job.getDocuments().iterator();
		while(docs.hasNext()) {
			IDocument document = (IDocument)docs.next();
			document.read(doc, Integer.toString(document.getIndex()), null);
			readPIN (doc, document);
		}
		
		// read run list & page range attributes only if job level pages
		if (((IJob)_job).isJobLevelPages()) {
			readJobProcessPages(doc);
			RRunList runList = new RRunList(_job);
			runList.read(doc);
			readPageRanges(doc);
		}
		
		// The remaining readers each look up their own JDF elements. readSeparatorSheets can also
		// append to job-insert-sheets through readInterleaves.
		readSeparatorSheets(doc);		
		readScreening(doc);
		readOrientationHint(doc);
		readPageDefinition(doc);		
		readPageList(doc);
		readProcessingInformation(doc);
		readLogicalDestination(doc);
		readNotifications(doc);
		readRetain(doc);
		readTableRefChars(doc);
		
		// color conversion flags and PDL stuff (PDLResourceAlias elements)
		readRGBGray2Black_PreserveBlack(doc);
		readOverlay(doc);
		readOverlayBack(doc);
		readOverlayFront(doc);
	}
	
	// read the Password attribute in the input file to set the pin at the job level
	private void readPIN(RJDFDocument doc, IDocument document) {		
		// Returns quietly when the document has no layout element or the layout has no FileSpec,
		// so such a document leaves any job-pin set earlier untouched.
		PResource layoutElement = doc.getLayoutElement(document);
		if ( layoutElement == null) {
			return;
		}
		PElement fileSpecElement = doc.getFileSpec(layoutElement);
		if ( fileSpecElement == null) {
			return;
		}
		String pin = fileSpecElement.getAttr("Password");
		// Blank or whitespace-only passwords are ignored. A value that is kept is stored without
		// trimming.
		if ( pin != null && pin.trim().length() > 0) {
			JtAttribute pinAttr = new JtAttribute("job-pin", pin);
			_job.set(pinAttr);
		}
	}
	
	// reads the RunList to figure out how many documents are needed
	private void createDocuments(RJDFDocument doc) {
		// Keyed by instance identity, so two documents that compare equal still get separate
		// entries. Each value is the rRef of the layout element that the document's pages come
		// from.
		Map<JtDocument, String> docLayoutElementMap = 
			new IdentityHashMap<JtDocument, String>();
		// The first closing run reuses the document the job already holds. Each later closing run
		// creates and adds a new document.
		boolean firstDocument = true;
		PResource runList = doc.getRunList();
		if (runList == null)
			return;

		ListIterator<PElement> childRunLists = 
			runList.getElements("RunList");
		boolean foundEod = false;
		// Holds the rRef of the most recent LayoutElementRef in any child RunList, including runs
		// that do not close a document. Example: runs A (ref L1), B (ref L2, EOD) and C (ref L3,
		// EOD) map the existing document to L2 and a new second document to L3.
		String rRef = null;

		while (childRunLists.hasNext()) {
		  PElement childRunList = childRunLists.next();
		  
		  ListIterator<PElement> layoutElementRefs = 
			  childRunList.getElements("LayoutElementRef");
		  // Only the first LayoutElementRef of a run counts. A run without one keeps the previous
		  // rRef.
		  if (layoutElementRefs.hasNext()) {
		  	PElement layoutElementRef = layoutElementRefs.next();
		  	rRef = layoutElementRef.getAttr("rRef");
		  }
			
		  // A run whose EndOfDocument is not "true" after trimming only contributes its layout
		  // reference.
		  String eod = childRunList.getAttr("EndOfDocument").trim();
		  if (!eod.equals("true")) 
		  	continue;
		    
		  foundEod = true;
		  JtDocument document = null;
		  // use the first document already existing in the job object
		  if(firstDocument) {		  	  	
		  	Iterator<JtDocument> docs = _job.getDocuments().iterator();
		  	// If the job holds no document yet, document stays null and null is stored as a key,
		  	// which IdentityHashMap accepts.
		  	if(docs.hasNext()) {
		  		document = docs.next();
		  	}
		  	
		  	firstDocument = false;
		  } else {
		  	document = JtFactory.newDocument();
		  	_job.addDocument(document);
		  }
		  docLayoutElementMap.put(document, rRef);
		}

		// With no closing run at all, the whole run list is one document, and the job's first
		// document is mapped to the last rRef seen. If no run had a LayoutElementRef, nothing is
		// mapped.
		if (!foundEod && rRef != null) {
			Iterator<JtDocument> docs = 
				_job.getDocuments().iterator();
			if(docs.hasNext()) {
				JtDocument document = docs.next();
				docLayoutElementMap.put(document, rRef);
			}
		}

		// The map is handed to doc even when it is empty.
		doc.setJtDocsToLayoutElementIDs(docLayoutElementMap);
	}

	// determines if job-level_pages attribute should be true or false:
	// if runlist contains any RunList with EndOfDocument="true", then false (doc level)
	// if there are no RunList elements with EOD, then true (job level)
	private Boolean determineJobLevelPages (RJDFDocument doc) {
		PResource runList = doc.getRunList();
		if (runList != null) {
		  Iterator<PElement> runs = runList.getElements("RunList");
		  while (runs.hasNext()) {
				PElement run = runs.next();
				String endOfDocument = run.getAttr("EndOfDocument");
				// Returns false at the first run that closes a document. A missing run list, or
				// one with no such run, counts as job-level pages.
				if (endOfDocument.equals("true")) 
					return false;
			}
		}
		return true;
	}
	
	private void readCarriageControlType(RJDFDocument doc) {		
		PElement digitalPrintingParams = doc.getDigitalPrintingParams ();
		if (digitalPrintingParams != null) {
			String carriageControlType = 
				digitalPrintingParams.getAttr("infoprint:CarriageControlType");
			// The namespace prefix is stripped before the enum lookup, so "prefix:Name" and "Name"
			// map to the same carriage control type.
			if (carriageControlType != null && carriageControlType.trim().length() > 0) {
				carriageControlType = carriageControlType.replaceAll("infoprint:",""); //$NON-NLS-1$
				ECarriageControlType carriageControl = ECarriageControlType.fromString(carriageControlType);
				JtAttribute carriageControlTypeAttr = 
					new JtAttribute("job-carriage-control-characters", carriageControl);
				_job.set(carriageControlTypeAttr);
			}
		}
	}

	private void readComment(RJDFDocument doc) {
	
		String text = doc.getCommentElement("JobDescription");
		if (text == null)  return;
		if (text.length() == 0) return;
		JtAttribute commentAttr = 
		  new JtAttribute("job-comment", text);
		_job.set(commentAttr);
	}

	// Can have multiple  jdf elements: JDF/CustomerInfo/Contact
	private void readContactInfo(RJDFDocument doc) {
		// Only the Contact children of CustomerInfo are read.
		PElement customerInfo = doc.getCustomerInfo();
		if (customerInfo != null) {
			// Created with no value. Each Contact adds one CUSTOMER contact filled in by
			// IContactInfo.read, and the attribute is set only when hasNext() reports it holds a
			// value.
			JtAttribute contactInfoAttr =
				new JtAttribute("job-contact-info", null);
			Iterator<PElement> contacts = 
				customerInfo.getElements("Contact");
			while (contacts.hasNext()) {
				PElement contact = contacts.next();
				JtContactInfo contactInfo = 
					JtFactory.newContactInfo(EContactType.CUSTOMER);
				((IContactInfo)contactInfo).read(doc, contact);
				contactInfoAttr.addValue(contactInfo);
			}
			if (contactInfoAttr.hasNext())
				_job.set(contactInfoAttr);
		}
	}

	private void readDestination(RJDFDocument doc) {
		PElement nodeInfo = doc.getNodeInfo();
		if (nodeInfo != null) {
			String route = nodeInfo.getAttr("Route");
			if (route.trim().length() > 0) {
				StringTokenizer tokenizer = new StringTokenizer(route, ":");
				String address = tokenizer.nextToken();
				if(address.equals("http")) {
					address = tokenizer.nextToken();
					address = address.substring(2);
				} else if(address.equals("https")) {
					address = "https:" + tokenizer.nextToken();
				}
				
				JtAttribute attr = 
					new JtAttribute("job-destination-address", address);
				_job.set(attr);
				
				// A missing or blank port token leaves job-destination-port unset.
				String port = "";
				if(tokenizer.hasMoreTokens()) {
					port =  tokenizer.nextToken();
				}
				
				if(port.trim().length() > 0) {
					attr = new JtAttribute("job-destination-port", port);
					_job.set(attr);
				}
			   
			}
		}
	}

	private void readPrintAfterTime(RJDFDocument doc) {
		PElement nodeInfo = doc.getNodeInfo();
		if (nodeInfo != null) {
			String printAfterTime = nodeInfo.getAttr("FirstStart");
			if (printAfterTime != null && printAfterTime.trim().length() > 0) {
				// FirstStart must match the strict offset layout accepted by ISO8601ToCalendar.
				// Otherwise the whole read fails with JtRuntimeException.
				Calendar cal = ISO8601ToCalendar(printAfterTime.trim());
				JtAttribute attr = new JtAttribute ("job-print-after-time", cal);
				_job.set(attr);
		  }
		}
	}
		
	private void readFileSpecs(RJDFDocument doc) {
		
		Map<String, JtContainer> fileSpecMap = 
			new HashMap<String, JtContainer>();

		// Every FileSpec resource in the JDF is visited, not only those reached from a layout.
		Iterator<Object> fileSpecs = doc.getJDF().getResourceElements("FileSpec");
		
		while (fileSpecs.hasNext()) {
			PResource fileSpec = (PResource)fileSpecs.next();
			// A FileSpec without a MimeType gets no container. The MIME type selects the container
			// format.
			String mimeType = fileSpec.getAttr("MimeType").trim();
			
			if(mimeType.length() > 0) {
				JtContainer container =
					JtFactory.newContainer(EContainerFormat.fromString(mimeType));
				((IContainer)container).read(doc, fileSpec);
				
				String fileSpecID = fileSpec.getAttr("ID");
				// Keyed by ID. A later FileSpec with the same ID replaces the earlier container in
				// this HashMap.
				fileSpecMap.put(fileSpecID, container);
			}
		}
		doc.setFileSpecIDsToJtContainers(fileSpecMap);
	}

	private void readFormDefinition(RJDFDocument jdfDoc) {
		// A missing FormDefinition alias leaves the attribute unset. Otherwise the alias's
		// SourceName becomes job-form-definition.
		PElement element = jdfDoc.getPDLResourceAlias("FormDefinition");
		if (element == null) {
			return;
		}
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		attrSetter.setFromXMLAttr ("job-form-definition", element, "SourceName");
	}

	private void readHold(RJDFDocument doc) {
	
		PElement jdfNode = doc.getJDF();
		// Activation "Held" marks the job as held directly.
		String value = jdfNode.getAttr("Activation").trim();
		if (value.equals("Held")) {
			JtAttribute holdAttr =
		 	new JtAttribute("job-hold", Boolean.TRUE);
			_job.set(holdAttr);
		}
		
		// An Active job also counts as held when its activation details name one of the three
		// print-and-hold or rip-and-hold actions. Any other details leave job-hold unset.
		if(value.equals("Active")) {
			  String activationDetailsValue = 
			  	jdfNode.getAttr("infoprint:ActivationDetails").trim();
			  if(activationDetailsValue != null) {
				  if(activationDetailsValue.equals(EHoldAction.PRINT_AND_HOLD.toString()) ||
						  activationDetailsValue.equals(EHoldAction.PRINT_AND_HOLD_FOREVER.toString()) ||
							activationDetailsValue.equals(EHoldAction.RIP_AND_HOLD.toString())) {
					  _job.set(new JtAttribute("job-hold", Boolean.TRUE));		   		  
				  }
			  }
		}
	}

	private void readHoldAction(RJDFDocument doc) {
	
		PElement jdfNode = doc.getJDF();
		String value = jdfNode.getAttr("infoprint:ActivationDetails").trim();
		if (value == null || value.length() == 0) {
			return;
		}
		
		String activationValue = jdfNode.getAttr("Activation").trim();
		// A Held job whose details name one of those three actions records no hold action. With
		// Activation "Active", the same details set both job-hold (in readHold) and
		// job-hold-action. "Print" is skipped too, and every other value goes through
		// EHoldAction.fromString.
		if (activationValue.equals("Held") && 
			  ( value.equals (EHoldAction.PRINT_AND_HOLD.toString()) || 
				  value.equals (EHoldAction.PRINT_AND_HOLD_FOREVER.toString()) || 
				  value.equals (EHoldAction.RIP_AND_HOLD.toString())) ) {
			return;
		}
		if (value.equals ("Print")) {
			return;
		}
		
		JtAttribute holdActionAttr =
			new JtAttribute("job-hold-action", EHoldAction.fromString(value));
		_job.set(holdActionAttr);
	}
	
	// returns the media referenced by MediaRef elements under the SourceResource children of the passed in element
	private List<JtMedia> readMediaICCProfile(RJDFDocument doc, PElement element) {
		 // Collects, in document order, the media that doc resolves for each MediaRef rRef under
		 // each SourceResource child. Duplicates are kept.
		 List<JtMedia> medias = new ArrayList<JtMedia>();

		 Iterator<PElement> sourceResources = 
			 element.getElements("SourceResource");
		 while (sourceResources.hasNext()) {
			 PElement pSourceResource = sourceResources.next();
			 Iterator<PElement> mediaRefs = 
				 pSourceResource.getElements("MediaRef");
			 while (mediaRefs.hasNext()) {
			 	PElement pMediaRef = mediaRefs.next();
			 	String mediaRef = pMediaRef.getAttr("rRef");
			 	JtMedia media = doc.getJtMedia(mediaRef);
			 	medias.add(media);
			 }
		 }
		 return medias;
	}
	
	private void readICCProfile(RJDFDocument doc) {
		PResource colorSpaceConversionParams = doc.getColorSpaceConversionParams();
		if (colorSpaceConversionParams == null) {
			return;
		}

		// Six buckets: job input, back-side device and front-side device profiles, and the same
		// three for ops that point at media through SourceResource.
		List<PElement> deviceBackICCProfileElements     = new ArrayList<PElement>();
		List<PElement> deviceFrontICCProfileElements    = new ArrayList<PElement>();
		List<PElement> inputICCProfileElements          = new ArrayList<PElement>();
		List<PElement> mediaDeviceBackICCProfileElements     = new ArrayList<PElement>();
		List<PElement> mediaDeviceFrontICCProfileElements    = new ArrayList<PElement>();
		List<PElement> mediaInputICCProfileElements          = new ArrayList<PElement>();
		// check for job elements
		ListIterator<PElement> colorSpaceConversionOpElements = colorSpaceConversionParams.
				getElements("ColorSpaceConversionOp");
		while (colorSpaceConversionOpElements.hasNext()) {
			PElement eColorSpaceConversionOp = colorSpaceConversionOpElements.next();
			String renderingIntentAttr = eColorSpaceConversionOp.getAttr("RenderingIntent");
			// Ops carrying a RenderingIntent are handled by readColorRendering. Only the remaining
			// ops are treated as input profiles.
			if (renderingIntentAttr != null && renderingIntentAttr.trim().length() > 0) {
				//  color rendering intent
			} else {
			  ListIterator<PElement> eSourceResource = eColorSpaceConversionOp.getElements("SourceResource");
				// check for media element
				if (eSourceResource.hasNext()) {
					mediaInputICCProfileElements.add(eColorSpaceConversionOp);
				} else {
					inputICCProfileElements.add(eColorSpaceConversionOp);
				}
			}
		}
		
		// check for surface side elements
		ListIterator<PElement> colorSpaceConversionParamsWithPartkey = colorSpaceConversionParams.
				getElements("ColorSpaceConversionParams");
		// Nested ColorSpaceConversionParams carry a Side partition and give output (device)
		// profiles rather than input ones.
		while (colorSpaceConversionParamsWithPartkey.hasNext()) {
			PElement element = colorSpaceConversionParamsWithPartkey.next();
			String sideAttr = element.getAttr("Side");
			// Only a Side of exactly "Back" or "Front" is read.
			if ("Back".equals(sideAttr)) {
				ListIterator<PElement> colorSpaceConversionOpBack = element.
						getElements("ColorSpaceConversionOp");
				while (colorSpaceConversionOpBack.hasNext()) {
					PElement eColorSpaceConversionOp = colorSpaceConversionOpBack.next();
					ListIterator<PElement> eSourceResource = eColorSpaceConversionOp.
							getElements("SourceResource");
					// Look for media attributes (disjoint).
					if (eSourceResource.hasNext()) {
						mediaDeviceBackICCProfileElements.add(eColorSpaceConversionOp);
					} else {
						deviceBackICCProfileElements.add(eColorSpaceConversionOp);
					}
				}
			} else if ("Front".equals(sideAttr)) {
				ListIterator<PElement> colorSpaceConversionOpFront = element.getElements("ColorSpaceConversionOp");
				while (colorSpaceConversionOpFront.hasNext()) {
					PElement eColorSpaceConversionOp = colorSpaceConversionOpFront.next();
					ListIterator<PElement> eSourceResource = eColorSpaceConversionOp.
							getElements("SourceResource");
					// Look for media attributes (disjoint).
					if (eSourceResource.hasNext()) {
						mediaDeviceFrontICCProfileElements.add(eColorSpaceConversionOp);
					} else {
						deviceFrontICCProfileElements.add(eColorSpaceConversionOp);
					}
				}
			}
		}
		// job/input/color-profile-input
		for (PElement e : inputICCProfileElements) {
			// Each recognised SourceCS/SourceObjects pair picks one of six job input profile
			// attributes. The value is the URL of the first FileSpec child, or an empty string if
			// there is none. Example: "ICCRGB" with "Text" sets job-color-profile-input-rgb-text.
			// Other pairs set nothing.
			String sourceCS = e.getAttr("SourceCS");
			String sourceObjects = e.getAttr("SourceObjects");
			String url = "";
			ListIterator<PElement> eFileSpecs = e.getElements("FileSpec");
			if (eFileSpecs.hasNext()) {
				PElement eFileSpec = eFileSpecs.next();
				url = eFileSpec.getAttr("URL");
			}
			JtAttribute attr = null;
			if ("ICCCMYK".equals(sourceCS) && "Text".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-input-cmyk-text", url);				
			} else if ("ICCCMYK".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-input-cmyk-image", url);				
			} else if ("ICCGray".equals(sourceCS) && "Text".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-input-gray-text", url);				
			} else if ("ICCGray".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-input-gray-image", url);				
			} else if ("ICCRGB".equals(sourceCS) && "Text".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-input-rgb-text", url);				
			} else if ("ICCRGB".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-input-rgb-image", url);				
			}
			if (attr != null) {
				_job.set(attr);
		  }
		}
		// job/device/color-profile-output
		for (PElement e : deviceBackICCProfileElements) {
			// Device ops take the URL from the namespaced FileSpec child, not a plain FileSpec,
			// and are mapped on SourceObjects alone.
			String sourceObjects = e.getAttr("SourceObjects");
			String url = "";
			ListIterator<PElement> eFileSpecs = e.
					getElements("infoprint:FileSpec");
			if (eFileSpecs.hasNext()) {
				PElement eFileSpec = eFileSpecs.next();
				url = eFileSpec.getAttr("URL");
			}
			JtAttribute attr = null;
			if ("Text".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-output-text-back", url);				
			} else if ("ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-output-image-back", url);				
			}
			if (attr != null) {
				_job.set(attr);
		  }
		}
		// Same steps as the back side, with front-side attribute names.
		for (PElement e : deviceFrontICCProfileElements) {
			String sourceObjects = e.getAttr("SourceObjects");
			String url = "";
			ListIterator<PElement> eFileSpecs = e.
					getElements("infoprint:FileSpec");
			if (eFileSpecs.hasNext()) {
				PElement eFileSpec = eFileSpecs.next();
				url = eFileSpec.getAttr("URL");
			}
			JtAttribute attr = null;
			if ("Text".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-output-text-front", url);				
			} else if ("ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("job-color-profile-output-image-front", url);				
			}
			if (attr != null) {
				_job.set(attr);
		  }
		}
		// media/input/ instance of JtMedia - (disjoint)
		for (PElement e : mediaInputICCProfileElements) {
			String sourceCS = e.getAttr("SourceCS");
			String sourceObjects = e.getAttr("SourceObjects");
			String url = "";
			ListIterator<PElement> eFileSpecs = e.getElements("FileSpec");
			if (eFileSpecs.hasNext()) {
				PElement eFileSpec = eFileSpecs.next();
				url = eFileSpec.getAttr("URL");
			}
			JtAttribute attr = null;
			// These are three separate if/else pairs, but each tests a different SourceCS, so at
			// most one of them assigns attr.
			if ("ICCCMYK".equals(sourceCS) && "Text".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-input-cmyk-text", url);
			} else if ("ICCCMYK".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-input-cmyk-image", url);						
			}
			if ("ICCGray".equals(sourceCS) && "Text".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-input-gray-text", url);				
			} else if ("ICCGray".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-input-gray-image", url);						
			}
			if ("ICCRGB".equals(sourceCS) && "Text".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-input-rgb-text", url);				
			} else if ("ICCRGB".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-input-rgb-image", url);						
			}
			// The attribute, when the pair was recognised, is set on every media referenced
			// through this op's SourceResource/MediaRef children.
			List<JtMedia> medias = readMediaICCProfile(doc, e);
			for(JtMedia media: medias) {
				if (attr != null)
					media.set(attr);
			}

		}
		// media/device/
		for (PElement e : mediaDeviceBackICCProfileElements) {
			// Back-side media profiles use the same mapping as the job device loop, but the
			// attribute goes on each referenced media.
			String sourceObjects = e.getAttr("SourceObjects");
			String url = "";
			ListIterator<PElement> eFileSpecs = e.
					getElements("infoprint:FileSpec");
			if (eFileSpecs.hasNext()) {
				PElement eFileSpec = eFileSpecs.next();
				url = eFileSpec.getAttr("URL");
			}
			JtAttribute attr = null;
			if ("Text".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-output-text-back", url);				
			} else if ("ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-output-image-back", url);				
			}
			List<JtMedia> medias = readMediaICCProfile(doc, e);
			for(JtMedia media: medias) {
				if (attr != null)
					media.set(attr);
			}
		}
		// Front-side counterpart of the loop above.
		for (PElement e : mediaDeviceFrontICCProfileElements) {
			String sourceObjects = e.getAttr("SourceObjects");
			String url = "";
			ListIterator<PElement> eFileSpecs = e.
					getElements("infoprint:FileSpec");
			if (eFileSpecs.hasNext()) {
				PElement eFileSpec = eFileSpecs.next();
				url = eFileSpec.getAttr("URL");
			}
			JtAttribute attr = null;
			if ("Text".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-output-text-front", url);				
			} else if ("ImagePhotographic".equals(sourceObjects)) {
				attr = new JtAttribute("media-color-profile-output-image-front", url);				
			}	
			List<JtMedia> medias = readMediaICCProfile(doc, e);
			for(JtMedia media: medias) {
				if (attr != null)
					media.set(attr);
			}			
		}
	}
	
	// Attributes hand mapped for optional job level attributes.
	private void readJobAttributes (RJDFDocument doc) {

		// Each setter call below copies one named XML attribute of an element into one named job
		// attribute.
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		PResource resource = doc.getFinalComponent();
		// job-copies
		attrSetter.setFromXMLLinkAttr("job-copies", resource, "Output", "Amount");
		
		PElement element = doc.getAuditPoolCreated();
		if (element != null) {
			ListIterator<PElement> elements = element.getElements("Employee"); 
			// Each Employee under the Created audit sets job-created-by from its PersonalID, in
			// document order.
			while (elements.hasNext()) {
				PElement employeeElement = elements.next();
				attrSetter.setFromXMLAttr("job-created-by", employeeElement, "PersonalID");
			}
		}
		
		// Creation time and modification history also come from the audit pool.
		readJobCreateDateTime(doc);
		
		readJobModifications(doc);
		
		element = doc.getDigitalPrintingParamsDisjointing();
		// DigitalPrintingParams disjointing gives the jog offset, and the rendering device gives
		// the model number, using the same copy pattern.
		attrSetter.setFromXMLAttr("job-jog-offset", element, "OffsetDirection");
		
		element = doc.getRenderingDevice();
		attrSetter.setFromXMLAttr("job-rendering-destination-model", element, "ModelNumber");
		
	}

	private void readJobCreateDateTime (RJDFDocument doc) {
		PElement element = doc.getAuditPoolCreated();
		if (element != null) {
			String jdfValue = element.getAttr("TimeStamp");
			if (jdfValue == null) return;
			
			if (jdfValue.trim().length() == 0) {
				return;
			}
			Calendar cal = ISO8601ToCalendar (jdfValue.trim());
			JtAttribute attr = new JtAttribute ("job-create-date-time", cal);
			_job.set(attr);
		}
	}

	/**
	 * Shared by all instances. SimpleDateFormat is not thread-safe, hence the lock around parse
	 * below. The Z pattern accepts offsets such as +0200, with no colon.
	 */
	private static final SimpleDateFormat ISO8601FORMAT = 
		new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	
	/**
	 * Accepts only yyyy-MM-ddTHH:mm:ss followed by a +hh:mm or -hh:mm offset. In that layout the
	 * offset's colon is the last colon and sits at index 22, and removing it leaves +hhmm for the
	 * Z pattern. A trailing "Z" or fractional seconds move or drop that colon, so the value is
	 * rejected. Null or empty input returns null.
	 */
	private Calendar ISO8601ToCalendar (String iso8601DateTime) {
	if (iso8601DateTime == null || iso8601DateTime.length() == 0) {
		return null;
	}
	// The calendar uses the default time zone and locale. Only its instant comes from the parsed
	// text.
	Calendar cal = Calendar.getInstance();
	int i = iso8601DateTime.lastIndexOf(":");
	if (i != 22) {
		throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, 
			iso8601DateTime + " is not a valid format. Should be 'yyyy-MM-dd'T'HH:mm:ss+00:00'");
	} 
	// drop the colon in the zone offset so SimpleDateFormat's Z pattern can parse it
	String result = iso8601DateTime.substring(0,22) + iso8601DateTime.substring(23); 
	Date date;
	try {
		// Parse and setTime run under the lock, so concurrent readers never share the formatter in
		// the middle of a parse.
		synchronized (ISO8601FORMAT) {
			date = ISO8601FORMAT.parse(result);
			cal.setTime(date);
		} 
	} catch (ParseException pe) {
		throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, 
				iso8601DateTime + " is not a valid format. Should be 'yyyy-MM-dd'T'HH:mm:ss+00:00'");
		
	}
	return cal;
}
	
	// Create job-process-pages attribute.
	private void readJobProcessPages (RJDFDocument doc) {
		PElement runList = doc.getRunList ();
		if (runList != null) {
			// ProcessPageRange is split on whitespace, and each token goes to the JtRange string
			// constructor. The attribute is set only if at least one token exists.
			String processPages = runList.getAttr ("infoprint:ProcessPageRange");
			if (processPages != null) {
				StringTokenizer tokenizer = new StringTokenizer (processPages);
				List<Object> pages = new ArrayList<Object>();
				while (tokenizer.hasMoreTokens()) {
					JtRange range = new JtRange(tokenizer.nextToken());
					pages.add(range);
				}
				if (!pages.isEmpty()) {
					JtAttribute attr = 
						new JtAttribute ("job-process-pages", pages);
					_job.set(attr);
				}
			}
		}
	}

	private void readLogicalDestination (RJDFDocument doc) {
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		// The LogicalDevice element from doc is passed straight to the setter, which copies its
		// DeviceID.
		attrSetter.setFromXMLAttr("job-logical-destination-name", doc.getLogicalDevice(), "DeviceID");    			
	}
	
	private void readJobModifications (RJDFDocument doc) {
		
		// Entries from the Created, Deleted and Modified audits are gathered into one
		// job-modifications attribute, in that order. It is set only if at least one entry was
		// built.
		List<PElement> pCreateds = doc.getJobModification("Created");
		List<PElement> pDeleteds = doc.getJobModification("Deleted");
		List<PElement> pModifieds = doc.getJobModification("Modified");
		JtAttribute modificationsAttr = null;
		
		for (PElement pCreated : pCreateds) {
			JtModified modifiedObj = null;
			String createdDateTime = pCreated.getAttr("TimeStamp");
			Calendar cal = null;
			if (createdDateTime != null && createdDateTime.trim().length() > 0) {
				cal = ISO8601ToCalendar (createdDateTime.trim());
			}
			// For Created audits the XPath lookup runs only when AgentName is blank. The Deleted
			// and Modified loops instead require an XPath to be present.
			if (pCreated.getAttr ("AgentName").trim().length() == 0) {
				modifiedObj = JobModifiedRetriever.getModifiedObjtFromXPath
					(pCreated.getAttr ("XPath"), EModified.CREATED);
				if (cal != null && modifiedObj != null) {
					modifiedObj.setDateTime(cal);
				}
			}
			// Only the first Employee is read. With no XPath-derived entry, an Employee alone
			// produces a new JtModified from a null first argument, the audit kind, the timestamp
			// (possibly null) and the PersonalID.
			ListIterator<PElement> elements = pCreated.getElements("Employee"); 
			if (elements.hasNext()) {
				PElement employeeElement = elements.next();
				String personalID = employeeElement.getAttr("PersonalID");
				if (modifiedObj != null) {
					modifiedObj.setModifiedBy(personalID);
				} else {
					modifiedObj = new JtModified (null, EModified.CREATED, cal, personalID);
				}
			}
			// An audit that yields neither an XPath entry nor an Employee is dropped.
			if (modifiedObj == null) continue;
			if (modificationsAttr == null) {
				// The first entry creates the attribute, and later entries are appended as further
				// values.
				modificationsAttr = new JtAttribute("job-modifications" , modifiedObj);
			} else {
				modificationsAttr.addValue(modifiedObj);
			}
		}
		
		// Same steps for Deleted audits, except that the lookup is gated on XPath rather than
		// AgentName.
		for (PElement pDeleted : pDeleteds) {
			JtModified modifiedObj = null;
			String createdDateTime = pDeleted.getAttr("TimeStamp");
			Calendar cal = null;
			if (createdDateTime != null && createdDateTime.trim().length() > 0) {
				cal = ISO8601ToCalendar (createdDateTime.trim());
			}
			if (pDeleted.getAttr ("XPath") != null) {
				modifiedObj = JobModifiedRetriever.getModifiedObjtFromXPath
					(pDeleted.getAttr ("XPath"), EModified.DELETED);
				if (cal != null && modifiedObj != null) {
					modifiedObj.setDateTime(cal);
				}
			}
			ListIterator<PElement> elements = pDeleted.getElements("Employee"); 
			if (elements.hasNext()) {
				PElement employeeElement = elements.next();
				String personalID = employeeElement.getAttr("PersonalID");
				if (modifiedObj != null) {
					modifiedObj.setModifiedBy(personalID);
				} else {
					modifiedObj = new JtModified (null, EModified.DELETED, cal, personalID);
				}
			} 
			if (modifiedObj == null) continue;
			if (modificationsAttr == null) {
				modificationsAttr = new JtAttribute("job-modifications" , modifiedObj);
			} else {
				modificationsAttr.addValue(modifiedObj);
			}
		}
		
		// Same steps again for Modified audits.
		for (PElement pModified : pModifieds) {
			JtModified modifiedObj = null;
			String createdDateTime = pModified.getAttr("TimeStamp");
			Calendar cal = null;
			if (createdDateTime != null && createdDateTime.trim().length() > 0) {
				cal = ISO8601ToCalendar (createdDateTime.trim());
			}
			if (pModified.getAttr ("XPath") != null) {
				modifiedObj = JobModifiedRetriever.getModifiedObjtFromXPath
					(pModified.getAttr ("XPath"), EModified.MODIFIED);
				if (cal != null && modifiedObj != null) {
					modifiedObj.setDateTime(cal);
				}
			}
			ListIterator<PElement> elements = pModified.getElements("Employee"); 
			if (elements.hasNext()) {
				PElement employeeElement = elements.next();
				String personalID = employeeElement.getAttr("PersonalID");
				if (modifiedObj != null) {
					modifiedObj.setModifiedBy(personalID);
				} else {
					modifiedObj = new JtModified (null, EModified.MODIFIED, cal, personalID);
				}
			} 
			if (modifiedObj == null) continue;
			if (modificationsAttr == null) {
				modificationsAttr = new JtAttribute("job-modifications" , modifiedObj);
			} else {
				modificationsAttr.addValue(modifiedObj);
			}
		}
		
		if (modificationsAttr != null)
			_job.set(modificationsAttr);
	}
	
	private void readNotifications(RJDFDocument doc) {
		PElement customerInfo = doc.getCustomerInfo();
		if (customerInfo != null) {
			// Each CustomerMessage yields a notification seeded with only the ACCEPTED event, then
			// filled in by INotification.read from that element.
			JtAttribute notifications =
				new JtAttribute("job-notifications", null);
			Iterator<PElement> messageElements = 
				customerInfo.getElements("CustomerMessage");
			while (messageElements.hasNext()) {;
				PElement messageElement = messageElements.next();
				List<ENotificationEvent> eventsToDeliver = new ArrayList<ENotificationEvent>();
				eventsToDeliver.add(ENotificationEvent.ACCEPTED);
				INotification notification =
				  (INotification)JtFactory.newNotification (null, eventsToDeliver, null);
				notification.read (doc, messageElement);
				notifications.addValue(notification);
			}
			// Set only when at least one message was found.
			if (notifications.hasNext())
				_job.set(notifications);
		}
	}

	private void readOrientationHint(RJDFDocument doc) {
		String text = 
			doc.getCommentElement("Orientation");
		if (text.length() == 0) return;
		JtAttribute orientationHintAttr = 
		  new JtAttribute("job-orientation-hint", text);
		_job.set(orientationHintAttr);
	}

	private void readPageDefinition(RJDFDocument jdfDoc) {
		PElement element = jdfDoc.getPDLResourceAlias("PageDefinition");
		if (element == null) {
			return;
		}
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		attrSetter.setFromXMLAttr ("job-page-definition", element, "SourceName");
	}	

	private void readColorRendering (RJDFDocument jdfDoc) {
		PResource colorSpaceConversionParams = jdfDoc.getColorSpaceConversionParams();
		if (colorSpaceConversionParams == null) {
			return;
		}

		ListIterator<PElement> elementIterator = colorSpaceConversionParams.
				getElements("ColorSpaceConversionOp");
		while (elementIterator.hasNext()) {
			PElement element = elementIterator.next();
			String text = element.getAttr("RenderingIntent");
			// The three checks are independent. SourceObjects that is absent, empty or "All" sets
			// the general intent. A value containing "ImagePhotographic" sets the image intent,
			// and one containing "Text" sets the text intent, so "ImagePhotographic Text" sets
			// both of those but not the general one. Ops are applied in document order.
			if (text != null && text.trim().length() > 0) {
				String sourceObjects =  element.getAttr("SourceObjects");
				if (sourceObjects == null || sourceObjects.length() == 0 || 
						sourceObjects.equals("All")) {
					JtAttribute attr = new JtAttribute ("job-color-rendering-intent",
							EColorRenderingIntent.fromString(text));
					_job.set(attr);
				}
				if (sourceObjects != null && sourceObjects.contains("ImagePhotographic")) {
					JtAttribute attr = new JtAttribute ("job-color-rendering-intent-image",
							EColorRenderingIntent.fromString(text));
					_job.set(attr);					
				} 
				if (sourceObjects != null && sourceObjects.contains("Text")) {
					JtAttribute attr = new JtAttribute ("job-color-rendering-intent-text",
							EColorRenderingIntent.fromString(text));
					_job.set(attr);
				}
		  }
		}
	}
	
	private void readRGBGray2Black_PreserveBlack (RJDFDocument jdfDoc) {
		PResource colorSpaceConversionParams = jdfDoc.getColorSpaceConversionParams();
		if (colorSpaceConversionParams == null) {
			return;
		}

		ListIterator<PElement> elementIterator = colorSpaceConversionParams.
				getElements("ColorSpaceConversionOp");
		while (elementIterator.hasNext()) {
			PElement element = elementIterator.next();
			// Only the exact strings "true" and "false" set the flag, and anything else leaves it
			// as it was. Each op is applied in document order.
			String text = element.getAttr("RGBGray2Black");
			if (text != null && text.trim().length() > 0 && 
					text.equals("true")) {
				JtAttribute attr = 
					new JtAttribute ("job-convert-rgb-gray-to-black", Boolean.TRUE);
				_job.set(attr);
			} else if ("false".equals(text)) {
				JtAttribute attr = 
					new JtAttribute ("job-convert-rgb-gray-to-black", Boolean.FALSE);
				_job.set(attr);
			}
			text = element.getAttr("PreserveBlack");
			if (text != null && text.trim().length() > 0 && 
					text.equals("true")) {
				JtAttribute attr = 
					new JtAttribute ("job-preserve-k-black", Boolean.TRUE);
				_job.set(attr);
			} else if ("false".equals(text)) {
				JtAttribute attr = 
					new JtAttribute ("job-preserve-k-black", Boolean.FALSE);
				_job.set(attr);
			}
		}
	}
	

  private void readPageList (RJDFDocument doc) {
		// Only the first PageList under the run list is examined, and within it only the first
		// ColorPool.
		PElement runList = doc.getRunList();
		if (runList == null) {
			return;
		}
		
	  Iterator<PElement> pageLists = 
	  	runList.getElements("PageList");
	  if (pageLists.hasNext()) {
		  PElement pageList = pageLists.next();
		  
		  Iterator<PElement> elementIterator = pageList.getElements("ElementColorParams");
		  elementIterator = pageList.getElements("ColorPool");
		  if (elementIterator.hasNext()) {
		  	PElement element = elementIterator.next();
		  	// NoOp="true" means no color standard. Otherwise a non-empty ColorantSetName names the
		  	// standard.
		  	if (element.getAttr("NoOp").equals("true")) {
		  		JtAttribute attr = new JtAttribute("job-color-standard", EColorStandard.NONE);
		  		_job.set(attr);
		  	} else {
		  		String text = element.getAttr("ColorantSetName");
		  		if (text.length() > 0) {
		  			JtAttribute attr =
		  				new JtAttribute("job-color-standard", EColorStandard.fromString(text));
		  			_job.set(attr);
		  		}
		  	}
		  }
		}  // if (pageLists...
	}

  // read the page range information for individual segments of docs & layouts
  private void readPageRanges(RJDFDocument doc) {
  		
  	// Called with a null argument. A non-empty result is reordered by the job's orderPageRanges
  	// before it is stored.
  	List<Object> pageRanges = doc.getJtPageRanges(null);

  	if (!pageRanges.isEmpty()) {
  			 			
  		// order the page ranges
  		pageRanges = ((IJob)_job).orderPageRanges(pageRanges);

  		// create attribute for it
  		JtAttribute prAttr = (new JtAttribute("job-page-ranges", pageRanges));
  		_job.set(prAttr);
  	}

  }

	private void readProcessingInformation(RJDFDocument doc) {
		String text =
			doc.getCommentElement("UserText");
		if (text.length() == 0) return;
		JtAttribute commentAttr = 
		  new JtAttribute("job-processing-information", text);
		_job.set(commentAttr);
	}

	private void readRetain(RJDFDocument doc) {
		
		PElement disposition = doc.getDisposition();
		if (disposition != null) {
			String dispositionAction = 
				disposition.getAttr("DispositionAction");
			// "Archive" (compared after trimming) or "Delete" means the job is retained. The
			// retain starts as FOREVER, and IRetain.read later fills in details from the
			// disposition element.
			if (dispositionAction.trim().equals("Archive") ||
				  dispositionAction.equals("Delete")) {
				JtRetain retain = 
					JtFactory.newRetain(ERetainAction.FOREVER);
				
				// The retain format comes from doc, not from the disposition element.
				ERetainFormat retainFormat = doc.getRetainFormat();
				
				JtAttribute retainFormatAttr = new JtAttribute("retain-format", retainFormat);
				retain.set(retainFormatAttr);
				
				// For SOURCE the LayoutPreparationParams status decides print-first, and for
				// CONVERTED the DigitalPrintingParams status does. "Unavailable" sets
				// retain-print-first to false, and any other status leaves it unset.
				if(ERetainFormat.SOURCE.equals(retainFormat)) {
					PResource layoutPreParams = doc.getLayoutPreparationParams();
					if(layoutPreParams != null) {
						String status = layoutPreParams.getAttr("Status");
					  if("Unavailable".equals(status)) {
					  	JtAttribute retainPrintFirstAttr = new JtAttribute("retain-print-first", Boolean.valueOf(false));
					  	retain.set(retainPrintFirstAttr);
					  }
					}
				} else if(ERetainFormat.CONVERTED.equals(retainFormat)) {  				
  				PResource digitalPrintingParams = doc.getDigitalPrintingParams();
  				if(digitalPrintingParams != null) {
  					String status = digitalPrintingParams.getAttr("Status");
  					if("Unavailable".equals(status)) {
  						JtAttribute retainPrintFirstAttr = new JtAttribute("retain-print-first", Boolean.valueOf(false));
  						retain.set(retainPrintFirstAttr);
  					}
  				}
  			}
										
				((IRetain)retain).read(doc, disposition);
				
				JtAttribute retainAttr = 
				  new JtAttribute ("job-retain", retain);
				_job.set(retainAttr);
			}
		}
	}

	private void readSeparatorSheets(RJDFDocument doc) {
		PResource layoutPrep = doc.getLayoutPreparationParams(); 
		if (layoutPrep != null) {
			ListIterator<PElement> insertSheetElements = 
				layoutPrep.getElements("InsertSheet");
			List<Object> separatorList = new ArrayList<Object>();
			
			// JobSheet with Header or Trailer gives BEFORE_JOB or AFTER_JOB. SeparatorSheet with
			// Header, Trailer, Slip or SlipCopy gives BEFORE_EACH_DOC_COPY, AFTER_EACH_DOC_COPY,
			// BETWEEN_DOC_COPIES or BETWEEN_JOB_COPIES. Any other combination is skipped.
			while (insertSheetElements.hasNext()) {
				PElement isElement = insertSheetElements.next();
				String sheetType = isElement.getAttr("SheetType");
				String sheetUsage = isElement.getAttr("SheetUsage");
				ESeparatorSheet ssType = null;
			
				if (sheetType != null) {
					if ("JobSheet".equals(sheetType)) {
						if ("Header".equals(sheetUsage))
							ssType = ESeparatorSheet.BEFORE_JOB;
						else if ("Trailer".equals(sheetUsage))
  						ssType = ESeparatorSheet.AFTER_JOB;
					} else if ("SeparatorSheet".equals(sheetType)) { 
					  if ("Header".equals(sheetUsage)) 
  					  ssType = ESeparatorSheet.BEFORE_EACH_DOC_COPY;
						else if ("Trailer".equals(sheetUsage))
  						ssType = ESeparatorSheet.AFTER_EACH_DOC_COPY;
						else if ("Slip".equals(sheetUsage))
  						ssType = ESeparatorSheet.BETWEEN_DOC_COPIES;
						else if ("SlipCopy".equals(sheetUsage))
  						ssType = ESeparatorSheet.BETWEEN_JOB_COPIES;
						else if ("Interleaved".equals(sheetUsage) || 
								"InterleavedBefore".equals(sheetUsage)) {  							
							// Interleaved sheets become insert sheets instead. ssType stays null,
							// so they are not added to job-separator-sheets.
							readInterleaves(doc, isElement);
						}
				  }
				}
				if (ssType != null) {
					ISeparatorSheet ss = 
						(ISeparatorSheet)JtFactory.newSeparatorSheet(ssType);
					// Added before read. The list holds the same object, so whatever read fills in
					// is kept.
					separatorList.add(ss);
					ss.read(doc, isElement);
				}
			}
			// Set only if at least one separator sheet was recognised.
			if (separatorList.size() > 0) {
				JtAttribute separatorAttr =
					new JtAttribute("job-separator-sheets", separatorList);
				_job.set(separatorAttr);
			}
		}
	}

	private void readInterleaves(RJDFDocument doc, PElement isElement) {
		// default properties
		List<JtRange> pages = new ArrayList<JtRange>();
		// Defaults before read: position AFTER and a single range built from 0 and -1, which read
		// then fills in from the element.
		JtRange range = new JtRange(0L, -1L);
		pages.add(range);
		EPosition position = EPosition.AFTER;		
		
		IInsertSheet insertSheet = (IInsertSheet)JtFactory.newInsertSheet(position, pages);
		insertSheet.read(doc, isElement);
		
		// Appends to the existing job-insert-sheets value and stores it back, so several
		// interleaved elements accumulate.
		JtAttribute insertSheetsAttr = _job.get("job-insert-sheets");
		insertSheetsAttr.addValue(insertSheet);
		_job.set(insertSheetsAttr);						
	}
	
	
	private void readScreening (RJDFDocument doc) {
		
		PElement screeningParams = doc.getScreeningParams();
		
		if(screeningParams != null) {
			ListIterator<PElement> screenSelectors = 
			  screeningParams.getElements("ScreenSelector"); 
		
			// A screening attribute is built only when at least one ScreenSelector exists. The
			// screening reads doc itself, with null indexes, rather than the selector element.
			if (screenSelectors.hasNext()) {
				JtScreening screening = 
					JtFactory.newScreening(EScreeningFamily.DEFAULT);
				((IScreening)screening).read(doc,null,null);
			
				JtAttribute screeningAttr = new JtAttribute("job-screening", screening);
				_job.set(screeningAttr);
			}
		}
	}

	private void readTableRefChars (RJDFDocument doc) {
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);

		// Copies the namespaced TableReferenceCharacters attribute of DigitalPrintingParams.
		attrSetter.setFromXMLAttr ("job-table-reference-characters", doc.getDigitalPrintingParams(), "infoprint:TableReferenceCharacters");
	}
	
	/**
	 * The three overlay readers differ only in the PDLResourceAlias they look up and the job
	 * attribute that receives its SourceName. A missing alias sets nothing.
	 */
	private void readOverlay(RJDFDocument jdfDoc) {
		PElement element = jdfDoc.getPDLResourceAlias("Overlay");
		if (element == null) {
			return;
		}
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		attrSetter.setFromXMLAttr ("job-overlay", element, "SourceName");
		
	}
	
	private void readOverlayBack(RJDFDocument jdfDoc) {
		PElement element = jdfDoc.getPDLResourceAlias("OverlayBack");
		if (element == null) {
			return;
		}
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		attrSetter.setFromXMLAttr ("job-overlay-back", element, "SourceName");
		
	}
	
	private void readOverlayFront(RJDFDocument jdfDoc) {
		PElement element = jdfDoc.getPDLResourceAlias("OverlayFront");
		if (element == null) {
			return;
		}
		RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
		attrSetter.setFromXMLAttr ("job-overlay-front", element, "SourceName");
	}

}
