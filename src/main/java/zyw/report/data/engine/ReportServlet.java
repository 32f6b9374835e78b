/*
 * Serves a report export for a request. It reads the ExportParam stored under the request
 * attribute ExportName and sets the content type and download headers from its type. It then
 * streams the export straight into the response body.
 */
package zyw.report.data.engine;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能说明： 报表servlet
 */
public class ReportServlet extends HttpServlet {
	private static final long serialVersionUID = -4388138329943639661L;



	public void service(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		// Taken before the try block so the finally clause can always flush and close it.
		OutputStream out = response.getOutputStream();

		// 返回文件

		try {
			/**
			 * 打印头文件
			 */
			ExportParam param = (ExportParam) request.getAttribute("ExportName");
			// CSV, PDF and XML are sent as attachments with fixed file names, while HTML and XLS
			// carry only a content type.
			switch (param.getType()) {
			case ExportFileType.HTML:
				response.setContentType("text/html");
				break;
			case ExportFileType.XLS:
				response.setContentType("application/vnd.ms-excel");
				break;
			case ExportFileType.CSV:
				response.setContentType("application/octet-stream");
				response.setHeader("Content-Disposition",
						"attachment; filename=reporter.csv");
				break;
			case ExportFileType.PDF:
				response.setContentType("application/octet-stream");
				response.setHeader("Content-Disposition",
						"attachment; filename=report.pdf");
				break;
			case ExportFileType.XML:
				response.setContentType("application/octet-stream");
				response.setHeader("Content-Disposition",
						"attachment; filename=reporter.xml");
				break;
			default:
				response.setContentType("text/html");
				break;
			}
			Exporter exporter = ExporterFactory.getExporter(param.getType());
			exporter.export(param, out);

		}
			catch(Exception e) {
				// 没有ExportName时照旧返回空响应；导出失败时记下原因并返回500
				if (request.getAttribute("ExportName") != null) {
					e.printStackTrace();
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
			} finally {
				try {
					// Errors while flushing or closing are swallowed, so they never replace an
					// earlier failure.
					out.flush();
					out.close();
				} catch(Exception e) {
				}

			}
		}

	}
