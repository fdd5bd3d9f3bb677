package com.velvilix.common.swing.Render;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * @Description 下拉框选项提示渲染器
 * @ClassName ToolTipComboBoxRenderer
 * 
 *            Draws each item as the default combo box renderer does and uses the item's text as
 *            the tool tip of the drop-down list, so an item wider than the box can be read in full.
 */
public class ToolTipComboBoxRenderer extends BasicComboBoxRenderer {

	private static final long serialVersionUID = -6283826375306366170L;

	public ToolTipComboBoxRenderer() {
		super();
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		// The default renderer sets the text and colours first; only the tool tip is added here.
		Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		String text = value == null ? "" : value.toString();
		// Empty text gives null, which removes the tool tip instead of showing an empty box.
		setToolTipText("".equals(text) ? null : text);
		return component;
	}
}
