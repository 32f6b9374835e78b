/*
 * Holds one report band: its height and split flag, ordered lists of static texts and text fields,
 * and a subreport. loadA reads these from a band element of a parsed design, and save writes a
 * band element back with the attributes and text items. A subreport is read only when the
 * master-subreport flag is set. The add methods that take a prior item place the new item on the
 * same row, starting where the prior one ends.
 */
package zyw.report.element;

import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import zyw.report.element.tags.StaticText;
import zyw.report.element.tags.Subreport;
import zyw.report.element.tags.TextField;

public class JSBaseBand {
	/**
	 * Kept as strings and written to attributes unchanged; they stay null until set, loadA or the
	 * two-argument constructor assigns them.
	 */
	public String height;
    public String isSplitAllowed;
    
    /**
     * List order is the order in which the items are written by save.
     */
    protected LinkedList<StaticText> staticTextList=new LinkedList<StaticText>();
    protected LinkedList<TextField> fieldList=new LinkedList<TextField>();      
    /**
     * Starts as an empty Subreport; loadA replaces it only in master-subreport mode.
     */
    protected Subreport subreport=new Subreport();
    
    
    /**
     * 构造函数
     */
    public JSBaseBand() {
    	
    }

    public JSBaseBand(String height,String isSplitAllowed)
    {
    	this.height=height;
    	this.isSplitAllowed=isSplitAllowed;
    }
    
    public void set(String height,String isSplitAllowed)
    {
    	this.height=height;
    	this.isSplitAllowed=isSplitAllowed;
    }
    
    public void setHeight(String height) {
		this.height = height;
	}
    
    /**
     * Writes height and isSplitAllowed, then the static texts and text fields, each in list order,
     * so header labels precede fields; the subreport is written only by the detail band, in
     * master-subreport mode.
     */
    public void save(Element parent, Document doc){
    	Element child=doc.createElement("band");	
    	child.setAttribute("height",height);			//标签条目高度
		child.setAttribute("isSplitAllowed", isSplitAllowed);	//标签条目是否可以跨页
		for(int i=0;i < staticTextList.size();i++)
			staticTextList.get(i).save(child,doc);
		for(int i=0;i < fieldList.size();i++)
			fieldList.get(i).save(child,doc);
		parent.appendChild(child);
		
	}

	public LinkedList<StaticText> getStaticTextList() {
		return staticTextList;
	}

	public void setStaticTextList(LinkedList<StaticText> staticTextList) {
		this.staticTextList = staticTextList;
	}

	public LinkedList<TextField> getFieldList() {
		return fieldList;
	}

