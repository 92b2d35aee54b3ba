package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>retain</code> element,
 * which is part of the <code>retain-profile</code> element.  The
 * <code>retain-profile</code> element may be used with many elements,
 * including job and document elements.  These elements provide a description
 * of how output is retained, and when the output is printed if it is retained.
 */
public interface JtRetain extends JtObject {
        
    /**
     * Allows forcing or preventing the retained output from printing again.  
     * The time period and/or time will determine at what point the retained 
     * output no longer requires a new print after processing begins.
     */
    public static final String RETAIN_ACTION = "retain-action"; 
    
	/**
	 * Retain data either as a JDF or PDF document or both.
	 * 
	 *  Choosing an unsupported value for this attribute causes an
     * <code>&lt;invalid-attribute&gt;</code> option.
	 */
    public static final String RETAIN_FORMAT = "retain-format";  
    
    /**
     * Specifies whether the printing or analyzing of this job within the 
     * retention period should print the document first. Choosing an unsupported 
     * value for this attribute causes an <code>&lt;invalid-attribute&gt;</code> 
     * option.  It is possible that prior conditions would cause the request to 
     * fail to be unresolved.
     */
    public static final String RETAIN_PRINT_FIRST = "retain-print-first";
    
    /**
     * The time period specifies how long the job is to be retained.
     * Choosing an unsupported value for this attribute causes an 
     * <code>&lt;invalid-attribute&gt;</code> option.
     */
    public static final String RETAIN_TIME_PERIOD = "retain-time-period";  
    
    /**
     * Define how long output should be retained.   The value must resolve to a
     * day and time of the day which is treated as a deadline.
     * <p>
     * The jobs higher in the hierarchy establish the retention deadline.
     * It is valid to specify a shorter deadline for a document that is part of
     * an already established shallower deadline.  This raises the question as
     * to what happens to the pages that must be retained as part of one
     * document but which may be discarded for another.  In this case, the
     * retention deadline should be extended until all pages and documents are
     * completed.
     */
    public static final String RETAIN_UNTIL = "retain-until";
}
