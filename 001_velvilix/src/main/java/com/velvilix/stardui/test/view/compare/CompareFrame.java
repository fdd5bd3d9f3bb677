/*
 * A hand-run Swing demo that fills a ComparePanel with fixed sample data. The constructor builds
 * two nearly identical multi-line texts, gives both sides the same pair of CompareShowStyle
 * entries, adds a two-segment ColorBarModel, and wraps it all in one CompareShowModel that becomes
 * the frame's content pane. main creates and shows the frame on the event dispatch thread.
 */
package com.velvilix.stardui.test.view.compare;

import com.velvilix.stardui.data.ColorBarModel;
import com.velvilix.stardui.data.CompareShowModel;
import com.velvilix.stardui.data.CompareShowStyle;
import com.velvilix.stardui.view.compare.ComparePanel;

import java.awt.Color;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class CompareFrame extends JFrame {
	public ComparePanel contentPane;
	public static int[] listeners={1,2,3,4,5};

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {					
					CompareFrame frame = new CompareFrame();
					frame.setVisible(true);
					// The left text pane's height is printed only after setVisible, so the value
					// reflects the frame as shown rather than a pane that has not yet been laid
					// out.
					System.out.println(frame.contentPane.leftTextPane.getHeight());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Create the frame.
	 */
	public CompareFrame() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    setBounds(100, 100, 450, 300);
	    // Sample text for the left side, with CRLF line breaks so it spans many lines and the
	    // panel has vertical content to show.
	    String leftContent="234飞雪连天射白鹿笑书神侠倚碧鸳飞雪连天射白鹿笑书神侠倚碧鸳飞雪连天射白鹿笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n";
	    SimpleAttributeSet baseStyle1 = new SimpleAttributeSet();
    	StyleConstants.setForeground(baseStyle1, Color.GREEN);
    	StyleConstants.setFontSize(baseStyle1, 30);
    	StyleConstants.setBold(baseStyle1, true);
    	SimpleAttributeSet baseStyle2 = new SimpleAttributeSet();
    	StyleConstants.setForeground(baseStyle2, Color.RED);
    	// Both styles are also added to the right list below, so each side holds references to the
    	// same two style objects.
    	CompareShowStyle showStyle1=new CompareShowStyle(0,3,baseStyle1,true); 
    	CompareShowStyle showStyle2=new CompareShowStyle(12,15,baseStyle2,true); 
    	List<CompareShowStyle> leftShowList=new ArrayList<CompareShowStyle>();
    	leftShowList.add(showStyle1);
    	leftShowList.add(showStyle2);
		String rightContent="234飞雪连天射白鹿笑书神侠倚碧鸳飞雪连天射白鹿笑书神侠倚碧鸳飞雪连天射白鹿笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳"
				+ "\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n笑书神侠倚碧鸳\r\n";
		 // The right side reuses showStyle1 and showStyle2 rather than copies, so a change to one
		 // of them affects both sides.
		 List<CompareShowStyle> rightShowList=new ArrayList<CompareShowStyle>();
		 rightShowList.add(showStyle1);
		 rightShowList.add(showStyle2);
		// Two adjacent color ranges, 0 to 10 in green and 10 to 20 in red, where the first
		// segment's end equals the second's start.
		ColorBarModel colorBarModel=new ColorBarModel();
		colorBarModel.addColorPosition(0,10,Color.GREEN);
		colorBarModel.addColorPosition(10,20,Color.RED);
		CompareShowModel compareShowModel= new CompareShowModel(leftContent, leftShowList,rightContent, rightShowList, colorBarModel);
		contentPane = new ComparePanel(compareShowModel);
		setContentPane(contentPane);
	}

}
