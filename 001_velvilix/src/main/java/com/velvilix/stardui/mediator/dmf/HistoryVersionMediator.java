/*
 * Drives a panel for viewing the DMF and cfg sources, switching among saved versions of one file,
 * and saving the current content while keeping timestamped history copies. initData takes the
 * shared GetDmfObjectOfParam, deep-copies its DmfFile, and asks for the list of matching files;
 * that reply fills the version combo box. A save runs off the event thread and sends, in order,
 * the history cfg/dmf, the current cfg/dmf and a pruning request. handleNotification reacts on the
 * Swing thread: success for the current dmf leads to a relation save, and a finished pruning leads
 * to a fresh file list.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.DeepCopy;
import com.velvilix.common.tool.MDateFormat;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardui.cmd.dmf.DeleteHistoryFileCommand;
import com.velvilix.stardui.cmd.dmf.GetDmfObjectCommand;
import com.velvilix.stardui.cmd.dmf.ListFilterdDirFileNamesCommand;
import com.velvilix.stardui.cmd.dmf.SaveFileCommand;
import com.velvilix.stardui.cmd.dmf.SaveRelationCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.facade.dmf.ReadLocalFileFacade;
import com.velvilix.stardui.tool.HistoryVersion;
import com.velvilix.stardui.view.dmf.HistoryVersionPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.puremvc.java.interfaces.INotification;

/**
 * 历史版本
 */
public class HistoryVersionMediator extends Mmediator<HistoryVersionPanel> {
	/**
	 * Snapshot of the DmfFile from the last load or save, so a history copy can hold the content
	 * from before the user's edits.
	 */
	private DmfFile lastTimeSaveDmfFile;
	/**
	 * Rebuilt on each save as base name + "-" + a yyyyMMddHHmmssSSS timestamp + "_h", so each save
	 * gets its own pair of history files.
	 */
	private String historyFileName;
	/**
	 * These notifications are kept as fields because handleNotification compares reply UUIDs
	 * against them to tell which file a save result belongs to.
	 */
	private CommonNotification saveHistoryCfgNoti;
	private CommonNotification saveHistoryDmfNoti;
	private CommonNotification saveNowDmfNoti;
	private CommonNotification saveNowCfgNoti;
	private CommonNotification deleteHistoryFileNoti;
	private CommonNotification saveRealtionNoti;
	/**
	 * Sent as the body of the delete-history request, together with the current dmf file name.
	 */
	private int maxSaveNum = 3;
	private GetDmfObjectOfParam getDmfObjectOfParam;
	/**
	 * Set in initData when the loaded file name contains "new". It puts the real-time entry at
	 * index 0 of the combo box and moves the current-version entry to index 1.
	 */
	private boolean isRealtime = false;
	/**
	 * Combo box label for the file named base + "_new".
	 */
	private static final String STATION_VERSION_NAME = "实时版本";
	/**
	 * Combo box label for the plain base file.
	 */
	private static final String MAINSTATION_VERSION_NAME = "当前使用版本";

	public HistoryVersionMediator(String mediatorName, HistoryVersionPanel obj) {
		super(mediatorName, obj);
	}

