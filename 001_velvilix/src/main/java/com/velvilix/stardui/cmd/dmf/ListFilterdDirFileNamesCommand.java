/*
 * On a new thread, lists the directory of the given file path and returns three results in the
 * notification body. The first is the history versions, named base name plus "-", word characters
 * and ".cfg", sorted descending by version. The second is the first "_new.cfg" name, and the third
 * is the first plain ".cfg" name. An empty or null path, a listing exception or a null listing
 * each send FAIL with an exception set. Otherwise SUCCESS is sent with the results under
 * "filteredFileNames", "stationVersionName" and "mainstationVersionName".
 */
package com.velvilix.stardui.cmd.dmf;

import com.alibaba.fastjson.JSON;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.StringOpt;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardui.exception.AccessFileException;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;
import com.velvilix.stardui.tool.HistoryVersion;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.command.SimpleCommand;

/**
 * 对指定文件夹下的文件按指定格式进行筛选，并按照历史版本的顺序进行排序
 */
public class ListFilterdDirFileNamesCommand extends SimpleCommand{
	public final static String NAME = ListFilterdDirFileNamesCommand.class.getName();
	public final static String SUCCESS = ListFilterdDirFileNamesCommand.class.getName()+".success";
	public final static String FAIL = ListFilterdDirFileNamesCommand.class.getName()+".fail";
	
	@Override
	public void execute(final INotification notification) {

		new Thread(new Runnable(){
			@Override
			public void run() {
				CommonNotification noti = (CommonNotification)notification.getBody();
				// The default data is cast to String, so it must be a String or null.
				if (null == noti.getData()||((String)noti.getData()).equals("")) {
					noti.setException(new Exception("列出某目录下的文件，但传入目录为空！"));
					sendNotification(FAIL, noti);
					return;
				}				
				String fileName = (String)noti.getData();
				FileServiceProxy fileServiceProxy = 
						(FileServiceProxy) facade.retrieveProxy(FileServiceProxy.NAME);
				
				String[] fileNames = null;
				try {
					fileNames = fileServiceProxy.getFileService().
							listDirFileNames(FileOpt.getDirFromFileName(fileName));
					System.out.println(
							"获取指定("+ com.velvilix.common.tool.FileOpt.getDirFromFileName(fileName) +")下的文件名成功,数量为 " + (fileNames==null?0:fileNames.length)+" "+JSON.toJSONString(fileNames));
				} catch (AccessFileException e1) {
					noti.setException(new Exception("列出某目录下文件名失败   " + e1.getMessage(),e1));
					sendNotification(FAIL, noti);
					return;
				} 
				
				// A null listing without an exception also clears the default data before FAIL is
				// sent.
				if(fileNames == null){
					noti.setData(null);
					noti.setException(new Exception("列出某目录下文件名失败   " + FileOpt.getDirFromFileName(fileName)));
					sendNotification(FAIL, noti);
				}else{
					// 选取出符合条件的 名称的文件
					String regx = HistoryVersion.getBaseFileName(fileName,false) + "-" + "(\\w)+.cfg";
					
					String[] matchednames = StringOpt.matchedFileNames(fileNames, regx);
					
					// 根据版本信息进行降序排序
					matchednames = HistoryVersion.sortByVersionMsecs(matchednames,HistoryVersion.DESC);
					
					// These two patterns go to the same matcher as the history pattern. Only the
					// first match of each is kept, and an empty string is stored when there is
					// none.
					String[] stationVersion = StringOpt.matchedFileNames(fileNames, HistoryVersion.getBaseFileName(fileName,false) + "_new.cfg");
					
					String[] mainstationVersion = StringOpt.matchedFileNames(fileNames, HistoryVersion.getBaseFileName(fileName,false) + ".cfg");
					
					noti.setData("filteredFileNames", matchednames);
					
					if(stationVersion.length >0)
						noti.setData("stationVersionName", stationVersion[0]);
					else
						noti.setData("stationVersionName", "");
					
					if(mainstationVersion.length >0)
						noti.setData("mainstationVersionName", mainstationVersion[0]);
					else
						noti.setData("mainstationVersionName", "");
					
					sendNotification(SUCCESS, noti);
				}
			
			}
		}).start();
	}

}
