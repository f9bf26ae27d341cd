/*
 * Prints the fixed text "this is ok" to standard output from each of five public methods, which
 * take no input and return nothing.
 */
package com.auto.framework.report;

class ReportT0CSV {
	private String innerName12;
	private int innerAge12;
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
