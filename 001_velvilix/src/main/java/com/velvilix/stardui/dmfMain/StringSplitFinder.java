/*
 * Splits text with a regular expression and lists the numbered pieces. The top pane of a vertical
 * split takes the source text, and the bottom pane shows the result. A row at the bottom holds the
 * index field, the pattern field and a button. The button's listener parses the index, splits the
 * source text, writes the numbered list, scrolls it to the top, and shows the chosen piece in a
 * dialog.
 */
package com.velvilix.stardui.dmfMain;

import com.velvilix.common.tool.ShowDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class StringSplitFinder extends JPanel {

	private static final long serialVersionUID = 9095546643422418863L;
	/**
	 * Holds the 1-based index of the piece to show.
	 */
	private JTextField numTextField;
	/**
	 * Holds the pattern given to String.split, so it is read as a regular expression, not as a
	 * literal.
	 */
	private JTextField splitString;
	private JTextArea splitTextArea;
	private JScrollPane scrollPane;
	private JTextArea srcTextArea;

	public StringSplitFinder() {

		setLayout(new BorderLayout(0, 0));
		
		JPanel panel = new JPanel();
		add(panel, BorderLayout.SOUTH);
		panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		
		JLabel label = new JLabel("\u5206\u9694\u5E8F\u53F7\uFF08\u8D77\u59CB\u503C1\uFF09\uFF1A");
		panel.add(label);
		
		numTextField = new JTextField();
		panel.add(numTextField);
		numTextField.setColumns(15);
		
		JLabel label_1 = new JLabel("\u5206\u9694\u6B63\u5219\u8868\u8FBE\u5F0F\uFF1A");
		panel.add(label_1);
		
		splitString = new JTextField();
		panel.add(splitString);
		splitString.setColumns(20);
		
		JButton getValueBtn = new JButton("\u83B7\u53D6\u503C");
		panel.add(getValueBtn);
		getValueBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// 获取结果
				int num=0;
				// A non-integer index shows a message and returns before splitting, so the result
				// area keeps its old contents.
				try{
					num = Integer.parseInt(numTextField.getText()); //分隔序号
				}catch (NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "查找序号请输入整数！");
					return;
				}
				// String.split drops trailing empty pieces: "a,b,,c,," split on "," gives a, b, an
				// empty piece and c, a count of 4. An invalid pattern throws
				// PatternSyntaxException, which this listener does not catch.
				String[] strs = srcTextArea.getText().split(splitString.getText());
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("拆分总数 "+strs.length+"\r\n");
				for(int i=0;i<strs.length;i++){
					stringBuilder.append("["+(i+1)+"]  "+strs[i]+" \r\n");
				}
				splitTextArea.setText(stringBuilder.toString());
				// After the text is replaced, the view is scrolled back to the first line.
				JScrollBar sBar = scrollPane.getVerticalScrollBar();
				sBar.setValue(0); // let your scrollbar go to wherever you need it to
				
				// 序号从1开始
				if(num>=1 && num<=strs.length)
					JOptionPane.showMessageDialog(null, strs[num-1]);
				else
					JOptionPane.showMessageDialog(null, "查找序号小于0或大于分隔长度");
			}
		});
		
		JSplitPane splitPane = new JSplitPane();
		// The top pane gets 40% of any extra height and the bottom pane 60%.
		splitPane.setResizeWeight(0.4);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		add(splitPane, BorderLayout.CENTER);
		
		JPanel panel_2 = new JPanel();
		splitPane.setLeftComponent(panel_2);
		panel_2.setLayout(new BorderLayout(0, 0));
		
		JLabel lblNewLabel_1 = new JLabel("请输入要拆分的字符串：");
		panel_2.add(lblNewLabel_1, BorderLayout.NORTH);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		panel_2.add(scrollPane_1, BorderLayout.CENTER);
		
		srcTextArea = new JTextArea();
		scrollPane_1.setViewportView(srcTextArea);
		
		JPanel panel_1 = new JPanel();
		splitPane.setRightComponent(panel_1);
		panel_1.setLayout(new BorderLayout(0, 0));
		
		JLabel lblNewLabel = new JLabel("拆分结果：");
		panel_1.add(lblNewLabel, BorderLayout.NORTH);
		
		scrollPane = new JScrollPane();
		panel_1.add(scrollPane, BorderLayout.CENTER);
		
		splitTextArea = new JTextArea();
		scrollPane.setViewportView(splitTextArea);
	}
	
	/**
	 * Shows the panel on its own in a full-screen frame.
	 */
	public static void main(String[] args) {
		StringSplitFinder commaSplitFinder = new StringSplitFinder();
		ShowDialog.showFullScreenFrame(commaSplitFinder, "正则表达式拆分字符串查找");
	}

}
