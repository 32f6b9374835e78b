/*
 * Holds one expression string and moves it to and from a "dataSourceExpression" DOM element whose
 * only content is a CDATA section.
 */
package zyw.report.element.tags;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataSourceExpression{

	private String value;

	public DataSourceExpression()
	{
	}

	public DataSourceExpression(String value)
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
		Element child=doc.createElement("dataSourceExpression");
		CDATASection temp=doc.createCDATASection(value);
		child.appendChild(temp);
		parent.appendChild(child);
	}

	public void load(Element dataSourceExpressionElem)
	{
		// CDATASection extends DOM Text, so both CDATA and plain text content pass this cast; only
		// the first child is read, and an element with no content throws NullPointerException.
		org.w3c.dom.Text text=(org.w3c.dom.Text)dataSourceExpressionElem.getFirstChild();
		setValue(text.getNodeValue());
	}
}
