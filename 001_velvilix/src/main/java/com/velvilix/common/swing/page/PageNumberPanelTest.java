/*
 * Builds a PageNumberPanel with argument 10 and hands it to ShowDialog.showDialog, together with
 * 200, 100 and a string.
 */
package com.velvilix.common.swing.page;

import com.velvilix.common.tool.ShowDialog;

public class PageNumberPanelTest  {
	
	
	public static void main(String[] args) {
		PageNumberPanel pageNumberPanel=new PageNumberPanel(10);
		ShowDialog.showDialog(200,100, pageNumberPanel, "adfadfadfadf");
	}
}
