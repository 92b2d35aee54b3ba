package utils;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.xml.sax.Attributes;

/**
 * Holds one enum element's attributes and its values in document order.
 */
public class UEnumeration
{
   private String _description;
   private boolean _extensible;
   private String _name;
   private String _valuePrefix;

   public UEnumeration( Attributes attrs )
   {
      _name        = attrs.getValue( EnumHandler.ENUM_NAME );
      _description = attrs.getValue( EnumHandler.ENUM_DESCRIPTION );
      String ext   = attrs.getValue( EnumHandler.ENUM_EXTENSIBLE );
      // The extensible attribute is required, since a null here throws. Any value starting with
      // "y" or "Y", such as "yes", means extensible; anything else leaves it false.
      ext = ext.toUpperCase();

      if ( ext.startsWith("Y") )
         _extensible = true;

      _valuePrefix = attrs.getValue( EnumHandler.ENUM_VALUEPREFIX );
   }

   public void addValue( Attributes attrs )
   {
      UEnumValue value = new UEnumValue( attrs );
      _values.add( value );
   }

   public String getDescription()
   {
      return _description;
   }

   /**
    * Method:  getName
    *
    * note This returns the name with zero separation between the words
    */
   public String getName()
   {
      // "Media Type" gives "MediaType"; runs of spaces produce no empty tokens.
      StringTokenizer tokenizer = new StringTokenizer( _name, " " );
      StringBuffer buff = new StringBuffer();

      while ( tokenizer.hasMoreTokens() )
         buff.append( tokenizer.nextToken() );

      return buff.toString();
   }

   /**
    * Method:  getNameLowerCase
    *
    * note This returns the name with the initial letter in lower case
    */
   public String getNameLowerCase()
   {
      String name = getName();
      StringBuffer buff = new StringBuffer();
      // "MediaType" gives "mediaType"; an empty name throws at substring.
      buff.append( name.substring(0,1).toLowerCase() );
      buff.append( name.substring(1) );

      return buff.toString();
   }

   /**
    * Method:  getNameHyphenSeparated
    *
    * note This returns the name with underscore separating the words
    */
   public String getNameHyphenSeparated()
   {
      // "Media  Type" gives "media_type"; repeated spaces collapse into one underscore, and trim
      // drops the trailing space.
      StringTokenizer tokenizer = new StringTokenizer( _name, " " );
      StringBuffer buff = new StringBuffer();
      while ( tokenizer.hasMoreTokens() )
      {
         String token = tokenizer.nextToken().toLowerCase();
         buff.append( token );
         buff.append(" ");
      }

      String str = buff.toString().trim();

      return str.replace( ' ', '_' );
   }

   /**
    * Method:  getNameSpaceSeparated
    *
    * note This returns the name with the words separated by a space
    *
    */
   public String getNameSpaceSeparated()
   {
      return _name;
   }

   public String getValuePrefix()
   {
      return _valuePrefix;
   }

   public List<UEnumValue> getValues()
   {
      return _values;
   }

   public boolean isExtensible()
   {
      return _extensible;
   }

   /**
    * getValues returns this list itself, not a copy.
    */
   private List<UEnumValue> _values = new LinkedList<UEnumValue>();
}
