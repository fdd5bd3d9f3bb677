/*
 * Mediator for the table of digital status channels: it fills a checkbox table from its data list
 * and keeps those checkboxes in step with the status-channel list of the device currently picked
 * elsewhere. Notifications about device, winding or branch changes store that device and re-mark
 * its channels, while ticking a checkbox adds or removes a DmfStaChn on the device and announces
 * DIGITAL_SELECTED. The search field filters rows, a double-click opens the parameter dialog for
 * one channel, and notifications from that dialog refresh or select rows. initData must have run
 * before any handler that reads statusChannels.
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
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardui.view.dmf.DmfDigitalParamPanel;
import com.velvilix.stardui.view.dmf.DmfDigitalsPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * Binds to a DmfDigitalsPanel and reaches its table and search field through mViewComponent.
 */
public class DigitalsPanelMediator extends Mmediator<DmfDigitalsPanel>{

	public DigitalsPanelMediator() {
		super();
	}
	/**
	 * Built from the class name, so these notification names cannot collide with those of other
	 * mediators.
	 */
	public static final String NAME = DigitalsPanelMediator.class.getName();
	public static final String DIGITAL_SELECTED = DigitalsPanelMediator.class.getName()+".digital_selected";
	public static final String RESET_DIGITAL = DigitalsPanelMediator.class.getName()+".reset_digital";
	
	private CheckBoxTableCellRenderer checkBoxTableCellRender = new CheckBoxTableCellRenderer();
	/**
	 * One checkbox backs the editor of column 0; its listener reads the same box, so the box's
	 * state is the value the user has just toggled.
	 */
	private JCheckBox checkBox = new JCheckBox();
	private DefaultCellEditor cellEditor = new DefaultCellEditor(checkBox);
	private ToolTipTableCellRenderer toolTipTableCellRenderer  = new ToolTipTableCellRenderer();
	/**
	 * Stays null until the first device notification arrives; until then, toggling a checkbox
	 * changes nothing.
	 */
	private DmfDeviceOne dmfDeviceOne;
	/**
	 * Holds the same list that backs the table model, so a model row index can be used directly
	 * with get().
	 */
	private List<DmfStatusChannel> statusChannels;

	@Override
	public void initData() {
		// Runs on the Swing event thread because it replaces the table model and column setup.
		SwingUtilities.invokeLater(new Runnable(){

			@Override
			public void run() {
				statusChannels = (List<DmfStatusChannel>)getData();
				// 设置tableHead及字段映射
				String[] tableFieldHeads = {"选择","编号","开关量名称","通道标志","信号类型"};
				String[] mColumnNames = new String[]{"selected","idx_cfg","name","flag_value","type_value"};
				// Only column 0, the checkbox, can be edited; the other four columns are
				// read-only.
				int[] editColumns = {0};
				AttributeCustomTableModel<DmfStatusChannel> myCustomTableModel =
						new AttributeCustomTableModel<DmfStatusChannel>((List<DmfStatusChannel>)getData(),tableFieldHeads, mColumnNames);
				myCustomTableModel.setEditColumn(editColumns);
				// The key listener reuses any sorter it finds, so dropping the old one makes the
				// next keystroke build a sorter over the new model; an active filter is not
				// applied again until the next key is released.
				mViewComponent.table.setRowSorter(null);
				mViewComponent.table.setModel(myCustomTableModel);


				mViewComponent.table.setRowHeight(24);

				// 设置表格单元格渲染器
				mViewComponent.table.getColumnModel().getColumn(0).setCellRenderer(checkBoxTableCellRender); 
				mViewComponent.table.getColumnModel().getColumn(0).setCellEditor(cellEditor);
				//设置表格列宽																		
				mViewComponent.table.getColumnModel().getColumn(0).setPreferredWidth(45);
				
				mViewComponent.table.getColumnModel().getColumn(1).setPreferredWidth(45);
				
				mViewComponent.table.getColumnModel().getColumn(2).setPreferredWidth(380);
				mViewComponent.table.getColumnModel().getColumn(2).setCellRenderer(toolTipTableCellRenderer);
				
				mViewComponent.table.getColumnModel().getColumn(3).setPreferredWidth(100);
				mViewComponent.table.getColumnModel().getColumn(3).setCellRenderer(toolTipTableCellRenderer);
				
				mViewComponent.table.getColumnModel().getColumn(4).setPreferredWidth(100);
				mViewComponent.table.getColumnModel().getColumn(4).setCellRenderer(toolTipTableCellRenderer);

			}

		});
		
	}

