/*
 * Shows a parsed parameter file in a tabbed panel and hands each tab to its own child mediator.
 * initData first mounts a toolbar mediator's view, if one is registered, above the tabs. It then
 * reads the ReadParFileParam from getData and sends one BindingMediatorCmd notification per tab,
 * carrying the tab panel, its data and the mediator class to bind. Later tab switches send the
 * same notification again for the selected tab. The two fields are filled in initData and read by
 * the tab listener, so they hold null until initData runs.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParWdgl5Panel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.interfaces.INotification;

public class ParWdgl5ParPanelMediator extends Mmediator<ParWdgl5Panel> {

	public static final String NAME = ParWdgl5ParPanelMediator.class.getName();
	/**
	 * Registration name of the toolbar mediator; initData looks it up on the facade and mounts its
	 * view only when it is registered.
	 */
	public static final String TOOL_BAR_MEDIATOR_NAME = ParWdgl5ParPanelMediator.class.getName() + ".toolbarname";
	
	/**
	 * Parsed parameter model taken from readParFileParam; most tabs are bound to this object
	 * alone.
	 */
	ParWdgl5 wdgl5Par;
	/**
	 * Whole read request passed in as mediator data; the lines and others tabs are bound to this
	 * rather than to the parsed model.
	 */
	ReadParFileParam readParFileParam;
	
	@Override
	public void initData() {
		// Without a registered toolbar the panel simply has no toolbar; validate and repaint are
		// needed because a component is added to a container that may already be shown.
		if(facade.hasMediator(TOOL_BAR_MEDIATOR_NAME)){
			IMediator toolbar = facade.retrieveMediator(TOOL_BAR_MEDIATOR_NAME);
			getMViewComponent().add((Component)toolbar.getViewComponent(), BorderLayout.NORTH);
			getMViewComponent().validate();
			getMViewComponent().repaint();
		}
		// getData must hold a ReadParFileParam, otherwise the cast throws ClassCastException
		// before any tab is bound.
		readParFileParam = (ReadParFileParam)getData();
		wdgl5Par = readParFileParam.getPar();
		// Binds every tab once at startup, so each tab has a mediator even before the user selects
		// it.
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().sysconfig, wdgl5Par, ParSysconfigPanelMediator.class), null);
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().analogs, wdgl5Par, ParAnalogsPanelMediator.class), null);
		//设置绑定
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().digitals, wdgl5Par, ParDigitalsPanelMediator.class), null);
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().sequences, wdgl5Par, ParSequencesPanelMediator.class), null);
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().lines, readParFileParam, ParLinesPanelMediator.class), null);
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().others, readParFileParam, ParOthersPanelMediator.class), null);
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().commConfig, wdgl5Par, ParCommConfigPanelMediator.class), null);
	}

	@Override
	public void initListener() {
		getMViewComponent().jTabbedPane.addChangeListener(new ChangeListener(){

			@Override
			public void stateChanged(ChangeEvent e) {
				// Matches the selected tab against each panel field with equals and sends the same
				// binding initData sent for that tab; a selected component matching none of the
				// seven fields sends nothing.
				if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().sysconfig)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().sysconfig, wdgl5Par, ParSysconfigPanelMediator.class), null);
				}else if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().analogs)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().analogs, wdgl5Par, ParAnalogsPanelMediator.class), null);
				}else if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().digitals)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().digitals, wdgl5Par, ParDigitalsPanelMediator.class), null);
				}else if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().commConfig)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().commConfig, wdgl5Par, ParCommConfigPanelMediator.class), null);
				}else if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().lines)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().lines, readParFileParam, ParLinesPanelMediator.class), null);
				}else if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().sequences)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().sequences, wdgl5Par, ParSequencesPanelMediator.class), null);
				}else if(getMViewComponent().jTabbedPane.getSelectedComponent().equals(getMViewComponent().others)){
					sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().others, readParFileParam, ParOthersPanelMediator.class), null);
				}
			}
		});
	}

	@Override
	public String[] listNotificationInterests() {
		// No interests are declared, so the facade routes no notifications to handleNotification,
		// which does nothing anyway.
		String[] interests={};
		return interests;
	}

	@Override
	public void handleNotification(INotification notification) {
	}

}
