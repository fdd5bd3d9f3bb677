/*
 * Assembles the full parameter editor as a tabbed pane that fills the panel. It creates one
 * instance of each section panel and exposes each one through a public field, so outside code can
 * reach the controls inside.
 */
package com.velvilix.stardui.view.par;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ParWdgl5Panel extends JPanel {
	private static final long serialVersionUID = 8707032743703489711L;
	public ParSysconfigPanel sysconfig;
	public ParAnalogsPanel analogs;
	public ParDigitalsPanel digitals;
	public ParSequencesPanel sequences;
	public ParLinesPanel lines;
	public ParOthersPanel others;
	public ParCommConfigPanel commConfig;
	public JTabbedPane jTabbedPane;

	public ParWdgl5Panel() {
		this.setLayout(new BorderLayout());

		sysconfig = new ParSysconfigPanel();
		analogs = new ParAnalogsPanel();
		digitals = new ParDigitalsPanel();
		sequences = new ParSequencesPanel();
		lines = new ParLinesPanel();
		others = new ParOthersPanel();
		commConfig = new ParCommConfigPanel();

		// Tabs take indexes in insertion order: system config 0, analog 1, digital 2, grouping 3,
		// distance-measurement 4, other 5, remote transmission 6. Any selection by index depends
		// on this order, and passing a String as the constraint makes it the tab title.
		jTabbedPane = new JTabbedPane();
		jTabbedPane.add(sysconfig, "系统配置");
		jTabbedPane.add(analogs, "模拟量");
		jTabbedPane.add(digitals, "开关量");
		jTabbedPane.add(sequences, "分组设置");
		jTabbedPane.add(lines, "测距参数");
		jTabbedPane.add(others, "其他");
		jTabbedPane.add(commConfig, "远传设置");

		this.add(jTabbedPane, BorderLayout.CENTER);
		
	}
}
