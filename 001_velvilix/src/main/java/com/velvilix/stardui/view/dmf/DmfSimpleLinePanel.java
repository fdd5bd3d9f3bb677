/*
 * Stacks a line's parameter form above two tables. An outer vertical split puts the scrollable
 * DmfSimpleLineParamPanel on top and a second vertical split below it, and that second split holds
 * analogs over statuses. The parameter panel, both tables and both split panes are public.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * Description：NW 线路编辑面板
 */
public class DmfSimpleLinePanel extends JPanel {
  private static final long serialVersionUID = 3476704768367392475L;

  public DmfSimpleLineParamPanel simpleLineParamPanel;
  public JTable analogs;
  public JTable statuses;
  public JSplitPane upSplitPane;
  public JSplitPane downSplitPane;

  /**
   * Create the panel.
   */
  public DmfSimpleLinePanel() {
    setLayout(new BorderLayout());

    JScrollPane scrollPane_2 = new JScrollPane();

    simpleLineParamPanel = new DmfSimpleLineParamPanel();
    // The parameter panel asks for 170 pixels of height, but its scroll pane prefers 130 and the
    // divider sits at 135, so its lower rows are reached by scrolling; its last row ends at y 165
    // (141+24).
    simpleLineParamPanel.setPreferredSize(new Dimension(200, 170));

    scrollPane_2.setPreferredSize(new Dimension(200, 130));

    scrollPane_2.setViewportView(simpleLineParamPanel);

    upSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    // The upper split keeps the default resize weight of 0, so the top pane holds its 135 pixels
    // and any growth in window height goes to the tables below.
    upSplitPane.setDividerLocation(135);
    upSplitPane.setLeftComponent(scrollPane_2);
    add(upSplitPane, BorderLayout.CENTER);

    downSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    upSplitPane.setRightComponent(downSplitPane);
    downSplitPane.setResizeWeight(0.5);

    JScrollPane scrollPane_1 = new JScrollPane();

    analogs = new JTable();
    scrollPane_1.setViewportView(analogs);
    downSplitPane.setLeftComponent(scrollPane_1);

    JScrollPane scrollPane = new JScrollPane();

    statuses = new JTable();
    scrollPane.setViewportView(statuses);
    downSplitPane.setRightComponent(scrollPane);
  }
}
