package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

/**
 * Specifies attribute names that apply to the <code>screening</code> element.
 * The <code>screening</code> element identifies the screening to be used to
 * process the PDL.  The handler can choose not to setup a specific screening
 * method which will cause a default screening to be used.  An operator error
 * may occur if the implementation does not support the screening selected.
 * <p>
 * JTAPI users may specify additional attributes required by the chosen
 * implementation to setup a proper screening technique, such as angle
 * adjustment, gray levels, etc.
 */
public interface JtScreening extends JtObject {
        
    /**
     * Screening technique such as 'cm-screen'.   Choosing an unsupported value
     * for this attribute causes an <code>&lt;invalid-attribute&gt;</code>
     * option.
     */
    public static final String SCREENING_FAMILY = "screening-family";  
    
    /** 
     * The screening frequency.
     */
    public static final String SCREENING_FREQUENCY = "screening-frequency";  
}
