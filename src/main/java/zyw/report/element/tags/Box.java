/*
 * Moves the four border values of a box element between a DOM tree and this object. load copies
 * them from the element's attributes, and save writes them onto a new box child of the given
 * parent. The values pass through as strings and are not checked.
 */
package zyw.report.element.tags;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The four borders of a box element; each takes None, Thin, 1Point, 2Point, 4Point or Dotted.
 */
public class Box implements Serializable{

	private static final long serialVersionUID=2897018475023314371L;
	private String topBorder;
	private String leftBorder;
	private String bottomBorder;
	private String rightBorder;

	public Box()
	{
	}

	public void setTopBorder(String topBorder)
	{
		this.topBorder=topBorder;
	}

	public void setLeftBorder(String leftBorder)
	{
		this.leftBorder=leftBorder;
	}

	public void setBottomBorder(String bottomBorder)
	{
		this.bottomBorder=bottomBorder;
	}

	public void setRightBorder(String rightBorder)
	{
		this.rightBorder=rightBorder;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("box");
		child.setAttribute("topBorder",topBorder);
		child.setAttribute("leftBorder",leftBorder);
		child.setAttribute("bottomBorder",bottomBorder);
		child.setAttribute("rightBorder",rightBorder);
		// The child goes after any existing children of parent, so calling save twice gives two
		// box elements.
		parent.appendChild(child);
	}

	public void load(Element boxElem)
	{
		// DOM getAttribute returns an empty string for an absent attribute, so a missing border
		// loads as "" rather than null.
		setTopBorder(boxElem.getAttribute("topBorder"));
		setLeftBorder(boxElem.getAttribute("leftBorder"));
		setBottomBorder(boxElem.getAttribute("bottomBorder"));
		setRightBorder(boxElem.getAttribute("rightBorder"));
	}
}
