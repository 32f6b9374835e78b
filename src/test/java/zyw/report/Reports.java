/*
 * Shared test helpers: a common output directory, a list report built by Example.design at most
 * once per JVM, a file reader with an explicit charset, and a capture of System.out around a call.
 */
package zyw.report;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * 测试共用：输出目录、Example的列表报表(每个JVM只编译一次)、读文件、截取System.out
 */
public class Reports {
	public static final String DIR = "target/test-reports/";
	private static String listJasper;

	/**
	 * synchronized stops parallel callers from designing the report twice; the path is cached only
	 * after design succeeds, so a failed design is retried on the next call.
	 */
	public static synchronized String listJasper() throws Exception {
		if (listJasper == null) {
			new File(DIR).mkdirs();
			Example.design(DIR + "list.jrxml");
			listJasper = DIR + "list.jasper";
		}
		return listJasper;
	}

	public static String read(String file, String charset) throws Exception {
		return new String(Files.readAllBytes(new File(file).toPath()), charset);
	}

	public static String stdout(Callable<?> call) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			call.call();
		} finally {
			// finally restores the old stream even when the call throws, so later output does not
			// end up in buf.
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}
}
