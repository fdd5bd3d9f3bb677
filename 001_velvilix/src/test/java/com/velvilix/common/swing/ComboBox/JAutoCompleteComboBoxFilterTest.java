package com.velvilix.common.swing.ComboBox;

import static org.junit.Assert.assertEquals;

import javax.swing.DefaultComboBoxModel;

import org.junit.Test;

public class JAutoCompleteComboBoxFilterTest {

	@Test
	public void filtersByPinyinInitialsAndRestores() {
		JAutoCompleteComboBox comboBox = new JAutoCompleteComboBox(
				new DefaultComboBoxModel(new Object[] { "紫岭变", "福州变", "海沧变", "莆田变" }));
		// FZ are the initials of 福州; no other item starts with them.
		comboBox.filter("FZ");
		assertEquals(1, comboBox.getItemCount());
		assertEquals("福州变", comboBox.getItemAt(0));
		// every item ends in 变 (bian)
		comboBox.filter("b");
		assertEquals(4, comboBox.getItemCount());
		// A Chinese character filters directly.
		comboBox.filter("海");
		assertEquals(1, comboBox.getItemCount());
		// An empty filter brings back all four items.
		comboBox.filter("");
		assertEquals(4, comboBox.getItemCount());
	}
}
