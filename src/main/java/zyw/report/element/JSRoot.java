/*
 * Holds a report template in memory: the root element's page and layout attributes as strings,
 * lists of properties, imports, parameters and fields, and one object per section band. Load fills
 * it from an XML file. The add and set methods then edit the held bands and lists in place. The
 * isMasterSubreport flag switches field handling between plain fields and fields that carry a
 * description, and it is also passed to the detail band's load. Set it before Load or addField so
 * they take the matching path. setIsSubreport reshapes the template for use inside another report.
 */
package zyw.report.element;

import java.io.IOException;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import zyw.report.element.tags.FieldDescription;
import zyw.report.element.tags.StaticText;
import zyw.report.element.tags.TextField;

public class JSRoot {
	private String name;
	/**
	 * Root attributes are kept as raw strings. DOM getAttribute returns "" for an absent
	 * attribute, so after Load none of these is null; before any Load they are all null.
	 */
	private String columnCount;
	private String printOrder;
	private String orientation;
	private String pageWidth;
	private String pageHeight;
	private String columnWidth;
	private String columnSpacing;
	private String leftMargin;
	private String rightMargin;
	private String topMargin;
	private String bottomMargin;
	private String whenNoDataType;
	private String isTitleNewPage;
	private String isSummaryNewPage;
	/**
	 * Defaults to false, which gives plain JSField entries. When true, Load and addField build
	 * JSMSField entries with a FieldDescription, and the detail band is loaded with the flag.
	 */
	private boolean isMasterSubreport = false;
	private LinkedList<JSProperty> listPropery = new LinkedList<JSProperty>();
	private LinkedList<JSImport> listImport = new LinkedList<JSImport>();
	private LinkedList<JSParameter> listParameter = new LinkedList<JSParameter>();
	private LinkedList<JSField> listField = new LinkedList<JSField>();
	/**
	 * Section objects are created up front, so Load and the add methods need no null checks. A
	 * setter can swap one out, and later calls act on whichever object is held at that moment.
	 */
	private JSBackground background = new JSBackground();
	private JSTitle title = new JSTitle();
	private JSPageHeader pageHeader = new JSPageHeader();
	private JSColumnHeader columnHeader = new JSColumnHeader();
	private JSDetail detail = new JSDetail();
	private JSColumnFooter columnFooter = new JSColumnFooter();
	private JSPageFooter pageFooter = new JSPageFooter();
	private JSLastPageFooter lastPageFooter = new JSLastPageFooter();
	private JSSummary summary = new JSSummary();
	
