/*
 * Sleeps, and on interrupt returns early with the interrupt flag set again.
 */
package com.auto.framework.utils;

public class ThreadUtils {
	
	public static void sleep(long millis){
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
