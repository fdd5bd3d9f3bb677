/*
 * Lays out a transformer editor as three nested vertical split panes stacked top to bottom: the
 * parameter form, the branch panel, the acvChn table and the status table. All child panels and
 * tables are public fields, so other code reaches into this panel to fill the tables and wire up
 * listeners.
 */
package com.velvilix.stardui.view.dmf;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

public class DmfSimpleTransformerPanel extends JPanel {
	
	private static final long serialVersionUID = -502565662176568910L;
	public DmfSimpleTransformerParamPanel simpleTransformerParamPanel = new DmfSimpleTransformerParamPanel();
	public DmfTransformerAccBranPanel dmfTransformerAccBranPanel = new DmfTransformerAccBranPanel();
	public JTable acvChnJTable = new JTable();
	public JScrollPane acvChnScrollPane = new JScrollPane(acvChnJTable);
	public JTable statusTable = new JTable();
	public JScrollPane statusScrollPane = new JScrollPane(statusTable);
	
	
	public DmfSimpleTransformerPanel(){
		setLayout(new BorderLayout(0, 0));
		JSplitPane upSplitPane = new JSplitPane();
		// Divider locations are pixel offsets from the top of each split pane, so the parameter
		// form gets about 130 pixels of height.
		upSplitPane.setDividerLocation(130);
		upSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		this.add(upSplitPane,BorderLayout.CENTER);
		
		upSplitPane.setLeftComponent(simpleTransformerParamPanel);
		JSplitPane centerSplitPane = new JSplitPane();
		// The branch panel gets the top 120 pixels of the space left below the parameter form.
		centerSplitPane.setDividerLocation(120);
		centerSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		upSplitPane.setRightComponent(centerSplitPane);
		centerSplitPane.setLeftComponent(dmfTransformerAccBranPanel);
		JSplitPane downSplitPane = new JSplitPane();
		downSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// The acvChn table gets the top 90 pixels and the status table takes whatever remains at
		// the bottom.
		downSplitPane.setDividerLocation(90);
		centerSplitPane.setRightComponent(downSplitPane);
		downSplitPane.setLeftComponent(acvChnScrollPane);
		downSplitPane.setRightComponent(statusScrollPane);
	}


}
