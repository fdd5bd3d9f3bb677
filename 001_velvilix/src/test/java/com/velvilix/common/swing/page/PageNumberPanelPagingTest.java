/*
 * Builds a PageNumberPanel of 10 pages and drives it only through its buttons, checking the
 * "current/total" label and which buttons are enabled at both ends.
 */
package com.velvilix.common.swing.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class PageNumberPanelPagingTest {

	@Test
	public void buttonsMoveThroughThePages() {
		PageNumberPanel panel = new PageNumberPanel(10);
		// laid out as first, previous, page label, next, last
		JButton first = (JButton) panel.getComponent(0);
		JButton pre = (JButton) panel.getComponent(1);
		JLabel page = (JLabel) panel.getComponent(2);
		JButton next = (JButton) panel.getComponent(3);
		JButton last = (JButton) panel.getComponent(4);
		assertEquals("1/10", page.getText());
		assertFalse(pre.isEnabled());
		// Two clicks from page 1 give 3/10; one click back gives 2/10.
		next.doClick();
		next.doClick();
		assertEquals("3/10", page.getText());
		pre.doClick();
		assertEquals("2/10", page.getText());
		// Jumping to the last page disables next and last; jumping back to the first page disables
		// first and enables last again.
		last.doClick();
		assertEquals("10/10", page.getText());
		assertFalse(next.isEnabled());
		assertFalse(last.isEnabled());
		first.doClick();
		assertEquals("1/10", page.getText());
		assertFalse(first.isEnabled());
		assertTrue(last.isEnabled());
	}
}
