/*
 * Stand-in for the PureMVC Java Standard 1.x API (only 2.x is served, and its API differs):
 * just the members this project calls, over one shared registry.
 */
package org.puremvc.java.patterns.command;

import org.puremvc.java.interfaces.ICommand;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.observer.Notifier;

public class SimpleCommand extends Notifier implements ICommand {
	public void execute(INotification notification) {
	}
}
