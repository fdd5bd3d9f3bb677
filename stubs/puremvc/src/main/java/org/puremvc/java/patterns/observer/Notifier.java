/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.patterns.observer;

import org.puremvc.java.interfaces.INotifier;
import org.puremvc.java.patterns.facade.Facade;

public class Notifier implements INotifier {
	protected Facade facade = Facade.getInstance();

	public void sendNotification(String notificationName, Object body, String type) {
		facade.sendNotification(notificationName, body, type);
	}

	public void sendNotification(String notificationName, Object body) {
		sendNotification(notificationName, body, null);
	}

	public void sendNotification(String notificationName) {
		sendNotification(notificationName, null, null);
	}
}
