package com.velvilix.common.swing.page;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Pager: first, previous, next and last buttons around a "current/total" label. Pages are counted
 * from 1; the buttons that cannot move are disabled.
 */
public class PageNumberPanel extends JPanel {

	private static final long serialVersionUID = -2712594930571470215L;

	private int pageCount;

	private int currentPage = 1;

	private JButton firstBtn;

	private JButton preBtn;

	private JButton nextBtn;

	private JButton lastBtn;

	private JLabel pageLabel;

	/**
	 * A page count below 1 is shown as a single page.
	 */
	public PageNumberPanel(int pageCount) {
		// For example, 0 or -3 shows "1/1" with every button disabled.
		this.pageCount = Math.max(1, pageCount);
		setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		// Short texts with narrow margins, so the whole row fits in a 200 pixel wide dialog.
		firstBtn = new JButton("<<");
		firstBtn.setToolTipText("首页");
		firstBtn.setMargin(new Insets(2, 4, 2, 4));
		add(firstBtn);

		preBtn = new JButton("<");
		preBtn.setToolTipText("上一页");
		preBtn.setMargin(new Insets(2, 4, 2, 4));
		add(preBtn);

		pageLabel = new JLabel();
		add(pageLabel);

		nextBtn = new JButton(">");
		nextBtn.setToolTipText("下一页");
		nextBtn.setMargin(new Insets(2, 4, 2, 4));
		add(nextBtn);

		lastBtn = new JButton(">>");
		lastBtn.setToolTipText("末页");
		lastBtn.setMargin(new Insets(2, 4, 2, 4));
		add(lastBtn);

		firstBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPage(1);
			}
		});
		preBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPage(currentPage - 1);
			}
		});
		nextBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPage(currentPage + 1);
			}
		});
		lastBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reads the clamped field; the plain name would mean the constructor argument,
				// which may be below 1.
				showPage(PageNumberPanel.this.pageCount);
			}
		});

		// Must run after all buttons and the label exist, since showPage touches each of them.
		showPage(1);
	}

	/**
	 * Moves to the given page, clamped to 1..pageCount, and updates the label and buttons.
	 */
	private void showPage(int page) {
		// With 5 pages, 0 gives 1 and 9 gives 5.
		currentPage = Math.min(Math.max(1, page), pageCount);
		pageLabel.setText(currentPage + "/" + pageCount);
		firstBtn.setEnabled(currentPage > 1);
		preBtn.setEnabled(currentPage > 1);
		nextBtn.setEnabled(currentPage < pageCount);
		lastBtn.setEnabled(currentPage < pageCount);
	}

}
