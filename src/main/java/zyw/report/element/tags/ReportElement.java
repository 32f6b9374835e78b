/*
 * Moves an element's position and size between this object and a reportElement DOM node. load
 * copies the four attributes in, and save writes them out under a new child of the parent. Values
 * stay strings, so nothing here parses numbers or checks ranges.
 */
package zyw.report.element.tags;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Position and size of an element, kept as the strings of the reportElement attributes.
 */
public class ReportElement implements Serializable{

	private static final long serialVersionUID=6232429347816338505L;
	private String x;
	private String y;
	private String width;
	private String height;

	public ReportElement()
	{
	}

	public String getX()
	{
		return x;
	}

	public void setX(String x)
	{
		this.x=x;
	}

	public String getY()
	{
		return y;
	}

	public void setY(String y)
	{
		this.y=y;
	}

	public String getWidth()
	{
		return width;
	}

	public void setWidth(String width)
	{
		this.width=width;
	}

	/**
	 * Height has a setter but no getter, so it is read back only through save.
	 */
	public void setHeight(String height)
	{
		this.height=height;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("reportElement");
		child.setAttribute("x",x);
		child.setAttribute("y",y);
		child.setAttribute("width",width);
		child.setAttribute("height",height);
		parent.appendChild(child);
	}

	/**
	 * An absent attribute loads as an empty string, because DOM getAttribute returns "" and not
	 * null.
	 */
	public void load(Element reportElementElem)
	{
		setX(reportElementElem.getAttribute("x"));
		setY(reportElementElem.getAttribute("y"));
		setWidth(reportElementElem.getAttribute("width"));
		setHeight(reportElementElem.getAttribute("height"));
	}
}
