/*
 * Lays out a form for one current branch of a line: drop-downs for phase A, B and C current
 * channels, a text field for the branch number and a drop-down for current direction. All
 * components are placed by absolute bounds, and the drop-downs start with no items.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * 功能：确定线路分量类型的数据
 */
public class DmfLineAccBranPanel extends JPanel {

    private static final long serialVersionUID = -6124797501735940567L;

    /**
     * Holds the branch number as raw text; nothing here parses or validates it.
     */
    private JTextField textField;

    /**
     * Create the panel.
     */
    public DmfLineAccBranPanel() {
        // Under the null layout the last row, at y 143, puts the branch field and the direction
        // drop-down side by side. The drop-down spans x 400 to 578, lining up with the right edge
        // of the channel boxes (135 + 443 = 578).
        setLayout(null);

        JLabel label = new JLabel("A相电流通道：");
        label.setBounds(30, 30, 95, 15);
        add(label);

        JComboBox comboBox = new JComboBox();
        comboBox.setBounds(135, 27, 443, 21);
        add(comboBox);

        JLabel label_1 = new JLabel("B相电流通道：");
        label_1.setBounds(30, 66, 95, 15);
        add(label_1);

        JComboBox comboBox_1 = new JComboBox();
        comboBox_1.setBounds(135, 63, 443, 21);
        add(comboBox_1);

        JLabel label_2 = new JLabel("C相电流通道：");
        label_2.setBounds(30, 102, 95, 15);
        add(label_2);

        JComboBox comboBox_2 = new JComboBox();
        comboBox_2.setBounds(135, 99, 443, 21);
        add(comboBox_2);

        JLabel label_3 = new JLabel("分支序号：");
        label_3.setBounds(30, 146, 95, 15);
        add(label_3);

        textField = new JTextField();
        textField.setBounds(134, 143, 140, 21);
        add(textField);
        textField.setColumns(10);

        JLabel label_4 = new JLabel("电流方向：");
        label_4.setBounds(298, 146, 74, 15);
        add(label_4);

        JComboBox comboBox_3 = new JComboBox();
        comboBox_3.setBounds(400, 143, 178, 21);
        add(comboBox_3);

    }

}
