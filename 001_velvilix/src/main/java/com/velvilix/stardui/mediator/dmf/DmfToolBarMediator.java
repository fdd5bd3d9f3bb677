package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.CommonNotification;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardui.cmd.dmf.GetDmfObjectCommand;
import com.velvilix.stardui.cmd.dmf.SaveFileCommand;
import com.velvilix.stardui.cmd.dmf.SaveRelationCommand;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.facade.dmf.DmfFileObjectFacade;
import com.velvilix.stardui.facade.dmf.ReadLocalFileFacade;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.puremvc.java.interfaces.INotification;
import org.puremvc.java.patterns.facade.Facade;

/**
 * The buttons the DMF editor toolbars share: save, view dmf / cfg source, reset analog / digital
 * and rebuild from the cfg, and the label telling whether a dmf file was read.
 */
public abstract class DmfToolBarMediator<T> extends Mmediator<T> {

	/**
	 * Set by the subclass initData. It stays null until data arrives, so every action checks it
	 * first.
	 */
	protected GetDmfObjectOfParam getDmfObjectOfParam;
	/** 保存dmf的消息，以其uuid识别保存结果 **/
	private CommonNotification saveDmfNoti;
	/** 保存关联关系的消息 **/
	private CommonNotification saveRelationNoti;
	/** 按cfg重置DMF后的读取：其NO_DMF不表示DMF文件不存在 **/
	protected boolean isResetByCfg = false;

	protected DmfToolBarMediator(String mediatorName, T obj) {
		super(mediatorName, obj);
	}

	/** 显示是否读取到dmf文件的标签 **/
	protected abstract JLabel getNoDmfLabel();

	/** 保存进行中时禁用保存按钮 **/
	protected abstract void setSaving(boolean saving);

