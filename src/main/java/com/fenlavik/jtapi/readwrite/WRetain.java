/*
 * Maps the retain settings of a JtRetain onto JDF disposition and status attributes. The retain
 * format, SOURCE unless set, is found first because it selects which Disposition element
 * getDisposition returns. The retain action then sets DispositionAction with its durations or
 * Until time. Finally, a retain-print-first of false marks the layout preparation or digital
 * printing params as Unavailable, depending on the format.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtRetain;
import com.fenlavik.jtapi.enums.ERetainAction;
import com.fenlavik.jtapi.enums.ERetainFormat;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;

import java.util.Calendar;

public class WRetain implements WWriter {

static final String cr = "Licensed Materials -- Property of Northwind Imaging Corp\n (c) Copyright Northwind Imaging Corp 2010. All rights reserved.";

	private JtRetain _retain;

	public WRetain(JtRetain retain) {
		_retain = retain;
	}

	public void write(WJDFTemplate jdfTemplate, String docIndex,
			String runIndex) {
		ERetainFormat retainFormat = ERetainFormat.SOURCE;
		JtAttribute attr;
		//get retain format
		JtAttribute formatAttr = _retain.get("retain-format");
		if (formatAttr.hasNext()) {
			retainFormat = (ERetainFormat) formatAttr.next();
		}//else defaults to SOURCE as above
		//retain action
		JtAttribute actionAttr = _retain.get("retain-action");
		if (actionAttr.hasNext()) {
			ERetainAction action = (ERetainAction) actionAttr.next();
			// FOR_TIME_PERIOD and UNTIL_DATE_TIME write nothing when their companion attribute is
			// absent, while FOREVER and DELETE need no companion. Any other action writes no
			// disposition at all.
			if (action.equals(ERetainAction.FOR_TIME_PERIOD)) {
				attr = _retain.get("retain-time-period");
				if (attr.hasNext()) {
					//DispositionAction, ExtraDuration=P0Y0M0DT00H00M, MinDuration=
					PElement disposition = jdfTemplate.getDisposition(retainFormat);
					disposition.addAttr("DispositionAction","Delete");
					disposition.addAttr("ExtraDuration","P0Y0M0DT00H00M");
					// The time period's string form is used unchanged as MinDuration.
					disposition.addAttr("MinDuration",attr.next().toString());
				}
			} else if (action.equals(ERetainAction.FOREVER)) {
				//DispositionAction, Archive
				PElement disposition = jdfTemplate.getDisposition(retainFormat);
				disposition.addAttr("DispositionAction","Archive");
			} else if (action.equals(ERetainAction.UNTIL_DATE_TIME)) {
				attr = _retain.get("retain-until");
				if (attr.hasNext()) {
					//DispositionAction, ExtraDuration=P0Y0M0DT00H00M,
					//Until=y-m-dTh:m:s+hh:mm
					PElement disposition = jdfTemplate.getDisposition(retainFormat);
					disposition.addAttr("DispositionAction","Delete");
					disposition.addAttr("ExtraDuration","P0Y0M0DT00H00M");
					//add month, day, hour, minute second prepending 0s if
					//not two digits
					String until = convertUntil((Calendar) attr.next());
					disposition.addAttr("Until", until);
				}
			} else if (action.equals(ERetainAction.DELETE)) {
					//DispositionAction, ExtraDuration=P0Y0M0DT00H00M
					PElement disposition = jdfTemplate.getDisposition(retainFormat);
					disposition.addAttr("DispositionAction","Delete");
					disposition.addAttr("ExtraDuration","P0Y0M0DT00H00M");
			}
		}//if

		JtAttribute printFirstAttr = _retain.get("retain-print-first");
		if (printFirstAttr.hasNext()) {
			Boolean printFirst = (Boolean) printFirstAttr.next();
			// Only an explicit false has an effect. For a format other than SOURCE or CONVERTED,
			// nothing is marked.
			if (Boolean.FALSE.equals(printFirst)) {
				if (ERetainFormat.SOURCE.equals(retainFormat)) {
					PElement layoutPreparationParams = jdfTemplate.getLayoutPreparationParams();
					if (layoutPreparationParams != null) {
						layoutPreparationParams.addAttr("Status","Unavailable");
					}
				} else if (ERetainFormat.CONVERTED.equals(retainFormat)) {
					PElement digitalPrintingParams = jdfTemplate.getDigitalPrintingParams();
					if (digitalPrintingParams != null) {
						digitalPrintingParams.addAttr("Status","Unavailable");
					}
				}
			}
		}
	}

	/**
	 * Formats the Calendar as year-month-dayThh:mm:ss followed by a ±hh:mm offset. Calendar.MONTH
	 * is zero-based, so 1 is added, and the test "< 9" pads January through September. For
	 * example, 2 March 9:05:07 at UTC+5:30 of year Y gives "Y-03-02T09:05:07+05:30".
	 */
	private String convertUntil(Calendar cal) {
		String month = (cal.get(Calendar.MONTH) < 9) ? "0"
				+ (cal.get(Calendar.MONTH) + 1) : ""
				+ (cal.get(Calendar.MONTH) + 1);
		String day = (cal.get(Calendar.DAY_OF_MONTH) < 10) ? "0"
				+ cal.get(Calendar.DAY_OF_MONTH) : ""
				+ cal.get(Calendar.DAY_OF_MONTH);
		String hour = (cal.get(Calendar.HOUR_OF_DAY) < 10) ? "0"
				+ cal.get(Calendar.HOUR_OF_DAY) : "" + cal.get(Calendar.HOUR_OF_DAY);
		String minute = (cal.get(Calendar.MINUTE) < 10) ? "0"
				+ cal.get(Calendar.MINUTE) : "" + cal.get(Calendar.MINUTE);
		String second = (cal.get(Calendar.SECOND) < 10) ? "0"
				+ cal.get(Calendar.SECOND) : "" + cal.get(Calendar.SECOND);
		// The zone's offset at that date, daylight saving included.
		int millisecondOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
		// Integer division truncates toward zero, so -3:30 gives hourOffset -3. The leftover
		// minutes keep their sign until Math.abs removes it below.
		int hourOffset = millisecondOffset / 3600000;
		String tzHour;
		if (hourOffset > -10 && hourOffset < 10) {
			// The sign is taken from millisecondOffset rather than hourOffset, so an offset of
			// -0:30 still comes out as "-00:30". Likewise, -3:30 gives "-03" here and "30" below.
			tzHour = (millisecondOffset >= 0) ? ("+0" + hourOffset) : ("-0" + (0-hourOffset));
		} else {
			// A two-digit negative hour already carries its minus sign, for example "-10".
			tzHour = (hourOffset > 0) ? ("+" + hourOffset) : ("" + hourOffset);
		}
		// remaining offset in whole minutes
		int mo = Math.abs(millisecondOffset % 3600000) / 60000;
		String tzMinute = (mo < 10) ? ("0" + mo) : ("" + mo);
		String timeZoneOffset = tzHour + ":" + tzMinute;
		String until = cal.get(Calendar.YEAR) + "-" + month + "-"
				+ day + "T" + hour + ":" + minute + ":" + second
				+ timeZoneOffset;
		return until;
	}

}
