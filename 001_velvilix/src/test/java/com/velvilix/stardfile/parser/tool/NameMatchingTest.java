/*
 * Checks the name matching used when a DMF read attaches schedule devices, and the NameTool
 * helpers that compare protection, breaker and bus names. The DMF fixture holds one bus, one line
 * with RX values and length 10, and one transformer. read passes candidate device arrays and an
 * IEquival to DmfFile.xml2class. Each check then tests, by identity, which candidate became the
 * schedule device of each DMF entry.
 */
package com.velvilix.stardfile.parser.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvilix.stardfile.parser.model.DeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.Line;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;

import java.math.BigDecimal;

import org.junit.Test;

public class NameMatchingTest {

	private static final String DMF = "<scl:ComtradeModel xmlns:scl=\"http://www.iec.ch/61850/2003/SCL\" station_name=\"s\">"
			+ "<Bus idx=\"1\" bus_name=\"220kVI母\"/>"
			+ "<Line idx=\"1\" line_name=\"220kV安东线\" LinLen=\"10\"><RX r1=\"1\" x1=\"2\" r0=\"3\" x0=\"4\"/></Line>"
			+ "<Transformer idx=\"1\" trm_name=\"#1主变\"/>"
			+ "</scl:ComtradeModel>";

	/**
	 * Builds a line with the same four RX numbers as the fixture and a chosen length, so two lines
	 * can differ only in name or length.
	 */
	private static Line line(String name, double length) {
		return new Line(1, name, BigDecimal.valueOf(1), BigDecimal.valueOf(2), BigDecimal.valueOf(3),
				BigDecimal.valueOf(4), BigDecimal.valueOf(length));
	}

	private static DmfFile read(IDeviceOne[] buses, IDeviceOne[] lines, IDeviceOne[] transformers, IEquival equival)
			throws Exception {
		DmfFile dmf = new DmfFile();
		dmf.xml2class(DMF, null, buses, lines, transformers, equival);
		return dmf;
	}

	/**
	 * The DMF read attaches schedule devices with the matcher it is given.
	 */
	@Test
	public void dmfReadMatchesScheduleDevices() throws Exception {
		IDeviceOne bus = new DeviceOne(1, "220kVⅠ母");
		IDeviceOne fuzzyLine = line("安东线", 10);
		IDeviceOne transformer = new DeviceOne(3, "#1主变(三卷)");
		// The fuzzy matcher skips the Ⅱ bus and the #2 transformer. It picks candidates whose
		// names differ from the fixture's only by numeral form, voltage prefix or a bracketed
		// suffix.
		DmfFile fuzzy = read(new IDeviceOne[] { new DeviceOne(2, "220kVⅡ母"), bus }, new IDeviceOne[] { fuzzyLine },
				new IDeviceOne[] { new DeviceOne(4, "#2主变"), transformer }, new FJFuzzyEqual());
		assertSame(bus, fuzzy.buses.get(0).getScheduleDeviceOne());
		assertSame(fuzzyLine, fuzzy.lines.get(0).getScheduleDeviceOne());
		assertSame(transformer, fuzzy.transformers.get(0).getScheduleDeviceOne());

		IDeviceOne exactLine = line("220kV安东线", 10);
		// With no matcher, only an identical name attaches. The bus written with Ⅰ misses the
		// fixture's I, and the exact line wins over the unprefixed line listed before it.
		DmfFile exact = read(new IDeviceOne[] { bus }, new IDeviceOne[] { fuzzyLine, exactLine }, null, null);
		assertNull(exact.buses.get(0).getScheduleDeviceOne());
		assertSame(exactLine, exact.lines.get(0).getScheduleDeviceOne());

		IDeviceOne longerLine = line("220kV安东线", 11);
		// Matching on name and parameters rejects the length-11 line even though it comes first.
		DmfFile withParams = read(null, new IDeviceOne[] { longerLine, exactLine }, null, new NameAndParamExactEqual());
		assertSame(exactLine, withParams.lines.get(0).getScheduleDeviceOne());
	}

	/**
	 * Protection names against status channel names, as the DMF protection read pairs them; the
	 * type (主一, 辅A, 非电量, 短引线) comes from ProtectionNwUtil.
	 */
	@Test
	public void protectionAndBreakerNames() {
		// Ⅱ and II count as the same numeral, while 主一 and 辅A are different protections of one
		// line.
		assertTrue(NameTool.isProtectionEquals("XL", "500kV来梧Ⅱ线主一保护", "来梧Ⅱ线", "来梧II线主一保护A相跳闸"));
		assertFalse(NameTool.isProtectionEquals("XL", "500kV来梧Ⅱ线主一保护", "来梧Ⅱ线", "来梧Ⅱ线辅A保护跳闸"));
		assertTrue(NameTool.isProtectionEquals("BYQ", "#1主变非电量保护", "#1主变", "#1主变本体重瓦斯"));
		assertTrue(NameTool.isProtectionEquals("XL", "阿梨线短引线保护A套RCS922A", "阿梨线", "500kV阿梨线短引线保护一动作"));
		// The breaker name is the number alone, with the voltage and 开关 dropped.
		assertEquals("5012", NameTool.getBreakerNameOfNw("500kV 5012开关"));
	}

	/** The V of kV is no part of the bus numeral. */
	@Test
	public void busNumerals() {
		assertEquals("1", NameTool.getBusNameOfNw("110kVI母"));
		assertEquals("1", NameTool.getBusNameOfNw("220kVI段"));
		// Without a kV prefix, the leading V is read as part of VI, which gives 6.
		assertEquals("6", NameTool.getBusNameOfNw("VI母"));
	}
}
