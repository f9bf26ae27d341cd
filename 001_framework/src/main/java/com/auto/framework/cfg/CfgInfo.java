/*
 * Holds process-wide constants and settings for the framework: directory and file-name parts, file
 * suffixes, error keywords, and a few mutable static values (file suffix, runtime path, Redis
 * port). Each absolute path is built once, when the class loads, from the working directory, then
 * the data base folder, then one subfolder name. The getters only hand back these values. The
 * setters replace shared static state that every caller then sees.
 */
package com.auto.framework.cfg;

public class CfgInfo {
	
	/** init version */
	
	public static final String	__JAF_VERSION__       = "1.0.9";
	/** project framework dir name definition */
	
	public static final int	    __USE_RUNNING_DIR__   = 1;
	public static final int  	__USE_DATA_DIR__      = 2;
	public static final int	    __USE_CONFIG_DIR__    = 3;
	public static final int	    __USE_LOG_DIR__       = 4;
	public static final int	    __USE_REPORT_DIR__    = 5;
	
	/** project communal settings definition */
	
	public static final String  __AUTO_FRAMEWORK_DATA_BASE_DIR            = "framework.running.data";
	public static final String  __AUTO_FRAMEWORK_LOG_FILE_PREFIX_NAME     = "auto.framework";
	public static final String  __AUTO_FRAMEWORK_REPORT_FILE_PREFIX_NAME  = "JReport";
	public static final String  __NA_FLAG__	                              = "NA";
	
	/** dir name definition */
	
	public static final String	__RUNNING_DIR_NAME__       = "Running";
	public static final String	__DATA_DIR_NAME__          = "Data";
	public static final String	__CONFIG_DIR_NAME__        = "Config";
	public static final String	__LOG_DIR_NAME__           = "Logs";
	public static final String	__REPORT_DIR_NAME__        = "Reports";
	
	/** suffix name definition */
	
	public static final String	__FILE_SUFFIX_DEFAULT__    = ".txt";
	public static final String	__FILE_SUFFIX_CSV__        = ".csv";
	public static final String	__FILE_SUFFIX_EXCEL2003__  = ".xls";
	public static final String	__FILE_SUFFIX_EXCEL2007__  = ".xlsx";
	public static final String	__FILE_SUFFIX_LOGFILE__    = ".log";
	public static final String	__FILE_SUFFIX_NULL__       = ""   ;
	public static final String 	__FILE_SUFFIX_HTML__       = ".html" ;
	public static final String 	__FILE_SUFFIX_DOC__        = ".doc"  ;
	public static final String 	__FILE_SUFFIX_DOCX__  	   = ".docx" ;
	
	/** exception key word definition */
	
	public static final String[]  __ERROR_CODE_LIST__ = {"内部","异常","联系","管理员","系统","500"};
	public static final int       __ERROR_MATCH_RATE__ = 2;
	
	
	
	/** project define variable */
	private static final String __THREAD_CURRENT_DIR_NAME__ = System.getProperty("user.dir");
	private static final String __THREAD_BASE_DIR_NAME__    = __THREAD_CURRENT_DIR_NAME__ + "/" + __AUTO_FRAMEWORK_DATA_BASE_DIR ;
	/**
	 * Example: with a working directory of /work this is /work/framework.running.data/Data; the
	 * other full paths differ only in their last segment.
	 */
	private static final String __THREAD_DATA_FULL_PATH__   = __THREAD_CURRENT_DIR_NAME__ + "/" + __AUTO_FRAMEWORK_DATA_BASE_DIR + "/" + __DATA_DIR_NAME__;
	private static final String __THREAD_CONFIG_FULL_PATH__ = __THREAD_CURRENT_DIR_NAME__ + "/" + __AUTO_FRAMEWORK_DATA_BASE_DIR + "/" + __CONFIG_DIR_NAME__;
	private static final String __THREAD_LOG_FULL_PATH__    = __THREAD_CURRENT_DIR_NAME__ + "/" + __AUTO_FRAMEWORK_DATA_BASE_DIR + "/" + __LOG_DIR_NAME__;
	private static final String __THREAD_REPORT_FULL_PATH__ = __THREAD_CURRENT_DIR_NAME__ + "/" + __AUTO_FRAMEWORK_DATA_BASE_DIR + "/" + __REPORT_DIR_NAME__;
	private static final String __THREAD_RUNNING_FULL_PATH__= __THREAD_CURRENT_DIR_NAME__ + "/" + __AUTO_FRAMEWORK_DATA_BASE_DIR + "/" + __RUNNING_DIR_NAME__;
	
	/**
	 * Shared default suffix; setFileSuffix changes it for every later caller in the process.
	 */
	private static String  __FILE_SUFFIX__   = CfgInfo.__FILE_SUFFIX_DEFAULT__ ;
	/**
	 * Empty until setRuntimeFullPath is called; restoreRuntimeFullPath sets it back to empty.
	 */
	private static String  __PROCESS_RUNTIME_FULL_PATH__ = "" ;
	
	/**
	 * Starts at the standard Redis port; setRedisPort replaces it for the whole process, not per
	 * instance.
	 */
	private static int     __REDIS_PORT      = 6379 ;

	public static int getRedisPort() {
		
		return __REDIS_PORT ;
		
	}

	public static void setRedisPort(int _port) {
		
		__REDIS_PORT = _port ;
		
	}
	
	public static void setFileSuffix(String suffix){
		
		__FILE_SUFFIX__ = suffix ;
	}
	
	public static String getFileSuffix(){
		
		return __FILE_SUFFIX__ ;
		
	}	
	
	public static String getRootDir(){
		
		return __THREAD_CURRENT_DIR_NAME__ ;
		
	}
	
	public static String getDataBaseDir(){
		
		return __THREAD_BASE_DIR_NAME__ ;
		
	}
	
    public static String getDataFullPath(){
		
		return __THREAD_DATA_FULL_PATH__ ;
		
	}
    
    public static String getConfigFullPath(){
		
		return __THREAD_CONFIG_FULL_PATH__ ;
		
	}
    
    public static String getLogFullPath(){
		
		return __THREAD_LOG_FULL_PATH__ ;
		
	}
    
    public static String getRunningFullPath(){
		
		return __THREAD_RUNNING_FULL_PATH__ ;
		
	}
    
    public static String getReportFullPath(){
    		
    	return __THREAD_REPORT_FULL_PATH__ ;
    		
    }
    
    public static void setRuntimeFullPath(String path){
    	
    	__PROCESS_RUNTIME_FULL_PATH__ = path ;
    	
    }
    
    public static String getRuntimeFullPath(){
    	
    	return __PROCESS_RUNTIME_FULL_PATH__ ;
    	
    }
    
    public static void restoreRuntimeFullPath(){
    	
    	 __PROCESS_RUNTIME_FULL_PATH__= "" ;
    	
    }
    
	/**
	 * Shows that the port is static: it prints 6379, then 7777 twice, because setting it through
	 * pObject1 also changes what pObject2 reads.
	 */
	public static void main(String[] args) {
		
		CfgInfo pObject1 = new CfgInfo() ;
		CfgInfo pObject2 = new CfgInfo() ;
		
		System.out.println(pObject1.getRedisPort());
		
		pObject1.setRedisPort(7777);
		
		System.out.println(pObject1.getRedisPort());
		System.out.println(pObject2.getRedisPort());
	}

}
