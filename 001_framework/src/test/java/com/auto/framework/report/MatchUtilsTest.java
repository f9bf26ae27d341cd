/*
 * The phrase repeated twice is not an error response, while the phrase followed by more characters
 * is.
 */
package com.auto.framework.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchUtilsTest {

	@Test
	public void threeDistinctCodesMakeAnErrorResponse() {
		assertFalse(MatchUtils.isErrorResponse("系统内部 系统内部"));
		assertTrue(MatchUtils.isErrorResponse("系统内部异常"));
	}
}
