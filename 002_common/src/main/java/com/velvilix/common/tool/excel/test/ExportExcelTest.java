/*
 * JUnit 3 tests that export two small TempClass records to .xls files in the working directory,
 * once by public field names and once by getter names. Both build the same two-element list and
 * only print an IOException; neither test checks the written file.
 */
package com.velvilix.common.tool.excel.test;

import com.velvilix.common.tool.excel.ExportExcel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ExportExcelTest extends TestCase {

	protected void setUp() throws Exception {
		super.setUp();
	}

	public void testExportExcelByField() {
		List<TempClass> tempClassList = new ArrayList<TempClass>();
		TempClass tempClass1 = new TempClass();
		tempClass1.name = "hello";
		tempClass1.value = 123;
		tempClassList.add(tempClass1);
		TempClass tempClass2 = new TempClass();
		tempClass2.name = "world";
		tempClass2.value = 456;
		tempClassList.add(tempClass2);
		// Each name must match a public field of TempClass exactly, since exportExcelByField looks
		// fields up by name.
		String[] fields = { "name", "value" };
		String[] columnNames = { "名字", "值" };
		String[] heads = { "生成excel测试" };
		// Widths are in characters and become 2560 and 5120 in POI units inside exportExcel.
		int[] widths = { 10, 20 };
		String fileName = "excelOfField.xls";
		String sheetName = "第一页";
		try {
			ExportExcel.exportExcelByField(tempClassList, fields, columnNames, heads, widths, fileName, sheetName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void testExportExcelByGetter() {
		List<TempClass> tempClassList = new ArrayList<TempClass>();
		TempClass tempClass1 = new TempClass();
		tempClass1.name = "hello";
		tempClass1.value = 123;
		tempClassList.add(tempClass1);
		TempClass tempClass2 = new TempClass();
		tempClass2.name = "world";
		tempClass2.value = 456;
		tempClassList.add(tempClass2);
		// Here the entries are public no-argument getter names called by reflection; getValue's
		// int result is boxed and written as text, for example "456".
		String[] fields = { "getName", "getValue" };
		String[] columnNames = { "名字", "值" };
		String[] heads = { "生成excel测试" };
		int[] widths = { 10, 20 };
		String fileName = "excelOfmethod.xls";
		String sheetName = "第一页";
		try {
			ExportExcel.exportExcelByMethod(tempClassList, fields, columnNames, heads, widths, fileName, sheetName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * The fields are public so getField can reach them, and the getters are public so getMethod
	 * can; as a non-static inner class it is created through the test instance.
	 */
	public class TempClass {
		public String name;
		public int value;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}

	}

}
