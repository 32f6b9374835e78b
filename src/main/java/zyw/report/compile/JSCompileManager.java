/*
 * Compiles a report source file into a compiled report written beside it with a new extension,
 * returning true or false and logging the outcome to standard output.
 */
package zyw.report.compile;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * 功能说明： jasper report编译规则文件(jrxml->jasper)
 */
public class JSCompileManager {
	
	/**
	 * 编译规则文件
	 * 
	 * @param sourceFileName
	 * @return 编译成功并写出.jasper时为true，编译错误时为false
	 */
	public static boolean compileJrxmlFile(String sourceFileName) {
		// Keeps the text before the last dot, so reports/a.jrxml ends up as reports/a.jasper once
		// the suffix is added.
		String destFileName = sourceFileName.substring(0, sourceFileName
				.lastIndexOf("."));
		try {
			destFileName += ".jasper";
			JasperCompileManager.compileReportToFile(sourceFileName,
					destFileName);
			System.out.println("报表的源文件编译成功: " + destFileName);
			return true;
		} catch (JRException e) {
			System.out.println("报表的源文件编译错误: " + destFileName);
			e.printStackTrace();
			return false;
		}
	}

}
