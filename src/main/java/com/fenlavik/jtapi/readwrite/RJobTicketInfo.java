/*
 * Fills a JtJobTicketInfo from a parsed JDF document. The MJobTicketInfo mapping runs first.
 * Dedicated readers then take values from document comments, from the root JDF element's Version
 * and TemplateVersion, and from the AuditPool Created element, storing each as a JtAttribute only
 * when it is non-empty. Reading ends by handing the same document to the ticket's job, so the job
 * is read only after every ticket-level attribute has been set.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtJobTicketInfo;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

public class RJobTicketInfo implements RReader
{
    static final String cr = "Licensed Materials -- Property of Example Corp\n"
            + " (c) Copyright Example Corp 2010"
            + ". All rights reserved.";

    /**
     * Binds the reader to the ticket it fills and creates the attribute mapping once, which every
     * later read() reuses.
     */
    public RJobTicketInfo(JtJobTicketInfo jobTicket)
    {
        _jobTicketInfo = jobTicket;
        _attributeMappings = new MJobTicketInfo();
    }

    public void read(RJDFDocument doc, PElement pElement)
    {
        // The mapping gets a null element, so it receives only the document and the target ticket.
        _attributeMappings.read(doc, null, _jobTicketInfo);

        readComment(doc);
        readJobTicketCreatedBy(doc);
        readJTVersion(doc);
        readJTSyntaxVersion(doc);
        readAPIVersion(doc);

        // The cast requires the ticket's job to be an IJob; any other implementation throws
        // ClassCastException here, after the ticket attributes are already set.
        IJob job = (IJob)_jobTicketInfo.getJob();
        job.read(doc, null, null);
    }

    private void readComment(RJDFDocument doc)
    {
        String text = doc.getCommentElement("TemplateDescription");
        if (text.length() != 0)
        {
            JtAttribute commentAttr = new JtAttribute("jt-comment", text);
            _jobTicketInfo.set(commentAttr);
        }
    }

    private void readJTSyntaxVersion(RJDFDocument doc)
    {
        String text = doc.getJDF().getAttr("Version");
        if (text.length() != 0)
        {
            JtAttribute versionAttr = new JtAttribute("jt-syntax-version-from-jt", text);
            _jobTicketInfo.set(versionAttr);
        }
    }

    private void readJobTicketCreatedBy(RJDFDocument doc)
    {
        // AgentName and AgentVersion of the Created element in the AuditPool
        PElement created = doc.getAuditPoolCreated();
        // A document without a Created audit leaves both project attributes unset. AgentName and
        // AgentVersion are checked independently, so either one can be set without the other.
        if (created != null)
        {
            String text = created.getAttr("AgentName");
            if (text.length() != 0)
            {
                JtAttribute attr = new JtAttribute("jt-project-id", text);
                _jobTicketInfo.set(attr);
            }

            text = created.getAttr("AgentVersion");
            if (text.length() != 0)
            {
                JtAttribute attr = new JtAttribute("jt-project-version", text);
                _jobTicketInfo.set(attr);
            }
        }
    }

    private void readJTVersion(RJDFDocument doc)
    {
        String text = doc.getJDF().getAttr("TemplateVersion");
        if (text.length() != 0)
        {
            JtAttribute versionAttr = new JtAttribute("jt-version", text);
            _jobTicketInfo.set(versionAttr);
        }
    }

    private void readAPIVersion(RJDFDocument doc)
    {
        String text = doc.getCommentElement("infoprint:ApiVersion");
        if (text.length() != 0)
        {
            JtAttribute apiVersionAttr = new JtAttribute("jt-infoprint-api-version-from-jt", text);
            _jobTicketInfo.set(apiVersionAttr);
        }
    }

    private MJobTicketInfo _attributeMappings;
    private JtJobTicketInfo _jobTicketInfo;
}
