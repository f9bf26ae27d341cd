/*
 * Hex conversion: bytes give uppercase digits, and parsing accepts either case.
 */
package com.auto.framework.utils.enc;

import java.util.HexFormat;

public class encUtils {
	
	public static String parseByte2HexStr(byte[] data){
		return HexFormat.of().withUpperCase().formatHex(data);
	}
	
	public static byte[] hexToByte(String hex){
		return HexFormat.of().parseHex(hex);
	}
}
