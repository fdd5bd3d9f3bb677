/*
 * Drives the save-parameters toolbar: its button sends the SaveParFileCommand notification
 * carrying the ReadParFileParam taken from the mediator data, and the mediator then reacts to that
 * command's success, failure and progress notifications. The progress bar is hidden by initData
 * and shown when saving starts. Each progress notification sets its text, and success or failure
 * hides it again and shows a message dialog.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.cmd.par.SaveParFileCommand;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParSaveBtnToolBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.puremvc.java.interfaces.INotification;

public class ParSaveBtnMediator extends Mmediator<ParSaveBtnToolBar> {

	public ParSaveBtnMediator(String name, ParSaveBtnToolBar parSaveToolBar) {
		super(name, parSaveToolBar);
	}

	/**
	 * Parameter sent with every save request; it stays null until initData runs.
	 */
	ReadParFileParam readParFileParam;

	@Override
	public void initData() {
		getMViewComponent().progressBar.setVisible(false);
		readParFileParam = (ReadParFileParam) getData();
	}

	@Override
	public void initListener() {
		getMViewComponent().saveHistoryPara.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				getMViewComponent().progressBar.setVisible(true);
				sendNotification(SaveParFileCommand.NAME, new CommonNotification(readParFileParam));
			}
		});
	}

	@Override
	public void handleNotification(INotification notification) {
		if (notification.getName().equals(SaveParFileCommand.SUCCESS)) {
			getMViewComponent().progressBar.setVisible(false);
			JOptionPane.showMessageDialog(null, "保存参数成功！");
		} else if (notification.getName().equals(SaveParFileCommand.FAIL)) {
			getMViewComponent().progressBar.setVisible(false);
			if (notification.getBody() instanceof CommonNotification) {
				CommonNotification noti = (CommonNotification) notification.getBody();
				JOptionPane.showMessageDialog(null, noti.getException().getMessage().toString());
			} else {
				JOptionPane.showMessageDialog(null, "保存参数失败！");
			}
		} else if (notification.getName().equals(SaveParFileCommand.IN_PROGRESS)) {
			// Progress keeps the bar visible and shows the body's data as its text, or empty text
			// when the data is null.
			CommonNotification noti = (CommonNotification) notification.getBody();
			getMViewComponent().progressBar.setString(noti.getData() != null ? noti.getData().toString() : "");
		}
	}

	/**
	 * Registers the three command results that handleNotification branches on.
	 */
	@Override
	public String[] listNotificationInterests() {
		String[] strs = new String[3];
		strs[0] = SaveParFileCommand.SUCCESS;
		strs[1] = SaveParFileCommand.FAIL;
		strs[2] = SaveParFileCommand.IN_PROGRESS;
		return strs;
	}

}
