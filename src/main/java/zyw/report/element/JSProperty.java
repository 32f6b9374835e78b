/*
 * Immutable name and value pair: both strings are set once by the constructor and afterwards only
 * read through the getters.
 */
package zyw.report.element;

/**
 * One property entry; JSDocumentOutput writes name and value as the attributes of a property
 * element.
 */
public class JSProperty {

	private String name;
	private String value;

	public JSProperty(String name, String value) {
		this.name=name;
		this.value=value;
	}
	
	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
