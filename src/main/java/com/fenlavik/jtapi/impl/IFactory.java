/*
 * Supplies the concrete objects behind JtFactory: each protected create method overrides a factory
 * hook and returns a new instance of a class from this package, handing its arguments on to the
 * matching constructor. The declared return types are the concrete classes, so code in this
 * package gets the implementation type without a cast. The factory keeps no instance state, and
 * every call builds a fresh object, so calls can come in any order and results are never shared
 * between callers.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtDocument;
import com.fenlavik.jtapi.JtException;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtJob;
import com.fenlavik.jtapi.JtMedia;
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
import com.fenlavik.jtcommon.JtRange;

import java.io.InputStream;
import java.util.List;

/**
 * Holds no instance fields, so one factory object can serve any number of create calls.
 */
public class IFactory extends JtFactory {
    static final String cr =
        "Licensed Materials -- Property of Acme Corp\n" +
        " (c) Copyright Acme Corp 2010. All rights reserved.";
    
    @Override
    protected IContactInfo createContactInfo(EContactType type) {
        return new IContactInfo(type);
    }

    @Override
    protected IContainer createContainer(EContainerFormat format, String filename) {
        return new IContainer(format, filename);
    }
    
    @Override
    protected IDocument createDocument(String filename){
        return new IDocument(filename);
    }
    
    @Override
    protected IDocument createDocument(){
        return new IDocument();
    }

    /**
     * The folding type becomes the folding-type attribute, which IFolding's attribute check
     * requires to have a value.
     */
    @Override
    protected IFolding createFolding(EFolding type) {
        return new IFolding(type);
    }

    @Override
    protected IBinding createBinding(EBinding type) {
        return new IBinding(type);
    }
    
    /**
     * The reference edge is passed first to the IBinding constructor, the reverse of this method's
     * parameter order.
     */
    @Override
    protected IBinding createBinding(EBinding type,
                                     EReferenceEdge referenceEdge){
        return new IBinding(referenceEdge, type);
    }

    @Override
    protected ITrimming createTrimming(ETrimming type) {
        return new ITrimming(type);
    }
    
    /**
     * The three sizes are boxed Doubles and are handed to ITrimming as given, null included.
     */
    @Override
    protected ITrimming createTrimming(ETrimming type, 
                                       Double trimmingHeight, 
                                       Double trimmingWidth, 
                                       Double trimmingOffset){
        return new ITrimming(type, trimmingHeight, trimmingWidth, trimmingOffset);
    }

    @Override
    protected IHoleMaking createHoleMaking() {
        return new IHoleMaking();
    }

    /**
     * IHoleMaking stores these as hole-making-count and hole-making-reference-edge; the
     * no-argument form above sets neither, and spacing is never set here.
     */
    @Override
    protected IHoleMaking createHoleMaking(Integer numberOfHoles, EReferenceEdge referenceEdge) {
        return new IHoleMaking(numberOfHoles, referenceEdge);
    }

    /**
     * IInsertSheet chains to its two-argument constructor for position and pages, then adds
     * insert-sheet-media.
     */
    @Override
    protected IInsertSheet createInsertSheet(EPosition position, List<JtRange> pages, JtMedia media) {
        return new IInsertSheet(position, pages, media);
    }

    @Override
    protected IInsertSheetText createInsertSheetText(String text, Double placementX, Double placementY) {
        // The text and both placement coordinates become insert-sheet-text attributes of the new
        // object.
        return new IInsertSheetText(text, placementX, placementY);
    }

    /**
     * Raw List overload: only position and pages are stored, so the insert sheet has no
     * insert-sheet-media attribute.
     */
    @Override
    protected IInsertSheet createInsertSheet(EPosition position, List pages) {
        return new IInsertSheet(position, pages);
    }

    @Override
    protected IJob createJob(JtDocument document) {
        return new IJob(document);
    }

    @Override
    protected IJob createJob() {
        return new IJob();
    }

    @Override
    protected IJobTicketInfo createJobTicketInfo(InputStream jdfIn) throws JtException {
        // The stream is read by the constructor, and any JtException it throws passes straight to
        // the caller.
        return new IJobTicketInfo(jdfIn);

    }
    
    @Override
    protected IJobTicketInfo createJobTicketInfo(JtJob job) {
        // Builds ticket info from an existing job instead of parsing a stream, so no JtException
        // is declared.
        return new IJobTicketInfo(job);
    }
    
    @Override
    protected IMedia createMedia() {
        return new IMedia();
    }

    @Override
    protected IMedia createMedia(EMediaName name) {
        return new IMedia(name);
    }

    @Override
    protected INotification createNotification(List sendTo, 
                                                List eventsToDeliver, 
                                                ENotificationDelivery deliveryType) {
        // sendTo and eventsToDeliver are raw Lists passed on without element checks in this
        // method.
        return new INotification(sendTo, eventsToDeliver, deliveryType);
    }

    @Override
    protected IPageCell createPageCell(JtRange cells) {
        return new IPageCell(cells);
    }

    @Override
    protected IPageRange createPageRange(JtRange pages) {
        return new IPageRange(pages);
    }

    @Override
    protected IPageRange createPageRange(JtRange pages, JtMedia media) {
        return new IPageRange(pages, media);
    }

    @Override
    protected IRetain createRetain(ERetainAction action) {
        return new IRetain(action);
    }

    @Override
    protected IScreening createScreening(EScreeningFamily family) {
        return new IScreening(family);
    }

    @Override
    protected IScreening createScreening(EScreeningFamily family, double frequency) {
        // Frequency is a primitive double here, so unlike the boxed Double parameters elsewhere it
        // can never be null.
        return new IScreening(family, frequency);
    }

    @Override
    protected IStitching createStitching() {
        return new IStitching();
    }

    @Override
    protected IStitching createStitching(Integer numberOfStitches, 
                                         EReferenceEdge referenceEdge, 
                                         EStitchType type) {
        return new IStitching(numberOfStitches, referenceEdge, type);
    }

	@Override
	protected ISeparatorSheet createSeparatorSheet(ESeparatorSheet type) {
		return new ISeparatorSheet(type);
	}
}
