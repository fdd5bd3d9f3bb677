/*
 * Keeps a table of analog channels in step with the currently chosen device, which may be a bus, a
 * line, a transformer or a circuit breaker. initData fills the table from the channel list passed
 * in as data. Device-selection notifications store the device and tick the rows whose idx_cfg the
 * device already references. Ticking or unticking a row goes through setDeviceOneAnalog to a
 * type-specific setter, which writes or clears the channel index in the device, recomputes every
 * tick from the device and broadcasts ANALOG_SELECTED. Shared state is the channel list, whose
 * positions equal model rows, and the last selected device.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.swing.Render.CheckBoxTableCellRenderer;
import com.velvilix.common.swing.Render.ToolTipTableCellRenderer;
import com.velvilix.common.swing.model.Table.AttributeCustomTableModel;
import com.velvilix.common.tool.ScrollToVisible;
import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.model.dmf.DmfACVChn;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfAnaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;
import com.velvilix.stardui.view.dmf.DmfAnalogParamPanel;
import com.velvilix.stardui.view.dmf.DmfAnalogsPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.puremvc.java.interfaces.INotification;

/**
 * Typed to DmfAnalogsPanel; getMViewComponent returns that panel, whose table and textField every
 * method here uses.
 */
public class AnalogsPanelMediator extends Mmediator<DmfAnalogsPanel> {
	public static final String NAME = AnalogsPanelMediator.class.getName();
	/**
	 * Notification names are built from this class's name, so they stay distinct from names built
	 * the same way in other mediators. ANALOG_SELECTED is sent with the current device as body
	 * after every check-box change, whether the row was ticked or unticked.
	 */
	public static final String ANALOG_SELECTED = AnalogsPanelMediator.class.getName() + ".analog_selected";
	public static final String ANALOG_DESELECTED = AnalogsPanelMediator.class.getName() + ".analog_deselected";

	public static final String SET_ANALOG_SELECTED = AnalogsPanelMediator.class.getName() + ".set_analog_selected";

	/**
	 * RESET_ANALOG is one of this mediator's own interests, and receiving it runs resetAnalog.
	 */
	public static final String RESET_ANALOG = AnalogsPanelMediator.class.getName() + ".reset";

	/**
	 * A single check box serves as the column-0 editor and also carries the action listener
	 * registered in initListener. That listener is the only route from a user toggle to
	 * setDeviceOneAnalog, so the editor and the listener must share this instance.
	 */
	private JCheckBox checkBox = new JCheckBox();
	private DefaultCellEditor checkBoxEditor = new DefaultCellEditor(checkBox);
	/**
	 * Draws column 0 for rows that are not being edited; the editor above only handles the cell
	 * under edit.
	 */
	private CheckBoxTableCellRenderer checkBoxTableCellRenderer = new CheckBoxTableCellRenderer();

	private ToolTipTableCellRenderer toolTipTableCellRenderer = new ToolTipTableCellRenderer();

	/**
	 * Same list the table model was built from, in the same order, so model row i is
	 * analogChannels.get(i). Every set*Table loop and every convertRowIndexToModel lookup depends
	 * on that.
	 */
	private List<DmfAnalogChannel> analogChannels;
	/**
	 * Device taken from the last selection-type notification. The check-box setters cast it to the
	 * concrete class that setDeviceOneAnalog tested for.
	 */
	private DmfDeviceOne dmfDeviceOne;

