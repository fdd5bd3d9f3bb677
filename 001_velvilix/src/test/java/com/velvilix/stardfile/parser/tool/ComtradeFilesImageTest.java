/*
 * Writes a small binary recording next to a copy of a line report and runs ComtradeFiles.main on
 * them. The run draws a full wave image and a short image beside the recording. The single
 * argument is the recording's base path and the report path joined by a comma. The second test
 * passes a report that does not exist and still gets a 500-pixel-wide wave image from the cfg
 * channels.
 */
package com.velvilix.stardfile.parser.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComtradeFilesImageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * rec.cfg: Ua, Ia and one digital at 1000 Hz, 60 samples; line.xml: fault at 30, breaker at
	 * 40, channels U 1, I 2, D 1.
	 */
	private File recording() throws Exception {
		File base = new File(tmp.getRoot(), "rec");
		Files.copy(Paths.get(getClass().getResource("/reports/rec.cfg").toURI()), Paths.get(base + ".cfg"));
		// Each record takes 14 bytes, all little-endian: a sample number and a timestamp as ints,
		// then Ua, Ia and the digital word as shorts.
		ByteBuffer dat = ByteBuffer.allocate(60 * 14).order(ByteOrder.LITTLE_ENDIAN);
		for (int k = 0; k < 60; k++) {
			// A sine of amplitude 10000 with a period of 20 samples. Ia is a fifth of it before
			// sample 30 and full size from then on, so the current steps up at the report's fault
			// position. The digital value turns from 0 to 1 at sample 35.
			short v = (short) (10000 * Math.sin(k * Math.PI / 10));
			dat.putInt(k + 1).putInt(k * 1000).putShort(v).putShort((short) (k < 30 ? v / 5 : v)).putShort((short) (k < 35 ? 0 : 1));
		}
		Files.write(Paths.get(base + ".dat"), dat.array());
		return base;
	}

	@Test
	public void writesWaveAndShortImages() throws Exception {
		File base = recording();
		File xml = new File(tmp.getRoot(), "rec.xml");
		Files.copy(Paths.get(getClass().getResource("/reports/line.xml").toURI()), xml.toPath());

		ComtradeFiles.main(new String[] { base.getAbsolutePath() + "," + xml.getAbsolutePath() });

		BufferedImage wave = ImageIO.read(new File(base + ".png"));
		assertEquals(500, wave.getWidth());
		assertEquals(150, wave.getHeight());
		BufferedImage merged = ImageIO.read(new File(base + "_short.png"));
		assertEquals(70, merged.getHeight());
		// the short image holds the current only (channel 2, green)
		boolean green = false;
		// Scans the whole short image for an exactly green pixel and stops at the first one found.
		for (int x = 0; x < 500 && !green; x++) {
			for (int y = 0; y < 70 && !green; y++) {
				green = merged.getRGB(x, y) == Color.GREEN.getRGB();
			}
		}
		assertTrue(green);
	}

	@Test
	public void missingReportDrawsTheCfgChannels() throws Exception {
		File base = recording();
		ComtradeFiles.main(new String[] { base.getAbsolutePath() + "," + new File(tmp.getRoot(), "none.xml") });
		assertEquals(500, ImageIO.read(new File(base + ".png")).getWidth());
	}
}
