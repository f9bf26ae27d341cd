package com.auto.framework.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
	
	/**
	 * The value as text with exactly that many decimals, e.g. (87.5, 2) gives 87.50.
	 */
	public static String fixDecimal(double value, int decimals){
		// BigDecimal.valueOf works from the double's shortest decimal text, so (2.675, 2) rounds
		// HALF_UP to 2.68.
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}
}
