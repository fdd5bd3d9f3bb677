package com.velvilix.common.swing.Render;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * @Description 表格单元格复选框渲染器
 * @ClassName CheckBoxTableCellRenderer
 * 
 *            Shows the cell as a centred tick box: ticked for Boolean.TRUE (or the text "true"),
 *            empty for anything else including null. Colours follow the table's selection.
 */
public class CheckBoxTableCellRenderer extends JCheckBox implements TableCellRenderer {

	private static final long serialVersionUID = -2905410617349385227L;

	private static final Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

	public CheckBoxTableCellRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(true);
		// Opaque so that the background colour set for each cell is actually painted.
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// 选中行使用表格的选中颜色
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		// Boolean values are used as they are. Anything else is ticked only when its text is
		// "true" in any case, so null, "yes" or "1" stay empty.
		setSelected(value instanceof Boolean ? ((Boolean) value).booleanValue()
				: value != null && "true".equalsIgnoreCase(value.toString()));
		if (hasFocus) {
			Border focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
			// Falls back to the plain one-pixel border when the look and feel defines no focus
			// border.
			setBorder(focusBorder == null ? NO_FOCUS_BORDER : focusBorder);
		} else {
			setBorder(NO_FOCUS_BORDER);
		}
		// One component is reused for every cell, so each call must reset the colours, the tick
		// and the border.
		return this;
	}
}
