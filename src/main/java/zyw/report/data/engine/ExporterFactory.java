/*
 * Maps an ExportFileType code to a new exporter instance, so each call gets its own fields.
 */
package zyw.report.data.engine;

/**
 * 功能说明： 导出的工厂类
 */
public class ExporterFactory {

	/**
	 * 导出的工厂类，该类为静态方法，获得导出类
	 * 
	 * @param type
	 * @return
	 */
	public static Exporter getExporter(int type) {
		Exporter exp = null;
		switch (type) {
		case ExportFileType.HTML:
			exp = new HtmlExporter();
			break;
		case ExportFileType.XLS:
			exp = new XlsExporter();
			break;
		case ExportFileType.CSV:
			exp = new CsvExporter();
			break;
		case ExportFileType.PDF:
			exp = new PdfExporter();
			break;
		case ExportFileType.XML:
			exp = new XmlExporter();
			break;
		default:
			// Unknown codes such as 0 or 6 fall back to HTML, which matches the servlet's default
			// content type.
			exp = new HtmlExporter();
			break;
		}
		return exp;
	}
}
