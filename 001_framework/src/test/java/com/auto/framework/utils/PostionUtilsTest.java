/*
 * Inserts two address boxes into t_sys_addr_list around each test. Checks that PostionUtils and
 * PostionUtils2 name the box a point falls in, with both double and string coordinates, and that
 * their random positions stay inside fixed ranges.
 */
package com.auto.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Needs the MariaDB server of scripts/servers.sh. The boxes lie far outside real coordinates so
 * that no other row of t_sys_addr_list matches the points used here.
 */
public class PostionUtilsTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own connection.
	 */
	private final Connection conn = DBUtils.getConnection();

	@Before
	public void insertRows() throws Exception {
		// Deleting first clears rows a previous run may have left.
		deleteRows();
		insert("unit-A", 1000, 1010, 1000, 1010);
		insert("unit-B", 1020, 1030, 1000, 1010);
	}

	@After
	public void deleteRows() throws Exception {
		// The unit- prefix limits the delete to rows of this test.
		try (PreparedStatement ps = conn.prepareStatement("delete from t_sys_addr_list where name like ?")) {
			ps.setString(1, "unit-%");
			ps.executeUpdate();
		}
	}

	private void insert(String name, double lonMin, double lonMax, double latMin, double latMax) throws Exception {
		try (PreparedStatement ps = conn.prepareStatement("insert into t_sys_addr_list"
				+ " (name, longitude_min, longitude_max, latitude_min, latitude_max) values (?, ?, ?, ?, ?)")) {
			ps.setString(1, name);
			ps.setDouble(2, lonMin);
			ps.setDouble(3, lonMax);
			ps.setDouble(4, latMin);
			ps.setDouble(5, latMax);
			ps.executeUpdate();
		}
	}

	@Test
	public void pointInsideABoxGivesItsName() {
		assertEquals("unit-A", PostionUtils.getAddrNameByPostion(1005.5, 1005.5));
		assertEquals("unit-B", PostionUtils.getAddrNameByPostion("1025.5", "1005.5"));
		// 1015 lies in the gap between box A, which ends at 1010, and box B, which starts at 1020.
		assertEquals("未知地址", PostionUtils.getAddrNameByPostion(1015.0, 1005.0));
		// bounds are strict
		assertEquals("未知地址", PostionUtils.getAddrNameByPostion(1000.0, 1005.0));
	}

	@Test
	public void postionUtils2ComparesFewerColumns() {
		// longitude_max and latitude_max only: both rows match, the last read wins
		assertEquals("unit-B", PostionUtils2.getAddrNameByPostion(1005.0, 1005.0));
		assertEquals("未知地址", PostionUtils2.getAddrNameByPostion(1035.0, 1005.0));
		// longitude_max and latitude_min only
		assertEquals("unit-B", PostionUtils2.getAddrNameByPostion("1015", "1005"));
		// Latitude 999 is below every latitude_min, so nothing matches.
		assertEquals("未知地址", PostionUtils2.getAddrNameByPostion("1005", "999"));
	}

	@Test
	public void randomPositionsStayInsideTheirBounds() {
		assertInside(PostionUtils.getNewPostion(), 115.933724, 116.982370, 39.698051, 40.338137);
		assertInside(PostionUtils2.getNewPostion(), 118.933724, 123.982370, 38.698051, 49.338137);
		assertInside(PostionUtils.getPostion(10, 11, 20, 21), 10, 11, 20, 21);
	}

	private static void assertInside(String postion, double lonMin, double lonMax, double latMin, double latMax) {
		// Both coordinates carry exactly six decimals.
		assertTrue(postion, postion.matches("\\d+\\.\\d{6},\\d+\\.\\d{6}"));
		double lon = Double.parseDouble(postion.split(",")[0]);
		double lat = Double.parseDouble(postion.split(",")[1]);
		assertTrue(postion, lon >= lonMin && lon <= lonMax && lat >= latMin && lat <= latMax);
	}
}
