/*
 * JUnit 3 tests that pass sample strings to StringOpt's number-extraction helpers and check each
 * result against a hand-picked expected value.
 */
package com.velvilix.common.tool.test;

import com.velvilix.common.array.ArrayUtil;
import com.velvilix.common.tool.StringOpt;

import java.util.List;

import junit.framework.TestCase;

public class StringOptTest extends TestCase {
	
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}
	/**
	 *测试 getFloatFromCharacter(String com)方法
	 */
	public void testGetFloatFromCharacter(){
		String com = "12.232ddfs32123";
		Float srcFloat = StringOpt.getFloatFromCharacter(com);
		System.out.println(srcFloat);
	    Float dstFloat = 12.232F;
	    // Only the leading 12.232 is expected; the digits after the letters must not be read,
	    // within a tolerance of 0.0001.
	    assertEquals(dstFloat, srcFloat, 0.0001);
	}
	
	/**
	 *测试 getLongFromCharacter(String com)方法
	 */
	public void testGetLongFromCharacter(){
		String com = "1232ddfs32123";
		Long srcLong = StringOpt.getLongFromCharacter(com);
		System.out.println(srcLong);
	    Long dstLong = 1232L;
	    // With a tolerance of 1, any result from 1231 to 1233 passes.
	    assertEquals(dstLong, srcLong, 1);
	}
	/**
	 *测试 getVolFromCharacter(String volCode)方法
	 */
	public void testGetVolFromCharacter(){
		String volCode = "1 220 KV\u2160\u6bcd\u7ebf\u4fa7\u7535\u538bUa";
		Integer srcInt = StringOpt.getVolFromCharacter(volCode);
		// The expected voltage is 220, not the leading 1 or digits further on.
		Integer dstInt = 220;
	    assertEquals(dstInt.intValue(), srcInt.intValue());
	}
	public void testGetLongListFromCharacter(){
		List<Long> longs = StringOpt.getLongListFromCharacter("123,34,565", ",");
		// Joining the parsed list back with the same separator must reproduce the input, which
		// checks both order and count.
		assertEquals(ArrayUtil.split(longs, ","), "123,34,565");
	}
}
