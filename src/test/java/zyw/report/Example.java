/*
 * Runs the whole library path end to end. design builds a list template from the configured base,
 * writes it as jrxml and compiles a .jasper beside it. main then fills that template from Sale
 * beans and exports it once as PDF and once as HTML. The tests reuse design and sales, so the
 * widths and rows here are what their assertions expect.
 */
package zyw.report;

import java.io.File;
import java.util.ArrayList;

import zyw.report.compile.JSCompileManager;
import zyw.report.data.engine.ExportFileType;
import zyw.report.data.engine.ExportParam;
import zyw.report.data.engine.ExporterFactory;
import zyw.report.document.JSDocument;
import zyw.report.document.JSDocumentOutput;
import zyw.report.element.tags.StaticText;
import zyw.report.utility.Label;

/**
 * README的例子：用通用模板设计一张列表报表，写出jrxml，编译成jasper，再用几个JavaBean导出PDF和HTML。
 * mvn -B -q test-compile exec:exec -Dexec.executable=java -Dexec.classpathScope=test -Dexec.args="-cp %classpath zyw.report.Example"
 */
public class Example {

	/**
	 * Bean for the detail rows; its property names match the fields added in design.
	 */
	public static class Sale {
		private String name;
		private String city;

		public Sale(String name, String city) {
			this.name = name;
			this.city = city;
		}
		public String getName() {
			return name;
		}
		public String getCity() {
			return city;
		}
	}

	/**
	 * 设计报表并写出jrxml，编译出同名的.jasper
	 */
	public static JSDocument design(String jrxml) throws Exception {
		JSDocument doc = new JSDocument();
		// Load fills the document from the configured base template, and the calls that follow
		// change that loaded tree.
		doc.Load();
		doc.setReportChineseName("销售报表");
		doc.addFiled("name");
		doc.addFiled("city");
		// 表头：两个标签，第二个伸展到列宽
		StaticText nameLabel = doc.createLabel();
		nameLabel.setText("名称");
		nameLabel.setWidth(120);
		doc.addLabelInColumnHeader(nameLabel);
		StaticText cityLabel = doc.createLabel();
		cityLabel.setText("城市");
		// With stretch true, the city label is placed right of nameLabel and widened to the column
		// edge: JSDocumentTest sees x 120 and width 660, because 120 + 660 = 780.
		doc.addLabelInColumnHeader(nameLabel, cityLabel, true);
		// 明细：Label(字段名, 宽, x, 上边框, 右边框, 伸展, 对齐)
		Label detail = new Label();
		detail.add(new Label("name", 120, 0, true, true, false, 0));
		// The last cell also stretches, so its width of 120 becomes 660 in the band, filling the
		// row from x 120 to 780.
		detail.add(new Label("city", 120, 120, true, true, true, 0));
		doc.createFieldInDetail(detail);
		// These widths lay out the title and footer rows: the title cell becomes 500 wide, and the
		// footer cells land at x 0, 200, 400 and 650, the last taking the 130 left before 780.
		doc.setFromToEndDateTextWidth(500);
		doc.setZhiBiaoWidth(200);
		doc.setShenHeWidth(200, 200);
		doc.setPageNumberWidth(250, 400);
		new JSDocumentOutput(doc, jrxml).outputDocument();
		// Compiling writes a .jasper with the same base name next to the jrxml; main and the tests
		// load it by that name.
		JSCompileManager.compileJrxmlFile(jrxml);
		return doc;
	}

	public static ArrayList<Object> sales() {
		ArrayList<Object> beans = new ArrayList<Object>();
		beans.add(new Sale("Apple", "北京"));
		beans.add(new Sale("Pear", "Shanghai"));
		return beans;
	}

	public static void main(String[] args) throws Exception {
		new File("target/example").mkdirs();
		design("target/example/sales.jrxml");
		int[] types = {ExportFileType.PDF, ExportFileType.HTML};
		String[] names = {"sales.pdf", "sales.html"};
		for (int i = 0; i < types.length; i++) {
			// A new ExportParam is built for each type, and sales() builds a new bean list each
			// time.
			ExportParam param = new ExportParam(types[i], "target/example/sales.jasper", sales(), false);
			// Parameter values are given as strings, which matches the java.lang.String class that
			// JSParameter declares.
			param.addParameter("ReportTitle", "Sales 2026");
			param.addParameter("ZhiBiao", "Zhang");
			ExporterFactory.getExporter(types[i]).export(param, new File("target/example/" + names[i]));
			System.out.println("target/example/" + names[i]);
		}
	}
}
