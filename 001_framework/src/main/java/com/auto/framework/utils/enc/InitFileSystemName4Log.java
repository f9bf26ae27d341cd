/*
 * Package-private helper with five no-argument methods, each printing the fixed line "this is ok"
 * to standard output; calls share no state and can come in any order.
 */
package com.auto.framework.utils.enc;

class InitFileSystemName4Log {
	private String innerName2 = null;
	private int innerAge2 = 0;
	
	public void printOk (){
		System.out.println("this is ok");
		return;
	}
	
	public void printOk2 (){
		System.out.println("this is ok");
		return;
	}
	
	public void printOk3 (){
		System.out.println("this is ok");
		return;
	}
	
	public void printOk4 (){
		System.out.println("this is ok");
		return;
	}
	
	public void printOk5 (){
		System.out.println("this is ok");
		return;
	}
}
