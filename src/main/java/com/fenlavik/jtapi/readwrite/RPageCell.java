/*
 * Copies the settings of a JDF PageCell element onto a JtPageCell as named attributes. read calls
 * four private readers, for fit policy, image shift, rotation and trim size, and each one writes
 * its own attribute names, so their order does not change the result. Every source value is
 * trimmed, and a blank value sets nothing. Values written as "x y" pairs go through the inner
 * StringToDoubles class and become separate x and y attributes.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.enums.EFitPolicy;
import com.fenlavik.jtapi.enums.EFitPolicyReference;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class RPageCell implements RReader {

	static final String cr = "Licensed Materials -- Property of Acme Press Corp\n" +
	" (c) Copyright Acme Press Corp 2010. All rights reserved.";
	
	/**
	 * Target of every attribute this reader writes; it comes from the constructor and is changed
	 * in place by read.
	 */
	private JtPageCell _pageCell;
	
	public RPageCell(JtPageCell pageCell) {
		_pageCell = pageCell;
	}
	
	public void read(RJDFDocument doc, PElement pageCell) {
		readFitPolicy(pageCell);
		readImageShift(pageCell);
		readRotation(pageCell);
		readTrimSize(pageCell);
	}
	
	private void readFitPolicy(PElement pageCell) {
		Iterator<PElement> elements = pageCell.getElements("FitPolicy");
		// Only the first FitPolicy child is read, and any later ones are ignored; with no such
		// child, nothing is set.
		if (elements.hasNext()) {
			PElement fitPolicy = elements.next();
			
			String sizePolicy = fitPolicy.getAttr("SizePolicy");
			// The trimmed value goes to the enum lookup, so surrounding spaces in SizePolicy do
			// not affect the match.
			if (sizePolicy.trim().length() > 0) {
				JtAttribute attr = new JtAttribute("page-cell-fit-policy", 
													EFitPolicy.fromString(sizePolicy.trim()));
				_pageCell.set(attr);
			}
		}
	}
	
	private void readImageShift(PElement pageCell) {
		Iterator<PElement> elements = pageCell.getElements("ImageShift");
		if (elements.hasNext()) {
			// As with FitPolicy, only the first ImageShift child counts; its four attributes are
			// checked independently, so any subset may be set.
			PElement imageShift = elements.next();
			
			String positionX = imageShift.getAttr("PositionX");
			if (positionX.trim().length() > 0) {
				// PositionX and PositionY are stored under the fit-policy position names and
				// converted through EFitPolicyReference, not EFitPolicy.
				JtAttribute attr = new JtAttribute("page-cell-fit-policy-position-x", 
													EFitPolicyReference.fromString(positionX.trim()));
				_pageCell.set(attr);
			}
			
			String positionY = imageShift.getAttr("PositionY");
			if (positionY.trim().length() > 0) {
				JtAttribute attr = new JtAttribute("page-cell-fit-policy-position-y", 
													EFitPolicyReference.fromString(positionY.trim()));
				_pageCell.set(attr);
			}
			
			String back = imageShift.getAttr("ShiftBack");
			if (back.trim().length() > 0) {
				// Example: ShiftBack "12.5 -3" sets back-x to 12.5 and back-y to -3.0; a value
				// with one or three numbers throws before either attribute is set.
				StringToDoubles converter = new StringToDoubles(back);
				JtAttribute xAttr = new JtAttribute("page-cell-image-shift-back-x", converter.getXDouble());
				_pageCell.set(xAttr);
				JtAttribute yAttr = new JtAttribute("page-cell-image-shift-back-y", converter.getYDouble());
				_pageCell.set(yAttr);
			}
			
			String front = imageShift.getAttr("ShiftFront");
			if (front.trim().length() > 0) {
				StringToDoubles converter = new StringToDoubles(front);
				JtAttribute xAttr = new JtAttribute("page-cell-image-shift-front-x", converter.getXDouble());
				_pageCell.set(xAttr);
				JtAttribute yAttr = new JtAttribute("page-cell-image-shift-front-y", converter.getYDouble());
				_pageCell.set(yAttr);
			}
		}
	}
	
	private void readRotation(PElement pageCell) {
		// Rotate is read from the PageCell element itself rather than from a child element.
		String rotation = pageCell.getAttr("Rotate");
		if (rotation.trim().length() > 0) {
			JtAttribute attr = new JtAttribute("page-cell-rotation", 
												ERotation.fromString(rotation.trim()));
			_pageCell.set(attr);
		}
	}
	
	private void readTrimSize(PElement pageCell) {
		String trim = pageCell.getAttr("TrimSize");
		if (trim.trim().length() > 0) {
			// Example: TrimSize "612 792" becomes trim-size-x 612.0 and trim-size-y 792.0.
			StringToDoubles converter = new StringToDoubles(trim);
			JtAttribute xAttr = new JtAttribute("page-cell-trim-size-x", converter.getXDouble());
			_pageCell.set(xAttr);
			JtAttribute yAttr = new JtAttribute("page-cell-trim-size-y", converter.getYDouble());
			_pageCell.set(yAttr);
		}
	}
	
	/**
	 * Splits a whitespace-separated pair into two Doubles. Exactly two tokens are required, or a
	 * JtRuntimeException with JDF_SYNTAX_ERROR is thrown; a token that is not a number raises
	 * NumberFormatException from the Double constructor. Blank input leaves both values null.
	 */
	private class StringToDoubles {
		// assumes stringDoubles is of the format "<double> <double>"
		// and extracts the first and second double
		
		private Double x;
		private Double y;
		
		public StringToDoubles(String stringDoubles) {
			if (stringDoubles.trim().length() > 0) {
				StringTokenizer tokenizer = new StringTokenizer(stringDoubles);
				// Example: "1 2 3" has three tokens and is rejected here, so no partial pair is
				// kept.
				if (tokenizer.countTokens() != 2) {
					throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, stringDoubles + 
							" is not a valid format. " +
							"Should be '<double> <double>'");
				}
				try {
					String xValue = tokenizer.nextToken();
					String yValue = tokenizer.nextToken();
					x = new Double(xValue);
					y = new Double(yValue);
					
				}
				catch (NoSuchElementException e) {
					throw e;
				}
				catch (NumberFormatException e) {
					throw e;
				}
			}
		}
			
		public Double getXDouble() {return x;}
		public Double getYDouble() {return y;}
	}
}
