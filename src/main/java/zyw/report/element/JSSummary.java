/*
 * Wraps the summary section around one band object of the same band type the title uses. save
 * creates a summary element, lets the band write itself into it, then appends it to the parent.
 */
package zyw.report.element;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.element.tags.JSColumnHeaderBand;

public class JSSummary {
	public JSColumnHeaderBand band = new JSColumnHeaderBand();
	
	public JSSummary(){	
	}
	
	public JSSummary(JSColumnHeaderBand band){
		this.band = band;
	}
	
	public JSColumnHeaderBand getBand(){
		return this.band;
	}
	
	public void setBand(JSColumnHeaderBand band){
		this.band = band;
	}
	
	public void save(Element parent,Document doc)
	{
		Element child = doc.createElement("summary");
		
		this.band.save(child, doc);
		
		parent.appendChild(child);
	}
}
