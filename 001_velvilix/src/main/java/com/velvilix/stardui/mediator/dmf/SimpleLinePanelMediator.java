/*
 * Binds one DmfLine record to the simple-line editing panel. initData fills the combo boxes, text
 * fields and the analog and status tables from the data attached to the mediator, and does this on
 * the Swing event thread. initListener wires every control back so that edits are written straight
 * into that same DmfLine object. The fields dmfLine, dmfLine.accBrans and dmfLine.showBranNum
 * decide which branch the direction combo and the analog table show. ANALOG_SELECTED and
 * DIGITAL_SELECTED notifications rebuild the tables when their body is this line, and a
 * branch-number change broadcasts BRAN_NUM_CHANGE with the line as its body.
 */
package com.velvilix.stardui.mediator.dmf;

import com.velvilix.common.tool.ShowDialog;
import com.velvilix.puremvc.java.cmd.BindingMediatorCmd;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.puremvc.java.notification.BindingMediatorNotification;
import com.velvilix.stardfile.parser.menum.dmf.DmfAccBranDirEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfBranTypeEnum;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfMR;
import com.velvilix.stardfile.parser.model.dmf.DmfRX;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfStatusChannel;
import com.velvilix.stardui.config.LocalConfig;
import com.velvilix.stardui.view.dmf.DmfBreakerAndProtectionPanel;
import com.velvilix.stardui.view.dmf.DmfSimpleLinePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.puremvc.java.interfaces.INotification;

/**
 * The listeners dereference dmfLine without a null check, so initData's deferred runnable must
 * have run before any control event fires.
 */
public class SimpleLinePanelMediator extends Mmediator<DmfSimpleLinePanel> {

	public static String NAME = SimpleLinePanelMediator.class.getName();
	/**
	 * Notification name sent with the edited DmfLine as its body whenever the branch-number combo
	 * fires.
	 */
	public static String BRAN_NUM_CHANGE = SimpleLinePanelMediator.class.getName() + ".branNumChange";

	/**
	 * Edited in place: every listener writes into this object, so the caller's record changes as
	 * the user types, without a separate save step.
	 */
	private DmfLine dmfLine;
	/**
	 * Lookup lists that resolve stored indices to channels, buses and lines; the bus and line
	 * lists may be null, and the init methods then fall back to empty models.
	 */
	private List<DmfAnalogChannel> dmfAnalogs;
	private List<DmfStatusChannel> dmfStatuses;
	private List<DmfBus> dmfBuses;
	private List<DmfLine> dmfLines;

	// 数据表格的内容数据
	private Vector<Vector<String>> analogs = new Vector<Vector<String>>();
	// 数据表格的标题
	private Vector<String> analogTitles = new Vector<String>();

	/**
	 * Rows and headers of the status table, rebuilt from scratch by setStatusTable.
	 */
	private Vector<Vector<String>> statuses = new Vector<Vector<String>>();
	private Vector<String> statusTitles = new Vector<String>();
	// 断路器
	private List<DmfSdlCircuitBreaker> sdBreakers;
	// 保护
	private List<DmfSdlProtection> sdProtections;

	// 断路器和保护配置面板
	private DmfBreakerAndProtectionPanel breakerAndProtectionPanel = new DmfBreakerAndProtectionPanel();

