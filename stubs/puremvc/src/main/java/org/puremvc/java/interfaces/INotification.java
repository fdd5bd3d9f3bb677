/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.interfaces;

public interface INotification {
	String getName();

	Object getBody();

	String getType();
}
