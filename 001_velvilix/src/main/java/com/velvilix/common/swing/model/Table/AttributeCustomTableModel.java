package com.velvilix.common.swing.model.Table;

import java.lang.reflect.Field;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * @Description 按对象的公有属性(public field)显示的表格模型
 * @ClassName AttributeCustomTableModel
 * 
 *            Column c shows the public field fieldNames[c] of each row object, read by reflection
 *            (inherited public fields included). The model keeps the caller's list itself, so
 *            changes to the list or its objects show after a fireTable* call.
 */
public class AttributeCustomTableModel<T> extends AbstractTableModel {

	private static final long serialVersionUID = -3381617467617237473L;

	/** 行数据，与调用者共用同一个列表；可为null **/
	private List<T> rows;
	/** 表头 **/
	private String[] heads;
	/** 每列对应的属性名，与表头按位置对应 **/
	private String[] fieldNames;
	/** 可编辑的列，默认全部不可编辑 **/
	private int[] editColumns = new int[0];

	public AttributeCustomTableModel(List<T> rows, String[] heads, String[] fieldNames) {
		this.rows = rows;
		this.heads = heads;
		this.fieldNames = fieldNames;
	}

	/**
	 * 设置可编辑的列
	 */
	public void setEditColumn(int[] editColumns) {
		this.editColumns = editColumns == null ? new int[0] : editColumns;
	}

	@Override
	public int getRowCount() {
		return rows == null ? 0 : rows.size();
	}

	@Override
	public int getColumnCount() {
		return heads == null ? 0 : heads.length;
	}

	@Override
	public String getColumnName(int column) {
		return heads[column];
	}

	/**
	 * Boolean for a boolean field, so the table's default renderer and editor show a tick box;
	 * Object otherwise. The field is looked up on the first row, so an empty table gives Object.
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (rows == null || rows.isEmpty() || rows.get(0) == null) {
			return Object.class;
		}
		Field field = getField(rows.get(0), columnIndex);
		if (field != null && (field.getType() == Boolean.class || field.getType() == boolean.class)) {
			return Boolean.class;
		}
		return Object.class;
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
			return row.getClass().getField(fieldNames[columnIndex]);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * Converts a cell value to the given type: the value itself when it already fits, Boolean and
	 * numbers parsed from text, numbers narrowed or widened, text from any value. Returns null for
	 * a null value and throws IllegalArgumentException when nothing fits. Also used by
	 * GetterCustomTableModel.
	 */
	static Object convertValue(Object value, Class<?> type) {
		if (value == null) {
			return null;
		}
		Class<?> boxed = box(type);
		if (boxed.isInstance(value)) {
			return value;
		}
		if (boxed == String.class) {
			return value.toString();
		}
		String text = value.toString().trim();
		try {
			if (boxed == Boolean.class) {
				return Boolean.valueOf(text);
			} else if (boxed == Integer.class) {
				return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(text);
			} else if (boxed == Long.class) {
				return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(text);
			} else if (boxed == Double.class) {
				return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(text);
			} else if (boxed == Float.class) {
				return value instanceof Number ? Float.valueOf(((Number) value).floatValue()) : Float.valueOf(text);
			} else if (boxed == Short.class) {
				return value instanceof Number ? Short.valueOf(((Number) value).shortValue()) : Short.valueOf(text);
			} else if (boxed == Byte.class) {
				return value instanceof Number ? Byte.valueOf(((Number) value).byteValue()) : Byte.valueOf(text);
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("不能转换为" + type.getSimpleName() + ": " + text, e);
		}
		throw new IllegalArgumentException("不能转换为" + type.getSimpleName() + ": " + value.getClass().getName());
	}

	/** 基本类型转为包装类型 **/
	private static Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == float.class) {
			return Float.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == short.class) {
			return Short.class;
		} else if (type == byte.class) {
			return Byte.class;
		} else if (type == char.class) {
			return Character.class;
		}
		return Void.class;
	}
}
