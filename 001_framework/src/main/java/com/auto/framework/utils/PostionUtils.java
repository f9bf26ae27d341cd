/*
 * Generates random coordinate strings and looks up an address name for a point. The generators
 * draw a longitude and a latitude through RandomUtils.getRandomNum, either within the fixed bounds
 * below or within bounds the caller passes. They join the two as "longitude,latitude". Both
 * getAddrNameByPostion overloads query t_sys_addr_list through one static Connection, which
 * DBUtils supplies when the class is initialised. A lookup returns the name from the last matching
 * row, the fixed unknown-address text when no row matches, or "Sql Error" after an SQLException.
 */
package com.auto.framework.utils;

import com.auto.framework.logger.LoggerUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class PostionUtils {
	static LoggerUtils pLogger = new LoggerUtils();
	/**
	 * Every lookup in this class shares this connection, and it is obtained only once.
	 */
	private static Connection conn = DBUtils.getConnection();
	//北京经纬度
	private static double BEIJING_POSTION_LATIT_MIN = 39.698051;

	/**
	 * Latitude bounds feed getNewPostion2, and the longitude bounds below feed getNewPostion1.
	 */
	private static double BEIJING_POSTION_LATIT_MAX = 40.338137;

	private static double BEIJING_POSTION_LONGIT_MIN = 115.933724;

	private static double BEIJING_POSTION_LONGIT_MAX = 116.982370;

	public static String getNewPostion2() {
		return RandomUtils.getRandomNum(BEIJING_POSTION_LATIT_MIN,
				BEIJING_POSTION_LATIT_MAX, 6);
	}

	public static String getLatitPostion(double min,double max){
		return  RandomUtils.getRandomNum(min, max, 6);
	}
	
	public static String getNewPostion1() {
		return RandomUtils.getRandomNum(BEIJING_POSTION_LONGIT_MIN,
				BEIJING_POSTION_LONGIT_MAX, 6);
	}

	public static String getLongitPostion(double min,double max){
		return RandomUtils.getRandomNum(min,
				max, 6);
	}
	
	/**
	 * Longitude always comes first, so the result has the same "lng,lat" order that getPostion
	 * returns.
	 */
	public static String getNewPostion() {
		return getNewPostion1() + "," + getNewPostion2();
	}

	/**
	 * The longitude pair comes before the latitude pair in the parameter list, and the drawn
	 * values are logged before they are returned.
	 */
	public static String getPostion(double longit_min,double longit_max,double latit_min,double latit_max){
		String _longit = getLongitPostion(longit_min, longit_max);
		String _latit = getLatitPostion(latit_min, latit_max);
		pLogger.info("Longit:"+_longit+", latit:"+_latit);
		return _longit+","+_latit;
	}

	/**
	 * All four comparisons are strict, so a point lying exactly on a box edge matches no row.
	 */
	public static String getAddrNameByPostion(double longit,double latit){
		String _sql = "";
		try {
			Statement stmt = conn.createStatement();
			_sql += "select id,name from t_sys_addr_list a where 1=1";
			_sql += " and a.longitude_max > " + longit;
			_sql += " and a.longitude_min < " + longit;
			_sql += " and a.latitude_max  > " + latit;
			_sql += " and a.latitude_min < " + latit;
			pLogger.dump(_sql);
			ResultSet rs = stmt.executeQuery(_sql);
			String res = "";
			// When several rows match, each one overwrites res and the last row returned wins. The
			// query sets no order, so the database decides which row that is.
			while (rs.next()) {
				res = rs.getString("name");
			}
			// 关闭 stmt，同时关闭 rs
			stmt.close();
			// An empty result is turned into the fixed unknown-address text, so callers never
			// receive an empty string.
			if(!res.isEmpty()){
				pLogger.info("longitude:"+longit+",latitude:"+latit+",address:"+res);
			}
			else{
				pLogger.warn("未知地址");
				return "未知地址";
			}
			return res;

		} catch (SQLException e) {
			pLogger.err("sql error, plz check again..!");
		}
		// Execution only reaches this line when a SQLException was caught above.
		return "Sql Error";
	}

	/**
	 * The values are bound as strings, so the database decides how to compare them with the
	 * numeric bound columns.
	 */
	public static String getAddrNameByPostion(String longit,String latit){
		String _sql = "";
		try {
			_sql += "select id,name from t_sys_addr_list a where 1=1";
			_sql += " and a.longitude_max > ?";
			_sql += " and a.longitude_min < ?";
			_sql += " and a.latitude_max  > ?";
			_sql += " and a.latitude_min < ?";
			pLogger.dump(_sql);
			// bind the caller's values as parameters instead of pasting them into the SQL
			PreparedStatement stmt = conn.prepareStatement(_sql);
			// Each coordinate is bound twice because the point must lie above the box's minimum
			// and below its maximum.
			stmt.setString(1, longit);
			stmt.setString(2, longit);
			stmt.setString(3, latit);
			stmt.setString(4, latit);
			ResultSet rs = stmt.executeQuery();
			String res = "";
			while (rs.next()) {
				res = rs.getString("name");
			}
			// 关闭 stmt，同时关闭 rs
			stmt.close();
			if(!res.isEmpty()){
				pLogger.info("longitude:"+longit+",latitude:"+latit+",address:"+res);
			}
			else{
				pLogger.warn("未知地址");
				return "未知地址";
			}
			return res;

		} catch (SQLException e) {
			pLogger.err("sql error, plz check again..!");
		}
		return "Sql Error";
	}
	public static void main(String args[]) {
		System.out.println(getAddrNameByPostion(116.926277,39.903543));
	}

	private class InvalidPostionUtils {

	}
}
