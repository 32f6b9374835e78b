/*
 * Checks that JSDocumentOutput, given a template name and an output path, rewrites the configured
 * template as GB2312 jrxml that still compiles. The rewrite must still work after reLoadJSDocument
 * and under the JDK's built-in XSLTC transformer.
 */
package zyw.report.document;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import zyw.report.Reports;
import zyw.report.compile.JSCompileManager;

public class JSDocumentOutputTest {

	static final String DIR = Reports.DIR + "rewrite/";

	/**
	 * Shared check for each written file: the exact prolog, the kept template name, title and
	 * footer texts, no field content, and a compiled .jasper beside it.
	 */
	static void assertRewritten(String name) throws Exception {
		String text = Reports.read(DIR + name + ".jrxml", "GB2312");
		assertTrue(text.startsWith(JSDocumentTest.PROLOG));
		// 配置的模板优先于给出的文件名；标题和页脚留下，表头、明细和字段清空
		assertTrue(text.contains("name=\"commonreport\"") && text.contains("<![CDATA[$P{ReportTitle}]]>") && text.contains("<![CDATA[单位：元]]>"));
		assertFalse(text.contains("<field ") || text.contains("$F{"));
		JSCompileManager.compileJrxmlFile(DIR + name + ".jrxml");
		assertTrue(new File(DIR + name + ".jasper").isFile());
	}

	@Test
	public void rewritesTheConfiguredTemplateAsJrxml() throws Exception {
		new File(DIR).mkdirs();
		JSDocumentOutput output = new JSDocumentOutput("other.jrxml", DIR + "a.jrxml");
		output.outputDocument();
		assertRewritten("a");

		// 重新载入已载入的文档：参数和标题元素不重复，写出的文件仍可编译
		output.reLoadJSDocument("other.jrxml");
		output.setOutputFileName(DIR + "b.jrxml");
		output.outputDocument();
		assertRewritten("b");

		// JDK自带的transformer在声明里多写standalone，DOCTYPE仍须完整
		System.setProperty("javax.xml.transform.TransformerFactory", "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
		try {
			output.setOutputFileName(DIR + "c.jrxml");
			output.outputDocument();
		} finally {
			// Clearing the property in finally keeps later code on the default transformer factory
			// even if the write fails.
			System.clearProperty("javax.xml.transform.TransformerFactory");
		}
		// Only the DOCTYPE part of PROLOG is required here, because this transformer writes a
		// different XML declaration.
		assertTrue(Reports.read(DIR + "c.jrxml", "GB2312").contains(JSDocumentTest.PROLOG.substring(JSDocumentTest.PROLOG.indexOf("<!DOCTYPE"))));
		assertTrue(JSCompileManager.compileJrxmlFile(DIR + "c.jrxml"));
	}
}
