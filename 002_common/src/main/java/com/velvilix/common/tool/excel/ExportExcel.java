/*
 * Writes tabular data into one .xls workbook with Apache POI's HSSF API and saves it to the given
 * file path. Lists of objects are first turned into a String matrix by reading public getters or
 * public fields through reflection, then passed to the matrix overload. Swing table models are
 * read directly, with column widths optionally worked out from their column models before handing
 * off to the one-sheet or multi-sheet writer. Every writer puts an optional title in row 0, column
 * headers in row 1 and data from row 2 on.
 */
package com.velvilix.common.tool.excel;

import com.velvilix.common.tool.StringOpt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

public class ExportExcel {

	/**
	 * 利用反射来生成excel
	 * 
	 * @param contents
	 * @param methodNames
	 * @param columnNames
	 * @param heads
	 * @param widths
	 * @param fileName
	 * @param sheetName
	 * @throws IOException
	 */
	public static <T> void exportExcelByMethod(List<T> contents, String[] methodNames, String[] columnNames,
			String[] heads, int[] widths, String fileName, String sheetName) throws IOException {
		// One matrix row per list element and one column per method name; a cell whose lookup or
		// call fails stays null in this matrix and is passed on that way.
		String[][] contentArr = new String[contents.size()][methodNames.length];
		for (int i = 0; i < contents.size(); i++) {
			T content = contents.get(i);
			for (int j = 0; j < methodNames.length; j++) {
				try {
					// The method is looked up on each element's runtime class, not on T, so it
					// must be public, take no arguments and exist on every element; a list of
					// mixed types is resolved element by element.
					Method method = content.getClass().getMethod(methodNames[j]);
					Object value = method.invoke(content);
					// A null return becomes an empty string; any other value is written as its
					// toString(), so an int 123 becomes the text "123", not a numeric cell.
					contentArr[i][j] = value == null ? "" : value.toString();
				} catch (SecurityException e) {
					// Each failure is printed and the loop moves on to the next cell, so a
					// misspelled name does not stop the export.
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}

		exportExcel(contentArr, columnNames, heads, widths, fileName, sheetName);
	}

	public static <T> void exportExcelByField(List<T> contents, String[] fieldNames, String[] columnNames,
			String[] heads, int[] widths, String fileName, String sheetName) throws IOException {
		String[][] contentArr = new String[contents.size()][fieldNames.length];
		for (int i = 0; i < contents.size(); i++) {
			T content = contents.get(i);
			for (int j = 0; j < fieldNames.length; j++) {
				try {
					// getField finds only public fields, declared or inherited, of the element's
					// runtime class; null values and failures are handled as in
					// exportExcelByMethod.
					Field field = content.getClass().getField(fieldNames[j]);
					Object value = field.get(content);
					contentArr[i][j] = value == null ? "" : value.toString();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}

		exportExcel(contentArr, columnNames, heads, widths, fileName, sheetName);
	}

	/**
	 * 用poi生成excel
	 * 
	 * @param contents
	 * @param columnNames
	 * @param head
	 * @param widths
	 * @param fileName
	 * @param sheetName
	 * @throws IOException
	 */
	public static void exportExcel(String[][] contents, String[] columnNames, String[] head, int[] widths,
			String fileName, String sheetName) throws IOException {
		// A new workbook is built on every call and written to fileName, so nothing is kept
		// between calls.
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(sheetName);
		// 创建样式
		// 创建标题字体
		HSSFFont headFont = wb.createFont();
		// Title and header cells share headStyle and data cells use contentStyle; both are
		// 13-point, non-bold and left-aligned and differ only in font name.
		headFont.setFontName("黑体");
		headFont.setBold(false);
		headFont.setFontHeightInPoints((short) 13);
		HSSFCellStyle headStyle = wb.createCellStyle();
		headStyle.setAlignment(HorizontalAlignment.LEFT);
		headStyle.setFont(headFont);
		// 创建内容字体
		HSSFFont contentFont = wb.createFont();
		contentFont.setFontName("宋体");
		contentFont.setBold(false);
		contentFont.setFontHeightInPoints((short) 13);
		HSSFCellStyle contentStyle = wb.createCellStyle();
		contentStyle.setAlignment(HorizontalAlignment.LEFT);
		contentStyle.setFont(contentFont);

		// 设置列宽
		if (widths != null) {
			for (int i = 0; i < widths.length; i++) {
				// widths are given in characters, while POI measures column width in 1/256 of a
				// character, so a width of 10 becomes 2560.
				sheet.setColumnWidth(i, widths[i] * 256);
			}
		}

		// 设置标题
		HSSFRow row = sheet.createRow(0);
		// Row 0 is created even when head is null, so headers always land in row 1 and data from
		// row 2 on; head entries are spread one per column.
		if (head != null) {
			for (int i = 0; i < head.length; i++) {
				HSSFCell cell = row.createCell(i);
				cell.setCellValue(head[i]);
				cell.setCellStyle(headStyle);
			}
		}

		row = sheet.createRow(1);
		// columnNames must not be null, unlike head and widths.
		for (int i = 0; i < columnNames.length; i++) {
			HSSFCell cell = row.createCell(i);
			cell.setCellValue(columnNames[i]);
			cell.setCellStyle(headStyle);
		}
		// 设置内容
		for (int i = 0; i < contents.length; i++) {
			row = sheet.createRow(i + 2);
			// Each data row uses its own length, so the rows of the matrix need not match
			// columnNames in size.
			for (int j = 0; j < contents[i].length; j++) {
				HSSFCell cell = row.createCell(j);
				cell.setCellStyle(contentStyle);
				cell.setCellValue(contents[i][j]);
			}
		}
		// 输出
		FileOutputStream fileOutPutStream = new FileOutputStream(fileName);
		// The whole workbook is built in memory and written at the end; a failed close is printed,
		// not thrown.
		wb.write(fileOutPutStream);
		try {
			fileOutPutStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void exportExcel(AbstractTableModel tableModel, TableColumnModel columnModel, int[] columns,
			String fileName, String sheetName, String[] head) throws IOException {
		int[] width = null;
		// Widths are worked out only when no columns array is given and a column model exists;
		// otherwise width stays null and the sheet keeps POI's default widths.
		if (columns == null && columnModel != null) {
			width = new int[columnModel.getColumnCount()];
			for (int i = 0; i < width.length; i++) {
				// The preferred pixel width is divided by StringOpt.getWidthOfCharacter() in
				// integer arithmetic, one character of margin is added, and the result is scaled
				// to POI units: with 75 and 7 this gives (10 + 1) * 256 = 2816. The value is
				// already scaled, so the callee sets it unchanged.
				width[i] = (columnModel.getColumn(i).getPreferredWidth() / StringOpt.getWidthOfCharacter() + 1) * 256;
			}
		}
		exportExcel(tableModel, columns, fileName, sheetName, head, width);
	}

	public static void exportExcel(AbstractTableModel[] tableModels, TableColumnModel[] columnModels, int[][] columns,
			String fileName, String[] sheetName, String[] head) throws IOException {
		int[][] width = null;
		if (columnModels != null) {
			int maxColums = 0;
			for (TableColumnModel columnModel : columnModels) {
				// Finds the widest column model so that one rectangular array can hold every
				// sheet's widths.
				maxColums = maxColums > columnModel.getColumnCount() ? maxColums : columnModel.getColumnCount();
			}
			// columnModels needs at least as many entries as tableModels; a sheet with fewer
			// columns keeps trailing 0 entries, and the multi-sheet writer still applies those as
			// widths.
			width = new int[tableModels.length][maxColums];
			for (int i = 0; i < tableModels.length; i++) {
				for (int j = 0; j < columnModels[i].getColumnCount(); j++) {
					width[i][j] = (columnModels[i].getColumn(j).getPreferredWidth()
							/ StringOpt.getWidthOfCharacter() + 1) * 256;
				}
			}
		}
		exportExcel(tableModels, columns, fileName, sheetName, head, width);
	}

	public static void exportExcel(AbstractTableModel tableModel, int[] columns, String fileName, String sheetName,
			String[] head, int[] width) throws IOException {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(sheetName);
		// 创建样式
		// 创建标题字体
		HSSFFont headFont = wb.createFont();
		headFont.setFontName("黑体");
		headFont.setBold(false);
		headFont.setFontHeightInPoints((short) 13);
		HSSFCellStyle headStyle = wb.createCellStyle();
		headStyle.setAlignment(HorizontalAlignment.LEFT);
		headStyle.setFont(headFont);
		// 创建内容字体
		HSSFFont contentFont = wb.createFont();
		contentFont.setFontName("宋体");
		contentFont.setBold(false);
		contentFont.setFontHeightInPoints((short) 13);
		HSSFCellStyle contentStyle = wb.createCellStyle();
		contentStyle.setAlignment(HorizontalAlignment.LEFT);
		contentStyle.setFont(contentFont);

		// 设置标题
		HSSFRow row = sheet.createRow(0);
		if (head != null) {
			for (int i = 0; i < head.length; i++) {
				HSSFCell cell = row.createCell(i);
				cell.setCellValue(head[i]);
				cell.setCellStyle(headStyle);
			}
		}

		// 设置列宽
		if (width != null) {
			for (int i = 0; i < width.length; i++) {
				// Unlike the String matrix overload, width values go to setColumnWidth unchanged,
				// so they must already be in 1/256-character units.
				sheet.setColumnWidth(i, width[i]);
			}
		}
		row = sheet.createRow(1);
		// Header text and cell values come straight from the table model, so row and column counts
		// follow the model, not width or head.
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			HSSFCell cell = row.createCell(i);
			cell.setCellValue(tableModel.getColumnName(i));
			cell.setCellStyle(headStyle);
		}
		// 设置内容
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			row = sheet.createRow(i + 2);
			for (int j = 0; j < tableModel.getColumnCount(); j++) {
				HSSFCell cell = row.createCell(j);
				cell.setCellStyle(contentStyle);
				Object obj = tableModel.getValueAt(i, j);
				// Null model values become empty strings; all other values are written as their
				// toString() text.
				if (obj == null) {
					cell.setCellValue("");
				} else {
					cell.setCellValue(obj.toString());
				}
			}
		}
		FileOutputStream fileOutPutStream = new FileOutputStream(fileName);
		wb.write(fileOutPutStream);
		try {
			fileOutPutStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void exportExcel(AbstractTableModel[] tableModel, int[][] columns, String fileName,
			String[] sheetName, String[] head, int[][] width) throws IOException {
		// Fonts and styles are created once and shared by every sheet in this workbook.
		HSSFWorkbook wb = new HSSFWorkbook();

		HSSFFont headFont = wb.createFont();
		headFont.setFontName("黑体");
		headFont.setBold(false);
		headFont.setFontHeightInPoints((short) 13);
		HSSFCellStyle headStyle = wb.createCellStyle();
		headStyle.setAlignment(HorizontalAlignment.LEFT);
		headStyle.setFont(headFont);
		// 创建内容字体
		HSSFFont contentFont = wb.createFont();
		contentFont.setFontName("宋体");
		contentFont.setBold(false);
		contentFont.setFontHeightInPoints((short) 13);
		HSSFCellStyle contentStyle = wb.createCellStyle();
		contentStyle.setAlignment(HorizontalAlignment.LEFT);
		contentStyle.setFont(contentFont);
		// 循环生成多sheet
		for (int tbModelIndex = 0; tbModelIndex < tableModel.length; tbModelIndex++) {

			// sheetName, and head when given, are indexed per model, so each needs at least
			// tableModel.length entries; POI rejects two sheets with the same name.
			HSSFSheet sheet = wb.createSheet(sheetName[tbModelIndex]);
			HSSFRow row = sheet.createRow(0);
			if (head != null) {
				// Each sheet gets one title cell: head[tbModelIndex] goes into column 0 of that
				// sheet's row 0.
				HSSFCell cell = row.createCell(0);
				cell.setCellValue(head[tbModelIndex]);
				cell.setCellStyle(headStyle);
			}
			if (width != null) {
				// Each sheet uses its own row of the width matrix.
				for (int i = 0; i < width[tbModelIndex].length; i++) {
					sheet.setColumnWidth(i, width[tbModelIndex][i]);
				}
			}
			row = sheet.createRow(1);
			for (int i = 0; i < tableModel[tbModelIndex].getColumnCount(); i++) {
				HSSFCell cell = row.createCell(i);
				cell.setCellValue(tableModel[tbModelIndex].getColumnName(i));
				cell.setCellStyle(headStyle);
			}
			// 设置内容
			for (int i = 0; i < tableModel[tbModelIndex].getRowCount(); i++) {
				row = sheet.createRow(i + 2);
				for (int j = 0; j < tableModel[tbModelIndex].getColumnCount(); j++) {
					HSSFCell cell = row.createCell(j);
					cell.setCellStyle(contentStyle);
					Object obj = tableModel[tbModelIndex].getValueAt(i, j);
					if (obj == null) {
						cell.setCellValue("");
					} else {
						cell.setCellValue(obj.toString());
					}

				}
			}
		}
		// All sheets go into one file, written after the loop ends.
		FileOutputStream fileOutPutStream = new FileOutputStream(fileName);
		wb.write(fileOutPutStream);
		try {
			fileOutPutStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
