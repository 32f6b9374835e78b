/*
 * Renders filled reports as HTML into a file or an output stream. Each method calls getParam to
 * fill the templates, selects either the single report or the batch list, turns off image-based
 * alignment and runs the exporter. Library errors are rethrown as a plain Exception with a fixed
 * message, so the cause is dropped.
 */
package zyw.report.data.engine;

import java.io.File;
import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

/**
 * 功能说明： html导出器
 */
public class HtmlExporter extends ExporterBase {

    /**
     * 数据导出成文件
     * 
     * @param param
     * @param file
     * @throws Exception
     */
    public void export(ExportParam param, File file) throws Exception {
        this.getParam(param);
        try {
            JRHtmlExporter exporter = new JRHtmlExporter();
            // getParam fills only one of jpr and jprs, so the batch flag decides which one the
            // exporter gets.
            if (!isBatchExport) {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
            }
            else {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, jprs);
            }
            // With this off, layout alignment is not done with spacer images.
            exporter.setParameter(JRHtmlExporterParameter.IS_USING_IMAGES_TO_ALIGN, Boolean.FALSE);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE, file);
            exporter.exportReport();
        }
        catch (JRException ex) {
            throw new Exception("ERROR:report file error");
        }

    }

    /**
     * 数据导出成OutputStream
     * 
     * @param param
     * @param out
     * @throws Exception
     */
    public void export(ExportParam param, OutputStream out) throws Exception {
        this.getParam(param);
        try {
            JRHtmlExporter exporter = new JRHtmlExporter();
            if (!isBatchExport) {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jpr);
            }
            else {
                exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, jprs);
            }
            // The stream is not closed in this method; the caller owns it, as the servlet does.
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
            exporter.setParameter(JRHtmlExporterParameter.IS_USING_IMAGES_TO_ALIGN, Boolean.FALSE);
            exporter.exportReport();
        }
        catch (JRException ex) {
            throw new Exception("ERROR:report file error");
        }
    }
}
