/*
 * Builds the differential component form. The top rows hold the name, linked transformer,
 * transformer type, winding count and rated capacity. Four winding panels for the high, middle,
 * low and spare sides are stacked below, followed by buttons for switch and protection settings,
 * OK and Cancel. A ParDiffDigitalPanel is also created and kept in a public field without being
 * added here, so the owning code decides where that second form appears.
 */
package com.velvilix.stardui.view.par;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ParDiffPanel extends JPanel {
	public JTextField name;
	public JTextField capacity;
	public ParDiffWindingPanel highWindingPanel;
	public ParDiffWindingPanel middleWindingPanel;
	public ParDiffWindingPanel lowWindigPanel;
	public ParDiffWindingPanel commonWindingPanel;
	public JButton protectSetBtn;
	public JButton cancelBtn;
	public JButton enterBtn;
	public JComboBox windingNum;
	public JComboBox dbTransformer;
	public JComboBox transformerType;
	public ParDiffDigitalPanel parDiffDigitalPanel;

	/**
	 * Create the panel.
	 */
	public ParDiffPanel() {
		setLayout(null);

		JLabel lblNewLabel = new JLabel("元件名称：");
		lblNewLabel.setBounds(22, 20, 80, 20);
		add(lblNewLabel);

		name = new JTextField();
		name.setBounds(104, 20, 144, 21);
		add(name);
		name.setColumns(10);

		JLabel lblNewLabel_1 = new JLabel("对应变压器：");
		lblNewLabel_1.setBounds(258, 20, 118, 20);
		add(lblNewLabel_1);

		dbTransformer = new JComboBox();
		dbTransformer.setBounds(386, 20, 171, 21);
		add(dbTransformer);

		JLabel lblNewLabel_2 = new JLabel("变压器类型：");
		lblNewLabel_2.setBounds(567, 20, 93, 20);

		add(lblNewLabel_2);

		transformerType = new JComboBox();
		transformerType.setBounds(676, 20, 89, 21);
		add(transformerType);

		JLabel lblNewLabel_3 = new JLabel("额定容量(MVA):");
		lblNewLabel_3.setBounds(258, 64, 118, 20);
		add(lblNewLabel_3);

		capacity = new JTextField();
		capacity.setBounds(386, 64, 118, 21);
		add(capacity);
		capacity.setColumns(10);

		JLabel lblNewLabel_4 = new JLabel("绕组数：");
		lblNewLabel_4.setBounds(22, 64, 70, 20);
		add(lblNewLabel_4);

		// The winding-count drop-down starts empty, and nothing here links it to which winding
		// panels show; all four are always added.
		windingNum = new JComboBox();
		windingNum.setBounds(104, 64, 144, 21);
		add(windingNum);

		// The first three winding panels are stacked at a 105-pixel pitch, at y 104, 209 and 314,
		// and each is exactly that tall, so they touch.
		highWindingPanel = new ParDiffWindingPanel("高压侧");
		highWindingPanel.setBounds(20, 104, 770, 105);
		add(highWindingPanel);

		middleWindingPanel = new ParDiffWindingPanel("中压侧");
		middleWindingPanel.setBounds(20, 209, 770, 105);
		add(middleWindingPanel);

		lowWindigPanel = new ParDiffWindingPanel("低压侧");
		lowWindigPanel.setBounds(20, 314, 770, 105);
		add(lowWindigPanel);

		protectSetBtn = new JButton("对应开关、保护设置");
		protectSetBtn.setBounds(46, 544, 181, 23);
		add(protectSetBtn);

		enterBtn = new JButton("确定");
		enterBtn.setBounds(517, 544, 93, 23);
		add(enterBtn);

		cancelBtn = new JButton("取消");
		cancelBtn.setBounds(662, 544, 93, 23);
		add(cancelBtn);

		// Added last but placed at y 429, ten pixels below the low-side panel (which ends at 419)
		// and ten above the buttons at y 544.
		commonWindingPanel = new ParDiffWindingPanel("备用侧");
		commonWindingPanel.setBounds(22, 429, 770, 105);
		add(commonWindingPanel);

		// Built once and kept in the field; because it is never added to this panel, it does not
		// appear in this layout.
		parDiffDigitalPanel = new ParDiffDigitalPanel();

	}
}
