package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.Map;

// Base class for value classes

// Provides a common set of methods to retrieve JTAPI or JDF-specific values:
// - call getJDFValue with the appropriate JTAPI value (flag value) to get the
//   corresponding JDF-specific value (output data value)
// - call getJTAPIValue with the appropriate JDF-specific value (output data value)
//   to get the corresponding JTAPI value (flag value)
public abstract class VJTAPIToJDFValues
{

    /**
     * Returns the mapped JDF value or throws JtRuntimeException. This method never returns null
     * unless the map holds a null value.
     */
    public String getJDFValue(String jtapiValue)
    {

        Map<String, String> jtapiToJDFMap = getJTAPIToJDFMap();

        String jdfValue = null;

        if (jtapiToJDFMap.containsKey(jtapiValue))
        {
            jdfValue = jtapiToJDFMap.get(jtapiValue);
        }
        else
        {
            // if it's a hole count - use the generic value from 2 on
            if (this instanceof VHoleCountToType)
            {
                try
                {
                    // A null or non-numeric count ends in NumberFormatException, which is rethrown
                    // below as JtRuntimeException.
                    Integer jdfInteger = Integer.parseInt(jtapiValue);
                    if (jdfInteger < 2)
                    {
                        throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, " provided JTAPI value (" + jtapiValue + ") is not valid for this mapping.");
                    }
                    // For example, "12" gives "R12-generic". Counts below 2, such as "-5", are
                    // rejected, because -1, 0 and 1 come from the table.
                    jdfValue = "R"+ jdfInteger + "-generic";
                }
                catch (NumberFormatException nfe)
                {
                    throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, " provided JTAPI value (" + jtapiValue + ") is not valid for this mapping.");
                }
            }
            else
            {
                throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, " provided JTAPI value (" + jtapiValue + ") is not valid for this mapping.");
            }

        }

        return jdfValue;

    }


    /**
     * Reverse lookup. Returns null when nothing matches, except for hole types rebuilt from an
     * "R<count>-generic" name.
     */
    public String getJTAPIValue(String jdfValue)
    {

        Map<String, String> jtapiToJDFMap = getJTAPIToJDFMap();

        String jtapiValue = null;

        if (jtapiToJDFMap.containsValue(jdfValue))
        {

            Iterator<Map.Entry<String, String>> allMapEntries = jtapiToJDFMap.entrySet().iterator();

            // The whole map is scanned with no break, so with duplicate values the last matching
            // entry wins.
            while (allMapEntries.hasNext())
            {

                Map.Entry<String, String> mapEntry = allMapEntries.next();

                if (mapEntry.getValue().equals(jdfValue))
                {
                    jtapiValue = mapEntry.getKey();
                }
            }
        }

        // For holes - recreate the numbers from the JDF names

        else if (this instanceof VHoleCountToType
            &&
               jdfValue!=null
               &&
               jdfValue.startsWith("R"))
        {

            // They should have an R on the front and a -generic on the end
            int i = jdfValue.indexOf("-");
            if (i != -1)
            {
                // For example, "R12-generic" gives "12". A name with no "-" gives null.
                jtapiValue = jdfValue.substring(1, i);
            }
        }

        return jtapiValue;
    }

    protected abstract Map<String, String> getJTAPIToJDFMap();
}
