/*
 * Keeps a set of CustomEventListener objects and hands each CustomEventObject to every one of them
 * through eventDispatch. The set is created on the first add, so remove and notify before any add
 * do nothing.
 */
package com.velvilix.common.swing.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class CustomEventCollection {
	
	private Collection<CustomEventListener> listeners;
	
	public void addCustomListener(CustomEventListener eventListener){
		if(listeners == null){
			// A HashSet drops a listener already present by equals, and gives no fixed order for
			// notify.
			listeners = new HashSet<CustomEventListener>();
		}
		listeners.add(eventListener);
	}
	
	public void removeCustomListener(CustomEventListener eventListener){
		if(listeners != null){
			listeners.remove(eventListener);
		}
	}
	
	public void notify(CustomEventObject customEvent){
		if(listeners != null){
			Iterator<CustomEventListener> iterator = listeners.iterator();
			while(iterator.hasNext()){
				CustomEventListener eventListener = iterator.next();
				eventListener.eventDispatch(customEvent);
			}
		}else {
			return;
		}
	}
}
