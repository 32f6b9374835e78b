/*
 * Wraps a list of beans as a report data source.
 */
package zyw.report.data.engine;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * 功能说明： jasper report数据源管理器
 */
public class JSDataSourceManager {
	
	/**
	 * 生成数据源
	 * 
	 * @param dataList
	 * @return
	 */
	public static JRDataSource createDataSource(List<Object> dataList) {
		// Each list element becomes one row, and its getter properties supply the field values.
		return new JRBeanCollectionDataSource(dataList);
	}

}
