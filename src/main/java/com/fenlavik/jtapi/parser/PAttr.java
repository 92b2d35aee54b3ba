/*
 * Holds the fixed attribute names and attribute values that the parser writes into job elements,
 * as public string constants, and provides one package-private constructor that writes a single
 * name/value pair onto an element. The constructor checks its arguments, then passes them straight
 * to the element returned by the parent's getDOMElement(). The PAttr object keeps no state of its
 * own and is useful only for that side effect. The constants are plain compile-time strings
 * grouped by topic: PARSER_ATTR_* entries are attribute names, PARSER_VALUE_* entries are
 * attribute values, and some entries in both groups carry a namespace-style prefix. Several
 * constants share the same text, so code that compares strings cannot tell those constants apart.
 */
package com.fenlavik.jtapi.parser;

import com.fenlavik.jtcommon.JtRuntimeException;

/**
* This class is used to maintain a predefined list of Job Schema
* attribute names and values for JTAPI. Constructing a PAttr sets
* an attribute on an element.
 */
public class PAttr {
  private static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";

  /**
   * Holds the namespace prefix text without its colon. INFOPRINT_XML_NS + ":" equals the leading
   * part of every prefixed name and value below, for example the start of
   * PARSER_ATTR_DELIVERY_METHOD and of PARSER_VALUE_COURIER_BOLD.
   */
  public static final String INFOPRINT_XML_NS                                 = "infoprint";
  /**
   * Differs from INFOPRINT_XML_NS only in letter case. String.equals treats the two as different,
   * while equalsIgnoreCase treats them as equal.
   */
  public static final String INFOPRINT_XML_NS_VALUE                           = "InfoPrint";

