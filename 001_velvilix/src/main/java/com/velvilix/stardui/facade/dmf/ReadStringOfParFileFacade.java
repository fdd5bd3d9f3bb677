/*
 * Shows a par file's text in a panel. It registers save commands and a tool-bar mediator on
 * PureMVC, then binds a ParWdgl5ParPanelMediator to the panel through a BindingMediatorCmd
 * notification. Callers may supply their own save command, relation command and tool mediator; the
 * two short overloads build a ReadParFileParam and delegate to the full startUp. An existing
 * tool-bar mediator is refreshed with the new data rather than replaced. The panel of an existing
 * ParWdgl5ParPanelMediator is reused.
 */
package com.velvilix.stardui.facade.dmf;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardui.cmd.par.SaveParFileCommand;
import com.velvilix.stardui.cmd.par.SaveRelationOfParFileCommand;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.mediator.par.ParSaveBtnMediator;
import com.velvilix.stardui.mediator.par.ParWdgl5ParPanelMediator;
import com.velvilix.stardui.view.par.ParSaveBtnToolBar;
import com.velvilix.stardui.view.par.ParWdgl5Panel;

import javax.swing.JPanel;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.patterns.facade.Facade;

public class ReadStringOfParFileFacade extends Facade {
	private static ReadStringOfParFileFacade localParFileFacade;

	public static ReadStringOfParFileFacade getInstance() {
		if (localParFileFacade == null) {
			localParFileFacade = new ReadStringOfParFileFacade();
		}
		return localParFileFacade;
	}
	
	public JPanel startUp(String parFileName,String parFileContent,Mmediator toolMediator) {
		// No devices and zero ied and station ids; the default save command is used and no
		// relation command is registered.
		ReadParFileParam parFileParam = new ReadParFileParam(parFileName, parFileContent,null, 0, 0);
		return startUp(parFileParam, new SaveParFileCommand(), null,toolMediator);
	}

	public JPanel startUp(String parFileName,String parFileContent,IDeviceOne[] deviceOnes,Number iedId,Number stationId,SaveParFileCommand saveParFileCmd,
			SaveRelationOfParFileCommand saveRelationOfParFileCmd,Mmediator toolMediator) {
		ReadParFileParam parFileParam = new ReadParFileParam(parFileName, parFileContent,deviceOnes, iedId, stationId);
		// Prints the parsed sysconfig to standard output, which dereferences getPar(), so it must
		// not be null here.
		System.out.println("facade startup " + parFileParam.getPar().m_sysconfig);
		return startUp(parFileParam, saveParFileCmd, saveRelationOfParFileCmd,toolMediator);
	}

	/**
	 * 
	 * 初始将所有类注册进容器
	 * 
	 * @param parFileParam
	 * @param saveParFileCmd
	 *            用于保存文件的自定义命名，无则传null
	 * @param saveRelationOfParFileCmd
	 *            用于创建关联关系的自定义命名，无则传null
	 * @return
	 */
	public JPanel startUp(ReadParFileParam parFileParam, SaveParFileCommand saveParFileCmd,
			SaveRelationOfParFileCommand saveRelationOfParFileCmd,Mmediator toolMediator) {
		Facade.getInstance().registerCommand(BindingMediatorCmd.NAME, new BindingMediatorCmd());

		// The save command is registered on every call, so it replaces whatever command was held
		// under SaveParFileCommand.NAME.
		if (saveParFileCmd != null) {
			Facade.getInstance().registerCommand(SaveParFileCommand.NAME, saveParFileCmd);
		} else {
			Facade.getInstance().registerCommand(SaveParFileCommand.NAME, new SaveParFileCommand());
		}
		// Looked up on this facade rather than Facade.getInstance(); an existing mediator must be
		// an Mmediator and is re-initialised in the order setData, initInterface, initData,
		// initMediator.
		IMediator registeredMediator = retrieveMediator(ParWdgl5ParPanelMediator.TOOL_BAR_MEDIATOR_NAME);
		if(registeredMediator != null) {
			((Mmediator)registeredMediator).setData(parFileParam);
			((Mmediator)registeredMediator).initInterface();
			((Mmediator)registeredMediator).initData();
			((Mmediator)registeredMediator).initMediator();
		}else {
			// A supplied tool mediator is registered under its own name, so later calls only
			// refresh it if that name is TOOL_BAR_MEDIATOR_NAME.
			if(toolMediator != null) {
				toolMediator.setData(parFileParam);
				registerMediator(toolMediator);
			}else {
				ParSaveBtnMediator parSaveBtnMediator = new ParSaveBtnMediator(ParWdgl5ParPanelMediator.TOOL_BAR_MEDIATOR_NAME, new ParSaveBtnToolBar());
				parSaveBtnMediator.setData(parFileParam);
				registerMediator(parSaveBtnMediator);
			}
		}
		// Without a relation command nothing is registered, leaving any earlier one in place.
		if (saveRelationOfParFileCmd != null) {
			Facade.getInstance().registerCommand(SaveRelationOfParFileCommand.NAME, saveRelationOfParFileCmd);
		}
		JPanel parWdgl5Panel = null;
		if(Facade.getInstance().retrieveMediator(ParWdgl5ParPanelMediator.NAME)==null) {
			parWdgl5Panel = new ParWdgl5Panel();
		}else {
			IMediator meditor = Facade.getInstance().retrieveMediator(
					ParWdgl5ParPanelMediator.NAME);
			parWdgl5Panel = (JPanel) meditor.getViewComponent();
		}
		
		BindingMediatorNotification<ParWdgl5ParPanelMediator> bindingNoti = new BindingMediatorNotification<ParWdgl5ParPanelMediator>(
				parWdgl5Panel, parFileParam, ParWdgl5ParPanelMediator.class,ParWdgl5ParPanelMediator.NAME);
		sendNotification(BindingMediatorCmd.NAME, bindingNoti);

		return parWdgl5Panel;
	}
}
