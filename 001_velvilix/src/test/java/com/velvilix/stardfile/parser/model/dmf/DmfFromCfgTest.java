/*
 * Reads a GBK cfg resource into a CfgFile, checks its station name and channel counts, then builds
 * a DmfFile from it and checks the channels, the one bus and the one line.
 */
package com.velvilix.stardfile.parser.model.dmf;

import static org.junit.Assert.assertEquals;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;

import org.junit.Test;

public class DmfFromCfgTest {

	@Test
	public void cfgParsedIntoDmfWithBusAndLine() throws Exception {
		CfgFile cfg = new CfgFile();
		cfg.ReadCfgFile(FileOpt.readToString(getClass().getResource("/base/station.cfg").getPath(), "gbk"));
		assertEquals("测试站", cfg.station_name);
		assertEquals(4, cfg.A);
		// A and D match the 4 analog and 2 status channels the DmfFile ends up with.
		assertEquals(2, cfg.D);

		DmfFile dmf = new DmfFile(cfg);
		assertEquals(4, dmf.analogChannels.size());
		assertEquals(2, dmf.statusChannels.size());
		assertEquals(1, dmf.buses.size());
		DmfBus bus = dmf.buses.get(0);
		// The bus takes phase A voltage from channel 1 and phase C from channel 3.
		assertEquals("I母U", bus.name);
		assertEquals(1, bus.acvChn.ua_idx);
		assertEquals(3, bus.acvChn.uc_idx);
		assertEquals(1, dmf.lines.size());
		assertEquals("甲线", dmf.lines.get(0).name);
	}
}
