/*
 * Converts a JtJob's attributes into a JDF job ticket held by a WJDFTemplate. write first applies
 * the MJob attribute mappings. It then calls a fixed series of private writers; each reads one or
 * more "job-…" attributes and adds attributes or child elements to resources the template hands
 * out, and nested objects such as contact info, insert sheets, retain, screening, separator
 * sheets, notifications, documents and page ranges write themselves. Between the job-level writers
 * and the final colour and overlay writers, documents are written through one of two paths, and
 * shouldSetNoOp and setNoOp set NoOp flags on the folding, hole-making and stitching resources.
 * Call order matters: the PIN and RGB-to-black writers only change elements that already exist
 * when they run.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtModified;
import com.fenlavik.jtapi.JtPageRange;
import com.fenlavik.jtapi.enums.EColorStandard;
import com.fenlavik.jtapi.enums.EHoldAction;
import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtapi.impl.IContactInfo;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtapi.impl.INotification;
import com.fenlavik.jtapi.impl.IPageRange;
import com.fenlavik.jtapi.impl.IRetain;
import com.fenlavik.jtapi.impl.IScreening;
import com.fenlavik.jtapi.impl.ISeparatorSheet;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.EAttribute;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Writer for a single job; holds the job and its attribute mapper, and each call to write adds to
 * whatever the given template already contains.
 */
