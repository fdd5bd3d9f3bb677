/*
 * Builds a flat, borderless button that shows only its icon; the three-icon form swaps icons on
 * mouse events. The hover icon appears on entry, the pressed icon on press, and the normal icon
 * only on exit, so after a click the pressed icon stays until the pointer leaves.
 */
package com.velvilix.common.swing.Button;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * @Description 自定义Button类,实现无边框，无填充，高效化美观化
 * 
 * @ClassName ImageButton
 */
public class ImageButton extends JButton {

	private static final long serialVersionUID = -3426024798017705750L;

	public ImageButton(final ImageIcon normalIcon, final ImageIcon onIcon, final ImageIcon downIcon) {

		this.setContentAreaFilled(false);
		this.setFocusPainted(false);
		this.setBorder(null);
		this.setBorderPainted(false);
		this.setMargin(new Insets(0, 0, 0, 0));
		this.setIcon(normalIcon);

		this.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				ImageButton.this.setIcon(downIcon);
			}

			public void mouseEntered(MouseEvent e) {
				ImageButton.this.setIcon(onIcon);
			}

			public void mouseExited(MouseEvent e) {
				ImageButton.this.setIcon(normalIcon);
			}
		});
	}

	/**
	 * Same flat look as the three-icon form but with no mouse listener, so the icon never changes.
	 */
	public ImageButton(ImageIcon imageIcon) {
		this.setContentAreaFilled(false);
		this.setFocusPainted(false);
		this.setBorder(null);
		this.setBorderPainted(false);
		this.setMargin(new Insets(0, 0, 0, 0));
		this.setIcon(imageIcon);
	}
}
