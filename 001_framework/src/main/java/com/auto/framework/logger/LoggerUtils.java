/*
 * Appends timestamped, level-tagged lines to a log file named after the current hour. Every call
 * to log runs init first, which recomputes the file name, creates the data base directory and its
 * Logs subdirectory when missing, and creates the file under CfgInfo's log path if it is absent.
 * The level helpers prefix the calling class and method, read from their caller's stack frame, and
 * pass a type string that log maps to a tag.
 */
package com.auto.framework.logger;

import com.auto.framework.cfg.CfgInfo;
import com.auto.framework.file.FileUtils;
import com.auto.framework.utils.DateUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * @package: com.auto.framework.logger
 * @description: 
 *  日志记录器。
 */

public class LoggerUtils {
	
	private 	String 		RUNNING_DIR  			= "";
	private		String		PUBLIC_LOG_FILE_FULL_NAME	= "";
	private		String		LOG_FILE_NAME		        = "";  
	
	public void init()
	{
		RUNNING_DIR = "Logs";
		// The name changes with the hour: any call during hour 14 writes to a name ending in _14,
		// so output splits into one file per hour.
		LOG_FILE_NAME = "auto.framework." + DateUtils.getNow("yyyy-MM-dd_HH");
		this.initBaseDir();
		this.initRnningDir();
		PUBLIC_LOG_FILE_FULL_NAME = CfgInfo.getLogFullPath() + "/" + LOG_FILE_NAME + ".log";
				
		if( !FileUtils.isFileExist( PUBLIC_LOG_FILE_FULL_NAME ) )
			FileUtils.touchFile(PUBLIC_LOG_FILE_FULL_NAME);
	}
	
	/**
	 * Returns true only when the directory was missing and mkdir was attempted; mkdir creates a
	 * single level, so the parent must already exist.
	 */
	public boolean initBaseDir()
	{
		File dir=new File( CfgInfo.getDataBaseDir() );
		if( !dir.exists() )	
		{
			dir.mkdir();
			return true;
		}
		return false;
	}
	
	public boolean initRnningDir()
	{
		File dir=new File( CfgInfo.getDataBaseDir() + "/" + RUNNING_DIR);
		if( !dir.exists() )	
		{
			dir.mkdir();
			return true;
		}
		return false;
	}
	
	public void fileAppend(String content)
	{
		FileWriter fw = null;
		try {
			// Opened in append mode and closed after every line, so nothing waits in a buffer
			// between calls.
			fw = new FileWriter(PUBLIC_LOG_FILE_FULL_NAME, true);
			fw.write(content + "\n");
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void log(String msg, String type)
	{
		this.init();
		
		String now = DateUtils.getNow("yyyy-MM-dd HH:mm:ss.SSS");
		
		// A null or unrecognised type falls through to the DEBUG tag.
		if("dump".equals(type))
		{
			now = now + "【DUMP】";
			fileAppend(now + "\n" + msg + "\n" + now);
		}
		else if("error".equals(type))
		{
			now += "【ERROR】";
			fileAppend(now + msg);
		}
		else if( "info".equals(type))
		{
			now += "【INFO】";
			fileAppend(now + msg);
		}
		else if( "warning".equals(type))
		{
			now += "【WARNING】";
			fileAppend(now + msg);
		}
		else 
		{
			now += "【DEBUG】";
			fileAppend(now + msg);
		}
	}
	
	public void info(String msg)
	{		
		// Frame 1 is the method that called info, giving a prefix such as "com.x.Foo(run), "
		// before the message.
		String methodName = new Exception().getStackTrace()[1].getClassName() + "(";
		methodName += new Exception().getStackTrace()[1].getMethodName() + "), ";
		
		log(methodName+msg, "info");
	}
	
	public void err(String msg)
	{		
		String methodName = new Exception().getStackTrace()[1].getClassName() + "(";
		methodName += new Exception().getStackTrace()[1].getMethodName() + "), ";
		
		log(methodName+msg, "error");
	}
	
	public void dump(String msg)
	{		
		String methodName = new Exception().getStackTrace()[1].getClassName() + "(";
		methodName += new Exception().getStackTrace()[1].getMethodName() + ") \n";
		
		log(methodName+msg, "dump");
	}
	
	public void debug(String msg)
	{		
		String methodName = new Exception().getStackTrace()[1].getClassName() + "(";
		methodName += new Exception().getStackTrace()[1].getMethodName() + "), ";
		
		log(methodName+msg, "debug");
	}
	
	public void warn(String msg)
	{		
		String methodName = new Exception().getStackTrace()[1].getClassName() + "(";
		methodName += new Exception().getStackTrace()[1].getMethodName() + "), ";
		
		log(methodName+msg, "warning");
	}
}
