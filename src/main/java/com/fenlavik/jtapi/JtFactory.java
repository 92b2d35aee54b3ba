package com.fenlavik.jtapi;

import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.EContactType;
import com.fenlavik.jtapi.enums.EContainerFormat;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EMediaName;
import com.fenlavik.jtapi.enums.ENotificationDelivery;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.enums.ERetainAction;
import com.fenlavik.jtapi.enums.EScreeningFamily;
import com.fenlavik.jtapi.enums.ESeparatorSheet;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtapi.enums.ETrimming;
import com.fenlavik.jtapi.impl.IBinding;
import com.fenlavik.jtapi.impl.IContactInfo;
import com.fenlavik.jtapi.impl.IContainer;
import com.fenlavik.jtapi.impl.IDocument;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IHoleMaking;
import com.fenlavik.jtapi.impl.IInsertSheet;
import com.fenlavik.jtapi.impl.IInsertSheetText;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtapi.impl.IJobTicketInfo;
import com.fenlavik.jtapi.impl.IMedia;
import com.fenlavik.jtapi.impl.INotification;
import com.fenlavik.jtapi.impl.IPageCell;
import com.fenlavik.jtapi.impl.IPageRange;
import com.fenlavik.jtapi.impl.IRetain;
import com.fenlavik.jtapi.impl.IScreening;
import com.fenlavik.jtapi.impl.ISeparatorSheet;
import com.fenlavik.jtapi.impl.IStitching;
import com.fenlavik.jtapi.impl.ITrimming;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.InputStream;
import java.util.List;

/**
 * Public entry point for creating job ticket objects. The static methods
 * delegate to a single implementation factory that is loaded by name
 * when this class is initialized.
 **/

public abstract class JtFactory {
     /**
      * The one and only factory instance
      **/
     private static JtFactory _factory = null;

	/** Copywrite Notice */
        final static String cr =
        "Licensed Materials -- Property of Acme Imaging Corp\n"
      + " (c) Copyright Acme Imaging Corp 2010. All rights reserved.";

    /**
     * force the fullyl qualified name, in a single place,
     * All other references to the implemented Factory will not be known
     * or available to an api end-user.
     **/
    static {
        // Runs once, when JtFactory is first initialized. Every static new* method depends on
        // _factory being set here.
        try {
            // The implementation class is named only in this string, so API users never need a
            // compile-time reference to it.
            String factoryClassName = 
                   "com.fenlavik.jtapi.impl.IFactory";
            // Class.forName loads and initializes the class through this class's loader. A missing
            // implementation class is reported below.
            Class<?> factoryClass = Class.forName(factoryClassName);
            // Class.newInstance needs an accessible no-argument constructor. The class must extend
            // JtFactory, because the cast fails on any other type, and a ClassCastException is not
            // among the cases caught below. Any exception the constructor throws passes straight
            // through newInstance.
            _factory = (JtFactory) factoryClass.newInstance();
        }
        catch(ClassNotFoundException e) {
            // A runtime exception thrown from a static initializer makes class initialization
            // fail. The first use then gets ExceptionInInitializerError, and later uses get
            // NoClassDefFoundError.
            throw new JtRuntimeException(JtException.PARSER_FAILED,e.getMessage());
        }
        catch(InstantiationException e) {
            // Reported the same way as a missing class: code PARSER_FAILED, carrying the
            // reflective message.
            throw new JtRuntimeException(JtException.PARSER_FAILED,e.getMessage());
        }
        catch(IllegalAccessException e) {
            // Same reporting as the two cases above, so callers see one code for any failure to
            // set up the factory.
            throw new JtRuntimeException(JtException.PARSER_FAILED,e.getMessage());
        }
    }

     /**
      * The static new* methods all forward to the one factory instance, so their results are
      * whatever that implementation returns.
      */
     static public JtContactInfo newContactInfo
           (EContactType type)
     { return _factory.createContactInfo(type); }

     /**
      * Passes a null filename, so the container is created with no file name.
      */
     static public JtContainer newContainer
           (EContainerFormat format)
     { return newContainer(format, null); }

     /**
      * The filename may be null, as the one-argument overload shows.
      */
     static public JtContainer newContainer
           (EContainerFormat format, String filename)
     { return _factory.createContainer(format, filename); }

     static public JtDocument newDocument
           (String filename)
     { return _factory.createDocument(filename); }

     /**
      * The no-argument form leaves the file name to the implementation.
      */
     static public JtDocument newDocument()
     { return _factory.createDocument(); }

     static public JtPrivateExtnObj newExtObj()
     { return null; }

     static public JtFolding newFolding
         (EFolding type)
     { return _factory.createFolding(type); }

