package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardui.cmd.dmf.GetDmfObjectCommand;
import com.velvilix.stardui.cmd.dmf.SaveFileCommand;
import com.velvilix.stardui.cmd.dmf.SaveRelationCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.facade.dmf.ReadLocalFileFacade;
import com.velvilix.stardui.view.dmf.FileChooserPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.puremvc.java.interfaces.IMediator;
import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.facade.Facade;

/**
 * 选择文件工具栏
 * 
 * The SaveBtnPanelMediator buttons plus a file chooser: a chosen .cfg and the .dmf of the same
 * base name are loaded through ReadLocalFileFacade. Registered under
 * MainPanelMediator.TOOl_MEDIATOR; MainReadFilePanelMediator sets the GetDmfObjectOfParam and
 * calls initData again after each load.
 */
public class FileChooserMediator extends Mmediator<FileChooserPanel> {

	private GetDmfObjectOfParam getDmfObjectOfParam;
	/** 保存dmf的消息，以其uuid识别保存结果 **/
	private CommonNotification saveDmfNoti;
	/** 保存关联关系的消息 **/
	private CommonNotification saveRelationNoti;
	/**
	 * True when started without a cfg file: the buttons that need a loaded file stay disabled
	 * until the first file is loaded.
	 */
	private boolean isNoFile;
	/** 按cfg重置DMF后的读取：其NO_DMF不表示DMF文件不存在 **/
	private boolean isResetByCfg = false;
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

