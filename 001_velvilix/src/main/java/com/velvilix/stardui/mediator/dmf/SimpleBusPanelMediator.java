/*
 * Binds one bus model to a simple bus panel. Deferred initialisation reads the bus, its analog and
 * status channel lists, and optional breaker and protection lists from the mediator's bound data.
 * It then fills the name field, the VRtgSnd_Pos combo and two channel tables. Listeners write name
 * and combo edits straight back into the bus object. The configuration button binds a shared
 * breaker-and-protection panel to its own mediator and opens it in a dialog. Analog- or
 * digital-selected notifications rebuild the matching table, but only when they carry this same
 * bus instance.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.menum.dmf.DmfVRtgSndPosEnum;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardui.config.LocalConfig;
import com.velvilix.stardui.view.dmf.DmfBreakerAndProtectionPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleBusPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.puremvc.java.interfaces.INotification;

public class SimpleBusPanelMediator extends Mmediator<DmfSimpleBusPanel> {

    /**
     * Mediator name taken from the fully qualified class name.
     */
    public static String NAME = SimpleBusPanelMediator.class.getName();

    private DmfBus dmfBus;

    private List<DmfAnalogChannel> dmfAnalogs;
    private List<DmfStatusChannel> dmfStatuses;

    /**
     * Row data for the analog table. Each rebuild clears and refills it, so it always reflects the
     * latest call to setAnalogTable.
     */
    private Vector<Vector<String>> analogs = new Vector<>();
    private Vector<String> analogTitles = new Vector<>();

    private Vector<Vector<String>> statuses = new Vector<>();

    private Vector<String> statusTitles = new Vector<>();

    private List<DmfSdlCircuitBreaker> sdBreakers;

    private List<DmfSdlProtection> sdProtections;

    /**
     * One panel instance is created per mediator and reused on every click of the configuration
     * button.
     */
    private DmfBreakerAndProtectionPanel breakerAndProtectionPanel = new DmfBreakerAndProtectionPanel();

    @Override
    public void initData() {
        // Deferred to the Swing event thread. All data fields keep their initial values until this
        // runnable runs, which is why the notification handlers check dmfBus for null.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                dmfBus = (DmfBus) getData();
                dmfAnalogs = (List<DmfAnalogChannel>) getData("analogs");
                dmfStatuses = (List<DmfStatusChannel>) getData("statuses");
                // 如果是公用共用，则不显示断路器和保护配置界面
                if (LocalConfig.getInstance().isCommon()) {
                    // A common configuration has no per-bus breaker or protection setup, so the
                    // button is hidden; otherwise it is shown.
                    getMViewComponent().configBreakerAndProtection
                            .setVisible(false);
                } else {
                    getMViewComponent().configBreakerAndProtection
                            .setVisible(true);
                }
                // Breakers and protections may be absent from the bound data. The fields are then
                // null and are passed on unchanged in the dialog notification.
                sdBreakers = getData("breakers") == null ? null
                        : (List<DmfSdlCircuitBreaker>) getData("breakers");
                sdProtections = getData("protections") == null ? null
                        : (List<DmfSdlProtection>) getData("protections");
                // Column 0 holds the row's phase label and column 3 holds the matched channel's
                // own ph value, so both carry the same title.
                analogTitles = new Vector<>();
                analogTitles.add("相别");
                analogTitles.add("模拟量名称");
                analogTitles.add("类型");
                analogTitles.add("相别");
                statusTitles = new Vector<>();
                statusTitles.add("编号");
                statusTitles.add("开关量名称");
                statusTitles.add("通道标志");

                // 设置面板数据
                getMViewComponent().name.setText(dmfBus.name + "");
                // The combo is populated from getlistIncludeNone, so it offers a none entry
                // alongside the real positions.
                DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel<DmfVRtgSndPosEnum>(
                        DmfVRtgSndPosEnum.getlistIncludeNone());
                getMViewComponent().VRtgSnd_Pos
                        .setModel(defaultComboBoxModel);
                DmfVRtgSndPosEnum tempPosEnum = DmfVRtgSndPosEnum
                        .getEnum(dmfBus.VRtgSnd_Pos);
                // When the stored key maps to no enum, getEnum yields null. The combo then keeps
                // its model's default selection, which is the first list entry.
                if (tempPosEnum != null) {
                    getMViewComponent().VRtgSnd_Pos
                            .setSelectedItem(tempPosEnum);
                }

                // Tables are built last because both read dmfBus and the channel lists assigned
                // above.
                setAnalogTable();
                setStatusTable();
            }
        });

    }

    /**
     * Builds one row for each voltage slot (A, B, C, zero sequence) whose index is 0 or more; a
     * negative index leaves the slot out. Each row's channel is found by idx in dmfAnalogs, and a
     * missing match gives three blank cells so the row still appears. Example: ua_idx=3 and
     * ub_idx=-1 produce an A row for channel idx 3 and no B row. If acvChn or the list is null,
     * the table shows headers only.
     */
    public void setAnalogTable() {
        // Cleared first so repeated calls from notifications do not append duplicate rows.
        analogs.removeAllElements();
        // 电压通道
        if (dmfBus.acvChn == null || dmfAnalogs == null) {

        } else {
            // a相
            if (dmfBus.acvChn.ua_idx >= 0) {
                Vector<String> tempVector = new Vector<>();
                String nameString = "A相";
                tempVector.add(nameString);
                DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel
                        .indexByIdx(dmfAnalogs, dmfBus.acvChn.ua_idx);
                if (dmfAnalogChannel != null) {
                    tempVector.add(dmfAnalogChannel.name);
                    tempVector.add(dmfAnalogChannel.flagValue);
                    tempVector.add(dmfAnalogChannel.ph);
                } else {
                    tempVector.add("");
                    tempVector.add("");
                    tempVector.add("");
                }
                analogs.add(tempVector);
            }
            // b相。
            if (dmfBus.acvChn.ub_idx >= 0) {
                Vector<String> tempVector = new Vector<>();
                String nameString = "B相";
                tempVector.add(nameString);
                DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel
                        .indexByIdx(dmfAnalogs, dmfBus.acvChn.ub_idx);
                if (dmfAnalogChannel != null) {
                    tempVector.add(dmfAnalogChannel.name);
                    tempVector.add(dmfAnalogChannel.flagValue);
                    tempVector.add(dmfAnalogChannel.ph);
                } else {
                    tempVector.add("");
                    tempVector.add("");
                    tempVector.add("");
                }
                analogs.add(tempVector);
            }
            // c相
            if (dmfBus.acvChn.uc_idx >= 0) {
                Vector<String> tempVector = new Vector<>();
                String nameString = "C相";
                tempVector.add(nameString);
                DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel
                        .indexByIdx(dmfAnalogs, dmfBus.acvChn.uc_idx);
                if (dmfAnalogChannel != null) {
                    tempVector.add(dmfAnalogChannel.name);
                    tempVector.add(dmfAnalogChannel.flagValue);
                    tempVector.add(dmfAnalogChannel.ph);
                } else {
                    tempVector.add("");
                    tempVector.add("");
                    tempVector.add("");
                }
                analogs.add(tempVector);
            }
            // 零序
            if (dmfBus.acvChn.un_idx >= 0) {
                Vector<String> tempVector = new Vector<>();
                String nameString = "零序";
                tempVector.add(nameString);
                DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel
                        .indexByIdx(dmfAnalogs, dmfBus.acvChn.un_idx);
                if (dmfAnalogChannel != null) {
                    tempVector.add(dmfAnalogChannel.name);
                    tempVector.add(dmfAnalogChannel.flagValue);
                    tempVector.add(dmfAnalogChannel.ph);
                } else {
                    tempVector.add("");
                    tempVector.add("");
                    tempVector.add("");
                }
                analogs.add(tempVector);
            }
        }
        // Setting a new model makes the JTable recreate its columns by default, so the preferred
        // widths must be applied again after each rebuild.
        DefaultTableModel analogModel = new DefaultTableModel(analogs,
                analogTitles);
        getMViewComponent().analogs.setModel(analogModel);
        getMViewComponent().analogs.getColumnModel().getColumn(0)
                .setPreferredWidth(60);
        getMViewComponent().analogs.getColumnModel().getColumn(1)
                .setPreferredWidth(280);
        getMViewComponent().analogs.getColumnModel().getColumn(2)
                .setPreferredWidth(60);
        getMViewComponent().analogs.getColumnModel().getColumn(3)
                .setPreferredWidth(60);
    }

    /**
     * Adds a row for each bus status entry with idx_cfg of 0 or more and a matching channel in
     * dmfStatuses. Unlike the analog table, entries with no matching channel are dropped rather
     * than blanked. Example: idx_cfg values 2, -1 and 5, with only channel 2 present, give a
     * single row.
     */
    public void setStatusTable() {
        statuses.removeAllElements();
        if (dmfBus.staChns == null || dmfStatuses == null) {

        } else {
            for (DmfStaChn dmfStaChn : dmfBus.staChns) {
                if (dmfStaChn.idx_cfg < 0) {
                    continue;
                } else {
                    Vector<String> tempVector = new Vector<>();
                    // The first cell is the configured index as text, not the channel's position
                    // in the list.
                    tempVector.add(dmfStaChn.idx_cfg + "");
                    DmfStatusChannel dmfStatusChannel = DmfStatusChannel
                            .indexByIdx(dmfStatuses, dmfStaChn.idx_cfg);
                    if (dmfStatusChannel != null) {
                        tempVector.add(dmfStatusChannel.name);
                        tempVector.add(dmfStatusChannel.flag_value);
                        statuses.add(tempVector);
                    }
                }
            }
        }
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
        getMViewComponent().configBreakerAndProtection
                .addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The notification binds the shared panel to BreakerAndProtectionMediator
                        // with this mediator's bound data. It also passes the breakers and
                        // protections under the same keys they were read from. It is sent before
                        // the dialog opens.
                        BindingMediatorNotification<BreakerAndProtectionMediator> noti = new BindingMediatorNotification<>(
                                breakerAndProtectionPanel, getData(),
                                BreakerAndProtectionMediator.class);
                        noti.setData("breakers", sdBreakers);
                        noti.setData("protections", sdProtections);
                        sendNotification(BindingMediatorCmd.NAME, noti);
                        ShowDialog.showDialog(900, 500,
                                breakerAndProtectionPanel, "配置断路器和保护");
                    }
                });
        getMViewComponent().name.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                // Edits reach the model only when the field loses focus; typing alone does not
                // update dmfBus.name.
                dmfBus.name = getMViewComponent().name.getText();

            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });

        getMViewComponent().VRtgSnd_Pos.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Stores the key of the selected enum entry back into the bus each time the combo
                // fires an action.
                dmfBus.VRtgSnd_Pos = ((DmfVRtgSndPosEnum) getMViewComponent().VRtgSnd_Pos.getSelectedItem()).key;
            }
        });
    }

    /**
     * Compares by reference, so only a notification whose body is this exact bus object rebuilds
     * the table. Selections on other devices, and any notification arriving before initialisation,
     * are ignored.
     */
    public void handleAnalogSelected(
            @SuppressWarnings("rawtypes") INotification notification) {
        DmfDeviceOne dmfDevicOne = (DmfDeviceOne) notification.getBody();
        if (dmfBus != null && dmfDevicOne != null) {
            if (dmfBus == dmfDevicOne) {
                setAnalogTable();
            }
        }
    }

    public void handleStatusSelected(
            @SuppressWarnings("rawtypes") INotification notification) {
        DmfDeviceOne dmfDevicOne = (DmfDeviceOne) notification.getBody();
        if (dmfBus != null && dmfDevicOne != null) {
            if (dmfBus == dmfDevicOne) {
                setStatusTable();
            }
        }
    }

    /**
     * Dispatches on the notification name to the matching table rebuild; names not listed are
     * ignored.
     */
    @Override
    public void handleNotification(@SuppressWarnings("rawtypes") INotification notification) {
        if (notification.getName().equals(AnalogsPanelMediator.ANALOG_SELECTED)) {
            handleAnalogSelected(notification);
        } else if (notification.getName().equals(DigitalsPanelMediator.DIGITAL_SELECTED)) {
            handleStatusSelected(notification);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        // Must stay in step with the names tested in handleNotification.
        String[] str = { AnalogsPanelMediator.ANALOG_SELECTED, DigitalsPanelMediator.DIGITAL_SELECTED };
        return str;
    }
}
