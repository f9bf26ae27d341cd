/*
 * Package-private class with five public no-argument methods, each printing the same fixed line to
 * standard output and returning nothing.
 */
package com.auto.framework.report;

class ReportToExcel {
	private String name;
    private int age;
	
	public void printOk() {
		System.out.println("this is ok");
	}
	
	public void printOk2() {
		System.out.println("this is ok");
	}
	
	public void printOk3() {
		System.out.println("this is ok");
	}
	
	public void printOk4() {
		System.out.println("this is ok");
	}
	
	public void printOk5() {
		System.out.println("this is ok");
	}
}
