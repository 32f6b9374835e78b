/*
 * Detail section holding a JSDetailBand; save wraps it in a detail element and passes the
 * master-subreport flag on to the band's save, the only section call in outputDocument that takes
 * it.
 */
package zyw.report.element;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zyw.report.element.tags.JSDetailBand;

public class JSDetail {
	private JSDetailBand band=new JSDetailBand();
	

	public JSDetail() {
		
	}
	
	public JSDetail(JSDetailBand band) {
		this.band=band;
	}

	public JSDetailBand getBand() {
		return band;
	}
	public void setBand(JSDetailBand band) {
		this.band=band;
	}

	public void save(Element parent,Document doc,boolean isMasterSubreport){	
		Element child=doc.createElement("detail");
		band.save(child,doc,isMasterSubreport);
		parent.appendChild(child);
		
	}

}
