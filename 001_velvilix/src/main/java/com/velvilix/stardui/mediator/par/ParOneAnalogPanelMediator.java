/*
 * Edits the analog channels of a ParWdgl5 parameter set in a Swing panel, one channel at a time,
 * selected by list index. initData reads the parameter object and a starting row from the
 * mediator's data, picks that channel and copies its values into the view through initComponent.
 * initListener wires previous/next buttons that move the row and refill the view. It also wires
 * per-field focus and action listeners that write edits straight into the channel object currently
 * held, so changes land in the list owned by par. No notifications are subscribed to or handled.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParOneAnalogPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import org.puremvc.java.interfaces.INotification;

public class ParOneAnalogPanelMediator extends Mmediator<ParOneAnalogPanel>{
	
	/**
	 * Mediator name built from the fully qualified class name.
	 */
	public static final String NAME = ParOneAnalogPanelMediator.class.getName();

	private ParWdgl5 par;
	
	/**
	 * Same list reference as par.m_analogSets, not a copy, so element edits are visible through
	 * par.
	 */
	private ArrayList<ParAnalogChn> parAnalogChns;
	
	/**
	 * Channel currently displayed; every listener reads this field at event time, so after
	 * navigation edits go to the newly shown channel.
	 */
	private ParAnalogChn parAnalogChn;
	
	/**
	 * Index of parAnalogChn in parAnalogChns; the navigation buttons keep it between 0 and size-1.
	 */
	private int row;
	
	@Override
	public void initData() {
		par = (ParWdgl5)getData();
		parAnalogChns = par.m_analogSets;
		// getData("row") must hold an Integer: null would fail on unboxing, and an index outside
		// the list makes the get below throw.
		row = (Integer) getData("row");
		parAnalogChn = parAnalogChns.get(row);
		initComponent(parAnalogChn);
	}
	
	private void initComponent(ParAnalogChn parAnalogChn) {
		// The channel number is shown but disabled and has no listener, so it cannot be changed
		// from this panel.
		getMViewComponent().wNo.setText(parAnalogChn.wNo+"");
		getMViewComponent().wNo.setEnabled(false);
		getMViewComponent().chName.setText(parAnalogChn.chName);
		getMViewComponent().fPCTK.setText(parAnalogChn.fPCTK+"");
		getMViewComponent().fLimitHigh.setText(parAnalogChn.fLimitHigh+"");
		getMViewComponent().fLimitLow.setText(parAnalogChn.fLimitLow+"");
		getMViewComponent().fChange.setText(parAnalogChn.fChange+"");
		getMViewComponent().fLimitHigh3.setText(parAnalogChn.fLimitHigh3+"");
		getMViewComponent().fLimitHigh5.setText(parAnalogChn.fLimitHigh5+"");
		getMViewComponent().fLimitHigh7.setText(parAnalogChn.fLimitHigh7+"");
		// Flags are stored as ints and only the value 1 ticks a box; the listeners later write
		// back 1 or 0.
		getMViewComponent().LIMITHIGHPB.setSelected(parAnalogChn.LIMITHIGHPB == 1);
		getMViewComponent().LIMITLOWPB.setSelected(parAnalogChn.LIMITLOWPB == 1);
		getMViewComponent().CHANGEPB.setSelected(parAnalogChn.CHANGEPB == 1);
		getMViewComponent().LIMITHIGH3PB.setSelected(parAnalogChn.LIMITHIGH3PB == 1);
		getMViewComponent().LIMITHIGH5PB.setSelected(parAnalogChn.LIMITHIGH5PB == 1);
		getMViewComponent().LIMITHIGH7PB.setSelected(parAnalogChn.LIMITHIGH7PB == 1);
		getMViewComponent().unit1.setText(parAnalogChn.unit1);
		getMViewComponent().unit2.setText(parAnalogChn.unit2);
		getMViewComponent().fOneRatio.setText(parAnalogChn.fOneRatio+"");

		// byBaseFreq is used directly as an index into these five labels, so it must be 0 to 4;
		// for example 2 selects the third entry, and anything outside that range throws
		// ArrayIndexOutOfBoundsException.
		Object[] freqs = { "直流","50HZ","100HZ","150HZ","200HZ" };
		// A fresh model is built on each refill, so navigating always shows the current channel's
		// selection.
		DefaultComboBoxModel freqsComboModel = new DefaultComboBoxModel(freqs);
		freqsComboModel.setSelectedItem(freqs[parAnalogChn.byBaseFreq]);
		getMViewComponent().byBaseFreq.setModel(freqsComboModel);
		
		// byType indexes this two-entry array, so only 0 or 1 is valid.
		Object[] byTypes = { "电压","电流" };
		DefaultComboBoxModel typeComboModel = new DefaultComboBoxModel(byTypes);
		typeComboModel.setSelectedItem(byTypes[parAnalogChn.byType]);
		getMViewComponent().byType.setModel(typeComboModel);
		
		getMViewComponent().fX01.setText(parAnalogChn.fX01+"");
		getMViewComponent().fRate2.setText(parAnalogChn.fRate2+"");
		
	}
	
	@Override
	public void initListener() {
		getMViewComponent().preButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// At the first channel a dialog is shown and row stays unchanged.
				if(row == 0){
					JOptionPane.showMessageDialog(null, "已经是第一条！");
				}else{
					// Row moves first, then the channel and view are reloaded, keeping row and
					// parAnalogChn in step.
					row--;
					parAnalogChn = parAnalogChns.get(row);
					initComponent(parAnalogChn);
				}
			}
		});
		
		getMViewComponent().nextButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// size()-1 is the last valid index, the upper counterpart of the row == 0 guard.
				if(row == parAnalogChns.size()-1){
					JOptionPane.showMessageDialog(null, "已经是最后一条！");
				}else{
					row++;
					parAnalogChn = parAnalogChns.get(row);
					initComponent(parAnalogChn);
				}
			}
		});

		getMViewComponent().chName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// The name is stored exactly as typed, including an empty string, with no
				// validation.
				parAnalogChn.chName = getMViewComponent().chName.getText();
			}
		});
		
		getMViewComponent().fPCTK.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					// Empty text stores 0; otherwise the text is parsed. For example, "abc"
					// throws, the dialog appears and fPCTK keeps its previous value, while the
					// field still shows "abc" until the view is refilled.
					parAnalogChn.fPCTK = getMViewComponent().fPCTK.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fPCTK.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "变比请输入数字！");
				}
			}
		});
		
		// Same rule as fPCTK: empty means 0, unparsable text leaves the old value and shows a
		// field-specific message.
		getMViewComponent().fLimitHigh.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					parAnalogChn.fLimitHigh = getMViewComponent().fLimitHigh.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fLimitHigh.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "上限定值请输入数字！");
				}
			}
		});

		getMViewComponent().fLimitLow.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					// The low limit is parsed independently of fLimitHigh, so nothing here checks
					// that low stays below high.
					parAnalogChn.fLimitLow = getMViewComponent().fLimitLow.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fLimitLow.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "下限定值请输入数字！");
				}
			}
		});

		getMViewComponent().fChange.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					parAnalogChn.fChange = getMViewComponent().fChange.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fChange.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "突变定时请输入数字！");
				}
			}
		});

		getMViewComponent().fLimitHigh3.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					// The third, fifth and seventh harmonic fields each update only their own
					// value on focus loss.
					parAnalogChn.fLimitHigh3 = getMViewComponent().fLimitHigh3.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fLimitHigh3.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "三次谐波定值请输入数字！");
				}
			}
		});

		getMViewComponent().fLimitHigh5.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					parAnalogChn.fLimitHigh5 = getMViewComponent().fLimitHigh5.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fLimitHigh5.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "五次谐波定值请输入数字！");
				}
			}
		});

		getMViewComponent().fLimitHigh7.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					parAnalogChn.fLimitHigh7 = getMViewComponent().fLimitHigh7.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fLimitHigh7.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "七次谐波定值请输入数字！");
				}
			}
		});

		getMViewComponent().fOneRatio.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					// fOneRatio follows the same empty-to-zero parsing as the other numeric
					// fields.
					parAnalogChn.fOneRatio = getMViewComponent().fOneRatio.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fOneRatio.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "转换为一次值系数请输入数字！");
				}
			}
		});

		getMViewComponent().fX01.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					parAnalogChn.fX01 = getMViewComponent().fX01.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fX01.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "变比截距请输入数字！");
				}
			}
		});

		getMViewComponent().fRate2.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try{
					// fRate2 is the last numeric field; together with fX01 it is written back only
					// on focus loss, like the rest.
					parAnalogChn.fRate2 = getMViewComponent().fRate2.getText().equals("") ?0:Double.parseDouble(getMViewComponent().fRate2.getText());
				}catch(NumberFormatException exp){
					JOptionPane.showMessageDialog(null, "二次额定值请输入数字！");
				}
			}
		});

		getMViewComponent().LIMITHIGHPB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Writes 1 or 0, the same encoding that initComponent tests with == 1.
				parAnalogChn.LIMITHIGHPB = getMViewComponent().LIMITHIGHPB.isSelected()?1:0;
			}
		});

		getMViewComponent().LIMITLOWPB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				parAnalogChn.LIMITLOWPB = getMViewComponent().LIMITLOWPB.isSelected()?1:0;
			}
		});

		getMViewComponent().CHANGEPB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				parAnalogChn.CHANGEPB = getMViewComponent().CHANGEPB.isSelected()?1:0;
			}
		});

		getMViewComponent().LIMITHIGH3PB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				parAnalogChn.LIMITHIGH3PB = getMViewComponent().LIMITHIGH3PB.isSelected()?1:0;
			}
		});

		getMViewComponent().LIMITHIGH5PB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				parAnalogChn.LIMITHIGH5PB = getMViewComponent().LIMITHIGH5PB.isSelected()?1:0;
			}
		});

		getMViewComponent().LIMITHIGH7PB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each checkbox updates only its matching flag; the flags do not depend on one
				// another.
				parAnalogChn.LIMITHIGH7PB = getMViewComponent().LIMITHIGH7PB.isSelected()?1:0;
			}
		});

		getMViewComponent().unit1.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Unit strings are stored verbatim on focus loss, like chName.
				parAnalogChn.unit1 = getMViewComponent().unit1.getText();
			}
		});

		getMViewComponent().unit2.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				parAnalogChn.unit2 = getMViewComponent().unit2.getText();
			}
		});


		getMViewComponent().byBaseFreq.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// getSelectedIndex returns a position in the same label order initComponent
				// indexes into, so the stored code round-trips; it would be -1 if nothing were
				// selected.
				parAnalogChn.byBaseFreq = getMViewComponent().byBaseFreq.getSelectedIndex();
			}
		});


		getMViewComponent().byType.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Stores 0 or 1 by position in the two-entry type list.
				parAnalogChn.byType = getMViewComponent().byType.getSelectedIndex();
			}
		});
	}
	
	
	@Override
	public String[] listNotificationInterests() {
		// Registers no notification names, so the mediator reacts only to its own panel's events.
		String[] list = {};
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
	}

}
