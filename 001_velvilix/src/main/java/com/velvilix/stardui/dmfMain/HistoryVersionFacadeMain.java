/*
 * Opens the history-version view for a fixed .dmf/.cfg pair. A HistoryVersionMediator is
 * registered with the PureMVC facade if the TOOl_MEDIATOR key is free. The facade's startup then
 * receives both paths, and its returned panel is shown full screen.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.MStringType;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.stardui.facade.dmf.HistoryVersionFacade;
import com.velvilix.stardui.mediator.dmf.HistoryVersionMediator;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.view.dmf.HistoryVersionPanel;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.UIManager;

import org.puremvc.java.patterns.facade.Facade;

public class HistoryVersionFacadeMain {
	
	public static void main(String[] args) {
		if (args.length > 0) {
			showInterface(args[0]);
		} else { 
			showInterface("");
		}
	}

	public static void showInterface(String IedIdStr) {
		Font font = new Font("宋体", Font.BOLD, 14);
		UIManager.put("Button.font", font);
		long iedId =0;
		// An argument that MStringType.isInt accepts is parsed as the id; any other input falls
		// back to a fixed id.
		if(IedIdStr != "" && MStringType.isInt(IedIdStr)){
			iedId = Long.parseLong(IedIdStr);
		}else{
			iedId = 1013309916158376918L;	
		}
		// Both file paths are fixed and do not depend on the argument.
		String dmfFileName = "G:/程序文档/广东/2018/省调/故障整理/9月份故障分析/dmf/dmf/安峰站/220kV线路故障录波器.dmf";
		String cfgFileName = "G:/程序文档/广东/2018/省调/故障整理/9月份故障分析/dmf/dmf/安峰站/220kV线路故障录波器.cfg";
		System.out.println("打开文件名 " + dmfFileName);
		HistoryVersionFacade historyFileFacade = HistoryVersionFacade.getInstance();
		Facade facade = Facade.getInstance();
		// Registration happens only once per facade, so a mediator already stored under this key
		// is reused.
		if (facade.retrieveMediator(MainPanelMediator.TOOl_MEDIATOR) == null) {
			facade.registerMediator(new HistoryVersionMediator(MainPanelMediator.TOOl_MEDIATOR, new HistoryVersionPanel()));
		}
		JPanel jpanel = historyFileFacade.startup(cfgFileName,dmfFileName,null,null,null,null,null,null,false);
		ShowDialog.showFullScreenFrame(jpanel, "DMF文件配置");
	}
}
