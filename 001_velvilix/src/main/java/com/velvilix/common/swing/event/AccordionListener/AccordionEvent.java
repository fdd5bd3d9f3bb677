/*
 * Event object carrying only its source, delivered to AccordionListener implementations.
 */
package com.velvilix.common.swing.event.AccordionListener;

import java.util.EventObject;

public class AccordionEvent extends EventObject{

	private static final long serialVersionUID = 7815347510660894019L;

	public AccordionEvent(Object source) {
		super(source);

	}

}
