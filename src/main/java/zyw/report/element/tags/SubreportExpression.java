package zyw.report.element.tags;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SubreportExpression{

	private String className;
	private String value;

	public SubreportExpression()
	{
	}

	public SubreportExpression(String className,String value)
	{
		this.className=className;
		this.value=value;
	}

	public String getClass1()
	{
		return className;
	}

	public void setClass1(String className)
	{
		this.className=className;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value=value;
	}

	/**
	 * The value is wrapped in double quotes, so value x is written as "x" in the CDATA body.
	 */
	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("subreportExpression");
		child.setAttribute("class",className);
		CDATASection temp=doc.createCDATASection("\"" + value + "\"");
		child.appendChild(temp);
		parent.appendChild(child);
	}

	/**
	 * The double quotes that save writes around the value are taken off again, so a loaded and
	 * saved expression keeps one pair; an element with no child node gives a NullPointerException.
	 */
	public void load(Element subreportExpressionElem)
	{
		org.w3c.dom.Text text=(org.w3c.dom.Text)subreportExpressionElem.getFirstChild();
		setValue(text.getNodeValue().replaceAll("^\"(.*)\"$", "$1"));
		setClass1(subreportExpressionElem.getAttribute("class"));
	}
}
