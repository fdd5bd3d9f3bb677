package com.velvilix.common.swing.model.Table;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * @Description 按对象的get方法显示的表格模型
 * @ClassName GetterCustomTableModel
 * 
 *            Column c shows the value of the public method "get" + getterSuffixes[c] of each row
 *            object. The suffix is used as written, not capitalised: "wNo" calls getwNo(),
 *            "Cyc1Before" calls getCyc1Before(). Read-only unless a subclass overrides
 *            isCellEditable; setValueAt calls "set" + suffix. The model keeps the caller's list.
 */
public class GetterCustomTableModel<T> extends CustomTableModel<T> {

	private static final long serialVersionUID = 2716480436253006046L;

	/** 每列对应的get方法后缀，与表头按位置对应 **/
	private String[] getterSuffixes;

	public GetterCustomTableModel(List<T> rows, String[] heads, String[] getterSuffixes) {
		super(rows, heads);
		this.getterSuffixes = getterSuffixes;
	}

	@Override
	protected Class<?> getValueType(T row, int columnIndex) {
		Method getter = getGetter(row, columnIndex);
		// The getter's return type decides the column class; a setter of another type is handled
		// through conversion.
		return getter == null ? null : getter.getReturnType();
	}

	/**
	 * 默认不可编辑
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// A subclass that enables editing also needs a matching public setter, otherwise edits are
		// dropped without notice.
		return false;
	}

	/**
	 * A missing getter, or one that throws, shows as an empty cell (null).
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		T row = rows.get(rowIndex);
		Method getter = getGetter(row, columnIndex);
		if (getter == null) {
			return null;
		}
		try {
			return getter.invoke(row);
		} catch (IllegalAccessException e) {
			return null;
		} catch (InvocationTargetException e) {
			return null;
		}
	}

	/**
	 * Calls "set" + suffix with the value converted to the setter's parameter type; a missing
	 * setter or a value that cannot be converted is ignored.
	 */
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		T row = rows.get(rowIndex);
		if (row == null || getterSuffixes == null || columnIndex >= getterSuffixes.length) {
			return;
		}
		Method setter = null;
		String setterName = "set" + getterSuffixes[columnIndex];
		// getMethods lists public methods only, inherited ones included. If no one-argument setter
		// accepts the value's type, the last one seen is used, and the order is unspecified.
		for (Method method : row.getClass().getMethods()) {
			if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
				// 优先取参数类型与值类型一致的set方法
				setter = method;
				// A null value takes the first setter found.
				if (aValue == null || method.getParameterTypes()[0].isInstance(aValue)) {
					break;
				}
			}
		}
		if (setter == null) {
			return;
		}
		try {
			Class<?> type = setter.getParameterTypes()[0];
			Object value = convertValue(aValue, type);
			// invoke would throw when unboxing null into a primitive parameter, so the write is
			// skipped.
			if (value == null && type.isPrimitive()) {
				return;
			}
			setter.invoke(row, value);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return;
		} catch (InvocationTargetException e) {
			// Wraps an exception thrown by the setter itself; the cell stays as it was.
			e.printStackTrace();
			return;
		}
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	/**
	 * 取得行对象对应列的无参get方法，找不到时返回null
	 */
	private Method getGetter(T row, int columnIndex) {
		if (row == null || getterSuffixes == null || columnIndex >= getterSuffixes.length) {
			return null;
		}
		try {
			// Public, no-argument methods only, so a non-public getter shows as an empty cell.
			return row.getClass().getMethod("get" + getterSuffixes[columnIndex]);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (SecurityException e) {
			return null;
		}
	}
}
