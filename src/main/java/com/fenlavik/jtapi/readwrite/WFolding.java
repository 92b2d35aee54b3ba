/*
 * Writes a job's folding settings into a JDF template at job level, job-part (document) level or
 * document-run level, and can also fill a given FoldingParams element for a bundle item. Each
 * write first runs the attribute mappings, then turns a FoldCatalog of "None" into NoOp="true",
 * then writes the reference-edge orientation and the folding component's type. Job-level calls
 * change the Folding component and its input link directly. Part and run calls instead add a Part
 * entry, keyed by DocIndex, DocRunIndex or RunIndex, to an AmountPool on the component input link.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.EFoldingComponentType;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

public class WFolding implements WWriter, WWriter2 {
	static final String cr = "Licensed Materials -- Property of Acme Documents Ltd\n (c) Copyright Acme Documents Ltd 2010. All rights reserved.";

    /**
     * Copies mapped folding attributes into FoldingParams; it runs before any other step of either
     * write method.
     */
    private MFolding _attributeMappings;
    private JtFolding _folding;


    public WFolding(JtFolding folding) {
        _folding = folding;
        _attributeMappings = new MFolding();
    }

    /**
     * The order matters: mapped attributes first, then the NoOp rewrite of FoldingParams, then
     * orientation and component type. Null indices select the job-level branches below.
     */
    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
        _attributeMappings.write(jdfTemplate, docIndex, runIndex, _folding);
        writeNoOp(jdfTemplate, docIndex, runIndex, null);
        writeOrientation(jdfTemplate, docIndex, runIndex);
    }


    /**
     * Bundle-item variant: the given FoldingParams element receives the mapped attributes and the
     * NoOp rewrite. Orientation is written with null indices, so it always takes the job-level
     * branch.
     */
    public void  write(WJDFTemplate jdfTemplate, PElement element){
        _attributeMappings.write(jdfTemplate, null, null, _folding, element);
        writeNoOp(jdfTemplate, null, null, element);
        writeOrientation (jdfTemplate, null, null);
    }

    
    /**
     * When foldingParams is null it falls back to the template's FoldingParams. A FoldCatalog of
     * "None" at the given part is replaced by NoOp="true"; any other value is left alone.
     */
    private void writeNoOp (WJDFTemplate jdfTemplate, String docIndex, String runIndex, PElement foldingParams)
    {
    	if (foldingParams == null) {
    		foldingParams = jdfTemplate.getFoldingParams ();
       	}
    	String foldCatalogValue = foldingParams.getAttr("FoldCatalog", docIndex, runIndex);
    	
    	if (foldCatalogValue.length() != 0 && foldCatalogValue.equals("None")) {
    		foldingParams.removeAttr("FoldCatalog", docIndex, runIndex);
    		foldingParams.addAttr("NoOp", "true", docIndex, runIndex);
    	}
    }
    
    
    private void writeOrientation (WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
        String parserJDFType = "Folding";
        String orientation = null;

        // Orientation stays null when no reference edge is set, and then no component is created
        // for it.
        JtAttribute orientationAttr = _folding.get("folding-reference-edge");
        if (orientationAttr.hasNext()) {
        	EReferenceEdge refEdge = (EReferenceEdge) orientationAttr.next();
        	VJTAPIToJDFValues converter = new VRefEdgeToOrientation ();
        	orientation = converter.getJDFValue (refEdge.toString());
        }
        writeFoldingComponentType (jdfTemplate, docIndex, runIndex, parserJDFType, orientation);
    }

    
    private void writeFoldingComponentType(WJDFTemplate jdfTemplate, String docIndex, String runIndex, String parserJDFType, String orientation) {
        // Both indices null means job level. docIndex alone means job-part level. A non-null
        // runIndex means a document run, where only orientation is handled.
        if (docIndex == null && runIndex == null) { //Job level
        	
            JtAttribute typeAttr = _folding.get("folding-component-type");
            PResource foldingComponent = null;
            
            if (orientation != null) {
            	// Adds a Folding component whose input link carries the converted orientation.
            	foldingComponent = addComponentForRefEdge (jdfTemplate, parserJDFType, orientation);
            }
            
            if (typeAttr.hasNext()) {
                EFoldingComponentType type = (EFoldingComponentType) typeAttr.next();
                if (type != null){

                	if (foldingComponent == null){
                		// With no orientation, the component is created here without an
                		// Orientation on its link.
                		foldingComponent = jdfTemplate.addInputComponent("Folding");
                	}

                    // With null indices this checks the root FoldCatalog and may set NoOp="true"
                    // and drop ComponentType.
                    writeNoOpForJobFoldingComponent(jdfTemplate, foldingComponent, null, null);
                    
                    
                    if (type.equals(EFoldingComponentType.SHEET))
                    {
                		String foldingComponentType = foldingComponent.getAttr("ComponentType");
                		
                		// Example: an existing ComponentType of "PartialProduct" becomes "Sheet
                		// PartialProduct"; an absent one or any other value becomes plain "Sheet".
                		if (foldingComponentType != null && foldingComponentType.indexOf("PartialProduct") != -1){
                			
                			foldingComponent.addAttr("ComponentType", "Sheet "+foldingComponentType);
                		} else {
                			foldingComponent.addAttr("ComponentType","Sheet");
                		}
                    }
                    
                    if (type.equals(EFoldingComponentType.PRODUCT)) {
                    	foldingComponent.addAttr("ComponentType","PartialProduct");
                    }
                }

            }
        } else { //Job part or DocRun  Level
        	
            boolean orientationIsSpecified = false;
            if (orientation != null) {

            	PElement componentLink = jdfTemplate.getComponentInputLink(parserJDFType);
                if (componentLink == null) {
                	// When no link exists yet, a component is added with "Rotate0" on its link so
                	// the link exists. The requested orientation is then recorded per part in the
                	// AmountPool.
                	addComponentForRefEdge (jdfTemplate, parserJDFType, "Rotate0");
                    componentLink = jdfTemplate.getComponentInputLink(parserJDFType);
                }
                addAmountPool (componentLink, orientation, docIndex, runIndex);
                orientationIsSpecified = true;
            }
            
            if (docIndex != null && runIndex == null) { //Job part Level
                JtAttribute typeAttr = _folding.get("folding-component-type");
                if (typeAttr.hasNext()) {
                    EFoldingComponentType type = (EFoldingComponentType) typeAttr.next();
                    if (type != null){
                        PResource foldingComponent = jdfTemplate.getFoldingComponent();
                        if (foldingComponent == null) {
                            foldingComponent = jdfTemplate.addInputComponent("Folding");
                            foldingComponent.addAttr("ComponentType","PartialProduct");
                        }

                        // Runs once at job level and again at part level after the ComponentType
                        // is set, so a part-level NoOp can override the job-level one.
                        writeNoOpForJobFoldingComponent(jdfTemplate, foldingComponent, null, null);
                        
                        if (type.equals(EFoldingComponentType.SHEET))
                        {   //if orientationIsSpecified then append Sheet to the Attr, if not then change the attr as Sheet
                            if (orientationIsSpecified){
                                // With an orientation, the part's ComponentType becomes "Sheet
                                // PartialProduct"; without one it becomes just "Sheet".
                                foldingComponent.addAttr("ComponentType","Sheet PartialProduct", docIndex, runIndex);
                            } else {
                                foldingComponent.addAttr("ComponentType","Sheet", docIndex, runIndex);
                            }
                            orientationIsSpecified = false;
                        }
                        if (type.equals(EFoldingComponentType.PRODUCT)) {
                            foldingComponent.addAttr("ComponentType","PartialProduct", docIndex, runIndex);
                            orientationIsSpecified = false;
                        }
                        
                        writeNoOpForJobFoldingComponent(jdfTemplate, foldingComponent, docIndex, runIndex);
                    } 
                } else {
                    // With no component type, only a folding-type of NONE affects the component,
                    // by marking this document NoOp.
                    JtAttribute foldingTypeAttr = _folding.get("folding-type");
                    if (foldingTypeAttr.hasNext()) {
                    	EFolding foldingType = (EFolding) foldingTypeAttr.next();
                        PResource foldingComponent = jdfTemplate.getFoldingComponent();

                        if (foldingComponent != null) {
                            // PartIDKeys is set whenever a Folding component exists, even if
                            // folding-type is not NONE.
                            foldingComponent.addAttr("PartIDKeys","DocIndex");
                        }
                        if (EFolding.NONE.equals(foldingType) && foldingComponent != null) {
                        	foldingComponent.addAttr("NoOp","true", docIndex, runIndex);
                        } 
                    }
                    
                    
                }
            } 
        }
    }

    
    /**
     * Null indices check the root FoldCatalog. An empty or "None" value sets NoOp="true" and
     * removes ComponentType at that part. Example: root "None" and document "Z" for docIndex "1"
     * sets NoOp="false" for document 1, re-enabling it under a disabled job.
     */
    private void writeNoOpForJobFoldingComponent(WJDFTemplate jdfTemplate, PResource foldingComponent, String docIndex, String runIndex)
    {
    	PElement foldingParams = jdfTemplate.getFoldingParams ();
    	if (foldingParams != null) {

    		String foldCatalogValue = foldingParams.getAttr("FoldCatalog", docIndex, runIndex);
    		if (foldCatalogValue != null && (foldCatalogValue.equals("") || foldCatalogValue.equals("None"))) {
	    		foldingComponent.addAttr("NoOp", "true", docIndex, runIndex);
	    		foldingComponent.removeAttr("ComponentType", docIndex, runIndex);
    		} else {
    			if (docIndex != null) {
    				String rootFoldCatalogValue = foldingParams.getAttr("FoldCatalog", null, null);
    	    		if (rootFoldCatalogValue != null && (rootFoldCatalogValue.equals("") || rootFoldCatalogValue.equals("None"))) {
    	    			foldingComponent.addAttr("NoOp", "false", docIndex, runIndex);
    	    		}
    			}
    		}
    	}
    }
    
    private PResource addComponentForRefEdge (WJDFTemplate jdfTemplate, String parserJDFTypeStitching, String orientation)
    {
    	// Always adds a new component; the Orientation goes on the component's Input link, not on
    	// the component itself.
    	PResource component = jdfTemplate.addComponent(parserJDFTypeStitching);
        if (orientation != null && orientation.length() > 0) {
            component.addAttrToLink("Orientation", orientation, "Input");
        }
        return component;    		
    }
    
    /**
     * Reuses the link's first AmountPool and the PartAmount with the same Orientation, creating
     * each if absent. It then always appends a new Part. Example: orientation "Rotate90", docIndex
     * "2", runIndex null adds Part DocIndex="2" under that orientation's PartAmount.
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
   		// If both indices are null, the Part is added with no keys.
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
