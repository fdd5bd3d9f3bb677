/*
 * Edits one line's parameters from a parsed par file in a Swing panel, keeping a working copy so
 * edits can be kept or thrown away. initData reads the shared ReadParFileParam, the line entry and
 * its index, then copies the entry into tempParLine and fills the panel from it. Each listener
 * writes user input into tempParLine. Confirm, previous and next copy tempParLine back into
 * parLine with fill plus iDeviceOne; cancel only closes the dialog. Choosing a primary device
 * rewrites the impedance fields and can push its PT/CT ratio into the analog channel table, except
 * while presettingDevice suppresses that.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.Table.AttributeCustomTableModel;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.menum.VoltageEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ParLine;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.data.ReadParFileParam;
import com.velvilix.stardui.view.par.ParOneLinePanel;
import com.velvilix.stardui.view.par.ParProtectPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * par单条线路对应的mediator
 */
public class ParOneLineMediator extends Mmediator<ParOneLinePanel> {

	/**
	 * Entry of par.m_lineparameterSets being edited; it only receives the working copy's values on
	 * confirm, previous or next.
	 */
	ParLineParameter parLine;
	/**
	 * Working copy that every listener writes to; listeners read this field on each event, so
	 * replacing it on previous/next redirects them to the new copy.
	 */
	ParLineParameter tempParLine;
	/**
	 * Parsed par file; supplies the line list used for navigation and the bus combo, and the
	 * analog channels per line.
	 */
	ParWdgl5 par;
	/**
	 * Shared input holding the par file and the primary devices listed in the device combo box.
	 */
	ReadParFileParam readParFileParam;

	/* 当前线路的索引 */
	int index = 0;
	/* 保护配置对应的panel */
	ParProtectPanel parProtectPanel = new ParProtectPanel();
	/**
	 * Analog channels of the current line shown in the table; setAnalogPtCt rewrites their fPCTK
	 * values in place.
	 */
	List<ParAnalogChn> parAnalogChns;
	/* 预选一次设备时为true,此时设备监听不改写参数 */
	boolean presettingDevice = false;
	
	/**
	 * Data must be set before this runs: the default data is the ReadParFileParam and the keys
	 * "parLine" and "index" hold the entry and its list position. The panel is filled from the
	 * copy, not the entry, so nothing reaches parLine until a confirm or navigation button copies
	 * it back.
	 */
	@Override
	public void initData() {
		// The cast fails with ClassCastException if the default data is not a ReadParFileParam.
		readParFileParam = (ReadParFileParam) getData();
		par = readParFileParam.getPar();
		parLine = (ParLineParameter) getData("parLine");
		// Unboxed from Integer, so a missing "index" entry throws NullPointerException here.
		index = (Integer) getData("index");
		tempParLine = new ParLineParameter();
		// fill copies the entry's number and values into a fresh object, so edits to tempParLine
		// leave parLine untouched.
		tempParLine.fill(parLine.getwNo(), parLine.getOneLine());
		initComponent(tempParLine);
		initAnalogTable(index);
	}

	/**
	 * Rebuilds the table for the line at the given index, binding columns to channel properties by
	 * name: heads gives the column titles and fileds the matching properties wNo, chName, fPCTK
	 * and fRate2, in the same order.
	 */
	private void initAnalogTable(int index){
		parAnalogChns = par.getAnalogChnByLineIdx(index);
		String[] heads = {"序号","名称","PTCT变比","二次额定值"};
		String[] fileds = {"wNo","chName","fPCTK","fRate2"};
		AttributeCustomTableModel<ParAnalogChn> tableModel = new AttributeCustomTableModel<ParAnalogChn>(parAnalogChns, heads, fileds);
		// A new model replaces the old one, so the table always reflects the channel list fetched
		// just above.
		getMViewComponent().table.setModel(tableModel);
	}
	
	/**
	 * Runs only when the change-PT/CT box is ticked and channels are loaded; it copies the
	 * selected device's PtCt ratio to every channel of this line. With no device selected (the
	 * null first entry) nothing changes.
	 */
	private void setAnalogPtCt(){
		if (getMViewComponent().changePtCt.isSelected() && parAnalogChns != null) {
			ParLine tempLine = (ParLine) getMViewComponent().deviceOneCommboBox
					.getSelectedItem();
			// The null entry inserted at the top of the combo model is skipped here.
			if(tempLine != null){
				// Each channel gets the same value, so a line with channels of different ratios
				// ends up uniform.
				for(ParAnalogChn parAnalog : parAnalogChns){
					parAnalog.setfPCTK(tempLine.getPtCt().doubleValue());
				}
				((AttributeCustomTableModel)getMViewComponent().table.getModel()).fireTableDataChanged();
			}
			
		}
	}
	
