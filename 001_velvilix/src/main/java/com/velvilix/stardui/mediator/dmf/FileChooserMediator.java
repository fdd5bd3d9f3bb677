/*
 * Toolbar mediator that adds cfg file selection to the shared DMF toolbar buttons. initInterface
 * disables the buttons that need a loaded file when the mediator was built with isNoFile. initData
 * enables them again once a GetDmfObjectOfParam arrives as data. chooseFile works out the dmf path
 * from the chosen cfg path, fills a parameter object and starts ReadLocalFileFacade. The loaded
 * parameter comes back later through initData. The label and saving hooks point the base class at
 * this panel's noDmfLabel and save button.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.facade.dmf.ReadLocalFileFacade;
import com.velvilix.stardui.view.dmf.FileChooserPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.patterns.facade.Facade;

/**
 * 选择文件工具栏
 * 
 * The SaveBtnPanelMediator buttons plus a file chooser: a chosen .cfg and the .dmf of the same
 * base name are loaded through ReadLocalFileFacade. Registered under
 * MainPanelMediator.TOOl_MEDIATOR; MainReadFilePanelMediator sets the GetDmfObjectOfParam and
 * calls initData again after each load.
 */
public class FileChooserMediator extends DmfToolBarMediator<FileChooserPanel> {

	/**
	 * True when started without a cfg file: the buttons that need a loaded file stay disabled
	 * until the first file is loaded.
	 */
	private boolean isNoFile;
	/** 保留上次选择的目录 **/
	private JFileChooser jFileChooser;

	public FileChooserMediator(String mediatorName, FileChooserPanel obj, boolean isNoFile) {
		super(mediatorName, obj);
		this.isNoFile = isNoFile;
	}

	@Override
	public void initInterface() {
		setFileButtonsEnabled(!isNoFile);
	}

	@Override
	public void initData() {
		// Data is null when the mediator is registered before any load; returning here keeps the
		// buttons as initInterface left them.
		if (getData() == null) {
			return;
		}
		getDmfObjectOfParam = (GetDmfObjectOfParam) getData();
		isNoFile = false;
		setFileButtonsEnabled(true);
		getMViewComponent().fileName.setText(getDmfObjectOfParam.getCfgFileName());
	}

	/** 需要已读取文件的按钮 **/
	private void setFileButtonsEnabled(boolean enabled) {
		getMViewComponent().save.setEnabled(enabled);
		getMViewComponent().clearButton.setEnabled(enabled);
		getMViewComponent().resetAnalogButton.setEnabled(enabled);
		getMViewComponent().resetDigitalButton.setEnabled(enabled);
		getMViewComponent().viewCfgSource.setEnabled(enabled);
		getMViewComponent().viewDmfSource.setEnabled(enabled);
	}

	@Override
	public void initListener() {
		getMViewComponent().fileChooser.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				chooseFile();
			}
		});
		initToolListener(getMViewComponent().save, getMViewComponent().viewDmfSource,
				getMViewComponent().viewCfgSource, getMViewComponent().resetAnalogButton,
				getMViewComponent().resetDigitalButton, getMViewComponent().clearButton);
	}

	/**
	 * 选择cfg文件并读取该cfg及同名的dmf文件
	 */
	public void chooseFile() {
		// The chooser is created once and then kept, so later opens start in the directory last
		// browsed. The directory of the current file is applied only when the chooser is first
		// created.
		if (jFileChooser == null) {
			jFileChooser = new JFileChooser();
			jFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			jFileChooser.setAcceptAllFileFilterUsed(false);
			jFileChooser.setFileFilter(new FileNameExtensionFilter("CFG文件(*.cfg)", "cfg"));
			// 从当前文件所在目录开始
			String cfgFileName = getMViewComponent().fileName.getText();
			if (cfgFileName != null && !"".equals(cfgFileName)) {
				File dir = new File(cfgFileName).getAbsoluteFile().getParentFile();
				if (dir != null && dir.isDirectory()) {
					jFileChooser.setCurrentDirectory(dir);
				}
			}
		}
		if (jFileChooser.showOpenDialog(getMViewComponent()) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File cfgFile = jFileChooser.getSelectedFile();
		// A name typed into the dialog may not exist or may name a directory, so it is checked
		// before use.
		if (cfgFile == null || !cfgFile.isFile()) {
			JOptionPane.showMessageDialog(null, "cfg文件不存在！");
			return;
		}
		String cfgFileName = cfgFile.getAbsolutePath();
		int dot = cfgFileName.lastIndexOf('.');
		// The extension is removed only when the last dot comes after the last separator. For
		// example, /data/rec.d/a.cfg gives /data/rec.d/a, while /data/rec.d/a keeps its whole path
		// because its dot lies in the directory part; either way .dmf is then appended.
		String baseName = dot > cfgFileName.lastIndexOf(File.separatorChar) ? cfgFileName.substring(0, dot) : cfgFileName;
		String dmfFileName = baseName + ".dmf";
		// 大写的 .CFG 配大写的 .DMF
		if (!new File(dmfFileName).exists() && new File(baseName + ".DMF").exists()) {
			dmfFileName = baseName + ".DMF";
		}

		// The parameter from the last load is reused so that its other fields carry over, while
		// the file names below are overwritten each time.
		GetDmfObjectOfParam param = getDmfObjectOfParam;
		if (param == null) {
			// Before the first load the parameter given to the facade is kept by the main panel.
			IMediator mainMediator = Facade.getInstance().retrieveMediator(MainReadFilePanelMediator.NAME);
			if (mainMediator instanceof Mmediator && ((Mmediator<?>) mainMediator).getData() instanceof GetDmfObjectOfParam) {
				param = (GetDmfObjectOfParam) ((Mmediator<?>) mainMediator).getData();
			} else {
				param = new GetDmfObjectOfParam();
			}
		}
		param.setCfgFileName(cfgFileName);
		param.setDmfFileName(dmfFileName);
		// Clearing both reset-by-cfg states makes this load read the dmf file, so a NO_DMF answer
		// is shown as a missing or unparsable file.
		param.setOnlyCreateParaByCfg(false);
		isResetByCfg = false;
		getMViewComponent().fileName.setText(cfgFileName);
		getMViewComponent().noDmfLabel.setText("");
		// The load goes through the facade; the toolbar takes the loaded parameter only when
		// initData is called again.
		ReadLocalFileFacade.getInstance().startup(param);
	}

	@Override
	protected JLabel getNoDmfLabel() {
		return getMViewComponent().noDmfLabel;
	}

	@Override
	protected void setSaving(boolean saving) {
		getMViewComponent().save.setEnabled(!saving);
	}
}
