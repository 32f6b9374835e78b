/*
 * Plain holder of a field's name and class strings; the empty constructor leaves both null until
 * the setters run, while the two-argument one sets both at once.
 */
package zyw.report.element;

/**
 * One field entry; JSDocumentOutput writes name and class1 as the name and class attributes of a
 * field element.
 */
public class JSField {

	private String name;
	private String class1;

	public JSField() {
		
	}
	
	public JSField(String name, String class1) {
		this.name=name;
		this.class1=class1;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name=name;
	}

	public String getClass1() {
		return class1;
	}

	public void setClass1(String class1) {
		this.class1=class1;
	}

}
