/*
 * Opens the file-chooser view for a cfg path and a dmf path taken from the first two arguments. It
 * registers a FileChooserMediator with the PureMVC facade before calling
 * ReadLocalFileFacade.startup, then shows the returned panel full screen.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.stardui.facade.dmf.ReadLocalFileFacade;
import com.velvilix.stardui.mediator.dmf.FileChooserMediator;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.view.dmf.FileChooserPanel;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.UIManager;

import org.puremvc.java.patterns.facade.Facade;

public class FileChooserFacadeMain {
	
	public static void main(String[] args) {
		System.out.println("20171019"); 
		// Both paths are taken only when at least two arguments exist; with a single argument,
		// both paths become empty.
		if (args.length > 1) {
			showInterface((args[0]==null?"":args[0]),(args[1]==null?"":args[1]));
		} else { 
			showInterface("","");
		}
	}
	
	public static void showInterface(String cfgPath,String dmfPath) {
		Font boldFont = new Font("宋体", Font.BOLD, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		Font plainFont = new Font("宋体", Font.PLAIN, 14);// 可用setFont方法设置标签等字体修改界面字体大小
		UIManager.put("Button.font", boldFont);
		UIManager.put("Table.font", plainFont);
		UIManager.put("TableHeader.font", plainFont);
		UIManager.put("Label.font", new Font("宋体", Font.PLAIN, 13));
 
		ReadLocalFileFacade localfileFacade = ReadLocalFileFacade.getInstance();
		// The mediator is registered only if none exists yet under the TOOl_MEDIATOR key. Its
		// boolean flag is true when the cfg path is null or empty.
		if (Facade.getInstance().retrieveMediator(MainPanelMediator.TOOl_MEDIATOR) == null) {
			Facade.getInstance().registerMediator(new FileChooserMediator(MainPanelMediator.TOOl_MEDIATOR, new FileChooserPanel(),(cfgPath == null || "".equals(cfgPath)?true:false)));
		}
		JPanel jpanel = localfileFacade.startup(cfgPath,dmfPath,null,null,null,null,null,null,null,null,false);
		ShowDialog.showFullScreenFrame(jpanel, "DMF文件配置");
	}
}