	@Override
	public void initListener() {
		getMViewComponent().viewDmfSource.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Guards the viewer against a parameter whose DMF object was never loaded.
				if (getDmfObjectOfParam.getDmfFile() == null) {
					JOptionPane.showMessageDialog(null, "DMF对象为空！");
					return;
				}
				DmfFile dmfFile = getDmfObjectOfParam.getDmfFile();
				ShowDialog.showTextAreaDialog(800, 600, "源文件查看器", dmfFile.class2xml());
			}
		});

		getMViewComponent().viewCfgSource.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (getDmfObjectOfParam.getCfgContent() == null) {
					JOptionPane.showMessageDialog(null, "cfg内容为空！");
					return;
				}
				String cfgContent = getDmfObjectOfParam.getCfgContent();
				ShowDialog.showTextAreaDialog(800, 600, "源文件查看器", cfgContent);
			}
		});

		// Maps the chosen label to a file name and reloads that pair. For base "abc": 当前使用版本 gives
		// "abc", 实时版本 gives "abc_new", and any other item "X" gives "abc-X". The base is taken
		// from the dmf name currently loaded.
		getMViewComponent().historyVersionComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String fileName = "";
				if (getMViewComponent().historyVersionComboBox.getSelectedItem().toString()
						.equals(HistoryVersionMediator.MAINSTATION_VERSION_NAME)) {
					fileName = HistoryVersion
							.getBaseFileName(getDmfObjectOfParam.getDmfFileName(), true);
				} else if (getMViewComponent().historyVersionComboBox.getSelectedItem().equals(STATION_VERSION_NAME)) {
					fileName = HistoryVersion.getBaseFileName(getDmfObjectOfParam.getDmfFileName(), true) + "_new";
				} else {
					fileName = HistoryVersion
							.getBaseFileName(getDmfObjectOfParam.getDmfFileName(), true) + "-"
							+ (String) getMViewComponent().historyVersionComboBox.getSelectedItem();
				}
				// Both names are overwritten here, so later saves and list refreshes work on the
				// version just chosen.
				getDmfObjectOfParam.setCfgFileName(fileName + ".cfg");
				getDmfObjectOfParam.setDmfFileName(fileName + ".dmf");
				ReadLocalFileFacade localFileFacade = ReadLocalFileFacade.getInstance();
				// Re-reads the named cfg/dmf files into the same shared parameter object.
				localFileFacade.startup(getDmfObjectOfParam);
			}
		});

		getMViewComponent().save.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The progress bar is shown on the event thread. The file writes run on a new
				// thread so the UI stays responsive. It is hidden again by a relation-save reply
				// or a current-dmf save failure.
				getMViewComponent().progressBar.setVisible(true);
				new Thread(new Runnable() {
					@Override
					public void run() {
						saveFile();
					}
				}).start();
			}
		});
	}

	/**
	 * Sends the save requests one after another without waiting for replies. Results arrive later
	 * through handleNotification.
	 */
	public void saveFile() {
		// Stays disabled until any notification of interest reaches handleNotification, which
		// re-enables it.
		getMViewComponent().save.setEnabled(false);
		if (getDmfObjectOfParam.getDmfFile() == null) {
			JOptionPane.showMessageDialog(null, "保存文件，但DMF对象为空！");
			return;
		}
		historyFileName =
				HistoryVersion.getBaseFileName(getDmfObjectOfParam.getCfgFileName(), true) + "-"
						+ MDateFormat.date2String(new Date(), "yyyyMMddHHmmssSSS") + "_h";
		// 当前载入的不是历史版本文件时
		if (!HistoryVersion.isHistoryVersionFileName(getDmfObjectOfParam.getCfgFileName())) {
			saveHistoryCfgNoti = new CommonNotification(historyFileName + ".cfg");
			saveHistoryCfgNoti.setData("fileContent", getDmfObjectOfParam.getCfgContent());
			saveHistoryCfgNoti.setData("charSet", "gbk");
			sendNotification(SaveFileCommand.NAME, saveHistoryCfgNoti);
			saveHistoryDmfNoti = new CommonNotification(historyFileName + ".dmf");
			saveHistoryDmfNoti.setData("fileContent", lastTimeSaveDmfFile.class2xml());
			saveHistoryDmfNoti.setData("charSet", "utf-8");
			sendNotification(SaveFileCommand.NAME, saveHistoryDmfNoti);
		} else {
			// 当前载入的是历史版本文件，先将当前DMF内容保存到另一个历史版本文件中
			saveHistoryCfgNoti = new CommonNotification(historyFileName + ".cfg");
			saveHistoryCfgNoti.setData("fileContent", getDmfObjectOfParam.getCfgContent());
			saveHistoryCfgNoti.setData("charSet", "gbk");
			sendNotification(SaveFileCommand.NAME, saveHistoryCfgNoti);
			saveHistoryDmfNoti = new CommonNotification(historyFileName + ".dmf");
			// For a loaded history version, the history dmf is taken from the current object
			// instead of the snapshot.
			saveHistoryDmfNoti.setData("fileContent", getDmfObjectOfParam.getDmfFile().class2xml());
			saveHistoryDmfNoti.setData("charSet", "utf-8");
			sendNotification(SaveFileCommand.NAME, saveHistoryDmfNoti);
		}

		// 把原本的对象深拷贝给lastTimeSaveDmfFile
		try {
			// Refreshes the snapshot so the next save's history copy holds the content being saved
			// now.
			lastTimeSaveDmfFile = DeepCopy.deepCopy(getDmfObjectOfParam.getDmfFile());
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(null, "拷贝  当前DMF文件对象报错！" + ex.getMessage());
		} catch (ClassNotFoundException ex) {
			JOptionPane.showMessageDialog(null, "拷贝  当前DMF文件对象报错！" + ex.getMessage());
		}

		// 保存当前内容的cfg
		saveNowCfgNoti = new CommonNotification(
				HistoryVersion.getBaseFileName(getDmfObjectOfParam.getCfgFileName(), true) + ".cfg");
		saveNowCfgNoti.setData("fileContent", getDmfObjectOfParam.getCfgContent());
		saveNowCfgNoti.setData("charSet", "gbk");
		sendNotification(SaveFileCommand.NAME, saveNowCfgNoti);

		// 保存当前内容的dmf
		saveNowDmfNoti = new CommonNotification(
				HistoryVersion.getBaseFileName(getDmfObjectOfParam.getDmfFileName(), true) + ".dmf");
		saveNowDmfNoti.setData("fileContent", getDmfObjectOfParam.getDmfFile().class2xml());
		saveNowDmfNoti.setData("charSet", "utf-8");
		sendNotification(SaveFileCommand.NAME, saveNowDmfNoti);

		// 删除多余历史版本文件
		deleteHistoryFileNoti = new CommonNotification(maxSaveNum);
		deleteHistoryFileNoti.setData("fileName", getDmfObjectOfParam.getDmfFileName());
		sendNotification(DeleteHistoryFileCommand.NAME, deleteHistoryFileNoti);
	}

	@Override
	public void initData() {
		// Without data there is no parameter object, and every other method depends on it.
		if (getData() == null) {
			return;
		}
		getDmfObjectOfParam = (GetDmfObjectOfParam) getData();
		try {
			lastTimeSaveDmfFile = DeepCopy.deepCopy(getDmfObjectOfParam.getDmfFile());
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(null, "拷贝  当前DMF文件对象报错！" + ex.getMessage());
		} catch (ClassNotFoundException ex) {
			JOptionPane.showMessageDialog(null, "拷贝  当前DMF文件对象报错！" + ex.getMessage());
		}
		String fileName = getDmfObjectOfParam.getDmfFileName();
		if (fileName != null && fileName.indexOf("new") != -1) {
			fileName = getDmfObjectOfParam.getDmfFileName();
			isRealtime = true;
		}
		// The version list is requested only for a non-empty name that does not itself name a
		// history version.
		if (fileName != null && !fileName.equals("") && !HistoryVersion.isHistoryVersionFileName(fileName)) {
			sendNotification(ListFilterdDirFileNamesCommand.NAME, new CommonNotification(fileName));
		}
	}

	/**
	 * Builds the combo model from the history file names plus optional special entries. When
	 * real-time, with both names non-empty, the order is [实时版本, 当前使用版本, h1, h2, ...]. Otherwise it
	 * is [当前使用版本, h1, ...].
	 */
	public void handleListFilterdDirFileName(String[] messageArray, String stationVersion, String mainstationVersion) {
		DefaultComboBoxModel cm = new DefaultComboBoxModel(HistoryVersion.getShowFileName(messageArray));
		// An empty stationVersion means the reply found no real-time file, so no entry is added
		// for it.
		if (!"".equals(stationVersion) && isRealtime) {
			cm.insertElementAt(STATION_VERSION_NAME, 0);
		}
		if (!"".equals(mainstationVersion)) {
			if (isRealtime) {
				cm.insertElementAt(MAINSTATION_VERSION_NAME, 1);
			} else {
				cm.insertElementAt(MAINSTATION_VERSION_NAME, 0);
			}
		}
		// Picks a special entry by its position, which follows the insert order above.
		if (HistoryVersion.isStationVersionFileName(getDmfObjectOfParam.getDmfFileName())) {
			cm.setSelectedItem(cm.getElementAt(0));
		} else if (HistoryVersion.isMainStationVersionFileName(getDmfObjectOfParam.getDmfFileName())) {
			if (isRealtime) {
				cm.setSelectedItem(cm.getElementAt(1));
			} else {
				cm.setSelectedItem(cm.getElementAt(0));
			}
		}
		String currentFileName = HistoryVersion.getShowFileName(getDmfObjectOfParam.getDmfFileName());
		int i = 0;
		// A history file whose display name matches the loaded file takes the selection. It
		// overrides any choice made above.
		for (i = 0; i < messageArray.length; i++) {
			if (currentFileName.equals(HistoryVersion.getShowFileName(messageArray[i]))) {
				cm.setSelectedItem(HistoryVersion.getShowFileName(messageArray[i]));
				break;
			}
		}
		getMViewComponent().historyVersionComboBox.setModel(cm);
	}

	/**
	 * Only success for the current dmf leads on to saving the relation for the whole parameter
	 * object. That relation save's reply ends the save with a message.
	 */
	public void handleSaveNowDmfSuc(CommonNotification commonNoti) {
		saveRealtionNoti = new CommonNotification();
		saveRealtionNoti.setData(getDmfObjectOfParam);
		sendNotification(SaveRelationCommand.NAME, saveRealtionNoti);
	}

	@Override
	public void handleNotification(INotification notification) {
		// Replies may come from the save worker thread, so UI changes are queued on the Swing
		// event thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				CommonNotification commonNoti = (CommonNotification) notification.getBody();
				// Re-enabled for every notification of interest, including list and load notices.
				getMViewComponent().save.setEnabled(true);
				if (notification.getName().equals(SaveRelationCommand.SUCCESS)) {
					getMViewComponent().progressBar.setVisible(false);
					JOptionPane.showMessageDialog(null, "保存成功！");
				} else if (notification.getName().equals(SaveRelationCommand.FAIL)) {
					getMViewComponent().progressBar.setVisible(false);
					JOptionPane.showMessageDialog(null, commonNoti.getException().getMessage());
				} else if (notification.getName().equals(SaveFileCommand.SUCCESS)) {
					// Success for the history files or the current cfg needs no further action;
					// only the current dmf continues the chain.
					if (saveNowDmfNoti != null && commonNoti.getUuid().equals(saveNowDmfNoti.getUuid())) {
						handleSaveNowDmfSuc(commonNoti);
					}
				} else if (notification.getName().equals(SaveFileCommand.FAIL)) {
					// A failure is matched by UUID to report which of the four files failed.
					if (commonNoti.getUuid().equals(saveHistoryCfgNoti.getUuid())) {
						JOptionPane.showMessageDialog(null, "保存历史版本cfg失败！" + commonNoti.getException());
					} else if (commonNoti.getUuid().equals(saveHistoryDmfNoti.getUuid())) {
						JOptionPane.showMessageDialog(null, "保存历史版本dmf失败！" + commonNoti.getException());
					} else if (commonNoti.getUuid().equals(saveNowCfgNoti.getUuid())) {
						JOptionPane.showMessageDialog(null, "保存当前版本cfg失败！" + commonNoti.getException());
					} else if (commonNoti.getUuid().equals(saveNowDmfNoti.getUuid())) {
						// The progress bar is hidden only for this failure, because the relation
						// save that would end the chain is never sent.
						getMViewComponent().progressBar.setVisible(false);
						JOptionPane.showMessageDialog(null, "保存当前版本dmf失败！" + commonNoti.getException());
					}
				} else if (notification.getName().equals(DeleteHistoryFileCommand.SUCCESS)) {
					// After pruning, the file list is fetched again so the combo box shows the
					// remaining versions.
					sendNotification(ListFilterdDirFileNamesCommand.NAME,
							new CommonNotification(getDmfObjectOfParam.getDmfFileName()));
				} else if (notification.getName().equals(DeleteHistoryFileCommand.FAIL)) {
					JOptionPane.showMessageDialog(null, commonNoti.getException().getMessage());
				} else if (notification.getName().equals(ListFilterdDirFileNamesCommand.SUCCESS)) {
					handleListFilterdDirFileName((String[]) commonNoti.getData("filteredFileNames"),
							(String) commonNoti.getData("stationVersionName"),
							(String) commonNoti.getData("mainstationVersionName"));
				} else if (notification.getName().equals(ListFilterdDirFileNamesCommand.FAIL)) {
					JOptionPane.showMessageDialog(null, commonNoti.getException().getMessage());
				} else if (notification.getName().equals(GetDmfObjectCommand.NO_DMF)) {
					// A null exception means the DMF file is missing. An exception means parsing
					// failed.
					if (commonNoti.getException() == null) {
						getMViewComponent().noDmfLabel.setText("DMF文件不存在");
					} else {
						getMViewComponent().noDmfLabel
								.setText("DMF文件解析报错 " + (notification.getBody() == null ? "" : commonNoti.getException().getMessage()));
					}
				} else if (notification.getName().equals(GetDmfObjectCommand.HAS_DMF)) {
					getMViewComponent().noDmfLabel.setText("");
				}
			}
		});
	}

	@Override
	public String[] listNotificationInterests() {
		// Every name handled in handleNotification must appear here, or the mediator never
		// receives it.
		String[] strs = { SaveFileCommand.SUCCESS, SaveFileCommand.FAIL, DeleteHistoryFileCommand.SUCCESS,
				DeleteHistoryFileCommand.FAIL, SaveRelationCommand.SUCCESS, SaveRelationCommand.FAIL,
				ListFilterdDirFileNamesCommand.SUCCESS, ListFilterdDirFileNamesCommand.FAIL, GetDmfObjectCommand.NO_DMF,
				GetDmfObjectCommand.HAS_DMF };
		return strs;
	}

}
