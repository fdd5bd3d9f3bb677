/*
 * Builds a form with fixed pixel positions for a transformer's name, rated capacity and
 * per-winding data. The winding data sits in a titled group that holds the add and delete winding
 * buttons, the winding list, rated voltage and current fields, and location and wiring-group combo
 * boxes. Every input is a public field, so other code reads and writes values and attaches
 * handlers directly. Both combo boxes and the list start empty, because nothing adds items to them
 * here.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DmfSimpleTransformerParamPanel extends JPanel {

	private static final long serialVersionUID = 7045112334636768972L;
	public JTextField name;
	public JButton addWinding;
	public JButton delWinding;
	public JComboBox location;
	public JComboBox wG;
	public JList windingList;
	public JScrollPane scrollPane;
	private JLabel lblNewLabel;
	public JTextField VRtg;
	private JLabel lblNewLabel_1;
	public JTextField ARtg;
	private JLabel lblmva;
	public JTextField pwrRtg;
	private JPanel panel;
	public JButton configBreakerAndProtection;

	/**
	 * Create the panel.
	 */
	public DmfSimpleTransformerParamPanel() {
		// With a null layout, every component must get explicit bounds through setBounds, or it
		// has zero size and stays invisible.
		setLayout(null);

		JLabel label = new JLabel("名称：");
		label.setBounds(2, 10, 41, 15);
		add(label);

		name = new JTextField();
		name.setBounds(48, 7, 92, 21);
		add(name);
		name.setColumns(10);

		lblmva = new JLabel("额定容量(MVA)：");
		lblmva.setBounds(150, 10, 109, 15);
		add(lblmva);

		pwrRtg = new JTextField();
		pwrRtg.setBounds(269, 7, 54, 21);
		add(pwrRtg);
		pwrRtg.setColumns(10);

		panel = new JPanel();
		panel.setBorder(new TitledBorder(null, "绕组信息", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		// The group box covers y 35 to 129, so it fits inside the 130-pixel divider that the
		// enclosing split pane sets for this form.
		panel.setBounds(2, 35, 505, 94);
		add(panel);
		// Child bounds inside the group are relative to the group's own origin, not to the outer
		// panel.
		panel.setLayout(null);

		// 增加绕组
		addWinding = new JButton("");
		addWinding.setBounds(10, 25, 25, 25);
		panel.add(addWinding);
		// The icon path is resolved from the classpath root through the class loader, not relative
		// to this package.
		addWinding.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/minimizer_10x10.png")));
		addWinding.setToolTipText("增加绕组");
		// Under the null layout, the preferred size has no effect on placement; setBounds fixes
		// the button at 25 by 25.
		addWinding.setPreferredSize(new Dimension(100, 15));

		// 删除绕组
		delWinding = new JButton("");
		delWinding.setBounds(10, 55, 25, 25);
		panel.add(delWinding);
		delWinding.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/closer_10x10.png")));
		delWinding.setToolTipText("删除绕组");
		delWinding.setPreferredSize(new Dimension(100, 15));

		windingList = new JList();
		windingList.setVisibleRowCount(3);
		windingList.setBounds(0, 0, 140, 63);
		scrollPane = new JScrollPane(windingList);
		// The scroll pane's bounds decide what is visible; the list inside is sized by the scroll
		// pane's viewport.
		scrollPane.setBounds(40, 20, 100, 63);
		panel.add(scrollPane);

		lblNewLabel = new JLabel("额定电压（kV）：");
		lblNewLabel.setBounds(145, 30, 109, 15);
		panel.add(lblNewLabel);

		JLabel label_1 = new JLabel("位置：");
		label_1.setBounds(145, 61, 54, 15);
		panel.add(label_1);

		location = new JComboBox();
		location.setBounds(188, 58, 72, 21);
		panel.add(location);

		VRtg = new JTextField();
		VRtg.setBounds(255, 27, 54, 21);
		panel.add(VRtg);
		VRtg.setColumns(10);

		JLabel label_3 = new JLabel("接线组别：");
		label_3.setBounds(284, 61, 66, 15);
		panel.add(label_3);

		lblNewLabel_1 = new JLabel("一次额定电流（A）:");
		lblNewLabel_1.setBounds(313, 29, 119, 15);
		panel.add(lblNewLabel_1);

		ARtg = new JTextField();
		ARtg.setBounds(430, 26, 56, 21);
		panel.add(ARtg);
		ARtg.setColumns(10);

		wG = new JComboBox();
		wG.setBounds(354, 58, 133, 21);
		panel.add(wG);
		
		configBreakerAndProtection = new JButton("配置断路器、保护");
		configBreakerAndProtection.setFont(new Font("宋体", Font.PLAIN, 12));
		// The button runs from x 362 to 507, so its right edge lines up with the winding group,
		// which spans x 2 to 507.
		configBreakerAndProtection.setBounds(362, 6, 145, 23);
		add(configBreakerAndProtection);

	}
}
