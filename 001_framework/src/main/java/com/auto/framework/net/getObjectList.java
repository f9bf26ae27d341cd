/*
 * Package-private class whose five methods each print the same fixed line to standard output; its
 * two private fields are never read or written.
 */
package com.auto.framework.net;

class getObjectList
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
