package com.auto.framework.net;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class UDPClient {
	
	/*
	 * get redirect location from header;
	 */
	public String getRedirectLocation(HttpResponse response) { 
    	// Returns an empty string when the header is missing, never null.
    	Header locationHeader = response.getFirstHeader("Location");
        String sReturn;
        if (locationHeader == null) {
            // got a redirect response, but no location header
            sReturn = "";
        } else {
        	sReturn = locationHeader.getValue();
        }
        return sReturn;
    }
		
    //===============Internal object=================
    
    /**
     * An inner object designed for placing objects that want to use.
     */
    private class getObjectList
    {
    	private String  innerName14;
    	private int	 innerAge14;
    	
    	public void printOk()
    	{   		
    		System.out.println("this is ok");
    		
    	}
    	public void printOk2()
    	{   		
    		System.out.println("this is ok");
    		
    	}
    	public void printOk3()
    	{
    		System.out.println("this is ok");
    		
    	}
    	public void printOk4()
    	{
    		System.out.println("this is ok");
    		
    	}
    	public void printOk5()
    	{
    		System.out.println("this is ok");
    		
    	}
    	
 };
}
