/*
 * Builds the H5 channel data for a fixture recording and checks how its channels are grouped,
 * selected and filled. With a dmf present, group names come from its devices; without one, they
 * come from the par file. getComtradeDatJSonStr returns the same structure as JSON for chosen
 * channel indexes. Each test first copies its fixture files into a temporary folder, because
 * getComtradeData finds them by base path.
 */
package com.velvilix.stardfile.parser.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.RecorderFixtures;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5ChnSelectInfo;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5DataInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class H5ComtradeUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void channelsAreGroupedByTheDmfDevices() throws Exception {
		String base = RecorderFixtures.copy(tmp.getRoot(), "rec", "cfg", "dat", "dmf");
		H5DataInfo data = H5ComtradeUtil.getComtradeData(base, null);
		assertNull(data.getError());
		H5ChnSelectInfo[] selectors = data.getAllSelector();
		// The selectors list the nine analogs first, at indexes 0 to 8, and the status channels
		// from index 9.
		assertEquals("220kV母线U", selectors[0].groupName);
		assertEquals("甲线", selectors[5].groupName);
		assertEquals("1号主变高压侧电流", selectors[6].groupName);
		assertEquals("C", selectors[8].phase);
		assertEquals("甲线开关合位", selectors[11].groupName);
		// the first eight channels and the status channels that change are selected
		assertTrue(selectors[7].isSelected());
		assertFalse(selectors[8].isSelected());
		assertTrue(selectors[9].isSelected());
		assertFalse(selectors[10].isSelected());
		assertEquals(9, data.A.size());
		assertArrayEquals(new int[] { 10, 300, 600, 900, 600, 300 }, data.A.get(3).getY());
		assertArrayEquals(new int[] { 10, 10, 10, -10, -10, -10 }, data.D.get(2).getY());
		// D keeps a slot for every status channel, and the unselected channel 10 at D index 1 has
		// an empty y.
		assertEquals(0, data.D.get(1).getY().length);
		// The fault point is sample index 2 of the six samples.
		assertEquals(Integer.valueOf(2), data.getFaultPoint());
		assertEquals("2024-01-01 00:00:00.000000", data.getTime());

		// selecting one channel by index fetches its whole group
		JSONObject json = JSON.parseObject(H5ComtradeUtil.getComtradeDatJSonStr(base, new int[] { 6 }));
		// Index 6 belongs to the 1号主变 current group with indexes 7 and 8, so those channels get
		// their six samples, while index 5, in another group, stays empty.
		assertEquals(6, json.getJSONArray("A").getJSONObject(8).getJSONArray("y").size());
		assertEquals(0, json.getJSONArray("A").getJSONObject(5).getJSONArray("y").size());
	}

	@Test
	public void startTimeKeepsSixFractionDigits() throws Exception {
		String base = RecorderFixtures.copy(tmp.getRoot(), "rec", "dat");
		// Only the fraction of the cfg start time is rewritten, to check that all six digits reach
		// the output.
		FileOpt.writeToFile(base + ".cfg", RecorderFixtures.text("station.cfg", "gbk").replace("00:00:00.000000", "00:00:00.123456"), "gbk");
		assertEquals("2024-01-01 00:00:00.123456", H5ComtradeUtil.getComtradeData(base, null).getTime());
	}

	@Test
	public void withoutDmfChannelsAreGroupedByTheParLines() throws Exception {
		String base = RecorderFixtures.copy(tmp.getRoot(), "rec", "cfg", "dat", "par");
		H5ChnSelectInfo[] selectors = H5ComtradeUtil.getComtradeData(base, null).getAllSelector();
		// The par lines give shorter group names, such as 1号主变高 for the high side.
		assertEquals("220kV母线", selectors[2].groupName);
		assertEquals("甲线", selectors[3].groupName);
		assertEquals("1号主变高", selectors[6].groupName);
		assertEquals("B", selectors[7].phase);
		assertEquals("甲线A相跳闸", selectors[9].groupName);
	}
}