public class WJob
    implements WWriter {

  /**
   * Keeps the job by reference, so attribute changes made before write is called are reflected in
   * the output; write may also add an empty document to this job.
   */
  public WJob(JtJob job) {
    _job = job;
    _attributeMappings = new MJob();
  }

  /**
   * Fills jdfTemplate from the job; docIndex and runIndex are not read, because every job-level
   * entry is written without an index and each document supplies its own index.
   */
  public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {

    // Generic attribute mappings go first with no document or run index; the hand-written writers
    // below then add to the same template.
    _attributeMappings.write(jdfTemplate, null, null, _job);

    writeCarriageControlType(jdfTemplate);
    writeComment(jdfTemplate);
    writeContactInfo(jdfTemplate);
    writeCopies(jdfTemplate);
    writeCreatedBy(jdfTemplate);
    writeDestination(jdfTemplate);
    writePrintAfterTime(jdfTemplate);
    writeFormDefinition(jdfTemplate);
    writeHold(jdfTemplate);
    writeHoldAction(jdfTemplate);
    writeICCProfile(jdfTemplate);
    writeInterleaves(jdfTemplate);
    writeJobModifications(jdfTemplate);
    writePageDefinition(jdfTemplate);
    writePageList(jdfTemplate);
    writeProcessingInformation(jdfTemplate);
    writeRenderingDeviceModel(jdfTemplate);
    writeRetain(jdfTemplate);
    writeScreening(jdfTemplate);
    writeSeparatorSheets(jdfTemplate);
    writeJogOffset(jdfTemplate);
    writeNotifications(jdfTemplate);
    writeOrientationHint(jdfTemplate);
    writeTableRefChars(jdfTemplate);
    writeLogicalDestination(jdfTemplate);
    // first make sure there's at least one document. otherwise, if a user had
    // set attributes at the job level, some of those attribute values would
    // never be retrieved via binding.
    List<JtDocument> docList = _job.getDocuments();
    // A null list is left alone and only an empty one gets a default document, so the document
    // loop below always has at least one document to bind job-level values to.
    if (docList != null && docList.size() == 0) {
      JtDocument doc = JtFactory.newDocument();
      // The factory result is checked for null before it is added, so when no document can be
      // created the job stays empty and no document is written.
      if (doc != null) {
        _job.addDocument(doc);
      }
    }

    // write out the list of JDF Parts.. 1 per Document
    Iterator<JtDocument> docs = _job.getDocuments().iterator();

    // Two layouts: with job-level pages, the run list and page ranges are built once for the whole
    // job with index "0"; otherwise each document writes itself and gets its own NoOp entries.
    if ( ((IJob)_job).isJobLevelPages() ) {
      // write the new Process Pages entry.
      writeProcessPages(jdfTemplate);
      // The run list is written before writePageRanges so that the page-range entries can refer to
      // runs that already exist.
      WRunListBuilder runLists = new WRunListBuilder(_job);
      runLists.write(jdfTemplate, "0");
      writePageRanges(jdfTemplate);
      // Job-level NoOp entries for folding, hole-making and stitching come after the page ranges,
      // since setNoOp keys them by the same run-index strings that writePageRanges uses.
      writeJobNoOp(jdfTemplate, "folding", "folding-type",
                   "FoldingParams");
      writeJobNoOp(jdfTemplate, "hole-making",
                   "hole-making-count", "HoleMakingParams");
      writeJobNoOp(jdfTemplate, "stitching",
                   "stitching-type", "StitchingParams");

      // for consistancy just write out the 1st document
      if (docs.hasNext()) {
        // Only the first document is written on this path; any further documents in the list are
        // not visited.
        IDocument doc = (IDocument) docs.next();
        doc.write(jdfTemplate, Integer.toString(doc.getIndex()), null);
      }
    } else {
      // Each document writes itself under its own index, and then its folding, hole-making and
      // stitching NoOp entries are added under that same index.
      while (docs.hasNext()) {
        IDocument doc = (IDocument) docs.next();
        doc.write(jdfTemplate, Integer.toString(doc.getIndex()), null);
        // set the NoOp entries for the job and the document's page ranges
        writeDocumentNoOp(jdfTemplate, doc, "folding",
                          "folding-type", "FoldingParams");
        writeDocumentNoOp(jdfTemplate, doc, "hole-making",
                          "hole-making-count", "HoleMakingParams");
        writeDocumentNoOp(jdfTemplate, doc, "stitching",
                          "stitching-type", "StitchingParams");
      }
    }

    // The PIN only touches LayoutElement resources present when it runs, so it comes after the
    // document writes, which may add them.
    writePIN(jdfTemplate);

    // Colour rendering runs before writeRGBGray2Black so its ColorSpaceConversionOp elements,
    // which have no file spec, also receive the RGBGray2Black and PreserveBlack attributes.
    writeColorRendering(jdfTemplate);
    writeRGBGray2Black(jdfTemplate);
    writeOverlay(jdfTemplate); // maps to PDLResourceAlias
    writeOverlayBack(jdfTemplate); // maps to PDLResourceAlias
    writeOverlayFront(jdfTemplate); // maps to PDLResourceAlias
  }

  /**
   * Writes only the first job-pin value, and only if it holds something other than whitespace.
   */
  private void writePIN(WJDFTemplate jdfTemplate) {
    JtAttribute pinAttr = _job.get("job-pin");
    if (pinAttr.hasNext()) {
      String pin = (String) pinAttr.next();
      if (pin != null && pin.trim().length() > 0) {

        // sample XML ===
        /*
          <ResourcePool>
              <LayoutElement Class="Parameter" ID="LayoutElement2">
                  <FileSpec Password="1234"/>
              </LayoutElement>
          </ResourcePool>
        */
        ListIterator<Object> layoutElements = jdfTemplate.getJDFNode().
            getResourceElementsForWrite("LayoutElement");

        // Every LayoutElement gets the PIN as Password on its first FileSpec, and one is created
        // when a LayoutElement has none; with no LayoutElement resources nothing is written.
        while (layoutElements.hasNext()) {
          PResource layoutElement = (PResource) layoutElements.next();

          ListIterator<PElement> fileSpecElements = layoutElement.
              getElements("FileSpec");
          if (fileSpecElements.hasNext()) {
            PElement fileSpecE = fileSpecElements.next();
            fileSpecE.addAttr("Password", pin);
          } else {
            PElement fileSpecE = layoutElement.addElement("FileSpec");
            fileSpecE.addAttr("Password", pin);
          }
        }
      }
    }
  }

  /**
   * For each page range of obj that carries the sub-object named pageRangeAttrName, this marks the
   * resource NoOp=true for docIndex with no run index. It then adds NoOp=false for that range's
   * run index when the sub-object asks for real work. Page ranges without that sub-object are
   * skipped entirely.
   */
  private void setNoOp(WJDFTemplate jdfTemplate, JtObject obj, String docIndex,
                       String pageRangesAttrName, String pageRangeAttrName, String
                       attrNameToCheck, String resourceName) {
    JtAttribute pageRangesAttr = obj.get(pageRangesAttrName); //"job-page-ranges"
    while (pageRangesAttr.hasNext()) {
      JtPageRange pageRange = (JtPageRange) pageRangesAttr.next();
      JtAttribute pageRangeAttr = pageRange.get(pageRangeAttrName); //"stitching"
      if (pageRangeAttr.hasNext()) {
        // getElement with a null second argument is the same call writeDocumentNoOp uses for the
        // resource entry that has no run index.
        PElement resource = jdfTemplate.getElement(resourceName, null);
        resource.addAttr("NoOp", "true", docIndex, null);
        JtObject containingObj = (JtObject) pageRangeAttr.next();
        JtAttribute attrToCheck = containingObj.get(attrNameToCheck); //stiching-type
        JtAttribute pagesAttr = pageRange.get("page-range-pages");
        // The run index is built from all page-range-pages values, as writePageRanges builds it.
        String runIndex = JtRange.listOfRangesToString(pagesAttr.getValues());
        // Example with hole-making-count: a count of 2 adds NoOp=false for the range, and a count
        // of 0 adds nothing, so that range keeps the NoOp=true set above.
        if (attrToCheck.hasNext()) {
          // Presence of the stitching-type or folding-type attribute does not necessarily
          // indicate that we're supposed to do any stapling or folding.  The value of the
          // attribute must be something other that "None" or 0.
          if (attrNameToCheck.equals("hole-making-count")) {
            // The cast assumes hole-making-count is stored as an Integer; the other two check
            // attributes are read as EAttribute and compared by their toString value.
            Integer count = (Integer) attrToCheck.next(); //Integer
            if (!count.equals(new Integer(0))) {
              resource.addAttr("NoOp", "false", docIndex, runIndex);
            }
          } else {
            EAttribute attrToCheckValue = (EAttribute) attrToCheck.next();
            if (! (attrToCheckValue.toString().equals("None"))) {
              resource.addAttr("NoOp", "false", docIndex, runIndex);
            }
          }
        } else {
          // stiching-type isn't specified
          if (attrNameToCheck.equals("stitching-type")) {
            // A stitching sub-object with no stitching-type still counts as a request to stitch.
            // Folding or hole-making with no type or count adds no false entry.
            resource.addAttr("NoOp", "false", docIndex, runIndex);
          }
        }
      }
    }
  }

  /**
   * Returns true when obj has no objAttrName sub-object, or when the sub-object's check attribute
   * is present and equals 0 or "None". Returns false when the check attribute is missing or holds
   * any other value. Example: hole-making with count 3 gives false, count 0 gives true, and no
   * hole-making at all gives true.
   */
  private boolean shouldSetNoOp(JtObject obj, String objAttrName,
                                String attrNameToCheck) {
    JtAttribute objAttr = obj.get(objAttrName);
    if (objAttr.hasNext()) {
      JtObject containingObj = (JtObject) objAttr.next();
      JtAttribute attrToCheck = containingObj.get(attrNameToCheck); //stiching-type
      // A sub-object without the check attribute is treated as active, so no NoOp is wanted at
      // this level.
      if (!attrToCheck.hasNext()) {
        return false;
      }
      if (attrNameToCheck.equals("hole-making-count")) {
        Integer count = (Integer) attrToCheck.next(); //Integer
        if (!count.equals(new Integer(0))) {
          return false;
        }
      } else {
        EAttribute attrToCheckValue = (EAttribute)
            attrToCheck.next();
        if (! (attrToCheckValue.toString().equals("None"))) {
          return false;
        }
      }
    }
    // Reached both when the sub-object is missing and when its value means nothing to do; callers
    // cannot tell the two cases apart.
    return true;
  }

  /**
   * The first value's toString becomes a carriage-control attribute on DigitalPrintingParams;
   * other values are ignored.
   */
  private void writeCarriageControlType(WJDFTemplate jdfTemplate) {
    JtAttribute carriageControlAttr = _job.get("job-carriage-control-characters");
    if (carriageControlAttr.hasNext()) {
      jdfTemplate.getDigitalPrintingParams().addAttr("infoprint:CarriageControlType",
          carriageControlAttr.next().toString());
    }
  }

  /**
   * Only the first job-comment value is written, as a JobDescription comment element.
   */
  private void writeComment(WJDFTemplate jdfTemplate) {
    JtAttribute commentAttr = _job.get("job-comment");
    if (commentAttr.hasNext()) {
      jdfTemplate.addCommentElement("JobDescription", commentAttr.next().toString());
    }
  }

  /**
   * Each contact-info value writes itself with no document or run index, so every contact is
   * written at job level.
   */
  private void writeContactInfo(WJDFTemplate jdfTemplate) {
    JtAttribute attr = _job.get("job-contact-info");
    while (attr.hasNext()) {
      IContactInfo contactInfo = (IContactInfo) attr.next();
      contactInfo.write(jdfTemplate, null, null);
    }
  }

  /**
   * The first job-copies value becomes the Amount on the component's Output link, so the count
   * applies to the job's output component as a whole.
   */
  private void writeCopies(WJDFTemplate jdfTemplate) {
    JtAttribute copiesAttr = _job.get("job-copies");
    if (copiesAttr.hasNext()) {
      PResource component = jdfTemplate.getComponent();
      String copies = copiesAttr.next().toString();
      component.addAttrToLink("Amount", copies, "Output");
    }
  }

  /**
   * The form definition name is written as SourceName on the FormDefinition PDL resource alias;
   * the value must be a String or the cast fails.
   */
  private void writeFormDefinition(WJDFTemplate jdfTemplate) {
    JtAttribute formDefAttr = _job.get("job-form-definition");
    if (formDefAttr.hasNext()) {
      PResource pdl = jdfTemplate.getPDLResourceAlias("FormDefinition");
      pdl.addAttr("SourceName", (String) formDefAttr.next());
    }
  }

  /**
   * Each modification is sent to the template method for its type; a type other than CREATED,
   * DELETED or MODIFIED is skipped without output.
   */
  private void writeJobModifications(WJDFTemplate jdfTemplate) {
    JtAttribute modifiedAttributes = _job.get("job-modifications");
    while (modifiedAttributes.hasNext()) {
      JtModified modificationAttr = (JtModified) modifiedAttributes.next();
      EModified modifiedType = modificationAttr.getModifiedType();

      if (modifiedType.equals(EModified.CREATED)) {
        jdfTemplate.getJobModificationsCreated(modificationAttr);
      } else if (modifiedType.equals(EModified.DELETED)) {
        jdfTemplate.getJobModificationDeleted(modificationAttr);
      } else if (modifiedType.equals(EModified.MODIFIED)) {
        jdfTemplate.getJobModificationModified(modificationAttr);
      }
    }

  }

  /*
     rgb-gray-to-black
     <ColorSpaceConversionParams>
    <ColorSpaceConversionOp Operation="Convert" RGBGray2Black="true"/>
     </ColorSpaceConversionParams>
   */
  private void writeRGBGray2Black(WJDFTemplate jdfTemplate) {
    // Both flags go into ColorSpaceConversionParams, either onto existing conversion ops or onto a
    // newly added one.
    JtAttribute convertRGBGrayAttr = _job.get("job-convert-rgb-gray-to-black");
    JtAttribute preserveKBlackAttr = _job.get("job-preserve-k-black");
    // Returning early when neither attribute is set keeps the ColorSpaceConversionParams resource
    // from being fetched for nothing.
    if (!convertRGBGrayAttr.hasNext() && ! (preserveKBlackAttr.hasNext())) {
      return;
    }

    PElement pColorSpaceConversionParams = jdfTemplate.
        getColorSpaceConversionParams();
    String convertRGBGray = null;
    String preserveKBlack = null;


    if (convertRGBGrayAttr.hasNext()) {
      Boolean convertRGBGrayBool = (Boolean) convertRGBGrayAttr.next();
      // A null Boolean leaves convertRGBGray null, so this flag adds nothing even though the
      // attribute exists.
      if (Boolean.TRUE.equals(convertRGBGrayBool)) {
        convertRGBGray = "true";
      } else if (Boolean.FALSE.equals(convertRGBGrayBool)) {
        convertRGBGray = "false";
      }
    }

    if (preserveKBlackAttr.hasNext()) {
      Boolean preserveKBlackBool = (Boolean) preserveKBlackAttr.next();
      if (Boolean.TRUE.equals(preserveKBlackBool)) {
        preserveKBlack = "true";
      } else if (Boolean.FALSE.equals(preserveKBlackBool)) {
        preserveKBlack = "false";
      }
    }

    // Every existing ColorSpaceConversionOp without a FileSpec child, in either namespace, gets
    // RGBGray2Black. Ops with a FileSpec hold ICC profile references from writeICCProfile and are
    // left as they are. If no op qualified, a new Convert op carries the flag.
    if (convertRGBGray != null) {
      ListIterator<PElement> elements = pColorSpaceConversionParams.
          getElements("ColorSpaceConversionOp");
      boolean hasBeenAdded = false;
      while (elements.hasNext()) {
        PElement e = elements.next();
        // The null check lets the list hold empty slots without failing.
        if (e == null) {
          continue;
        }
        String fileSpecName = "infoprint:FileSpec";
        ListIterator<PElement> fileSpecElements = e.getElements(fileSpecName);
        if (fileSpecElements.hasNext()) {
          continue;
        }
        fileSpecName = "FileSpec";
        fileSpecElements = e.getElements(fileSpecName);
        if (fileSpecElements.hasNext()) {
          continue;
        }
        e.addAttr("RGBGray2Black", convertRGBGray);
        hasBeenAdded = true;
      }
      // hasBeenAdded is per flag, so a fresh op made for RGBGray2Black becomes a target for
      // PreserveBlack in the block below, and a second new op is not needed.
      if (!hasBeenAdded) {
        PElement colorSpaceOpElement = pColorSpaceConversionParams.
            addElement("ColorSpaceConversionOp");
        if (colorSpaceOpElement != null) {
          colorSpaceOpElement.addAttr("RGBGray2Black", convertRGBGray);
          colorSpaceOpElement.addAttr("Operation", "Convert");
        }
      }

    }

    // Same selection as for RGBGray2Black: existing ops without a FileSpec get PreserveBlack,
    // otherwise a new Convert op is added.
    if (preserveKBlack != null) {

      ListIterator<PElement> elements = pColorSpaceConversionParams.
          getElements("ColorSpaceConversionOp");
      boolean hasBeenAdded = false;
      while (elements.hasNext()) {
        PElement e = elements.next();
        if (e == null) {
          continue;
        }
        String fileSpecName = "infoprint:FileSpec";
        ListIterator<PElement> fileSpecElements = e.getElements(fileSpecName);
        if (fileSpecElements.hasNext()) {
          continue;
        }
        fileSpecName = "FileSpec";
        fileSpecElements = e.getElements(fileSpecName);
        if (fileSpecElements.hasNext()) {
          continue;
        }
        e.addAttr("PreserveBlack", preserveKBlack);
        hasBeenAdded = true;
      }
      if (!hasBeenAdded) {
        PElement colorSpaceOpElement = pColorSpaceConversionParams.
            addElement("ColorSpaceConversionOp");
        if (colorSpaceOpElement != null) {
          colorSpaceOpElement.addAttr("PreserveBlack", preserveKBlack);
          colorSpaceOpElement.addAttr("Operation", "Convert");
        }
      }

    }

  }

  /**
   * Adds one Convert op with the given source objects and an optional SourceCS, plus a FileSpec
   * pointing at url. The FileSpec element name follows resourceUsage: output-device profiles use
   * the namespaced variant and source profiles use plain FileSpec.
   */
  private void writeColorSpaceConversionOp(PElement
                                           colorSpaceConversionParams,
                                           String sourceCS,
                                           String sourceObjects,
                                           String resourceUsage, String url) {
    PElement eColorSpaceConversionOp = colorSpaceConversionParams.
        addElement("ColorSpaceConversionOp");
    eColorSpaceConversionOp.addAttr("Operation", "Convert");
    if (sourceCS != null) {
      eColorSpaceConversionOp.addAttr("SourceCS", sourceCS);
    }
    eColorSpaceConversionOp.addAttr("SourceObjects",
                                    sourceObjects);

    String fileSpecElementName = "";
    // Any other resourceUsage leaves the name empty, so the op is written without a FileSpec and
    // url is dropped.
    if ("FinalTargetDevice".equals(resourceUsage)) {
      fileSpecElementName = "infoprint:FileSpec";
    } else if ("SourceProfile".equals(resourceUsage)) {
      fileSpecElementName = "FileSpec";
    }

    if (fileSpecElementName.length() > 0) {
      PElement eFileSpec = eColorSpaceConversionOp.addElement(
          fileSpecElementName);
      eFileSpec.addAttr("ResourceUsage",
                        resourceUsage);
      eFileSpec.addAttr("URL", url);
    }
  }

  /*
     ColorProfileOutputTextBack, ColorProfileOutputTextFront,
     ColorProfileOutputImageBack, ColorProfileOutputImageFront,
     ColorProfileInputCMYKText, ColorProfileInputCMYKImage,
     ColorProfileInputGrayText, ColorProfileInputGrayImage,
     ColorProfileInputRGBText, ColorProfileInputRGBImage
   */
  private void writeICCProfile(WJDFTemplate jdfTemplate) {
    // Output profiles go to the Back and Front side partitions as FinalTargetDevice file specs;
    // input profiles go to the unpartitioned parameters with their ICC source colour space.
    // hasPartIDKeys makes PartIDKeys="Side" be set on the parent at most once, as soon as any
    // output profile is present.
    boolean hasPartIDKeys = false;
    PElement colorSpaceConversionParamsBack = null;
    PElement colorSpaceConversionParamsFront = null;

    JtAttribute colorProfileOutputTextBackAttr = _job.get(
        "job-color-profile-output-text-back");
    JtAttribute colorProfileOutputTextFrontAttr = _job.get(
        "job-color-profile-output-text-front");
    JtAttribute colorProfileOutputImageBackAttr = _job.get(
        "job-color-profile-output-image-back");
    JtAttribute colorProfileOutputImageFrontAttr = _job.get(
        "job-color-profile-output-image-front");

    JtAttribute colorProfileInputCMYKTextAttr = _job.get(
        "job-color-profile-input-cmyk-text");
    JtAttribute colorProfileInputCMYKImageAttr = _job.get(
        "job-color-profile-input-cmyk-image");
    JtAttribute colorProfileInputGrayTextAttr = _job.get(
        "job-color-profile-input-gray-text");
    JtAttribute colorProfileInputGrayImageAttr = _job.get(
        "job-color-profile-input-gray-image");
    JtAttribute colorProfileInputRGBTextAttr = _job.get(
        "job-color-profile-input-rgb-text");
    JtAttribute colorProfileInputRGBImageAttr = _job.get(
        "job-color-profile-input-rgb-image");

    // For example, if only the output text-front and input RGB-image profiles are set, the parent
    // gets PartIDKeys="Side", the Front partition gets a Text op, and the parent gets an ICCRGB
    // ImagePhotographic op with a SourceProfile file spec.
    if (colorProfileOutputTextBackAttr.hasNext()) {
      if (!hasPartIDKeys) {
        PResource colorSpaceConversionParams = jdfTemplate.
            getColorSpaceConversionParams();
        colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
        hasPartIDKeys = true;
      }
      colorSpaceConversionParamsBack = jdfTemplate.
          getColorSpaceConversionParamsBack();
      writeColorSpaceConversionOp(colorSpaceConversionParamsBack, null, "Text",
                                  "FinalTargetDevice",
                                  (String)
                                  colorProfileOutputTextBackAttr.next());
    }

    if (colorProfileOutputTextFrontAttr.hasNext()) {
      // Unlike the other output branches, this one fetches the parent resource before the
      // hasPartIDKeys check, but it only writes PartIDKeys when no earlier branch has.
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      if (!hasPartIDKeys) {
        colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
        hasPartIDKeys = true;
      }
      colorSpaceConversionParamsFront = jdfTemplate.
          getColorSpaceConversionParamsFront();
      writeColorSpaceConversionOp(colorSpaceConversionParamsFront, null, "Text",
                                  "FinalTargetDevice",
                                  (String)
                                  colorProfileOutputTextFrontAttr.next());
    }

    if (colorProfileOutputImageBackAttr.hasNext()) {
      if (!hasPartIDKeys) {
        PResource colorSpaceConversionParams = jdfTemplate.
            getColorSpaceConversionParams();
        colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
        hasPartIDKeys = true;
      }
      colorSpaceConversionParamsBack = jdfTemplate.
          getColorSpaceConversionParamsBack();
      writeColorSpaceConversionOp(colorSpaceConversionParamsBack, null,
                                  "ImagePhotographic",
                                  "FinalTargetDevice",
                                  (String)
                                  colorProfileOutputImageBackAttr.next());
    }

    if (colorProfileOutputImageFrontAttr.hasNext()) {
      if (!hasPartIDKeys) {
        PResource colorSpaceConversionParams = jdfTemplate.
            getColorSpaceConversionParams();
        colorSpaceConversionParams.addAttr("PartIDKeys", "Side");
        hasPartIDKeys = true;
      }
      colorSpaceConversionParamsFront = jdfTemplate.
          getColorSpaceConversionParamsFront();
      writeColorSpaceConversionOp(colorSpaceConversionParamsFront, null,
                                  "ImagePhotographic",
                                  "FinalTargetDevice",
                                  (String)
                                  colorProfileOutputImageFrontAttr.next());
    }

    // Input profiles are not partitioned by side, so each is written on the parent with a source
    // colour space: ICCCMYK, ICCGray or ICCRGB.
    if (colorProfileInputCMYKTextAttr.hasNext()) {
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      writeColorSpaceConversionOp(colorSpaceConversionParams, "ICCCMYK", "Text",
                                  "SourceProfile",
                                  (String) colorProfileInputCMYKTextAttr.next());
    }

    if (colorProfileInputCMYKImageAttr.hasNext()) {
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      writeColorSpaceConversionOp(colorSpaceConversionParams, "ICCCMYK",
                                  "ImagePhotographic",
                                  "SourceProfile",
                                  (String)
                                  colorProfileInputCMYKImageAttr.next());
    }

    if (colorProfileInputGrayTextAttr.hasNext()) {
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      writeColorSpaceConversionOp(colorSpaceConversionParams, "ICCGray", "Text",
                                  "SourceProfile",
                                  (String)
                                  colorProfileInputGrayTextAttr.next());
    }

    if (colorProfileInputGrayImageAttr.hasNext()) {
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      writeColorSpaceConversionOp(colorSpaceConversionParams, "ICCGray",
                                  "ImagePhotographic",
                                  "SourceProfile",
                                  (String)
                                  colorProfileInputGrayImageAttr.next());
    }

    if (colorProfileInputRGBTextAttr.hasNext()) {
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      writeColorSpaceConversionOp(colorSpaceConversionParams, "ICCRGB", "Text",
                                  "SourceProfile",
                                  (String)
                                  colorProfileInputRGBTextAttr.next());
    }

    if (colorProfileInputRGBImageAttr.hasNext()) {
      PResource colorSpaceConversionParams = jdfTemplate.
          getColorSpaceConversionParams();
      writeColorSpaceConversionOp(colorSpaceConversionParams, "ICCRGB",
                                  "ImagePhotographic",
                                  "SourceProfile",
                                  (String)
                                  colorProfileInputRGBImageAttr.next());
    }

  }

  /**
   * The creator is recorded as an Employee PersonalID under the audit pool's Created entry.
   */
  private void writeCreatedBy(WJDFTemplate jdfTemplate) {
    JtAttribute createdByAttr = _job.get("job-created-by");
    if (createdByAttr.hasNext()) {
      PElement createdElement = jdfTemplate.getAuditPoolCreated();
      PElement employeeElement = createdElement.addElement("Employee");
      employeeElement.addAttr("PersonalID",
                              createdByAttr.next().toString());
    }
  }

  private void writeDestination(WJDFTemplate jdfTemplate) {
    JtAttribute addressAttr = _job.get("job-destination-address");
    if (addressAttr.hasNext()) {
      String route = (String) addressAttr.next();
      // prepend "http://" if there is no "http://" or "https://" yet
      if (route.indexOf("http://") < 0 && route.indexOf("https://") < 0) {
        route = "http://" + route;
      }

      JtAttribute portAttr = _job.get("job-destination-port");
      if (portAttr.hasNext()) {
        // The port must be stored as a String; it is appended after the address with no check for
        // a port already present.
        route += ":" + (String) portAttr.next();
      }
      PElement nodeInfo = jdfTemplate.getNodeInfo();
      nodeInfo.addAttr("Route", route);
    }
  }

  /**
   * The calendar is formatted as ISO 8601 with a colon in the zone offset and written as NodeInfo
   * FirstStart.
   */
  private void writePrintAfterTime(WJDFTemplate jdfTemplate) {
    JtAttribute printAfterTimeAttr = _job.get("job-print-after-time");
    if (printAfterTimeAttr.hasNext()) {
      Calendar cal = (Calendar) printAfterTimeAttr.next();
      String iso8601DateTime = calendarToISO8601(cal);

      PElement nodeInfo = jdfTemplate.getNodeInfo();
      nodeInfo.addAttr("FirstStart", iso8601DateTime);
    }
  }

  /**
   * Sets the document-level NoOp entries for one finishing resource, but only when the template
   * already holds that resource. A job that asks for no finishing marks the root entry NoOp=true.
   */
  private void writeDocumentNoOp(WJDFTemplate jdfTemplate,
                                 JtDocument document, String attrName,
                                 String attrNameToCheck,
                                 String resourceName) {

    ListIterator<Object> resources = jdfTemplate.getJDFNode().
        getResourceElementsForWrite(resourceName);
    if (!resources.hasNext()) {
      return;
    }

    String docIndex = Integer.toString(((IDocument) document).getIndex());
    // The job-level decision applies to the entry with no document or run index; the document's
    // own decision is made separately below.
    boolean setRootNoOp = shouldSetNoOp(_job, attrName, attrNameToCheck);
    if (setRootNoOp) {
      PElement resource = jdfTemplate.getElement(resourceName, null);
      resource.addAttr("NoOp", "true");
    }

    // If the document also asks for no finishing of this kind, its page ranges get per-run entries
    // from setNoOp, and runs with no entry stay NoOp=false.
    if (shouldSetNoOp(document, attrName, attrNameToCheck)) {
      // any runs that aren't specified will default to having NoOp set to false
      setNoOp(jdfTemplate, document, docIndex,
              "document-page-ranges", attrName,
              attrNameToCheck, resourceName);
    } else {
      if (setRootNoOp) {
        // to meet the requirement that there is always one element of this type with no RunIndex,
        // even if all of the RunIndex elements have NoOp=TRUE, add a Document-level entry
        PElement resource = jdfTemplate.getElement(resourceName, null);
        // When the job turns the operation off but the document asks for it, a document-indexed
        // NoOp=false entry overrides the root, so a root entry with no RunIndex still exists.
        resource.addAttr("NoOp", "false", docIndex, null);
      }
    }
  }

  /**
   * Sets Activation="Held" only when job-hold is TRUE and the hold action is absent or is one of
   * the two before-print actions; hold FALSE, or any other action, writes nothing.
   */
  private void writeHold(WJDFTemplate jdfTemplate) {
    EHoldAction holdAction = null;
    JtAttribute holdAttr = _job.get("job-hold");
    JtAttribute holdActionAttr = _job.get("job-hold-action");

    if (holdActionAttr.hasNext()) {
      holdAction = (EHoldAction) holdActionAttr.next();
    }

    if (holdAttr.hasNext()) {
      Boolean hold = (Boolean) holdAttr.next();
      if (hold.equals(Boolean.TRUE)) {
        if (EHoldAction.HOLD_BEFORE_PRINT.equals(holdAction)
            || EHoldAction.HOLD_FOREVER_BEFORE_PRINT.equals(holdAction)
            || (
                // If the hold attr is present, but the holdAction is not,
                // then the default holdAction will apply.
            holdAction == null)) {
          PElement jdfNode = jdfTemplate.getJDFNode();
          jdfNode.addAttr("Activation", "Held");
        }
      }
    }
  }

  /**
   * Writes the hold action's text as ActivationDetails when job-hold is present and not FALSE;
   * with job-hold absent the action is not written, even if it is set.
   */
  private void writeHoldAction(WJDFTemplate jdfTemplate) {
    JtAttribute holdAttr = _job.get("job-hold");
    if (holdAttr.hasNext()) {
      Boolean hold = (Boolean) holdAttr.next();
      if (hold.equals(Boolean.FALSE)) {
        // hold flag is false
        return;
      }
      JtAttribute holdActionAttr = _job.get("job-hold-action");
      if (holdActionAttr.hasNext()) {
        EHoldAction holdAction = (EHoldAction) holdActionAttr.next();
        PElement jdfNode = jdfTemplate.getJDFNode();
        jdfNode.addAttr("infoprint:ActivationDetails", holdAction.toString());
      }
    }
  }

  /**
   * Insert sheets with no insert-sheet-content are skipped; each of the others writes itself at
   * job level.
   */
  private void writeInterleaves(WJDFTemplate jdfTemplate) {
    JtAttribute insertSheetsAttr = _job.get("job-insert-sheets");
    while (insertSheetsAttr.hasNext()) {
      IInsertSheet anInsertSheet = (IInsertSheet) insertSheetsAttr.next();
      JtAttribute insertSheetContentAttr = anInsertSheet.get(
          "insert-sheet-content");
      if (!insertSheetContentAttr.hasNext()) {
        continue;
      }
      anInsertSheet.write(jdfTemplate, null, null);
    }
  }

  /**
   * Job-level version of writeDocumentNoOp: it does nothing without an existing resource and
   * passes a null document index, so entries are keyed only by run.
   */
  private void writeJobNoOp(WJDFTemplate jdfTemplate,
                            String attrName, String attrNameToCheck,
                            String resourceName) {
    ListIterator<Object> resources = jdfTemplate.getJDFNode().
        getResourceElementsForWrite(resourceName);
    if (!resources.hasNext()) {
      return;
    }

    // No root NoOp=true is written on this path; setNoOp's own entries carry the flags.
    if (shouldSetNoOp(_job, attrName, attrNameToCheck)) {
      // any runs that aren't specified will default to having NoOp set to false
      setNoOp(jdfTemplate, _job, null, "job-page-ranges", attrName,
              attrNameToCheck, resourceName);
    }
  }

  /**
   * Each call adds a new Disjointing child to DigitalPrintingParams holding the offset direction's
   * text.
   */
  private void writeJogOffset(WJDFTemplate jdfTemplate) {
    JtAttribute jogOffsetAttr = _job.get("job-jog-offset");
    if (jogOffsetAttr.hasNext()) {
      PElement disjointingElement = jdfTemplate.getDigitalPrintingParams().
          addElement("Disjointing");
      disjointingElement.addAttr("OffsetDirection",
                                 jogOffsetAttr.next().toString());
    }
  }

  /**
   * The logical destination name becomes DeviceID on the template's logical device.
   */
  private void writeLogicalDestination(WJDFTemplate jdfTemplate) {
    JtAttribute logDestAttr = _job.get("job-logical-destination-name");
    if (logDestAttr.hasNext()) {
      jdfTemplate.getLogicalDevice().addAttr("DeviceID",
                                             (String) logDestAttr.next());
    }
  }

  /**
   * Every notification value writes itself at job level, in attribute order.
   */
  private void writeNotifications(WJDFTemplate jdfTemplate) {
    JtAttribute jobNotifications = _job.get("job-notifications");
    while (jobNotifications.hasNext()) {
      INotification notification = (INotification) jobNotifications.next();
      notification.write(jdfTemplate, null, null);
    }

  }

  /**
   * The orientation hint is written as a comment element named Orientation, not as a layout
   * attribute.
   */
  private void writeOrientationHint(WJDFTemplate jdfTemplate) {
    JtAttribute orientationHintAttr = _job.get("job-orientation-hint");
    if (orientationHintAttr.hasNext()) {
      jdfTemplate.addCommentElement("Orientation",
                orientationHintAttr.next().toString());
    }
  }

  /**
   * The first page-definition value becomes SourceName on the PageDefinition PDL resource alias.
   */
  private void writePageDefinition(WJDFTemplate jdfTemplate) {
    JtAttribute formDefAttr = _job.get("job-page-definition");
    if (formDefAttr.hasNext()) {
      PResource pdl = jdfTemplate.getPDLResourceAlias("PageDefinition");
      pdl.addAttr("SourceName", (String) formDefAttr.next());
    }
  }

  /**
   * Each rendering-intent attribute set adds its own Convert op: the general intent applies to
   * All, and the image and text intents to ImagePhotographic and Text. With none set, the
   * parameters resource is not fetched.
   */
  private void writeColorRendering(WJDFTemplate jdfTemplate) {
    JtAttribute renderingIntentAttr = _job.get("job-color-rendering-intent");
    JtAttribute renderingIntentImageAttr = _job.get(
        "job-color-rendering-intent-image");
    JtAttribute renderingIntentTextAttr = _job.get("job-color-rendering-intent-text");

    if (renderingIntentAttr.hasNext() || renderingIntentImageAttr.hasNext() ||
        renderingIntentTextAttr.hasNext()) {
      PElement element = jdfTemplate.getColorSpaceConversionParams();

      if (renderingIntentAttr.hasNext()) {
        PElement elementRenderingIntent = element.addElement(
            "ColorSpaceConversionOp");
        elementRenderingIntent.addAttr("Operation", "Convert");
        elementRenderingIntent.addAttr("RenderingIntent",
                                       renderingIntentAttr.next().toString());
        elementRenderingIntent.addAttr("SourceObjects", "All");
      }

      if (renderingIntentImageAttr.hasNext()) {
        PElement elementRenderingIntentImage = element.addElement(
            "ColorSpaceConversionOp");
        elementRenderingIntentImage.addAttr("Operation", "Convert");
        elementRenderingIntentImage.addAttr("RenderingIntent",
                                            renderingIntentImageAttr.next().
                                            toString());
        elementRenderingIntentImage.addAttr("SourceObjects",
                                            "ImagePhotographic");
      }

      if (renderingIntentTextAttr.hasNext()) {
        PElement elementRenderingIntentText = element.addElement(
            "ColorSpaceConversionOp");
        elementRenderingIntentText.addAttr("Operation", "Convert");
        elementRenderingIntentText.addAttr("RenderingIntent",
                                           renderingIntentTextAttr.next().
                                           toString());
        elementRenderingIntentText.addAttr("SourceObjects",
                                           "Text");
      }

    }

  }

  /**
   * Adds a PageList with one ColorPool to the run list when a colour standard is set; NONE turns
   * the pool into NoOp, and any other value names the colorant set.
   */
  private void writePageList(WJDFTemplate jdfTemplate) {
//  <PageList><ColorPool ColorantSetName="GenericCMYK-CYYMMK-Duo"/></PageList>
    JtAttribute colorStandardAttr = _job.get("job-color-standard");
    if (colorStandardAttr.hasNext()) {
      PElement runList = jdfTemplate.getRunList();
      PElement pageList = runList.addElement("PageList");

      // This repeats the outer test on the same iterator, so it is true whenever the outer branch
      // is entered.
      if (colorStandardAttr.hasNext()) {
        PElement element = pageList.addElement("ColorPool");
        EColorStandard colorStandard = (EColorStandard)
            colorStandardAttr.next();
        if (colorStandard.equals(EColorStandard.NONE)) {
          element.addAttr("NoOp", "true");
        } else {
          element.addAttr("ColorantSetName", colorStandard.toString());
        }
      }

    }

  }

  /**
   * Page ranges are written in the order orderPageRanges returns, each keyed by a run index built
   * from all of its page-range-pages values, the same string setNoOp builds, so NoOp entries and
   * page-range entries share run indexes.
   */
  private void writePageRanges(WJDFTemplate jdfTemplate) {
    JtAttribute pageRangeAttr = _job.get("job-page-ranges");
    List<Object> pageRanges = pageRangeAttr.getValues();
    Iterator<Object> orderedPageRanges = ((IJob) _job).orderPageRanges(
        pageRanges).iterator();
    while (orderedPageRanges.hasNext()) {
      IPageRange pageRange = (IPageRange) orderedPageRanges.next();

      JtAttribute prPages = pageRange.get("page-range-pages");
      List<Object> ranges = prPages.getValues();

      String runIndex = JtRange.listOfRangesToString(ranges);
      pageRange.write(jdfTemplate, null, runIndex);
    }
  }

  /**
   * All job-process-pages ranges are joined into one string on the run list, unlike most writers
   * here, which read only the first value.
   */
  private void writeProcessPages(WJDFTemplate jdfTemplate) {
    JtAttribute processPagesAttr = _job.get("job-process-pages");
    if (processPagesAttr.hasNext()) {
      jdfTemplate.getRunList().addAttr("infoprint:ProcessPageRange",
          JtRange.listOfRangesToString(processPagesAttr.getValues()));
    }
  }

  /**
   * The processing information goes into a UserText comment element.
   */
  private void writeProcessingInformation(WJDFTemplate jdfTemplate) {
    JtAttribute commentAttr = _job.get("job-processing-information");
    if (commentAttr.hasNext()) {
      jdfTemplate.addCommentElement("UserText",
                                    commentAttr.next().toString());
    }
  }

  /**
   * The rendering destination model becomes ModelNumber on the rendering device.
   */
  private void writeRenderingDeviceModel(WJDFTemplate jdfTemplate) {
    JtAttribute renderingDestAttr = _job.get("job-rendering-destination-model");
    if (renderingDestAttr.hasNext()) {
      PElement device = jdfTemplate.getRenderingDevice();
      device.addAttr("ModelNumber",
                     renderingDestAttr.next().toString());
    }

  }

  /**
   * Only the first retain value is written, and it writes itself at job level.
   */
  private void writeRetain(WJDFTemplate jdfTemplate) {
    JtAttribute retainAttr = _job.get("job-retain");
    if (retainAttr.hasNext()) {
      IRetain retain = (IRetain) retainAttr.next();
      retain.write(jdfTemplate, null, null);
    }

  }

  /**
   * Only the first screening value is written, and it writes itself at job level.
   */
  private void writeScreening(WJDFTemplate jdfTemplate) {
    JtAttribute screeningAttr = _job.get("job-screening");
    if (screeningAttr.hasNext()) {
      IScreening screening = (IScreening) screeningAttr.next();
      screening.write(jdfTemplate, null, null);
    }

  }

  /**
   * Every separator sheet writes itself in turn; the variable is kept outside the loop but only
   * used inside it.
   */
  private void writeSeparatorSheets(WJDFTemplate jdfTemplate) {
    JtAttribute separatorSheetsAttr = _job.get("job-separator-sheets");
    ISeparatorSheet separatorSheet = null;

    while (separatorSheetsAttr.hasNext()) {
      separatorSheet = (ISeparatorSheet) separatorSheetsAttr.next();
      separatorSheet.write(jdfTemplate, null, null);
    }

  }

  /**
   * The Boolean is unboxed and written as "true" or "false" on DigitalPrintingParams.
   */
  private void writeTableRefChars(WJDFTemplate jdfTemplate) {
    JtAttribute tableRefCharsAttr = _job.get("job-table-reference-characters");
    if (tableRefCharsAttr.hasNext()) {
      Boolean bool = (Boolean) tableRefCharsAttr.next();
      String value = null;
      if (bool) {
        value = "true";
      } else {
        value = "false";
      }
      jdfTemplate.getDigitalPrintingParams().addAttr(
          "infoprint:TableReferenceCharacters", value);
    }
  }

  /**
   * The overlay, back overlay and front overlay are each written as SourceName on their own PDL
   * resource alias, after the documents have been written.
   */
  private void writeOverlay(WJDFTemplate jdfTemplate) {
    JtAttribute overlayAttr = _job.get("job-overlay");
    if (overlayAttr.hasNext()) {
      PResource pdl = jdfTemplate.getPDLResourceAlias("Overlay");
      pdl.addAttr("SourceName", (String) overlayAttr.next());
    }
  }

  private void writeOverlayBack(WJDFTemplate jdfTemplate) {
    JtAttribute overlayBackAttr = _job.get("job-overlay-back");
    if (overlayBackAttr.hasNext()) {
      PResource pdl = jdfTemplate.getPDLResourceAlias("OverlayBack");
      pdl.addAttr("SourceName", (String) overlayBackAttr.next());
    }
  }

  private void writeOverlayFront(WJDFTemplate jdfTemplate) {
    JtAttribute overlayFrontAttr = _job.get("job-overlay-front");
    if (overlayFrontAttr.hasNext()) {
      PResource pdl = jdfTemplate.getPDLResourceAlias("OverlayFront");
      pdl.addAttr("SourceName", (String) overlayFrontAttr.next());
    }


  }

  /**
   * A null calendar gives a fixed all-zero timestamp instead of failing.
   */
  private String calendarToISO8601(Calendar aCalendar) {
    if (aCalendar == null) {
      return "0000-00-00T00:00:00+00:00";
    }
    Date aDate = aCalendar.getTime();
    // The formatter is a shared static SimpleDateFormat, which is not thread-safe, so concurrent
    // writers serialize on it.
    synchronized (ISO8601FORMAT) {
      String iso8601TimeStr = ISO8601FORMAT.format(aDate);
      // turn the "+hhmm" zone offset into "+hh:mm"
      iso8601TimeStr = iso8601TimeStr.substring(0, 22) + ":" +
          iso8601TimeStr.substring(22);
      return iso8601TimeStr;
    }
  }

  /**
   * Mapper for the attributes that need no special handling; it is applied first in write.
   */
  private MJob _attributeMappings;
  private JtJob _job;
  static final String cr = "Licensed Materials -- Property of Sample Vendor Corp\n" +
      " (c) Copyright Sample Vendor Corp 2010." +
      " All rights reserved.";
  /**
   * The Z pattern letter outputs an RFC 822 offset with no colon, which calendarToISO8601
   * corrects.
   */
  private static final DateFormat ISO8601FORMAT = new SimpleDateFormat(
      "yyyy-MM-dd'T'HH:mm:ssZ");

}
