package com.velvilix.stardfile.parser.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;

import org.junit.Test;

public class ChannelNameMatchingTest {

	/**
	 * cfg channel names against device names, as the recorder auto DMF relates them.
	 */
	@Test
	public void channelNamesMatchDevices() {
		assertEquals(ChannelEquipTypeEnum.LINE.key.intValue(), CfgChnsParserUtil.getAnalogType("500kV螯狮乙线电压Ub"));
		// different characters with the same reading match through pinyin
		assertTrue(CimUtils.lineNameMatching(CfgChnsParserUtil.getLineNameOfNw("500kV螯狮乙线电压Ub"), "熬狮II回"));
		assertFalse(CimUtils.lineNameMatching(CfgChnsParserUtil.getLineNameOfNw("500kV阿太乙线Ia"), "阿梨线"));
		assertTrue(CimUtils.busNameMatching(CfgChnsParserUtil.getBusNameOfNw("220kVⅡ母", false),
				CfgChnsParserUtil.getBusNameOfNw("3-220kVII母线Ua", true)));
		// IV is bus 4, not I and V
		assertEquals("4", CfgChnsParserUtil.getBusNameOfNw("220kVIV母", false));
		assertTrue(CimUtils.busNameMatching("IV母", "4母"));
		assertEquals(CfgChnsParserUtil.getPowerNameOfNw("#1主变"), CfgChnsParserUtil.getPowerNameOfNw("220kV1号主变高压侧Ia"));
		assertEquals("H", CfgChnsParserUtil.getWindsType("220kV1号主变高压侧Ia"));
	}
}
