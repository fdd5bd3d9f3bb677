package com.velvilix.stardfile.parser.dynamic.programming;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * A code list holds lines of text 1 + lines of text 2 + 2 entries: 3 + 4 + 2 = 9 in the first
 * case.
 */
public class FullTextComprareOfNeedlemanWunschTest {

	/** Runs lineCompare and returns its last printed line: the codes of text 1, last line first. */
	private static String compare(String text1, String text2) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// lineCompare only prints, so its output is captured in UTF-8 and decoded the same way.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new FullTextComprareOfNeedlemanWunsch(text1, text2).lineCompare();
		} finally {
			// Restored in finally so a failure leaves System.out as it was.
			System.setOut(stdout);
		}
		String[] lines = out.toString("UTF-8").split("\r?\n");
		// Earlier printed lines are ignored.
		return lines[lines.length - 1];
	}

	/**
	 * Codes: 0 same, 1 changed, 2 only in this text, 3 blank; the list is padded with 0 to rows +
	 * columns.
	 */
	@Test(timeout = 10000)
	public void reportsDifferingLines() throws Exception {
		// line 2 changed, line 4 only in text 2
		assertEquals("  [3, 0, 1, 0, 0, 0, 0, 0, 0]", compare("a\nb\nc", "a\r\nB\r\nc\r\nd"));
		// texts without a line break are one line each
		assertEquals("  [1, 0, 0, 0]", compare("x", "y"));
		// X inserted after a, c changed, e deleted: b and a stay unchanged
		assertEquals("  [2, 0, 1, 0, 3, 0, 0, 0, 0, 0, 0, 0]", compare("a\nb\nc\nd\ne", "a\nX\nb\nC\nd"));
	}
}
