/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.interfaces;

public interface INotifier {
	void sendNotification(String notificationName, Object body, String type);

	void sendNotification(String notificationName, Object body);

	void sendNotification(String notificationName);
}
