/*
 * Lets a tab component supply its own icons for the selected and unselected states.
 */
package com.velvilix.common.swing.jtabbedpane;

import javax.swing.Icon;

public interface IIconSet {

	Icon getSeletedIcon();
	
	Icon getUnSelectedIcon();
}
