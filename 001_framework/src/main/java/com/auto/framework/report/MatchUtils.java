/*
 * Decides whether a response text looks like an error by counting how many configured error
 * keywords it contains; hitRate scans every entry of the error code list and logs the list length,
 * and isErrorResponse compares that count with the configured match rate.
 */
package com.auto.framework.report;

import com.auto.framework.cfg.CfgInfo;
import com.auto.framework.logger.LoggerUtils;
import com.auto.framework.utils.StringUtils;

public class MatchUtils {
    static LoggerUtils log  = new LoggerUtils();
    static public int hitRate(String srcString) {
        int len = CfgInfo.__ERROR_CODE_LIST__.length;
        int count = 0;
        log.info("error code array length: " + len);
        for(int i = 0; i < len; i++) {
            if(StringUtils.isKeyWordExist(srcString, CfgInfo.__ERROR_CODE_LIST__[i])) {
                count++;
            }
        }
        return count;
    }

    static public boolean isErrorResponse(String response) {
        int rate = hitRate(response);
        // The test is strictly greater-than: with a match rate of 1, one keyword hit returns false
        // and two hits return true.
        if(rate > CfgInfo.__ERROR_MATCH_RATE__) 
            return true;
        else
            return false;
    }

    /**
     * Runs the check on one fixed sample string and prints the verdict.
     */
    public static void main(String[] args) {
        String srcString = "系统内部异常,请联系管理员";
        if(isErrorResponse(srcString)) {
            System.out.println("is error");
        } else {
            System.out.println("no error");    
        }
    }
}
