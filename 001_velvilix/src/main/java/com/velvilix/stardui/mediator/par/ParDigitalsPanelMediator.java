/*
 * Fills the panel's table with the digital channel list of the ParWdgl5 that getData() supplies,
 * and opens a per-channel editor on double click. The double click sends a binding notification
 * that ties the shared ParOneDigital panel to ParOneDigitalPanelMediator with the ParWdgl5 and the
 * selected row index, then shows that panel in a dialog. When the dialog closes, the table model
 * is refreshed so edits show. initData must run before any click, since the listener reads
 * wdgl5Par and m_digitalSets.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.Table.GetterCustomTableModel;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParDigitalChn;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParDigitalsPanel;
import com.velvilix.stardui.view.par.ParOneDigital;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.puremvc.java.interfaces.INotification;

public class ParDigitalsPanelMediator extends Mmediator<ParDigitalsPanel>{
	public static final String NAME=ParDigitalsPanelMediator.class.getName();
	ParWdgl5 wdgl5Par;
	ArrayList<ParDigitalChn> m_digitalSets;
	/**
	 * One panel instance is reused for every double click; each opening rebinds it through a new
	 * notification.
	 */
	private ParOneDigital oneDigitalPanel=new ParOneDigital();
	
	@Override
	public void initData() {
		wdgl5Par=(ParWdgl5) getData();
		m_digitalSets=wdgl5Par.m_digitalSets;
		String[] tableFieldHeads=new String[]{
				"序号","开关量名称","类型","详细分类","启动屏蔽"
		};
		// Property names matched by position to the five headings above, so both arrays must keep
		// the same order and length.
		String[] mColumnNames=new String[]{
			"wNo","chName","ByTyeName","ByDetailTypeName","TrigPbName"  	
		};
		
		GetterCustomTableModel<ParDigitalChn> myCustomTableModel =  new GetterCustomTableModel<>(m_digitalSets, tableFieldHeads, mColumnNames);
		getMViewComponent().table.setModel(myCustomTableModel);
		getMViewComponent().table.setRowHeight(24);
		getMViewComponent().table.getTableHeader().setPreferredSize(new Dimension(320,24));
		// The name column gets 200 and every other column 30.
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(30);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(30);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(30);
		getMViewComponent().table.getColumnModel().getColumn(4).setPreferredWidth(30);
	}

	@Override
	public void initListener() {
		getMViewComponent().table.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				// Checks for at least two clicks, so a triple click also opens the dialog.
				if(e.getClickCount() >= 2) {
					if(getSelectRowData()==null){
						JOptionPane.showMessageDialog(null, "选中开关量通道为空！");
						return;
					}
					// The row index, not the channel object, is handed over, so the bound mediator
					// looks the channel up itself.
					BindingMediatorNotification<ParOneDigitalPanelMediator> bindingNoti=new BindingMediatorNotification<>(oneDigitalPanel,wdgl5Par,ParOneDigitalPanelMediator.class);
					bindingNoti.setData("row", getMViewComponent().table.getSelectedRow());
					sendNotification(BindingMediatorCmd.NAME, bindingNoti);
					// The notification is sent before this call, so the bound mediator has its
					// data before the dialog is shown.
					ShowDialog.showDialog(760, 220, oneDigitalPanel, "开关量配置",new WindowAdapter() {
						@Override
						public void windowClosed(WindowEvent e) {
							((GetterCustomTableModel<?>)getMViewComponent().table.getModel()).fireTableDataChanged();
						}
					});
				}
							
			}
		});
		
	}
	/**
	 * Maps the selected table row straight into m_digitalSets, which matches only while rows
	 * appear in list order.
	 */
	private ParDigitalChn getSelectRowData(){
		int row=getMViewComponent().table.getSelectedRow();
		if(row==-1){
			return null;
		}
		if(m_digitalSets==null){
			return null;
		}
		return m_digitalSets.get(row);
	}

	@Override
	public String[] listNotificationInterests() {
		// No interests are registered, so handleNotification below is never given anything to act
		// on.
		String[] list=new String[0];
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
		
	}

}
