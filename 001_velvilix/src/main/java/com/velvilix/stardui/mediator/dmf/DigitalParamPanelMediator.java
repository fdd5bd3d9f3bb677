/*
 * Binds one digital channel's parameters to a panel. initData reads the channel list, the view and
 * model row indices and the table from the shared data, then fills the panel from the channel at
 * the model row. The combo listeners write the user's choice back into that channel object and
 * send DIGITAL_PARAM_CHANGE with the model row. The previous/next buttons step through the table
 * in view order, map each step to a list index through the table, reload the panel and send the
 * new view row. viewRow, modelRow and dmfStatusChannel form shared state that each navigation step
 * updates together.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusContactEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusTypeEnum;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardui.view.dmf.DmfDigitalParamPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class DigitalParamPanelMediator extends Mmediator<DmfDigitalParamPanel>{
	/**
	 * DIGITAL_PARAM_CHANGE carries the model row index as its body, while DIGITAL_PREV and
	 * DIGITAL_NEXT carry the view row index.
	 */
	public static String DIGITAL_PARAM_CHANGE="Mediator.change";
	public static String DIGITAL_PREV="Mediator.prev";
	public static String DIGITAL_NEXT="Mediator.next";
	private DmfStatusChannel dmfStatusChannel;
	private List<DmfStatusChannel> dmfStatusChannels;
	/**
	 * viewRow is a position in the table's sorted or filtered view, and modelRow is the matching
	 * index into dmfStatusChannels.
	 */
	private int viewRow;
	private int modelRow;
	private JTable jtable;
	@Override
	public void initData() {
		// These data keys must be set before initData runs; the two row values are unboxed from
		// Integer.
		this.dmfStatusChannels=(List<DmfStatusChannel>)getData("dmfStatusChannels");
		this.viewRow=(int)getData("viewRow");
		this.modelRow=(int)getData("modelRow");
		this.dmfStatusChannel=this.dmfStatusChannels.get(modelRow);
		this.jtable=(JTable)getData("table");
		if(dmfStatusChannel==null){
			JOptionPane.showMessageDialog(null, "开关量通道为空！");
			return;
		}
		setStatusChannel(dmfStatusChannel);
		
	}
	/**
	 * Rebuilds all three combo models on every call so that the panel matches the given channel;
	 * the index and name fields are shown read-only.
	 */
	public void setStatusChannel(DmfStatusChannel dmfStatusChannel){
		((DmfDigitalParamPanel)getMViewComponent()).idx_cfg.setText(dmfStatusChannel.idx_cfg+"");
		((DmfDigitalParamPanel)getMViewComponent()).idx_cfg.setEditable(false);
		((DmfDigitalParamPanel)getMViewComponent()).name.setText(dmfStatusChannel.name+"");
		((DmfDigitalParamPanel)getMViewComponent()).name.setEditable(false);
		DefaultComboBoxModel<DmfStatusTypeEnum> typeComboBoxModel = new DefaultComboBoxModel<DmfStatusTypeEnum>(
				DmfStatusTypeEnum.getlistIncludeNone());
		((DmfDigitalParamPanel)getMViewComponent()).type.setModel(typeComboBoxModel);
		((DmfDigitalParamPanel)getMViewComponent()).type.setSelectedItem(DmfStatusTypeEnum.getEnum(dmfStatusChannel.type));
		
		// The flag choices depend on the type selected just above, so the type must be set before
		// this model is built.
		DefaultComboBoxModel<DmfStatusFlagEnum> flagComboBoxModel = new DefaultComboBoxModel<DmfStatusFlagEnum>(
				DmfStatusFlagEnum.getListByType((DmfStatusTypeEnum)((DmfDigitalParamPanel)getMViewComponent()).type.getSelectedItem()));
		((DmfDigitalParamPanel)getMViewComponent()).flag.setModel(flagComboBoxModel);
		((DmfDigitalParamPanel)getMViewComponent()).flag.setSelectedItem(DmfStatusFlagEnum.getEnum(dmfStatusChannel.flag));
		
		DefaultComboBoxModel<DmfStatusContactEnum> contactComboBoxModel = new DefaultComboBoxModel<DmfStatusContactEnum>(
				DmfStatusContactEnum.getlistIncludeNone());
		((DmfDigitalParamPanel)getMViewComponent()).contact.setModel(contactComboBoxModel);
		((DmfDigitalParamPanel)getMViewComponent()).contact.setSelectedItem(DmfStatusContactEnum.getEnum(dmfStatusChannel.contact));
	}
	@Override
	public void initListener() {
		// 类型
		((DmfDigitalParamPanel)getMViewComponent()).type.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// JComboBox also fires action events when setSelectedItem is called from code, as
				// setStatusChannel does; the focus check lets only user edits write back to the
				// channel.
				if (!((DmfDigitalParamPanel)getMViewComponent()).type.hasFocus())
					return;
				if (((DmfDigitalParamPanel)getMViewComponent()).type.getSelectedItem() == null) {
					return;
				}
				dmfStatusChannel.type = ((DmfStatusTypeEnum) ((DmfDigitalParamPanel)getMViewComponent()).type.getSelectedItem()).key;
				dmfStatusChannel.type_value = ((DmfStatusTypeEnum) ((DmfDigitalParamPanel)getMViewComponent()).type.getSelectedItem()).value;
				// A new type brings a new list of flags, so the channel's flag is reset to the
				// first entry of that list; with an empty list the old flag stays.
				DefaultComboBoxModel<DmfStatusFlagEnum> flagComboBoxModel = new DefaultComboBoxModel<DmfStatusFlagEnum>(
						DmfStatusFlagEnum.getListByType((DmfStatusTypeEnum)((DmfDigitalParamPanel)getMViewComponent()).type.getSelectedItem()));
				((DmfDigitalParamPanel)getMViewComponent()).flag.setModel(flagComboBoxModel);
				if(flagComboBoxModel.getSize()>0){
					DmfStatusFlagEnum dmfStatusFlagEnum=flagComboBoxModel.getElementAt(0);
					if(dmfStatusFlagEnum!=null){
						dmfStatusChannel.flag=dmfStatusFlagEnum.key;
						dmfStatusChannel.flag_value=dmfStatusFlagEnum.value;
					}
					((DmfDigitalParamPanel)getMViewComponent()).flag.setSelectedItem(0);
				}
				// The model row is sent so that the receiver can locate the edited channel in the
				// list regardless of sorting.
				sendNotification(DIGITAL_PARAM_CHANGE,modelRow);
			}
		});
		// 标志
		((DmfDigitalParamPanel)getMViewComponent()).flag.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!((DmfDigitalParamPanel)getMViewComponent()).flag.hasFocus())
					return;
				if (((DmfDigitalParamPanel)getMViewComponent()).flag.getSelectedItem() == null) {
					return;
				}
				dmfStatusChannel.flag = ((DmfStatusFlagEnum) ((DmfDigitalParamPanel)getMViewComponent()).flag
						.getSelectedItem()).key;
				dmfStatusChannel.flag_value = ((DmfStatusFlagEnum) ((DmfDigitalParamPanel)getMViewComponent()).flag
						.getSelectedItem()).value;
				sendNotification(DIGITAL_PARAM_CHANGE,modelRow);
			}
		});
		// 接点
		((DmfDigitalParamPanel)getMViewComponent()).contact.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dmfStatusChannel.contact = ((DmfStatusContactEnum) ((DmfDigitalParamPanel)getMViewComponent()).contact
						.getSelectedItem()).key;
				dmfStatusChannel.contact_value = ((DmfStatusContactEnum) ((DmfDigitalParamPanel)getMViewComponent()).contact
						.getSelectedItem()).value;
				sendNotification(DIGITAL_PARAM_CHANGE,modelRow);
				
			}
		});
		
		// 上一路
		((DmfDigitalParamPanel)getMViewComponent()).preButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// View rows start at 0, so from row 0 there is no previous row and only the
				// message is shown.
				if(viewRow<1){
					JOptionPane.showMessageDialog(null, "已经是第一路");
					return;
				}
				viewRow--;
				// Sorting can reorder rows: view row 2 may, for example, map to list index 5, so
				// the list is always read through the converted index.
				modelRow = jtable.
						convertRowIndexToModel(viewRow);
				dmfStatusChannel=dmfStatusChannels.get(modelRow);
				setStatusChannel(dmfStatusChannel);
				sendNotification(DIGITAL_PREV,viewRow);
			}
		});
		// 下一路
		((DmfDigitalParamPanel)getMViewComponent()).nextButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Counts the rows as the user sees them: with a sorter it uses the view count,
				// which excludes filtered rows, and otherwise the plain row count. With 10 visible
				// rows, next works while viewRow is below 9.
				int row = jtable.getRowSorter()==null?jtable.getRowCount():jtable.getRowSorter().getViewRowCount();
				if(viewRow<row-1){
					viewRow++;
					modelRow = jtable.
							convertRowIndexToModel(viewRow);
					dmfStatusChannel=dmfStatusChannels.get(modelRow);
					setStatusChannel(dmfStatusChannel);
					// Sends the view row rather than the model row, since the receiver moves the
					// table selection to that row.
					sendNotification(DIGITAL_NEXT,viewRow);
				}else{
					JOptionPane.showMessageDialog(null, "已经是最后一路");
				}
				
			}
		});
	}
	

}
