package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * Writes one Java enumeration class per UEnumeration, plus a single C header for all of them, from
 * Velocity templates. Template and properties paths are relative to the working directory.
 */
public class EnumGenerator
{
   static final String cr =
      "Licensed Materials -- Property of Acme Print Works\n" +
      " (c) Copyright Acme Print Works 2010. All rights reserved.";

   private ResourceBundle _properties;

   private static final String USAGE =
      "EnumGenerator <xml> <output dir>";

   private static final String CLASS_NAME_PREFIX = "E";

   /**
    * fully-qualified name of the java package for the JT enumerations
    */
   private static final String JAVA_PACKAGE =
      "com.fenlavik.jtapi.enums";

   /**
    * EnumGenerator constructor.
    */
   public EnumGenerator()
      throws Exception
   {
      // Must run before the Velocity.getTemplate calls in the generate methods.
      Velocity.init();

      InputStream in =
         new FileInputStream ( "utils/templates/JDFResources.properties" );
      // create a resource bundle from the input file
      _properties = new PropertyResourceBundle( in );
      in.close();
   }

   public void genCEnums( List<UEnumeration> uEnums, String outputDir )
      throws Exception
   {
      // One header file, jtapi_enums.h, holds every enumeration in the list.
      Template jtapiEnumH = Velocity.getTemplate( "utils/templates/c_enum_header.vm" );

      VelocityContext context;

      context = new VelocityContext();
      context.put( "enums", uEnums );
      context.put( "res", _properties );

      String currentYear = getCurrentYear();
      context.put( "current_year", currentYear );

      // delete the output file if it exists
      File file = new File( outputDir, "jtapi_enums.h" );
      // Delete returns false without error when the file is absent.
      file.delete();
      file.createNewFile();

      // write the C header file
      FileWriter w = new FileWriter( file );
      jtapiEnumH.merge( context, w );
      w.close();
   }

   public void genJavaEnums( List<UEnumeration> uEnums, String outputDir )
      throws Exception
   {
      Template template = null;
      // Both templates are loaded once and reused for every enum.
      Template fixed =
         Velocity.getTemplate("utils/templates/fixed_enumeration.vm");
      Template extensible =
         Velocity.getTemplate("utils/templates/extensible_enumeration.vm");

      VelocityContext context;

      String className;
      String currentYear = getCurrentYear();

      for ( Iterator<UEnumeration> it = uEnums.iterator(); it.hasNext(); )
      {
         UEnumeration uEnum = it.next();

         if ( uEnum.isExtensible() == false )
            template = fixed;
         else
            template = extensible;

         // add a CLASS_NAME_PREFIX to the enum name
         className = CLASS_NAME_PREFIX + uEnum.getName();

         // add the enum to the context
         context = new VelocityContext();
         // A fresh context per enum keeps values from the previous enum out of this one.
         context.put( "enum", uEnum );

         // add the resource bundle to the context
         context.put( "res", _properties );

         context.put( "java_package", JAVA_PACKAGE );

         // add the class name to the context
         context.put( "class_name", className );

         // add the current year
         context.put( "current_year", currentYear );

         // delete the output file if it exists
         File file = new File( outputDir, className + ".java" );
         // For an enum named "Media Type", getName gives "MediaType", so the file is
         // EMediaType.java. Names that differ only in spaces map to the same file, and the later
         // one overwrites the earlier.
         file.delete();
         file.createNewFile();

         // write the Java file
         FileWriter w = new FileWriter( file );
         template.merge( context, w );
         w.close();
      }
   }

   /**
    * Get the current year
    *
    * @return String
    */
   private String getCurrentYear()
   {
      int year = Calendar.getInstance().get( Calendar.YEAR );

      return Integer.toString( year );
   }

   /**
    * Main
    *
    * @param args the command line arguments
    */
   public static void main( String[] args )
   {
      // Exit code -1 means bad usage, -2 a parse failure and -3 a generation failure.
      if ( args.length != 2 )
      {
         System.out.println( USAGE );
         System.exit(-1);
      }

      String enumXML = args[0];
      String outputDir = args[1];

      // read the XML file and parse
      EnumHandler enumParser = new EnumHandler();
      // Parse errors are printed inside EnumHandler, which then returns null, and nothing is
      // generated.
      List<UEnumeration> uEnums = enumParser.getEnumerations( enumXML );
      if ( uEnums == null )
         System.exit(-2);


      try
      {
         EnumGenerator generator = new EnumGenerator();
         // Java files are written first; an exception there skips the C header.
         generator.genJavaEnums( uEnums, outputDir );
         generator.genCEnums( uEnums, outputDir );
      }
      catch ( Exception e )
      {
         e.printStackTrace();
         System.exit(-3);
      }
   }
}
