/*
 * Binds a transformer editing panel to one DmfTransformer model. It fills the name, power rating,
 * winding list, each winding's voltage channel table, the current-branch panel and the
 * status-channel table, and its listeners write edits straight back into the same model objects.
 * initData reads the transformer, the shared analog and status channel lists and the optional
 * breaker and protection lists, then builds the view on the Swing event thread.
 * setTransformerWinding is the central refresh path and calls setAcvChn and setAccBran, which look
 * up channel names by index in the shared analog list. Winding and branch selections are broadcast
 * as WINDING_CHANGE and ACCBRAN_CHANGE, and analog or digital selection notifications for this
 * same transformer redraw the matching tables.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingDirEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingwGEnum;
import com.velvilix.stardfile.parser.model.dmf.ChannelUtil;
import com.velvilix.stardfile.parser.model.dmf.DmfACVChn;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;
import com.velvilix.stardui.config.LocalConfig;
import com.velvilix.stardui.view.dmf.DmfBreakerAndProtectionPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleTransformerPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.puremvc.java.interfaces.INotification;

/**
 * The type parameter gives getMViewComponent() typed access to the panel's sub-panels
 * (simpleTransformerParamPanel, dmfTransformerAccBranPanel and the two tables) used throughout.
 */
public class SimpleTransformerPanelMediator extends Mmediator<DmfSimpleTransformerPanel> {
    public static String NAME = SimpleTransformerPanelMediator.class.getName();
    // 绕组切换通知名称
    public static String WINDING_CHANGE = SimpleTransformerPanelMediator.class.getName() + ".winding_change";
    /**
     * Sent with the transformer as its body after showAccBranIndex has been updated from the
     * branch combo.
     */
    public static String ACCBRAN_CHANGE = SimpleTransformerPanelMediator.class.getName() + ".accbran_change";
    /**
     * Assigned only inside the deferred task in initData, so it is null until that task has run;
     * the notification handlers test for null before using it.
     */
    private DmfTransformer dmfTransformer;
    // 模拟量通道
    private List<DmfAnalogChannel> dmfAnalogChannels;
    // 状态量通道
    private List<DmfStatusChannel> dmfStatusChannels;
    // 断路器列表
    private List<DmfSdlCircuitBreaker> sdBreakers;
    // 保护列表
    private List<DmfSdlProtection> sdProtections;
    // 断路器和保护配置界面
    private DmfBreakerAndProtectionPanel breakerAndProtectionPanel = new DmfBreakerAndProtectionPanel();

