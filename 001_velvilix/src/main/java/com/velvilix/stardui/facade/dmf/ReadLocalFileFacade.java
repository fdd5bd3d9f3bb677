/*
 * Shows a locally read cfg/dmf file pair. It registers the needed commands, file-service proxy and
 * tool-bar mediator on the global PureMVC facade, then binds a MainReadFilePanelMediator to a
 * panel through a BindingMediatorCmd notification. Unlike DmfFileObjectFacade, it reuses the panel
 * of an already registered MainReadFilePanelMediator, so repeated startups refresh one view
 * instead of building a new one. It is a lazily created singleton whose static file service is
 * shared with HistoryVersionFacade. Every convenience overload funnels into
 * startup(GetDmfObjectOfParam).
 */
package com.velvilix.stardui.facade.dmf;

import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardui.cmd.dmf.GetDmfObjectCommand;
import com.velvilix.stardui.cmd.dmf.SaveFileCommand;
import com.velvilix.stardui.cmd.dmf.SaveRelationCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.mediator.dmf.MainReadFilePanelMediator;
import com.velvilix.stardui.mediator.dmf.SaveBtnPanelMediator;
import com.velvilix.stardui.proxy.dmf.FileServiceProxy;
import com.velvilix.stardui.proxy.dmf.IFileService;
import com.velvilix.stardui.proxy.dmf.LocalFileService;
import com.velvilix.stardui.view.dmf.DmfMainPanel;
import com.velvilix.stardui.view.dmf.SaveBtnPanel;

import javax.swing.JPanel;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.patterns.facade.Facade;

public class ReadLocalFileFacade extends Facade {
	private static ReadLocalFileFacade facade;
	/**
	 * Static and protected so the subclass reads and writes the same service; null means startup
	 * will create a LocalFileService.
	 */
	protected static IFileService fileService = null;

	public static ReadLocalFileFacade getInstance(IFileService infileSevice) {
		if (facade == null) {
			facade = new ReadLocalFileFacade();
		}
		// Overwrites the service on every call, including with null.
		fileService = infileSevice;
		return facade;
	}

	public static ReadLocalFileFacade getInstance() {
		if (facade == null) {
			facade = new ReadLocalFileFacade();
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
		// Replaced on each call; the other commands are added only if missing, so an earlier
		// registration under their names is kept.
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

		// The proxy is registered each time; a defaulted LocalFileService is stored back so later
		// calls reuse it.
		if (fileService != null) {
			Facade.getInstance().registerProxy(new FileServiceProxy(fileService));
		} else {
			fileService = new LocalFileService();
			Facade.getInstance().registerProxy(new FileServiceProxy(fileService));
		}
		
		// Skipped when a subclass or an earlier call already placed a mediator under
		// TOOl_MEDIATOR.
		if (Facade.getInstance().retrieveMediator(MainPanelMediator.TOOl_MEDIATOR) == null) {
			Facade.getInstance().registerMediator(new SaveBtnPanelMediator(MainPanelMediator.TOOl_MEDIATOR, new SaveBtnPanel())); 
		}
		
		JPanel dmfMainPanel =null;
		// The first call creates a fresh DmfMainPanel; afterwards the view of the registered
		// mediator is reused, so that view has to be a JPanel or the cast fails.
		if (Facade.getInstance().retrieveMediator(MainReadFilePanelMediator.NAME) == null) {
			dmfMainPanel = new DmfMainPanel(); 
		}else {
			IMediator meditor = Facade.getInstance().retrieveMediator
					(MainReadFilePanelMediator.NAME);
			dmfMainPanel = (JPanel) meditor.getViewComponent();
		}
		
		// Carries MainReadFilePanelMediator.NAME, the same name looked up above to decide whether
		// the panel is reused.
		BindingMediatorNotification<MainReadFilePanelMediator> bindingNoti = new BindingMediatorNotification<MainReadFilePanelMediator>(
				dmfMainPanel, getDmfObjectOfParam, MainReadFilePanelMediator.class, MainReadFilePanelMediator.NAME);
		sendNotification(BindingMediatorCmd.NAME, bindingNoti);

		return dmfMainPanel;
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
	public JPanel startup(String cfgFileName, String dmfFileName, IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators, IDeviceOne[] exciters, IEquival equial, Number iedId,
			Number stationId) {
		// Ied and station ids go to the parameter constructor; the overload below omits them.
		GetDmfObjectOfParam getDmfObjectOfParam = new GetDmfObjectOfParam(cfgFileName, dmfFileName, buses, lines,
				transformers, generators, exciters, equial, iedId, stationId);
		return startup(getDmfObjectOfParam);
	}

	public JPanel startup(String cfgFileName, String dmfFileName, IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators, IDeviceOne[] exciters, IEquival equial) {
		GetDmfObjectOfParam getDmfObjectOfParam = new GetDmfObjectOfParam(cfgFileName, dmfFileName, buses, lines,
				transformers, generators, exciters, equial);
		return startup(getDmfObjectOfParam);
	}
	
	public JPanel startup(String cfgFileName, String dmfFileName, IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators, IDeviceOne[] exciters, IEquival equial, Number iedId,
			Number stationId,boolean isConfiged) {
		// Same as the id overload, plus the configChecked flag set before delegating.
		GetDmfObjectOfParam getDmfObjectOfParam = new GetDmfObjectOfParam(cfgFileName, dmfFileName, buses, lines,
				transformers, generators, exciters, equial, iedId, stationId);
		getDmfObjectOfParam.setConfigChecked(isConfiged);
		return startup(getDmfObjectOfParam);
	}
}
