/*
 * Lays out, at fixed pixel positions, the parameter form for one line. It holds name and bus
 * number, then positive- and zero-sequence impedance as real plus j imaginary parts per km, then
 * length with a configure-breaker-and-protection button. Current direction, wiring mode and branch
 * follow, and last a mutual-coupling line selector with its zero-sequence mutual impedance. Every
 * editor is public, the combo boxes start empty, and nothing here reads or checks the text, so
 * parsing and validation rest with code holding the panel.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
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
 * Description：参数面板
 */
public class DmfSimpleLineParamPanel extends JPanel {
  private static final long serialVersionUID = 2981824665733774005L;

  public JTextField name;
  public JComboBox bus_ID;
  public JTextField r1;
  public JTextField x1;
  public JTextField r0;
  public JTextField x0;
  public JTextField LinLen;
  public JComboBox typeComboBox;
  public JLabel branNumLabel;
  public JComboBox branNumComboBox;
  public JComboBox branDirComboBox;
  public JTable analogs;
  public JTable statuses;
  public JSplitPane splitPane;

  public JTextField mr0;
  public JTextField mx0;
  public JComboBox mrIdxComboBox;

  public JButton configBreakerAndProtection;

  /**
   * Create the panel.
   */
  public DmfSimpleLineParamPanel() {
    // With a null layout each child keeps its setBounds rectangle. Rows sit near y 7, 42, 76, 110
    // and 142 and are about 24 pixels tall, so the form needs about 165 pixels of height and 537
    // of width (bus_ID ends at 292+245).
    setLayout(null);

    JLabel lblNewLabel_1 = new JLabel("名称：");
    lblNewLabel_1.setBounds(10, 7, 71, 24);
    add(lblNewLabel_1);

    name = new JTextField();
    name.setBounds(80, 8, 127, 24);
    add(name);
    name.setColumns(10);

    JLabel label = new JLabel("母线编号：");
    label.setBounds(217, 7, 71, 24);
    add(label);

    bus_ID = new JComboBox();
    bus_ID.setBounds(292, 7, 245, 24);
    add(bus_ID);

    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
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

    JLabel label_1 = new JLabel("正序阻抗：");
    label_1.setBounds(10, 41, 71, 24);
    add(label_1);

    // r1 and x1 hold the real and imaginary parts of the positive-sequence impedance, read as r1 +
    // j·x1 in Ω per km from the labels around them; r0 and x0 follow the same pattern for zero
    // sequence.
    r1 = new JTextField();
    r1.setBounds(80, 43, 54, 24);
    add(r1);
    r1.setColumns(10);

    JLabel label_2 = new JLabel("+j");
    label_2.setBounds(140, 46, 22, 15);
    add(label_2);

    x1 = new JTextField();
    x1.setBounds(166, 43, 54, 24);
    add(x1);
    x1.setColumns(10);

    JLabel label_3 = new JLabel("\u03a9/km");
    label_3.setBounds(230, 48, 37, 15);
    add(label_3);

    JLabel label_4 = new JLabel("零序阻抗：");
    label_4.setBounds(280, 43, 71, 24);
    add(label_4);

    r0 = new JTextField();
    r0.setBounds(351, 42, 54, 24);
    add(r0);
    r0.setColumns(10);

    JLabel label_5 = new JLabel("+j");
    label_5.setBounds(410, 46, 22, 15);
    add(label_5);

    x0 = new JTextField();
    x0.setBounds(437, 42, 54, 24);
    add(x0);
    x0.setColumns(10);

    JLabel label_6 = new JLabel("\u03a9/km");
    label_6.setBounds(500, 46, 37, 15);
    add(label_6);

    JLabel label_15 = new JLabel("线路长度：");
    label_15.setBounds(10, 75, 71, 24);
    add(label_15);

    // Line length, labelled in km, unlike the per-km impedance fields above it.
    LinLen = new JTextField();
    LinLen.setBounds(80, 76, 54, 24);
    add(LinLen);
    LinLen.setColumns(10);

    JLabel lblKm = new JLabel("km");
    lblKm.setBounds(140, 81, 33, 15);
    add(lblKm);

    configBreakerAndProtection = new JButton("配置断路器、保护");
    configBreakerAndProtection.setFont(new Font("宋体", Font.PLAIN, 12));
    configBreakerAndProtection.setBounds(392, 76, 145, 23);
    add(configBreakerAndProtection);

    // The wiring-mode combo sits at x 243 while its label is added later at x 173; add order does
    // not matter here because a null layout places children by bounds only.
    typeComboBox = new JComboBox();
    typeComboBox.setBounds(243, 109, 195, 24);
    add(typeComboBox);

    // Unlike the other labels, branNumLabel is kept in a public field, so code holding the panel
    // can reach it together with branNumComboBox.
    branNumLabel = new JLabel("分支：");
    branNumLabel.setBounds(444, 109, 43, 24);
    add(branNumLabel);

    branNumComboBox = new JComboBox();
    branNumComboBox.setBounds(489, 109, 48, 24);
    add(branNumComboBox);

    JLabel lblNewLabel = new JLabel("接线方式：");
    lblNewLabel.setBounds(173, 110, 71, 21);
    add(lblNewLabel);

    JLabel label_7 = new JLabel("电流方向：");
    label_7.setBounds(10, 109, 71, 22);
    add(label_7);

    branDirComboBox = new JComboBox();
    branDirComboBox.setBounds(80, 110, 82, 24);
    add(branDirComboBox);

    JLabel label_14 = new JLabel("互感线号：");
    label_14.setBounds(10, 141, 71, 24);
    add(label_14);

    // mrIdxComboBox picks the line for mutual coupling, and mr0 and mx0 give that zero-sequence
    // mutual impedance as real + j imaginary per km.
    mrIdxComboBox = new JComboBox();
    mrIdxComboBox.setBounds(80, 141, 160, 24);
    add(mrIdxComboBox);

    JLabel label_16 = new JLabel("零序互感阻抗：");
    label_16.setBounds(250, 141, 94, 24);
    add(label_16);

    mr0 = new JTextField();
    mr0.setColumns(10);
    mr0.setBounds(351, 142, 54, 24);
    add(mr0);

    JLabel label_17 = new JLabel("+j");
    label_17.setBounds(410, 146, 22, 15);
    add(label_17);

    mx0 = new JTextField();
    mx0.setColumns(10);
    mx0.setBounds(437, 142, 54, 24);
    add(mx0);

    JLabel label_18 = new JLabel("\u03a9/km");
    label_18.setBounds(500, 146, 37, 15);
    add(label_18);
  }
}
