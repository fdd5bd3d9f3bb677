/*
 * Shows the ParWdgl5 system configuration's frequency-high, frequency-low and current-change
 * values and their three enable flags, read from the ReadParFileParam passed as data. initData
 * only copies the values into the view. Each of the three diff buttons binds the shared
 * parDiffPanel to a ParDiffPanelMediator with its own index and then opens it in a dialog. The
 * mediator registers no notification interests.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParSysconfig;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParDiffPanel;
import com.velvilix.stardui.view.par.ParOthersPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.puremvc.java.interfaces.INotification;

public class ParOthersPanelMediator extends Mmediator<ParOthersPanel>{
	
	public static final String NAME = ParOthersPanelMediator.class.getName();
	
	ParWdgl5 wdgl5Par;
	public ParSysconfig m_sysconfig;
	private ReadParFileParam parFileParam;
	
	@Override
	public void initData() {
		// The data must be a ReadParFileParam whose getPar() returns a ParWdgl5, or the casts
		// throw.
		parFileParam = (ReadParFileParam) getData();
		wdgl5Par=(ParWdgl5)parFileParam.getPar();
		m_sysconfig = wdgl5Par.m_sysconfig;
		
		getMViewComponent().fFrequencyHigh.setText(m_sysconfig.fFrequencyHigh + "");
		getMViewComponent().fFrequencyLow.setText(m_sysconfig.fFrequencyLow + "");
		getMViewComponent().fCurrentChange.setText(m_sysconfig.fCurrentChange + "");
		// A flag of 1 shows as checked; any other value shows unchecked.
		getMViewComponent().FQHIGHPB.setSelected(m_sysconfig.FQHIGHPB == 1 ? true : false);
		getMViewComponent().FQLOWPB.setSelected(m_sysconfig.FQLOWPB == 1 ? true : false);
		getMViewComponent().CTCHGPB.setSelected(m_sysconfig.CTCHGPB == 1 ? true : false);

	}

	@Override
	public void initListener() {
		// The three buttons pass zero-based indexes 0, 1 and 2 to the same panel.
		getMViewComponent().dif1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showDiff(0);
			}
		});
		
		getMViewComponent().dif2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showDiff(1);
			}
		});
		
		getMViewComponent().dif3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showDiff(2);
			}
		});
	}
	
	private void showDiff(int idx) {
		// The notification carries the same parFileParam; "idx" is added so the bound mediator
		// knows which entry to show.
		BindingMediatorNotification<ParDiffPanelMediator> noti = new BindingMediatorNotification<ParDiffPanelMediator>(
				getMViewComponent().parDiffPanel, parFileParam,
				ParDiffPanelMediator.class);
		noti.setData("idx", idx);
		// The binding is sent before the dialog opens, so the panel is filled before it appears.
		sendNotification(BindingMediatorCmd.NAME,noti);
		ShowDialog.showDialog(850, 615, getMViewComponent().parDiffPanel, "变压器参数配置");
	}
	
	

	@Override
	public String[] listNotificationInterests() {
		// With an empty interest list, no notifications are routed here, so handleNotification
		// never has work to do.
		String[] list = new String[0];
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
		
	}

}
