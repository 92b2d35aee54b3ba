package com.fenlavik.jtapi;

import com.fenlavik.jtcommon.JtObject;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The interface on the class that manages the information about the JT
 * document containing the job description. It has references to the 
 * JtJob instance that is associated with this instance of
 * JtJobTicketInfo
 * 
 * @see JtJob
 */

public interface JtJobTicketInfo extends JtObject {

   /**
    * The version of JTAPI specification this file is based on.
    */
   String JTAPI_API_VERSION = "1.4" ;
   
   /**
    * Returns a reference to the job that describes this JT document. Note:
    * the reference to an instance of JtJob will be unique per instance of
    * JtJobTicketInfo. Thus a JtJobTicketInfo instance will always return the
    * same JtJob reference upon invoking this method.
    * 
    */
   public JtJob getJob() ;

   /**
    * Write out the job ticket to a URL. Prior to the invokation of this
    * method, the caller must populate the JT attributes held by this object,
    * otherwise the method throws a JtException.
    * 
    * @throws JtException
    *            an exception thrown if the caller calls this method prior to
    *            populating the JT attributes
    */
   void writeJobTicketUrl(String url) throws IOException, JtException ;

   /**
    * Write out the job ticket to a stream. Prior to the invokation of this
    * method, the caller must populate the JT attributes held by this object,
    * otherwise the method throws a JtException.
    */
   void writeJobTicketStream(OutputStream outputStream)
         throws IOException, JtException ;
   
   // The following are the JT attributes held by the JtJobTicketInfo instance.

   /**
    * Charset encoding for JT
    */
   String JT_CHARSET = "jt-charset";
   
   /**
    * JT character encoding for Unicode other then UTF-16BE or UTF-32BE
    */
   String JTAPI_JT_CHARSET_UTF_8 = "UTF-8";
   
   /**
    * Job Ticket comments
    */
   String JT_COMMENT = "jt-comment";

   /**
    * The InfoPrintAPI implementation, such as "example1.2" that reversed the 
    * JTAPI mapping or the source API version informatin
    */
   String JT_INFOPRINT_API_VERSION = "jt-infoprint-api-version";

   /**
    * The InfoPrintAPI implementation, such as "example1.2" that reversed the 
    * JTAPI mapping
    */
   String JT_INFOPRINT_API_VERSION_FROM_JT = "jt-infoprint-api-version-from-jt";

   /**
    * The name and version of the project name
    */
   String JT_PROJECT_ID = "jt-project-id";

   /**
    * The version of the JT document, such as "1.1"
    */
   String JT_PROJECT_VERSION = "jt-project-version";

   /**
    * The JT syntax version of the document, such as "1.1"
    */
   String JT_SYNTAX_VERSION = "jt-syntax-version";

   /**
    * The JT syntax version from JT
    */
   String JT_SYNTAX_VERSION_FROM_JT = "jt-syntax-version-from-jt";

   /**
    * The JT document type, such as "job.jdf" for JDF, etc. Other values are
    * defined in the jt-ref-type jt common attribute.
    */
   String JT_TYPE = "jt-type";

   /**
    * The document JT schema version level
    */
   String JT_VERSION = "jt-version";
}
