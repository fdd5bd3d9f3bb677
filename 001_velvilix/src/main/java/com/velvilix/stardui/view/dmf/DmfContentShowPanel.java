/*
 * Nests three split panes: the outer one puts a vertical split on the left and a horizontal split
 * on the right. The left split holds the device panel; the right one holds the analog and digital
 * panels side by side. The device panel's add and delete buttons get tooltips, text and icons
 * here. The bus, line and transformer panel fields are not created by this constructor.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * 统一展示DMF的版面
 */
public class DmfContentShowPanel extends JPanel {
	private static final long serialVersionUID = 604529019295929157L;
	public DmfAnalogsPanel analogsPanel;
	public DmfDigitalsPanel digitalsPanel;
	public DmfDeviceOnePanel deviceOnePanel;
	public JSplitPane totalSplitPane;
	public JSplitPane leftSplitPane;
	public JSplitPane rightSplitPane;
	public DmfSimpleBusPanel dmfSimpleBusPanel;
	public DmfSimpleLinePanel dmfSimpleLinePanel;
	public DmfSimpleTransformerPanel dmfSimpleTransformerPanel;
	public DmfContentShowPanel() {
		this.setLayout(new BorderLayout(0, 0));
		totalSplitPane = new JSplitPane();
		// The left side takes 30 percent of any extra width when the panel is resized.
		totalSplitPane.setResizeWeight(0.3);
		
		leftSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		leftSplitPane.setResizeWeight(0.5);
		
		rightSplitPane = new JSplitPane();
		rightSplitPane.setResizeWeight(0.5);
		
		this.deviceOnePanel = new DmfDeviceOnePanel();
		this.deviceOnePanel.addDeviceOne.setToolTipText("添加设备");
		this.deviceOnePanel.delDeviceOne.setToolTipText("删除设备");
		
		deviceOnePanel.addDeviceOne.setText("添加");
		// The icons are looked up from the classpath root through the class loader, not relative
		// to this package.
		deviceOnePanel.addDeviceOne.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/minimizer_10x10.png")));
		deviceOnePanel.delDeviceOne.setIcon(new ImageIcon(getClass().getClassLoader().getResource("icons/small/closer_10x10.png")));
		
		this.analogsPanel = new DmfAnalogsPanel();
		this.digitalsPanel = new DmfDigitalsPanel();
		
		// On a vertical split the left component is the top one.
		this.leftSplitPane.setLeftComponent(this.deviceOnePanel);
		
		this.totalSplitPane.setLeftComponent(this.leftSplitPane);
		this.totalSplitPane.setRightComponent(this.rightSplitPane);
		
		this.rightSplitPane.setLeftComponent(this.analogsPanel);
		this.rightSplitPane.setRightComponent(this.digitalsPanel);
		
		this.add(this.totalSplitPane, BorderLayout.CENTER);
	}

}
