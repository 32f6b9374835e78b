/*
 * Detail band that writes itself as a "band" element holding its text fields, then its static
 * texts, then, for a master report, its subreport.
 */
package zyw.report.element.tags;

import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.element.JSBaseBand;

public class JSDetailBand extends JSBaseBand{

	public JSDetailBand()
	{}

	public JSDetailBand(String height,String isSplitAllowed)
	{
		super(height,isSplitAllowed);
	}

	@Override
	public LinkedList<TextField> getFieldList()
	{
		// Returns the inherited list itself, so a caller's changes alter what save writes.
		return fieldList;
	}

	public void save(Element parent,Document doc,boolean isMasterSubreport)
	{
		Element child=doc.createElement("band");
		child.setAttribute("height",height);
		child.setAttribute("isSplitAllowed",isSplitAllowed);
		for(int i=0;i < fieldList.size();i++)
		{
			fieldList.get(i).save(child,doc);
		}
		for(int i=0;i < staticTextList.size();i++)
		{
			staticTextList.get(i).save(child,doc);
		}
		// The subreport is written only when the flag is set; otherwise it is left out even if one
		// is held.
		if(isMasterSubreport)
		{
			subreport.save(child,doc);
		}
		parent.appendChild(child);
	}
}
