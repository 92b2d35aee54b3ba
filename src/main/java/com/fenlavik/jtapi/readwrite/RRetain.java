package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtRetain;
import com.fenlavik.jtapi.enums.ERetainAction;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtTimePeriod;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Reads a Disposition element into JtRetain.
 */
public class RRetain implements RReader {

	static final String cr = "Licensed Materials -- Property of Acme Press Corp\n" +
	" (c) Copyright Acme Press Corp 2010. All rights reserved.";
	
	private JtRetain _retain;
	
	public RRetain(JtRetain retain) {
		_retain = retain;
	}
	
	/**
	 * The action is chosen by precedence. Archive gives FOREVER. Delete gives UNTIL_DATE_TIME if
	 * Until is set, else FOR_TIME_PERIOD if MinDuration is set, else DELETE. Other actions set no
	 * action. The action is compared untrimmed.
	 */
	public void read(RJDFDocument doc, PElement disposition) {
		
		String action = disposition.getAttr("DispositionAction");
		
		if (action.trim().length() > 0) {
			if (action.equals("Archive")) {
				JtAttribute actionAttr = new JtAttribute("retain-action", ERetainAction.FOREVER);
				_retain.set(actionAttr);
			}
			else if (action.equals("Delete")) {
				JtAttribute actionAttr = null;
				String until = disposition.getAttr("Until");
				if (until.trim().length() > 0)
					actionAttr = new JtAttribute("retain-action", ERetainAction.UNTIL_DATE_TIME);
				else {
					String minDuration = disposition.getAttr("MinDuration");
					if (minDuration.trim().length() > 0)
						actionAttr = new JtAttribute("retain-action", ERetainAction.FOR_TIME_PERIOD);
					else
						actionAttr = new JtAttribute("retain-action", ERetainAction.DELETE);
				}
				
				_retain.set(actionAttr);
			}
		}
		
		// MinDuration and Until are copied whatever the action, so both may be set together.
		String minDuration = disposition.getAttr("MinDuration");
		if (minDuration.trim().length() > 0) {
			JtTimePeriod timePeriod = new JtTimePeriod(minDuration);
			JtAttribute timeAttr = new JtAttribute("retain-time-period", timePeriod);
			_retain.set(timeAttr);
		}
		
		String until = disposition.getAttr("Until");
		if (until.trim().length() > 0) {
			Calendar cal = ConvertDateTime(until);
			JtAttribute untilAttr = new JtAttribute("retain-until", cal);
			_retain.set(untilAttr);
		}
	}
	
	/**
	 * Parses the local part with SimpleDateFormat in the zone of the offset, which is applied by
	 * hand.
	 */
	private Calendar ConvertDateTime(String dateTime) {
		// dateTime is in this format: YYYY-MM-DDTHH:mm:ss+HH:mm. A trailing Z stands for +00:00,
		// and a time without an offset is local to the default zone.
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		// A fixed zone takes the offset, so no daylight saving rule is added to it.
		TimeZone timeZone = new SimpleTimeZone(0, "GMT");
		if (dateTime.trim().endsWith("Z"))
			dateTime = dateTime.trim().substring(0, 19) + "+00:00";
		
		SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss");
		if (dateTime.trim().length() < 25) {
			cal.setTime(format.parse(dateTime, new ParsePosition(0)));
			return cal;
		}
		
		// The fixed positions hold the sign and hours, such as "+05", and the minutes, such as
		// "30". "+05:30" gives 5*3600000 + 30*60000 = 19800000 ms.
		String hourOffset = dateTime.substring(19, 22);
		String minuteOffset = dateTime.substring(23, 25);
		// For a negative hour the minutes are subtracted: "-05:30" gives -18000000 - 1800000 =
		// -19800000 ms.
		if (Integer.parseInt(hourOffset) > 0)
			timeZone.setRawOffset((Integer.parseInt(hourOffset) * 3600000) + 
					(Integer.parseInt(minuteOffset) * 60000));
		else
			timeZone.setRawOffset((Integer.parseInt(hourOffset) * 3600000) - 
					(Integer.parseInt(minuteOffset) * 60000));
		
		// The local part is read in the zone of the offset.
		timeZone.setID("GMT" + dateTime.substring(19, 25));
		format.setTimeZone(timeZone);
		date = format.parse(dateTime, new ParsePosition(0));
		cal.setTime(date);
		cal.setTimeZone(timeZone);
		return cal;
	}
}
