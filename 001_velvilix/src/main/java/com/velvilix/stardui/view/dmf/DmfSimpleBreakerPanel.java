/*
 * Builds a breaker edit form: a left-aligned row with name, primary rating and secondary rating
 * fields and a configure-protection button, above a vertical split of an analogs table over a
 * statuses table. The fields, tables, split pane and button are public and are not wired to
 * anything here.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Description：NW开关编辑面板
 */
public class DmfSimpleBreakerPanel extends JPanel {
  private static final long serialVersionUID = 3769892060139601270L;

  public JTextField name;
  public JTable analogs;
  public JTable statuses;
  public JSplitPane splitPane;

  public JTextField ARtg;
  public JTextField ARtgSnd;

  public JButton configBreakerAndProtection;
  
  /**
   * Create the panel.
   */
  public DmfSimpleBreakerPanel() {
    setLayout(new BorderLayout(10, 0));

    JPanel panel = new JPanel();
    add(panel, BorderLayout.NORTH);
    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

    JLabel lblNewLabel_1 = new JLabel("名称：");
    panel.add(lblNewLabel_1);

    name = new JTextField();
    panel.add(name);
    name.setColumns(10);

    JLabel lblNewLabel_4 = new JLabel("一次额定：");
    panel.add(lblNewLabel_4);

    ARtg = new JTextField();
    panel.add(ARtg);
    // Six columns make the rating fields narrower than the 10-column name field; the column count
    // sets preferred width only, not a character limit.
    ARtg.setColumns(6);

    JLabel lblNewLabel = new JLabel("二次额定：");
    panel.add(lblNewLabel);

    ARtgSnd = new JTextField();
    panel.add(ARtgSnd);
    ARtgSnd.setColumns(6);
    
    configBreakerAndProtection = new JButton("配置保护");
    configBreakerAndProtection.setFont(new Font("宋体", Font.PLAIN, 12));
    panel.add(configBreakerAndProtection);

    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    // Resize weight 0.5 splits any change in height evenly between the two tables.
    splitPane.setResizeWeight(0.5);
    add(splitPane, BorderLayout.CENTER);

    JScrollPane scrollPane_1 = new JScrollPane();

    analogs = new JTable();
    scrollPane_1.setViewportView(analogs);
    
    // In a vertical split the left component is the top pane and the right component is the
    // bottom, so analogs sits above statuses.
    splitPane.setLeftComponent(scrollPane_1);

    JScrollPane scrollPane = new JScrollPane();

    statuses = new JTable();
    scrollPane.setViewportView(statuses);
    splitPane.setRightComponent(scrollPane);
  }

}
