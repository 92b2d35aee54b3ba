package com.fenlavik.jtapi;

/**
 * Attribute names for one document of a job. Most keys reuse the suffix of a job-level key in
 * JtJob, such as job-fit-policy and document-fit-policy, so they can be set per document. This
 * interface and JtJob share the JtJobDocPage base. Keys marked List syntax take several values
 * rather than a single one.
 */
public interface JtDocument extends JtJobDocPage
{
/** Copywrite Notice */
public final static String cr =
    "Licensed Materials -- Property of Acme Imaging Corp\n"
  + " (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

/** attribute {@value} <br>
  * kind <code> String </code>
  */
public final static String DOCUMENT_CONTAINER = "document-container";

/** attribute {@value} <br>
  * kind <code> String </code>
  */
public final static String DOCUMENT_FILENAME = "document-filename";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List syntax.
  */
public final static String DOCUMENT_FIT_POLICY = "document-fit-policy";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List syntax.
  */
public final static String DOCUMENT_FIT_POLICY_POSITION_X = "document-fit-policy-position-x";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List syntax.
  */
public final static String DOCUMENT_FIT_POLICY_POSITION_Y = "document-fit-policy-position-y";

/** attribute {@value} <br>
  * kind <code> String </code>
  */
public final static String DOCUMENT_FOLDING = "document-folding";

/** attribute {@value} <br>
  * kind <code> String </code>
  */
public final static String DOCUMENT_FORMAT = "document-format";

/** attribute {@value} <br>
  * kind <code> JtHoleMaking </code>
  */
public final static String DOCUMENT_HOLE_MAKING = "document-hole-making";

/** attribute {@value} <br>
  * kind <code> Double </code>
  * List Syntax.
  */
public final static String DOCUMENT_IMAGE_SHIFT_BACK_X = "document-image-shift-back-x";

/** attribute {@value} <br>
  * kind <code> Double </code>
  * List Syntax
  */
public final static String DOCUMENT_IMAGE_SHIFT_BACK_Y = "document-image-shift-back-y";

/** attribute {@value} <br>
  * kind <code> Double </code>
  * List Syntax
  */
public final static String DOCUMENT_IMAGE_SHIFT_FRONT_X = "document-image-shift-front-x";

/** attribute {@value} <br>
  * kind <code> Double </code>
  * List Syntax
  */
public final static String DOCUMENT_IMAGE_SHIFT_FRONT_Y = "document-image-shift-front-y";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List Syntax
  */
public final static String DOCUMENT_INSERT_SHEETS = "document-insert-sheets";

/** attribute {@value} <br>
  */
public final static String DOCUMENT_MEDIA = "document-media";

/** attribute {@value} <br>
  * kind <code> Integer </code>
  */
public final static String DOCUMENT_NUMBER_PAGES = "document-number-pages";

/** attribute {@value} <br>
  * kind <code> Integer </code>
  */
public final static String DOCUMENT_NUMBER_UP = "document-number-up";

/** attribute {@value} <br>
  * kind <code> Integer </code>
  */
public final static String DOCUMENT_NUMBER_UP_COPIES = "document-number-up-copies";

/** attribute {@value} <br>
  * kind <code> Integer </code>
  */
public final static String DOCUMENT_NUMBER_UP_DISTRIBUTION = "document-number-up-distribution";

/** attribute {@value} <br>
  * kind <code> String </code>
  */
public final static String DOCUMENT_OUTPUT_BIN_NAME = "document-output-bin-name";

/** attribute {@value} <br>
  * kind <code> JtOverlay </code>
  */
public final static String DOCUMENT_OVERLAY = "document-overlay";

/** attribute {@value} <br>
  * kind <code> Integer </code>
  */
public final static String DOCUMENT_OVERLAY_BACK = "document-overlay-back";

/** attribute {@value} <br>
  * kind <code> Integer </code>
  */
public final static String DOCUMENT_OVERLAY_FRONT = "document-overlay-front";

/** attribute {@value} <br>
  * kind <code> List EPageTransformOption </code>
  */
public final static String DOCUMENT_TRANSFORM_OPTIONS = "document-transform-options";

/** attribute {@value} <br>
  * kind <code> List JtPageCell </code>
  * List Syntax.
  */
public final static String DOCUMENT_PAGE_CELLS = "document-page-cells";

/** attribute {@value} <br>
  * kind <code> List JtPageRange </code>
  * List Syntax.
  */
public final static String DOCUMENT_PAGE_RANGES = "document-page-ranges";

/** attribute {@value} <br>
  * kind <code> List Integer </code>
  * List Syntax.
  */
public final static String DOCUMENT_PAGE_ROTATION = "document-page-rotation";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List Syntax
  */
public final static String DOCUMENT_PROCESS_COLOR_MODEL = "document-process-color-model";

/** attribute {@value} <br>
  * kind <code> StartPage </code>
  * List Syntax
  */
public final static String DOCUMENT_PROCESS_PAGES = "document-process-pages";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List Syntax.
  */
public final static String DOCUMENT_RENDERING_OUTPUT_FILENAME = "document-rendering-output-filename";

/** attribute {@value} <br>
  * kind <code> JtScreening </code>
  * List Syntax.
  */
public final static String DOCUMENT_SCREENING = "document-screening";

/** attribute {@value} <br>
  * kind <code> ESides </code>
  */
public final static String DOCUMENT_SIDES = "document-sides";

/** attribute {@value} <br>
  * kind <code> StartPage </code>
  * List Syntax.
  */
public final static String DOCUMENT_START_PAGES = "document-start-pages";

/** attribute {@value} <br>
  * kind <code> String </code>
  * List Syntax.
  */
public final static String DOCUMENT_STITCHING = "document-stitching";

}
