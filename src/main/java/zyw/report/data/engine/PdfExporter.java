/*
 * Writes filled reports as PDF to a file or a stream, after getParam has built either the single
 * report or the batch list. Batch mode puts all reports into one PDF document.
 */
package zyw.report.data.engine;

import java.io.File;
import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRPdfExporter;

/**
 * 功能说明： pdf导出器
 */
public class PdfExporter extends ExporterBase {

    public void export(ExportParam param, File file) throws Exception {
        this.getParam(param);
        try {
            JRPdfExporter exporter = new JRPdfExporter();
            if (!isBatchExport) {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
            }
            else {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, jprs);
            }
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE, file);
            exporter.exportReport();
        }
        catch (JRException ex) {
            // The file variant keeps the library exception as the cause, while the stream variant
            // below replaces it with a fixed message.
            throw new Exception(ex);
        }
    }

    public void export(ExportParam param, OutputStream out) throws Exception {
        this.getParam(param);
        try {
            JRPdfExporter exporter = new JRPdfExporter();
            if (!isBatchExport) {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
            }
            else {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, jprs);
            }
            // The stream stays open after export; closing it is left to the caller.
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
            exporter.exportReport();
        }
        catch (JRException ex) {
            throw new Exception("ERROR:report file error");
        }
    }
}
