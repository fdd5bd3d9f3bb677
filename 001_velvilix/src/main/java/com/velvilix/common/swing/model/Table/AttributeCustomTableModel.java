package com.velvilix.common.swing.model.Table;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @Description 按对象的公有属性(public field)显示的表格模型
 * @ClassName AttributeCustomTableModel
 * 
 *            Column c shows the public field fieldNames[c] of each row object, read by reflection
 *            (inherited public fields included). The model keeps the caller's list itself, so
 *            changes to the list or its objects show after a fireTable* call.
 */
public class AttributeCustomTableModel<T> extends CustomTableModel<T> {

	private static final long serialVersionUID = -3381617467617237473L;

	/** 每列对应的属性名，与表头按位置对应 **/
	private String[] fieldNames;
	/** 可编辑的列，默认全部不可编辑 **/
	private int[] editColumns = new int[0];

	public AttributeCustomTableModel(List<T> rows, String[] heads, String[] fieldNames) {
		super(rows, heads);
		this.fieldNames = fieldNames;
	}

	/**
	 * 设置可编辑的列
	 */
	public void setEditColumn(int[] editColumns) {
		// Null means no editable column. The array is kept as passed, so later changes to it
		// change which columns can be edited.
		this.editColumns = editColumns == null ? new int[0] : editColumns;
	}

	@Override
	protected Class<?> getValueType(T row, int columnIndex) {
		Field field = getField(row, columnIndex);
		// The declared field type, so a Boolean or boolean field makes the column a tick box.
		return field == null ? null : field.getType();
	}

	/**
	 * 只有setEditColumn指定的列可编辑
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		for (int editColumn : editColumns) {
			if (editColumn == columnIndex) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A missing or unreadable field shows as an empty cell (null).
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		T row = rows.get(rowIndex);
		Field field = getField(row, columnIndex);
		if (field == null) {
			return null;
		}
		try {
			return field.get(row);
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	/**
	 * Writes the field whether or not the column is editable: callers tick rows with
	 * setValueAt(Boolean, row, 0). A value of another type (e.g. the text of a cell editor) is
	 * converted to the field type first; one that cannot be converted is ignored.
	 */
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		T row = rows.get(rowIndex);
		Field field = getField(row, columnIndex);
		if (field == null) {
			return;
		}
		try {
			Object value = convertValue(aValue, field.getType());
			// Field.set would throw when unboxing null into a primitive, so such a write is
			// skipped.
			if (value == null && field.getType().isPrimitive()) {
				return;
			}
			field.set(row, value);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return;
		}
		// Reached only after a successful write.
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	/**
	 * 取得行对象对应列的公有属性，找不到时返回null
	 */
	private Field getField(T row, int columnIndex) {
		if (row == null || fieldNames == null || columnIndex >= fieldNames.length) {
			return null;
		}
		try {
			// Only public fields, inherited ones included, looked up on each row's runtime class.
			// Rows of different classes can therefore resolve one column to different fields.
			return row.getClass().getField(fieldNames[columnIndex]);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (SecurityException e) {
			return null;
		}
	}
}
