/*
 * Builds a demo window with a JTree of singers, their songs and song dates, plus four buttons that
 * rebuild, expand, extend and collapse that tree. The nodes are created once in the constructor
 * and captured by the button listeners, which edit them directly. After a structural edit, a
 * listener tells the DefaultTreeModel through nodeStructureChanged so the view redraws. Collapsing
 * is handed to TreeTool.collapseAll, starting from the model root.
 */
package com.velvilix.common.swing.tree;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeTest extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {

		// Creates and shows the frame on the event dispatch thread, where Swing components must be
		// built; any exception from construction is only printed.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					TreeTest frame = new TreeTest();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public TreeTest() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 850, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JTree tree = new JTree();
		// With the root hidden, the singers appear as the top-level rows.
		tree.setRootVisible(false);

		// 显示节点
		DefaultMutableTreeNode rootTreeNode = new DefaultMutableTreeNode("歌手及作品");
		DefaultMutableTreeNode singerNode1 = new DefaultMutableTreeNode("王菲");
		DefaultMutableTreeNode songNode2 = new DefaultMutableTreeNode("棋子");
		DefaultMutableTreeNode songTimeNode1 = new DefaultMutableTreeNode("20170811");
		songNode2.add(songTimeNode1);
		singerNode1.add(songNode2);

		DefaultMutableTreeNode songNode3 = new DefaultMutableTreeNode("流年");
		DefaultMutableTreeNode songTimeNode2 = new DefaultMutableTreeNode("20170911");
		songNode3.add(songTimeNode2);
		singerNode1.add(songNode3);
		rootTreeNode.add(singerNode1);

		DefaultMutableTreeNode singerNode2 = new DefaultMutableTreeNode("陈奕迅");
		DefaultMutableTreeNode songNode4 = new DefaultMutableTreeNode("xxxx");
		singerNode2.add(songNode4);
		DefaultMutableTreeNode songNode5 = new DefaultMutableTreeNode("yyyy");
		singerNode2.add(songNode5);
		rootTreeNode.add(singerNode2);
		// The model is a DefaultTreeModel. The listeners below rely on this when they cast
		// tree.getModel() back to call nodeStructureChanged.
		tree.setModel(new DefaultTreeModel(rootTreeNode));
		contentPane.add(tree, BorderLayout.CENTER);

		JPanel panel = new JPanel();
		contentPane.add(panel, BorderLayout.NORTH);

		JButton btnNewButton = new JButton("王菲-》流年");
		btnNewButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Editing a DefaultMutableTreeNode fires no model event, so after replacing the
				// children the model must be told. Otherwise the view keeps showing the old rows.
				// Each click builds fresh nodes, so repeated clicks leave exactly two children.
				singerNode1.removeAllChildren();
				DefaultMutableTreeNode songNode2 = new DefaultMutableTreeNode("棋子2");
				singerNode1.add(songNode2);

				DefaultMutableTreeNode songNode3 = new DefaultMutableTreeNode("流年2");
				singerNode1.add(songNode3);
				((DefaultTreeModel) tree.getModel()).nodeStructureChanged(singerNode1);
				// 或者展开，或者叶子结点,但两种方式选其中之一就好
				tree.expandPath(new TreePath(singerNode1.getPath()));
				// Selecting the singer's path after expanding it highlights the singer row, with
				// its new songs shown beneath.
				tree.setSelectionPath(new TreePath(singerNode1.getPath()));
			}
		});
		panel.add(btnNewButton);

		JButton btnNewButton_1 = new JButton("陈奕迅-》xxxx");
		btnNewButton_1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Nothing in the structure changes here, so no model notification is needed; the
				// path is only expanded and selected.
				tree.expandPath(new TreePath(singerNode2.getPath()));
				tree.setSelectionPath(new TreePath(singerNode2.getPath()));
			}
		});
		panel.add(btnNewButton_1);

		JButton button = new JButton("增加节点");
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Each click appends one more node with the same text, so duplicates pile up under
				// the singer. The notify call that follows also collapses that singer's row.
				singerNode1.add(new DefaultMutableTreeNode("王菲的歌"));
				((DefaultTreeModel) tree.getModel()).nodeStructureChanged(singerNode1);
			}
		});
		panel.add(button);

		JButton button_1 = new JButton("关闭所有节点");
		button_1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Passing false keeps the hidden root expanded while every node below it is
				// collapsed. If the root were collapsed too, no row would remain visible.
				TreeTool.collapseAll(tree, new TreePath((DefaultMutableTreeNode) tree.getModel().getRoot()), false);

			}
		});
		panel.add(button_1);
	}

}
