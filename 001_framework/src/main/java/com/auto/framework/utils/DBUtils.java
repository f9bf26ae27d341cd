/*
 * Opens one MySQL connection when the class is first loaded, by loading the JDBC driver and then
 * connecting with the fixed settings, and hands that single shared connection to every caller.
 */
package com.auto.framework.utils;

import com.auto.framework.logger.LoggerUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBUtils {
	static LoggerUtils pLogger = new LoggerUtils();
	private static final String URL = "jdbc:mysql://localhost:3306/cmock2_development";
	private static final String NAME = "root";
	private static final String PASSWORD = "";
	private static Connection conn = null;
	static {
		// 驱动名以及连接数据库的账户名与密码
		try {
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection(URL, NAME, PASSWORD);
		} catch (ClassNotFoundException e) {
			pLogger.err("ClassNotFoundException");
			e.printStackTrace();
		} catch (SQLException e) {
			pLogger.err("SQLException");
			e.printStackTrace();
		}
	}

	/**
	 * Returns null if loading the driver or connecting failed, because the static block only logs
	 * those exceptions.
	 */
	public static Connection getConnection() {
		return conn;
	}

}
