/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.interfaces;

public interface IMediator extends INotifier {
	String getMediatorName();

	Object getViewComponent();

	void setViewComponent(Object viewComponent);

	String[] listNotificationInterests();

	void handleNotification(INotification notification);

	void onRegister();

	void onRemove();
}
