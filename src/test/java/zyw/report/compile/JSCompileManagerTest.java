/*
 * Checks compileJrxmlFile both ways. A copy of the shared list template compiles to a.jasper in
 * its own folder. A truncated jrxml returns false, prints the error message naming the target
 * .jasper, and leaves no file behind.
 */
package zyw.report.compile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import zyw.report.Reports;

public class JSCompileManagerTest {

	@Test
	public void compilesAJrxmlBesideItAndWritesNothingForABrokenOne() throws Exception {
		Reports.listJasper();
		File dir = new File(Reports.DIR + "compile");
		dir.mkdirs();
		// REPLACE_EXISTING lets the test run again over an old copy.
		Files.copy(new File(Reports.DIR + "list.jrxml").toPath(), new File(dir, "a.jrxml").toPath(), StandardCopyOption.REPLACE_EXISTING);
		assertTrue(JSCompileManager.compileJrxmlFile(Reports.DIR + "compile/a.jrxml"));
		assertTrue(new File(dir, "a.jasper").isFile());

		Files.write(new File(dir, "broken.jrxml").toPath(), "<jasperReport name=\"b\"><detail>".getBytes("UTF-8"));
		// Removing any leftover from an earlier run makes the final exists check meaningful.
		new File(dir, "broken.jasper").delete();
		String out = Reports.stdout(() -> {
			assertFalse(JSCompileManager.compileJrxmlFile(Reports.DIR + "compile/broken.jrxml"));
			return null;
		});
		assertTrue(out, out.contains("报表的源文件编译错误: " + Reports.DIR + "compile/broken.jasper"));
		assertFalse(new File(dir, "broken.jasper").exists());
	}
}
