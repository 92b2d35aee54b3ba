package com.fenlavik.jtapi;

import java.util.List;

/**
 * Attribute names for a whole job, together with its ordered documents. Many keys have a
 * per-document counterpart in JtDocument that shares the same suffix. Keys marked List syntax or
 * Multi-valued take several values. Keys whose doc tag names no kind, such as job-binding and
 * job-number-up, leave the value type to the implementation.
 */
public interface JtJob extends JtJobDocPage
{
/** Copywrite Notice */
public final static String cr =
        "Licensed Materials -- Property of Acme Imaging Corp\n"
      + " (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

  /**
   * attribute {@value} <br>
   **/
  public final static String               JOB_BINDING = "job-binding";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_BITS_PER_COLOR = "job-bits-per-color";

  /**
   * attribute {@value} <br>
   * kind <code> Character </code>  <br>
   **/
  public final static String	   JOB_CARRIAGE_CONTROL_CHARACTERS =
                                   "job-carriage-control-characters";

  /**
   * attribute {@value} <br>
   * kind <code> Boolean </code>  <br>
   **/
  public final static String       JOB_COLLATE = "job-collate";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String	   JOB_COLOR_PROFILE_INPUT_CMYK_IMAGE =
                                   "job-color-profile-input-cmyk-image";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_INPUT_CMYK_TEXT =
                                   "job-color-profile-input-cmyk-text";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_INPUT_GRAY_IMAGE =
                                   "job-color-profile-input-gray-image";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_INPUT_GRAY_TEXT =
                                   "job-color-profile-input-gray-text";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_INPUT_RGB_IMAGE =
                                   "job-color-profile-input-rgb-image";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_INPUT_RGB_TEXT =
                                   "job-color-profile-input-rgb-text";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_OUTPUT_IMAGE_BACK =
                                   "job-color-profile-output-image-back";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_OUTPUT_IMAGE_FRONT =
                                   "job-color-profile-output-image-front";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_OUTPUT_TEXT_BACK =
                                   "job-color-profile-output-text-back";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_PROFILE_OUTPUT_TEXT_FRONT =
                                   "job-color-profile-output-text-front";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_COLOR_RENDERING_INTENT =
                                   "job-color-rendering-intent";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_RENDERING_INTENT_IMAGE =
                                   "job-color-rendering-intent-image";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_COLOR_RENDERING_INTENT_TEXT =
                                   "job-color-rendering-intent-text";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_COLOR_STANDARD =
                                   "job-color-standard";

  /**
   * attribute {@value} <br>
   * kind <code> JtComment </code>  <br>
   * ListSyntax.
   **/
  public final static String       JOB_COMMENT = "job-comment";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_COMPLEXITY =
                                   "job-complexity";

  /**
   * attribute {@value} <br>
   * kind <code> List JtContactInfo </code>  <br>
   * BaseSyntax.
   **/
  public final static String       JOB_CONTACT_INFO = "job-contact-info";

  /**
   * attribute {@value} <br>
   * kind <code> Boolean </code>  <br>
   **/
  public final static String       JOB_CONVERT_RGB_GRAY_TO_BLACK =
                                   "job-convert-rgb-gray-to-black";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_COPIES = "job-copies";

  /**
   * attribute {@value} <br>
   * kind <code> Date </code>  <br>
   **/
  public final static String       JOB_CREATE_DATE_TIME = "job-create-date-time";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_CREATED_BY = "job-created-by";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String     JOB_DELIVERY_METHOD = "job-delivery-method";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String     JOB_DESTINATION_ADDRESS = "job-destination-address";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String     JOB_DESTINATION_MANUFACTURER = "job-destination-manufacturer";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String     JOB_DESTINATION_MODEL = "job-destination-model";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String     JOB_DESTINATION_NAME = "job-destination-name";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String     JOB_DESTINATION_PORT = "job-destination-port";

  /**
   * attribute {@value} <br>
   **/
  public final static String       JOB_EJECT_TO_FRONT_FACE =
                                   "job-eject-to-front-face";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_FIT_POLICY = "job-fit-policy";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_FIT_POLICY_POSITION_X =
                                   "job-fit-policy-position-x";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_FIT_POLICY_POSITION_Y =
                                   "job-fit-policy-position-y";

  /**
   * attribute {@value} <br>
   * kind <code> EFolding </code>  <br>
   **/
  public final static String       JOB_FOLDING = "job-folding";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_FORM_DEFINITION = "job-form-definition";

  /**
   * attribute {@value} <br>
   * kind <code> Boolean </code>  <br>
   **/
  public final static String       JOB_HOLD = "job-hold";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_HOLD_ACTION =
                                   "job-hold-action";

  /**
   * attribute {@value} <br>
   * kind <code> JtHoleMaking </code>  <br>
   **/
  public final static String       JOB_HOLE_MAKING = "job-hole-making";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_ID = "job-id";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_INTERNAL_ID = "job-internal-id";

  /**
   * attribute {@value} <br>
   * kind <code> Double </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_IMAGE_SHIFT_BACK_X =
                                   "job-image-shift-back-x";

  /**
   * attribute {@value} <br>
   * kind <code> Double </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_IMAGE_SHIFT_BACK_Y =
                                   "job-image-shift-back-y";

  /**
   * attribute {@value} <br>
   * kind <code> Double </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_IMAGE_SHIFT_FRONT_X =
                                   "job-image-shift-front-x";

  /**
   * attribute {@value} <br>
   * kind <code> Double </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_IMAGE_SHIFT_FRONT_Y =
                                   "job-image-shift-front-y";

  /**
   * attribute {@value} <br>
   * kind <code> List JtRange </code>
   **/
  public final static String       JOB_INCLUDE_PAGES =
                                   "job-include-pages";

