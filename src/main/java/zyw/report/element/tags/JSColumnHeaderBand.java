package zyw.report.element.tags;

import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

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

	/**
	 * Writes one band element with static texts first, then text fields, each in list order, so
	 * header labels precede fields in the output.
	 */
	@Override
	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("band");
		child.setAttribute("height",height);
		child.setAttribute("isSplitAllowed",isSplitAllowed);
		for(int i=0;i < staticTextList.size();i++)
		{
			staticTextList.get(i).save(child,doc);
		}
		for(int i=0;i < fieldList.size();i++)
		{
			fieldList.get(i).save(child,doc);
		}
		parent.appendChild(child);
	}
}
