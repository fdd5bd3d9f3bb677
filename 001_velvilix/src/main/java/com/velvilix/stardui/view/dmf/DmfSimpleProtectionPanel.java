/*
 * Builds a protection edit form: a left-aligned row with a 20-column name field above a scrollable
 * statuses table that fills the rest. Unlike the breaker and bus forms, it has no analogs table,
 * split pane or action button.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Description：NW 保护编辑面板
 */
public class DmfSimpleProtectionPanel extends JPanel {
  private static final long serialVersionUID = 3769892060139601270L;

  public JTextField name;
  public JTable statuses;

  /**
   * Create the panel.
   */
  public DmfSimpleProtectionPanel() {
    setLayout(new BorderLayout(10, 0));

    JPanel panel = new JPanel();
    add(panel, BorderLayout.NORTH);
    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

    JLabel lblNewLabel_1 = new JLabel("名称：");
    panel.add(lblNewLabel_1);

    name = new JTextField();
    panel.add(name);
    name.setColumns(20);

    JScrollPane scrollPane = new JScrollPane();

    statuses = new JTable();
    scrollPane.setViewportView(statuses);

    // Added in CENTER, the scroll pane takes all the space left below the name row.
    add(scrollPane, BorderLayout.CENTER);
  }

}
