/*
 * Builds a master report whose detail rows each carry a subreport, and checks the jrxml written
 * for it. It also checks how JSRoot.Load handles an empty fieldDescription and malformed XML.
 * Finally it designs the subreport, compiles both reports and exports nested rows to CSV. Master
 * and Child are the beans: each Master's subList feeds the subreport printed under its row.
 */
package zyw.report.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.xml.sax.SAXException;

import zyw.report.Reports;
import zyw.report.compile.JSCompileManager;
import zyw.report.data.engine.ExportFileType;
import zyw.report.data.engine.ExportParam;
import zyw.report.data.engine.ExporterFactory;
import zyw.report.element.JSMSField;
import zyw.report.element.JSRoot;
import zyw.report.utility.FieldType;
import zyw.report.utility.Label;

public class MasterSubreportTest {

	static final String DIR = Reports.DIR + "master/";

	public static class Child {
		private String item;

		public Child(String item) {
			this.item = item;
		}
		public String getItem() {
			return item;
		}
	}

	public static class Master {
		private String name;
		/**
		 * Items are wrapped as Child beans so the subreport reads them through getItem, which
		 * matches its item field.
		 */
		private ArrayList<Object> subList = new ArrayList<Object>();

		public Master(String name, String... items) {
			this.name = name;
			for (String item : items)
				subList.add(new Child(item));
		}
		public String getName() {
			return name;
		}
		public ArrayList<Object> getSubList() {
			return subList;
		}
	}

	/**
	 * Shared by two tests; every call rewrites and recompiles master.jasper and returns the
	 * written jrxml text.
	 */
	static String designMaster() throws Exception {
		new File(DIR).mkdirs();
		JSDocument doc = new JSDocument();
		// The flag is set before Load, so the loaded tree already carries the subreport element
		// that the checks below expect.
		doc.setIsMasterSubreport(true);
		doc.Load();
		doc.addFiled("name");
		// An ArrayList field lets each master row pass its subList on as the data for its
		// subreport.
		doc.addFiled("subList", FieldType.ARRAYLIST_TYPE);
		Label detail = new Label();
		detail.add(new Label("name", 200, 0));
		doc.createFieldInDetail(detail);
		// Detail is 40 high: the name takes the top, and the subreport sits at y 20 with height
		// 20, as the reportElement check in the test shows.
		doc.setHeightOfDetail(40);
		// The path is written quoted as the subreport expression, so the compiled master loads
		// sub.jasper from this path when it is filled.
		doc.setSubreportURL(DIR + "sub.jasper");
		doc.setXOfSubreport(0);
		doc.setYOfSubreport(20);
		new JSDocumentOutput(doc, DIR + "master.jrxml").outputDocument();
		JSCompileManager.compileJrxmlFile(DIR + "master.jrxml");
		return Reports.read(DIR + "master.jrxml", "GB2312");
	}

	@Test
	public void designsAMasterReportHoldingTheSubreport() throws Exception {
		String text = designMaster();
		assertTrue(text.contains("<field class=\"java.util.ArrayList\" name=\"subList\"><fieldDescription><![CDATA[subList]]></fieldDescription></field>"));
		// The subreport spans the full width of 780 at the x 0 and y 20 set in designMaster.
		assertTrue(text.contains("<reportElement height=\"20\" width=\"780\" x=\"0\" y=\"20\"/><dataSourceExpression>"));
		assertTrue(text.contains("<![CDATA[\"" + DIR + "sub.jasper\"]]></subreportExpression></subreport></band></detail>"));
		assertTrue(new File(DIR + "master.jasper").isFile());

		// 未调用setSubreportURL时，模板里带引号的子报表表达式原样写回
		JSDocument doc = new JSDocument();
		doc.setIsMasterSubreport(true);
		doc.Load();
		new JSDocumentOutput(doc, DIR + "kept.jrxml").outputDocument();
		assertTrue(Reports.read(DIR + "kept.jrxml", "GB2312").contains("<![CDATA[\"subreport.jasper\"]]></subreportExpression>"));
	}

	@Test
	public void loadReadsAnEmptyFieldDescriptionAndReportsMalformedXml() throws Exception {
		new File(DIR).mkdirs();
		String template = Reports.read("src/main/resources/templates/mastersubreport.jrxml", "UTF-8");
		// Replacing the name's description with an empty element tests that Load reads it as an
		// empty string and not as null.
		Files.write(new File(DIR + "empty.jrxml").toPath(), template.replace("<fieldDescription><![CDATA[name]]></fieldDescription>", "<fieldDescription/>").getBytes("UTF-8"));
		JSRoot root = new JSRoot();
		root.setIsMasterSubreport(true);
		root.Load(DIR + "empty.jrxml");
		assertEquals("", ((JSMSField) root.getListField().get(0)).getFieldDescription().getValue());

		Files.write(new File(DIR + "malformed.jrxml").toPath(), "<jasperReport name=\"m\">".getBytes("UTF-8"));
		try {
			// Load wraps the parser's SAXException in a RuntimeException, so callers get an
			// unchecked error with the cause kept.
			new JSRoot().Load(DIR + "malformed.jrxml");
			fail();
		} catch (RuntimeException e) {
			assertTrue(String.valueOf(e), e.getCause() instanceof SAXException);
		}
	}

	@Test
	public void designsASubreportPrintedUnderEachMasterRow() throws Exception {
		new File(DIR).mkdirs();
		JSDocument sub = new JSDocument();
		sub.Load();
		// Here the flag is set after Load; the checks below show zero margins, page width 780, and
		// empty title and footer bands.
		sub.setIsSubreport(true);
		sub.addFiled("item");
		Label detail = new Label();
		// Label(text, width, x): the item cell is 200 wide at x 20.
		detail.add(new Label("item", 200, 20));
		sub.createFieldInDetail(detail);
		JSRoot root = sub.getRoot();
		assertEquals("0,0,0,0,780", root.getLeftMargin() + "," + root.getRightMargin() + "," + root.getTopMargin() + "," + root.getBottomMargin() + "," + root.getPageWidth());
		assertTrue(root.getTitle().getBand().getStaticTextList().isEmpty() && root.getPageFooter().getBand().getFieldList().isEmpty());
		new JSDocumentOutput(sub, DIR + "sub.jrxml").outputDocument();
		JSCompileManager.compileJrxmlFile(DIR + "sub.jrxml");
		assertTrue(new File(DIR + "sub.jasper").isFile());

		// The master is rebuilt so this test does not rely on the other test running first; the
		// sub.jasper it points to was compiled just above.
		designMaster();
		ArrayList<Object> beans = new ArrayList<Object>();
		beans.add(new Master("m1", "c11", "c12"));
		beans.add(new Master("m2", "c21"));
		ExportParam param = new ExportParam(ExportFileType.CSV, DIR + "master.jasper", beans, false);
		ExporterFactory.getExporter(ExportFileType.CSV).export(param, new File(DIR + "master.csv"));
		// Removing the commas reduces each CSV line to its one text, so the expected string checks
		// each master row followed by only its own children.
		String csv = Reports.read(DIR + "master.csv", "UTF-8").replaceAll(",", "");
		assertTrue(csv, csv.contains("m1\nc11\nc12\nm2\nc21\n"));
	}
}
