/*
 * Copies a JDF Media resource into a JtMedia. The MMedia mapping runs first, then dedicated
 * readers parse further values, each writing JtAttributes into the shared _media. Six attributes
 * hold a space-separated pair of numbers (Dimension and five infoprint print-registration offsets)
 * and become paired x/y doubles. Comment children supply description, favorite, read-only, feed
 * edge and units; GeneralID supplies the id; RecycledPercentage also drives a recycled flag.
 * Malformed pairs or numbers abort with a JDF_SYNTAX_ERROR JtRuntimeException, so readers later in
 * read() never run.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.enums.EMediaFeedEdge;
import com.fenlavik.jtapi.enums.EMediaUnits;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;

public class RMedia implements RReader
{
    static final String cr = "Licensed Materials -- Property of Example Corp\n"
            + " (c) Copyright Example Corp 2010"
            + ". All rights reserved.";

    /**
     * Binds the reader to the JtMedia it will fill; read() writes into this object rather than
     * returning a new one.
     */
    public RMedia(JtMedia media)
    {
        _media = media;
        _attributeMappings = new MMedia();
    }

    /**
     * The element must be a PResource, since every dedicated reader receives it cast. Any other
     * PElement type fails with ClassCastException after the mapping has already run.
     */
    public void read(RJDFDocument doc, PElement element)
    {
        _attributeMappings.read(doc, element, _media);

        // Order matters on failure because an exception stops the remaining readers. A bad
        // Dimension, for example, means no registration, comment, units, id or recycled values are
        // read.
        readDimensions((PResource) element);
        readMediaPrintRegistrationDuplexFront((PResource) element);
        readMediaPrintRegistrationDuplexBack((PResource) element);
        readMediaPrintRegistrationSimplex((PResource) element);
        readMediaPrintRegistrationTumbleFront((PResource) element);
        readMediaPrintRegistrationTumbleBack((PResource) element);
        readInputTrayName((PResource) element);
        readComment((PResource) element);
        readUnits((PResource) element);
        readMediaID((PResource) element);
        readRecycledPercentage((PResource) element);
    }

    private void readDimensions(PResource resource)
    {
        // A missing or empty Dimension is not an error; the method simply sets nothing.
        String dimStr = resource.getAttr("Dimension");
        if ((dimStr != null) && (dimStr.length() > 0))
        {
            // Only the space character separates tokens, and repeated spaces collapse, so "  8.5
            // 11 " still yields two tokens. A value separated by a tab is a single token and is
            // rejected.
            StringTokenizer tokenizer = new StringTokenizer(dimStr, " ");
            if (tokenizer.countTokens() != 2)
            {
                // throw an exception as the input was in an invalid format
                throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, dimStr
                        + " is not a valid format for " + "Dimension"
                        + ". Should be '<double> <double>'");
            }

            String x = tokenizer.nextToken();
            String y = tokenizer.nextToken();

            // Both numbers are parsed before either attribute is set, so "8.5 abc" sets neither
            // dimension. The parse error's message is passed on to the JtRuntimeException.
            try
            {
                Double dX = Double.valueOf(x);
                Double dY = Double.valueOf(y);

                // Example: "8.5 11" stores 8.5 as media-x-dimension and 11.0 as media-y-dimension.
                // Double.valueOf also accepts forms such as "1e2".
                JtAttribute attrX = new JtAttribute("media-x-dimension", dX);
                JtAttribute attrY = new JtAttribute("media-y-dimension", dY);

                _media.set(attrX);
                _media.set(attrY);
            }
            catch (NumberFormatException nfe)
            {
                // throw an exception as the input was a non-double value
                throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
            }
        }
    }

    /**
     * Reads RecycledPercentage; when it lies between 0 and 100, inclusive,
     * the recycled flag is set from it as well.
     */
     private void readRecycledPercentage(PResource resource)
    {
      String recycledPercentageStr
        = resource.getAttr("RecycledPercentage");
      
      //check to see if anything was there
      if((recycledPercentageStr != null) && 
         (recycledPercentageStr.length() > 0))
      {
        Double recycledPercentageVal = null;
        try
        {
          //get the value and make sure it's valid
          recycledPercentageVal = Double.valueOf(recycledPercentageStr);
          
        }
        catch (NumberFormatException nfe)
        {
          // throw an exception as the input was a non-double value
          throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
        }
        
        if(recycledPercentageVal != null)
        {
          // set the value
          JtAttribute attrRecycledPercentage 
          = new JtAttribute("media-recycled-percentage", recycledPercentageVal);
          
          // The percentage itself is stored before any range check, whatever its value.
          _media.set(attrRecycledPercentage);
          
          // check the range of the value to set the Recycled value
          double doubleVal = recycledPercentageVal;
          // The flag is derived only for values from 0 to 100 inclusive. For example, 0 gives
          // media-recycled false and 25 gives true. 150 or -5 store the percentage but leave the
          // flag unset, and NaN fails both comparisons, so it sets no flag either.
          if((doubleVal >= 0.00) && (doubleVal <= 100.00))
          {
            if(doubleVal == 0.00)
            {
              JtAttribute attrRecycled = 
                new JtAttribute("media-recycled", Boolean.valueOf(false));
              
              _media.set(attrRecycled);
            }
            else
            {
              JtAttribute attrRecycled = 
                new JtAttribute("media-recycled", Boolean.valueOf(true));
              
              _media.set(attrRecycled);
            }
          }
        }
      }
    }

     private void readMediaPrintRegistrationDuplexFront(PResource resource)
     {
         // Same parsing as Dimension: "1.5 -2" becomes media-print-registration-duplex-front-x 1.5
         // and -y -2.0. A token count other than two, or a non-numeric token, throws before
         // anything is set.
         String dimStr = resource.getAttr("infoprint:PrintRegistrationDuplexFront");
         if ((dimStr != null) && (dimStr.length() > 0))
         {
             StringTokenizer tokenizer = new StringTokenizer(dimStr, " ");
             if (tokenizer.countTokens() != 2)
             {
                 // throw an exception as the input was in an invalid format
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, dimStr
                     + " is not a valid format for "
                         + "infoprint:PrintRegistrationDuplexFront" + ". Should be '<double> <double>'");
             }

             String x = tokenizer.nextToken();
             String y = tokenizer.nextToken();

             try
             {
                 Double dX = Double.valueOf(x);
                 Double dY = Double.valueOf(y);

                 JtAttribute attrX = new JtAttribute("media-print-registration-duplex-front-x", dX);
                 JtAttribute attrY = new JtAttribute("media-print-registration-duplex-front-y", dY);

                 _media.set(attrX);
                 _media.set(attrY);
             }
             catch (NumberFormatException nfe)
             {
                 // throw an exception as the input was a non-double value
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
             }
         }
     }

     private void readMediaPrintRegistrationDuplexBack(PResource resource)
     {
         // Back-side duplex offsets follow the same two-token rule and land in
         // media-print-registration-duplex-back-x and -y.
         String dimStr = resource.getAttr("infoprint:PrintRegistrationDuplexBack");
         if ((dimStr != null) && (dimStr.length() > 0))
         {
             StringTokenizer tokenizer = new StringTokenizer(dimStr, " ");
             if (tokenizer.countTokens() != 2)
             {
                 // throw an exception as the input was in an invalid format
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, dimStr
                     + " is not a valid format for "
                         + "infoprint:PrintRegistrationDuplexBack" + ". Should be '<double> <double>'");
             }

             String x = tokenizer.nextToken();
             String y = tokenizer.nextToken();

             try
             {
                 Double dX = Double.valueOf(x);
                 Double dY = Double.valueOf(y);

                 JtAttribute attrX = new JtAttribute("media-print-registration-duplex-back-x", dX);
                 JtAttribute attrY = new JtAttribute("media-print-registration-duplex-back-y", dY);

                 _media.set(attrX);
                 _media.set(attrY);
             }
             catch (NumberFormatException nfe)
             {
                 // throw an exception as the input was a non-double value
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
             }
         }
     }

     private void readMediaPrintRegistrationSimplex(PResource resource)
     {
         // Simplex offsets, read as an x y pair into media-print-registration-simplex-x and -y.
         String dimStr = resource.getAttr("infoprint:PrintRegistrationSimplex");
         if ((dimStr != null) && (dimStr.length() > 0))
         {
             StringTokenizer tokenizer = new StringTokenizer(dimStr, " ");
             if (tokenizer.countTokens() != 2)
             {
                 // throw an exception as the input was in an invalid format
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, dimStr
                     + " is not a valid format for "
                         + "infoprint:PrintRegistrationSimplex" + ". Should be '<double> <double>'");
             }

             String x = tokenizer.nextToken();
             String y = tokenizer.nextToken();

             try
             {
                 Double dX = Double.valueOf(x);
                 Double dY = Double.valueOf(y);

                 JtAttribute attrX = new JtAttribute("media-print-registration-simplex-x", dX);
                 JtAttribute attrY = new JtAttribute("media-print-registration-simplex-y", dY);

                 _media.set(attrX);
                 _media.set(attrY);
             }
             catch (NumberFormatException nfe)
             {
                 // throw an exception as the input was a non-double value
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
             }
         }
     }

     private void readMediaPrintRegistrationTumbleBack(PResource resource)
     {
         // Tumble back offsets go into media-print-registration-tumble-back-x and -y. read() calls
         // this after the tumble front reader, although this method comes first in the file.
         String dimStr = resource.getAttr("infoprint:PrintRegistrationTumbleBack");
         if ((dimStr != null) && (dimStr.length() > 0))
         {
             StringTokenizer tokenizer = new StringTokenizer(dimStr, " ");
             if (tokenizer.countTokens() != 2)
             {
                 // throw an exception as the input was in an invalid format
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, dimStr
                     + " is not a valid format for "
                         + "infoprint:PrintRegistrationTumbleBack" + ". Should be '<double> <double>'");
             }

             String x = tokenizer.nextToken();
             String y = tokenizer.nextToken();

             try
             {
                 Double dX = Double.valueOf(x);
                 Double dY = Double.valueOf(y);

                 JtAttribute attrX = new JtAttribute("media-print-registration-tumble-back-x", dX);
                 JtAttribute attrY = new JtAttribute("media-print-registration-tumble-back-y", dY);

                 _media.set(attrX);
                 _media.set(attrY);
             }
             catch (NumberFormatException nfe)
             {
                 // throw an exception as the input was a non-double value
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
             }
         }
     }

     private void readMediaPrintRegistrationTumbleFront(PResource resource)
     {
         // Tumble front offsets go into media-print-registration-tumble-front-x and -y, with error
         // messages naming the source attribute.
         String dimStr = resource.getAttr("infoprint:PrintRegistrationTumbleFront");
         if ((dimStr != null) && (dimStr.length() > 0))
         {
             StringTokenizer tokenizer = new StringTokenizer(dimStr, " ");
             if (tokenizer.countTokens() != 2)
             {
                 // throw an exception as the input was in an invalid format
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, dimStr
                     + " is not a valid format for "
                         + "infoprint:PrintRegistrationTumbleFront" + ". Should be '<double> <double>'");
             }

             String x = tokenizer.nextToken();
             String y = tokenizer.nextToken();

             try
             {
                 Double dX = Double.valueOf(x);
                 Double dY = Double.valueOf(y);

                 JtAttribute attrX = new JtAttribute("media-print-registration-tumble-front-x", dX);
                 JtAttribute attrY = new JtAttribute("media-print-registration-tumble-front-y", dY);

                 _media.set(attrX);
                 _media.set(attrY);
             }
             catch (NumberFormatException nfe)
             {
                 // throw an exception as the input was a non-double value
                 throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, nfe.getMessage());
             }
         }
     }

     private void readInputTrayName(PResource resource)
    {
        final String LOCATION_ATTR = "LocationName";

        Iterator<PElement> locations = resource.getElements("Location");

        // Only the first Location child is consulted; any further Location elements are ignored.
        if (locations.hasNext())
        {
            final PElement location = locations.next();
            RJTAPIAttrSetter attrSetter = new RJTAPIAttrSetter(_media);
            // Handling of a missing LocationName is left to RJTAPIAttrSetter; this reader only
            // names the target attribute and the source XML attribute.
            attrSetter.setFromXMLAttr("media-input-tray-name", location, LOCATION_ATTR);
        }
    }

    private void readComment(PResource resource)
    {
        ListIterator<PElement> commentElements = resource.getElements("Comment");
        String commentText = "";
        // found is never reset inside the loop, so one Dimension comment affects every Comment
        // that follows it.
        boolean found = false;
        while (commentElements.hasNext())
        {
            final PElement commentElement = commentElements.next();

            String commentElementNameValue = commentElement.getAttr("Name");
            String commentElementAttributeValue = commentElement
                    .getAttr("Attribute");

            // once the comment containing the dimensions is seen, no further comment attributes are set
            if (("Dimension".equals(commentElementAttributeValue)))
            {
                // The flag is set before the Name checks below, so the Dimension comment itself is
                // skipped as well. Comments before it have already been applied and are kept.
                found = true;
            }

            // Description comment element
            if ("Description".equals(commentElementNameValue) && !found)
            {
                // The Description text is stored untrimmed; trimming only serves to ignore blank
                // text. A second Description before the Dimension comment sets media-comment
                // again.
                commentText = commentElement.getText();

                if ((commentText != null) && (commentText.trim().length() > 0))
                {
                    JtAttribute commentAttr = new JtAttribute("media-comment", commentText);
                    _media.set(commentAttr);
                }
            }
            else if ("infoprint:Favorite".equals(commentElementNameValue) && !found)
            {
                commentText = commentElement.getText();

                if ((commentText != null) && (commentText.trim().length() > 0))
                {
                    // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" gives
                    // true, but "yes" or "1" give false rather than an error.
                    JtAttribute commentAttr = new JtAttribute("media-favorite",
                            Boolean.valueOf(commentText.trim()));
                    _media.set(commentAttr);
                }
            }
            else if ("infoprint:ReadOnly".equals(commentElementNameValue) && !found)
            {
                commentText = commentElement.getText();

                if ((commentText != null) && (commentText.trim().length() > 0))
                {
                    // Same rule as favorite: only a case-insensitive "true" gives a read-only
                    // value of true.
                    JtAttribute commentAttr = new JtAttribute("media-read-only",
                            Boolean.valueOf(commentText.trim()));
                    _media.set(commentAttr);
                }
            }
            else if("Orientation".equals(commentElementNameValue) && !found)
            {
              commentText = commentElement.getText();

              if ((commentText != null) && (commentText.trim().length() > 0))
              {
                // Matching is exact and case-sensitive after trimming: LongEdgeFeed maps to LONG
                // and ShortEdgeFeed to SHORT.
                String feedEdgeStr = commentText.trim();

                EMediaFeedEdge mediaFeed = null;
                if("LongEdgeFeed".equals(feedEdgeStr))
                {
                  mediaFeed = EMediaFeedEdge.LONG;
                }
                else if("ShortEdgeFeed".equals(feedEdgeStr))
                {
                  mediaFeed = EMediaFeedEdge.SHORT;
                }

                // Any other Orientation text, such as "longedgefeed", is ignored and leaves
                // media-feed-edge unset.
                if(mediaFeed != null)
                {
                  JtAttribute commentAttr = new JtAttribute("media-feed-edge", mediaFeed);
                  _media.set(commentAttr);
                }

              }
            }
        }
    }

    private void readMediaID(PResource resource)
    {
        // Takes the IDValue of the first GeneralID whose IDValue is non-empty; earlier GeneralID
        // elements with an empty IDValue are passed over.
        ListIterator<PElement> generalIDElements =
                resource.getElements("GeneralID");
        String mediaID = "";
        while (generalIDElements.hasNext())
        {

            final PElement generalIDElement = generalIDElements.next();
            mediaID = generalIDElement.getAttr("IDValue");

            if (mediaID.length() != 0)
            {
                JtAttribute commentAttr = new JtAttribute("media-id", mediaID);
                _media.set(commentAttr);
                // Stopping here means later GeneralID values are never considered.
                break;
            }
        }
    }

    private void readUnits(PResource resource)
    {
        // Walks the Comment children again, independently of readComment, and looks only at those
        // whose Attribute is Dimension; their text names the units.
        ListIterator<PElement> commentElements = resource.getElements("Comment");
        String commentText = "";
        while (commentElements.hasNext())
        {
            final PElement commentElement = commentElements.next();
            String commentElementAttributeValue = commentElement
                    .getAttr("Attribute");

            if (commentElementAttributeValue.equals("Dimension"))
            {
                commentText = commentElement.getText();

                if ((commentText != null) && (commentText.trim().length() > 0))
                {
                    // The untrimmed text is passed to EMediaUnits.fromString; trimming above only
                    // decides whether the comment is blank.
                    JtAttribute commentAttr = new JtAttribute("media-units", EMediaUnits
                            .fromString(commentText));
                    _media.set(commentAttr);
                    // The first Dimension comment with non-blank text wins; a blank one is skipped
                    // and the search continues.
                    break;
                }
            }

        }
    }

    /**
     * Generic attribute mapping for Media, created once per reader and run at the start of every
     * read().
     */
    private MMedia _attributeMappings;
    /**
     * Target object shared by every reader method; each successful parse writes into it directly.
     */
    private JtMedia _media;

}
