/*
 * Fills one compiled report template with parameters and a bean list, producing a document ready
 * for export; ExporterBase calls it once per template.
 */
package zyw.report.data.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * 功能说明： 模板数据注入(模板填充到数据 供下面的去运行打印)
 */
public class JSPrintManager {
	
	/**
	 * 打印实体列表
	 */
	List jasperPrintList = new ArrayList();

	/**
	 * 根据数据和模板合成文档
	 * 
	 * @param reportURL
	 *            报表模板文件路径
	 * @param parameter
	 *            报表参数
	 * @param dataSource
	 *            报表数据集
	 * @return
	 */
	public JasperPrint createJSPrint(String reportURL, Map parameter,
			ArrayList<Object> dataSource) throws JRException {
		JasperReport report = null;

		// 加载报表模板
		try {
			// Expects a compiled report file, such as the .jasper output of the compile manager; a
			// load failure is logged and rethrown.
			report = (JasperReport) JRLoader.loadObject(reportURL);
		} catch (JRException e) {
			System.out.println("报表文件加载错误" + reportURL);
			throw e;
		}

		try {
			// 用参数和数据填充模板，返回可供打印的文档
			return JasperFillManager.fillReport(report,
					parameter, new JRBeanCollectionDataSource(dataSource));
		} catch (JRException e) {
			System.out.println("报表文件填充数据错误" + reportURL);
			e.printStackTrace();
		}
		// Reached only when filling fails: the error is printed and null is returned instead of an
		// exception being thrown.
		return null;

	}

}
