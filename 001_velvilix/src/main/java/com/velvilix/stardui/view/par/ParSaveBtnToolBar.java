/*
 * Lays out a left-aligned strip holding a save-parameters button followed by a 200 by 23 pixel
 * progress bar that animates in indeterminate mode from construction onward; no listeners are
 * attached here.
 */
package com.velvilix.stardui.view.par;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ParSaveBtnToolBar extends JPanel {
	private static final long serialVersionUID = 8365588370220158993L;
	public JButton saveHistoryPara;
	public JProgressBar progressBar;

	public ParSaveBtnToolBar() {
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		saveHistoryPara = new JButton("保存参数");
		this.add(saveHistoryPara);

		progressBar = new JProgressBar();
		progressBar.setPreferredSize(new Dimension(200, 23));
		progressBar.setIndeterminate(true);
		this.add(progressBar);
	}
}