	@Override
	public void initData() {

		// Table setup is queued on the Swing event thread, so the model and columns change only
		// after this method has returned.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				analogChannels = (List<DmfAnalogChannel>) getData();
				String tableFieldHeads[] = { "选择", "编号", "模拟量名称", "变比", "类型", "相别" };
				// Property names read by AttributeCustomTableModel, matched by position with the
				// headers above. Column 0 holds the selected flag that the set*Table methods write
				// with setValueAt(…, i, 0).
				String mColumnNames[] = { "selected", "idx_cfg", "name", "ratioStr", "flagValue", "ph" };
				// Only column 0, the check box, is editable; the other columns are display only.
				int[] editColumn = { 0 };

				AttributeCustomTableModel<DmfAnalogChannel> myCustomTableModel = new AttributeCustomTableModel<DmfAnalogChannel>(
						analogChannels, tableFieldHeads, mColumnNames);
				myCustomTableModel.setEditColumn(editColumn);
				// The sorter is removed before the model is swapped. The filter key listener
				// builds a sorter only when none is set, so its next run creates one bound to this
				// new model.
				getMViewComponent().table.setRowSorter(null);
				getMViewComponent().table.setModel(myCustomTableModel);

				getMViewComponent().table.setRowHeight(24);
				// 选择
				getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(45);
				// Column 0 uses the shared renderer and editor, so a click in this column is what
				// fires the check box's action listener.
				getMViewComponent().table.getColumnModel().getColumn(0).setCellRenderer(checkBoxTableCellRenderer);
				getMViewComponent().table.getColumnModel().getColumn(0).setCellEditor(checkBoxEditor);
				// 编号
				getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(45);
				// 模拟量名称
				getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(250);
				// Names are the widest column, and this renderer is applied to them alone.
				getMViewComponent().table.getColumnModel().getColumn(2).setCellRenderer(toolTipTableCellRenderer);
				// 变比
				getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(150);
				// 类型
				getMViewComponent().table.getColumnModel().getColumn(4).setPreferredWidth(55);
				// 相别
				getMViewComponent().table.getColumnModel().getColumn(5).setPreferredWidth(50);
			}
		});

	}

	@Override
	public void initListener() {

		// Filtering runs on key release, by which point the text field already holds the edited
		// text.
		getMViewComponent().textField.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
				TableRowSorter<TableModel> sorter;// 行排序对象
				JTable table = getMViewComponent().table;
				if (table == null)// 表格不存在时直接返回
					return;
				// The sorter is created on the first key release after each new model. An empty
				// field clears the filter; any other text is used as a regular expression across
				// all columns.
				sorter = (TableRowSorter<TableModel>) table.getRowSorter();
				if (sorter == null) {
					sorter = new TableRowSorter<TableModel>(
							table.getModel());
					table.setRowSorter(sorter);
				}
				String Negation = getMViewComponent().textField.getText();
				if (Negation.length() == 0) {
					sorter.setRowFilter(null);// 清空过滤
				} else {
					sorter.setRowFilter(RowFilter.regexFilter(Negation));// 设置过滤（也就是查询操作）
				}
			}
		});

		checkBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// A check-box action that arrives with no row under edit has nothing to apply to,
				// so a message is shown and no device is changed.
				if (getMViewComponent().table.getEditingRow() == -1) {
					JOptionPane.showMessageDialog(null, "获取  正在编辑行号为   -1");
					return;
				}
				// The editing row is a view index; analogChannels is read by model index.
				setDeviceOneAnalog(checkBox.isSelected(), getMViewComponent().table.convertRowIndexToModel(getMViewComponent().table.getEditingRow()));
			}
		});

		getMViewComponent().table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// A double click opens the parameter dialog for the selected row. Single clicks
				// fall through untouched.
				if (e.getClickCount() == 2) {
					final int viewRow = getMViewComponent().table.getSelectedRow();
					if (viewRow == -1) {
						return;
					}

					// The view row is kept for the dialog, and the model row indexes
					// analogChannels; the two differ once the filter hides rows.
					int modelRow = getMViewComponent().table.convertRowIndexToModel(viewRow);
					if (modelRow == -1) {
						return;
					}

					DmfAnalogChannel dmfAnalogChannel = analogChannels.get(modelRow);

					final DmfAnalogParamPanel dmfAnalogParamPanel = new DmfAnalogParamPanel();

					// The channel is bound to a new AnalogParamPanelMediator through
					// BindingMediatorCmd. The whole list, both row indices and the table are
					// attached under named keys, and the command is sent before the dialog is
					// shown.
					BindingMediatorNotification<AnalogParamPanelMediator> noti = new BindingMediatorNotification<AnalogParamPanelMediator>(
							dmfAnalogParamPanel, dmfAnalogChannel, AnalogParamPanelMediator.class,
							AnalogParamPanelMediator.NAME);
					noti.setData("analogChannels", analogChannels);
					noti.setData("viewRow", viewRow);
					noti.setData("modelRow", modelRow);
					noti.setData("table", getMViewComponent().table);
					sendNotification(BindingMediatorCmd.NAME, noti);

					// On close the row is repainted; fireTableRowsUpdated takes model indices.
					ShowDialog.showDialog(560, 345, dmfAnalogParamPanel, "模拟量配置", new WindowAdapter() {
						@Override
						public void windowClosing(WindowEvent e) {
							((AbstractTableModel) getMViewComponent().table.getModel()).fireTableRowsUpdated(modelRow,
									modelRow);
						}
					});
				}

			}
		});

	}

	/**
	 * Shared handler for four notification names, each of which must carry a DmfDeviceOne as body.
	 * The stored device becomes the target of later check-box changes, and the ticks are redrawn
	 * for it.
	 */
	public void handleDeviceOneSelected(INotification notification) {
		dmfDeviceOne = (DmfDeviceOne) notification.getBody();
		setAnalogSelected(dmfDeviceOne);

	}

	/**
	 * editingRow is a model index. A channel with an empty phase is rejected before any change.
	 * The setter is chosen by the device's runtime class, and any other device class, or no device
	 * yet, makes the call do nothing.
	 */
	public void setDeviceOneAnalog(boolean selected, int editingRow) {
		DmfAnalogChannel dmfAnalogChannel = analogChannels.get(editingRow);
		if ("".equals(dmfAnalogChannel.ph)) {
			JOptionPane.showMessageDialog(null, "对应的相别为空，无法进行设置！");
			return;
		}
		if (dmfDeviceOne instanceof DmfBus) {
			setBusAnalog(dmfAnalogChannel, selected, editingRow);
		} else if (dmfDeviceOne instanceof DmfLine) {
			setLineAnalog(dmfAnalogChannel, selected, editingRow);
		} else if (dmfDeviceOne instanceof DmfTransformer) {
			setTransformerAnalog(dmfAnalogChannel, selected, editingRow);
		} else if (dmfDeviceOne instanceof DmfSdlCircuitBreaker) {
			setBreakerAnalog(dmfAnalogChannel, selected, editingRow);
		}
	}

	public void setBusAnalog(DmfAnalogChannel dmfAnalogChannel, boolean selected, int editingRow) {
		// A bus takes only voltage channels, and the flag is upper-cased before the comparison.
		// The message appears only when ticking; unticking a non-voltage row returns silently.
		if (!dmfAnalogChannel.flag.toUpperCase().equals(DmfAnalogFlagEnum.ACV.key)) {
			if (selected) {
				JOptionPane.showMessageDialog(null, "设置 母线对应的模拟量请选择电压！");
			}
			return;
		}

		DmfBus dmfBus = (DmfBus) dmfDeviceOne;
		// The voltage slot holder is created on first use, so a new bus can take its first
		// channel.
		if (dmfBus.acvChn == null) {
			dmfBus.acvChn = new DmfACVChn();
		}

		// The phase is found by letter in the order A, B, C, N, and the first letter present wins.
		// For example, "b" sets ub_idx, and "AB" sets ua_idx. Unticking writes -1 into the same
		// slot.
		if (dmfAnalogChannel.ph.toUpperCase().indexOf("A") != -1) {
			if (selected) {
				dmfBus.acvChn.ua_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfBus.acvChn.ua_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("B") != -1) {
			if (selected) {
				dmfBus.acvChn.ub_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfBus.acvChn.ub_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("C") != -1) {
			if (selected) {
				dmfBus.acvChn.uc_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfBus.acvChn.uc_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("N") != -1) {
			if (selected) {
				dmfBus.acvChn.un_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfBus.acvChn.un_idx = -1;
			}
		}

		// The channel keeps a link back to the device it was assigned to, and unticking clears
		// that link.
		if (selected) {

			dmfAnalogChannel.dmfDeviceOne = dmfDeviceOne;
		} else {

			dmfAnalogChannel.dmfDeviceOne = null;
		}

		// Ticks are recomputed from the indices now stored in the bus rather than from the toggle
		// itself. A row whose idx_cfg is still held in another slot therefore stays ticked.
		setBusAnalogTable(dmfDeviceOne);

		sendNotification(ANALOG_SELECTED, dmfDeviceOne);
	}

	public void setLineAnalog(DmfAnalogChannel dmfAnalogChannel, boolean selected, int editingRow) {
		// A line takes only current channels, with the same message-only-when-ticking rule as the
		// bus.
		if (!dmfAnalogChannel.flag.toUpperCase().equals(DmfAnalogFlagEnum.ACC.key)) {
			if (selected) {
				JOptionPane.showMessageDialog(null, "设置 线路对应的模拟量请选择电流！");
			}
			return;
		}

		DmfLine dmfLine = (DmfLine) dmfDeviceOne;
		if (dmfLine.accBrans == null) {
			dmfLine.accBrans = new ArrayList<DmfAccBran>();
		}

		DmfAccBran accBran;
		// showBranNum is one-based. With showBranNum 2 and two branches, index 1 is reused. With
		// showBranNum 3 and two branches, a new branch with bran_idx 3 is appended.
		if (dmfLine.accBrans.size() >= dmfLine.showBranNum) {
			accBran = dmfLine.accBrans.get(dmfLine.showBranNum - 1);
		} else {
			accBran = new DmfAccBran();
			accBran.bran_idx = dmfLine.showBranNum;
			dmfLine.accBrans.add(accBran);
		}

		if (dmfAnalogChannel.ph.toUpperCase().indexOf("A") != -1) {
			if (selected) {
				accBran.ia_idx = dmfAnalogChannel.idx_cfg;
			} else {
				accBran.ia_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("B") != -1) {
			if (selected) {
				accBran.ib_idx = dmfAnalogChannel.idx_cfg;
			} else {
				accBran.ib_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("C") != -1) {
			if (selected) {
				accBran.ic_idx = dmfAnalogChannel.idx_cfg;
			} else {
				accBran.ic_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("N") != -1) {
			if (selected) {
				accBran.in_idx = dmfAnalogChannel.idx_cfg;
			} else {
				accBran.in_idx = -1;
			}
		}

		if (selected) {

			dmfAnalogChannel.dmfDeviceOne = dmfDeviceOne;
		} else {

			dmfAnalogChannel.dmfDeviceOne = null;
		}

		setLineAnalogTable(dmfDeviceOne);
		sendNotification(ANALOG_SELECTED, dmfDeviceOne);

	}

	public void setTransformerAnalog(DmfAnalogChannel dmfAnalogChannel, boolean selected, int editingRow) {
		DmfTransformer dmfTransformer = (DmfTransformer) dmfDeviceOne;
		// An out-of-range winding index leaves the transformer unchanged and sends no
		// notification.
		if (dmfTransformer.showWindingIndex < 0
				|| dmfTransformer.showWindingIndex >= dmfTransformer.transformerWindings.size()) {
			return;
		}

		DmfTransformerWinding dmfTransfromerWinding = dmfTransformer.transformerWindings
				.get(dmfTransformer.showWindingIndex);
		// setAcvChn acts only on voltage channels and setAccBran only on current channels. Both
		// are called, but just one of them changes anything for a given channel.
		setAcvChn(dmfTransfromerWinding, dmfAnalogChannel, selected);

		// A negative branch index limits the change to the winding's voltage slots.
		if (dmfTransformer.showAccBranIndex >= 0) {
			DmfAccBran dmfAccBran;
			// When the shown branch index is past the end of the winding's list, a new branch is
			// filled in and appended to the winding's list.
			if (dmfTransformer.showAccBranIndex >= dmfTransfromerWinding.accBran.size()) {
				dmfAccBran = new DmfAccBran();
				setAccBran(dmfAccBran, dmfAnalogChannel, selected);
				dmfTransfromerWinding.accBran.add(dmfAccBran);
			} else {
				dmfAccBran = dmfTransfromerWinding.accBran.get(dmfTransformer.showAccBranIndex);
				setAccBran(dmfAccBran, dmfAnalogChannel, selected);
			}
		}

		if (selected) {

			dmfAnalogChannel.dmfDeviceOne = dmfDeviceOne;
		} else {

			dmfAnalogChannel.dmfDeviceOne = null;
		}

		setTransformerAnalogTable(dmfDeviceOne);
		sendNotification(ANALOG_SELECTED, dmfDeviceOne);
	}

	public void setBreakerAnalog(DmfAnalogChannel dmfAnalogChannel, boolean selected, int editingRow) {
		DmfSdlCircuitBreaker dmfSdBreaker = (DmfSdlCircuitBreaker) dmfDeviceOne;
		// The breaker keeps a list of channel indices rather than phase slots, and ticking adds an
		// entry only if that idx_cfg is not already listed.
		if (selected) {
			if (dmfSdBreaker.anaChns == null) {
				dmfSdBreaker.anaChns = new ArrayList<DmfAnaChn>();
			}
			boolean finded = false;
			for (DmfAnaChn dmfAnaChn : dmfSdBreaker.anaChns) {
				if (dmfAnaChn.idx_cfg == dmfAnalogChannel.idx_cfg) {
					finded = true;
					break;
				}
			}

			if (!finded) {
				dmfSdBreaker.anaChns.add(new DmfAnaChn(dmfAnalogChannel.idx_cfg));
			}

		} else {
			// Unticking removes entries whose idx_cfg equals the channel's, wherever they sit in
			// the list.
			for (int i = 0; i < dmfSdBreaker.anaChns.size(); i++) {
				DmfAnaChn dmfAnaChn = dmfSdBreaker.anaChns.get(i);
				if (dmfAnaChn.idx_cfg == dmfAnalogChannel.idx_cfg) {
					dmfSdBreaker.anaChns.remove(i);
				}
			}
		}
		// Ticks are redrawn from the breaker's list before the change is broadcast.
		setBreakerAnalogTable(dmfSdBreaker);
		sendNotification(ANALOG_SELECTED, dmfDeviceOne);
	}

	/**
	 * Writes one voltage phase slot of a winding. The flag is compared exactly as stored, without
	 * upper-casing, and the phase letter rules match the bus setter.
	 */
	public void setAcvChn(DmfTransformerWinding dmfTransfromerWinding, DmfAnalogChannel dmfAnalogChannel,
			boolean selected) {
		if (!dmfAnalogChannel.flag.equals(DmfAnalogFlagEnum.ACV.key)) {
			return;
		}

		if (dmfTransfromerWinding.acvChn == null) {
			dmfTransfromerWinding.acvChn = new DmfACVChn();
		}

		if (dmfAnalogChannel.ph.toUpperCase().indexOf("A") != -1) {
			if (selected) {
				dmfTransfromerWinding.acvChn.ua_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfTransfromerWinding.acvChn.ua_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("B") != -1) {
			if (selected) {
				dmfTransfromerWinding.acvChn.ub_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfTransfromerWinding.acvChn.ub_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("C") != -1) {
			if (selected) {
				dmfTransfromerWinding.acvChn.uc_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfTransfromerWinding.acvChn.uc_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("N") != -1) {
			if (selected) {
				dmfTransfromerWinding.acvChn.un_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfTransfromerWinding.acvChn.un_idx = -1;
			}
		}
	}

	/**
	 * Writes one current phase slot of a branch. The caller owns the branch and decides whether it
	 * goes into a list; the flag is compared without upper-casing.
	 */
	public void setAccBran(DmfAccBran dmfAccBran, DmfAnalogChannel dmfAnalogChannel, boolean selected) {
		if (!dmfAnalogChannel.flag.equals(DmfAnalogFlagEnum.ACC.key)) {
			return;
		}

		if (dmfAnalogChannel.ph.toUpperCase().indexOf("A") != -1) {
			if (selected) {
				dmfAccBran.ia_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfAccBran.ia_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("B") != -1) {
			if (selected) {
				dmfAccBran.ib_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfAccBran.ib_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("C") != -1) {
			if (selected) {
				dmfAccBran.ic_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfAccBran.ic_idx = -1;
			}
		} else if (dmfAnalogChannel.ph.toUpperCase().indexOf("N") != -1) {
			if (selected) {
				dmfAccBran.in_idx = dmfAnalogChannel.idx_cfg;
			} else {
				dmfAccBran.in_idx = -1;
			}
		}
	}

	/**
	 * Every row's check cell is written, true when the row's idx_cfg equals any bus voltage slot
	 * and false otherwise. The result is {last matching row, first matching row}: matches at rows
	 * 2 and 5 give {5, 2}, and no match gives {-1, -1}.
	 */
	public int[] setBusAnalogTable(DmfDeviceOne dmfDeviceOne) {
		DmfBus dmfBus = (DmfBus) dmfDeviceOne;
		int[] scrollLocation = { -1, -1 };
		for (int i = 0; i < analogChannels.size(); i++) {
			if (dmfBus.acvChn != null && dmfBus.acvChn.ua_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfBus.acvChn != null && dmfBus.acvChn.ub_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfBus.acvChn != null && dmfBus.acvChn.uc_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfBus.acvChn != null && dmfBus.acvChn.un_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else {

				getMViewComponent().table.getModel().setValueAt(false, i, 0);
			}
		}
		return scrollLocation;
	}

	public int[] setLineAnalogTable(DmfDeviceOne dmfDeviceOne) {
		DmfLine dmfLine = (DmfLine) dmfDeviceOne;

		DmfAccBran accBran;
		// When the shown branch does not exist yet, accBran stays null and every row is unticked.
		if (dmfLine.accBrans == null || dmfLine.accBrans.size() < dmfLine.showBranNum) {
			accBran = null;
		} else {
			accBran = dmfLine.accBrans.get(dmfLine.showBranNum - 1);
		}
		int[] scrollLocation = { -1, -1 };
		for (int i = 0; i < analogChannels.size(); i++) {
			if (accBran != null && accBran.ia_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (accBran != null && accBran.ib_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (accBran != null && accBran.ic_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (accBran != null && accBran.in_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else {

				getMViewComponent().table.getModel().setValueAt(false, i, 0);
			}
		}
		return scrollLocation;
	}

	/**
	 * Ticks come from the shown winding's voltage slots and then from its shown current branch.
	 * Both passes feed one scroll pair, so element 1 keeps the first row ticked and element 0 the
	 * last row ticked in the later pass.
	 */
	public int[] setTransformerAnalogTable(DmfDeviceOne dmfDeviceOne) {
		DmfTransformer dmfTransformer = (DmfTransformer) dmfDeviceOne;
		int[] scrollLocation = { -1, -1 };

		if (dmfTransformer == null) {
			return scrollLocation;
		}

		// All rows are unticked first, because the loops below only ever set true.
		for (int i = 0; i < analogChannels.size(); i++) {
			getMViewComponent().table.getModel().setValueAt(false, i, 0);
		}
		if (dmfTransformer.showWindingIndex < 0
				|| dmfTransformer.showWindingIndex >= dmfTransformer.transformerWindings.size()
				|| dmfTransformer.transformerWindings == null) {
			return scrollLocation;
		}
		DmfTransformerWinding dmfTransformerWinding = dmfTransformer.transformerWindings
				.get(dmfTransformer.showWindingIndex);

		for (int i = 0; i < analogChannels.size(); i++) {
			if (dmfTransformerWinding.acvChn != null
					&& dmfTransformerWinding.acvChn.ua_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfTransformerWinding.acvChn != null
					&& dmfTransformerWinding.acvChn.ub_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfTransformerWinding.acvChn != null
					&& dmfTransformerWinding.acvChn.uc_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfTransformerWinding.acvChn != null
					&& dmfTransformerWinding.acvChn.un_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			}
		}
		// A missing or out-of-range branch index stops after the voltage ticks, and their scroll
		// pair is returned.
		if (dmfTransformer.showAccBranIndex < 0
				|| dmfTransformer.showAccBranIndex >= dmfTransformerWinding.accBran.size()) {
			return scrollLocation;
		}
		DmfAccBran dmfAccBran = dmfTransformerWinding.accBran.get(dmfTransformer.showAccBranIndex);
		for (int i = 0; i < analogChannels.size(); i++) {
			if (dmfAccBran != null && dmfAccBran.ia_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfAccBran != null && dmfAccBran.ib_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfAccBran != null && dmfAccBran.ic_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			} else if (dmfAccBran != null && dmfAccBran.in_idx == analogChannels.get(i).idx_cfg) {
				scrollLocation[0] = i;
				scrollLocation[1] = (scrollLocation[1] == -1) ? i : scrollLocation[1];
				getMViewComponent().table.getModel().setValueAt(true, i, 0);
			}
		}
		return scrollLocation;
	}

	/**
	 * All rows are unticked, and each listed index then ticks every row with that idx_cfg. Element
	 * 0 ends as the highest ticked row, for example 7 for matches at rows 3 and 7.
	 */
	public int[] setBreakerAnalogTable(DmfDeviceOne dmfDeviceOne) {
		DmfSdlCircuitBreaker dmfBreaker = (DmfSdlCircuitBreaker) dmfDeviceOne;
		int[] scrollLocation = { -1, -1 };
		for (int i = 0; i < analogChannels.size(); i++) {
			getMViewComponent().table.getModel().setValueAt(false, i, 0);
		}

		if (dmfBreaker.anaChns == null || dmfBreaker.anaChns.size() <= 0) {
			return scrollLocation;
		}

		for (DmfAnaChn dmfAnaChn : dmfBreaker.anaChns) {
			for (int i = 0; i < analogChannels.size(); i++) {
				if (dmfAnaChn.idx_cfg == analogChannels.get(i).idx_cfg) {
					scrollLocation[0] = scrollLocation[0] < i ? i : scrollLocation[0];
					scrollLocation[1] = scrollLocation[1] > i ? i : scrollLocation[1];
					getMViewComponent().table.getModel().setValueAt(true, i, 0);
				}
			}
		}

		return scrollLocation;
	}



	/**
	 * Asks for confirmation, then restores each selected row's channel from its cfgAnalog field
	 * through DmfAnalogChannel.cfgAnalog2class. Device assignments are not touched.
	 */
	public void resetAnalog() {
		int choice = JOptionPane.showConfirmDialog(null, "是否重置模拟量通道？", "重置模拟量通道", JOptionPane.YES_NO_OPTION);
		// Only an explicit Yes goes ahead with the reset. Closing the dialog stops it.
		if (choice != JOptionPane.YES_OPTION) {
			return;
		}

		// Selected rows are view indices, converted to model indices only for the list lookup.
		int[] selectRows = getMViewComponent().table.getSelectedRows();
		if (selectRows == null || selectRows.length == 0) {
			JOptionPane.showMessageDialog(null, "请选择需要重置的模拟量");
			return;
		}

		for (int i = 0; i < selectRows.length; i++) {
			DmfAnalogChannel dmfAnalog = analogChannels
					.get(getMViewComponent().table.convertRowIndexToModel(selectRows[i]));
			DmfAnalogChannel.cfgAnalog2class(dmfAnalog.cfgAnalog, dmfAnalog);

			((AbstractTableModel) getMViewComponent().table.getModel()).fireTableRowsUpdated(selectRows[i],
					selectRows[i]);
		}

	}
	
	/**
	 * Unticks every row without looking at any device; used for device types that have no channel
	 * mapping here.
	 */
	public void clearSelectedAnalogTable() {
		for (int i = 0; i < analogChannels.size(); i++) {
			getMViewComponent().table.getModel().setValueAt(false, i, 0);
		}
	}

	/**
	 * The table method is chosen by typeEnum here, whereas setDeviceOneAnalog uses instanceof, so
	 * each device's enum must agree with its class.
	 */
	public void setAnalogSelected(DmfDeviceOne dmfDeviceOne) {
		int[] scrollLocation = null;
		if (dmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.BUS)) {

			scrollLocation = setBusAnalogTable(dmfDeviceOne);

		} else if (dmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.LINE)) {

			scrollLocation = setLineAnalogTable(dmfDeviceOne);

		} else if (dmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.TRANSFORMER)) {

			scrollLocation = setTransformerAnalogTable(dmfDeviceOne);

		} else if (dmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.BREAKER)) {

			scrollLocation = setBreakerAnalogTable(dmfDeviceOne);
		}else {
			// scrollLocation stays null on this branch, so the scroll step below is skipped.
			clearSelectedAnalogTable();
		}
		// 滚动至已选择的模拟量
		if (scrollLocation != null) {
			ScrollToVisible.tableScrollToVisible(getMViewComponent().table, scrollLocation);
		}
	}

	/**
	 * Four of these names reuse the device-selection handler, and the parameter-dialog names carry
	 * a row number as body.
	 */
	@Override
	public String[] listNotificationInterests() {
		String[] list = { DeviceOnePanelMediator.DEVICEONE_SELECTED,
				SimpleTransformerPanelMediator.WINDING_CHANGE, SimpleTransformerPanelMediator.ACCBRAN_CHANGE,
				SimpleLinePanelMediator.BRAN_NUM_CHANGE, AnalogParamPanelMediator.ANALOG_PARAM_CHANGE,
				AnalogParamPanelMediator.ANALOG_PRV, AnalogParamPanelMediator.ANALOG_NEXT, RESET_ANALOG };
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
		// Winding, branch and branch-number changes are handled the same way as a new device: the
		// body is re-read as the device and all ticks are recomputed.
		if (notification.getName().equals(DeviceOnePanelMediator.DEVICEONE_SELECTED)
				|| notification.getName().equals(SimpleTransformerPanelMediator.WINDING_CHANGE)
				|| notification.getName().equals(SimpleTransformerPanelMediator.ACCBRAN_CHANGE)
				|| notification.getName().equals(SimpleLinePanelMediator.BRAN_NUM_CHANGE)) {
			handleDeviceOneSelected(notification);
		} else if (notification.getName().equals(AnalogParamPanelMediator.ANALOG_PARAM_CHANGE)) {
			// The body is an Integer row number, unboxed here, and only that row is redrawn.
			int row = (int) notification.getBody();
			((AbstractTableModel) getMViewComponent().table.getModel()).fireTableRowsUpdated(row, row);
		} else if (notification.getName().equals(AnalogParamPanelMediator.ANALOG_PRV)) {
			int row = (int) notification.getBody();
			// Previous and next both just select the row given in the body. The value is used as a
			// view index.
			getMViewComponent().table.getSelectionModel().setSelectionInterval(row, row);
		} else if (notification.getName().equals(AnalogParamPanelMediator.ANALOG_NEXT)) {
			int row = (int) notification.getBody();
			getMViewComponent().table.getSelectionModel().setSelectionInterval(row, row);
		} else if (notification.getName().equals(RESET_ANALOG)) {
			resetAnalog();
		}
	}

}
