/*
 * Translates between JTAPI attribute names and path strings, using a classpath properties file
 * that the static initializer loads once into a forward table and an inverted reverse table.
 * getAttrFromXPath splits a `path="value"` string and maps the path back to an attribute name.
 * getModifiedObjtFromXPath builds on it to wrap a typed JtAttribute in a JtModified, while
 * getXPathFromModifiedObj goes the other way and produces a path with the attribute's value
 * appended. All members are static, so every caller shares the two tables.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtModified;
import com.fenlavik.jtapi.enums.ECollate;
import com.fenlavik.jtapi.enums.EDeliveryMethod;
import com.fenlavik.jtapi.enums.EHoldAction;
import com.fenlavik.jtapi.enums.EMediaName;
import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtapi.enums.ENumberUp;
import com.fenlavik.jtapi.enums.EPageDelivery;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.enums.ESides;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtcommon.JtAttribute;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class JobModifiedRetriever {
	/**
	 * Maps attribute name to path, as read from PROP_FILE; it stays empty if the resource is
	 * absent.
	 */
	private static Properties attrToXpathProperties; 
	/**
	 * Maps path to attribute name, built by inverting attrToXpathProperties. If two names share
	 * one path, the one the key loop visits last wins, and Properties gives no fixed order.
	 */
	private static Map<String, String> xPathToAttrProperties = new HashMap<String, String>();
	private final static String PROP_FILE = "com/fenlavik/jtapi/jtattributeToXpath.properties";
	
    static {
        InputStream in = null;
    	try {
	        in = JobModifiedRetriever.class.getClassLoader().getResourceAsStream(PROP_FILE);
	        attrToXpathProperties = new Properties();
	        // With no resource both tables stay empty and every later lookup returns null.
	        if (in != null) {
	        	attrToXpathProperties.load(in);
	        }
	        // The reverse table has to be filled after load, because it copies whatever entries
	        // were loaded.
	        Set<Object> keys = attrToXpathProperties.keySet();
	        for (Object o : keys) {
	        	String k = (String)o;
	        	xPathToAttrProperties.put((String)attrToXpathProperties.get(k), k);        	
	        }    	
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
    	} catch (IOException ioe) {
    		ioe.printStackTrace();
    	} finally {
            // Closes the stream whether or not loading failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }    		
    	}    	
    }
    /**
     * Private, so the class is used only through its static methods.
     */
    private JobModifiedRetriever() {
    }
    
    /**
     * Returns null for a name that is not in the properties file.
     */
    public static String getXPathFromAttr(String attrName) {
    	return attrToXpathProperties.getProperty(attrName);
    }
    
    /**
     * Returns a two-element array: element 0 is the attribute name found for the path part, and
     * element 1 is the value with every double quote removed. For example, if the file maps
     * job-copies to path p, then `p="3"` gives {"job-copies", "3"}.
     */
    public static String[] getAttrFromXPath(String xPath) {
    	String attrMap[] = {"", ""};
    	// Null input returns {"", ""} without a table lookup.
    	if (xPath == null)
    		return attrMap;
    	// Splits at the first '=', so any later '=' characters stay in the value. Nothing is
    	// trimmed, so spaces around '=' stop the path from matching.
    	int i = xPath.indexOf("=");
    	if (i != -1) {
    		attrMap[0] = xPath.substring(0, i);
    		attrMap[1] = xPath.substring(i + 1).replace("\"", "");
    	} else {
    		// With no '=', the whole string is the path and the value stays "".
    		attrMap[0] = xPath;
    	}

    	// An unknown path leaves element 0 null, and callers must check for that.
    	attrMap[0] = xPathToAttrProperties.get(attrMap[0]);

    	return attrMap;
    }
    
    /**
     * Returns null when the path maps to no attribute name, or to a name that no branch below
     * handles; otherwise wraps the built attribute with modifiedType.
     */
    public static JtModified getModifiedObjtFromXPath(String xPath, EModified modifiedType) {
    	String attrMap[] = getAttrFromXPath(xPath);
    	JtModified modifiedObj = null;
    	JtAttribute attr = null;
    	// attrMap is never null here, because getAttrFromXPath always returns an array; the checks
    	// on element 0 cover an unknown path and null input.
    	if (attrMap == null || attrMap[0] == null || attrMap[0].length() == 0) 
    		return modifiedObj;
    	// The branches are of two kinds: some use the value from the path, with a fixed default
    	// when it is empty, and others ignore the value and store a fixed one.
    	if (attrMap[0].equals("job-collate")) {
    		// check if value has been passed
    		if (attrMap[1].length() != 0)
    			attr = new JtAttribute("job-collate", ECollate.fromString(attrMap[1]));
    		else	
    			// if not,set to some default value
    			attr = new JtAttribute("job-collate", ECollate.NONE);    				
    	}
    	else if (attrMap[0].equals("job-copies")) {
    		// Integer.valueOf throws NumberFormatException for a non-numeric value such as
    		// "three", and nothing here catches it; an empty value stores 0.
    		if (attrMap[1].length() != 0)
    			attr = new JtAttribute("job-copies", Integer.valueOf(attrMap[1]));
    		else
    			attr = new JtAttribute("job-copies", new Integer(0));
    	}
    	else if (attrMap[0].equals("job-created-by")) {
    		// Stores the value as given, which may be "".
    		attr = new JtAttribute("job-created-by", attrMap[1]);
    	}
    	else if (attrMap[0].equals("job-name")) {
    		attr = new JtAttribute("job-name", attrMap[1]);    		
    	}
    	else if (attrMap[0].equals("job-delivery-method")) {
    		// Fixed value; any value in the path is not used, as in the notification-comment,
    		// page-delivery, comment, processing-information, media and stitching branches.
    		attr = new JtAttribute("job-delivery-method", EDeliveryMethod.PRINT_LATER_AND_SAVE);    		
    	}
    	else if (attrMap[0].equals("notification-comment")){
    		attr = new JtAttribute("notification-comment", "please deliver this notification");    		
    	}
    	else if (attrMap[0].equals("notification-language")) {
    		attr = new JtAttribute("notification-language", attrMap[1]);    				
    	}
    	else if (attrMap[0].equals("job-number-up")) {
    		// The value goes to fromString even when it is empty, unlike the collate, copies,
    		// rotation and sides branches.
    		attr = new JtAttribute("job-number-up", ENumberUp.fromString(attrMap[1]));    				
    	}
    	else if (attrMap[0].equals("job-page-delivery")) {
    		attr = new JtAttribute("job-page-delivery", EPageDelivery.REVERSE_ORDER_FACE_UP);    						
    	}
    	else if (attrMap[0].equals("job-page-rotation")) {
    		// check if value has been passed
    		if (attrMap[1].length() != 0)
    			attr = new JtAttribute("job-page-rotation", ERotation.fromString(attrMap[1]));
    		else
    			attr = new JtAttribute ("job-page-rotation", ERotation._0_DEGREES);
    	}
    	else if (attrMap[0].equals("job-comment")) {
    		attr = new JtAttribute("job-comment", "a job comment");
    	}
    	else if (attrMap[0].equals("job-processing-information")) {
    		attr = new JtAttribute("job-processing-information", "processing information");
    	}
    	else if (attrMap[0].equals("job-sides")) {
    		// check if value has been passed
    		if (attrMap[1].length() != 0) 
    			attr = new JtAttribute("job-sides", ESides.fromString(attrMap[1]));
    		else
    			// if not, set to some default value
    			attr = new JtAttribute("job-sides", ESides.ONE_SIDED_BACK_FLIP_X);    		
    	}
    	else if (attrMap[0].equals("job-media")) {
    		attr = new JtAttribute("job-media", JtFactory.newMedia(EMediaName.B4));    		
    	}
    	else if (attrMap[0].equals("job-stitching")) {
   			attr = new JtAttribute("job-stitching", JtFactory.newStitching(new Integer(1), EReferenceEdge.LEFT, EStitchType.CORNER));
    	}
    	else if (attrMap[0].equals("job-hold")) {
    		// Only the exact text "Held" gives true; "Active", "" and any other casing give false.
    		// This matches the Held/Active text that getXPathFromModifiedObj writes.
    		if ("Held".equals(attrMap[1]))
    			attr = new JtAttribute("job-hold", Boolean.valueOf(true)); 
    		else
    			attr = new JtAttribute("job-hold", Boolean.valueOf(false));
    		
    	}
    	else if (attrMap[0].equals("job-hold-action")) {
    		// As with job-number-up, an empty value still goes to fromString.
    		attr = new JtAttribute("job-hold-action", EHoldAction.fromString(attrMap[1]));
    	}
    	// Also reached for names that are in the properties file but match no branch above.
    	if (attr == null)
    		return modifiedObj;
		modifiedObj = new JtModified(attr, modifiedType);
    	return modifiedObj;
    }
    
    /**
     * Builds the path for the modified attribute and, for the names handled below, appends
     * `="value"` using the value's toString(). Names not listed come back as the bare path.
     * Returns "" for a null object, a null attribute or an unmapped name.
     */
    public static String getXPathFromModifiedObj (JtModified modifiedObj) 
    {
		String xPath = "";    	
    	if (modifiedObj == null)
    		return xPath;
    	
    	JtAttribute attr = modifiedObj.getModifiedAttribute();
    	if (attr == null)
    		return xPath;
    	
    	String attrName = attr.getName();
    	xPath = getXPathFromAttr(attrName);
    	// Turns the null that getXPathFromAttr returns for an unknown name into "", with no value
    	// appended.
    	if (xPath == null)
    		return "";
    	if ("job-collate".equals(attrName)) {
			// With no value the bare path is returned, which getAttrFromXPath reads back with an
			// empty value. Example: job-copies holding 3 on path p gives `p="3"`.
			if (attr.hasNext())
				xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-copies".equals(attrName)) {
			if (attr.hasNext()) 
				xPath = xPath + "=\"" + attr.next().toString() + "\""; 
    	}
    	else if ("job-created-by".equals(attrName)) {
			if (attr.hasNext())
				xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-name".equals(attrName)) {
    		if (attr.hasNext())
    			xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("notification-language".equals(attrName)) {
    		if (attr.hasNext())
    			xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-number-up".equals(attrName)) {
    		if (attr.hasNext()) 
    			xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-page-rotation".equals(attrName)) {
    		if (attr.hasNext()) 
    			xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-sides".equals(attrName)) {
    		if (attr.hasNext())
    			xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-page-rotation".equals(attrName)) {
    		if (attr.hasNext()) 
    			xPath = xPath + "=\"" + attr.next().toString() + "\"";
    	}
    	else if ("job-sides".equals(attrName)) {
    		if (attr.hasNext()) {
				xPath = xPath + "=\"" + attr.next().toString() + "\"";
    		}
    	}
    	else if ("job-hold".equals(attrName)) {
    		// Always writes a value: TRUE gives "Held", while FALSE, any other object or no value
    		// gives "Active".
    		if (attr.hasNext()) {
    			if (Boolean.TRUE.equals(attr.next()))
    				xPath = xPath + "=\"Held\"";
    			else
    				xPath = xPath + "=\"Active\"";
    		}
    		else {
				xPath = xPath + "=\"Active\"";
    		}
				
    	}
    	else if ("job-hold-action".equals(attrName)) {
    		if (attr.hasNext()) {
				xPath = xPath + "=\"" + attr.next().toString() + "\"";
    		}
    	}
    	return xPath;
    }
    /**
     * Prints the path for job-collate, then the split of a path with no '=', then the {"", ""}
     * result for null input.
     */
    public static void main(String argv[]) {
    	System.out.println(JobModifiedRetriever.getXPathFromAttr("job-collate"));
    	System.out.println(Arrays.toString(JobModifiedRetriever.getAttrFromXPath("JDF/DigitalPrintingParams/@infoprint:DeliveryMethod")));
    	System.out.println(Arrays.toString(JobModifiedRetriever.getAttrFromXPath(null)));
    }
}