	public void setFieldList(LinkedList<TextField> fieldList) {
		this.fieldList = fieldList;
	}
	/**
	 * rear gets x equal to prior's x plus prior's width and the same y as prior; only rear is
	 * added, prior is not.
	 */
	public void addTextField(TextField prior,TextField rear){
		rear.setX(prior.getX()+prior.getWidth());
		rear.setY(prior.getY());
		fieldList.add(rear);
	}
	public void addTextField(TextField textField){
		fieldList.add(textField);
	}
	public void addStaticText(StaticText prior,StaticText rear){
		rear.setX(prior.getX()+prior.getWidth());
		rear.setY(prior.getY());
		staticTextList.add(rear);
	}
	public void addStaticText(StaticText staticText){
		staticTextList.add(staticText);
	}
	/**
	 * i must lie within the list, or LinkedList.set throws IndexOutOfBoundsException.
	 */
	public void updateStaticText(int i,StaticText staticText){
		staticTextList.set(i, staticText);
	}
	/**
	 * An index at or past the end is ignored; a negative index still reaches remove and throws.
	 */
	public void addRemoveStaticText(int index){
		if(index<staticTextList.size())
			staticTextList.remove(index);
	}
	/**
	 * Returns null for an index at or past the end instead of throwing; a negative index is not
	 * checked and throws from get.
	 */
	public StaticText getStaticText(int index){
		if(index<staticTextList.size())
			return staticTextList.get(index);
		return null;
	}
	public TextField getTextField(int index){
		if(index<fieldList.size())
			return fieldList.get(index);
		return null;
	}
	/**
	 * Same as load with the flag false, so any subreport element in the band is ignored.
	 */
	public void load(Element bandElem){
		loadA(bandElem,false);		
	}
	public void load(Element bandElem,boolean isMasterSubreport){
		loadA(bandElem,isMasterSubreport);		
	}
	
	
/**
 * Clears the current lists first, so loading the same band twice gives one load's entries.
 * getElementsByTagName searches all descendants, not only direct children.
 */
public void loadA(Element bandElem,boolean isMasterSubreport){
	set(bandElem.getAttribute("height"),
			bandElem.getAttribute("isSplitAllowed"));
	// The subreport is not reset, so when the flag is off or no subreport element exists it keeps
	// its previous value.
	staticTextList.clear();
	fieldList.clear();

	NodeList tempList = bandElem.getElementsByTagName("staticText");
	for (int i = 0; i < tempList.getLength(); i++) {
		StaticText tempStaticText = new StaticText();
		Element staticTextElem = (Element) tempList.item(i);

		NodeList tempReportElementList = staticTextElem
				.getElementsByTagName("reportElement");
		// Each part is loaded only when exactly one such element lies inside this item; zero or
		// several leave the new item's defaults for that part.
		if (1 == tempReportElementList.getLength()) {
			Element tempReportElement = (Element) tempReportElementList
					.item(0);
			tempStaticText.loadReportElement(tempReportElement);
		}
		NodeList tempBoxList = staticTextElem.getElementsByTagName("box");
		if (1 == tempBoxList.getLength()) {
			Element tempBox = (Element) tempBoxList.item(0);
			tempStaticText.loadBox(tempBox);
		}
		NodeList tempTextElementList = staticTextElem
				.getElementsByTagName("textElement");
		if (1 == tempTextElementList.getLength()) {
			Element tempTextElement = (Element) tempTextElementList
					.item(0);
			tempStaticText.loadTextElement(tempTextElement);
		}
		NodeList tempTextList = staticTextElem
				.getElementsByTagName("text");
		if (1 == tempTextList.getLength()) {
			Element tempText = (Element) tempTextList.item(0);
			tempStaticText.loadText(tempText);
		}
		staticTextList.add(tempStaticText);
	}
	tempList = bandElem.getElementsByTagName("textField");
	for (int i = 0; i < tempList.getLength(); i++) {
		TextField tempTextField = new TextField();
		Element textFieldElem = (Element) tempList.item(i);
		// Standard DOM getAttribute returns an empty string for an absent attribute, so these
		// checks pass whenever a value is returned and a missing attribute sets an empty string.
		if (textFieldElem.getAttribute("evaluationTime") != null) {
			tempTextField.setEvaluationTime(textFieldElem
					.getAttribute("evaluationTime"));
		}
		if (textFieldElem.getAttribute("pattern") != null) {
			tempTextField.setPattern(textFieldElem
					.getAttribute("pattern"));
		}
		if (textFieldElem.getAttribute("isBlankWhenNull") != null) {
			tempTextField.setIsBlankWhenNull(textFieldElem
					.getAttribute("isBlankWhenNull"));
		}
		NodeList tempReportElementList = textFieldElem
				.getElementsByTagName("reportElement");
		if (1 == tempReportElementList.getLength()) {
			Element tempReportElement = (Element) tempReportElementList
					.item(0);
			tempTextField.loadReportElement(tempReportElement);
		}
		NodeList tempBoxList = textFieldElem.getElementsByTagName("box");
		if (1 == tempBoxList.getLength()) {
			Element tempBox = (Element) tempBoxList.item(0);
			tempTextField.loadBox(tempBox);
		}
		NodeList tempTextElementList = textFieldElem
				.getElementsByTagName("textElement");
		if (1 == tempTextElementList.getLength()) {
			Element tempTextElement = (Element) tempTextElementList
					.item(0);
			tempTextField.loadTextElement(tempTextElement);
		}
		NodeList tempFieldExpressionList = textFieldElem
				.getElementsByTagName("textFieldExpression");
		if (1 == tempFieldExpressionList.getLength()) {
			Element textFieldExpression = (Element) tempFieldExpressionList
					.item(0);
			tempTextField.loadTextFieldExpression(textFieldExpression);
		}
		fieldList.add(tempTextField);
	}
	if(isMasterSubreport)
	{
		NodeList subreportList=bandElem.getElementsByTagName("subreport");
		// With several subreport elements each one replaces the previous, so the band keeps only
		// the last in document order.
		for (int i = 0; i < subreportList.getLength(); i++) {
			Subreport tempSubreport = new Subreport();
			Element subreportElem = (Element) subreportList.item(i);
			// An absent isUsingCache attribute gives an empty string here.
			tempSubreport.setIsUsingCache(subreportElem.getAttribute("isUsingCache"));
			NodeList tempReportElementList = subreportElem
					.getElementsByTagName("reportElement");
			if (1 == tempReportElementList.getLength()) {
				Element tempReportElement = (Element) tempReportElementList
						.item(0);
				tempSubreport.loadReportElement(tempReportElement);
			}
			NodeList tempDataSourceExpressionList = subreportElem
					.getElementsByTagName("dataSourceExpression");
			if (1 == tempDataSourceExpressionList.getLength()) {
				Element tempDataSourceExpression = (Element) tempDataSourceExpressionList
						.item(0);
				tempSubreport.loadDataSourceExpression(tempDataSourceExpression);
			}
			NodeList tempSubreportExpressionList = subreportElem
					.getElementsByTagName("subreportExpression");
			if (1 == tempSubreportExpressionList.getLength()) {
				Element tempSubreportExpression = (Element) tempSubreportExpressionList
						.item(0);
				tempSubreport.loadSubreportExpression(tempSubreportExpression);
			}
			subreport=tempSubreport;
		}
	}
}
public Subreport getSubreport() {
	return subreport;
}
public void setSubreport(Subreport subreport) {
	this.subreport = subreport;
}
/**
 * Only the first text field changes; an empty list makes LinkedList.get throw
 * IndexOutOfBoundsException.
 */
public void updateOrderFieldHeight(int height){
	fieldList.get(0).setHeight(height);
}
}
