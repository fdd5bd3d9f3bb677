/*
 * Feeds fixed inputs to StringOpt, IniOpt and MDateFormat and checks their exact outputs.
 */
package com.velvilix.common.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class TextToolsTest {

	/**
	 * StringOpt, IniOpt and MDateFormat as the cfg reader, the PT/CT rule file and the DMF history
	 * versions use them.
	 */
	@Test
	public void parsesNamesIniAndTimestamps() throws Exception {
		assertEquals("12", StringOpt.getDigitFromCharacter("12A"));
		// Only the leading digits count, so "220 kVⅠ母" gives 220.
		assertEquals(220, StringOpt.getVolFromCharacter("220 kVⅠ母").intValue());
		// The single Roman-numeral character Ⅱ becomes two ASCII I's.
		assertEquals("II母", StringOpt.getRomanOverTurnString("Ⅱ母"));
		assertArrayEquals(new String[] { "站-1_h.cfg" },
				StringOpt.matchedFileNames(new String[] { "站.cfg", "站-1_h.cfg", "站-1_h.dmf" }, "站-.*_h\\.cfg"));

		// The "note" line has no '=' and is left out, and the spaces around the second '=' are
		// trimmed.
		Map<String, String> ini = IniOpt.getMap("pt=220000/100\r\nct = 1200/5,600/1\r\nnote\r\n");
		Map<String, String> expected = new LinkedHashMap<>();
		expected.put("pt", "220000/100");
		expected.put("ct", "1200/5,600/1");
		assertEquals(expected, ini);
		// getString writes key=value with CRLF endings in the map's order, with no spaces.
		assertEquals("pt=220000/100\r\nct=1200/5,600/1\r\n", IniOpt.getString(ini));

		// Round trip: the name gets a timestamp between "-" and ".", betweenCharacter cuts it back
		// out, and parsing it must give the same milliseconds.
		Date date = new Date(1575425532354L);
		String historyName = "站-" + MDateFormat.date2String(date, MDateFormat.MS_STRING_FORMAT) + "_h.cfg";
		String version = StringOpt.betweenCharacter(historyName, "-", ".");
		assertEquals(date.getTime(), MDateFormat.string2msecs(version, MDateFormat.MS_STRING_FORMAT));
	}
}
