/*
 * Mediator for the DMF main panel. It binds a ContentShowPanelMediator to the content panel and
 * hands its own data to a tool mediator registered under TOOl_MEDIATOR. On the event thread it
 * places that mediator's view at the panel's north edge.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardui.view.dmf.DmfMainPanel;

import java.awt.Component;

import javax.swing.SwingUtilities;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.patterns.facade.Facade;

public class MainPanelMediator extends Mmediator<DmfMainPanel> {
	/**
	 * Registry key under which the tool mediator is looked up.
	 */
	public static final String TOOl_MEDIATOR = MainPanelMediator.class.getName() + ".tool.mediator";

	@Override
	public void initData() {

	}

	@Override
	public void initInterface() {
		// Deferred to the event thread so the component is added and relaid out there. Nothing is
		// added if no tool mediator or view is registered.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				IMediator toolMediator = facade.retrieveMediator(TOOl_MEDIATOR);
				if (toolMediator != null && toolMediator.getViewComponent() != null) {
					getMViewComponent().add("North", (Component) toolMediator.getViewComponent());
					getMViewComponent().validate();
					getMViewComponent().repaint();
				}
			}
		});
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void initMediator() {
		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification(getMViewComponent().contentShowPanel, getData(), ContentShowPanelMediator.class));

		// initInterface之前retriveMediator能取到那么mediator就在注册中 所以这里取到后 继续给他初始化数据
		IMediator toolMediator = Facade.getInstance().retrieveMediator(TOOl_MEDIATOR);
		// Only an Mmediator can receive the data, which is passed before it runs initInterface,
		// initData and initMediator in that order.
		if (toolMediator instanceof Mmediator) {
			Mmediator mToolMediator = (Mmediator) toolMediator;
			mToolMediator.setData(getData());
			mToolMediator.initInterface();
			mToolMediator.initData();
			mToolMediator.initMediator();
		}
	}
}
