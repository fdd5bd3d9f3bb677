/*
 * Reads the station.cfg and station.dat fixtures through CfgFile and DatFile. It covers the cfg
 * header fields and channels, the cfg text round trip through FormString, samples, sample times
 * and status changes in both ASCII and binary form, and the fault point. DatFile is opened either
 * from a path without extension or from cfg text plus dat bytes. Each test calls release on every
 * DatFile it opens.
 */
package com.velvilix.stardfile.parser.model.dat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvilix.stardfile.parser.RecorderFixtures;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;

import java.util.Arrays;

import org.junit.Test;

public class DatFileTest {

	@Test
	public void cfgAndAsciiDatAreRead() throws Exception {
		CfgFile cfg = new CfgFile();
		cfg.ReadCfgFile(RecorderFixtures.text("station.cfg", "gbk"));
		assertEquals("测试站", cfg.station_name);
		assertEquals("1999", cfg.rev_year);
		assertEquals(9, cfg.A);
		assertEquals(3, cfg.D);
		assertEquals("甲线Ia", cfg.analogChns[3].ch_id);
		assertEquals(1200f, cfg.analogChns[3].primary, 0f);
		assertEquals("甲线开关合位", cfg.digitalChns[2].ch_id);
		assertEquals(2, cfg.getFaultPoint());
		// FormString writes a cfg that reads back to the same cfg
		CfgFile again = new CfgFile();
		again.ReadCfgFile(cfg.FormString());
		assertEquals(cfg.FormString(), again.FormString());

		// initialize is given the recording's path with the .cfg extension stripped.
		DatFile dat = DatFile.initialize(RecorderFixtures.file("station.cfg").getPath().replace(".cfg", ""));
		assertEquals(6, dat.getTotalSampleNums());
		// Channel 3 yields its six samples; getTimeArray(0, 3, 2) takes every second sample time,
		// giving 0, 2000 and 4000.
		assertArrayEquals(new int[] { 10, 300, 600, 900, 600, 300 }, dat.getCyzValueArray(3, 0, 6, 1));
		assertArrayEquals(new int[] { 0, 2000, 4000 }, dat.getTimeArray(0, 3, 2));
		assertArrayEquals(new int[] { -10, -10, 10, 10, 10, 10 }, dat.getCyzValueArray(9, 0, 6, 1));
		// One flag per status channel.
		assertArrayEquals(new boolean[] { true, false, true }, dat.getChangeStatusChannel());
		dat.release();
	}

	@Test
	public void afternoonTriggerGivesTheFaultPoint() throws Exception {
		CfgFile cfg = new CfgFile();
		// Both times are moved across noon, still 2 ms apart at one sample per 1000 µs, and the
		// fault point is still 2, the same as with the midnight times.
		cfg.ReadCfgFile(RecorderFixtures.text("station.cfg", "gbk").replace("00:00:00.000000", "12:59:59.999000")
				.replace("00:00:00.002000", "13:00:00.001000"));
		assertEquals(2, cfg.getFaultPoint());
	}

	@Test
	public void sixDigitFractionBelowAMillisecondStaysInMicroseconds() throws Exception {
		CfgFile cfg = new CfgFile();
		// The six-digit fraction .000500 is read as 500 µs, while the three-digit fraction .500 is
		// scaled to 500000 µs, so the number of digits sets the unit.
		cfg.ReadCfgFile(RecorderFixtures.text("station.cfg", "gbk").replace("00:00:00.002000", "00:00:00.000500"));
		assertEquals(500, cfg.timeInfos[1].ssssss);
		cfg = new CfgFile();
		cfg.ReadCfgFile(RecorderFixtures.text("station.cfg", "gbk").replace("00:00:00.002000", "00:00:00.500"));
		assertEquals(500000, cfg.timeInfos[1].ssssss);
	}

	@Test
	public void maximaAndStatusChangesAreTheSameForAsciiAndBinary() throws Exception {
		String cfg = RecorderFixtures.text("station.cfg", "gbk");
		DatFile ascii = DatFile.initialize(cfg, RecorderFixtures.text("station.dat", "gbk").getBytes());
		DatFile binary = DatFile.initialize(cfg.replace("ASCII", "BINARY"), RecorderFixtures.binaryDat());
		// computeMaxValue must succeed on both recordings before their maxima, 900 for channel 3,
		// are compared.
		assertTrue(ascii.computeMaxValue());
		assertTrue(binary.computeMaxValue());
		assertEquals(900, ascii.getMaxValueArray()[3]);
		assertArrayEquals(binary.getMaxValueArray(), ascii.getMaxValueArray());
		// Status channel 2 changes state at samples 1 and 4.
		assertEquals(Arrays.asList(1, 4), ascii.getCfgFile().digitalChns[2].changedPoints);
		assertEquals(binary.getCfgFile().digitalChns[2].changedActs, ascii.getCfgFile().digitalChns[2].changedActs);
		ascii.release();
		binary.release();
	}

	@Test
	public void binaryDatGivesTheSameSamples() throws Exception {
		String cfg = RecorderFixtures.text("station.cfg", "gbk").replace("ASCII", "BINARY");
		DatFile dat = DatFile.initialize(cfg, RecorderFixtures.binaryDat());
		assertEquals(6, dat.getTotalSampleNums());
		assertArrayEquals(new int[] { 10, 300, 600, 900, 600, 300 }, dat.getCyzValueArray(3, 0, 6, 1));
		assertArrayEquals(new int[] { 0, 1000, 2000, 3000, 4000, 5000 }, dat.getTimeArray(0, 6, 1));
		assertArrayEquals(new int[] { 10, 10, 10, -10, -10, -10 }, dat.getCyzValueArray(11, 0, 6, 1));
		assertArrayEquals(new boolean[] { true, false, true }, dat.getChangeStatusChannel());
		dat.release();
	}
}
