/*
 * Data-bound report item written as a "textField" element with three attributes and four child
 * elements, one per part. Its expression is built by the field and parameter setters, which wrap a
 * name in the report syntax for a field or a parameter, and the parts are loaded one by one from
 * child elements a caller passes in. Int geometry accessors convert to and from the strings held
 * by the report element, and copy delegates to SerialCloneable.
 */
package zyw.report.element.tags;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.serializable.SerialCloneable;

public class TextField extends SerialCloneable{

	/**
	 * Has no default, so it stays null until set; pattern and isBlankWhenNull default to "*" and
	 * "false", and the four-argument constructor keeps those defaults.
	 */
	private String evaluationTime;
	private String pattern="*";
	private String isBlankWhenNull="false";
	private static final long serialVersionUID=8143506891528688990L;
	private ReportElement reportElement=new ReportElement();
	private Box box=new Box();
	private TextElement textElement=new TextElement();
	private TextFieldExpression textFieldExpression=new TextFieldExpression();

	public TextField()
	{
	}

	public TextField(ReportElement reportElement,Box box,TextElement textElement,TextFieldExpression textFieldExpression)
	{
		this.reportElement=reportElement;
		this.box=box;
		this.textElement=textElement;
		this.textFieldExpression=textFieldExpression;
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

	public TextElement getTextElement()
	{
		return textElement;
	}

	public void setTextElement(TextElement textElement)
	{
		this.textElement=textElement;
	}

	public TextFieldExpression getTextFieldExpression()
	{
		return textFieldExpression;
	}

	public void setTextFieldExpression(TextFieldExpression textFieldExpression)
	{
		this.textFieldExpression=textFieldExpression;
	}

	public void save(Element parent,Document doc)
	{
		Element child=doc.createElement("textField");
		child.setAttribute("evaluationTime",evaluationTime);
		child.setAttribute("pattern",pattern);
		child.setAttribute("isBlankWhenNull",isBlankWhenNull);
		reportElement.save(child,doc);
		box.save(child,doc);
		textElement.save(child,doc);
		textFieldExpression.save(child,doc);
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

	public void loadTextFieldExpression(Element textFieldExpressionElem)
	{
		textFieldExpression.load(textFieldExpressionElem);
	}

	@Override
	public TextField copy()
	{
		try
		{
			return (TextField)super.copy();
		}
		catch(Exception e)
		{
			// Any failure during the copy is swallowed and null is returned, so callers must check
			// the result.
			return null;
		}
	}

	public int getX()
	{
		// Parses the stored string, so "40" gives 40; a non-numeric value throws
		// NumberFormatException.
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

	public void setFieldName(String fieldName)
	{
		// For example, fieldName "amount" gives the expression $F{amount}.
		this.textFieldExpression.setValue("$F{" + fieldName + "}");
	}

	public void setFieldName(String fieldName,boolean withSpace)
	{
		if(withSpace)
		{
			// Prefixes a quoted U+3000 full-width space to the field value in parentheses, so
			// "amount" gives the space in quotes, a plus sign, then ($F{amount}); with false it
			// falls back to the plain form.
			this.textFieldExpression.setValue("\"\u3000\"+($F{" + fieldName + "})");
		}
		else
		{
			setFieldName(fieldName);
		}
	}

	public void setParameter(String paraName)
	{
		// Same pattern as setFieldName but in the parameter form, so "title" gives $P{title}.
		this.textFieldExpression.setValue("$P{" + paraName + "}");
	}

	public void setParameter(String paraName,boolean withSpace)
	{
		if(withSpace)
		{
			this.textFieldExpression.setValue("\"\u3000\"+($P{" + paraName + "})");
		}
		else
		{
			setParameter(paraName);
		}
	}

	public void setRightBorder()
	{
		this.box.setRightBorder("Thin");
	}

	public void setTopBorder()
	{
		this.box.setTopBorder("Thin");
	}

	public void setRightAlign()
	{
		// The alignment setters write the fixed values "Right", "Left" or "Center" into the text
		// element.
		this.textElement.setTextAlignment("Right");
	}

	public void setLeftAlign()
	{
		this.textElement.setTextAlignment("Left");
	}

	public void setCenterAlign()
	{
		this.textElement.setTextAlignment("Center");
	}

	public String getEvaluationTime()
	{
		return evaluationTime;
	}

	public void setEvaluationTime(String evaluationTime)
	{
		this.evaluationTime=evaluationTime;
	}

	public String getPattern()
	{
		return pattern;
	}

	public void setPattern(String pattern)
	{
		this.pattern=pattern;
	}

	public void setTextFieldType(String fieldType)
	{
		// Sets the class attribute that save writes on the expression element.
		this.textFieldExpression.setClass1(fieldType);
	}

	public String getIsBlankWhenNull()
	{
		return isBlankWhenNull;
	}

	public void setIsBlankWhenNull(String isBlankWhenNull)
	{
		this.isBlankWhenNull=isBlankWhenNull;
	}
}
