package com.velvilix.common.swing.jtabbedpane;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

/**
 * Tabbed pane holding a background image.
 */
public class ImageJTabbedPane extends JTabbedPane{

	private ImageIcon bkImageIcon;
	
	private static final long serialVersionUID = -8545814768636750926L;

	public ImageJTabbedPane(ImageIcon bkImageIcon) {
		this.bkImageIcon = bkImageIcon;
	}
	
	public ImageIcon getBkImageIcon() {
		return bkImageIcon;
	}

	public void setBkImageIcon(ImageIcon bkImageIcon) {
		this.bkImageIcon = bkImageIcon;
	}

	/**
	 * Overrides paintComponent, so the image is drawn in normal painting and when printing.
	 * A null icon throws here.
	 */
	protected void paintComponent(final Graphics g) {
		g.drawImage(bkImageIcon.getImage(), 0, 0, this.getSize().width, this.getSize().height, null);
		super.paintComponent(g);  
	}

	
}
