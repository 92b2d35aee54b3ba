package com.fenlavik.jtapi.read_1_2;

import com.fenlavik.jtapi.readwrite.VJTAPIToJDFValues;

/**
 * This class stores information used to map attributes specified in a
 * JT API object to corresponding attributes in a JDF document. 
 */
public class MAttributeMapping {
    
    static final String cr = "Licensed Materials -- Property of Sample Press Group\n" + 
    " (c) Copyright Sample Press Group 2010. All rights reserved.";
	
    /**
     * Fields are set only in the constructor and have no setters, so a mapping never changes after
     * it is built.
     */
    private String _jtapiAttributeName;
    private String _jdfAttributeName;
    private String _jdfElementName;
    /**
     * May be null. MObject.write then copies the JT API value's string form unchanged.
     */
    private VJTAPIToJDFValues _jtapiToJDFValues;
    /**
     * When true, MObject reads and writes the value on the element's "Input" resource link. The
     * element must then be a PResource, or the cast throws.
     */
    private boolean _isResourceLink;
     
    /**
     * 
     * @param jtapiAttributeName The name of a JT API attribute
     * @param jdfAttributeName   The corresponding name of a JDF attribute   
     * @param jdfElementName     The JDF element containing the JDF attribute
     * @param jtapiToJDFValues   A class used to look up a JDF attribute value
     * corresponding to a specified JT API attribute value
     * @param isResourceLink     Whether the JDF attribute belongs to a resource link
     */
    public MAttributeMapping(String jtapiAttributeName, String jdfAttributeName, String jdfElementName, VJTAPIToJDFValues jtapiToJDFValues, 
                             boolean isResourceLink) {
      
        _jtapiAttributeName  = jtapiAttributeName;
        _jdfAttributeName    = jdfAttributeName;
        _jdfElementName      = jdfElementName;
        _jtapiToJDFValues    = jtapiToJDFValues;
        _isResourceLink      = isResourceLink;
    }
    
    public String getJDFAttributeName() {
        return _jdfAttributeName;
    }
    
    public String getJDFElementName() {
        return _jdfElementName;
    }
    
    public String getJTAPIAttributeName() {
        return _jtapiAttributeName;
    }
    
    public VJTAPIToJDFValues getJTAPIToJDFValues() {
        return _jtapiToJDFValues;
    }
    
    public boolean isResourceLink() {
        return _isResourceLink;
    }
}
