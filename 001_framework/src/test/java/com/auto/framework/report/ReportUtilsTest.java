/*
 * Builds an HTML report from two execution records and the four counters into a temporary folder,
 * then checks layout, escaping and percentages. The report state is static, so it is reset before
 * and after.
 */
package com.auto.framework.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.auto.framework.cfg.CfgInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportUtilsTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@After
	public void restore() {
		ReportUtils.reportValueRestore();
	}

	@Test
	public void recordsAndCountersGiveTheHtmlFile() throws Exception {
		// Resetting first keeps values left by any earlier test from leaking in.
		ReportUtils.reportValueRestore();
		ReportUtils.setReportUserDefineDirName(dir.getRoot().getPath());
		ReportUtils.setReportPrefixName("unit");
		ReportUtils.setReportProjectName("结算接口");
		ReportUtils.setReportExecuteRecord("p1", "t1", "exp", "act <b>", "a=1&b=2&c=3", true);
		ReportUtils.setReportExecuteRecord("p2", "t2", "exp", "act", "a=1", false);
		ReportUtils.setTestCaseCount(10);
		ReportUtils.setTestExecPassedCount(7);
		ReportUtils.setTestExecFailedCount(1);
		ReportUtils.setTestCaseNACount(2);
		// init, body and footer must run in that order for the file to open with <html and close
		// with </body></html>.
		ReportUtils.init();
		ReportUtils.initExecBodyRecord(ReportUtils.getReportFileFullName(), ReportUtils.getReportExecRecord());
		ReportUtils.initReportFooter(ReportUtils.getReportFileFullName());

		File file = new File(ReportUtils.getReportFileFullName());
		assertEquals(dir.getRoot(), file.getParentFile());
		assertTrue(file.getName().matches("unit_\\d{4}-\\d{2}-\\d{2}_\\d{6}\\.html"));
		String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(html.startsWith("<html") && html.endsWith("</body></html>"));
		assertTrue(html.contains("Project：结算接口"));
		// The three pairs in a=1&b=2&c=3 give a parameter count of 3.
		assertTrue(html.contains("<em>Parameter：</em></div><span>3</span>"));
		// Passed and failed are shares of the 8 executed cases, 7/8 = 87.50% and 1/8 = 12.50%,
		// while N/A is 2 of the 10 cases, 20.00%.
		assertTrue(html.contains("width:87.50%'><span style='color: #00ff14;'>87.50%"));
		assertTrue(html.contains("width:12.50%'><span style='color: red;'>12.50%"));
		assertTrue(html.contains("Error%</span><span class='g_bar' style='width:0.00%'"));
		assertTrue(html.contains("width:20.00%'><span style='color: #c3c3c3;'>20.00%"));
		assertTrue(html.contains("'retPass retDetailCheck' id='case_p1'"));
		assertTrue(html.contains("'retFail retDetailCheck' id='case_p2'"));
		// Record text is HTML-escaped.
		assertTrue(html.contains(">act &lt;b&gt;</span>"));
		assertTrue(html.matches("(?s).*<span style='width:18%;float:left;'>\\d{4}(-\\d{2}){5}-\\d{3}</span>.*"));

		ReportUtils.reportValueRestore();
		// After a reset, init falls back to the configured report path and the JReport_ prefix,
		// and creates the file.
		ReportUtils.init();
		file = new File(ReportUtils.getReportFileFullName());
		assertEquals(new File(CfgInfo.getReportFullPath()), file.getParentFile());
		assertTrue(file.getName().startsWith("JReport_") && file.isFile());
	}
}
