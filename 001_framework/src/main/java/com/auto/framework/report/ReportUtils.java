/*
 * Builds a single-page HTML test report from static state that every caller in the process shares.
 * Callers first set the project, build, times and counts and add one HTML row per test case with
 * setReportExecuteRecord, which piles the rows into one string. Then init picks the file name,
 * makes the directories and writes the header and summary, taking the values as they stand at that
 * moment. After that, initExecBodyRecord appends the collected rows and initReportFooter closes
 * the markup, in the order main shows. reportValueRestore clears most of the state between runs.
 */
package com.auto.framework.report;

import com.auto.framework.cfg.CfgInfo;
import com.auto.framework.file.FileUtils;
import com.auto.framework.logger.LoggerUtils;
import com.auto.framework.utils.DateUtils;
import com.auto.framework.utils.NumberUtils;
import com.auto.framework.utils.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ReportUtils {
	
	/**
	 * One logger shared by every static method; setters and counters log each new value through
	 * it.
	 */
	static LoggerUtils log = new LoggerUtils();
	/**
	 * Stays empty until init sets it to "Reports"; initRnningDir builds its path from it.
	 */
	private static String RUNNING_DIR = "";         //报文存放的运行目录
	
	/**
	 * Empty until init builds it; fileAppend and getReportFileFullName rely on it, so they are
	 * only meaningful after init.
	 */
	private static String PUBLIC_REPORT_FILE_FULL_NAME = "";	//报文文件完整路径
	/**
	 * Base file name without the ".html" extension; init builds it and initReportFile uses it as
	 * the page title.
	 */
	private static String REPORT_FILE_NAME = "";	//报文文件名
	
	private static final String _Version = "1.0.5";			//报文程序版本
	private static String __REPORT_FILE_PROJECT_NAME__ = "";	//设置报文中的项目名称
	private static String __REPORT_FILE_BUILD_VERSION = "";	//设置报文中的build名称
	private static String __REPORT_FILE_EXEC_TIME_START__ = ""; //设置报文中的执行时间-开始时间
	private static String __REPORT_FILE_EXEC_TIME_END__ = "";	//设置报文中的执行时间-结束时间
	/**
	 * The count fields below are only shown in the report when initReportFile runs, so their final
	 * values must be in place before init.
	 */
	private static int __REPORT_FILE_PARAMETER_COUNT__ = 0;	//设置报文中的参数个数 统计
	private static int __REPORT_FILE_TEST_CASE_COUNT__ = 0;	//设置报文中的TC(TestCase)个数 统计
	private static int __REPORT_FILE_EXEC_PASSED_COUNT__ = 0;	//设置报文中的执行的总数-通过的数量 统计
	private static int __REPORT_FILE_EXEC_FAILED_COUNT__ = 0;	//设置报文中的执行的总数-失败的数量 统计
	private static int __REPORT_FILE_EXEC_ERROR_COUNT__ = 0;	//设置报文中的执行的总数-错误的数量 统计
	private static int __REPORT_FILE_TEST_CASE_NA_COUNT__ = 0;	//设置报文中的NA(not available)个数 统计
	/**
	 * Only incremented and read here; none of the report output uses it.
	 */
	private static int __REPORT_FILE_TEST_CASE_INNER_COUNTER = 0;//TC的内部计数器
	
	/**
	 * Grows with each setReportExecuteRecord call and reaches the file only when it is passed to
	 * initExecBodyRecord.
	 */
	private static String __REPORT_FILE_EXECUTE_RECORD__ = "";  //报文中运行日志的信息（一条条的html记录）
	private static String __REPORT_PREFIX_NAME__ = "";			//报文文件名前缀（如果设置，则报文文件名的前面会加这个字符串）
	
	private static String __REPORT_USER_DEFINE_DIR_NAME__ = "";	//用户自定义文件存放路径 
	
	public static void setReportUserDefineDirName(String value){
		// A path that FileUtils.isDirExist rejects is ignored and the old value is kept, so init
		// then falls back to the configured report path.
		if(FileUtils.isDirExist(value)){
			__REPORT_USER_DEFINE_DIR_NAME__ = value;
		}
	}
	
	public static String getReportUserDefineDirName(){
		return __REPORT_USER_DEFINE_DIR_NAME__;
	}
	
	public static void setReportPrefixName(String value){
		// init puts this text and an underscore before the timestamp; an empty value makes init
		// use "JReport" instead.
		__REPORT_PREFIX_NAME__ = value;
	}
	
	public static String getReportPrefixName(){
		return __REPORT_PREFIX_NAME__;
	}
	
	public static String getReportVersion(){
		return _Version;
	}
	
	public static void reportValueRestore(){
		// Clears the counts, rows, times, names, prefix and user directory, but not RUNNING_DIR or
		// the file names, so getReportFileFullName still returns the last file until init runs
		// again.
		__REPORT_FILE_PARAMETER_COUNT__ = 0;	//设置报文中的参数个数 统计
		__REPORT_FILE_TEST_CASE_COUNT__ = 0;	//设置报文中的TC(TestCase)个数 统计
		__REPORT_FILE_EXEC_PASSED_COUNT__ = 0;	//设置报文中的执行的总数-通过的数量 统计
		__REPORT_FILE_EXEC_FAILED_COUNT__ = 0;	//设置报文中的执行的总数-失败的数量 统计
		__REPORT_FILE_EXEC_ERROR_COUNT__ = 0;	//设置报文中的执行的总数-错误的数量 统计
		__REPORT_FILE_TEST_CASE_NA_COUNT__ = 0;	//设置报文中的NA(not available)个数 统计
		__REPORT_FILE_TEST_CASE_INNER_COUNTER = 0;//TC的内部计数器
		__REPORT_FILE_EXECUTE_RECORD__ = "";  //报文中运行日志的信息（一条条的html记录）
		__REPORT_FILE_EXEC_TIME_START__ = "";
		__REPORT_FILE_EXEC_TIME_END__ = "";
		__REPORT_FILE_PROJECT_NAME__ = "";
		__REPORT_FILE_BUILD_VERSION = "";
		__REPORT_PREFIX_NAME__ = "";
		__REPORT_USER_DEFINE_DIR_NAME__ = "";
	}
	
	public static void tcInnerCounterIncrement(){
		__REPORT_FILE_TEST_CASE_INNER_COUNTER++;
		log.info("Inner counter increment...:" + __REPORT_FILE_TEST_CASE_INNER_COUNTER);
	}
	
	public static void tcNACountIncrement(){
		__REPORT_FILE_TEST_CASE_NA_COUNT__ ++;
		log.info("na count Increment...:" + __REPORT_FILE_TEST_CASE_NA_COUNT__);
	}
	
	public static void tcPassedCountIncrement(){
		__REPORT_FILE_EXEC_PASSED_COUNT__  ++;
		log.info("passed count increment...:" + __REPORT_FILE_EXEC_PASSED_COUNT__);
	}
	
	public static void tcFailedCountIncrement(){
		__REPORT_FILE_EXEC_FAILED_COUNT__  ++;
		log.info("Failed count increment...:" + __REPORT_FILE_EXEC_FAILED_COUNT__);
	}
	
	public static void tcErrorCountIncrement(){
		__REPORT_FILE_EXEC_ERROR_COUNT__  ++;
		log.info("error count increment...:" + __REPORT_FILE_EXEC_ERROR_COUNT__);
	}
	
	public static int getTcInnerCounter(){
		return __REPORT_FILE_TEST_CASE_INNER_COUNTER;
	}
	
	/**
	 * get the execute Records(all test case records collected so far)
	 * @return
	 */
	public static String getReportExecRecord(){
		return __REPORT_FILE_EXECUTE_RECORD__;
	}
	
	/**
	 * get the report file name
	 * @return
	 */
	public static String getReportFileName(){
		return REPORT_FILE_NAME;
	}
	
	/**
	 * get the Report file full name
	 * @return
	 */
	public static String getReportFileFullName(){
		return PUBLIC_REPORT_FILE_FULL_NAME;
	}
	
	/**
	 * get the parameter count
	 * @return
	 */
	public static int getParameterCount(){
		return __REPORT_FILE_PARAMETER_COUNT__;
	}
	
	/**
	 * set the parameter count
	 */
	public static void setParameterCount(int _count){
		log.info("parameter count: " + _count);
		// Overwrites the value even when it is smaller, unlike setParameterCount2, which only
		// raises it.
		__REPORT_FILE_PARAMETER_COUNT__ = _count;
	}
	
	/**
	 * set the parameter count from a separator count, only if it is larger than the current one
	 */
	public static void setParameterCount2(int _count){
		// The count holds one more parameter than '&' separators, and the value only ever rises.
		// For example, "a=1&b=2&c=3" has two '&', which gives 3; a later request with one '&'
		// gives 2 and leaves the 3 in place.
		_count = _count + 1 ; //参数数量比次数的个数多1个，因此在这里加上
		if(__REPORT_FILE_PARAMETER_COUNT__ < _count){
			log.info("parameter count: " + _count);
			__REPORT_FILE_PARAMETER_COUNT__ = _count;
		}
	}
	
	/**
	 * get the testcase count 
	 * @return
	 */
	public static int getTestCaseCount(){
		return __REPORT_FILE_TEST_CASE_COUNT__;
	}
	
	/**
	 * set the testcase count
	 */
	public static void setTestCaseCount(int _count){
		log.info("test case count: " + _count);
		// This total is both the gate for every percentage in the summary and the divisor for NA%.
		__REPORT_FILE_TEST_CASE_COUNT__ = _count;
	}
	
	/**
	 * get the executed count passed 
	 * @return
	 */
	public static int getTestExecPassedCount(){
		return __REPORT_FILE_EXEC_PASSED_COUNT__;
	}
	
	/**
	 * set the executed count passed 
	 */
	public static void setTestExecPassedCount(int _count){
		log.info("executed case Passed count: " + _count);
		__REPORT_FILE_EXEC_PASSED_COUNT__ = _count;
	}
	
	/**
	 * get the executed count failed 
	 * @return
	 */
	public static int getTestExecFailedCount(){
		return __REPORT_FILE_EXEC_FAILED_COUNT__;
	}
	
	/**
	 * set the executed count failed
	 */
	public static void setTestExecFailedCount(int _count){
		log.info("executed case Failed count: " + _count);
		__REPORT_FILE_EXEC_FAILED_COUNT__ = _count;
	}
	
	/**
	 * get the executed count Error
	 * @return
	 */
	public static int getTestExecErrorCount(){
		return __REPORT_FILE_EXEC_ERROR_COUNT__;
	}
	
	/**
	 * set the executed count Error
	 */
	public static void setTestExecErrorCount(int _count){
		log.info("executed case Error count: " + _count);
		__REPORT_FILE_EXEC_ERROR_COUNT__ = _count;
	}
	
	/**
	 * get the testcase NA count 
	 * @return
	 */
	public static int getTestCaseNACount(){
		return __REPORT_FILE_TEST_CASE_NA_COUNT__;
	}
	
	/**
	 * set the testcase NA count
	 */
	public static void setTestCaseNACount(int _count){
		log.info("case NA count: " + _count);
		__REPORT_FILE_TEST_CASE_NA_COUNT__ = _count;
	}
	
	/**
	 * get the report project Name
	 * @return
	 */
	public static String getReportProjectName(){
		return __REPORT_FILE_PROJECT_NAME__;
	}
	
	/**
	 * set the report project Name
	 */
	public static void setReportProjectName(String projectName){
		log.info("init report file Name: " + projectName);
		__REPORT_FILE_PROJECT_NAME__ = projectName;
	}
	
	/**
	 * get the report build version
	 * @return
	 */
	public static String getReportBuildVersion(){
		return __REPORT_FILE_BUILD_VERSION;
	}
	
	/**
	 * set the report build version
	 */
	public static void setReportBuildVersion(String buildVersion){
		log.info("init report build version: " + buildVersion);
		__REPORT_FILE_BUILD_VERSION = buildVersion;
	}
	
	/**
	 * get the report Start time
	 * @return
	 */
	public static String getReportExecStartTime(){
		return __REPORT_FILE_EXEC_TIME_START__;
	}
	
	/**
	 * set the report Start time
	 */
	public static void setReportExecStartTime(String startTime){
		log.info("init report Start time: " + startTime);
		__REPORT_FILE_EXEC_TIME_START__ = startTime;
	}
	
	/**
	 * get the report End time
	 * @return
	 */
	public static String getReportExecEndTime(){
		return __REPORT_FILE_EXEC_TIME_END__;
	}
	
	/**
	 * set the report End time
	 */
	public static void setReportExecEndTime(String endTime){
		log.info("init report End time: " + endTime);
		__REPORT_FILE_EXEC_TIME_END__ = endTime;
	}
	
	/**
	 * write the test execute record
	 * @param TcNo
	 * @param TcTitle
	 * @param expResponse
	 * @param reallyResponse
	 * @param requestdata
	 * @param result
	 */
	public static void setReportExecuteRecord(String TcNo,String TcTitle,String expResponse,String reallyResponse,String requestdata,boolean result){
		// The retPass or retFail class picks the green or red row background defined in
		// initReportFile's CSS.
		String _record = "<div class=";
		if(result==true){
			_record += "'retPass ";
		}else{
			_record += "'retFail ";
		}
		// Every value placed in the markup goes through escapeHtml, so characters such as '<' or
		// quotes in test data cannot break the row.
		_record += "retDetailCheck' id='case_" + escapeHtml(TcNo) + "' style='width:100%;line-height:25px;height:25px;'>";
		
		// The span widths 10/23/15/18/25/7 match the column header row that initReportFile writes,
		// so the values line up under their titles.
		_record = _record + "<span style='width:10%;float:left;'>" + escapeHtml(TcNo) + "</span>";
		_record = _record + "<span style='width:23%;float:left;'>" + escapeHtml(TcTitle) + "</span>";
		_record = _record + "<span style='width:15%;float:left;'>" + escapeHtml(expResponse) + "</span>";
		// The time is taken when the record is added, not when the test ran.
		_record = _record + "<span style='width:18%;float:left;'>" + DateUtils.getDateString("Y-M-D-H-M-S-S") + "</span>";
		// The title attribute keeps the full response text for hovering, while nowrap and
		// overflow:hidden cut the visible text to one line.
		_record = _record + "<span title='" + escapeHtml(reallyResponse) + "' style='width:25%;float:left;overflow: hidden;white-space:nowrap;'>" + escapeHtml(reallyResponse) + "</span>";
		// TcNo is escaped for JavaScript first and HTML second, because the browser decodes the
		// attribute before it runs the script. For example, O'1 becomes O\'1 and then O\&#39;1,
		// and the script then sees the string 'O\'1'.
		_record = _record + "<span style='width:7%;float:left;'><a href='javascript:void()' onclick=\"postOpen('" + escapeHtml(escapeJs(TcNo)) + "')\">";
		if(result==true){
			_record += "Pass";
			log.info("Case result: " + TcNo + "(Pass)");
		}else{
			_record += "Fail";
			log.info("Case result: " + TcNo + "(Fail)");
		}
		// The hidden block's id is TcNo plus "_RESPONSE_DETAIL", which is the id that postOpen and
		// postClose look up. If two records share a TcNo, getElementById finds the first block for
		// both links.
		_record = _record + "</a></span><div id='" + escapeHtml(TcNo) + "_RESPONSE_DETAIL' class='postDataForm formHidden'>TcNo: " + escapeHtml(TcNo) + "\n" + escapeHtml(requestdata) + "<div id='postDataClose' style='text-align:center;'><a onclick=\"postClose('" + escapeHtml(escapeJs(TcNo)) + "')\" href='javascript:void()' style='color: red;'>关 闭</a></div></div></div>";
		log.dump(requestdata);
		// The parameter count comes from the number of '&' in the request data; see
		// setParameterCount2.
		setParameterCount2(StringUtils.getKeyWordCount(requestdata, "&"));
		// Rows are appended in call order with no separator, and that order is the order they
		// appear in the report.
		__REPORT_FILE_EXECUTE_RECORD__ += _record;
	}
	
	private static String escapeHtml(String value){
		// String.valueOf turns null into the text "null", so a missing field shows as that word
		// instead of throwing.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			// Each character is handled once, so the '&' added by one replacement is never escaped
			// again. For example, "a<b" gives "a&lt;b", not "a&amp;lt;b".
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private static String escapeJs(String value){
		// Null becomes "null" here as well. Only backslash, both quote marks, \n and \r are
		// escaped; other control characters pass through unchanged.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			switch(c){
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * report init Method
	 */
	public static void init(){
		// Must be set before initRnningDir below, which builds its path from this field.
		RUNNING_DIR = "Reports";
		
		if("".equals(getReportPrefixName())){
			// The timestamp has a resolution of one second. With a prefix of "api", the name is
			// "api_" followed by the yyyy-MM-dd_HHmmss stamp.
			REPORT_FILE_NAME = "JReport_" + DateUtils.getNow("yyyy-MM-dd_HHmmss");
		}else{
			REPORT_FILE_NAME = getReportPrefixName() + "_" + DateUtils.getNow("yyyy-MM-dd_HHmmss");
		}
		
		// The base directory must exist first, because File.mkdir creates only the last part of a
		// path, and the running directory sits inside the base directory.
		initBaseDir();
		initRnningDir();
		
		// This is a reference comparison. It holds while the field still has the "" literal from
		// its initializer or from reportValueRestore, and in that case the file goes under
		// CfgInfo.getReportFullPath().
		if(getReportUserDefineDirName() == ""){
			PUBLIC_REPORT_FILE_FULL_NAME = CfgInfo.getReportFullPath() + "/" + REPORT_FILE_NAME + ".html";
		}else{
			PUBLIC_REPORT_FILE_FULL_NAME = getReportUserDefineDirName() + "/" + REPORT_FILE_NAME + ".html";
		}
		
		log.info("Report FIle Name: " + PUBLIC_REPORT_FILE_FULL_NAME);
		// If a file of the same name already exists, for example after two inits in the same
		// second, no header is written and later appends go to that file.
		if(FileUtils.isFileExist(PUBLIC_REPORT_FILE_FULL_NAME)==true){
			//do nothing
		}else{
			// The empty file is created first and then filled with the header, summary and column
			// titles.
			FileUtils.touchFile(PUBLIC_REPORT_FILE_FULL_NAME);
			initReportFile(PUBLIC_REPORT_FILE_FULL_NAME);
			log.info("Report File created successful.");
		}
	}
	
	/**
	 * Report File innitialization
	 */
	public static void initReportFile(String full_fileName){
		// Renders the document head, the summary block and the column header row. It leaves
		// jreport_body, jreport_content, test_result and result_table_list open for the rows and
		// footer appended later.
		String initData = "";
		
		initData = initData + "<html xml:lang='en' lang='en'><head>";
		initData = initData + "<title>";
		initData = initData + getReportFileName();
		initData = initData + "</title>";
		initData = initData + "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'/>";
		// detail() turns NEW_LINE tokens into line breaks in an alert. postOpen and postClose show
		// or hide a row's detail block by switching its class between postDataForm and
		// postDataForm formHidden.
		initData = initData + "<script type='text/javascript'>function detail(_id){var _detail = document.getElementById(_id+'_RESPONSE_DETAIL');if(_detail==null){alert('This is no data!');}else{alert('编号：' + _id +'\\n'+_detail.innerHTML.replace(/NEW_LINE/g,'\\n'));}}</script>";
		initData = initData + "<script>function postClose(_id){var _close = document.getElementById(_id+'_RESPONSE_DETAIL');if(_close==null){alert('NO data!');}else{_close.className = 'postDataForm formHidden';}}";
		initData = initData + "function postOpen(_id){var _open = document.getElementById(_id+'_RESPONSE_DETAIL');if(_open==null){alert('NO data!');}else{_open.className = 'postDataForm';}}</script>";
		initData = initData + "<style type='text/css'>#jreport_body {width:1200px;margin:0 auto;}#jreport_header {border-bottom: 1px solid #c3c3c3;font-size:14px;margin-top: 10px;}#jreport_header em{font-style: normal;font-weight: normal;}#jreport_content p{font-size: 35px;border-bottom: 5px solid #c3c3c3;}/*#jreport_content em{font-style: normal;font-weight: normal;}*/#test_info {width: 49%; float: left;height: 180px;margin-left: 10px;}#test_execute_info {margin-top: 10px;font-size: 14px;}.countList {width: 100%;}.countList span{font-weight: 700;}.countListSubDiv {width: 120px;float: left; color: #3c3a3a;}#test_info_g {width: 49%; float: right;margin-top:10px;height:170px;}.report_version {float: right;}.h_graph ul{margin:0 50px 0 50px;padding:1px 0 0 0;border:1px solid #ddd;border-top:0;border-right:0;font-size:11px;font-family:Tahoma, Geneva, sans-serif;list-style:none}.h_graph li{position:relative;margin:10px 0;vertical-align:top;white-space:nowrap}.h_graph .g_term{position:absolute;top:0;left:-50px;width:40px;font-weight:bold;color:#767676;line-height:20px;text-align:right}.h_graph .g_bar{display:inline-block;position:relative;height:20px;border:1px solid #ccc;border-left:0;background:#e9e9e9}.h_graph .g_bar span{position:absolute;top:0;right:-50px;width:40px;color:#767676;line-height:20px}#result_table_list {width:100%;border:1px solid #e9e9e9;}#result_table_list tr{text-align:left;}.retPass {background:#00ff14;}.retFail {background:red;}#test_result {width:100%;min-height:50%;margin-top:10px;}#jreport_footer {margin-top:50px;margin-bottom:15px;}.retDetailCheck a{color: #ffff;}</style>";
		// The formHidden class gives display:none, which is how the detail blocks start out
		// hidden.
		initData = initData + "<style type='text/css'>.postDataForm {position: absolute; top: 115px; left: 30%;width: 700px;height: 300px;padding:20px;border: 1px solid #3c3c3c;background-color: white;white-space: pre-line;word-wrap: break-word;z-index:1002;}.formHidden {display:none;}</style>";
		initData = initData + "</head><body><div id='jreport_body'>";
		initData = initData + "<div id='jreport_header'><em>JReport</em><em class='report_version'>";
		initData = initData + getReportVersion();
		initData = initData + "</em></div><div id='jreport_content'><p>";
		initData = initData + "Project：" + getReportProjectName();
		initData = initData + "</p><div style='height: 180px;border-bottom: 1px solid #c3c3c3;'><div id='test_info'><div>Build：";
		initData = initData + getReportBuildVersion();
		initData = initData + "</div><div>exec Time：";
		initData = initData + getReportExecStartTime() + " - " + getReportExecEndTime();
		initData = initData + "</div><div id='test_execute_info'><div class='countList'><div class='countListSubDiv'><em>Parameter：</em></div><span>";
		initData = initData + getParameterCount();
		initData = initData + "</span></div><div class='countList'><div class='countListSubDiv'><em>TC Count：</em></div><span>";
		initData = initData + getTestCaseCount();
		initData = initData + "</span></div><div class='countList'><div class='countListSubDiv'><em>Passed：</em></div><span style='color: #00ff14;'>";
		initData = initData + getTestExecPassedCount();
		initData = initData + "</span></div><div class='countList'><div class='countListSubDiv'><em>Failed：</em></div><span style='color: red;'>";
		initData = initData + getTestExecFailedCount();
		initData = initData + "</span></div><div class='countList'><div class='countListSubDiv'><em>Errors：</em></div><span style='color: red;'>";
		initData = initData + getTestExecErrorCount();
		initData = initData + "</span></div><div class='countList'><div class='countListSubDiv'><em>NA：</em></div><span style='color: #c3c3c3;'>";
		initData = initData + getTestCaseNACount();
		initData = initData + "</span></div></div></div><div class='h_graph' id='test_info_g'><ul><li><span class='g_term' style='color: #00ff14;'>Passed%</span><span class='g_bar' style='width:";
		double pass_rate = 0.00;
//		Test Case Passed rate
		if(getTestCaseCount()>0&&getTestExecPassedCount()>0){
			// The pass rate is divided by passed+failed+errors, leaving out NA. The guard needs a
			// positive passed count, so the divisor is never zero. With main's values,
			// 35/(35+3+1)*100 gives 89.74%.
			pass_rate = ((double)getTestExecPassedCount()/((double)getTestExecPassedCount()+getTestExecFailedCount()+getTestExecErrorCount()))*100;
			log.info("CASE passed rate: " + pass_rate);
			// The same percentage sets the bar's CSS width and, below, its label, so the bar
			// length matches the number shown.
			initData = initData + NumberUtils.fixDecimal(pass_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "'><span style='color: #00ff14;'>";
		if(getTestCaseCount()>0&&getTestExecPassedCount()>0){
			// Computed again in the same way for the label text inside the bar.
			pass_rate = ((double)getTestExecPassedCount()/((double)getTestExecPassedCount()+getTestExecFailedCount()+getTestExecErrorCount()))*100;
			initData = initData + NumberUtils.fixDecimal(pass_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "</span></span></li><li><span class='g_term' style='color: red;'>Failed%</span><span class='g_bar' style='width:";
		double failed_rate = 0.00;
//		Test Case Failed rate
		if(getTestCaseCount()>0&&getTestExecFailedCount()>0){
			// Uses the same divisor as the pass rate. With main's values, 3/39*100 gives 7.69%.
			failed_rate = ((double)getTestExecFailedCount()/((double)getTestExecPassedCount()+getTestExecFailedCount()+getTestExecErrorCount()))*100;
			log.info("CASE failed rate: " + failed_rate);
			initData = initData + NumberUtils.fixDecimal(failed_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "'><span style='color: red;'>";
		if(getTestCaseCount()>0&&getTestExecFailedCount()>0){
			failed_rate = ((double)getTestExecFailedCount()/((double)getTestExecPassedCount()+getTestExecFailedCount()+getTestExecErrorCount()))*100;
			initData = initData + NumberUtils.fixDecimal(failed_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "</span></span></li><li><span class='g_term' style='color: red;'>Error%</span><span class='g_bar' style='width:";
		double error_rate = 0.00;
//		Test Case Error rate
		if(getTestCaseCount()>0&&getTestExecErrorCount()>0){
			// Uses the same divisor. With main's values, 1/39*100 gives 2.56%.
			error_rate = ((double)getTestExecErrorCount()/((double)getTestExecPassedCount()+getTestExecFailedCount()+getTestExecErrorCount()))*100;
			log.info("CASE error rate: " + error_rate);
			initData = initData + NumberUtils.fixDecimal(error_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "'><span style='color: red;'>";
		if(getTestCaseCount()>0&&getTestExecErrorCount()>0){
			error_rate = ((double)getTestExecErrorCount()/((double)getTestExecPassedCount()+getTestExecFailedCount()+getTestExecErrorCount()))*100;
			initData = initData + NumberUtils.fixDecimal(error_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "</span></span></li><li><span class='g_term' style='color: #c3c3c3;'>NA%</span><span class='g_bar' style='width:";
		double na_rate = 0.00;
//		Test Case N/A rate
		if(getTestCaseCount()>0&&getTestCaseNACount()>0){
			// NA is divided by the total test case count instead. With main's values, 1/40*100
			// gives 2.50%, so the four bars need not add up to 100%.
			na_rate = ((double)getTestCaseNACount()/getTestCaseCount())*100;
			log.info("CASE NA rate: " + na_rate);
			initData = initData + NumberUtils.fixDecimal(na_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		
		initData = initData + "'><span style='color: #c3c3c3;'>";
		if(getTestCaseCount()>0&&getTestCaseNACount()>0){
			na_rate = ((double)getTestCaseNACount()/getTestCaseCount())*100;
			initData = initData + NumberUtils.fixDecimal(na_rate, 2) + "%";
		}else{
			initData = initData + "0.00%";
		}
		// Closes the bar list, the graph block and the 180px summary row.
		initData = initData + "</span></span></li></ul></div></div>";
		
		initData = initData + "<div id='test_result'><div id='result_table_list'><div style='width:100%;background:#e9e9e9;line-height:25px;height:25px;'>";
		// The column widths here must stay in step with the span widths in setReportExecuteRecord.
		initData = initData + "<div style='width:10%;float:left;'>Tc No.</div><div style='width:23%;float:left;'>Tc Title</div><div style='width:15%;float:left;'>Expect Response</div><div style='width:18%;float:left;'>Exec Time</div><div style='width:25%;float:left;'>Really Response</div><div style=' width:7%;float:left;'>Tc Result</div></div>";
		
//		write
		try {
			// Only UnsupportedEncodingException is caught here, and the err log line is its only
			// output.
			log.info("Report File Name: " + full_fileName);
			FileUtils.initWrite(full_fileName, initData);
		} catch (UnsupportedEncodingException e) {
			log.err("Report File init action error!");
			e.getStackTrace();
		}
		
	}
	
	/**
	 * Execution record
	 * @param full_fileName
	 */
	public static void initExecBodyRecord(String full_fileName,String record){
		// Appends the given HTML as it is, usually getReportExecRecord(). It must run after the
		// header is written and before initReportFooter, or the rows end up outside the table.
		FileUtils.initAppend(full_fileName, record);
	}
	
	/**
	 * Report File innitialization footer
	 */
	public static void initReportFooter(String full_fileName){
		String initData = "";
		// The three closing divs end result_table_list, test_result and jreport_content. The
		// footer block follows, and the final div in the last line closes jreport_body.
		initData = initData + "</div></div></div><div id='jreport_footer'><em>Dev@JAF (Help from helper@mail.example)</em><a href='https://code.example/qa-team' target='_black'><em class='report_version'>";
		initData = initData + "qa-team@code.example";
		initData = initData + "</em></a></div></div></body></html>";
		FileUtils.initAppend(full_fileName, initData);
	}
	
	/**
	 * create base directory for saving all execution record
	 */
	public static boolean initBaseDir(){
		// Returns true whenever it called mkdir, even if mkdir itself failed, and false when the
		// directory already existed.
		File file = new File(CfgInfo.getDataBaseDir());
		if(!file.exists()){
			file.mkdir();
			return true;
		}else{
			//do nothing
		}
		return false;
	}
	
	/**
	 * create running directory for the execution records
	 */
	public static boolean initRnningDir(){
		// Uses RUNNING_DIR, so it only points at the "Reports" folder after init has set that
		// field.
		File file = new File(CfgInfo.getDataBaseDir() + "/" + RUNNING_DIR);
		if(!file.exists()){
			file.mkdir();
			return true;
		}else{
			//do nothing
		}
		return false;
	}
	
	/**
	 * A private non-static inner class whose five methods each print "this is ok"; its two fields
	 * are not used by them.
	 */
	private class ReportToExcel {
		private String innerName14;
		private int innerAge14;
		public void printOk(){
			System.out.println("this is ok");
		}
		
		public void printOk2(){
			System.out.println("this is ok");
		}
		
		public void printOk3(){
			System.out.println("this is ok");
		}
		
		public void printOk4(){
			System.out.println("this is ok");
		}
		
		public void printOk5(){
			System.out.println("this is ok");
		}
	}
	
	/**
	 * Has the same shape as ReportToExcel: five methods printing "this is ok" and two private
	 * fields.
	 */
	private class ReportToHtml {
		private String innerName13;
		private int innerAge13;
		public void printOk(){
			System.out.println("this is ok");
		}
		
		public void printOk2(){
			System.out.println("this is ok");
		}
		
		public void printOk3(){
			System.out.println("this is ok");
		}
		
		public void printOk4(){
			System.out.println("this is ok");
		}
		
		public void printOk5(){
			System.out.println("this is ok");
		}
	}
	
	/**
	 * Has the same shape as the other two inner classes.
	 */
	private class ReportToTxt {
		private String innerName11;
		private int innerAge11;
		public void printOk(){
			System.out.println("this is ok");
		}
		
		public void printOk2(){
			System.out.println("this is ok");
		}
		
		public void printOk3(){
			System.out.println("this is ok");
		}
		
		public void printOk4(){
			System.out.println("this is ok");
		}
		
		public void printOk5(){
			System.out.println("this is ok");
		}
	}
	
	public void fileAppend(String str){
		// Opens the report file in append mode, adds the text and a newline, and
		// try-with-resources closes the writer. It is an instance method, so it needs a
		// ReportUtils object, and it relies on init having set the path.
		try (FileWriter writer = new FileWriter(PUBLIC_REPORT_FILE_FULL_NAME,true)) {
			writer.write(str + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
//-----------------------------Test Area----------------------------------------------
	public static void main(String[] args) {
		// Eleven sample rows, seven passing and four failing, are added before init. The summary
		// counts below are set on their own and are not taken from these rows.
		setReportExecuteRecord("p10001", "title0000001", "MD0001", "MD0002", "THIS IS HEADERS", false);
		setReportExecuteRecord("p10002", "title0000002", "MD0001", "MD0001", "THIS IS HEADERS", true);
		setReportExecuteRecord("p10003", "title0000003", "MD0001", "MD0002", "THIS IS HEADERS", true);
		setReportExecuteRecord("p10004", "title0000004", "MD0001", "MD0003", "THIS IS HEADERS", true);
		setReportExecuteRecord("p10005", "title0000005", "MD0001", "MD0002", "THIS IS HEADERS", false);
		setReportExecuteRecord("p10006", "title0000006", "MD0001", "MD0002", "THIS IS HEADERS", false);
		setReportExecuteRecord("p10007", "title0000007", "MD0001", "MD0002", "THIS IS HEADERS", true);
		setReportExecuteRecord("p10008", "title0000008", "MD0001", "MD0002", "THIS IS HEADERS", true);
		setReportExecuteRecord("p10009", "title0000009", "MD0001", "MD0002", "THIS IS HEADERS", true);
		setReportExecuteRecord("p10010", "title0000010", "MD0001", "MD0002", "THIS IS HEADERS", false);
		setReportExecuteRecord("p10011", "title0000011", "MD0001", "MD0002", "THIS IS HEADERS", true);
		// These values give 89.74% passed, 7.69% failed, 2.56% errors and 2.50% NA in the summary
		// graph.
		setParameterCount(12);
		setTestCaseCount(40);
		setTestExecPassedCount(35);
		setTestExecFailedCount(3);
		setTestExecErrorCount(1);
		setTestCaseNACount(1);
		
		setReportBuildVersion("20178883_0001");
		setReportProjectName("新融合与低保对接系统之结算接口");
		setReportExecStartTime(DateUtils.getNow());
		setReportExecEndTime(DateUtils.getNow());
		// init runs after every setter because it renders the summary at that moment. The rows and
		// then the footer are appended to the file it created.
		init();
		initExecBodyRecord(getReportFileFullName(), getReportExecRecord());
		initReportFooter(getReportFileFullName());
	}
	
//----------------------------End Test Area----------------------------
	
}
