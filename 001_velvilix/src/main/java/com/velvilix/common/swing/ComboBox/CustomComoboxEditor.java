/*
 * Combo box editor that edits through a text field the caller supplies instead of the default one.
 */
package com.velvilix.common.swing.ComboBox;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * 
 * @Description 使用指定文本框作为编辑组件的下拉框编辑器
 *
 */
public class CustomComoboxEditor extends BasicComboBoxEditor {

	public CustomComoboxEditor(JTextField jtextField) {
		editor = jtextField;
	}
}
