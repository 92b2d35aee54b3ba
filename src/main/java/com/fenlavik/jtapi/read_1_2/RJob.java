/*
 * Reads a parsed JDF job ticket into a JtJob, turning XML elements and attributes into named
 * JtAttribute values on the job, its documents and the media it references. The read entry point
 * first decides whether pages belong to the job as a whole or to separate documents, and stores
 * that flag on the job. It then applies a mapping table and runs a fixed sequence of private
 * readers, each covering one area of the ticket. createDocuments and readFileSpecs store lookup
 * maps on the shared RJDFDocument before each document reads itself. Most readers set an attribute
 * only when the source element exists and its value is non-blank, so absent data leaves the job
 * untouched.
 */
package com.fenlavik.jtapi.read_1_2;

import com.fenlavik.jtapi.JtContactInfo;
import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtMedia;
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
import com.fenlavik.jtapi.readwrite.JobModifiedRetriever;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RRunList;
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
 * Implements the RReader2 contract for one job. Each instance is bound to the JtJob passed to its
 * constructor and writes every result into that object, so the caller sees the results on its own
 * job.
 */
public class RJob implements RReader2 {
    static final String cr                   = "Licensed Materials -- Property of Example Imaging Corp\n" +
                                                " (c) Copyright Example Imaging Corp 2010. All rights reserved.";

    /**
     * Table of direct attribute mappings. It is applied once in read, before the hand-written
     * readers below run.
     */
    private MJob               _attributeMappings;

    /**
     * Target of every set call made by the readers in this class.
     */
    private JtJob              _job;

    public RJob(JtJob job) {
        _job = job;
        _attributeMappings = new MJob();
    }

    /**
     * docIndex and runIndex are not consulted, because the whole ticket is read for the job. The
     * order of calls matters. The job-level-pages flag is set first. createDocuments runs before
     * the document loop so that documents it appends are iterated. The run-list and page-range
     * steps run only when the flag says pages are at job level.
     */
    @Override
    public void read(RJDFDocument doc, String docIndex, String runIndex) {
        // there are several JT attributes that cannot be obtained just by
        // reading out any certain XML elements
        // for example, job-level-pages

        // job-level-pages needs to be set first so that other methods will know if the job is a
        // job-level-pages
        Boolean jobLevelPages = determineJobLevelPages (doc);
        // The flag is stored on the job before any other step so that code consulting the job
        // during the later reads can see it.
        JtAttribute jobLevelPagesAttr = new JtAttribute("job-level_pages", jobLevelPages);
        _job.set(jobLevelPagesAttr);

        // Applies the table-driven mappings before the specialised readers, which handle
        // attributes that need more than copying one XML value.
        _attributeMappings.read(doc, null, _job);

        readJobAttributes(doc);
        readCarriageControlType(doc);
        readComment(doc); // job comment
        readContactInfo(doc);
        readDestination(doc);

        readFormDefinition(doc);
        readHold(doc);
        readHoldAction(doc);
        readICCProfile(doc);
        readColorRendering(doc);
        // Can append new JtDocuments to the job and gives doc the map from each document to its
        // layout element rRef.
        createDocuments(doc);

        // Gives doc the map from FileSpec ID to container before any document reads itself.
        readFileSpecs(doc);

        // Walks every document, including any appended by createDocuments. Each document reads its
        // own part, with its index converted to a string as the docIndex argument.
        Iterator<JtDocument> docs = _job.getDocuments().iterator();
        IDocument document;
        while (docs.hasNext()) {
            document = (IDocument)docs.next();
            document.read(doc, Integer.toString(document.getIndex()), null);
            // Runs once per document, so with several documents that carry a Password, each one
            // sets job-pin again in document order.
            readPIN (doc, document);
        }

        // True only when determineJobLevelPages found no child RunList with EndOfDocument="true".
        // Only then are process pages, the run list and page ranges read at job level.
        if (((IJob)_job).isJobLevelPages()) {
            readJobProcessPages(doc);
            RRunList runList = new RRunList (_job);
            runList.read (doc);

            readPageRanges(doc);
        }

        readSeparatorSheets(doc);
        readScreening(doc);
        readOrientationHint(doc);
        readPageDefinition(doc);
        readPageList(doc);

        readProcessingInformation(doc);

        readLogicalDestination(doc);
        readJobName(doc);
        readJobPriority(doc);
        readNotifications(doc);
        readRetain(doc);
        readTableRefChars(doc);
        readRGBGray2Black_PreserveBlack(doc);
        readOverlay(doc);
        readOverlayBack(doc);
        readOverlayFront(doc);
    }

    /**
     * Follows a chain from the document to its layout element, then to that element's FileSpec,
     * then to the Password attribute. A missing link anywhere, or a blank password, leaves job-pin
     * unset. The untrimmed password is what gets stored.
     */
    private void readPIN(RJDFDocument doc, IDocument document) {
        PResource layoutElement = doc.getLayoutElement (document);

        if (layoutElement != null) {
            PElement fileSpecElement = doc.getFileSpec (layoutElement);

            if (fileSpecElement != null) {
                String pin = fileSpecElement.getAttr ("Password");

                if (pin != null &&
                    pin.trim().length() > 0) {
                    JtAttribute pinAttr = new JtAttribute ("job-pin", pin);
                    _job.set (pinAttr);
                }
            }
        }
    }