  /**
   * Attribute names are passed unchanged as attrName to the constructor. The string on the right,
   * not the constant's identifier, is what appears on the element, and any later lookup must match
   * that text exactly, case included.
   */
  public static final String PARSER_ATTR_AGENT_NAME                           = "AgentName";
  public static final String PARSER_ATTR_AGENT_VERSION                        = "AgentVersion";
  public static final String PARSER_ATTR_AMOUNT                               = "Amount";
  public static final String PARSER_ATTR_ATTRIBUTE                            = "Attribute";
  public static final String PARSER_ATTR_AUTHOR                               = "Author";
  /**
   * Prefixed names are written as one whole string, colon included. The constructor does no prefix
   * splitting or namespace binding of its own, so any namespace handling is left to the element
   * type that getDOMElement() returns.
   */
  public static final String PARSER_ATTR_CARRIAGE_CONTROL_TYPE                = "infoprint:CarriageControlType";
  public static final String PARSER_ATTR_CHANNEL_TYPE                         = "ChannelType";
  public static final String PARSER_ATTR_CLASSES                              = "Classes";
  public static final String PARSER_ATTR_COLLATE                              = "Collate";
  public static final String PARSER_ATTR_COLORANT_DEPTH                       = "ColorantDepth";
  public static final String PARSER_ATTR_COLORANT_SET_NAME                    = "ColorantSetName";
  public static final String PARSER_ATTR_COMPONENT_TYPE                       = "ComponentType";
  public static final String PARSER_ATTR_COMPRESSION                          = "Compression";
  public static final String PARSER_ATTR_CONTACT_TYPES                        = "ContactTypes";
  public static final String PARSER_ATTR_CTM                                  = "CTM";
  public static final String PARSER_ATTR_CUSTOMER_JOB_NAME                    = "CustomerJobName";
  public static final String PARSER_ATTR_DELIVERY_METHOD                      = "infoprint:DeliveryMethod";
  public static final String PARSER_ATTR_DESCRIPION                           = "Description";
  public static final String PARSER_ATTR_DESCRIPTIVE_NAME                     = "DescriptiveName";
  public static final String PARSER_ATTR_DIMENSION                            = "Dimension";
  public static final String PARSER_ATTR_DISPOSITION_ACTION                   = "DispositionAction";
  public static final String PARSER_ATTR_DISPOSITION_LOCATION                 = "infoprint:DispositionLocation";
  public static final String PARSER_ATTR_END_OF_BUNDLE_ITEM                   = "EndOfBundleItem";
  public static final String PARSER_ATTR_END_OF_DOCUMENT                      = "EndOfDocument";
  public static final String PARSER_ATTR_EXTRA_DURATION                       = "ExtraDuration";
  public static final String PARSER_ATTR_FOLD_CATALOG                         = "FoldCatalog";
  public static final String PARSER_ATTR_TRIMMING_CATALOG                     = "TrimmingCatalog";
  public static final String PARSER_ATTR_FONT                                 = "Font";
  public static final String PARSER_ATTR_FRONT_COATINGS                       = "FrontCoatings";
  public static final String PARSER_ATTR_FONT_SIZE                            = "FontSize";
  public static final String PARSER_ATTR_FREQUENCY                            = "Frequency";
  /**
   * PARSER_ATTR_ID and PARSER_ATTR_MEDIA_ID both hold "ID", so they write the same attribute name.
   * Equal String constants cannot both be case labels in one switch statement (the compiler
   * rejects a duplicate label), so such a switch can list only one of them.
   */
  public static final String PARSER_ATTR_ID                                   = "ID";
  public static final String PARSER_ATTR_IS_WASTE                             = "IsWaste";
  public static final String PARSER_ATTR_JOB_PRIORITY                         = "JobPriority";
  public static final String PARSER_ATTR_LANGUAGE                             = "Language";
  public static final String PARSER_ATTR_LOCATOR                              = "Locator";
  public static final String PARSER_ATTR_LOCATION_NAME                        = "LocationName";
  public static final String PARSER_ATTR_MARK_ORIENTATION                     = "MarkOrientation";
  public static final String PARSER_ATTR_MIN_DURATION                         = "MinDuration";
  public static final String PARSER_ATTR_MEDIA_COLOR_NAME                     = "MediaColorName";
  public static final String PARSER_ATTR_MEDIA_COLOR_NAME_DETAILS             = "MediaColorNameDetails";
  /**
   * These three rendering-intent names carry the prefix, while PARSER_ATTR_RENDERING_INTENT
   * further down writes the unprefixed "RenderingIntent". As strings they are different attribute
   * names, so setting one does not set the other.
   */
  public static final String PARSER_ATTR_MEDIA_COLOR_RENDERING_INTENT         = "infoprint:RenderingIntent";
  public static final String PARSER_ATTR_MEDIA_COLOR_RENDERING_INTENT_IMAGE   = "infoprint:RenderingIntentImage";
  public static final String PARSER_ATTR_MEDIA_COLOR_RENDERING_INTENT_TEXT    = "infoprint:RenderingIntentText";
  public static final String PARSER_ATTR_MEDIA_COMMENT                        = "MediaComment";
  public static final String PARSER_ATTR_MEDIA_IMAGABLE_SIDE                  = "MediaImagableSide";
  /**
   * Has the same text as PARSER_ATTR_ID. Editing either literal alone would make the two constants
   * write different attribute names from then on.
   */
  public static final String PARSER_ATTR_MEDIA_ID                             = "ID";
  /**
   * The five print-registration names follow one pattern: the prefix, then "PrintRegistration",
   * then Simplex, DuplexFront/DuplexBack or TumbleFront/TumbleBack. Only the simplex form has no
   * front/back split.
   */
  public static final String PARSER_ATTR_MEDIA_PRINT_REGISTRATION_DUPLEX_BACK  = "infoprint:PrintRegistrationDuplexBack";
  public static final String PARSER_ATTR_MEDIA_PRINT_REGISTRATION_DUPLEX_FRONT = "infoprint:PrintRegistrationDuplexFront";
  public static final String PARSER_ATTR_MEDIA_PRINT_REGISTRATION_SIMPLEX      = "infoprint:PrintRegistrationSimplex";
  public static final String PARSER_ATTR_MEDIA_PRINT_REGISTRATION_TUMBLE_BACK  = "infoprint:PrintRegistrationTumbleBack";
  public static final String PARSER_ATTR_MEDIA_PRINT_REGISTRATION_TUMBLE_FRONT = "infoprint:PrintRegistrationTumbleFront";
  public static final String PARSER_ATTR_MEDIA_SENSITIVE_SIDE                 = "infoprint:SensitiveSide";
  public static final String PARSER_ATTR_MEDIA_SENSITIVE_EDGE                 = "infoprint:SensitiveEdge";  
  public static final String PARSER_ATTR_MEDIA_SET_COUNT                      = "MediaSetCount";
  public static final String PARSER_ATTR_TEXTURE                              = "Texture";
  public static final String PARSER_ATTR_MEDIA_TYPE_DETAILS                   = "MediaTypeDetails";
  public static final String PARSER_ATTR_DATA_TYPE                            = "DataType";
  public static final String PARSER_ATTR_ID_USAGE                             = "IDUsage";
  public static final String PARSER_ATTR_ID_VALUE                             = "IDValue";
  public static final String PARSER_ATTR_MESSAGE_EVENTS                       = "MessageEvents";
  public static final String PARSER_ATTR_MIME_TYPE                            = "MimeType";
  public static final String PARSER_ATTR_NAME                                 = "Name";
  public static final String PARSER_ATTR_NUMBER_UP                            = "NumberUp";
  public static final String PARSER_ATTR_OFFSET_DIRECTION                     = "OffsetDirection";
  public static final String PARSER_ATTR_OPACITY                              = "Opacity";
  public static final String PARSER_ATTR_OPERATION                            = "Operation";
  public static final String PARSER_ATTR_ORGANIZATION_NAME                    = "OrganizationName";
  public static final String PARSER_ATTR_ORIENTATION                          = "Orientation";
  public static final String PARSER_ATTR_PASSWORD                             = "Password";
  public static final String PARSER_ATTR_PAGE_COPIES                          = "PageCopies";
  public static final String PARSER_ATTR_PAGE_DISTRIBUTION_SCHEME             = "PageDistributionScheme";
  public static final String PARSER_ATTR_PIPE_PROTOCOL                        = "PipeProtocol";
  public static final String PARSER_ATTR_POSITION_X                           = "PositionX";
  public static final String PARSER_ATTR_POSITION_Y                           = "PositionY";
  public static final String PARSER_ATTR_PREPRINTED                           = "Preprinted";
  public static final String PARSER_ATTR_PRESENTATION_DIRECTION               = "PresentationDirection";
  public static final String PARSER_ATTR_RECYCLED                             = "Recycled";
  public static final String PARSER_ATTR_RENDERING_INTENT                     = "RenderingIntent";
  /**
   * Has the same text as PARSER_ATTR_SOURCE_OBJECTS further down, so either constant writes the
   * identical attribute name "SourceObjects".
   */
  public static final String PARSER_ATTR_SOURCEOBJECTS                        = "SourceObjects";
  public static final String PARSER_ATTR_RESOURCE_TYPE                        = "ResourceType";
  public static final String PARSER_ATTR_RESOURCE_USAGE                       = "ResourceUsage";
  public static final String PARSER_ATTR_RGB_GRAY_2_BLACK                     = "RGBGray2Black";
  /**
   * PARSER_ATTR_ROTATE followed by a degree count gives the rotation value strings further down.
   * For example, "Rotate" + "90" equals PARSER_VALUE_ORIENTATION_90_DEGREES and
   * PARSER_VALUE_PAGE_ROTATION_90_DEGREES.
   */
  public static final String PARSER_ATTR_ROTATE                               = "Rotate";
  public static final String PARSER_ATTR_ROUTE                                = "Route";
  public static final String PARSER_ATTR_RUNINDEX                             = "RunIndex";
  public static final String PARSER_ATTR_DOCINDEX                             = "DocIndex";
  public static final String PARSER_ATTR_DOCRUNINDEX                          = "DocRunIndex";
  /**
   * The lowercase first letter is part of the name, so an exact comparison against "RRef" or
   * "rref" would not match it.
   */
  public static final String PARSER_ATTR_R_REF                                = "rRef";
  public static final String PARSER_ATTR_SHEET_FORMAT                         = "SheetFormat";
  public static final String PARSER_ATTR_SHEET_TYPE                           = "SheetType";
  public static final String PARSER_ATTR_SHEET_USAGE                          = "SheetUsage";
  public static final String PARSER_ATTR_SHIFT_BACK                           = "ShiftBack";
  public static final String PARSER_ATTR_SHIFT_FRONT                          = "ShiftFront";
  public static final String PARSER_ATTR_SHOW_LIST                            = "ShowList";
  /**
   * PARSER_ATTR_SIDE and PARSER_VALUE_SIDE hold the same text "Side", so the same string appears
   * once as an attribute name and once as a value.
   */
  public static final String PARSER_ATTR_SIDE                                 = "Side";
  public static final String PARSER_ATTR_SIZE_POLICY                          = "SizePolicy";
  public static final String PARSER_ATTR_STATUS                               = "Status";
  public static final String PARSER_ATTR_STEP_REPEAT                          = "StepRepeat";
  public static final String PARSER_ATTR_STOCK_TYPE                           = "StockType";
  public static final String PARSER_ATTR_SOURCE_NAME                          = "SourceName";
  public static final String PARSER_ATTR_SOURCE_CS                            = "SourceCS";
  public static final String PARSER_ATTR_SOURCE_OBJECTS                       = "SourceObjects";
  public static final String PARSER_ATTR_SOURCE_RESOURCE                      = "SourceResource";
  public static final String PARSER_ATTR_TIME_STAMP                           = "TimeStamp";
  public static final String PARSER_ATTR_TRIM_SIZE                            = "TrimSize";
  public static final String PARSER_ATTR_TYPES                                = "Types";
  public static final String PARSER_ATTR_UNTIL                                = "Until";
  public static final String PARSER_ATTR_URL                                  = "URL";
  public static final String PARSER_ATTR_NPAGE                                = "infoprint:NPage";
  public static final String PARSER_ATTR_WEIGHT                               = "Weight";
  public static final String PARSER_ATTR_XPATH                                = "XPath";
  public static final String PARSER_ATTR_PERSONALID                           = "PersonalID";
  public static final String PARSER_ATTR_PROCESSUSAGE                         = "ProcessUsage";
  public static final String PARSER_ATTR_PRODUCT_TYPE                         = "ProductType";
  public static final String PARSER_ATTR_FIRST_START                          = "FirstStart";
  public static final String PARSER_ATTR_PAGES                                = "Pages";
  public static final String PARSER_ATTR_PROCESS_PAGE_RANGE                   = "infoprint:ProcessPageRange";
  public static final String PARSER_ATTR_ANGLE                                = "Angle";
  public static final String PARSER_ATTR_DEVICE_ID                            = "DeviceID";
  public static final String PARSER_ATTR_DEVICE_TYPE                          = "DeviceType";
  public static final String PARSER_ATTR_HOLE_TYPE                            = "HoleType";
  public static final String PARSER_ATTR_HOLE_SPACING                         = "infoprint:HoleSpacing";
  public static final String PARSER_ATTR_MANUFACTURER                         = "Manufacturer";
  public static final String PARSER_ATTR_MODEL_NUMBER                         = "ModelNumber";
  public static final String PARSER_ATTR_NO_OP                                = "NoOp";
  public static final String PARSER_ATTR_NUMBER_OF_STITCHES                   = "NumberOfStitches";
  public static final String PARSER_ATTR_OUTPUT_BIN                           = "OutputBin";
  public static final String PARSER_ATTR_PAGE_DELIVERY                        = "PageDelivery";
  public static final String PARSER_ATTR_PROCESS_COLOR_MODEL                  = "ProcessColorModel";
  public static final String PARSER_ATTR_REFERENCE_EDGE                       = "ReferenceEdge";
  /**
   * Equals PARSER_VALUE_OSDP_PREFIX + PARSER_ATTR_REFERENCE_EDGE. As plain strings, the prefixed
   * and unprefixed forms are two different attribute names.
   */
  public static final String PARSER_ATTR_OSDP_REFERENCE_EDGE                  = "osdp:ReferenceEdge";
  public static final String PARSER_ATTR_SCREENING_FAMILY                     = "ScreeningFamily";
  public static final String PARSER_ATTR_SCREEN_FREQUENCY                     = "ScreenFrequecy";
  public static final String PARSER_ATTR_SIDES                                = "Sides";
  public static final String PARSER_ATTR_STITCH_TYPE                          = "StitchType";
  public static final String PARSER_ATTR_TABLE_REFERENCE_CHARACTERS           = "infoprint:TableReferenceCharacters";
  /**
   * The attribute written through this constant is named "On", not anything derived from the
   * constant's identifier. Likewise, the two trimming size constants below write the generic names
   * "Height" and "Width", which other elements could share.
   */
  public static final String PARSER_ATTR_TRIM                                 = "On";
  public static final String PARSER_ATTR_TRIMMING_OFFSET                      = "TrimmingOffset";
  public static final String PARSER_ATTR_TRIMMING_HEIGHT                      = "Height";
  public static final String PARSER_ATTR_TRIMMING_WIDTH                       = "Width";
  public static final String PARSER_ATTR_PRESERVE_BLACK                       = "PreserveBlack";
  /**
   * Most names in this closing group carry the prefix, but PARSER_ATTR_RECYCLED_PERCENTAGE does
   * not. Read the prefix from each literal rather than assuming it from the constant's position.
   */
  public static final String PARSER_ATTR_ACTIVATION_DETAILS                   = "infoprint:ActivationDetails";
  /**
   * The constant's identifier speaks of insert-sheet text orientation, while the written name is
   * the prefixed "CharOrientation". Searches by written name must use the right-hand text.
   */
  public static final String PARSER_ATTR_INSERT_SHEET_TEXT_ORIENTATION        = "infoprint:CharOrientation";
  public static final String PARSER_ATTR_RECYCLED_PERCENTAGE                  = "RecycledPercentage";
  public static final String PARSER_ATTR_JOB_COMPLEXITY                       = "infoprint:JobComplexity";
  public static final String PARSER_ATTR_EJECT_TO_FRONT_FACE                  = "infoprint:EjectToFrontFace";
  public static final String PARSER_ATTR_OPTIMIZE_PRINTING                    = "infoprint:OptimizePrinting";
  public static final String PARSER_ATTR_OVERRIDE_SNAPSHOT                    = "infoprint:OverrideSnapshot";
  public static final String PARSER_ATTR_PIN                                  = "infoprint:PIN";
  public static final String PARSER_ATTR_RIP_ACTION                           = "infoprint:RIPAction";
  public static final String PARSER_ATTR_SNAPSHOT                             = "infoprint:SnapshotName";
  public static final String PARSER_ATTR_TRANSFORM_OPTIONS                    = "infoprint:TransformOptions";
  public static final String PARSER_ATTR_USE_RIP_SPOOL                        = "infoprint:UseRIPSpool";

