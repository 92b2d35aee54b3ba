/*
 * Fills a JtJobTicketInfo from a parsed job ticket in a fixed order: first the generic attribute
 * mappings, then the ticket's syntax version and its version, and last it asks the ticket's job to
 * read itself from the same document. The element passed to read is not used; every value is taken
 * from the document.
 */
package com.fenlavik.jtapi.read_1_1;

import com.fenlavik.jtapi.JtJobTicketInfo;
import com.fenlavik.jtapi.impl.IJob;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.readwrite.RJDFDocument;
import com.fenlavik.jtapi.readwrite.RReader;
import com.fenlavik.jtcommon.JtAttribute;

public class RJobTicketInfo implements RReader
{
    static final String cr =
        "Licensed Materials -- Property of Acme Imaging Corp"
      + "\n (c) Copyright Acme Imaging Corp 2010. All rights reserved." ;

    private MJobTicketInfo _attributeMappings;
    /**
     * The ticket info being filled; read casts its job to IJob, so the job must be of that type.
     */
    private JtJobTicketInfo _jobTicketInfo;

    public RJobTicketInfo(JtJobTicketInfo jobTicket)
    {
        _jobTicketInfo = jobTicket;
        _attributeMappings = new MJobTicketInfo();
    }

    public void read(RJDFDocument doc, PElement pElement)
    {
        // map out all the job ticket info attributes
        _attributeMappings.read(doc, null, _jobTicketInfo);

        // Read in JT Syntax Version.
        readJTSyntaxVersion(doc);

        // Read in JT Version.
        readJTVersion(doc);

        // fix up the Job referenced in job ticket info
        IJob ijob = (IJob)(_jobTicketInfo.getJob());
        // Null for both indexes makes the job read at the level of the whole ticket rather than
        // for one document or run.
        ijob.read(doc, null, null);

    }

    private void readJTSyntaxVersion(RJDFDocument doc) {
        // Takes the Version attribute of the root JDF element; an empty string leaves
        // jt-syntax-version-from-jt unset.
        String text = doc.getJDF().getAttr("Version");
        if(text.length() != 0)
        {
            JtAttribute versionAttr = new JtAttribute("jt-syntax-version-from-jt",text);
            _jobTicketInfo.set(versionAttr);
        }
    }

    private void readJTVersion(RJDFDocument doc) {
        // This version comes from the text of a comment element named osdp:Version, not from an
        // attribute, and empty text sets nothing.
        String text = doc.getCommentElement("osdp:Version");
        if(text.length() != 0)
        {
            JtAttribute versionAttr = new JtAttribute("jt-version",text);
            _jobTicketInfo.set(versionAttr);
        }
    }
}