    /**
     * All work is posted with invokeLater, so the fields are filled and the view built on the
     * event dispatch thread after initData has returned, not during the call.
     */
    @Override
    public void initData() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // getData() without a key is the transformer itself; the keyed entries carry the
                // channel lists shared with the other panels.
                dmfTransformer = (DmfTransformer) getData();
                dmfAnalogChannels = (List<DmfAnalogChannel>) getData("analogs");
                dmfStatusChannels = (List<DmfStatusChannel>) getData("statuses");
                // A missing breakers or protections entry leaves the field null, and the configure
                // button passes that null on unchanged.
                sdBreakers = getData("breakers") == null ? null : (List<DmfSdlCircuitBreaker>) getData("breakers");
                sdProtections = getData("protections") == null ? null
                        : (List<DmfSdlProtection>) getData("protections");
                getMViewComponent().simpleTransformerParamPanel.name.setText(dmfTransformer.name);
                getMViewComponent().simpleTransformerParamPanel.pwrRtg.setText(dmfTransformer.pwrRtg + "");
                // The list shows each winding's location text in model order, so list row i is
                // transformerWindings[i]; addWinding, delWinding and the location listener all
                // keep that alignment.
                DefaultListModel model = new DefaultListModel();
                for (DmfTransformerWinding winding : dmfTransformer.transformerWindings) {
                    model.addElement(DmfTransformerWindingLocationEnum.getValue(winding.location));
                }
                getMViewComponent().simpleTransformerParamPanel.windingList.setModel(model);// 绕组
                getMViewComponent().simpleTransformerParamPanel.windingList.getSelectionModel()
                        .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                // Both combos hold their enum's full list with a "none" entry, so the stored key
                // of each winding can be mapped back to one of their items by getEnum.
                DefaultComboBoxModel comboxmodel = new DefaultComboBoxModel<>(
                        DmfTransformerWindingLocationEnum.getlistIncludeNone());
                getMViewComponent().simpleTransformerParamPanel.location.setModel(comboxmodel);
                DefaultComboBoxModel wGModel = new DefaultComboBoxModel<>(
                        DmfTransformerWindingwGEnum.getlistIncludeNone());
                getMViewComponent().simpleTransformerParamPanel.wG.setModel(wGModel);
                // The first winding is shown only if at least one exists; with none, the winding
                // fields and branch panel stay as the view built them.
                if (model.getSize() > 0) {
                    setTransformerWinding(dmfTransformer, 0);
                }
                setStatusTable();
                // The breaker and protection button is hidden in common mode and shown otherwise.
                if (LocalConfig.getInstance().isCommon()) {
                    getMViewComponent().simpleTransformerParamPanel.configBreakerAndProtection.setVisible(false);
                } else {
                    getMViewComponent().simpleTransformerParamPanel.configBreakerAndProtection.setVisible(true);
                }
            }
        });
    }

    /**
     * <p>
     * Title :: setDigitalTable
     * </p>
     * <p>
     * Description：设置状态量表格显示
     * </p>
     * @param dmfTransformer
     * @param dmfStatusChannels
     */
    public void setDigitalTable(DmfTransformer dmfTransformer, List<DmfStatusChannel> dmfStatusChannels) {
        ChannelUtil.getStatusChannels(dmfStatusChannels, dmfTransformer.staChns);
    }

    /**
     * The bounds check makes idx -1 (no list selection) or a stale index a no-op. Selecting the
     * list row first keeps list and form in step; if the row changes, Swing fires the list
     * listener, which resets showAccBranIndex to 0 and calls back here with the same index, where
     * the second setSelectedIndex no longer changes anything. For example, addWinding with two
     * windings calls this with 2, the listener shows winding 2 once, and this call then fills the
     * form again.
     */
    public void setTransformerWinding(DmfTransformer transformer, int idx) {
        if (idx < 0 || idx >= dmfTransformer.transformerWindings.size()) {
            return;
        }
        getMViewComponent().simpleTransformerParamPanel.windingList.setSelectedIndex(idx);
        DmfTransformerWinding transformerWinding = transformer.transformerWindings.get(idx);
        // Setting these combos programmatically fires their action listeners, which write the same
        // location and wG keys back into this winding.
        getMViewComponent().simpleTransformerParamPanel.location
                .setSelectedItem(DmfTransformerWindingLocationEnum.getEnum(transformerWinding.location));
        getMViewComponent().simpleTransformerParamPanel.wG
                .setSelectedItem(DmfTransformerWindingwGEnum.getEnum(transformerWinding.wG));
        getMViewComponent().simpleTransformerParamPanel.VRtg.setText(transformerWinding.VRtg + "");
        getMViewComponent().simpleTransformerParamPanel.ARtg.setText(transformerWinding.ARtg + "");
        setAcvChn(transformerWinding);
        // The branch combo is rebuilt only when the winding has branches, listing 1..n: three
        // branches give items 1, 2, 3, standing for list indices 0, 1, 2. A winding without
        // branches leaves the combo and table as they were.
        if (transformerWinding.accBran != null && transformerWinding.accBran.size() > 0) {
            Object object[] = new Object[transformerWinding.accBran.size()];
            for (int i = 0; i < object.length; i++) {
                object[i] = i + 1;
            }
            DefaultComboBoxModel model = new DefaultComboBoxModel<>(object);
            getMViewComponent().dmfTransformerAccBranPanel.bran_idx.setModel(model);
            // Opens at the transformer's remembered branch index; setAccBran ignores it when it is
            // out of range for this winding.
            setAccBran(transformerWinding, transformer.showAccBranIndex);
        }
    }

    /**
     * Rebuilds the status table from scratch with number, name and flag columns. Rows come from
     * ChannelUtil.getStatusChannels applied to the shared list and the transformer's staChns; null
     * entries are skipped, and if either list is null the table has headers only.
     */
    public void setStatusTable() {
        Vector<String> title = new Vector<String>();
        title.add("编号");
        title.add("开关量名称");
        title.add("通道标志");
        Vector<Vector<String>> data = new Vector<Vector<String>>();
        data.removeAllElements();

        if (dmfTransformer.staChns == null || dmfStatusChannels == null) {
            ;
        } else {
            List<DmfStatusChannel> statuses = ChannelUtil.getStatusChannels(dmfStatusChannels, dmfTransformer.staChns);
            if (statuses != null) {
                for (DmfStatusChannel status : statuses) {
                    if (status == null) {
                        continue;
                    }
                    Vector<String> tempVector = new Vector<String>();
                    tempVector.add(status.idx_cfg + "");
                    tempVector.add(status.name);
                    tempVector.add(status.flag_value);
                    data.add(tempVector);
                }
            }
        }
        DefaultTableModel model = new DefaultTableModel(data, title);
        getMViewComponent().statusTable.setModel(model);
        //设置列宽度
        getMViewComponent().statusTable.getColumnModel().getColumn(0).setPreferredWidth((int) 60);
        getMViewComponent().statusTable.getColumnModel().getColumn(1).setPreferredWidth((int) 400);
    }

    /**
     * Builds four fixed rows for phases A, B, C and zero sequence, each naming the analog channel
     * found by DmfAnalogChannel.indexByIdx in the shared list. A negative index marks an
     * unassigned phase; for example ua_idx -1 gives the row "A相", "".
     */
    public void setAcvChn(DmfTransformerWinding transformerWinding) {
        Vector<String> title = new Vector<String>();
        title.add("电压相别");
        title.add("名称");
        Vector<Vector<String>> data = new Vector<Vector<String>>();
        Vector<String> taTempVector = new Vector<String>();
        taTempVector.add("A相");
        if (transformerWinding.acvChn == null || dmfAnalogChannels == null || transformerWinding.acvChn.ua_idx < 0) {
            taTempVector.add("");
        } else {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, transformerWinding.acvChn.ua_idx);
            if (analog != null) {
                taTempVector.add(analog.name);// 名称
            }
        }
        data.add(taTempVector);

        Vector<String> tbTempVector = new Vector<String>();
        tbTempVector.add("B相");
        if (transformerWinding.acvChn == null || dmfAnalogChannels == null || transformerWinding.acvChn.ub_idx < 0) {
            tbTempVector.add("");
        } else {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, transformerWinding.acvChn.ub_idx);
            if (analog != null) {
                tbTempVector.add(analog.name);
            }
        }
        data.add(tbTempVector);

        Vector<String> tcTempVector = new Vector<String>();
        tcTempVector.add("C相");
        if (transformerWinding.acvChn != null && dmfAnalogChannels != null && transformerWinding.acvChn.uc_idx >= 0) {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, transformerWinding.acvChn.uc_idx);
            if (analog != null) {
                tcTempVector.add(analog.name);
            }
        }
        data.add(tcTempVector);

        Vector<String> tnTempVector = new Vector<String>();
        tnTempVector.add("零序");
        if (transformerWinding.acvChn != null && dmfAnalogChannels != null && transformerWinding.acvChn.un_idx >= 0) {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, transformerWinding.acvChn.un_idx);
            if (analog == null) {
                tnTempVector.add("");
            } else {
                tnTempVector.add(analog.name);
            }
        }
        data.add(tnTempVector);
        // A new model each call, so nothing from the previously shown winding survives.
        DefaultTableModel model = new DefaultTableModel(data, title);
        getMViewComponent().acvChnJTable.setModel(model);
        // As in setStatusTable, widths must follow setModel to take effect.
        getMViewComponent().acvChnJTable.getColumnModel().getColumn(0).setPreferredWidth((int) 80);
        getMViewComponent().acvChnJTable.getColumnModel().getColumn(1).setPreferredWidth((int) 480);
    }

    /**
     * Returns without touching the view for a null winding, a null branch list or an index outside
     * 0..size-1.
     */
    public void setAccBran(DmfTransformerWinding transformerWinding, int idx) {
        if (transformerWinding == null || transformerWinding.accBran == null || idx < 0
                || idx >= transformerWinding.accBran.size()) {
            return;
        }
        DmfAccBran dmfAccBran = transformerWinding.accBran.get(idx);
        // JComboBox fires its action event on setSelectedIndex even for the same index, and that
        // listener calls setAccBran again; skipping the call when the index already matches avoids
        // that extra round.
        if (idx == getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getSelectedIndex()) {
            ;
        } else {
            getMViewComponent().dmfTransformerAccBranPanel.bran_idx.setSelectedIndex(idx);
        }
        // A fresh direction model each call, selected at the enum matching the branch's stored dir
        // key.
        DefaultComboBoxModel model = new DefaultComboBoxModel<>(DmfTransformerWindingDirEnum.getlistIncludeNone());
        getMViewComponent().dmfTransformerAccBranPanel.direction.setModel(model);
        model.setSelectedItem(DmfTransformerWindingDirEnum.getEnum(dmfAccBran.dir));

        // Same four-row layout as the voltage table, naming the channels at ia_idx, ib_idx, ic_idx
        // and in_idx; a negative index or a channel not found gives an empty name.
        Vector<String> title = new Vector<String>();
        title.add("电流相别");
        title.add("名称");
        Vector<Vector<String>> data = new Vector<Vector<String>>();
        Vector<String> taTempVector = new Vector<String>();
        taTempVector.add("A相");
        if (dmfAnalogChannels == null || dmfAccBran.ia_idx < 0) {
            taTempVector.add("");
        } else {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.ia_idx);
            if (analog == null) {
                taTempVector.add("");
            } else {
                taTempVector.add(analog.name);// 名称
            }
        }
        data.add(taTempVector);

        Vector<String> tbTempVector = new Vector<String>();
        tbTempVector.add("B相");
        if (dmfAnalogChannels == null || dmfAccBran.ib_idx < 0) {
            tbTempVector.add("");
        } else {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.ib_idx);
            if (analog == null) {
                tbTempVector.add("");
            } else {
                tbTempVector.add(analog.name);
            }
        }
        data.add(tbTempVector);

        Vector<String> tcTempVector = new Vector<String>();
        tcTempVector.add("C相");
        if (dmfAnalogChannels != null && dmfAccBran.ic_idx >= 0) {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.ic_idx);
            if (analog == null) {
                tcTempVector.add("");
            } else {
                tcTempVector.add(analog.name);
            }
        }
        data.add(tcTempVector);

        Vector<String> tnTempVector = new Vector<String>();
        tnTempVector.add("零序");
        if (dmfAnalogChannels != null && dmfAccBran.in_idx >= 0) {
            DmfAnalogChannel analog = DmfAnalogChannel.indexByIdx(dmfAnalogChannels, dmfAccBran.in_idx);
            if (analog == null) {
                tnTempVector.add("");
            } else {
                tnTempVector.add(analog.name);
            }
        }
        data.add(tnTempVector);
        // Widths again follow setModel so they are not lost when the columns are rebuilt.
        DefaultTableModel model1 = new DefaultTableModel(data, title);
        getMViewComponent().dmfTransformerAccBranPanel.accBranJtable.setModel(model1);
        getMViewComponent().dmfTransformerAccBranPanel.accBranJtable.getColumnModel().getColumn(0)
                .setPreferredWidth((int) 80);
        getMViewComponent().dmfTransformerAccBranPanel.accBranJtable.getColumnModel().getColumn(1)
                .setPreferredWidth((int) 480);
    }

    /**
     * The new winding takes its location and wiring group from the current combo selections,
     * starts with an empty voltage channel set and exactly one empty branch, and is appended to
     * both model and list at the same index. For example, with two windings it becomes index 2 and
     * is then shown.
     */
    public void addWinding() {
        System.out.println("============== add  Winding ==================");
        DmfTransformerWinding dmfTransformerWinding = new DmfTransformerWinding();
        dmfTransformerWinding.location = ((DmfTransformerWindingLocationEnum) getMViewComponent().simpleTransformerParamPanel.location
                .getSelectedItem()).key;
        dmfTransformerWinding.wG = ((DmfTransformerWindingwGEnum) getMViewComponent().simpleTransformerParamPanel.wG
                .getSelectedItem()).key;
        dmfTransformerWinding.acvChn = new DmfACVChn();
        dmfTransformerWinding.accBran = new ArrayList<DmfAccBran>();
        DmfAccBran accBran = new DmfAccBran();
        dmfTransformerWinding.accBran.add(accBran);
        dmfTransformer.transformerWindings.add(dmfTransformerWinding);
        ((DefaultListModel) getMViewComponent().simpleTransformerParamPanel.windingList.getModel()).add(
                dmfTransformer.transformerWindings.size() - 1,
                ((DmfTransformerWindingLocationEnum) getMViewComponent().simpleTransformerParamPanel.location
                        .getSelectedItem()).value);
        setTransformerWinding(dmfTransformer, dmfTransformer.transformerWindings.size() - 1);
    }

    /**
     * Asks for confirmation first, then needs a selected row, and refuses to remove the last
     * winding. Model and list are cut at the same index to keep them aligned.
     */
    public void delWinding() {
        int n = JOptionPane.showConfirmDialog(null, "是否删除当前选择绕组？", "标题", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            return;
        }
        int selectIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
        if (selectIndex < 0) {
            return;
        }
        if (dmfTransformer.transformerWindings.size() == 1) {
            JOptionPane.showMessageDialog(null, "变压器至少保留一个绕组！");
            return;
        }
        dmfTransformer.transformerWindings.remove(selectIndex);
        ((DefaultListModel) getMViewComponent().simpleTransformerParamPanel.windingList.getModel())
                .remove(selectIndex);
        // Shows the winding that moved into the removed slot, or the new last one: with 3
        // windings, deleting index 2 leaves size 2, so index 1 is shown.
        if (selectIndex < dmfTransformer.transformerWindings.size()) {
            setTransformerWinding(dmfTransformer, selectIndex);
        } else {
            setTransformerWinding(dmfTransformer, selectIndex - 1);
        }
    }

    /**
     * Needs a selected winding; a winding whose branch list is null gets an empty list before the
     * new branch is added.
     */
    public void addAccBran() {
        int selectIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
        if (selectIndex == -1) {
            JOptionPane.showMessageDialog(null, "请选择 要添加分支的变压器绕组！");
            return;
        }
        DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings
                .get(getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex());
        if (dmfTransformerWinding.accBran == null) {
            dmfTransformerWinding.accBran = new ArrayList<DmfAccBran>();
        }
        DmfAccBran dmfAccBran = new DmfAccBran();
        // Both numbers are computed before the add, so size + 1 is the count after it. For
        // example, with 2 branches the new branch gets bran_idx 3 and bran_num 3, and the combo
        // is rebuilt to list 1, 2, 3.
        dmfAccBran.bran_idx = dmfTransformerWinding.accBran.size() + 1;
        dmfTransformerWinding.bran_num = dmfTransformerWinding.accBran.size() + 1;
        Object object[] = new Object[dmfTransformerWinding.bran_num];
        for (int i = 0; i < object.length; i++) {
            object[i] = i + 1;
        }
        getMViewComponent().dmfTransformerAccBranPanel.bran_idx.setModel(new DefaultComboBoxModel<>(object));
        // The branch is added to the list after the combo is rebuilt, so setAccBran below finds it
        // at size - 1.
        dmfTransformerWinding.accBran.add(dmfAccBran);
        setAccBran(dmfTransformerWinding, dmfTransformerWinding.accBran.size() - 1);
    }

    /**
     * Asks for confirmation, then needs both a winding and a branch selected, and keeps at least
     * one branch per winding. The combo index is used directly as the list index, because combo
     * item i+1 stands for branch i.
     */
    public void delAccBran() {
        int n = JOptionPane.showConfirmDialog(null, "是否删除当前选择的分支？", "标题", JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            return;
        }
        int windingSelectedIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
        if (windingSelectedIndex == -1) {
            JOptionPane.showMessageDialog(null, "请选择 要添加分支的变压器绕组！");
            return;
        }

        int branSelectedIndex = getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getSelectedIndex();
        if (branSelectedIndex == -1) {
            JOptionPane.showMessageDialog(null, "请选择要删除电流分支！");
            return;
        }
        DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings
                .get(getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex());

        if (dmfTransformerWinding.accBran == null || dmfTransformerWinding.accBran.size() == 1) {
            JOptionPane.showMessageDialog(null, "每个绕组至少保留一个电流分支！");
            return;
        }
        dmfTransformerWinding.accBran.remove(branSelectedIndex);
        // bran_num is kept equal to the branch list size after removal.
        dmfTransformerWinding.bran_num = dmfTransformerWinding.accBran.size();
        ((DefaultComboBoxModel) getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getModel())
                .removeElementAt(branSelectedIndex);
        // Reselects the branch now in the removed slot, or the previous one: with 3 branches,
        // deleting index 2 selects 1. setSelectedIndex also fires the combo listener, which shows
        // that branch and sends ACCBRAN_CHANGE before the explicit refresh below.
        if (branSelectedIndex < dmfTransformerWinding.accBran.size()) {
            getMViewComponent().dmfTransformerAccBranPanel.bran_idx.setSelectedIndex(branSelectedIndex);
        } else {
            getMViewComponent().dmfTransformerAccBranPanel.bran_idx.setSelectedIndex(branSelectedIndex - 1);
        }
        setAccBran(dmfTransformerWinding,
                getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getSelectedIndex());
    }

    @Override
    public void initMediator() {
    }

    /**
     * Each field listener reads the winding list's current selection and writes the edit directly
     * into the model; apart from number parsing, no input is checked.
     */
    @Override
    public void initListener() {
        getMViewComponent().simpleTransformerParamPanel.configBreakerAndProtection
                .addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The binding notification carries the shared dialog panel, this
                        // mediator's transformer and the breaker and protection lists;
                        // BindingMediatorCmd binds the mediator before the 900 by 500 dialog is
                        // shown.
                        BindingMediatorNotification<BreakerAndProtectionMediator> bindingMediatorNotification = new BindingMediatorNotification<BreakerAndProtectionMediator>(
                                breakerAndProtectionPanel, getData(), BreakerAndProtectionMediator.class);
                        bindingMediatorNotification.setData("breakers", sdBreakers);
                        bindingMediatorNotification.setData("protections", sdProtections);
                        sendNotification(BindingMediatorCmd.NAME, bindingMediatorNotification);
                        ShowDialog.showDialog(900, 500, breakerAndProtectionPanel, "配置断路器和保护");
                    }
                });
        getMViewComponent().simpleTransformerParamPanel.name.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                // Copies the text as typed, empty text included, whenever the field loses focus.
                dmfTransformer.name = getMViewComponent().simpleTransformerParamPanel.name.getText();
            }
        });

        getMViewComponent().simpleTransformerParamPanel.pwrRtg.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                try {
                    // Empty text stores 0; text that fails to parse leaves the previous rating and
                    // shows a message, and the field keeps the bad text. For example "12.5" stores
                    // 12.5f, while "abc" only shows the message.
                    if (getMViewComponent().simpleTransformerParamPanel.pwrRtg.getText().equals("")) {
                        dmfTransformer.pwrRtg = 0;
                    } else {
                        dmfTransformer.pwrRtg = Float
                                .parseFloat(getMViewComponent().simpleTransformerParamPanel.pwrRtg.getText());
                    }
                } catch (NumberFormatException exp) {
                    JOptionPane.showMessageDialog(null, "请输入正确浮点数");
                }
            }
        });
        getMViewComponent().simpleTransformerParamPanel.windingList
                .addListSelectionListener(new ListSelectionListener() {// 绕组列表

                    // Resets the branch index to 0, shows the newly selected winding, then records
                    // its index and sends WINDING_CHANGE, so listeners always get a
                    // winding index and a branch index that belong together.
                    public void valueChanged(ListSelectionEvent e) {
                        // No getValueIsAdjusting check is made, so a single selection gesture can
                        // run this more than once.
                        dmfTransformer.showAccBranIndex = 0;
                        setTransformerWinding(dmfTransformer,
                                getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex());
                        dmfTransformer.showWindingIndex = getMViewComponent().simpleTransformerParamPanel.windingList
                                .getSelectedIndex();
                        sendNotification(WINDING_CHANGE, dmfTransformer);
                    }
                });
        // Same parsing rules as the power rating, applied to the selected winding's rated voltage;
        // with no selection the edit is ignored.
        getMViewComponent().simpleTransformerParamPanel.VRtg.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                try {
                    int selectedIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
                    if (selectedIndex == -1) {
                        return;
                    }
                    DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings.get(selectedIndex);
                    // List.get throws rather than returning null for an index past the end, so
                    // this branch only catches a null element stored in the list.
                    if (dmfTransformerWinding == null) {
                        JOptionPane.showMessageDialog(null, "请选择  要修改的  绕组！");
                        return;
                    } else {
                        if (getMViewComponent().simpleTransformerParamPanel.VRtg.getText().equals("")) {
                            dmfTransformerWinding.VRtg = 0;
                        } else {
                            dmfTransformerWinding.VRtg = Float
                                    .parseFloat(getMViewComponent().simpleTransformerParamPanel.VRtg.getText());
                        }
                    }
                } catch (NumberFormatException exp) {
                    JOptionPane.showMessageDialog(null, "额定电压，请输入正确浮点数");
                }
            }
        });
        // Same pattern as the voltage field, applied to the selected winding's rated current.
        getMViewComponent().simpleTransformerParamPanel.ARtg.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                try {
                    int selectedIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
                    if (selectedIndex == -1) {
                        return;
                    }
                    DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings.get(selectedIndex);
                    if (dmfTransformerWinding == null) {
                        JOptionPane.showMessageDialog(null, "请选择  要修改的  绕组！");
                        return;
                    } else {
                        if (getMViewComponent().simpleTransformerParamPanel.ARtg.getText().equals("")) {
                            dmfTransformerWinding.ARtg = 0;
                        } else {
                            dmfTransformerWinding.ARtg = Float
                                    .parseFloat(getMViewComponent().simpleTransformerParamPanel.ARtg.getText());
                            System.out.println("一次额定电流 " + dmfTransformerWinding.ARtg);
                        }
                    }
                } catch (NumberFormatException exp) {
                    JOptionPane.showMessageDialog(null, "一次额定电流，请输入数字！");
                }
            }
        });
        // Stores the chosen location key and rewrites the list row at the selected index, so the
        // row label follows the combo. This also runs when setTransformerWinding sets the combo
        // programmatically.
        getMViewComponent().simpleTransformerParamPanel.location.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                int selectedIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
                if (selectedIndex == -1) {
                    return;
                }
                DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings.get(selectedIndex);
                if (dmfTransformerWinding == null) {
                    JOptionPane.showMessageDialog(null, "请选择  要修改的  绕组！");
                    return;
                } else {
                    dmfTransformerWinding.location = ((DmfTransformerWindingLocationEnum) getMViewComponent().simpleTransformerParamPanel.location
                            .getSelectedItem()).key;
                    ((DefaultListModel) getMViewComponent().simpleTransformerParamPanel.windingList.getModel()).set(
                            getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex(),
                            ((DmfTransformerWindingLocationEnum) getMViewComponent().simpleTransformerParamPanel.location
                                    .getSelectedItem()).value);
                }
            }
        });
        // Stores the wiring-group key only; the winding list shows location text, so it needs no
        // update.
        getMViewComponent().simpleTransformerParamPanel.wG.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int selectedIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
                if (selectedIndex == -1) {
                    return;
                }
                DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings.get(selectedIndex);
                if (dmfTransformerWinding == null) {
                    JOptionPane.showMessageDialog(null, "请选择  要修改的  绕组！");
                    return;
                } else {
                    dmfTransformerWinding.wG = ((DmfTransformerWindingwGEnum) getMViewComponent().simpleTransformerParamPanel.wG
                            .getSelectedItem()).key;
                }
            }
        });
        // Shows the chosen branch of the selected winding, then records the index and broadcasts
        // ACCBRAN_CHANGE. It also runs on programmatic changes such as the setSelectedIndex calls
        // in setAccBran and delAccBran.
        getMViewComponent().dmfTransformerAccBranPanel.bran_idx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (dmfTransformer.transformerWindings.size() > getMViewComponent().simpleTransformerParamPanel.windingList
                        .getSelectedIndex()) {
                    setAccBran(dmfTransformer.transformerWindings
                            .get(getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex()),
                            getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getSelectedIndex());
                    dmfTransformer.showAccBranIndex = getMViewComponent().dmfTransformerAccBranPanel.bran_idx
                            .getSelectedIndex();
                    sendNotification(ACCBRAN_CHANGE, dmfTransformer);
                }
            }
        });

        // Needs both a winding and a branch selected; the direction key is written to the branch
        // at the combo's index.
        getMViewComponent().dmfTransformerAccBranPanel.direction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                DmfTransformerWinding transformerWinding = null;
                int selectedIndex = getMViewComponent().simpleTransformerParamPanel.windingList.getSelectedIndex();
                if (selectedIndex == -1) {
                    return;
                }
                transformerWinding = dmfTransformer.transformerWindings.get(selectedIndex);
                if (transformerWinding == null) {
                    JOptionPane.showMessageDialog(null, "请选择 变压器绕组");
                    return;
                }
                if (getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getSelectedIndex() == -1) {
                    return;
                }
                DmfAccBran dmfAccBran = transformerWinding.accBran
                        .get(getMViewComponent().dmfTransformerAccBranPanel.bran_idx.getSelectedIndex());
                dmfAccBran.dir = ((DmfTransformerWindingDirEnum) getMViewComponent().dmfTransformerAccBranPanel.direction
                        .getSelectedItem()).key;
            }
        });
        // The four buttons only delegate to the public add and delete methods, so those can also
        // be called directly.
        getMViewComponent().simpleTransformerParamPanel.addWinding.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addWinding();
            }
        });
        getMViewComponent().simpleTransformerParamPanel.delWinding.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                delWinding();
            }
        });
        getMViewComponent().dmfTransformerAccBranPanel.addAccBran.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addAccBran();
            }
        });
        getMViewComponent().dmfTransformerAccBranPanel.delAccBran.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                delAccBran();
            }
        });
    }

    /**
     * Acts only when the body is this very transformer object (identity, not equality), redrawing
     * the winding at showWindingIndex so its voltage and branch tables pick up current channel
     * names. An index of -1 is ignored by setTransformerWinding's bounds check.
     */
    public void handleAnalogSelected(INotification note) {
        DmfDeviceOne selected = (DmfDeviceOne) note.getBody();
        if (selected != null && dmfTransformer != null && selected == dmfTransformer) {
            setTransformerWinding(dmfTransformer, dmfTransformer.showWindingIndex);
        }
    }

    /**
     * Same identity test, then rebuilds the status table from the current status channels.
     */
    public void handleDigitalSelected(INotification note) {
        DmfDeviceOne selected = (DmfDeviceOne) note.getBody();
        if (selected != null && dmfTransformer != null && selected == dmfTransformer) {
            setStatusTable();
        }
    }

    /**
     * Dispatches on the notification name; any other name is ignored.
     */
    @Override
    public void handleNotification(INotification notification) {
        if (notification.getName().equals(AnalogsPanelMediator.ANALOG_SELECTED)) {
            handleAnalogSelected(notification);
        } else if (notification.getName().equals(DigitalsPanelMediator.DIGITAL_SELECTED)) {
            handleDigitalSelected(notification);
        }
    }

    /**
     * Only names returned here reach handleNotification, so a new case there needs its name added
     * to this list as well.
     */
    @Override
    public String[] listNotificationInterests() {
        String[] list = { AnalogsPanelMediator.ANALOG_SELECTED, DigitalsPanelMediator.DIGITAL_SELECTED };
        return list;
    }
}
