/*
 * Panel that stretches an ImageIcon over its whole current size; the icon is loaded from a file
 * path or passed in directly.
 */
package com.velvilix.common.swing.jpanel;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImageJpanel extends JPanel{

	private static final long serialVersionUID = -2223829848014439155L;
	
	private ImageIcon bkImageIcon;
	
	public ImageJpanel(String bkImage) {
		// The String constructor of ImageIcon reads a file name, unlike loading from a class-path
		// resource.
		bkImageIcon = new ImageIcon(bkImage);
	}

	public ImageJpanel(ImageIcon bkImageIcon) {
		this.bkImageIcon = bkImageIcon;
	}
	
	
	/**
	 * The background is painted first, so the image lands on top of it.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (bkImageIcon != null)
			g.drawImage(bkImageIcon.getImage(), 0, 0, this.getSize().width, this.getSize().height, null);
	}

}
