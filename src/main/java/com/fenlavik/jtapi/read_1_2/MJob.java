/*
 * Supplies the fixed table of job attribute mappings that the inherited MObject read and write
 * loops walk. A static initializer fills one shared list once, when the class is initialized, so
 * every MJob instance sees the same entries. getAttributeMappings hands out a fresh iterator over
 * that list on each call. Every entry has a null value converter and a false resource-link flag,
 * so values travel unchanged between the JT API attribute and a plain attribute on the named JDF
 * element. The list order is the order in which attributes are read and written.
 */
package com.fenlavik.jtapi.read_1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class contains information used to map JTAPI Job attributes to JDF.
 */
public class MJob extends MObject {
    
    static final String cr = "Licensed Materials -- Property of Sample Press Group\n" + 
    " (c) Copyright Sample Press Group 2010. All rights reserved.";

    /**
     * Called at the start of each MObject read and write pass; a new iterator per call lets passes
     * run one after another without sharing cursor state.
     */
    @Override
    protected Iterator<MAttributeMapping> getAttributeMappings() {
            return _attributeMappings.iterator ();
    }
    
    /**
     * Static, so the mappings exist once per class rather than per object. The field initializer
     * runs before the static block below, so the list exists when the block adds to it.
     */
    private static List<MAttributeMapping> _attributeMappings = new ArrayList<MAttributeMapping> ();
    
    static {
        // ColorantDepth on RenderingParams; with no converter, write stores the value's toString
        // form and read brings the JDF text back without translation.
        _attributeMappings.add (new MAttributeMapping (
                "job-bits-per-color",                      // jtapiAttr
                "ColorantDepth",                           // jdfAttr  
                "RenderingParams",                         // jdfElement
                null,                                      // jtapiToJDFValues
                false));                                   // isResourceLink
        // Collate is the first of several DigitalPrintingParams entries. When no element is
        // supplied to read or write, each of them looks the element up by name on its own.
        _attributeMappings.add (new MAttributeMapping (
                "job-collate",                             // jtapiAttr 
                "Collate",                                 // jdfAttr   
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues
                false));                                   // isResourceLink
        // Names with the infoprint: prefix are handed, prefix included, to setFromXMLAttr and
        // addAttr; nothing in these mappings resolves the prefix.
        _attributeMappings.add (new MAttributeMapping (
                "job-delivery-method",                     // jtapiAttr 
                "infoprint:DeliveryMethod",                // jdfAttr   
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues
                false));                                   // isResourceLink 
        // This entry and the two that follow all target the Device element: manufacturer, model
        // and name map to Manufacturer, ModelNumber and DeviceID.
        _attributeMappings.add (new MAttributeMapping (
                "job-destination-manufacturer",            // jtapiAttr 
                "Manufacturer",                            // jdfAttr   
                "Device",                                  // jdfElement
                null,                                      // jtapiToJDFValues      
                false));                                   // isResourceLink              
        _attributeMappings.add (new MAttributeMapping (
                "job-destination-model",                   // jtapiAttr 
                "ModelNumber",                             // jdfAttr   
                "Device",                                  // jdfElement
                null,                                      // jtapiToJDFValues       
                false));                                   // isResourceLink  
        _attributeMappings.add (new MAttributeMapping (
                "job-destination-name",                    // jtapiAttr 
                "DeviceID",                                // jdfAttr   
                "Device",                                  // jdfElement 
                null,                                      // jtapiToJDFValues               
                false));                                   // isResourceLink 
        // JobID goes on whatever element the document or template returns for the name JDF, unlike
        // most entries, which name a parameter element.
        _attributeMappings.add (new MAttributeMapping (
                "job-id",                                  // jtapiAttr 
                "JobID",                                   // jdfAttr   
                "JDF",                                     // jdfElement 
                null,                                      // jtapiToJDFValues        
                false));                                   // isResourceLink 
        // The job name becomes CustomerJobName inside CustomerInfo.
        _attributeMappings.add (new MAttributeMapping (
                "job-name",                                // jtapiAttr 
                "CustomerJobName",                         // jdfAttr   
                "CustomerInfo",                            // jdfElement
                null,                                      // jtapiToJDFValues 
                false));                                   // isResourceLink 
        _attributeMappings.add (new MAttributeMapping (
                "job-output-bin-name",                     // jtapiAttr 
                "OutputBin",                               // jdfAttr   
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues  
                false));                                   // isResourceLink        
        _attributeMappings.add (new MAttributeMapping (
                "job-page-delivery",                       // jtapiAttr 
                "PageDelivery",                            // jdfAttr   
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues              
                false));                                   // isResourceLink              
        // Priority and complexity both go to NodeInfo; write copies the toString form of the
        // value, so no range check on priority happens in this path.
        _attributeMappings.add (new MAttributeMapping (
                "job-priority",                            // jtapiAttr
                "JobPriority",                             // jdfAttr
                "NodeInfo",                                // jdfElement
                null,                                      // jtapiToJDFValues 
                false));                                   // isResourceLink
        _attributeMappings.add (new MAttributeMapping (
                "job-complexity",                          // jtapiAttr
                "infoprint:JobComplexity",                 // jdfAttr
                "NodeInfo",                                // jdfElement
                null,                                      // jtapiToJDFValues  
                false));                                   // isResourceLink         
        _attributeMappings.add (new MAttributeMapping (
                "job-eject-to-front-face",                 // jtapiAttr
                "infoprint:EjectToFrontFace",              // jdfAttr
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues      
                false));                                   // isResourceLink     
        _attributeMappings.add (new MAttributeMapping (
                "job-optimize-printing",                   // jtapiAttr
                "infoprint:OptimizePrinting",              // jdfAttr
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues
                false));                                   // isResourceLink
        _attributeMappings.add (new MAttributeMapping (
                "job-rip-action",                          // jtapiAttr
                "infoprint:RIPAction",                     // jdfAttr
                "RenderingParams",                         // jdfElement
                null,                                      // jtapiToJDFValues       
                false));                                   // isResourceLink    
        // Like job-id, the snapshot name targets the element looked up under the name JDF.
        _attributeMappings.add (new MAttributeMapping (
                "job-snapshot-name",                       // jtapiAttr
                "infoprint:SnapshotName",                  // jdfAttr
                "JDF",                                     // jdfElement
                null,                                      // jtapiToJDFValues
                false));                                   // isResourceLink
        _attributeMappings.add (new MAttributeMapping (
                "job-transform-options",                   // jtapiAttr 
                "infoprint:TransformOptions",              // jdfAttr   
                "RenderingParams",                         // jdfElement
                null,                                      // jtapiToJDFValues 
                false));                                   // isResourceLink
        // Last entry. A mapping added after it is read and written after all others. Nothing
        // rejects duplicates, so a second entry for the same JT API name would be processed twice
        // in each pass.
        _attributeMappings.add (new MAttributeMapping (
                "job-use-rip-spool",                       // jtapiAttr 
                "infoprint:UseRIPSpool",                   // jdfAttr   
                "DigitalPrintingParams",                   // jdfElement
                null,                                      // jtapiToJDFValues   
                false));                                   // isResourceLink         
    }
        
}
