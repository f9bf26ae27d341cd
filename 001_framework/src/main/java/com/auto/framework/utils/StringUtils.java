/*
 * Provides static String and array helpers that mostly forward to one JDK call each. These include
 * regex extraction and matching, keyword counting, replacement, substrings, splitting, sorting,
 * joining, UUIDs, byte conversion and numeric-string addition. Positions in strSub and
 * getStringByIndex are 1-based, and getStringByIndex returns "nil" when the index is past the end.
 * Null arguments are passed straight to the JDK calls.
 */
package com.auto.framework.utils;

import com.auto.framework.logger.LoggerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	static LoggerUtils pLogger = new LoggerUtils();

	/**
	 * Collects capture group 1 of every match, so the pattern needs at least one group; without
	 * one, m.group(1) throws. For example, "id=(\\d+)" on "id=1,id=22" gives [1, 22].
	 */
	public static ArrayList<String> getMatchStrings(String src, String pattern) {
		ArrayList<String> strs = new ArrayList<String>();
	    Pattern p = Pattern.compile(pattern);
	    Matcher m = p.matcher(src);
		while (m.find()) {
			strs.add(m.group(1));
		}
		return strs;
	}
	/**
	 * Pattern.matches requires the whole content to match, not just a substring.
	 */
	public static boolean isMatch(String pattern,String content){
		return Pattern.matches(pattern, content);
	}

	/**
	 * Counts non-overlapping hits because the search resumes after each match. For example, "aaaa"
	 * with "aa" gives 2. An empty keyword gives 0.
	 */
	public static int getKeyWordCount(String src,String keyword){
		int count = 0;
		int index = 0;
		// This guard is required because indexOf with an empty keyword finds every position, and
		// adding a length of 0 would never advance index.
		if (keyword.isEmpty()) {
			return 0;
		}
		while ((index = src.indexOf(keyword, index)) != -1) {
			 index = index + keyword.length();
			 count++;
		}
		return count;
	}
	
    /**
     * An empty keyword is found at 0, so the result is true.
     */
    public static boolean isKeyWordExist(String src,String keyword){
    	if(src.indexOf(keyword) >= 0){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**
     * Replaces literal text, unlike strReplaceAll, which reads src as a regex and treats $ and \
     * in replace specially.
     */
    public static String strReplace(String str,String src,String replace){
    	return str.replace(src, replace);
    }
    
    public static String strReplaceAll(String str,String src,String replace){
    	return str.replaceAll(src, replace);
    }
    
    /**
     * start is 1-based while n acts as an exclusive 0-based end, which is the same as a 1-based
     * inclusive end. For example, ("abcdef", 2, 4) becomes substring(1, 4), which is "bcd".
     */
    public static String strSub(String str,int start,int n){
    	return str.substring(start-1, n);
    }
    
    /**
     * A 1-based start, so ("abcdef", 3) gives "cdef".
     */
    public static String strSub(String str,int start){
    	return str.substring(start-1);
    }
    
    public static String strTrim(String str){
    	return str.trim();
    }
    
    public static boolean isStartWith(String str,String prefix){
    	return str.startsWith(prefix);
    }
    
    public static boolean isEndWith(String str,String suffix){
    	return str.endsWith(suffix);
    }
    
    public static String toUpCase(String str){
    	return str.toUpperCase();
    }
    
    public static String toLowCase(String str){
    	return str.toLowerCase();
    }

    /**
     * sign is a regex, so "." or "|" must be escaped, and trailing empty strings are dropped.
     */
    public static String[] strSplit(String str,String sign){
    	String[] strArray = str.split(sign); //按sign拆分字符串,然后把结果交给数组strArray
      return strArray;
    }
    
    public static boolean strCompare(String A,String B){
    	if(A.equals(B)){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**
     * Only null and "" give true; a string of spaces gives false.
     */
    public static boolean isNull(String str){
    	if (str == null || str.isEmpty() || str == "") {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public static String strJoin(String a,String b){
    	return a.concat(b);
    }
    
    /**
     * The index is 1-based, so ("abc", 2) gives "b". An index past the length gives "nil", while 0
     * or a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static String getStringByIndex(String str,int index){
    	if(str.length() < index){
    		return "nil";
    	}else{
    		char[] charArray = str.toCharArray();  
        	return String.valueOf(charArray[index-1]);
    	}
    }
    
    /**
     * Returns the 1-based element with its surrounding whitespace trimmed.
     */
    public static String getStringByIndex(String[] str,int index){
    	if(str.length < index){
    		return "nil";
    	}else{
    		return strTrim(str[index-1]);
    	}
    }
    
    /**
     * The index is parsed from text, and text that is not numeric throws NumberFormatException.
     */
    public static String getStringByIndex(String[] str,String index){
    	if(str.length < Integer.parseInt(index)){
    		return "nil";
    	}else{
    		return strTrim(str[Integer.parseInt(index)-1]);
    	}
    }
    
    public static String strReverse(String str){
    	return new StringBuffer(str).reverse().toString();
    }
    
    /**
     * Each character is swapped with any larger earlier one, which sorts by ascending char code in
     * quadratic time. For example, "dcba" gives "abcd".
     */
    public static String strSortUp(String str){
    	char[] s1 = str.toCharArray();
    	
        for (int i = 0; i < s1.length; i++) {  
            for (int j = 0; j < i; j++) {   
             if (s1[i] < s1[j]) {
                char temp = s1[i];   
                s1[i] = s1[j];  
                s1[j] = temp;
             }  
            }  
           }  
  
           String st = new String(s1); 
           return st;
    }
    
    /**
     * Uses the same swap pass with the comparison reversed, so "abcd" gives "dcba".
     */
    public static String strSortDown(String str){
    	char[] s1 = str.toCharArray();
    	
        for (int i = 0; i < s1.length; i++) {  
            for (int j = 0; j < i; j++) {   
             if (s1[i] > s1[j]) {
                char temp = s1[i];   
                s1[i] = s1[j];  
                s1[j] = temp;
             }  
            }  
           }  
  
           String st = new String(s1); 
           return st;
    }
    
    /**
     * Sorts in place and returns the same array object, so the caller's array is changed as well.
     */
    public static double[] arraySort(double[] strs){
    	Arrays.sort(strs);
        return strs;
    }
    
    public static int[] arraySort(int[] num){
    	Arrays.sort(num);
        return num;
    }
    
    public static String[] arraySort(String[] strs){
    	Arrays.sort(strs);
        return strs;
    }
    
    public static long[] arraySort(long[] num){
    	Arrays.sort(num);
        return num;
    }
    
    public static String strJoin(String[] str){
    	StringBuffer sb = new StringBuffer();
        for(int i=0;i<str.length;i++){
            sb.append(str[i]);
        }
        return sb.toString();
    }
    
    /**
     * The separator is placed only between elements, so ["a","b"] with "," gives "a,b" and an
     * empty array gives "".
     */
    public static String strJoin(String[] str,String separator){
    	StringBuffer sb = new StringBuffer();
        for(int i=0;i<str.length;i++){
            sb.append(str[i]);
            if(i<str.length-1){
            	sb.append(separator);
            }
        }
        return sb.toString();
    }
    
    /**
     * Without cross bars the four hyphens are removed, turning the 36-character form into 32
     * characters.
     */
    public static String getUUID(boolean crossBar){
    	if(crossBar){
    		return UUID.randomUUID().toString();
    	}else{
    		return UUID.randomUUID().toString().replaceAll("-", "");
    	}
    }

    /**
     * Uses the platform default charset, as toString(byte[]) below does, so the two only
     * round-trip on the same platform setting.
     */
    public static byte[] toByteArray(String s) {
        return s.getBytes();
    }

    public static String toString(byte[] bte) {
        return new String(bte);
    }
    
    /**
     * Both strings are parsed as long, so ("41", "1") gives "42". The sum wraps silently on
     * overflow.
     */
    public static String numIncrement(String num,String baseNum){
    	return Long.toString(Long.parseLong(num) + Long.parseLong(baseNum));
    }

	private class InvalidStringUtils {

	}
}
