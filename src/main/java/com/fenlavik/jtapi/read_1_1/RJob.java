/*
 * Builds a JtJob from a parsed JDF document. read runs the MJob mapping first and then a fixed
 * sequence of private readers. Each reader pulls one job attribute from one part of the document
 * and calls set on the job only when it found something. Nested objects such as folding, hole
 * making, stitching, page ranges, insert sheets, separator sheets and notifications are created
 * through JtFactory and then read their own data from the same document. The documents read are
 * the ones already attached to the job before read is called.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtStartPage;
import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.enums.EDeliveryMethod;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.ENotificationEvent;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.enums.ESeparatorSheet;
import com.fenlavik.jtapi.enums.ESheetSide;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IHoleMaking;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.impl.INotification;
import com.fenlavik.jtapi.impl.IPageRange;
import com.fenlavik.jtapi.impl.ISeparatorSheet;
import com.fenlavik.jtapi.impl.IStitching;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RJTAPIAttrSetter;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

public class RJob implements RReader2 {
  static final String cr = "Licensed Materials -- Property of Acme Imaging Corp\n (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  private MJob _attributeMappings;
  private JtJob _job;

  public RJob(JtJob job) {
    _job = job;
    _attributeMappings = new MJob();
  }

  public void read(RJDFDocument jdfDoc, String docIndex, String runIndex) {
    // The generic attribute mapping runs before the hand-written readers below, so anything they
    // set comes after it.
    _attributeMappings.read(jdfDoc, null, _job);

    // Job-instance attributes
    readJobAttributes(jdfDoc);

    // read job-process-pages
    readJobProcessPages(jdfDoc);

    // job-comment
    readComment(jdfDoc);

    // read job-delivery-method
    readDeliveryMethod(jdfDoc);

    // read job-media
    readMedia(jdfDoc);

    // read job-documents
    Iterator<JtDocument> docs = _job.getDocuments().iterator();
    // Documents are not created here; each one the job already holds reads itself with no document
    // or run index.
    while (docs.hasNext()) {
      IDocument doc = (IDocument) docs.next();
      doc.read(jdfDoc, null, null);
    }

    // read job-insert-sheets and job-start-pages
    readRunListInsertSheetElements(jdfDoc);

    // read job-page-ranges
    readPageRanges(jdfDoc);

    // job-pin
    readPIN(jdfDoc);

    // read job-separator-sheets
    readSeparatorSheets(jdfDoc);

    // read job-stitching
    readStitching(jdfDoc);

    // read job-folding
    readFolding(jdfDoc);

    // read job-hole-making
    readHoleMaking(jdfDoc);

    // read job-orientation-hint
    readOrientationHint(jdfDoc);
    
    // read job-notifications
    readNotifications(jdfDoc);
  }

  /**
   * Reads PCB/Main/Description element
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readComment(RJDFDocument doc) {
    // An empty result leaves job-comment unset.
    String text = doc.getCommentElement("Description");

    if (text.length() != 0) {
      JtAttribute commentAttr = new JtAttribute("job-comment", text);
      _job.set(commentAttr);
    }
  }

  /**
   * Reads DigitalPrintingParams/@osdp:DeliveryMethod attribute.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readDeliveryMethod(RJDFDocument doc) {
    PElement digitalPrintParams = doc.getDigitalPrintingParams();

    // Without DigitalPrintingParams, no delivery method is set.
    if (digitalPrintParams != null) {
      String delivery = digitalPrintParams.getAttr("osdp:DeliveryMethod");

      // A blank or whitespace-only value is skipped, but the untrimmed value is the one that gets
      // matched and converted.
      if (delivery.trim().length() > 0) {

        // Two JDF values are renamed to the text of an enum constant before conversion:
        // HoldUntilPIN becomes SAVE's text and PrintCopyAndHold becomes PROOF's. Any other value
        // goes to fromString unchanged.
        if (delivery.equals("HoldUntilPIN")) {
          delivery = EDeliveryMethod.SAVE.toString();
        }

        if (delivery.equals("PrintCopyAndHold")) {
          delivery = EDeliveryMethod.PROOF.toString();
        }

        JtAttribute deliveryMethodAttr = new JtAttribute("job-delivery-method", EDeliveryMethod.fromString(delivery));
        _job.set(deliveryMethodAttr);
      }
    }
  }

  /**
   * Reads ffp/FoldingParams group element.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readFolding(RJDFDocument doc) {
    PElement foldingParams = doc.getFoldingParams();

    if (foldingParams != null) {
      // The folding starts as NONE and is then filled by its own read from the document. It is
      // attached to the job only when FoldingParams exist.
      JtFolding folding = JtFactory.newFolding(EFolding.NONE);
      ((IFolding) folding).read(doc, null, null);

      JtAttribute foldingAttr = new JtAttribute("job-folding", folding);
      _job.set(foldingAttr);
    }
  }

  /**
   * TODO Not implemented.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readBinding(RJDFDocument doc) {
  }

  /**
   * TODO Not implemented.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readTrimming(RJDFDocument doc) {
  }

  /**
   * Reads ffp/HoleMakingParams group element.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readHoleMaking(RJDFDocument doc) {
    PElement holeMakingParams = doc.getHoleMakingParams();

    if (holeMakingParams != null) {
      // Created only when HoleMakingParams exist, and it then reads its own settings with no
      // indices.
      JtHoleMaking holeMaking = JtFactory.newHoleMaking();
      ((IHoleMaking) holeMaking).read(doc, null, null);

      JtAttribute holeMakingAttr = new JtAttribute("job-hole-making", holeMaking);
      _job.set(holeMakingAttr);
    }
  }

  /**
   * Builds one insert sheet placed relative to its run's page range. SheetUsage gives the
   * position: BEFORE pins the sheet to the run's lower bound, and any other position pins it to
   * the upper bound, each as a one-page range. For a run covering 3 to 7, BEFORE gives 3 to 3 and
   * anything else gives 7 to 7. The sheet then reads its media and copies from the element.
   */
  private JtInsertSheet readInsertSheet(RJDFDocument doc, JtRange runsRange, PElement insertSheetElement) {

    String usageString = insertSheetElement.getAttr("SheetUsage");

    EPosition pos = EPosition.fromString(usageString);

    JtRange insertSheetRange;

    if (pos.equals(EPosition.BEFORE)) {

      long lower = runsRange.getLower();
      insertSheetRange = new JtRange(lower, lower);
    }
    else {
      long upper = runsRange.getUpper();
      long lower = upper;
      
      insertSheetRange = new JtRange(lower, upper);
    }

    List<JtRange> ranges = new LinkedList<JtRange>();
    
    ranges.add(insertSheetRange);
    
    // The factory receives a list holding only the one computed range.
    IInsertSheet sheet = (IInsertSheet) JtFactory.newInsertSheet(pos, ranges);
    sheet.read(doc, insertSheetElement);

    return sheet;
  }

  /**
   * Method to read Job-instance attributes.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readJobAttributes(RJDFDocument doc) {
    // Each value comes from a different part of the document: copies from the Amount of the final
    // component's Output link, author from the Created audit, and jog offset from the Disjointing
    // OffsetDirection.
    RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_job);

    PResource resource;
    PElement element;

    // job-copies
    resource = doc.getFinalComponent();
    attrSetter.setFromXMLLinkAttr("job-copies", resource, "Output", "Amount");

    // job-created-by
    element = doc.getAuditPoolCreated();
    attrSetter.setFromXMLAttr("job-created-by", element, "Author");

    // job-jog-offset
    element = doc.getDigitalPrintingParamsDisjointing();
    attrSetter.setFromXMLAttr("job-jog-offset", element, "OffsetDirection");
  }

  /**
   * Reads RunList/@ProcessPageRange
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readJobProcessPages(RJDFDocument doc) {
    PElement runList = doc.getRunList();

    if (runList != null) {
      // StringTokenizer splits the whole attribute on whitespace and each token is parsed as its
      // own JtRange, so two space-separated tokens yield two ranges.
      String processPages = runList.getAttr("infoprint:ProcessPageRange");

      if (processPages != null) {
        StringTokenizer tokenizer = new StringTokenizer(processPages);
        List<Object> pages = new ArrayList<Object>();

        while (tokenizer.hasMoreTokens()) {
          JtRange range = new JtRange(tokenizer.nextToken());
          pages.add(range);
        }

        // A value with no tokens, such as an empty string, leaves job-process-pages unset.
        if (!pages.isEmpty()) {
          JtAttribute attr = new JtAttribute("job-process-pages", pages);
          _job.set(attr);
        }
      }
    }
  }

  /**
   * Reads job-media data.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readMedia(RJDFDocument doc) {
    PElement digPrntParams = doc.getDigitalPrintingParams();

    if (digPrntParams != null) {
      Iterator<PElement> medias = digPrntParams.getElements("MediaRef");

      // Only the first MediaRef is used.
      if (medias.hasNext()) {
        PElement mediaRefElement = medias.next();

        String mediaRef = mediaRefElement.getAttr("rRef");

        JtMedia media = doc.getJtMedia(mediaRef);

        JtAttribute jobMediaAttr = new JtAttribute("job-media", media);

        _job.set(jobMediaAttr);
      }
    }
  }

  /**
   * Reads the NotificationFilter elements of the NodeInfo element.
   * 
   * 
   * @param jdfDoc
   */
  private void readNotifications(RJDFDocument jdfDoc) {
    PElement nodeInfo = jdfDoc.getNodeInfo_1_1();

    if (nodeInfo != null) {
      Iterator<PElement> notificationFilters = nodeInfo.getElements("NotificationFilter");
      // One attribute collects every notification read below, each as a separate value.
      JtAttribute notifications = new JtAttribute("job-notifications", null);

      while (notificationFilters.hasNext()) {
        PElement notificationFilter = notificationFilters.next();

        // Start with a default event before reading the filter
        List<ENotificationEvent> eventsToDeliver = new ArrayList<ENotificationEvent>();
        eventsToDeliver.add(ENotificationEvent.ACCEPTED);

        // Only the event list is given to the factory; the other two arguments are null, and the
        // filter element supplies the rest through read.
        INotification notification = (INotification) JtFactory.newNotification(null, eventsToDeliver, null);
        notification.read(jdfDoc, notificationFilter);

        notifications.addValue(notification);
      }

      if (notifications.hasNext()) { // at least one value encountered.
        _job.set(notifications);
      }
    }
  }

  /**
   * Reads the Orientation comment element.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readOrientationHint(RJDFDocument doc) {
    // Uses the same empty-string rule as readComment, applied to the Orientation comment.
    String text = doc.getCommentElement("Orientation");

    if (text.length() != 0) {
      JtAttribute orientationHintAttr = new JtAttribute("job-orientation-hint", text);
      _job.set(orientationHintAttr);
    }
  }

  /**
   * Reads JDF/ResourcePool/LayoutPreparationParams/@RunIndex.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readPageRanges(RJDFDocument doc) {
    // Page ranges come from LayoutPreparationParams children nested inside the
    // LayoutPreparationParams resource, with one range per child that has a RunIndex.
    List<Object> newPageRanges = new ArrayList<Object>();
    PElement layoutPrepParams = doc.getLayoutPreparationParams();

    if (layoutPrepParams != null) {
      Iterator<PElement> layoutParams = layoutPrepParams.getElements("LayoutPreparationParams");

      while (layoutParams.hasNext()) {
        PElement layoutParam = layoutParams.next();
        // RunIndex is trimmed, and a blank one skips the child. The trimmed string is parsed as
        // the range and is also passed to the page range's read as its run index.
        String runIndex = layoutParam.getAttr("RunIndex").trim();

        if (runIndex.length() > 0) {
          JtRange range = new JtRange(runIndex);
          IPageRange pageRange = (IPageRange) JtFactory.newPageRange(range);
          pageRange.read(doc, null, runIndex);
          newPageRanges.add(pageRange);
        }
      }
    }

    // job-page-ranges is set only when at least one child had a non-blank RunIndex.
    if (!newPageRanges.isEmpty()) {
      JtAttribute prAttr = new JtAttribute("job-page-ranges", newPageRanges);
      _job.set(prAttr);
    }
  }

  /**
   * Reads the osdp:PIN attribute of the final component.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readPIN(RJDFDocument doc) {
    PElement component = doc.getFinalComponent();
    if (component != null) {
      String pin = component.getAttr("osdp:PIN");

      // A whitespace-only PIN is treated as absent, and the stored PIN keeps its original spacing.
      if (pin != null && pin.trim().length() > 0) {
        JtAttribute attr = new JtAttribute("job-pin", pin);
        _job.set(attr);
      }
    }
  }

  /**
   * Reads InsertSheet elements of the RunList elements in the RunList resource.
   * 
   * 
   * @param doc
   */
  private void readRunListInsertSheetElements(RJDFDocument doc) {
    // Insert sheets go into a plain list, while start pages are added as values to one attribute.
    // Each is set on the job only if it is non-empty.
    List<Object> newInsertSheets = new ArrayList<Object>();

    JtAttribute newStartPages = new JtAttribute("job-start-pages", null);

    PResource runList = doc.getRunList();

    if (runList != null) {
      Iterator<PElement> runs = runList.getElements("RunList");

      while (runs.hasNext()) {

        PElement run = runs.next();

        Iterator<PElement> insertSheets = run.getElements("InsertSheet");

        while (insertSheets.hasNext()) {
          PElement insertSheetElement = insertSheets.next();

          // The run's Pages value is parsed again for every InsertSheet in that run, and gives the
          // range the sheet or start page is placed against.
          String rangeString = run.getAttr("Pages");
          JtRange tmpRange = new JtRange(rangeString);

          String sheetType = insertSheetElement.getAttr("SheetType");

          // SheetType picks the result: InsertSheet becomes a job insert sheet, FillSheet becomes
          // a start page, and any other type is skipped.
          if (sheetType.equals("InsertSheet")) {

            JtInsertSheet sheet = readInsertSheet(doc, tmpRange, insertSheetElement);
            newInsertSheets.add(sheet);
          }
          else if (sheetType.equals("FillSheet")) {

            JtStartPage startPage = readStartPage(tmpRange, insertSheetElement);
            newStartPages.addValue(startPage);
          }
        }
      }
    }

    if (!newInsertSheets.isEmpty()) {
      JtAttribute isAttr = new JtAttribute("job-insert-sheets", newInsertSheets);
      _job.set(isAttr);
    }

    if (newStartPages.hasNext()) {
      _job.set(newStartPages);
    }
  }

  /**
   * Method to read job-separatorSheets attribute.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readSeparatorSheets(RJDFDocument doc) {
    // read InsertSheet from LayoutPreparationParams
    PResource layoutPrep = doc.getLayoutPreparationParams();
    
    // With no LayoutPreparationParams, job-separator-sheets is left unset.
    if (layoutPrep == null) {
      return;
    }
    
    ListIterator<PElement> insertSheetElements = layoutPrep.getElements("InsertSheet");

    List<Object> separatorList = new ArrayList<Object>();
    
    while (insertSheetElements.hasNext()) {
      PElement isElement = insertSheetElements.next();
      String sheetType = isElement.getAttr("SheetType");
      String sheetUsage = isElement.getAttr("SheetUsage");
      // The type is chosen from SheetType and SheetUsage. JobSheet with Header, Trailer or
      // anything else gives BEFORE_JOB, AFTER_JOB or BETWEEN_JOB_COPIES, and any other non-null
      // SheetType gives the matching per-document-copy value. A null SheetType leaves the type
      // null, and it is passed to the factory as null.
      ESeparatorSheet ssType = null;
      
      if (sheetType != null) {
        if ("JobSheet".equals(sheetType)) {
          if ("Header".equals(sheetUsage)) {
            ssType = ESeparatorSheet.BEFORE_JOB;
          } else if ("Trailer".equals(sheetUsage)) {
            ssType = ESeparatorSheet.AFTER_JOB;
          } else {
            ssType = ESeparatorSheet.BETWEEN_JOB_COPIES;
          }
        } else {
          if ("Header".equals(sheetUsage)) {
            ssType = ESeparatorSheet.BEFORE_EACH_DOC_COPY;
          } else if ("Trailer".equals(sheetUsage)) {
            ssType = ESeparatorSheet.AFTER_EACH_DOC_COPY;
          } else {
            ssType = ESeparatorSheet.BETWEEN_DOC_COPIES;
          }
        }
      }
      
      ISeparatorSheet ss = (ISeparatorSheet) JtFactory.newSeparatorSheet(ssType);
      // The list holds the object itself, so adding it before read still records what read fills
      // in.
      separatorList.add(ss);
      ss.read(doc, isElement);
    }
    
    if (separatorList.size() > 0) {
      JtAttribute separatorAttr = new JtAttribute("job-separator-sheets", separatorList);
      _job.set(separatorAttr);
    }
  }

  /**
   * Computes a start page from the fill sheet's side. SheetUsage is converted to a sheet side:
   * FRONT places the start page just after the run, and any other side places it at the run's
   * first page. For a run covering 3 to 7, FRONT gives page 8 and any other side gives page 3.
   */
  private JtStartPage readStartPage(JtRange runsRange, PElement insertSheetElement) {

    String usageString = insertSheetElement.getAttr("SheetUsage");

    VJTAPIToJDFValues converter = new VSheetSideToFillForce();
    ESheetSide sheetSide = ESheetSide.fromString(converter.getJTAPIValue(usageString));

    long page = 0;
    
    if (sheetSide.equals(ESheetSide.FRONT)) {
      page = runsRange.getUpper();
      page++;
    }
    else {
      page = runsRange.getLower();
    }

    return new JtStartPage(page, sheetSide);
  }

  /**
   * Reads ffp/StitchingParams group element.
   * 
   * 
   * @param doc - RJDFDocument
   */
  private void readStitching(RJDFDocument doc) {
    PElement stitchingParams = doc.getStitchingParams();

    if (stitchingParams != null) {
      // Created only when StitchingParams exist, and it then reads its own settings from the
      // document.
      JtStitching stitching = JtFactory.newStitching();
      ((IStitching) stitching).read(doc, null, null);

      JtAttribute stitchingAttr = new JtAttribute("job-stitching", stitching);
      _job.set(stitchingAttr);
    }
  }
}