	/**
	 * Parses the file into this object. The lists are cleared first, so a second call gives what one
	 * load of the file gives. Sections load into the band objects already held.
	 */
	public void Load(String _strFileName)
	{
		// Features set on the factory apply to every builder it makes afterwards, so they must all
		// be set before newDocumentBuilder.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			// 不展开外部通用实体和外部参数实体，外部DTD仍可加载以保留属性默认值
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setXIncludeAware(false);
			// Entity references stay as reference nodes in the tree instead of being replaced, and
			// XInclude elements are left unprocessed.
			dbf.setExpandEntityReferences(false);
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			System.err.println(pce); 
		}
	        Document doc = null;
		// A parse failure prints a message to standard output and is rethrown unchecked, wrapping
		// the IOException or SAXException. Nothing is assigned to this object before the parse
		// succeeds, so a failed Load leaves every field as it was.
		try {
			doc = db.parse(_strFileName);
		} catch (IOException ioe) {
			System.out.println("模板文件格式错误");
			throw new RuntimeException(ioe);
		} catch (SAXException e) {
			System.out.println("模板文件解析错误");
			throw new RuntimeException(e);
		}  
		// Whatever the top element's tag is, it is taken as the report root; its tag name is not
		// checked.
		Element root = doc.getDocumentElement();
		/*
		 * 取root节点的属性
		 */
		this.name = root.getAttribute("name");
		this.columnCount = root.getAttribute("columnCount");
		this.printOrder = root.getAttribute("printOrder");
		this.orientation = root.getAttribute("orientation");
		this.pageWidth = root.getAttribute("pageWidth");
		this.pageHeight = root.getAttribute("pageHeight");
		this.columnWidth = root.getAttribute("columnWidth");
		this.columnSpacing = root.getAttribute("columnSpacing");
		this.leftMargin = root.getAttribute("leftMargin");
		this.rightMargin = root.getAttribute("rightMargin");
		this.topMargin = root.getAttribute("topMargin");
		this.bottomMargin = root.getAttribute("bottomMargin");
		this.whenNoDataType = root.getAttribute("whenNoDataType");
		this.isTitleNewPage = root.getAttribute("isTitleNewPage");
		this.isSummaryNewPage = root.getAttribute("isSummaryNewPage");
		/*
		 * 取root下的property节点
		 */
		listPropery.clear();
		listImport.clear();
		listParameter.clear();
		listField.clear();
		// getElementsByTagName searches the whole subtree, not only direct children. A property
		// element nested anywhere below the root, for example inside a band, also lands in this
		// list, in document order.
		NodeList nodeList = root.getElementsByTagName("property");    //得到property节点
		for(int i = 0;i < nodeList.getLength();i ++)
		{
			Element elemProperty = (Element)nodeList.item(i);              //取到一个property节点
			listPropery.add(new JSProperty(elemProperty.getAttribute("name"),elemProperty.getAttribute("value")));
		}
		/*
		 * 取root下的import节点
		 */
		nodeList = root.getElementsByTagName("import");    //得到import节点
		for(int i = 0;i < nodeList.getLength();i ++)
		{
			Element elemImport = (Element)nodeList.item(i);              //取到一个import节点
			// Only the value attribute is read; an import without one gives "".
			listImport.add(new JSImport(elemImport.getAttribute("value")));
		}
		/*
		 * 取root下的parameter节点
		 */
		nodeList = root.getElementsByTagName("parameter");    //得到parameter节点
		for(int i = 0;i < nodeList.getLength();i ++)
		{
			Element elemParameter = (Element)nodeList.item(i);              //取到一个parameter节点
			// Only the name attribute of each parameter is kept; its other attributes are not
			// read.
			listParameter.add(new JSParameter(elemParameter.getAttribute("name")));
		}
		/*
		 * 取root下的field节点
		 */
		nodeList = root.getElementsByTagName("field");    //得到field节点
		for(int i = 0;i < nodeList.getLength();i ++)
		{
			Element elemField = (Element)nodeList.item(i);              //取到一个field节点
			// The flag is read per field, so it must already hold the intended value when Load
			// runs.
			if(!isMasterSubreport)
				listField.add(new JSField(elemField.getAttribute("name"),elemField.getAttribute("class")));
			else          //处理主从报表模板文件
			{
				NodeList fieldDescriptionList = elemField.getElementsByTagName("fieldDescription");   //field下的fieldDescription
				// In master mode a field is kept only when exactly one fieldDescription lies below
				// it. A field with none, or with two, is dropped from listField without notice.
				if(1 == fieldDescriptionList.getLength())
				{
					JSMSField msField = new JSMSField();
					FieldDescription fieldDescription = new FieldDescription();
					Element fieldDescriptionElem = (Element)fieldDescriptionList.item(0);         //取到一个fieldDescription节点
					// The text and CDATA content is read whole, so an empty fieldDescription gives ""
					// and a leading comment or element is no obstacle.
					fieldDescription.setValue(fieldDescriptionElem.getTextContent());               //获取主从报表模板中fieldDescription节点内容
					msField.setFieldDescription(fieldDescription);
					// Name and class come from the field's attributes and the description from its
					// child element, so each master field carries all three.
					msField.setName(elemField.getAttribute("name"));
					msField.setClass1(elemField.getAttribute("class"));
					listField.add(msField);
				}
			}
		}
		/*
		 * 取root下的background节点
		 */
		nodeList = root.getElementsByTagName("background");    //得到background节点
		// Every section follows one pattern: it is read only when exactly one element with its tag
		// exists and exactly one band lies below that element. Otherwise the held band is left as
		// it was. For example, a file with no summary keeps whatever the summary band already
		// held.
		if(1 == nodeList.getLength())          //一个jrxml文件只有一个background节点
		{
			Element elem = (Element)nodeList.item(0);         //得到root下的background节点
			NodeList tempList = elem.getElementsByTagName("band");          //得到background下的一个band
			if(1 == tempList.getLength())       //每个background节点下只有一个band
			{
				Element tempBand = (Element)tempList.item(0);       //取到一个band节点
				// For the background, only the band's height and isSplitAllowed attributes are
				// read, through set; unlike the other sections, its child elements are not loaded.
				this.background.band.set(tempBand.getAttribute("height"), tempBand.getAttribute("isSplitAllowed"));
			}
		}
		/*
		 * 取root下的title节点
		 */
		nodeList = root.getElementsByTagName("title");    //得到title节点
		if(1 == nodeList.getLength())         //一个jrxml文件只有一个title节点
		{
			Element elem = (Element)nodeList.item(0);       //得到root下的title节点
			NodeList tempList = elem.getElementsByTagName("band");         //得到title下的一个band
			if(1 == tempList.getLength())     //title节点下只有一个band
			{
				Element bandElem = (Element)tempList.item(0);    //取到一个band节点
				this.title.band.load(bandElem);
			}
		}
		/*
		 * 取root下的pageHeader节点
		 */
		nodeList = root.getElementsByTagName("pageHeader");    //得到pageHeader节点
		if(1 == nodeList.getLength())        //一个jrxml文件只有一个pageHeader节点
		{
			Element elem = (Element)nodeList.item(0);       //得到root下的pageHeader节点
			NodeList tempList = elem.getElementsByTagName("band");           //得到pageHeader节点下的一个band节点
			if(1 == tempList.getLength())       //pageHeader节点下只有一个band
			{
				Element bandElem = (Element)tempList.item(0);            //取到一个band节点
				this.pageHeader.band.load(bandElem);
			}
		}
		/*
		 * 取root下的columnHeader节点
		 */
		nodeList = root.getElementsByTagName("columnHeader");    //得到columnHeader节点
		if(1 == nodeList.getLength())         //一个jrxml文件只有一个columnHeader
		{
			Element elem = (Element)nodeList.item(0);        //取到root下的columnHeader节点
			NodeList tempList = elem.getElementsByTagName("band");         //得到columnHeader下的一个band
			if(1 == tempList.getLength())      //columnHeader节点下只有一个band
			{
				Element bandElem = (Element)tempList.item(0);       //取到一个band节点
				this.columnHeader.getBand().load(bandElem);
			}
		}
		/*
		 * 取root下的detail节点
		 */
		nodeList = root.getElementsByTagName("detail");    //得到detail节点
		if(1 == nodeList.getLength())          //一个jrxml文件只有一个detail节点
		{
			Element elem = (Element)nodeList.item(0);      //得到root下的detail节点
			NodeList tempList = elem.getElementsByTagName("band");        //detail节点下的band节点
			if(1 == tempList.getLength())     //detail节点下只有一个band
			{
				Element tempBand = (Element)tempList.item(0);    //取到一个band节点
				// Of all the section loads, only the detail band's load receives
				// isMasterSubreport; the others use the one-argument load.
				this.detail.getBand().load(tempBand, this.isMasterSubreport);
			}
		}
		/*
		 * 取root下的columnFooter节点
		 */
		nodeList = root.getElementsByTagName("columnFooter");    //得到columnFooter节点
		if(1 == nodeList.getLength())       //一个jrxml文件只有一个columnFooter节点
		{
			Element elem = (Element)nodeList.item(0);       //得到root下的columnFooter节点
			NodeList tempList = elem.getElementsByTagName("band");             //得到columnFooter下的一个band
			if(1 == tempList.getLength())      //columnFooter下有一个band节点
			{
				Element tempBand = (Element)tempList.item(0);      //取到一个band节点
				this.columnFooter.band.load(tempBand);
			}
		}
		/*
		 * 取root下的pageFooter节点
		 */
		nodeList = root.getElementsByTagName("pageFooter");    //得到pageFooter节点
		if(1 == nodeList.getLength())   //一个jrxml文件只有一个pageFooter节点
		{
			Element elem = (Element)nodeList.item(0);      //得到root下的pageFooter节点
			NodeList tempList = elem.getElementsByTagName("band");       //得到pageFooter节点下的一个band
			if(1 == tempList.getLength())   //pageFooter下只有一个band
			{
				Element tempBand = (Element)tempList.item(0);    //取到一个band节点
				this.pageFooter.band.load(tempBand);
			}
		}
		/*
		 * 取root下的lastPageFooter节点
		 */
		nodeList = root.getElementsByTagName("lastPageFooter");    //得到lastPageFooter节点
		if(1 == nodeList.getLength())          //一个jrxml文件只有一个lastPageFooter节点
		{
			Element elem = (Element)nodeList.item(0);       //得到root下的lastPageFooter节点
			NodeList tempList = elem.getElementsByTagName("band");            //得到lastPageFooter下的一个band
			if(1 == tempList.getLength())       //lastPageFooter下只有一个band
			{
				Element tempBand = (Element)tempList.item(0);    //取到一个band节点
				this.lastPageFooter.band.load(tempBand);
			}
		}
		/*
		 * 取root下的summary节点
		 */
		nodeList = root.getElementsByTagName("summary");    //得到summary节点
		if(1 == nodeList.getLength())           //一个jrxml文件只有一个summary节点
		{
			Element elem = (Element)nodeList.item(0);        //得到root下的summary节点
			NodeList tempList = elem.getElementsByTagName("band");         //得到summary下的一个band
			if(1 == tempList.getLength())            //summary下只有一个band
			{
				Element tempBand = (Element)tempList.item(0);     //取到一个band节点
				this.summary.band.load(tempBand);
			}
		}
	}
	
	public JSBackground getBackground() {
		return background;
	}
	public void setBackground(JSBackground background) {
		this.background = background;
	}
	public String getBottomMargin() {
		return bottomMargin;
	}
	public void setBottomMargin(String bottomMargin) {
		this.bottomMargin = bottomMargin;
	}
	public String getColumnCount() {
		return columnCount;
	}
	public void setColumnCount(String columnCount) {
		this.columnCount = columnCount;
	}
	public JSColumnFooter getColumnFooter() {
		return columnFooter;
	}
	public void setColumnFooter(JSColumnFooter columnFooter) {
		this.columnFooter = columnFooter;
	}
	public JSColumnHeader getColumnHeader() {
		return columnHeader;
	}
	public void setColumnHeader(JSColumnHeader columnHeader) {
		this.columnHeader = columnHeader;
	}
	public String getColumnSpacing() {
		return columnSpacing;
	}
	public void setColumnSpacing(String columnSpacing) {
		this.columnSpacing = columnSpacing;
	}
	public String getColumnWidth() {
		return columnWidth;
	}
	public void setColumnWidth(String columnWidth) {
		this.columnWidth = columnWidth;
	}
	public JSDetail getDetail() {
		return detail;
	}
	public void setDetail(JSDetail detail) {
		this.detail = detail;
	}
	public String getIsSummaryNewPage() {
		return isSummaryNewPage;
	}
	public void setIsSummaryNewPage(String isSummaryNewPage) {
		this.isSummaryNewPage = isSummaryNewPage;
	}
	public String getIsTitleNewPage() {
		return isTitleNewPage;
	}
	public void setIsTitleNewPage(String isTitleNewPage) {
		this.isTitleNewPage = isTitleNewPage;
	}
	public JSLastPageFooter getLastPageFooter() {
		return lastPageFooter;
	}
	public void setLastPageFooter(JSLastPageFooter lastPageFooter) {
		this.lastPageFooter = lastPageFooter;
	}
	public String getLeftMargin() {
		return leftMargin;
	}
	public void setLeftMargin(String leftMargin) {
		this.leftMargin = leftMargin;
	}
	/**
	 * The getters return the live lists, so changes made through them show up in this object. The
	 * setters install the caller's list itself.
	 */
	public LinkedList<JSField> getListField() {
		return listField;
	}
	public void setListField(LinkedList<JSField> listField) {
		this.listField = listField;
	}
	public LinkedList<JSImport> getListImport() {
		return listImport;
	}
	public void setListImport(LinkedList<JSImport> listImport) {
		this.listImport = listImport;
	}
	public LinkedList<JSProperty> getListPropery() {
		return listPropery;
	}
	public void setListPropery(LinkedList<JSProperty> listPropery) {
		this.listPropery = listPropery;
	}
	
	public LinkedList<JSParameter> getListParameter() {
		return listParameter;
	}

	public void setListParameter(LinkedList<JSParameter> listParameter) {
		this.listParameter = listParameter;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public JSPageFooter getPageFooter() {
		return pageFooter;
	}
	public void setPageFooter(JSPageFooter pageFooter) {
		this.pageFooter = pageFooter;
	}
	public JSPageHeader getPageHeader() {
		return pageHeader;
	}
	public void setPageHeader(JSPageHeader pageHeader) {
		this.pageHeader = pageHeader;
	}
	public String getPageHeight() {
		return pageHeight;
	}
	public void setPageHeight(String pageHeight) {
		this.pageHeight = pageHeight;
	}
	public String getPageWidth() {
		return pageWidth;
	}
	public void setPageWidth(String pageWidth) {
		this.pageWidth = pageWidth;
	}
	public String getPrintOrder() {
		return printOrder;
	}
	public void setPrintOrder(String printOrder) {
		this.printOrder = printOrder;
	}
	public String getRightMargin() {
		return rightMargin;
	}
	public void setRightMargin(String rightMargin) {
		this.rightMargin = rightMargin;
	}
	public JSSummary getSummary() {
		return summary;
	}
	public void setSummary(JSSummary summary) {
		this.summary = summary;
	}
	public JSTitle getTitle() {
		return title;
	}
	public void setTitle(JSTitle title) {
		this.title = title;
	}
	public String getTopMargin() {
		return topMargin;
	}
	public void setTopMargin(String topMargin) {
		this.topMargin = topMargin;
	}
	public String getWhenNoDataType() {
		return whenNoDataType;
	}
	public void setWhenNoDataType(String whenNoDataType) {
		this.whenNoDataType = whenNoDataType;
	}
	
	public void setIsMasterSubreport(boolean isMasterSubreport){
		this.isMasterSubreport = isMasterSubreport;
	}
	
	public boolean getIsMasterSubreport(){
		return this.isMasterSubreport;
	}
	
	/**
	 * Returns this same instance, not a copy.
	 */
	public JSRoot getRoot(){
		return this;
	}
	
	/*
	 * 在columnHeader的band中添加StaticText
	 */
	public void addLabelInColumnHeader(StaticText staticText){
		this.columnHeader.getBand().addStaticText(staticText);
	}
	
	/*
	 * 在报表标题中添加StaticText
	 */
	public void addLabelInTitle(StaticText staticText){
		this.title.getBand().addStaticText(staticText);
		
	}
	
	/*
	 * 在columnHeader的band中添加两个StaticText
	 */
	public void addLabelInColumnHeader(StaticText prior, StaticText rear){
		this.columnHeader.getBand().addStaticText(prior, rear);
	}
	
	/*
	 * 添加字段集合 
	 */
	public void addField(String fieldName, String type){
		// Example: addField("amount", "java.math.BigDecimal") in standard mode appends a JSField
		// with those two strings. In master mode it appends a JSMSField named amount, with class
		// set through setClass1 and a FieldDescription built from "amount". Duplicates are not
		// checked.
		if(!isMasterSubreport)   //标准的jrxml文件
			this.listField.add(new JSField(fieldName, type));
		else                     //主从报表模板文件
		{
			JSMSField msField = new JSMSField();
			msField.setName(fieldName);
			msField.setClass1(type);
			FieldDescription fieldDescription = new FieldDescription(fieldName);
			msField.setFieldDescription(fieldDescription);
			this.listField.add(msField);
		}
	}
	
	/*
	 * 修改子报表的地址
	 */
	public void setSubreportURL(String subreportName){
		//模板设计的时候注意将子报表放置于detail的band中
		this.detail.getBand().getSubreport().getSubreportExpression().setValue(subreportName);
	}
	
	/*
	 * 作为子报表模板时，清零边距和除columnHeader、detail外各band的高度，并移除这些band中的元素
	 */
	public void setIsSubreport(boolean flag){
		// Only true changes anything. Spacing and the four margins become "0", and every band
		// height except columnHeader and detail becomes "0".
		if(flag)
		{
			this.columnSpacing = "0";
			this.leftMargin = "0";
			this.rightMargin = "0";
			this.topMargin = "0";
			this.bottomMargin = "0";
			// The background band's height is zeroed, but that band is not in the clearing loop
			// below, so its contents stay.
			this.background.band.height = "0";
			this.title.band.height = "0";
			this.pageHeader.band.height ="0";
			this.columnFooter.band.height = "0";
			this.pageFooter.band.height = "0";
			this.summary.band.height = "0";
			this.lastPageFooter.band.height = "0";
			// pageWidth is set to the fixed string "780" whatever width the file gave, while
			// columnWidth keeps its loaded value.
			this.pageWidth = "780";
			// 移除高度清零的band中的StaticText和TextField，否则编译时元素超出band
			for(JSBaseBand band : new JSBaseBand[]{title.band, pageHeader.band, columnFooter.band, pageFooter.band, lastPageFooter.band, summary.band}){
				band.getStaticTextList().clear();
				band.getFieldList().clear();
			}
		}
		else{
			// False returns at once and restores nothing an earlier true call changed.
			return;
		}
	}
	
	/*
	 * 往Parameters集合中添加Parameter
	 */
	public void addParameter(String parameter){
		// Appends without a duplicate check, so adding the same name twice gives two entries
		// alongside any loaded by Load.
		this.listParameter.add(new JSParameter(parameter));
	}
	
	/*
	 * 设置summary带Band的高度
	 */
	public void setSummaryHeight(int height){
		// The int is stored as its decimal string. For example, setSummaryHeight(40) stores "40",
		// and a negative value such as -5 is stored as "-5" without a range check.
		this.summary.band.setHeight(String.valueOf(height));
	}
	
	/*
	 * 往summary的band中添加StaticText
	 */
	public void addTextInSummary(StaticText staticText){
		// Labels go into the summary band object held at the time of the call; replacing it
		// through setSummary later drops them.
		this.summary.band.addStaticText(staticText);
	}
	
	/*
	 * 往summary的band中添加两个StaticText
	 */
	public void addTextInSummary(StaticText prior, StaticText rear){
		this.summary.band.addStaticText(prior, rear);
	}
	
	/*
	 * 在columnHeader的band中增加textField
	 */
	public void addFieldInColumnHeader(TextField textField){
		// These put TextField objects into the band, where the label methods add StaticText. The
		// summary variants below do the same on the summary band.
		this.columnHeader.getBand().addTextField(textField);
	}
	
	/*
	 * 在columnHeader的band中增加两个textField
	 */
	public void addFieldInColumnHeader(TextField prior, TextField rear){
		this.columnHeader.getBand().addTextField(prior, rear);
	}
	
	/*
	 * 在summary的band中添加textField
	 */
	public void addFieldInSummary(TextField textField){
		this.summary.getBand().addTextField(textField);
	}
	
	/*
	 * 在summary的band中添加两个textField
	 */
	public void addFieldInSummary(TextField prior, TextField rear){
		this.summary.getBand().addTextField(prior, rear);
	}
}
