/*
 * Provides a channel-list editor: add and delete buttons above a scroll pane whose view is the
 * public container dmfChnsContainer. The buttons get no listeners here, so the owning code wires
 * them and places rows into the container.
 */
package com.velvilix.stardui.view.dmf.bak;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DmfChnsPanel extends JPanel {

    private static final long serialVersionUID = 7356287955715012047L;

    /**
     * Create the panel.
     */
    public DmfChnsPanel() {
        setLayout(null);

        // The field named add is a separate member from the inherited add method, so add(add)
        // passes this button to Container.add.
        add = new JButton("增加通道");
        add.setBounds(15, 10, 128, 23);
        add(add);

        delete = new JButton("删除通道");
        delete.setBounds(153, 10, 117, 23);
        add(delete);

        scrollPane = new JScrollPane();
        scrollPane.setBounds(10, 44, 590, 200);
        add(scrollPane);

        // A null-layout panel computes no preferred size from its children. Rows placed below its
        // 200-pixel height only become reachable by scrolling once the caller enlarges its size.
        dmfChnsContainer = new JPanel();
        dmfChnsContainer.setBounds(0, 0, 570, 200);
        dmfChnsContainer.setLayout(null);
        scrollPane.setViewportView(dmfChnsContainer);

    }

    public JButton add;
    public JButton delete;
    public JScrollPane scrollPane;
    public JPanel dmfChnsContainer;
}
