package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtContainer;
import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtException;
import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtModified;
import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.JtPageRange;
import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.ERetainFormat;
import com.fenlavik.jtapi.impl.IContainer;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtapi.impl.IMedia;
import com.fenlavik.jtapi.parser.PDocument;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PJDFNode;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class generates a JDF job ticket from a JTAPI Job Object that is
 * populated to make it easier to fill in the JDF ticket.
 */
public class WJDFTemplate {

   private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n" + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

   public WJDFTemplate(JtJob job) {
      _job = job;
      _pDoc = new PDocument("1.0", "UTF-8", true, "http://www.CIP4.org/JDFSchema_1_1");
      _pJDFNode = _pDoc.createJDFNode("JDF1", "Combined", "LayoutPreparation Imposition Interpreting Rendering", "Ready", "Active", "http://www.CIP4.org/JDFSchema_1_1", "1.4", null);
      _pJDFNode.addAttr("ICSVersions", "IDP_L0-1.3");
      _pJDFNode.addAttr("Category", "IDP.DigitalPrinting");
      // setTypes must run before any resource is created. The getters below take their
      // CombinedProcessIndex from _jdfTypes, and getComponent uses its last entry.
      setTypes();

      //Create the Component resource and the common parameter resources.
      getComponent();
      // These five resources are created for every instance. The Component created just above
      // takes C0, so IDs from addComponent and addInputComponent start at C1.
      getDigitalPrintingParams();
      getInterpretingParams();
      getLayoutPreparationParams();
      getRenderingParams();
   }

   /**
    * Adds a Comment element with the given name and text to the JDF node.
    */
   public void addCommentElement(String nameValue, String text) {
      // Both the name and the text must be non-null and non-empty. Otherwise JtRuntimeException
      // with code 1 is thrown and nothing is added.
      if ((null == nameValue) || (0 == nameValue.length()) || (null == text) || (0 == text.length())) {
         throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "invalid parameter provided: " + nameValue + " or " + text + ".");
      }

