/*
 * Builds a bus edit form. A left-aligned row holds a name field, a TV installation-position
 * drop-down and a configure-breaker-and-protection button. Below it, a vertical split places the
 * analogs table above the statuses table. Every part is public and is not wired to anything here.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** 
 * Description：母线编辑面板
 */
public class DmfSimpleBusPanel extends JPanel {
  private static final long serialVersionUID = 3769892060139601270L;

  public JTextField name;
  public JComboBox VRtgSnd_Pos;
  public JTable analogs;
  public JTable statuses;
  public JSplitPane splitPane;
  
  public JButton configBreakerAndProtection;
  
  /**
   * Create the panel.
   */
  public DmfSimpleBusPanel() {
    setLayout(new BorderLayout(10, 0));

    JPanel panel = new JPanel();
    add(panel, BorderLayout.NORTH);
    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

    JLabel lblNewLabel_1 = new JLabel("名称：");
    panel.add(lblNewLabel_1);

    name = new JTextField();
    panel.add(name);
    name.setColumns(10);

    JLabel lblNewLabel_4 = new JLabel("TV安装位置：");
    panel.add(lblNewLabel_4);

    VRtgSnd_Pos = new JComboBox();
    // The fixed 130×22 preferred size keeps the combo box's width steady under FlowLayout whatever
    // items are added later, since it starts empty.
    VRtgSnd_Pos.setPreferredSize(new Dimension(130, 22));
    panel.add(VRtgSnd_Pos);
    
    configBreakerAndProtection = new JButton("配置断路器、保护");
    configBreakerAndProtection.setFont(new Font("宋体", Font.PLAIN, 12));
    panel.add(configBreakerAndProtection);

    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    // Half of any height change goes to each table, and in this vertical split the left component
    // is the top pane.
    splitPane.setResizeWeight(0.5);
    add(splitPane, BorderLayout.CENTER);

    JScrollPane scrollPane_1 = new JScrollPane();

    analogs = new JTable();
    scrollPane_1.setViewportView(analogs);
    
    splitPane.setLeftComponent(scrollPane_1);

    JScrollPane scrollPane = new JScrollPane();

    statuses = new JTable();
    scrollPane.setViewportView(statuses);
    splitPane.setRightComponent(scrollPane);
  }

}
