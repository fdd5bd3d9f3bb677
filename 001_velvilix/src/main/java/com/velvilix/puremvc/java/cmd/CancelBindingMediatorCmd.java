/*
 * Removes from the singleton facade the mediator named by the body's hashCode, which matches
 * BindingMediatorCmd's default naming when the body is the bound view.
 */
package com.velvilix.puremvc.java.cmd;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;
import org.puremvc.java.patterns.facade.Facade;

public class CancelBindingMediatorCmd extends SimpleCommand {
	public static String NAME=CancelBindingMediatorCmd.class.getName();

	@Override
	public void execute(INotification notification) {
		Facade.getInstance().removeMediator(notification.getBody().hashCode()+"");
	}

}
