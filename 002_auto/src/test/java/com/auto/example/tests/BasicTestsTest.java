/*
 * Runs BasicTests through JUnitCore and then reads every file in the log folder, since the log is
 * split by hour. It expects the line the rule wrote for pingTest.
 */
package com.auto.example.tests;

import static org.junit.Assert.assertTrue;

import com.auto.framework.cfg.CfgInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;

public class BasicTestsTest {

	@Test
	public void suiteRunsGreenAndTheRuleLogsTheTest() throws Exception {
		assertTrue(JUnitCore.runClasses(BasicTests.class).wasSuccessful());

		StringBuilder logs = new StringBuilder();
		for (File f : new File(CfgInfo.getLogFullPath()).listFiles()) {
			logs.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		}
		assertTrue(logs.toString().contains("running test: com.auto.example.tests.BasicTests.pingTest"));
	}
}
