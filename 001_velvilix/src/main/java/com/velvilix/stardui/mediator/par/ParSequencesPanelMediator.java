/*
 * Mediator that shows a ParWdgl5's line-parameter sets in a table and lets the user switch between
 * automatic and manual line channel numbering. initData takes the bound data, sets the radio
 * buttons from MANUALLINECHNNO and builds the table model. initListener writes the user's mode
 * choice back into the same config. A double click on a row opens a group dialog, and the manual
 * button opens a dialog for the whole object. Each dialog gets its mediator through a
 * BindingMediatorCmd notification, and the table is refreshed when the dialog closes.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.Table.GetterCustomTableModel;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParManualSequencePanel;
import com.velvilix.stardui.view.par.ParOneSequencePanel;
import com.velvilix.stardui.view.par.ParSequencesPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import org.puremvc.java.interfaces.INotification;

public class ParSequencesPanelMediator extends Mmediator<ParSequencesPanel> {

	public static final String NAME =  ParSequencesPanelMediator.class.getName();

    /**
     * Set only in initData, yet read by every listener and by getSelectedRow, so initData must run
     * before any event fires.
     */
    ParWdgl5 wdgl5Par;
    ArrayList<ParLineParameter> m_lineparameterSets;

    /**
     * Both panels are created on first use and reused each time their dialog opens again.
     */
    public ParOneSequencePanel parOneSequencePanel;
    public ParManualSequencePanel parManualSequencePanel;

    @Override
	public void initData() {

    	// Throws ClassCastException if the bound data is not a ParWdgl5.
    	wdgl5Par = (ParWdgl5) getData();

    	// Zero means automatic mode; any other value selects the manual button.
    	if(wdgl5Par.m_sysconfig.MANUALLINECHNNO == 0) {
    		getMViewComponent().autoRadioBtn.setSelected(true);
    	} else {
    		getMViewComponent().manualRadioBtn.setSelected(true);
    	}

        m_lineparameterSets = wdgl5Par.m_lineparameterSets;

        String[] tableFieldHeads = new String[] { "序号",
                "相数","正序上限","正序下限","正序突变","负序上限","负序突变","零序上限","零序突变","对应母线"};

        // Each property name pairs by position with the header above it, so both ten-entry arrays
        // must keep the same order.
        String[] mColumnNames = new String[] { "wNo","chPhaseNum", "fPositiveHigh", "fPositiveLow",
                "fPositiveChg", "fNegativeHigh", "fNegativeChg", "fZeroHigh", "fZeroChg", "wVsBus" };

        GetterCustomTableModel<ParLineParameter> myCustomTableModel = new GetterCustomTableModel<ParLineParameter>(
                m_lineparameterSets, tableFieldHeads, mColumnNames);

        getMViewComponent().table.setModel(myCustomTableModel);

        getMViewComponent().table.setRowHeight(24);
    }
    @Override
	public String[] listNotificationInterests() {
        // An empty list means no notifications reach this mediator, which is why
        // handleNotification does nothing.
        String[] list = {};
        return list;
    }

    @Override
	public void handleNotification(final INotification notification) {

    }

    @Override
	public void initListener() {

    	getMViewComponent().autoRadioBtn.addActionListener(new ActionListener(){

    		@Override
			public void actionPerformed(ActionEvent e) {
    			// Writes the same zero that initData tests, so the mode survives a reload of the
    			// view.
    			wdgl5Par.m_sysconfig.MANUALLINECHNNO = 0;
    		}
    	});

    	getMViewComponent().manualRadioBtn.addActionListener(new ActionListener(){

    		@Override
			public void actionPerformed(ActionEvent e) {
    			// The conversion runs first, and only then is the flag set to 1.
    			wdgl5Par.changeToManualLineChnNo();
    			wdgl5Par.m_sysconfig.MANUALLINECHNNO = 1;
    		}
    	});


    	getMViewComponent().table.addMouseListener(new MouseAdapter() {
    		@Override
			public void mouseClicked(final MouseEvent e) {

    			// A single click only selects a row; the group dialog opens on a double click or
    			// more on a selected row.
    			if (e.getClickCount() < 2 || getSelectedRow() == null) {
    				return;
    			}
    			if(parOneSequencePanel == null){
					parOneSequencePanel = new ParOneSequencePanel();
				}

				// Sends the panel, the shared wdgl5Par and the mediator class, plus the selected
				// row index and its ParLineParameter as "index" and "parLine".
				final BindingMediatorNotification<ParOneSequencePanelMediator> bindingNoti =
						new BindingMediatorNotification<ParOneSequencePanelMediator>(
								parOneSequencePanel, wdgl5Par, ParOneSequencePanelMediator.class);

				bindingNoti.setData("index",getMViewComponent().table.getSelectedRow());
				bindingNoti.setData("parLine", getSelectedRow());
				sendNotification(BindingMediatorCmd.NAME, bindingNoti);

				// Closing the dialog fires fireTableDataChanged, so any edits made in it show in
				// the table.
				ShowDialog.showDialog(750, 400, parOneSequencePanel,"分组设置",
        			new WindowAdapter() {
        			@Override
					public void windowClosed(final WindowEvent e) {
        				((GetterCustomTableModel)getMViewComponent().table.getModel()).fireTableDataChanged();
        			}
        		});
    		}
    	});

    	getMViewComponent().manualCtrlBtn.addActionListener(new ActionListener(){

    		@Override
			public void actionPerformed(ActionEvent e) {
    			if(parManualSequencePanel == null){
    				parManualSequencePanel = new ParManualSequencePanel();
				}

    			final BindingMediatorNotification<ParManualSequencePanelMediator> bindingNoti =
    					new BindingMediatorNotification<ParManualSequencePanelMediator>(
    							parManualSequencePanel, wdgl5Par, ParManualSequencePanelMediator.class);

    			// Unlike the row dialog, this sends no row data; the manual panel works on the
    			// whole wdgl5Par.
    			sendNotification(BindingMediatorCmd.NAME, bindingNoti);
    			ShowDialog.showDialog(950, 620, parManualSequencePanel ,"手动分组设置",
            			new WindowAdapter() {
            			@Override
    					public void windowClosed(final WindowEvent e) {
            				((GetterCustomTableModel)getMViewComponent().table.getModel()).fireTableDataChanged();
            			}
            		});
    		}

    	});
    }

    public ParLineParameter getSelectedRow(){
    	// JTable returns -1 when no row is selected. The bounds check turns that into null, and
    	// does the same for an index past the end, such as 5 on a five-entry list.
    	int index = getMViewComponent().table.getSelectedRow();
    	if(index < 0 || index >= wdgl5Par.m_lineparameterSets.size()){
    		return null;
    	}
    	return wdgl5Par.m_lineparameterSets.get(index);
    }
}
