/*
 * Holds one enumeration value taken from a parsed XML element's attributes: its name, comment and
 * deprecation state. The constructor marks the value deprecated only when the deprecated attribute
 * has non-blank text; the setters can change that state afterwards.
 */
package utils;

import org.xml.sax.Attributes;

public class UEnumValue
{
   private String _name;
   private String _comment;

   /**
    * @param attrs created during parsing of the enum file
    */
   public UEnumValue( Attributes attrs )
   {
      _comment = attrs.getValue( "comment" );
      _name = attrs.getValue( "name" );

      // A whitespace-only attribute such as "  " trims to empty, so the value stays undeprecated
      // with a null message.
      String msg = attrs.getValue( EnumHandler.ENUM_DEPRECATED );
      if ( msg != null )
      {
         msg = msg.trim();
         if ( msg.length() > 0 )
         {
            _deprecated = true;
            _deprecatedMsg = msg;
         }
      }
   }

   public String getComment()
   {
      return _comment;
   }

   public String getDeprecatedMsg()
   {
      return _deprecatedMsg;
   }

   public String getName()
   {
      return _name;
   }

   /**
    * Method:  getNameNumPrefixed
    *
    * note    prefixes an enumeration with an underscore if the first letter is
    *          a number
    */
   public String getNameNumPrefixed()
   {
      // Requires a non-empty name; for example "4Up" becomes "_4Up", while "Duplex" is returned
      // unchanged.
      if ( Character.isDigit( _name.charAt(0) ) )
         return '_' + getName();

      return getName();
   }

   public boolean isDeprecated()
   {
      return _deprecated;
   }

   public void setDeprecated( boolean deprecate )
   {
      _deprecated = deprecate;
   }

   public void setDeprecatedMsg( String msg )
   {
      _deprecatedMsg = msg;
   }

   private boolean _deprecated = false;
   private String _deprecatedMsg = null;
}