     static public JtBinding newBinding
         (EBinding type)
     { return _factory.createBinding(type); }

     /**
      * Two-argument form that also sets the reference edge. The one-argument form leaves the edge
      * unset.
      */
     static public JtBinding newBinding
           (EBinding type, EReferenceEdge referenceEdge)
     { return _factory.createBinding(type, referenceEdge); }

     static public JtTrimming newTrimming
           (ETrimming type)
     { return _factory.createTrimming(type); }

     /**
      * The sizes are boxed Doubles, so a null is passed through unchanged for the implementation
      * to handle.
      */
     static public JtTrimming newTrimming(
           ETrimming type,
           Double trimmingHeight,
           Double trimmingWidth,
           Double trimmingOffset)
     { return _factory.createTrimming
               (type, trimmingHeight, trimmingWidth, trimmingOffset); }

     static public JtHoleMaking newHoleMaking()
     { return _factory.createHoleMaking(); }

     /**
      * A null count or null edge is passed through unchanged, with no check here.
      */
     static public JtHoleMaking newHoleMaking(
           Integer numberOfHoles,
           EReferenceEdge referenceEdge)
     { return _factory.createHoleMaking
              (numberOfHoles, referenceEdge); }

     /**
      * The raw List is handed to a List<JtRange> parameter without any check. A non-JtRange
      * element only fails later, when the implementation reads it.
      */
     static public JtInsertSheet newInsertSheet(
           EPosition position,
           List pages)
     { return _factory.createInsertSheet
              (position, pages); }

     /**
      * Same as the two-argument form, but also gives the sheet its own media.
      */
     static public JtInsertSheet newInsertSheet(
           EPosition position,
           List<JtRange> pages,
           JtMedia media)
     { return _factory.createInsertSheet
              (position, pages, media); }

     /**
      * The placement values are Doubles, although JtInsertSheetText lists its placement keys as
      * Integer. Any conversion happens in the implementation.
      */
     static public JtInsertSheetText newInsertSheetText(
           String text,
           Double placementX,
           Double placementY)
     { return _factory.createInsertSheetText
              (text, placementX, placementY); }

     /**
      * Creates a job that starts with the given document. The no-argument form starts without one.
      */
     static public JtJob newJob(JtDocument document)
     { return _factory.createJob(document); }

     static public JtJob newJob()
     { return _factory.createJob(); }

     static public JtJobTicketInfo newJobTicketInfo(JtJob job)
     { return _factory.createJobTicketInfo(job); }

     /**
      * This is the only factory method that throws a checked exception, because the stream content
      * may not be a readable job ticket. Closing the stream is left to the caller.
      */
     static public JtJobTicketInfo newJobTicketInfo(InputStream in)
                   throws JtException
     { return _factory.createJobTicketInfo(in); }

     static public JtMedia newMedia()
     { return _factory.createMedia(); }

     static public JtMedia newMedia(EMediaName name)
     { return _factory.createMedia(name); }

     static public JtNotification newNotification(
           List sendTo,
           List eventsToDeliver,
           ENotificationDelivery deliveryType)
     { return _factory.createNotification
              (sendTo, eventsToDeliver, deliveryType); }

     /**
      * Wraps a range of cells, as set in job-page-cells or document-page-cells.
      */
     static public JtPageCell newPageCell(JtRange cells)
     { return _factory.createPageCell(cells); }

     static public JtPageRange newPageRange(JtRange pages)
     { return _factory.createPageRange(pages); }

     /**
      * Like the one-argument form, but the page range also carries its own media.
      */
     static public JtPageRange newPageRange(
           JtRange pages,
           JtMedia media)
     { return _factory.createPageRange(pages, media); }

     static public JtRetain newRetain(ERetainAction action)
     { return _factory.createRetain(action); }

     static public JtScreening newScreening(EScreeningFamily family)
     { return _factory.createScreening(family); }

     /**
      * The frequency is a primitive double, so unlike the Double parameters elsewhere it can never
      * be null.
      */
     static public JtScreening newScreening(
           EScreeningFamily family,
           double frequency)
     { return _factory.createScreening(family, frequency); }

     static public JtSeparatorSheet newSeparatorSheet(ESeparatorSheet type)
     { return _factory.createSeparatorSheet(type); }

     static public JtStitching newStitching()
     { return _factory.createStitching(); }

     /**
      * Each argument is passed on as given, with no null or range check here.
      */
     static public JtStitching newStitching(
           Integer numberOfStitches,
           EReferenceEdge referenceEdge,
           EStitchType type)
     { return _factory.createStitching
              (numberOfStitches, referenceEdge, type); }

