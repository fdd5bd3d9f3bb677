/*
 * Binds one analog channel record to its parameter panel, lets the user edit it, and steps through
 * channels in the order a table displays them. Data setup takes the channel list, the chosen view
 * and model row indexes, and the table from the mediator's data, then fills the panel from the
 * channel at the model row. Listeners write edits straight into that channel object whenever a
 * text field loses focus or a combo box changes. The ratio is recomputed whenever either
 * coefficient changes. The previous and next buttons move the view row, map it to a model row
 * through the table, redisplay the channel and send a notification.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.menum.cfg.CfgPhaseEnum;
import com.velvilix.stardfile.parser.menum.cfg.CfgPsEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogMultiplierEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogSiunitEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogTypeEnum;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardui.view.dmf.DmfAnalogParamPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class AnalogParamPanelMediator extends Mmediator<DmfAnalogParamPanel>{
	public static final String NAME = AnalogParamPanelMediator.class.getName();
	/**
	 * Sent with the model row as its body after either coefficient field loses focus.
	 */
	public static final String ANALOG_PARAM_CHANGE = NAME + ".change";
	/**
	 * The previous and next notifications carry the new view row, not the model row.
	 */
	public static final String ANALOG_PRV = AnalogParamPanelMediator.class.getName() + ".prev";
	public static final String ANALOG_NEXT = AnalogParamPanelMediator.class.getName() + ".next";
	/**
	 * The channel being shown. Every listener reads this field when its event fires, so after
	 * navigation the same listeners edit the newly shown channel in place.
	 */
	private DmfAnalogChannel dmfAnalogChannel;
	private List<DmfAnalogChannel> dmfAnalogChannels;
	/**
	 * viewRow is the index in the table's displayed (possibly sorted or filtered) order. modelRow
	 * is the matching index into dmfAnalogChannels. The two are kept in step through the table.
	 */
	private int viewRow;
	private int modelRow;
	private JTable jtable;

	@SuppressWarnings("unchecked")
	@Override
	public void initData() {
		// Without a channel list nothing else is read and the method returns after the dialog.
		if(this.getData("analogChannels") == null){
			JOptionPane.showMessageDialog(null, "模拟量 通道对象为空！");
			return;
		}
		dmfAnalogChannels = (List<DmfAnalogChannel>) this.getData("analogChannels");
		viewRow = (int) this.getData("viewRow");
		modelRow = (int) this.getData("modelRow");
		// The list is indexed by model row, since it is the data behind the table.
		dmfAnalogChannel = dmfAnalogChannels.get(modelRow);
		jtable = (JTable) this.getData("table");
		setAnalogChannel(dmfAnalogChannel);
	}
	
	/**
	 * Copies every field of the given channel into the panel. It is used both for the first
	 * display and on each previous or next step.
	 */
	public void setAnalogChannel(DmfAnalogChannel dmfAnalogChannel) {
		getMViewComponent().idx_cfg.setText(dmfAnalogChannel.idx_cfg + "");
		// The index, name and ratio are shown read-only. The ratio is only ever derived from the
		// primary and secondary coefficients in the focus listeners below.
		getMViewComponent().idx_cfg.setEditable(false);
		getMViewComponent().name.setText(dmfAnalogChannel.name);
		getMViewComponent().name.setEditable(false);
		getMViewComponent().ratioValue.setText(dmfAnalogChannel.ratioValue);
		getMViewComponent().ratioValue.setEditable(false);
		getMViewComponent().primary.setText(dmfAnalogChannel.primary + "");
		getMViewComponent().secondary.setText(dmfAnalogChannel.secondary + "");
		// Each combo box gets a fresh model built from its enum's list that includes a "none"
		// entry. The channel's stored key is then mapped back to an enum constant to select it.
		DefaultComboBoxModel psComboBoxModel = new DefaultComboBoxModel<>(CfgPsEnum.getlistIncludeNone());
		getMViewComponent().ps.setModel(psComboBoxModel);
		getMViewComponent().ps.setSelectedItem(CfgPsEnum.getEnum(dmfAnalogChannel.ps));
		DefaultComboBoxModel typeComboBoxModel = new DefaultComboBoxModel<>(DmfAnalogTypeEnum.getlistIncludeNone());
		getMViewComponent().type.setModel(typeComboBoxModel);
		getMViewComponent().type.setSelectedItem(DmfAnalogTypeEnum.getEnum(dmfAnalogChannel.type));
		DefaultComboBoxModel flagComboBoxModel = new DefaultComboBoxModel<>(DmfAnalogFlagEnum.getlistIncludeNone());
		getMViewComponent().flag.setModel(flagComboBoxModel);
		getMViewComponent().flag.setSelectedItem(DmfAnalogFlagEnum.getEnum(dmfAnalogChannel.flag));
		getMViewComponent().freq.setText(dmfAnalogChannel.freq + "");
		getMViewComponent().p_min.setText(dmfAnalogChannel.p_min + "");
		getMViewComponent().p_max.setText(dmfAnalogChannel.p_max + "");
		getMViewComponent().s_min.setText(dmfAnalogChannel.s_min + "");
		getMViewComponent().s_max.setText(dmfAnalogChannel.s_max + "");
		getMViewComponent().au.setText(dmfAnalogChannel.au + "");
		getMViewComponent().bu.setText(dmfAnalogChannel.bu + "");
		DefaultComboBoxModel sIUnitComboBoxModel = new DefaultComboBoxModel<>(DmfAnalogSiunitEnum.getlistIncludeNone());
		getMViewComponent().sIUnit.setModel(sIUnitComboBoxModel);
		getMViewComponent().sIUnit.setSelectedItem(DmfAnalogSiunitEnum.getEnum(dmfAnalogChannel.sIUnit));
		DefaultComboBoxModel multiplerComboBoxModel = new DefaultComboBoxModel<>(DmfAnalogMultiplierEnum.getlistIncludeNone());
		getMViewComponent().multipler.setModel(multiplerComboBoxModel);
		getMViewComponent().multipler.setSelectedItem(DmfAnalogMultiplierEnum.getEnum(dmfAnalogChannel.multiplier));
		DefaultComboBoxModel phComboBoxModel = new DefaultComboBoxModel<>(CfgPhaseEnum.getlistIncludeNone());
		getMViewComponent().comboBoxPh.setModel(phComboBoxModel);
		getMViewComponent().comboBoxPh.setSelectedItem(CfgPhaseEnum.getEnum(dmfAnalogChannel.ph));
	}
	
	
	@Override
	public void initListener() {
		// Editing is committed on focus loss rather than on each keystroke. Each numeric field is
		// parsed as a float, and on a parse error a dialog is shown and the channel keeps its
		// previous value.
		getMViewComponent().primary.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.primary = Float.parseFloat(getMViewComponent().primary.getText());
					// Grouping is off and at most 4 fraction digits are kept. For example, primary
					// 1 and secondary 3 give 0.33333334, formatted as 0.3333. The decimal
					// separator follows the default locale.
					NumberFormat numberFormat = NumberFormat.getInstance();
					numberFormat.setGroupingUsed(false);
					numberFormat.setMaximumFractionDigits(4);
					// The ratio is refreshed only when the divisor is non-zero. Otherwise
					// ratioValue and ratioStr keep their old contents.
					if(dmfAnalogChannel.secondary != 0) {
						dmfAnalogChannel.ratioValue = numberFormat.format(dmfAnalogChannel.primary / dmfAnalogChannel.secondary);
						// ratioStr joins the float values as text. For example, primary 10 and
						// secondary 4 give "10.0/4.0", and ratioValue becomes "2.5".
						dmfAnalogChannel.ratioStr = dmfAnalogChannel.primary + "/" +dmfAnalogChannel.secondary;
						getMViewComponent().ratioValue.setText(dmfAnalogChannel.ratioValue);
					}else {
						JOptionPane.showMessageDialog(null, "二次系数请输入浮点数！");
					}
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "一次系数请输入浮点数！");
				}
				// The change notification is sent after the try block, so it goes out whether or
				// not parsing succeeded.
				sendNotification(ANALOG_PARAM_CHANGE, modelRow);
			}
		});
		
		getMViewComponent().secondary.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					// Same steps as the primary field, with the new value stored as the divisor. A
					// zero secondary is stored first, and only the ratio refresh is skipped.
					dmfAnalogChannel.secondary = Float.parseFloat(getMViewComponent().secondary.getText());
					NumberFormat numberFormat = NumberFormat.getInstance();
					numberFormat.setGroupingUsed(false);
					numberFormat.setMaximumFractionDigits(4);
					if(dmfAnalogChannel.secondary != 0) {
						dmfAnalogChannel.ratioValue = numberFormat.format(dmfAnalogChannel.primary / dmfAnalogChannel.secondary);
						dmfAnalogChannel.ratioStr = dmfAnalogChannel.primary + "/" +dmfAnalogChannel.secondary;
						getMViewComponent().ratioValue.setText(dmfAnalogChannel.ratioValue);
					}else {
						JOptionPane.showMessageDialog(null, "二次系数不能为0！");
					}
					
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "二次系数请输入浮点数！");
				}
				sendNotification(ANALOG_PARAM_CHANGE, modelRow);
			}
		});
		
		getMViewComponent().ps.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Combo box listeners store the selected constant's key, and for type and flag
				// also its value, in the channel immediately.
				dmfAnalogChannel.ps = ((CfgPsEnum) getMViewComponent().ps.getSelectedItem()).key;
			}
		});
		
		getMViewComponent().ps.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
			}
		});
		
		getMViewComponent().type.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dmfAnalogChannel.type = ((DmfAnalogTypeEnum) getMViewComponent().type.getSelectedItem()).key;
				dmfAnalogChannel.typeValue = ((DmfAnalogTypeEnum) getMViewComponent().type.getSelectedItem()).value;
			}
		});
		
		getMViewComponent().flag.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dmfAnalogChannel.flag = ((DmfAnalogFlagEnum) getMViewComponent().flag.getSelectedItem()).key;
				dmfAnalogChannel.flagValue = ((DmfAnalogFlagEnum) getMViewComponent().flag.getSelectedItem()).value;
			}
		});
		
		// Frequency, range limits, slope and intercept are parsed the same way. They send no
		// notification, so other views only learn of them through a later notification or a shared
		// reference to the channel.
		getMViewComponent().freq.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.freq = Float.parseFloat(getMViewComponent().freq.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "频率请输入数字！");
				}
			}
		});
		
		getMViewComponent().p_min.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.p_min = Float.parseFloat(getMViewComponent().p_min.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "一次量程最小值请输入浮点数！");
				}
			}
		});
		
		getMViewComponent().p_max.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.p_max = Float.parseFloat(getMViewComponent().p_max.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "一次量程最大值请输入浮点数！");
				}
			}
		});
		
		getMViewComponent().s_min.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.s_min = Float.parseFloat(getMViewComponent().s_min.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "二次量程最小值请输入浮点数！");
				}
			}
		});
		getMViewComponent().s_max.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.s_max = Float.parseFloat(getMViewComponent().s_max.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "二次量程最大值请输入浮点数！");
				}
			}
		});
		
		getMViewComponent().au.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.au = Float.parseFloat(getMViewComponent().au.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "斜率请输入浮点数！");
				}
			}
		});
		
		getMViewComponent().bu.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {}
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfAnalogChannel.bu = Float.parseFloat(getMViewComponent().bu.getText());
				} catch(NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "截距请输入浮点数！");
				}
				
			}
		});
		
		getMViewComponent().sIUnit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dmfAnalogChannel.sIUnit = ((DmfAnalogSiunitEnum) getMViewComponent().sIUnit.getSelectedItem()).key;
			}
		});
		
		getMViewComponent().comboBoxPh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dmfAnalogChannel.ph = ((CfgPhaseEnum) getMViewComponent().comboBoxPh.getSelectedItem()).key;
			}
		});
		
		getMViewComponent().multipler.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dmfAnalogChannel.multiplier = ((DmfAnalogMultiplierEnum) getMViewComponent().multipler.getSelectedItem()).key;
			}
		});
		
		getMViewComponent().preButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Row 0 is the first displayed row, so stepping back needs viewRow of at least 1.
				if(viewRow >= 1) {
					viewRow--;
					//视图索引到模型索引
					modelRow = jtable.convertRowIndexToModel(viewRow);
					dmfAnalogChannel = dmfAnalogChannels.get(modelRow);
					setAnalogChannel(dmfAnalogChannel);
					// The dialog path leaves the row indexes and the shown channel unchanged.
					sendNotification(ANALOG_PRV, viewRow);
				}else {
					JOptionPane.showMessageDialog(null, "已经是第一路");
				}
			}
		});
		
		getMViewComponent().nextButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int jtRowCount;
				// With a row sorter, the number of rows the sorter displays is used as the upper
				// bound. For example, with 5 displayed rows the last valid viewRow is 4, so
				// pressing next at 4 shows the dialog.
				if (jtable.getRowSorter() == null) {
					jtRowCount=jtable.getRowCount();
				}else {
					jtRowCount = jtable.getRowSorter().getViewRowCount();
				}
				if(viewRow < jtRowCount - 1) {
					viewRow++;
					// Same mapping as for the previous button: the new view row selects the list
					// element through the table's model index.
					modelRow = jtable.convertRowIndexToModel(viewRow);
					dmfAnalogChannel = dmfAnalogChannels.get(modelRow);
					setAnalogChannel(dmfAnalogChannel);
					sendNotification(ANALOG_NEXT, viewRow);
				}else {
					JOptionPane.showMessageDialog(null, "已经是最后一路");
				}
			}			
		});
	}
}
