/*
 * Exposes a fixed project name, version and contact e-mail through static getters; nothing in the
 * class changes them.
 */
package com.auto.framework.cfg;

public class NioInfo {
	
	private static String _project_name  = "Nio@JAF" ;
	private static String _Version       = "1.0.9" ;
	private static String _author_email  = "maintainer@mail.example";
	
	public static String getVersion() {
		
		return _Version ;
		
	}	

	public static String getAuthorEmail() {
		
		return _author_email ;
		
	}
	
	public static String getProjectName() {
		
		return _project_name ;
		
	}
}
