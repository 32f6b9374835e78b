/*
 * Writes filled reports as an Excel workbook to a file or a stream. Both methods run getParam
 * first and pass either the single report or the batch list. Library errors become a plain
 * Exception with a fixed message.
 */
package zyw.report.data.engine;

import java.io.File;
import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;

/**
 * 功能说明： excel导出器
 */
public class XlsExporter extends ExporterBase {

	public void export(ExportParam param, File file) throws Exception {
		this.getParam(param);
		try {
			JRXlsExporter exporter = new JRXlsExporter();
			if (!isBatchExport) {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
			} else {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST,
						jprs);
			}
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE, file);
			// False keeps all pages of a report on one sheet instead of starting a new sheet for
			// each page.
			exporter.setParameter(
					JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,
					Boolean.FALSE);
			exporter.exportReport();
		} catch (JRException ex) {
			throw new Exception("ERROR:report file error");
		}
	}

	public void export(ExportParam param, OutputStream out) throws Exception {
		this.getParam(param);
		try {
			JRXlsExporter exporter = new JRXlsExporter();
			if (!isBatchExport) {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
			} else {
				exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST,
						jprs);
			}
			// The response stream or other caller stream is written to but not closed here.
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
			exporter.setParameter(
					JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,
					Boolean.FALSE);
			exporter.exportReport();
		} catch (JRException ex) {
			throw new Exception("ERROR:report file error");
		}
	}

}
