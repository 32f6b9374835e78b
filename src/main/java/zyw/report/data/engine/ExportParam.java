/*
 * Carries everything an export needs: the output type, either a single template with its bean list
 * or parallel lists of templates and bean lists for batch mode, and named report parameters.
 * Parameters are gathered with addParameter. They only become visible through getParameter after
 * addParametersOK, which getParam in the exporter base calls itself.
 */
package zyw.report.data.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明： 报表导出时数据及模板参数集合
 */
public class ExportParam {

	/**
	 * 导出类型
	 */
	private int type = ExportFileType.HTML;

	/**
	 * 报表模板路径
	 */
	private String template = null;

	/**
	 * 动态数据传递参数集合
	 */
	private Map parameters = null;

	/**
	 * 单张表向导出管理器传递数据的容器
	 */
	private ArrayList<Object> data = new ArrayList<Object>();

	/**
	 * 多张表向导出管理器传递数据的容器
	 */
	private List<ArrayList<Object>> dataList = new ArrayList<ArrayList<Object>>();

	/**
	 * 多张表导出时，多个模板文件的集合
	 */
	private List<String> templateList = new ArrayList<String>();

	/**
	 * 批量导出判定
	 */
	private boolean isBatchExport = false;

	/**
	 * 参数表
	 */
	private HashMap<String, Comparable> paramMap = new HashMap<String, Comparable>();

	public ExportParam() {
		super();
	}

	/**
	 * Values are stored in paramMap, and a repeated name overwrites the earlier value.
	 */
	public void addParameter(String paraName, String paraValue) {
		paramMap.put(paraName, paraValue);
	}

	public void addParametersOK() {
		// Points parameters at the live paramMap, so any map given earlier to setParameter is
		// replaced.
		parameters = paramMap;
	}

	/**
	 * 适用于多张表向导出管理器传递文件模板及数据
	 * 
	 * @param type
	 *            混合导出时导出文件的类型
	 * @param dataList
	 *            数据列表
	 * @param templateList
	 *            模板文件列表
	 */
	public ExportParam(int type, List<ArrayList<Object>> dataList,
			List<String> templateList) {
		// The i-th template is filled with the i-th bean list, so dataList needs at least as many
		// entries as templateList.
		this.type = type;
		this.dataList = dataList;
		this.templateList = templateList;
		this.isBatchExport = true;
	}

	/**
	 * 适用于单张表向导出管理器传递文件模板及数据
	 * 
	 * @param type
	 *            导出文件的类型
	 * @param template
	 *            模板文件路径
	 * @param data
	 *            数据列表
	 */
	public ExportParam(int type, String template, ArrayList<Object> data,
			boolean isBatchExport) {
		this.type = type;
		this.template = template;
		this.data = data;
		// This constructor always selects single-report mode, and the list fields keep their empty
		// defaults.
		this.isBatchExport = false;
	}

	public ArrayList<Object> getData() {
		return data;
	}

	public void setData(ArrayList<Object> data) {
		this.data = data;
	}

	public List<ArrayList<Object>> getDataList() {
		return dataList;
	}

	public void setDataList(List<ArrayList<Object>> dataList) {
		this.dataList = dataList;
	}

	public boolean isBatchExport() {
		return isBatchExport;
	}

	public void setBatchExport(boolean isBatchExport) {
		this.isBatchExport = isBatchExport;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public List<String> getTemplateList() {
		return templateList;
	}

	public void setTemplateList(List<String> templateList) {
		this.templateList = templateList;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setParameter(Map parameters) {
		this.parameters = parameters;
	}

	public Map getParameter() {
		return parameters;
	}
}
