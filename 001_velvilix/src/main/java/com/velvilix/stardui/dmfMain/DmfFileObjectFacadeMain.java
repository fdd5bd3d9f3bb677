/*
 * Opens a full-screen Swing panel for a .cfg/.dmf file pair that share one base path. main sets
 * the look and feel, then showInterface runs; any exception it throws is caught in main and
 * printed. showInterface sets the UIManager fonts, builds both file names, reads the cfg text as
 * GBK and parses it into a CfgFile. It then wraps that CfgFile in a DmfFile and hands everything
 * to the DmfFileObjectFacade singleton, whose startup returns the panel that is shown.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.cfg.CfgColumnNumException;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeFormatException;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardui.facade.dmf.DmfFileObjectFacade;

import java.awt.Font;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class DmfFileObjectFacadeMain {
	public static void main(String[] args) throws NumberFormatException, FileNotFoundException,
			UnsupportedEncodingException, IndexOutOfBoundsException, IOException, CfgColumnNumException, CfgTimeFormatException {
		
		try {
			// The look and feel is set before any component is built, because Swing components
			// pick up the look and feel that is current when they are created. A failure here is
			// only printed and the default look and feel stays.
			UIManager.setLookAndFeel("com.jtattoo.plaf.mcwin.McWinLookAndFeel");				
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			// Only the first argument is used, as the base path; with no argument the empty string
			// selects the fixed default files.
			if (args.length > 0) {
				showInterface(args[0]);
			} else {
				showInterface("");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void showInterface(String fileName) throws FileNotFoundException, UnsupportedEncodingException,
			IOException, NumberFormatException, IndexOutOfBoundsException, CfgColumnNumException, CfgTimeFormatException {
		Font boldFont = new Font("宋体", Font.BOLD, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		Font plainFont = new Font("宋体", Font.PLAIN, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		// These UIManager defaults are set before the facade builds any component, so the
		// components it creates pick up these fonts.
		UIManager.put("Button.font", boldFont);
		UIManager.put("Table.font", plainFont);
		UIManager.put("TableHeader.font", plainFont);
		UIManager.put("Label.font", new Font("宋体", Font.PLAIN, 13));

		// The base path gets both extensions, so "x/rec" gives "x/rec.cfg" and "x/rec.dmf".
		String cfgFileName = fileName + ".cfg";
		String dmfFileName = fileName + ".dmf";
		
		// An empty base overwrites the two names just derived with fixed default paths.
		if ("".equals(fileName)) {
			dmfFileName = "D:/webroot/fdrdb/20311_comtrade.dmf";
			cfgFileName = "D:/webroot/fdrdb/20311_comtrade.cfg";		
		}
		// The cfg text is read once and used twice: it is parsed here and also passed on to
		// startup.
		String cfgFileContent = FileOpt.readToString(cfgFileName,"gbk");
		FileOpt.readToString(dmfFileName,"utf-8");
		
		CfgFile cfgFile = new CfgFile();
		cfgFile.ReadCfgFile(cfgFileContent);
		// DmfFile is built from the parsed CfgFile, so ReadCfgFile must run before this line.
		DmfFile dmfFile = new DmfFile(cfgFile);

		System.out.println("打开cfg文件名 " + cfgFileName);
		System.out.println("打开dmf文件名  " + dmfFileName);
		// All device arrays stay null when they reach startup, as do the trailing null and the two
		// zero arguments.
		IDeviceOne[] buses = null;
		IDeviceOne[] lines = null;
		IDeviceOne[] transformers = null;
		IDeviceOne[] generators = null;
		IDeviceOne[] exciters = null;
		IDeviceOne[] breakers = null; 
		IDeviceOne[] protectors = null;
		
		DmfFileObjectFacade fileObjectFacade = DmfFileObjectFacade.getInstance();

		JPanel jpanel = fileObjectFacade.startup(cfgFileName, dmfFileName,
				cfgFileContent, cfgFile,dmfFile, buses, lines, transformers, generators, exciters,breakers,protectors, null, 0, 0);
		ShowDialog.showFullScreenFrame(jpanel, "DMF文件配置");
	}
}
