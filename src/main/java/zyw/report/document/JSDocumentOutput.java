/*
 * Builds a JasperReports design file (jrxml) from a JSRoot model, taken either from an input file
 * loaded through JSDocument or from a given JSDocument. outputDocument turns docRoot into a DOM: a
 * jasperReport root carrying the page settings, then property, import, parameter and field
 * children, then each band section appended by its own save. The DOM is written to the output file
 * in GB2312. That file is then parsed back and written again with a DOCTYPE declaration. docRoot
 * is the state shared between the loading methods and outputDocument, and reLoadJSDocument needs
 * document to be set already.
 */
package zyw.report.document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import zyw.report.element.JSMSField;
import zyw.report.element.JSRoot;

public class JSDocumentOutput {
	private String intputFileName="";
	private String outputFileName="";
	private JSDocument document;
	/**
	 * The model that outputDocument writes out; the constructors and reLoadJSDocument replace it
	 * with the loaded document's root.
	 */
	private JSRoot docRoot=new JSRoot();
	

	public JSDocumentOutput() {
		
	}
	
	/**
	 * 初始化 
	 * 使用输入文件名和输出文件名,一般用于源文件格式转换
	 * @param inputFileName
	 * @param outputFileName
	 */
	public JSDocumentOutput(String inputFileName, String outputFileName) {
		// The input file is loaded at once, so docRoot reflects its content before any output
		// call.
		this.intputFileName=inputFileName;
		this.outputFileName=outputFileName;
		document=new JSDocument();
		document.setFileName(inputFileName);
		document.Load();
		docRoot=document.getRoot();
		
	}
	
	/**
	 * 初始化(使用JSDocument对象以及输出文件对象)
	 * @param document
	 * @param outputFileName
	 */
	public JSDocumentOutput(JSDocument document, String outputFileName) {
		// On null only a message is printed, so document stays null, the input name stays empty
		// and docRoot keeps the empty JSRoot from its initializer.
		if(document!=null){
			this.document = document;
			intputFileName=document.getFileName();
			this.outputFileName = outputFileName;
			docRoot=document.getRoot();
		}
		else{
			System.out.println("JSDocument 对象为空!");
		}
	}
	
	/**
	 * 重新载入另一个文件
	 * @param fileName
	 */
	public void reLoadJSDocument(String fileName){
		// Reuses the current JSDocument, so document must already be set; the output name is kept,
		// so a later outputDocument writes to the same file.
		document.setFileName(fileName);
		document.Load();
		docRoot=document.getRoot();		
	}
	
	
	/**
	 * 输出文件(jrxml)
	 */
		
