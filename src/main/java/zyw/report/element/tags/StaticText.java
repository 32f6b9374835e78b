/*
 * Fixed-text report item made of four parts that each write their own child element under one
 * "staticText" element. Loading is split per part: the caller finds each child element and passes
 * it to the matching load method. The int accessors convert to and from the string geometry kept
 * in the report element, and copy delegates to SerialCloneable.
 */
package zyw.report.element.tags;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.serializable.SerialCloneable;

public class StaticText extends SerialCloneable{

	private static final long serialVersionUID=-4760254583360924200L;
	/**
	 * Each part starts as a fresh object, so save and the load methods always have an object to
	 * write from or fill in place.
	 */
	private ReportElement reportElement=new ReportElement();
	private Box box=new Box();
	private TextElement textElement=new TextElement();
	private Text text=new Text();

	public StaticText()
	{
	}

	public StaticText(ReportElement reportElement,Box box,TextElement textElement,Text text)
	{
		this.reportElement=reportElement;
		this.box=box;
		this.textElement=textElement;
		this.text=text;
	}

	public Box getBox()
	{
		return box;
	}

	public void setBox(Box box)
	{
		this.box=box;
	}

	public ReportElement getReportElement()
	{
		return reportElement;
	}

	public void setReportElement(ReportElement reportElement)
	{
		this.reportElement=reportElement;
	}

	// getter,setter

	public Text getText()
	{
		return text;
	}

	public void setText(Text text)
	{
		this.text=text;
	}

	public TextElement getTextElement()
	{
		return textElement;
	}

	public void setTextElement(TextElement textElement)
	{
		this.textElement=textElement;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("staticText");
		reportElement.save(child,doc);
		box.save(child,doc);
		textElement.save(child,doc);
		text.save(child,doc);
		parent.appendChild(child);
	}

	public void loadReportElement(Element reportElem)
	{
		reportElement.load(reportElem);
	}

	public void loadBox(Element boxElem)
	{
		box.load(boxElem);
	}

	public void loadTextElement(Element textElementElem)
	{
		textElement.load(textElementElem);
	}

	public void loadText(Element textElem)
	{
		text.load(textElem);
	}

	@Override
	public StaticText copy()
	{
		try
		{
			// Any exception during the copy is swallowed and null is returned, so callers must
			// check the result.
			return (StaticText)super.copy();
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public int getX()
	{
		// The stored string is parsed, so "12" gives 12, while a non-numeric value throws
		// NumberFormatException; setX(12) stores "12" for this to read back.
		return Integer.valueOf(reportElement.getX());
	}

	public int getY()
	{
		return Integer.valueOf(reportElement.getY());
	}

	public void setX(int x)
	{
		reportElement.setX(String.valueOf(x));
	}

	public void setY(int y)
	{
		reportElement.setY(String.valueOf(y));
	}

	public int getWidth()
	{
		return Integer.valueOf(reportElement.getWidth());
	}

	public void setWidth(int width)
	{
		this.reportElement.setWidth(String.valueOf(width));
	}

	public void setHeight(int height)
	{
		this.reportElement.setHeight(String.valueOf(height));
	}

	public void setText(String text)
	{
		this.text.setValue(text);
	}

	public void setRightBorder()
	{
		// Each border setter marks only its own side with the "Thin" style and leaves the other
		// sides as they were.
		this.box.setRightBorder("Thin");
	}

	public void setTopBorder()
	{
		this.box.setTopBorder("Thin");
	}

	public void setBottomBorder()
	{
		this.box.setBottomBorder("Thin");
	}

	public void setLeftBorder()
	{
		this.box.setLeftBorder("Thin");
	}
}
