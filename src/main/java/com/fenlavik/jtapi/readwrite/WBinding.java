package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.EReferenceEdge;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.ListIterator;

/**
 * This class writes out the different bindings to JDF.
 */
public class WBinding implements WWriter, WWriter2 {

static final String cr = "Licensed Materials -- Property of Example Vendor\n (c) Copyright Example Vendor 2010. All rights reserved.";

private MBinding _attributeMappings;
private JtBinding _binding;

/**
 * This constructor initializes the members of this class.
 *
 * @param binding The JT API representation of the finishing object.
 */
public WBinding(JtBinding binding) {
    // One MBinding per writer; it maps the plain binding attributes, while this class writes NoOp,
    // orientation and the cover media itself.
    this._binding = binding;
    _attributeMappings = new MBinding();
}

/**
 * This method writes out the different bindings.
 *
 * @param jdfTemplate The JDF Definition to which the different bindings will be added.
 * @param docIndex The index of the document that has the binding values in it.
 * @param runIndex The run range of the document that has the binding values in it.
 */
public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {
    _attributeMappings.write(jdfTemplate, docIndex, runIndex, _binding);

    writeNoOp(jdfTemplate, docIndex, runIndex, null);
    writeOrientation(jdfTemplate, docIndex, runIndex);
    writeBindingMedia(jdfTemplate, docIndex, runIndex);
}

/**
 * This method writes the binding to JDF.
 *
 * @param jdfTemplate The JDF definition to which the binding will be written.
 * @param bindingParams The Binding extension to the binding params.
 */
public void write(WJDFTemplate jdfTemplate, PElement bindingParams) {

    // Doc and run index are null on this path, so writeOrientation puts the orientation straight
    // on the component's input link instead of building an AmountPool.
    _attributeMappings.write(jdfTemplate, null, null, _binding, bindingParams);

    writeNoOp(jdfTemplate, null, null, bindingParams);
    writeOrientation(jdfTemplate, null, null);
    writeBindingMedia(jdfTemplate, null, null);
}

/**
 * This method writes out the NoOp to the JDF.
 *
 * @param jdfTemplate The JDF definition to which the NoOp values will be written.
 * @param docIndex The document index of the attribute to be used in the Attribute mapping.
 * @param runIndex The run range to be used in the Attribute mapping.
 * @param bindingParams The Binding extension to the binding params.
 */
private void writeNoOp(WJDFTemplate jdfTemplate, String docIndex, String runIndex, PElement bindingParams) {
    PElement coverApplicationParams = null;
    PElement spineTapingParams = null;
    PElement ringBindingParams = null;

    // Only the first binding-type value counts; with no value nothing is written.
    JtAttribute bindingTypeAttr = _binding.get("binding-type");
    if (bindingTypeAttr.hasNext()) {
        EBinding bindingType = (EBinding) bindingTypeAttr.next();
        if (bindingType.equals(EBinding.SOFT_COVER)) {
            coverApplicationParams = jdfTemplate.getCoverApplicationParams();
        } else if (bindingType.equals(EBinding.TAPE)) {
            spineTapingParams = jdfTemplate.getSpineTapingParams();
        } else if (bindingType.equals(EBinding.RING)) {
            ringBindingParams = jdfTemplate.getRingBindingParams();
        }
        else if (bindingType.equals(EBinding.NONE)) {
            coverApplicationParams = jdfTemplate.getCoverApplicationParams();
            spineTapingParams = jdfTemplate.getSpineTapingParams();
            ringBindingParams = jdfTemplate.getRingBindingParams();

            coverApplicationParams.addAttr("NoOp", "true", docIndex, runIndex);
            spineTapingParams.addAttr("NoOp", "true", docIndex, runIndex);
            ringBindingParams.addAttr("NoOp", "true", docIndex, runIndex);
        }
    }
}

/**
 * This method writes out the cover element if the binding type is soft cover.
 *
 * @param jdfTemplate The JDF definition to which the cover element will be written.
 * @param docIndex The document index of the attribute to be used in the Attribute mapping.
 * @param runIndex The run range to be used in the Attribute mapping.
 */
private void writeBindingMedia(WJDFTemplate jdfTemplate, String docIndex, String runIndex) {

    JtAttribute bindingTypeAttr = _binding.get("binding-type");

    if (bindingTypeAttr.hasNext()) {
        EBinding bindingType = (EBinding) bindingTypeAttr.next();

        // The cast can yield null, and equals on null would throw.
        if (bindingType == null)
            return;

        // Only a soft cover has a cover sheet, so binding-media is written only for SOFT_COVER.
        if (!bindingType.equals(EBinding.SOFT_COVER))
            return;


        JtAttribute bindingMediaAttr = _binding.get("binding-media");

        if (bindingMediaAttr == null || !bindingMediaAttr.hasNext())
            return;

        JtMedia media = (JtMedia)bindingMediaAttr.next();

        // <InputComponent Class="Parameter" Status="Available" ID="Covers" Type="CoverApplication" Amount="0">
        PResource pComponent = jdfTemplate.addInputComponent("CoverApplication");

        // <InputComponent Type="CoverApplication">
        //      <ComponentLink rRef="Covers" Usage="Input" ProcessUsage="Cover" />
        // </InputComponent>
        //
        PElement pComponentLink = pComponent.getResourceLink("Input");
        // ProcessUsage="Cover" tells the consumer this input component is the cover, not the book
        // block.
        pComponentLink.addAttr("ProcessUsage", "Cover");

        // <ResourcePool>
        //      <InputComponent Type="CoverApplication" ProductType="Cover">
        //          <MediaRef rRef="Media1Sim" />
        //          </InputComponent>
        //</ResourcePool>

        pComponent.removeAttr("PipeProtocol");
        pComponent.addAttr("ProductType", "Cover");

        String mediaRef = jdfTemplate.getMediaReference(media);
        // A MediaRef is added only when the template gives a non-empty reference for this media;
        // otherwise the cover has no media link.
        if (mediaRef != null && mediaRef.length() > 0) {
            PElement pMediaRef = pComponent.addElement("MediaRef");
            pMediaRef.addAttr("rRef", mediaRef);
        }
    }
}

/**
 * This method writes out the orientation attribute and the AmountPool/PartAmount.
 *
 * @param jdfTemplate The JDF definition to which the orientation values will be written.
 * @param docIndex The document index of the attribute to be used in the Attribute mapping.
 * @param runIndex The run range to be used in the Attribute mapping.
 */
private void writeOrientation(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
{
    EBinding bindingType = null;
    String parserJDFType = null;

    JtAttribute bindingTypeAttr = _binding.get("binding-type");
    JtAttribute orientationAttr = _binding.get("binding-reference-edge");

    if (bindingTypeAttr.hasNext())
        bindingType = (EBinding) bindingTypeAttr.next();

    // Orientation needs both a reference edge and a binding type.
    if (!orientationAttr.hasNext() || bindingType == null)
        return;

    if (bindingType != null && bindingType.equals(EBinding.SOFT_COVER))
        parserJDFType = "CoverApplication";
    else if (bindingType != null && bindingType.equals(EBinding.TAPE))
        parserJDFType = "SpineTaping";
    else if (bindingType != null && bindingType.equals(EBinding.RING))
        parserJDFType = "RingBinding";

    // NONE and any other type map to no component, so no orientation is written for them.
    if (parserJDFType == null)
        return;

    EReferenceEdge refEdge = (EReferenceEdge) orientationAttr.next();
    VJTAPIToJDFValues converter = new VRefEdgeToOrientation();
    String orientation = converter.getJDFValue(refEdge.toString());

    // At job level the orientation goes on the component link itself; per document or run it goes
    // into a PartAmount so each part can differ.
    if (docIndex == null && runIndex == null)
        addComponentForRefEdge(jdfTemplate, parserJDFType, orientation);
    else {
        PElement componentLink = jdfTemplate.getComponentInputLink(parserJDFType);
        // With no link yet, the component is created with Rotate0 on the link; the per-part
        // orientation lives in the PartAmount added below.
        if(componentLink == null) {
            addComponentForRefEdge(jdfTemplate, parserJDFType, "Rotate0");
            componentLink = jdfTemplate.getComponentInputLink(parserJDFType);
        }

        addAmountPool(componentLink, orientation, docIndex, runIndex);
    }
}

/**
 * This method adds the PartAmount element. It also checks if the
 * ComponentLink has an AmountPool
 *
 * @param componentLink The component link PElement value for the document.
 * @param orientation The orientation value for the PartAmount element.
 * @param docIndex The value of the DocIndex attribute.
 * @param runIndex The value of the DocRunIndex attribute.
 */
private void addAmountPool(PElement componentLink, String orientation, String docIndex, String runIndex) {
    PElement amountPoolElement = null;
    // Only the first AmountPool is used; one is created when there is none.
    ListIterator<PElement> amountPools = componentLink.getElements("AmountPool");
    if(amountPools.hasNext())
        amountPoolElement = amountPools.next();

    if(amountPoolElement == null)
        amountPoolElement = componentLink.addElement("AmountPool");

    ListIterator<PElement> partAmounts = amountPoolElement.getElements("PartAmount");
    PElement partAmountElement = null;

    // PartAmounts are keyed by Orientation: documents 1 and 2 both with "Rotate90" share one
    // PartAmount holding two Part children.
    while(partAmounts.hasNext()) {
        PElement tmpelement = partAmounts.next();

        String orientationAttr = tmpelement.getAttr("Orientation");
        if(orientationAttr != null && orientationAttr.equals(orientation))
        {
            partAmountElement = tmpelement;
            break;
        }
    }

    if(partAmountElement == null) {
        partAmountElement = amountPoolElement.addElement("PartAmount");
        partAmountElement.addAttr("Orientation", orientation);
    }

    PElement partElement = partAmountElement.addElement("Part");
    // Doc and run give DocIndex plus DocRunIndex, doc alone gives DocIndex, run alone gives
    // RunIndex; both null adds a Part with no attributes.
    if(docIndex != null && runIndex != null) {
        partElement.addAttr("DocIndex", docIndex);
        partElement.addAttr("DocRunIndex", runIndex);
    } else if(docIndex != null && runIndex == null) {
        partElement.addAttr("DocIndex", docIndex);
    } else if(docIndex == null && runIndex != null) {
        partElement.addAttr("RunIndex", runIndex);
    }
}


/**
 * This method returns the input resource that was added for the reference edge.
 *
 * @param jdfTemplate The JDF definition to which the component will be added.
 * @param parserJDFTypeBinding The type string that defines the type of binding (Ring, Tape or Soft Cover).
 * @param orientation The orientation value added to the input link of the component.
 */
private PResource addComponentForRefEdge(WJDFTemplate jdfTemplate,
                                         String parserJDFTypeBinding,
                                         String orientation) {

    PResource component = jdfTemplate.addComponent(parserJDFTypeBinding);

    // A null or empty orientation leaves the link without an Orientation attribute.
    if (orientation != null && orientation.length() > 0)
        component.addAttrToLink("Orientation", orientation, "Input");

    return component;
}
}
