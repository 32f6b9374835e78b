/*
 * Last-page footer section holding a JSColumnHeaderBand; save writes the band inside a
 * lastPageFooter element, and getBand returns it as the JSBaseBand supertype.
 */
package zyw.report.element;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.element.tags.JSColumnHeaderBand;

public class JSLastPageFooter {
    public JSColumnHeaderBand band=new JSColumnHeaderBand();
	

	public JSLastPageFooter() {
		
	}
	
	public JSLastPageFooter(JSColumnHeaderBand band) {
		
		this.band=band;
	}

	/**
	 * @return zyw.report.element.JSBaseBand
	 */
	public JSBaseBand getBand() {
		return band;
	}
	
	public void setBand(JSColumnHeaderBand band) {
		this.band=band;
	}

	public void save(Element parent,Document doc){	
		Element child=doc.createElement("lastPageFooter");
		band.save(child,doc);
		parent.appendChild(child);
		
	}

}
