/*
 * Fills a job doc page object from a parsed JDF document, either for the whole document or for one
 * document and run partition given by the two indices. read first applies the attribute mappings,
 * then calls a fixed series of private readers on the same page object. Each reader fetches one
 * parameter resource from the document, returns early when that resource is absent, and stores
 * what it finds as a named attribute. Binding, folding, hole making, stitching and trimming are
 * built as factory objects that read themselves from the same document and indices. Layout values
 * come from LayoutPreparationParams attributes and are converted through the enums' fromString
 * methods.
 */
package com.fenlavik.jtapi.readwrite;

import com.fenlavik.jtapi.JtBinding;
import com.fenlavik.jtapi.JtFactory;
import com.fenlavik.jtapi.JtFolding;
import com.fenlavik.jtapi.JtHoleMaking;
import com.fenlavik.jtapi.JtJobDocPage;
import com.fenlavik.jtapi.JtMedia;
import com.fenlavik.jtapi.JtPageCell;
import com.fenlavik.jtapi.JtStitching;
import com.fenlavik.jtapi.JtTrimming;
import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.EFitPolicy;
import com.fenlavik.jtapi.enums.EFitPolicyReference;
import com.fenlavik.jtapi.enums.EFolding;
import com.fenlavik.jtapi.enums.ENumberUp;
import com.fenlavik.jtapi.enums.ENumberUpDistribution;
import com.fenlavik.jtapi.enums.ERotation;
import com.fenlavik.jtapi.enums.ESides;
import com.fenlavik.jtapi.enums.ETrimming;
import com.fenlavik.jtapi.impl.IBinding;
import com.fenlavik.jtapi.impl.IFolding;
import com.fenlavik.jtapi.impl.IHoleMaking;
import com.fenlavik.jtapi.impl.IPageCell;
import com.fenlavik.jtapi.impl.IStitching;
import com.fenlavik.jtapi.impl.ITrimming;
import com.fenlavik.jtapi.parser.PElement;
import com.fenlavik.jtapi.parser.PResource;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtRange;
import com.fenlavik.jtcommon.JtRuntimeException;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/** 
 * Reads attributes at the job doc page level.
 * 
 * 
 * @see JtJobDocPage
 */

public class RJobDocPage implements RReader2
{

	static final String cr = "Copyright Sample Press Ltd 2003, 2008.";
	
	
    /**
     * The jobDocPage object
     */
    private JtJobDocPage _jobDocPage;
	
    /**
     * Mappings for job doc page.
     */
    private MJobDocPage _attributeMappings;

	//*************************************************************************
	// Constructor
	//*************************************************************************
	
	/**
	 * Constructor
	 * 
	 * @param jdp The job doc page object that will have the values set.
	 */
	public RJobDocPage(JtJobDocPage jdp)
	{	
		// Only the reference is stored, so every reader below writes straight into the caller's
		// page object, and the caller sees the results without any copy step.
		_jobDocPage = jdp;
		_attributeMappings = new MJobDocPage();
	}
	
	//*************************************************************************
	// PUBLIC read interface
	//*************************************************************************

	 public void read(RJDFDocument doc, String docIndex, String runIndex)
	 {
	 	// The mappings run before the specific readers, with null as the second argument. If a
	 	// mapping and a reader both set the same attribute name, the reader's set call happens
	 	// later.
	 	_attributeMappings.read(doc, null, _jobDocPage, docIndex, runIndex);

			readBinding(doc, docIndex, runIndex);
			readFitPolicy(doc, docIndex, runIndex);
			readFolding(doc, docIndex, runIndex);
			readHoleMaking(doc, docIndex, runIndex);
			readImageShift(doc, docIndex, runIndex);
			readMedia(doc, docIndex, runIndex);
			readNumberUp(doc, docIndex, runIndex);
			readPageCells(doc, docIndex, runIndex);
			readPageDistribution(doc, docIndex, runIndex);
			readPageRotationAndSides(doc, docIndex, runIndex);
			readStitching(doc, docIndex, runIndex);
			readTrimming(doc, docIndex, runIndex);
	 }
	