  /**
   * Value constants start here and are meant as attrValue arguments. The constructor accepts any
   * non-null value, including an empty string, and does not check it against this list.
   */
  public static final String PARSER_VALUE_BOTTOM                              = "Bottom";
  public static final String PARSER_VALUE_CENTER                              = "Center";
  /**
   * The boolean-style values are lowercase ("true"/"false", "yes"/"no"), unlike most other values,
   * so comparisons must keep that case. Boolean.parseBoolean returns true for PARSER_VALUE_TRUE
   * but false for PARSER_VALUE_YES.
   */
  public static final String PARSER_VALUE_FALSE                               = "false";
  public static final String PARSER_VALUE_LEFT                                = "Left";
  public static final String PARSER_VALUE_MIDDLE                              = "Middle";
  public static final String PARSER_VALUE_NO                                  = "no";
  public static final String PARSER_VALUE_NONE                                = "None";
  /**
   * This is a prefix, not a complete value. Joining it to a name gives the prefixed form, as
   * PARSER_ATTR_OSDP_REFERENCE_EDGE shows.
   */
  public static final String PARSER_VALUE_OSDP_PREFIX                         = "osdp:";
  public static final String PARSER_VALUE_RIGHT                               = "Right";
  public static final String PARSER_VALUE_SIDE                                = "Side";
  public static final String PARSER_VALUE_TOP                                 = "Top";
  public static final String PARSER_VALUE_TRUE                                = "true";
  public static final String PARSER_VALUE_YES                                 = "yes";

  public static final String PARSER_VALUE_FORM_DEFINITION                     = "FormDefinition";
  public static final String PARSER_VALUE_PAGE_DEFINITION                     = "PageDefinition";

  public static final String PARSER_VALUE_FILE                                = "File";
  public static final String PARSER_VALUE_FILE_ADD_TO                         = "FileAddTo";
  public static final String PARSER_VALUE_EMAIL                               = "Email";
  public static final String PARSER_VALUE_EVENT                               = "Event";

