/*
 * Places two DmfSelectTablePanel instances left and right in a split pane that fills the panel,
 * public as breakerPanel and protectionPanel so callers can fill them.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class DmfBreakerAndProtectionPanel extends JPanel {
	private static final long serialVersionUID = -8184172476294018923L;
	public DmfSelectTablePanel breakerPanel;
	public DmfSelectTablePanel protectionPanel;
	public DmfBreakerAndProtectionPanel() {
		setLayout(new BorderLayout(0, 0));
		breakerPanel = new DmfSelectTablePanel();
		protectionPanel = new DmfSelectTablePanel();
		JSplitPane splitPane = new JSplitPane();
		// A fixed start position 450 pixels from the left edge, not a share of the width.
		splitPane.setDividerLocation(450);
		add(splitPane, BorderLayout.CENTER);
		splitPane.setLeftComponent(breakerPanel);
		splitPane.setRightComponent(protectionPanel);
	}

}
