/*
 * Getter and setter pair for a component's part-background icon.
 */
package com.velvilix.common.swing.jtabbedpane;

import javax.swing.Icon;

public interface IPartBackgroundSet {

	Icon getPartBackground();
	
	void setPartBackground(Icon partBackground);
}
