/*
 * Builds a fixed-position form that maps main-protection, backup-protection and breaker-position
 * signals to entries picked from combo boxes. Each group has a three-phase row and A, B and C
 * phase rows, and both protection groups also have a reclose row. Below them sit line-name and
 * breaker-name text fields with match and clear buttons, plus OK and Cancel. The constructor only
 * creates and places controls: it fills no combo box and attaches no listener, so every public
 * field is left for outside code to load, wire and read.
 */
package com.velvilix.stardui.view.par;

import com.velvilix.common.swing.Render.ToolTipComboBoxRenderer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ParProtectPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	public JTextField lineName;
	public JTextField breakerName;
	/**
	 * The five fields ending in M form the main-protection column (three-phase, A, B, C, reclose),
	 * and the five ending in B form the backup column in the same order; the four wBreaker fields
	 * hold the three-phase and A/B/C breaker positions.
	 */
	public JComboBox wProtectNoM;
	public JComboBox wProtectANoM;
	public JComboBox wProtectBNoM;
	public JComboBox wProtectCNoM;
	public JComboBox wRecloseNoM;
	public JComboBox wProtectNoB;
	public JComboBox wProtectANoB;
	public JComboBox wProtectBNoB;
	public JComboBox wProtectCNoB;
	public JComboBox wRecloseNoB;
	public JComboBox wBreakerNo;
	public JComboBox wBreakerANo;
	public JComboBox wBreakerBNo;
	public JComboBox wBreakerCNo;

	/**
	 * Each match button sits beside its name field; protectClear is placed on the line-name row
	 * and breakerClear on the breaker-name row.
	 */
	public JButton lineNameCorrespond;
	public JButton breakerNameCorrespond;
	public JButton protectClear;
	public JButton breakerClear;
	public JButton enterBtn;
	public JButton cancelBtn;

	public ParProtectPanel() {
		// A null layout makes every setBounds below an absolute pixel rectangle in this panel, and
		// controls neither move nor stretch when the panel is resized; changing one row means
		// shifting the y values of the rows beneath it by hand.
		this.setLayout(null);

		// Left column, main protection: labels at x 21 and combo boxes at x 92, with rows about 40
		// pixels apart from y 51 down to 211.
		JLabel lblNewLabel_1 = new JLabel("主保护");
		lblNewLabel_1.setBounds(21, 18, 72, 20);
		add(lblNewLabel_1);

		JLabel lblNewLabel_2 = new JLabel("三跳：");
		lblNewLabel_2.setBounds(21, 51, 64, 20);
		add(lblNewLabel_2);

		JLabel lblA = new JLabel("A跳：");
		lblA.setBounds(21, 91, 64, 20);
		add(lblA);

		JLabel lblB = new JLabel("B跳：");
		lblB.setBounds(21, 131, 64, 20);
		add(lblB);

		JLabel lblC = new JLabel("C跳：");
		lblC.setBounds(21, 171, 64, 20);
		add(lblC);

		JLabel lblNewLabel_6 = new JLabel("重合闸：");
		lblNewLabel_6.setBounds(21, 211, 64, 20);
		add(lblNewLabel_6);

		wProtectNoM = new JComboBox();
		// Every combo box in this panel gets a fresh ToolTipComboBoxRenderer, so a change to how
		// items are drawn has to be repeated in all fourteen places.
		wProtectNoM.setRenderer(new ToolTipComboBoxRenderer());
		wProtectNoM.setBounds(92, 49, 380, 21);
		add(wProtectNoM);

		wProtectANoM = new JComboBox();
		wProtectANoM.setRenderer(new ToolTipComboBoxRenderer());
		wProtectANoM.setBounds(92, 91, 380, 21);
		add(wProtectANoM);

		wProtectBNoM = new JComboBox();
		wProtectBNoM.setRenderer(new ToolTipComboBoxRenderer());
		wProtectBNoM.setBounds(92, 131, 380, 21);
		add(wProtectBNoM);

		wProtectCNoM = new JComboBox();
		wProtectCNoM.setRenderer(new ToolTipComboBoxRenderer());
		wProtectCNoM.setBounds(92, 171, 380, 21);
		add(wProtectCNoM);

		wRecloseNoM = new JComboBox();
		wRecloseNoM.setRenderer(new ToolTipComboBoxRenderer());
		wRecloseNoM.setBounds(92, 211, 380, 21);
		add(wRecloseNoM);

		// The right column repeats the same five rows for backup protection, with labels at x 509
		// and 380-pixel combo boxes at x 583, level with the left column.
		JLabel lblNewLabel_7 = new JLabel("备用保护");
		lblNewLabel_7.setBounds(509, 18, 64, 20);
		add(lblNewLabel_7);

		JLabel lblNewLabel_8 = new JLabel("三跳：");
		lblNewLabel_8.setBounds(509, 51, 64, 20);
		add(lblNewLabel_8);

		JLabel lblA_1 = new JLabel("A跳：");
		lblA_1.setBounds(509, 91, 64, 20);
		add(lblA_1);

		JLabel lblB_1 = new JLabel("B跳：");
		lblB_1.setBounds(509, 131, 64, 20);
		add(lblB_1);

		JLabel lblC_1 = new JLabel("C跳：");
		lblC_1.setBounds(509, 171, 64, 20);
		add(lblC_1);

		JLabel lblNewLabel_11 = new JLabel("重合闸：");
		lblNewLabel_11.setBounds(509, 211, 64, 20);
		add(lblNewLabel_11);

		wProtectNoB = new JComboBox();
		wProtectNoB.setRenderer(new ToolTipComboBoxRenderer());
		wProtectNoB.setBounds(583, 51, 380, 21);
		add(wProtectNoB);

		wProtectANoB = new JComboBox();
		wProtectANoB.setRenderer(new ToolTipComboBoxRenderer());
		wProtectANoB.setBounds(583, 91, 380, 21);
		add(wProtectANoB);

		wProtectBNoB = new JComboBox();
		wProtectBNoB.setRenderer(new ToolTipComboBoxRenderer());
		wProtectBNoB.setBounds(583, 131, 380, 21);
		add(wProtectBNoB);

		wProtectCNoB = new JComboBox();
		wProtectCNoB.setRenderer(new ToolTipComboBoxRenderer());
		wProtectCNoB.setBounds(583, 171, 380, 21);
		add(wProtectCNoB);

		wRecloseNoB = new JComboBox();
		wRecloseNoB.setRenderer(new ToolTipComboBoxRenderer());
		wRecloseNoB.setBounds(583, 211, 380, 21);
		add(wRecloseNoB);

		// The breaker-position block starts at y 260 in the left column, below both protection
		// columns, and its four rows are 30 to 37 pixels apart instead of 40.
		JLabel lblNewLabel = new JLabel("开关位置");
		lblNewLabel.setBounds(21, 260, 72, 20);
		add(lblNewLabel);

		JLabel lblNewLabel_3 = new JLabel("三跳：");
		lblNewLabel_3.setBounds(21, 299, 64, 20);
		add(lblNewLabel_3);

		wBreakerNo = new JComboBox();
		wBreakerNo.setRenderer(new ToolTipComboBoxRenderer());
		wBreakerNo.setBounds(92, 296, 380, 21);
		add(wBreakerNo);

		JLabel lblNewLabel_4 = new JLabel("A跳：");
		lblNewLabel_4.setBounds(21, 336, 64, 20);
		add(lblNewLabel_4);

		wBreakerANo = new JComboBox();
		wBreakerANo.setRenderer(new ToolTipComboBoxRenderer());
		wBreakerANo.setBounds(92, 333, 380, 21);
		add(wBreakerANo);

		JLabel lblNewLabel_5 = new JLabel("B跳：");
		lblNewLabel_5.setBounds(21, 369, 64, 20);
		add(lblNewLabel_5);

		wBreakerBNo = new JComboBox();
		wBreakerBNo.setRenderer(new ToolTipComboBoxRenderer());
		wBreakerBNo.setBounds(92, 366, 380, 21);
		add(wBreakerBNo);

		JLabel label = new JLabel("C跳：");
		label.setBounds(21, 399, 64, 20);
		add(label);

		wBreakerCNo = new JComboBox();
		wBreakerCNo.setRenderer(new ToolTipComboBoxRenderer());
		wBreakerCNo.setBounds(92, 399, 380, 21);
		add(wBreakerCNo);

		// The area below the backup column holds the line-name row at y 299 and the breaker-name
		// row at y 336, each with a 213-pixel text field, a match button at x 817 and a clear
		// button at x 899.
		JLabel lblNewLabel_9 = new JLabel("线路名：");
		lblNewLabel_9.setBounds(509, 299, 64, 20);
		add(lblNewLabel_9);

		lineName = new JTextField();
		lineName.setBounds(583, 299, 213, 21);
		add(lineName);
		// The column count only feeds the preferred width, which a null layout ignores; the width
		// comes from setBounds.
		lineName.setColumns(10);

		lineNameCorrespond = new JButton("对应");
		lineNameCorrespond.setBounds(817, 298, 72, 23);
		add(lineNameCorrespond);

		JLabel lblNewLabel_10 = new JLabel("开关名：");
		lblNewLabel_10.setBounds(509, 336, 64, 20);
		add(lblNewLabel_10);

		breakerName = new JTextField();
		breakerName.setColumns(10);
		breakerName.setBounds(583, 336, 213, 21);
		add(breakerName);

		breakerNameCorrespond = new JButton("对应");
		breakerNameCorrespond.setBounds(817, 335, 72, 23);
		add(breakerNameCorrespond);

		protectClear = new JButton("清空");
		protectClear.setBounds(899, 298, 64, 23);
		add(protectClear);

		breakerClear = new JButton("清空");
		breakerClear.setBounds(899, 335, 64, 23);
		add(breakerClear);

		// OK and Cancel share y 384 at the lower right, below the breaker-name row.
		enterBtn = new JButton("确定");
		enterBtn.setBounds(708, 384, 116, 23);
		add(enterBtn);

		cancelBtn = new JButton("取消");
		cancelBtn.setBounds(847, 384, 116, 23);
		add(cancelBtn);
	}
}
