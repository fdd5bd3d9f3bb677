/*
 * Builds the main DMF toolbar as one left-aligned row of icon buttons for save, three reset
 * actions and viewing DMF and CFG content. A red status label follows the buttons, and then a
 * hidden busy indicator. All controls are public so that other code can attach handlers, set the
 * label text and show or hide the progress bar.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class SaveBtnPanel extends JPanel {

	private static final long serialVersionUID = 8757291050640359724L;
	public JButton saveBtn;
	public JButton viewDmfSource;
	public JButton viewCfgSource;
	public JButton uploadCfgBtn;
	public JProgressBar progressBar;
	public JLabel noDmfLabel;
	public JButton clearButton;
	public JButton resetDigitalButton;
	public JButton resetAnalogButton;
	public JButton compareButton;
	
	public SaveBtnPanel() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));
		
		saveBtn = new JButton("保存DMF");
		// Each icon is loaded from the classpath root through the class loader, so the icons
		// folder must be on the runtime classpath.
		saveBtn.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/folder_closed_16x16.png")));
		add(saveBtn);
		
		clearButton = new JButton("重置DMF");
		// The three reset buttons share the same reset icon and differ only in their text.
		clearButton.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/reset.png")));
		add(clearButton);
		//重置模拟量
		resetAnalogButton = new JButton("重置模拟量");
		resetAnalogButton.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/reset.png")));
		add(resetAnalogButton);
		//重置开关量
		resetDigitalButton = new JButton("重置开关量");
		resetDigitalButton.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/reset.png")));
		add(resetDigitalButton);
		viewDmfSource = new JButton("查看DMF");
		viewDmfSource.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/document_16x16.png")));
		add(viewDmfSource);
		
		viewCfgSource = new JButton("查看CFG");
		viewCfgSource.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/document_16x16.png")));
		add(viewCfgSource);
		
		// created but not added to the panel
		compareButton = new JButton("对比DMF");
		compareButton.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/document_16x16.png")));
		
		progressBar = new JProgressBar();
		// An indeterminate bar shows ongoing work with no progress value; it starts hidden, so it
		// takes no space in the row until shown.
		progressBar.setIndeterminate(true);
		progressBar.setVisible(false);
		
		noDmfLabel = new JLabel("");
		noDmfLabel.setForeground(Color.RED);
		noDmfLabel.setFont(new Font("宋体", Font.BOLD, 12));
		// The label is empty and red, so it takes no space until a message is set, and it then
		// appears right after the last button.
		add(noDmfLabel);
		// The progress bar is added last, so it shows at the far right, after any status message.
		add(progressBar);
	}

}
