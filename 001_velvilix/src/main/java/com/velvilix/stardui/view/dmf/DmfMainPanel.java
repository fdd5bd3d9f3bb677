/*
 * Hosts a single DmfContentShowPanel in the BorderLayout center, so it fills the whole panel, and
 * exposes it publicly to callers.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * dmf主界面
 */
public class DmfMainPanel extends JPanel {
	private static final long serialVersionUID = 604529019295929157L;

	public DmfContentShowPanel contentShowPanel; // dmf面板展示区

	/**
	 * Create the panel.
	 */
	public DmfMainPanel() {
		setLayout(new BorderLayout(0, 0));
		
		contentShowPanel = new DmfContentShowPanel();
		add(contentShowPanel, BorderLayout.CENTER);
	}

}
