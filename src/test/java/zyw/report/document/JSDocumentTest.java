/*
 * Designs reports through JSDocument and checks both the in-memory layout and the written jrxml.
 * It covers the Example list report and a hand-built one with parameter header cells, a summary, a
 * background mark and no title. Positions are checked against a column width of 780. Each design
 * is compiled and exported to CSV to show the output is usable.
 */
package zyw.report.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

import zyw.report.Example;
import zyw.report.Reports;
import zyw.report.compile.JSCompileManager;
import zyw.report.data.engine.ExportFileType;
import zyw.report.data.engine.ExportParam;
import zyw.report.data.engine.ExporterFactory;
import zyw.report.element.JSBaseBand;
import zyw.report.element.tags.StaticText;
import zyw.report.element.tags.TextField;
import zyw.report.utility.Label;

public class JSDocumentTest {

	/**
	 * Exact GB2312 declaration and DOCTYPE that every written file must start with;
	 * JSDocumentOutputTest reuses it.
	 */
	static final String PROLOG = "<?xml version=\"1.0\" encoding=\"GB2312\"?><!DOCTYPE jasperReport PUBLIC \"//JasperReports//DTD Report Design//EN\" \"http://jasperreports.sourceforge.net/dtds/jasperreport.dtd\">";

	/**
	 * Compares x, y and width as one string, so a failure shows all three values together.
	 */
	static void assertCell(TextField f, int x, int y, int w) {
		assertEquals(x + "," + y + "," + w, f.getX() + "," + f.getY() + "," + f.getWidth());
	}

	@Test
	public void designsAListReportThatCompilesAndExportsChinese() throws Exception {
		String jrxml = Reports.DIR + "design/list.jrxml";
		new File(jrxml).getParentFile().mkdirs();
		// A one-element array lets the lambda hand out the designed document, because captured
		// locals must be effectively final.
		JSDocument[] doc = new JSDocument[1];
		String out = Reports.stdout(() -> doc[0] = Example.design(jrxml));
		// The captured output must contain the template load message and no setter error.
		assertTrue(out, out.contains("模板文件加裁成功"));
		assertFalse(out, out.contains("error: set"));
		String text = Reports.read(jrxml, "GB2312");
		assertTrue(text.startsWith(PROLOG));
		assertTrue(text.contains("name=\"销售报表\""));
		assertTrue(new File(Reports.DIR + "design/list.jasper").isFile());

		// 表头第二个标签和明细最后一格伸展到列宽780
		assertEquals(120, doc[0].getRoot().getColumnHeader().getBand().getStaticText(1).getX());
		assertEquals(660, doc[0].getRoot().getColumnHeader().getBand().getStaticText(1).getWidth());
		assertCell(doc[0].getRoot().getDetail().getBand().getTextField(1), 120, 0, 660);
		JSBaseBand title = doc[0].getRoot().getTitle().getBand();
		// The title cell takes the width of 500 set in design, covering 0 to 500, and the next
		// cell fills from 500 to 780 with width 280.
		assertCell(title.getTextField(1), 0, 30, 500);
		assertCell(title.getTextField(2), 500, 30, 280);
		// Both footers must get the same layout: cells at 0, 200, 400 and 650, the last one
		// widened to 780 - 650 = 130.
		for (JSBaseBand footer : new JSBaseBand[]{doc[0].getRoot().getPageFooter().getBand(), doc[0].getRoot().getLastPageFooter().getBand()}) {
			assertEquals(200, footer.getTextField(0).getWidth());
			assertCell(footer.getTextField(1), 200, 0, 200);
			assertCell(footer.getTextField(2), 400, 0, 250);
			assertCell(footer.getTextField(3), 650, 0, 130);
		}

		// Exporting the newly compiled file checks that Chinese text survives into the UTF-8 CSV.
		ExportParam param = new ExportParam(ExportFileType.CSV, Reports.DIR + "design/list.jasper", Example.sales(), false);
		ExporterFactory.getExporter(ExportFileType.CSV).export(param, new File(Reports.DIR + "design/list.csv"));
		String csv = Reports.read(Reports.DIR + "design/list.csv", "UTF-8");
		assertTrue(csv, csv.contains("单位：元") && csv.contains("名称,城市") && csv.contains("Apple,北京") && csv.contains("Pear,Shanghai"));
	}

