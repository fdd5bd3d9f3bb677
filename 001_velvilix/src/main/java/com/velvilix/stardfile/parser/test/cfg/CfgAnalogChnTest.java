/*
 * Checks that CfgAnalogChn.getPhaseByName returns "A" for the channel name "UxA".
 */
package com.velvilix.stardfile.parser.test.cfg;

import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * 单元测试
 *
 */
public class CfgAnalogChnTest extends TestCase {
	
	@Test
	public void testGetPhaseByName() {
		assertEquals("A", CfgAnalogChn.getPhaseByName("UxA"));
	}

}
