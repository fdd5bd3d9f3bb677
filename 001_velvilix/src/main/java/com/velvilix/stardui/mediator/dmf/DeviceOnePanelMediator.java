/*
 * Shows the device lists of a DMF file (buses, lines, transformers, breakers and protections) in
 * one table and lets the user add, delete and map those devices. initData, run later on the Swing
 * thread, takes the file and the candidate dispatch devices from the mediator data, then shows
 * every device. The left-side buttons set deviceOneType and call the matching view method, which
 * refills the shared dmfDeviceOnes list and puts a new table model on it. Table row indices are
 * used directly as positions in that list, so the list must be rebuilt each time the file's lists
 * change. Column 3 edits through a combo box that is refilled on focus with candidates of the
 * row's type. Picking a candidate renames the row and, for some lines, copies electrical values.
 * Row clicks send DEVICEONE_SELECTED with the selected device as the body.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.swing.model.Table.AttributeCustomTableModel;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFileUtil;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardui.config.LocalConfig;
import com.velvilix.stardui.data.GetDmfObjectOfParam;
import com.velvilix.stardui.view.dmf.DmfDeviceOnePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.puremvc.java.interfaces.INotification;

/**
 * 设备面板
 */
public class DeviceOnePanelMediator extends Mmediator<DmfDeviceOnePanel> {

	/**
	 * Fully qualified class name, used as the prefix of this mediator's notification name.
	 */
	public final static String NAME = DeviceOnePanelMediator.class.getName();
	/**
	 * Sent on each table click, after auto-correspond and after line values are copied. The body
	 * is the selected row's DmfDeviceOne, or null when no row is selected.
	 */
	public final static String DEVICEONE_SELECTED = NAME + ".deviceone_selected";
	// 生成的原始数据
	private ArrayList<DmfDeviceOne> dmfDeviceOnes = new ArrayList<>();

	/**
	 * File whose device lists are shown and edited. It is set only in initData, and the add
	 * methods read its lists without a null check, so they need initData to have run first.
	 */
	private DmfFile dmfFile;
	// 设备类型选择器
	private JComboBox deviceOneTypeComboBox = new JComboBox(DeviceOneTypeEnum.getlist());
	/**
	 * Cell editor built from the device-type combo; no view method installs it on a column.
	 */
	private DefaultCellEditor defaultCellEditor = new DefaultCellEditor(deviceOneTypeComboBox);

	// 设备选择器
	private JComboBox deviceOneComboBox = new JComboBox();
	/**
	 * Editor for the schedule-mapping column (index 3). Each view method installs it again after
	 * changing the model, and its combo model is replaced whenever it gains focus.
	 */
	private DefaultCellEditor deviceOneCellEditor = new DefaultCellEditor(deviceOneComboBox);

	private int selectRowNum = -1;
	/**
	 * Row that was selected at the previous single click in nw mode; -1 until the first such
	 * click. It is not reset when the view is rebuilt, so every use checks it against the current
	 * row count.
	 */
	private int lastSelectRowNum = -1;
	/**
	 * Type of the current filtered view; null means the all-devices view. The add and
	 * auto-correspond listeners call equals on it, which is why those buttons are hidden while it
	 * is null.
	 */
	private DeviceOneTypeEnum deviceOneType = null;

	/**
	 * Candidate dispatch devices offered in the mapping combo. initData copies buses, lines and
	 * transformers here. Breaker and protection candidates are read from getDmfObjectOfParam each
	 * time the editor gains focus.
	 */
	private IDeviceOne[] buses, lines, transformers, breakers;
	private GetDmfObjectOfParam getDmfObjectOfParam;

	// 表格上是否有按键按下，按下时单击不弹出配置检查框
	private boolean ctrlPressed = false;