  /**
   * Shares its text "Sheet" with PARSER_VALUE_FOLDING_COMPONENT_TYPE_SHEET. Once written, the two
   * cannot be told apart, even though they sit in different topic groups.
   */
  public static final String PARSER_VALUE_COLLATE_SHEET                       = "Sheet";
  public static final String PARSER_VALUE_COLLATE_SHEET_AND_JOB               = "SheetSetAndJob";
  
  /**
   * PARSER_VALUE_DESCRIPTION equals PARSER_ATTR_DESCRIPION and PARSER_VALUE_ORIENTATION equals
   * PARSER_ATTR_ORIENTATION. The same string can therefore be an attribute name in one place and a
   * value in another.
   */
  public static final String PARSER_VALUE_DESCRIPTION                         = "Description";
  public static final String PARSER_VALUE_JOB_DESCRIPTION                     = "JobDescription";
  public static final String PARSER_VALUE_JT_ID                               = "JTID";
  public static final String PARSER_VALUE_ORIENTATION                         = "Orientation";
  public static final String PARSER_VALUE_TEMPLATE_DESCRIPTION                = "TemplateDescription";
  public static final String PARSER_VALUE_USER_TEXT                           = "UserText";
  public static final String PARSER_VALUE_FINAL_PRODUCT                       = "FinalProduct";
  public static final String PARSER_VALUE_PARTIAL_PRODUCT                     = "PartialProduct";
  public static final String PARSER_VALUE_DEFLATE                             = "Deflate";
  /**
   * The four rotation matrices are written as space-separated integers in the order cos θ, sin θ,
   * −sin θ, cos θ. For 90 degrees cos is 0 and sin is 1, giving "0 1 -1 0". For 270 degrees sin is
   * −1, giving "0 -1 1 0". For 180 degrees cos is −1 and sin is 0, giving "-1 0 0 -1".
   */
  public static final String PARSER_VALUE_CTM_ROTATION_0_DEGREES              = "1 0 0 1";
  public static final String PARSER_VALUE_CTM_ROTATION_90_DEGREES             = "0 1 -1 0";
  public static final String PARSER_VALUE_CTM_ROTATION_180_DEGREES            = "-1 0 0 -1";
  public static final String PARSER_VALUE_CTM_ROTATION_270_DEGREES            = "0 -1 1 0";
  /**
   * Has the same text as PARSER_ATTR_FOLD_CATALOG, so "FoldCatalog" is kept once as a name
   * constant and once as a value constant.
   */
  public static final String PARSER_VALUE_FOLD_CATALOG                        = "FoldCatalog";
  
  /**
   * Media size values: the first group are named sizes, and later ones spell out dimensions.
   * Matching is exact, so "a4" or "A4 " would not equal PARSER_VALUE_A4.
   */
  public static final String PARSER_VALUE_8K                                  = "8K";
  public static final String PARSER_VALUE_16K                                 = "16K";
  public static final String PARSER_VALUE_A3                                  = "A3";
  public static final String PARSER_VALUE_A4                                  = "A4";
  public static final String PARSER_VALUE_A4_TAB                              = "A4Tab";
  public static final String PARSER_VALUE_A5                                  = "A5";
  public static final String PARSER_VALUE_A6                                  = "A6";
  public static final String PARSER_VALUE_B4                                  = "B4";
  public static final String PARSER_VALUE_B5_JIS                              = "B5-JIS";
  public static final String PARSER_VALUE_B6                                  = "B6";
  public static final String PARSER_VALUE_DOUBLE_POST_CARD                    = "DoublePostcard";
  public static final String PARSER_VALUE_EXECUTIVE                           = "Executive";
  public static final String PARSER_VALUE_FAN_FOLD_GERMAN_LEGAL               = "FanFoldGermanLegal";
  public static final String PARSER_VALUE_FOLIO                               = "Folio";
  public static final String PARSER_VALUE_HAGAKI                              = "Hagaki";
  public static final String PARSER_VALUE_LEDGER                              = "Ledger";
  public static final String PARSER_VALUE_LEGAL                               = "Legal";
  public static final String PARSER_VALUE_LETTER                              = "Letter";
  public static final String PARSER_VALUE_LETTER_TAB                          = "LetterTab";
  public static final String PARSER_VALUE_SRA3                                = "SRA3";
  public static final String PARSER_VALUE_STATEMENT                           = "Statement";
  public static final String PARSER_VALUE_TABLOID                             = "Tabloid";
  /**
   * These sizes are two numbers joined by a lowercase 'x', followed by a unit suffix of "in" or
   * "mm". Fractions use a decimal point, as in "8x10.5in", so a parser that expects a comma as the
   * decimal separator would misread them.
   */
  public static final String PARSER_VALUE_10_X_14_IN                          = "10x14in";
  public static final String PARSER_VALUE_10_X_15_IN                          = "10x15in";
  public static final String PARSER_VALUE_11_X_14_IN                          = "11x14in";
  public static final String PARSER_VALUE_11_X_15_IN                          = "11x15in";
  public static final String PARSER_VALUE_8_X_10_IN                           = "8x10in";
  public static final String PARSER_VALUE_8_X_10_5_IN                         = "8x10.5in";
  public static final String PARSER_VALUE_8_X_13_IN                           = "8x13in";
  public static final String PARSER_VALUE_8_25_X_13_IN                        = "8.25x13in";
  public static final String PARSER_VALUE_8_25_X_14_IN                        = "8.25x14in";
  public static final String PARSER_VALUE_12_X_18_IN                          = "12x18in";
  public static final String PARSER_VALUE_170_X_210_MM                        = "170x210mm";
  public static final String PARSER_VALUE_182_X_210_MM                        = "182x210mm";
  /**
   * A single open-ended size value. Nothing in this class ties it to actual dimensions.
   */
  public static final String PARSER_VALUE_CUSTOM                              = "Custom";

  public static final String PARSER_VALUE_LOGICAL_DESTINATION                 = "LogicalDestination";

  public static final String PARSER_VALUE_ARCHIVE                             = "Archive";
  public static final String PARSER_VALUE_DELETE                              = "Delete";
  /**
   * Data-format values mix two styles: short lowercase tokens such as "afpds", "ascii" and "pcl",
   * and full MIME types such as "application/pdf" and "text/plain". A caller testing for one style
   * cannot assume the other.
   */
  public static final String PARSER_VALUE_AFPDS                               = "afpds";
  public static final String PARSER_VALUE_ASCII                               = "ascii";
  public static final String PARSER_VALUE_OTHER                               = "other";
  public static final String PARSER_VALUE_PCL                                 = "pcl";
  /**
   * PARSER_VALUE_PCL is a prefix of PARSER_VALUE_PCL6, so startsWith("pcl") matches both, while
   * equals separates them.
   */
  public static final String PARSER_VALUE_PCL6                                = "pcl6";
  public static final String PARSER_VALUE_POSTSCRIPT                          = "application/postscript";
  public static final String PARSER_VALUE_PDF                                 = "application/pdf";
  public static final String PARSER_VALUE_PPML                                = "ppml";
  public static final String PARSER_VALUE_TEXT                                = "text/plain";

