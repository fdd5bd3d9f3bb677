/*
 * Parses a text file of header and tables from test resources and checks the header map, table
 * names, columns and rows, and the mapping of rows onto CimeTest and D5kEvent fields. It then
 * checks that toEfile output parses back, and that tab-separated headers and an unclosed table are
 * handled.
 */
package com.velvilix.stardfile.parser.model.cime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvilix.common.tool.FileOpt;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CimeParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own parser.
	 */
	private CimeParser parser = new CimeParser();

	private String read() throws Exception {
		return FileOpt.readToString(getClass().getResource("/reports/cime.txt").getPath(), "utf-8");
	}

	@Test
	public void parsesTablesAndRows() throws Exception {
		String content = read();
		// cimeHead reads the header's key and value pairs, here Type.
		assertEquals("PIS", parser.cimeHead(content).get("Type"));
		List<Cime> tables = parser.parseCime(content);
		assertEquals(2, tables.size());
		Cime lines = tables.get(0);
		assertEquals("ACLine", lines.getName());
		assertEquals("广州", lines.getHead().get("Entity"));
		// The parsed columns start with 序号, and row values keep it as their first element.
		assertArrayEquals(new String[] { "序号", "mRID", "name", "begin_station", "end_station" }, lines.getColumnNames());
		// A quoted value with a space stays one value and keeps its quotes.
		assertEquals(Arrays.asList("1", "L1", "'甲 线'", "S1", "S2"), lines.getColumnsValues().get(0));
		assertEquals("D5kEvent", tables.get(1).getName());

		// Rows become CimeTest objects by column name; a field with no matching column, such as r,
		// stays null.
		List<CimeTest> acLines = parser.fromCime(content, "ACLine", CimeTest.class);
		assertEquals(2, acLines.size());
		assertEquals("L2", acLines.get(1).mRID);
		assertEquals("'甲 线'", acLines.get(0).name);
		assertEquals("S3", acLines.get(1).end_station);
		assertNull(acLines.get(1).r);

		// columns are matched on the field defaults; tab-separated values keep their spaces
		List<D5kEvent> events = parser.fromD5kEvent(content, "D5kEvent", D5kEvent.class);
		assertEquals(1, events.size());
		assertEquals("2018-08-15 06:30:13", events.get(0).occur_time);
		assertEquals("合", events.get(0).content);
	}

	@Test
	public void toEfileWritesWhatTheReadersReadBack() throws Exception {
		File file = tmp.newFile("ACLine.txt");
		// The objects read from the file are written out and parsed again; the same rows and
		// values must come back.
		parser.toEfile(parser.fromCime(read(), "ACLine", CimeTest.class), "ACLine", file.getPath(), "UTF-8", false);
		List<CimeTest> back = parser.fromCime(FileUtils.readFileToString(file, "UTF-8"), "ACLine", CimeTest.class);
		assertEquals(2, back.size());
		assertEquals("L1", back.get(0).mRID);
		assertEquals("'甲 线'", back.get(0).name);
		assertEquals("S2", back.get(1).begin_station);

		List<List<String>> rows = Arrays.asList(Arrays.asList("L1", "'甲 线'"), Arrays.asList("L2", "乙线"));
		// This overload takes column names and raw rows; the written table gains a 序号 column
		// numbered 1 and 2.
		parser.toEfile("ACLine", Arrays.asList("mRID", "name"), rows, file.getPath(), "UTF-8", false);
		Cime table = parser.parseCime(FileUtils.readFileToString(file, "UTF-8")).get(0);
		assertEquals("ACLine", table.getName());
		assertArrayEquals(new String[] { "序号", "mRID", "name" }, table.getColumnNames());
		assertEquals(Arrays.asList(Arrays.asList("1", "L1", "'甲 线'"), Arrays.asList("2", "L2", "乙线")), table.getColumnsValues());
	}

	@Test
	public void tabbedHeaderAndUnclosedTable() {
		// Table A uses tabs and has no closing tag, yet it ends where <B> begins; B uses spaces
		// and is closed.
		List<Cime> tables = parser.parseCime("<A>\n@\t序号\tmRID\n#\t1\tL1\n<B>\n@ 序号 name\n# 1 乙\n</B>\n");
		assertEquals(2, tables.size());
		assertArrayEquals(new String[] { "序号", "mRID" }, tables.get(0).getColumnNames());
		assertEquals(1, tables.get(0).getColumnsValues().size());
		assertEquals("B", tables.get(1).getName());
		assertEquals(Arrays.asList("1", "乙"), tables.get(1).getColumnsValues().get(0));
	}
}
