/*
 * Wraps the title section around one band object, which JSRoot also reaches directly through the
 * public field. save nests the band under a new title element added to the parent. load reads the
 * band only when exactly one band element lies anywhere below the title element.
 */
package zyw.report.element;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import zyw.report.element.tags.JSColumnHeaderBand;
import zyw.report.element.tags.StaticText;

public class JSTitle {
	public JSColumnHeaderBand band = new JSColumnHeaderBand();
	
	public JSTitle(){	
	}
	
	public JSTitle(JSColumnHeaderBand band){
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
		Element child = doc.createElement("title");
		
		this.band.save(child, doc);
		
		parent.appendChild(child);
	}
	
	public void load(Element titleElem)
	{
		NodeList tempList = titleElem.getElementsByTagName("band");         //得到title下的一个band
		if(1 == tempList.getLength())     //title节点下只有一个band
		{
			Element bandElem = (Element)tempList.item(0);    //取到一个band节点
			this.band.load(bandElem);
		}
	}
	
	/*
	 * 更新band中第i个StaticText
	 */
	public void addStaticText(int i, StaticText staticText){
		this.getBand().updateStaticText(i, staticText);
	}
	
	/*
	 * 将最后一个StaticText的宽度设为期望宽度减去其当前宽度
	 */
	public void setLastLabelExt(int width){
		// Example: with width 500 and a last label 120 wide, the label becomes 380 wide. The last
		// label is at index size minus one, so with three labels that is index 2.
		StaticText temp = getLastStaticText();
		temp.setWidth(width-temp.getWidth());
	}
	
	public StaticText getLastStaticText(){
		return this.getBand().getStaticText(this.band.getStaticTextList().size()-1);
	}
}
