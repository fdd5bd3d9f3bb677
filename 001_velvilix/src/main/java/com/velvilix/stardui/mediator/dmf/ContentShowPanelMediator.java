/*
 * Drives the main content view of a loaded dmf file. initData takes the file wrapper from the
 * mediator's data. Through BindingMediatorCmd notifications it binds mediators to the analog
 * channel, status channel and device list panels. When DEVICEONE_SELECTED arrives, the selected
 * device's type picks a detail panel, and a binding notification hands that panel's mediator the
 * device and the lists it needs. The panel then becomes the right side of the left split pane.
 * handleDeviceOneSelected depends on the wrapper stored by initData.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.view.dmf.DmfContentShowPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleBreakerPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleBusPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleLinePanel;
import com.velvilix.stardui.view.dmf.DmfSimpleProtectionPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleTransformerPanel;

import javax.swing.JOptionPane;

import org.puremvc.java.interfaces.INotification;

public class ContentShowPanelMediator extends Mmediator<DmfContentShowPanel> {

	/**
	 * Registration name taken from the fully qualified class name.
	 */
	public static final String NAME = ContentShowPanelMediator.class.getName();
	/**
	 * Each detail panel is created on the first selection of its type and kept, so later
	 * selections of that type rebind the same instance.
	 */
	DmfSimpleBusPanel dmfSimpleBusPanel;
	DmfSimpleLinePanel dmfSimpleLinePanel;
	DmfSimpleTransformerPanel dmfSimpleTransformerPanel;
	DmfSimpleProtectionPanel dmfSimpleProtecotorPanel;
	DmfSimpleBreakerPanel dmfSimpleBreakerPanel;

	CommonNotification saveFileNotification;
	

	/**
	 * Set by initData and read by every branch of handleDeviceOneSelected to get the file's
	 * channel and equipment lists.
	 */
	GetDmfObjectOfParam getDmfObjectOfParam;

	public ContentShowPanelMediator() {
		super();
	}

	public ContentShowPanelMediator(String name, DmfContentShowPanel dmfPanel) {
		super(name, dmfPanel);
	}

	@Override
	public void initData() {

		// Without the wrapper, a dialog is shown and nothing is bound, so getDmfObjectOfParam
		// stays null.
		if (getData() != null) {
			getDmfObjectOfParam = (GetDmfObjectOfParam) getData();

		} else {
			JOptionPane.showMessageDialog(null, "dmf对象为空", "异常", JOptionPane.DEFAULT_OPTION);
			return;
		}

		// Each binding notification carries the target panel, the data for its mediator and the
		// mediator class. The analogs and digitals panels get channel lists, while the device list
		// panel gets the whole wrapper.
		sendNotification(BindingMediatorCmd.NAME,
				new BindingMediatorNotification<AnalogsPanelMediator>(getMViewComponent().analogsPanel,
						getDmfObjectOfParam.getDmfFile().analogChannels, AnalogsPanelMediator.class),
				null);

		sendNotification(BindingMediatorCmd.NAME,
				new BindingMediatorNotification<DigitalsPanelMediator>(getMViewComponent().digitalsPanel,
						getDmfObjectOfParam.getDmfFile().statusChannels, DigitalsPanelMediator.class),
				null);

		BindingMediatorNotification<DeviceOnePanelMediator> bindingNoti=new BindingMediatorNotification<DeviceOnePanelMediator>(getMViewComponent().deviceOnePanel, getDmfObjectOfParam, DeviceOnePanelMediator.class);
		sendNotification(BindingMediatorCmd.NAME, bindingNoti, null);

	}

	@Override
	public void initListener() {

	}

	/** 处理选择到不同 deviceOne的情形 **/
	public void handleDeviceOneSelected(INotification notification) {
		// Dispatches on the device type; a type matching none of the five branches leaves the view
		// unchanged. Each branch adds named entries for the detail mediator. Bus and transformer
		// get both channel lists, breakers and protections. Line also gets buses, lines and the
		// wrapper as "dmfFile". Breaker gets channels and protections, and protection gets only
		// channels.
		DmfDeviceOne selectedDeviceOne = (DmfDeviceOne) notification.getBody();
		if (selectedDeviceOne.typeEnum.equals(DeviceOneTypeEnum.BUS)) {
			if (dmfSimpleBusPanel == null) {
				dmfSimpleBusPanel = new DmfSimpleBusPanel();
			}
			// The bus branch shows its panel before binding its mediator; the other branches bind
			// first and show afterwards.
			getMViewComponent().leftSplitPane.setRightComponent(dmfSimpleBusPanel);

			// 通知 busPanelMediator把 选中的对象展示出来
			BindingMediatorNotification<SimpleBusPanelMediator> noti = new BindingMediatorNotification<SimpleBusPanelMediator>(
					dmfSimpleBusPanel, selectedDeviceOne, SimpleBusPanelMediator.class, SimpleBusPanelMediator.NAME);

			noti.setData("analogs", getDmfObjectOfParam.getDmfFile().analogChannels);
			noti.setData("statuses", getDmfObjectOfParam.getDmfFile().statusChannels);
			noti.setData("breakers", getDmfObjectOfParam.getDmfFile().sdBreakers);
			noti.setData("protections", getDmfObjectOfParam.getDmfFile().sdProtections);
			sendNotification(BindingMediatorCmd.NAME, noti);
		}
		// 如果是线路
		else if (selectedDeviceOne.typeEnum.equals(DeviceOneTypeEnum.LINE)) {
			if (dmfSimpleLinePanel == null) {
				dmfSimpleLinePanel = new DmfSimpleLinePanel();
			}
			BindingMediatorNotification<SimpleLinePanelMediator> noti = new BindingMediatorNotification<SimpleLinePanelMediator>(
					dmfSimpleLinePanel, selectedDeviceOne, SimpleLinePanelMediator.class, SimpleLinePanelMediator.NAME);
			noti.setData("analogs", getDmfObjectOfParam.getDmfFile().analogChannels);
			noti.setData("statuses", getDmfObjectOfParam.getDmfFile().statusChannels);
			noti.setData("buses", getDmfObjectOfParam.getDmfFile().buses);
			noti.setData("lines", getDmfObjectOfParam.getDmfFile().lines);
			noti.setData("breakers", getDmfObjectOfParam.getDmfFile().sdBreakers);
			noti.setData("protections", getDmfObjectOfParam.getDmfFile().sdProtections);
			noti.setData("dmfFile", getDmfObjectOfParam);
			sendNotification(BindingMediatorCmd.NAME, noti);

			getMViewComponent().leftSplitPane.setRightComponent(dmfSimpleLinePanel);

		}
		// 如果是XFMR
		else if (selectedDeviceOne.typeEnum.equals(DeviceOneTypeEnum.TRANSFORMER)) {
			if (dmfSimpleTransformerPanel == null) {
				dmfSimpleTransformerPanel = new DmfSimpleTransformerPanel();
			}
			BindingMediatorNotification<SimpleTransformerPanelMediator> noti = new BindingMediatorNotification<SimpleTransformerPanelMediator>(
					dmfSimpleTransformerPanel, selectedDeviceOne, SimpleTransformerPanelMediator.class,
					SimpleTransformerPanelMediator.NAME);
			noti.setData("analogs", getDmfObjectOfParam.getDmfFile().analogChannels);
			noti.setData("statuses", getDmfObjectOfParam.getDmfFile().statusChannels);
			noti.setData("breakers", getDmfObjectOfParam.getDmfFile().sdBreakers);
			noti.setData("protections", getDmfObjectOfParam.getDmfFile().sdProtections);
			sendNotification(BindingMediatorCmd.NAME, noti);

			// Only the transformer branch moves the divider, to 200 pixels; other types keep the
			// current position.
			getMViewComponent().leftSplitPane.setDividerLocation(200);
			getMViewComponent().leftSplitPane.setRightComponent(dmfSimpleTransformerPanel);
		}
		// 如果是断路器
		else if (selectedDeviceOne.typeEnum.equals(DeviceOneTypeEnum.BREAKER)) {
			if (dmfSimpleBreakerPanel == null) {
				dmfSimpleBreakerPanel = new DmfSimpleBreakerPanel();
			}
			BindingMediatorNotification<SimpleBreakerPanelMediator> noti = new BindingMediatorNotification<SimpleBreakerPanelMediator>(
					dmfSimpleBreakerPanel, selectedDeviceOne, SimpleBreakerPanelMediator.class,
					SimpleBreakerPanelMediator.NAME);
			noti.setData("analogs", getDmfObjectOfParam.getDmfFile().analogChannels);
			noti.setData("statuses", getDmfObjectOfParam.getDmfFile().statusChannels);
			noti.setData("protections", getDmfObjectOfParam.getDmfFile().sdProtections);
			sendNotification(BindingMediatorCmd.NAME, noti);

			getMViewComponent().leftSplitPane.setRightComponent(dmfSimpleBreakerPanel);
		}
		// 如果是保护
		else if (selectedDeviceOne.typeEnum.equals(DeviceOneTypeEnum.PROTECTION)) {
			if (dmfSimpleProtecotorPanel == null) {
				dmfSimpleProtecotorPanel = new DmfSimpleProtectionPanel();
			}
			BindingMediatorNotification<SimpleProtectionPanelMediator> noti = new BindingMediatorNotification<SimpleProtectionPanelMediator>(
					dmfSimpleProtecotorPanel, selectedDeviceOne, SimpleProtectionPanelMediator.class,
					SimpleProtectionPanelMediator.NAME);
			noti.setData("analogs", getDmfObjectOfParam.getDmfFile().analogChannels);
			noti.setData("statuses", getDmfObjectOfParam.getDmfFile().statusChannels);
			sendNotification(BindingMediatorCmd.NAME, noti);

			getMViewComponent().leftSplitPane.setRightComponent(dmfSimpleProtecotorPanel);
		}

	}

	@Override
	public String[] listNotificationInterests() {
		// Only this one notification is subscribed, and handleNotification checks the same name
		// before dispatching.
		String[] list = { DeviceOnePanelMediator.DEVICEONE_SELECTED };
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
		if (notification.getName().equals(DeviceOnePanelMediator.DEVICEONE_SELECTED)) {
			handleDeviceOneSelected(notification);
		}

	}

}