	/**
	 * Each call adds another listener, so call it once per button set. Passing the buttons in
	 * another order wires them to the wrong actions.
	 */
	protected void initToolListener(JButton save, JButton viewDmfSource, JButton viewCfgSource,
			JButton resetAnalogButton, JButton resetDigitalButton, JButton clearButton) {
		save.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				saveFile();
			}
		});

		viewDmfSource.addActionListener(new ActionListener() {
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

		viewCfgSource.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only null is refused here; empty cfg content opens an empty viewer.
				if (getDmfObjectOfParam == null || getDmfObjectOfParam.getCfgContent() == null) {
					JOptionPane.showMessageDialog(null, "cfg内容为空！");
					return;
				}
				ShowDialog.showTextAreaDialog(800, 600, "源文件查看器", getDmfObjectOfParam.getCfgContent());
			}
		});

		// 重置模拟量、开关量：由对应的表格界面重置其选中的通道
		resetAnalogButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sendNotification(AnalogsPanelMediator.RESET_ANALOG, null);
			}
		});

		resetDigitalButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sendNotification(DigitalsPanelMediator.RESET_DIGITAL, null);
			}
		});

		// 重置DMF
		clearButton.addActionListener(new ActionListener() {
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
		// Each save gets a new message, and only answers carrying its uuid are used, so late
		// answers to an earlier save are ignored.
		saveDmfNoti = new CommonNotification(getDmfObjectOfParam.getDmfFileName());
		saveDmfNoti.setData("fileContent", dmfFile.class2xml());
		saveDmfNoti.setData("charSet", "utf-8");

		// The button is enabled again only on SaveFileCommand.FAIL or on either
		// SaveRelationCommand answer. A successful file save goes on to the relation save first.
		setSaving(true);
		// The thread keeps this exact message, even if another save replaces saveDmfNoti before
		// the thread runs.
		final CommonNotification noti = saveDmfNoti;
		new Thread(new Runnable() {
			@Override
			public void run() {
				sendNotification(SaveFileCommand.NAME, noti);
			}
		}).start();
	}

	/**
	 * commonNoti is not read here. A new message replaces the earlier one, so only the latest
	 * relation save is matched.
	 */
	public void handleSaveDmfSuc(CommonNotification commonNoti) {
		saveRelationNoti = new CommonNotification();
		saveRelationNoti.setData(getDmfObjectOfParam);
		sendNotification(SaveRelationCommand.NAME, saveRelationNoti);
	}

	/**
	 * 按cfg重新生成DMF。A panel loaded from files (MainReadFilePanelMediator) is read again with
	 * only the cfg; a DMF handed over by DmfFileObjectFacade is rebuilt from the parsed cfg and
	 * bound again.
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
		// Cleared before the reload; the NO_DMF or HAS_DMF answer that follows sets it again.
		getNoDmfLabel().setText("");
		// The path depends on whether the file-reading main panel is registered, not on which
		// toolbar this is.
		if (Facade.getInstance().retrieveMediator(MainReadFilePanelMediator.NAME) != null) {
			// GetDmfObjectCommand clears the flag again after this one load
			getDmfObjectOfParam.setOnlyCreateParaByCfg(true);
			// Makes the next NO_DMF read as this reset rather than as a missing file. It is
			// consumed by that answer, or cleared by HAS_DMF or FAIL.
			isResetByCfg = true;
			ReadLocalFileFacade.getInstance().startup(getDmfObjectOfParam);
		} else {
			if (getDmfObjectOfParam.getCfgFile() == null) {
				JOptionPane.showMessageDialog(null, "cfg对象为空！");
				return;
			}
			// The current DmfFile is replaced outright; the user agreed to lose it in the dialog
			// above.
			getDmfObjectOfParam.setDmfFile(new DmfFile(getDmfObjectOfParam.getCfgFile()));
			DmfFileObjectFacade.getInstance().startup(getDmfObjectOfParam);
		}
	}

	@Override
	public void handleNotification(final INotification notification) {
		// Command results may arrive on any thread, so all interface work is moved onto the event
		// thread. Save results are matched by the uuid of the message this toolbar sent.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// A body of any other type becomes null. isAnswerTo then rejects it, so such save
				// results are ignored.
				CommonNotification commonNoti = notification.getBody() instanceof CommonNotification
						? (CommonNotification) notification.getBody()
						: null;
				// No setSaving(false) here: the relation save sent next ends the saving state.
				if (notification.getName().equals(SaveFileCommand.SUCCESS)) {
					if (isAnswerTo(commonNoti, saveDmfNoti)) {
						handleSaveDmfSuc(commonNoti);
					}
				} else if (notification.getName().equals(SaveFileCommand.FAIL)) {
					if (isAnswerTo(commonNoti, saveDmfNoti)) {
						setSaving(false);
						JOptionPane.showMessageDialog(null, "保存dmf失败！" + getMessage(commonNoti));
					}
				} else if (notification.getName().equals(SaveRelationCommand.SUCCESS)) {
					if (isAnswerTo(commonNoti, saveRelationNoti)) {
						setSaving(false);
						JOptionPane.showMessageDialog(null, "保存成功！");
					}
				} else if (notification.getName().equals(SaveRelationCommand.FAIL)) {
					if (isAnswerTo(commonNoti, saveRelationNoti)) {
						setSaving(false);
						JOptionPane.showMessageDialog(null, "保存关联关系失败！" + getMessage(commonNoti));
					}
				} else if (notification.getName().equals(GetDmfObjectCommand.NO_DMF)) {
					if (isResetByCfg) {
						// the dmf file was skipped on purpose
						isResetByCfg = false;
						getNoDmfLabel().setText("已按CFG重置DMF，尚未保存");
					} else if (commonNoti == null || commonNoti.getException() == null) {
						getNoDmfLabel().setText("DMF文件不存在");
					} else {
						getNoDmfLabel().setText("DMF文件解析报错 " + commonNoti.getException().getMessage());
					}
				} else if (notification.getName().equals(GetDmfObjectCommand.HAS_DMF)) {
					// Cleared so a flag left over cannot relabel a later missing file.
					isResetByCfg = false;
					getNoDmfLabel().setText("");
				} else if (notification.getName().equals(GetDmfObjectCommand.FAIL)) {
					// the load failed before NO_DMF; MainReadFilePanelMediator shows the message
					isResetByCfg = false;
				}
			}
		});
	}

	/**
	 * Null on either side means no match, for example an answer that arrives before this toolbar
	 * sent anything.
	 */
	private static boolean isAnswerTo(CommonNotification answer, CommonNotification sent) {
		return answer != null && sent != null && answer.getUuid().equals(sent.getUuid());
	}

	private static String getMessage(CommonNotification commonNoti) {
		// Returns an empty string when there is no exception, so the dialog shows only its fixed
		// text.
		return commonNoti == null || commonNoti.getException() == null ? "" : commonNoti.getException().getMessage();
	}

	@Override
	public String[] listNotificationInterests() {
		// Notifications not named here never reach handleNotification.
		String[] strs = { SaveFileCommand.SUCCESS, SaveFileCommand.FAIL, SaveRelationCommand.SUCCESS,
				SaveRelationCommand.FAIL, GetDmfObjectCommand.NO_DMF, GetDmfObjectCommand.HAS_DMF,
				GetDmfObjectCommand.FAIL };
		return strs;
	}

}