  public static final String PARSER_VALUE_FIT_TO_PAGE                         = "FitToPage";
  public static final String PARSER_VALUE_CLIP_TO_MAX_PAGE                    = "ClipToMaxPage";

  /**
   * Fold values follow the pattern F, a number, a hyphen, then a second number. This class uses
   * the text as it stands and never splits it apart.
   */
  public static final String PARSER_VALUE_F4_1                                = "F4-1";
  public static final String PARSER_VALUE_F4_2                                = "F4-2";
  public static final String PARSER_VALUE_F6_1                                = "F6-1";
  public static final String PARSER_VALUE_F6_2                                = "F6-2";
  public static final String PARSER_VALUE_F6_4                                = "F6-4";
  public static final String PARSER_VALUE_F6_6                                = "F6-6";
  public static final String PARSER_VALUE_F8_1                                = "F8-1";
  public static final String PARSER_VALUE_F8_4                                = "F8-4";

  public static final String PARSER_VALUE_SOFT_COVER                          = "SoftCover";
  public static final String PARSER_VALUE_TAPE                                = "Tape";
  public static final String PARSER_VALUE_RING                                = "Ring";

  /**
   * Base font names carry no prefix. The styled variants of Courier, Helvetica and TimesRoman are
   * the prefix, then the base name, then "-Bold", "-Italic" or "-Bold-Italic". For example,
   * TimesRoman becomes the prefixed TimesRoman-Bold-Italic, with Bold always before Italic.
   */
  public static final String PARSER_VALUE_COURIER                             = "Courier";
  public static final String PARSER_VALUE_COURIER_BOLD                        = "infoprint:Courier-Bold";
  public static final String PARSER_VALUE_COURIER_BOLD_ITALIC                 = "infoprint:Courier-Bold-Italic";
  public static final String PARSER_VALUE_COURIER_ITALIC                      = "infoprint:Courier-Italic";
  public static final String PARSER_VALUE_HELVETICA                           = "Helvetica";
  public static final String PARSER_VALUE_HELVETICA_BOLD                      = "infoprint:Helvetica-Bold";
  public static final String PARSER_VALUE_HELVETICA_BOLD_ITALIC               = "infoprint:Helvetica-Bold-Italic";
  public static final String PARSER_VALUE_HELVETICA_ITALIC                    = "infoprint:Helvetica-Italic";
  /**
   * Contains a hyphen but no prefix and has no styled variants here, so it does not follow the
   * pattern of the lines around it.
   */
  public static final String PARSER_VALUE_HELVETICA_CONDENSED                 = "Helvetica-Condensed";
  public static final String PARSER_VALUE_TIMES_ROMAN                         = "TimesRoman";
  public static final String PARSER_VALUE_TIMES_ROMAN_BOLD                    = "infoprint:TimesRoman-Bold";
  public static final String PARSER_VALUE_TIMES_ROMAN_BOLD_ITALIC             = "infoprint:TimesRoman-Bold-Italic";
  public static final String PARSER_VALUE_TIMES_ROMAN_ITALIC                  = "infoprint:TimesRoman-Italic";

  /**
   * These five values share the "-generic" suffix and differ only in their leading letters and
   * digits, which must be kept exactly as given.
   */
  public static final String PARSER_VALUE_R2_GENERIC                          = "R2-generic";
  public static final String PARSER_VALUE_R3_GENERIC                          = "R3-generic";
  public static final String PARSER_VALUE_R4_GENERIC                          = "R4-generic";
  public static final String PARSER_VALUE_S_GENERIC                           = "S-generic";
  public static final String PARSER_VALUE_S1_GENERIC                          = "S1-generic";

  public static final String PARSER_VALUE_CONTAINER                           = "Container";

  /**
   * Held as the String "3", not an int, so a caller needing a number must parse it, as
   * Integer.parseInt does to give 3. Comparing it with equals to an Integer returns false.
   */
  public static final String PARSER_VALUE_TYPES_INDEX_FOR_RENDERING           = "3";

  public static final String PARSER_VALUE_ALTERNATE                           = "Alternate";

  public static final String PARSER_VALUE_DOC                                 = "Doc";

  /**
   * Input-tray values. BypassTray, Envelope and InsertTray each have a base form plus numbered
   * forms made by appending a hyphen and a digit from 1 to 3, for example "BypassTray" and
   * "BypassTray-2".
   */
  public static final String PARSER_VALUE_ANY_LARGE_FORMAT                    = "AnyLargeFormat";
  public static final String PARSER_VALUE_ANY_SMALL_FORMAT                    = "AnySmallFormat";
  public static final String PARSER_VALUE_AUTO_SELECT                         = "AutoSelect";
  public static final String PARSER_VALUE_BYPASS_TRAY                         = "BypassTray";
  public static final String PARSER_VALUE_BYPASS_TRAY_1                       = "BypassTray-1";
  public static final String PARSER_VALUE_BYPASS_TRAY_2                       = "BypassTray-2";
  public static final String PARSER_VALUE_BYPASS_TRAY_3                       = "BypassTray-3";
  public static final String PARSER_VALUE_ENVELOPE                            = "Envelope";
  public static final String PARSER_VALUE_ENVELOPE_1                          = "Envelope-1";
  public static final String PARSER_VALUE_ENVELOPE_2                          = "Envelope-2";
  public static final String PARSER_VALUE_ENVELOPE_3                          = "Envelope-3";
  public static final String PARSER_VALUE_INSERT_TRAY                         = "InsertTray";
  public static final String PARSER_VALUE_INSERT_TRAY_1                       = "InsertTray-1";
  public static final String PARSER_VALUE_INSERT_TRAY_2                       = "InsertTray-2";
  public static final String PARSER_VALUE_INSERT_TRAY_3                       = "InsertTray-3";
  /**
   * The numbered LargeCapacity forms are declared here, while the base "LargeCapacity" is declared
   * later with the output-bin values, so one name family is split across two groups.
   */
  public static final String PARSER_VALUE_LARGE_CAPACITY_1                    = "LargeCapacity-1";
  public static final String PARSER_VALUE_LARGE_CAPACITY_2                    = "LargeCapacity-2";
  public static final String PARSER_VALUE_LARGE_CAPACITY_3                    = "LargeCapacity-3";

  public static final String PARSER_VALUE_HORIZONTAL                          = "Horizontal";
  public static final String PARSER_VALUE_VERTICAL                            = "Vertical";

  /**
   * An ISO 8601 duration whose every field is zero, so its length is zero. It contains year and
   * month fields, which java.time.Duration.parse does not accept.
   */
  public static final String PARSER_VALUE_P0Y0M0DT00H00M                      = "P0Y0M0DT00H00M";

