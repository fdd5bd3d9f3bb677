/*
 * Acknowledges a save-relation request by sending SUCCESS straight back with the unchanged
 * notification body. It does no other work, and FAIL is never sent.
 */
package com.velvilix.stardui.cmd.dmf;

import com.velvilix.puremvc.java.notification.CommonNotification;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

public class SaveRelationCommand extends SimpleCommand{
	
	public static final String NAME = SaveRelationCommand.class.getName();
	public static final String SUCCESS = NAME + ".succcess";
	public static final String FAIL = NAME + ".fail";
	
	@Override
	public void execute(INotification notification) {
		
		CommonNotification commonNoti = (CommonNotification)notification.getBody();
		
		sendNotification(SUCCESS, commonNoti);
		
	}
}
