/*
 * Logs one marked message at each of five levels and finds each of them in the log file named for
 * the current hour.
 */
package com.auto.framework.logger;

import static org.junit.Assert.assertTrue;

import com.auto.framework.cfg.CfgInfo;
import com.auto.framework.utils.DateUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class LoggerUtilsTest {

	@Test
	public void eachLevelLandsInTheHourlyFile() throws Exception {
		String mark = "mark" + System.nanoTime();
		LoggerUtils log = new LoggerUtils();
		log.info(mark + "i");
		log.err(mark + "e");
		log.warn(mark + "w");
		log.debug(mark + "d");
		log.dump(mark + "u");

		String file = CfgInfo.getLogFullPath() + "/auto.framework." + DateUtils.getNow("yyyy-MM-dd_HH") + ".log";
		String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		// The caller appears as the class name with the method in parentheses, followed by a comma
		// and the message.
		String caller = "com.auto.framework.logger.LoggerUtilsTest(eachLevelLandsInTheHourlyFile)";
		assertTrue(text.contains("【INFO】" + caller + ", " + mark + "i"));
		assertTrue(text.contains("【ERROR】" + caller + ", " + mark + "e"));
		assertTrue(text.contains("【WARNING】" + caller + ", " + mark + "w"));
		assertTrue(text.contains("【DEBUG】" + caller + ", " + mark + "d"));
		// A dump is framed: a timestamp-and-level line, the caller with a trailing space, the
		// message, then the same first line again.
		assertTrue(text.matches("(?s).*(\\S+ \\S+【DUMP】)\n" + java.util.regex.Pattern.quote(caller) + " \n" + mark + "u\n\\1\n.*"));
	}
}
