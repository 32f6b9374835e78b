package zyw.report.data.engine;

import java.io.File;
import java.io.OutputStream;

/**
 * 功能说明： 导出接口
 */
public interface Exporter {

	/**
	 * 数据导出成文件
	 * 
	 * @param param
	 * @param file
	 * @throws Exception
	 */
	void export(ExportParam param, File file) throws Exception;

	/**
	 * 数据导出成OutputStream
	 * 
	 * @param param
	 * @param out
	 * @throws Exception
	 */
	void export(ExportParam param, OutputStream out) throws Exception;
}
