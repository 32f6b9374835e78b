/*
 * Writes filled reports as CSV, either to a file or to a stream. Both methods first call getParam
 * to build the single filled report or the list of filled reports from the parameters. They then
 * hand one or the other to the CSV exporter, depending on the batch flag.
 */
package zyw.report.data.engine;

import java.io.File;
import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRCsvExporter;

/**
 * 功能说明： csv导出器
 */
public class CsvExporter extends ExporterBase {

	public void export(ExportParam param, File file) throws Exception {
		this.getParam(param);
		try {
			JRCsvExporter exporter = new JRCsvExporter();
			// Batch mode sends the whole list, so all reports go into one output; otherwise the
			// single filled report is used.
			if (!isBatchExport) {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
			} else {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST,
						jprs);
			}
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE, file);

			exporter.exportReport();
		} catch (JRException ex) {
			throw new Exception("ERROR:report file error");
		}
	}

	public void export(ExportParam param, OutputStream out) throws Exception {
		this.getParam(param);
		try {
			JRCsvExporter exporter = new JRCsvExporter();
			if (!isBatchExport) {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
			} else {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST,
						jprs);
			}
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);

			exporter.exportReport();
		} catch (JRException ex) {
			throw new Exception("ERROR:report file error");
		}

	}

}
