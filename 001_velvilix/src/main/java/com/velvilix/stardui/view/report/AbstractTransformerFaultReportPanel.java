/*
 * Lays out the upper block of a transformer fault report. A bordered GridBagLayout holds four rows
 * of two title and value pairs, placed through addItem, and a fifth row of three differential
 * current labels. A bordered 4 by 5 grid below it holds the side quantities. The constructor
 * creates every value label blank and leaves it to others to fill. Subclass constructors run after
 * this one, so they can add their tables at CENTER through the FaultReportPanel helpers while
 * NORTH is already taken.
 */
package com.velvilix.stardui.view.report;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 主变故障报告的值: label + value pairs and the primary and secondary values of the high, middle
 * and low side in a grid, at NORTH; public fields filled by the transformer report mediators;
 * nothing is filled or listened to here.
 */
public abstract class AbstractTransformerFaultReportPanel extends FaultReportPanel {

	private static final long serialVersionUID = 8133560923950482196L;
	/**
	 * Each value label starts with no text; because it is already placed in a layout, setting its
	 * text later shows it in place without any re-adding.
	 */
	public JLabel station;
	public JLabel recorder;
	public JLabel fptPhase;
	public JLabel jptPhase;
	public JLabel startTime;
	public JLabel faultTime;
	public JLabel relayActTime;
	public JLabel breakerJumpTime;//高、中、低压侧跳闸时刻
	public JLabel hiDiff;//A相差流
	public JLabel midDiff;//B相差流
	public JLabel lowDiff;//C相差流
	/**
	 * The twelve side labels fill rows 1 to 3 of the side grid in the order primary U, primary I,
	 * secondary U, secondary I, with the h, m and l groups going into the 高压侧, 中压侧 and 低压侧 rows.
	 */
	public JLabel hPrimaryU;
	public JLabel hPrimaryI;
	public JLabel hSecondaryU;
	public JLabel hSecondaryI;
	public JLabel mPrimaryU;
	public JLabel mPrimaryI;
	public JLabel mSecondaryU;
	public JLabel mSecondaryI;
	public JLabel lPrimaryU;
	public JLabel lPrimaryI;
	public JLabel lSecondaryU;
	public JLabel lSecondaryI;

	protected AbstractTransformerFaultReportPanel() {
		// Info sits at the NORTH of this inner panel and the side grid at its CENTER, 5 px apart;
		// the whole block goes at the outer NORTH so the outer CENTER stays free for tables.
		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BorderLayout(0, 5));
		add(northPanel, BorderLayout.NORTH);

		// Two label + value pairs per row; the value columns take the spare width.
		JPanel infoPanel = new JPanel();
		infoPanel.setBorder(new TitledBorder("故障信息"));
		infoPanel.setLayout(new GridBagLayout());
		northPanel.add(infoPanel, BorderLayout.NORTH);

		station = new JLabel();
		// addItem maps column pair x to grid columns 2x and 2x+1, so x = 0 uses columns 0 and 1
		// and x = 1, as for recorder, uses columns 2 and 3.
		addItem(infoPanel, "站名：", station, 0, 0);
		recorder = new JLabel();
		addItem(infoPanel, "录波器：", recorder, 1, 0);

		fptPhase = new JLabel();
		addItem(infoPanel, "故障相别：", fptPhase, 0, 1);
		jptPhase = new JLabel();
		addItem(infoPanel, "跳闸相别：", jptPhase, 1, 1);

		startTime = new JLabel();
		addItem(infoPanel, "启动时间：", startTime, 0, 2);
		faultTime = new JLabel();
		addItem(infoPanel, "故障时刻：", faultTime, 1, 2);

		relayActTime = new JLabel();
		addItem(infoPanel, "保护动作时间：", relayActTime, 0, 3);
		breakerJumpTime = new JLabel();
		addItem(infoPanel, "断路器跳闸时间：", breakerJumpTime, 1, 3);

		// The mediator fills these three with the phase A, B and C differential currents, whatever
		// their names say.
		JPanel diffPanel = new JPanel();
		diffPanel.setLayout(new GridLayout(1, 3, 5, 0));
		hiDiff = new JLabel();
		diffPanel.add(hiDiff);
		midDiff = new JLabel();
		diffPanel.add(midDiff);
		lowDiff = new JLabel();
		diffPanel.add(lowDiff);
		// This title is placed by hand rather than through addItem because its value must span
		// three columns; the anchor and insets copy addItem's title settings so it lines up with
		// the rows above.
		GridBagConstraints diffTitleConstraints = new GridBagConstraints();
		diffTitleConstraints.gridx = 0;
		diffTitleConstraints.gridy = 4;
		diffTitleConstraints.anchor = GridBagConstraints.EAST;
		diffTitleConstraints.insets = new Insets(2, 10, 2, 5);
		infoPanel.add(new JLabel("差动电流："), diffTitleConstraints);
		GridBagConstraints diffConstraints = new GridBagConstraints();
		diffConstraints.gridx = 1;
		diffConstraints.gridy = 4;
		// A span of 3 covers grid columns 1 to 3, from the left value column to the right value
		// column, so the three labels stretch under both pairs; with no weightx here, the spare
		// width still goes to the value columns set by addItem.
		diffConstraints.gridwidth = 3;
		diffConstraints.fill = GridBagConstraints.HORIZONTAL;
		diffConstraints.insets = new Insets(2, 0, 2, 5);
		infoPanel.add(diffPanel, diffConstraints);

		// One row per side, one column per quantity.
		JPanel sidePanel = new JPanel();
		sidePanel.setBorder(new TitledBorder("故障量"));
		// GridLayout fills its 20 cells row by row in the order of add calls: 5 header cells, then
		// 5 cells for each side, so adding or dropping one label shifts every later cell into the
		// wrong column.
		sidePanel.setLayout(new GridLayout(4, 5, 5, 2));
		northPanel.add(sidePanel, BorderLayout.CENTER);

		// The blank corner cell keeps the four headers above the value columns instead of above
		// the row titles.
		sidePanel.add(new JLabel(""));
		sidePanel.add(new JLabel("一次电压"));
		sidePanel.add(new JLabel("一次电流"));
		sidePanel.add(new JLabel("二次电压"));
		sidePanel.add(new JLabel("二次电流"));

		sidePanel.add(new JLabel("高压侧："));
		hPrimaryU = new JLabel();
		sidePanel.add(hPrimaryU);
		hPrimaryI = new JLabel();
		sidePanel.add(hPrimaryI);
		hSecondaryU = new JLabel();
		sidePanel.add(hSecondaryU);
		hSecondaryI = new JLabel();
		sidePanel.add(hSecondaryI);

		sidePanel.add(new JLabel("中压侧："));
		mPrimaryU = new JLabel();
		sidePanel.add(mPrimaryU);
		mPrimaryI = new JLabel();
		sidePanel.add(mPrimaryI);
		mSecondaryU = new JLabel();
		sidePanel.add(mSecondaryU);
		mSecondaryI = new JLabel();
		sidePanel.add(mSecondaryI);

		sidePanel.add(new JLabel("低压侧："));
		lPrimaryU = new JLabel();
		sidePanel.add(lPrimaryU);
		lPrimaryI = new JLabel();
		sidePanel.add(lPrimaryI);
		lSecondaryU = new JLabel();
		sidePanel.add(lSecondaryU);
		lSecondaryI = new JLabel();
		sidePanel.add(lSecondaryI);
	}
}
