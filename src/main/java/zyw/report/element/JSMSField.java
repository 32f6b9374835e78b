/*
 * Field used in master-subreport reports: a JSField plus a FieldDescription, which outputDocument
 * writes as CDATA inside fieldDescription in that mode. The description starts as an empty
 * FieldDescription, and the name-and-class constructor keeps that default.
 */
package zyw.report.element;

import zyw.report.element.tags.FieldDescription;

public class JSMSField extends JSField{
	private FieldDescription fieldDescription=new FieldDescription();	

	public JSMSField() {
		
	}
	
	public JSMSField(String name, String class1 ) {
		super(name,class1);
	}

	public JSMSField(FieldDescription fieldDescription) {
		this.fieldDescription=fieldDescription;
	}
	
	public FieldDescription getFieldDescription() {
		return fieldDescription;
	}
	public void setFieldDescription(FieldDescription fieldDescription) {
		this.fieldDescription=fieldDescription;
	}
}
