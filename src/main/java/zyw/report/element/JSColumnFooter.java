/*
 * Column footer section holding a JSColumnHeaderBand; save writes the band inside a columnFooter
 * element. getBand returns it as the JSBaseBand supertype, while setBand requires the
 * column-header band type.
 */
package zyw.report.element;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.element.tags.JSColumnHeaderBand;

/**
 * 列脚注
 */
public class JSColumnFooter {

	public JSColumnHeaderBand band=new JSColumnHeaderBand();
	

	public JSColumnFooter() {
		
	}
	
	public JSColumnFooter(JSColumnHeaderBand band) {
		this.band=band;
	}

	public JSBaseBand getBand() {
		return band;
	}

	public void setBand(JSColumnHeaderBand band) {
		this.band=band;
	}
	/**
	 * 以xml格式保存脚注信息
	* @param parent
	* @param doc
	*/
	
	public void save(Element parent,Document doc){	
		Element child=doc.createElement("columnFooter");
		band.save(child,doc);
		parent.appendChild(child);
		
	}

}