	@Test
	public void labelsPlaceCellsAsGivenAndStretchOnlyTheLast() throws Exception {
		JSDocument doc = new JSDocument();
		doc.Load();
		doc.addFiled("name");
		doc.addFiled("city");
		doc.addParameter("h1");
		doc.addParameter("h2");
		doc.addParameter("h3");
		// Label(t, w, x, y, h, ...)：宽在x之前
		Label header = new Label();
		// After text, width, x, y and height come the top and right border flags, the stretch flag
		// and the alignment.
		header.add(new Label("h1", 100, 10, 2, 18, true, true, false, 0));
		header.add(new Label("h2", 100, 200, 2, 18, true, true, true, 0));
		header.add(new Label("h3", 150, 300, 2, 18, true, true, true, 0));
		doc.createLabelsInColumnHeader(header);
		JSBaseBand band = doc.getRoot().getColumnHeader().getBand();
		// The first cell keeps its own x of 10 and width of 100.
		assertCell(band.getTextField(0), 10, 2, 100);
		// 中间的伸展格子不伸展，只接在前一格后面
		assertCell(band.getTextField(1), 110, 2, 100);
		// Only the last stretching cell widens: it starts at 110 + 100 = 210 and takes 780 - 210 =
		// 570, so its given x of 300 and width of 150 are not used.
		assertCell(band.getTextField(2), 210, 2, 570);
		// Header cells are built as parameter expressions, not field expressions.
		assertEquals("$P{h2}", band.getTextField(1).getTextFieldExpression().getValue());
		Label detail = new Label();
		detail.add(new Label("name", 100, 0));
		doc.createFieldInDetail(detail);
		Label summary = new Label();
		summary.add(new Label("h1", 100, 0));
		summary.add(new Label("h3", 100, 100, false, false, true, 1));
		doc.createLabelsInSummary(summary);
		// The second summary cell is placed at 100 and stretches to 780, giving width 680.
		assertCell(doc.getRoot().getSummary().getBand().getTextField(1), 100, 0, 680);
		// 不伸展的标签接在前一个标签右边，保留自己的宽
		StaticText a = doc.createLabel();
		a.setText("名称");
		a.setWidth(120);
		doc.addLabelInColumnHeader(a);
		StaticText b = doc.createLabel();
		b.setText("城市");
		b.setWidth(100);
		// Without stretch, b is placed at a's right edge, x 120, and keeps its own width of 100.
		doc.addLabelInColumnHeader(a, b, false);
		StaticText mark = doc.createLabel();
		mark.setText("样张");
		doc.getRoot().getBackground().getBand().setHeight("30");
		doc.getRoot().getBackground().getBand().addStaticText(mark);
		doc.removeTitle();
		// After removeTitle the title band has no text field at index 0, and getTextField returns
		// null instead of throwing.
		assertNull(doc.getRoot().getTitle().getBand().getTextField(0));
		String jrxml = Reports.DIR + "design/labels.jrxml";
		new File(jrxml).getParentFile().mkdirs();
		new JSDocumentOutput(doc, jrxml).outputDocument();
		String text = Reports.read(jrxml, "GB2312");
		// Attributes are written in alphabetical order, so width comes before x; the lookahead
		// keeps the match inside one staticText, so 城市 must belong to that element.
		assertTrue(text.matches("(?s).*<reportElement[^>]* width=\"100\" x=\"120\"[^>]*/>(?:(?!</staticText>).)*城市.*"));
		// The mark must be written as a staticText inside the background band, the band given
		// height 30 above.
		assertTrue(text.matches("(?s).*<background><band[^>]*><staticText>(?:(?!</background>).)*样张.*"));
		JSCompileManager.compileJrxmlFile(jrxml);

		ArrayList<Object> beans = Example.sales();
		ExportParam param = new ExportParam(ExportFileType.CSV, Reports.DIR + "design/labels.jasper", beans, false);
		// h2 is left unset; the CSV check looks only for the h1 and h3 values.
		param.addParameter("h1", "H-one");
		param.addParameter("h3", "H-three");
		ExporterFactory.getExporter(ExportFileType.CSV).export(param, new File(Reports.DIR + "design/labels.csv"));
		String csv = Reports.read(Reports.DIR + "design/labels.csv", "UTF-8");
		assertTrue(csv, csv.contains("H-one") && csv.contains("H-three") && csv.contains("Apple"));
	}
}
