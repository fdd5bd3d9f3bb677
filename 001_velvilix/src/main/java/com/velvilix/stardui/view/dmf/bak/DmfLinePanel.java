/*
 * Builds the editing form for one line. A header row holds number, name and IEC 61850 model
 * reference. Below it, a line-parameter group on the left and a bus group under it sit beside a
 * rated-value group, a mutual-inductance group and three channel buttons on the right. Every entry
 * is a public text field or drop-down that starts empty, so the owning code loads values into them
 * and reads the text back. Each group box uses its own null layout, so child positions are
 * relative to that box.
 */
package com.velvilix.stardui.view.dmf.bak;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class DmfLinePanel extends JPanel {

	private static final long serialVersionUID = -7925928358602063542L;
	
	/**
	 * Header row fields.
	 */
	public JTextField idx;
	public JTextField name;
	public JTextField srcRef;
	/**
	 * Fields in the rated-value group: primary rated voltage in kV, and primary and secondary
	 * rated current in A.
	 */
	public JTextField VRtg;
	public JTextField ARtg;
	public JTextField ARtgSnd;
	/**
	 * Per-kilometre line parameters. Each impedance is split into a resistance field and a
	 * reactance field, and the capacitance and conductance fields follow.
	 */
	public JTextField r1;
	public JTextField x1;
	public JTextField r0;
	public JTextField x0;
	public JTextField c1;
	public JTextField c0;
	public JTextField g1;
	public JTextField g0;
	/**
	 * Fields of the group titled by the escaped string below: interconnected line number,
	 * zero-sequence mutual resistance and zero-sequence mutual reactance.
	 */
	public JTextField mr_idx;
	public JTextField mr_mr0;
	public JTextField mr_mx0;
	public JTextField LinLen;
	/**
	 * Drop-downs in the bus group for bus number and current branch; both start with no items.
	 */
	public JComboBox bran_num;
	public JComboBox bus_ID;
	
	/**
	 * Create the panel.
	 */
	public DmfLinePanel() {
		// Bounds fix every component's size here. The setColumns(10) calls affect only preferred
		// size, so widening a field means changing its bounds.
		setLayout(null);
		
		JLabel lblid = new JLabel("编号：");
		lblid.setBounds(30, 20, 40, 20);
		add(lblid);
		
		idx = new JTextField();
		idx.setBounds(70, 20, 75, 20);
		add(idx);
		idx.setColumns(10);
		
		JLabel label_id = new JLabel("名称：");
		label_id.setBounds(155, 23, 40, 15);
		add(label_id);
		
		name = new JTextField();
		name.setBounds(205, 20, 150, 21);
		add(name);
		name.setColumns(10);
		
		JLabel label_2 = new JLabel("61850模型索引：");
		label_2.setBounds(365, 23, 100, 15);
		add(label_2);
		
		srcRef = new JTextField();
		srcRef.setBounds(475, 20, 162, 21);
		add(srcRef);
		srcRef.setColumns(10);
		
		// The rated-value group sits in the right column at (419, 62), 219 by 109 pixels. Its
		// children use coordinates relative to that corner.
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u989D\u5B9A\u503C", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBounds(419, 62, 219, 109);
		add(panel);
		panel.setLayout(null);
		
		JLabel label_3 = new JLabel("一次额定电压(kV)：");
		label_3.setBounds(15, 23, 117, 15);
		panel.add(label_3);
		
		VRtg = new JTextField();
		VRtg.setBounds(142, 20, 66, 21);
		panel.add(VRtg);
		VRtg.setColumns(10);
		
		JLabel label_1 = new JLabel("一次额定电流(A)：");
		label_1.setBounds(18, 51, 114, 15);
		panel.add(label_1);
		
		ARtg = new JTextField();
		ARtg.setBounds(142, 51, 66, 21);
		panel.add(ARtg);
		ARtg.setColumns(10);
		
		JLabel label_1_1 = new JLabel("二次额定电流(A)：");
		label_1_1.setBounds(15, 85, 117, 15);
		panel.add(label_1_1);
		
		ARtgSnd = new JTextField();
		ARtgSnd.setBounds(142, 82, 66, 21);
		panel.add(ARtgSnd);
		ARtgSnd.setColumns(10);
		
		// The bus group starts at y 307, just below the line-parameter group, which spans y 62 to
		// 301 (62 + 239).
		JPanel panel_bus = new JPanel();
		panel_bus.setLayout(null);
		panel_bus.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u6BCD\u7EBF\u8BBE\u7F6E", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_bus.setBounds(30, 307, 369, 109);
		add(panel_bus);
		
		JLabel busLabel = new JLabel("母线编号：");
		busLabel.setBounds(10, 31, 65, 15);
		panel_bus.add(busLabel);
		
		JLabel sterr_1 = new JLabel("电流分支：");
		sterr_1.setBounds(10, 71, 65, 15);
		panel_bus.add(sterr_1);
		
		bus_ID = new JComboBox();
		bus_ID.setBounds(85, 31, 264, 21);
		panel_bus.add(bus_ID);
		
		bran_num = new JComboBox();
		bran_num.setBounds(85, 68, 264, 21);
		panel_bus.add(bran_num);
		
		// This group is added after the bus group although it is drawn above it. With a null
		// layout, add order changes only stacking, and the two boxes do not overlap.
		JPanel panel_line = new JPanel();
		panel_line.setLayout(null);
		panel_line.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u7EBF\u8DEF\u53C2\u6570", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_line.setBounds(29, 62, 369, 239);
		add(panel_line);
		
		// r1 and x1 together give positive-sequence impedance as R + jX per km. For example, 0.1
		// and 0.4 read as 0.1 + j0.4 Ω/km, with the "+j" label drawn between the two fields.
		JLabel label_r0 = new JLabel("正序阻抗：");
		label_r0.setBounds(37, 30, 71, 15);
		panel_line.add(label_r0);
		
		r1 = new JTextField();
		r1.setColumns(10);
		r1.setBounds(118, 30, 54, 21);
		panel_line.add(r1);
		
		JLabel label_b1 = new JLabel("+j");
		label_b1.setBounds(182, 30, 22, 15);
		panel_line.add(label_b1);
		
		x1 = new JTextField();
		x1.setBounds(214, 30, 54, 21);
		panel_line.add(x1);
		x1.setColumns(10);
		
		JLabel label_a1 = new JLabel("Ω/km");
		label_a1.setBounds(278, 30, 37, 15);
		panel_line.add(label_a1);
		
		// Zero-sequence impedance uses the same resistance, "+j", reactance pattern one row lower,
		// at y 60.
		JLabel label_r0_1 = new JLabel("零序阻抗：");
		label_r0_1.setBounds(37, 60, 71, 15);
		panel_line.add(label_r0_1);
		
		r0 = new JTextField();
		r0.setColumns(10);
		r0.setBounds(118, 60, 54, 21);
		panel_line.add(r0);
		
		JLabel label_b1_1 = new JLabel("+j");
		label_b1_1.setBounds(182, 60, 22, 15);
		panel_line.add(label_b1_1);
		
		x0 = new JTextField();
		x0.setColumns(10);
		x0.setBounds(214, 60, 54, 21);
		panel_line.add(x0);
		
		JLabel label_a1_1 = new JLabel("Ω/km");
		label_a1_1.setBounds(278, 60, 37, 15);
		panel_line.add(label_a1_1);
		
		// Capacitance rows have a single field, so the unit label sits at x 182, where the "+j"
		// label sits on the impedance rows.
		JLabel label_c1 = new JLabel("正序电容：");
		label_c1.setBounds(37, 90, 71, 15);
		panel_line.add(label_c1);
		
		c1 = new JTextField();
		c1.setBounds(118, 90, 54, 21);
		panel_line.add(c1);
		c1.setColumns(10);
		
		JLabel label_a1_2 = new JLabel("\u03bcF/km");
		label_a1_2.setBounds(182, 90, 46, 15);
		panel_line.add(label_a1_2);
		
		JLabel label_c1_1 = new JLabel("零序电容：");
		label_c1_1.setBounds(37, 120, 71, 15);
		panel_line.add(label_c1_1);
		
		c0 = new JTextField();
		c0.setBounds(118, 120, 54, 21);
		panel_line.add(c0);
		c0.setColumns(10);
		
		JLabel label_a1_1_1 = new JLabel("\u03bcF/km");
		label_a1_1_1.setBounds(182, 120, 46, 15);
		panel_line.add(label_a1_1_1);
		
		// Conductance rows follow the capacitance layout, with their unit label at x 182.
		JLabel label_g1 = new JLabel("正序电导：");
		label_g1.setBounds(37, 150, 71, 15);
		panel_line.add(label_g1);
		
		g1 = new JTextField();
		g1.setColumns(10);
		g1.setBounds(118, 150, 54, 21);
		panel_line.add(g1);
		
		JLabel label_a1_1_2 = new JLabel("S/km");
		label_a1_1_2.setBounds(182, 150, 54, 15);
		panel_line.add(label_a1_1_2);
		
		JLabel label_g0 = new JLabel("零序电导：");
		label_g0.setBounds(37, 180, 71, 15);
		panel_line.add(label_g0);
		
		g0 = new JTextField();
		g0.setColumns(10);
		g0.setBounds(118, 180, 54, 21);
		panel_line.add(g0);
		
		JLabel label_a1_1_1_1 = new JLabel("S/km");
		label_a1_1_1_1.setBounds(182, 180, 54, 15);
		panel_line.add(label_a1_1_1_1);
		
		// Line length is the last row of the group at y 210, which ends 8 pixels above the group's
		// lower edge at 239.
		JLabel label_length = new JLabel("线路长度：");
		label_length.setBounds(37, 210, 71, 15);
		panel_line.add(label_length);
		
		LinLen = new JTextField();
		LinLen.setColumns(10);
		LinLen.setBounds(118, 210, 54, 21);
		panel_line.add(LinLen);
		
		JLabel label_a1_1_1_1_1 = new JLabel("S/km");
		label_a1_1_1_1_1.setBounds(182, 210, 54, 15);
		panel_line.add(label_a1_1_1_1_1);
		
		// The mutual-inductance group sits at (418, 181), under the rated-value group, which ends
		// at y 171 (62 + 109).
		JPanel panel_mr = new JPanel();
		panel_mr.setLayout(null);
		panel_mr.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u4E92\u611F\u53CC\u56DE\u7EBF", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_mr.setBounds(418, 181, 219, 109);
		add(panel_mr);
		
		JLabel label_mr_idx = new JLabel("互联线号：");
		label_mr_idx.setBounds(15, 23, 117, 15);
		panel_mr.add(label_mr_idx);
		
		mr_idx = new JTextField();
		mr_idx.setColumns(10);
		mr_idx.setBounds(142, 20, 66, 21);
		panel_mr.add(mr_idx);
		
		JLabel label_mr0 = new JLabel("零序互感电阻：");
		label_mr0.setBounds(18, 50, 114, 15);
		panel_mr.add(label_mr0);
		
		mr_mr0 = new JTextField();
		mr_mr0.setColumns(10);
		mr_mr0.setBounds(142, 50, 66, 21);
		panel_mr.add(mr_mr0);
		
		JLabel label_mx0 = new JLabel("零序互感电抗：");
		label_mx0.setBounds(15, 80, 117, 15);
		panel_mr.add(label_mx0);
		
		mr_mx0 = new JTextField();
		mr_mx0.setColumns(10);
		mr_mx0.setBounds(142, 80, 66, 21);
		panel_mr.add(mr_mx0);
		
		// The three buttons stack 33 to 34 pixels apart, to the right of the bus group. No
		// listener is attached to them in this constructor.
		JButton set_AnalogA = new JButton("设置分组模拟量");
		set_AnalogA.setBounds(448, 314, 162, 23);
		add(set_AnalogA);
		
		JButton set_AnalogB = new JButton("设置不分组模拟量");
		set_AnalogB.setBounds(448, 347, 163, 23);
		add(set_AnalogB);
		
		JButton set_Status = new JButton("设置开关量");
		set_Status.setBounds(447, 380, 163, 23);
		add(set_Status);

	}
}
