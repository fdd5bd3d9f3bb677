/*
 * Writes a PAR parameter set to disk when a PureMVC notification arrives. The notification body is
 * a CommonNotification whose data is a ReadParFileParam, and the parameter text is written
 * GBK-encoded to the named file. The same CommonNotification is then re-sent under SUCCESS, or
 * under FAIL with an exception attached.
 */
package com.velvilix.stardui.cmd.par;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.data.ReadParFileParam;

import java.io.IOException;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

/**
 * 
 * PAR文件保存命令，参数为要保存的参数
 * 
 */

public class SaveParFileCommand extends SimpleCommand {

	/**
	 * 命令名称
	 */
	public static final String NAME = SaveParFileCommand.class.getName();

	/**
	 * 文件保存成功命令名称
	 */
	public static final String SUCCESS = SaveParFileCommand.class.getName()
			+ ".success";

	/**
	 * 文件保存失败命令名称
	 */
	public static final String FAIL = SaveParFileCommand.class.getName()
			+ ".fail";

	/**
	 * 保存过程中命令名称
	 */
	public static final String IN_PROGRESS = SaveParFileCommand.class.getName()
			+ ".inprogress";

	@Override
	public void execute(INotification notification) {
		CommonNotification noti = (CommonNotification) notification.getBody();

		ReadParFileParam readParFileParam = (ReadParFileParam) noti.getData();
		try {
			FileOpt.writeToFile(
					readParFileParam.getParFileName(),
					readParFileParam.getPar().getString(), "gbk");
		} catch (IOException e1) {
			noti.setException(new Exception("保存参数失败" + readParFileParam.getParFileName()));
			sendNotification(FAIL, noti);
			// Returning here keeps a failed write from also sending SUCCESS.
			return;
		}
		sendNotification(SUCCESS, noti);
	}

}
