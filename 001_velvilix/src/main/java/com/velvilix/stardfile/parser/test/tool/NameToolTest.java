/*
 * JUnit 3 tests that pin NameTool's expected output on device names. They cover bus, breaker,
 * reactor and transformer names reduced from free-form text, Latin letter numerals turned into
 * Roman numeral characters, pairwise name and protection matching, and rejection of placeholder
 * channel names. One case checks ProtectionNwUtil.getProtectionType. Each test is a single input
 * with a single expected value.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.model.ProtectionNwUtil;
import com.velvilix.stardfile.parser.tool.NameTool;

import junit.framework.TestCase;

public class NameToolTest extends TestCase {
	
	/**
	 * Bus cases expect only the bus number, so voltage levels such as 220_KV or 500kV, the # mark,
	 * letter prefixes and a trailing M all drop out.
	 */
	public void testGetBusNameOfNw1() {
		String busName = "1M";
		assertEquals("1", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw2() {
		String busName = "220_KV#2";
		assertEquals("2", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw3() {
		String busName = "500kV#2M";
		assertEquals("2", NameTool.getBusNameOfNw(busName));
	}
	
	/**
	 * Roman Ⅰ, even with a bracketed suffix after it, is expected to come back as the digit 1.
	 */
	public void testGetBusNameOfNw4() {
		String busName = "220kVⅠ母(过渡)";
		assertEquals("1", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw5() {
		String busName = "35kV#S2M";
		assertEquals("2", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw6() {
		String busName = "C2M";
		assertEquals("2", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw7() {
		String busName = "35kV#6BM";
		assertEquals("6", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw8() {
		String busName = "I段母线";
		assertEquals("1", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw9() {
		String busName = "#1机端母线";
		assertEquals("1", NameTool.getBusNameOfNw(busName));
	}
	
	public void testGetBusNameOfNw10() {
		String busName = "35kV#4过渡母线";
		assertEquals("4", NameTool.getBusNameOfNw(busName));
	}
	
	/**
	 * Breaker cases keep the number with any trailing letter, as in 201B, and drop letter prefixes
	 * and the Chinese words for breaker and switch.
	 */
	public void testGetBreakerNameOfNw() {
		String breakerName = "KG2030";		
		assertEquals("2030", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	public void testGetBreakerNameOfNw2() {
		String breakerName = "x430";
		assertEquals("430", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	public void testGetBreakerNameOfNw3() {
		String breakerName = "5563";
		assertEquals("5563", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	/**
	 * The 110 of the voltage level and the Roman Ⅰ in the line name must not be taken as the
	 * breaker number; only the final 1159 is.
	 */
	public void testGetBreakerNameOfNw4() {
		String breakerName = "110kV李木Ⅰ线开关1159";
		assertEquals("1159", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	public void testGetBreakerNameOfNw5() {
		String breakerName = "5031断路器";
		assertEquals("5031", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	public void testGetBreakerNameOfNw6() {
		String breakerName = "5032开关";
		assertEquals("5032", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	public void testGetBreakerNameOfNw7() {
		String breakerName = "KG201B";
		assertEquals("201B", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	/**
	 * Both the leading 11- and the trailing current label Ic are dropped, leaving 201A.
	 */
	public void testGetBreakerNameOfNw8() {
		String breakerName = "11-201A开关电流Ic";
		assertEquals("201A", NameTool.getBreakerNameOfNw(breakerName));
	}
	
	
	/**
	 * toRomanNum replaces Latin runs such as II, III and IV with the matching single Roman numeral
	 * character and leaves the rest of the name unchanged.
	 */
	public void testGetStandarNameOfDeviceOne2() {
		String deviceOneA = "贺罗II线";
		assertEquals("贺罗Ⅱ线", NameTool.toRomanNum(deviceOneA));
	}
	
	public void testGetStandarNameOfDeviceOne3() {
		String deviceTwoB = "贺罗III线";
		assertEquals("贺罗Ⅲ线", NameTool.toRomanNum(deviceTwoB));
	}
	
	public void testGetStandarNameOfDeviceOne4() {
		String deviceTwoB = "贺罗IV线";
		assertEquals("贺罗Ⅳ线", NameTool.toRomanNum(deviceTwoB));
	}
	
	/**
	 * The reactor protection suffix is removed, leaving only the line name.
	 */
	public void testGetReactorNameOfNw() {
		String reactor = "河洛甲线电抗器保护";
		assertEquals("河洛甲线", NameTool.getReactorNameOfNw(reactor));
	}
	
	/**
	 * Transformer cases expect only the number, whatever prefix or suffix surrounds it: #, a
	 * letter P, S or C, a trailing B or Chinese words.
	 */
	public void testGetTransformerNameOfNw2() {
		String transformer = "2B";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}

	public void testGetTransformerNameOfNw3() {
		String transformer = "2#主变";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}
	
	public void testGetTransformerNameOfNw4() {
		String transformer = "#P2B";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}
	
	public void testGetTransformerNameOfNw5() {
		String transformer = "#2换流变";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}
	
	public void testGetTransformerNameOfNw6() {
		String transformer = "#S2B";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}
	
	public void testGetTransformerNameOfNw7() {
		String transformer = "#C2B";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}
	
	public void testGetTransformerNameOfNw8() {
		String transformer = "#P2B";
		assertEquals("2", NameTool.getTransformerNameOfNw(transformer));
	}
	
	/**
	 * A short form built from the first character of each station name, with a 500kV prefix, is
	 * expected to match the full line name.
	 */
	public void testIsLineNameEquals1() {
		String lineName1 = "宣威多乐线";
		String lineName2 = "500kV宣多线";
		assertEquals(true, NameTool.isLineNameEquals(lineName1, lineName2));
	}
	
	public void testIsLineNameEquals2() {
		String lineName1 = "断路器5411";
		String lineName2 = "断天涯";
		assertEquals(false, NameTool.isLineNameEquals(lineName1, lineName2));
	}

	/**
	 * The same two station names in reversed order still count as the same line.
	 */
	public void testIsLineNameEquals3() {
		String lineName1 = "阿梨线";
		String lineName2 = "梨阿线";
		assertEquals(true, NameTool.isLineNameEquals(lineName1, lineName2));
	}
	
	/**
	 * A stub protection record and an event text for the same line are expected to match despite
	 * the voltage prefix, the device model and the trailing words.
	 */
	public void testIsLineNameEquals4() {
		String nwmgr = "阿梨线短引线保护A套RCS922A";
		String dmf = "500kV阿梨线短引线保护一动作";
		assertEquals(true, NameTool.isLineProtectionEquals(nwmgr, dmf));
	}
	
	/**
	 * Roman Ⅰ against Latin I, and a space after 500kV, must not block a match.
	 */
	public void testIsLineNameEquals6() {
		String nwmgr = "500kV 通思甲线高抗第Ⅰ套电量保护动作";
		String dmf = "500kV通思甲线高抗第I套保护CSC330A";
		assertEquals(true, NameTool.isLineNameEquals(nwmgr, dmf));
	}
	
	/**
	 * A line protection event does not match a stub protection on the same two stations.
	 */
	public void testIsSubProtetion5() {
		String stubAndDisconName1 = "500kV梨阿线主一辅A保护A相跳闸";
		String stubAndDisconName2 = "阿梨线短引线保护A套RCS922A";
		assertEquals(false, NameTool.isStubProtecationEquals(stubAndDisconName1, stubAndDisconName2));
	}
	
	public void testIsLineNameEquals5() {
		String stubAndDisconName1 = "阿梨线短引线保护A套RCS922A";
		String stubAndDisconName2 = "500kV阿太乙线短引线保护一动作";
		assertEquals(false, NameTool.isLineNameEquals(stubAndDisconName1, stubAndDisconName2));
	}
	
	public void testIsTransformerProtectionEquals() {
		String pro1 = "#1主变非电量保护";
		String pro2 = "#1主变本体重瓦斯";
		assertEquals(true, NameTool.isTransformerProtectionEquals(pro1, pro2));
	}
	
	public void testIsTransformerProtectionEquals1() {
		String pro1 = "#1主变C屏";
		String pro2 = "#1主变本体重瓦斯";
		assertEquals(true, NameTool.isTransformerProtectionEquals(pro1, pro2));
	}
	
	/**
	 * A shared numeric part alone is not enough: 2B and WE2B are expected to differ.
	 */
	public void testIsTransformerProtectionEquals2() {
		String pro1 = "2B";
		String pro2 = "WE2B";
		assertEquals(false, NameTool.isTransformerProtectionEquals(pro1, pro2));
	}
	
	public void testGetProtectionType() {
		String protection = "500kV惠茅甲线保护Ⅰ"+"RCS931N5YV";
		assertEquals("PRIMARY_PROTECTION_1", ProtectionNwUtil.getProtectionType(protection));
	}
	
	/**
	 * Main protection one and auxiliary protection A on the same line are expected not to match.
	 */
	public void testIsLineProtectionEquals() {
		String protection1 = "500kV来梧Ⅱ线主一保护"+"RCS931DSMM";
		String protection2 = "来梧Ⅱ线辅A保护跳闸";
		assertEquals(false, NameTool.isLineProtectionEquals(protection1, protection2));
	}
	
	public void testIsLineProtectionEquals1() {
		String protection1 = "29-惠茅甲线主一保护A相跳闸";
		String protection2 = "500kV惠茅甲线保护Ⅰ"+"RCS931N5YV";
		assertEquals(false, NameTool.isLineProtectionEquals(protection1, protection2));
	}
	
	/**
	 * Generic labels with a number, spare-channel labels, short letter-and-digit names and a
	 * single letter are all expected to be rejected, with or without padding spaces.
	 */
	public void testIsEffectiveChannelName1() {
		String eff = " 通道    7 ";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	
	public void testIsEffectiveChannelName2() {
		String eff = " 备用xxxxxxxxxxxxxx ";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	
	public void testIsEffectiveChannelName3() {
		String eff = " 模拟量    7 ";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	public void testIsEffectiveChannelName4() {
		String eff = " 开关量    7 ";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	
	public void testIsEffectiveChannelName5() {
		String eff = " 开关量7 ";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	
	public void testIsEffectiveChannelName6() {
		String eff = "Sname22";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	
	public void testIsEffectiveChannelName7() {
		String eff = "fd4";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
	
	public void testIsEffectiveChannelName8() {
		String eff = "f";
		assertEquals(false, NameTool.isEffectiveChannelName(eff));
	}
}
