package com.velvilix.common.swing.event;

import java.util.EventObject;

/**
 * Event passed by CustomEventCollection to each CustomEventListener; it carries only its source.
 */
public class CustomEventObject extends EventObject {

	private static final long serialVersionUID = 3360372912409185573L;

	/**
	 * The source must not be null: EventObject throws IllegalArgumentException for it.
	 */
	public CustomEventObject(Object source) {
		// Listeners get back exactly this object through getSource.
		super(source);
	}

}
