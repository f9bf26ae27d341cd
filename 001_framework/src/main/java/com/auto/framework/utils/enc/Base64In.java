/*
 * Standard Base64 with padding; decoding rejects invalid characters with IllegalArgumentException.
 */
package com.auto.framework.utils.enc;

import java.util.Base64;

public class Base64In {
	
	public static String encode(byte[] data){
		return Base64.getEncoder().encodeToString(data);
	}
	
	public static byte[] decode(String text){
		return Base64.getDecoder().decode(text);
	}
}
