/*
 * Fills the communication settings panel from the ParComConfig held by a ParWdgl5 record. initData
 * copies four numeric fields into text fields and fills four combo boxes, two with port-number
 * enum entries and two with baud-rate entries. In each box it selects the entry matching the
 * stored value. This mediator adds no listeners and registers no notification interests.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.menum.par.ParBaudrateEnum;
import com.velvilix.stardfile.parser.menum.par.ParCommNoEnum;
import com.velvilix.stardfile.parser.model.par.ParComConfig;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParCommConfigPanel;

import org.puremvc.java.interfaces.INotification;

public class ParCommConfigPanelMediator extends Mmediator<ParCommConfigPanel>{

	public static final String NAME = ParCommConfigPanelMediator.class.getName();
	
	ParWdgl5 wdgl5Par;
	
	public ParCommConfigPanelMediator() {
		
	}
	
	ParComConfig m_comconfig;

	@Override
	public void initData() {
		
		wdgl5Par = (ParWdgl5)getData();
		m_comconfig = wdgl5Par.m_comconfig;
		
		// String concatenation turns each numeric field into its decimal text.
		getMViewComponent().dwThisPort.setText(m_comconfig.dwThisPort + ""); // 本侧网络端口
		getMViewComponent().wMDMBytesPerFrame.setText(m_comconfig.wMDMBytesPerFrame + ""); // 调制解调通信帧字节数
		getMViewComponent().wNetBytesPerFrame.setText(m_comconfig.wNetBytesPerFrame + ""); // 网络通信帧字节数
		getMViewComponent().wSIOBytesPerFrame.setText(m_comconfig.wSIOBytesPerFrame + ""); // RS232通信帧字节数
		
		// Clearing first keeps the list from doubling when initData runs again for another record.
		getMViewComponent().bySIONo.removeAllItems();
		for(ParCommNoEnum commNoEnum : ParCommNoEnum.getlist()) {
			getMViewComponent().bySIONo.addItem(commNoEnum);
		}
		// getEnum maps the stored port number to its entry; when it returns null, no selection is
		// made from the stored value.
		ParCommNoEnum tempCommNoEnum = ParCommNoEnum.getEnum(m_comconfig.bySIONo);
		if(tempCommNoEnum != null) {
			getMViewComponent().bySIONo.setSelectedItem(tempCommNoEnum);
		}
		
		getMViewComponent().dwSIOBaudrate.removeAllItems();
		for(ParBaudrateEnum baudrateEnum : ParBaudrateEnum.getlist()) {
			getMViewComponent().dwSIOBaudrate.addItem(baudrateEnum);
		}
		// The same lookup is done for the serial baud rate, and the modem port and modem baud rate
		// below repeat the pattern on their own fields.
		ParBaudrateEnum tempBaudrateEnum = ParBaudrateEnum.getEnum(m_comconfig.dwSIOBaudrate);
		if(tempBaudrateEnum!=null) {
			getMViewComponent().dwSIOBaudrate.setSelectedItem(tempBaudrateEnum);
		}
		
		getMViewComponent().byModemNo.removeAllItems();
		for(ParCommNoEnum commNoEnum : ParCommNoEnum.getlist()) {
			getMViewComponent().byModemNo.addItem(commNoEnum);
		}
		ParCommNoEnum tempCommNoEnum2 = ParCommNoEnum.getEnum(m_comconfig.byModemNo);
		if(tempCommNoEnum2!=null) {
			getMViewComponent().byModemNo.setSelectedItem(tempCommNoEnum2);
		}
		
		getMViewComponent().dwModemBaudrate.removeAllItems();
		for(ParBaudrateEnum baudrateEnum : ParBaudrateEnum.getlist()) {
			getMViewComponent().dwModemBaudrate.addItem(baudrateEnum);
		}
		ParBaudrateEnum teBaudrateEnum = ParBaudrateEnum.getEnum(m_comconfig.dwModemBaudrate);
		if(teBaudrateEnum!=null) {
			getMViewComponent().dwModemBaudrate.setSelectedItem(teBaudrateEnum);
		}
	}

	@Override
	public void initListener() {
		
	}

	

	@Override
	public String[] listNotificationInterests() {		
		String[] list = {};		
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
		
	}

}
