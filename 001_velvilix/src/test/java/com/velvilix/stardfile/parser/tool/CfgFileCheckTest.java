/*
 * Builds a folder with one correctly numbered cfg, one whose analog numbering starts at 2 and one
 * that does not parse. It then runs the numbering check over that folder and reads back what the
 * check prints. Because the check reports to standard output, the test swaps System.out for a
 * UTF-8 buffer and restores it in a finally block.
 */
package com.velvilix.stardfile.parser.tool;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CfgFileCheckTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * ok.cfg numbers from 1, from2.cfg starts its analogs at 2, bad.cfg does not parse.
	 */
	@Test
	public void listsCfgsNotNumberedFrom1() throws Exception {
		String cfg = new String(getClass().getResourceAsStream("/checks/old.cfg").readAllBytes(), "gbk");
		Files.write(new File(tmp.getRoot(), "ok.cfg").toPath(), cfg.getBytes("gbk"));
		// Renumbering the line that starts with "1,Ua" to 2 makes this copy's analogs begin at 2.
		Files.write(new File(tmp.getRoot(), "from2.cfg").toPath(), cfg.replace("\n1,Ua", "\n2,Ua").getBytes("gbk"));
		Files.write(new File(tmp.getRoot(), "bad.cfg").toPath(), "x".getBytes("gbk"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new CfgFileCheck().checkNumNotFrom1(tmp.getRoot().getAbsolutePath());
		} finally {
			System.setOut(stdout);
		}

		String[] lines = out.toString("UTF-8").split("\r?\n");
		assertEquals("模拟量或开关量序号不是从1开始的：", lines[0]);
		assertEquals("from2.cfg", lines[1]);
		assertEquals("cfg文件解析错误：", lines[2]);
		assertEquals(true, lines[3].startsWith("bad.cfg 解析错误"));
		// Four lines in all means that ok.cfg appears under neither heading.
		assertEquals(4, lines.length);
	}
}
