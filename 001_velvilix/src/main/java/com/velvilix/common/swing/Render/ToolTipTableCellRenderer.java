package com.velvilix.common.swing.Render;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * @Description 鼠标悬停时以提示框显示单元格全部内容的渲染器
 * @ClassName ToolTipTableCellRenderer
 * 
 *            Draws the cell as the default renderer does and uses its text as the tool tip, so a
 *            value cut off by a narrow column can still be read. Empty cells get no tool tip.
 */
public class ToolTipTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 4380370412620787734L;

	public ToolTipTableCellRenderer() {
		super();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A null value and an empty string both count as an empty cell.
		String text = value == null ? "" : value.toString();
		// Null clears the tool tip. The renderer is shared by all cells, so otherwise an empty
		// cell would keep the previous cell's text.
		setToolTipText("".equals(text) ? null : text);
		return component;
	}
}
