/*
 * Opens a demo window with an ImageTextField next to a borderless blue text field, so focus can be
 * moved between them to watch the image swap. An extra focus listener turns the image field's
 * background green on focus gain and white on loss, and prints a line for each change.
 */
package com.velvilix.common.swing.textfileld;

import com.velvilix.common.swing.IUrlSet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ImageTextFieldTest extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ImageTextFieldTest frame = new ImageTextFieldTest();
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
	public ImageTextFieldTest() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new FlowLayout());
		
		// The getters supply two classpath images. The setters have empty bodies; ImageTextField,
		// as shown, only calls the getters.
		IUrlSet iUrlset=new IUrlSet() {
			
			@Override
			public void setUnSelectedUrl(URL url) {
				
			}
			
			@Override
			public void setSelectedUrl(URL url) {
				
			}
			
			@Override
			public URL getUnSelectedUrl() {
				
				return this.getClass().getClassLoader().getResource("assets/images/commtab_down.png");
			}
			
			@Override
			public URL getSelectedUrl() {
				return this.getClass().getClassLoader().getResource("assets/images/commtab_on.png");
			}
		};
		
		// A picInsets of 1 on every side leaves a one-pixel gap between the field's border and the
		// image.
		ImageTextField imageTextField=new ImageTextField(iUrlset, new Insets(1, 1, 1, 1));
		// This listener is added alongside the one ImageTextField registers in its constructor.
		// Both run on every focus change: one swaps the image, the other changes the background.
		imageTextField.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				System.out.println("outer focus lost....................");
				imageTextField.setBackground(Color.WHITE);
				imageTextField.repaint();
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				imageTextField.setBackground(Color.GREEN);
				System.out.println("outer focus gained....................");
				imageTextField.repaint();
			}
		});
		imageTextField.setColumns(20);
		
		
		// Red holds only until the first focus change, when the listener above switches the
		// background to green or white.
		imageTextField.setBackground(Color.RED);	
		imageTextField.setPreferredSize(new Dimension(0, 21));
		contentPane.add(imageTextField);
		// A second focusable field gives focus somewhere to go, so clicking it shows the image
		// field's unfocused state.
		JTextField textField2=new JTextField(20);
		textField2.setBorder(null);
		textField2.setBackground(Color.BLUE);
		contentPane.add(textField2);
		setContentPane(contentPane);
	}

}
