/*
 * Serializable holder for one string written as CDATA inside a "text" element and read back from
 * that element's first child.
 */
package zyw.report.element.tags;

import java.io.Serializable;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Text implements Serializable{

	private static final long serialVersionUID=4463822177788099363L;
	private String value;

	public Text()
	{
	}

	public Text(String value)
	{
		this.value=value;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value=value;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("text");
		CDATASection temp=doc.createCDATASection(value);
		child.appendChild(temp);
		parent.appendChild(child);
	}

	public void load(Element textElem)
	{
		// CDATASection extends DOM Text, so CDATA and plain content both pass the cast; if the
		// content is split over several nodes only the first is read.
		org.w3c.dom.Text text=(org.w3c.dom.Text)textElem.getFirstChild();
		setValue(text.getNodeValue());
	}
}
