/*
 * Builds a left-aligned toolbar row for working with a chosen history version. It has save and
 * view buttons, a combo box for picking the version, a red status label and a hidden busy
 * indicator. The combo box starts empty, and all controls are public for other code to fill and
 * wire up.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class HistoryVersionPanel extends JPanel {

	private static final long serialVersionUID = 8757291050640359724L;
	public JButton save;
	public JButton viewDmfSource;
	public JButton viewCfgSource;
	public JLabel noDmfLabel;
	public JProgressBar progressBar;
	
	public JComboBox historyVersionComboBox;
	
	public HistoryVersionPanel() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 4, 3));
		
		save = new JButton("保存参数");
		save.setHorizontalAlignment(SwingConstants.LEFT);
		add(save);
		
		viewCfgSource = new JButton("查看CFG文件内容");
		add(viewCfgSource);
		
		viewDmfSource = new JButton("查看DMF文件内容");
		add(viewDmfSource);
		
		historyVersionComboBox = new JComboBox();
		// FlowLayout honours this preferred size, giving the version picker a fixed 300 by 25
		// pixel slot.
		historyVersionComboBox.setPreferredSize(new Dimension(300,25));
		add(historyVersionComboBox);
		
		progressBar = new JProgressBar();
		// An indeterminate bar shows ongoing work with no progress value; it stays hidden until
		// other code makes it visible.
		progressBar.setIndeterminate(true);
		progressBar.setVisible(false);
		
		noDmfLabel = new JLabel("");
		noDmfLabel.setForeground(Color.RED);
		noDmfLabel.setFont(new Font("宋体", Font.BOLD, 12));
		add(noDmfLabel);
		
		// Adding the bar after the label places it to the right of any status message.
		add(progressBar);
		
	}

}