  /**
   * Each colour below has three forms: the base name, and the same name with "Dark" or "Light"
   * placed before it, as in "Mustard", "DarkMustard" and "LightMustard". Both the "Gray" and
   * "Grey" spellings are kept as separate values.
   */
  public static final String PARSER_VALUE_BLACK                               = "Black";
  public static final String PARSER_VALUE_DARK_BLACK                          = "DarkBlack";
  public static final String PARSER_VALUE_LIGHT_BLACK                         = "LightBlack";
  public static final String PARSER_VALUE_BLUE                                = "Blue";
  public static final String PARSER_VALUE_DARK_BLUE                           = "DarkBlue";
  public static final String PARSER_VALUE_LIGHT_BLUE                          = "LightBlue";
  public static final String PARSER_VALUE_BROWN                               = "Brown";
  public static final String PARSER_VALUE_DARK_BROWN                          = "DarkBrown";
  public static final String PARSER_VALUE_LIGHT_BROWN                         = "LightBrown";
  public static final String PARSER_VALUE_BUFF                                = "Buff";
  public static final String PARSER_VALUE_DARK_BUFF                           = "DarkBuff";
  public static final String PARSER_VALUE_LIGHT_BUFF                          = "LightBuff";
  public static final String PARSER_VALUE_CYAN                                = "Cyan";
  public static final String PARSER_VALUE_DARK_CYAN                           = "DarkCyan";
  public static final String PARSER_VALUE_LIGHT_CYAN                          = "LightCyan";
  public static final String PARSER_VALUE_GOLD                                = "Gold";
  public static final String PARSER_VALUE_DARK_GOLD                           = "DarkGold";
  public static final String PARSER_VALUE_LIGHT_GOLD                          = "LightGold";
  public static final String PARSER_VALUE_GOLDENROD                           = "Goldenrod";
  public static final String PARSER_VALUE_DARK_GOLDENROD                      = "DarkGoldenrod";
  public static final String PARSER_VALUE_LIGHT_GOLDENROD                     = "LightGoldenrod";
  public static final String PARSER_VALUE_GRAY                                = "Gray";
  public static final String PARSER_VALUE_DARK_GRAY                           = "DarkGray";
  public static final String PARSER_VALUE_LIGHT_GRAY                          = "LightGray";
  public static final String PARSER_VALUE_GREY                                = "Grey";
  public static final String PARSER_VALUE_DARK_GREY                           = "DarkGrey";
  public static final String PARSER_VALUE_LIGHT_GREY                          = "LightGrey";
  public static final String PARSER_VALUE_GREEN                               = "Green";
  public static final String PARSER_VALUE_DARK_GREEN                          = "DarkGreen";
  public static final String PARSER_VALUE_LIGHT_GREEN                         = "LightGreen";
  public static final String PARSER_VALUE_IVORY                               = "Ivory";
  public static final String PARSER_VALUE_DARK_IVORY                          = "DarkIvory";
  public static final String PARSER_VALUE_LIGHT_IVORY                         = "LightIvory";
  public static final String PARSER_VALUE_MAGENTA                             = "Magenta";
  public static final String PARSER_VALUE_DARK_MAGENTA                        = "DarkMagenta";
  public static final String PARSER_VALUE_LIGHT_MAGENTA                       = "LightMagenta";
  public static final String PARSER_VALUE_MULTI_COLOR                         = "MultiColor";
  public static final String PARSER_VALUE_DARK_MULTI_COLOR                    = "DarkMultiColor";
  public static final String PARSER_VALUE_LIGHT_MULTI_COLOR                   = "LightMultiColor";
  public static final String PARSER_VALUE_MUSTARD                             = "Mustard";
  public static final String PARSER_VALUE_DARK_MUSTARD                        = "DarkMustard";
  public static final String PARSER_VALUE_LIGHT_MUSTARD                       = "LightMustard";
  public static final String PARSER_VALUE_NO_COLOR                            = "NoColor";
  public static final String PARSER_VALUE_DARK_NO_COLOR                       = "DarkNoColor";
  public static final String PARSER_VALUE_LIGHT_NO_COLOR                      = "LightNoColor";
  public static final String PARSER_VALUE_ORANGE                              = "Orange";
  public static final String PARSER_VALUE_DARK_ORANGE                         = "DarkOrange";
  public static final String PARSER_VALUE_LIGHT_ORANGE                        = "LightOrange";
  public static final String PARSER_VALUE_PINK                                = "Pink";
  public static final String PARSER_VALUE_DARK_PINK                           = "DarkPink";
  public static final String PARSER_VALUE_LIGHT_PINK                          = "LightPink";
  public static final String PARSER_VALUE_PURPLE                              = "Purple";
  public static final String PARSER_VALUE_DARK_PURPLE                         = "DarkPurple";
  public static final String PARSER_VALUE_LIGHT_PURPLE                        = "LightPurple";
  public static final String PARSER_VALUE_RED                                 = "Red";
  public static final String PARSER_VALUE_DARK_RED                            = "DarkRed";
  public static final String PARSER_VALUE_LIGHT_RED                           = "LightRed";
  public static final String PARSER_VALUE_SILVER                              = "Silver";
  public static final String PARSER_VALUE_DARK_SILVER                         = "DarkSilver";
  public static final String PARSER_VALUE_LIGHT_SILVER                        = "LightSilver";
  public static final String PARSER_VALUE_TURQUOISE                           = "Turquoise";
  public static final String PARSER_VALUE_DARK_TURQUOISE                      = "DarkTurquoise";
  public static final String PARSER_VALUE_LIGHT_TURQUOISE                     = "LightTurquoise";
  public static final String PARSER_VALUE_USER_COLOR                          = "UserColor";
  public static final String PARSER_VALUE_DARK_USER_COLOR                     = "DarkUserColor";
  public static final String PARSER_VALUE_LIGHT_USER_COLOR                    = "LightUserColor";
  /**
   * For numbered user colours, the hyphen and digit stay at the end of the whole name. "Dark" +
   * "UserColor-1" gives "DarkUserColor-1".
   */
  public static final String PARSER_VALUE_USER_COLOR_1                        = "UserColor-1";
  public static final String PARSER_VALUE_DARK_USER_COLOR_1                   = "DarkUserColor-1";
  public static final String PARSER_VALUE_LIGHT_USER_COLOR_1                  = "LightUserColor-1";
  public static final String PARSER_VALUE_USER_COLOR_2                        = "UserColor-2";
  public static final String PARSER_VALUE_DARK_USER_COLOR_2                   = "DarkUserColor-2";
  public static final String PARSER_VALUE_LIGHT_USER_COLOR_2                  = "LightUserColor-2";
  public static final String PARSER_VALUE_USER_COLOR_3                        = "UserColor-3";
  public static final String PARSER_VALUE_DARK_USER_COLOR_3                   = "DarkUserColor-3";
  public static final String PARSER_VALUE_LIGHT_USER_COLOR_3                  = "LightUserColor-3";
  public static final String PARSER_VALUE_VIOLET                              = "Violet";
  public static final String PARSER_VALUE_DARK_VIOLET                         = "DarkViolet";
  public static final String PARSER_VALUE_LIGHT_VIOLET                        = "LightViolet";
  public static final String PARSER_VALUE_WHITE                               = "White";
  public static final String PARSER_VALUE_DARK_WHITE                          = "DarkWhite";
  public static final String PARSER_VALUE_LIGHT_WHITE                         = "LightWhite";
  public static final String PARSER_VALUE_YELLOW                              = "Yellow";
  public static final String PARSER_VALUE_DARK_YELLOW                         = "DarkYellow";
  public static final String PARSER_VALUE_LIGHT_YELLOW                        = "LightYellow";