	@Override
	public void initData() {
		// Deferred with invokeLater so the table model and the toggle change happen on the Swing
		// event thread. The code below reads getDmfObjectOfParam without a null check, so the data
		// must be a GetDmfObjectOfParam.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (null != getData()) {
					getDmfObjectOfParam = (GetDmfObjectOfParam) getData();
				}
				// If the data carries no file, dmfFile keeps its previous value, and all() then
				// shows an empty table when that value is null.
				if (null != getDmfObjectOfParam.getDmfFile()) {
					dmfFile = getDmfObjectOfParam.getDmfFile();
				}
				if (getDmfObjectOfParam.getBuses() != null) {
					buses = getDmfObjectOfParam.getBuses();
				} else {
					buses = null;
				}
				if (getDmfObjectOfParam.getLines() != null) {
					lines = getDmfObjectOfParam.getLines();
				} else {
					lines = null;
				}
				if (getDmfObjectOfParam.getTransformers() != null) {
					transformers = getDmfObjectOfParam.getTransformers();
				} else {
					transformers = null;
				}
				// Selects the all toggle to match the unfiltered view that all() builds, since
				// deviceOneType is still null at this point.
				getMViewComponent().all.setSelected(true);
				all();
			}
		});
	}

	/**
	 * Appends a bus whose index is one more than the idx of the last bus in the list, not the
	 * largest idx. For example, idx values [1, 2, 5] give 6, while [3, 1] give 2. An empty or null
	 * list starts at 1. The table is not refreshed here; the add listener calls bus() next.
	 */
	public void addBus() {
		if (dmfFile.buses == null) {
			dmfFile.buses = new ArrayList<>();
		}
		if (dmfFile.buses.size() == 0) {
			// 如果是第一次添加
			DmfBus dmfBus = new DmfBus(1, "新增母线");
			dmfFile.buses.add(dmfBus);
		} else {
			DmfBus dmfBus = new DmfBus(dmfFile.buses.get(dmfFile.buses.size() - 1).idx + 1, "新增母线");
			dmfFile.buses.add(dmfBus);
		}
	}

	/**
	 * Same numbering as addBus, applied to the file's line list.
	 */
	public void addLine() {
		if (dmfFile.lines == null) {
			dmfFile.lines = new ArrayList<>();
		}
		if (dmfFile.lines.size() == 0) {
			// 如果是第一次添加
			DmfLine dmfLine = new DmfLine(1, "新增线路");
			dmfFile.lines.add(dmfLine);
		} else {
			DmfLine dmfLine = new DmfLine(dmfFile.lines.get(dmfFile.lines.size() - 1).idx + 1, "新增线路");
			dmfFile.lines.add(dmfLine);
		}
	}

	/**
	 * Same numbering as addBus, applied to the file's transformer list.
	 */
	public void addTransformer() {
		if (dmfFile.transformers == null) {
			dmfFile.transformers = new ArrayList<>();
		}
		if (dmfFile.transformers.size() == 0) {
			// 如果是第一次添加
			DmfTransformer dmfTransformer = new DmfTransformer(1, "新增变压器");
			dmfFile.transformers.add(dmfTransformer);
		} else {
			DmfTransformer dmfTransformer = new DmfTransformer(
					dmfFile.transformers.get(dmfFile.transformers.size() - 1).idx + 1, "新增变压器");
			dmfFile.transformers.add(dmfTransformer);
		}
	}

	/**
	 * Same numbering as addBus, applied to the file's breaker list (sdBreakers).
	 */
	public void addBreaker() {
		if (dmfFile.sdBreakers == null) {
			dmfFile.sdBreakers = new ArrayList<>();
		}
		if (dmfFile.sdBreakers.size() == 0) {
			// 如果是第一次添加
			DmfSdlCircuitBreaker sdBreaker = new DmfSdlCircuitBreaker(1, "新增开关");
			dmfFile.sdBreakers.add(sdBreaker);
		} else {
			DmfSdlCircuitBreaker sdBreaker = new DmfSdlCircuitBreaker(
					dmfFile.sdBreakers.get(dmfFile.sdBreakers.size() - 1).idx + 1, "新增开关");
			dmfFile.sdBreakers.add(sdBreaker);
		}
	}

	/**
	 * Same numbering as addBus, applied to the file's protection list (sdProtections).
	 */
	public void addProtection() {
		if (dmfFile.sdProtections == null) {
			dmfFile.sdProtections = new ArrayList<>();
		}
		if (dmfFile.sdProtections.size() == 0) {
			// 如果是第一次添加
			DmfSdlProtection sdProtection = new DmfSdlProtection(1, "新增保护");
			dmfFile.sdProtections.add(sdProtection);
		} else {
			DmfSdlProtection sdProtection = new DmfSdlProtection(
					dmfFile.sdProtections.get(dmfFile.sdProtections.size() - 1).idx + 1, "新增保护");
			dmfFile.sdProtections.add(sdProtection);
		}
	}

	/**
	 * delete deviceOne
	 */
	public void delDeviceOne() {

		// Nothing is removed unless the user answers Yes. Closing the dialog also returns.
		int confirmResult = JOptionPane.showConfirmDialog(null, "是否删除当前选择的设备？", "标题", JOptionPane.YES_NO_OPTION);
		if (confirmResult != JOptionPane.YES_OPTION)
			return;
		// The selected objects are collected before any removal, because the selection holds row
		// indices into dmfDeviceOnes.
		List<DmfDeviceOne> dmfDeviceOnes = getSelectedRowObjects();
		for (DmfDeviceOne tempDmfDeviceOne : dmfDeviceOnes) {

			// Each object is removed, by List.remove(Object), from the file list that matches its
			// typeEnum. This works for mixed selections in the all view.
			if (tempDmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.BUS)) {
				dmfFile.buses.remove(tempDmfDeviceOne);
			} else if (tempDmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.LINE)) {
				dmfFile.lines.remove(tempDmfDeviceOne);
			} else if (tempDmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.TRANSFORMER)) {
				dmfFile.transformers.remove(tempDmfDeviceOne);
			} else if (tempDmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.BREAKER)) {
				dmfFile.sdBreakers.remove(tempDmfDeviceOne);
			} else if (tempDmfDeviceOne.typeEnum.equals(DeviceOneTypeEnum.PROTECTION)) {
				dmfFile.sdProtections.remove(tempDmfDeviceOne);
			}
		}
		// Rebuilds the current view from the file lists. Without this, dmfDeviceOnes and the table
		// would still hold the removed devices, and row indices would point at them.
		if (DeviceOneTypeEnum.BUS.equals(deviceOneType)) {
			bus();
		} else if (DeviceOneTypeEnum.LINE.equals(deviceOneType)) {
			line();
		} else if (DeviceOneTypeEnum.TRANSFORMER.equals(deviceOneType)) {
			transformer();
		} else if (DeviceOneTypeEnum.BREAKER.equals(deviceOneType)) {
			breaker();
		} else if (DeviceOneTypeEnum.PROTECTION.equals(deviceOneType)) {
			protection();
		} else {
			all();
		}

	}

	/**
	 * 注册监听
	 */
	@Override
	public void initListener() {
		// 页面左侧列表按钮监听
		getMViewComponent().all.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The all view has no type, so both the add and auto-correspond buttons are
				// hidden; their listeners would fail on a null deviceOneType.
				getMViewComponent().addDeviceOne.setVisible(false);
				getMViewComponent().autoCorrespond.setVisible(false);
				deviceOneType = null;
				all();
			}
		});
		getMViewComponent().bus.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getMViewComponent().addDeviceOne.setVisible(true);
				// Auto-correspond handles only lines, breakers and protections, so it is hidden
				// for buses.
				getMViewComponent().autoCorrespond.setVisible(false);
				deviceOneType = DeviceOneTypeEnum.BUS;
				bus();
			}
		});
		getMViewComponent().line.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getMViewComponent().addDeviceOne.setVisible(true);
				getMViewComponent().autoCorrespond.setVisible(true);
				deviceOneType = DeviceOneTypeEnum.LINE;
				line();
			}
		});
		getMViewComponent().transformer.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Leaves autoCorrespond visibility as the previous button set it. The
				// auto-correspond listener does nothing for TRANSFORMER.
				getMViewComponent().addDeviceOne.setVisible(true);
				deviceOneType = DeviceOneTypeEnum.TRANSFORMER;
				transformer();
			}
		});
		getMViewComponent().protection.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getMViewComponent().addDeviceOne.setVisible(true);
				getMViewComponent().autoCorrespond.setVisible(true);
				deviceOneType = DeviceOneTypeEnum.PROTECTION;
				protection();
			}
		});
		getMViewComponent().breaker.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getMViewComponent().addDeviceOne.setVisible(true);
				getMViewComponent().autoCorrespond.setVisible(true);
				deviceOneType = DeviceOneTypeEnum.BREAKER;
				breaker();
			}
		});

		// 添加按钮的监听
		getMViewComponent().addDeviceOne.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// deviceOneType is non-null here only because this button is shown after a type
				// button has set it. Each branch appends to the file, then rebuilds the view so
				// the new row appears at the end.
				if (deviceOneType.equals(DeviceOneTypeEnum.BUS)) {
					addBus();
					bus();
				} else if (deviceOneType.equals(DeviceOneTypeEnum.LINE)) {
					addLine();
					line();
				} else if (deviceOneType.equals(DeviceOneTypeEnum.TRANSFORMER)) {
					addTransformer();
					transformer();
				} else if (deviceOneType.equals(DeviceOneTypeEnum.BREAKER)) {
					addBreaker();
					breaker();
				} else if (deviceOneType.equals(DeviceOneTypeEnum.PROTECTION)) {
					addProtection();
					protection();
				}
			}
		});

		// 删除按钮的监听
		getMViewComponent().delDeviceOne.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// 执行删除设备
				delDeviceOne();
			}
		});

		// Any key press sets the flag, not only Ctrl. Holding Shift, for example, also skips the
		// config check on the next click. Releasing any key clears the flag.
		getMViewComponent().table.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				System.out.println("key down Ctrl");
				ctrlPressed = true;
			}

			@Override
			public void keyReleased(KeyEvent e) {
				System.out.println("key up Ctrl");
				ctrlPressed = false;
			}

		});

		// 来回切换表格的监听
		getMViewComponent().table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The config check runs only for a single click with no key held and when
				// LocalConfig reports nw mode. The notification below is sent for every click.
				if (e.getClickCount() == 1) {
					if (!ctrlPressed) {
						// 本机模式不弹出提醒框
						if (LocalConfig.getInstance().isNw()) {
							String checkRtn = "";
							// Checks the row being left, not the row just clicked. A breaker or
							// line is checked against dmfFile; a protection is checked on its own.
							// A non-empty message asks the user, and No moves the selection back
							// to that row.
							if (lastSelectRowNum >= 0 && lastSelectRowNum < getMViewComponent().table.getRowCount()) {
								DmfDeviceOne dmfDeviceOne = getSelectedRowObject(lastSelectRowNum);
								if (dmfDeviceOne instanceof DmfSdlCircuitBreaker) {
									checkRtn = ((DmfSdlCircuitBreaker) dmfDeviceOne).checkConfig(dmfFile);
									if (!"".equals(checkRtn)) {
										checkRtn += "\n是,继续配置其他设备,否,留着当前配置内容";
										int showConfirmDialog = JOptionPane.showConfirmDialog(null, checkRtn, "标题",
												JOptionPane.YES_NO_OPTION);
										if (showConfirmDialog == JOptionPane.NO_OPTION) {
											getMViewComponent().table.getSelectionModel().setSelectionInterval(lastSelectRowNum,
													lastSelectRowNum);
										}
									}
								} else if (dmfDeviceOne instanceof DmfSdlProtection) {

									checkRtn = ((DmfSdlProtection) dmfDeviceOne).checkConfig();

									if (!"".equals(checkRtn)) {
										checkRtn += "\n是,继续配置其他设备,否,留着当前配置内容";
										int showConfirmDialog = JOptionPane.showConfirmDialog(null, checkRtn, "标题",
												JOptionPane.YES_NO_OPTION);
										if (showConfirmDialog == JOptionPane.NO_OPTION) {
											getMViewComponent().table.getSelectionModel().setSelectionInterval(lastSelectRowNum,
													lastSelectRowNum);
										}
									}

								} else if (dmfDeviceOne instanceof DmfLine) {
									DmfLine line = (DmfLine) dmfDeviceOne;
									checkRtn = line.checkConfig(dmfFile);
									if (!"".equals(checkRtn)) {
										checkRtn += "\n是,继续配置其他设备,否,留着当前配置内容";
										int showConfirmDialog = JOptionPane.showConfirmDialog(null, checkRtn, "标题",
												JOptionPane.YES_NO_OPTION);
										if (showConfirmDialog == JOptionPane.NO_OPTION) {
											getMViewComponent().table.getSelectionModel().setSelectionInterval(lastSelectRowNum,
													lastSelectRowNum);
										}
									}
								}
							}
							// Updated after the possible reselection, so answering No keeps
							// lastSelectRowNum on the device still being configured.
							lastSelectRowNum = getMViewComponent().table.getSelectedRow();
						}
					}
				}
				// Reads the selection after any reselection, so on No the body is the previous
				// device. The body is null when nothing is selected.
				sendNotification(DEVICEONE_SELECTED, getSelectedRowObject());
			}
		});

		// 自动对应监听
		getMViewComponent().autoCorrespond.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// All three branches cast the selected row. The casts hold because this button is
				// visible only in the line, breaker and protection views, where every row belongs
				// to that view's list.
				if (getSelectedRowObject() == null) {
					JOptionPane.showMessageDialog(null, "请先选中 一行记录");
					return;
				}
				// The protection variant gets only status channels; lines and breakers also get
				// analog channels. Each branch sends the notification again so listeners see the
				// channels just assigned.
				try {
					if (deviceOneType.equals(DeviceOneTypeEnum.LINE)) {
						DmfFileUtil.autoCorrespond((DmfLine) getSelectedRowObject(),
								getDmfObjectOfParam.getDmfFile().statusChannels, getDmfObjectOfParam.getDmfFile().analogChannels);
						sendNotification(DEVICEONE_SELECTED, getSelectedRowObject());
					} else if (deviceOneType.equals(DeviceOneTypeEnum.BREAKER)) {
						DmfFileUtil.autoCorrespond((DmfSdlCircuitBreaker) getSelectedRowObject(),
								getDmfObjectOfParam.getDmfFile().statusChannels, getDmfObjectOfParam.getDmfFile().analogChannels);
						sendNotification(DEVICEONE_SELECTED, getSelectedRowObject());

					} else if (deviceOneType.equals(DeviceOneTypeEnum.PROTECTION)) {
						DmfFileUtil.autoCorrespond((DmfSdlProtection) getSelectedRowObject(), getDmfObjectOfParam.getDmfFile().statusChannels);
						sendNotification(DEVICEONE_SELECTED, getSelectedRowObject());

					}
				} catch (Exception ex) {
					// Any exception from the auto-mapping is shown to the user instead of
					// propagating, and the mapping can be retried.
					JOptionPane.showMessageDialog(null, "自动对应出错:" + ex.getMessage() + "\n请再试试");
				}
			}
		});

		// 设备选择框选中后的处理
		deviceOneComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Uses the editing row, not the selected row, because this fires while the
				// column-3 editor is open. The value is -1 when no cell is being edited, and then
				// nothing changes.
				int selectedRow = getMViewComponent().table.getEditingRow();
				if (selectedRow != -1 && dmfDeviceOnes != null) {
					DmfDeviceOne selectRowObject = dmfDeviceOnes.get(selectedRow);
					// The leading null entry clears the mapping and restores the name saved in
					// oldName. Otherwise the row's name is taken from scheduleName, which is read
					// after setScheduleDeviceOne.
					if (deviceOneComboBox.getSelectedItem() == null) {
						selectRowObject.setScheduleDeviceOne(null);
						selectRowObject.name = selectRowObject.oldName;
					} else {
						IDeviceOne deviceOne = (IDeviceOne) deviceOneComboBox.getSelectedItem();
						selectRowObject.setScheduleDeviceOne(deviceOne);
						selectRowObject.name = selectRowObject.scheduleName;
						// 如果是一条线路要进行处理
						if (deviceOne instanceof ILine) {
							ILine line = (ILine) deviceOne;
							DmfLine dmfLine = (DmfLine) selectRowObject;
							// Copies length, sequence impedances and the ta/tv values from the
							// dispatch line only when the candidate asks for it; each null value
							// becomes 0. The DmfLine cast relies on line candidates being offered
							// only to LINE rows.
							if (line.getShouldChange()) {
								dmfLine.LinLen = line.getLength() != null ? line.getLength().floatValue() : 0;
								dmfLine.rx.r1 = line.getRez1() != null ? line.getRez1().floatValue() : 0;
								dmfLine.rx.r0 = line.getRez0() != null ? line.getRez0().floatValue() : 0;
								dmfLine.rx.x1 = line.getImz1() != null ? line.getImz1().floatValue() : 0;
								dmfLine.rx.x0 = line.getImz0() != null ? line.getImz0().floatValue() : 0;
								dmfLine.ta_p = line.getTaP() != null ? line.getTaP().floatValue() : 0;
								dmfLine.ta_s = line.getTaS() != null ? line.getTaS().floatValue() : 0;
								dmfLine.tv_p = line.getTvP() != null ? line.getTvP().floatValue() : 0;
								dmfLine.tv_s = line.getTvS() != null ? line.getTvS().floatValue() : 0;
								sendNotification(DEVICEONE_SELECTED, getSelectedRowObject());
							}
						}
					}
					((AttributeCustomTableModel) getMViewComponent().table.getModel()).fireTableRowsUpdated(selectedRow,
							selectedRow);
				}
			}
		});

		// 编辑器获得焦点时按设备类型填充选择框
		deviceOneCellEditor.getComponent().addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {
				// Builds a new model at each focus from the candidates for the selected row's
				// typeEnum. A null candidate array gives an empty combo.
				if (getSelectedRowObject() == null) {
					return;
				}
				if (getSelectedRowObject().typeEnum.equals(DeviceOneTypeEnum.BUS)) {
					if (buses != null) {
						// DefaultComboBoxModel selects its first element when given a non-empty
						// array. Clearing the selection, together with the null entry at position
						// 0, keeps the editor from proposing a mapping the user did not pick.
						DefaultComboBoxModel model = new DefaultComboBoxModel(buses);
						model.insertElementAt(null, 0);
						model.setSelectedItem(null);
						deviceOneComboBox.setModel(model);
					} else {
						DefaultComboBoxModel model = new DefaultComboBoxModel();
						deviceOneComboBox.setModel(model);
					}
				} else if (getSelectedRowObject().typeEnum.equals(DeviceOneTypeEnum.LINE)) {
					if (lines != null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel(lines);
						model.setSelectedItem(null);
						model.insertElementAt(null, 0);
						deviceOneComboBox.setModel(model);
					} else {
						DefaultComboBoxModel model = new DefaultComboBoxModel();
						deviceOneComboBox.setModel(model);
					}
				} else if (getSelectedRowObject().typeEnum.equals(DeviceOneTypeEnum.TRANSFORMER)) {
					if (transformers != null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel(transformers);
						model.insertElementAt(null, 0);
						model.setSelectedItem(null);
						deviceOneComboBox.setModel(model);
					} else {
						DefaultComboBoxModel model = new DefaultComboBoxModel();
						deviceOneComboBox.setModel(model);
					}
				} else if (getSelectedRowObject().typeEnum.equals(DeviceOneTypeEnum.BREAKER)) {
					if (getDmfObjectOfParam.getBreakers() != null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel(getDmfObjectOfParam.getBreakers());
						model.insertElementAt(null, 0);
						model.setSelectedItem(null);
						deviceOneComboBox.setModel(model);
					} else {
						DefaultComboBoxModel model = new DefaultComboBoxModel();
						deviceOneComboBox.setModel(model);
					}
				} else if (getSelectedRowObject().typeEnum.equals(DeviceOneTypeEnum.PROTECTION)) {
					if (getDmfObjectOfParam.getProtections() != null) {
						DefaultComboBoxModel model = new DefaultComboBoxModel(getDmfObjectOfParam.getProtections());

						model.insertElementAt(null, 0);
						model.setSelectedItem(null);
						deviceOneComboBox.setModel(model);
					} else {
						DefaultComboBoxModel model = new DefaultComboBoxModel();
						deviceOneComboBox.setModel(model);
					}
				}

			}
		});
	}

	/**
	 * Maps the table's view row straight to a position in dmfDeviceOnes, so the table order must
	 * match the list order.
	 */
	private DmfDeviceOne getSelectedRowObject() {
		int selectedRow = getMViewComponent().table.getSelectedRow();
		if (selectedRow == -1) {
			return null;
		} else {
			return dmfDeviceOnes.get(selectedRow);
		}
	}

	/**
	 * Bounded by the list size because a remembered row can outlive a view rebuild that made the
	 * list shorter. It returns null for -1 or for an index past the end.
	 */
	private DmfDeviceOne getSelectedRowObject(int selectedRow) {
		if (selectedRow == -1 || selectedRow >= dmfDeviceOnes.size()) {
			return null;
		} else {
			return dmfDeviceOnes.get(selectedRow);
		}
	}

	private List<DmfDeviceOne> getSelectedRowObjects() {
		List<DmfDeviceOne> selectedDeviceOnes = new ArrayList<>();
		// getSelectedRows returns an empty array when nothing is selected, so delete then removes
		// nothing.
		int[] selectedRows = getMViewComponent().table.getSelectedRows();
		for (int selectedRow : selectedRows) {
			if (selectedRow != -1) {
				selectedDeviceOnes.add(dmfDeviceOnes.get(selectedRow));
			}
		}
		return selectedDeviceOnes;
	}

	/**
	 * 显示所有设备
	 */
	public void all() {
		// Refills rows in a fixed order: buses, lines, transformers, breakers, protections. With 2
		// buses and 3 lines, rows 0–1 are buses and rows 2–4 are lines, which is the mapping
		// getSelectedRowObject depends on.
		dmfDeviceOnes.clear();
		if (dmfFile != null && dmfFile.buses != null) {
			dmfDeviceOnes.addAll(dmfFile.buses);
		}
		if (dmfFile != null && dmfFile.lines != null) {
			dmfDeviceOnes.addAll(dmfFile.lines);
		}
		if (dmfFile != null && dmfFile.transformers != null) {
			dmfDeviceOnes.addAll(dmfFile.transformers);
		}
		if (dmfFile != null && dmfFile.sdBreakers != null) {
			dmfDeviceOnes.addAll(dmfFile.sdBreakers);
		}
		if (dmfFile != null && dmfFile.sdProtections != null) {
			dmfDeviceOnes.addAll(dmfFile.sdProtections);
		}
		String[] tableFieldHeads = { "索引号", "类型", "名称", "调度名称对应" };
		// Attribute names paired by position with the headers. This view uses typeEnum for column
		// 1, while the per-type views use type. Columns 2 (name) and 3 (schedule mapping) are
		// editable.
		String[] mColumnNames = { "idx", "typeEnum", "name", "scheduleDeviceOne" };
		int[] editColumns = { 2, 3 };

		// The model is built on the shared list itself, so each later clear() must be followed by
		// a new model, as every view method does.
		AttributeCustomTableModel<DmfDeviceOne> myCustomTableModel = new AttributeCustomTableModel<>(dmfDeviceOnes,
				tableFieldHeads, mColumnNames);
		myCustomTableModel.setEditColumn(editColumns);
		getMViewComponent().table.setModel(myCustomTableModel);
		// Widths and the column-3 editor are set again after setModel, because JTable rebuilds its
		// columns from a new model by default and drops these settings.
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(400);

		getMViewComponent().table.getColumnModel().getColumn(3).setCellEditor(deviceOneCellEditor);
		getMViewComponent().table.setRowHeight(24);
	}

	/**
	 * 只显示母线
	 */
	public void bus() {
		// Same rebuild as all(), limited to the file's buses.
		String[] tableFieldHeads = { "序号", "类型", "名称", "调度名称对应" };
		String[] mColumnNames = { "idx", "type", "name", "scheduleDeviceOne" };
		int[] editColumns = { 2, 3 };

		dmfDeviceOnes.clear();
		if (dmfFile != null && dmfFile.buses != null) {
			dmfDeviceOnes.addAll(dmfFile.buses);
		}
		AttributeCustomTableModel<DmfDeviceOne> myCustomTableModel = new AttributeCustomTableModel<>(dmfDeviceOnes,
				tableFieldHeads, mColumnNames);
		myCustomTableModel.setEditColumn(editColumns);
		getMViewComponent().table.setModel(myCustomTableModel);

		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(400);

		getMViewComponent().table.getColumnModel().getColumn(3).setCellEditor(deviceOneCellEditor);
		getMViewComponent().table.setRowHeight(24);
	}

	/**
	 * 只显示线路
	 */
	public void line() {

		// Same rebuild as all(), limited to the file's lines, so auto-correspond and the line
		// value copy can cast rows to DmfLine.
		String[] tableFieldHeads = { "索引号", "类型", "名称", "调度名称对应" };
		String[] mColumnNames = { "idx", "type", "name", "scheduleDeviceOne" };
		int[] editColumns = { 2, 3 };

		dmfDeviceOnes.clear();
		if (dmfFile != null && dmfFile.lines != null) {
			dmfDeviceOnes.addAll(dmfFile.lines);
		}

		AttributeCustomTableModel<DmfDeviceOne> myCustomTableModel = new AttributeCustomTableModel<>(dmfDeviceOnes,
				tableFieldHeads, mColumnNames);

		myCustomTableModel.setEditColumn(editColumns);
		getMViewComponent().table.setModel(myCustomTableModel);
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(400);

		getMViewComponent().table.getColumnModel().getColumn(3).setCellEditor(deviceOneCellEditor);
		getMViewComponent().table.setRowHeight(24);
	}

	/**
	 * 只显示变压器
	 */
	public void transformer() {
		// Same rebuild as all(), limited to the file's transformers.
		String[] tableFieldHeads = { "索引号", "类型", "名称", "调度名称对应" };
		String[] mColumnNames = { "idx", "type", "name", "scheduleDeviceOne" };
		int[] editColumns = { 2, 3 };

		dmfDeviceOnes.clear();
		if (dmfFile != null && dmfFile.transformers != null) {
			dmfDeviceOnes.addAll(dmfFile.transformers);
		}
		AttributeCustomTableModel<DmfDeviceOne> myCustomTableModel = new AttributeCustomTableModel<>(dmfDeviceOnes,
				tableFieldHeads, mColumnNames);

		myCustomTableModel.setEditColumn(editColumns);
		getMViewComponent().table.setModel(myCustomTableModel);
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(400);

		getMViewComponent().table.getColumnModel().getColumn(3).setCellEditor(deviceOneCellEditor);
		getMViewComponent().table.setRowHeight(24);
	}

	/**
	 * 只显示保护
	 */
	public void protection() {
		// Same rebuild as all(), limited to the file's protections (sdProtections).
		String[] tableFieldHeads = { "索引号", "类型", "名称", "调度名称对应" };
		String[] mColumnNames = { "idx", "type", "name", "scheduleDeviceOne" };
		int[] editColumns = { 2, 3 };

		dmfDeviceOnes.clear();
		if (dmfFile != null && dmfFile.sdProtections != null) {
			dmfDeviceOnes.addAll(dmfFile.sdProtections);
		}

		AttributeCustomTableModel<DmfDeviceOne> myCustomTableModel = new AttributeCustomTableModel<>(dmfDeviceOnes,
				tableFieldHeads, mColumnNames);

		myCustomTableModel.setEditColumn(editColumns);
		getMViewComponent().table.setModel(myCustomTableModel);
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(400);
		getMViewComponent().table.getColumnModel().getColumn(3).setCellEditor(deviceOneCellEditor);
		getMViewComponent().table.setRowHeight(24);

	}

	/**
	 * 只显示开关
	 */
	public void breaker() {
		// Same rebuild as all(), limited to the file's breakers (sdBreakers).
		String[] tableFieldHeads = { "索引号", "类型", "名称", "调度名称对应" };
		String[] mColumnNames = { "idx", "type", "name", "scheduleDeviceOne" };
		int[] editColumns = { 2, 3 };

		dmfDeviceOnes.clear();
		if (dmfFile != null && dmfFile.sdBreakers != null) {
			dmfDeviceOnes.addAll(dmfFile.sdBreakers);
		}

		AttributeCustomTableModel<DmfDeviceOne> myCustomTableModel = new AttributeCustomTableModel<>(dmfDeviceOnes,
				tableFieldHeads, mColumnNames);

		myCustomTableModel.setEditColumn(editColumns);
		getMViewComponent().table.setModel(myCustomTableModel);
		getMViewComponent().table.getColumnModel().getColumn(0).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(1).setPreferredWidth(100);
		getMViewComponent().table.getColumnModel().getColumn(2).setPreferredWidth(200);
		getMViewComponent().table.getColumnModel().getColumn(3).setPreferredWidth(400);
		getMViewComponent().table.getColumnModel().getColumn(3).setCellEditor(deviceOneCellEditor);
		getMViewComponent().table.setRowHeight(24);

	}

	@Override
	public String[] listNotificationInterests() {
		// Empty interest list, so handleNotification receives nothing; this mediator only sends
		// notifications.
		String[] list = {};
		return list;
	}

	@Override
	public void handleNotification(INotification notification) {
	}
}
