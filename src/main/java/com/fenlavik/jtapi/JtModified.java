/*
 * Holds one attribute changed while the job ticket was being created, with the kind of change and,
 * optionally, when and by whom. Each field is a mutable value with no checks, and the time is set
 * on first read if no caller gave one.
 */
package com.fenlavik.jtapi;

import com.fenlavik.jtapi.enums.EModified;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Calendar;

/**
 * Helper class to hold information about input document
 * attribute that was modified by job ticket creation process
 */
public class JtModified {
    
    /**
     * Leaves dateTime and modifiedBy null, so getDateTime records the time of its first call, not
     * of construction.
     */
    public JtModified(JtAttribute attr, EModified type) {
        this.attribute = attr;
        this.type = type;
    }
    
    public JtModified(JtAttribute attr, EModified type, Calendar dateTime, String modifiedBy) {
	    this.attribute = attr;
	    this.type = type;
	    this.dateTime = dateTime;
        this.modifiedBy = modifiedBy;
    }
    
    public JtAttribute getModifiedAttribute() {
        return attribute;
    }
    
    public EModified getModifiedType() {
        return type;
    }

    public void setModifiedAttribute( JtAttribute attr) {
        attribute = attr;
    }
    
    public void setModifiedType( EModified ctype) {
        type = ctype;
    }
    
    public Calendar getDateTime() {
		// A null dateTime, including one set through setDateTime(null), is replaced by the current
		// time and kept, so later calls return that same Calendar.
		if (dateTime == null)
		    dateTime = Calendar.getInstance(); 
		return dateTime;
    }

    public void setDateTime(Calendar date) {
		dateTime = date;
    }
    
	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	private String modifiedBy;
    private JtAttribute attribute;
    private EModified type;
	private Calendar dateTime;
}
