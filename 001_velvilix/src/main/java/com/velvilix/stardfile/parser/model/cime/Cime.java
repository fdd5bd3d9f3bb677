/*
 * Holds one parsed CIM/E data block as plain mutable state: the file header as key-value pairs,
 * the block name, its column names, and the row values as a list of string lists. Setters store
 * the given references, and toString prints the column-name array through Arrays.toString so that
 * its contents appear instead of an identity hash.
 */
package com.velvilix.stardfile.parser.model.cime;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * CIM/E 文件中的一个数据块：块名、列名和各行的值，及文件头
 */
public class Cime {
	private Map<String, String> head;
	private String name;
	private String[] columnNames;
	private List<List<String>> columnsValues;

	public Map<String, String> getHead() {
		return head;
	}

	public void setHead(Map<String, String> head) {
		this.head = head;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
	}

	public List<List<String>> getColumnsValues() {
		return columnsValues;
	}

	public void setColumnsValues(List<List<String>> columnsValues) {
		this.columnsValues = columnsValues;
	}

	@Override
	public String toString() {
		return "Cime [head=" + head + ", name=" + name + ", columnNames=" + Arrays.toString(columnNames)
				+ ", columnsValues=" + columnsValues + "]";
	}
}
