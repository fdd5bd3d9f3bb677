package com.velvilix.common.swing.Table;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerDateModel;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for a time, edited in a spinner as yyyy-MM-dd HH:mm:ss. The cell value may be a Date
 * or a String in that format; the edited value comes back as a String in the same format.
 */
public class DateChooserCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = -4471693521306932011L;

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	private JSpinner spinner;

	/**
	 * The model has no lower or upper bound, so any time can be reached with the arrows.
	 */
	public DateChooserCellEditor() {
		// The arrows step the field under the caret (second, minute, ... year).
		spinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.SECOND));
		spinner.setEditor(new JSpinner.DateEditor(spinner, PATTERN));
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// A value that is neither a Date nor a parsable String starts the editor at the current
		// time.
		Date date = null;
		if (value instanceof Date) {
			date = (Date) value;
		} else if (value != null) {
			try {
				// Surrounding spaces are trimmed first. Parsing is lenient by default, so an
				// out-of-range field rolls over into the next unit instead of failing.
				date = new SimpleDateFormat(PATTERN).parse(value.toString().trim());
			} catch (ParseException e) {
				date = null;
			}
		}
		// The same spinner serves every edit, so its value is set on every call.
		spinner.setValue(date != null ? date : new Date());
		return spinner;
	}

	@Override
	public Object getCellEditorValue() {
		// Always text: a cell that held a Date gets a String back after editing.
		return new SimpleDateFormat(PATTERN).format((Date) spinner.getValue());
	}

	/**
	 * Text typed into the spinner counts only once committed; text that does not parse is
	 * dropped and the last valid time is kept.
	 */
	@Override
	public boolean stopCellEditing() {
		try {
			spinner.commitEdit();
		} catch (ParseException e) {
			// keep the last valid value
		}
		// The commit must come before this call, because the table reads getCellEditorValue once
		// editing stops.
		return super.stopCellEditing();
	}

}
