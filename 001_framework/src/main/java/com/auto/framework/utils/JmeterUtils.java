/*
 * Static helpers for JSON, URL escaping, order ids, MD5 and time, with no state except a shared
 * order counter. JSON goes through one Jackson ObjectMapper, and order ids and times are built
 * from DateUtils.getNow.
 */
package com.auto.framework.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * @package: com.auto.framework.utils
 * @description: 
 *  HttpClientJAT 用到的 JSON、URL、订单号、MD5 与时间工具。
 */
public class JmeterUtils {
	
	private static final ObjectMapper MAPPER = new ObjectMapper();
	/**
	 * The counter is shared by all threads; AtomicLong keeps concurrent calls from reading the
	 * same value.
	 */
	private static final AtomicLong ORDER_SEQ = new AtomicLong();
	
	public static List<Map<String, Object>> getMaplistForJson(String text) throws IOException{
		// The TypeReference keeps the generic type, so a JSON array of objects comes back as a
		// list of maps.
		return MAPPER.readValue(text, new TypeReference<List<Map<String, Object>>>(){});
	}
	
	public static Map<String, Object> getMapForJson(String text) throws IOException{
		return MAPPER.readValue(text, new TypeReference<Map<String, Object>>(){});
	}
	
	public static String jsonToString(Object object) throws IOException{
		return MAPPER.writeValueAsString(object);
	}
	
	/**
	 * Percent-encodes, as UTF-8, every character a URI may not hold; the rest stays unchanged.
	 */
	public static String formatURL(String url){
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			// Masking to 0..255 makes each byte of a non-ASCII character 128 or more, so it is
			// escaped; é becomes %C3%A9.
			char c = (char) (b & 0xff);
			if (c < 128 && (Character.isLetterOrDigit(c) || "-._~:/?#[]@!$&'()*+,;=%".indexOf(c) >= 0)) {
				sb.append(c);
			} else {
				sb.append(String.format("%%%02X", b & 0xff));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Time to the millisecond followed by a 4-digit sequence, so each call gives a new id.
	 */
	public static String getOrderId(){
		// The sequence wraps modulo 10000, so call 10001 gives the suffix 0001.
		return DateUtils.getNow("yyyyMMddHHmmssSSS") + String.format("%04d", ORDER_SEQ.incrementAndGet() % 10000);
	}
	
	public static String MD5Encode(String text) throws NoSuchAlgorithmException{
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return HexFormat.of().formatHex(digest);
	}
	
	public static String getDateTime(String pattern){
		return DateUtils.getNow(pattern);
	}
}
