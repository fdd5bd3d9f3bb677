package com.velvilix.stardfile.parser.model.scd;

import static org.junit.Assert.assertEquals;

import com.velvilix.stardfile.parser.tool.ComtradeFiles;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class ScdFileTest {

	/**
	 * Each level keeps its own voltage, the station takes the highest; the bays of all levels are
	 * the device list; IED names join the first and last dotted parts.
	 */
	@Test
	public void readsSubstationLevelsBaysAndIeds() throws Exception {
		// toURI and new File undo URL escapes, which a plain URL getPath would keep.
		ScdFile scd = new ComtradeFiles().readNSScdFile(new File(getClass().getResource("/reports/scd.xml").toURI()).getPath());
		assertEquals("甲站", scd.stationName);
		assertEquals(220, scd.substation.voltage);
		assertEquals(2, scd.substation.voltageLevels.size());
		assertEquals(220, scd.substation.voltageLevels.get(0).voltage);
		assertEquals(110, scd.substation.voltageLevels.get(1).voltage);
		assertEquals(2, scd.getDeviceOnes().size());
		// Bays follow their levels, so the transformer of the 110 level comes after the bay of the
		// 220 level.
		Bay bay = scd.getDeviceOnes().get(1);
		assertEquals("1号主变", bay.name);
		assertEquals("PTR", bay.type);
		assertEquals(110, bay.voltage);
		assertEquals(Arrays.asList("PL2201A", "PL2201B"), scd.getDeviceOnes().get(0).iedUris);
		assertEquals(2, scd.substation.ieds.size());
		assertEquals("PA", scd.substation.ieds.get(0).toString());
		// addr is read as an int.
		assertEquals(11, scd.substation.ieds.get(0).addr);
		assertEquals("PT1101", scd.substation.ieds.get(1).toString());
	}
}