    /**
     * Walks the child RunLists of the top RunList in order and remembers the rRef of the first
     * LayoutElementRef in each child. A child without one keeps the previous child's rRef. Each
     * child marked EndOfDocument="true" closes a document and binds it to the current rRef.
     * Example: children A (ref a1), B (ref b1, end), C (no ref, end) bind the first document to b1
     * and a new document to b1 as well, because C inherits B's ref.
     */
    private void createDocuments(RJDFDocument doc){
        // each child <RunList> with EndOfDocument="true" ends a document.
        // The first one belongs to the original Document, an additional
        // JtDocument is created for each following one.
        Map<JtDocument, String> docLayoutElementMap = new IdentityHashMap<JtDocument, String>();
        JtDocument document = null;

        boolean firstDocument = true;
        // Without a top RunList the method returns before setJtDocsToLayoutElementIDs, so no map
        // is handed to doc at all.
        PElement runList = doc.getRunList();
        if(runList == null)
            return;

        ListIterator<PElement> childRunLists = runList.getElements("RunList");
        String rRef = null;
        boolean foundEod = false; // found endOfDocument

        while(childRunLists.hasNext()){
            PElement childRunList = childRunLists.next();
            ListIterator<PElement> layoutElementRefs = childRunList.getElements("LayoutElementRef");

            if(layoutElementRefs.hasNext()){
                PElement layoutElementRef = layoutElementRefs.next();
                rRef = layoutElementRef.getAttr("rRef");
            }

            // Only the exact trimmed text "true" ends a document. Any other value keeps the child
            // inside the current document.
            String eod = childRunList.getAttr("EndOfDocument").trim();
            if(!eod.equals("true"))
                continue;
            foundEod = true;

            document=null;

            // The first end-of-document marker reuses the job's existing first document. If the
            // job has no documents yet, document stays null and a null key is stored, which
            // IdentityHashMap permits.
            if(firstDocument){
                Iterator<JtDocument> docs = _job.getDocuments().iterator();
                if(docs.hasNext())
                    document = docs.next();
                firstDocument = false;
            }
            else{
                // Every later end-of-document marker creates a new document and appends it to the
                // job, so the number of documents equals the number of markers when the job
                // started with exactly one.
                document = JtFactory.newDocument();
                _job.addDocument(document);
            }

            docLayoutElementMap.put(document, rRef);
        }

        // without any end of document, the last layout element belongs to the original Document
        if(!foundEod){
            if(rRef != null){
            	Iterator<JtDocument>docs = _job.getDocuments().iterator();
            	if(docs.hasNext()){
            		document = docs.next();
            		docLayoutElementMap.put(document, rRef);
            	}
            }
        }

        // The map is handed to doc even when it is empty.
        doc.setJtDocsToLayoutElementIDs(docLayoutElementMap);
    }

    /**
     * Returns TRUE unless some child RunList has EndOfDocument exactly "true". It also returns
     * TRUE when doc has no RunList at all. The loop stops at the first match, since one marker is
     * enough to put pages at document level.
     */
    private Boolean determineJobLevelPages (RJDFDocument doc) {
        PResource runList = doc.getRunList();
        Boolean returnValue = Boolean.TRUE;

        if (runList != null) {
            Iterator<PElement> runs = runList.getElements("RunList");

            while (runs.hasNext()) {
                PElement run = runs.next();

                // a run that ends a document means the pages are on document level
                String endOfDocument = run.getAttr("EndOfDocument");

                if (endOfDocument.equals("true")) {
                    returnValue = Boolean.FALSE;
                    break;
                }
            }
        }

        return returnValue;
    }

    /**
     * Reads the prefixed CarriageControlType attribute from DigitalPrintingParams and converts it
     * to the enum stored as job-carriage-control-characters. A missing element or a blank value
     * leaves the attribute unset.
     */
    private void readCarriageControlType (RJDFDocument doc) {
        PElement digitalPrintingParams = doc.getDigitalPrintingParams();

        if (digitalPrintingParams != null) {
            String carriageControlType = digitalPrintingParams.getAttr ("infoprint:CarriageControlType");

            if (carriageControlType != null &&
                carriageControlType.trim().length() > 0) {
                // Removes the namespace prefix from the value as well, so a value written with the
                // prefix maps to the same enum constant as one written without it.
                carriageControlType = carriageControlType.replaceAll("infoprint:", "");
                ECarriageControlType carriageControl = ECarriageControlType.fromString (carriageControlType);
                JtAttribute carriageControlTypeAttr = new JtAttribute ("job-carriage-control-characters", carriageControl);
                _job.set(carriageControlTypeAttr);
            }
        }
    }

    /**
     * Uses the Comment text of kind JobDescription. Null or empty text leaves job-comment unset.
     * Whitespace-only text counts as present here, because it is not trimmed.
     */
    private void readComment(RJDFDocument doc) {
        String text = doc.getCommentElement("JobDescription");

        if (text != null && text.length() != 0) {
            JtAttribute commentAttr = new JtAttribute("job-comment", text);
            _job.set(commentAttr);
        }
    }

    /**
     * Builds one CUSTOMER contact for each Contact child of CustomerInfo. Each contact reads its
     * own fields from its element, and all contacts are gathered into one multi-valued
     * job-contact-info attribute.
     */
    private void readContactInfo (RJDFDocument doc) {
        PElement customerInfo = doc.getCustomerInfo_1_1();

        if (customerInfo != null) {
            // Created with a null value so that values are added only through addValue. The
            // attribute is set on the job only when at least one contact was added.
            JtAttribute contactInfoAttr = new JtAttribute ("job-contact-info", null);
            Iterator<PElement> contacts = customerInfo.getElements ("Contact");

            while (contacts.hasNext()) {
                PElement contact = contacts.next();
                JtContactInfo contactInfo = JtFactory.newContactInfo(EContactType.CUSTOMER);
                ((IContactInfo)contactInfo).read(doc, contact);
                contactInfoAttr.addValue (contactInfo);
            }

            if (contactInfoAttr.hasNext()) {
                _job.set (contactInfoAttr);
            }
        }
    }

    /**
     * The priority is trimmed before parsing, so " 50 " becomes 50. A non-numeric value prints the
     * parse message to standard error and leaves job-priority unset, so the rest of the read goes
     * on.
     */
    private void readJobPriority (RJDFDocument doc) {
        PElement nodeInfo = doc.getNodeInfo_1_1();

        if (nodeInfo != null) {
            String jobPriority = nodeInfo.getAttr("JobPriority");

            if (jobPriority != null &&
                jobPriority.trim().length() > 0) {
                try {
                    Integer jobPriorityInteger = Integer.valueOf (jobPriority.trim());
                    JtAttribute attr = new JtAttribute ("job-priority", jobPriorityInteger);
                    _job.set(attr);
                }
                catch (NumberFormatException nfe) {
                    System.err.println (nfe.getMessage());
                }
            }
        }
    }

