/*
 * Saves text content to a named file through the file service by staging it in a local temp file.
 * The default data is the target file name. Optional "fileContent" and "charSet" entries, when
 * they are Strings, override the empty-content and UTF-8 defaults. A local write error, a service
 * exception or a service result of 0 sends FAIL; otherwise SUCCESS is sent with the same body.
 */
package com.velvilix.stardui.cmd.dmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.exception.AccessFileException;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;

import java.io.File;
import java.io.IOException;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;
import org.puremvc.java.patterns.facade.Facade;

/**
 * 直接保存文件
 * 
 */
public class SaveFileCommand extends SimpleCommand{
	
	public static final String NAME = SaveFileCommand.class.getName();
	public static final String SUCCESS = NAME + ".succcess";
	public static final String FAIL = NAME + ".fail";
	
	/**
	 * The content is first written to a temporary file of its own, then handed to the file
	 * service, and the copy is always deleted afterwards.
	 */
	@Override
	public void execute(INotification notification) {
		
		String fileName = "";
		String fileContent = "";
		String charSet = "utf-8";
		CommonNotification commonNoti = (CommonNotification)notification.getBody();
		if(commonNoti.getData() == null || ((String)commonNoti.getData()).equals("")){
			commonNoti.setException(new Exception("保存文件  文件名为空！"));
			return;
		}
		// 传入的第一个参数作为版本文件名
		fileName = (String)commonNoti.getData();
		if(commonNoti.getData("fileContent") != null && commonNoti.getData("fileContent") instanceof String)
			fileContent = (String)commonNoti.getData("fileContent");
		if(commonNoti.getData("charSet") != null && commonNoti.getData("charSet") instanceof String)
			charSet = (String)commonNoti.getData("charSet");
		
		File tempFile = null;
		try {
			
			// A null suffix makes createTempFile use ".tmp" and place the file in the default
			// temporary-file directory.
			tempFile = File.createTempFile("save", null);
			System.out.println("本地临时存储文件路径   "+tempFile);
			
			// These guards repeat the defaults, so an empty charSet string still falls back to
			// UTF-8.
			FileOpt.writeToFile(tempFile.getPath(), 
								fileContent == null ? "" : fileContent,
								charSet != null && !charSet.equals("") ? charSet : "utf-8");
		} catch (IOException e1) {
			System.out.println("保存文件失败  " + tempFile);
			e1.printStackTrace();
			commonNoti.setException(new Exception("保存文件失败  " + fileName));
			sendNotification(FAIL,commonNoti);
			return;
		}
		
		// The proxy is taken from the global Facade instance, not from this command's facade
		// field.
		FileServiceProxy fileServiceProxy = (FileServiceProxy) Facade.getInstance().retrieveProxy(FileServiceProxy.NAME);
		
		try {
			
			int rtn = fileServiceProxy.getFileService().saveFile(fileName,tempFile);
			
			// A return of 0 from saveFile is treated as failure, and any other value counts as
			// saved.
			if(rtn ==0){
				commonNoti.setException(new Exception("保存文件失败  " + fileName));
				sendNotification(FAIL, commonNoti);
				return;
			}
			
		} catch (AccessFileException e) {
			e.printStackTrace();
			commonNoti.setException(new Exception("保存文件失败 " + fileName,e));
			sendNotification(FAIL, commonNoti);
			return;
		}finally{
			// The temp file is deleted on every path that reaches the service call, including the
			// early return on 0 and the exception branch.
			tempFile.delete();
		}
		
		sendNotification(SUCCESS, commonNoti);
		
	}
}
