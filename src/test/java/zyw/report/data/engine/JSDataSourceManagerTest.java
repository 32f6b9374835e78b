/*
 * Fills the compiled list report directly with JasperFillManager, using the bean data source from
 * JSDataSourceManager and an empty parameter map. It then collects the text elements of the first
 * page in page order.
 */
package zyw.report.data.engine;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import zyw.report.Example;
import zyw.report.Reports;

public class JSDataSourceManagerTest {

	@Test
	public void fillsACompiledReportFromBeans() throws Exception {
		JasperReport report = (JasperReport) JRLoader.loadObject(Reports.listJasper());
		JasperPrint print = JasperFillManager.fillReport(report, new HashMap<String, Object>(), JSDataSourceManager.createDataSource(Example.sales()));
		List<String> texts = new ArrayList<String>();
		for (Object element : print.getPages().get(0).getElements())
			if (element instanceof JRPrintText)
				texts.add(((JRPrintText) element).getText());
		// The page holds the two header labels, then each bean's name and city, then the footer
		// label; matching the joined list checks the values and their order at once.
		assertTrue(texts.toString(), texts.toString().contains("名称, 城市, Apple, 北京, Pear, Shanghai, 制表："));
	}
}
