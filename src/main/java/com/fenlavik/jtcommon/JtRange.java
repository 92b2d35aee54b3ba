package com.fenlavik.jtcommon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A pair of long bounds, written as "lower~upper", or as just "lower" when both are equal.
 */
public class JtRange {

	static final String cr = "Licensed Materials -- Property of Sample Works\n (c) Copyright Sample Works 2010. All rights reserved.";
	
	private long _lowerLong;
	private long _upperLong;
	
	/**
	 * JtRange constructor from text of the form lower~upper, for example 1~3,
	 * or a single number.
	 * The lower value is set to the first number in the <code>rangeText</code>
	 * parameter and the upper value to the second number if present or the
	 * first number if not present.
	 * @param rangeText the textual representation of the range. For example,
	 * "6~8".  Must not be null or an empty string
	 * @throws JtRuntimeException if rangeText is null or empty string,
	 *         if its format or numbers are invalid,
	 *         also if a negative lower and a positive upper are supplied
	 */
	public JtRange(String rangeText) {
		String tempStr = rangeText;
		if (tempStr != null) {
			tempStr = tempStr.trim();
		}
		if (tempStr == null || tempStr.length() == 0) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST,"str must not be null or empty");
		}
		
		StringTokenizer tokenizer = new StringTokenizer(tempStr, "~");
		
		// Text with a tilde must split into exactly two tokens: "1~3" passes, while "1~3~5" and
		// "~3" fail.
		if (tempStr.indexOf('~') > -1 &&
				tokenizer.countTokens() != 2) {
			throw new JtRuntimeException (JtRuntimeException.JTAPI_INVALID_REQUEST, rangeText + " is an invalid format for a range");
		}
		String lower = tokenizer.nextToken();
		// Without a tilde the one number is both bounds, so "5" gives the range 5~5.
		String upper = tokenizer.hasMoreElements() ? tokenizer.nextToken() : lower;
		try {
			// The lower bound is set directly and then checked against the upper bound through
			// setUpper.
			_lowerLong = Long.parseLong(lower);
			long u = Long.parseLong(upper);
			setUpper(u);
		} catch (NumberFormatException formatException) {
			// Parse errors are rethrown as JtRuntimeException with the parser's message.
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, formatException.getMessage());
		}
	}
	/**
	 * JtRange constructor with a two integers that represent the lower
	 * and upper values for the range.
	 *
	 * @param lower lower value of the range.
	 * @param upper upper value of the range.
	 * @throws JtRuntimeException if negative lower and a positive upper are supplied
	 * @throws JtRuntimeException if lower is greater than upper, unless upper is
	 *         negative and lower is not
	 */
	public JtRange(long lower, long upper) {
		// All range checks happen in setUpper.
		_lowerLong = lower;
		setUpper(upper);
	}
	/**
	 * compares two ranges to see if they are equal.  Two ranges are said to
	 * be equal if and only if their lower and upper values are the same.
	 */
	public boolean equals(Object range) {
		if (!(range instanceof JtRange)) {
			return false;
		}
		JtRange jtRange = (JtRange)range;
		return (jtRange.getLower() == getLower() &&
							jtRange.getUpper() == getUpper());
	}
	/**
	 * Parses a space-separated list of ranges into a list of JtRange objects.
	 * Returns an empty list if rangeString is null.
	 */
	public static List<JtRange> getListRanges(String rangeString) {

		// Tokens are separated by one or more spaces, so a blank string gives an empty list. Any
		// bad token throws.
		List<JtRange> ranges = new ArrayList<JtRange>();
		if (rangeString == null) {
			return ranges;
		}
		StringTokenizer tokenizer = new StringTokenizer(rangeString, " ");
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			JtRange range = new JtRange(token);
			ranges.add(range);
		}
		return ranges;
	}
	/**
	 * Takes a Range and returns its lower value in long format.
	 */
	public long getLower() {
		return _lowerLong;
	}

	/**
	 * Takes a Range and returns its upper value in long format.
	 */

	public long getUpper() {
		return _upperLong;
	}

	/**
	 * The int hash code.
	 */
	public int hashCode() {
	
		// Built from toString, so equal ranges get equal hash codes.
		return 3 * toString().hashCode();
	}
	/**
	 * listOfRangesToString converts a list containing JtRange objects into
	 * a single space-delimited string of the individual range elements.
	 * For example, the two individual ranges 2 and 3~5 would be converted into the
	 * following string:
	 * "2 3~5".  If the rangeList is null, JtRuntimeException is thrown.
	 */
	public static String listOfRangesToString(List<Object> rangeList) {
		if (rangeList == null) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "rangeList can not be null");
		}
		StringBuffer rangesBuffer = new StringBuffer();
		for (Iterator<Object> ranges = rangeList.iterator(); ranges.hasNext();) {
			// Every element must be a JtRange. The trailing space is trimmed, and an empty list
			// gives "".
			JtRange range = (JtRange)ranges.next();
			rangesBuffer.append(range.toString());
			rangesBuffer.append(' ');
		}
		String rangesString = rangesBuffer.toString();
		return rangesString.trim(); 
	}
	/**
	 * Takes a long and sets it as the new lower.
	 * @param lower lower value of the range.
	 * @throws JtRuntimeException if a negative value is supplied for lower and the
	 * upper value is positive. 
	 * @throws JtRuntimeException if lower is greater than upper, unless upper is
	 * negative and lower is not
	 */
	public void setLower(long lower) {
		// Applies the same checks as setUpper, against the current upper bound.
		if (lower < 0 && _upperLong >= 0) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Lower can not be negative if upper is positive.");
		} else if (lower > _upperLong && (lower < 0 || _upperLong >= 0)) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Lower can not be greater when lower is negative or when upper is positive");
		} else {
			_lowerLong = lower;
		}
	}
	/**
	 * Takes a long and sets it as the new upper.
	 * @param upper the new upper value.
	 * @throws JtRuntimeException if a positive value is supplied for upper and the
	 * lower value is negative.
	 * @throws JtRuntimeException if lower is greater than upper, unless upper is
	 * negative and lower is not

	 */
	public void setUpper(long upper) {
		// A negative lower with a non-negative upper is rejected, for example -1~3. Lower above
		// upper is rejected unless lower is non-negative and upper negative: 5~-1 is accepted,
		// while 5~3 and -1~-3 are rejected.
		if (_lowerLong < 0 && upper >= 0) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Lower can not be negative if upper is positive.");
		} else if (_lowerLong > upper && (_lowerLong < 0 || upper >= 0)) {
			throw new JtRuntimeException(JtRuntimeException.JTAPI_INVALID_REQUEST, "Lower can not be greater when lower is negative or when upper is positive");
		} else {
			_upperLong = upper;
		}
	}

	/**
	 * Takes a Range and returns a String containing that range's lower and
	 * upper values delimited by a tilde (~). For example, a JtRange containing
	 * a lower of 1, an upper of 3, would be converted to "1~3".
	 * If lower and upper are equal, only the lower value is returned.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(_lowerLong);
		// Equal bounds print as one number, for example 4~4 prints "4", which the text constructor
		// reads back as the same range.
		if (_lowerLong != _upperLong) {
			buffer.append('~');
			buffer.append(_upperLong);
		}
		return buffer.toString();
	}
}
