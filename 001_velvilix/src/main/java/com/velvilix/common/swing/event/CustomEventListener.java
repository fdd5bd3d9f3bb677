/*
 * Callback contract through which CustomEventCollection hands each CustomEventObject to a
 * registered listener.
 */
package com.velvilix.common.swing.event;

import java.util.EventListener;

public interface CustomEventListener extends EventListener {
	
	public void eventDispatch(CustomEventObject customEvent);
}
