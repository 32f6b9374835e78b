/*
 * Holds a parameter name fixed at construction; the prompting flag and class have no setters, so
 * every instance reports "false" and java.lang.String.
 */
package zyw.report.element;

/**
 * One parameter entry. Its values come from ExportParam.addParameter as strings at fill time, so
 * the class is java.lang.String and it is not prompted for.
 */
public class JSParameter {

	private String name;
	private String isForPrompting="false";
	private String class1="java.lang.String";

	public JSParameter(String name) {
		this.name=name;
	}
	
	public String getName() {
		return name;
	}

	public String getIsForPrompting() {
		return isForPrompting;
	}

	public String getClass1() {
		return class1;
	}

}
