/*
 * Expression holder saved as a "textFieldExpression" element with a class attribute and the raw
 * value as CDATA; unlike the subreport expression, no quotes are added, so load gives back the
 * value exactly as saved.
 */
package zyw.report.element.tags;

import java.io.Serializable;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TextFieldExpression implements Serializable{

	private static final long serialVersionUID=-3302975552651750402L;
	private String className;
	private String value;

	public TextFieldExpression(String className,String value)
	{
		this.className=className;
		this.value=value;
	}

	public TextFieldExpression()
	{
	}

	// getter,setter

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

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("textFieldExpression");
		child.setAttribute("class",className);
		CDATASection temp=doc.createCDATASection(value);
		child.appendChild(temp);
		parent.appendChild(child);
	}

	public void load(Element textFieldExpressionElem)
	{
		setClass1(textFieldExpressionElem.getAttribute("class"));
		// CDATA content passes this cast since CDATASection extends Text; an element with no
		// content throws NullPointerException, and a missing class attribute loads as "".
		org.w3c.dom.Text text=(org.w3c.dom.Text)textFieldExpressionElem.getFirstChild();
		setValue(text.getNodeValue());
	}
}