    /**
     * The blank check trims the name, but the stored job-name keeps the original spacing.
     */
    private void readJobName (RJDFDocument doc) {
        PElement customerInfo = doc.getCustomerInfo_1_1();

        if (customerInfo != null) {
            String jobName = customerInfo.getAttr("CustomerJobName");

            if (jobName != null &&
                jobName.trim().length() > 0) {
                JtAttribute attr = new JtAttribute ("job-name", jobName);
                _job.set(attr);
            }
        }
    }

    // Route is either "address:port" or "http://address:port"; the port is optional
    private void readDestination(RJDFDocument doc){
        PElement nodeInfo = doc.getNodeInfo_1_1();
        if(nodeInfo !=null){
            String route = nodeInfo.getAttr("Route");
            if(route.trim().length() > 0){
                StringTokenizer tokenizer = new StringTokenizer(route, ":");
                String address = tokenizer.nextToken();
                if(address.equals("http"))
                    address = tokenizer.nextToken().substring(2);
                JtAttribute attr = new JtAttribute("job-destination-address",
                    address);
                _job.set(attr);
                String port = "";
                if(tokenizer.hasMoreTokens())
                    port=tokenizer.nextToken();
                if(port.trim().length() > 0){
                    attr = new JtAttribute("job-destination-port",port);
                    _job.set(attr);
                }
            }
        }
    }

    private void readFileSpecs (RJDFDocument doc) {
        // map FileSpec IDs to the containers read from them
        Map<String, JtContainer> fileSpecMap = new HashMap<String, JtContainer>();
        // Each FileSpec resource whose trimmed MimeType is non-empty becomes a container of the
        // matching format and reads itself from that resource. A FileSpec with a blank MimeType
        // gets no map entry. A repeated ID overwrites the earlier entry, since this is a HashMap.
        Iterator<Object> fileSpecs = doc.getJDF().getResourceElements("FileSpec");

        while (fileSpecs.hasNext()) {
            PResource fileSpec = (PResource)fileSpecs.next();
            String mimeType = fileSpec.getAttr("MimeType").trim();

            if (mimeType.length() > 0) {
                JtContainer container = JtFactory.newContainer(EContainerFormat.fromString(mimeType));
                ((IContainer)container).read (doc, fileSpec);
                String fileSpecID = fileSpec.getAttr("ID");
                fileSpecMap.put(fileSpecID, container);
            }
        }

        // Stored on doc so that other readers can find the container belonging to a FileSpec ID.
        doc.setFileSpecIDsToJtContainers(fileSpecMap);
    }

    /**
     * Copies the SourceName of the FormDefinition PDL resource alias into job-form-definition. A
     * missing alias leaves it unset.
     */
    private void readFormDefinition(RJDFDocument jdfDoc) {
        PElement element = jdfDoc.getPDLResourceAlias("FormDefinition");

        if (element != null) {
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
            attrSetter.setFromXMLAttr("job-form-definition", element, "SourceName");
        }
    }

    /**
     * Sets job-hold to TRUE only when the trimmed Activation is "Held". Any other value leaves
     * job-hold unset rather than setting it to FALSE.
     */
    private void readHold(RJDFDocument doc) {
        PElement jdfNode = doc.getJDF();
        String value = jdfNode.getAttr("Activation").trim();

        if (value.equals("Held")) {
            JtAttribute holdAttr = new JtAttribute("job-hold", Boolean.TRUE);
            _job.set(holdAttr);
        }
    }

    /**
     * Converts the prefixed ActivationDetails attribute of the JDF root into an EHoldAction for
     * job-hold-action. The value is trimmed first, and an empty value sets nothing.
     */
    private void readHoldAction (RJDFDocument doc) {
        PElement jdfNode = doc.getJDF();
        String value = jdfNode.getAttr ("infoprint:ActivationDetails").trim();

        if (value != null && value.length() != 0) {
            JtAttribute holdActionAttr = new JtAttribute ("job-hold-action", EHoldAction.fromString(value));
            _job.set (holdActionAttr);
        }
    }

    // collects the media referenced by the MediaRef elements of the element's SourceResource children
    private List<JtMedia> readMediaICCProfile (RJDFDocument doc, PElement element) {
        // Returns one entry per MediaRef, in document order, and keeps duplicates. Each entry is
        // whatever doc.getJtMedia gives for that rRef.
        List<JtMedia> medias = new ArrayList<JtMedia> ();

        Iterator<PElement> sourceResources = element.getElements("SourceResource");
        while (sourceResources.hasNext()) {
            PElement pSourceResource = sourceResources.next();
            Iterator<PElement> mediaRefs = pSourceResource.getElements("MediaRef");
            while (mediaRefs.hasNext()) {
                PElement pMediaRef = mediaRefs.next();
                String mediaRef = pMediaRef.getAttr("rRef");
                JtMedia media = doc.getJtMedia(mediaRef);
                medias.add(media);
            }
        }

        return medias;
    }

