/*
 * Builds the branch editor as a left-aligned toolbar row above a scrollable table. The row holds
 * the branch index and current direction combo boxes plus the add and remove branch buttons. Both
 * combo boxes and the table start empty, and every control is public so that other code can fill
 * it and react to it.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class DmfTransformerAccBranPanel extends JPanel {
	
	private static final long serialVersionUID = 8035420619584072124L;

	public JTable accBranJtable;
	
	private JPanel accBranDirectionJPanel;
	
	//电流方向
	public JComboBox direction; 
	
	//新增分支
	public JButton addAccBran ;
	
	//删除分支
	public JButton delAccBran ;
	
	//分支序号
	public JComboBox bran_idx ;

	public DmfTransformerAccBranPanel() {
		setLayout(new BorderLayout(0, 0));
		
		accBranDirectionJPanel = new JPanel();
		JLabel lblNewLabel = new JLabel("分支序号：");
		accBranDirectionJPanel.add(lblNewLabel);
		bran_idx = new JComboBox();
		// FlowLayout respects preferred sizes, so this fixes the combo box at 70 by 20 pixels.
		bran_idx.setPreferredSize(new Dimension(70,20));
		accBranDirectionJPanel.add(bran_idx);
		JLabel lblNewLabel_1 = new JLabel("电流方向：");
		accBranDirectionJPanel.add(lblNewLabel_1);
		direction = new JComboBox();
		direction.setPreferredSize(new Dimension(90,20));
		accBranDirectionJPanel.add(direction);
		
		//新增支路按钮、删除支路按钮
		addAccBran = new JButton("增分支");
		addAccBran.setPreferredSize(new Dimension(80,20));
		accBranDirectionJPanel.add(addAccBran);
		
		delAccBran = new JButton("删分支");
		delAccBran.setPreferredSize(new Dimension(80,20));
		accBranDirectionJPanel.add(delAccBran);
		
		add(accBranDirectionJPanel, BorderLayout.NORTH);
		// Swapping the layout after the children are added is fine, because FlowLayout keeps no
		// per-component constraints; it replaces the default centered flow with a left-aligned
		// one.
		accBranDirectionJPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		accBranJtable = new JTable();
		// Wrapping the table in a scroll pane makes its column headers appear and lets its rows
		// scroll.
		JScrollPane scrollPane1 = new JScrollPane(accBranJtable);
		add(scrollPane1,BorderLayout.CENTER);
	}

}