		getMViewComponent().save.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				saveFile();
			}
		});

		getMViewComponent().viewDmfSource.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				DmfFile dmfFile = getDmfFile();
				if (dmfFile == null) {
					JOptionPane.showMessageDialog(null, "DMF对象为空！");
					return;
				}
				ShowDialog.showTextAreaDialog(800, 600, "源文件查看器", dmfFile.class2xml());
			}
		});

		getMViewComponent().viewCfgSource.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (getDmfObjectOfParam == null || getDmfObjectOfParam.getCfgContent() == null) {
					JOptionPane.showMessageDialog(null, "cfg内容为空！");
					return;
				}
				ShowDialog.showTextAreaDialog(800, 600, "源文件查看器", getDmfObjectOfParam.getCfgContent());
			}
		});

		// 重置模拟量、开关量：由对应的表格界面重置其选中的通道
		getMViewComponent().resetAnalogButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sendNotification(AnalogsPanelMediator.RESET_ANALOG, null);
			}
		});

		getMViewComponent().resetDigitalButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sendNotification(DigitalsPanelMediator.RESET_DIGITAL, null);
			}
		});

		// 重置DMF
		getMViewComponent().clearButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetDmf();
			}
		});
	}

	/**
	 * getDmfFile() of the parameter throws when no DmfFile is set, so that case is returned as
	 * null here.
	 */
	private DmfFile getDmfFile() {
		if (getDmfObjectOfParam == null) {
			return null;
		}
		try {
			return getDmfObjectOfParam.getDmfFile();
		} catch (NullPointerException ex) {
			return null;
		}
	}

	/**
	 * 选择cfg文件并读取该cfg及同名的dmf文件
	 */
	public void chooseFile() {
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
		if (cfgFile == null || !cfgFile.isFile()) {
			JOptionPane.showMessageDialog(null, "cfg文件不存在！");
			return;
		}
		String cfgFileName = cfgFile.getAbsolutePath();
		int dot = cfgFileName.lastIndexOf('.');
		String baseName = dot > cfgFileName.lastIndexOf(File.separatorChar) ? cfgFileName.substring(0, dot) : cfgFileName;
		String dmfFileName = baseName + ".dmf";
		// 大写的 .CFG 配大写的 .DMF
		if (!new File(dmfFileName).exists() && new File(baseName + ".DMF").exists()) {
			dmfFileName = baseName + ".DMF";
		}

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
		param.setOnlyCreateParaByCfg(false);
		isResetByCfg = false;
		getMViewComponent().fileName.setText(cfgFileName);
		getMViewComponent().noDmfLabel.setText("");
		ReadLocalFileFacade.getInstance().startup(param);
	}

	/**
	 * 保存dmf文件，成功后保存关联关系。The xml is made on the event thread; the save itself runs on a
	 * worker thread so the interface stays free while the file service writes.
	 */
	public void saveFile() {
		DmfFile dmfFile = getDmfFile();
		if (dmfFile == null) {
			JOptionPane.showMessageDialog(null, "保存文件，但DMF对象为空！");
			return;
		}
		if (getDmfObjectOfParam.getDmfFileName() == null || "".equals(getDmfObjectOfParam.getDmfFileName())) {
			// SaveFileCommand sends no answer for an empty name
			JOptionPane.showMessageDialog(null, "保存文件  文件名为空！");
			return;
		}
		saveDmfNoti = new CommonNotification(getDmfObjectOfParam.getDmfFileName());
		saveDmfNoti.setData("fileContent", dmfFile.class2xml());
		saveDmfNoti.setData("charSet", "utf-8");

		getMViewComponent().save.setEnabled(false);
		final CommonNotification noti = saveDmfNoti;
		new Thread(new Runnable() {
			@Override
			public void run() {
				sendNotification(SaveFileCommand.NAME, noti);
			}
		}).start();
	}

	public void handleSaveDmfSuc(CommonNotification commonNoti) {
		saveRelationNoti = new CommonNotification();
		saveRelationNoti.setData(getDmfObjectOfParam);
		sendNotification(SaveRelationCommand.NAME, saveRelationNoti);
	}

	/**
	 * 按cfg重新生成DMF：读取时跳过dmf文件
	 */
	public void resetDmf() {
		if (getDmfObjectOfParam == null) {
			JOptionPane.showMessageDialog(null, "DMF对象为空！");
			return;
		}
		int n = JOptionPane.showConfirmDialog(null, "是否根据CFG文件重新生成DMF？当前的配置将丢失。", "重置DMF",
				JOptionPane.YES_NO_OPTION);
		if (n != JOptionPane.YES_OPTION) {
			return;
		}
		getMViewComponent().noDmfLabel.setText("");
		// GetDmfObjectCommand clears the flag again after this one load
		getDmfObjectOfParam.setOnlyCreateParaByCfg(true);
		isResetByCfg = true;
		ReadLocalFileFacade.getInstance().startup(getDmfObjectOfParam);
	}

	@Override
	public void handleNotification(final INotification notification) {
		// Command results may arrive on any thread, so all interface work is moved onto the event
		// thread. Save results are matched by the uuid of the message this toolbar sent.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				CommonNotification commonNoti = notification.getBody() instanceof CommonNotification
						? (CommonNotification) notification.getBody()
						: null;
				if (notification.getName().equals(SaveFileCommand.SUCCESS)) {
					if (isAnswerTo(commonNoti, saveDmfNoti)) {
						handleSaveDmfSuc(commonNoti);
					}
				} else if (notification.getName().equals(SaveFileCommand.FAIL)) {
					if (isAnswerTo(commonNoti, saveDmfNoti)) {
						getMViewComponent().save.setEnabled(true);
						JOptionPane.showMessageDialog(null, "保存dmf失败！" + getMessage(commonNoti));
					}
				} else if (notification.getName().equals(SaveRelationCommand.SUCCESS)) {
					if (isAnswerTo(commonNoti, saveRelationNoti)) {
						getMViewComponent().save.setEnabled(true);
						JOptionPane.showMessageDialog(null, "保存成功！");
					}
				} else if (notification.getName().equals(SaveRelationCommand.FAIL)) {
					if (isAnswerTo(commonNoti, saveRelationNoti)) {
						getMViewComponent().save.setEnabled(true);
						JOptionPane.showMessageDialog(null, "保存关联关系失败！" + getMessage(commonNoti));
					}
				} else if (notification.getName().equals(GetDmfObjectCommand.NO_DMF)) {
					if (isResetByCfg) {
						// the dmf file was skipped on purpose
						isResetByCfg = false;
						getMViewComponent().noDmfLabel.setText("已按CFG重置DMF，尚未保存");
					} else if (commonNoti == null || commonNoti.getException() == null) {
						getMViewComponent().noDmfLabel.setText("DMF文件不存在");
					} else {
						getMViewComponent().noDmfLabel.setText("DMF文件解析报错 " + commonNoti.getException().getMessage());
					}
				} else if (notification.getName().equals(GetDmfObjectCommand.HAS_DMF)) {
					isResetByCfg = false;
					getMViewComponent().noDmfLabel.setText("");
				} else if (notification.getName().equals(GetDmfObjectCommand.FAIL)) {
					// the load failed before NO_DMF; MainReadFilePanelMediator shows the message
					isResetByCfg = false;
				}
			}
		});
	}

	private static boolean isAnswerTo(CommonNotification answer, CommonNotification sent) {
		return answer != null && sent != null && answer.getUuid().equals(sent.getUuid());
	}

	private static String getMessage(CommonNotification commonNoti) {
		return commonNoti == null || commonNoti.getException() == null ? "" : commonNoti.getException().getMessage();
	}

	@Override
	public String[] listNotificationInterests() {
		String[] strs = { SaveFileCommand.SUCCESS, SaveFileCommand.FAIL, SaveRelationCommand.SUCCESS,
				SaveRelationCommand.FAIL, GetDmfObjectCommand.NO_DMF, GetDmfObjectCommand.HAS_DMF,
				GetDmfObjectCommand.FAIL };
		return strs;
	}

}
