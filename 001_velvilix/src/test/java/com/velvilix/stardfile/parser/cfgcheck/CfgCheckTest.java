/*
 * Builds old and new folder trees of cfg files from test resources in a temp folder, runs CfgCheck
 * on the root, and checks the cfg names that exist on one side only and the channel changes found
 * in files present on both sides.
 */
package com.velvilix.stardfile.parser.cfgcheck;

import static org.junit.Assert.assertEquals;

import com.velvilix.stardfile.parser.model.cfgcheckmodel.CfgCheckModel;
import com.velvilix.stardfile.parser.model.cfgcheckmodel.CfgCheckModel.CfgChange;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CfgCheckTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent folders are made first because every target sits two levels down; the resource bytes
	 * are written unchanged.
	 */
	private void copy(String resource, String path) throws Exception {
		File dst = new File(tmp.getRoot(), path);
		dst.getParentFile().mkdirs();
		Files.write(dst.toPath(), getClass().getResourceAsStream("/checks/" + resource).readAllBytes());
	}

	/**
	 * old/站A/d1.cfg against new/站A/d1.cfg: channel 2 renamed, channel 3 added; d2 only in old, d3
	 * only in new.
	 */
	@Test
	public void comparesOldAndNewTrees() throws Exception {
		copy("old.cfg", "old/站A/d1.cfg");
		copy("new.cfg", "new/站A/d1.cfg");
		copy("old.cfg", "old/站A/d2.cfg");
		copy("new.cfg", "new/站A/d3.cfg");

		// The root given is the folder holding old and new, not either tree.
		CfgCheckModel model = CfgCheck.cfgCheckForCfgPath(tmp.getRoot().getAbsolutePath());

		assertEquals(Collections.singletonList("d2.cfg"), model.getOldCfgOnly());
		assertEquals(Collections.singletonList("d3.cfg"), model.getNewCfgOnly());
		assertEquals(1, model.getCfgChanges().size());
		CfgChange change = model.getCfgChanges().get(0);
		assertEquals(Arrays.asList("站A", "d1", "d1.cfg"),
				Arrays.asList(change.getStationName(), change.getEquipmentId(), change.getCfgName()));
		// A renamed channel is reported as an "old：" line and then a "new：" line, with fields
		// separated by two spaces and each line ending in \n.
		assertEquals("old：2  Ia  1200.0  5.0\nnew：2  Ib  1200.0  5.0\n", change.getAnalogChnChange());
		// An added channel is listed once, in the same field layout, with no prefix.
		assertEquals("3  Ic  1.0  1.0\n", change.getAnalogChnAdd());
		// Joining the four remaining results gives "" only if every one of them is empty.
		assertEquals("", change.getAnalogChnReduce() + change.getDigitalChnChange() + change.getDigitalAdd()
				+ change.getDigitalReduce());
	}

	@Test
	public void parentFolderNamedLikeOldStillPairsTheTrees() throws Exception {
		// The root folder name, bold, ends in "old"; the trees must still pair by their own old
		// and new folders, so nothing counts as old-only and d1 still shows a change.
		copy("old.cfg", "bold/old/站A/d1.cfg");
		copy("new.cfg", "bold/new/站A/d1.cfg");

		CfgCheckModel model = CfgCheck.cfgCheckForCfgPath(new File(tmp.getRoot(), "bold").getAbsolutePath());

		assertEquals(Collections.emptyList(), model.getOldCfgOnly());
		assertEquals("站A", model.getCfgChanges().get(0).getStationName());
	}
}