  /**
   * attribute {@value} <br>
   **/
  public final static String       JOB_INSERT_SHEETS =
                                   "job-insert-sheets";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_JOG_OFFSET =
                                   "job-jog-offset";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_LEVEL_PAGES =
                                   "job-level_pages";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_LOGICAL_DESTINATION_NAME =
                                   "job-logical-destination-name";

  /**
   * attribute {@value} <br>
   * kind <code> JtMedia </code>  <br>
   **/
  public final static String       JOB_MEDIA = "job-media";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_MODIFICATIONS = "job-modifications";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_NAME = "job-name";

  /**
   * attribute {@value} <br>
   * kind <code> JtNotification </code>  <br>
   **/
  public final static String       JOB_NOTIFICATIONS = "job-notifications";

  /**
   * attribute {@value} <br>
   **/
  public final static String       JOB_NUMBER_UP = "job-number-up";

  /**
   * attribute {@value} <br>
   **/
  public final static String       JOB_NUMBER_UP_COPIES = "job-number-up-copies";

  /**
   * attribute {@value} <br>
   **/
  public final static String       JOB_NUMBER_UP_DISTRIBUTION = "job-number-up-distribution";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_OPTIMIZE_PRINTING =
                                   "job-optimize-printing";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_ORIENTATION_HINT =
                                   "job-orientation-hint";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_OUTPUT_BIN_NAME = "job-output-bin-name";

  /**
   * attribute {@value} <br>
   * kind <code> JtOverlay </code>  <br>
   **/
  public final static String       JOB_OVERLAY = "job-overlay";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_OVERLAY_BACK = "job-overlay-back";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_OVERLAY_FRONT =
                                   "job-overlay-front";

  /**
   * attribute {@value} <br>
   * kind <code> List JtPageCell </code>  <br>
   * List syntax.
   **/
  public final static String       JOB_PAGE_CELLS = "job-page-cells";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_PAGE_DEFINITION = "job-page-definition";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_PAGE_DELIVERY = "job-page-delivery";

  /**
   * attribute {@value} <br>
   * kind <code> List JtPageRange </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_PAGE_RANGES = "job-page-ranges";

  /**
   * attribute {@value} <br>
   * kind <code> List Integer     </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_PAGE_ROTATION = "job-page-rotation";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_PIN = "job-pin";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>
   **/
  public final static String       JOB_PRESERVE_K_BLACK = "job-preserve-k-black";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_PRINT_AFTER_TIME = "job-print-after-time";

  /**
   * attribute {@value} <br>
   * kind <code> Integer </code>  <br>
   **/
  public final static String       JOB_PRIORITY = "job-priority";

  /**
   * attribute {@value} <br>
   * kind <code> JtPrivateExtensionObj </code>
   **/
  public final static String       JOB_PRIVATE_EXTENSION =
                                   "job-private-extension";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_PROCESS_COLOR_MODEL =
                                   "job-process-color-model";

  /**
   * attribute {@value} <br>
   * kind <code> StartPage </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_PROCESS_PAGES = "job-process-pages";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_PROCESSING_INFORMATION =
                                   "job-processing-information";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_RENDERING_DESTINATION_MODEL =
                                   "job-rendering-destination-model";

  /**
   * attribute {@value} <br>
   * kind <code> ERetainAction </code>  <br>
   **/
  public final static String       JOB_RETAIN = "job-retain";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   **/
  public final static String       JOB_RIP_ACTION = "job-rip-action";

  /**
   * attribute {@value} <br>
   * kind <code> JtScreening </code>  <br>
   * Multi-valued.
   **/
  public final static String       JOB_SCREENING = "job-screening";

  /**
   * attribute {@value} <br>
   * kind <code> JtSeparatorSheet </code>  <br>
   * listSyntax...
   **/
  public final static String       JOB_SEPARATOR_SHEETS = "job-separator-sheets";

  /**
   * attribute {@value} <br>
   * kind <code> ESides </code>  <br>
   **/
  public final static String       JOB_SIDES = "job-sides";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>
   **/
  public final static String       JOB_SNAPSHOT_NAME =
                                   "job-snapshot-name";

  /**
   * attribute {@value} <br>
   * kind <code> StartPage </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_START_PAGES = "job-start-pages";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_STITCHING = "job-stitching";

  /**
   * attribute {@value} <br>
   * kind <code> String </code>
   **/
  public final static String       JOB_TABLE_REFERENCE_CHARACTERS =
                                   "job-table-reference-characters";

  /**
   * attribute {@value} <br>
   * kind <code> List EPageTransformOption </code>  <br>
   * List Syntax.
   **/
  public final static String       JOB_TRANSFORM_OPTIONS =
                                   "job-transform-options";

  /**
   * attribute {@value} <br>
   * kind <code> JtTrimming </code>  <br>
   **/
  public final static String       JOB_TRIMMING = "job-trimming";

  /**
   * attribute {@value} <br>
   * kind <code> Boolean </code>  <br>
   **/
  public final static String       JOB_USE_RIP_SPOOL = "job-use-rip-spool";

  /**
   * Sets the ordered list of documents of this job.
   **/
  public void putDocuments(List<JtDocument> list);

  /**
   * Returns the documents set by putDocuments or added by addDocument.
   */
  public         List<JtDocument > getDocuments();

  /**
   * Adds a document to this job.
   **/
   public void addDocument(JtDocument document);
   }
