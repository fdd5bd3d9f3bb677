/*
 * Mediator for the compare panel: during data setup it takes the object stored under "showModel"
 * into a field, and its other lifecycle hooks only defer to the base class.
 */
package com.velvilix.stardui.mediator.compare;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardui.data.CompareShowModel;
import com.velvilix.stardui.view.compare.ComparePanel;

public class ComparePanelMediator extends Mmediator<ComparePanel> {
	private CompareShowModel showModel;
	
	@Override
	public void initInterface() {
		super.initInterface();
	}
	
	@Override
	public void initData() {
		showModel = (CompareShowModel)getData("showModel");
	}
	
	@Override
	public void initMediator() {
		super.initMediator();
	}

	@Override
	public void initListener() {
		super.initListener();
	}

}
