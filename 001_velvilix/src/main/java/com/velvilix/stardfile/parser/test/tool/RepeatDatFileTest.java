/*
 * Recursively collects every .cfg file under a source directory and passes each one's
 * extension-less path to H5ComtradeUtil.getComtradeData. Any exception marks that file as failed:
 * its .cfg/.dat pair is copied into an error directory and a line is appended to a list file
 * there. The list ends with a total and failure count.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.util.H5ComtradeUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 循环解析dat文件，自动复制解析出错的文件到错误目录
 */
public class RepeatDatFileTest {
	public static void main(String[] args) throws IOException {
		String filePath = "G:/程序数据备份/20171210--示例程序数据/demo-wave/demo-wave/waverecord/";
		// args[0] overrides the source directory and args[1] the error directory.
		if(args.length>0){
			filePath = args[0];
		}
		String errorFilePath = "G:/errorDat";
		if(args.length>1){
			errorFilePath = args[1];
		}
		String errorFileList = errorFilePath+"/0error.list";
		List<String> fileNames = getFileNames(filePath);
		// The directory is created before the list file, because createNewFile fails when the
		// parent is missing.
		File errorPathFile = new File(errorFilePath);
		if(!errorPathFile.exists()){
			errorPathFile.mkdirs();
		}
		File listFile = new File(errorFileList);
		if(!listFile.exists()){
			try {
				listFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
		FileOutputStream stream = null;
		BufferedOutputStream bufferedOutputStream = null;
		try {
			// Opened without the append flag, so each run truncates the previous list.
			stream = new FileOutputStream(listFile);
			bufferedOutputStream = new BufferedOutputStream(stream);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		int failNum = 0;
		
		for(int i=0;i<fileNames.size();i++){
			try{
				int[] initSelectAnalogs = {1,300};
	            int[] initSelectDigitals = {1,300};
				H5ComtradeUtil.getComtradeData(fileNames.get(i), null, initSelectAnalogs, initSelectDigitals, null, true, 1024*1024*3);
			}catch(Exception e){
				// The pair is copied only when both files exist; copies keep only the file name,
				// without subdirectories.
				failNum++;
				File cfgFile = new File(fileNames.get(i)+".cfg");
				File datFile = new File(fileNames.get(i)+".dat");
				if(cfgFile.exists()&&datFile.exists()){
					FileOpt.fileChannelCopy(cfgFile, new File(errorFilePath+"/"+FileOpt.getFileNameFromDir(fileNames.get(i)+".cfg")));
					FileOpt.fileChannelCopy(datFile, new File(errorFilePath+"/"+FileOpt.getFileNameFromDir(fileNames.get(i)+".dat")));
				}
				try {
					// getBytes uses the platform default charset.
					bufferedOutputStream.write((fileNames.get(i)+" 文件解析错误  "+e.getMessage()+"\r\n").getBytes());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		try {
			bufferedOutputStream.write(("总文件数   "+fileNames.size()+" 失败文件数  "+failNum+"\r\n").getBytes());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if(bufferedOutputStream!=null){
			try {
				bufferedOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * filePath must be a readable directory, because listFiles returns null otherwise.
	 */
	public static List<String> getFileNames(String filePath){
		List<String> fileNames = new ArrayList<String>();
		File f = new File(filePath);
		File[] files = f.listFiles();
		for(File fi:files){
			if(fi.isDirectory()){
				fileNames.addAll(getFileNames(fi.getAbsolutePath()));
			}else{
				String absolutePath = fi.getAbsolutePath();
				// The match ignores case, so "A.CFG" gives the base path "A".
				if(!absolutePath.toLowerCase().endsWith(".cfg")){
					continue;
				}
				// strip the ".cfg" extension
				fileNames.add(absolutePath.substring(0, absolutePath.length()-4));
			}
		}
		return fileNames;
	}
}
