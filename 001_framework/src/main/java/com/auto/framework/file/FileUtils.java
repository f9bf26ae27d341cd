/*
 * Static helpers over java.io.File that test whether a path is a regular file or a directory,
 * create an empty file, and write text as UTF-8, either replacing or appending. Both write entry
 * points share one private writer routine, and I/O failures are printed rather than thrown.
 */
package com.auto.framework.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * @package: com.auto.framework.file
 * @description: 
 *  文件工具：检查、创建、写入（UTF-8）。
 */
public class FileUtils {
	
	public static boolean isFileExist(String fileName){
		return new File(fileName).isFile();
	}
	
	public static boolean isDirExist(String dirName){
		return new File(dirName).isDirectory();
	}
	
	/**
	 * Creates an empty file; an existing file is left as it is.
	 */
	public static void touchFile(String fileName){
		try {
			// createNewFile returns false for an existing file; a missing parent directory makes
			// it throw, and that is only printed.
			new File(fileName).createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the file's content with text.
	 */
	public static void initWrite(String fileName, String text) throws UnsupportedEncodingException{
		write(fileName, text, false);
	}
	
	public static void initAppend(String fileName, String text){
		write(fileName, text, true);
	}
	
	private static void write(String fileName, String text, boolean append){
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName, append), StandardCharsets.UTF_8)) {
			writer.write(text);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
