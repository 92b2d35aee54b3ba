/*
 * Writes a trimming object either into the template's trimming parameters (the indexed write) or
 * into an element the caller supplies (the element write, with no indexes). Both forms apply the
 * generic mappings first and then writeNoOp. writeNoOp removes any TrimmingCatalog value and, when
 * that value was None, adds NoOp="true" instead.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtTrimming;
import com.fenlavik.jtapi.parser.PElement;

public class WTrimming implements WWriter,WWriter2 {

	
	static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	private MTrimming				_attributeMappings;
	private JtTrimming		_trimming;
	
	public WTrimming(JtTrimming trimming) {
		_trimming = trimming;
		_attributeMappings = new MTrimming();
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
		_attributeMappings.write(jdfTemplate, docIndex,runIndex,_trimming);
		writeNoOp(jdfTemplate, docIndex,runIndex,null);
	}

	public void write(WJDFTemplate jdfTemplate, PElement element) {
		_attributeMappings.write(jdfTemplate, null,null,_trimming,element);
		writeNoOp(jdfTemplate, null,null,element);
	}

	private void writeNoOp(WJDFTemplate jdfTemplate, String docIndex, String runIndex, PElement trimmingParams) {
		// A null element means the template's own trimming parameters are used.
		if (trimmingParams == null)
			trimmingParams = jdfTemplate.getTrimmingParams();
		
		String trimmingCatalogValue = trimmingParams.getAttr("TrimmingCatalog",docIndex,runIndex);
		if (trimmingCatalogValue.length() == 0) {
			return;
		}
		else {
			// The catalog attribute is removed for every non-empty value, and NoOp is added only
			// for None; for example, "None" becomes NoOp="true", while any other value is simply
			// dropped.
			trimmingParams.removeAttr("TrimmingCatalog",docIndex,runIndex);
			if (trimmingCatalogValue.equals("None"))
				trimmingParams.addAttr("NoOp","true",docIndex,runIndex);
		}
		
	}

}
