/*
 * Fills two checkbox tables, one for circuit breakers and one for protections, and ticks each row
 * whose idx appears in the device's matching index list. Both tables share one checkbox editor.
 * Its listener adds or removes the selected row's idx in the device's list, then broadcasts
 * DEVICEONE_SELECTED with the device. The listener reads the device and both lists set by
 * initData, so initData must have run before a checkbox is clicked.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.swing.Render.CheckBoxTableCellRenderer;
import com.velvilix.common.swing.Render.ToolTipTableCellRenderer;
import com.velvilix.common.swing.model.Table.AttributeCustomTableModel;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfIdx;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreakerIdx;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtectionIdx;
import com.velvilix.stardui.view.dmf.DmfBreakerAndProtectionPanel;
import com.velvilix.stardui.view.dmf.DmfSelectTablePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

import org.puremvc.java.interfaces.INotification;

public class BreakerAndProtectionMediator extends Mmediator<DmfBreakerAndProtectionPanel>{

	/**
	 * Device whose breaker and protection index lists are edited in place by the checkbox
	 * listener.
	 */
	private DmfDeviceOne dmfDeviceOne;
	private List<DmfSdlCircuitBreaker> breakers;
	private List<DmfSdlProtection> protections;

	/**
	 * One checkbox backs the column 0 editor in both tables, so a single listener serves both and
	 * tells them apart by which table has focus.
	 */
	private  JCheckBox checkBox = new JCheckBox();
	private  DefaultCellEditor checkBoxEditor = new DefaultCellEditor(checkBox);
	private  CheckBoxTableCellRenderer checkBoxTableCellRenderer=new CheckBoxTableCellRenderer();
	private ToolTipTableCellRenderer toolTipTableCellRenderer = new ToolTipTableCellRenderer();

	@Override
	public void initInterface() {
		super.initInterface();
		
	}

	@Override
	public void initData() {
		// The device is the main data; the two lists come from the "breakers" and "protections"
		// named entries and stay null if those are absent.
		dmfDeviceOne = (DmfDeviceOne)getData();
		breakers = getData("breakers")==null?null:(List<DmfSdlCircuitBreaker>)getData("breakers");
		protections = getData("protections")==null?null:(List<DmfSdlProtection>)getData("protections");
		 initTable(getMViewComponent().breakerPanel, breakers, "断路器名称",dmfDeviceOne.sdBreakerIdxes);
		 initTable(getMViewComponent().protectionPanel, protections, "保护名称",dmfDeviceOne.sdProtectionIdxes);
	}
	
	/**
	 * Builds a model with columns selected, idx and name, with only column 0 editable. It clears
	 * every checkbox, then ticks each row j whose idx equals an entry's idx in dmfIdxes. Example:
	 * rows with idx 3, 5, 8 and entries 5 and 8 leave rows 1 and 2 ticked; a null or empty index
	 * list leaves all rows unticked.
	 */
	private <T,E>  void initTable(DmfSelectTablePanel jpanel, List<T> dmfDeviceOnes, String title,List<E> dmfIdxes){
		String[] tableFieldHeads = { "选择", "编号", title};
		String[] mColumnNames = { "selected", "idx", "name" };

		int[] editColumn = { 0 };
		AttributeCustomTableModel<T> myCustomTableModel = new AttributeCustomTableModel<T>(dmfDeviceOnes, tableFieldHeads,
				mColumnNames);
		myCustomTableModel.setEditColumn(editColumn);
		jpanel.table.setModel(myCustomTableModel);
		jpanel.table.setRowHeight(24);
		jpanel.table.getColumnModel().getColumn(0).setPreferredWidth(45);
		jpanel.table.getColumnModel().getColumn(0).setCellRenderer(checkBoxTableCellRenderer);
		jpanel.table.getColumnModel().getColumn(0).setCellEditor(checkBoxEditor);
		jpanel.table.getColumnModel().getColumn(1).setPreferredWidth(45);
		jpanel.table.getColumnModel().getColumn(2).setPreferredWidth(400);
		jpanel.table.getColumnModel().getColumn(2).setCellRenderer(toolTipTableCellRenderer);
		for(int i=0; i<jpanel.table.getRowCount();i++){
			jpanel.table.setValueAt(false, i, 0);
		}
		if (dmfIdxes != null && dmfIdxes.size() > 0 && dmfDeviceOnes != null) {
			// The outer loop also stops at the table's row count, so it compares at most that many
			// index entries.
			for (int i = 0; i < dmfIdxes.size() && i < jpanel.table.getRowCount(); i++) {
				for (int j = 0; j < dmfDeviceOnes.size(); j++) {
					if (((DmfDeviceOne)dmfDeviceOnes.get(j)).idx == ((DmfIdx)dmfIdxes.get(i)).idx) {
						jpanel.table.setValueAt(true, j, 0);
					}
				}
			}
		}
	}

	@Override
	public void initMediator() {
		super.initMediator();
	}

	@Override
	public void initListener() {

		checkBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The checkbox state after the click decides whether to add or remove. The
				// selected row is used directly as the position in breakers or protections, the
				// same order initTable gave the model.
				if(checkBox.isSelected()){
					if(getMViewComponent().breakerPanel.table.hasFocus()){
						DmfSdlCircuitBreaker breaker = breakers.get(getMViewComponent().breakerPanel.table.getSelectedRow());
						DmfSdlCircuitBreakerIdx idx = new DmfSdlCircuitBreakerIdx(breaker.idx);
						// contains stops duplicates and depends on the idx class's equals matching
						// a new instance to a stored one.
						if(!dmfDeviceOne.sdBreakerIdxes.contains(idx)){
							dmfDeviceOne.sdBreakerIdxes.add(idx);
						}
					}else{
						DmfSdlProtection protection = protections.get(getMViewComponent().protectionPanel.table.getSelectedRow());
						DmfSdlProtectionIdx idx = new DmfSdlProtectionIdx(protection.idx);
						if(!dmfDeviceOne.sdProtectionIdxes.contains(idx)){
							dmfDeviceOne.sdProtectionIdxes.add(idx);
						}
					}
				}else{
					if(getMViewComponent().breakerPanel.table.hasFocus()){
						DmfSdlCircuitBreaker breaker = breakers.get(getMViewComponent().breakerPanel.table.getSelectedRow());
						DmfSdlCircuitBreakerIdx idx = new DmfSdlCircuitBreakerIdx(breaker.idx);
						if(dmfDeviceOne.sdBreakerIdxes.contains(idx)){
							dmfDeviceOne.sdBreakerIdxes.remove(idx);
						}
					}else{
						DmfSdlProtection protection = protections.get(getMViewComponent().protectionPanel.table.getSelectedRow());
						DmfSdlProtectionIdx idx = new DmfSdlProtectionIdx(protection.idx);
						if(dmfDeviceOne.sdProtectionIdxes.contains(idx)){
							dmfDeviceOne.sdProtectionIdxes.remove(idx);
						}
					}
				}
				// Sent after every toggle, so ContentShowPanelMediator, which subscribes to this
				// name, redisplays the updated device.
				sendNotification(DeviceOnePanelMediator.DEVICEONE_SELECTED,dmfDeviceOne);
			}
			
		});
	}

	@Override
	public void handleMyNotification(INotification notification) {
		super.handleMyNotification(notification);
		
	}

	@Override
	public String[] listNotificationInterests() {
		return super.listNotificationInterests();
	}

}
