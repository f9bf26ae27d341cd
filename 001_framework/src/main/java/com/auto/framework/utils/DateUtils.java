package com.auto.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @package: com.auto.framework.utils
 * @description: 
 *  日期时间格式化。
 */
public class DateUtils {
	
	public static String getNow(String pattern){
		// A new SimpleDateFormat per call, because one instance must not be shared between
		// threads.
		return new SimpleDateFormat(pattern).format(new Date());
	}
	
	public static String getNow(){
		return getNow("yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * Each letter of layout takes the next field of year, month, day, hour, minute, second and
	 * millisecond in turn, the other characters stay, so "Y-M-D-H-M-S-S" gives
	 * 2026-12-12-07-28-09-123.
	 */
	public static String getDateString(String layout){
		// One clock read yields all seven fields, so they cannot straddle a second boundary.
		String[] fields = getNow("yyyy,MM,dd,HH,mm,ss,SSS").split(",");
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (char c : layout.toCharArray()) {
			// Letters after the seventh are copied as they are.
			if (Character.isLetter(c) && i < fields.length) {
				sb.append(fields[i++]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
