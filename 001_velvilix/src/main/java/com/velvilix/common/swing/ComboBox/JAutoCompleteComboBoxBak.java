/*
 * Gives an editable combo box that filters its items as the user types: a key listener on the
 * editor text field refilters on each key release and reopens the popup. filter puts back the
 * items it hid on the previous call at their recorded places, then removes each item getItems does
 * not match, storing it in filterBuffer and its place in filterIndexes. An item matches when its
 * lowercased text or its PinYin4jUtil.getPinYinHeadChar form contains the trimmed string.
 */
package com.velvilix.common.swing.ComboBox;

import com.velvilix.common.tool.PinYin4jUtil;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

/**
 * @Description 自动补全下拉框
 * @ClassName JAutoCompleteComboBoxBak
 */
public class JAutoCompleteComboBoxBak extends JComboBox {

    private static final long serialVersionUID = -2232574978885701899L;

    private JTextField editor = null;

    /**
     * Items hidden by the last filter, lowest original place first, matched by position with
     * filterIndexes; both vectors are created on the first filter call.
     */
    private Vector filterBuffer = null;

    // Where each hidden item stood, so that it goes back to its own place.
    private Vector<Integer> filterIndexes = null;

    public JAutoCompleteComboBoxBak() {
        super();
        setEditable(true);
        initialize();
    }

    public JAutoCompleteComboBoxBak(final ComboBoxModel aModel) {
        super(aModel);
        // Clears any selection the given model or items start with, so the editor begins empty.
        setSelectedIndex(-1);
        setEditable(true);
        initialize();
    }

    public JAutoCompleteComboBoxBak(final Object[] items) {
        super(items);
        setSelectedIndex(-1);
        setEditable(true);
        initialize();
    }

    public JAutoCompleteComboBoxBak(final Vector<?> items) {
        super(items);
        setSelectedIndex(-1);
        setEditable(true);
        initialize();
    }

    /**
     * Every key release refilters, except arrows and Enter, so list navigation and confirmation
     * do not reset the popup.
     */
    private void initialize() {
        // The listener is tied to the editor present at this point, so an editor set later through
        // setEditor gets no filtering. The component must be a JTextField.
        editor = (JTextField) getEditor().getEditorComponent();
        editor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                int code = e.getKeyCode();
                if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_LEFT || code == KeyEvent.VK_RIGHT
                        || code == KeyEvent.VK_KP_UP || code == KeyEvent.VK_KP_DOWN || code == KeyEvent.VK_KP_LEFT
                        || code == KeyEvent.VK_KP_RIGHT || code == KeyEvent.VK_ENTER) {
                    return;
                }
                setPopupVisible(false);
                // The text is saved before filtering and written back after, because removing and
                // inserting items can change the selection and with it the editor text.
                String tempText = editor.getText();
                filter(tempText);
                editor.setText(tempText);
                // Hiding first and showing again lets the popup fit the new item count.
                setPopupVisible(true);
            }
        });
    }

    public void addItems(Collection collection) {
        Iterator iterator = collection.iterator();
        while(iterator.hasNext()) {
            addItem(iterator.next());
        }
    }

    /**
     * Each call first restores items hidden last time at their old places; a null or blank string
     * leaves everything visible.
     */
    public void filter(String filterStr) {
        if(filterBuffer == null) {
            filterBuffer = new java.util.Vector();
            filterIndexes = new Vector<Integer>();
        }
        // Lowest place first, so each item lands where it stood.
        for (int i = 0; i < filterBuffer.size(); i++) {
            insertItemAt(filterBuffer.get(i), filterIndexes.get(i));
        }
        filterBuffer.removeAllElements();
        filterIndexes.removeAllElements();
        if(filterStr != null)
            filterStr = filterStr.trim();

        if(filterStr != null && !filterStr.equals("")) {
            java.util.Vector list = getItems(filterStr);
            ListModel model = getModel();
            int size = model.getSize();
            // Scanning from the end and inserting at index 0 keeps both vectors in ascending order
            // of place, and removing from the end leaves the lower indices still to be visited
            // unchanged. Example: items w, x, y, z filtered down to y store w, x, z with places 0,
            // 1, 3.
            for (int i = size - 1; i >= 0; i--) {
                Object object = model.getElementAt(i);
                if(!list.contains(object)) {
                    filterBuffer.add(0, object);
                    filterIndexes.add(0, i);
                    removeItemAt(i);
                }
            }
        }
    }

    public Vector getItems(String findStr) {

        // findStr must not be null; null items never match.
        findStr = findStr.trim().toLowerCase();
        Vector list = new java.util.Vector();
        for(int i = 0; i < getModel().getSize(); i++) {
            Object object = getModel().getElementAt(i);
            if(object != null) {
                String picStr = object.toString().toLowerCase();
                if(picStr.indexOf(findStr) >= 0) {
                    list.add(object);
                }
                else {
                    picStr = PinYin4jUtil.getPinYinHeadChar(picStr);
                    if(picStr.indexOf(findStr) >= 0){
                        list.add(object);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Demo: a box over five strings, sized to 300 by 25 pixels.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run(){
                JFrame jframe = new JFrame();
                jframe.setBounds(0, 0, 500, 300);
                jframe.setVisible(true);
                Object[] items = new Object[] { "紫岭变", "福州变", "海沧变", "莆田变", "三阳" };
                JAutoCompleteComboBoxBak jAutoCompleteComboBox = new JAutoCompleteComboBoxBak(items);
                jAutoCompleteComboBox.setPreferredSize(new Dimension(300, 25));
                JPanel jpanel = new JPanel();
                jpanel.add(jAutoCompleteComboBox);
                jframe.setContentPane(jpanel);
            }
        });
    }
}
