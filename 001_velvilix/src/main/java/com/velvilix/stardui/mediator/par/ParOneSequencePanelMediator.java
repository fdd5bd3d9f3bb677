/*
 * Edits one line parameter of a ParWdgl5 (its name and phase count) and shows a table of that
 * line's analog channels. initData reads the ParWdgl5, the "parLine" object and its "index", then
 * fills the view through initMInterface. The previous, next and enter buttons call fill() before
 * they move or close, so field edits are written into the current parLineParam before it is
 * replaced. Cancel closes the dialog without calling fill(). Changing the phase combo rebuilds the
 * table from getAnalogChnByLineBeforeIdx.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.Table.AttributeCustomTableModel;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParOneSequencePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class ParOneSequencePanelMediator extends Mmediator<ParOneSequencePanel> {
	
	ParWdgl5 parWdgl5;
	ParLineParameter parLineParam;
	/**
	 * Index into m_lineparameterSets; it is -1 until initData sets it, and the navigation buttons
	 * keep it within the list.
	 */
	int parLineIdx = -1;
	
	List<ParAnalogChn> parAnalogChns;
	
	@Override
	public void initData() {
		parWdgl5 = (ParWdgl5) getData();
		parLineParam = (ParLineParameter) getData("parLine");
		parLineIdx = (Integer) getData("index");
		parAnalogChns = parWdgl5.getAnalogChnByLineIdx(parLineIdx);
		initMInterface(parLineParam, parWdgl5, parLineIdx);
		
		
	}

	public void initMInterface(ParLineParameter temParLineParam,ParWdgl5 temParWdgl5,int temParIdx) {
		getMViewComponent().wNo.setEnabled(false);
		getMViewComponent().wNo.setText(temParLineParam.wNo+"");
		getMViewComponent().chName.setText(temParLineParam.chName+"");
		// Entry i stands for chPhaseNum i+1; for example, chPhaseNum 3 selects "A,B,C".
		String[] phaseNums = new String[] { "单相/直流", "A,C", "A,B,C", "A,B,C,0" };
		
		DefaultComboBoxModel<String> phaseNumModel = new DefaultComboBoxModel<>(phaseNums);
		// DefaultComboBoxModel built from an array preselects its first item, so a value outside
		// 1..4 shows "单相/直流", and fill() would then store 1.
		if(temParLineParam.chPhaseNum>=1 && temParLineParam.chPhaseNum<=4)
			phaseNumModel.setSelectedItem(phaseNums[temParLineParam.chPhaseNum - 1]);
		getMViewComponent().chPhaseNum.setModel(phaseNumModel);
		// The phase count can be chosen only when MANUALLINECHNNO is 0.
		if (temParWdgl5.m_sysconfig.MANUALLINECHNNO == 0){
			getMViewComponent().chPhaseNum.setEnabled(true);
		}else{
			getMViewComponent().chPhaseNum.setEnabled(false);
		}
		intTable(temParWdgl5.getAnalogChnByLineIdx(temParIdx));
	}
	
	public void intTable(List<ParAnalogChn> tempParAnalogChns){
		
		// Headers and property names pair up by position: column 2, "PT,CT变比", is bound to fPCTK.
		String[] tableFieldHeads = new String[3];
		tableFieldHeads[0] = "序号";
		tableFieldHeads[1] = "通道名称";
		tableFieldHeads[2] = "PT,CT变比";
		String[] mColumnNames = new String[3];
		mColumnNames[0] = "wNo";
		mColumnNames[1] = "chName";
		mColumnNames[2] = "fPCTK";

		AttributeCustomTableModel<ParAnalogChn> customTableModel = new AttributeCustomTableModel<>(
				tempParAnalogChns, tableFieldHeads, mColumnNames);
		getMViewComponent().table.setModel(customTableModel);
		// The table gets a new model on every refill, so the row height is set again each time.
		getMViewComponent().table.setRowHeight(24);
	}

	@Override
	public void initListener() {

		// Swing fires itemStateChanged for both the deselected and the selected item, so one
		// change rebuilds the table twice.
		getMViewComponent().chPhaseNum.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// The second argument is the chosen phase count; for example, "A,B,C,0" at index 3
				// passes 4.
				List<ParAnalogChn> tempParAnalogChns = parWdgl5.getAnalogChnByLineBeforeIdx(parLineIdx - 1,
						getMViewComponent().chPhaseNum.getSelectedIndex() + 1);
				intTable(tempParAnalogChns);
			}
		});
		
		getMViewComponent().preBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(parLineIdx==0){
					JOptionPane.showMessageDialog(null, "已经是第一组");
					return;
				}
				// Commits the fields into the current line before parLineParam is switched to the
				// previous one.
				fill();
				parLineIdx--;
				parLineParam = parWdgl5.m_lineparameterSets.get(parLineIdx);
				initMInterface(parLineParam, parWdgl5,parLineIdx);
			}
		});
		
		getMViewComponent().nextBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// For 4 lines, index 3 is the last and is refused.
				if(parLineIdx==parWdgl5.m_lineparameterSets.size()-1){
					JOptionPane.showMessageDialog(null, "已经是最后一组");
					return;
				}
				fill();
				parLineIdx++;
				parLineParam = parWdgl5.m_lineparameterSets.get(parLineIdx);
				initMInterface(parLineParam, parWdgl5,parLineIdx);
			}
		});
		
		getMViewComponent().enterBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Commits the fields, then closes the enclosing window only when the panel sits
				// inside a JDialog.
				fill();
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}
		});
		getMViewComponent().cancelBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Closes without fill(); edits already committed by the previous or next buttons
				// stay in place.
				if (getMViewComponent().getTopLevelAncestor() instanceof JDialog) {
					((JDialog) getMViewComponent().getTopLevelAncestor()).dispose();
				}
			}
		});
	}

	public void fill() {
		parLineParam.chName = getMViewComponent().chName.getText();
		// Maps the combo index back to the count: index 1 ("A,C") stores 2.
		parLineParam.chPhaseNum = getMViewComponent().chPhaseNum.getSelectedIndex() + 1;

	}
	
	@Override
	public void initMediator() {
		super.initMediator();

	}

}
