/*
 * Lays out a fixed-position form for choosing which channels feed a bus's voltage inputs: one
 * labelled drop-down each for phase A, B and C voltage, zero-sequence voltage and line voltage.
 * The combo boxes are public and start with no items, so the code that shows this panel fills
 * their choices and reads back the selections.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * 功能：确定Bus类型数据模拟量通道
 */
public class DmfBusAcvChnPanel extends JPanel {

    private static final long serialVersionUID = -7329691133471080460L;

    /**
     * Each field holds the drop-down of one row, in the same top-to-bottom order as the rows on
     * screen.
     */
    public JComboBox ua_idx;
    public JComboBox ub_idx;
    public JComboBox uc_idx;
    public JComboBox un_idx;
    public JComboBox ul_idx;

    /**
     * Create the panel.
     */
    public DmfBusAcvChnPanel() {
        // With a null layout, every label and box is placed only by the bounds below. Rows step
        // down by 35 to 39 pixels, so any new row needs its own explicit bounds.
        setLayout(null);

        JLabel label = new JLabel("A相电压通道：");
        label.setBounds(30, 30, 95, 15);
        add(label);

        ua_idx = new JComboBox();
        ua_idx.setBounds(146, 27, 387, 21);
        add(ua_idx);

        JLabel label_1 = new JLabel("B相电压通道：");
        label_1.setBounds(30, 66, 95, 15);
        add(label_1);

        ub_idx = new JComboBox();
        ub_idx.setBounds(146, 63, 387, 21);
        add(ub_idx);

        JLabel label_2 = new JLabel("C相电压通道：");
        label_2.setBounds(30, 102, 95, 15);
        add(label_2);

        uc_idx = new JComboBox();
        uc_idx.setBounds(146, 99, 387, 21);
        add(uc_idx);

        JLabel label_3 = new JLabel("零序电压通道：");
        label_3.setBounds(30, 137, 95, 15);
        add(label_3);

        un_idx = new JComboBox();
        un_idx.setBounds(146, 134, 387, 21);
        add(un_idx);

        JLabel label_4 = new JLabel("线电压通道：");
        label_4.setBounds(30, 176, 95, 15);
        add(label_4);

        ul_idx = new JComboBox();
        ul_idx.setBounds(146, 173, 387, 21);
        add(ul_idx);

    }
}
