/*
 * Shows the analog channel list of a ParWdgl5 record in a table and opens an editor dialog for one
 * channel on double-click. initData takes the record from getData, wraps its m_analogSets list in
 * a GetterCustomTableModel and sizes the columns. The mouse handler binds the shared editor panel
 * to a ParOneAnalogPanelMediator through a BindingMediatorCmd notification that carries the
 * selected row. When the dialog closes, the table is redrawn from the same list.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.Table.GetterCustomTableModel;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParAnalogsPanel;
import com.velvilix.stardui.view.par.ParOneAnalogPanel;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.puremvc.java.interfaces.INotification;

/**
 * @see ParAnalogsPanel
 *
 */
public class ParAnalogsPanelMediator extends Mmediator<ParAnalogsPanel> {

	public static final String NAME = ParAnalogsPanelMediator.class.getName();
	private ParWdgl5 wdgl5Par;
	/**
	 * One editor panel is reused for every double-click, and each opening rebinds it to the row
	 * chosen at that moment.
	 */
	private ParOneAnalogPanel oneAnalogPanel = new ParOneAnalogPanel();

	public ParAnalogsPanelMediator() {

	}

	@Override
	public void initData() {

		// getData must hold a ParWdgl5 here, or the cast throws ClassCastException.
		wdgl5Par = (ParWdgl5) getData();

		m_analogSets = wdgl5Par.m_analogSets;

		// The two arrays are parallel: the header at index i labels the column whose values come
		// from the property named at index i of mColumnNames, nine columns in all.
		String[] tableFieldHeads = { "序号", "通道名称", "PT/CT变比", "上限", "下限", "突变量", "一次值单位", "二次值单位",
				"转换一次值系数" };
		String[] mColumnNames = { "wNo", "chName", "fPCTK", "fLimitHigh", "fLimitLow", "fChange", "unit1", "unit2",
				"fOneRatio" };
		GetterCustomTableModel<ParAnalogChn> myCustomTableModel = new GetterCustomTableModel<ParAnalogChn>(m_analogSets,
				tableFieldHeads, mColumnNames);
		getMViewComponent().table.setModel(myCustomTableModel);

		getMViewComponent().table.setRowHeight(24);
		getMViewComponent().table.getTableHeader().setPreferredSize(new Dimension(590, 24));
		// Widths are set by column index 0 to 8, so they must stay in step with the order of the
		// arrays above.
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(30);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(300);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(40);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(40);
		getMViewComponent().table.getColumnModel().getColumn(4).setPreferredWidth(40);
		getMViewComponent().table.getColumnModel().getColumn(5).setPreferredWidth(40);
		getMViewComponent().table.getColumnModel().getColumn(6).setPreferredWidth(40);
		getMViewComponent().table.getColumnModel().getColumn(7).setPreferredWidth(30);
		getMViewComponent().table.getColumnModel().getColumn(8).setPreferredWidth(30);

	}

	/** 模拟量序列 */
	public ArrayList<ParAnalogChn> m_analogSets;

	@Override
	public void initListener() {
		getMViewComponent().table.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent e) {
				// Only a double press opens the editor; a single press just selects the row.
				if (e.getClickCount() == 2) {
					ParAnalogChn selectData = getSelectRowData();
					if (selectData == null) {
						JOptionPane.showMessageDialog(null, "选中模拟量通道为空！");
						return;
					}
					BindingMediatorNotification<ParOneAnalogPanelMediator> bindingNoti = new BindingMediatorNotification<ParOneAnalogPanelMediator>(
							oneAnalogPanel, wdgl5Par, ParOneAnalogPanelMediator.class);
					// The selected row index travels under the key "row", so the bound mediator
					// knows which channel to edit.
					bindingNoti.setData("row", getMViewComponent().table.getSelectedRow());
					sendNotification(BindingMediatorCmd.NAME, bindingNoti);
					ShowDialog.showDialog(830, 450, oneAnalogPanel, "模拟量配置", new WindowAdapter() {

						// Refreshing on close re-reads every row from m_analogSets, so values
						// changed in the dialog appear without rebuilding the model.
						@Override
						public void windowClosed(WindowEvent e) {
							((GetterCustomTableModel) getMViewComponent().table.getModel()).fireTableDataChanged();
						}

					});
				}
			};
		});

	}

	private ParAnalogChn getSelectRowData() {
		// Returns null when no row is selected (-1) or initData has not yet set the list;
		// otherwise the selected row index is used directly as the list index.
		int row = getMViewComponent().table.getSelectedRow();
		if (row == -1) {
			return null;
		}
		if (m_analogSets == null) {
			return null;
		}
		return m_analogSets.get(row);
	}

	@Override
	public String[] listNotificationInterests() {
		// An empty array registers no interests, which matches the empty handleNotification below.
		String[] list = {};
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {

	}

}