    /**
     * Works in two passes. The first sorts ColorSpaceConversionOp elements into six lists: direct
     * children become input profiles, and ops under nested ColorSpaceConversionParams become back
     * or front output profiles by Side. Any op that has a SourceResource child goes to the
     * media-level twin of its list. The second pass turns each list into attributes, set on the
     * job or on each referenced medium.
     */
    private void readICCProfile (RJDFDocument doc) {
        PResource colorSpaceConversionParams = doc.getColorSpaceConversionParams();

        if (colorSpaceConversionParams == null) return;

        List<PElement> deviceBackICCProfileElements = new ArrayList<PElement> ();
        List<PElement> deviceFrontICCProfileElements = new ArrayList<PElement> ();
        List<PElement> inputICCProfileElements = new ArrayList<PElement> ();

        List<PElement> mediaDeviceBackICCProfileElements = new ArrayList<PElement> ();
        List<PElement> mediaDeviceFrontICCProfileElements = new ArrayList<PElement> ();
        List<PElement> mediaInputICCProfileElements = new ArrayList<PElement> ();

        ListIterator<PElement> colorSpaceConversionOpElements = colorSpaceConversionParams.getElements("ColorSpaceConversionOp");

        while (colorSpaceConversionOpElements.hasNext()) {
            PElement eColorSpaceConversionOp = colorSpaceConversionOpElements.next();
            String renderingIntentAttr = eColorSpaceConversionOp.getAttr("RenderingIntent");

            // Ops carrying a RenderingIntent are skipped here; readColorRendering handles those
            // ops. The filter applies only to top-level ops, not to the nested Side ops below.
            if (renderingIntentAttr != null &&
                renderingIntentAttr.trim().length() > 0) {
                continue;
            }

            ListIterator<PElement> eSourceResource = eColorSpaceConversionOp.getElements("SourceResource");
            if (eSourceResource.hasNext()) {
                mediaInputICCProfileElements.add(eColorSpaceConversionOp);
            }
            else
                inputICCProfileElements.add(eColorSpaceConversionOp);
        }

        ListIterator<PElement> colorSpaceConversionParamsWithPartkey = colorSpaceConversionParams.getElements("ColorSpaceConversionParams");
        while (colorSpaceConversionParamsWithPartkey.hasNext()) {
            PElement element = colorSpaceConversionParamsWithPartkey.next();
            // A nested ColorSpaceConversionParams whose Side is neither "Back" nor "Front", or is
            // missing, is ignored along with all its ops.
            String sideAttr = element.getAttr("Side");

            if ("Back".equals(sideAttr)) {
                ListIterator<PElement> colorSpaceConversionOpBack = element.getElements("ColorSpaceConversionOp");

                while (colorSpaceConversionOpBack.hasNext()) {
                    PElement eColorSpaceConversionOp = colorSpaceConversionOpBack.next();

                    ListIterator<PElement> eSourceResource = eColorSpaceConversionOp.getElements("SourceResource");
                    if (eSourceResource.hasNext()) {
                        mediaDeviceBackICCProfileElements.add(eColorSpaceConversionOp);
                    }
                    else
                        deviceBackICCProfileElements.add(eColorSpaceConversionOp);
                }
            }

            else if ("Front".equals(sideAttr)) {
                ListIterator<PElement> colorSpaceConversionOpFront = element.getElements("ColorSpaceConversionOp");

                while (colorSpaceConversionOpFront.hasNext()) {
                    PElement eColorSpaceConversionOp = colorSpaceConversionOpFront.next();

                    ListIterator<PElement> eSourceResource = eColorSpaceConversionOp.getElements("SourceResource");
                    if (eSourceResource.hasNext()) {
                        mediaDeviceFrontICCProfileElements.add(eColorSpaceConversionOp);
                    }
                    else
                        deviceFrontICCProfileElements.add(eColorSpaceConversionOp);
                }
            }
        }

        // job level
        for (PElement e : inputICCProfileElements) {
            String sourceCS = e.getAttr("SourceCS");
            String sourceObjects = e.getAttr("SourceObjects");
            String url = "";

            // Input profiles take the URL of their first plain FileSpec child. With no such child
            // the URL stays empty, and the attribute is still set with an empty string.
            ListIterator<PElement> eFileSpecs = e.getElements("FileSpec");
            if (eFileSpecs.hasNext()) {
                PElement eFileSpec = eFileSpecs.next();
                url = eFileSpec.getAttr("URL");
            }

            JtAttribute attr = null;
            // The exact pair of SourceCS and SourceObjects picks the attribute name. For example,
            // SourceCS="ICCRGB" with SourceObjects="Text" gives job-color-profile-input-rgb-text.
            // Any other pair, such as SourceObjects="All", sets nothing.
            if ("ICCCMYK".equals(sourceCS) && "Text".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-input-cmyk-text", url);
            }
            else if ("ICCCMYK".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-input-cmyk-image", url);
            }
            else if ("ICCGray".equals(sourceCS) && "Text".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-input-gray-text", url);
            }
            else if ("ICCGray".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-input-gray-image", url);
            }
            else if ("ICCRGB".equals(sourceCS) && "Text".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-input-rgb-text", url);
            }
            else if ("ICCRGB".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-input-rgb-image", url);
            }

            if (attr != null) _job.set(attr);
        }

        for (PElement e : deviceBackICCProfileElements) {
            String sourceObjects = e.getAttr("SourceObjects");
            String url = "";

            // Output profiles read the URL from the prefixed FileSpec child, not from the plain
            // FileSpec used for input profiles.
            ListIterator<PElement> eFileSpecs = e.getElements("infoprint:FileSpec");
            if (eFileSpecs.hasNext()) {
                PElement eFileSpec = eFileSpecs.next();
                url = eFileSpec.getAttr("URL");
            }

            JtAttribute attr = null;
            // Only SourceObjects of "Text" or "ImagePhotographic" produce an attribute. Any other
            // value leaves the back output profile unset.
            if ("Text".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-output-text-back", url);
            }
            else if ("ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-output-image-back", url);
            }

            if (attr != null) _job.set(attr);
        }

        for (PElement e : deviceFrontICCProfileElements) {
            String sourceObjects = e.getAttr("SourceObjects");
            String url = "";

            ListIterator<PElement> eFileSpecs = e.getElements("infoprint:FileSpec");
            if (eFileSpecs.hasNext()) {
                PElement eFileSpec = eFileSpecs.next();
                url = eFileSpec.getAttr("URL");
            }

            JtAttribute attr = null;
            // Same rule for the front side: "Text" or "ImagePhotographic" choose the attribute,
            // and anything else sets nothing.
            if ("Text".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-output-text-front", url);
            }
            else if ("ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("job-color-profile-output-image-front", url);
            }

            if (attr != null) _job.set(attr);
        }

        // media level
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
            if ("ICCCMYK".equals(sourceCS) && "Text".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-input-cmyk-text", url);
            }
            else if ("ICCCMYK".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-input-cmyk-image", url);
            }

            if ("ICCGray".equals(sourceCS) && "Text".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-input-gray-text", url);
            }
            else if ("ICCGray".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-input-gray-image", url);
            }

