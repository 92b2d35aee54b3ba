package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtJobTicketInfo;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtcommon.JtAttribute;

/**
  *  WJobTicketInfo dumps a Jt JobTicketInfo.
  *
  */
public class WJobTicketInfo implements WWriter
{
    static final String cr =
      "Licensed Materials -- Property of Example Vendor Inc.\n" +
        " (c) Copyright Example Vendor Inc. 2010. All rights reserved.";

    private JtJobTicketInfo _jobTicketInfo;
    private MJobTicketInfo  _attributeMappings;

    public WJobTicketInfo(JtJobTicketInfo jobTicketInfo)
    {
        _jobTicketInfo      = jobTicketInfo;
        _attributeMappings  = new MJobTicketInfo();
    }

    /**
     * The given indices are ignored, because ticket-level data is always written with null
     * indices. The namespace and header data go in before the job is written.
     */
    public void write(WJDFTemplate jdfTemplate, String docIndex, String runIndex)
    {
        _attributeMappings.write(jdfTemplate, null, null, _jobTicketInfo);
        // Must precede writeAPIVersion, whose infoprint:ApiVersion element uses this prefix. Other
        // writers also emit infoprint: attributes.
        jdfTemplate.addNameSpace("infoprint", "InfoPrint"); 

        writeAPIVersion(jdfTemplate);
        writeComment(jdfTemplate);
        writeJobTicketCreatedBy(jdfTemplate);
        writeJTVersion(jdfTemplate);


        // write the job
        IJob job = (IJob)_jobTicketInfo.getJob();
        // Null indices: the job is written at the top level, which lets WJobDocPage create the
        // cell partitions.
        job.write(jdfTemplate, null, null);
    }

/**
 * Writes the comment from the jobticket info
 * @param jdfTemplate the JDF template
 */

    private void writeComment(WJDFTemplate jdfTemplate) 
    {
        JtAttribute commentAttr = _jobTicketInfo.get("jt-comment");
        if (commentAttr.hasNext())
        {
            jdfTemplate.addCommentElement("TemplateDescription", 
                    commentAttr.next().toString());
        }
    }

    private void writeJobTicketCreatedBy(WJDFTemplate jdfTemplate)
    {   //read project ID write in AgentName
        //read project Version write AgentVersion
        JtAttribute attr = _jobTicketInfo.get("jt-project-id");
        if (attr.hasNext())
        {
            // AgentName and AgentVersion both go on the Created audit entry from the audit pool.
            jdfTemplate.getAuditPoolCreated().addAttr("AgentName", attr.next().toString());
        }
        attr = _jobTicketInfo.get("jt-project-version");
        if (attr.hasNext())
        {
            jdfTemplate.getAuditPoolCreated().addAttr("AgentVersion", attr.next().toString());
        }
    }

/** writeJTVersion
 * writes the template version info for this jdf
 *
 */

    private void writeJTVersion(WJDFTemplate jdfTemplate)
    {
        JtAttribute versionAttr = _jobTicketInfo.get("jt-version");
        if (versionAttr.hasNext())
        {
            jdfTemplate.getJDFNode().addAttr("TemplateVersion", versionAttr.next().toString());
        }
    }

/** writeAPIVersion
 * writes the apiVersion element, this element in a JDF comment is
 * used to leave a identifying mark of the API version used to create this 
 * jdf
 *
 */

    private void writeAPIVersion(WJDFTemplate jdfTemplate)
    {
        JtAttribute apiVersionAttr = _jobTicketInfo.get("jt-infoprint-api-version");
        if (apiVersionAttr.hasNext())
        {
            // Written as a comment element, so it marks the API version without becoming a JDF
            // attribute.
            jdfTemplate.addCommentElement("infoprint:ApiVersion", 
                apiVersionAttr.next().toString());
        }
    }

}
