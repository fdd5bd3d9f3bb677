/*
 * Edits which digital channels a differential record uses for its protection entries (six each on
 * sides M and B) and its breaker entries (four each on sides H, M and L). initData reads the
 * ParDifferential stored under "tempParDifferential" and the channel list from the
 * ReadParFileParam's ParWdgl5. It fills 24 combo boxes with those channels behind a leading blank
 * and selects the stored number for each field. The enter button writes each combo's selected
 * index back into that same ParDifferential and closes the enclosing dialog. Cancel closes the
 * dialog without writing. initData must run before either button is used, since both rely on the
 * fields it sets.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.par.ParDifferential;
import com.velvilix.stardfile.parser.model.par.ParDigitalChn;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParDiffDigitalPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;

/**
 * 差动保护：软压板、断路器位置配置界面中介者类
 * 
 * @see ParDiffDigitalPanel
 *
 */
public class ParDiffDigitalPanelMediator extends Mmediator<ParDiffDigitalPanel> {

	/**
	 * Source of the ParWdgl5 whose digital channel list fills every combo box.
	 */
	private ReadParFileParam readParFileParam;

	/**
	 * The record being edited; enter writes into this object in place, so whoever supplied it sees
	 * the changes.
	 */
	private ParDifferential parDifferential;
	private ParWdgl5 parWdgl5;

	/**
	 * getData() must hold a ReadParFileParam and getData("tempParDifferential") a ParDifferential,
	 * or the casts throw ClassCastException.
	 */
	@Override
	public void initData() {

		this.readParFileParam = (ReadParFileParam) getData();
		this.parDifferential = (ParDifferential) getData("tempParDifferential");
		this.parWdgl5 = this.readParFileParam.getPar();

		// 初始化M侧软压板面板
		initComboBox(getMViewComponent().mProtectPanel.protectComboBox1, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoM1);

		initComboBox(getMViewComponent().mProtectPanel.protectComboBox2, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoM2);

		initComboBox(getMViewComponent().mProtectPanel.protectComboBox3, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoM3);

		initComboBox(getMViewComponent().mProtectPanel.protectComboBox4, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoM4);

		initComboBox(getMViewComponent().mProtectPanel.protectComboBox5, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoM5);

		initComboBox(getMViewComponent().mProtectPanel.protectComboBox6, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoM6);

		// 初始化B侧软压板面板
		initComboBox(getMViewComponent().bProtectPanel.protectComboBox1, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoB1);

		initComboBox(getMViewComponent().bProtectPanel.protectComboBox2, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoB2);

		initComboBox(getMViewComponent().bProtectPanel.protectComboBox3, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoB3);

		initComboBox(getMViewComponent().bProtectPanel.protectComboBox4, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoB4);

		initComboBox(getMViewComponent().bProtectPanel.protectComboBox5, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoB5);

		initComboBox(getMViewComponent().bProtectPanel.protectComboBox6, this.parWdgl5.m_digitalSets,
				parDifferential.wProtectNoB6);

		// 初始化H侧断路器面板
		initComboBox(getMViewComponent().hBreakerPanel.breakerComboBox1, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerNoH);

		initComboBox(getMViewComponent().hBreakerPanel.breakerComboBox2, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerANoH);

		initComboBox(getMViewComponent().hBreakerPanel.breakerComboBox3, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerBNoH);

		initComboBox(getMViewComponent().hBreakerPanel.breakerComboBox4, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerCNoH);

		// 初始化M侧断路器面板
		initComboBox(getMViewComponent().mBreakerPanel.breakerComboBox1, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerNoM);

		initComboBox(getMViewComponent().mBreakerPanel.breakerComboBox2, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerANoM);

		initComboBox(getMViewComponent().mBreakerPanel.breakerComboBox3, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerBNoM);

		initComboBox(getMViewComponent().mBreakerPanel.breakerComboBox4, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerCNoM);

		// 初始化L侧断路器面板
		initComboBox(getMViewComponent().lBreakerPanel.breakerComboBox1, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerNoL);

		initComboBox(getMViewComponent().lBreakerPanel.breakerComboBox2, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerANoL);

		initComboBox(getMViewComponent().lBreakerPanel.breakerComboBox3, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerBNoL);

		initComboBox(getMViewComponent().lBreakerPanel.breakerComboBox4, this.parWdgl5.m_digitalSets,
				parDifferential.wBreakerCNoL);

	}

