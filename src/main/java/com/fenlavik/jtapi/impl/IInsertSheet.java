/*
 * Describes an insert sheet as named attributes: where it goes, which pages it applies to, and
 * optionally media, copies, filename, content, folding and text. Reading asks an RReaderFactory
 * built from the document's JDF version for a version-specific reader that parses a given element.
 * Writing reuses one WInsertSheet created with the object. additionalAttributeCheck enforces
 * per-attribute rules: positive copies, a non-empty filename, at least one page range with no
 * absolute start paired with a relative end, and a present position. getAttrNameTypeMap merges the
 * eight insert-sheet attribute classes into the superclass map.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtInsertSheet;
import com.fenlavik.jtapi.JtInsertSheetText;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EInsertSheetContent;
import com.fenlavik.jtapi.enums.EPosition;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WInsertSheet;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * InsertSheet class
 */
public class IInsertSheet extends IObject implements JtInsertSheet {
    static final String cr =
        "Licensed Materials -- Property of Acme Corp\n" +
        " (c) Copyright Acme Corp 2010. All rights reserved.";
    
    /**
     * Created once per object with this object as its subject and reused by every write call.
     */
    private WWriter _insertSheetWriter = new WInsertSheet(this);
    
     ////////////////////////////////////////////////////////////////////
    // PUBLIC INTERFACE
    ////////////////////////////////////////////////////////////////////
   /*
    * Read method 
    */
   @Override
    public void read(RJDFDocument doc, PElement element){
       // get version
        String version = doc.getJDFVersion();
        // create a factory to build the reader
        RReaderFactory rFactory= new RReaderFactory(version);
        // get the specialized reader
        RReader reader = rFactory.getInsertSheetReader(this);
        // Read the template from the document.
        reader.read(doc, element);
    
    }
    
   /*
    * Write method
    */
    @Override
    public void write(WJDFTemplate jdfTemplate, String run, String runIndex) {
        // The runIndex argument is not forwarded: the writer always receives null as its third
        // argument.
        _insertSheetWriter.write(jdfTemplate, run, null);
    }
    
   
    
    
     ////////////////////////////////////////////////////////////////////
    // CONSTRUCTION
    ////////////////////////////////////////////////////////////////////
     
    protected IInsertSheet(EPosition position, List pages) {
        set(new JtAttribute("insert-sheet-position",position));
        set(new JtAttribute("insert-sheet-pages",pages));

    }

    protected IInsertSheet(EPosition position, List<JtRange> pages, JtMedia media) {
        // Position and pages are set first through the two-argument constructor, then media is
        // added.
        this(position,pages);
        set(new JtAttribute("insert-sheet-media",media));
    }
    
    
    ////////////////////////////////////////////////////////////////////
    // ATTRIBUTE CHECKING 
    ////////////////////////////////////////////////////////////////////
    @Override
    protected void additionalAttributeCheck(JtAttribute attribute) {

        // Additional checking on copies
        if (attribute.getName().equals("insert-sheet-copies")) {
            // Only the first value is read; unboxing a null value would throw NullPointerException
            // before the range test.
            Integer copies =  (Integer) attribute.next();
            int iCopies = copies;
            // Zero and negative counts are rejected, so 1 is the smallest accepted value.
            if (iCopies <= 0 ) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"copies must be greater than 0");
            }
        }
        // Additional checking on filename
        if (attribute.getName().equals("insert-sheet-filename")) {
            // The first value's text is compared with the empty string, so only a value whose text
            // is exactly empty is rejected; a blank of spaces passes.
            String filename = attribute.next().toString();
            if (filename.equals("")) {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"insert-sheet-filename must have a value");    
            }
        } else if (attribute.getName().equals("insert-sheet-pages")) {
            if (!attribute.hasNext()){
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"insert-sheet-pages must have a value");    
            }
            else {
                // Every range in the attribute is examined, not only the first, and the first
                // offending one stops the check.
                while (attribute.hasNext()){
                    JtRange range = (JtRange) attribute.next();
                    // Fails when the lower bound is 0 or more and the upper bound below -1: 3 to
                    // -2 throws, while 3 to -1 and -5 to -2 both pass.
                    if (range.getLower()>=0 && range.getUpper()<-1) {
                        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"InsertSheets can't have a range that starts with an absolute page number and end with a relative page number");
                    }

                }               
            }
           
        } else if(attribute.getName().equals("insert-sheet-position")){
            // Position must carry a value; other attribute names not listed above pass unchecked.
            if (!attribute.hasNext()) {    
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"insert-sheet-position must have a value");
            }
        }
   }

    ////////////////////////////////////////////////////////////////////
    // TYPE CHECKING
    ////////////////////////////////////////////////////////////////////
    @Override 
    protected Map<String,Object> getAttrNameTypeMap() {
        // Starts from the parent's name-to-type map and adds the insert-sheet entries, which
        // replace any parent entry under the same name.
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();
        attrNameTypeMap.putAll(_nameTypeMap);
        return attrNameTypeMap;
    }
    /**
     * Static and shared by all instances, filled once by the static block below.
     */
    private static Map<String,Object> _nameTypeMap = new HashMap();
    static {
        _nameTypeMap.put("insert-sheet-copies",Integer.class);
        _nameTypeMap.put("insert-sheet-content",EInsertSheetContent.class);
        _nameTypeMap.put("insert-sheet-filename",String.class);
        // Folding and media are recorded with their implementation classes IFolding and IMedia,
        // while the text entry uses the interface JtInsertSheetText.
        _nameTypeMap.put("insert-sheet-folding",IFolding.class);
        _nameTypeMap.put("insert-sheet-media",IMedia.class);
        // Pages map to JtRange, the element type of the list given to the typed constructor and
        // the type cast to in the page check.
        _nameTypeMap.put("insert-sheet-pages",JtRange.class);
        _nameTypeMap.put("insert-sheet-position",EPosition.class);
        _nameTypeMap.put("insert-sheet-insert-sheet-text",JtInsertSheetText.class);
    }
}
