/*
 * Runs each execution on a new thread: the final execute starts a thread that calls threadExecute,
 * which subclasses override and which does nothing by default.
 */
package com.velvilix.puremvc.java.cmd;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

/**
 * 线程执行简单Controller
 * 
 *
 */
public class ThreadSimpleCommand extends SimpleCommand{

	public void threadExecute(INotification notification){
		
	}

	@Override
	public final void execute(final INotification notification) {
		new Thread(new Runnable(){
			@Override
			public void run() {
				threadExecute(notification);
			}
		}).start();
	}


}
