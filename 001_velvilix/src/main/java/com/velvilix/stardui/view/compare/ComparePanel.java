/*
 * Shows an original and a changed text side by side in two read-only text panes inside a split
 * pane, with a color bar along the east edge. The constructor builds the components and then loads
 * the model; setModel swaps the model later, gives the bar the new color model and reloads the
 * text. The two panes' scroll bars are linked both ways, horizontally and vertically, so scrolling
 * either side moves the other. A click on the color bar jumps to the matching height. Loading
 * clears both documents, inserts the texts, then applies each side's character styles.
 */
package com.velvilix.stardui.view.compare;

import com.velvilix.stardui.data.CompareShowModel;
import com.velvilix.stardui.data.CompareShowStyle;
import com.velvilix.stardui.exception.CompareShowException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;

public class ComparePanel extends JPanel {

	private static final long serialVersionUID = 5661041268737203809L;

	public ColorBar colorBar;

	public JScrollPane leftScrollPane;

	public JScrollPane rightScrollPane;

	/**
	 * 用于展示原始字符串
	 */
	public JTextPane leftTextPane;

	/**
	 * 用于展示变化后的字符串
	 */
	public JTextPane rightTextPane;

	/**
	 * May be null; initialUI and modelChanged both check for that, and the color bar then gets no
	 * model.
	 */
	private CompareShowModel compareShowModel;

	public ComparePanel(CompareShowModel compareShowModel) {
		this.setLayout(new BorderLayout(0, 0));
		this.compareShowModel = compareShowModel;
		initialUI();
		// Runs after initialUI because it writes into the text panes that initialUI creates.
		this.modelChanged();
	}

	private void initialUI() {
		// 颜色条
		colorBar = new ColorBar(this.compareShowModel == null ? null : this.compareShowModel.getColorBarModel());
		colorBar.setBackground(Color.lightGray);
		// In the east region BorderLayout uses only the preferred width, 15 pixels, and stretches
		// the height to the panel, so the 0 height has no effect.
		colorBar.setPreferredSize(new Dimension(15, 0));
		colorBar.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Guards the division below against a bar that has not been laid out yet.
				if (colorBar.getHeight() <= 0) {
					return;
				}
				// Maps the click height onto the text height: a click at y 50 on a 200-pixel bar
				// over a 4000-pixel text pane gives 50 / 200 * 4000 = 1000. Setting the right bar
				// then moves the left one through the linking listener.
				rightScrollPane.getVerticalScrollBar().getModel()
						.setValue((int) (e.getPoint().getY() / colorBar.getHeight() * leftTextPane.getHeight()));
			}

		});
		this.add(colorBar, BorderLayout.EAST);

		// 左右滚动面板
		JSplitPane splitPane = new JSplitPane();

		splitPane.setResizeWeight(0.5);
		this.add(splitPane, BorderLayout.CENTER);

		leftScrollPane = new JScrollPane();
		splitPane.setLeftComponent(leftScrollPane);
		leftTextPane = new JTextPane() {
			@Override
			public boolean getScrollableTracksViewportWidth() {
				// Not tracking the viewport width lets long lines keep their length instead of
				// wrapping, so the horizontal bar can scroll them.
				return false;
			}

			@Override
			public void setSize(Dimension d) { // 宽度不小于父容器宽度，超出时可横向滚动
				if (d.width < this.getParent().getSize().width) {
					d.width = this.getParent().getSize().width;
				}
				super.setSize(d);
			}
		};
		leftTextPane.setEditable(false);
		leftScrollPane.setViewportView(leftTextPane);
		// 监听
		leftScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// The other listener echoes the same value back, which the default range model
				// ignores as no change, so the two bars do not loop.
				rightScrollPane.getHorizontalScrollBar().getModel()
						.setValue(leftScrollPane.getHorizontalScrollBar().getModel().getValue());
			}
		});

		leftScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				rightScrollPane.getVerticalScrollBar().getModel()
						.setValue(leftScrollPane.getVerticalScrollBar().getModel().getValue());
			}
		});

		rightScrollPane = new JScrollPane();
		splitPane.setRightComponent(rightScrollPane);
		rightTextPane = new JTextPane() {
			@Override
			public boolean getScrollableTracksViewportWidth() {
				return false;
			}

			@Override
			public void setSize(Dimension d) { // 宽度不小于父容器宽度，超出时可横向滚动
				if (d.width < this.getParent().getSize().width) {
					d.width = this.getParent().getSize().width;
				}
				super.setSize(d);
			}
		};
		rightTextPane.setEditable(false);
		rightScrollPane.setViewportView(rightTextPane);
		// 监听
		rightScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				leftScrollPane.getHorizontalScrollBar().getModel()
						.setValue(rightScrollPane.getHorizontalScrollBar().getModel().getValue());

			}
		});

		rightScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				leftScrollPane.getVerticalScrollBar().getModel()
						.setValue(rightScrollPane.getVerticalScrollBar().getModel().getValue());
			}
		});

	}

	/**
	 * Replacing the model reloads the text and hands the color bar the new model's colors.
	 */
	public void setModel(CompareShowModel compareShowModel) {
		this.compareShowModel = compareShowModel;
		colorBar.setColorBarModel(compareShowModel == null ? null : compareShowModel.getColorBarModel());
		this.modelChanged();
	}

	private void modelChanged() {
		if (this.compareShowModel == null) {
			return;
		}
		// Earlier content is removed before the new text is inserted at offset 0, so each reload
		// replaces what was there.
		StyledDocument leftDoc = leftTextPane.getStyledDocument();
		StyledDocument rightDoc = rightTextPane.getStyledDocument();
		try {
			leftDoc.remove(0, leftDoc.getLength());
			rightDoc.remove(0, rightDoc.getLength());
			// A null text on either side is shown as empty.
			leftDoc.insertString(0, this.compareShowModel.getLeftContent() == null ? "" : this.compareShowModel.getLeftContent(),
					null);
			rightDoc.insertString(0,
					this.compareShowModel.getRightContent() == null ? "" : this.compareShowModel.getRightContent(), null);
			// 颜色
			if (this.compareShowModel.getLeftShowStyle() != null) {
				// Styles are applied after insertion because their start positions and lengths are
				// offsets into that text; passing false merges the attributes into those already
				// there instead of replacing them.
				for (CompareShowStyle showStyle : this.compareShowModel.getLeftShowStyle()) {
					leftDoc.setCharacterAttributes(showStyle.getStartPosition(), showStyle.getLength(),
							showStyle.getStyle(), false);
				}
			}
			if (this.compareShowModel.getRightShowStyle() != null) {
				for (CompareShowStyle showStyle : this.compareShowModel.getRightShowStyle()) {
					rightDoc.setCharacterAttributes(showStyle.getStartPosition(), showStyle.getLength(),
							showStyle.getStyle(), false);
				}
			}
		} catch (BadLocationException e) {
			// remove and insertString report bad offsets with BadLocationException. It is rethrown
			// wrapped in CompareShowException, which must be unchecked since this method declares
			// no checked exception.
			throw new CompareShowException("显示对比结果出错！", e);
		}

	}

}
