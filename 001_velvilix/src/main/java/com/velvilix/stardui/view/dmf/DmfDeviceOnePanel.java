/*
 * Builds a device list view: a light-gray toolbar on top and a scrollable table filling the rest.
 * The category toggles on the left are mutually exclusive and start with all selected. Protection
 * and breaker are placed on the toolbar only when LocalConfig reports isNw(). Glue pushes the
 * auto-correspond, add and delete buttons to the right edge, and the first two of those start
 * hidden. Every control is public, and no listener or table model is set here.
 */
package com.velvilix.stardui.view.dmf;

import com.velvilix.stardui.config.LocalConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * dmf设备标题栏
 */
public class DmfDeviceOnePanel extends JPanel {

	private static final long serialVersionUID = -8026961928477710593L;

	public JTable table;
	public JToolBar toolBar;

	public JToggleButton all;
	public JToggleButton bus;
	public JToggleButton line;
	public JToggleButton transformer;
	public JToggleButton breaker;
	public JToggleButton protection;

	public JButton addDeviceOne;
	public JButton delDeviceOne;
	private ButtonGroup buttonGroup = new ButtonGroup();
	private Component horizontalGlue;
	private Component horizontalStrut;
	private Component horizontalStrut_1;
	private Component horizontalStrut_2;
	private Component horizontalStrut_3;
	private Component horizontalStrut_4;
	private Component horizontalStrut_5;
	private Component horizontalStrut_6;
	public JButton autoCorrespond;
	private Component horizontalStrut_7;

	/**
	 * Create the panel.
	 */
	public DmfDeviceOnePanel() {
		setLayout(new BorderLayout(0, 0));

		toolBar = new JToolBar();
		toolBar.setBackground(Color.LIGHT_GRAY);
		// BoxLayout along X lays out the toolbar children left to right in add order, so the add
		// calls below fix the on-screen order; BoxLayout also gives a hidden child zero size.
		toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.X_AXIS));
		toolBar.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
		add(toolBar, BorderLayout.NORTH);

		all = new JToggleButton("全部");
		all.setSelected(true);
		all.setFont(new Font("宋体", Font.BOLD, 14));
		toolBar.add(all);

		// Fixed 3-pixel gaps separate the toggles. The gaps after all and after protection are
		// added whether or not protection and breaker are shown, so on a non-nw setup bus sits 9
		// pixels after all (3+3+3).
		horizontalStrut_1 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_1);

		protection = new JToggleButton("保护");
		protection.setFont(new Font("宋体", Font.BOLD, 14));
		// 仅nw模型时显示
		if (LocalConfig.getInstance().isNw()) {
			toolBar.add(protection);
		}

		horizontalStrut_2 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_2);

		breaker = new JToggleButton("断路器");
		breaker.setFont(new Font("宋体", Font.BOLD, 14));
		// 仅nw模型时显示
		if (LocalConfig.getInstance().isNw()) {
			toolBar.add(breaker);
		}

		horizontalStrut_3 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_3);

		bus = new JToggleButton("母线");
		bus.setFont(new Font("宋体", Font.BOLD, 14));
		toolBar.add(bus);

		horizontalStrut_4 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_4);

		line = new JToggleButton("线路");
		line.setFont(new Font("宋体", Font.BOLD, 14));
		toolBar.add(line);

		horizontalStrut_5 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_5);

		transformer = new JToggleButton("变压器");
		transformer.setFont(new Font("宋体", Font.BOLD, 14));
		toolBar.add(transformer);

		// All six toggles join one group whatever isNw() returned, so selecting one deselects the
		// rest, and all stays the only selected toggle until another is picked.
		buttonGroup.add(all);
		buttonGroup.add(protection);
		buttonGroup.add(breaker);
		buttonGroup.add(bus);
		buttonGroup.add(line);
		buttonGroup.add(transformer);

		// Glue absorbs the spare width, pushing everything added after it to the right end of the
		// toolbar.
		horizontalGlue = Box.createHorizontalGlue();
		toolBar.add(horizontalGlue);

		addDeviceOne = new JButton("增加");
		addDeviceOne.setFont(new Font("宋体", Font.BOLD, 12));
		// Hidden buttons take no width in the BoxLayout, so the right-hand group shows only delete
		// (plus its struts) until setVisible(true) is called.
		addDeviceOne.setVisible(false);

		autoCorrespond = new JButton("自动对应");
		autoCorrespond.setVisible(false);
		autoCorrespond.setFont(new Font("宋体", Font.BOLD, 12));
		toolBar.add(autoCorrespond);

		horizontalStrut_7 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_7);
		toolBar.add(addDeviceOne);

		horizontalStrut_6 = Box.createHorizontalStrut(3);
		toolBar.add(horizontalStrut_6);

		delDeviceOne = new JButton("删除");
		delDeviceOne.setFont(new Font("宋体", Font.BOLD, 12));
		toolBar.add(delDeviceOne);

		horizontalStrut = Box.createHorizontalStrut(5);
		toolBar.add(horizontalStrut);

		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.CENTER);

		table = new JTable();
		scrollPane.setViewportView(table);

	}
}
