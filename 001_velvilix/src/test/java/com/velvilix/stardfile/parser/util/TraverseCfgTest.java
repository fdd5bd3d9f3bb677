/*
 * Runs TraverseCfg.traverseFolder over a temporary folder and checks the CSV summaries it writes
 * there. These cover analog names and phases, digital names, the files listed in analogpt.csv, and
 * parse errors. Results are compared as sets, so line order and repeats do not matter.
 */
package com.velvilix.stardfile.parser.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TraverseCfgTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Set<String> csv(String name) throws Exception {
		String text = new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), "UTF-8");
		// Lines are split on CRLF, and an empty file gives an empty set rather than a set holding
		// one empty string.
		return new HashSet<>(Arrays.asList(text.isEmpty() ? new String[0] : text.split("\r\n")));
	}

	/**
	 * d1.cfg is collected, everything under 主变 is skipped, bad.cfg goes to parseerror.csv.
	 */
	@Test
	public void writesChannelSummaries() throws Exception {
		File d1 = new File(tmp.getRoot(), "d1.cfg");
		Files.write(d1.toPath(), getClass().getResourceAsStream("/checks/new.cfg").readAllBytes());
		// t.cfg under 主变 is a valid cfg, so its absence from every summary, parse errors included,
		// shows that the folder is skipped.
		new File(tmp.getRoot(), "主变").mkdir();
		Files.write(new File(tmp.getRoot(), "主变/t.cfg").toPath(),
				getClass().getResourceAsStream("/checks/old.cfg").readAllBytes());
		File bad = new File(tmp.getRoot(), "bad.cfg");
		Files.write(bad.toPath(), "x".getBytes());

		TraverseCfg.traverseFolder(tmp.getRoot().getAbsolutePath());

		assertEquals(new HashSet<>(Arrays.asList("Ua", "Ib", "Ic")), csv("analogname.csv"));
		assertEquals(new HashSet<>(Arrays.asList("A", "B", "C")), csv("analogphase.csv"));
		assertEquals(new HashSet<>(Arrays.asList("K1")), csv("digitalname.csv"));
		assertEquals(new HashSet<>(Arrays.asList(d1.getAbsolutePath())), csv("analogpt.csv"));
		Set<String> errors = csv("parseerror.csv");
		assertEquals(1, errors.size());
		// An error line starts with the file's absolute path and four dashes, followed by the
		// message.
		assertEquals(true, errors.iterator().next().startsWith(bad.getAbsolutePath() + "----"));
	}
}