            if ("ICCRGB".equals(sourceCS) && "Text".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-input-rgb-text", url);
            }
            else if ("ICCRGB".equals(sourceCS) && "ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-input-rgb-image", url);
            }

            // The referenced media are collected even when no attribute was chosen. In that case
            // the loop sets nothing.
            List<JtMedia> medias = readMediaICCProfile (doc, e);

            // The same attribute object is set on every medium referenced through this op's
            // SourceResource and MediaRef children.
            for (JtMedia media : medias) {
                if (attr != null)
                    media.set(attr);
            }
        }

        for (PElement e : mediaDeviceBackICCProfileElements) {
            String sourceObjects = e.getAttr("SourceObjects");
            String url = "";

            ListIterator<PElement> eFileSpecs = e.getElements("infoprint:FileSpec");

            if (eFileSpecs.hasNext()) {
                PElement eFileSpec = eFileSpecs.next();
                url = eFileSpec.getAttr("URL");
            }

            JtAttribute attr = null;

            if ("Text".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-output-text-back", url);
            }
            else if ("ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-output-image-back", url);
            }

            // Back output profiles are copied onto every medium the op references. An op without a
            // recognised SourceObjects value changes no medium.
            List<JtMedia> medias = readMediaICCProfile (doc, e);

            for (JtMedia media : medias) {
                if (attr != null)
                    media.set(attr);
            }
        }

        for (PElement e : mediaDeviceFrontICCProfileElements) {
            String sourceObjects = e.getAttr("SourceObjects");
            String url = "";

            ListIterator<PElement> eFileSpecs = e.getElements("infoprint:FileSpec");

            if (eFileSpecs.hasNext()) {
                PElement eFileSpec = eFileSpecs.next();
                url = eFileSpec.getAttr("URL");
            }

            JtAttribute attr = null;
            if ("Text".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-output-text-front", url);
            }
            else if ("ImagePhotographic".equals(sourceObjects)) {
                attr = new JtAttribute("media-color-profile-output-image-front", url);
            }

            // Front output profiles are applied to the referenced media in the same way as the
            // back ones.
            List<JtMedia> medias = readMediaICCProfile (doc, e);

            for (JtMedia media : medias) {
                if (attr != null)
                    media.set(attr);
            }
        }
    }

    /**
     * Groups several simple readings. job-copies comes from the Amount of the Output link of the
     * final component. job-created-by comes from the Author of the Created audit, and
     * job-jog-offset from the disjointing OffsetDirection. job-rendering-destination-model comes
     * from the device ModelNumber. The creation time and the modification list are read in
     * between.
     */
    private void readJobAttributes(RJDFDocument doc) {
        RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
        PResource resource = doc.getFinalComponent();
        attrSetter.setFromXMLLinkAttr("job-copies", resource, "Output",
            "Amount");

        PElement element = doc.getAuditPoolCreated();
        attrSetter.setFromXMLAttr("job-created-by", element, "Author");

        readJobCreateDateTime(doc);
        readJobModifications(doc);

        element = doc.getDigitalPrintingParamsDisjointing();
        attrSetter.setFromXMLAttr("job-jog-offset", element, "OffsetDirection");

        element = doc.getRenderingDevice();
        attrSetter.setFromXMLAttr("job-rendering-destination-model", element, "ModelNumber");
    }

    private void readJobCreateDateTime (RJDFDocument doc) {
        PElement element = doc.getAuditPoolCreated();

        if (element != null) {
            String jdfValue = element.getAttr("TimeStamp");
            // A missing or blank TimeStamp leaves job-create-date-time unset. Otherwise the
            // trimmed value is parsed, and a malformed value throws out of the whole read.
            if (jdfValue == null || jdfValue.trim().length() == 0) return;
            Calendar cal = ISO8601ToCalendar(jdfValue.trim());

            JtAttribute attr = new JtAttribute ("job-create-date-time", cal);
            _job.set (attr);
        }
    }

    /**
     * Accepts only the form yyyy-MM-ddTHH:mm:ss followed by a signed hh:mm offset, which is 25
     * characters long with the offset colon at index 22. Removing that colon gives the +hhmm form
     * that the Z pattern parses. Fractional seconds or a trailing Z move or remove that colon, so
     * the index check throws a JDF_SYNTAX_ERROR.
     */
    private Calendar ISO8601ToCalendar (String iso8601DateTime) {
        if (iso8601DateTime == null || iso8601DateTime.length() == 0) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        // the colon of the zone offset must be at index 22 and is dropped for SimpleDateFormat's Z
        int i = iso8601DateTime.lastIndexOf(":");
        if (i != 22) {
            throw new JtRuntimeException (JtRuntimeException.JDF_SYNTAX_ERROR, iso8601DateTime + " is not a valid format. Should be 'yyyy-MM-dd'T'HH:mm:ss+00:00'");
        }
        String result = iso8601DateTime.substring(0, 22) + iso8601DateTime.substring(23);
        try {
            // SimpleDateFormat keeps internal state while parsing, so the single shared instance
            // is locked to keep concurrent readers from corrupting each other's results.
            synchronized (RJob.ISO8601FORMAT) {
                Date date = RJob.ISO8601FORMAT.parse(result);
                cal.setTime (date);
            }
        }
        catch (ParseException e) {
            throw new JtRuntimeException (JtRuntimeException.JDF_SYNTAX_ERROR, iso8601DateTime + " is not a valid format. Should be 'yyyy-MM-dd'T'HH:mm:ss+00:00'");
        }

        return cal;
    }

    /**
     * Shared by all instances and guarded by synchronisation in ISO8601ToCalendar. Its Z pattern
     * expects an offset without a colon.
     */
    private static final SimpleDateFormat ISO8601FORMAT  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * Reads the "infoprint:ProcessPageRange" attribute of the RunList and
     * stores its ranges in the job-process-pages attribute.
     */
    private void readJobProcessPages(RJDFDocument doc) {
        PElement runList = (PElement)doc.getRunList();
        if (runList != null) {
            String processPages = runList.getAttr("infoprint:ProcessPageRange");
            if (processPages != null) {
                // StringTokenizer with no delimiter argument splits on whitespace, so two
                // space-separated range tokens give two JtRange values in ticket order. An
                // attribute holding only whitespace yields no ranges, and job-process-pages is
                // then not set.
                StringTokenizer tokenizer = new StringTokenizer(processPages);
                //processPages can be multiple ranges
                List<Object> pages = new ArrayList<Object>();
                while (tokenizer.hasMoreTokens()) {
                    JtRange range = new JtRange(tokenizer.nextToken());
                    pages.add(range);
                }

                if (!pages.isEmpty()) {
                    JtAttribute attr = new JtAttribute("job-process-pages", pages);
                    _job.set(attr);
                }
            }
        }
    }

    private void readLogicalDestination(RJDFDocument doc) {
        RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
        attrSetter.setFromXMLAttr("job-logical-destination-name",
            doc.getLogicalDevice(), "DeviceID");
    }

    // check <AuditPool><Modified>, <AuditPool><Deleted>, <AuditPool><Created> (these are <Created>/<Deleted>/<Modified> actions)
    private void readJobModifications (RJDFDocument doc) {
        List<PElement> pCreateds  = doc.getJobModification ("Created");
        List<PElement> pDeleteds  = doc.getJobModification ("Deleted");
        List<PElement> pModifieds = doc.getJobModification ("Modified");

        JtAttribute modificationsAttr = null;

        // Created audits are included only when their trimmed AgentName is empty. Deleted and
        // Modified audits are included whenever they carry an XPath. Values are appended in the
        // order Created, Deleted, Modified, and the attribute is created lazily with its first
        // value, so no match leaves job-modifications unset.
        for (PElement pCreated : pCreateds) {
            System.out.println(pCreated.getAttr("AgentName"));
            if (pCreated.getAttr("AgentName").trim().length() == 0) {
                if (modificationsAttr == null) {
                    modificationsAttr = new JtAttribute ("job-modifications", JobModifiedRetriever.getModifiedObjtFromXPath(pCreated.getAttr("XPath"), EModified.CREATED));
                }
                else {
                    modificationsAttr.addValue (JobModifiedRetriever.getModifiedObjtFromXPath(pCreated.getAttr("XPath"), EModified.CREATED));
                }
            }
        }

        for (PElement pDeleted : pDeleteds) {
            if (pDeleted.getAttr("XPath") != null) {
                if (modificationsAttr == null) {
                    modificationsAttr = new JtAttribute ("job-modifications", JobModifiedRetriever.getModifiedObjtFromXPath(pDeleted.getAttr("XPath"), EModified.DELETED));
                }
                else {
                    modificationsAttr.addValue (JobModifiedRetriever.getModifiedObjtFromXPath(pDeleted.getAttr("XPath"), EModified.DELETED));
                }
            }
        }

        for (PElement pModified : pModifieds) {
            if (pModified.getAttr("XPath") != null) {
                if (modificationsAttr == null) {
                    modificationsAttr = new JtAttribute ("job-modifications", JobModifiedRetriever.getModifiedObjtFromXPath(pModified.getAttr("XPath"), EModified.MODIFIED));
                }
                else {
                    modificationsAttr.addValue (JobModifiedRetriever.getModifiedObjtFromXPath(pModified.getAttr("XPath"), EModified.MODIFIED));
                }
            }
        }

        if (modificationsAttr != null) _job.set (modificationsAttr);
    }

    /**
     * Each CustomerMessage child becomes one notification. It starts with an event list holding
     * only ACCEPTED and then reads the rest of its settings from the message element. A fresh list
     * is built per message so that notifications do not share one list.
     */
    private void readNotifications(RJDFDocument doc) {
        PElement customerInfo = doc.getCustomerInfo_1_1();

        if (customerInfo != null) {
            JtAttribute notifications = new JtAttribute("job-notifications", null);
            Iterator<PElement> messageElements = customerInfo.getElements("CustomerMessage");

            while (messageElements.hasNext()) {
                PElement messageElement = messageElements.next();
                List<ENotificationEvent> eventsToDeliver = new ArrayList<ENotificationEvent>();
                eventsToDeliver.add(ENotificationEvent.ACCEPTED);
                INotification notification = (INotification)JtFactory.newNotification(null,
                    eventsToDeliver, null);
                notification.read(doc, messageElement);
                notifications.addValue(notification);
            }

            // The attribute began with a null value, so it is set only when at least one
            // notification was added.
            if (notifications.hasNext()) {
                _job.set(notifications);
            }
        }
    }

    private void readOrientationHint(RJDFDocument doc) {
        // Unlike readComment, there is no null check here; empty text leaves job-orientation-hint
        // unset.
        String text = doc.getCommentElement("Orientation");

        if (text.length() != 0) {
            JtAttribute orientationHintAttr = new JtAttribute("job-orientation-hint", text);
            _job.set(orientationHintAttr);
        }
    }

    /**
     * Copies the SourceName of the PageDefinition PDL resource alias into job-page-definition when
     * the alias exists.
     */
    private void readPageDefinition(RJDFDocument jdfDoc) {
        PElement element = jdfDoc.getPDLResourceAlias("PageDefinition");

        if (element != null) {
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
            attrSetter.setFromXMLAttr("job-page-definition", element, "SourceName");
        }
    }

    /**
     * Reads only ops that carry a RenderingIntent, the ones readICCProfile skips. One op can set
     * several attributes. An empty or "All" SourceObjects sets the general intent. A value
     * containing ImagePhotographic or Text sets the image or text intent. For example,
     * SourceObjects="ImagePhotographic Text" sets both of those but not the general one.
     */
    private void readColorRendering (RJDFDocument jdfDoc) {
        PResource colorSpaceConversionParams = jdfDoc.getColorSpaceConversionParams();

        if (colorSpaceConversionParams == null) return;

        ListIterator<PElement> elementIterator = colorSpaceConversionParams.getElements("ColorSpaceConversionOp");

        while (elementIterator.hasNext()) {
            PElement element = elementIterator.next();
            String text = element.getAttr("RenderingIntent");

            if (text != null &&
                text.trim().length() > 0) {
                String sourceObjects = element.getAttr("SourceObjects");

                if (sourceObjects == null || sourceObjects.length() == 0 || sourceObjects.equals("All")) {
                    JtAttribute attr = new JtAttribute("job-color-rendering-intent", EColorRenderingIntent.fromString(text));
                    _job.set(attr);
                }

                if (sourceObjects != null && sourceObjects.contains("ImagePhotographic")) {
                    JtAttribute attr = new JtAttribute("job-color-rendering-intent-image", EColorRenderingIntent.fromString(text));
                    _job.set(attr);
                }

                if (sourceObjects != null && sourceObjects.contains("Text")) {
                    JtAttribute attr = new JtAttribute("job-color-rendering-intent-text", EColorRenderingIntent.fromString(text));
                    _job.set(attr);
                }
            }
        }
    }

    /**
     * For each op, RGBGray2Black and PreserveBlack map "true" to TRUE and "false" to FALSE. Any
     * other value, or a missing one, leaves that attribute unchanged.
     */
    private void readRGBGray2Black_PreserveBlack (RJDFDocument jdfDoc) {
        PResource colorSpaceConversionParams = jdfDoc.getColorSpaceConversionParams();

        if (colorSpaceConversionParams == null) return;

        ListIterator<PElement> elementIterator = colorSpaceConversionParams.getElements("ColorSpaceConversionOp");

        while (elementIterator.hasNext()) {
            // <ColorSpaceConversionOp SourceCS="ICCRGB" DestinationCS="DeviceCMYK" RGBGray2Black="true" PreserveBlack="true" />
            PElement element = elementIterator.next();
            String text = element.getAttr("RGBGray2Black");

            if (text != null &&
                text.trim().length() > 0 &&
                text.equals("true")) {
                JtAttribute attr = new JtAttribute("job-convert-rgb-gray-to-black", Boolean.TRUE);
                _job.set(attr);
            }
            else
                if ("false".equals(text)) {
                    JtAttribute attr = new JtAttribute("job-convert-rgb-gray-to-black", Boolean.FALSE);
                    _job.set(attr);
                }

            text = element.getAttr("PreserveBlack");

            if (text != null &&
                text.trim().length() > 0 &&
                text.equals("true")) {
                JtAttribute attr = new JtAttribute("job-preserve-k-black", Boolean.TRUE);
                _job.set(attr);
            }
            else
                if ("false".equals(text)) {
                    JtAttribute attr = new JtAttribute("job-preserve-k-black", Boolean.FALSE);
                    _job.set(attr);
                }
        }
    }

    /**
     * Looks only at the first PageList of the RunList and the first ColorPool inside it.
     * NoOp="true" selects EColorStandard.NONE. Otherwise a non-empty ColorantSetName is converted
     * to the enum, and an empty one sets nothing.
     */
    private void readPageList(RJDFDocument doc) {
        PElement runList = doc.getRunList();
        if (runList != null) {
            Iterator<PElement> pageLists = runList.getElements("PageList");
            if (pageLists.hasNext()) {
                PElement pageList = pageLists.next();
                Iterator<PElement> elementIterator = pageList.getElements("ElementColorParams");
                elementIterator = pageList.getElements("ColorPool");

                if (elementIterator.hasNext()) {
                    PElement element = elementIterator.next();

                    if (element.getAttr("NoOp").equals("true")) {
                        JtAttribute attr = new JtAttribute("job-color-standard", EColorStandard.NONE);
                        _job.set(attr);
                    }
                    else {
                        String text = element.getAttr("ColorantSetName");
                        if (text.length() > 0) {
                            JtAttribute attr = new JtAttribute("job-color-standard", EColorStandard.fromString(text));
                            _job.set(attr);
                        }
                    }
                }
            }
        }
    }

    /**
     * Page ranges gathered by doc are put into the job's own order before being stored. An empty
     * list leaves job-page-ranges unset.
     */
    private void readPageRanges(RJDFDocument doc) {
        List<Object> pageRanges = doc.getJtPageRanges(null);
        if (!pageRanges.isEmpty()) {
            pageRanges = ((IJob)_job).orderPageRanges(pageRanges);

            JtAttribute prAttr = new JtAttribute("job-page-ranges", pageRanges);
            _job.set(prAttr);
        }
    }

    private void readProcessingInformation(RJDFDocument doc) {
        // Uses the Comment text of kind UserText as job-processing-information. Empty text sets
        // nothing.
        String text = doc.getCommentElement("UserText");

        if (text.length() != 0) {
            JtAttribute commentAttr = new JtAttribute("job-processing-information", text);
            _job.set(commentAttr);
        }
    }

    /**
     * Reads the Disposition element and, if its "DispositionAction" is
     * "Archive" or "Delete", sets the "job-retain" attribute with a retain
     * kept forever. "retain-print-first" is set to false when the resource
     * matching the retain format has the status "Unavailable".
     */
    private void readRetain(RJDFDocument doc) {
        PElement disposition = doc.getDisposition();

        if (disposition != null) {
            String dispositionAction = disposition.getAttr("DispositionAction");

            if (dispositionAction.trim().equals("Archive") ||
                dispositionAction.equals("Delete")) {
                JtRetain retain = JtFactory.newRetain(ERetainAction.FOREVER);

                // The retain format decides which resource's Status is checked. SOURCE checks
                // LayoutPreparationParams and CONVERTED checks DigitalPrintingParams. Any other
                // format never sets retain-print-first here.
                ERetainFormat retainFormat = doc.getRetainFormat();
                JtAttribute retainFormatAttr = new JtAttribute("retain-format", retainFormat);
                retain.set(retainFormatAttr);

                if (ERetainFormat.SOURCE.equals(retainFormat)) {
                    PResource layoutPreParams = doc.getLayoutPreparationParams();

                    if (layoutPreParams != null) {
                        String status = layoutPreParams.getAttr("Status");

                        if ("Unavailable".equals(status)) {
                            JtAttribute retainPrintFirstAttr = new JtAttribute("retain-print-first", Boolean.valueOf(false));
                            retain.set(retainPrintFirstAttr);
                        }
                    }
                }
                else
                    if (ERetainFormat.CONVERTED.equals(retainFormat)) {
                        PResource digitalPrintingParams = doc.getDigitalPrintingParams();

                        if (digitalPrintingParams != null) {
                            String status = digitalPrintingParams.getAttr("Status");

                            if ("Unavailable".equals(status)) {
                                JtAttribute retainPrintFirstAttr = new JtAttribute("retain-print-first", Boolean.valueOf(false));
                                retain.set(retainPrintFirstAttr);
                            }
                        }
                    }

                ((IRetain)retain).read(doc, disposition);

                JtAttribute retainAttr = new JtAttribute("job-retain", retain);
                _job.set(retainAttr);
            }
        }
    }

    /**
     * Maps each InsertSheet's SheetType and SheetUsage onto a separator-sheet kind. A JobSheet
     * Header or Trailer surrounds the job. A SeparatorSheet Header, Trailer, Slip or SlipCopy
     * surrounds or separates document copies or job copies. Interleaved usages go to
     * readInterleaves instead, and unmatched combinations are skipped.
     */
    private void readSeparatorSheets(RJDFDocument doc) {
        PResource layoutPrep = doc.getLayoutPreparationParams();

        if (layoutPrep != null) {
            // <InsertSheet SheetType="JobSheet" SheetUsage="Header" Side="Front">
            ListIterator<PElement> insertSheetElements = layoutPrep.getElements("InsertSheet");
            List<Object> separatorList = new ArrayList<Object>();

            while (insertSheetElements.hasNext()) {
                PElement isElement = insertSheetElements.next();
                String sheetType = isElement.getAttr("SheetType");
                String sheetUsage = isElement.getAttr("SheetUsage");
                ESeparatorSheet ssType = null;

                if (sheetType != null) {
                    if ("JobSheet".equals(sheetType)) {
                        if ("Header".equals(sheetUsage)) {
                            ssType = ESeparatorSheet.BEFORE_JOB;
                        }
                        else
                            if ("Trailer".equals(sheetUsage)) {
                                ssType = ESeparatorSheet.AFTER_JOB;
                            }
                    }
                    else
                        if ("SeparatorSheet".equals(sheetType)) {
                            if ("Header".equals(sheetUsage)) {
                                ssType = ESeparatorSheet.BEFORE_EACH_DOC_COPY;
                            }
                            else
                                if ("Trailer".equals(sheetUsage)) {
                                    ssType = ESeparatorSheet.AFTER_EACH_DOC_COPY;
                                }
                                else
                                    if ("Slip".equals(sheetUsage)) {
                                        ssType = ESeparatorSheet.BETWEEN_DOC_COPIES;
                                    }
                                    else
                                        if ("SlipCopy".equals(sheetUsage)) {
                                            ssType = ESeparatorSheet.BETWEEN_JOB_COPIES;
                                        }
                                        else
                                            if ("Interleaved".equals(sheetUsage) ||
                                                "InterleavedBefore".equals(sheetUsage)) {
                                                // interleaved sheets become insert sheets, not separator sheets
                                                readInterleaves(doc, isElement);
                                            }
                        }
                }

                // A separator sheet is created only when a kind was matched. It is added to the
                // list before reading its settings from the same InsertSheet element, and the list
                // becomes job-separator-sheets only if it is non-empty.
                if (ssType != null) {
                    ISeparatorSheet ss = (ISeparatorSheet)JtFactory.newSeparatorSheet(ssType);
                    separatorList.add(ss);
                    ss.read(doc, isElement);
                }
            }

            if (separatorList.size() > 0) {
                JtAttribute separatorAttr = new JtAttribute("job-separator-sheets", separatorList);
                _job.set(separatorAttr);
            }
        }
    }

    /**
     * Creates an InsertSheet for:
     *
     * <InsertSheet ... SheetUsage="Interleaved" ...>
     *
     * The insert sheet is placed after the page range 0..-1, is read from
     * the given element and added to the job-insert-sheets attribute.
     */
    private void readInterleaves(RJDFDocument doc, PElement isElement) {
        //create an InsertSheet for the job-insert-sheets attribute
        List<JtRange> pages = new ArrayList<JtRange>();
        // A single range from 0 to -1 is the page selection given to the insert sheet, which is
        // positioned AFTER it.
        JtRange range = new JtRange(0L, -1L);
        pages.add(range);

        IInsertSheet insertSheet = (IInsertSheet)JtFactory.newInsertSheet(EPosition.AFTER, pages);
        insertSheet.read(doc, isElement);

        // Appends to the job's existing job-insert-sheets value and sets it again, so several
        // interleaved InsertSheet elements accumulate in ticket order.
        JtAttribute insertSheetsAttr = _job.get("job-insert-sheets");
        insertSheetsAttr.addValue(insertSheet);
        _job.set(insertSheetsAttr);
    }

    /**
     * Only the presence of at least one ScreenSelector is checked. The DEFAULT-family screening
     * then reads its own settings from doc, with no element passed in, and is stored as
     * job-screening.
     */
    private void readScreening(RJDFDocument doc) {
        PElement screeningParams = doc.getScreeningParams();

        if (screeningParams != null) {
            ListIterator<PElement> screenSelectors = screeningParams.getElements("ScreenSelector");

            if (screenSelectors.hasNext()) {
                JtScreening screening = JtFactory.newScreening(EScreeningFamily.DEFAULT);
                ((IScreening)screening).read(doc, null, null);

                JtAttribute screeningAttr = new JtAttribute("job-screening", screening);
                _job.set(screeningAttr);
            }
        }
    }

    /**
     * Copies the prefixed TableReferenceCharacters attribute of DigitalPrintingParams into
     * job-table-reference-characters through the shared setter.
     */
    private void readTableRefChars(RJDFDocument doc) {
        RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);
        attrSetter.setFromXMLAttr("job-table-reference-characters",
            doc.getDigitalPrintingParams(),
            "infoprint:TableReferenceCharacters");
    }

    /**
     * The three overlay readers follow one pattern. Each copies the SourceName of its PDL resource
     * alias into the matching job-overlay attribute, and a missing alias sets nothing.
     */
    private void readOverlay (RJDFDocument jdfDoc) {
        PElement element = jdfDoc.getPDLResourceAlias ("Overlay");

        if (element != null) {
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter (_job);
            attrSetter.setFromXMLAttr ("job-overlay", element, "SourceName");
        }
    }

    /**
     * Reads the back-side overlay from the OverlayBack alias.
     */
    private void readOverlayBack (RJDFDocument jdfDoc) {
        PElement element = jdfDoc.getPDLResourceAlias ("OverlayBack");

        if (element != null) {
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter (_job);
            attrSetter.setFromXMLAttr ("job-overlay-back", element, "SourceName");
        }
    }

    /**
     * Reads the front-side overlay from the OverlayFront alias.
     */
    private void readOverlayFront (RJDFDocument jdfDoc) {
        PElement element = jdfDoc.getPDLResourceAlias ("OverlayFront");

        if (element != null) {
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter (_job);
            attrSetter.setFromXMLAttr ("job-overlay-front", element, "SourceName");
        }
    }
}
