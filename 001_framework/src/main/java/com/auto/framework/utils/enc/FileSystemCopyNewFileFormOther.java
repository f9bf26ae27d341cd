/*
 * Package-private helper with five no-argument methods, each printing the same fixed line, "this
 * is ok", to standard output and returning nothing.
 */
package com.auto.framework.utils.enc;

class FileSystemCopyNewFileFormOther {
	private String innerName1 = null;
	private int innerAge1 = 0;
	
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