	/**
	 * Returns true when the resource exists and no partition was asked for (both indices null).
	 * Otherwise the resource must hold a partition for the given indices. For example, docIndex
	 * "2" with runIndex null asks getPartition("2", null), and a null result gives false.
	 */
	private boolean elementExists(PResource resource, String docIndex, String runIndex)
	{
		if (resource != null)
		{
			if (docIndex == null && runIndex == null)
				return true;
			
			// Look for the specific part.  If it's there return true
			PElement partition = resource.getPartition(docIndex, runIndex);
			if (partition != null)
				return true;	
		}
		return false;
	}
	
	private void readBinding(RJDFDocument doc, String docIndex, String runIndex)
	{
		PResource coverApplicationParams = doc.getCoverApplicationParams();
		PResource spineTapingParams = doc.getSpineTapingParams();
		PResource ringBindingParams = doc.getRingBindingParams();
		
		// Any one of the three resources is enough to create a binding. The binding object then
		// reads all of them itself with the same indices.
		if (  elementExists(coverApplicationParams, docIndex, runIndex) 
			  	|| elementExists(spineTapingParams, docIndex, runIndex) 
				|| elementExists(ringBindingParams, docIndex, runIndex)  )
		{
				
			// Starts from EBinding.NONE, and the read call below fills in the details from the
			// document.
			JtBinding binding = JtFactory.newBinding(EBinding.NONE);
			((IBinding)binding).read(doc, docIndex, runIndex);
			JtAttribute bindingAttr = new JtAttribute("job-binding", binding);
			_jobDocPage.set(bindingAttr);
		}
	}

	private void readFitPolicy(RJDFDocument doc, String docIndex, String runIndex)
	{
		JtAttribute attr = null;
		PElement layoutPrep = doc.getLayoutPreparationParams();
		if (layoutPrep == null) return;
		// Only the first FitPolicy element is used. A blank SizePolicy leaves fit-policy unset.
		Iterator <PElement> elements = layoutPrep.getElements("FitPolicy", docIndex, runIndex, true);
		if (elements.hasNext())
		{
			PElement fitPolicy = elements.next();
			String sizePolicy = fitPolicy.getAttr("SizePolicy");
			if (sizePolicy.trim().length() > 0)
			{
				attr = new JtAttribute("fit-policy", EFitPolicy
						.fromString(sizePolicy));
				_jobDocPage.set(attr);
			}
		}

		// ImageShift is read here only for its PositionX and PositionY references. Its shift
		// offsets are read separately in readImageShift.
		elements = layoutPrep.getElements("ImageShift", docIndex, runIndex, true);
		if (elements.hasNext())
		{
			PElement imageShift = elements.next();

			String positionX = imageShift.getAttr("PositionX");
			String positionY = imageShift.getAttr("PositionY");

			if (positionX.trim().length() > 0)
			{
				attr = new JtAttribute("fit-policy-position-x",
						EFitPolicyReference.fromString(positionX));
				_jobDocPage.set(attr);
			}
			if (positionY.trim().length() > 0)
			{
				attr = new JtAttribute("fit-policy-position-y",
						EFitPolicyReference.fromString(positionY));
				_jobDocPage.set(attr);
			}
		}
	}

	private void readFolding(RJDFDocument doc, String docIndex, String runIndex)
	{
		PResource foldingParams = doc.getFoldingParams();
		if (elementExists(foldingParams, docIndex, runIndex))
		{
			JtFolding folding = JtFactory.newFolding(EFolding.NONE);
			((IFolding)folding).read(doc, docIndex, runIndex);
			JtAttribute foldingAttr = new JtAttribute("folding", folding);
			_jobDocPage.set(foldingAttr);
		}
	}

