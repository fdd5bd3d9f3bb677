/*
 * Shows the line and bus parameter list of the ParWdgl5 held by the ReadParFileParam from
 * getData() in a nine-column table. A double click on a selected row binds the shared
 * ParOneLinePanel to ParOneLineMediator with the whole ReadParFileParam, the chosen
 * ParLineParameter and its row index, then shows a dialog. Closing the dialog refreshes the table
 * and restores the selection. A LINE_NUM_CHANGE notification from ParSysconfigPanelMediator also
 * refreshes the table, since the list size may have changed.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.Table.GetterCustomTableModel;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParLinesPanel;
import com.velvilix.stardui.view.par.ParOneLinePanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.puremvc.java.interfaces.INotification;

public class ParLinesPanelMediator extends Mmediator<ParLinesPanel>{
	public static final String NAME=ParLinesPanelMediator.class.getName();
	ParWdgl5 wdgl5Par;
	ReadParFileParam readParFileParam;
	ArrayList<ParLineParameter> m_lineparameterSets;
	/**
	 * Shared editor panel, rebound on every double click.
	 */
	ParOneLinePanel parOneLinePanel=new ParOneLinePanel();
	@Override
	public void initData() {
		readParFileParam= (ReadParFileParam) getData();
		wdgl5Par=readParFileParam.getPar();
		
		m_lineparameterSets=wdgl5Par.m_lineparameterSets;
		String [] tableFieldHeads=new String[]{"序号","母线/线路名称","相数","正序阻抗（Ω/km）","零序阻抗（Ω/km）","线路长度","是否测距","是否PT反向","是否CT反向"};
		// Property names matched by position to the nine headings above.
		String [] mColumnNames=new String[]{"wNo","chName","chPhaseNum","fZxzk","fLxzk","fLineLength","ByIsLocationStr","NEGPTStr","NEGCTStr"};
		
		GetterCustomTableModel<ParLineParameter> myCustomTableModel =  new GetterCustomTableModel<>(m_lineparameterSets, tableFieldHeads, mColumnNames);
		getMViewComponent().table.setModel(myCustomTableModel);
		getMViewComponent().table.setRowHeight(24);
	}

	@Override
	public void initListener() {       //监听表
		getMViewComponent().table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// With no row selected the dialog does not open.
				if(e.getClickCount() >= 2 && getSelectRow() != null) {
					// Reads the selection again, though the check above has already made sure it
					// is not null.
					ParLineParameter parLinePara=getSelectRow();
					BindingMediatorNotification<ParOneLineMediator> bindingNoti=new BindingMediatorNotification<>(parOneLinePanel,readParFileParam,ParOneLineMediator.class);
					bindingNoti.setData("parLine", parLinePara);
					// Both the object and its index are sent, so the editor can change it in place
					// or find its slot.
					bindingNoti.setData("index", getMViewComponent().table.getSelectedRow());
					sendNotification(BindingMediatorCmd.class.getName(), bindingNoti);
					// The refresh is hooked to both closing and closed, so it runs whichever event
					// the dialog sends; running it twice only repeats the refresh.
					ShowDialog.showDialog(740, 480, parOneLinePanel, "一次设备配置",new WindowAdapter() {
						@Override
						public void windowClosing(WindowEvent e) {
							oneLineParDialogClosed();
						}
						@Override
						public void windowClosed(WindowEvent e) {
							oneLineParDialogClosed();
						}
					});
				}
			}
		});
	}

	private void oneLineParDialogClosed() {
		// The row is saved first because fireTableDataChanged clears the JTable selection; for
		// example, row 3 is saved and then selected again.
		int selectIndex=getMViewComponent().table.getSelectedRow();
		((GetterCustomTableModel<?>) getMViewComponent().table.getModel()).fireTableDataChanged();
		if(selectIndex!=-1){
			getMViewComponent().table.setRowSelectionInterval(selectIndex, selectIndex);
		}
	}

	/**
	 * Returns null when nothing is selected (-1) or the list is missing, which keeps the dialog
	 * from opening.
	 */
	private ParLineParameter getSelectRow() {
		int selectRow=getMViewComponent().table.getSelectedRow();
		if(selectRow==-1){
			return null;
		}
		if(m_lineparameterSets==null){
			return null;
		}
		return m_lineparameterSets.get(selectRow);
	}
	

	@Override
	public String[] listNotificationInterests() {
		String[] list=new String[]{
				ParSysconfigPanelMediator.LINE_NUM_CHANGE,
		};
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
		// The row count may have changed, so the whole model is refired rather than single rows.
		if(notification.getName().equals(ParSysconfigPanelMediator.LINE_NUM_CHANGE)){
			((AbstractTableModel) getMViewComponent().table.getModel()).fireTableDataChanged();
		}
	}

}
