/*
 * Shows a scrollable table of digital configuration entries under a bordered strip with a
 * name-filter label and a 20-column text field; the table and field are public for outside code to
 * wire up.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * 数字配置列表结果展示
 */
public class DmfDigitalsPanel extends JPanel {

  private static final long serialVersionUID = -7050031744245398254L;
  public JTable table;
  public JTextField textField;
  private JLabel lblNewLabel;

  /**
   * Create the panel.
   */
  public DmfDigitalsPanel() {
    setLayout(new BorderLayout(0, 0));

    JScrollPane scrollPane = new JScrollPane();
    add(scrollPane, BorderLayout.CENTER);

    table = new JTable();
    scrollPane.setViewportView(table);

    JPanel panel = new JPanel();
    panel.setBorder(new LineBorder(new Color(0, 0, 0)));
    // Placed NORTH, the strip keeps its preferred height, and the table in CENTER takes all
    // remaining space.
    add(panel, BorderLayout.NORTH);

    lblNewLabel = new JLabel("过滤名称:");
    panel.add(lblNewLabel, BorderLayout.WEST);

    textField = new JTextField();
    panel.add(textField, BorderLayout.EAST);
    textField.setColumns(20);

  }

}