	// 初始化单条线路页面显示元素
	public void initComponent(ParLineParameter parLine) {
		// The number is shown read-only; it is what fill uses to tie the copy back to the entry.
		getMViewComponent().wNo.setText(parLine.wNo + "");
		getMViewComponent().wNo.setEnabled(false);
		getMViewComponent().chName.setText(parLine.chName);
		// Caret moved to the start so long names show their beginning.
		getMViewComponent().chName.setCaretPosition(0);
		getMViewComponent().fReZ1.setText(parLine.fReZ1 + "");
		getMViewComponent().fImZ1.setText(parLine.fImZ1 + "");
		getMViewComponent().fReZ0.setText(parLine.fReZ0 + "");
		getMViewComponent().fImZ0.setText(parLine.fImZ0 + "");
		getMViewComponent().fReY1.setText(parLine.fReY1 + "");
		getMViewComponent().fImY1.setText(parLine.fImY1 + "");
		getMViewComponent().fReY0.setText(parLine.fReY0 + "");
		getMViewComponent().fImY0.setText(parLine.fImY0 + "");
		getMViewComponent().fReNearZ1.setText(parLine.fReNearZ1 + "");
		getMViewComponent().fImNearZ1.setText(parLine.fImNearZ1 + "");
		getMViewComponent().fReRemoteZ1.setText(parLine.fReRemoteZ1 + "");
		getMViewComponent().fImRemoteZ1.setText(parLine.fImRemoteZ1 + "");
		getMViewComponent().fLineLength.setText(parLine.fLineLength + "");
		
		// Phase codes 1 to 4 map to list indexes 0 to 3; for example chPhaseNum 3 selects index 2,
		// "A,B,C", and the listener adds 1 back. Out-of-range codes leave the model's default, the
		// first item.
		Object[] phaseNums = new Object[]{"单相/直流","A,C","A,B,C","A,B,C,0"};
		DefaultComboBoxModel phaseNumModel = new DefaultComboBoxModel(phaseNums);
		getMViewComponent().chPhaseNum.setModel(phaseNumModel);
		if(parLine.chPhaseNum>=1 && parLine.chPhaseNum <=4 ){
			getMViewComponent().chPhaseNum.setSelectedIndex(parLine.chPhaseNum - 1);
		}
		
		// The voltage combo only gets its options here; nothing in this mediator selects a value
		// or reads one back.
		DefaultComboBoxModel volComboBoxModel = new DefaultComboBoxModel(
				VoltageEnum.getlistIncludeNone());
		getMViewComponent().volComboBox.setModel(volComboBoxModel);
		
		// The device combo is set up only when devices exist; otherwise it keeps whatever model it
		// already has.
		if(readParFileParam.getDeviceOnes() != null &&
				readParFileParam.getDeviceOnes().length>0){
			DefaultComboBoxModel tempComboBoxModel = new DefaultComboBoxModel(
					readParFileParam.getDeviceOnes());
			// A null first entry allows "no device", and it stays selected unless a match is found
			// below.
			tempComboBoxModel.insertElementAt(null, 0);
			tempComboBoxModel.setSelectedItem(null);
			getMViewComponent().deviceOneCommboBox.setModel(tempComboBoxModel);
			
			//初始化设备一次设备的名称
			presettingDevice = true;
			try{
			// Matches on name first. A ParLine also needs equal Z1, Z0 and length, compared with
			// equals; any other device type matches by name alone. The loop does not stop on a
			// hit, so when several devices match, the last one stays selected.
			for(IDeviceOne deviceOne : readParFileParam.getDeviceOnes()){
				if(deviceOne.getName().equals(parLine.chName)){
						if(deviceOne instanceof ParLine){
							ParLine tempParLine = (ParLine)deviceOne;
							if(tempParLine.getRez1().equals(parLine.fReZ1) && 
									tempParLine.getImz1().equals(parLine.fImZ1) && 
									tempParLine.getRez0().equals(parLine.fReZ0) &&
									tempParLine.getImz0().equals(parLine.fImZ0) &&
									tempParLine.getLength().equals(parLine.fLineLength)){
								getMViewComponent().deviceOneCommboBox.setSelectedItem(deviceOne);
							} 
						}else{
							getMViewComponent().deviceOneCommboBox.setSelectedItem(deviceOne);
						}
				}
			}
			}finally{
				presettingDevice = false;
			}
		}
		
		// byIsLocation 0 selects the first radio button; any other value selects the second, and
		// the listeners write back 0 or 1.
		if(parLine.byIsLocation == 0){
			getMViewComponent().byIsLocation.setSelected(true);
		}else{
			getMViewComponent().byIsNotLocation.setSelected(true);
		}
		
		// Any nonzero NEGPT or NEGCT ticks its box; the listeners write back only 1 or 0.
		if(parLine.NEGPT != 0){
			getMViewComponent().ptNegRadionButton.setSelected(true);
		}else{
			getMViewComponent().ptNegRadionButton.setSelected(false);
		}
		
		if(parLine.NEGCT != 0){
			getMViewComponent().ctNegRadioButton.setSelected(true);
		}else{
			getMViewComponent().ctNegRadioButton.setSelected(false);
		}
		
		// The bus combo lists every line after a placeholder "无" with wNo 0, so combo index k is
		// list entry k-1 and index 0 means no bus. With 3 lines the combo has 4 items, and wVsBus
		// 3 selects the third line.
		DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel(par.m_lineparameterSets.toArray());
		ParLineParameter tempParLineParameter = new ParLineParameter();
		tempParLineParameter.wNo = 0;
		tempParLineParameter.chName = "无";
		defaultComboBoxModel.insertElementAt(tempParLineParameter, 0);
		defaultComboBoxModel.setSelectedItem(tempParLineParameter);
		getMViewComponent().wVsBus.setModel(defaultComboBoxModel);
		
		// With AUTOBUS 1 the stored wVsBus is not shown and the placeholder stays selected.
		if(parLine.AUTOBUS == 1){
			getMViewComponent().AUTOBUS.setSelected(true);
		}else{
			getMViewComponent().NOTAUTOBUS.setSelected(true);
			// Upper bound is size, not size-1, because the placeholder shifts the indexes by one.
			if(parLine.wVsBus>=0 && parLine.wVsBus <= par.m_lineparameterSets.size()){
				getMViewComponent().wVsBus.setSelectedIndex(parLine.wVsBus);
			}
		}
	}

