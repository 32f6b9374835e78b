/*
 * Band type adding only constructors over JSBaseBand; the list constructor sets the inherited
 * staticTextList and leaves the other base fields at their defaults.
 */
package zyw.report.element.tags;

import java.util.LinkedList;

import zyw.report.element.JSBaseBand;

public class JSColumnHeaderBand extends JSBaseBand{

	public JSColumnHeaderBand(String height,String isSplitAllowed)
	{
		super(height,isSplitAllowed);
	}

	public JSColumnHeaderBand(LinkedList<StaticText> staticTextList)
	{
		this.staticTextList=staticTextList;
	}

	public JSColumnHeaderBand()
	{
	}
}
