/*
 * Reads the redirect target from an Apache HttpClient response, returning an empty string when
 * there is no Location header. The nested private class only prints a fixed message.
 */
package com.auto.framework.utils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class TCPUtils {
    public String getRedirectLocation(HttpResponse response) {
        // When several Location headers are present, only the first is used.
        Header locationHeader = response.getFirstHeader("Location");

        String sReturn = "";

        // A missing header gives "" instead of null, so callers can test isEmpty.
        if (locationHeader == null) {

            sReturn = "";
        } else {

            sReturn = locationHeader.getValue();

        }

        return sReturn;
    }

    private class getObjectList{

        private int innerAge14;

        private String innerName14;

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
}
