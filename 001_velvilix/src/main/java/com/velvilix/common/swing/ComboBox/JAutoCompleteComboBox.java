/*
 * Provides an always-editable combo box that narrows its items to those matching the typed text
 * after each key release other than arrows and Enter. The key listener hides the popup, filters
 * with the editor text, writes that text back and reopens the popup. filter first puts back the
 * items it hid last time at their recorded places, then removes each item getItems does not match
 * and records it in filterBuffer and filterIndexes. setEditor moves the key listener to a
 * replacement editor.
 */
package com.velvilix.common.swing.ComboBox;

import com.velvilix.common.tool.PinYin4jUtil;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

/*
 * 可输入下拉框
 */
public class JAutoCompleteComboBox extends JComboBox {

    private static final long serialVersionUID = -2232574978885701899L;

    private JTextField editor = null;

    /**
     * Items hidden by the last filter, lowest original place first, matched by position with
     * filterIndexes.
     */
    Vector filterBuffer;

    // Where each hidden item stood, so that it goes back to its own place.
    Vector<Integer> filterIndexes;

    public JAutoCompleteComboBox(DefaultComboBoxModel defaultComboBoxModel) {
        this();
        setModel(defaultComboBoxModel);
        setSelectedIndex(-1);
    }

    public JAutoCompleteComboBox() {
        setEditable(true);
        // The box is made editable first so its text field is in use; the editor component must be
        // a JTextField or the cast fails.
        editor = (JTextField) getEditor().getEditorComponent();
        editor.addKeyListener(keyListener);
    }

    public void setModel(ComboBoxModel aModel) {
        super.setModel(aModel);
        // Clearing the selection keeps a new model from showing its first item in the editor.
        setSelectedIndex(-1);
    }

    public void addItems(Collection collection) {
        Iterator iterator = collection.iterator();
        while(iterator.hasNext()) {
            addItem(iterator.next());
        }
    }

    /**
     * Restores previously hidden items at their old places before hiding non-matches, so
     * successive filters always work on the full set in its original order.
     */
    public void filter(String filterStr) {

        if (filterBuffer == null) {
            filterBuffer = new java.util.Vector();
            filterIndexes = new Vector<Integer>();
        }

        // Lowest place first, so each item lands where it stood.
        for (int i = 0; i < filterBuffer.size(); i++) {
            insertItemAt(filterBuffer.get(i), filterIndexes.get(i));
        }
        filterBuffer.removeAllElements();
        filterIndexes.removeAllElements();
        if (filterStr != null)
            filterStr = filterStr.trim();

        if(filterStr != null && !filterStr.equals("")) {

            java.util.Vector list = getItems(filterStr);

            ListModel model = getModel();
            int size = model.getSize();
            // Scanning from the end and inserting at position 0 leaves both vectors in ascending
            // order of place. Example: items a, b, c, d filtered down to b store a, c, d at 0, 2,
            // 3; restoring inserts a at 0, c at 2 and d at 3, which gives a, b, c, d again.
            for(int i = size - 1; i >= 0; i--) {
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
        // findStr must not be null. An item matches if its lowercased text contains the string or,
        // failing that, if PinYin4jUtil.getPinYinHeadChar of that text does; null items never
        // match.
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

    public void setEditor(ComboBoxEditor anEditor) {
        // keyListener is still null while the superclass constructor installs the first editor
        if(keyListener != null){
            editor.removeKeyListener(keyListener);
            // The replacement editor's component must be a JTextField.
            editor = (JTextField) anEditor.getEditorComponent();
            editor.addKeyListener(keyListener);
        }
        super.setEditor(anEditor);
    }

    private KeyListener	keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            // Arrow keys, keypad arrows and Enter are left to list navigation and confirmation, so
            // they do not refilter.
            if(e.getKeyCode() != KeyEvent.VK_KP_DOWN
                    && e.getKeyCode() != KeyEvent.VK_KP_UP && e.getKeyCode() != KeyEvent.VK_KP_LEFT && e.getKeyCode() != KeyEvent.VK_KP_RIGHT
                    && e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_RIGHT
                    && e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_ENTER) {
                JTextField jtextField = (JTextField) getEditor().getEditorComponent();

                setPopupVisible(false);
                // Removing and inserting items can change the selection and with it the editor
                // text, so the typed text is saved and written back after filtering.
                String tempText = jtextField.getText();
                filter(tempText);
                jtextField.setText(tempText);
                // Reopening the popup after hiding it lets it fit the new item count.
                setPopupVisible(true);
            }
        }
    };

    /**
     * Demo: a box over many repeated strings, filled through setModel after construction.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run(){
                JFrame jframe = new JFrame();
                jframe.setBounds(0, 0, 300, 300);
                jframe.setVisible(true);
                Object[] items1 = new Object[] { "hello", "world", "hello", "world", "hello", "world", "hello", "world", "hello", "world",
                        "hello", "world", "hello", "world", "hello", "world", "hello", "world", "hello", "world", "hello", "world", "hello",
                        "world", "hello", "world", "hello", "world", "hello", "world" };
                JAutoCompleteComboBox jAutoCompleteComboBox = new JAutoCompleteComboBox();
                jAutoCompleteComboBox.setModel(new DefaultComboBoxModel(items1));
                JPanel jpanel = new JPanel();
                jpanel.add(jAutoCompleteComboBox);
                jframe.setContentPane(jpanel);
            }
        });
    }
}
