/*
 * Checks DatUtil channel cutting and DatFile thinning. Both run on a binary copy of the station
 * recording that binaryRecording writes into a temporary folder, with the cfg's rate line
 * replaced. Each result is reopened through DatFile, and its channels, rates, times and samples
 * are compared.
 */
package com.velvilix.stardfile.parser.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.RecorderFixtures;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dat.DatFile;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String binaryRecording(String rates) throws Exception {
		String base = new File(tmp.getRoot(), "bin").getPath();
		String cfg = RecorderFixtures.text("station.cfg", "gbk").replace("ASCII", "BINARY").replace("1000,6", rates);
		FileOpt.writeToFile(base + ".cfg", cfg, "gbk");
		Files.write(new File(base + ".dat").toPath(), RecorderFixtures.binaryDat());
		return base;
	}

	@Test
	public void channelsAreCutOut() throws Exception {
		String base = binaryRecording("1000,6");
		String cut = new File(tmp.getRoot(), "cut").getPath();
		// Analog channels 5 and 2 and status channel 3 are kept. They come out in ascending order
		// (Ub before Ib), and channel 99, which the file lacks, is ignored.
		DatUtil.channelCutOut(base + ".cfg", base + ".dat", cut + ".cfg", cut + ".dat", new int[] { 5, 2, 99 }, new int[] { 3 });
		DatFile dat = DatFile.initialize(cut);
		CfgFile cfg = dat.getCfgFile();
		assertEquals(2, cfg.A);
		assertEquals(1, cfg.D);
		assertEquals("220kV母线Ub", cfg.analogChns[0].ch_id);
		assertEquals("甲线Ib", cfg.analogChns[1].ch_id);
		assertEquals("甲线开关合位", cfg.digitalChns[0].ch_id);
		assertArrayEquals(new int[] { -50, -45, -40, -35, -30, -25 }, dat.getCyzValueArray(0, 0, 6, 1));
		assertArrayEquals(new int[] { 10, 10, 10, -10, -10, -10 }, dat.getCyzValueArray(2, 0, 6, 1));
		dat.release();

		// the same cut on the ASCII recording
		DatUtil.CompressContent ascii = DatUtil.channelCutOut(RecorderFixtures.text("station.cfg", "gbk"),
				RecorderFixtures.text("station.dat", "gbk").getBytes(), new int[] { 4 }, new int[] { 1, 3 });
		// Each kept ASCII record holds the sample number, the time, one analog value and two
		// status values; the first 44 characters are exactly three records (12 + 16 + 16).
		assertEquals("1,0,10,0,1\r\n2,1000,300,0,1\r\n3,2000,600,1,1\r\n", new String(ascii.getBytes()).substring(0, 44));
	}

	@Test
	public void recordingIsThinnedToTheLimit() throws Exception {
		String base = binaryRecording("4000,6");
		// 6 records of 28 bytes against a 40-byte limit: every 4th sample is kept, at 1000 Hz
		DatFile dat = DatFile.initialize(base + ".cfg", base + ".dat", true, 40);
		assertEquals(1, dat.getTotalSampleNums());
		assertEquals(1000, dat.getCfgFile().sampInfos[0].samp);
		// The one kept sample is the fourth, at 3000 µs, and it holds the peak 900.
		assertEquals(3000, dat.getMicroTime(0));
		assertArrayEquals(new int[] { 900 }, dat.getCyzValueArray(3, 0, 1, 1));
		dat.release();
	}

	@Test
	public void segmentsPastTheDatAreDroppedWhenThinning() throws Exception {
		// three 4000 Hz segments ending at 4, 8 and 12 against 6 records: the third is dropped
		String base = binaryRecording("4000,4\n4000,8\n4000,12");
		// The segment count in front of the rate lines is raised from 1 to 3, so the cfg declares
		// all three segments.
		String cfg = FileOpt.readToString(base + ".cfg", "gbk").replace("\n1\n4000,4", "\n3\n4000,4");
		FileOpt.writeToFile(base + ".cfg", cfg, "gbk");
		DatFile dat = DatFile.initialize(base + ".cfg", base + ".dat", true, 40);
		assertEquals(2, dat.getCfgFile().sampInfos.length);
		assertEquals(1, dat.getTotalSampleNums());
		dat.release();
	}
}
