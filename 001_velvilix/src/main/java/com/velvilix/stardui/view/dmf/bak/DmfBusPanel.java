/*
 * Builds the editing form for one bus. Number, name and IEC 61850 model reference fields run
 * across the top, and a bordered group holds primary rated voltage in kV, secondary rated voltage
 * in V and a TV mounting-position drop-down. Three buttons on the right cover grouped analog,
 * ungrouped analog and binary channels. All inputs and buttons are public and receive no data or
 * listeners here, so the owning code fills the fields, supplies the position choices and attaches
 * the button actions.
 */
package com.velvilix.stardui.view.dmf.bak;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * 功能：确定母线的DMF面板显示
 */
public class DmfBusPanel extends JPanel {

    private static final long serialVersionUID = -1995297398643036110L;

    public JTextField idx;
    public JTextField name;
    public JTextField srcRef;
    /**
     * These fields keep the text exactly as typed, and nothing here checks that it is numeric.
     * Code that reads them has to parse the text and handle bad input itself.
     */
    public JTextField VRtg;
    public JTextField VRtgSnd;
    /**
     * Starts with no items; whoever shows the panel adds the positions to choose from.
     */
    public JComboBox VRtgSnd_Pos;
    public JButton setAcv;
    public JButton setAna;
    public JButton setSta;

    public DmfBusPanel() {
        // Under a null layout the bounds fix each component's size. The setColumns(10) calls
        // therefore change only the preferred size, not the drawn width.
        setLayout(null);

        JLabel label = new JLabel("\u7F16\u53F7");
        label.setBounds(30, 20, 40, 20);
        add(label);

        idx = new JTextField();
        idx.setBounds(70, 20, 50, 20);
        add(idx);
        idx.setColumns(10);

        JLabel label_1 = new JLabel("\u540D\u79F0\uFF1A");
        label_1.setBounds(140, 23, 40, 15);
        add(label_1);

        name = new JTextField();
        name.setBounds(180, 20, 150, 21);
        add(name);
        name.setColumns(10);

        JLabel label_2 = new JLabel("61850模型索引：");
        label_2.setBounds(350, 23, 100, 15);
        add(label_2);

        srcRef = new JTextField();
        srcRef.setBounds(451, 20, 150, 21);
        add(srcRef);
        srcRef.setColumns(10);

        // The group box has its own null layout, so its children's coordinates are relative to its
        // corner at (27, 50). For example, VRtg at (136, 30) is drawn at (163, 80) in this panel.
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "\u989D\u5B9A\u503C", TitledBorder.LEADING,
                TitledBorder.TOP, null, null));
        panel.setBounds(27, 50, 314, 140);
        add(panel);
        panel.setLayout(null);

        JLabel label_3 = new JLabel("一次额定电压(kV)：");
        label_3.setBounds(10, 33, 116, 15);
        panel.add(label_3);

        VRtg = new JTextField();
        VRtg.setBounds(136, 30, 156, 21);
        panel.add(VRtg);
        VRtg.setColumns(10);

        JLabel label_4 = new JLabel("二次额定电压(V):");
        label_4.setBounds(10, 67, 116, 15);
        panel.add(label_4);

        VRtgSnd = new JTextField();
        VRtgSnd.setBounds(136, 61, 156, 21);
        panel.add(VRtgSnd);
        VRtgSnd.setColumns(10);

        JLabel label_1_1 = new JLabel("TV安装位置：");
        label_1_1.setBounds(10, 98, 116, 15);
        panel.add(label_1_1);

        VRtgSnd_Pos = new JComboBox();
        VRtgSnd_Pos.setBounds(136, 95, 156, 21);
        panel.add(VRtgSnd_Pos);

        // The buttons start at x 392, clear of the group box, which ends at x 341 (27 + 314).
        setAcv = new JButton("设置分组模拟量");
        setAcv.setBounds(392, 65, 166, 23);
        add(setAcv);

        setAna = new JButton("设置不分组模拟量");
        setAna.setBounds(392, 110, 166, 23);
        add(setAna);

        setSta = new JButton("设置开关量");
        setSta.setBounds(392, 154, 166, 23);
        add(setSta);

    }
}
