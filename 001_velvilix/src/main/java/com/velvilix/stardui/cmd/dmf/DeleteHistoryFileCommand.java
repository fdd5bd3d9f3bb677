/*
 * Prunes old history versions of a configuration file so that at most a given number remain. The
 * notification body carries the keep count as its default data and the file path under "fileName".
 * The directory of that path is listed through the file service proxy. Names matching the history
 * pattern are sorted ascending by version, and the surplus at the front of that order is deleted
 * along with each name's .dmf companion. A listing failure sends FAIL with the wrapped exception;
 * otherwise SUCCESS is sent with the same body, even when some deletions failed.
 */
package com.velvilix.stardui.cmd.dmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.StringOpt;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.exception.AccessFileException;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;
import com.velvilix.stardui.tool.HistoryVersion;

import java.util.Arrays;
import java.util.List;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

public class DeleteHistoryFileCommand extends SimpleCommand {
	
	public static final String NAME = DeleteHistoryFileCommand.class.getName();
	public static final String SUCCESS = DeleteHistoryFileCommand.class.getName() + ".success";
	public static final String FAIL = DeleteHistoryFileCommand.class.getName() + ".fail";

	@Override
	public void execute(INotification notification) {
		
		CommonNotification commNoti = (CommonNotification)notification.getBody();
		
		// The value is unboxed from Integer, so the default data must be a non-null Integer.
		int maxSaveNum = (Integer) commNoti.getData();
		
		String fileName = (String) commNoti.getData("fileName");
		
		String dir = com.velvilix.common.tool.FileOpt.getDirFromFileName(fileName);
		
		FileServiceProxy fileServiceProxy = (FileServiceProxy) facade.retrieveProxy(FileServiceProxy.NAME);
		
		String[] fileNames = null;
		
		try {
			fileNames = fileServiceProxy.getFileService().listDirFileNames(dir);
		} catch (AccessFileException e1) {
			commNoti.setException(new Exception("列出某目录下文件名失败   " + e1.getMessage(),e1));
			sendNotification(FAIL, commNoti);
			return;
		} 
		
		// 选取出符合条件的 名称的文件
		String regx = HistoryVersion.getBaseFileName(fileName,false) + "-" +  "(\\w)+.cfg";
		
		String[] matchednames = StringOpt.matchedFileNames(fileNames, regx);
		
		if(matchednames.length > maxSaveNum){
			
			// Arrays.asList wraps the array, and both the sort and the subList below act on this
			// same list.
			List<String> fileNameList = Arrays.asList(matchednames);
			
			// 排序
			HistoryVersion.sortByVersionMsecs(fileNameList,HistoryVersion.ASC);
			
			// 获取需要删除的版本
			List<String> delFileNameList = fileNameList.subList(0, matchednames.length - maxSaveNum);
			
			// With 7 matches and maxSaveNum 5, subList(0, 2) removes the two lowest-sorted names.
			// Names are joined straight onto dir with no separator added. Each delete failure is
			// swallowed so the loop goes on to the next name.
			for(String delFileName :delFileNameList){
				
				try {
					fileServiceProxy.getFileService().deleteFile(dir+delFileName);
				} catch (AccessFileException e) {
				}
				try {
					fileServiceProxy.getFileService().deleteFile(dir+ FileOpt.getFileNameNoExtension(delFileName)+".dmf");
				} catch (AccessFileException e) {
				}
			}
		}
			

		sendNotification(SUCCESS, commNoti);
		
		
	}

}
