/*
 * Mediator that, on initData, keeps the bound transformer and its analog and status channel lists
 * from the bound data. It registers no listeners and puts none of this data on the panel.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardui.view.dmf.DmfSimpleTransformerParamPanel;

import java.util.List;

/**
 * 变压器参数简单配置Mediator
 */
public class SimpleTransformerParamPanelMediator extends
		Mmediator<DmfSimpleTransformerParamPanel> {
	public static String NAME = SimpleTransformerParamPanelMediator.class
			.getName();
	private DmfTransformer dmfTransformer;

	private List<DmfAnalogChannel> dmfAnalogChannels;
	private List<DmfStatusChannel> dmfStatusChannels;

	@Override
	public void initData() {
		// Read directly on the calling thread, without invokeLater.
		dmfTransformer = (DmfTransformer) getData();

		dmfAnalogChannels = (List<DmfAnalogChannel>) getData("analogs");
		dmfStatusChannels = (List<DmfStatusChannel>) getData("statuses");


	}

	@Override
	public void initListener() {
	}
}
