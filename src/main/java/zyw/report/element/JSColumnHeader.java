/*
 * Column header section holding a JSColumnHeaderBand; save wraps the band in a columnHeader
 * element under the parent. getStaticTextList returns the band's own list, so changes made to it
 * appear in the next save.
 */
package zyw.report.element;

import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.element.tags.JSColumnHeaderBand;
import zyw.report.element.tags.StaticText;

/**
 * 列表题头
 * 
 */
public class JSColumnHeader {
	private JSColumnHeaderBand band=new JSColumnHeaderBand();
	

	public JSColumnHeader() {
		
	}
	
	public JSColumnHeader(JSColumnHeaderBand band) {
		
		this.band=band;
	}

	public JSColumnHeaderBand getBand() {
		return band;
	}
	public void setBand(JSColumnHeaderBand band) {
		this.band=band;
	}

	public void save(Element parent,Document doc){	
		Element child=doc.createElement("columnHeader");
		band.save(child,doc);
		parent.appendChild(child);
		
	}

	public LinkedList<StaticText> getStaticTextList() {
		return band.getStaticTextList();
	}
}
