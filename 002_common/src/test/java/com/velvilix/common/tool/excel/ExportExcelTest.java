/*
 * Writes two .xls files with ExportExcel, one taking values through a named getter and one through
 * a public field. It then reopens each with POI's HSSFWorkbook to check cell text and column
 * width.
 */
package com.velvilix.common.tool.excel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportExcelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * name can be read only through getName and no only as a public field, so each export path is
	 * checked on its own member.
	 */
	public static class Row {
		public int no;
		private final String name;

		Row(int no, String name) {
			this.no = no;
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * A missing row or cell throws NullPointerException here, which fails the test.
	 */
	private static String cell(HSSFSheet sheet, int row, int col) {
		return sheet.getRow(row).getCell(col).getStringCellValue();
	}

	/**
	 * Title row, column names, then one row per element, read through a getter and a public field.
	 */
	@Test
	public void writesXlsThatReadsBack() throws Exception {
		File byMethod = new File(tmp.getRoot(), "m.xls");
		File byField = new File(tmp.getRoot(), "f.xls");
		ExportExcel.exportExcelByMethod(Arrays.asList(new Row(1, "安东线"), new Row(2, "Ⅰ母")), new String[] { "getName" },
				new String[] { "名称" }, new String[] { "设备" }, new int[] { 20 }, byMethod.getPath(), "设备表");
		// Titles and widths are null, yet the assertion below still finds the data at row 2.
		ExportExcel.exportExcelByField(Arrays.asList(new Row(7, "x")), new String[] { "no" }, new String[] { "序号" },
				null, null, byField.getPath(), "s");

		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(byMethod))) {
			HSSFSheet sheet = wb.getSheet("设备表");
			// Row 0 is the title, row 1 the column name, and rows 2 and 3 the elements in list
			// order.
			assertEquals(Arrays.asList("设备", "名称", "安东线", "Ⅰ母"),
					Arrays.asList(cell(sheet, 0, 0), cell(sheet, 1, 0), cell(sheet, 2, 0), cell(sheet, 3, 0)));
			// POI measures width in 1/256 of a character, so 20 characters is 5120.
			assertEquals(20 * 256, sheet.getColumnWidth(0));
		}
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(byField))) {
			// The int field 7 reads back as the string "7", so it is written as a text cell.
			assertEquals("7", cell(wb.getSheet("s"), 2, 0));
		}
	}
}
