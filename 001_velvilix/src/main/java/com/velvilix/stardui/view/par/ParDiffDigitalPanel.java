/*
 * Arranges two protection panels, main and backup, above three breaker-position panels for the
 * high, middle and low voltage sides. They sit in two 490-pixel columns at x 20 and x 530, with OK
 * and Cancel buttons at the lower right. The sub-panels and buttons are public, so the owner reads
 * their inputs and attaches the button actions.
 */
package com.velvilix.stardui.view.par;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ParDiffDigitalPanel extends JPanel {

	private static final long serialVersionUID = 401755684446964502L;
	public ParDiffProtectPanel mProtectPanel;
	public ParDiffProtectPanel bProtectPanel;
	public ParDiffBreakerPanel hBreakerPanel;
	public ParDiffBreakerPanel mBreakerPanel;
	public ParDiffBreakerPanel lBreakerPanel;
	public JButton enterBtn;
	public JButton cancelBtn;

	/**
	 * Create the panel.
	 */
	public ParDiffDigitalPanel() {
		setLayout(null);

		mProtectPanel = new ParDiffProtectPanel("主保护");
		mProtectPanel.setBounds(20, 20, 490, 215);
		add(mProtectPanel);

		bProtectPanel = new ParDiffProtectPanel("备保护");
		bProtectPanel.setBounds(530, 20, 490, 215);
		add(bProtectPanel);

		hBreakerPanel = new ParDiffBreakerPanel("高压侧开关位置信号");
		hBreakerPanel.setBounds(20, 245, 490, 150);
		add(hBreakerPanel);

		mBreakerPanel = new ParDiffBreakerPanel("中压侧开关位置信号");
		mBreakerPanel.setBounds(530, 245, 490, 150);
		add(mBreakerPanel);

		lBreakerPanel = new ParDiffBreakerPanel("低压侧开关位置信号");
		lBreakerPanel.setBounds(20, 405, 490, 150);
		add(lBreakerPanel);

		// The buttons sit at y 514 in the right column, below the middle-side panel that ends at y
		// 395, so they overlap nothing.
		enterBtn = new JButton("确定");
		enterBtn.setBounds(727, 514, 93, 23);
		add(enterBtn);

		cancelBtn = new JButton("取消");
		cancelBtn.setBounds(864, 514, 93, 23);
		add(cancelBtn);

	}
}
