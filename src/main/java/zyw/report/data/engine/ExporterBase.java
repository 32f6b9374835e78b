/*
 * Shared first step of every exporter: turns an ExportParam into filled reports held in fields
 * that the subclass export methods then read, so getParam must run before those fields are used.
 */
package zyw.report.data.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * 功能说明： 导出器基类
 */
public abstract class ExporterBase implements Exporter {

	protected List fileList = null;

	/**
	 * 普通导出模式的报表集合对象
	 */
	protected JasperPrint jpr = null;

	/**
	 * 批量导出模式的报表集合对象
	 */
	protected List jprs = null;

	protected boolean isBatchExport;

	protected List<ArrayList<Object>> dataList;

	protected Map parameters;

	/**
	 * 将外部传入参数对象进行还原并根据相应的数据和模板进行列表数据合成
	 * 
	 * @param param
	 *            外部传入参数对象
	 * @throws Exception
	 */
	public void getParam(ExportParam param) throws Exception {
		JSPrintManager printManager = new JSPrintManager();
		dataList = param.getDataList();
		isBatchExport = param.isBatchExport();
		param.addParametersOK();
		parameters = param.getParameter();
		// Batch mode with no templates returns early and leaves jprs as it was, which is null for
		// a fresh exporter.
		if (isBatchExport) {
			if (param.getTemplateList() == null
					|| param.getTemplateList().size() <= 0) {
				return;
			}
			List files = param.getTemplateList();
			jprs = new ArrayList();
			for (int i = 0; i < files.size(); i++) {
				// Pairs template i with bean list i; for example, templates [a, b] and lists [x,
				// y] give prints for a with x and for b with y.
				jprs.add(printManager.createJSPrint(files.get(i).toString(),
						parameters, dataList.get(i)));
			}
		} else {
			if (param.getTemplate() == null)
				throw new Exception("ERROE:no template");
			jpr = printManager.createJSPrint(param.getTemplate(), parameters,
					param.getData());
		}
	}
}
