/*
 * Writes a job's hole-making settings into a JDF template at job, document or document-run level.
 * A write guarantees a hole-making-count is present, runs the attribute mappings, and replaces a
 * HoleType of "None" with NoOp="true" in HoleMakingParams. It then records the reference-edge
 * orientation. At job level the orientation goes on a new HoleMaking component's input link.
 * Otherwise it becomes a Part entry in that link's AmountPool.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

public class WHoleMaking implements WWriter {
    static final String cr = "Licensed Materials -- Property of Acme Documents Ltd\n (c) Copyright Acme Documents Ltd 2010. All rights reserved.";

    /**
     * Copies mapped hole-making attributes into the template; it runs after the count default is
     * set, so the -1 is included.
     */
    private MHoleMaking _attributeMappings;
    private JtHoleMaking _holeMaking;


    public WHoleMaking(JtHoleMaking holeMaking) {
        _holeMaking = holeMaking;
        _attributeMappings = new MHoleMaking();
    }

    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
    	
        // We have to set a value for the hole-making-count attribute to indicate
        // to the job that we want to holemake.  If one was not specified in the
        // job when we read it in then simply set it to -1 here.
    	JtAttribute holeMakingCountAttr = _holeMaking.get("hole-making-count");
    	if (!holeMakingCountAttr.hasNext()) {
    		_holeMaking.set (new JtAttribute("hole-making-count", Integer.valueOf(-1)));
    	}
    	
        _attributeMappings.write(jdfTemplate, docIndex, runIndex, _holeMaking);
        // The NoOp rewrite reads HoleType after the mappings have run, and orientation is written
        // last.
        writeNoOp(jdfTemplate, docIndex, runIndex);
        writeOrientation (jdfTemplate, docIndex, runIndex);
    }


    /**
     * Only a HoleType of exactly "None" at the given part is turned into NoOp="true"; other values
     * stay.
     */
    private void writeNoOp (WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
    	PElement holeMakingParams = jdfTemplate.getHoleMakingParams();
    	String holeTypeValue = holeMakingParams.getAttr("HoleType", docIndex, runIndex);
    	if (holeTypeValue.length() != 0 && holeTypeValue.equals("None")) {
    		holeMakingParams.removeAttr("HoleType", docIndex, runIndex);
    		holeMakingParams.addAttr("NoOp", "true", docIndex, runIndex);
    	}
    }

    
    private void writeOrientation (WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
        String parserJDFTypeHoleMaking = "HoleMaking";
        String orientation;

        JtAttribute orientationAttr = _holeMaking.get("hole-making-reference-edge");
        // Without a reference edge, no HoleMaking component or AmountPool part is written.
        if (! orientationAttr.hasNext()) {
        	return;
        }

    	EReferenceEdge refEdge = (EReferenceEdge) orientationAttr.next();
    	VJTAPIToJDFValues converter = new VRefEdgeToOrientation();
    	orientation = converter.getJDFValue(refEdge.toString());
    	// Job level puts the orientation on the component link. Document and run levels record it
    	// per part instead.
    	if (docIndex == null && runIndex == null){
    		addComponentForRefEdge(jdfTemplate, parserJDFTypeHoleMaking, orientation);
    	} else {
    		
    		PElement componentLink = jdfTemplate.getComponentInputLink (parserJDFTypeHoleMaking);
    		if (componentLink == null) {
    			// Seeds a component with "Rotate0" so an input link exists before the per-part
    			// orientation is added.
    			addComponentForRefEdge(jdfTemplate, parserJDFTypeHoleMaking, "Rotate0");
    		 	componentLink = jdfTemplate.getComponentInputLink (parserJDFTypeHoleMaking);
    		}
    		addAmountPool (componentLink, orientation, docIndex, runIndex);
    	}
    }

    
    /**
     * Always adds a new component; a null or empty orientation leaves its Input link without an
     * Orientation.
     */
    private PResource addComponentForRefEdge (WJDFTemplate jdfTemplate, String parserJDFTypeHoleMaking, String  orientation)
    {
    	PResource component = jdfTemplate.addComponent(parserJDFTypeHoleMaking);
        if (orientation != null && orientation.length() > 0) {
            component.addAttrToLink("Orientation", orientation, "Input");
        }
        return component;    		
    }
    
    /**
     * Finds or creates the first AmountPool and the PartAmount for this orientation, then appends
     * one Part. Example: docIndex "3" with runIndex "1" gives Part DocIndex="3" DocRunIndex="1".
     * Both null gives an unkeyed Part.
     */
    private void addAmountPool (PElement componentLink, String orientation, String docIndex, String runIndex)
    {
    	PElement amountPoolElement = null;
    	ListIterator<PElement> amountPools = componentLink.getElements("AmountPool");
    	if (amountPools.hasNext()) {
    		amountPoolElement = amountPools.next();
    	}
    	if (amountPoolElement == null) {
    		amountPoolElement = componentLink.addElement("AmountPool");
    	}
    	
    	ListIterator<PElement> partAmounts = amountPoolElement.getElements ("PartAmount");
    	PElement partAmountElement = null;
    	while (partAmounts.hasNext()) {
    		PElement tmpelement = partAmounts.next ();
    		String orientationAttr = tmpelement.getAttr ("Orientation");
    		if (orientationAttr != null && orientationAttr.equals (orientation)) {
    			partAmountElement = tmpelement;
    			break;
    		}
    	}
    	
    	if (partAmountElement == null) {
    		partAmountElement = amountPoolElement.addElement("PartAmount");
    		partAmountElement.addAttr("Orientation", orientation);
    	}
    	
    	PElement partElement = partAmountElement.addElement("Part");
   		if (docIndex != null && runIndex != null) {
   			partElement.addAttr("DocIndex", docIndex);
   			partElement.addAttr("DocRunIndex", runIndex);
		}
   		else if (docIndex != null && runIndex == null) {
   			partElement.addAttr("DocIndex", docIndex);
   		}
   		else if (docIndex == null && runIndex != null) {
   			partElement.addAttr("RunIndex", runIndex);
   		}  	
    }
}
