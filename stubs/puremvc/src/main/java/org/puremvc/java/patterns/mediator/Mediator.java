/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.patterns.mediator;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.observer.Notifier;

public class Mediator extends Notifier implements IMediator {
	protected String mediatorName;
	protected Object viewComponent;

	public Mediator(String mediatorName, Object viewComponent) {
		this.mediatorName = mediatorName;
		this.viewComponent = viewComponent;
	}

	public String getMediatorName() {
		return mediatorName;
	}

	public Object getViewComponent() {
		return viewComponent;
	}

	public void setViewComponent(Object viewComponent) {
		this.viewComponent = viewComponent;
	}

	public String[] listNotificationInterests() {
		return new String[0];
	}

	public void handleNotification(INotification notification) {
	}

	public void onRegister() {
	}

	public void onRemove() {
	}
}
