/*
 * Builds a Swing panel for a cfg/dmf file pair. It registers commands, a file-service proxy and a
 * tool-bar mediator on the global PureMVC facade. It then sends a binding notification that
 * attaches a MainPanelMediator to the panel with the given parameters. The class is a lazily
 * created singleton, and the file service sits in a static field that getInstance(IFileService)
 * sets and startup falls back from. The two long startup overloads only pack their arguments into
 * a GetDmfObjectOfParam and delegate to startup(GetDmfObjectOfParam), so the registration order
 * lives in one place.
 */
package com.velvilix.stardui.facade.dmf;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardui.cmd.dmf.GetDmfObjectCommand;
import com.velvilix.stardui.cmd.dmf.SaveFileCommand;
import com.velvilix.stardui.cmd.dmf.SaveRelationCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.mediator.dmf.SaveBtnPanelMediator;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;
import com.velvilix.stardui.proxy.dmf.IFileService;
import com.velvilix.stardui.proxy.dmf.LocalFileService;
import com.velvilix.stardui.view.dmf.DmfMainPanel;
import com.velvilix.stardui.view.dmf.SaveBtnPanel;

import javax.swing.JPanel;

import org.puremvc.java.patterns.facade.Facade;

/**
 * dmf文件结构初始入口模块
 */
public class DmfFileObjectFacade extends Facade {
	private static DmfFileObjectFacade facade;
	/**
	 * Shared by every instance and overwritten by each getInstance(IFileService) call, even with
	 * null; startup replaces null with a LocalFileService.
	 */
	protected static IFileService fileService = null;//文件读写服务
	/**
	 * Created once with the singleton, so every startup call returns and rebinds this same panel.
	 */
	DmfMainPanel dmfMainPanel = new DmfMainPanel();

	public static DmfFileObjectFacade getInstance(IFileService infileSevice) {
		if (facade == null) {
			facade = new DmfFileObjectFacade();
		}
		// Set on every call, not only the first, so the latest service passed in is the one the
		// next startup registers.
		fileService = infileSevice;
		return facade;
	}

	public static DmfFileObjectFacade getInstance() {
		if (facade == null) {
			facade = new DmfFileObjectFacade();
		}
		return facade;
	}

	/**
	 * 
	 * 初始将所有类注册进容器
	 * 
	 * @param getDmfObjectOfParam
	 * @return
	 */
	public JPanel startup(GetDmfObjectOfParam getDmfObjectOfParam) {

		// Registered unconditionally on each call, unlike the commands below, which are only added
		// when their name is not yet registered.
		Facade.getInstance().registerCommand(BindingMediatorCmd.NAME, new BindingMediatorCmd());

		if (!Facade.getInstance().hasCommand(GetDmfObjectCommand.NAME)) {
			Facade.getInstance().registerCommand(GetDmfObjectCommand.NAME, new GetDmfObjectCommand());
		}

		if (!Facade.getInstance().hasCommand(SaveRelationCommand.NAME)) {
			Facade.getInstance().registerCommand(SaveRelationCommand.NAME, new SaveRelationCommand());
		}

		if (!Facade.getInstance().hasCommand(SaveFileCommand.NAME)) {
			Facade.getInstance().registerCommand(SaveFileCommand.NAME, new SaveFileCommand());
		}

		// A proxy is registered on every call; when no service was supplied, the new
		// LocalFileService is kept in the static field so later calls reuse it.
		if (fileService != null) {
			Facade.getInstance().registerProxy(new FileServiceProxy(fileService));
		} else {
			fileService = new LocalFileService();
			Facade.getInstance().registerProxy(new FileServiceProxy(fileService));
		}
		
		// The save-button mediator is only registered when nothing holds TOOl_MEDIATOR, so a tool
		// mediator another facade put there earlier is kept.
		if (Facade.getInstance().retrieveMediator(MainPanelMediator.TOOl_MEDIATOR) == null) {
			Facade.getInstance().registerMediator(new SaveBtnPanelMediator(MainPanelMediator.TOOl_MEDIATOR, new SaveBtnPanel()));
		}

		// Sent last so everything registered above is in place before BindingMediatorCmd handles
		// the notification.
		BindingMediatorNotification<MainPanelMediator> bindingNoti = new BindingMediatorNotification<MainPanelMediator>(
				dmfMainPanel, getDmfObjectOfParam, MainPanelMediator.class);
		sendNotification(BindingMediatorCmd.NAME, bindingNoti);

		return dmfMainPanel;
	}

	/**
	 * Number ids go into the GetDmfObjectOfParam constructor, while the String overload below
	 * stores them through setIedIdOfNw and setStationIdOfNw instead.
	 */
	public JPanel startup(String cfgFileName, String dmfFileName, String cfgContent,CfgFile cfgFile, DmfFile dmfFile,
			IDeviceOne[] buses, IDeviceOne[] lines, IDeviceOne[] transformers, IDeviceOne[] generators,
			IDeviceOne[] exciters, IDeviceOne[] breakers, IDeviceOne[] protections, IEquival equial,Number iedId,
			Number stationId) {
		GetDmfObjectOfParam getDmfObjectOfParam = new GetDmfObjectOfParam(cfgFileName, dmfFileName, buses, lines,
				transformers, generators, exciters, equial,iedId,stationId);
		getDmfObjectOfParam.setCfgContent(cfgContent);
		getDmfObjectOfParam.setCfgFile(cfgFile);
		getDmfObjectOfParam.setDmfFile(dmfFile);
		getDmfObjectOfParam.setBreakers(breakers);
		getDmfObjectOfParam.setProtections(protections);
		return startup(getDmfObjectOfParam);
	}

	/**
	 * 对外提供的方法
	 * 
	 * @param cfgFileName
	 *            cfg文件名
	 * @param dmfFileName
	 *            dmf文件名
	 * @param buses
	 *            母线集合
	 * @param lines
	 *            线路集合
	 * @param transformers
	 *            变压器集合
	 * @param generators
	 *            发电机集合
	 * @param exciters
	 *            励磁机集合
	 * @param equial
	 *            等值器
	 */
	public JPanel startup(String cfgFileName, String dmfFileName, String cfgContent,CfgFile cfgFile, DmfFile dmfFile,
			IDeviceOne[] buses, IDeviceOne[] lines, IDeviceOne[] transformers, IDeviceOne[] generators,
			IDeviceOne[] exciters, IDeviceOne[] breakers, IDeviceOne[] protections, IEquival equial,String iedId,
			String stationId) {
		GetDmfObjectOfParam getDmfObjectOfParam = new GetDmfObjectOfParam(cfgFileName, dmfFileName, buses, lines,
				transformers, generators, exciters, equial);
		getDmfObjectOfParam.setCfgContent(cfgContent);
		getDmfObjectOfParam.setCfgFile(cfgFile);
		getDmfObjectOfParam.setDmfFile(dmfFile);
		getDmfObjectOfParam.setIedIdOfNw(iedId);
		getDmfObjectOfParam.setBreakers(breakers);
		getDmfObjectOfParam.setProtections(protections);
		getDmfObjectOfParam.setStationIdOfNw(stationId);
		return startup(getDmfObjectOfParam);
	}
}
