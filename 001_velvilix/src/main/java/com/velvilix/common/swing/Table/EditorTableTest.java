/*
 * Builds a demo window holding a JTable with one sample NoCheck row, where every cell is editable.
 * Column 1 is edited through an auto-completing combo box of DeviceOne choices and column 3
 * through a date chooser. main schedules construction on the Swing event thread. The constructor
 * lays out a scroll pane, prepares the editors and data, then installs the editors on the table's
 * column model.
 */
package com.velvilix.common.swing.Table;

import com.velvilix.common.swing.ComboBox.JAutoCompleteComboBox;
import com.velvilix.common.swing.model.Table.GetterCustomTableModel;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class EditorTableTest extends JFrame {

	private JPanel contentPane;
	private JTable table;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// invokeLater defers creating and showing the frame to the event dispatch thread, where
		// Swing components are meant to be built.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditorTableTest frame = new EditorTableTest();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public EditorTableTest() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane = new JScrollPane();
		contentPane.add(scrollPane, BorderLayout.CENTER);
		
		// The field and header arrays are paired by position; the column indices 1 and 3 used
		// below match the DeviceOne and StartTimeStr entries here.
		String[] tableFields = {"Id", "DeviceOne", "Reason", "StartTimeStr"};
		String[] tableHeads = {"序号", "一次设备名称", "原因", "故障时间"};
		DeviceOne[] deviceOnes = {new DeviceOne("天涯路"), new DeviceOne("冰火路"), new DeviceOne("高低路")};
		JAutoCompleteComboBox autoCompleteComboBox = new JAutoCompleteComboBox(new DefaultComboBoxModel(deviceOnes));
		DefaultCellEditor checkBoxEditor = new DefaultCellEditor(autoCompleteComboBox);
		DateChooserCellEditor dateEditor = new DateChooserCellEditor();
		
		List<NoCheck> nocheckes = new ArrayList<NoCheck>();
		NoCheck noCheck = new NoCheck();
		noCheck.setId(1);
		noCheck.setDeviceOneName("天涯路");
		noCheck.setDeviceOne(new DeviceOne("天涯路"));
		noCheck.setReason("不具备接入条件");
		noCheck.setStartTimeStr("2017-08-09 11:11:11");
		nocheckes.add(noCheck);
		
		GetterCustomTableModel<NoCheck> customTableModel = new GetterCustomTableModel<NoCheck>(nocheckes, tableHeads, tableFields){
			
			// Returning true for every row and column lets the installed editors open on any cell.
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return true;
			}
		};
		table = new JTable(customTableModel);
		table.getColumnModel().getColumn(1).setCellEditor(checkBoxEditor);
		table.getColumnModel().getColumn(3).setCellEditor(dateEditor);
		scrollPane.setViewportView(table);
	}

}
