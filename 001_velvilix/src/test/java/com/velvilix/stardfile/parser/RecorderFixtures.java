package com.velvilix.stardfile.parser;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The recording under src/test/resources/recorder: station.cfg (GBK, 9 analog and 3 digital
 * channels, 6 samples at 1000 Hz, ASCII dat), station.dat, station.dmf and station.par.
 */
public class RecorderFixtures {

	public static File file(String name) throws Exception {
		return new File(RecorderFixtures.class.getResource("/recorder/" + name).toURI());
	}

	public static String text(String name, String charset) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()), charset);
	}

	/** Copies station.<ext> for each ext into dir as <base>.<ext>; returns dir/base. */
	public static String copy(File dir, String base, String... exts) throws Exception {
		for (String ext : exts) {
			Files.copy(file("station." + ext).toPath(), new File(dir, base + "." + ext).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		// The returned path has no extension.
		return new File(dir, base).getPath();
	}

	/** One BINARY dat record: int32 sample no, int32 time, int16 per analog, one uint16 status word (D <= 16). */
	public static void putRecord(ByteBuffer buffer, int no, int time, int[] analogs, int statusWord) {
		// ByteBuffer starts big-endian; the order is set here so every record is little-endian.
		buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(no).putInt(time);
		for (int analog : analogs) {
			buffer.putShort((short) analog);
		}
		// The cast keeps the low 16 bits, so only 16 digital channels fit.
		buffer.putShort((short) statusWord);
	}

	/** station.dat as BINARY records. */
	public static byte[] binaryDat() throws Exception {
		// trim drops the trailing line break so no empty last line is parsed.
		String[] lines = text("station.dat", "gbk").trim().split("\r?\n");
		// 28 bytes per record: 4 + 4 + 9 × 2 + 2, for 9 analogs and one status word.
		ByteBuffer buffer = ByteBuffer.allocate(lines.length * 28);
		for (String line : lines) {
			String[] f = line.split(",");
			int[] analogs = new int[9];
			for (int i = 0; i < 9; i++) {
				// Fields 0 and 1 are sample number and time, 2 to 10 the analogs; each must parse
				// as an integer.
				analogs[i] = Integer.parseInt(f[2 + i]);
			}
			int word = 0;
			for (int i = 0; i < 3; i++) {
				// Digital channel i + 1 sets bit i: values 1, 0, 1 give word 5.
				word |= Integer.parseInt(f[11 + i]) << i;
			}
			putRecord(buffer, Integer.parseInt(f[0]), Integer.parseInt(f[1]), analogs, word);
		}
		return buffer.array();
	}
}
