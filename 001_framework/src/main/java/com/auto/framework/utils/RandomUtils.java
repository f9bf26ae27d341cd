package com.auto.framework.utils;

public class RandomUtils {
	
	/**
	 * A random value between min and max as text with that many decimals.
	 */
	public static String getRandomNum(double min, double max, int decimals){
		// Math.random is below 1, so the raw value stays under max, but rounding can still reach
		// max.
		return NumberUtils.fixDecimal(min + Math.random() * (max - min), decimals);
	}
}
