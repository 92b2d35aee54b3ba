package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.enums.EStitchType;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WStitching;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * A stitching rule
 *
 */
public class IStitching extends IObject implements JtStitching {
    static final String cr = "Licensed Materials -- Property of Sample Vendor Ltd\n"
            + " (c) Copyright Sample Vendor Ltd 2010. All rights reserved.";
    
    /**
     * One writer per stitching rule, reused for every write.
     */
    private WWriter _stitchingWriter=new WStitching(this);
    
    /**
     * Read in the Stitching by retrieving the appropriate RReader object
     * based on the job version and calling that RReader object to do the read
     *
     * @param doc a JDFDocument
     * @param docIndex  a String
     * @param runIndex a String
     */
    public void read(RJDFDocument doc, String docIndex, String runIndex) {
        // The reader is chosen by the document's JDF version, so the same rule can be read from
        // documents of different versions.
        String version=doc.getJDFVersion();
        RReaderFactory rFactory=new RReaderFactory(version);
        RReader2 reader=rFactory.getStitchingReader(this);
        reader.read(doc,docIndex,runIndex);        
    }
    
    /**
     * write the Stitching
     */
    public void write(WJDFTemplate jdfTemplate,String docIndex, String runIndex) {
        _stitchingWriter.write(jdfTemplate,docIndex,runIndex);
    }

    /**
     * Sets no attributes. The three-argument constructor builds on it and then adds the count, the
     * reference edge and the type.
     */
    protected IStitching() {
    }

    /**
     * Constructor for a Stitching instance
     *
     * @param numberOfStitches Number of stitches per signature or insert group
     *
     * @param referenceEdge the edge (when rotated per StitchingAngle as read from the medium towards which  the staple is rotated (clockwise)
     * 			  sides are numbered as with RunList;  sides 3 and 4 indicate rotations
     * 			  of 180° with different reference points)
     *
     * @param type Indicates whether stitching marks are bent, clinched, or folded.
     */
    protected IStitching(Integer numberOfStitches, EReferenceEdge referenceEdge,
                             EStitchType type) {
        this();

        set(new JtAttribute("stitching-count", numberOfStitches));
        set(new JtAttribute("stitching-reference-edge", referenceEdge));
        set(new JtAttribute("stitching-type", type));

    }

    /**
     * Additional checks on the attribute value are done based on type.
     */
    protected void additionalAttributeCheck(JtAttribute attribute) {
        // The angle is in whole degrees from 0 to 359 inclusive. 0 and 359 pass, -1 and 360 throw,
        // and an angle with no value is not checked.
        if (attribute.getName().equals("stitching-angle")){
         if(attribute.hasNext()) {
            int value = (Integer)attribute.next();
                if (value < 0 || value > 359)
                    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "value of " + attribute.getName() + " is not 0-359");
            }
        } else if (attribute.getName().equals("stitching-count")){
            if (attribute.hasNext()) {
                // At least one stitch is required: 1 passes, and 0 or any negative count throws. A
                // count with no value is not checked.
                int value = (Integer)attribute.next();
                if (value <= 0)
                    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "value of " + attribute.getName() + " is <= 0");
            }   
        }
    }

    /**
     * Returns the hashmap containing the name type mapping for the attributes of the Stitching class
     */
    protected Map<String, Object> getAttrNameTypeMap() {
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }

    private static Map<String, Object> _nameTypeMap = new HashMap<String, Object>();

    static {
        // The angle has no constructor argument and is only set later. Angle and count are both
        // typed Integer, which the casts in additionalAttributeCheck rely on.
        _nameTypeMap.put("stitching-angle", Integer.class);
        _nameTypeMap.put("stitching-count", Integer.class);
        _nameTypeMap.put("stitching-reference-edge", EReferenceEdge.class);
        _nameTypeMap.put("stitching-type", EStitchType.class);
    }
}
