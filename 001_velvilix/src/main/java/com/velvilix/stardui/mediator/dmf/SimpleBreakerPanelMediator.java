/*
 * Binds a circuit-breaker editing panel to one DmfSdlCircuitBreaker taken from the mediator's
 * binding data, along with analog, status and protection lists stored under separate keys.
 * initData fills the three text fields and rebuilds both channel tables on the Swing event thread.
 * Focus listeners then write edits back into the same breaker object. Analog or digital selection
 * notifications rebuild the matching table, but only when their body is this very breaker. A
 * button binds and opens a reusable protection dialog.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.dmf.DmfAnaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardui.view.dmf.DmfBreakerAndProtectionPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleBreakerPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.puremvc.java.interfaces.INotification;

public class SimpleBreakerPanelMediator extends Mmediator<DmfSimpleBreakerPanel> {
    /**
     * Holds the fully qualified class name; it is not final, so any code can reassign it.
     */
    public static String NAME = SimpleBreakerPanelMediator.class.getName();
    private DmfSdlCircuitBreaker dmfBreaker = null;
    private List<DmfAnalogChannel> dmfAnalogs = null;
    private List<DmfStatusChannel> dmfStatuses = null;
    /**
     * Row data and column titles are rebuilt on every table refresh, and each refresh wraps them
     * in a fresh DefaultTableModel.
     */
    private Vector<Vector<String>> analogs = new Vector<>();
    private Vector<String> analogTitles = new Vector<>();
    private Vector<Vector<String>> statuses = new Vector<>();
    private Vector<String> statusTitles = new Vector<>();
    private List<DmfSdlProtection> sdProtections = null;

    /**
     * Created once per mediator, so every press of the configure button rebinds and shows this
     * same panel instance.
     */
    private DmfBreakerAndProtectionPanel breakerAndProtectionPanel = new DmfBreakerAndProtectionPanel();

    @Override
    public void initData() {
        // Deferred to the event thread, so every field below stays null until the runnable runs;
        // the selection handlers check dmfBreaker for null for this reason.
        SwingUtilities.invokeLater(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                dmfBreaker = (DmfSdlCircuitBreaker) getData();
                dmfAnalogs = (List<DmfAnalogChannel>) getData("analogs");
                dmfStatuses = (List<DmfStatusChannel>) getData("statuses");
                // Protections are optional binding data; when absent, null is kept and later
                // handed to the protection dialog as is.
                sdProtections = (getData("protections") == null) ? (null) : ((List<DmfSdlProtection>) getData("protections"));

                analogTitles = new Vector<>();
                analogTitles.add("相别");
                analogTitles.add("模拟量名称");
                analogTitles.add("类型");
                analogTitles.add("相别");

                statusTitles = new Vector<>();
                statusTitles.add("编号");
                statusTitles.add("开关量名称");
                statusTitles.add("通道标志");

                ((DmfSimpleBreakerPanel) getMViewComponent()).name.setText(dmfBreaker.name + "");
                ((DmfSimpleBreakerPanel) getMViewComponent()).ARtg.setText(dmfBreaker.ARtg + "");
                ((DmfSimpleBreakerPanel) getMViewComponent()).ARtgSnd.setText(dmfBreaker.ARtgSnd + "");
                // Both table builders read dmfBreaker and the channel lists, so they must run only
                // after the assignments above.
                setAnalogTable();
                setStatusTable();
            }
        });
    }

    /**
     * Makes one row per channel reference on the breaker by looking up its idx_cfg in dmfAnalogs,
     * then installs a new model and reapplies column widths.
     */
    public void setAnalogTable() {
        analogs.removeAllElements();
        // A null or empty reference list still installs a model, leaving a table with titles and
        // no rows.
        if (dmfBreaker.anaChns != null && dmfBreaker.anaChns.size() > 0) {
            for (DmfAnaChn anaChn : dmfBreaker.anaChns) {
                Vector<String> tempVector = new Vector<>();
                DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogs, anaChn.idx_cfg);
                if (dmfAnalogChannel != null) {
                    // Phase letters are matched case-insensitively, so both "n" and "N" get the
                    // zero-sequence label; any other value gets an empty first cell.
                    if ("A".equalsIgnoreCase(dmfAnalogChannel.ph)) {
                        tempVector.add("A相");
                    } else if ("B".equalsIgnoreCase(dmfAnalogChannel.ph)) {
                        tempVector.add("B相");
                    } else if ("C".equalsIgnoreCase(dmfAnalogChannel.ph)) {
                        tempVector.add("C相");
                    } else if ("N".equalsIgnoreCase(dmfAnalogChannel.ph)) {
                        tempVector.add("零序");
                    } else {
                        tempVector.add("");
                    }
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
        // setModel makes the JTable rebuild its columns from the model by default, so the
        // preferred widths below must be set again after every refresh.
        DefaultTableModel analogModel = new DefaultTableModel(analogs, analogTitles);
        ((DmfSimpleBreakerPanel) getMViewComponent()).analogs.setModel(analogModel);
        ((DmfSimpleBreakerPanel) getMViewComponent()).analogs.getColumnModel().getColumn(0).setPreferredWidth(60);
        ((DmfSimpleBreakerPanel) getMViewComponent()).analogs.getColumnModel().getColumn(1).setPreferredWidth(280);
        ((DmfSimpleBreakerPanel) getMViewComponent()).analogs.getColumnModel().getColumn(2).setPreferredWidth(60);
        ((DmfSimpleBreakerPanel) getMViewComponent()).analogs.getColumnModel().getColumn(3).setPreferredWidth(60);
    }

    /**
     * Makes one row per status reference whose idx_cfg is found in dmfStatuses; the first cell is
     * the index as text, so idx_cfg 5 shows as "5".
     */
    public void setStatusTable() {
        statuses.removeAllElements();
        // Unlike the analog table, a null dmfStatuses skips every row, and a reference with no
        // matching channel is dropped rather than shown blank.
        if (dmfBreaker.staChns != null && dmfStatuses != null) {
            for (DmfStaChn dmfStaChn : dmfBreaker.staChns) {
                Vector<String> tempVector = new Vector<>();
                tempVector.add(dmfStaChn.idx_cfg + "");
                DmfStatusChannel dmfStatusChannel = DmfStatusChannel.indexByIdx(dmfStatuses, dmfStaChn.idx_cfg);
                if (dmfStatusChannel != null) {
                    tempVector.add(dmfStatusChannel.name);
                    tempVector.add(dmfStatusChannel.flag_value);

                    statuses.add(tempVector);
                }
            }
        }
        DefaultTableModel statusModel = new DefaultTableModel(statuses, statusTitles);
        ((DmfSimpleBreakerPanel) getMViewComponent()).statuses.setModel(statusModel);
        ((DmfSimpleBreakerPanel) getMViewComponent()).statuses.getColumnModel().getColumn(0).setPreferredWidth(60);
        ((DmfSimpleBreakerPanel) getMViewComponent()).statuses.getColumnModel().getColumn(1).setPreferredWidth(300);
        ((DmfSimpleBreakerPanel) getMViewComponent()).statuses.getColumnModel().getColumn(2).setPreferredWidth(100);
    }

    @Override
    public void initListener() {
        // 弹出断路器和保护配置对话框
        ((DmfSimpleBreakerPanel) getMViewComponent()).configBreakerAndProtection.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Passes this breaker and its protection list to the dialog panel before it is
                // shown, so the panel is bound to the current data when it opens.
                BindingMediatorNotification<BreakerAndProtectionMediator> bindingMediatorNotification = new BindingMediatorNotification<>(breakerAndProtectionPanel, getData(), BreakerAndProtectionMediator.class);
                bindingMediatorNotification.setData("protections", sdProtections);
                sendNotification(BindingMediatorCmd.NAME, bindingMediatorNotification);
                breakerAndProtectionPanel.breakerPanel.setVisible(false);// 隐藏断路器编辑界面
                ShowDialog.showDialog(600, 500, breakerAndProtectionPanel, "配置保护");
            }
        });

        ((DmfSimpleBreakerPanel) getMViewComponent()).name.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                // The name is copied back only when the field loses focus, so text typed after the
                // last focus change is not yet in the breaker.
                dmfBreaker.name = ((DmfSimpleBreakerPanel) getMViewComponent()).name.getText();

            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });
        ((DmfSimpleBreakerPanel) getMViewComponent()).ARtg.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                // Empty text stores 0.0. Any other text goes through Float.parseFloat, so "12.5"
                // stores 12.5f, while non-numeric text makes parseFloat throw and the field keeps
                // its old value.
                if (((DmfSimpleBreakerPanel) getMViewComponent()).ARtg.getText().equals("")) {
                    dmfBreaker.ARtg = (float) 0.0;
                } else {
                    dmfBreaker.ARtg = Float.parseFloat(((DmfSimpleBreakerPanel) getMViewComponent()).ARtg.getText());
                }
            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });
        ((DmfSimpleBreakerPanel) getMViewComponent()).ARtgSnd.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                // Uses the same empty-to-zero and parse rule as ARtg, but writes to ARtgSnd.
                if (((DmfSimpleBreakerPanel) getMViewComponent()).ARtgSnd.getText().equals("")) {
                    dmfBreaker.ARtgSnd = (float) 0.0;
                } else {
                    dmfBreaker.ARtgSnd = Float.parseFloat(((DmfSimpleBreakerPanel) getMViewComponent()).ARtgSnd.getText());
                }
            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });
    }

    /**
     * Compares by reference, so a selection made for a different breaker object, even one with
     * equal contents, leaves this table untouched.
     */
    public void handleAnalogSelected(INotification notification) {
        DmfDeviceOne dmfDevicOne = (DmfDeviceOne) notification.getBody();
        if (dmfBreaker != null && dmfDevicOne != null && dmfBreaker == dmfDevicOne) {
            setAnalogTable();
        }
    }

    /**
     * Uses the same identity check as the analog handler, here guarding a rebuild of the status
     * table.
     */
    public void handleStatusSelected(INotification notification) {
        DmfDeviceOne dmfDevicOne = (DmfDeviceOne) notification.getBody();
        if (dmfBreaker != null && dmfDevicOne != null && dmfBreaker == dmfDevicOne) {
            setStatusTable();
        }
    }

    @Override
    public void handleNotification(INotification notification) {
        // Dispatches by notification name; any other name is ignored.
        if (notification.getName().equals(AnalogsPanelMediator.ANALOG_SELECTED)) {
            handleAnalogSelected(notification);
        } else if (notification.getName().equals(DigitalsPanelMediator.DIGITAL_SELECTED)) {
            handleStatusSelected(notification);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        // Must list exactly the names handled in handleNotification, or those notifications never
        // reach this mediator.
        String[] interests = { AnalogsPanelMediator.ANALOG_SELECTED, DigitalsPanelMediator.DIGITAL_SELECTED };
        return interests;
    }
}