  /**
   * Media-type values. Most are unprefixed single words; the two at the end of this group carry
   * the prefix.
   */
  public static final String PARSER_VALUE_CARDBOARD                           = "Cardboard";
  public static final String PARSER_VALUE_FULL_CUT_TABS                       = "FullCutTabs";
  public static final String PARSER_VALUE_LABELS                              = "Labels";
  public static final String PARSER_VALUE_LETTERHEAD                          = "Letterhead";
  public static final String PARSER_VALUE_PRE_CUT_TABS                        = "PreCutTabs";
  public static final String PARSER_VALUE_STATIONERY                          = "Stationery";
  public static final String PARSER_VALUE_TAB_STOCK                           = "TabStock";
  public static final String PARSER_VALUE_TRANSPARENCY                        = "Transparency";
  public static final String PARSER_VALUE_INDENTED_TABS                       = "infoprint:IndentedTabs";
  /**
   * Ends in an underscore, so text appended to it follows the underscore directly with no added
   * separator. Appending "A" gives this constant's text plus "A".
   */
  public static final String PARSER_VALUE_CUSTOM_TYPE                         = "infoprint:CustomMediaType_";

  /**
   * The standard mailto URI scheme, with its colon included. Prefixing an address with it forms a
   * mailto URI, so a caller must not add another colon. The modifiers are written final public
   * static, which Java treats exactly like public static final.
   */
  final public static String PREFIX_MAILTO                                    = "mailto:";

  /**
   * Each value is two integers separated by one space. "1 2" is the only asymmetric pair, and
   * swapping its digits gives "2 1", which is not in this list.
   */
  public static final String PARSER_VALUE_1_Y_AXIS_1_X_AXIS                   = "1 1";
  public static final String PARSER_VALUE_1_Y_AXIS_2_X_AXIS                   = "1 2";
  public static final String PARSER_VALUE_2_Y_AXIS_2_X_AXIS                   = "2 2";

  /**
   * Three opacity values, capitalised like most others and distinct in text, so exact comparison
   * tells them apart.
   */
  public static final String PARSER_VALUE_OPAQUE                              = "Opaque";
  public static final String PARSER_VALUE_TRANSPARENT                         = "Transparent";
  public static final String PARSER_VALUE_TRANSLUCENT                         = "Translucent";

  /**
   * Each of these four equals the PARSER_VALUE_PAGE_ROTATION_* constant with the same degree
   * count. Orientation values and page rotation values cannot be told apart once written.
   */
  public static final String PARSER_VALUE_ORIENTATION_0_DEGREES               = "Rotate0";
  public static final String PARSER_VALUE_ORIENTATION_90_DEGREES              = "Rotate90";
  public static final String PARSER_VALUE_ORIENTATION_180_DEGREES             = "Rotate180";
  public static final String PARSER_VALUE_ORIENTATION_270_DEGREES             = "Rotate270";

  public static final String PARSER_VALUE_BOOKLET                             = "Booklet";

  public static final String PARSER_VALUE_FACE_DOWN                           = "FaceDown";
  public static final String PARSER_VALUE_FACE_UP                             = "FaceUp";

  public static final String PARSER_VALUE_FIT_MEDIA                           = "FitMedia";

  /**
   * Output-bin values. Stacker runs to -4, while Tray and Mailbox stop at -3, so code that builds
   * these names from a counter needs a different upper bound for each family.
   */
  public static final String PARSER_VALUE_LARGE_CAPACITY                      = "LargeCapacity";
  public static final String PARSER_VALUE_MAILBOX_1                           = "Mailbox-1";
  public static final String PARSER_VALUE_MAILBOX_2                           = "Mailbox-2";
  public static final String PARSER_VALUE_MAILBOX_3                           = "Mailbox-3";
  public static final String PARSER_VALUE_MY_MAILBOX                          = "MyMailbox";
  public static final String PARSER_VALUE_REAR                                = "Rear";
  public static final String PARSER_VALUE_STACKER_1                           = "Stacker-1";
  public static final String PARSER_VALUE_STACKER_2                           = "Stacker-2";
  public static final String PARSER_VALUE_STACKER_3                           = "Stacker-3";
  public static final String PARSER_VALUE_STACKER_4                           = "Stacker-4";
  public static final String PARSER_VALUE_TRAY_1                              = "Tray-1";
  public static final String PARSER_VALUE_TRAY_2                              = "Tray-2";
  public static final String PARSER_VALUE_TRAY_3                              = "Tray-3";
  public static final String PARSER_VALUE_UPPER                               = "Upper";

  public static final String PARSER_VALUE_MAIN                                = "Main";

  public static final String PARSER_VALUE_ACCOMPANYING_FILES                  = "AccompanyingFiles";
  public static final String PARSER_VALUE_INTERNAL                            = "Internal";

  /**
   * The casing is irregular and must be kept exactly: "Xyz" capitalises only its first letter,
   * while "YXz" capitalises its first two. Because the letter order differs, even a
   * case-insensitive comparison keeps them apart.
   */
  public static final String PARSER_VALUE_XYZ                                 = "Xyz";
  public static final String PARSER_VALUE_YXZ                                 = "YXz";

  public static final String PARSER_VALUE_PAGE_ROTATION_0_DEGREES             = "Rotate0";
  public static final String PARSER_VALUE_PAGE_ROTATION_90_DEGREES            = "Rotate90";
  public static final String PARSER_VALUE_PAGE_ROTATION_180_DEGREES           = "Rotate180";
  public static final String PARSER_VALUE_PAGE_ROTATION_270_DEGREES           = "Rotate270";

  /**
   * Sheet values. "Blank" and "Duplicate" are short words and could coincide with values of other
   * attributes, so interpret them only together with the attribute they were written to.
   */
  public static final String PARSER_VALUE_SHEET_BLANK                         = "Blank";
  public static final String PARSER_VALUE_SHEET_DUPLICATE                     = "Duplicate";
  public static final String PARSER_VALUE_FILL_SHEET                          = "FillSheet";
  public static final String PARSER_VALUE_INSERT_SHEET                        = "InsertSheet";
  public static final String PARSER_VALUE_JOB_SHEET                           = "JobSheet";
  public static final String PARSER_VALUE_SEPARATOR_SHEET                     = "SeparatorSheet";
  public static final String PARSER_VALUE_FILL_FORCE_BACK                     = "FillForceBack";
  public static final String PARSER_VALUE_FILL_FORCE_FRONT                    = "FillForceFront";
  public static final String PARSER_VALUE_HEADER                              = "Header";
  public static final String PARSER_VALUE_SLIP                                = "Slip";
  public static final String PARSER_VALUE_SLIP_COPY                           = "SlipCopy";
  public static final String PARSER_VALUE_TRAILER                             = "Trailer";

