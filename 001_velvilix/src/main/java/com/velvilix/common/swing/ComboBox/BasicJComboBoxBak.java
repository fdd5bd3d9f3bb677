/*
 * Extends an editable combo box with optional live filtering and live finding while the user
 * types, plus ascending or descending sorting. Both modes share one document listener on the
 * editor text, and each text change runs editChange, which filters the model by text or pinyin
 * match or selects the first pinyin match in the popup list. Items that are filtered out wait in
 * filterBuffer until the next filter call. The flags selectingItem and nowEdit stop programmatic
 * selection and filtering from feeding back into editChange.
 */
package com.velvilix.common.swing.ComboBox;

import com.velvilix.common.tool.PinYin4jUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

/**
 * @Description 扩展JCombobBox使其可以支持文本自动查找和可以对显示的项目进行排序
 * @ClassName BasicJComboBoxBak
 */
public class BasicJComboBoxBak extends JComboBox {

	private static final long serialVersionUID = -1884913836018981166L;

	/** 升序排列 */
	public static final int ASC = 0;
	/** 降序排列 */
	public static final int DESC = 1;

	private boolean autoFind = false;
	private boolean autoFilter = false;
	private String filter;
	/**
	 * Popup list fetched at construction; the Enter key copies its selected value into the editor.
	 */
	private JList boxList;
	/**
	 * Items hidden by the last filter call, kept until the next call adds them back.
	 */
	private Vector filterBuffer;

	private boolean nowEdit = false; // 记录当前是否处于编辑状态，如果当前处于编辑状态，DocumentEvent将不会render它。
	private boolean selectingItem = false; // avoid recursive find

	public BasicJComboBoxBak() {
		super();
		initialize();
	}

	public BasicJComboBoxBak(final ComboBoxModel aModel) {
		super(aModel);
		initialize();
	}

	public BasicJComboBoxBak(final Object[] items) {
		super(items);
		initialize();
	}

	public BasicJComboBoxBak(final Vector items) {
		super(items);
		initialize();
	}

	private void initialize() {
		// Assumes the UI's first accessible child is its ComboPopup; any other first child makes
		// this cast throw ClassCastException.
		boxList = ((ComboPopup) getUI().getAccessibleChild(this, 0)).getList();
	}

	public void addDocumentListener(DocumentListener evt) {
		if (evt == null)
			return;
		// The editor component must be a text component; the Enter key listener is attached along
		// with the document listener.
		JTextComponent document = (JTextComponent) getEditor().getEditorComponent();
		document.getDocument().addDocumentListener(evt);
		document.addKeyListener(keyListener);
	}

	public void removeDocumentListener(DocumentListener evt) {
		if (evt == null)
			return;
		JTextComponent document = (JTextComponent) getEditor().getEditorComponent();
		document.getDocument().removeDocumentListener(evt);
		document.removeKeyListener(keyListener);
	}

	/**
	 * @return 是否支持自动过滤选择
	 */
	public boolean isAutoFilter() {
		return autoFilter;
	}

	/**
	 * 此属性默认为假，设置为真后，用户的编辑将在JComboBox展开的项目中过滤。
	 * @param autoFilter 是否支持自动过滤选择
	 */
	public void setAutoFilter(boolean autoFilter) {
		// The shared document listener is added when the first of autoFilter and autoFind turns on
		// and removed only when the last turns off, so these setters never register it twice.
		if (this.autoFilter == autoFilter)
			return;
		this.autoFilter = autoFilter;
		if (!autoFind) {
			if (autoFilter) {
				this.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
				addDocumentListener(documentListener);
			} else {
				this.putClientProperty("JComboBox.isTableCellEditor", Boolean.FALSE);
				removeDocumentListener(documentListener);
			}
		}
	}

	/**
	 * @return 是否支持自动查找
	 */
	public boolean isAutoFind() {
		return autoFind;
	}

