/*
 * Exercises three ComtradeFiles entry points on files in a temporary folder. compressFile writes a
 * thinned copy of a large binary recording beside it under base+"new". saveDmfFile writes edited
 * device JSON back into the dmf. getDataInfo builds the channel list for a report view. Inputs
 * come from RecorderFixtures, and each result is read back through the CfgFile, DatFile and
 * DmfFile parsers, so a change on either the writing or the reading side shows here.
 */
package com.velvilix.stardfile.parser.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.RecorderFixtures;
import com.velvilix.stardfile.parser.model.DataInfo;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dat.DatFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComtradeFilesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void largeBinaryRecordingIsThinnedBesideTheOriginal() throws Exception {
		String base = new File(tmp.getRoot(), "big").getPath();
		// three segments, the last at 50 Hz, 170000 records of 28 bytes: a 4.5 MB dat keeps every 2nd record
		String cfg = RecorderFixtures.text("station.cfg", "gbk").replace("ASCII", "BINARY")
				.replace("1\n1000,6", "3\n4000,100000\n2000,160000\n50,170000");
		// The cfg is the gbk station.cfg fixture switched to binary, with rate segments ending at
		// samples 100000, 160000 and 170000.
		FileOpt.writeToFile(base + ".cfg", cfg, "gbk");
		// 170000 records of 28 bytes make 4760000 bytes. The record number counts from 1, while
		// the second field counts from 0.
		ByteBuffer dat = ByteBuffer.allocate(170000 * 28);
		for (int i = 0; i < 170000; i++) {
			RecorderFixtures.putRecord(dat, i + 1, i, new int[9], 0);
		}
		Files.write(new File(base + ".dat").toPath(), dat.array());

		PrintStream out = System.out;
		// compressFile prints to standard output; the output is silenced here and restored in the
		// finally block.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		try {
			new ComtradeFiles().compressFile(base);
		} finally {
			System.setOut(out);
		}

		CfgFile thinned = new CfgFile();
		thinned.ReadCfgFile(FileOpt.readToString(base + "new.cfg", "gbk"));
		// Each segment end is halved: 100000 becomes 50000, 160000 becomes 80000 and 170000
		// becomes 85000.
		assertEquals(50000, thinned.sampInfos[0].endsamp);
		assertEquals(80000, thinned.sampInfos[1].endsamp);
		assertEquals(85000, thinned.sampInfos[2].endsamp);
		ByteBuffer records = ByteBuffer.wrap(Files.readAllBytes(new File(base + "new.dat").toPath())).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(85000 * 28, records.capacity());
		// The first kept record is the original second one, renumbered to 1 but with its second
		// field of 1 unchanged. The next is the original fourth record, numbered 2 with second
		// field 3.
		assertEquals(1, records.getInt(0));
		assertEquals(1, records.getInt(4));
		assertEquals(2, records.getInt(28));
		assertEquals(3, records.getInt(32));
		DatFile read = DatFile.initialize(base + "new");
		assertEquals(85000, read.getTotalSampleNums());
		read.release();
		// The source cfg is left exactly as it was written.
		assertEquals(cfg, FileOpt.readToString(base + ".cfg", "gbk"));
	}

	@Test
	public void editedDevicesAreSavedIntoTheDmf() throws Exception {
		String base = RecorderFixtures.copy(tmp.getRoot(), "rec", "cfg", "dmf");
		ComtradeFiles files = new ComtradeFiles();
		DmfFile dmf = files.readDmfFile(base);
		JSONArray buses = (JSONArray) JSON.toJSON(dmf.buses);
		JSONArray lines = (JSONArray) JSON.toJSON(dmf.lines);
		JSONArray transformers = (JSONArray) JSON.toJSON(dmf.transformers);
		// Edits are made on the JSON form of the read models, which is what saveDmfFile takes, and
		// not on the model objects.
		buses.getJSONObject(0).put("name", "Ⅰ母");
		lines.getJSONObject(0).put("name", "乙线");
		JSONObject transformer = transformers.getJSONObject(0);
		transformer.put("anaChns", JSON.parseArray("[{\"idx_cfg\":7}]"));
		transformer.getJSONArray("transformerWindings").getJSONObject(0).getJSONObject("igap").put("zsgap_idx", 3);

		assertTrue(files.saveDmfFile(base, lines, buses, transformers));

		DmfFile saved = new DmfFile();
		saved.xml2class(FileOpt.readToString(base + ".dmf", "utf-8"));
		assertEquals("Ⅰ母", saved.buses.get(0).name);
		assertEquals("乙线", saved.lines.get(0).name);
		assertEquals(7, saved.transformers.get(0).anaChns.get(0).idx_cfg);
		DmfTransformerWinding winding = saved.transformers.get(0).transformerWindings.get(0);
		// zgap_idx was not edited and must survive the save next to the edited zsgap_idx; accBran
		// likewise keeps its channel 7.
		assertEquals(2, winding.igap.zgap_idx);
		assertEquals(3, winding.igap.zsgap_idx);
		assertEquals(7, winding.accBran.get(0).ia_idx);
	}

	@Test
	public void reportChannelsTakeTheirGroupAndScaling() throws Exception {
		String base = RecorderFixtures.copy(tmp.getRoot(), "rec", "cfg", "dat");
		// chnInfo follows the listed channel numbers in order, so its fifth entry is 9, the last
		// of "8,9", with its scaling factor a of 0.001.
		DataInfo info = new ComtradeFiles().getDataInfo(base, null, 0, 1, 0, 5, "1,2,3", "8,9", "");
		assertEquals(9, info.chnInfo.get(4).chn_no);
		assertEquals(0.001f, info.chnInfo.get(4).a, 0f);
		assertEquals("selected", info.chnSelectInfo[1].status);
		assertEquals("normal", info.chnSelectInfo[2].status);
	}
}
