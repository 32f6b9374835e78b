/*
 * Alignment settings plus a font, saved as a "textElement" element with the font nested inside and
 * loaded back the same way.
 */
package zyw.report.element.tags;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TextElement implements Serializable{

	private static final long serialVersionUID=-4842444302566493106L;
	private String textAlignment;
	private String verticalAlignment;
	/**
	 * Created up front so load can fill it in place; a font given to the constructor or setFont is
	 * changed by load, not replaced.
	 */
	public Font font=new Font();

	public TextElement()
	{
	}

	public TextElement(String textAlignment,String verticalAlignment,Font font)
	{
		this.textAlignment=textAlignment;
		this.verticalAlignment=verticalAlignment;
		this.font=font;
	}

	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font=font;
	}

	public String getTextAlignment()
	{
		return textAlignment;
	}

	public void setTextAlignment(String textAlignment)
	{
		this.textAlignment=textAlignment;
	}

	public String getVerticalAlignment()
	{
		return verticalAlignment;
	}

	public void setVerticalAlignment(String verticalAlignment)
	{
		this.verticalAlignment=verticalAlignment;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("textElement");
		child.setAttribute("textAlignment",textAlignment);
		child.setAttribute("verticalAlignment",verticalAlignment);
		font.save(child,doc);
		parent.appendChild(child);
	}

	public void load(Element textElementElem)
	{
		setTextAlignment(textElementElem.getAttribute("textAlignment"));
		setVerticalAlignment(textElementElem.getAttribute("verticalAlignment"));
		// getElementsByTagName finds font elements at any depth below this element, not only
		// direct children.
		NodeList fontList=textElementElem.getElementsByTagName("font");
		// The font is read only when exactly one is found; with none or with two the current font
		// is kept unchanged.
		if(1 == fontList.getLength())
		{
			Element fontElem=(Element)fontList.item(0);
			font.load(fontElem);
		}
	}
}
