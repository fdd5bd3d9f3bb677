/*
 * Builds a single left-aligned toolbar row. The row has buttons for choosing a file, saving
 * parameters, three reset actions and viewing CFG and DMF content. After the buttons come a red
 * status label and a read-only file name field. All controls are public, so other code attaches
 * the actions and sets the label and field text.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FileChooserPanel extends JPanel {

	private static final long serialVersionUID = 8757291050640359724L;
	public JButton save;
	public JButton fileChooser;
	public JTextField fileName;
	public JButton viewDmfSource;
	public JButton viewCfgSource;
	public JLabel noDmfLabel;
	public JButton clearButton;
	public JButton resetDigitalButton;
	public JButton resetAnalogButton;
	
	public FileChooserPanel() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 4, 3));
		
		fileChooser = new JButton("选择文件");
		add(fileChooser);
		
		save = new JButton("保存参数");
		save.setHorizontalAlignment(SwingConstants.LEFT);
		add(save);
		
		//重置DMF
		clearButton = new JButton("重置DMF");
		add(clearButton);
		//重置开关量
		resetDigitalButton = new JButton("重置开关量");
		add(resetDigitalButton);
		//重置模拟量
		resetAnalogButton = new JButton("重置模拟量");
		add(resetAnalogButton);
		
		viewCfgSource = new JButton("查看CFG文件内容");
		add(viewCfgSource);
		
		viewDmfSource = new JButton("查看DMF文件内容");
		add(viewDmfSource);
		
		noDmfLabel = new JLabel("");
		noDmfLabel.setFont(new Font("宋体", Font.BOLD, 12));
		noDmfLabel.setForeground(Color.RED);
		// The label starts empty, so it takes no visible space until other code sets its text
		// through the public field.
		add(noDmfLabel);
		
		// The field is 60 columns wide, so FlowLayout may wrap it onto a second row when the panel
		// is narrow.
		fileName = new JTextField(60);
		// With editing turned off, the user cannot type here; only code sets the shown file name.
		fileName.setEditable(false);
		add(fileName);
	}

}
