/*
 * Launches the PAR file editor. It sets the Swing default fonts through UIManager, reads the file
 * at args[0] as GBK text, and shows the panel returned by ReadStringOfParFileFacade.startUp in a
 * full-screen frame.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.stardui.facade.dmf.ReadStringOfParFileFacade;

import java.awt.Font;
import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class ReadStringOfParFileFacadeMain {

	/**
	 * args[0] is the full path of the PAR file; 保存参数 writes it back to the same path.
	 */
	public static void main(String[] args) throws IOException {
		Font boldFont = new Font("宋体", Font.BOLD, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		Font plainFont = new Font("宋体", Font.PLAIN, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		// The UIManager font defaults have to be set before any component is created, because
		// components read these defaults when they are built.
		UIManager.put("Button.font", boldFont);
		UIManager.put("Table.font", plainFont);
		UIManager.put("TableHeader.font", plainFont);
		UIManager.put("Label.font", new Font("宋体", Font.PLAIN, 13));

		String parFileContent = FileOpt.readToString(args[0], "gbk");
		JPanel jpanel = ReadStringOfParFileFacade.getInstance().startUp(args[0], parFileContent, null);
		ShowDialog.showFullScreenFrame(jpanel, "PAR文件配置");
	}
}
