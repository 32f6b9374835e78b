/*
 * Plain holder for font settings kept as strings, written to and read back from the attributes of
 * a "font" element; save and load use the same five attribute names, so a saved font loads back
 * into the same fields.
 */
package zyw.report.element.tags;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Font implements Serializable{

	private static final long serialVersionUID=-4046656964148104813L;
	/**
	 * These fields are public and also reached through accessors; values go into the XML exactly
	 * as stored, with no parsing of size or isBold.
	 */
	public String fontName;
	public String pdfFontName;
	public String size;
	public String isBold;
	public String pdfEncoding;

	public Font()
	{
	}

	public Font(String fontName,String pdfFontName)
	{
		this.fontName=fontName;
		this.pdfFontName=pdfFontName;
	}

	public String getPdfFontName()
	{
		return pdfFontName;
	}

	public void setPdfFontName(String pdfFontName)
	{
		this.pdfFontName=pdfFontName;
	}

	public String getFontName()
	{
		return fontName;
	}

	public void setFontName(String fontName)
	{
		this.fontName=fontName;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize(String size)
	{
		this.size=size;
	}

	public void setIsBold(String isBold)
	{
		this.isBold=isBold;
	}

	public String getIsBold()
	{
		return isBold;
	}

	public void setPdfEncoding(String pdfEncoding)
	{
		this.pdfEncoding=pdfEncoding;
	}

	public String getPdfEncoding()
	{
		return pdfEncoding;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("font");
		child.setAttribute("fontName",fontName);
		child.setAttribute("pdfFontName",pdfFontName);
		child.setAttribute("size",size);
		child.setAttribute("isBold",isBold);
		child.setAttribute("pdfEncoding",pdfEncoding);
		parent.appendChild(child);
	}

	public void load(Element fontElem)
	{
		// DOM getAttribute returns an empty string for a missing attribute, so after load any
		// absent setting is "" rather than null.
		setFontName(fontElem.getAttribute("fontName"));
		setPdfFontName(fontElem.getAttribute("pdfFontName"));
		setSize(fontElem.getAttribute("size"));
		setIsBold(fontElem.getAttribute("isBold"));
		setPdfEncoding(fontElem.getAttribute("pdfEncoding"));
	}
}
