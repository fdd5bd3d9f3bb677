/*
 * Tab UI that lets each tab's component choose its icon. When the component implements IIconSet,
 * its selected or unselected icon replaces the tab's own before the basic painting runs, and other
 * tabs keep their icon.
 */
package com.velvilix.common.swing.jtabbedpane;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class IconTabbedPaneUI extends BasicTabbedPaneUI {


	protected void paintIcon(Graphics g, int tabPlacement, int tabIndex,
			Icon icon, Rectangle iconRect, boolean isSelected) {
		Icon showIcon = icon;
		Component component = tabPane.getComponentAt(tabIndex);
		if (component instanceof IIconSet){
			IIconSet iconSet = (IIconSet)component;
			if(isSelected){
				showIcon = iconSet.getSeletedIcon();
			} else {
				showIcon = iconSet.getUnSelectedIcon();
			}
		}
		super.paintIcon(g, tabPlacement, tabIndex, showIcon, iconRect, isSelected);
	}
}
