/*
 * Checks StringUtils rules one assertion at a time; the 10-second timeout turns a call that never
 * returns into a failure.
 */
package com.auto.framework.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilsTest {

	@Test(timeout = 10000)
	public void stringRules() {
		assertEquals(Arrays.asList("1", "22"), StringUtils.getMatchStrings("a1b22", "(\\d+)"));
		assertTrue(StringUtils.isMatch("\\d+", "123"));
		assertFalse(StringUtils.isMatch("\\d+", "123a"));
		// Matches do not overlap, so aa occurs twice in aaaa; an empty keyword counts 0.
		assertEquals(2, StringUtils.getKeyWordCount("aaaa", "aa"));
		assertEquals(0, StringUtils.getKeyWordCount("aaaa", ""));
		// Positions are 1-based and inclusive, so 2 to 4 of abcdef is bcd.
		assertEquals("bcd", StringUtils.strSub("abcdef", 2, 4));
		assertEquals("nil", StringUtils.getStringByIndex("ab", 3));
		// The string index is 1-based too, and the element comes back trimmed.
		assertEquals("b", StringUtils.getStringByIndex(new String[] {"a", " b "}, "2"));
		assertEquals("abc", StringUtils.strSortUp("cab"));
		assertEquals("cba", StringUtils.strSortDown("cab"));
		assertEquals("a,b", StringUtils.strJoin(new String[] {"a", "b"}, ","));
		assertArrayEquals(new String[] {"a", "b"}, StringUtils.strSplit("a,b,,", ","));
		assertTrue(StringUtils.isNull(""));
		assertEquals(32, StringUtils.getUUID(false).length());
		assertEquals("10", StringUtils.numIncrement("3", "7"));
	}
}
