/*
 * Builds a fixed-layout form for one transformer: four text fields in the top row, two buttons
 * under them, and a scroll pane whose view is an empty container meant to hold winding panels.
 * Every widget is a public field, so the owning code fills and reads the fields and attaches the
 * button actions; nothing in this class handles events.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class DmfTransformerPanel extends JPanel {

	private static final long serialVersionUID = -970924219073021064L;
	public JTextField idx;
	public JTextField name;
	public JTextField srcRef;
	public JTextField pwrRtg;
	public JPanel dmfTransformerWindingContainer;
	public JButton add;
	public JButton delete;
	public JScrollPane scrollPane;

	/**
	 * Create the panel.
	 */
	public DmfTransformerPanel() {
		// With a null layout each child must be given setBounds, or it has zero size and never
		// shows.
		setLayout(null);

		JLabel lblNewLabel = new JLabel("编号");
		lblNewLabel.setBounds(30, 20, 40, 20);
		add(lblNewLabel);

		idx = new JTextField();
		idx.setBounds(70, 20, 50, 20);
		add(idx);
		idx.setColumns(10);

		JLabel lblNewLabel_1 = new JLabel("名称：");
		lblNewLabel_1.setBounds(140, 23, 40, 15);
		add(lblNewLabel_1);

		name = new JTextField();
		name.setBounds(180, 20, 150, 21);
		add(name);
		name.setColumns(10);

		JLabel lblNewLabel_2 = new JLabel("61850模型索引：");
		lblNewLabel_2.setBounds(350, 23, 100, 15);
		add(lblNewLabel_2);

		srcRef = new JTextField();
		srcRef.setBounds(451, 20, 163, 21);
		add(srcRef);
		srcRef.setColumns(10);
		
		JLabel lblNewLabel_3 = new JLabel("额定容量(MVA)：");
		lblNewLabel_3.setBounds(624, 23, 100, 15);
		add(lblNewLabel_3);
		
		pwrRtg = new JTextField();
		pwrRtg.setBounds(734, 20, 79, 21);
		add(pwrRtg);
		pwrRtg.setColumns(10);
		
		scrollPane = new JScrollPane();
		scrollPane.setBounds(30, 78, 803, 380);
		add(scrollPane);
		
		dmfTransformerWindingContainer = new JPanel();
		scrollPane.setViewportView(dmfTransformerWindingContainer);
		// Because this layout is null too, panels added here later must carry their own bounds.
		dmfTransformerWindingContainer.setLayout(null);
		
		add = new JButton("增加绕组");
		add.setBounds(27, 45, 120, 23);
		// add(add) compiles because Java keeps fields and methods in separate namespaces; this is
		// Container.add receiving the button field.
		add(add);
		
		delete = new JButton("删除绕组");
		delete.setBounds(140, 45, 120, 23);
		add(delete);
		

		

	}
}
