/*
 * Holds one import value string, which outputDocument writes as the value attribute of an import
 * element.
 */
package zyw.report.element;

public class JSImport {
	
private String value;

   
    
	public JSImport () {
		
	}
	
	public JSImport(String value) {
		this.value=value;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value=value;
	}

}
