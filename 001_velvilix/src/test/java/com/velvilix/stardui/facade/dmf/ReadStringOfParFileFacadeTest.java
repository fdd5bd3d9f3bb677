/*
 * Runs one PAR edit from file to file through the shared PureMVC facade. The test reaches
 * everything by mediator name: the parsed ParWdgl5 comes from the main panel's mediator data, the
 * one-analog mediator is bound by a notification to BindingMediatorCmd, and the save button comes
 * from the toolbar mediator's view. The file is read and re-parsed as GBK text on both sides.
 */
package com.velvilix.stardui.facade.dmf;

import static org.junit.Assert.assertEquals;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.mediator.par.ParOneAnalogPanelMediator;
import com.velvilix.stardui.mediator.par.ParWdgl5ParPanelMediator;
import com.velvilix.stardui.view.par.ParOneAnalogPanel;
import com.velvilix.stardui.view.par.ParSaveBtnToolBar;
import com.velvilix.stardui.view.par.ParWdgl5Panel;

import java.awt.HeadlessException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.puremvc.java.patterns.facade.Facade;

public class ReadStringOfParFileFacadeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * startUp on a small PAR, the 模拟量配置 dialog's mediator edits the PT/CT ratio of channel 2,
	 * 保存参数 writes the file and it reads back with the edit.
	 */
	@Test
	public void analogEditIsSavedAndReadBack() throws Exception {
		// newFile has already created the file empty.
		File parFile = folder.newFile("small.par");
		try (InputStream in = getClass().getResourceAsStream("/par/small.par")) {
			// REPLACE_EXISTING is needed because the target already exists; without it Files.copy
			// throws FileAlreadyExistsException.
			Files.copy(in, parFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		String path = parFile.getPath();
		// startUp receives both the path and the file's GBK text, and hands back the view that the
		// cast expects to be a ParWdgl5Panel.
		ParWdgl5Panel panel = (ParWdgl5Panel) ReadStringOfParFileFacade.getInstance().startUp(path,
				FileOpt.readToString(path, "gbk"), null);
		// Table row 1 is the second channel, and column 1 holds its name.
		assertEquals("1母Ub", panel.analogs.table.getValueAt(1, 1));
		assertEquals("3200HZ", panel.sysconfig.dwSample.getSelectedItem().toString());

		// What a double-click on row 2 of the analog table binds before it opens the dialog.
		ParWdgl5 par = ((ReadParFileParam) ((Mmediator<?>) Facade.getInstance()
				.retrieveMediator(ParWdgl5ParPanelMediator.NAME)).getData()).getPar();
		ParOneAnalogPanel oneAnalogPanel = new ParOneAnalogPanel();
		BindingMediatorNotification<ParOneAnalogPanelMediator> noti = new BindingMediatorNotification<>(
				oneAnalogPanel, par, ParOneAnalogPanelMediator.class);
		// Row 1 is the same index as table row 1 above and as m_analogSets.get(1) below.
		noti.setData("row", 1);
		Facade.getInstance().sendNotification(BindingMediatorCmd.NAME, noti);
		// The file's ratio is shown as the text of a double, so 2200 reads "2200.0".
		assertEquals("2200.0", oneAnalogPanel.fPCTK.getText());
		oneAnalogPanel.fPCTK.setText("1100");
		// No field can hold focus headless, so each focus listener is called directly to stand in
		// for leaving the field after the new text is set.
		for (FocusListener listener : oneAnalogPanel.fPCTK.getFocusListeners()) {
			listener.focusLost(new FocusEvent(oneAnalogPanel.fPCTK, FocusEvent.FOCUS_LOST));
		}

		ParSaveBtnToolBar toolBar = (ParSaveBtnToolBar) Facade.getInstance()
				.retrieveMediator(ParWdgl5ParPanelMediator.TOOL_BAR_MEDIATOR_NAME).getViewComponent();
		// doClick calls the action listeners on this thread, so the file is already written when
		// the message box throws.
		try {
			toolBar.saveHistoryPara.doClick();
		} catch (HeadlessException e) {
			// the "保存参数成功！" message box after the write cannot open headless
		}

		ParWdgl5 saved = new ParWdgl5();
		saved.setString(FileOpt.readToString(path, "gbk"));
		// Channel 1 keeps its name and gets 1100, while channel 0 keeps 2200, so the edit reached
		// only the bound row. The delta of 0 demands exact values.
		assertEquals("1母Ub", saved.m_analogSets.get(1).chName);
		assertEquals(1100.0, saved.m_analogSets.get(1).fPCTK, 0);
		assertEquals(2200.0, saved.m_analogSets.get(0).fPCTK, 0);
	}
}
