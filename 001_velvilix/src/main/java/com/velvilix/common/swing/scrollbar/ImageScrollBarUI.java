/*
 * Paints a scroll bar from images. The thumb and track are first drawn by the basic UI and then
 * covered by an image stretched to their bounds. The arrow buttons draw an image over the whole
 * button in place of the triangle. The icons come from either the icon constructor or the path
 * constructor; the no-argument constructor sets none of them.
 */
package com.velvilix.common.swing.scrollbar;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ImageScrollBarUI extends BasicScrollBarUI {
	private ImageIcon slidingBlock;
	private ImageIcon backGround;
	private ImageIcon upArrow;
	private ImageIcon downArrow;
	private ImageIcon leftArrow;
	private ImageIcon rightArrow;

	public ImageScrollBarUI() {
	}

	public ImageScrollBarUI(ImageIcon slidingBlock, ImageIcon backGround, ImageIcon upArrow, ImageIcon downArrow,
			ImageIcon leftArrow, ImageIcon rightArrow) {
		super();
		this.slidingBlock = slidingBlock;
		this.backGround = backGround;
		this.upArrow = upArrow;
		this.downArrow = downArrow;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
	}

	public ImageScrollBarUI(String slidingBlockPath, String backGroundPath, String upArrowPath, String downArrowPath,
			String leftArrowPath, String rightArrowPath) {
		super();

		// Each path goes to ImageIcon's file-name constructor, so it names a file on disk, not a
		// classpath resource.
		this.slidingBlock = new ImageIcon(slidingBlockPath);
		this.backGround = new ImageIcon(backGroundPath);
		this.upArrow = new ImageIcon(upArrowPath);
		this.downArrow = new ImageIcon(downArrowPath);
		this.leftArrow = new ImageIcon(leftArrowPath);
		this.rightArrow = new ImageIcon(rightArrowPath);
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		// The basic thumb is painted first and the image is drawn over it, scaled to the thumb's
		// bounds. For example, a 12x40 thumb shows the image stretched to 12x40 at the thumb's
		// position.
		super.paintThumb(g, c, thumbBounds);
		g.drawImage(slidingBlock.getImage(), thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height, c);
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
		super.paintTrack(g, c, trackBounds);
		// The image is scaled over the whole track rectangle, on top of the basic track painting.
		g.drawImage(backGround.getImage(), trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height, c);
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		
		// The arrow button's triangle is replaced by an image stretched from (0,0) to the button's
		// full width and height. The x, y and size arguments are not used.
		return new BasicArrowButton(orientation){
			Image image = null;

			@Override
			public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
				// The increase button's direction, SOUTH or EAST, selects the down-arrow icon. Any
				// other direction keeps the image from the previous paint.
				switch (getDirection()) {
				case SwingConstants.EAST:
					image = ((ImageScrollBarUI) ImageScrollBarUI.this).downArrow.getImage();
					break;
				case SwingConstants.SOUTH:
					image = ((ImageScrollBarUI) ImageScrollBarUI.this).downArrow.getImage();
					break;
				default:
					break;
				}
				g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
			}
		  };
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return new BasicArrowButton(orientation) {
			@Override
			public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
				Image arrowImg = null;
				// Both NORTH and WEST select the up-arrow icon. The image is a local here, so
				// nothing carries over between paints.
				switch (getDirection()) {
				case SwingConstants.NORTH:
					arrowImg = ((ImageScrollBarUI) ImageScrollBarUI.this).upArrow.getImage();
					break;
				case SwingConstants.WEST:
					arrowImg = ((ImageScrollBarUI) ImageScrollBarUI.this).upArrow.getImage();
					break;
				default:
					break;
				}
				g.drawImage(arrowImg, 0, 0, getWidth(), getHeight(), null);
			}
		};
	}

}
