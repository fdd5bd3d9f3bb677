/*
 * Checks how the auto-complete combo boxes filter. The filter method narrows the shown items to
 * those matching the typed text, which can be pinyin initials, a pinyin letter or a Chinese
 * character. An empty text brings every item back in its original order. Each test builds a box
 * from a fixed four-item list and compares what is shown after each filter call.
 */
package com.velvilix.common.swing.ComboBox;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.junit.Test;

public class JAutoCompleteComboBoxFilterTest {

	@Test
	public void filtersByPinyinInitialsAndRestores() {
		JAutoCompleteComboBox comboBox = new JAutoCompleteComboBox(
				new DefaultComboBoxModel(new Object[] { "紫岭变", "福州变", "海沧变", "莆田变" }));
		// "FZ" matches only 福州变, through the pinyin initials of its first two characters.
		comboBox.filter("FZ");
		assertEquals(1, comboBox.getItemCount());
		assertEquals("福州变", comboBox.getItemAt(0));
		// every item ends in 变 (bian)
		comboBox.filter("b");
		assertEquals(4, comboBox.getItemCount());
		comboBox.filter("海");
		assertEquals(1, comboBox.getItemCount());
		// An empty filter text shows all four items again.
		comboBox.filter("");
		assertEquals(4, comboBox.getItemCount());
		// hidden items go back to their own places
		comboBox.filter("fz");
		comboBox.filter("");
		assertEquals(Arrays.asList("紫岭变", "福州变", "海沧变", "莆田变"), items(comboBox));
	}

	@Test
	public void backupBoxRestoresItemsInTheirOrder() {
		JAutoCompleteComboBoxBak comboBox = new JAutoCompleteComboBoxBak(new Object[] { "紫岭变", "福州变", "海沧变", "莆田变" });
		comboBox.filter("海");
		assertEquals(Arrays.asList("海沧变"), items(comboBox));
		comboBox.filter("");
		assertEquals(Arrays.asList("紫岭变", "福州变", "海沧变", "莆田变"), items(comboBox));
	}

	/**
	 * Copies the shown items in display order, so a whole list can be compared in one assertion.
	 */
	private static List<Object> items(JComboBox comboBox) {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < comboBox.getItemCount(); i++)
			items.add(comboBox.getItemAt(i));
		return items;
	}
}