	private void initComboBox(JComboBox comboBox, List<ParDigitalChn> digitalChns, int selectIdx) {

		// Each combo box gets a fresh model built from an array of the channels, so the boxes
		// never share a selection.
		DefaultComboBoxModel defaultModel = new DefaultComboBoxModel(digitalChns.toArray());
		// 首项为空，下标与通道序号对应
		defaultModel.insertElementAt(null, 0);
		comboBox.setModel(defaultModel);
		// Valid numbers run from 0 to size, since the model holds size+1 items. For example, with
		// 5 channels a stored 3 selects index 3, the third channel, while 6 or -1 falls back to
		// the blank at index 0.
		if (selectIdx >= 0 && selectIdx <= digitalChns.size()) {
			comboBox.setSelectedIndex(selectIdx);
		} else {
			comboBox.setSelectedIndex(0);
		}
	}

	/**
	 * Left empty; this mediator does its setup in initData and initListener.
	 */
	@Override
	public void initMediator() {

	}

	@Override
	public void initListener() {

		// Saving stores getSelectedIndex, the inverse of initComboBox: the blank gives 0 and
		// channel k gives k. A number that was out of range on load is therefore saved as 0 unless
		// the user picks a channel.
		getMViewComponent().enterBtn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// 保存变化数据
				parDifferential.wProtectNoM1 = getMViewComponent().mProtectPanel.protectComboBox1.getSelectedIndex();
				parDifferential.wProtectNoM2 = getMViewComponent().mProtectPanel.protectComboBox2.getSelectedIndex();
				parDifferential.wProtectNoM3 = getMViewComponent().mProtectPanel.protectComboBox3.getSelectedIndex();
				parDifferential.wProtectNoM4 = getMViewComponent().mProtectPanel.protectComboBox4.getSelectedIndex();
				parDifferential.wProtectNoM5 = getMViewComponent().mProtectPanel.protectComboBox5.getSelectedIndex();
				parDifferential.wProtectNoM6 = getMViewComponent().mProtectPanel.protectComboBox6.getSelectedIndex();

				parDifferential.wProtectNoB1 = getMViewComponent().bProtectPanel.protectComboBox1.getSelectedIndex();
				parDifferential.wProtectNoB2 = getMViewComponent().bProtectPanel.protectComboBox2.getSelectedIndex();
				parDifferential.wProtectNoB3 = getMViewComponent().bProtectPanel.protectComboBox3.getSelectedIndex();
				parDifferential.wProtectNoB4 = getMViewComponent().bProtectPanel.protectComboBox4.getSelectedIndex();
				parDifferential.wProtectNoB5 = getMViewComponent().bProtectPanel.protectComboBox5.getSelectedIndex();
				parDifferential.wProtectNoB6 = getMViewComponent().bProtectPanel.protectComboBox6.getSelectedIndex();

				parDifferential.wBreakerNoH = getMViewComponent().hBreakerPanel.breakerComboBox1.getSelectedIndex();
				parDifferential.wBreakerANoH = getMViewComponent().hBreakerPanel.breakerComboBox2.getSelectedIndex();
				parDifferential.wBreakerBNoH = getMViewComponent().hBreakerPanel.breakerComboBox3.getSelectedIndex();
				parDifferential.wBreakerCNoH = getMViewComponent().hBreakerPanel.breakerComboBox4.getSelectedIndex();
				parDifferential.wBreakerNoM = getMViewComponent().mBreakerPanel.breakerComboBox1.getSelectedIndex();
				parDifferential.wBreakerANoM = getMViewComponent().mBreakerPanel.breakerComboBox2.getSelectedIndex();
				parDifferential.wBreakerBNoM = getMViewComponent().mBreakerPanel.breakerComboBox3.getSelectedIndex();
				parDifferential.wBreakerCNoM = getMViewComponent().mBreakerPanel.breakerComboBox4.getSelectedIndex();
				parDifferential.wBreakerNoL = getMViewComponent().lBreakerPanel.breakerComboBox1.getSelectedIndex();
				parDifferential.wBreakerANoL = getMViewComponent().lBreakerPanel.breakerComboBox2.getSelectedIndex();
				parDifferential.wBreakerBNoL = getMViewComponent().lBreakerPanel.breakerComboBox3.getSelectedIndex();
				parDifferential.wBreakerCNoL = getMViewComponent().lBreakerPanel.breakerComboBox4.getSelectedIndex();

				// The dialog is disposed only when the panel sits in a JDialog; elsewhere the
				// values are still saved but nothing is closed.
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					JDialog j = (JDialog) getMViewComponent().getTopLevelAncestor();
					j.dispose();
				}
			}
		});

		// Cancel discards combo changes simply by not copying them into parDifferential.
		getMViewComponent().cancelBtn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					JDialog j = (JDialog) getMViewComponent().getTopLevelAncestor();
					j.dispose();
				}
			}
		});
	}
}