	/**
	 * 此属性默认为假，设置为真后，用户的编辑可以展开匹配的项目。
	 * @param autoFind 是否支持自动查找
	 */
	public void setAutoFind(boolean autoFind) {
		if (this.autoFind == autoFind)
			return;
		this.autoFind = autoFind;
		if (!autoFilter) {
			if (autoFind) {
				this.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
				addDocumentListener(documentListener);
			} else {
				this.putClientProperty("JComboBox.isTableCellEditor", Boolean.FALSE);
				removeDocumentListener(documentListener);
			}
		}
	}

	/**
	 * @return 过滤的字符串
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * 设置过滤的字符串
	 * @param filter 需要设置过滤的字符串
	 */
	public void setFilter(String filter) {
		this.filter = filter;
	}

	/**
	 * 按既定规则对组合框中的对象进行过滤 本方法在应用层是可以直接使用的。
	 */
	public void filter() {
		filter(this.filter);
	}

	/**
	 * 按既定规则对组合框中的对象进行过滤 只有当文本中包含过滤字符串时，对象才能显示。这有利于用户能查询到正确的答案。 判断的规则分两个：对象的原始字符串包含过滤字符串；对象的拼音部分包含过滤字符串 。
	 * @param filterStr 过滤的字符串
	 */
	public void filter(String filterStr) {
		if (filterBuffer == null) {
			filterBuffer = new java.util.Vector();
		}

		// Items hidden last time are appended after the currently visible ones before the new
		// pass, so each pass tests the full set, though the restored items end up at the end of
		// the list.
		addItems(filterBuffer);
		filterBuffer.removeAllElements();
		if (filterStr != null)
			filterStr = filterStr.trim();

		// A null or blank string stops after the restore, leaving every item visible.
		if (filterStr != null && !filterStr.equals("")) {

			java.util.Vector list = getItems(filterStr);

			ListModel model = getModel();
			int size = model.getSize();
			// Walking down from the end keeps the indices still to be read valid as items are
			// removed. Example: with 0, 10, 11, 20 and the string 1, only 10 and 11 contain it as
			// text, so 20 and then 0 are removed unless their pinyin form contains it.
			for (int i = size - 1; i >= 0; i--) {
				Object object = model.getElementAt(i);
				if (!list.contains(object)) {
					filterBuffer.add(object);
					removeItem(object);
				}
			} // end for

		}
	}

