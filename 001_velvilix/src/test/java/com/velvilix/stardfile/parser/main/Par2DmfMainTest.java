/*
 * Runs Par2DmfMain on the fixture PAR file, reads the DMF XML it writes back into a DmfFile, and
 * checks the channels, buses, lines and transformers built from it.
 */
package com.velvilix.stardfile.parser.main;

import static org.junit.Assert.assertEquals;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.RecorderFixtures;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Par2DmfMainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void parIsConvertedIntoDmfFile() throws Exception {
		String dmfPath = new File(tmp.getRoot(), "out.dmf").getPath();
		// The arguments are the input PAR path, then the output DMF path.
		Par2DmfMain.main(new String[] { RecorderFixtures.file("station.par").getPath(), dmfPath });

		DmfFile dmf = new DmfFile();
		dmf.xml2class(FileOpt.readToString(dmfPath, "utf-8"));
		assertEquals(9, dmf.analogChannels.size());
		assertEquals("ACV", dmf.analogChannels.get(0).flag);
		// A delta of 0 demands the exact primary value.
		assertEquals(220000f, dmf.analogChannels.get(0).primary, 0f);
		assertEquals("ACC", dmf.analogChannels.get(3).flag);
		assertEquals(3, dmf.statusChannels.size());
		// line groups that locate: voltages make a bus, currents a line; 1号主变高 does not locate
		assertEquals(1, dmf.buses.size());
		assertEquals("220kV母线", dmf.buses.get(0).name);
		// The bus's phase C voltage comes from channel index 3.
		assertEquals(3, dmf.buses.get(0).acvChn.uc_idx);
		assertEquals(1, dmf.lines.size());
		DmfLine line = dmf.lines.get(0);
		assertEquals("甲线", line.name);
		// bus_ID 1 ties the line to the only bus built.
		assertEquals(1, line.bus_ID);
		assertEquals(30f, line.LinLen, 0f);
		// The line's first current branch takes its phase B current from channel 5, and the line
		// holds two status channels.
		assertEquals(5, line.accBrans.get(0).ib_idx);
		assertEquals(2, line.staChns.size());
		// every DIFF record is a transformer; DIFF1 takes line 1 voltages and line 3 currents
		assertEquals(3, dmf.transformers.size());
		assertEquals("1号主变", dmf.transformers.get(0).name);
		DmfTransformerWinding high = dmf.transformers.get(0).transformerWindings.get(0);
		assertEquals("High", high.location);
		// The high winding takes phase A voltage from channel 1 and phase C current from channel
		// 9.
		assertEquals(1, high.acvChn.ua_idx);
		assertEquals(9, high.accBran.get(0).ic_idx);
	}
}
