/*
 * Callback contract that receives an AccordionEvent when an accordion's state changes.
 */
package com.velvilix.common.swing.event.AccordionListener;

public interface AccordionListener {

	public void accordionStateChanged(AccordionEvent state);
}
