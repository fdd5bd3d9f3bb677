/*
 * Checks ArrayUtil on two overlapping lists: split joins with a separator, less gives b's elements
 * missing from a, more gives a's missing from b, and common gives the shared ones.
 */
package com.velvilix.common.array;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ArrayUtilTest {

	@Test
	public void joinsAndComparesLists() {
		List<Long> a = Arrays.asList(1L, 2L, 3L);
		List<Long> b = Arrays.asList(2L, 3L, 4L);
		assertEquals("1,2,3", ArrayUtil.split(a, ","));
		assertEquals(Arrays.asList(4L), ArrayUtil.less(a, b));
		assertEquals(Arrays.asList(1L), ArrayUtil.more(a, b));
		assertEquals(Arrays.asList(2L, 3L), ArrayUtil.common(a, b));
	}
}