	@Override
	public void initData() {
		// The reads and all UI writes are deferred to the event dispatch thread, so the fields
		// stay null until this runnable runs.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				dmfLine = (DmfLine) getData();
				dmfAnalogs = (List<DmfAnalogChannel>) getData("analogs");
				dmfStatuses = (List<DmfStatusChannel>) getData("statuses");
				// Buses, lines, breakers and protections are optional; a null here flows into
				// initBus and initMRLines, which then list only the placeholder entry.
				dmfBuses = (List<DmfBus>) (getData("buses") == null ? null : getData("buses"));
				dmfLines = (List<DmfLine>) (getData("lines") == null ? null : getData("lines"));
				sdBreakers = (List<DmfSdlCircuitBreaker>) (getData("breakers") == null ? null : getData("breakers"));
				sdProtections = (List<DmfSdlProtection>) (getData("protections") == null ? null : getData("protections"));

				// Type is set first because it decides whether the branch-number controls are
				// visible.
				initBranType(dmfLine);
				initBranNum(dmfLine);
				// The first view shows the first branch; a null or empty accBrans yields null,
				// which gives the UNC direction and an analog table with headers but no rows.
				DmfAccBran dmfAccBran = null;
				if (dmfLine.accBrans != null && dmfLine.accBrans.size() > 0) {
					dmfAccBran = dmfLine.accBrans.get(0);
				}
				initBranDir(dmfAccBran);
				setAnalogTable(dmfAccBran, dmfAnalogs);
				initBus(dmfBuses, dmfLine);
				initMRLines(dmfLines, dmfLine);

				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.name.setText(dmfLine.name);
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.LinLen.setText(dmfLine.LinLen + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.LinLen.setCaretPosition(0);
				// rx is created when missing so its default values can be shown, and so the r0,
				// r1, x0 and x1 focus handlers, which do not check for null, can write into it
				// later.
				if (dmfLine.rx == null) {
					dmfLine.rx = new DmfRX();
				}
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r1.setText(dmfLine.rx.r1 + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r1.setCaretPosition(0);
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r0.setText(dmfLine.rx.r0 + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r0.setCaretPosition(0);
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x1.setText(dmfLine.rx.x1 + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x1.setCaretPosition(0);
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x0.setText(dmfLine.rx.x0 + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x0.setCaretPosition(0);
				// mr is created the same way; initMRLines has already run and read mr as it was
				// before this.
				if (dmfLine.mr == null) {
					dmfLine.mr = new DmfMR();
				}
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mr0.setText(dmfLine.mr.mr0 + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mr0.setCaretPosition(0);
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mx0.setText(dmfLine.mr.mx0 + "");
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mx0.setCaretPosition(0);

				setStatusTable();
				// The breaker and protection button is hidden when LocalConfig reports the common
				// mode.
				if (LocalConfig.getInstance().isCommon()) {
					((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.configBreakerAndProtection.setVisible(false);
				} else {
					((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.configBreakerAndProtection.setVisible(true);
				}
			}
		});
	}

	/**
	 * Selects the type by mapping bran_num through DmfBranTypeEnum.getEnum; setBranNumVisible
	 * calls equals on that result, so bran_num must map to a non-null enum.
	 */
	private void initBranType(DmfLine dmfLine) {
		DefaultComboBoxModel branTypeComboBoxModel = new DefaultComboBoxModel(DmfBranTypeEnum.getlist());
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.typeComboBox.setModel(branTypeComboBoxModel);
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.typeComboBox
				.setSelectedItem(DmfBranTypeEnum.getEnum(dmfLine.bran_num));

		setBranNumVisible(DmfBranTypeEnum.getEnum(dmfLine.bran_num));

	}

	/**
	 * Fixed choices Integer 1 and 2; the branch-number listener casts the selection to Integer and
	 * uses it as a 1-based position in accBrans.
	 */
	private void initBranNum(DmfLine dmfLine) {
		DefaultComboBoxModel branNumComboBoxModel = new DefaultComboBoxModel();
		branNumComboBoxModel.addElement(1);
		branNumComboBoxModel.addElement(2);
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumComboBox.setModel(branNumComboBoxModel);
	}

	private void initBranDir(DmfAccBran dmfAccBran) {
		DefaultComboBoxModel accBranDirComboBoxModel = new DefaultComboBoxModel(DmfAccBranDirEnum.getlist());
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox.setModel(accBranDirComboBoxModel);
		// A line with no branch shows the UNC direction.
		if (dmfAccBran == null) {
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox.setSelectedItem(DmfAccBranDirEnum.UNC);
			return;
		}
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox
				.setSelectedItem(DmfAccBranDirEnum.getEnum(dmfAccBran.dir));
	}

	/**
	 * Builds the model from the dmfBuses field, puts a DmfBus(0, "无") placeholder at index 0 so
	 * that idx 0 means no bus, and then selects the bus matching bus_ID. For example, bus_ID 3
	 * selects DmfBus.indexByIdx(dmfBuses, 3), while 0 or a negative value selects the placeholder.
	 */
	private void initBus(List<DmfBus> buses, DmfLine showDmfLine) {
		DefaultComboBoxModel defaultComboBoxModel = null;
		if (dmfBuses != null) {
			defaultComboBoxModel = new DefaultComboBoxModel(dmfBuses.toArray());
		} else {
			defaultComboBoxModel = new DefaultComboBoxModel();
		}
		DmfBus dmfBus = new DmfBus(0, "无");
		defaultComboBoxModel.insertElementAt(dmfBus, 0);

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.bus_ID.setModel(defaultComboBoxModel);

		if (showDmfLine.bus_ID > 0) {
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.bus_ID
					.setSelectedItem(DmfBus.indexByIdx(dmfBuses, showDmfLine.bus_ID));
		} else {
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.bus_ID.setSelectedIndex(0);
		}
	}

	/**
	 * Builds the mutual-line choices the same way, with a DmfLine(0, "无") placeholder; a missing
	 * mr or an mr.idx of 0 clears the selection to -1 instead of choosing the placeholder.
	 */
	private void initMRLines(List<DmfLine> dmfLines, DmfLine showDmfLine) {
		DefaultComboBoxModel mxLineComboBoxModel = null;
		if (dmfLines != null) {
			mxLineComboBoxModel = new DefaultComboBoxModel(dmfLines.toArray());
		} else {
			mxLineComboBoxModel = new DefaultComboBoxModel();
		}

		DmfLine dmfLine = new DmfLine(0, "无");
		mxLineComboBoxModel.insertElementAt(dmfLine, 0);

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mrIdxComboBox.setModel(mxLineComboBoxModel);
		if (showDmfLine.mr == null || showDmfLine.mr.idx == 0) {
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mrIdxComboBox.setSelectedIndex(-1);
		} else {
			if (showDmfLine.mr.idx != 0) {
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mrIdxComboBox
						.setSelectedItem(DmfLine.indexByIdx(dmfLines, showDmfLine.mr.idx));
			}
		}
	}

	/**
	 * 设置分支数可见，如果不为双分支则不可见
	 * 
	 * @param branNum
	 */
	public void setBranNumVisible(DmfBranTypeEnum branNum) {
		// Only the TWO type shows the branch-number label and combo; every other type hides them.
		if (branNum.equals(DmfBranTypeEnum.TWO)) {
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumLabel.setVisible(true);
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumComboBox.setVisible(true);
		} else {
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumLabel.setVisible(false);
			((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumComboBox.setVisible(false);
		}
	}

	/**
	 * 切换为单分支时保存原有的分支，切换回双分支时按照原有数据恢复
	 * 
	 * @param branNum
	 */
	public void setOldBrans(DmfBranTypeEnum branNum) {
		// Switching to TWO restores the saved list if there is one. Switching to ONE with more
		// than one branch keeps the full list in oldAccBrans and leaves only the first branch in
		// accBrans. For example, [b1, b2] to ONE gives accBrans [b1] and oldAccBrans [b1, b2];
		// back to TWO gives [b1, b2] again, and b1 is the same object, so edits made while in ONE
		// mode survive. Lists of size 0 or 1 are left unchanged.
		if (branNum.equals(DmfBranTypeEnum.TWO)) {
			if (dmfLine.oldAccBrans != null) {
				dmfLine.accBrans = dmfLine.oldAccBrans;
			}

		} else if (branNum.equals(DmfBranTypeEnum.ONE)) {
			if (dmfLine.accBrans != null && dmfLine.accBrans.size() > 1) {
				dmfLine.oldAccBrans = dmfLine.accBrans;
				dmfLine.accBrans = new ArrayList<DmfAccBran>();
				if (dmfLine.oldAccBrans.size() > 0) {
					dmfLine.accBrans.add(dmfLine.oldAccBrans.get(0));
				}
			}
		}
	}

	/**
	 * 在模拟量页签表格中显示模拟量
	 */
	public void setAnalogTable(DmfAccBran dmfAccBran, List<DmfAnalogChannel> dmfAnalogs) {
		// Builds four fixed rows for phases A, B, C and zero sequence. Each row holds a label and
		// the channel's name, flagValue and ph, found by DmfAnalogChannel.indexByIdx.
		analogTitles = new Vector<String>();
		analogTitles.add("电流 相别");
		analogTitles.add("模拟量名称");
		analogTitles.add("类型");
		analogTitles.add("相别");
		// The rows vector is reused and cleared, so a null branch or a null analog list leaves
		// only the headers.
		analogs.removeAllElements();
		if (dmfAccBran != null && dmfAnalogs != null) {
			Vector<String> tempVector = new Vector<String>();
			tempVector.add("A相");
			DmfAnalogChannel dmfAnalogChannel = null;
			// A negative index means no channel is assigned; both that case and an index with no
			// matching channel give three blank cells. For example, ia_idx -1 gives a phase A row
			// with three empty strings.
			if (dmfAccBran.ia_idx >= 0) {
				dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogs, dmfAccBran.ia_idx);
				if (dmfAnalogChannel != null) {
					tempVector.add(dmfAnalogChannel.name);
					tempVector.add(dmfAnalogChannel.flagValue);
					tempVector.add(dmfAnalogChannel.ph);
				} else {
					tempVector.add("");
					tempVector.add("");
					tempVector.add("");
				}
			} else {
				tempVector.add("");
				tempVector.add("");
				tempVector.add("");
			}
			analogs.add(tempVector);
			tempVector = new Vector<String>();
			tempVector.add("B相");
			// Same lookup for phase B through ib_idx.
			if (dmfAccBran.ib_idx >= 0) {
				dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogs, dmfAccBran.ib_idx);
				if (dmfAnalogChannel != null) {
					tempVector.add(dmfAnalogChannel.name);
					tempVector.add(dmfAnalogChannel.flagValue);
					tempVector.add(dmfAnalogChannel.ph);
				} else {
					tempVector.add("");
					tempVector.add("");
					tempVector.add("");
				}
			} else {
				tempVector.add("");
				tempVector.add("");
				tempVector.add("");
			}
			analogs.add(tempVector);

			tempVector = new Vector<String>();
			tempVector.add("C相");
			// Same lookup for phase C through ic_idx.
			if (dmfAccBran.ic_idx >= 0) {
				dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogs, dmfAccBran.ic_idx);
				if (dmfAnalogChannel != null) {
					tempVector.add(dmfAnalogChannel.name);
					tempVector.add(dmfAnalogChannel.flagValue);
					tempVector.add(dmfAnalogChannel.ph);
				} else {
					tempVector.add("");
					tempVector.add("");
					tempVector.add("");
				}
			} else {
				tempVector.add("");
				tempVector.add("");
				tempVector.add("");
			}
			analogs.add(tempVector);
			tempVector = new Vector<String>();
			tempVector.add("零序");
			// Same lookup for the zero-sequence row through in_idx.
			if (dmfAccBran.in_idx >= 0) {
				dmfAnalogChannel = DmfAnalogChannel.indexByIdx(dmfAnalogs, dmfAccBran.in_idx);
				if (dmfAnalogChannel != null) {
					tempVector.add(dmfAnalogChannel.name);
					tempVector.add(dmfAnalogChannel.flagValue);
					tempVector.add(dmfAnalogChannel.ph);
				} else {
					tempVector.add("");
					tempVector.add("");
					tempVector.add("");
				}
			} else {
				tempVector.add("");
				tempVector.add("");
				tempVector.add("");
			}
			analogs.add(tempVector);

		}
		// Widths are set after setModel because the table builds fresh columns for each new model,
		// and widths set earlier would be lost.
		DefaultTableModel analogModel = new DefaultTableModel(analogs, analogTitles);
		((DmfSimpleLinePanel) getMViewComponent()).analogs.setModel(analogModel);
		((DmfSimpleLinePanel) getMViewComponent()).analogs.getColumnModel().getColumn(0).setPreferredWidth(60);
		((DmfSimpleLinePanel) getMViewComponent()).analogs.getColumnModel().getColumn(1).setPreferredWidth(280);
		((DmfSimpleLinePanel) getMViewComponent()).analogs.getColumnModel().getColumn(2).setPreferredWidth(60);
		((DmfSimpleLinePanel) getMViewComponent()).analogs.getColumnModel().getColumn(3).setPreferredWidth(60);

	}

	/**
	 * Adds one row per entry of dmfLine.staChns, holding idx_cfg, name and flag_value. Entries
	 * whose idx_cfg matches no status channel are dropped, not blanked. For example, idx_cfg
	 * values 5 and 9 with only 5 resolvable give one row.
	 */
	public void setStatusTable() {
		statusTitles = new Vector<String>();
		statusTitles.add("编号");
		statusTitles.add("开关量名称");
		statusTitles.add("通道标志");

		statuses.removeAllElements();
		if (dmfLine.staChns != null && dmfStatuses != null) {
			for (DmfStaChn dmfStaChn : dmfLine.staChns) {
				Vector<String> tempVector = new Vector<String>();
				tempVector.add(dmfStaChn.idx_cfg + "");
				DmfStatusChannel dmfStatusChannel = DmfStatusChannel.indexByIdx(dmfStatuses, dmfStaChn.idx_cfg);
				if (dmfStatusChannel != null) {
					tempVector.add(dmfStatusChannel.name);
					tempVector.add(dmfStatusChannel.flag_value);
					statuses.add(tempVector);
				}
			}
		}
		DefaultTableModel analogModel = new DefaultTableModel(statuses, statusTitles);
		((DmfSimpleLinePanel) getMViewComponent()).statuses.setModel(analogModel);
		((DmfSimpleLinePanel) getMViewComponent()).statuses.getColumnModel().getColumn(0).setPreferredWidth(60);
		((DmfSimpleLinePanel) getMViewComponent()).statuses.getColumnModel().getColumn(1).setPreferredWidth(300);
		((DmfSimpleLinePanel) getMViewComponent()).statuses.getColumnModel().getColumn(2).setPreferredWidth(100);

	}

	@Override
	public void initListener() {

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.configBreakerAndProtection.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Binds the shared breakerAndProtectionPanel to a BreakerAndProtectionMediator
				// carrying this line's data plus the breaker and protection lists. The
				// notification is sent before the dialog opens so the mediator is set up first,
				// and the same panel instance is reused on every click.
				BindingMediatorNotification<BreakerAndProtectionMediator> noti = new BindingMediatorNotification<BreakerAndProtectionMediator>(
						breakerAndProtectionPanel, getData(), BreakerAndProtectionMediator.class);
				noti.setData("breakers", sdBreakers);
				noti.setData("protections", sdProtections);
				sendNotification(BindingMediatorCmd.NAME, noti);
				ShowDialog.showDialog(900, 500, breakerAndProtectionPanel, "配置断路器和保护");
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.name.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				// The name is copied only when the field loses focus.
				dmfLine.name = ((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.name.getText();
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.bus_ID.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A null selection is ignored, so no null is cast or dereferenced.
				if (((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.bus_ID.getSelectedItem() == null) {
					return;
				}
				dmfLine.bus_ID = ((DmfBus) ((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.bus_ID.getSelectedItem()).idx;// 0是无
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.typeComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Resetting to branch 1 also runs the branch-number handler, because
				// JComboBox.setSelectedItem fires action events; that handler runs with the branch
				// list as it was before setOldBrans.
				dmfLine.showBranNum = 1;
				((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumComboBox.setSelectedItem(1);
				DmfBranTypeEnum selectedItem = (DmfBranTypeEnum) ((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.typeComboBox
						.getSelectedItem();
				// The model stores the enum's key, not the enum itself.
				dmfLine.bran_num = selectedItem.key;
				setBranNumVisible(selectedItem);
				// The branch list is swapped after bran_num is updated, and the first branch of
				// the resulting list is then shown.
				setOldBrans(selectedItem);
				DmfAccBran dmfAccBran = null;
				if (dmfLine.accBrans != null && dmfLine.accBrans.size() > 0) {
					dmfAccBran = dmfLine.accBrans.get(0);
					((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox
							.setSelectedItem(DmfAccBranDirEnum.getEnum(dmfAccBran.dir));
				} else {
					dmfAccBran = null;
					((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox
							.setSelectedItem(DmfAccBranDirEnum.UNC);
				}
				setAnalogTable(dmfAccBran, dmfAnalogs);
			}
		});
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The selection is a 1-based branch position. When accBrans is shorter, no branch
				// is found, so the direction shows UNC and the analog table is empty; for example,
				// showBranNum 2 with one branch gives null.
				dmfLine.showBranNum = (Integer) ((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branNumComboBox
						.getSelectedItem();
				DmfAccBran dmfAccBran = null;
				if (dmfLine.accBrans != null && dmfLine.accBrans.size() >= dmfLine.showBranNum) {
					dmfAccBran = dmfLine.accBrans.get(dmfLine.showBranNum - 1);
				}
				if (dmfAccBran != null) {
					((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox
							.setSelectedItem(DmfAccBranDirEnum.getEnum(dmfAccBran.dir));
				} else {
					((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox
							.setSelectedItem(DmfAccBranDirEnum.UNC);
				}
				setAnalogTable(dmfAccBran, dmfAnalogs);
				// Other mediators learn about the new branch position through BRAN_NUM_CHANGE.
				sendNotification(BRAN_NUM_CHANGE, dmfLine);
			}
		});
		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.LinLen.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				try {
					// On a parse failure the previous LinLen stays in the model, a message is
					// shown and the invalid text stays in the field; empty text also fails to
					// parse here.
					dmfLine.LinLen = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.LinLen.getText());
				} catch (NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "线路长度其输入数字！");
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r0.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				try {
					// rx is non-null because initData created it when it was missing.
					dmfLine.rx.r0 = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r0.getText());
				} catch (NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "线路长度其输入数字！");
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r1.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfLine.rx.r1 = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.r1.getText());
				} catch (NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "线路长度其输入数字！");
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x0.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfLine.rx.x0 = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x0.getText());
				} catch (NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "线路长度其输入数字！");
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x1.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				try {
					dmfLine.rx.x1 = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.x1.getText());
				} catch (NumberFormatException exp) {
					JOptionPane.showMessageDialog(null, "线路长度其输入数字！");
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// This also runs when other handlers set the direction from code, so showing UNC
				// for a missing branch creates that branch here.
				if (dmfLine.accBrans == null) {
					dmfLine.accBrans = new ArrayList<DmfAccBran>();
				}
				// Pads accBrans with new branches up to showBranNum. For example, showBranNum 2
				// with an empty list adds two DmfAccBran, and the second one receives the
				// direction.
				if (dmfLine.accBrans.size() < dmfLine.showBranNum) {
					// 补足到当前显示的分支数
					int missing = dmfLine.showBranNum - dmfLine.accBrans.size();
					for (int i = 0; i < missing; i++) {
						DmfAccBran dmfAccBran = new DmfAccBran();
						dmfLine.accBrans.add(dmfAccBran);
					}
				}
				DmfAccBran dmfAccBran = dmfLine.accBrans.get(dmfLine.showBranNum - 1);
				// The direction is stored as the selected enum's key in the branch at position
				// showBranNum.
				dmfAccBran.dir = ((DmfAccBranDirEnum) ((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.branDirComboBox
						.getSelectedItem()).key;
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mrIdxComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The placeholder stores mr.idx 0, which initMRLines later reads as no mutual
				// line.
				if (((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mrIdxComboBox.getSelectedItem() == null) {
					return;
				}
				DmfLine selectedDmfLine = (DmfLine) ((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mrIdxComboBox
						.getSelectedItem();
				if (dmfLine.mr == null) {
					dmfLine.mr = new DmfMR();
				}
				dmfLine.mr.idx = selectedDmfLine.idx;
			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mr0.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				Float mr0 = 0f;
				// Empty text leaves mr0 unchanged without a message, unlike the rx fields, where
				// empty text shows the parse error.
				if (!((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mr0.getText().equals("")) {
					try {
						mr0 = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mr0.getText());
						if (dmfLine.mr == null) {
							dmfLine.mr = new DmfMR();
						}
						dmfLine.mr.mr0 = mr0;
					} catch (NumberFormatException exp) {
						JOptionPane.showMessageDialog(null, "互感电阻请输入浮点数！");
					}
				}

			}
		});

		((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mx0.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				Float mx0 = 0f;
				// Same rule for mx0: empty text is skipped, and invalid text keeps the old value
				// and shows a message.
				if (!((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mx0.getText().equals("")) {
					try {
						mx0 = Float.parseFloat(((DmfSimpleLinePanel) getMViewComponent()).simpleLineParamPanel.mx0.getText());
						if (dmfLine.mr == null) {
							dmfLine.mr = new DmfMR();
						}
						dmfLine.mr.mx0 = mx0;
					} catch (NumberFormatException exp) {
						JOptionPane.showMessageDialog(null, "互感电抗请输入浮点数！");
					}
				}

			}
		});
	}

	/**
	 * 添加了模拟量，刷新
	 * 
	 * @param notification
	 */
	public void handleAnalogSelected(INotification notification) {
		// 只在当前线路变化时更新
		DmfDeviceOne dmfDeviceOne = (DmfDeviceOne) notification.getBody();
		// Identity comparison: only the exact DmfLine instance being edited triggers a refresh,
		// not an equal copy.
		if (dmfDeviceOne != null && dmfLine != null && (dmfDeviceOne == dmfLine)) {
			DmfAccBran dmfAccBran = null;
			// Refreshes the branch currently shown, using the same 1-based showBranNum lookup as
			// the branch-number handler.
			if (dmfLine.accBrans != null && dmfLine.accBrans.size() >= dmfLine.showBranNum) {
				dmfAccBran = dmfLine.accBrans.get(dmfLine.showBranNum - 1);
			}
			setAnalogTable(dmfAccBran, dmfAnalogs);
		}
	}

	/**
	 * 添加了开关量
	 * 
	 * @param notification
	 */
	public void handleDigitalSelected(INotification notification) {
		// The status table is rebuilt only when the body is this same line object.
		DmfDeviceOne dmfDeviceOne = (DmfDeviceOne) notification.getBody();
		if (dmfDeviceOne != null && dmfLine != null && (dmfDeviceOne == dmfLine)) {
			setStatusTable();
		}
	}

	@Override
	public void handleNotification(INotification notification) {
		// Dispatches only the two names returned by listNotificationInterests; any other name is
		// ignored.
		if (notification.getName().equals(AnalogsPanelMediator.ANALOG_SELECTED)) {
			handleAnalogSelected(notification);
		} else if (notification.getName().equals(DigitalsPanelMediator.DIGITAL_SELECTED)) {
			handleDigitalSelected(notification);
		}

	}

	@Override
	public String[] listNotificationInterests() {
		// These two names decide which notifications reach handleNotification.
		String[] strs = { AnalogsPanelMediator.ANALOG_SELECTED, DigitalsPanelMediator.DIGITAL_SELECTED };
		return strs;
	}

}