      PElement commentElement = getJDFNode().addElement("Comment");
      commentElement.addAttr("Name", nameValue);
      commentElement.addText(text);
   }

   /**
    * Associates an instance of the JtContainer object to a fileSpecID.
    */
   public void addJtContainerAndFileSpecID(JtContainer container, String fileSpecID) {
      // A later call for the same container replaces the earlier ID. Keys are compared with
      // JtContainer equals and hashCode.
      _jtContainersToFileSpecIDs.put(container, fileSpecID);
   }

   /**
    * Adds a PartialProduct Resource which is used for the component.
    */
   public PResource addComponent(String type) {

      // Add component resource with quantity usage
      PResource component = null;
      List<String> usage = new Vector<String>();
      usage.add("Input");
      usage.add("Output");
      // The combined index given here is the one getFoldingComponent and getComponentInputLink
      // later match on the Input link. The Output link is then set one lower, to the preceding
      // entry in Types. Example: a type at index 6 gives Input 6 and Output CombinedProcessIndex
      // 5.
      component = _pJDFNode.createResourceElement("Component", COMPONENT_ID_VALUE_PREFIX + _componentCount, "Quantity", "Available", usage, Integer.toString(_jdfTypes.indexOf(type)));
      _componentCount++;

      // Add the CombinedProcessIndex of the previous process to the Output link
      component.addAttrToLink("CombinedProcessIndex", Integer.toString(_jdfTypes.indexOf(type) - 1), "Output");
      
      //Internal pipe protocol
      component.addAttr("PipeProtocol", "Internal");
      component.addAttr("ComponentType","PartialProduct");
      
      // Recorded so getComponentInputLink can find it by process. The FinalProduct component from
      // getComponent is not kept in this list.
      componentInputLinks.add(component);
      return component;
   }

   /**
    * Add a Sheet Resource to a linear component link that
    * flows into a linear component.
    */
   public PResource addInputComponent(String type) {

      // Add component resource with Input usage
      PResource component = null;
      // Input usage only. The combined index given here is the one getComponentInputLink matches.
      component = getJDFNode().createResourceElement("Component", COMPONENT_ID_VALUE_PREFIX + _componentCount, "Quantity", "Available", "Input", Integer.toString(_jdfTypes.indexOf(type)));
      _componentCount++;
      
      //Internal pipe protocol
      component.addAttr("PipeProtocol", "Internal");
      component.addAttr("ComponentType", "Sheet");

      componentInputLinks.add(component);
      
      return component;
   }

   /**
    * Gets the Component nodes that is Input to a Folding Process and returns
    * the first one found.
    */
   public PResource getFoldingComponent() {
      // Returns the first Component whose Input link carries the Folding index, or null if none
      // does. When Folding is listed twice, only its first position matches.
      ListIterator<Object> resourceElements = _pJDFNode.getResourceElementsForWrite("Component");

      while (resourceElements.hasNext()) {
         PResource resource = (PResource) resourceElements.next();
         String combinedProcessIndex = resource.getAttrFromLink("CombinedProcessIndex", "Input");
         if ((combinedProcessIndex != null) && combinedProcessIndex.equals(Integer.toString(_jdfTypes.indexOf("Folding")))) {
            return resource;
         }
      }

      return null;
   }

   /**
    * Adds a nameSpace element to the jdf document
    */
   public void addNameSpace(String nameSpace, String value) {
      // Only the first value given for a prefix is written. Later calls with the same prefix are
      // ignored, even when the value differs.
      if (!_nameSpaces.contains(nameSpace)) {
         _nameSpaces.add(nameSpace);
         PElement jdfNode = getJDFNode();
         jdfNode.addAttr("xmlns:" + nameSpace, value);
      }
   }

   /**
    * Creates the cellIndexList from the job Ticket for later reference.
    */
   public void createCellIndexList() {
      // Obtain the page cell attribute on the job, containing the user's 
      // page cell settings.
      JtAttribute pageCellAttr = _job.get("job-page-cells");
      // Only the first page-cell-cells value of each page cell is used.
      List<Object> pageCells = pageCellAttr.getValues();
      List<JtRange> pageCellRanges = new Vector<JtRange>();
      
      // For each page cell in the user's page cell list, determine the range
      // of pages in the page cell 
      for (int i = 0; i < pageCells.size(); i++) {
         JtPageCell pageCell = (JtPageCell) pageCells.get(i);
         JtRange pageCellCells = (JtRange)pageCell.get("page-cell-cells").next();

         // Add all the page ranges specified but excluding the range (0,-1),
         // since the range (0,-1) specifies application of attributes to all
         // pages in the job ticket for which the attributes are not set on the
         // page-cell attribute in the user's job ticket.
         if (!pageCellCells.equals(new JtRange(0L, -1L))) {
            pageCellRanges.add(pageCellCells);
         }
      }
      
      // The result replaces _cellIndexList. splitCellIndexList adds (0,-1) back when
      // hasAttributesForAllPageCells is true.
      _cellIndexList = splitCellIndexList(pageCellRanges);
   }

   /**
    * Gets the AuditPool Element of the JDF and creates it if necessary.
    */
   public PElement getAuditPool() {
      if (this._pAuditPool == null) {
         this._pAuditPool = getJDFNode().addElement("AuditPool");
      }
      return this._pAuditPool;
   }

   /**
    * Gets the Created Element of the AuditPool Element of the JDF and creates
    * it if necessary.
    */
   public PElement getAuditPoolCreated() {
      // Created only once, and later calls return the same element. Without job-create-date-time,
      // the fixed zero TimeStamp is written instead.
      if (this._pAuditPoolCreated == null) {
         this._pAuditPoolCreated = getAuditPool().addElement("Created");
         
         //TimeStamp required
         JtAttribute attr = _job.get("job-create-date-time");
         if (attr.hasNext()) {
            Calendar cal = (Calendar) attr.next();
            String iso8601DateTime = calendarToISO8601(cal );
            this._pAuditPoolCreated .addAttr("TimeStamp", iso8601DateTime);
         } else {
            this._pAuditPoolCreated .addAttr("TimeStamp", "0000-00-00T00:00:00+00:00");
         }
      }
      return this._pAuditPoolCreated;
   }

   /**
    * Adds a Created Element to the AuditPool of the JDF for the given job
    * modification.
    */
   public PElement getJobModificationsCreated(JtModified jobModified) {
      // Return if NULL
      if (jobModified == null) {
         return null;
      }
      String xPath = JobModifiedRetriever.getXPathFromModifiedObj(jobModified);
      Calendar dateTime = jobModified.getDateTime();
      String modifiedBy = jobModified.getModifiedBy();
      
      // Only add Created Element if Xpath or ModifiedBy exists
      if (((xPath == null) || (xPath.length() == 0)) && ((modifiedBy == null) || (modifiedBy.length() == 0))) {
         return null;
      }

      // Each call appends a new Created element, and the field keeps only the latest one. This is
      // separate from the single job-level Created from getAuditPoolCreated.
      this._pJobModificationCreated = getAuditPool().addElement("Created");

      // TimeStamp attribute is required
      if (dateTime != null) {
         String iso8601DateTime = calendarToISO8601(dateTime);
         this._pJobModificationCreated.addAttr("TimeStamp", iso8601DateTime);
      } else {
         this._pJobModificationCreated.addAttr("TimeStamp", "0000-00-00T00:00:00+00:00");
      }

      // Add the XPath attribute as necessary
      if (xPath != null && xPath.length() > 0) {
         _pJobModificationCreated.addAttr("XPath", xPath);
      }

      // Add the Employee PersonalID as necessary
      if ((modifiedBy != null) && (modifiedBy.length() > 0)) {
         PElement employeeElement = _pJobModificationCreated.addElement("Employee");
         employeeElement.addAttr("PersonalID", modifiedBy.trim());
      }
      return this._pJobModificationCreated;
   }

   /**
    * Adds a Deleted Element to the AuditPool of the JDF for the given job
    * modification.
    */
   public PElement getJobModificationDeleted(JtModified jobModified) {
      if (jobModified == null) {
         return null;
      }
      
      String xPath = JobModifiedRetriever.getXPathFromModifiedObj(jobModified);
      Calendar dateTime = jobModified.getDateTime();
      String modifiedBy = jobModified.getModifiedBy();
      
      // Only add Deleted Element if Xpath or ModifiedBy exists
      if (((xPath == null) || (xPath.length() == 0)) && ((modifiedBy == null) || (modifiedBy.length() == 0))) {
         return null;
      }

      // Each call appends a new Deleted element, and the field keeps only the latest one.
      this._pAuditPoolDeleted = getAuditPool().addElement("Deleted");

      // TimeStamp attribute is required
      if (dateTime != null) {
         String iso8601DateTime = calendarToISO8601(dateTime);
         this._pAuditPoolDeleted.addAttr("TimeStamp", iso8601DateTime);
      } else {
         this._pAuditPoolDeleted.addAttr("TimeStamp", "0000-00-00T00:00:00+00:00");
      }

      // Add the XPath attribute as necessary
      if (xPath != null && xPath.length() > 0) {
         _pAuditPoolDeleted.addAttr("XPath", xPath);
      }

      // Add the Employee PersonalID as necessary
      if ((modifiedBy != null) && (modifiedBy.length() > 0)) {
         PElement employeeElement = _pAuditPoolDeleted.addElement("Employee");
         employeeElement.addAttr("PersonalID", modifiedBy.trim());
      }
      return this._pAuditPoolDeleted;
   }

   /**
    * Adds a Modified Element to the AuditPool of the JDF for the given job
    * modification.
    */
   public PElement getJobModificationModified(JtModified jobModified) {

      if (jobModified == null) {
         return null;
      }

      String xPath = JobModifiedRetriever.getXPathFromModifiedObj(jobModified);
      Calendar dateTime = jobModified.getDateTime();
      String modifiedBy = jobModified.getModifiedBy();
      
      // Only add Modified Element if Xpath or ModifiedBy exists
      if (((xPath == null) || (xPath.length() == 0)) && ((modifiedBy == null) || (modifiedBy.length() == 0))) {
         return null;
      }

      // Each call appends a new Modified element, and the field keeps only the latest one.
      this._pAuditPoolModified = getAuditPool().addElement("Modified");

      // TimeStamp attribute is required
      if (dateTime != null) {
         String iso8601DateTime = calendarToISO8601(dateTime);
         this._pAuditPoolModified.addAttr("TimeStamp", iso8601DateTime);
      } else {
         this._pAuditPoolModified.addAttr("TimeStamp", "0000-00-00T00:00:00+00:00");
      }

      // Add the XPath attribute as necessary
      if (xPath != null && xPath.length() > 0) {
         _pAuditPoolModified.addAttr("XPath", xPath);
      }

      // Add the Employee PersonalID as necessary
      if ((modifiedBy != null) && (modifiedBy.length() > 0)) {
         PElement employeeElement = _pAuditPoolModified.addElement("Employee");
         employeeElement.addAttr("PersonalID", modifiedBy.trim());
      }

      return this._pAuditPoolModified;
   }

   /**
    * Gets the 'Input' FoldingParam element for bundle folding.
    */
   public PResource getBundleFoldingParams() {
      if (_pBundleFoldingParams == null) {
         // The index is the first Folding position plus _foldingCount, a counter that
         // getFoldingParams also advances. Example: with Folding at 5 and 6, whichever getter runs
         // first gets FL0 and "5", and the other gets FL1 and "6".
         _pBundleFoldingParams = getJDFNode().createResourceElement("FoldingParams", FOLDING_ID_VALUE_PREFIX + _foldingCount, "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Folding") + _foldingCount));
         _foldingCount++;
         _pBundleFoldingParams.addAttr("PartIDKeys", "BundleItemIndex");
         _pBundleFoldingParams.addAttr("NoOp", "true");
      }
      return _pBundleFoldingParams;
   }

   /**
    * Gets the BundleItemIndex based on the run number that is passed in. This
    * method must be called in ascending order to calculate the Index properly,
    * otherwise it will not be correct,
    */
   public int getBundleItemIndex(String run) {
      // Counts the child RunList elements with EndOfBundleItem "true" that come before the one
      // whose trimmed Run equals run. Example: with Run 0 true, 1 false, 2 true, 3, run "3" gives
      // 2 and run "2" gives 1. If no Run matches, the count covers all of them. The argument
      // itself is not trimmed.
      PElement runList = getRunList();
      Iterator<PElement> runs = runList.getElements("RunList");
      int bundleIndex = 0;
      while (runs.hasNext()) {
         PElement runElement = runs.next();
         if (runElement.getAttr("Run").trim().equals(run)) {
            break;
         }
         String bundle = runElement.getAttr("EndOfBundleItem");
         if (bundle.trim().equals("true")) {
            bundleIndex++;
         }
      }
      return bundleIndex;
   }

   /*
    * 
    * Gets the List of cellIndexes for this job ticket.
    * 
    */
   public List<String> getCellIndexList() {
      // Returns the field itself, not a copy. It stays empty until createCellIndexList runs.
      return _cellIndexList;
   }

   /**
    * Gets the ColorantControl obect and creates it if necessary.
    */
   public PResource getColorantControl() {
      if (_pColorantControl == null) {
         // Two space-separated indexes link this to both Interpreting and DigitalPrinting, for
         // example "2 4" when no optional type precedes DigitalPrinting.
         _pColorantControl = getJDFNode().createResourceElement("ColorantControl", COLORANT_CONTROL_ID_VALUE_PREFIX + _colorantControlCount, "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Interpreting")) + " " + Integer.toString(_jdfTypes.indexOf("DigitalPrinting")));
         _colorantControlCount++;
      }
      return _pColorantControl;
   }

   /**
    * Obtains a reference to the ColorSpaceConversionParams element and
    * creates it if necessary.
    */
   public PResource getColorSpaceConversionParams() {
      if (_pColorSpaceConversionParams == null) {
         // Only one ColorSpaceConversionParams is ever created here. The counter is therefore 0 at
         // that point, and the ID is CSC0.
         _pColorSpaceConversionParams = getJDFNode().createResourceElement("ColorSpaceConversionParams", COLOR_SPACE_CONVERSION_VALUE_PREFIX + _colorSpaceConversionCount, "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("ColorSpaceConversion") + _colorSpaceConversionCount));
         _colorSpaceConversionCount++;
      }
      return _pColorSpaceConversionParams;
   }

   /**
    * Obtains a reference to the ColorSpaceConversionParams element for the
    * back side of a media.
    */
   public PElement getColorSpaceConversionParamsBack() {
      if (_pColorSpaceConversionParamsBack == null) {
         // A child of the single ColorSpaceConversionParams resource, which is created first if
         // needed. The Back side is created only once.
         PElement colorSpaceConversionParams = getColorSpaceConversionParams();
         _pColorSpaceConversionParamsBack = colorSpaceConversionParams.addElement("ColorSpaceConversionParams");
         _pColorSpaceConversionParamsBack.addAttr("Side", "Back");
      }
      return _pColorSpaceConversionParamsBack;
   }

   /**
    * Obtains a reference to the ColorSpaceConversionParams element for the
    * front side of a media.
    */
   public PElement getColorSpaceConversionParamsFront() {
      if (_pColorSpaceConversionParamsFront == null) {
         // A child of the single ColorSpaceConversionParams resource, which is created first if
         // needed. The Front side is created only once.
         PElement colorSpaceConversionParams = getColorSpaceConversionParams();
         _pColorSpaceConversionParamsFront = colorSpaceConversionParams.addElement("ColorSpaceConversionParams");
         _pColorSpaceConversionParamsFront.addAttr("Side", "Front");
      }
      return _pColorSpaceConversionParamsFront;
   }

   /**
    * Gets the Component Resource and creates it if necessary.
    */
   public PResource getComponent() {
      if (_pComponent == null) {
         // The Output link takes the last entry in Types, so the final product comes out of the
         // last process. With no optional types that is DigitalPrinting at "4". The constructor
         // creates this first, so it is always C0.
         _pComponent = getJDFNode().createResourceElement("Component", COMPONENT_ID_VALUE_PREFIX + _componentCount, "Quantity", "Available", "Output", Integer.toString(_jdfTypes.size() - 1));
         _componentCount++;
         _pComponent.addAttr("ComponentType", "FinalProduct");
      }
      return _pComponent;
   }

   /**
    * Gets the CustomerInfo Element and creates it if necessary.
    */
   public PElement getCustomerInfo() {
      if (this._pCustomerInfo == null) {
         this._pCustomerInfo = getJDFNode().createResourceElement("CustomerInfo", "CI0", "Parameter", "Available", "Input", null);
      }
      return this._pCustomerInfo;
   }

   /**
    * Gets reference to the DeviceElement and creates it if necessary.
    */
   public PResource getDevice() {
      if (_pDevice == null) {
         _pDevice = getJDFNode().createResourceElement("Device", DEVICE_ID_VALUE_PREFIX + _deviceCount, "Implementation", "Available", "Input", null);
         _deviceCount++;
      }
      return _pDevice;
   }

   /**
    * Gets the DigitalPrintingParams element. If one doesn't exists is creates
    * it.
    */
   public PResource getDigitalPrintingParams() {
      if (_pDigitalPrintingParams == null) {
         _pDigitalPrintingParams = getJDFNode().createResourceElement("DigitalPrintingParams", "DPP0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("DigitalPrinting")));
      }
      return _pDigitalPrintingParams;
   }

   /**
    * Gets the Disposition element and creates it if necessary. For converted
    * formats it is created on the DigitalPrinting RunList, otherwise on the
    * main RunList.
    */
   public PElement getDisposition(ERetainFormat format) {
      // The element is cached on the first call, so only the first format passed decides which
      // RunList holds it. Later calls return it whatever format they pass.
      if (_pDisposition == null) {
         if (ERetainFormat.CONVERTED.equals(format)) {
            _pDisposition = getRunListDigitalPrinting().addElement("Disposition");
         } else {
            _pDisposition = getRunList().addElement("Disposition");
         }
      }

      return _pDisposition;
   }

   /**
    * Maps an element name to its lazily created element. jtapiObject is read only for "Media" and
    * must then be a JtMedia. Any name not listed, including RingBindingParams, throws
    * JtRuntimeException with code 1. "Disposition" passes SOURCE, which selects the main RunList
    * unless a Disposition already exists.
    */
   public PElement getElement(String elementName, JtObject jtapiObject) {

      PElement element = null;

      if (elementName.equals("AuditPool")) {
         element = getAuditPool();
      } else if (elementName.equals("ColorantControl")) {
         element = getColorantControl();
      } else if (elementName.equals("Component")) {
         element = getComponent();
      } else if (elementName.equals("CustomerInfo")) {
         element = getCustomerInfo();
      } else if (elementName.equals("Device")) {
         element = getDevice();
      } else if (elementName.equals("DigitalPrintingParams")) {
         element = getDigitalPrintingParams();
      } else if (elementName.equals("Disposition")) {
         element = getDisposition(ERetainFormat.SOURCE);
      } else if (elementName.equals("FoldingParams")) {
         element = getFoldingParams();
      } else if (elementName.equals("HoleMakingParams")) {
         element = getHoleMakingParams();
      } else if (elementName.equals("InterpretingParams")) {
         element = getInterpretingParams();
      } else if (elementName.equals("JDF")) {
         element = getJDFNode();
      } else if (elementName.equals("LayoutPreparationParams")) {
         element = getLayoutPreparationParams();
      } else if (elementName.equals("Media")) {
         element = getMediaElement((JtMedia) jtapiObject);
      } else if (elementName.equals("NodeInfo")) {
         element = getNodeInfo();
      } else if (elementName.equals("RenderingParams")) {
         element = getRenderingParams();
      } else if (elementName.equals("RunList")) {
         element = getRunList();
      } else if (elementName.equals("ScreeningParams")) {
         element = getScreeningParams();
      } else if (elementName.equals("StitchingParams")) {
         element = getStitchingParams();
      } else if (elementName.equals("CoverApplicationParams")) {
         element = getCoverApplicationParams();
      } else if (elementName.equals("SpineTapingParams")) {
         element = getSpineTapingParams();
      } else if (elementName.equals("TrimmingParams")) {
         element = getTrimmingParams();
      } else {
         throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "invalid element name provided: " + elementName + ".");
      }

      return element;
   }

   /**
    * Retrieves the fileSpecId from the Map of JtContainer objects and
    * FileSpecIDs. If one doesn't exist the set is populated.
    */
   public String getFileSpecID(JtContainer container) {
      // The second lookup succeeds only if writing the container called
      // addJtContainerAndFileSpecID for this same container. Otherwise null is returned. container
      // must be an IContainer for the cast to succeed.
      String fileSpecID = _jtContainersToFileSpecIDs.get(container);
      if (fileSpecID == null) {
         ((IContainer) container).write(this, null, null);
         fileSpecID = _jtContainersToFileSpecIDs.get(container);
      }
      return fileSpecID;
   }

   /**
    * Gets the FoldingParams element and creates it if necessary.
    */
   public PResource getFoldingParams() {
      if (_pFoldingParams == null) {
         // Shares _foldingCount with getBundleFoldingParams, so the index depends on which of the
         // two was created first.
         _pFoldingParams = getJDFNode().createResourceElement("FoldingParams", FOLDING_ID_VALUE_PREFIX + _foldingCount, "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Folding") + _foldingCount));
         _foldingCount++;
      }
      return _pFoldingParams;
   }

   /**
    * Gets a PrivateExtnObjParam by private extension element name the JDF and
    * creates it if necessary.
    */
   public PResource getPrivateExtnObjParams(String elementName) {

      if (_pPrivateExtnObjParams == null) {
         _pPrivateExtnObjParams = new HashMap<String, PResource>();
      }

      PResource privateExtnObjParam = _pPrivateExtnObjParams.get(elementName);
      if (privateExtnObjParam == null) {
         // One resource per element name, with IDs PEO0, PEO1 and so on in first-request order. No
         // process index is set.
         privateExtnObjParam = getJDFNode().createResourceElement(elementName, PRIVATE_EXTN_OBJ_ID_VALUE_PREFIX + _privateExtnObjCount, "Parameter", "Available", "Input", null);
         _pPrivateExtnObjParams.put(elementName, privateExtnObjParam);
         _privateExtnObjCount++;
      }

      return privateExtnObjParam;
   }

   /**
    * Gets a HoleMakingParams element of the JDF and creates it if necessary.
    */
   public PResource getHoleMakingParams() {
      if (_pHoleMakingParams == null) {
         _pHoleMakingParams = getJDFNode().createResourceElement("HoleMakingParams", "HM0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("HoleMaking")));
      }
      return _pHoleMakingParams;
   }

   /**
    * Gets a InterpretingParams element of the JDF and creates it if necessary.
    */
   public PResource getInterpretingParams() {
      if (_pInterpretingParams == null) {
         _pInterpretingParams = getJDFNode().createResourceElement("InterpretingParams", "IIP0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Interpreting")));
      }
      return _pInterpretingParams;
   }

   /**
    * Gets the JDFNode in the JDF document. The JDFNode is the root of the JDF
    * document.
    */
   public PJDFNode getJDFNode() {
       return _pJDFNode;
   }


   /**
    * Gets a LayoutPreparationParams element of the JDF and creates it if necessary.
    */
   public PResource getLayoutPreparationParams() {
      if (_pLayoutPreparationParams == null) {
         _pLayoutPreparationParams = getJDFNode().createResourceElement("LayoutPreparationParams", "LPP0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("LayoutPreparation")));
      }
      return _pLayoutPreparationParams;
   }

   /**
    * Gets the LogicalDevice Element and creates it if necessary.
    */
   public PResource getLogicalDevice() {
      if (_pLogicalDevice == null) {
         // Same Device resource type as getDevice, told apart only by DeviceType. Both draw their
         // ID from _deviceCount.
         _pLogicalDevice = getJDFNode().createResourceElement("Device", DEVICE_ID_VALUE_PREFIX + _deviceCount, "Implementation", "Available", "Input", null);
         _deviceCount++;
         _pLogicalDevice.addAttr("DeviceType", "LogicalDestination");
      }
      return _pLogicalDevice;
   }

   /**
    * Gets the Media resource element for the given media.
    */
   public PResource getMediaElement(JtMedia media) {
      // getMediaReference adds the Media resource on first use, so the scan finds it for any
      // non-null media. A null media throws from getMediaReference.
      PResource mediaRes = null;
      String mediaRef = getMediaReference(media);
      Iterator<Object> mediaElements = getJDFNode().getResourceElementsForWrite("Media");

      while (mediaElements.hasNext()) {
         PResource tmpMediaRes = (PResource) mediaElements.next();
         String mediaID = tmpMediaRes.getAttr("ID");
         if (mediaID.equals(mediaRef)) {
            mediaRes = tmpMediaRes;
            break;
         }

      }
      return mediaRes;
   }
 
   /**
    * Gets the media unique reference from the JDF documented generated. Adds
    * the reference if necessary, then writes the media out if added.
    */
   public String getMediaReference(JtMedia media) {
      if (media == null) {
         throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "media can not be null.");
      }
      String reference = _mediaReferences.get(media);
      if (reference == null) {
         // The number is the map size before the put, so media are named Media0, Media1 and so on
         // in first-use order. Keys are compared with JtMedia equals and hashCode, so equal media
         // share one reference.
         reference = "Media" + Integer.toString(_mediaReferences.size());
         // The entry is stored before the Media resource is written. A lookup of the same media
         // during that write therefore returns this reference instead of adding a second resource.
         _mediaReferences.put(media, reference);
         addMediaPResource((IMedia) media, reference);
      }

      return reference;
   }

   /**
    * Gets the next fileSpecID increasing the counter. This method
    * provides access to the same ID for one document generated.
    */
   public String getNextFileSpecID() {
      // Post-increment, so the first call returns Container0. Every call yields a new ID, so a
      // caller must store it, for example with addJtContainerAndFileSpecID, in order to reuse it.
      return "Container" + Integer.toString(_fileSpecID++);
   }

   /**
    * Gets the nodeInfo element and creates it if necessary.
    */
   public PElement getNodeInfo() {
      if (_pNodeInfo == null) {
         _pNodeInfo = getJDFNode().createResourceElement("NodeInfo", "N0", "Parameter", "Available", "Input", null);
      }
      return _pNodeInfo;
   }

   /**
    * Gets the PDLResourceAlias resource explicit usage referenced by a ResourceType.
    */
   public PResource getPDLResourceAlias(String resourceType) {
      // One alias per ResourceType, with IDs PRA0, PRA1 and so on, each linked to the Interpreting
      // process.
      PResource pdlResourceAlias = _resourceTypesToPDLResourceAliases.get(resourceType);
      if (pdlResourceAlias == null) {
         pdlResourceAlias = _pJDFNode.createResourceElement("PDLResourceAlias", 
                                                         "PRA" + _pdlResourceAliasCount, 
                                                         "Parameter", 
                                                         "Available", 
                                                         "Input", 
                                                         Integer.toString(_jdfTypes.indexOf("Interpreting")));  
         _pdlResourceAliasCount++;
         pdlResourceAlias.addAttr("ResourceType", resourceType);
         _resourceTypesToPDLResourceAliases.put(resourceType, pdlResourceAlias);
      }
      return pdlResourceAlias;
   }

   /**
    * Gets a reference to the RenderingDevice and creates the element if
    * necessary.
    */
   public PResource getRenderingDevice() {
      if (_pRenderingDevice == null) {
         // "3" is the fixed position of Rendering from setTypes. Device IDs share _deviceCount
         // with getDevice and getLogicalDevice, so the D numbers follow creation order.
         _pRenderingDevice = getJDFNode().createResourceElement("Device", DEVICE_ID_VALUE_PREFIX + _deviceCount, "Implementation", "Available", "Input", "3");
         _deviceCount++;
      }
      return _pRenderingDevice;
   }

   /**
    * Gets the RenderingParams element. If one doesn't exist it is created.
    */
   public PResource getRenderingParams() {
      if (_pRenderingParams == null) {
         _pRenderingParams = getJDFNode().createResourceElement("RenderingParams", "RP0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Rendering")));
      }
      return _pRenderingParams;
   }

   /**
    * Gets a reference to the RunList Element in the Rendering process.
    */
   public PResource getRenderingRunList() {
      if (_pRenderingRunList == null) {
         List<String> usage = new Vector<String>();
         usage.add("Input");
         usage.add("Output");
         // Rendering is always index 3, so the index given here is "3". The Input link below gets
         // "2", which is Interpreting.
         _pRenderingRunList = _pJDFNode.createResourceElement("RunList", RUN_LIST_ID_VALUE_PREFIX + _runListCount, "Parameter", "Available", usage, Integer.toString(_jdfTypes.indexOf("Rendering")));
         _runListCount++;

         // Add the CombinedProcessIndex of the previous process to the Input
         // link
         _pRenderingRunList.addAttrToLink("CombinedProcessIndex", Integer.toString(_jdfTypes.indexOf("Rendering") - 1), "Input");
      }

      return _pRenderingRunList;
   }

   /**
    * Gets a reference to the RunList Element and creates it if necessary.
    */
   public PResource getRunList() {
      if (_pRunList == null) {
         // "0 1" are LayoutPreparation and Imposition, which are always the first two Types
         // entries. The three RunList getters share _runListCount, so the RL numbers follow
         // creation order.
         _pRunList = getJDFNode().createResourceElement("RunList", RUN_LIST_ID_VALUE_PREFIX + _runListCount, "Parameter", "Available", "Input", "0 1");
         _runListCount++;
      }
      return _pRunList;
   }

   /**
    * Gets a reference to the DigitalPrinting RunList Element and creates it if
    * necessary.
    */
   public PResource getRunListDigitalPrinting() {
      if (_pRunListDigitalPrinting == null) {
         _pRunListDigitalPrinting = getJDFNode().createResourceElement("RunList", RUN_LIST_ID_VALUE_PREFIX + _runListCount, "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("DigitalPrinting")));
         _runListCount++;
      }
      return _pRunListDigitalPrinting;
   }

   /**
    * Gets the next run number, increasing the counter.
    */
   public int getRunListRun() {
      // Post-increment, so the first call returns 0.
      return _runListRun++;
   }

   /**
    * Gets a reference to the ScreeningParams element or creates it.
    */
   public PResource getScreeningParams() {
      if (_pScreeningParams == null) {
         _pScreeningParams = getJDFNode().createResourceElement("ScreeningParams", "SCR0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Screening")));
      }
      return _pScreeningParams;
   }

   /**
    * Gets a reference to the StitchingParams element or creates it.
    */
   public PResource getStitchingParams() {
      if (_pStitchingParams == null) {
         _pStitchingParams = getJDFNode().createResourceElement("StitchingParams", "S0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Stitching")));
      }
      return _pStitchingParams;
   }

   /**
    * Gets a reference to the CoverApplicationParams element or creates it.
    */
   public PResource getCoverApplicationParams() {
      if (_pCoverApplicationParams == null) {
         _pCoverApplicationParams = getJDFNode().createResourceElement("CoverApplicationParams", "CA0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("CoverApplication")));
      }
      return _pCoverApplicationParams;
   }

   /**
    * Gets a reference to the SpineTapingParams element or creates it.
    */
   public PResource getSpineTapingParams() {
      if (_pSpineTapingParams == null) {
         _pSpineTapingParams = getJDFNode().createResourceElement("SpineTapingParams", "ST0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("SpineTaping")));
      }
      return _pSpineTapingParams;
   }

   /**
    * Gets a reference to the RingBindingParams element or creates it.
    */
   public PResource getRingBindingParams() {
      if (_pRingBindingParams == null) {
         _pRingBindingParams = getJDFNode().createResourceElement("RingBindingParams", "RB0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("RingBinding")));
      }
      return _pRingBindingParams;
   }

   /**
    * Gets a reference to the TrimmingParams element or creates it.
    */
   public PResource getTrimmingParams() {
      if (_pTrimmingParams == null) {
         _pTrimmingParams = getJDFNode().createResourceElement("TrimmingParams", "TR0", "Parameter", "Available", "Input", Integer.toString(_jdfTypes.indexOf("Trimming")));
      }
      return _pTrimmingParams;
   }

   /**
    * Determines if the java object wrapping an XML field contains a list of
    * page range fields, which are set.
    */
   public boolean hasPageRangesSet(String docIndex) {

      // Only whether docIndex is null matters. Non-null checks all documents and is true if any of
      // them has document-page-ranges. Null checks job-page-ranges.
      if (docIndex != null) {
         List<JtDocument> documents = _job.getDocuments();
         for (int i = 0; i < documents.size(); i++) {
            IDocument doc = (IDocument) documents.get(i);
            JtAttribute pageRangeAttr = doc.get("document-page-ranges");
            if (pageRangeAttr.hasNext()) {
               return true;
            }
         }
      } else {
         JtAttribute pageRangeAttr = _job.get("job-page-ranges");
         if (pageRangeAttr.hasNext()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Retrieves whether the job is at the job level or the document level
    * depending on whether document-page-cells or job-page-cells are set.
    */
   public boolean isJobLevelPages() {
      // _job must be an IJob, or the cast throws ClassCastException.
      return ((IJob) _job).isJobLevelPages();
   }

   /**
    * Retrieves the component input link node.
    */
   public PElement getComponentInputLink(String type) {

      // Searches only components made by addComponent and addInputComponent. It returns the Input
      // link element of the match, not the resource itself, or null when nothing matches.
      for (PResource linkElement:componentInputLinks) {
         String combinedProcessIndex = linkElement.getAttrFromLink("CombinedProcessIndex", "Input");
         String expectedIndex = Integer.toString(_jdfTypes.indexOf(type)); 
         if (combinedProcessIndex != null && combinedProcessIndex.equals(expectedIndex)) {
            return linkElement.getResourceLink("Input"); 
         }
      }
      return null;
   }
   
   /**
    * Calls the writeJDF method on the JDF document class to creates a JDF
    * String from the JDF template.
    * 
    */
   public String writeJdf() throws JtException {
      /*
       * Now build the job ticket
       */
      return _pDoc.writeJDFJobTicket();
   }

   /**
    * determines the bundle folding requirement based on whether document or
    * page folding is to occur
    */
   private void addBundleFolding() {
      // Adds Folding once if any insert sheet has insert-sheet-folding, checking the job level
      // first and then each document. This can list Folding a second time, after the addType call.
      JtAttribute sheetsAttr = _job.get("job-insert-sheets");
      List<Object> sheets = sheetsAttr.getValues();
      boolean found = false;
      for (int i = 0; (i < sheets.size()) && !found; i++) {
         JtInsertSheet sheet = (JtInsertSheet) sheets.get(i);
         JtAttribute foldingAttr = sheet.get("insert-sheet-folding");
         if (foldingAttr.hasNext()) {
            _jdfTypes.add("Folding");
            found = true;
         }
      }

      // document level
      List<JtDocument> docs = _job.getDocuments();
      for (int i = 0; (i < docs.size()) && !found; i++) {
         JtDocument doc = docs.get(i);

         sheetsAttr = doc.get("document-insert-sheets");
         sheets = sheetsAttr.getValues();
         for (int j = 0; (j < sheets.size()) && !found; j++) {
            JtInsertSheet sheet = (JtInsertSheet) sheets.get(j);
            JtAttribute foldingAttr = sheet.get("insert-sheet-folding");
            if (foldingAttr.hasNext()) {
               _jdfTypes.add("Folding");
               found = true;
            }

         }

      }
   }

   /**
    * determines whether any binding type is specified that is part of the
    * CommonBindingElements list.
    */
   private void addBinding() {
      
      // Every binding value appends its types, so a type can appear more than once. NONE adds all
      // three. indexOf lookups use the first occurrence.
      JtAttribute bindingAttr = _job.get("job-binding");
      List<Object> bindings = bindingAttr.getValues();
      for (int i = 0; i < bindings.size(); i++) {
         JtBinding binding = (JtBinding) bindings.get(i);
         JtAttribute bindingTypeAttr = binding.get("binding-type");

         while (bindingTypeAttr.hasNext()) {
            EBinding bindingType = (EBinding) bindingTypeAttr.next();
            if (bindingType.equals(EBinding.SOFT_COVER)) {
               _jdfTypes.add("CoverApplication");
            } else if (bindingType.equals(EBinding.TAPE)) {
               _jdfTypes.add("SpineTaping");
            } else if (bindingType.equals(EBinding.RING)) {
               _jdfTypes.add("RingBinding");
            } else if (bindingType.equals(EBinding.NONE)) {
               _jdfTypes.add("CoverApplication");
               _jdfTypes.add("SpineTaping");
               _jdfTypes.add("RingBinding");
            }
         }
      }
   }

   /**
    * determines whether a color space conversion is required based on the
    * specified job ticket attributes.
    */
   private void addColorSpaceConversion() {

      // Adds ColorSpaceConversion at most once, on the first hit. A profile name must be a
      // non-empty string. For the rendering-intent, gray-to-black and preserve-black attributes,
      // any value counts. Media are checked last.
      JtAttribute attr = _job.get("job-color-profile-input-cmyk-image");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-input-cmyk-text");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      
      attr = _job.get("job-color-profile-input-gray-image");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-input-gray-text");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-input-rgb-image");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-input-rgb-text");
      if (attr != null) {
         if (attr.hasNext()) {   
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-output-image-back");
      if (attr != null) {
         if (attr.hasNext()) {       
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-output-image-front");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-output-text-back");  
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }
      attr = _job.get("job-color-profile-output-text-front");
      if (attr != null) {
         if (attr.hasNext()) {
            String colorProfile = (String) attr.next();
            if ((colorProfile != null) && (colorProfile.length() > 0)) {
               _jdfTypes.add("ColorSpaceConversion");
               return;
            }
         }
      }

      // check rendering intents; if something is set, then put in
      // color space conversion
      attr = _job.get("job-color-rendering-intent");  
      if (attr != null) {
         if (attr.hasNext()) {
            _jdfTypes.add("ColorSpaceConversion");
            return;
         }
      }
      attr = _job.get("job-color-rendering-intent-image");
      if (attr != null) {
         if (attr.hasNext()) {
            _jdfTypes.add("ColorSpaceConversion");
            return;
         }
      }
      attr = _job.get("job-color-rendering-intent-text");
      if (attr != null) {
         if (attr.hasNext()) {
            _jdfTypes.add("ColorSpaceConversion");
            return;
         }
      }
      attr = _job.get("job-convert-rgb-gray-to-black");
      if (attr != null) {
         if (attr.hasNext()) {
            _jdfTypes.add("ColorSpaceConversion");
            return;
         }
      }
      attr = _job.get("job-preserve-k-black");
      if (attr != null) {
         if (attr.hasNext()) {
            _jdfTypes.add("ColorSpaceConversion");
            return;
         }
      }
      
      //Check media last.
      if (isMediaColorProfileSet()) {
         _jdfTypes.add("ColorSpaceConversion");
      }
   }

   /**
    * Checks, in order: the first job-media value; the first binding-media of the first
    * job-binding; the first media of the first job-insert-sheets entry; every job page range; then
    * each document's media and page ranges. Returns true at the first media carrying any color
    * setting.
    */
   private boolean isMediaColorProfileSet() {
      boolean isMediaColorProfileSet = false;
      //Job-level check
      JtAttribute jobMediaAttr = _job.get("job-media");
      if (jobMediaAttr.hasNext()) {
         JtMedia jobMediaObj = (JtMedia)jobMediaAttr.next();
         isMediaColorProfileSet = isMediaColorProfileSetToMedia(jobMediaObj);
         if (isMediaColorProfileSet) {
            return true;
         }
      }
      
      //Binding check
      JtAttribute jobBindingAttr = _job.get("job-binding");
      if (jobBindingAttr.hasNext()) {
         JtBinding jobBindingObj = (JtBinding)jobBindingAttr.next();
         JtAttribute bindingMediaAttr = jobBindingObj.get("binding-media");
         if (bindingMediaAttr.hasNext()) {
            JtMedia jobMediaObj = (JtMedia)bindingMediaAttr.next();
            isMediaColorProfileSet = isMediaColorProfileSetToMedia(jobMediaObj);
            if (isMediaColorProfileSet) {
               return true;
            }
         }
      }
      
      //Insert Sheet check
      JtAttribute jobInsertSheetAttr = _job.get("job-insert-sheets");
      if (jobInsertSheetAttr.hasNext()) {
         JtInsertSheet jobInsertSheetObj = (JtInsertSheet)jobInsertSheetAttr.next();
         JtAttribute insertSheetMediaAttr = jobInsertSheetObj.get("insert-sheet-media");
         if (insertSheetMediaAttr.hasNext()) {
            JtMedia jobMediaObj = (JtMedia)insertSheetMediaAttr.next();
            isMediaColorProfileSet = isMediaColorProfileSetToMedia(jobMediaObj);
            if (isMediaColorProfileSet) {
               return true;
            }
         }
      }
      
      //job page ranges check
      isMediaColorProfileSet = isPageRangeMediaColorProfileSet(_job, 
                                                               "job-page-ranges");
      if (isMediaColorProfileSet) {
         return true;
      }
   
      //Document-Level checks
      List<JtDocument> docs = _job.getDocuments();
      for (int i = 0; i < docs.size(); i++) {
         JtDocument doc = docs.get(i);
         JtAttribute docMediaAttr = doc.get("document-media");
         if (docMediaAttr.hasNext()) {
            JtMedia jobMediaObj = (JtMedia)docMediaAttr.next();
            isMediaColorProfileSet = isMediaColorProfileSetToMedia(jobMediaObj);
            if (isMediaColorProfileSet) {
               return true;
            }
         }
         
         //Now check the ranges attribute
         isMediaColorProfileSet = isPageRangeMediaColorProfileSet(doc, 
                                                                  "document-page-ranges");
         if (isMediaColorProfileSet) {
            return true;
         }
      }   
      return false;
   }
   
 
   /**
    * Scans every page range, but checks only the first page-range-media of each.
    */
   private boolean isPageRangeMediaColorProfileSet(JtObject obj, String objPageRangesAttr) {
      boolean isMediaColorProfileSet = false;
      JtAttribute pageRangesAttr = obj.get(objPageRangesAttr);
      if (pageRangesAttr.hasNext()) {
         while (pageRangesAttr.hasNext()) {
            JtPageRange pageRange = (JtPageRange)pageRangesAttr.next();
            JtAttribute pageRangeMediaAttr = pageRange.get("page-range-media");
            if (pageRangeMediaAttr.hasNext()) {
               JtMedia jobMediaObj = (JtMedia)pageRangeMediaAttr.next();
               isMediaColorProfileSet = isMediaColorProfileSetToMedia(jobMediaObj);
               if (isMediaColorProfileSet) {
                  return true;
               }
            }
         }
      }
      return isMediaColorProfileSet;
   }

   
   /**
    * Any value on one of these attributes counts. A null media counts as having none set.
    */
   private boolean isMediaColorProfileSetToMedia(JtMedia mediaObj) {
      if (mediaObj == null) {
         return false;
      } else {
         if (mediaObj.get("media-color-profile-input-cmyk-image").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-input-cmyk-text").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-input-gray-image").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-input-gray-text").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-input-rgb-image").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-input-rgb-text").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-output-image-back").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-output-image-front").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-output-text-back").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-profile-output-text-front").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-rendering-intent").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-rendering-intent-image").hasNext()) {
            return true;
         }
         if (mediaObj.get("media-color-rendering-intent-text").hasNext()) {
            return true;
         }
      }
      
      return false;
   }
   
    
   /*
    * 
    * Adds the media to the resource pool of JDF
    * 
    */
   private void addMediaPResource(IMedia media, String mediaRef) {
      // The resource with ID mediaRef exists before media.write runs, so getMediaElement can find
      // it during the write.
      getJDFNode().createResourceElement("Media", mediaRef, "Consumable", "Available", "Input", Integer.toString(_jdfTypes.indexOf("DigitalPrinting")));

      media.write(this, null, null);

   }

   /**
    * generic processing that sets the command based on whether an attribute is
    * set
    */
   private void addType(String jobAttr, String docAttr, String pageRangeAttr, String process) {
      // Adds process at most once, checking in order: the job attribute, the job page ranges, then
      // each document's attribute and page ranges. A null jobAttr or docAttr skips that level. A
      // null pageRangeAttr skips the page-range checks.
      List<JtDocument> docs = _job.getDocuments();
      if (jobAttr != null) {
         // job level
         if (_job.get(jobAttr).hasNext()) {
            _jdfTypes.add(process);
            return;
         } else {
            if (isPageRangeAttrSet(_job, "job-page-ranges", pageRangeAttr)) {
               _jdfTypes.add(process);
               return;
            }
         }
      }

      // document level
      if (docAttr != null) {
         for (int i = 0; i < docs.size(); i++) {
            JtDocument doc = docs.get(i);
            if (doc.get(docAttr).hasNext()) {
               _jdfTypes.add(process);
               return;
            } else {
               if (isPageRangeAttrSet(doc, "document-page-ranges", pageRangeAttr)) {
                  _jdfTypes.add(process);
                  return;
               }
            }
         }
      }
   }

   /**
    * Orders page numbers with every non-negative value before every negative one. Non-negatives
    * sort ascending, and negatives also sort ascending among themselves, so -1 sorts last.
    * Example: 3, -1, 0, -2 orders as 0, 3, -2, -1. Only -1, 0 or 1 is returned.
    */
   private long compareOrder(long first, long second) { 
      // check equal because return will return 1 since -1 is > +1,
      // but they are equal for ordering
      if (first == second)
         return 0;

      // same signs
      if (((first >= 0) && (second >= 0)) || ((first < 0) && (second < 0))) {
         if (first < second) { // compare count numbers
            return -1;
         } else {
            return 1;
         }
      } else {
         if (first < 0) { // if first one negative, then second always satisfies we are > second
            return 1;
         } else { // second one must be negative, and thus smaller
            return -1;
         }
      }
   }
   
   /**
    * Returns true as soon as one listed attribute has a value. In document mode that means any
    * document-level attribute, or any page-range attribute in the document-page-ranges of any
    * document. In job mode only job-page-ranges is checked. Returns false when nothing is set.
    */
   private boolean hasAttributesForAllPageCells() {
      List<String> docCellAttributes = new Vector<String>();
      docCellAttributes.add("document-fit-policy");
      docCellAttributes.add("document-fit-policy-position-x");
      docCellAttributes.add("document-fit-policy-position-y");
      docCellAttributes.add("document-image-shift-back-x");
      docCellAttributes.add("document-image-shift-back-y");
      docCellAttributes.add("document-image-shift-front-x");
      docCellAttributes.add("document-image-shift-front-y");
      docCellAttributes.add("document-number-up");
      docCellAttributes.add("document-number-up-copies");
      docCellAttributes.add("document-number-up-distribution");
      docCellAttributes.add("document-page-rotation");
      docCellAttributes.add("document-sides");
      

      List<String> pageCellAttributes = new Vector<String>();
      pageCellAttributes.add("page-range-fit-policy");
      pageCellAttributes.add("page-range-fit-policy-position-x");
      pageCellAttributes.add("page-range-fit-policy-position-y");
      pageCellAttributes.add("page-range-image-shift-back-x");
      pageCellAttributes.add("page-range-image-shift-back-y");
      pageCellAttributes.add("page-range-image-shift-front-x");
      pageCellAttributes.add("page-range-image-shift-front-y");
      pageCellAttributes.add("page-range-number-up");
      pageCellAttributes.add("page-range-number-up-copies");
      pageCellAttributes.add("page-range-number-up-distribution");
      pageCellAttributes.add("page-range-page-rotation");
      pageCellAttributes.add("page-range-sides");
   
      // Determine whether document-page-cells or job-page-cells are set
      if( !this.isJobLevelPages() ) {

          // document-page-cells set. Get document info from the job
          List<JtDocument> docs = _job.getDocuments();
          for (int i = 0; i < docs.size(); i++) {
              JtDocument doc = docs.get(i);

              // Look for document cell attributes. If any are set on the job 
              // ticket, then that implies the user is overriding 
              // some attribute of the job for all pages, even if other  
              // attributes may be set at the page cell levels 
              for (int j=0; j<docCellAttributes.size(); j++) {
                  String attribute = docCellAttributes.get(j);
                  JtAttribute attr = doc.get(attribute);
                  if (attr.hasNext()) return true;
              }
                  
              // Now obtain a list of all pages in the document and check which
              // page cells attributes are mentioned in these  pages.   
              JtAttribute pagesAttr = doc.get("document-page-ranges");
              List<Object> pages = pagesAttr.getValues();

              // For each page, check which page-cell-level attributes are 
              // mentioned.
              for (int k = 0; k < pages.size(); k++) {
                  JtPageRange page = (JtPageRange) pages.get(k);
                  for (int l=0; l<pageCellAttributes.size(); l++) {
                  String attribute = pageCellAttributes.get(l);
                  JtAttribute attr = page.get(attribute);
                  if (attr.hasNext()) return true;
                  }
              }

          }
      
      } else {
          
          // job-page-cells set. Get info from the job
          JtAttribute pagesAttr = _job.get("job-page-ranges");
          List<Object> pages = pagesAttr.getValues();

          // For each page, check which page-cell-level attributes are 
          // mentioned.
          for (int m = 0; m < pages.size(); m++) {
              JtPageRange page = (JtPageRange) pages.get(m);
              for (int n=0; n<pageCellAttributes.size(); n++) {
              String attribute = pageCellAttributes.get(n);
              JtAttribute attr = page.get(attribute);
              if (attr.hasNext()) return true;
              }
          }
       }

      return false;
   }
   
   /**
    * Specialized method for determining whether a pageRangeAttribute is set.
    */
   private boolean isPageRangeAttrSet(JtObject obj, String objPageRangesAttr, String attrToCheck) {

      // True if any range in objPageRangesAttr has a value for attrToCheck. A null attrToCheck
      // gives false.
      if (attrToCheck != null) {
         JtAttribute pageRangesAttr = obj.get(objPageRangesAttr);
         if (pageRangesAttr.hasNext()) {
            while (pageRangesAttr.hasNext()) {
               JtPageRange pageRange = (JtPageRange) pageRangesAttr.next();
               if (pageRange.get(attrToCheck).hasNext()) {
                  return true;
               }
            }
         }
      }
      return false;
   }
 

   /**
    * Selection sort by compareOrder. It empties the list passed in and returns a new list. A value
    * that appears twice takes one pass per copy.
    */
   private List<Long> orderList(List<Long> integers) {
      List<Long> orderedList = new Vector<Long>();

      while (integers.size() > 0) {
         long small = integers.get(0).longValue();
         for (int i = 1; i < integers.size(); i++) {
            long integer = integers.get(i).longValue();
            if (compareOrder(small, integer) > 0) {
               small = integer;
            }
         }
         // The argument is a Long, so the remove(Object) overload is chosen. It removes the first
         // equal value, not the element at that index.
         integers.remove(new Long(small));
         orderedList.add(new Long(small));
      }
      return orderedList;
   }

   /**
    * The order of _jdfTypes fixes every CombinedProcessIndex written later, because the resource
    * getters look up their process with indexOf. A type missing from the list gives -1.
    * LayoutPreparation, Imposition, Interpreting and Rendering are always 0 to 3, and the literal
    * "0 1" in getRunList and "3" in getRenderingDevice depend on that. The optional types follow.
    * With none of them set, DigitalPrinting is 4 and Types reads "LayoutPreparation Imposition
    * Interpreting Rendering DigitalPrinting".
    */
   private void setTypes() {
      // add common elements not related to job ticket
      _jdfTypes.add("LayoutPreparation");
      _jdfTypes.add("Imposition");
      _jdfTypes.add("Interpreting");
      _jdfTypes.add("Rendering");
      addColorSpaceConversion();

      addType("job-screening", "document-screening", null, "Screening");

      _jdfTypes.add("DigitalPrinting");

      // add common elements related to job ticket
      addType("job-stitching", "document-stitching", "page-range-stitching", "Stitching");
      addType("job-folding", "document-folding", "page-range-folding", "Folding");
      // This must directly follow the Folding addType call, so that a second Folding entry sits
      // right after the first. getFoldingParams and getBundleFoldingParams add _foldingCount to
      // the first Folding index and depend on that adjacency.
      addBundleFolding();
      addType("job-hole-making", "document-hole-making", "page-range-hole-making", "HoleMaking");
      addBinding();
      addType("job-trimming", null, null, "Trimming");

      // create the list separated by spaces in the JDF Node
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < _jdfTypes.size(); i++) {
         String type = _jdfTypes.get(i);
         buffer.append(type);
         buffer.append(' ');
      }

      // trim removes the space the loop leaves after the last type.
      _pJDFNode.addAttr("Types", buffer.toString().trim());
   }

   /**
    * This method splits the cellIndexList into discrete, non-overlapping
    * ranges.
    */
   private List<String> splitCellIndexList(List<JtRange> ranges) {

      // Splits the ranges into non-overlapping ones, using the distinct lower and upper bounds,
      // each sorted with compareOrder. Worked example: (1,5) and (5,8) give lowers [1,5] and
      // uppers [5,8]. The first pass finds the next lower equal to the next upper and emits (1,4)
      // without consuming 5. The second pass has no lowers left and emits (5,5). The trailing loop
      // emits (6,8). Adjacent ranges such as (1,4) and (5,9) come out unchanged.
      List<Long> lowers = new Vector<Long>();
      List<Long> uppers = new Vector<Long>();

      // sort the ranges by lower or upper
      // if we have attributes on all cells, we then don't need to calculate
      // cells that cover empty space and thus can add a range for the entire document 
      // that specifies that some attributes for specific ranges are set and
      // other attributes for ranges outside of specified ranges, but indicate that
      // their value is different than a JDF default value.
      if (this.hasAttributesForAllPageCells()) {      
        // This appends to the caller's list. createCellIndexList filtered (0,-1) out, so it comes
        // back only when some cell-level attribute is set.
        ranges.add( new JtRange(0L,-1L));
      }
      
      for (int i = 0; i < ranges.size(); i++) {
         JtRange range = ranges.get(i);
         Long lower = new Long(range.getLower());
         if (!lowers.contains(lower)) {
            lowers.add(lower);
         }
         Long upper = new Long(range.getUpper());
         if (!uppers.contains(upper)) {
            uppers.add(upper);
         }
      }

      List<String> newRanges = new Vector<String>();

      lowers = orderList(lowers);
      uppers = orderList(uppers);

      // Precondition: at least one range must reach this point, or lowers.get(0) throws
      // IndexOutOfBoundsException. That is the case when the job has no page cells other than
      // (0,-1) and hasAttributesForAllPageCells is false.
      Long lower = lowers.get(0);
      Long upper;

      while (lowers.size() > 0) {
         // lower matches the head of lowers only when a range starts on it. Otherwise lower is the
         // value carried from the previous pass, and the head stays for a later pass.
         if (lower.equals(lowers.get(0))) {
            lowers.remove(lower);
         }

         // get the upper this range
         if (lowers.size() == 0) { // no more ranges, use end of uppers
            upper = uppers.get(0);
            uppers.remove(upper);
         } else if (compareOrder(lowers.get(0).longValue(), uppers.get(0).longValue()) < 0) {
            // this indicates that the lowers ordering is less than the uppers, and we don't want two overlapping ranges,
            // so this range ends before the next lower
        	 upper = new Long(lowers.get(0).longValue() - 1);
         } else {
            // Equal bounds mean one range starts on the page where another ends. That page is left
            // for the next pass, so the upper is not removed here.
            if (compareOrder(lowers.get(0).intValue(), uppers.get(0).intValue()) == 0) {
               // upper is the same,
               upper = new Long(uppers.get(0).intValue() - 1);
            } else {
               upper = uppers.get(0);
               uppers.remove(upper);
            }
         }
         newRanges.add(new JtRange(lower.intValue(), upper.intValue()).toString());
         // Each emitted range starts one past the previous upper, which keeps the output ranges
         // from overlapping.
         lower = new Long(upper.intValue() + 1);
      }

      // build the remaining upper range
      while (uppers.size() > 0) {
         upper = uppers.get(0);
         uppers.remove(upper);
         newRanges.add(new JtRange(lower.intValue(), upper.intValue()).toString());
         lower = new Long(upper.intValue() + 1);
      }

      return newRanges;
   }

   /**
    * Return a string with the following format: 2004-05-03T17:30:08+08:00 where
    * -TimeZone-->+08:00 is appended.
    */
   private String calendarToISO8601(Calendar aCalendar) {
      if (aCalendar == null) {
         return "0000-00-00T00:00:00+00:00";
      }

      Date aDate = aCalendar.getTime();
      // SimpleDateFormat is not thread-safe and this instance is static and shared, so every use
      // holds its lock.
      synchronized(ISO8601FORMAT) {
    	  // The pattern yields 19 characters followed by a zone such as +0800. substring(0, 22)
    	  // keeps "2004-05-03T17:30:08+08", and the colon goes before "00" to give +08:00. This
    	  // depends on a four-digit year. The fields and offset come from the formatter's zone,
    	  // which was the JVM default when the class loaded, not from the zone of aCalendar.
    	  String iso8601TimeStr = ISO8601FORMAT.format(aDate);

    	  // String is constructed using -TimeZone-offset
    	  // which is missing a colon, so fix that here.  	
    	  iso8601TimeStr = iso8601TimeStr.substring(0, 22) + ":" + iso8601TimeStr.substring(22);
    	  return iso8601TimeStr;
      }
   }

   /**
    * The ISO8601 format for a date and time.
    */
   private static final DateFormat ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

   /**
    * Values and their prefixes required by the JDF Document.
    */
   private static final String COMPONENT_ID_VALUE_PREFIX = "C";

   private static final String COLORANT_CONTROL_ID_VALUE_PREFIX = "CC";

   private static final String COLOR_SPACE_CONVERSION_VALUE_PREFIX = "CSC";

   private static final String DEVICE_ID_VALUE_PREFIX = "D";
   
   private static final String FOLDING_ID_VALUE_PREFIX = "FL";
   
   private static final String PRIVATE_EXTN_OBJ_ID_VALUE_PREFIX = "PEO";

   private static final String RUN_LIST_ID_VALUE_PREFIX = "RL";
   
   /**
    * Class Variables.
    */
   private List<String> _cellIndexList = new Vector<String>();

   private int _colorantControlCount = 0;
   
   private int _colorSpaceConversionCount = 0;

   /**
    * Shared by getComponent, addComponent and addInputComponent, so Component IDs follow creation
    * order across all three.
    */
   private int _componentCount = 0;
   
   private int _deviceCount = 0;
   
   /**
    * This counter is both the FL suffix and the offset added to the first Folding index.
    */
   private int _foldingCount = 0;
   
   private int _privateExtnObjCount = 0;
   
   /**
    * Shared by the three RunList getters.
    */
   private int _runListCount = 0;
   
   private int _fileSpecID = 0;
   
   /**
    * A map of JtContainer objects and their associated JDF fileSpecIDs.
    */
   private Map<JtContainer, String> _jtContainersToFileSpecIDs = new HashMap<JtContainer, String>();

   /**
    * A Job object referenced in varying methods of this class.
    */
   private JtJob _job;

   /**
    * A List of JDF types, which is used to create the 'Types' attribute of
    * the JDFNode.
    */
   private List<String> _jdfTypes = new Vector<String>();
   
   /**
    * A map of JtMedia objects and their calculated reference, which is used to
    * populate media SheetReference attributes in the final JDF Document.
    */
   private Map<JtMedia, String> _mediaReferences = new HashMap<JtMedia, String>();
   
   /**
    * A Set of JDF Namespaces. This set is used to ensure name spaces are added
    * prior to usage.
    */
   private Set<String> _nameSpaces = new HashSet<String>();

   /**
    * A PElement reference to the AuditPool element in the JDF.
    */
   private PElement _pAuditPool;
   
   /**
    * A PElement reference to the AuditPool Created element in the JDF.
    */
   private PElement _pAuditPoolCreated;
   
   /**
    * A PElement reference to the last AuditPool Created Element added for a
    * job modification.
    */
   private PElement _pJobModificationCreated;
   
   /**
    * A PElement reference to the AuditPool Deleted element in the JDF.
    */
   private PElement _pAuditPoolDeleted;
   
   /**
    * A PElement reference to the AuditPool Modified element in the JDF.
    */
   private PElement _pAuditPoolModified;
   
   /**
    * A PResource reference to the BundleFoldingParams element in the JDF.
    */
   private PResource _pBundleFoldingParams;

   /**
    * A PResource reference to the ColorantControl element in the JDF.
    */
   private PResource _pColorantControl;

   /**
    * A PResource reference to the ColorSpaceConversionParams element in the JDF.
    */
   private PResource _pColorSpaceConversionParams;
   
   /**
    * A PElement reference to the ColorSpaceConversionParams element in the JDF that handles
    * the Back page params.
    */
   private PElement _pColorSpaceConversionParamsBack;

   /**
    * A PElement reference to the ColorSpaceConversionParams element in the JDF that handles
    * the Front page params.
    */
   private PElement _pColorSpaceConversionParamsFront;

   /**
    * A PResource reference to the Component element in the JDF.
    */
   private PResource _pComponent;

   /**
    * A PElement reference to the CustomerInfo element in the JDF.
    */
   private PElement _pCustomerInfo;

   /**
    * A PResource reference to the Device element in the JDF.
    */
   private PResource _pDevice;

   /**
    * A PResource reference to the DigitalPrintingParams element in the JDF.
    */
   private PResource _pDigitalPrintingParams;

   /**
    * A PElement reference to the Disposition element in a RunList element
    * in the JDF.
    */
   private PElement _pDisposition;
   
   /**
    * A int reference to the PDLResourceAlias resource count generated for the JDF Node.
    * Used for the ID suffix. 
    */
   private int _pdlResourceAliasCount = 0;

   /**
    * A PDocument reference to the JDF Document created from the JDF Template.
    */
   private PDocument _pDoc;

   /**
    * A PResource reference to the FoldingParams element in the JDF.
    */
   private PResource _pFoldingParams;
   
   /**
    * A Map whose key is the private extension element name and whose value is a corresponding 
    * PResource reference to the private extension params element in the JDF.
    */
   private Map<String, PResource> _pPrivateExtnObjParams; 

   /**
    * A PResource reference to the HoleMakingParams element in the JDF.
    */
   private PResource _pHoleMakingParams;
   
   /**
    * A PResource reference to the InterpretingParams element in the JDF.
    */
   private PResource _pInterpretingParams;
   
   /**
    * A PJDFNode reference to the JDFNode in the JDF Document.
    */
   private PJDFNode _pJDFNode;
   
   /**
    * A PResource reference to the LayoutPreparationParams element in the JDF.
    */
   private PResource _pLayoutPreparationParams;

   /**
    * A PResource reference to the LogicalDevice element in the JDF.
    */
   private PResource _pLogicalDevice;

   /**
    * A PElement reference to the NodeInfo element in the JDF.
    */
   private PElement _pNodeInfo;

   /**
    * A PResource reference to the RenderingDevice element in the JDF.
    */
   private PResource _pRenderingDevice;


   /**
    * A PResource reference to the RenderingParams element in the JDF.
    */
   private PResource _pRenderingParams;

   /**
    * A PResource reference to the Rendering RunList element in the JDF.
    */
   private PResource _pRenderingRunList;
   
   /**
    * A PResource reference to the RunList element in the JDF.
    */
   private PResource _pRunList;

   /**
    * A PResource reference to the RunList element of the DigitalPrinting
    * process in the JDF Document.
    */
   private PResource _pRunListDigitalPrinting;
   
   /**
    * An int reference to the current run list run.
    */
   private int _runListRun = 0;

   /**
    * A PResource reference to the ScreeningParams element in the JDF.
    */
   private PResource _pScreeningParams;

   /**
    * A PResource reference to the StitchingParams element in the JDF.
    */
   private PResource _pStitchingParams;

   /**
    * A PResource reference to the CoverApplicationParams element in the JDF.
    */
   private PResource _pCoverApplicationParams;
   
   /**
    * A PResource reference to the SpineTapingParams element in the JDF.
    */
   private PResource _pSpineTapingParams;
   
   /**
    * A PResource reference to the RingBindingParams element in the JDF.
    */
   private PResource _pRingBindingParams;
   
   /**
    * A PResource reference to the TrimmingParams element in the JDF.
    */
   private PResource _pTrimmingParams;

   
   /**
    * A Map of ResourceTypes to PDLResourceAlias resources. This map is used
    * to ensure that a single PDLResourceAlias resource is generated for any 
    * given ResourceType.
    */
   private Map<String, PResource> _resourceTypesToPDLResourceAliases = new HashMap<String, PResource>();
   
   /**
    * Holds components from addComponent and addInputComponent, in creation order, for use by
    * getComponentInputLink.
    */
   private List<PResource> componentInputLinks = new ArrayList<PResource>();
}
