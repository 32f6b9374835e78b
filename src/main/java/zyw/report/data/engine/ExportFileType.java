package zyw.report.data.engine;

/**
 * 功能说明： 导出文件类型
 */
public class ExportFileType {
	
	/** html */
	public static final int HTML = 1;

	/** xls */
	public static final int XLS = 2;

	/** csv */
	public static final int CSV = 3;

	/** pdf */
	public static final int PDF = 4;

	/** xml */
	public static final int XML = 5;
}
