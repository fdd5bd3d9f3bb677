package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.cmd.dmf.GetDmfObjectCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.view.dmf.DmfMainPanel;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.facade.Facade;

/**
 * 读取文件方式的dmf主界面
 * 
 * Like MainPanelMediator, but the bound GetDmfObjectOfParam only names the cfg and dmf files: the
 * files are loaded by GetDmfObjectCommand, and the content panel and the tool mediator get the
 * data once the command answers SUCEESS.
 */
public class MainReadFilePanelMediator extends Mmediator<DmfMainPanel> {

	/**
	 * DmfToolBarMediator checks whether a mediator is registered under this name to choose how
	 * resetDmf reloads.
	 */
	public static final String NAME = MainReadFilePanelMediator.class.getName();

	/**
	 * The latest load request. Only its answer is used, so an earlier load that finishes late
	 * does not replace the file chosen after it.
	 */
	private CommonNotification getDmfObjectNoti;

	public MainReadFilePanelMediator() {
		super();
	}

	@Override
	public void initInterface() {
		// 与MainPanelMediator相同：工具栏放在面板上方
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				// Runs later on the event thread; if no tool mediator is registered by then, no
				// toolbar is added.
				IMediator toolMediator = facade.retrieveMediator(MainPanelMediator.TOOl_MEDIATOR);
				if (toolMediator != null && toolMediator.getViewComponent() != null) {
					getMViewComponent().add("North", (Component) toolMediator.getViewComponent());
					getMViewComponent().validate();
					getMViewComponent().repaint();
				}
			}
		});
	}

	@Override
	public void initData() {

	}

	/**
	 * 发送读取cfg、dmf文件的命令；命令在新线程中读取，结果以SUCEESS或FAIL返回
	 */
	@Override
	public void initMediator() {
		// Any other data sends no load request.
		if (!(getData() instanceof GetDmfObjectOfParam)) {
			return;
		}
		// Replaces the previous request, so answers to that earlier request are dropped in
		// handleNotification.
		getDmfObjectNoti = new CommonNotification(getData());
		sendNotification(GetDmfObjectCommand.NAME, getDmfObjectNoti);
	}

	/**
	 * 文件读取成功：绑定内容面板，并把数据交给工具栏
	 */
	public void handleGetDmfObjectSuc(CommonNotification commonNoti) {
		// The answer carries the parameter holding the loaded files; it becomes this mediator's
		// data, which FileChooserMediator reads before its first load.
		GetDmfObjectOfParam getDmfObjectOfParam = (GetDmfObjectOfParam) commonNoti.getData();
		setData(getDmfObjectOfParam);

		sendNotification(BindingMediatorCmd.NAME, new BindingMediatorNotification<ContentShowPanelMediator>(
				getMViewComponent().contentShowPanel, getDmfObjectOfParam, ContentShowPanelMediator.class));

		// 与MainPanelMediator相同：工具栏重新初始化数据，使其取得新读取的DMF对象
		IMediator toolMediator = Facade.getInstance().retrieveMediator(MainPanelMediator.TOOl_MEDIATOR);
		if (toolMediator instanceof Mmediator) {
			Mmediator<?> mToolMediator = (Mmediator<?>) toolMediator;
			// setData must come first, because initData reads it. In FileChooserMediator,
			// initInterface may disable the buttons, and the initData that follows enables them
			// again.
			mToolMediator.setData(getDmfObjectOfParam);
			mToolMediator.initInterface();
			mToolMediator.initData();
			mToolMediator.initMediator();
		}
		getMViewComponent().validate();
		getMViewComponent().repaint();
	}

	@Override
	public void handleNotification(final INotification notification) {
		// The command answers from its own thread, so the interface is changed on the event
		// thread. Answers to other or earlier requests are ignored.
		if (!(notification.getBody() instanceof CommonNotification)) {
			return;
		}
		final CommonNotification commonNoti = (CommonNotification) notification.getBody();
		// The uuid is checked before the switch to the event thread, so stale answers never touch
		// the interface.
		if (getDmfObjectNoti == null || !commonNoti.getUuid().equals(getDmfObjectNoti.getUuid())) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (notification.getName().equals(GetDmfObjectCommand.SUCEESS)) {
					handleGetDmfObjectSuc(commonNoti);
				} else if (notification.getName().equals(GetDmfObjectCommand.FAIL)) {
					// Falls back to a fixed text when the answer carries no exception.
					JOptionPane.showMessageDialog(null,
							commonNoti.getException() == null ? "读取文件失败！" : commonNoti.getException().getMessage(),
							"异常", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	@Override
	public String[] listNotificationInterests() {
		String[] strs = { GetDmfObjectCommand.SUCEESS, GetDmfObjectCommand.FAIL };
		return strs;
	}
}