	/**
	 * 将所有的集合元素加入到组合框中
	 * @param collection 集合
	 */
	public void addItems(Collection collection) {
		java.util.Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			addItem(iterator.next());
		}
	}

	/**
	 * 对组合框中的元素按既定规则进行查找，返回匹配的集合 本方法在应用层是可以直接使用的。 本方法不对组合框作任何操作，只是返回查找与findStr相匹配的元素的集合。查找规定参见
	 * <code>filter</code>。
	 * @param findStr 过滤的字符串
	 */
	public Vector getItems(String findStr) {

		// findStr must not be null. Matching ignores case: an item is kept if its lowercased text
		// contains the string, or else if the PinYin4jUtil.getPinYin form of that text does; null
		// items are skipped.
		findStr = findStr.trim().toLowerCase();
		Vector list = new java.util.Vector();
		for (int i = 0; i < getModel().getSize(); i++) {
			Object object = getModel().getElementAt(i);
			if (object != null) {
				String picStr = object.toString().toLowerCase();
				if (picStr.indexOf(findStr) >= 0) {
					list.add(object);
				} else {
					picStr = PinYin4jUtil.getPinYin(picStr);
					if (picStr.indexOf(findStr) >= 0) {
						list.add(object);
					}
				}
			}
		}
		return list;
	}

	/*
	 * 对JList加入回车的监听，使得在ComboBox文本框中
	 */
	private KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Copies the popup's highlighted value into the editor text.
				getEditor().setItem(boxList.getSelectedValue());
			}
		}
	};

	/*
	 * 对DocumentListener(Document)的监听
	 */
	private DocumentListener documentListener = new DocumentListener() {

		public void changedUpdate(DocumentEvent e) {
		}

		public void insertUpdate(DocumentEvent e) {
			editChange();
		}

		public void removeUpdate(DocumentEvent e) {
			editChange();
		}
	};

	/*
	 * 实际发生改变的操作
	 */
	protected void editChange() {
		// Text changes caused by setSelectedItem or configureEditor are not user typing and are
		// skipped.
		if (selectingItem)
			return;
		String editValue = getEditor().getItem().toString();
		if (isAutoFilter()) {
			// nowEdit blocks re-entry while filtering removes and restores items, and it makes
			// configureEditor leave the typed text alone.
			if (!nowEdit) {
				nowEdit = true;
				filter(editValue);
				// Hiding then reshowing the popup lets it resize to the filtered item count; an
				// empty string leaves it closed.
				setPopupVisible(false);
				if (!editValue.equals(""))
					setPopupVisible(true);
				nowEdit = false;
			}
		}
		if (isAutoFind()) {
			// The find pass compares the trimmed edit text as typed with each item's lowercased
			// pinyin form, then selects and scrolls to the first item that contains it and stops.
			if (editValue.equals(""))
				return;
			editValue = editValue.trim();
			for (int i = 0; i < getModel().getSize(); i++) {
				Object object = getModel().getElementAt(i);
				if (object != null) {
					String value = object.toString();
					value = PinYin4jUtil.getPinYin(value).toLowerCase();
					if (value.indexOf(editValue) >= 0) {
						setPopupVisible(true);
						JList boxList = ((ComboPopup) getUI().getAccessibleChild(this, 0)).getList();
						boxList.scrollRectToVisible(boxList.getCellBounds(i, i));
						boxList.setSelectedIndex(i);
						return;
					}
				}
			}
		}
	}

	/**
	 * 对组合框中的项目进行升序排列 要求：组合框的数据模型一定要为DefaultComboBoxModel。本方法在程序中也可以直接使用。
	 */
	public void sort() {
		sort(ASC);
	}

	/**
	 * 对组合框中的项目进行排列
	 * @param type 表明何种排列方式，ASC=升序，DESC=降序
	 */
	public void sort(int type) {
		// Requires a DefaultComboBoxModel whose items are mutually comparable, or Collections.sort
		// throws ClassCastException. Other model types and empty lists are left as they are.
		ListModel model = getModel();
		int size = model.getSize();
		if ((size != 0) && model instanceof DefaultComboBoxModel) {
			List list = new ArrayList();
			for (int i = 0; i < size; i++) {
				list.add(model.getElementAt(i));
			}

			Collections.sort(list);
			if (type == DESC) {
				Collections.reverse(list); // reverse
			}

			DefaultComboBoxModel newModel = (DefaultComboBoxModel) model;
			// The same model object is emptied and refilled in sorted order, so its listeners see
			// every removal and addition.
			newModel.removeAllElements();
			for (int i = 0; i < list.size(); i++) {
				newModel.addElement(list.get(i));
			}
		}
	}

	public void setSelectedItem(Object anObject) {
		// The flag is raised around the call so the editor update it triggers does not rerun
		// editChange.
		this.selectingItem = true;
		super.setSelectedItem(anObject);
		this.selectingItem = false;
	}

	public void configureEditor(ComboBoxEditor anEditor, Object anItem) {
		// While filtering, the editor keeps the user's text and is not rewritten to the selected
		// item.
		if (nowEdit)
			return; // 为了支持自动定位，
		this.selectingItem = true;
		super.configureEditor(anEditor, anItem);
		this.selectingItem = false;
	}

	public static void main(String[] args) {
		BasicJComboBoxBak combox = new BasicJComboBoxBak();
		combox.setEditable(true);
		combox.setAutoFilter(true);
		combox.setBackground(java.awt.Color.white);
		combox.addItem(0);
		combox.addItem(10);
		combox.addItem(11);
		combox.addItem(20);
		combox.addItem("220kv1");
		combox.addItem("220kv2");
		combox.addItem("确定");
		combox.addItem("220kv4");
		combox.addItem("220kv44");

		combox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				System.out.println("item change.");
			}
		});
		javax.swing.JButton button = new javax.swing.JButton("确定");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}

		});
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.getContentPane().setLayout(new java.awt.BorderLayout());
		frame.getContentPane().add(combox, java.awt.BorderLayout.NORTH);
		frame.getContentPane().add(button, java.awt.BorderLayout.SOUTH);
		frame.setSize(300, 200);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
