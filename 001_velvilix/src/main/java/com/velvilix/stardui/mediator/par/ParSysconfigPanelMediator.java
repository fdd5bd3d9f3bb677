/*
 * Binds a system-configuration panel to the ParSysconfig held inside a ParWdgl5 parameter set.
 * initData takes the ParWdgl5 from getData and fills the panel's fields, radio buttons and combo
 * boxes from it, disabling the fields that are shown read-only. The listeners from initListener
 * write user edits straight back into the shared sysconfig object, either when a text field loses
 * focus or when a button or combo fires. A change to the line count also resizes the
 * line-parameter list and then broadcasts LINE_NUM_CHANGE. Every listener dereferences sysconfig
 * or wdgl5Par, so initData must have run before any event arrives.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.menum.par.ParGpsVerifyTimeTypeEnum;
import com.velvilix.stardfile.parser.menum.par.ParSampleRatioEnum;
import com.velvilix.stardfile.parser.menum.par.ParVerifyTimeTypeEnum;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParSysconfig;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParSysconfigPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.puremvc.java.interfaces.INotification;

public class ParSysconfigPanelMediator extends Mmediator<ParSysconfigPanel> {

	public static final String NAME = ParSysconfigPanelMediator.class.getName();
	
	/**
	 * Sent only after a new line count passes validation and the line-parameter list has been
	 * resized; the class-name prefix keeps the name distinct from other mediators' notifications.
	 */
	public static final String LINE_NUM_CHANGE=NAME+".lineNumChange";
	
	public static final String TRAN_NUM_CHANGE=NAME+".tranNumChange";
	
	/**
	 * Whole parameter set from getData; the line-count handler reads m_analogSets from it and
	 * rewrites m_lineparameterSets.
	 */
	ParWdgl5 wdgl5Par;
	
	/**
	 * Alias of wdgl5Par.m_sysconfig, so listener writes change the shared model directly rather
	 * than a copy.
	 */
	ParSysconfig sysconfig;
	
	@Override
	public void initData() {
		// The cast requires the mediator's data to be a ParWdgl5, otherwise a ClassCastException
		// is thrown here.
		wdgl5Par = (ParWdgl5) getData();
		sysconfig = wdgl5Par.m_sysconfig;
		initComponent(sysconfig);
	}
	
	private void initComponent(ParSysconfig sysconfig){
		getMViewComponent().chCompany.setText(sysconfig.chCompany);
		getMViewComponent().chStation.setText(sysconfig.chStation);
		getMViewComponent().chName.setText(sysconfig.chName);
		
		getMViewComponent().byAddr.setText(sysconfig.byAddr+"");
		// The cast truncates, so 110.5 shows as "110"; the focus handler parses the field back
		// with Integer.parseInt, so typing a decimal raises the error dialog instead.
		getMViewComponent().fVoltageLevel.setText(((int)sysconfig.fVoltageLevel)+"");
		
		getMViewComponent().wASegLength.setText(sysconfig.wASegLength+"");
		// The segment lengths, intervals, board counts and channel counts are display-only; they
		// are disabled and get no listeners, so they never write back.
		getMViewComponent().wASegLength.setEnabled(false);
		getMViewComponent().wBSegLength.setText(sysconfig.wBSegLength+"");
		getMViewComponent().wBSegLength.setEnabled(false);
		getMViewComponent().wCSegLength.setText(sysconfig.wCSegLength+"");
		getMViewComponent().wCSegLength.setEnabled(false);
		getMViewComponent().wDSegLength.setText(sysconfig.wDSegLength+"");
		getMViewComponent().wDSegLength.setEnabled(false);
		
		getMViewComponent().wCSegInterval.setText(sysconfig.wCSegInterval+"");
		getMViewComponent().wCSegInterval.setEnabled(false);
		getMViewComponent().wDSegInterval.setText(sysconfig.wDSegInterval+"");
		getMViewComponent().wDSegInterval.setEnabled(false);
		getMViewComponent().wNormalRecInterval.setText(sysconfig.wNormalRecInterval+"");
		
		getMViewComponent().wADBoardNum.setText(sysconfig.wADBoardNum+"");
		getMViewComponent().wADBoardNum.setEnabled(false);
		getMViewComponent().wDigBoardNum.setText(sysconfig.wDigBoardNum+"");
		getMViewComponent().wDigBoardNum.setEnabled(false);
		getMViewComponent().wAnalogChnNum.setText(sysconfig.wAnalogChnNum+"");
		getMViewComponent().wAnalogChnNum.setEnabled(false);
		getMViewComponent().wDigitalChnNum.setText(sysconfig.wDigitalChnNum+"");
		getMViewComponent().wDigitalChnNum.setEnabled(false);
		
		getMViewComponent().wLineNum.setText(sysconfig.wLineNum+"");
		
		// If byVerifyTime matches none of the three keys, no time-sync radio is selected; the SNTP
		// server IP is filled in only for the SNTP case.
		if(sysconfig.byVerifyTime==ParVerifyTimeTypeEnum.GPS.key){
			getMViewComponent().GPS.setSelected(true);
		}
		else if(sysconfig.byVerifyTime==ParVerifyTimeTypeEnum.SNTP.key){
			getMViewComponent().SNTP.setSelected(true);
			getMViewComponent().chSNTPServerIP.setText(sysconfig.chSNTPServerIP);
		}
		else if(sysconfig.byVerifyTime==ParVerifyTimeTypeEnum.NO_VERIFY_TIME.key){
			getMViewComponent().NoVeriryTime.setSelected(true);
		}
		// Any value other than 1, not just 0, selects the no-normal-record button.
		if(sysconfig.NORMALREC==1){
			getMViewComponent().normalRec.setSelected(true);
		}
		else{
			getMViewComponent().noNormalRec.setSelected(true);
		}
		
		// Items are added only while the combo is empty, so running initComponent again for new
		// data reselects a value without duplicating the list.
		if(getMViewComponent().byGPSMode.getItemCount()==0)
			for (ParGpsVerifyTimeTypeEnum verifyTimeTypeEnum : ParGpsVerifyTimeTypeEnum.getlist()) {
				getMViewComponent().byGPSMode.addItem(verifyTimeTypeEnum);
			}
		// getEnum can return null for an unrecognised code, in which case the combo keeps whatever
		// selection it already had.
		ParGpsVerifyTimeTypeEnum verifyTimeTypeEnum=ParGpsVerifyTimeTypeEnum.getEnum(sysconfig.byGPSMode);
		if(verifyTimeTypeEnum!=null)
			getMViewComponent().byGPSMode.setSelectedItem(verifyTimeTypeEnum);
		
		if(getMViewComponent().dwSample.getItemCount()==0)
			for (ParSampleRatioEnum sampleRatioEnum : ParSampleRatioEnum.getlist()) {
				getMViewComponent().dwSample.addItem(sampleRatioEnum);
			}
		ParSampleRatioEnum sampleRatioEnum=ParSampleRatioEnum.getEnum(sysconfig.dwSample);
		if(sampleRatioEnum!=null)
			getMViewComponent().dwSample.setSelectedItem(sampleRatioEnum);
		
	}

	@Override
	public void initListener() {
		getMViewComponent().chCompany.addFocusListener(new FocusAdapter() {
			
			@Override
			public void focusLost(FocusEvent e) {
				// Text fields commit only on focus loss, so text still being typed when the panel
				// is read is not yet in the model.
				sysconfig.chCompany = getMViewComponent().chCompany.getText();
			}
		});
		getMViewComponent().chStation.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				sysconfig.chStation = getMViewComponent().chStation.getText();
			}
		});
		getMViewComponent().chName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				sysconfig.chName = getMViewComponent().chName.getText();
			}
		});
		getMViewComponent().byAddr.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					// An empty field stores 0; non-numeric text shows a dialog and leaves the
					// previous byAddr value unchanged.
					sysconfig.byAddr = getMViewComponent().byAddr.getText().equals("")?0:Integer.parseInt(getMViewComponent().byAddr.getText());
				}
				catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null,"装置地址请输入数字！" );
				}
				
			}
		});
		getMViewComponent().fVoltageLevel.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					sysconfig.fVoltageLevel = getMViewComponent().fVoltageLevel.getText().equals("")?0:Integer.parseInt(getMViewComponent().fVoltageLevel.getText());
				}
				catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null,"装置电压等级请输入数字！" );
				}
			}
		});
		
		//对时方式
		getMViewComponent().GPS.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Selecting a radio button only records the mode; the SNTP IP and GPS mode keep
				// their own values whichever mode is active.
				sysconfig.byVerifyTime=ParVerifyTimeTypeEnum.GPS.key;
			}
		});
		getMViewComponent().byGPSMode.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Stores the selected index, whereas initComponent selects the item by mapping the
				// stored code through getEnum, and dwSample below stores the enum key instead of
				// an index.
				sysconfig.byGPSMode=getMViewComponent().byGPSMode.getSelectedIndex();
			}
		});
		
		getMViewComponent().SNTP.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sysconfig.byVerifyTime=ParVerifyTimeTypeEnum.SNTP.key;
			}
		});
		getMViewComponent().chSNTPServerIP.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				sysconfig.chSNTPServerIP=getMViewComponent().chSNTPServerIP.getText();
			}
		});
		
		getMViewComponent().NoVeriryTime.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				sysconfig.byVerifyTime=ParVerifyTimeTypeEnum.NO_VERIFY_TIME.key;
			}
		});
		
		//启动录波方式
		getMViewComponent().noNormalRec.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Acts only while this button is selected, so the conditional always yields 0
				// here, and 1 in the normalRec handler.
				if(getMViewComponent().noNormalRec.isSelected()==true){
					sysconfig.NORMALREC=getMViewComponent().noNormalRec.isSelected()?0:1;
				}
			}
		});
		getMViewComponent().normalRec.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(getMViewComponent().normalRec.isSelected()==true){
					sysconfig.NORMALREC=getMViewComponent().normalRec.isSelected()?1:0;
				}
			}
		});
		getMViewComponent().wNormalRecInterval.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					sysconfig.wNormalRecInterval = getMViewComponent().wNormalRecInterval.getText().equals("")?0:Integer.parseInt(getMViewComponent().wNormalRecInterval.getText());
				}
				catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null,"稳态间隔请输入数字！" );
				}
			}
		});
		
		
		//采样率
		getMViewComponent().dwSample.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The combo holds only ParSampleRatioEnum items, added in initComponent, so the
				// model receives the enum's key.
				ParSampleRatioEnum parSample = (ParSampleRatioEnum)getMViewComponent().dwSample.getSelectedItem();
				sysconfig.dwSample = parSample.key;
			}
		});
		
		getMViewComponent().wLineNum.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Allowed range is analog count / 4 (integer division) up to the analog count;
				// with 10 analog sets, 2 to 10 is accepted and 1 or 12 is rejected.
				int wLineNum=0;
				try{
					 wLineNum = getMViewComponent().wLineNum.getText().equals("")?0:Integer.parseInt(getMViewComponent().wLineNum.getText());
				}
				catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null,"分组数请输入数字！" );
					// Every rejection returns early, leaving the model's wLineNum and list
					// untouched while the field still shows the rejected text.
					return;
				}
				if(wdgl5Par.m_analogSets==null){
					JOptionPane.showMessageDialog(null,"模拟量为空！" );
					return ;
				}
				if(wLineNum>wdgl5Par.m_analogSets.size()){
					JOptionPane.showMessageDialog(null,"分组数量大于模拟量数量！" );
					return ;
				}
				if(wLineNum<wdgl5Par.m_analogSets.size()/4){
					JOptionPane.showMessageDialog(null,"分组数量小于模拟量数量/4!" );
					return ;
				}
				if(wdgl5Par.m_lineparameterSets==null){
					wdgl5Par.m_lineparameterSets=new ArrayList<ParLineParameter>();
				}
				int size=wdgl5Par.m_lineparameterSets.size();
				// Removing from the tail downwards keeps the indices valid; shrinking from 5 to 3
				// removes index 4, then index 3.
				if(wLineNum<size){
					for(int i=size-1;i>=wLineNum;i--)
						wdgl5Par.m_lineparameterSets.remove(i);
				}
				else if(wLineNum>size){
					// New entries continue the numbering: growing from 3 to 5 appends entries with
					// wNo 4 and 5, the default name and byIsLocation 1.
					for(int i=0;i<wLineNum-size;i++){
						ParLineParameter parLinePara=new ParLineParameter();
						parLinePara.wNo=size+i+1;
						parLinePara.chName="新增线路 ";
						parLinePara.byIsLocation=1;
						wdgl5Par.m_lineparameterSets.add(parLinePara);
					}
				}
				wdgl5Par.m_sysconfig.wLineNum = wLineNum;
				// Sent after both the list and wLineNum are updated, so receivers see a consistent
				// model.
				sendNotification(LINE_NUM_CHANGE);
			}
		});
	}

	@Override
	public String[] listNotificationInterests() {
		// Registers for no notifications, which is why handleNotification has no body.
		String[] list = {};
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
	}
}
