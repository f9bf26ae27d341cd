/*
 * Holds a single JUnit test whose whole body is a one-second sleep.
 */
package com.auto.example.tests;

import com.auto.example.framework.ExampleTestCase;
import com.auto.framework.utils.ThreadUtils;

import org.junit.Test;

public class BasicTests extends ExampleTestCase {

	@Test
	public void pingTest() {

		ThreadUtils.sleep(1000);
	}
}
