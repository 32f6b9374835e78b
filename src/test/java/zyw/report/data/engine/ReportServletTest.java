/*
 * Runs ReportServlet inside an embedded Jetty server and checks it over real HTTP. FrontServlet
 * stores an ExportParam under the ExportName request attribute and forwards to /report, which
 * sends the CSV as an attachment. A direct request with no attribute gets an empty 200 reply, and
 * a template path that does not exist gets 500.
 */
package zyw.report.data.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

import zyw.report.Example;
import zyw.report.Reports;

public class ReportServletTest {

	/** 用户应用里的前置servlet：放入ExportName再转给ReportServlet */
	public static class FrontServlet extends HttpServlet {
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			try {
				// The template query parameter overrides the shared report, so the test can point
				// at a missing file.
				String template = request.getParameter("template") == null ? Reports.listJasper() : request.getParameter("template");
				request.setAttribute("ExportName", new ExportParam(ExportFileType.CSV, template, Example.sales(), false));
			} catch (Exception e) {
				// Wrapping turns a failure while building the param into a servlet error, because
				// doGet cannot throw other checked exceptions.
				throw new ServletException(e);
			}
			// forward passes the same request object, so ReportServlet sees the attribute set
			// above.
			request.getRequestDispatcher("/report").forward(request, response);
		}
	}

	static HttpURLConnection get(Server server, String path) throws Exception {
		// The server was created with port 0, so the real port is read from the connector after
		// start.
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		return (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
	}

	static String body(HttpURLConnection connection) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void servesTheExportForwardedToIt() throws Exception {
		Server server = new Server(0);
		((ServerConnector) server.getConnectors()[0]).setHost("127.0.0.1");
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(FrontServlet.class, "/front");
		context.addServlet(ReportServlet.class, "/report");
		server.setHandler(context);
		server.start();
		try {
			HttpURLConnection csv = get(server, "/front");
			assertEquals(200, csv.getResponseCode());
			assertEquals("application/octet-stream", csv.getContentType());
			assertEquals("attachment; filename=reporter.csv", csv.getHeaderField("Content-Disposition"));
			String text = body(csv);
			assertTrue(text, text.contains("Apple,北京") && text.contains("Pear,Shanghai"));

			HttpURLConnection none = get(server, "/report");
			assertEquals(200, none.getResponseCode());
			assertEquals("", body(none));

			// A template path that does not exist must end in status 500.
			assertEquals(500, get(server, "/front?template=missing.jasper").getResponseCode());
		} finally {
			server.stop();
		}
	}
}
