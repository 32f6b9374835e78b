/*
 * Tests the ExporterFactory exporters against the shared list report. Each type is exported both
 * to a file and to a stream, then checked by its leading bytes and its text. Exporting without a
 * template must fail with a fixed message. A batch export must keep each template's own rows, in
 * order.
 */
package zyw.report.data.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import zyw.report.Example;
import zyw.report.Reports;

public class ExporterTest {

	static final String DIR = Reports.DIR + "export/";

	/**
	 * ReportTitle is set because every check below looks for "Sales 2026" in the output; each call
	 * returns a new param.
	 */
	static ExportParam param(int type) throws Exception {
		ExportParam param = new ExportParam(type, Reports.listJasper(), Example.sales(), false);
		param.addParameter("ReportTitle", "Sales 2026");
		return param;
	}

	/** PDF的文字在压缩流里，先取出来；其余格式里的ASCII文字可直接查到 */
	static String text(int type, byte[] bytes) throws Exception {
		if (type == ExportFileType.PDF)
			return new PdfTextExtractor(new PdfReader(bytes)).getTextFromPage(1);
		return new String(bytes, "ISO-8859-1");
	}

	@Test
	public void exportsEachTypeToAFileAndAStream() throws Exception {
		new File(DIR).mkdirs();
		int[] types = {ExportFileType.HTML, ExportFileType.XLS, ExportFileType.CSV, ExportFileType.PDF, ExportFileType.XML};
		// Expected leading bytes for each type, in the same order as types.
		String[] starts = {"<html>", "\u00d0\u00cf\u0011\u00e0", "Sales 2026", "%PDF", "<?xml"};
		for (int i = 0; i < types.length; i++) {
			File file = new File(DIR + "list." + i);
			ExporterFactory.getExporter(types[i]).export(param(types[i]), file);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ExporterFactory.getExporter(types[i]).export(param(types[i]), stream);
			// The same checks run on the file bytes and on the stream bytes, so both export paths
			// must give the same format and content.
			for (byte[] bytes : new byte[][]{Files.readAllBytes(file.toPath()), stream.toByteArray()}) {
				String text = text(types[i], bytes);
				// ISO-8859-1 maps each byte to exactly one char, so startsWith compares raw bytes.
				assertTrue(starts[i], new String(bytes, "ISO-8859-1").startsWith(starts[i]));
				assertTrue(text, text.contains("Sales 2026") && text.contains("Apple") && text.contains("Shanghai"));
			}
		}
	}

	@Test
	public void refusesAnExportWithoutATemplate() throws Exception {
		try {
			// A null template path must make export throw, so reaching fail() means the guard did
			// not fire.
			ExporterFactory.getExporter(ExportFileType.CSV).export(new ExportParam(ExportFileType.CSV, null, Example.sales(), false), new ByteArrayOutputStream());
			fail();
		} catch (Exception e) {
			assertEquals("ERROE:no template", e.getMessage());
		}
	}

	@Test
	public void exportsABatchOfTemplatesWithTheirOwnData() throws Exception {
		ArrayList<Object> second = new ArrayList<Object>();
		second.add(new Example.Sale("Plum", "Xian"));
		List<ArrayList<Object>> data = Arrays.asList(Example.sales(), second);
		// This constructor takes one data list per template, paired by position: the first
		// template gets Apple and Pear, and the second gets only Plum.
		ExportParam param = new ExportParam(ExportFileType.CSV, data, Arrays.asList(Reports.listJasper(), Reports.listJasper()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExporterFactory.getExporter(ExportFileType.CSV).export(param, out);
		String csv = out.toString("UTF-8");
		int first = csv.indexOf("Apple");
		int pear = csv.indexOf("Pear");
		int plum = csv.indexOf("Plum");
		// Apple before Pear before Plum, Plum only once, and no Apple after Plum together show
		// that the two reports were written one after the other and neither got the other's data.
		assertTrue(csv, first >= 0 && first < pear && pear < plum && csv.indexOf("Plum", plum + 1) < 0 && csv.indexOf("Apple", plum) < 0);
	}
}