	private void readHoleMaking(RJDFDocument doc, String docIndex, String runIndex)
	{
		PResource holeMakingParams = doc.getHoleMakingParams();
		if (elementExists(holeMakingParams, docIndex, runIndex))
		{
			JtHoleMaking holeMaking = JtFactory.newHoleMaking();
			((IHoleMaking)holeMaking).read(doc, docIndex, runIndex);
			JtAttribute holeMakingAttr = new JtAttribute("hole-making", holeMaking);
			_jobDocPage.set(holeMakingAttr);
		}
	}
	
	private void readImageShift(RJDFDocument doc, String docIndex, String runIndex)
	{
	    PElement layoutPrep = null;

	    StringToDoubles converter = null;
		layoutPrep = doc.getLayoutPreparationParams();
		if (layoutPrep == null) return;
		Iterator <PElement> elements = layoutPrep.getElements("ImageShift", docIndex, runIndex, true);
		if (elements.hasNext())
		{
			PElement imageShift = elements.next();
			
			String back = imageShift.getAttr("ShiftBack");
			String front = imageShift.getAttr("ShiftFront");
		
			// A ShiftBack of "10 -5" sets image-shift-back-x to 10.0 and image-shift-back-y to
			// -5.0. A value with other than two tokens makes StringToDoubles throw a
			// JDF_SYNTAX_ERROR, which aborts the whole read.
			if (back.trim().length() > 0)
			{
				converter = new StringToDoubles(back);
				JtAttribute xAttr = new JtAttribute("image-shift-back-x", 
						converter.getXDouble());
				_jobDocPage.set(xAttr);
				JtAttribute yAttr = new JtAttribute("image-shift-back-y", 
						converter.getYDouble());
				_jobDocPage.set(yAttr);
			}
			
			if (front.trim().length() > 0)
			{
				converter = new StringToDoubles(front);
				JtAttribute xAttr = new JtAttribute("image-shift-front-x", 
						converter.getXDouble());
				_jobDocPage.set(xAttr);
				JtAttribute yAttr = new JtAttribute("image-shift-front-y", 
						converter.getYDouble());
				_jobDocPage.set(yAttr);
			}			
		}
	}
	
	private void readMedia(RJDFDocument doc, String docIndex, String runIndex)
	{
		PElement digPrntParams = doc.getDigitalPrintingParams();
		if (digPrntParams != null)
		{
			// Only the first MediaRef is used. Its rRef is resolved through the document into the
			// media object stored on the page.
			Iterator <PElement> medias = digPrntParams.getElements("MediaRef", docIndex, runIndex);
			if (medias.hasNext())
			{
				PElement mediaRefElement = medias.next();
	
				String mediaRef = mediaRefElement.getAttr("rRef");
				JtMedia media = doc.getJtMedia(mediaRef);
				JtAttribute docMediaAttr = new JtAttribute("media", media);
				_jobDocPage.set(docMediaAttr);
			}
		}
	}

	private void readNumberUp(RJDFDocument doc, String docIndex, 
									String runIndex)
	{
		PElement layoutPrep = doc.getLayoutPreparationParams();
		if (layoutPrep == null) return;
		String numberUp = layoutPrep.getAttr("NumberUp", docIndex, runIndex, true);
		
		if (numberUp.trim().length() > 0)
		{
			// The tokens are rejoined with single spaces before the enum lookup, so "2   3"
			// becomes "2 3". Any count other than two tokens leaves number-up unset.
			StringTokenizer tokenizer = new StringTokenizer(numberUp);
			if (tokenizer.countTokens() == 2)
			{
				StringBuffer buffer = new StringBuffer();
				while (tokenizer.hasMoreTokens())
				{
					buffer.append(tokenizer.nextToken());
					buffer.append(" ");
				}
				numberUp = buffer.toString().trim();
				ENumberUp enumNbrUp = ENumberUp.fromString(numberUp);
				JtAttribute attr = new JtAttribute("number-up",
						enumNbrUp);
				_jobDocPage.set(attr);
			}
		}
		String stepRepeat = layoutPrep.getAttr("StepRepeat", docIndex, runIndex, true);
		
		if (stepRepeat.trim().length() > 0)
		{
			// NumberUp is reread from the source. Unless StepRepeat has three tokens and NumberUp
			// at least two, number-up-copies is not set.
			numberUp = layoutPrep.getAttr("NumberUp", docIndex, runIndex, true);
			// Tokens are compared as plain strings. With NumberUp "2 3", StepRepeat "2 3 1" sets
			// number-up-copies to true, while "3 2 1", or "2.0 3 1", returns without setting it.
			StringTokenizer numberUpTokenizer = new StringTokenizer(numberUp);
			StringTokenizer stepRepeatTokenizer = new StringTokenizer(stepRepeat);
			if (stepRepeatTokenizer.countTokens() != 3 || numberUpTokenizer.countTokens() < 2) return;
			// number-up copies is set only when the first two StepRepeat values match NumberUp
			for (int i = 0; i < 2; i++)
			{
				if (!(numberUpTokenizer.nextToken().equals(stepRepeatTokenizer.nextToken())))
					return;
			}
			JtAttribute attr = new JtAttribute("number-up-copies",
					new Boolean(true));
			_jobDocPage.set(attr);		
		}
	}

