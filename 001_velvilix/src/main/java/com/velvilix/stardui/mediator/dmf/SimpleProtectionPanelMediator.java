/*
 * Binds one protection model to a simple protection panel. Deferred initialisation reads the
 * protection and the status channel list, sets the name field and builds a three-column status
 * table. Name edits are written back on focus loss. Digital-selected notifications carrying this
 * same protection object rebuild the table.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardui.view.dmf.DmfSimpleProtectionPanel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.puremvc.java.interfaces.INotification;

public class SimpleProtectionPanelMediator extends Mmediator<DmfSimpleProtectionPanel> {
	public static String NAME = SimpleProtectionPanelMediator.class.getName();
	private DmfSdlProtection dmfSdProtector;
	private List<DmfStatusChannel> dmfStatuses;
	private Vector<Vector<String>> statuses = new Vector<Vector<String>>();
	private Vector<String> statusTitles = new Vector<String>();

	@Override
	public void initData() {
		// Runs on the Swing event thread, so dmfSdProtector stays null until then;
		// handleStatusSelected checks for that.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				dmfSdProtector = (DmfSdlProtection) getData();
				dmfStatuses = (List<DmfStatusChannel>) getData("statuses");

				statusTitles = new Vector<>();
				statusTitles.add("编号");
				statusTitles.add("开关量名称");
				statusTitles.add("通道标志");
				
				getMViewComponent().name.setText(dmfSdProtector.name+"");
				setStatusTable();
			}
		});

	}

	/**
	 * Unlike the bus version, no entry is skipped for a negative idx_cfg. Every entry is looked
	 * up, and it is kept only when a channel with that idx exists.
	 */
	public void setStatusTable() {
		// Cleared so repeated rebuilds do not stack rows.
		statuses.removeAllElements();
		if (dmfSdProtector.staChns == null || dmfStatuses == null) {

		} else {
			for (DmfStaChn dmfStaChn : dmfSdProtector.staChns) {
				Vector<String> tempVector = new Vector<>();
				tempVector.add(dmfStaChn.idx_cfg + "");
				DmfStatusChannel dmfStatusChannel = DmfStatusChannel
						.indexByIdx(dmfStatuses, dmfStaChn.idx_cfg);
				if (dmfStatusChannel == null) {

				} else {
					tempVector.add(dmfStatusChannel.name);
					tempVector.add(dmfStatusChannel.flag_value);
					statuses.add(tempVector);
				}
			}
		}
		// A new model recreates the columns, so widths are set again after each rebuild.
		DefaultTableModel statusModel = new DefaultTableModel(statuses,
				statusTitles);
		getMViewComponent().statuses.setModel(statusModel);
		getMViewComponent().statuses.getColumnModel().getColumn(0)
				.setPreferredWidth(60);
		getMViewComponent().statuses.getColumnModel().getColumn(1)
				.setPreferredWidth(300);
		getMViewComponent().statuses.getColumnModel().getColumn(2)
				.setPreferredWidth(100);
	}

	@Override
	public void initListener() {
	    getMViewComponent().name.addFocusListener(new FocusListener() {
            
            @Override
            public void focusLost(FocusEvent e) {
                dmfSdProtector.name = getMViewComponent().name.getText();
            }
            
            @Override
            public void focusGained(FocusEvent e) {
            }
        });
	}

	public void handleStatusSelected(
	        @SuppressWarnings("rawtypes") INotification notification) {
		DmfDeviceOne dmfDevicOne = (DmfDeviceOne) notification.getBody();
		if (dmfSdProtector != null && dmfDevicOne != null) {
			// Reference equality limits rebuilds to selections on this exact protection object.
			if (dmfSdProtector == dmfDevicOne) {
				setStatusTable();
			}
		}
	}

	@Override
    public void handleNotification(@SuppressWarnings("rawtypes") INotification notification) {
		if (notification.getName().equals(DigitalsPanelMediator.DIGITAL_SELECTED)) {
			handleStatusSelected(notification);
		}
	}

	@Override
	public String[] listNotificationInterests() {
		String[] str = { DigitalsPanelMediator.DIGITAL_SELECTED };
		return str;
	}
}
