/*
 * Extends the local-file startup with a history view. It puts a HistoryVersionMediator in the
 * tool-bar slot and registers commands for listing and deleting history files, then hands over to
 * ReadLocalFileFacade.startup. The singleton's getInstance(IFileService) writes the file service
 * into the static field inherited from ReadLocalFileFacade, so both facades share one service.
 */
package com.velvilix.stardui.facade.dmf;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardui.cmd.dmf.DeleteHistoryFileCommand;
import com.velvilix.stardui.cmd.dmf.ListFilterdDirFileNamesCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.mediator.dmf.HistoryVersionMediator;
import com.velvilix.stardui.mediator.dmf.MainPanelMediator;
import com.velvilix.stardui.proxy.dmf.IFileService;
import com.velvilix.stardui.view.dmf.HistoryVersionPanel;

import javax.swing.JPanel;

import org.puremvc.java.patterns.facade.Facade;

public class HistoryVersionFacade extends ReadLocalFileFacade {
	private static HistoryVersionFacade facade;
	public static HistoryVersionFacade getInstance(IFileService infileSevice) {
		if (facade == null) {
			facade = new HistoryVersionFacade();
		}
		// Writes ReadLocalFileFacade's static fileService, so this also changes the service that
		// ReadLocalFileFacade.startup registers.
		fileService = infileSevice;
		return facade;
	}

	public static HistoryVersionFacade getInstance() {
		if (facade == null) {
			facade = new HistoryVersionFacade();
		}
		return facade;
	}

	@Override
	public JPanel startup(GetDmfObjectOfParam getDmfObjectOfParam) {
		// Must run before super.startup: once TOOl_MEDIATOR is taken here, the parent's check
		// skips registering its SaveBtnPanelMediator.
		if (Facade.getInstance().retrieveMediator(MainPanelMediator.TOOl_MEDIATOR) == null) {
			Facade.getInstance().registerMediator(new HistoryVersionMediator(MainPanelMediator.TOOl_MEDIATOR, new HistoryVersionPanel()));
		}
		
		if (!Facade.getInstance().hasCommand(ListFilterdDirFileNamesCommand.NAME)) {
			Facade.getInstance().registerCommand(ListFilterdDirFileNamesCommand.NAME, new ListFilterdDirFileNamesCommand());
		}
		if (!Facade.getInstance().hasCommand(DeleteHistoryFileCommand.NAME)) {
			Facade.getInstance().registerCommand(DeleteHistoryFileCommand.NAME, new DeleteHistoryFileCommand());
		}
		
		return super.startup(getDmfObjectOfParam);
	}
	
	/**
	 * Builds parameters without ied or station ids and only adds the configChecked flag before
	 * delegating.
	 */
	public JPanel startup(String cfgFileName,String dmfFileName,IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators,	IDeviceOne[] exciters, IEquival iequival,boolean configChecked){
		GetDmfObjectOfParam getDmfObjectOfParam = new GetDmfObjectOfParam(cfgFileName, dmfFileName, buses, lines,
				transformers, generators, exciters, iequival);
		getDmfObjectOfParam.setConfigChecked(configChecked);
		return startup(getDmfObjectOfParam);
	}
}