	private void readPageCells(RJDFDocument doc, String docIndex, String runIndex)
	{
		// Page cells are only read when no run partition is given, so existing
		// page cells are not lost.
		if (runIndex != null)
		{
			return;
		}
		
		PElement layoutPrep = doc.getLayoutPreparationParams();
		if (layoutPrep == null) return;

		// The attr is created ahead of time and the values are added as they are
		// found, so all the values can be set at once when done looking.
		JtAttribute pageCellsAttr = new JtAttribute("page-cells", null);
		Iterator <PElement> elements = 
			layoutPrep.getElements("PageCell", docIndex, runIndex, true);
		if (elements.hasNext())
		{
			PElement pageCellElement = elements.next();
			// Only the first top-level PageCell element is read, and it is given the range "0~-1".
			JtPageCell pageCell = JtFactory.newPageCell(new JtRange("0~-1"));
			((IPageCell)pageCell).read(doc, pageCellElement);
			pageCellsAttr.addValue(pageCell);
		}
		
		// Look for page cells in LayoutPreparationParams nested in the
		// layout preparation. This is only done when reading pool resources
		// (docIndex == null), so page cells read from the pool resources
		// are not lost when reading partitions.
		if (docIndex == null)
		{
			// Each nested LayoutPreparationParams contributes cells only if it contains at least
			// one PageCell. Only its first PageCell is used.
			elements = layoutPrep.getElements("LayoutPreparationParams", docIndex, runIndex, true);

	//
	//			this is the piece of JDF we're looking for
	//			<LayoutPreparationParams CellIndex='0' ID='sppid85' PartIDKeys="Side Other" RefPosition="Left">
	//			    <PageCell BBox="0 0 2519 3360" MarkName="Cell1" MarkObjectType="Cell"/>
	//			</LayoutPreparationParams>

			while (elements.hasNext())
			{
				PElement pLayoutPrep = elements.next();
				Iterator <PElement> pageCells = pLayoutPrep.getElements("PageCell");
				if (pageCells.hasNext())
				{
					PElement pageCellElement = pageCells.next();
					String cells = pLayoutPrep.getAttr("CellIndex");
					// One page cell is created for each CellIndex token, and all of them are read
					// from the same PageCell element. A CellIndex of "0 2" adds two cells, with
					// ranges "0" and "2". An empty CellIndex adds none.
					StringTokenizer tokenizer = new StringTokenizer(cells);
					while (tokenizer.hasMoreTokens())
					{
						JtPageCell pageCell = JtFactory.newPageCell(
								new JtRange(tokenizer.nextToken()));
						((IPageCell)pageCell).read(doc, pageCellElement);
						pageCellsAttr.addValue(pageCell);					
					}
				}
			}			
		}
		// only add the value if we found it.  Otherwise we wipe out what is on the
		// job doc page
		if (pageCellsAttr.getValues().size() > 0)
		{
			_jobDocPage.set(pageCellsAttr);
		}
	}

