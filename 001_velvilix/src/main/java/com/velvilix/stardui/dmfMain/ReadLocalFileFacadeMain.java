/*
 * Opens the local-file view for a .cfg/.dmf pair named by one base path. It sets the UIManager
 * fonts, derives both file names, falls back to fixed defaults for an empty base, and shows the
 * panel returned by ReadLocalFileFacade.startup full screen.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.stardui.facade.dmf.ReadLocalFileFacade;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class ReadLocalFileFacadeMain {
	
	public static void main(String[] args) {
		if (args.length > 0) {
			showInterface(args[0]);
		} else { 
			showInterface("");
		}
	}

	public static void showInterface(String fileName) {
		Font boldFont = new Font("宋体", Font.BOLD, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		Font plainFont = new Font("宋体", Font.PLAIN, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		UIManager.put("Button.font", boldFont);
		UIManager.put("Table.font", plainFont);
		UIManager.put("TableHeader.font", plainFont);
		UIManager.put("Label.font", new Font("宋体", Font.PLAIN, 13));
		
		// The base path gets both extensions, for example "a/b" gives "a/b.cfg" and "a/b.dmf".
		String cfgFileName = fileName + ".cfg";
		String dmfFileName = fileName + ".dmf";
		
		// An empty base replaces both derived names with fixed default paths.
		if ("".equals(fileName)) {
			dmfFileName = "D:/webroot/fdrfile/20150630150848_comtrade.dmf";
			cfgFileName = "D:/webroot/fdrfile/20150630150848_comtrade.cfg";		
		}

		System.out.println("打开cfg文件名 " + cfgFileName);
		System.out.println("打开dmf文件名  " + dmfFileName);
		
		ReadLocalFileFacade readFileFrameFacade = ReadLocalFileFacade.getInstance();
		
		// Only the two paths are given; the remaining startup arguments are null.
		JPanel jpanel = readFileFrameFacade.startup(cfgFileName,dmfFileName,null,null,null,null,null,null);
		ShowDialog.showFullScreenFrame(jpanel, "DMF文件配置"); 
	}
}