  public static final String PARSER_VALUE_INTERLEAVED                         = "Interleaved";
  public static final String PARSER_VALUE_INTERLEAVED_BEFORE                  = "InterleavedBefore";

  public static final String PARSER_VALUE_FRONT                               = "Front";
  public static final String PARSER_VALUE_BACK                                = "Back";

  /**
   * Sidedness values. The one-sided set has a front form and two back-flip forms, while the
   * two-sided set has only the two flip forms.
   */
  public static final String PARSER_VALUE_ONE_SIDED_BACK_FLIP_X               = "OneSidedBackFlipX";
  public static final String PARSER_VALUE_ONE_SIDED_BACK_FLIP_Y               = "OneSidedBackFlipY";
  public static final String PARSER_VALUE_ONE_SIDED_FRONT                     = "OneSidedFront";
  public static final String PARSER_VALUE_TWO_SIDED_FLIP_X                    = "TwoSidedFlipX";
  public static final String PARSER_VALUE_TWO_SIDED_FLIP_Y                    = "TwoSidedFlipY";

  public static final String PARSER_VALUE_READY                               = "Ready";
  public static final String PARSER_VALUE_AVAILABLE                           = "Available";
  public static final String PARSER_VALUE_UNAVAILABLE                         = "Unavailable";

  public static final String PARSER_VALUE_CORNER                              = "Corner";
  public static final String PARSER_VALUE_SADDLE                              = "Saddle";
  public static final String PARSER_VALUE_BOND                                = "Bond";
  public static final String PARSER_VALUE_COVER                               = "Cover";
  /**
   * Writes "Trim". The next constant writes "Sheet", the same text as PARSER_VALUE_COLLATE_SHEET.
   */
  public static final String PARSER_VALUE_TRIMMING_TYPE                       = "Trim";
  public static final String PARSER_VALUE_FOLDING_COMPONENT_TYPE_SHEET        = "Sheet";

  public static final String PARSER_VALUE_DEVICE_CMYK                         = "DeviceCMYK";
  public static final String PARSER_VALUE_DEVICE_GRAY                         = "DeviceGray";

  public static final String PARSER_VALUE_CONVERT                             = "Convert";

  public static final String PARSER_VALUE_FINAL_TARGET_DEVICE                 = "FinalTargetDevice";
  public static final String PARSER_VALUE_SOURCE_PROFILE                      = "SourceProfile";

  public static final String PARSER_VALUE_ICC_CMYK                            = "ICCCMYK";
  public static final String PARSER_VALUE_ICC_GRAY                            = "ICCGray";
  public static final String PARSER_VALUE_ICC_RGB                             = "ICCRGB";
  public static final String PARSER_VALUE_IMAGE_PHOTOGRAPHIC                  = "ImagePhotographic";

  /**
   * "Text" differs from PARSER_VALUE_TEXT, which is the MIME type text/plain, so the two are not
   * interchangeable.
   */
  public static final String PARSER_VALUE_SOURCEOBJECTS_TEXT                  = "Text";
  /**
   * Differs from PARSER_VALUE_ASCII only in case ("ASCII" against "ascii") and carries no prefix
   * despite its name.
   */
  public static final String PARSER_VALUE_INFOPRINT_ASCII                     = "ASCII";
  public static final String PARSER_VALUE_BOOKLET_WITH_COVER                  = "infoprint:BookletWithCover";

  public static final String PARSER_VALUE_EBCDIC                              = "EBCDIC";

  public static final String PARSER_VALUE_MACHINE                             = "Machine";

  public static final String PARSER_VALUE_OVERLAY                             = "Overlay";
  public static final String PARSER_VALUE_OVERLAY_BACK                        = "OverlayBack";
  public static final String PARSER_VALUE_OVERLAY_FRONT                       = "OverlayFront";

  public static final String PARSER_VALUE_SLIT_AND_MERGE                      = "infoprint:SlitAndMerge";
  public static final String PARSER_VALUE_API_VERSION                         = "infoprint:ApiVersion";
  
  /**
   * Only some constants with INFOPRINT in their identifiers carry the prefix. This one,
   * PARSER_VALUE_INFOPRINT_FAVORITE and PARSER_VALUE_INFOPRINT_READ_ONLY do, while the PRINT_* and
   * SAVE values do not, so read the prefix from the literal, not the identifier.
   */
  public static final String PARSER_INFOPRINT_VALUE_NONE                      = "infoprint:None";
  public static final String PARSER_VALUE_INFOPRINT_PRINT_LATER              = "PrintLater";
  public static final String PARSER_VALUE_INFOPRINT_PRINT_NOW                 = "PrintNow";
  public static final String PARSER_VALUE_INFOPRINT_PRINT_NOW_AND_ARCHIVE     = "PrintNowAndArchive";
  public static final String PARSER_VALUE_INFOPRINT_PRINT_NOW_AND_SAVE        = "PrintNowAndSave";
  public static final String PARSER_VALUE_INFOPRINT_SAVE                      = "Save";
  public static final String PARSER_VALUE_INFOPRINT_FAVORITE                  = "infoprint:Favorite";
  public static final String PARSER_VALUE_INFOPRINT_READ_ONLY                 = "infoprint:ReadOnly";

  public static final String PARSER_VALUE_LONG_EDGE_FEED                      = "LongEdgeFeed";
  public static final String PARSER_VALUE_SHORT_EDGE_FEED                     = "ShortEdgeFeed";
  
  /**
   * Writes one attribute onto the parent's element and stores nothing itself, so the new PAttr can
   * be discarded. The constructor is package-private, so only classes in this package can call it.
   * An empty value passes, so ("Name", "") sets an empty attribute, while ("", "x") throws. The
   * parent is not checked: a null parent passes validation and then fails at the getDOMElement()
   * call with a NullPointerException.
   */
  PAttr( PElement parent, String attrName, String attrValue ) {
    // The null test comes first so that length() is never called on null, because || stops
    // evaluating once attrName == null is true. The name must be non-empty, but the value is
    // checked only for null.
    if ( attrName == null || attrName.length() == 0 || attrValue == null ) {
      // All three bad-argument cases raise the same PARSER_MISSING_PARAM error, so the exception
      // does not say which argument failed.
      throw new JtRuntimeException( JtRuntimeException.PARSER_MISSING_PARAM );
    }

    // The name and value go to the element unchanged, with no trimming, prefix handling or check
    // against the constants above. Any text that passed the checks is written as given, including
    // names that match none of the constants.
    parent.getDOMElement().setAttribute( attrName, attrValue );
  }
}