	private void readPageDistribution(RJDFDocument doc, String docIndex, 
																	 String runIndex)
	{
		PElement layoutPrep = doc.getLayoutPreparationParams();
		if (layoutPrep == null) return;
		
		// The value is trimmed before comparison, so the Saddle mapping below also matches padded
		// input.
		String distribution = layoutPrep.getAttr("PageDistributionScheme",  
												 docIndex, runIndex, true).trim();
		if(distribution.length() > 0)
		{
		    // Saddle maps to Booklet.
		    if(distribution.equals("Saddle")) distribution = "Booklet";
		    
			JtAttribute distributionAttr = new JtAttribute("number-up-distribution",
					ENumberUpDistribution.fromString(distribution));
			_jobDocPage.set(distributionAttr);
		}
	}

	private void readPageRotationAndSides(RJDFDocument doc, String docIndex, String runIndex)
	{
		PElement layoutPrep = doc.getLayoutPreparationParams();
		if (layoutPrep == null) return;
		
		// Rotate and Sides are independent. Each is set only when its own value is not blank.
		String rotation = layoutPrep.getAttr("Rotate",docIndex, runIndex, true).trim();
		if (rotation.length() > 0)
		{
			JtAttribute attr = new JtAttribute("page-rotation", 
                                             ERotation.fromString(rotation));
			_jobDocPage.set(attr);
		}
		
		String sides = layoutPrep.getAttr("Sides", docIndex, runIndex, true).trim();
		if (sides.length() > 0)
		{
			JtAttribute attr = new JtAttribute("sides", 
					ESides.fromString(sides));
			_jobDocPage.set(attr);
		}
	}

	private void readStitching(RJDFDocument doc, String docIndex, String runIndex)
	{
		PResource stitchingParams = doc.getStitchingParams();
		if (elementExists(stitchingParams, docIndex, runIndex))
		{
			JtStitching stitching = JtFactory.newStitching();
			((IStitching)stitching).read(doc, docIndex, runIndex);
			JtAttribute stitchingAttr = new JtAttribute("stitching", stitching);
			_jobDocPage.set(stitchingAttr);
		}
	}

	private void readTrimming(RJDFDocument doc, String docIndex, String runIndex)
	{
		PResource trimmingParams = doc.getTrimmingParams();
		if (elementExists(trimmingParams, docIndex, runIndex))
		{
			// Starts from ETrimming.TRIM, and the read call then fills in the values from the
			// trimming resource.
			JtTrimming trimming = JtFactory.newTrimming(ETrimming.TRIM);
			((ITrimming)trimming).read(doc, docIndex, runIndex);
			JtAttribute trimmingAttr = new JtAttribute("trimming", trimming);
			_jobDocPage.set(trimmingAttr);
		}
	}

	//*************************************************************************
	// PRIVATE helper classes
	//*************************************************************************
	
	private class StringToDoubles
	{
	
		/**
		 * Both values stay null when the input string is blank. readImageShift checks for a blank
		 * value before constructing this, so it never stores these nulls.
		 */
		private Double x, y;
		
		public StringToDoubles(String stringDoubles)
		{
			if (stringDoubles.trim().length() > 0)
			{
				StringTokenizer tokenizer = new StringTokenizer(stringDoubles);
				// For example, "1 2 3" or "5" fails here before any number is parsed.
				if (tokenizer.countTokens() != 2)
				{
					throw new JtRuntimeException(JtRuntimeException.JDF_SYNTAX_ERROR, 
							stringDoubles + " is not a valid format. " +
							"Should be '<double> <double>'");
				}
				try
				{
					String xValue = tokenizer.nextToken();
					String yValue = tokenizer.nextToken();
					x = new Double(xValue);
					y = new Double(yValue);
				}
				catch (NoSuchElementException e)
				{
					// Both exceptions are rethrown unchanged, so a non-numeric token such as "a 2"
					// escapes readImageShift and read as a NumberFormatException.
					throw e;
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
			}
		}
		
		public Double getXDouble()
		{
			return x;
		}
	
		public Double getYDouble()
		{
			return y;
		}
	}
}
