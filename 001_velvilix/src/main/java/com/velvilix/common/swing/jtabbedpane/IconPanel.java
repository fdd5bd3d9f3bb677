/*
 * Panel that serves fixed tab icons and a part background. Each one is loaded as a fresh ImageIcon
 * from a class-path image on every call.
 */
package com.velvilix.common.swing.jtabbedpane;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class IconPanel extends JPanel implements IIconSet, IPartBackgroundSet{

	public Icon getPartBackground() {
		return new ImageIcon(getClass().getClassLoader().getResource("assets/images/yellow_tab.png"));
	}

	/**
	 * The argument is not kept, so getPartBackground returns the same image regardless.
	 */
	public void setPartBackground(Icon partBackground) {
	}

	public Icon getSeletedIcon() {
		return new ImageIcon(getClass().getClassLoader().getResource("assets/images/historytab_down.png"));
	}

	public Icon getUnSelectedIcon() {
		return new ImageIcon(getClass().getClassLoader().getResource("assets/images/historytab_normal.png"));
	}

}
