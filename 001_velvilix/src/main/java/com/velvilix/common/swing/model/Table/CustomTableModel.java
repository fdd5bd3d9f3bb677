package com.velvilix.common.swing.model.Table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Rows over the caller's own list (may be null) with one header per column; the subclass says how
 * a column reads and writes a row object.
 */
public abstract class CustomTableModel<T> extends AbstractTableModel {

	private static final long serialVersionUID = -3054317205871542931L;

	/** 行数据，与调用者共用同一个列表；可为null **/
	protected List<T> rows;
	/** 表头 **/
	private String[] heads;

	protected CustomTableModel(List<T> rows, String[] heads) {
		this.rows = rows;
		this.heads = heads;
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
		// Only called for columns below getColumnCount, which is 0 when heads is null.
		return heads[column];
	}

	/**
	 * Type of the column's value in the given row object, or null when the row has no such
	 * member.
	 */
	protected abstract Class<?> getValueType(T row, int columnIndex);

	/**
	 * Boolean when the column holds a boolean, so the table's default renderer and editor show a
	 * tick box; Object otherwise. The type is looked up on the first row, so an empty table gives
	 * Object.
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (rows == null || rows.isEmpty() || rows.get(0) == null) {
			return Object.class;
		}
		// Only the first row decides, even if later rows are of a different class.
		Class<?> type = getValueType(rows.get(0), columnIndex);
		if (type == Boolean.class || type == boolean.class) {
			return Boolean.class;
		}
		return Object.class;
	}

	/**
	 * Converts a cell value to the given type: the value itself when it already fits, Boolean and
	 * numbers parsed from text, numbers narrowed or widened, text from any value. Returns null for
	 * a null value and throws IllegalArgumentException when nothing fits.
	 */
	protected static Object convertValue(Object value, Class<?> type) {
		if (value == null) {
			return null;
		}
		// char becomes Character; any other primitive, i.e. void, becomes Void, which nothing
		// below matches.
		Class<?> boxed = box(type);
		if (boxed.isInstance(value)) {
			return value;
		}
		if (boxed == String.class) {
			// Any value becomes its toString for a String target, e.g. a DeviceOne becomes its
			// name.
			return value.toString();
		}
		String text = value.toString().trim();
		try {
			if (boxed == Boolean.class) {
				// Any text other than "true" in any case gives false, so "yes" converts to false
				// rather than failing.
				return Boolean.valueOf(text);
			} else if (boxed == Integer.class) {
				// Numbers are narrowed with no range check: Long 3000000000 gives -1294967296 and
				// Double 2.9 gives 2. Text must parse exactly, so "2.9" fails for Integer.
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
				// The same wrap applies here: 200 gives -56.
				return value instanceof Number ? Byte.valueOf(((Number) value).byteValue()) : Byte.valueOf(text);
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("不能转换为" + type.getSimpleName() + ": " + text, e);
		}
		// Reached for Character and for every other type not handled above.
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
