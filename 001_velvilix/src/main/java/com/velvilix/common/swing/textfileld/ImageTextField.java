/*
 * A text field that paints a picture near its left edge. It shows a selected image while it has
 * keyboard focus and an unselected one otherwise. Both images are read once from an IUrlSet's
 * URLs; if no unselected URL is given, the selected image serves for both states. A focus listener
 * swaps the image and repaints. paintComponent draws the image after the normal text field
 * painting and widens the left margin so the text starts to the right of the picture.
 */
package com.velvilix.common.swing.textfileld;

import com.velvilix.common.swing.IUrlSet;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JTextField;

public class ImageTextField extends JTextField {
	private static final long serialVersionUID = 4848172546080989652L;
	private BufferedImage selectedImage,unselectedImage;
    private TexturePaint texture;
    private Insets borderInsets, picInsets;
    private boolean isMyFocus = false;
    private BufferedImage img = null;
    public ImageTextField(IUrlSet urlSet,
            Insets picInsets) {

    	try {
    		// An IOException is only printed, and construction carries on.
    		selectedImage=ImageIO.read(urlSet.getSelectedUrl());
			if(urlSet.getUnSelectedUrl()==null)
				unselectedImage=ImageIO.read(urlSet.getSelectedUrl());
			else
				unselectedImage=ImageIO.read(urlSet.getUnSelectedUrl());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        

        this.picInsets = picInsets;
        // 保证可以获取一个非空的单元格边框
        this.borderInsets = getBorder() == null ? new Insets(0, 0, 0, 0)
                : getBorder().getBorderInsets(this);
        // Sets the starting image from the current focus state. After this, the listener keeps img
        // in step.
        img = this.isFocusOwner() ? selectedImage : unselectedImage;
        this.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            	ImageTextField.this.img = selectedImage;
            	ImageTextField.this.repaint();
            }
  
            public void focusLost(FocusEvent e) {
                ImageTextField.this.img = unselectedImage;
            	ImageTextField.this.repaint();
            }
        });
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        // Example: with a 2-pixel border inset and picInsets of 1 on every side, a 16x16 image
        // covers x 3..18 and y 3..18.
        Rectangle rect = new Rectangle(borderInsets.left + picInsets.left,
                borderInsets.top + picInsets.top, img.getWidth(), img
                        .getHeight());
        // The texture is anchored at the same rectangle it fills, so the image appears once,
        // unscaled, at its natural size.
        texture = new TexturePaint(img, rect);
        g2.setPaint(texture);
        // Left margin = image width + picInsets.left + border left + picInsets.right, for example
        // 16+1+2+1 = 20, which moves the text past the image. Setting it during painting follows
        // the current image's width.
        setMargin(new Insets(borderInsets.top + picInsets.top, img.getWidth()
                + picInsets.left + borderInsets.left + picInsets.right,
                picInsets.bottom, 0));
        g.fillRect(borderInsets.left + picInsets.left, borderInsets.top
                + picInsets.top, img.getWidth(), img.getHeight());
    }
}
