/*
 * Mutable holder for one string; the empty constructor leaves the value null until setValue is
 * called.
 */
package zyw.report.element.tags;

/**
 * The text of a field's fieldDescription element in a master-subreport template.
 */
public class FieldDescription{

	private String value;

	public FieldDescription()
	{
	}

	public FieldDescription(String value)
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
}
