/*
 * Edits one differential-protection entry of the loaded ParWdgl5 parameter set through a
 * ParDiffPanel dialog. initData either picks an existing entry by the "idx" value or creates a
 * fresh one, then clones it, and initComponent fills the panel from the clone. Listeners write
 * each widget change into the clone, and the protection-setting button passes that same clone on
 * to a ParDiffDigitalPanelMediator. Only the enter button copies the clone back into the real
 * entry, after parsing and voltage checks, and appends it to m_differntialSets when it was new;
 * cancel just closes the dialog.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.menum.par.ParNegCtEnum;
import com.velvilix.stardfile.parser.menum.par.ParTransformerTypeEnum;
import com.velvilix.stardfile.parser.menum.par.ParWindingNumEnum;
import com.velvilix.stardfile.parser.menum.par.ParWindingTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.par.ParDifferential;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParDiffDigitalPanel;
import com.velvilix.stardui.view.par.ParDiffPanel;
import com.velvilix.stardui.view.par.ParDiffWindingPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class ParDiffPanelMediator extends Mmediator<ParDiffPanel> {

	/**
	 * Parameter set whose m_differntialSets list is read and may be appended to, and whose
	 * m_lineparameterSets list feeds every voltage and current combo box.
	 */
	private ParWdgl5 parWdgl5;
	/**
	 * Position in m_differntialSets; any value at or beyond the list size means a new entry is
	 * being created.
	 */
	private int idx; // differential索引
	private ReadParFileParam readParFileParam;
	/**
	 * The entry actually stored, or to be stored, in the list; it changes only when the enter
	 * button calls fill on it.
	 */
	private ParDifferential parDifferential; // 差动信息
	/**
	 * Working copy edited by all listeners and by the protection-setting dialog, so closing
	 * without saving leaves parDifferential untouched.
	 */
	private ParDifferential tempParDifferential;
	/**
	 * True while parDifferential is not yet in m_differntialSets; the enter button clears it after
	 * appending.
	 */
	private boolean newOne = false;

	/**
	 * Level tags that fillWinding and initWindingPanelListener use to pick which side's fields of
	 * tempParDifferential a panel reads and writes.
	 */
	private static final int HIGH = 1;
	private static final int MIDDLE = 2;
	private static final int LOW = 3;
	private static final int COMMON = 4;

	@Override
	public void initData() {
		// The bound data must be a ReadParFileParam and an "idx" value must be present, since both
		// are cast without checks.
		readParFileParam = (ReadParFileParam) getData();
		parWdgl5 = readParFileParam.getPar();
		idx = (int) getData("idx");
		// With three stored entries, for example, idx 3 creates a new entry while idx 1 edits the
		// second one.
		if (idx >= parWdgl5.m_differntialSets.size()) {
			parDifferential = new ParDifferential();
			newOne = true;
		} else {
			parDifferential = parWdgl5.m_differntialSets.get(idx);
			newOne = false;
		}
		try {
			// The clone is taken before initComponent because the panel is populated from the
			// copy, not from the stored entry.
			tempParDifferential = (ParDifferential) parDifferential.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "拷贝对象失败");
		}
		initComponent();
	}

	private void initComponent() {

		((ParDiffPanel) getMViewComponent()).name.setText(tempParDifferential.chName);

		// The combo model is built from the enum list and then the item matching the stored key is
		// selected.
		DefaultComboBoxModel<ParTransformerTypeEnum> transformerTypeModel = new DefaultComboBoxModel<>(
				ParTransformerTypeEnum.getlist());
		((ParDiffPanel) getMViewComponent()).transformerType.setModel(transformerTypeModel);
		((ParDiffPanel) getMViewComponent()).transformerType
				.setSelectedItem(ParTransformerTypeEnum.getEnum(tempParDifferential.byObjType));

		DefaultComboBoxModel<ParWindingNumEnum> windingNumModel = new DefaultComboBoxModel<>(
				ParWindingNumEnum.getlist());
		((ParDiffPanel) getMViewComponent()).windingNum.setModel(windingNumModel);
		((ParDiffPanel) getMViewComponent()).windingNum
				.setSelectedItem(ParWindingNumEnum.getEnum(tempParDifferential.byWindingNum));

		// 选择当前的数据库中保护的变压器
		DefaultComboBoxModel<IDeviceOne> dbDeviceOnesModel = null;
		// A blank item at index 0 lets a differential whose name matches no device show nothing
		// selected.
		if (readParFileParam.getDeviceOnes() != null) {
			dbDeviceOnesModel = new DefaultComboBoxModel<IDeviceOne>(readParFileParam.getDeviceOnes());
			dbDeviceOnesModel.insertElementAt(null, 0);
			IDeviceOne findDeviceOne = null;
			// A device matches when its non-null name equals the differential's name exactly; the
			// first match wins.
			for (IDeviceOne deviceOne : readParFileParam.getDeviceOnes()) {
				if (deviceOne.getName() != null && deviceOne.getName().equals(tempParDifferential.chName)) {
					findDeviceOne = deviceOne;
					break;
				}
			}
			if (findDeviceOne != null) {
				dbDeviceOnesModel.setSelectedItem(findDeviceOne);
			} else {
				dbDeviceOnesModel.setSelectedItem(null);
			}
		} else {
			dbDeviceOnesModel = new DefaultComboBoxModel<IDeviceOne>();
		}
		((ParDiffPanel) getMViewComponent()).dbTransformer.setModel(dbDeviceOnesModel);
		// 选中名称与当前差动名称一致的变压器
		IDeviceOne findDeviceOne = null;
		// The same name lookup runs again and its result is selected on the combo itself after the
		// model is attached; with no device list the selection is null.
		if (readParFileParam.getDeviceOnes() != null) {
			for (IDeviceOne deviceOne : readParFileParam.getDeviceOnes()) {
				if (deviceOne.getName() != null && deviceOne.getName().equals(tempParDifferential.chName)) {
					findDeviceOne = deviceOne;
					break;
				}
			}
		}
		((ParDiffPanel) getMViewComponent()).dbTransformer.setSelectedItem(findDeviceOne);

		((ParDiffPanel) getMViewComponent()).capacity.setText(tempParDifferential.fCapacity + "");

		// 初始化高压侧，中压侧，低压侧和公共绕组的下拉框
		initWinding(((ParDiffPanel) getMViewComponent()).highWindingPanel, tempParDifferential.byVolHighNo,
				tempParDifferential.byHighNo, tempParDifferential.fHighVol, tempParDifferential.byHighMode,
				tempParDifferential.byHighNegCT);

		// Each side takes its own voltage channel number, current channel number, rated voltage,
		// connection mode and reverse-polarity flag from the copy.
		initWinding(((ParDiffPanel) getMViewComponent()).middleWindingPanel, tempParDifferential.byVolMidNo,
				tempParDifferential.byMidNo, tempParDifferential.fMidVol, tempParDifferential.byMidMode,
				tempParDifferential.byMidNegCT);

		initWinding(((ParDiffPanel) getMViewComponent()).lowWindigPanel, tempParDifferential.byVolLowNo,
				tempParDifferential.byLowNo, tempParDifferential.fLowVol, tempParDifferential.byLowMode,
				tempParDifferential.byLowNegCT);

		initWinding(((ParDiffPanel) getMViewComponent()).commonWindingPanel, tempParDifferential.byVolBackNo,
				tempParDifferential.byBackNo, tempParDifferential.fBackVol, tempParDifferential.byBackMode,
				tempParDifferential.byBackNegCT);

	}

	/**
	 * Channel numbers are 1-based positions in m_lineparameterSets, and they line up with combo
	 * indexes because a blank item is inserted at index 0 of each model.
	 */
	private void initWinding(ParDiffWindingPanel windingPanel, int volNo, int curNo, double vol, int mode, int negCt) {
		DefaultComboBoxModel volDeviceOnesModel = new DefaultComboBoxModel<>(
				parWdgl5.m_lineparameterSets.toArray());
		volDeviceOnesModel.insertElementAt(null, 0);
		windingPanel.volComboBox.setModel(volDeviceOnesModel);
		// Numbers outside 1..size fall back to the blank item; with three line parameter entries,
		// volNo 2 selects the second entry, while 0 or 4 selects blank.
		if (volNo > 0 && volNo <= parWdgl5.m_lineparameterSets.size()) {
			windingPanel.volComboBox.setSelectedIndex(volNo);
		} else {
			windingPanel.volComboBox.setSelectedIndex(0);
		}

		DefaultComboBoxModel curDeviceOnesModel = new DefaultComboBoxModel<>(
				parWdgl5.m_lineparameterSets.toArray());
		curDeviceOnesModel.insertElementAt(null, 0);
		windingPanel.curComboBox.setModel(curDeviceOnesModel);
		if (curNo > 0 && curNo <= parWdgl5.m_lineparameterSets.size()) {
			windingPanel.curComboBox.setSelectedIndex(curNo);
		} else {
			windingPanel.curComboBox.setSelectedIndex(0);
		}

		windingPanel.volValue.setText(vol + "");
		// The stored mode is selected on the model before it is attached, so the combo shows it at
		// once.
		DefaultComboBoxModel<ParWindingTypeEnum> modeModel = new DefaultComboBoxModel<ParWindingTypeEnum>(
				ParWindingTypeEnum.getlist());
		modeModel.setSelectedItem(ParWindingTypeEnum.getEnum(mode));
		windingPanel.modeComboBox.setModel(modeModel);
		// 反极性配置
		if (negCt == ParNegCtEnum.NEG.key) {
			windingPanel.negCT.setSelected(true);
		} else {
			windingPanel.negCT.setSelected(false);
		}
	}

	@Override
	public void initMediator() {
		super.initMediator();
	}

	@Override
	public void initListener() {

		((ParDiffPanel) getMViewComponent()).dbTransformer.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				String tempName = "";
				// An empty selection, or a device without a name, clears the name field instead of
				// leaving the old text.
				if (((ParDiffPanel) getMViewComponent()).dbTransformer.getSelectedItem() != null
						&& ((IDeviceOne) ((ParDiffPanel) getMViewComponent()).dbTransformer.getSelectedItem())
								.getName() != null) {
					tempName = ((IDeviceOne) ((ParDiffPanel) getMViewComponent()).dbTransformer.getSelectedItem())
							.getName();
				}
				((ParDiffPanel) getMViewComponent()).name.setText(tempName);
			}

		});
		((ParDiffPanel) getMViewComponent()).transformerType.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (((ParDiffPanel) getMViewComponent()).transformerType != null) {
					// The key goes into byObjType here, while the enter button stores the same
					// combo's key into byDiffType.
					tempParDifferential.byObjType = ((ParTransformerTypeEnum) ((ParDiffPanel) getMViewComponent()).transformerType
							.getSelectedItem()).key;
				}
			}

		});
		((ParDiffPanel) getMViewComponent()).windingNum.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (((ParDiffPanel) getMViewComponent()).windingNum.getSelectedItem() != null) {
					tempParDifferential.byWindingNum = ((ParWindingNumEnum) ((ParDiffPanel) getMViewComponent()).windingNum
							.getSelectedItem()).key;
				}
			}

		});
		// 各侧绕组相关的监听
		initWindingPanelListener(((ParDiffPanel) getMViewComponent()).highWindingPanel, HIGH);
		initWindingPanelListener(((ParDiffPanel) getMViewComponent()).middleWindingPanel, MIDDLE);
		initWindingPanelListener(((ParDiffPanel) getMViewComponent()).lowWindigPanel, LOW);
		initWindingPanelListener(((ParDiffPanel) getMViewComponent()).commonWindingPanel, COMMON);
		((ParDiffPanel) getMViewComponent()).protectSetBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The notification binds the digital panel to a ParDiffDigitalPanelMediator with
				// the same file data, and tempParDifferential is attached so settings edited there
				// apply to this dialog's working copy.
				BindingMediatorNotification<ParDiffDigitalPanelMediator> noti = new BindingMediatorNotification<>(
						((ParDiffPanel) getMViewComponent()).parDiffDigitalPanel, readParFileParam,
						ParDiffDigitalPanelMediator.class);
				noti.setData("tempParDifferential", tempParDifferential);
				sendNotification(BindingMediatorCmd.NAME, noti);
				// The notification is sent before the dialog opens, so the digital panel is
				// already bound when shown.
				ShowDialog.showDialog(1060, 620, ((ParDiffPanel) getMViewComponent()).parDiffDigitalPanel, "保护配置");
			}
		});
		((ParDiffPanel) getMViewComponent()).cancelBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Closing without calling fill discards every edit held in tempParDifferential.
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}

		});
		((ParDiffPanel) getMViewComponent()).enterBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The name is taken as typed, including text that the device combo listener copied
				// in.
				tempParDifferential.chName = ((ParDiffPanel) getMViewComponent()).name.getText();
				String capacityStr = ((ParDiffPanel) getMViewComponent()).capacity.getText();
				// A blank capacity counts as 0; non-numeric text shows a message and returns,
				// leaving the stored entry unchanged and the dialog open.
				if (capacityStr.equals("")) {
					tempParDifferential.fCapacity = 0;
				} else {
					try {
						tempParDifferential.fCapacity = Double.parseDouble(capacityStr);
					} catch (NumberFormatException exp) {
						JOptionPane.showMessageDialog(null, "变压器容量必须输入数字");
						return;
					}
				}
				if (((ParDiffPanel) getMViewComponent()).transformerType.getSelectedItem() != null) {
					tempParDifferential.byDiffType = ((ParTransformerTypeEnum) ((ParDiffPanel) getMViewComponent()).transformerType
							.getSelectedItem()).key;
				}
				// Sides are processed high, middle, low, common, and the first failing side stops
				// the save; voltages of sides already processed stay written into the copy.
				if (!fillWinding(((ParDiffPanel) getMViewComponent()).highWindingPanel, HIGH)) {
					return;
				}
				if (!fillWinding(((ParDiffPanel) getMViewComponent()).middleWindingPanel, MIDDLE)) {
					return;
				}
				if (!fillWinding(((ParDiffPanel) getMViewComponent()).lowWindigPanel, LOW)) {
					return;
				}
				if (!fillWinding(((ParDiffPanel) getMViewComponent()).commonWindingPanel, COMMON)) {
					return;
				}
				// Only a strictly smaller value is rejected, so equal voltages pass; 110, 35 and
				// 10 pass, while high 10 with low 35 fails here.
				if(tempParDifferential.fHighVol<tempParDifferential.fLowVol) {
					JOptionPane.showMessageDialog(null, "高压侧额定电压应大于低压侧额定电压！");
					return;
				}
				if(tempParDifferential.fHighVol<tempParDifferential.fMidVol) {
					JOptionPane.showMessageDialog(null, "高压侧额定电压应大于中压侧额定电压！");
					return;
				}
				// A blank middle voltage parses as 0, so with low 10 and a blank middle this check
				// rejects the save.
				if(tempParDifferential.fMidVol<tempParDifferential.fLowVol) {
					JOptionPane.showMessageDialog(null, "中压侧额定电压应大于低压侧额定电压！");
					return;
				}
				// Copies the validated working copy into the real entry under the copy's byNo.
				parDifferential.fill(tempParDifferential.byNo, tempParDifferential.getOneDifferential());
				// Appending happens only after a successful fill, so a new entry that is cancelled
				// or rejected never enters the list.
				if (newOne) {
					parWdgl5.m_differntialSets.add(parDifferential);
					newOne = false;
				}
				// 关闭对话框
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}

		});
	}

	/**
	 * 填充绕组, 填充绕组额定电压的时候进行校验
	 */
	private boolean fillWinding(ParDiffWindingPanel windingPanel, int level) {

		// Blank text becomes 0, and non-numeric text shows a message and returns false.
		String volTxt = windingPanel.volValue.getText();
		double volValue = 0;
		if (volTxt.equals("")) {
			volValue = 0;
		} else {
			try {
				volValue = Double.parseDouble(volTxt);
			} catch (NumberFormatException exp) {
				JOptionPane.showMessageDialog(null, "变压器容量必须输入数字");
				return false;
			}
		}
		// The voltage is written into the copy before the mode check, so it stays there even when
		// this method returns false.
		if (level == HIGH) {
			tempParDifferential.fHighVol = volValue;
		} else if (level == MIDDLE) {
			tempParDifferential.fMidVol = volValue;
		} else if (level == LOW) {
			tempParDifferential.fLowVol = volValue;
		} else if (level == COMMON) {
			tempParDifferential.fBackVol = volValue;
		}
		// A missing mode fails every level, but only high, middle and low show a message; the
		// common side returns false silently.
		if (windingPanel.modeComboBox.getSelectedItem() == null) {
			if (level == HIGH) {
				JOptionPane.showMessageDialog(null, "请选择高压侧接线方式");
			} else if (level == MIDDLE) {
				JOptionPane.showMessageDialog(null, "请选择中压侧接线方式");
			} else if (level == LOW) {
				JOptionPane.showMessageDialog(null, "请选择低压侧接线方式");
			}

			return false;
		}
		return true;
	}

	/**
	 * Mirrors one side's widgets into the copy as soon as they change, so fillWinding only has to
	 * read the voltage text and check the mode.
	 */
	private void initWindingPanelListener(ParDiffWindingPanel windingPanel, int level) {
		windingPanel.volComboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (level == HIGH) {
					// The stored value is the combo index: 0 for the blank item, otherwise the
					// 1-based position in m_lineparameterSets, which is what initWinding reads
					// back.
					tempParDifferential.byVolHighNo = windingPanel.volComboBox.getSelectedIndex();
				} else if (level == MIDDLE) {
					tempParDifferential.byVolMidNo = windingPanel.volComboBox.getSelectedIndex();
				} else if (level == LOW) {
					tempParDifferential.byVolLowNo = windingPanel.volComboBox.getSelectedIndex();
				} else if (level == COMMON) {
					tempParDifferential.byVolBackNo = windingPanel.volComboBox.getSelectedIndex();
				}
			}
		});
		windingPanel.curComboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (level == HIGH) {
					tempParDifferential.byHighNo = windingPanel.curComboBox.getSelectedIndex();
				} else if (level == MIDDLE) {
					tempParDifferential.byMidNo = windingPanel.curComboBox.getSelectedIndex();
				} else if (level == LOW) {
					tempParDifferential.byLowNo = windingPanel.curComboBox.getSelectedIndex();
				} else if (level == COMMON) {
					tempParDifferential.byBackNo = windingPanel.curComboBox.getSelectedIndex();
				}
			}
		});
		windingPanel.modeComboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// A null selection is ignored and the last stored mode stays in place.
				if (windingPanel.modeComboBox.getSelectedItem() == null) {
					return;
				}
				if (level == HIGH) {
					tempParDifferential.byHighMode = ((ParWindingTypeEnum) windingPanel.modeComboBox.getSelectedItem()).key;
				} else if (level == MIDDLE) {
					tempParDifferential.byMidMode = ((ParWindingTypeEnum) windingPanel.modeComboBox.getSelectedItem()).key;
				} else if (level == LOW) {
					tempParDifferential.byLowMode = ((ParWindingTypeEnum) windingPanel.modeComboBox.getSelectedItem()).key;
				} else if (level == COMMON) {
					tempParDifferential.byBackMode = ((ParWindingTypeEnum) windingPanel.modeComboBox.getSelectedItem()).key;
				}
			}
		});
		windingPanel.negCT.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (level == HIGH) {
					// An unticked box stores 0 rather than another enum key.
					tempParDifferential.byHighNegCT = windingPanel.negCT.isSelected() ? ParNegCtEnum.NEG.key : 0;
				} else if (level == MIDDLE) {
					tempParDifferential.byMidNegCT = windingPanel.negCT.isSelected() ? ParNegCtEnum.NEG.key : 0;
				} else if (level == LOW) {
					tempParDifferential.byLowNegCT = windingPanel.negCT.isSelected() ? ParNegCtEnum.NEG.key : 0;
				} else if (level == COMMON) {
					tempParDifferential.byBackNegCT = windingPanel.negCT.isSelected() ? ParNegCtEnum.NEG.key : 0;
				}
			}
		});

	}

}
