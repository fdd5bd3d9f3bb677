package com.velvilix.stardui.mediator.dmf;

import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.view.dmf.SaveBtnPanel;

import javax.swing.JLabel;

/**
 * 保存DMF工具栏
 * 
 * Registered under MainPanelMediator.TOOl_MEDIATOR with no data; the main panel mediator sets the
 * GetDmfObjectOfParam and calls initData again whenever a DMF is shown.
 */
public class SaveBtnPanelMediator extends DmfToolBarMediator<SaveBtnPanel> {

	public SaveBtnPanelMediator(String mediatorName, SaveBtnPanel obj) {
		super(mediatorName, obj);
	}

	@Override
	public void initData() {
		// Null data keeps the earlier parameter. Before any parameter arrives, the actions report
		// an empty object.
		if (getData() == null) {
			return;
		}
		getDmfObjectOfParam = (GetDmfObjectOfParam) getData();
	}

	@Override
	public void initListener() {
		initToolListener(getMViewComponent().saveBtn, getMViewComponent().viewDmfSource,
				getMViewComponent().viewCfgSource, getMViewComponent().resetAnalogButton,
				getMViewComponent().resetDigitalButton, getMViewComponent().clearButton);
	}

	@Override
	protected JLabel getNoDmfLabel() {
		return getMViewComponent().noDmfLabel;
	}

	@Override
	protected void setSaving(boolean saving) {
		// The progress bar shows only while the save button is disabled; both are switched
		// together.
		getMViewComponent().saveBtn.setEnabled(!saving);
		getMViewComponent().progressBar.setVisible(saving);
	}
}
