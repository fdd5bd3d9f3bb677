/*
 * Edits the digital channels in the m_digitalSets list of a ParWdgl5 one at a time, starting from
 * the index passed as "row". initData picks the starting channel and fills the view through
 * initComponent. The listeners write each edit straight into the channel object being shown, so
 * there is no separate save step. The previous and next buttons only move the index and refill the
 * view. setDetailType rebuilds the detail-type combo, because its choices depend on the channel's
 * byType.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.menum.par.ParByDetailTypeEnum;
import com.velvilix.stardfile.parser.menum.par.ParByTypeEnum;
import com.velvilix.stardfile.parser.model.par.ParDigitalChn;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParOneDigital;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

public class ParOneDigitalPanelMediator extends Mmediator<ParOneDigital>{
	
	public static final String NAME = ParOneDigitalPanelMediator.class.getName();
	private ParWdgl5 par;
	/**
	 * Kept within 0..size-1, because preBtn and nextBtn refuse to step past either end.
	 */
	private int row;//当前编辑的数字量序号 
	private ArrayList<ParDigitalChn> parDigitalChns;
	/**
	 * The channel every listener writes to; it is reassigned when row changes, so edits follow the
	 * channel on screen.
	 */
	private ParDigitalChn parDigtalChn;

	@Override
	public void initInterface() {
		super.initInterface();
		
	}

	@Override
	public void initData() {
		par = (ParWdgl5)getData();
		parDigitalChns = par.m_digitalSets;
		// "row" must be present and a valid index into m_digitalSets, or the unboxing or get()
		// throws.
		row = (Integer)getData("row");
		parDigtalChn = parDigitalChns.get(row);
		initComponent(parDigtalChn);
	}

	private void initComponent(ParDigitalChn tempParDigitalChn) {
		getMViewComponent().wNo.setEditable(false);
		getMViewComponent().wNo.setText(tempParDigitalChn.wNo + "");
		getMViewComponent().chName.setText(tempParDigitalChn.chName);
		
		// A fresh model is built on every refill, so moving to another channel replaces both the
		// list and its selection.
		DefaultComboBoxModel<ParByTypeEnum> byTypeModel = new DefaultComboBoxModel<>(ParByTypeEnum.getlist());
		ParByTypeEnum selectedByTypeEnum = ParByTypeEnum.getEnum(tempParDigitalChn.byType);
		byTypeModel.setSelectedItem(selectedByTypeEnum);
		getMViewComponent().byType.setModel(byTypeModel);
		
		// Runs after the type combo is set, because the allowed detail types are looked up from
		// byType.
		setDetailType(tempParDigitalChn);
		
		// Only the stored value 1 shows as checked; any other value shows unchecked.
		if(tempParDigitalChn.TRIGPB == 1){
			getMViewComponent().TRIGPB.setSelected(true);
		}else{
			getMViewComponent().TRIGPB.setSelected(false);
		}
		
	}

	@Override
	public void initMediator() {
		super.initMediator();
	}

	@Override
	public void initListener() {
		getMViewComponent().chName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Typed text reaches the channel only when the field loses focus, for example when
				// the user clicks the next button.
				parDigtalChn.chName = getMViewComponent().chName.getText();
			}
		});
		
		getMViewComponent().byType.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// After storing the new type key, the detail list is rebuilt for that type.
				parDigtalChn.byType = ((ParByTypeEnum)getMViewComponent().byType.getSelectedItem()).key;
				setDetailType(parDigtalChn);
				// If the stored detail key is not in the new type's list, nothing is selected;
				// selecting index 0 fires the byDetailType listener, which stores that entry's
				// key.
				if(getMViewComponent().byDetailType.getSelectedItem()==null && getMViewComponent().byDetailType.getItemCount()>0){
					getMViewComponent().byDetailType.setSelectedIndex(0);
				}
			}
		});
		
		getMViewComponent().byDetailType.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				parDigtalChn.byDetailType = ((ParByDetailTypeEnum)getMViewComponent().byDetailType.getSelectedItem()).key;
			}
		});
		
		getMViewComponent().TRIGPB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Mirrors initComponent: checked stores 1 and unchecked stores 0.
				if (getMViewComponent().TRIGPB.isSelected()) {
					parDigtalChn.TRIGPB = 1;
				} else {
					parDigtalChn.TRIGPB = 0;
				}
			}
		});
		
		getMViewComponent().preBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Row 0 is the first channel, so a message is shown and the view stays as it is.
				if(row==0){
					JOptionPane.showMessageDialog(null, "已经是第一条");
					return;
				}
				//显示前一个
				row--;
				parDigtalChn = parDigitalChns.get(row);
				initComponent(parDigtalChn);
			}
		});
		
		getMViewComponent().nextBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// For a list of 5 channels, row 4 is the last one and is refused.
				if(row>=parDigitalChns.size()-1){
					JOptionPane.showMessageDialog(null, "已经是最后一条");
					return;
				}
				//显示后一个
				row++;
				parDigtalChn = parDigitalChns.get(row);
				initComponent(parDigtalChn);
			}
		});
	}
	
	//根据所选类型，显示详细类型
	public void setDetailType(ParDigitalChn tmpParDigitalChn){
		// A byType that matches no enum leaves an empty detail combo.
		ParByTypeEnum selectedByTypeEnum = ParByTypeEnum.getEnum(tmpParDigitalChn.byType);
		DefaultComboBoxModel<ParByDetailTypeEnum> byDetailModel = null;
		if(selectedByTypeEnum==null){
			byDetailModel = new DefaultComboBoxModel<>();	
		}else{
			byDetailModel = new DefaultComboBoxModel<>(ParByDetailTypeEnum.getListByTypeKey(tmpParDigitalChn.byType));
		}
		// The selected entry is found by the (type, detail) key pair, so the same detail key can
		// select different entries under different types.
		ParByDetailTypeEnum detalTypeEnum = ParByDetailTypeEnum.getByTypeAndDetailKey(tmpParDigitalChn.byType,tmpParDigitalChn.byDetailType);
		byDetailModel.setSelectedItem(detalTypeEnum);
		getMViewComponent().byDetailType.setModel(byDetailModel);
	}

}
