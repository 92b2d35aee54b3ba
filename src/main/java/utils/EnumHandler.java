package utils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects each enum element, with its nested value elements, into a UEnumeration
 * list in document order.
 */
public class EnumHandler
   extends DefaultHandler
{
   static final String cr =
      "Licensed Materials -- Property of Acme Print Works\n" +
      " (c) Copyright Acme Print Works 2010. All rights reserved.";

   /**
    * Returns null after a parse error, which is printed. Repeated calls on one instance append to
    * the same list.
    */
   public List<UEnumeration> getEnumerations( String xmlFile )
   {
      try
      {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         // do not resolve external entities
         factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
         // A parser that does not support either feature throws here, and nothing is parsed.
         factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
         SAXParser saxP = factory.newSAXParser();
         saxP.parse( xmlFile, this );
      }
      catch ( ParserConfigurationException e )
      {
         e.printStackTrace();
         return null;
      }
      catch ( SAXException e )
      {
         e.printStackTrace();
         return null;
      }
      catch ( IOException e )
      {
         e.printStackTrace();
         return null;
      }

      return _enumerations;
   }

   public void endElement( String uri, String localName, String qName )
      throws SAXException
   {
      // An enum is added only at its end tag, so one still open when parsing stops is dropped.
      if ( qName.equals( ENUM_ELEMENT ) )
      {
         _enumerations.add( uCurrentEnum );
         uCurrentEnum = null;
      }
   }

   public void startElement(
      String uri, String localName, String qName, Attributes attributes )
      throws SAXException
   {
      // Matching is on qName, so a namespace prefix stops a match. A value element must sit inside
      // an enum element; otherwise uCurrentEnum is null and addValue throws NullPointerException.
      if ( qName.equals( ENUM_ELEMENT ) )
         newEnumeration( qName, attributes );
      else if ( qName.equals( VALUE_ELEMENT ) )
         uCurrentEnum.addValue( attributes );
   }

   /**
    * @param enumName is the name of the element
    * @param attributes are the deprecated, description... tags
    *
    * This method will create a new UEnumeration and set the
    * uCurrentEnum data member to it.
    */
   private void newEnumeration( String enumName, Attributes attributes )
   {
      uCurrentEnum = new UEnumeration( attributes );
   }

   private UEnumeration uCurrentEnum = null;
   private List<UEnumeration> _enumerations = new LinkedList<UEnumeration>();

   // enum elements
   static final String ENUM_ELEMENT = "enum";
   static final String ENUM_NAME = "name";
   static final String ENUM_DEPRECATED = "deprecated";
   static final String ENUM_DESCRIPTION = "description";
   static final String ENUM_EXTENSIBLE = "extensible";
   static final String ENUM_VALUEPREFIX = "valueprefix";


   // value element
   static final String VALUE_ELEMENT = "value";
   static final String ENUM_VALUE_NAME = "name";
   static final String ENUM_VALUE_COMMENT = "comment";

}