	@Override
	public void initListener() {
		
		//查找文本添加事件
		mViewComponent.textField.addKeyListener(new KeyListener(){
			@Override
			public void keyTyped(KeyEvent e) {
				
			}

			@Override
			public void keyPressed(KeyEvent e) {
				
			}

			// Filtering runs on key release, so the field's text already includes the typed
			// character.
			@Override
			public void keyReleased(KeyEvent e) {
				JTable table = mViewComponent.table;
				if(table == null) {
					return ;
				}
				TableRowSorter<TableModel> sorter =
						(TableRowSorter<TableModel>)table.getRowSorter();
				
				// The sorter is created the first time the user types, which is also when model
				// and view row indices can start to differ.
				if(sorter == null) {
					sorter = new TableRowSorter<TableModel>(table.getModel());
					table.setRowSorter(sorter);
				}

				String text = mViewComponent.textField.getText();
				// An empty field clears the filter; any other text is treated as a regular
				// expression and matched against every column.
				if(text.length() == 0) {
					sorter.setRowFilter(null);
				} else {
					sorter.setRowFilter(RowFilter.regexFilter(text));
				} 
			}});
		// The editor fires this action when the checkbox cell is toggled, and the toggled row is
		// the selected view row.
		checkBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e) {
				if (mViewComponent.table.getSelectedRow() == -1) {
					return;
				}
				int row = mViewComponent.table.getSelectedRow();
				if(row == -1) {
					return;
				}

				// The selected row is a view index, and it must be converted before it can index
				// statusChannels, since filtering can hide rows.
				int rowSelect = mViewComponent.table.convertRowIndexToModel(row);

				setDeviceOneDigital(rowSelect);

			}
		});
		
		// 开关量列表双击事件
		mViewComponent.table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Only a left-button double-click opens the dialog; single clicks keep their
				// normal selection and editing behaviour.
				if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 ) {
					int viewRow = mViewComponent.table.getSelectedRow();
					if(viewRow == -1) {
						return;
					}
					int modelRow = mViewComponent.table.convertRowIndexToModel(viewRow);
					if(modelRow == -1) {
						return;
					}
					// The clicked channel is passed as the body, and the full list, both row
					// indices and the table travel as extra data on the notification.
					DmfStatusChannel dmfStatusChannel = statusChannels.get(modelRow);
					DmfDigitalParamPanel dmfDigitalParamPanel = new DmfDigitalParamPanel();
					BindingMediatorNotification<DigitalParamPanelMediator> noti = 
							new BindingMediatorNotification<DigitalParamPanelMediator>(dmfDigitalParamPanel, dmfStatusChannel, DigitalParamPanelMediator.class, "Mediator");
					noti.setData("dmfStatusChannels", statusChannels);
					noti.setData("viewRow", viewRow);
					noti.setData("modelRow", modelRow);
					noti.setData("table", mViewComponent.table);

					// The binding command is dispatched before the modal dialog opens, so the new
					// panel has its mediator before it is shown.
					sendNotification(BindingMediatorCmd.NAME, noti);
					ShowDialog.showDialog(590, 140, dmfDigitalParamPanel, "开关量配置");
				}
			}
		});
	}

	/**
	 * editingRow is a model index. The checkbox state decides whether the channel's idx_cfg is
	 * added to or removed from the current device's staChns.
	 */
	public void setDeviceOneDigital(int editingRow) {
		boolean isSelected = checkBox.isSelected();
		DmfStatusChannel dmfStatusChannel = statusChannels.get(editingRow);
		List<DmfStaChn> staChns = null;
		// The channel is looked up first, but without a device the method returns before changing
		// anything.
		if (dmfDeviceOne == null) {
			return;
		}
		if (dmfDeviceOne instanceof DmfBus) {
			DmfBus dmfBus = (DmfBus) dmfDeviceOne;
			if (dmfBus.staChns == null) {
				dmfBus.staChns = new ArrayList<DmfStaChn>();
			}
			staChns = dmfBus.staChns;
		} else if (dmfDeviceOne instanceof DmfLine) {
			DmfLine dmfLine = (DmfLine) dmfDeviceOne;
			if (dmfLine.staChns == null) {
				dmfLine.staChns = new ArrayList<DmfStaChn>();
			}
			staChns = dmfLine.staChns;
		} else if (dmfDeviceOne instanceof DmfSdlCircuitBreaker) {
			DmfSdlCircuitBreaker dmfSdBreaker = (DmfSdlCircuitBreaker) dmfDeviceOne;
			if (dmfSdBreaker.staChns == null) {
				dmfSdBreaker.staChns = new ArrayList<DmfStaChn>();
			}
			staChns = dmfSdBreaker.staChns;
		} else if (dmfDeviceOne instanceof DmfSdlProtection) {
			DmfSdlProtection dmfSdProtector = (DmfSdlProtection) dmfDeviceOne;
			if (dmfSdProtector.staChns == null) {
				dmfSdProtector.staChns = new ArrayList<DmfStaChn>();
			}
			staChns = dmfSdProtector.staChns;
		} else if (dmfDeviceOne instanceof DmfTransformer) {
			DmfTransformer dmfTransformer = (DmfTransformer) dmfDeviceOne;
			if (dmfTransformer.staChns == null) {
				dmfTransformer.staChns = new ArrayList<DmfStaChn>();
			}
			staChns = dmfTransformer.staChns;
		}
		
		// Unticked: entries whose idx_cfg equals the channel's are removed from the device list.
		if (!isSelected) {
			for (int i = 0 ; i < staChns.size(); i++) {
				DmfStaChn dmfStaChn = staChns.get(i);
				if (dmfStaChn.idx_cfg == dmfStatusChannel.idx_cfg) {
					staChns.remove(i);
				}
			}
		} else {
			
			// Ticked: a new entry is appended and the channel is linked back to the device.
			DmfStaChn dmfStaChn = new DmfStaChn(dmfStatusChannel.idx_cfg);
			dmfStatusChannel.dmfDeviceOne = dmfDeviceOne;
			staChns.add(dmfStaChn);
			
			// The list is kept in ascending idx_cfg order; for example, adding 4 to [2, 9] gives
			// [2, 4, 9].
			Collections.sort(staChns, new Comparator<DmfStaChn>() {

				@Override
				public int compare(DmfStaChn o1, DmfStaChn o2) {
					if (o1.idx_cfg > o2.idx_cfg) {
						return 1;
					} else if (o1.idx_cfg < o2.idx_cfg) {
						return -1;
					} else {
						return 0;
					}
				}
			});
			
		}
		
		
		// Sent after either branch so that listeners see the device's updated channel list.
		sendNotification(DIGITAL_SELECTED, dmfDeviceOne);
	}

	/**
	 * deviceOne选择切换之后，状态显示列表的页面更新
	 * @param dmfDeviceOne
	 */
	public void setDeviceOneStatusSelected(DmfDeviceOne dmfDeviceOne) {
		// scrollLocation starts at {-1, -1}, meaning that no row has been found yet.
		List<DmfStaChn> staChns = null;
		int[] scrollLocation = new int[] {-1,-1};
		if (dmfDeviceOne instanceof DmfBus) {
			DmfBus dmfBus = (DmfBus) dmfDeviceOne;
			staChns = dmfBus.staChns;
		} else if (dmfDeviceOne instanceof DmfLine) {
			DmfLine dmfLine = (DmfLine) dmfDeviceOne;
			staChns = dmfLine.staChns;
		} else if (dmfDeviceOne instanceof DmfTransformer) {
			DmfTransformer dmfTransformer = (DmfTransformer) dmfDeviceOne;
			staChns = dmfTransformer.staChns;
		} else if (dmfDeviceOne instanceof DmfSdlCircuitBreaker) {
			DmfSdlCircuitBreaker dmfSdBreaker = (DmfSdlCircuitBreaker) dmfDeviceOne;
			staChns = dmfSdBreaker.staChns;
		} else if (dmfDeviceOne instanceof DmfSdlProtection) {
			DmfSdlProtection dmfSdProtector = (DmfSdlProtection) dmfDeviceOne;
			staChns = dmfSdProtector.staChns;
		}
		
		// A device without a list is treated as having no channels, so every visible checkbox is
		// cleared.
		if (staChns == null) {
			staChns = new ArrayList<DmfStaChn>();
		}
		
		// First, the checkbox of every model row that is currently visible is unticked;
		// filtered-out rows map to -1 and are skipped.
		for (int i = 0; i < statusChannels.size(); i++) {
			int viewIndex = mViewComponent.table.convertRowIndexToView(i);
			if(viewIndex == -1) {
				continue;
			}
			mViewComponent.table.setValueAt(false, viewIndex, 0);
		}
		
		if (staChns != null && staChns.size() > 0) {
			for (int i = 0; i < staChns.size(); i++) {
				DmfStaChn dmfStaChn = staChns.get(i);
				// Negative idx_cfg values are ignored.
				if (dmfStaChn.idx_cfg >= 0) {
					int index = getIndexByIdxCfg(dmfStaChn.idx_cfg);
					// Slot 0 ends up holding the row of the last entry processed, and slot 1 holds
					// the first row found. For example, entries whose channels sit at model rows 2
					// and then 5 give {5, 2}.
					scrollLocation[0] = index;
					scrollLocation[1] = scrollLocation[1] == -1 ? index : scrollLocation[1];
					
					if (index >= 0) {
						int viewIndex = mViewComponent.table.convertRowIndexToView(index);
						if(viewIndex == -1) {
							continue;
						}
						mViewComponent.table.setValueAt(true, viewIndex, 0);
					}
				}
			}
		}
		// Both slots hold model row indices, or -1 when no channel was found.
		ScrollToVisible.tableScrollToVisible(mViewComponent.table, scrollLocation);
	}
	
	/**
	 * Linear search that returns the position of the first channel with this idx_cfg, or -1 for a
	 * null or empty list or when nothing matches.
	 */
	public int getIndexByIdxCfg(int idx_cfg) {
		if (statusChannels == null || statusChannels.size() == 0) {
			return -1;
		}
		int i = 0;
		for (DmfStatusChannel dmfStatusChannel : statusChannels) {
			if (dmfStatusChannel.idx_cfg == idx_cfg) {
				return i;
			}
			i++;
		}
		return -1;
	}
	
	
	/**
	 * Shared by the device, winding and branch change notifications; each body is taken as the
	 * device whose channels should be shown.
	 */
	public void handleDeviceOneSelected(INotification notification) {
		this.dmfDeviceOne = (DmfDeviceOne) notification.getBody();
			setDeviceOneStatusSelected(this.dmfDeviceOne);
	}
	
	/**
	 * Only an explicit No answer stops the reset; any other return value goes on to the row
	 * checks.
	 */
	public void resetDigital() {
		int n = JOptionPane.showConfirmDialog(null, "是否重置选中开关量通道类型？", "重置开关类型", JOptionPane.YES_NO_OPTION);
		if (n == JOptionPane.NO_OPTION) {
			return;
		}
		// With no rows selected, the user gets a message and no channel is changed.
		int[] selectRows = mViewComponent.table.getSelectedRows();
		if(selectRows == null || selectRows.length == 0) {
			JOptionPane.showMessageDialog(null, "请选择需要重置的开关量");
		}else {
			for(int i=0;i<selectRows.length;i++) {
				int modelRow = mViewComponent.table.convertRowIndexToModel(selectRows[i]);
				// Each selected view row is converted to a model row; that channel's type is
				// reset, and only that row is repainted.
				DmfStatusChannel.setDmfStatusType(statusChannels.get(modelRow));
				((AbstractTableModel)mViewComponent.table.getModel()).fireTableRowsUpdated(modelRow, modelRow);
			}
		}
	}
	
	/**
	 * Returns the channel objects for the selected view rows, in selection order, or null when
	 * there is no data or no selection.
	 */
	private List<DmfStatusChannel> getSelectItems() {
		int[] selectRows = mViewComponent.table.getSelectedRows();
		if(statusChannels == null||statusChannels.size()==0||selectRows == null || selectRows.length == 0) {
			return null;
		}
		List<DmfStatusChannel> rtns = new ArrayList<DmfStatusChannel>(selectRows.length);
		for(int i=0;i<selectRows.length;i++) {
			rtns.add(statusChannels.get(mViewComponent.table.convertRowIndexToModel(selectRows[i])));
		}
		return rtns;
	}
	

	/**
	 * Seven names: three trigger a reload of the device's checkboxes, three come from the
	 * parameter dialog, and one is this mediator's own reset request.
	 */
	@Override
	public String[] listNotificationInterests() {
		String[] list = 
				new String[]{DeviceOnePanelMediator.DEVICEONE_SELECTED, SimpleTransformerPanelMediator.WINDING_CHANGE, SimpleTransformerPanelMediator.ACCBRAN_CHANGE,
						DigitalParamPanelMediator.DIGITAL_PARAM_CHANGE, DigitalParamPanelMediator.DIGITAL_PREV, DigitalParamPanelMediator.DIGITAL_NEXT, RESET_DIGITAL};
		return list;
	}
	@Override
	public void handleNotification(INotification notification) {
		if (notification.getName().equals(DeviceOnePanelMediator.DEVICEONE_SELECTED) || notification.getName().equals(SimpleTransformerPanelMediator.WINDING_CHANGE) ||
				notification.getName().equals(SimpleTransformerPanelMediator.ACCBRAN_CHANGE)) {
			handleDeviceOneSelected(notification);
		} else if (notification.getName().equals(DigitalParamPanelMediator.DIGITAL_PARAM_CHANGE)) {
			// The body is a row index; firing an update for that one row redraws the values the
			// parameter dialog changed.
			int row = (int) notification.getBody();
			((AbstractTableModel)mViewComponent.table.getModel()).fireTableRowsUpdated(row, row);
		} else if (notification.getName().equals(DigitalParamPanelMediator.DIGITAL_PREV)) {
			// Previous and next both carry the row to move to and replace the selection with that
			// single row.
			int row = (int) notification.getBody();
			mViewComponent.table.getSelectionModel().setSelectionInterval(row, row);
		} else if (notification.getName().equals(DigitalParamPanelMediator.DIGITAL_NEXT)) {
			int row = (int) notification.getBody();
			mViewComponent.table.getSelectionModel().setSelectionInterval(row, row);
		} else if(notification.getName().equals(RESET_DIGITAL)) {
			this.resetDigital();
		}
	}

}