	// 初始化绑定监听事件
	@Override
	public void initListener() {
		// 保护配置
		getMViewComponent().protectButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Binds the protection mediator to the shared panel and par file, passing the
				// working copy and the name as currently typed, which may not yet be in
				// tempParLine if the name field has not lost focus.
				BindingMediatorNotification<ParProtectPanelMediator> bindingNoti = new BindingMediatorNotification<ParProtectPanelMediator>(
						parProtectPanel, par,
						ParProtectPanelMediator.class);
				bindingNoti.setData("parLine", tempParLine);
				bindingNoti.setData("tempLineName", getMViewComponent().chName.getText());
				sendNotification(BindingMediatorCmd.class.getName(), bindingNoti);
				// One ParProtectPanel instance is reused and rebound on each click before the 1000
				// by 480 dialog opens.
				ShowDialog.showDialog(1000, 480, parProtectPanel, "保护配置", null);
			}
		});
		
		// The name is committed only on focus loss, not on each keystroke.
		getMViewComponent().chName.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				tempParLine.chName = getMViewComponent().chName.getText();
			}
		});
		
		getMViewComponent().chPhaseNum.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Index plus one turns the selection back into the 1-based phase code, and the
				// channel table is reloaded afterwards.
				tempParLine.chPhaseNum = getMViewComponent().chPhaseNum.getSelectedIndex() + 1;
				initAnalogTable(index);
			}
		});
		
		// Every numeric field below follows this pattern on focus loss: empty text stores 0.00;
		// unparsable text shows a message and leaves the previous value in tempParLine while the
		// field keeps the typed text.
		getMViewComponent().fReZ1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fReZ1 = getMViewComponent().fReZ1.getText().equals("")? 0.00 : Double.parseDouble(getMViewComponent().fReZ1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "正序电阻请输入数字！");
				}
			}
		});
		

		getMViewComponent().fImZ1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fImZ1= getMViewComponent().fImZ1.getText().equals("")? 0.00 : Double.parseDouble(getMViewComponent().fImZ1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "正序电抗请输入数字！");
				}
			}
		});

		getMViewComponent().fReZ0.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fReZ0 = getMViewComponent().fReZ0.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fReZ0.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "零序电阻请输入数字！");
				}
			}
		});

		getMViewComponent().fImZ0.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fImZ0 = getMViewComponent().fImZ0.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fImZ0.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "零序电抗请输入数字！");
				}
			}
		});

		getMViewComponent().fReY1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fReY1 = getMViewComponent().fReY1.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fReY1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "正序电导请输入数字！");
				}
			}
		});

		getMViewComponent().fImY1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fImY1 = getMViewComponent().fImY1.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fImY1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "正序电纳请输入数字！");
				}
			}
		});

		getMViewComponent().fReY0.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fReY0 = getMViewComponent().fReY0.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fReY0.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "零序电导请输入数字！");
				}
			}
		});

		getMViewComponent().fImY0.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fImY0 = getMViewComponent().fImY0.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fImY0.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "零序电纳请输入数字！");
				}
			}
		});

		getMViewComponent().fReNearZ1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fReNearZ1 = getMViewComponent().fReNearZ1.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fReNearZ1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "本侧电阻请输入数字！");
				}
			}
		});

		getMViewComponent().fImNearZ1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fImNearZ1= getMViewComponent().fImNearZ1.getText()
							.equals("")? 0.00: Double.parseDouble(getMViewComponent().fImNearZ1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "本侧电抗请输入数字！");
				}
			}
		});

		getMViewComponent().fReRemoteZ1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fReRemoteZ1 = getMViewComponent().fReRemoteZ1.getText()
							.equals("")? 0.00: Double.parseDouble(getMViewComponent().fReRemoteZ1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "对侧电阻请输入数字！");
				}
			}
		});

		getMViewComponent().fImRemoteZ1.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fImRemoteZ1= getMViewComponent().fImRemoteZ1.getText()
							.equals("")? 0.00: Double.parseDouble(getMViewComponent().fImRemoteZ1.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "对侧电抗请输入数字！");
				}
			}
		});

		getMViewComponent().fLineLength.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				try{
					tempParLine.fLineLength = getMViewComponent().fLineLength.getText().equals("")? 0.00: Double.parseDouble(getMViewComponent().fLineLength.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "线路长度请输入数字！");
				}
			}
		});

		getMViewComponent().byIsLocation.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only the button that becomes selected writes; the group deselection of the other
				// fires nothing here.
				if(getMViewComponent().byIsLocation.isSelected()){
					tempParLine.byIsLocation = 0;
				}
				
			}
		});
		
		getMViewComponent().byIsNotLocation.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if(getMViewComponent().byIsNotLocation.isSelected()){
					tempParLine.byIsLocation = 1;
				}
				
			}
		});
		
		getMViewComponent().AUTOBUS.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Automatic bus clears the chosen bus: wVsBus goes to 0 and the combo returns to
				// the placeholder, which also fires the wVsBus listener with index 0.
				if(getMViewComponent().AUTOBUS.isSelected()){
					tempParLine.AUTOBUS = 1;
					tempParLine.wVsBus = 0;
					getMViewComponent().wVsBus.setSelectedIndex(0);
				}
				
			}
		});
		
		getMViewComponent().NOTAUTOBUS.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if(getMViewComponent().NOTAUTOBUS.isSelected()){
					tempParLine.AUTOBUS = 0;
				}
				
			}
		});
		
		// Check boxes map straight to 1 when ticked and 0 when not.
		getMViewComponent().ptNegRadionButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if(getMViewComponent().ptNegRadionButton.isSelected()){
					tempParLine.NEGPT = 1;
				}else{
					tempParLine.NEGPT = 0;
				}
				
			}
		});
		
		getMViewComponent().ctNegRadioButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if(getMViewComponent().ctNegRadioButton.isSelected()){
					tempParLine.NEGCT = 1;
				}else{
					tempParLine.NEGCT = 0;
				}
				
			}
		});
		
		getMViewComponent().wVsBus.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Stores the combo index, so 0 is the placeholder and k is list entry k-1.
				tempParLine.wVsBus = getMViewComponent().wVsBus.getSelectedIndex();
			}
		});
		
		getMViewComponent().enterBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// fill copies the working values into the list entry; iDeviceOne is assigned
				// separately after it. The panel is closed only when it sits in a JDialog.
				parLine.fill(tempParLine.getwNo(), tempParLine.getOneLine());
				parLine.iDeviceOne = tempParLine.iDeviceOne;
				if(getMViewComponent().getTopLevelAncestor() instanceof JDialog){
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}
		});
		
		getMViewComponent().cancelBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Closes without copying, so edits stay only in tempParLine.
				if(getMViewComponent().getTopLevelAncestor() instanceof JDialog){
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}
		});
		
		getMViewComponent().preButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Edits are saved before the bounds check, so pressing previous on the first line
				// still keeps them even though the page does not move.
				parLine.fill(tempParLine.getwNo(), tempParLine.getOneLine());
				parLine.iDeviceOne = tempParLine.iDeviceOne;
				if(index == 0){
					JOptionPane.showMessageDialog(null, "已经是第一组！");
					return;
				}else{
					index--;
				}
				
				// Loads the neighbouring entry and a fresh copy; the existing listeners then write
				// to the new copy, and the panel is filled from the entry itself.
				parLine = ParOneLineMediator.this.par.m_lineparameterSets.get(index);
				tempParLine = new ParLineParameter();
				tempParLine.fill(parLine.getwNo(), parLine.getOneLine());
				//设置新页面中参数数据
				initComponent(parLine);
				initAnalogTable(index);
			}
		});
		
		getMViewComponent().nextButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				parLine.fill(tempParLine.getwNo(), tempParLine.getOneLine());
				parLine.iDeviceOne = tempParLine.iDeviceOne;
				// Last valid index is size-1; reaching it saves edits and shows a message without
				// moving.
				if(index == par.m_lineparameterSets.size()-1){
					JOptionPane.showMessageDialog(null, "已经是最后一组！");
					return;
				}else{
					index++;
				}
				parLine = ParOneLineMediator.this.par.m_lineparameterSets.get(index);
				tempParLine = new ParLineParameter();
				tempParLine.fill(parLine.getwNo(), parLine.getOneLine());
				//设置新页面中参数数据
				initComponent(parLine);
				initAnalogTable(index);
			}
		});
		
		getMViewComponent().changePtCt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Ticking applies the currently selected device's ratio at once; unticking leaves
				// channel ratios as they are.
				if(getMViewComponent().changePtCt.isSelected()){
					setAnalogPtCt();
				}
			}
		});
		
		getMViewComponent().deviceOneCommboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				//选择线路名称,绑定一次设备
				tempParLine.iDeviceOne = (IDeviceOne) getMViewComponent().deviceOneCommboBox.getSelectedItem();
				// iDeviceOne is recorded first so preselection still binds the device, then the
				// rest is skipped, leaving the loaded values and the combined impedance strings
				// unchanged.
				if(presettingDevice){
					return;
				}
				// A ParLine supplies name, Z1, Z0 and length rounded to 4 decimals half up; for
				// example an Rez1 of 0.123456 gives 0.1235. Admittances become 0 and both near and
				// remote Z1 become 0+j50.
				if(getMViewComponent().deviceOneCommboBox.getSelectedItem() != null
						&& getMViewComponent().deviceOneCommboBox.getSelectedItem() instanceof ParLine){
					ParLine tempLine = (ParLine) getMViewComponent().deviceOneCommboBox.getSelectedItem();
					getMViewComponent().chName.setText(tempLine.getName());
					tempParLine.chName = tempLine.getName();
					BigDecimal b1 = new BigDecimal(tempLine.getRez1().doubleValue());
					double f1 = b1.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
					getMViewComponent().fReZ1.setText(f1 + "");
					tempParLine.fReZ1 = f1;
					BigDecimal b2 = new BigDecimal(tempLine.getImz1().doubleValue());
					double f2 = b2.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
					getMViewComponent().fImZ1.setText(f2 + "");
					tempParLine.fImZ1 = f2;
					BigDecimal b3 = new BigDecimal(tempLine.getRez0().doubleValue());
					double f3 = b3.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
					getMViewComponent().fReZ0.setText(f3 + "");
					tempParLine.fReZ0 = f3;
					BigDecimal b4 = new BigDecimal(tempLine.getImz0().doubleValue());
					double f4 = b4.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
					getMViewComponent().fImZ0.setText(f4 + "");
					tempParLine.fImZ0 = f4;
					getMViewComponent().fReY1.setText("0");
					tempParLine.fReY1 = 0;
					getMViewComponent().fImY1.setText("0");
					tempParLine.fImY1 = 0;
					getMViewComponent().fReY0.setText("0");
					tempParLine.fReY0 = 0;
					getMViewComponent().fImY0.setText("0");
					tempParLine.fImY0 = 0;
					getMViewComponent().fReNearZ1.setText("0");
					tempParLine.fReNearZ1 = 0;
					getMViewComponent().fImNearZ1.setText("50");
					tempParLine.fImNearZ1 = 50;
					getMViewComponent().fReRemoteZ1.setText("0");
					tempParLine.fReRemoteZ1 = 0;
					getMViewComponent().fImRemoteZ1.setText("50");
					tempParLine.fImRemoteZ1 = 50;
					BigDecimal b5 = new BigDecimal(tempLine.getLength().doubleValue());
					double f5 = b5.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
					getMViewComponent().fLineLength.setText(f5 + "");
					tempParLine.fLineLength = f5;
					
					// Pushes the device ratio to the channels if the change-PT/CT box is ticked.
					setAnalogPtCt();
				}else{
					// Any other device only supplies its name; with the null entry the name is
					// kept. In both cases all impedances and the length reset to 0, except the
					// near and remote reactances, which become 50.
					if(getMViewComponent().deviceOneCommboBox.getSelectedItem() != null
							&& !(getMViewComponent().deviceOneCommboBox.getSelectedItem() instanceof ParLine)){
						getMViewComponent().chName
							.setText(((IDeviceOne) getMViewComponent().deviceOneCommboBox
								.getSelectedItem()).getName());
						tempParLine.chName = ((IDeviceOne) getMViewComponent().deviceOneCommboBox
								.getSelectedItem()).getName();
					}
					getMViewComponent().fReZ1.setText("0");
					tempParLine.fReZ1 = 0;
					getMViewComponent().fImZ1.setText("0");
					tempParLine.fImZ1 = 0;
					getMViewComponent().fReZ0.setText("0");
					tempParLine.fReZ0 = 0;
					getMViewComponent().fImZ0.setText("0");
					tempParLine.fImZ0 = 0;
					getMViewComponent().fReY1.setText("0");
					tempParLine.fReY1 = 0;
					getMViewComponent().fImY1.setText("0");
					tempParLine.fImY1 = 0;
					getMViewComponent().fReY0.setText("0");
					tempParLine.fReY0 = 0;
					getMViewComponent().fImY0.setText("0");
					tempParLine.fImY0 = 0;
					getMViewComponent().fReNearZ1.setText("0");
					tempParLine.fReNearZ1 = 0;
					getMViewComponent().fImNearZ1.setText("50");
					tempParLine.fImNearZ1 = 50;
					getMViewComponent().fReRemoteZ1.setText("0");
					tempParLine.fReRemoteZ1 = 0;
					getMViewComponent().fImRemoteZ1.setText("50");
					tempParLine.fImRemoteZ1 = 50;
					getMViewComponent().fLineLength.setText("0");
					tempParLine.fLineLength = 0;
				}
					// Rebuilds the combined "re+jim" strings from the new values, such as fReZ1
					// 0.1235 and fImZ1 0.4 giving "0.1235+j0.4"; this runs for both branches but
					// not during preselection.
					tempParLine.fZxzk = tempParLine.fReZ1+"+j"+tempParLine.fImZ1;
					tempParLine.fLxzk = tempParLine.fReZ0+"+j"+tempParLine.fImZ0;
					tempParLine.fZxdn = tempParLine.fReY1+"+j"+tempParLine.fImY1;
					tempParLine.fLxdn = tempParLine.fReY0+"+j"+tempParLine.fImY0;
					tempParLine.fBczk = tempParLine.fReNearZ1+"+j"+tempParLine.fImNearZ1;
					tempParLine.fDczk = tempParLine.fReRemoteZ1+"+j"+tempParLine.fImRemoteZ1;
			}
		});
	}
}
