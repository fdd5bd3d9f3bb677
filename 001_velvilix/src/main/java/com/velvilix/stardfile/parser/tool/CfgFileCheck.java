/*
 * Scans one directory for .cfg files, parses each as GBK text into a CfgFile, and prints two
 * reports: files whose first analog or digital channel number is not 1, and files that failed to
 * parse, with the exception message.
 */
package com.velvilix.stardfile.parser.tool;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CfgFileCheck {
	
	public static void main(String[] args) {
		CfgFileCheck cfgFileCheck=new CfgFileCheck();
		cfgFileCheck.checkNumNotFrom1("F:/fdrdb_file/fdrdb_file/");
	}

	public void checkNumNotFrom1(String filePath){
		List<String> list=new ArrayList<>();
		List<String> error=new ArrayList<>();
		File path=new File(filePath);
		for (File file : path.listFiles()) {
			// Any name containing .cfg matches, not only names ending in it, e.g. a.cfg.bak.
			if(file.getName().indexOf(".cfg")!=-1){
				CfgFile cfgFile=new CfgFile();
				cfgFile.toStandard=false;
				try {
					cfgFile.ReadCfgFile(FileOpt.readToString(file.getAbsolutePath(), "gbk"));
					// Only the first channel of each kind is checked; an empty channel array never
					// marks the file.
					if((cfgFile.analogChns.length>0 &&cfgFile.analogChns[0].An!=1)
							|| (cfgFile.digitalChns.length>0&&cfgFile.digitalChns[0].Dn!=1)){
						list.add(file.getName());
					}
				} catch (Exception e) {
					error.add(file.getName() +" 解析错误  "+ e.getMessage());
				}
				
			}
		}	
		if(list.size()>0) {
			System.out.println("模拟量或开关量序号不是从1开始的：");
			for (String str : list) {
				System.out.println(str);
			}
		}
		if(error.size()>0) {
			System.out.println("cfg文件解析错误：");
			for (String str : error) {
				System.out.println(str);
			}
		}
	}


}
