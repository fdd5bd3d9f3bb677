/*
 * Shows a dialog titled with a short message, with a button that toggles a scrollable text area
 * holding the detailed message. Each click checks whether the scroll pane is currently in the
 * inner panel, then removes it or adds it.
 */
package com.velvilix.common.swing.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ErrorDialog extends JDialog{
	public JButton detailBtn;
	public JScrollPane scrollPane;
	public JTextArea jTextArea;
	public JPanel panel = new JPanel(); 
	public ErrorDialog(String outLineInfo, String detailInfo) {
		setTitle(outLineInfo);
		detailBtn = new JButton("点击展开详细信息");
		detailBtn.setAlignmentX(Component.RIGHT_ALIGNMENT);
		jTextArea = new JTextArea(detailInfo);
		scrollPane = new JScrollPane(jTextArea);
		getContentPane().setLayout(new BorderLayout(0, 0));
		getContentPane().add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		panel.add(detailBtn, BorderLayout.NORTH);
		detailBtn.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				// Scanning the panel's children decides the direction: a present scroll pane is
				// removed, otherwise it is added without constraints, which BorderLayout places in
				// the center.
				Component[] components = panel.getComponents();
				boolean finded = false;
				for (Component component : components) {
					if(component.equals(scrollPane)){
						finded = true;
						panel.remove(scrollPane);
						// Adding or removing a child does not by itself re-lay out the panel, so
						// validate and repaint update the display at once.
						panel.validate();
						panel.repaint();
					}
				}
				if(!finded){
					panel.add(scrollPane);
					panel.validate();
					panel.repaint();
				}
			}

			
		});
		
	}
	
	public static void main(String[] args) {
		ErrorDialog errorDialog = new ErrorDialog("12321321", "adfadfffffffffffffffffffffffffsdffffffffffffffffffffffffffffffffffffffffffffffffffffffffffsdfffffffffffffffffffffffffffffffffffffffffffffffffffff");
		errorDialog.setBounds(100, 100, 500, 600);
		errorDialog.setVisible(true);
	}
}
