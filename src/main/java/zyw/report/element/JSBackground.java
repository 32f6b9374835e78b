/*
 * Wraps one JSBaseBand as the report background; save writes the band's own band element inside a
 * background element and appends that to the given parent.
 */
package zyw.report.element;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JSBackground {
	public JSBaseBand band=new JSBaseBand();
	

	public JSBackground() {
		
	}
	
	public JSBackground(JSBaseBand band)
	{
		this.band=band;
	}

	/**
	 * @return zyw.report.element.JSBaseBand
	 */
	public JSBaseBand getBand() {
		return band;
	}
	
	public void setBand(JSBaseBand band)
	{
		this.band=band;
	}
	
	public void save(Element parent,Document doc){	
		Element child=doc.createElement("background");
		band.save(child,doc);
		parent.appendChild(child);
		
	}

}