	public void outputDocument() throws IOException,ParserConfigurationException, SAXException,TransformerFactoryConfigurationError,TransformerException {

		// Used as the DOCTYPE system id; the public id is set beside it in the second pass.
		String systemId = "http://jasperreports.sourceforge.net/dtds/jasperreport.dtd";
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = null;
				try {
					db = dbf.newDocumentBuilder();
				} catch (ParserConfigurationException pce) {
					// Parser with specified options can't be built
					System.err.println(pce);
				}
				// The whole report is built in memory in this DOM before any file is opened.
				Document doc = db.newDocument();
				// The DOCTYPE added later names the document element, jasperReport.
				Element root = doc.createElement("jasperReport");
				
				// Page layout settings copied from docRoot into attributes of the root element,
				// each as the string the getter returns.
				root.setAttribute("name", this.docRoot.getName());		//报表名称
				root.setAttribute("columnCount", this.docRoot.getColumnCount());
				root.setAttribute("printOrder", this.docRoot.getPrintOrder());
				root.setAttribute("orientation", this.docRoot.getOrientation());
				root.setAttribute("pageWidth", this.docRoot.getPageWidth());	//纸张宽度
				root.setAttribute("pageHeight", this.docRoot.getPageHeight());
				root.setAttribute("columnWidth", this.docRoot.getColumnWidth());
				root.setAttribute("columnSpacing", this.docRoot.getColumnSpacing());
				root.setAttribute("leftMargin", this.docRoot.getLeftMargin());
				root.setAttribute("rightMargin", this.docRoot.getRightMargin());
				root.setAttribute("topMargin", this.docRoot.getTopMargin());
				root.setAttribute("bottomMargin", this.docRoot.getBottomMargin());
				root.setAttribute("whenNoDataType", this.docRoot.getWhenNoDataType());
				root.setAttribute("isTitleNewPage", this.docRoot.getIsTitleNewPage());
				root.setAttribute("isSummaryNewPage", this.docRoot.getIsSummaryNewPage());
				// The property, import, parameter and field groups are appended in this order,
				// each in its list order, and all of them come before the band sections added
				// below.
				for(int i=0;i<this.docRoot.getListPropery().size();i++){
					Element propertyElement = doc.createElement("property");
					propertyElement.setAttribute("name", this.docRoot.getListPropery().get(i).getName());
					propertyElement.setAttribute("value", this.docRoot.getListPropery().get(i).getValue());
					root.appendChild(propertyElement);
				}
				for(int i=0;i<this.docRoot.getListImport().size();i++){
					Element importElement = doc.createElement("import");
					importElement.setAttribute("value", this.docRoot.getListImport().get(i).getValue());
					root.appendChild(importElement);
				}
				for(int i=0;i<this.docRoot.getListParameter().size();i++){
					Element parameterElement = doc.createElement("parameter");
					parameterElement.setAttribute("name", this.docRoot.getListParameter().get(i).getName());
					parameterElement.setAttribute("isForPrompting", this.docRoot.getListParameter().get(i).getIsForPrompting());
					parameterElement.setAttribute("class", this.docRoot.getListParameter().get(i).getClass1());
					root.appendChild(parameterElement);
				}
				for(int i=0;i<this.docRoot.getListField().size();i++){
					Element fieldElement = doc.createElement("field");
					fieldElement.setAttribute("name", this.docRoot.getListField().get(i).getName());
					fieldElement.setAttribute("class", this.docRoot.getListField().get(i).getClass1());
					
					// In master-subreport mode each field is cast to JSMSField and its description
					// is wrapped in CDATA, so markup characters are kept verbatim; the field list
					// must then hold only JSMSField entries or the cast throws ClassCastException.
					if(this.docRoot.getIsMasterSubreport()){
						Element fieldDescriptionElement=doc.createElement("fieldDescription");
						CDATASection temp=doc.createCDATASection(((JSMSField) this.docRoot.getListField().get(i)).getFieldDescription().getValue());
						fieldDescriptionElement.appendChild(temp);
						fieldElement.appendChild(fieldDescriptionElement);
					}
					root.appendChild(fieldElement);
				}
				// Sections are appended in a fixed order: background, title, pageHeader,
				// columnHeader, detail, columnFooter, pageFooter, lastPageFooter, summary; each
				// save creates its own wrapper element under root, and only detail receives the
				// master-subreport flag.
				this.docRoot.getBackground().save(root, doc);
				this.docRoot.getTitle().save(root, doc);
				this.docRoot.getPageHeader().save(root, doc);
				this.docRoot.getColumnHeader().save(root, doc);
				this.docRoot.getDetail().save(root, doc,this.docRoot.getIsMasterSubreport());
				this.docRoot.getColumnFooter().save(root, doc);
				this.docRoot.getPageFooter().save(root, doc);
				this.docRoot.getLastPageFooter().save(root, doc);
				this.docRoot.getSummary().save(root, doc);
				//添加根节点到根文档
				doc.appendChild(root);
				// First pass: plain serialisation with no DOCTYPE; opening the stream replaces any
				// existing file.
				FileOutputStream outStream = new FileOutputStream(outputFileName);
				// The writer encodes in GB2312 and the transformer's ENCODING property is set to
				// the same value, so the XML declaration matches the bytes written.
				OutputStreamWriter outWriter = new OutputStreamWriter(outStream, "GB2312");
				//文档源写入到文件
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// This builder is used only in the second pass, to parse back the file just
				// written.
				DocumentBuilder builder = factory.newDocumentBuilder();
				Source source = new DOMSource(doc);
				Result result = new StreamResult(outWriter);
				Transformer tFormer = TransformerFactory.newInstance().newTransformer();
				tFormer.setOutputProperty(OutputKeys.ENCODING, "GB2312");
				try {
					tFormer.transform(source,result);
				} finally {
					outWriter.close();
					outStream.close();
				}
		
					
				//更改文档，增加文档类型<!DOCTYPE>
				File file = new File(outputFileName);
				// Second pass: the file is parsed again and written back to the same path with
				// DOCTYPE public and system ids, so the result begins with a jasperReport DOCTYPE;
				// the same Transformer is reused and keeps its earlier properties.
				if (file.exists()) {
					Document firstPass = builder.parse(outputFileName);
					
					tFormer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "//JasperReports//DTD Report Design//EN");
					tFormer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, systemId);					
					tFormer.setOutputProperty(OutputKeys.ENCODING, "GB2312");				
					source = new DOMSource(firstPass);
					// A StreamResult built from the file name opens the file itself and overwrites
					// the first-pass output.
					result = new StreamResult(outputFileName);
					tFormer.transform(source, result);			
				 }
		// Reached only when both passes finish; any exception above skips this message.
		System.out.println("报表的源文件成功生成: "+outputFileName);
			
		
	}
		

	/**
	 * 获取源文件(document)对象
	 * @return
	 */
	public JSDocument getDocument() {
		return document;
	}

	/**
	 * 设置源文件(Document)对象
	 * @param document
	 */
	public void setDocument(JSDocument document) {
		// Also takes the input name from the new document; docRoot is not refreshed here, so
		// outputDocument keeps using the previous root until reLoadJSDocument runs.
		this.document = document;
		this.intputFileName=document.getFileName();
	}

	/**
	 * 获取输入文件名称
	 * @return
	 */
	public String getIntputFileName() {
		return intputFileName;
	}

	/**
	 * 设置输入文件名称
	 * @param intputFileName
	 */
	public void setIntputFileName(String intputFileName) {
		// Changes only the stored name; nothing is reloaded.
		this.intputFileName = intputFileName;
	}

	/**
	 * 获取输出文件名称
	 * @return
	 */
	public String getOutputFileName() {
		return outputFileName;
	}

	/**
	 * 设置输出文件名称
	 * @param outputFileName
	 */
	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}
	
}
