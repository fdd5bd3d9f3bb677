/*
 * Checks the CimUtils helpers for line names, voltage, breaker names and the distance between two
 * coordinates.
 */
package com.velvilix.stardfile.parser.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CimUtilsTest {

	@Test
	public void gridObjectNames() {
		// voltage prefix dropped, numerals and "回" normalised
		assertTrue(CimUtils.lineNameMatching("500kV甲乙II线", "甲乙2回"));
		assertFalse(CimUtils.lineNameMatching("甲乙线", "丙丁线"));
		assertEquals(500f, CimUtils.getVoltageByString("500kV甲线"), 0);
		assertTrue(CimUtils.breakerNameMatching2("220kV 2201开关", "2201断路器"));
		// A thousandth of a degree comes to about 111.2, which is metres on an Earth-sized sphere.
		assertEquals(111.2, CimUtils.getDistance(0, 0, 0, 0.001), 0.1);
	}
}