   // ************************************************************************
   // **  Methods implemented by the concrete factory
   // ************************************************************************

    /**
     * Create an (told by attribute) ContactInfo.
     **/
   abstract
   protected IContactInfo createContactInfo
             (EContactType type);

    /**
     * Create an (told by attribute) Container.
     **/
   abstract
   protected IContainer createContainer
             (EContainerFormat format, String filename);

    /**
     * Create an (told by attribute) Document.
     **/
   abstract
   protected IDocument createDocument
             (String filename);

    /**
     * Create an (told by attribute) Document.
     **/
   abstract
   protected IDocument createDocument();

    /**
     * Create an (told by attribute) Folding.
     **/
   abstract
   protected IFolding createFolding
             (EFolding type);

    /**
     * Create an (told by attribute) Binding.
     **/
   abstract
   protected IBinding createBinding
             (EBinding type);

    /**
     * Create an (told by attribute) Binding.
     **/
   abstract
   protected IBinding createBinding
             (EBinding type, EReferenceEdge referenceEdge);

    /**
     * Create an (told by attribute) Triming.
     **/
   abstract
   protected ITrimming createTrimming
             (ETrimming type);

    /**
     * Create an (told by attribute) Trimming.
     **/
   abstract
   protected ITrimming createTrimming(
             ETrimming type, Double trimmingHeight, Double trimmingWidth,
             Double trimmingOffset);

    /**
     * Create an (told by attribute) HoleMaking.
     **/
   abstract
   protected IHoleMaking createHoleMaking();

    /**
     * Create an (told by attribute) HoleMaking.
     **/
   abstract
   protected IHoleMaking createHoleMaking
             (Integer numberOfHoles, EReferenceEdge referenceEdge);

    /**
     * Create an (told by attribute) InsertSheet.
     **/
   abstract
   protected IInsertSheet createInsertSheet(
             EPosition position, List<JtRange> pages,
             JtMedia media);

    /**
     * Create an (told by attribute) InsertSheet without media.
     **/
   abstract
   protected IInsertSheet createInsertSheet(EPosition position, List<JtRange> pages);

   /**
    * Create an (told by attribute) InsertSheetText.
    **/
   abstract
   protected IInsertSheetText createInsertSheetText
             (String text, Double placementX, Double placementY);

    /**
     * Create an (told by attribute) Job.
     **/
   abstract
   protected IJob createJob(JtDocument document);

   /**
    * Create an (told by attribute) Job.
    **/
   abstract
   protected IJob createJob();

    /**
     * Create an (told by attribute) JobTicketInfo.
     **/
   abstract
   protected IJobTicketInfo createJobTicketInfo(JtJob job);

   /**
    * Create an (told by attribute) JobTicketInfo from a stream.
    * throws a JtException if the stream cannot be read as a job ticket.
    **/
   abstract
   protected IJobTicketInfo createJobTicketInfo(InputStream in)
              throws JtException;

    /**
     * Create an (told by attribute) Media.
     **/
   abstract 
   protected IMedia createMedia();

   /**
    * Create an (told by attribute) Media.
    **/
   abstract
   protected IMedia createMedia(EMediaName name);

   /**
    * Create an (told by attribute) Notification.
    **/
   abstract
   protected INotification createNotification(
             List sendTo, List eventsToDeliver,
             ENotificationDelivery deliveryType);

    /**
     * Create an (told by attribute) PageCell.
     **/
   abstract
   protected IPageCell createPageCell(JtRange cells);

   /**
    * Create an (told by attribute) PageRange.
    **/
   abstract
   protected IPageRange createPageRange(JtRange pages);

   /**
    * Create an (told by attribute) PageRange.
    **/
   abstract
   protected IPageRange createPageRange(JtRange pages, JtMedia media);

    /**
     * Create an (told by attribute) Retain.
     **/
   abstract
   protected IRetain createRetain(ERetainAction action);

   /**
    * Create an (told by attribute) Screening.
    **/
   abstract
   protected IScreening createScreening(EScreeningFamily family);

   /**
    * Create an (told by attribute) Screening.
    **/
   abstract
   protected IScreening createScreening(
             EScreeningFamily family, double frequency);

    /**
     * Create an (told by attribute) SeparatorSheet.
     **/
   abstract
   protected ISeparatorSheet createSeparatorSheet(ESeparatorSheet type);

    /**
     * Create an (told by attribute) Stitching.
     **/
   abstract
   protected IStitching createStitching();

   /**
    * Create an (told by attribute) Stitching.
    **/
   abstract
   protected IStitching createStitching(
             Integer numberOfStitches, EReferenceEdge referenceEdge,
             EStitchType type);
}
