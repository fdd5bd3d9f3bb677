/*
 * Binds an AWT view to a PureMVC mediator from a BindingMediatorNotification body. The name is the
 * given mediator name or, when that is empty, the view's hashCode. A mediator already under that
 * name is refreshed; otherwise the notification's class is instantiated and registered.
 */
package com.velvilix.puremvc.java.cmd;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

public class BindingMediatorCmd extends SimpleCommand {
	public static final String NAME = BindingMediatorCmd.class.getName();
	@SuppressWarnings("unchecked")
	@Override
	public void execute(INotification notification) {
		BindingMediatorNotification bindingNotification=(BindingMediatorNotification) notification.getBody();
		String mediatorName="";
		if(bindingNotification==null||bindingNotification.getView()==null){
			return;
		}
		// For example, a view whose hashCode is 12345 yields the name "12345".
		if("".equals(bindingNotification.getMediatorName()))
			mediatorName=bindingNotification.getView().hashCode()+"";
		else
			mediatorName=bindingNotification.getMediatorName();
		// 如果界面已注册，防止重复创建
		IMediator mediator = this.facade.retrieveMediator(mediatorName);
		if (mediator != null) {
			if (mediator instanceof Mmediator) {
				// Same view as before: only the interface, data and mediator init steps re-run
				// with the fresh data, and initListener is not called here.
				if(bindingNotification.getView()!=null&&bindingNotification.getView()==mediator.getViewComponent()){
					Mmediator<?> mMediator = (Mmediator<?>) mediator;
					mMediator.setData(bindingNotification.getData());
					mMediator.setDatas(bindingNotification.getDatas());
					mMediator.setParent(bindingNotification.getParent());
					mMediator.initInterface();
					mMediator.initData();
					mMediator.initMediator();
				}else{
					// A different view: it is swapped in and onRegister is called, which runs the
					// full init including initListener.
					Mmediator<?> mMediator = (Mmediator<?>) mediator;
					mMediator.setViewComponent(bindingNotification.getView());
					mMediator.setData(bindingNotification.getData());
					mMediator.setDatas(bindingNotification.getDatas());
					mMediator.setParent(bindingNotification.getParent());
					mMediator.onRegister(); 
				}
				
			} else {
				mediator.setViewComponent(bindingNotification.getView());
			}
		} else {
			if (bindingNotification.getMediatorClass() != null) {
				Mmediator mMediator =null;
				try {
					// newInstance needs an accessible no-argument constructor; on failure the
					// trace is printed and the command returns.
					mMediator = (Mmediator) bindingNotification.getMediatorClass().newInstance();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				if(mMediator==null){
					return;
				}
				mMediator.setMediatorName(mediatorName);
				mMediator.setData(bindingNotification.getData());
				mMediator.setDatas(bindingNotification.getDatas());
				mMediator.setParent(bindingNotification.getParent());
				mMediator.setViewComponent(bindingNotification.getView());
				// PureMVC's registerMediator calls onRegister, so init runs after the fields above
				// are set.
				facade.registerMediator(mMediator);
			} 
		}
	}
}
