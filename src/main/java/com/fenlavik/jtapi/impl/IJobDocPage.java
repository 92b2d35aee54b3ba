/*
 * Base class for objects that keep a shared set of attributes under a prefix given to the
 * constructor. A static table maps each shared name, stored without prefix, to its Java type. get,
 * set and getAttributeType rewrite a shared name to its prefixed form before calling the
 * superclass, and getAttrNameTypeMap publishes the prefixed names. Reading uses a reader chosen by
 * JDF version, and writing uses a WJobDocPage writer built in the constructor. The class also
 * sorts page cells and page ranges by their bounds, putting non-negative bounds before negative
 * ones.
 */
package com.fenlavik.jtapi.impl;

import com.fenlavik.jtapi.JtJobDocPage;
import com.fenlavik.jtapi.enums.EFitPolicy;
import com.fenlavik.jtapi.enums.EFitPolicyReference;
import com.fenlavik.jtapi.enums.ENumberUp;
import com.fenlavik.jtapi.enums.ENumberUpDistribution;
import com.fenlavik.jtapi.enums.EOutputBin;
import com.fenlavik.jtapi.enums.EProcessColorModel;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.enums.ESides;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader2;
import com.fenlavik.jtapi.readwrite.RReaderFactory;
import com.fenlavik.jtapi.readwrite.WJDFTemplate;
import com.fenlavik.jtapi.readwrite.WJobDocPage;
import com.fenlavik.jtapi.readwrite.WWriter;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class IJobDocPage extends IObject implements JtJobDocPage {

    private static final String cr =
            "Licensed Materials -- Property of Example Vendor\n" +
            " (c) Copyright Example Vendor 2010. All rights reserved.";

    @Override
    protected Map<String,Object> getAttrNameTypeMap() {
        // Adds prefix plus name for each shared entry, so with prefix "job-" the entry "media"
        // appears as "job-media"; an existing key with that name is replaced.
        Map<String, Object> attrNameTypeMap = super.getAttrNameTypeMap();

        // Add the shared attributes under their prefixed names
		Iterator<String> attrNames = _nameTypeMap.keySet().iterator();
        while (attrNames.hasNext()) {
            String name = attrNames.next();
			Object attrType = _nameTypeMap.get(name);
			
			String prefixedName = _prefix + name;
            attrNameTypeMap.put(prefixedName, attrType);
        }

		return attrNameTypeMap;
    }

    @Override
    public JtAttribute get(String attributeName) {
        String attrName = attributeName;
        // Only shared names are rewritten: with prefix "job-", get("media") reads "job-media",
        // while "job-media" or any unlisted name passes through unchanged.
        if (_nameTypeMap.containsKey(attrName)) {
            attrName = _prefix + attrName;
        }

        return super.get(attrName);
    }

    @Override
    public Class<?> getAttributeType(String attrName) {
        // Same rewrite as get, so the type lookup matches the name under which set stores the
        // value.
        if (_nameTypeMap.containsKey(attrName)) {
            attrName = _prefix + attrName;
        }

        return super.getAttributeType(attrName);
    }

    /**
     * Sorts by the lower bound of each cell's "page-cell-cells" range, then by the upper bound,
     * using compareOrder. Each pass picks the smallest remaining cell, removes it from the
     * caller's list and appends it to the result, so the list passed in is empty on return.
     * Example: lower bounds 5, -1, 1 come out as 1, 5, -1.
     */
    public List<Object> orderPageCells(List<Object> pageCells) {
        // Create a well-ordered list
        List<Object> orderedPageCells = new Vector<Object>();

        // The list loses one element per pass, so at each pass indices 0..i cover every cell still
        // in it.
        for (int i = pageCells.size() - 1; i >= 0; --i) {
            IPageCell smallest = (IPageCell)pageCells.get(i);
            for (int j = 0; j < i; ++j) {
                JtAttribute rangeAttr = smallest.get("page-cell-cells");
                JtRange smallestRange = (JtRange)rangeAttr.next();
                IPageCell compareTo = (IPageCell)pageCells.get(j);
                rangeAttr = compareTo.get("page-cell-cells");
                JtRange compareRange = (JtRange)rangeAttr.next();
                // Greater means compareTo sorts earlier and becomes the new candidate; equal lower
                // bounds fall back to the upper bound.
                if (compareOrder(smallestRange.getLower(), compareRange.getLower()) > 0l) {
                    smallest = compareTo;
                } else if (compareOrder(smallestRange.getLower(), compareRange.getLower()) == 0l &&
                           compareOrder(smallestRange.getUpper(), compareRange.getUpper()) > 0l) {
                    smallest = compareTo;
                }
            }
            // remove(Object) drops the first element equal to the chosen cell, matching by equals
            // rather than identity.
            pageCells.remove(smallest);
            orderedPageCells.add(smallest);
        }
        return orderedPageCells;
    }

    /**
     * Same procedure as orderPageCells, keyed on each IPageRange's "page-range-pages"; the input
     * list is emptied as well. Example: ranges 3-4, 1-9, 1-2 come out as 1-2, 1-9, 3-4.
     */
    public List<Object> orderPageRanges(List<Object> pageRanges) {
        // Create a well-ordered list
        List<Object> orderedPageRanges = new Vector<Object>();

        for (int i = pageRanges.size() -1;  i >= 0; --i) {
            IPageRange smallest = (IPageRange)pageRanges.get(i);
            for (int j = 0; j < i; ++j) {
                JtAttribute rangeAttr = smallest.get("page-range-pages");
                JtRange smallestRange = (JtRange)rangeAttr.next();
                IPageRange compareTo = (IPageRange)pageRanges.get(j);
                rangeAttr = compareTo.get("page-range-pages");
                JtRange compareRange = (JtRange)rangeAttr.next();
                if (compareOrder(smallestRange.getLower(), compareRange.getLower()) > 0l) {
                    smallest = compareTo;
                } else if (compareOrder(smallestRange.getLower(), compareRange.getLower()) == 0l &&
                           compareOrder(smallestRange.getUpper(), compareRange.getUpper()) > 0l) {
                    smallest = compareTo;
                }
            }
            pageRanges.remove(smallest);
            orderedPageRanges.add(smallest);
        }

        return orderedPageRanges;
    }

	/*
 	* Read JDF Document for jobdocpage-level objects.
 	*/
    @Override
    public void read(RJDFDocument doc,String docIndex, String runIndex ) {
    	// The reader depends on this object and on the JDF version
        String version = doc.getJDFVersion();

        // The factory picks a reader for the document's JDF version and gives it this object; the
        // indices pass through unchanged, and IJob passes null for both.
        RReaderFactory rFactory = new RReaderFactory(version);
        RReader2 reader = rFactory.getJobDocPageReader(this);
        reader.read(doc, docIndex, runIndex);

    }


    @Override
    public void set(JtAttribute attribute) {
        String attrName = attribute.getName();
        if (_nameTypeMap.containsKey(attrName)) {
            String newName = _prefix + attrName;
            // The attribute is rebuilt under the prefixed name with the same values, so get finds
            // it under either form of the name.
            attribute = new JtAttribute(newName, attribute.getValues());
        }
        super.set(attribute);
    }


    /**
     * Delegates entirely to the writer built in the constructor, passing the indices through.
     */
    @Override
    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex ) {
        //Write job object attributes
        _jobDocPageWriter.write(jdfTemplate, docIndex, runIndex);

    }



    // ----------------------- instance methods (protected) -------------------------------

    protected IJobDocPage(String attributePrefix) {
        // get, set and getAttrNameTypeMap all depend on this prefix. The field initializer to ""
        // has already run when this line executes.
        _prefix = attributePrefix;
        _jobDocPageWriter = new WJobDocPage(this);
    }


    // ----------------------- instance methods (private) -------------------------------

    /**
     * Orders non-negative values before negative ones, each group ascending.
     * @return int
     */
    	private int compareOrder(int first, int second) {
        // Example: 3 vs 7 gives -1; -2 vs -5 gives 1, so -5 sorts first; 0 vs -1 gives -1, because
        // 0 counts as non-negative.
        if (first == second) {
            return 0;
        }
        if ((first >= 0 && second >= 0) || (first < 0 && second < 0)) {
            if (first < second) {
                return -1;
            }
            return 1;
        }
        if (first < 0) {
            return 1;
        }
        return -1;
    }

    /**
     * Orders non-negative values before negative ones, each group ascending.
     * @return long
     */
    	private long compareOrder(long first, long second) {
        // Same rule as the int form; Java picks the overload from the type of the bounds passed
        // in.
        if (first == second) {
            return 0l;
        }
        if ((first >= 0l && second >= 0l) || (first < 0l && second < 0l)) {
            if (first < second) {
                return -1l;
            }
            return 1l;
        }
        if (first < 0l) {
            return 1l;
        }
        return -1l;
    }

    private String _prefix = "";

	// We use this for 2 different purposes... see getAttrNameTypeMap and set and other places
	static private Map<String,Object> _nameTypeMap = new HashMap<String,Object>();
	private WWriter _jobDocPageWriter = null;

	/**
	 * These are unprefixed attribute names. The entries registered below are the ones that get,
	 * set and getAttributeType rewrite with the subclass prefix.
	 */
	public static final String DESTINATION_ADDRESS =		"destination-address";
	public static final String DESTINATION_MANUFACTURER = 	"destination-manufacturer";
	public static final String DESTINATION_MODEL = 			"destination-model";
	public static final String DESTINATION_NAME = 			"destination-name";
	public static final String DESTINATION_PORT = 			"destination-port";
	public static final String FIT_POLICY = 				"fit-policy";
	public static final String FIT_POLICY_POSITION_X = 		"fit-policy-position-x";
	public static final String FIT_POLICY_POSITION_Y = 		"fit-policy-position-y";
	public static final String FOLDING = 					"folding";
	public static final String HOLE_MAKING = 				"hole-making";
	public static final String IMAGE_SHIFT_BACK_X = 		"image-shift-back-x";
	public static final String IMAGE_SHIFT_BACK_Y = 		"image-shift-back-y";
	public static final String IMAGE_SHIFT_FRONT_X = 		"image-shift-front-x";
	public static final String IMAGE_SHIFT_FRONT_Y = 		"image-shift-front-y";
	public static final String MEDIA = 						"media";
	public static final String NUMBER_UP = 					"number-up";
	public static final String NUMBER_UP_COPIES = 			"number-up-copies";
    public static final String NUMBER_UP_DISTRIBUTION = 	"number-up-distribution";
    public static final String OUTPUT_BIN_NAME =			"output-bin-name";
	public static final String PAGE_CELLS = 				"page-cells";
	public static final String PAGE_DELIVERY = 				"page-delivery";
	public static final String PAGE_ROTATION = 				"page-rotation";
	public static final String PROCESS_COLOR_MODEL =     	"process-color-model";
	public static final String SIDES =                  	"sides";
	public static final String STITCHING =               	"stitching";
	public static final String BINDING =                 	"job-binding";
	public static final String TRIMMING =                	"trimming";

	static {
		// Filled once when the class loads and read by every subclass and instance; a name absent
		// from the table is never prefixed.
		_nameTypeMap.put(DESTINATION_ADDRESS ,              String.class);
		_nameTypeMap.put(DESTINATION_MANUFACTURER ,         String.class);
		_nameTypeMap.put(DESTINATION_MODEL ,                String.class);
		_nameTypeMap.put(DESTINATION_NAME ,                 String.class);
		_nameTypeMap.put(DESTINATION_PORT ,                 String.class);

		_nameTypeMap.put(FIT_POLICY ,                       EFitPolicy.class);
		_nameTypeMap.put(FIT_POLICY_POSITION_X ,            EFitPolicyReference.class);
		_nameTypeMap.put(FIT_POLICY_POSITION_Y ,            EFitPolicyReference.class);
		_nameTypeMap.put(FOLDING ,                          IFolding.class);
		_nameTypeMap.put(HOLE_MAKING ,                      IHoleMaking.class);
		_nameTypeMap.put(IMAGE_SHIFT_BACK_X ,               Double.class);
		_nameTypeMap.put(IMAGE_SHIFT_BACK_Y ,               Double.class);
		_nameTypeMap.put(IMAGE_SHIFT_FRONT_X ,              Double.class);
		_nameTypeMap.put(IMAGE_SHIFT_FRONT_Y ,              Double.class);
		_nameTypeMap.put(MEDIA ,                            IMedia.class);
		_nameTypeMap.put(NUMBER_UP,                     ENumberUp.class);
		_nameTypeMap.put(NUMBER_UP_COPIES ,                 Boolean.class);
        _nameTypeMap.put(NUMBER_UP_DISTRIBUTION,			ENumberUpDistribution.class);
		_nameTypeMap.put(OUTPUT_BIN_NAME,					EOutputBin.class);
		_nameTypeMap.put(PAGE_CELLS ,                       IPageCell.class);
		_nameTypeMap.put(PAGE_ROTATION ,                    ERotation.class);
		_nameTypeMap.put(PROCESS_COLOR_MODEL ,              EProcessColorModel.class);
		_nameTypeMap.put(SIDES ,                            ESides.class);
		_nameTypeMap.put(STITCHING ,                        IStitching.class);
		_nameTypeMap.put(BINDING,					        IBinding.class);
		_nameTypeMap.put(TRIMMING,                  	    ITrimming.class);
	}
}
