/*
 * Edits the protection, reclose and breaker channel numbers of one line record through a panel of
 * combo boxes, and works on a scratch copy until the user confirms. initData reads the ParWdgl5,
 * the line record and a display name from the mediator data. It copies the record into
 * tempParLine, gives every combo box its own model of digital channels and selects the copy's
 * current numbers. initListener wires each combo box to write its chosen channel number into the
 * copy, the correspond buttons to refill the copy from a typed name and the clear buttons to zero
 * groups of numbers. The enter button alone writes the scratch values back into the original
 * record.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.par.ParDigitalChn;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParProtectPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;

public class ParProtectPanelMediator extends Mmediator<ParProtectPanel> {

	/**
	 * Source of the channel list for every combo box, and the object that resolves typed names
	 * into channel numbers.
	 */
	ParWdgl5 par;

	/**
	 * Record being edited; only the enter button writes into it.
	 */
	ParLineParameter parLine;

	/**
	 * Scratch copy that every combo box, correspond and clear action changes, so cancel can drop
	 * all edits by just closing the window.
	 */
	ParLineParameter tempParLine;

	/**
	 * Text put into both name fields at start; the correspond buttons read the fields, which the
	 * user may have changed by then.
	 */
	String tempLineName;

	public void initData() {
		par = (ParWdgl5) getData();
		parLine = (ParLineParameter) getData("parLine");
		tempLineName = (String) getData("tempLineName");
		// The working copy is built from parLine's own number and line data, so the panel starts
		// from the stored values while edits land outside parLine.
		tempParLine = new ParLineParameter();
		tempParLine.fill(parLine.getwNo(), parLine.getOneLine());
		// Each box gets a fresh model from createComboBoxModel, because a Swing model holds the
		// selected item and one shared model would tie all fourteen selections together.
		getMViewComponent().wProtectNoM.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectANoM.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectBNoM.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectCNoM.setModel(createComboBoxModel(par));
		getMViewComponent().wRecloseNoM.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectNoB.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectANoB.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectBNoB.setModel(createComboBoxModel(par));
		getMViewComponent().wProtectCNoB.setModel(createComboBoxModel(par));
		getMViewComponent().wRecloseNoB.setModel(createComboBoxModel(par));
		getMViewComponent().wBreakerNo.setModel(createComboBoxModel(par));
		getMViewComponent().wBreakerANo.setModel(createComboBoxModel(par));
		getMViewComponent().wBreakerBNo.setModel(createComboBoxModel(par));
		getMViewComponent().wBreakerCNo.setModel(createComboBoxModel(par));
		getMViewComponent().lineName.setText(tempLineName);
		getMViewComponent().breakerName.setText(tempLineName);
		setProtectSelected(tempParLine);
	}

	/**
	 * Selects by list position equal to the stored channel number, so position 0 is the inserted
	 * none entry and position n must hold the channel numbered n; a number past the end of the
	 * list makes setSelectedIndex throw. A changed selection fires the box's action event, so once
	 * initListener has run, its listener writes the selected item's wNo back into tempParLine.
	 */
	private void setProtectSelected(ParLineParameter parLine) {
		getMViewComponent().wProtectNoM.setSelectedIndex(parLine.wProtectNoM);
		getMViewComponent().wProtectANoM.setSelectedIndex(parLine.wProtectANoM);
		getMViewComponent().wProtectBNoM.setSelectedIndex(parLine.wProtectBNoM);
		getMViewComponent().wProtectCNoM.setSelectedIndex(parLine.wProtectCNoM);
		getMViewComponent().wRecloseNoM.setSelectedIndex(parLine.wRecloseNoM);
		getMViewComponent().wProtectNoB.setSelectedIndex(parLine.wProtectNoB);
		getMViewComponent().wProtectANoB.setSelectedIndex(parLine.wProtectANoB);
		getMViewComponent().wProtectBNoB.setSelectedIndex(parLine.wProtectBNoB);
		getMViewComponent().wProtectCNoB.setSelectedIndex(parLine.wProtectCNoB);
		getMViewComponent().wRecloseNoB.setSelectedIndex(parLine.wRecloseNoB);
		getMViewComponent().wBreakerNo.setSelectedIndex(parLine.wBreakerNo);
		getMViewComponent().wBreakerANo.setSelectedIndex(parLine.wBreakerANo);
		getMViewComponent().wBreakerBNo.setSelectedIndex(parLine.wBreakerBNo);
		getMViewComponent().wBreakerCNo.setSelectedIndex(parLine.wBreakerCNo);
	}

	/**
	 * Wraps m_digitalSets in a new model and puts an entry numbered 0 in front; for example, three
	 * channels give a four-item list in which index 2 is the second channel, and choosing index 0
	 * records 0.
	 */
	private DefaultComboBoxModel createComboBoxModel(ParWdgl5 par) {
		DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel(par.m_digitalSets.toArray());
		// index 0 is the "none" entry, so a channel number of 0 selects it
		ParDigitalChn digitalChn = new ParDigitalChn();
		digitalChn.wNo = 0;
		digitalChn.chName = "无";
		defaultComboBoxModel.insertElementAt(digitalChn, 0);
		defaultComboBoxModel.setSelectedItem(digitalChn);
		return defaultComboBoxModel;
	}

	public void initMediator() {
	}

	/**
	 * Attaches one listener to every JComboBox among the panel's direct children (getComponents
	 * does not look inside nested containers). The listener matches its source against the
	 * fourteen named boxes and copies the selected item's wNo into the tempParLine field of the
	 * same name.
	 */
	public void initListener() {
		Component[] components = getMViewComponent().getComponents();
		for (final Component component : components) {
			if (component instanceof JComboBox) {
				((JComboBox) component).addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						if (component == getMViewComponent().wProtectNoM) {
							tempParLine.wProtectNoM = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectANoM) {
							tempParLine.wProtectANoM = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectBNoM) {
							tempParLine.wProtectBNoM = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectCNoM) {
							tempParLine.wProtectCNoM = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wRecloseNoM) {
							tempParLine.wRecloseNoM = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectNoB) {
							tempParLine.wProtectNoB = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectANoB) {
							tempParLine.wProtectANoB = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectBNoB) {
							tempParLine.wProtectBNoB = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wProtectCNoB) {
							tempParLine.wProtectCNoB = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wRecloseNoB) {
							tempParLine.wRecloseNoB = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wBreakerANo) {
							tempParLine.wBreakerANo = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wBreakerBNo) {
							tempParLine.wBreakerBNo = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wBreakerCNo) {
							tempParLine.wBreakerCNo = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						} else if (component == getMViewComponent().wBreakerNo) {
							tempParLine.wBreakerNo = ((ParDigitalChn) ((JComboBox) component).getSelectedItem()).wNo;
						}
					}
				});
			}
		}
		// Commit: refills parLine from the scratch line while keeping parLine's own number, then
		// closes the window when the panel sits in a JDialog.
		getMViewComponent().enterBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				parLine.fill(parLine.getwNo(), tempParLine.getOneLine());
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}
		});
		// Only closes the window; parLine keeps its values because every edit went to tempParLine.
		getMViewComponent().cancelBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}
		});
		// Passes the typed breaker name and the scratch copy to par.breakerCorrespond, then
		// redisplays all fourteen selections so the boxes show whatever that call set.
		getMViewComponent().breakerNameCorrespond.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				par.breakerCorrespond(getMViewComponent().breakerName.getText(), tempParLine);
				setProtectSelected(tempParLine);
			}
		});
		// Same flow for the typed line name through par.lineCorrespond.
		getMViewComponent().lineNameCorrespond.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				par.lineCorrespond(getMViewComponent().lineName.getText(), tempParLine);
				setProtectSelected(tempParLine);
			}
		});
		// Zeroes the four breaker numbers and selects index 0, the none entry, in each breaker
		// box; protection and reclose numbers stay as they are.
		getMViewComponent().breakerClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tempParLine.wBreakerNo = 0;
				tempParLine.wBreakerANo = 0;
				tempParLine.wBreakerBNo = 0;
				tempParLine.wBreakerCNo = 0;
				getMViewComponent().wBreakerNo.setSelectedIndex(tempParLine.wBreakerNo);
				getMViewComponent().wBreakerANo.setSelectedIndex(tempParLine.wBreakerANo);
				getMViewComponent().wBreakerBNo.setSelectedIndex(tempParLine.wBreakerBNo);
				getMViewComponent().wBreakerCNo.setSelectedIndex(tempParLine.wBreakerCNo);
			}
		});
		// Zeroes the ten protection and reclose numbers of both the M and B fields and moves their
		// boxes to the none entry; breaker numbers stay.
		getMViewComponent().protectClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tempParLine.wProtectNoM = 0;
				tempParLine.wProtectANoM = 0;
				tempParLine.wProtectBNoM = 0;
				tempParLine.wProtectCNoM = 0;
				tempParLine.wRecloseNoM = 0;
				tempParLine.wProtectNoB = 0;
				tempParLine.wProtectANoB = 0;
				tempParLine.wProtectBNoB = 0;
				tempParLine.wProtectCNoB = 0;
				tempParLine.wRecloseNoB = 0;
				getMViewComponent().wProtectNoM.setSelectedIndex(tempParLine.wProtectNoM);
				getMViewComponent().wProtectANoM.setSelectedIndex(tempParLine.wProtectANoM);
				getMViewComponent().wProtectBNoM.setSelectedIndex(tempParLine.wProtectBNoM);
				getMViewComponent().wProtectCNoM.setSelectedIndex(tempParLine.wProtectCNoM);
				getMViewComponent().wRecloseNoM.setSelectedIndex(tempParLine.wRecloseNoM);
				getMViewComponent().wProtectNoB.setSelectedIndex(tempParLine.wProtectNoB);
				getMViewComponent().wProtectANoB.setSelectedIndex(tempParLine.wProtectANoB);
				getMViewComponent().wProtectBNoB.setSelectedIndex(tempParLine.wProtectBNoB);
				getMViewComponent().wProtectCNoB.setSelectedIndex(tempParLine.wProtectCNoB);
				getMViewComponent().wRecloseNoB.setSelectedIndex(tempParLine.wRecloseNoB);
			}
		});
	}

}
