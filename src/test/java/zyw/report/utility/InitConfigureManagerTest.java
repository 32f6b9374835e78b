/*
 * Runs InitConfigureManager.main and checks from captured standard output that it prints the
 * common and master-subreport template paths, one per line, and that both files exist.
 */
package zyw.report.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import zyw.report.Reports;

public class InitConfigureManagerTest {

	@Test
	public void mainPrintsBothConfiguredTemplates() throws Exception {
		String[] lines = Reports.stdout(() -> {
			InitConfigureManager.main(new String[0]);
			return null;
		}).split("\\R");
		assertEquals("src/main/resources/templates/commonreport.jrxml", lines[0]);
		assertEquals("src/main/resources/templates/mastersubreport.jrxml", lines[1]);
		assertTrue(new File(lines[0]).isFile() && new File(lines[1]).isFile());
	}
}
