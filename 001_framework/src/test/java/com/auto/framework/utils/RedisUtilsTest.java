/*
 * Exercises RedisUtils on a local server with two clients, db 15 for the work and db 14 as the
 * target of move. Both databases are flushed first so the counts start at zero.
 */
package com.auto.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Needs the Redis server of scripts/servers.sh; works in db 15 and moves a key to db 14.
 */
public class RedisUtilsTest {

	@Test
	public void keysStringsHashesAndLists() {
		RedisUtils other = new RedisUtils("127.0.0.1");
		other._init(14);
		other.flush();
		RedisUtils redis = new RedisUtils("127.0.0.1");
		redis._init(15);
		redis.flush();

		redis.setStringValue("s", "值");
		assertEquals("值", redis.getStringValue("s"));

		Map<String, String> hash = new LinkedHashMap<>();
		hash.put("f1", "1");
		hash.put("f2", "2");
		redis.setHashValues("h", hash);
		// Values follow the order of the requested fields, with null for a missing one.
		assertEquals(Arrays.asList("2", null, "1"), redis.getHashValues("h", new String[] {"f2", "nope", "f1"}));

		redis.setListValues("l", new String[] {"a", "b"}, true);
		redis.setListValue("l", "c", false);
		// true pushes a then b onto the head and false appends c at the tail, giving b, a, c;
		// ranges are 1-based and inclusive, so 1..2 is b, a.
		assertEquals(Arrays.asList("b", "a"), redis.getListValuesByRange("l", "1", "2"));
		assertEquals(Arrays.asList("a", "c"), redis.getListValuesByRange("l", "2", "3"));

		assertEquals(3, redis.count());
		redis.move("s", 14);
		assertFalse(redis.exist("s"));
		assertEquals("值", other.getStringValue("s"));
		assertTrue(redis.exist("h"));
		redis.del("h");
		assertEquals(1, redis.count());
		redis.flush();
		assertEquals(0, redis.count());
		other.flush();
	}
}
