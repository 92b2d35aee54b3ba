package com.fenlavik.jtcommon;

/**
 * Period of years, months, days, hours and minutes. Each field has its own range, and values never
 * carry into the next unit: 90 minutes throws rather than becoming 1 hour 30 minutes. The string
 * form, such as "P1Y2M3DT4H5M", is written by toString and read back by the String constructor.
 */
public class JtTimePeriod
{
   static final String cr =
      "Licensed Materials -- Property of Acme Print Works\n" +
      " (c) Copyright Acme Print Works 2010. All rights reserved.";

   /**
    * Each argument goes through its setter, so an out-of-range value throws JtRuntimeException and
    * no object is made.
    */
   public JtTimePeriod ( int years, int months, int days, int hours, int minutes )
   {
      setMinutes   ( minutes );
      setHours     ( hours   );
      setDays      ( days    );
      setMonths    ( months  );
      setYears     ( years   );
   }

   /**
    * Reads only the exact layout toString writes: all five numbers, in the order Y, M, D, T, H, M.
    * For example, "P1Y2M3DT4H5M" gives 1, 2, 3, 4, 5. An empty string fails at charAt(0). A
    * missing delimiter makes indexOf return -1, so substring throws
    * StringIndexOutOfBoundsException, which is passed through unwrapped.
    */
   public JtTimePeriod ( String timePeriodString )
   {
      char c;
      c = timePeriodString.charAt(0);
      if ( c != 'P' )
         throw new JtRuntimeException (
            JtRuntimeException.JTAPI_INVALID_REQUEST, "timePeriodString must start with 'P'" );

      try {
         // _years
         int subValueBegin = 1;
         int delimiter = timePeriodString.indexOf( 'Y', subValueBegin );
         String subValue = timePeriodString.substring( subValueBegin, delimiter );

         // A signed number such as "-1" parses here, and the setter then rejects it.
         int parsed = Integer.parseInt( subValue );
         setYears( parsed );

         // _months
         subValueBegin = delimiter + 1;
         // The search starts after 'Y', so this finds the months 'M'.
         delimiter = timePeriodString.indexOf( 'M', subValueBegin );
         subValue = timePeriodString.substring( subValueBegin, delimiter );

         parsed = Integer.parseInt( subValue );
         setMonths( parsed );

         // _days
         subValueBegin = delimiter + 1;
         delimiter = timePeriodString.indexOf( 'D', subValueBegin );
         subValue = timePeriodString.substring( subValueBegin, delimiter );

         parsed = Integer.parseInt( subValue );
         setDays( parsed );

         // _hours
         subValueBegin = delimiter + 2; // +2 to skip over the 'T'
         delimiter = timePeriodString.indexOf( 'H', subValueBegin );
         subValue = timePeriodString.substring( subValueBegin, delimiter );

         parsed = Integer.parseInt( subValue );
         setHours( parsed );

         // _minutes
         subValueBegin = delimiter + 1;
         // The search starts after 'H', so this finds the trailing minutes 'M', not the months
         // 'M'.
         delimiter = timePeriodString.indexOf( 'M', subValueBegin );
         subValue = timePeriodString.substring( subValueBegin, delimiter );

         parsed = Integer.parseInt( subValue );
         setMinutes( parsed );
      }
      catch ( NumberFormatException e ) {
         // Only number-format errors are wrapped here; range errors from the setters are thrown as
         // they are.
         throw new JtRuntimeException (
            JtRuntimeException.JTAPI_INVALID_REQUEST, "invalid timePeriodString: " + e.getMessage() );
      }
   }

   /**
    * Indicates whether some other object is "equal to" this one.
    * @param   obj   The object with which to compare.
    * @return  <code>true</code> if this object is the same as the supplied object obj; false if otherwise.
    */
   public boolean equals(Object obj) {
      if (this == obj)
         return true;

      if (!(obj instanceof JtTimePeriod))
         return false;

      JtTimePeriod o = (JtTimePeriod) obj;

      return
         this._years == o._years &&
         this._months == o._months &&
         this._days == o._days &&
         this._hours == o._hours &&
         this._minutes == o._minutes;
   }

   /**
    * @return  number of Days specified.
    */
   public int getDays() {
      return _days;
   }

   /**
    * @return  number of Hours specified.
    */
   public int getHours() {
      return _hours;
   }

   /**
    * @return  number of Minutes specified.
    */
   public int getMinutes() {
      return _minutes;
   }

   /**
    * @return  number of Months specified.
    */
   public int getMonths() {
      return _months;
   }

   /**
    * @return  number of Years specified.
    */
   public int getYears() {
      return _years;
   }

   /**
    * @return a hash code value for this object.
    */
   public int hashCode() {
      // Built from toString, which encodes the same five fields equals compares, so equal periods
      // always hash alike.
      return 5 * toString().hashCode();
   }

   /**
    * @param days number of days
    */
   public void setDays( int days ) {
      // The upper bounds keep each field below one unit of the next larger field; years has no
      // upper bound.
      if ( days < 0 || days > 30 )
         throw new JtRuntimeException ( JtRuntimeException.JTAPI_INVALID_REQUEST,
            days + " is not a valid value. " +
            "Valid values are 0 through 30." );
      _days = days;
   }

   /**
    * @param hours number of hours
    */
   public void setHours( int hours ) {
      if ( hours < 0 || hours > 23 )
         throw new JtRuntimeException ( JtRuntimeException.JTAPI_INVALID_REQUEST,
            hours + " is not a valid value. " +
            "Valid values are 0 through 23." );
      _hours = hours;
   }

   /**
    * @param minutes number of minutes
    */
   public void setMinutes( int minutes ) {
      if ( minutes < 0 || minutes > 59 )
         throw new JtRuntimeException ( JtRuntimeException.JTAPI_INVALID_REQUEST,
            minutes + " is not a valid value. " +
            "Valid values are 0 through 59." );
      _minutes = minutes;
   }

   /**
    * @param months number of months
    */
   public void setMonths( int months ) {
      if ( months < 0 || months > 11 )
         throw new JtRuntimeException ( JtRuntimeException.JTAPI_INVALID_REQUEST,
            months + " is not a valid value. " +
            "Valid values are 0 through 11." );
      _months = months;
   }

   /**
    * @param years number of years
    */
   public void setYears( int years ) {
      if ( years < 0 )
         throw new JtRuntimeException ( JtRuntimeException.JTAPI_INVALID_REQUEST,
            years + " is not a valid value. " +
            "Valid values are >= 0." );
      _years = years;
   }

   /**
    * Return a string represent the time period value.
    *
    * @return String
    */
   public String toString () {
      // Zero fields are still written, as in "P0Y0M0DT0H0M", because the parser needs every field.
      StringBuffer buffer = new StringBuffer();
      buffer.append( 'P' );
      buffer.append( getYears() );
      buffer.append( 'Y' );
      buffer.append( getMonths() );
      buffer.append( 'M' );
      buffer.append( getDays() );
      buffer.append( 'D' );
      buffer.append( 'T' );
      buffer.append( getHours() );
      buffer.append( 'H' );
      buffer.append( getMinutes() );
      buffer.append( 'M' );
      return buffer.toString();
   }

   private int _days;
   private int _hours;
   private int _minutes = 0;
   private int _months;
   private int _years;
}
