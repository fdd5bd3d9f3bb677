/*
 * Checks how DmfFile reads and writes DMF files. xml2class fills a DmfFile from DMF XML together
 * with its cfg, class2xml writes it back, and cfg2dmf builds a DMF from a cfg file alone. Another
 * xml2class overload builds a DMF from a cfg plus schedule devices. The schedule devices are JDK
 * dynamic proxies that answer getName and a few ratio getters and return null for everything else.
 * Further tests cover the configuration checks and DmfFileUtil.autoCorrespond, which fills a
 * line's or breaker's branches and status channels.
 */
package com.velvilix.stardfile.parser.model.dmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.RecorderFixtures;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.ILineNw;
import com.velvilix.stardfile.parser.model.IProtectionNw;
import com.velvilix.stardfile.parser.model.ITranformerNw;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DmfFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static CfgFile cfg(String text) throws Exception {
		CfgFile cfg = new CfgFile();
		cfg.ReadCfgFile(text);
		return cfg;
	}

	/**
	 * Each call parses the fixture DMF against the station cfg into a new DmfFile, so a test may
	 * change the result freely.
	 */
	private static DmfFile fixture() throws Exception {
		DmfFile dmf = new DmfFile();
		dmf.xml2class(RecorderFixtures.text("station.dmf", "utf-8"), cfg(RecorderFixtures.text("station.cfg", "gbk")));
		return dmf;
	}

	@Test
	public void dmfWrittenAndReadBackIsTheSame() throws Exception {
		DmfFile dmf = fixture();
		assertEquals("REC1", dmf.recRef);
		assertEquals("st1", dmf.station_uuid);
		assertEquals("dev1", dmf.rec_dev_uuid);
		assertEquals("甲线Ia", dmf.analogChannels.get(3).name);
		assertEquals(3, dmf.buses.get(0).acvChn.uc_idx);
		assertEquals(30f, dmf.lines.get(0).LinLen, 0f);
		assertEquals(3, dmf.lines.get(0).staChns.size());
		assertEquals(9, dmf.transformers.get(0).transformerWindings.get(0).accBran.get(0).ic_idx);
		assertEquals(2, dmf.transformers.get(0).transformerWindings.get(0).igap.zgap_idx);
		// The XML written back must equal the fixture text character for character.
		assertEquals(RecorderFixtures.text("station.dmf", "utf-8"), dmf.class2xml());

		// cfg2dmf writes the dmf built from the cfg beside it
		String base = RecorderFixtures.copy(tmp.getRoot(), "rec", "cfg");
		DmfFile.cfg2dmf(base + ".cfg");
		DmfFile built = new DmfFile();
		built.xml2class(FileOpt.readToString(base + ".dmf", "utf-8"));
		assertEquals("测试站", built.stationName);
		assertEquals("220kV母线U", built.buses.get(0).name);
		assertEquals(2, built.buses.get(0).acvChn.ub_idx);
		assertEquals("甲线", built.lines.get(0).name);
		assertEquals(6, built.lines.get(0).accBrans.get(0).ic_idx);
		// The transformer's high-side currents come out here as a second line named 1号主变高.
		assertEquals("1号主变高", built.lines.get(1).name);
	}

	@Test
	public void smallCoefficientsSurviveACommaLocale() throws Exception {
		Locale locale = Locale.getDefault();
		try {
			// The German locale writes decimals with a comma; the round trip must still keep a
			// tiny coefficient and a fractional primary value exactly. The finally block restores
			// the default locale for the other tests.
			Locale.setDefault(Locale.GERMANY);
			DmfFile dmf = fixture();
			dmf.analogChannels.get(0).au = 0.00012345f;
			dmf.analogChannels.get(0).primary = 2200.5f;
			DmfFile again = new DmfFile();
			again.xml2class(dmf.class2xml(), cfg(RecorderFixtures.text("station.cfg", "gbk")));
			assertEquals(0.00012345f, again.analogChannels.get(0).au, 0f);
			assertEquals(2200.5f, again.analogChannels.get(0).primary, 0f);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void lineCheckReportsABranchChannelNotInTheFile() throws Exception {
		DmfFile dmf = fixture();
		DmfLine line = dmf.lines.get(0);
		// 99 lies past the fixture's nine analog channels, so the branch refers to a channel the
		// cfg does not have.
		line.accBrans.get(0).ia_idx = 99;
		assertTrue(line.checkConfig(dmf).contains("电流通道三相的一次二次额定设置不正确或不一致"));
	}

	@Test
	public void checksReportMissingLinksAndAutoCorrespondFillsThem() throws Exception {
		DmfFile dmf = fixture();
		// The report lists, for each bus, line and transformer, what is missing: a protection,
		// zero impedances, and breaker or protection counts below the agreed 2. It ends with the
		// status channels that are tied to no device.
		assertEquals("220kV母线U  无对应保护\n"
				+ "甲线  零序电阻为0  正序电阻为0  正序电抗为0  零序电抗为0  对应开关数为 0 小于约定开关数2  对应保护数为 0 小于约定保护数2  \n"
				+ "1号主变 对应保护数为 0 小于约定保护数2\n"
				+ "\n未对应的开关量：\n\t1 - 甲线A相跳闸\t2 - 甲线B相跳闸\t3 - 甲线开关合位",
				DmfFileUtil.useFile(dmf).dmfConfigChecked().toString());

		DmfLine line = dmf.lines.get(0);
		// With the line's branches and status channels cleared, autoCorrespond refills them: it
		// picks currents 4 to 6 and two status channels, the second of which is 2.
		line.accBrans.clear();
		line.staChns.clear();
		DmfFileUtil.autoCorrespond(line, dmf.statusChannels, dmf.analogChannels);
		assertEquals(4, line.accBrans.get(0).ia_idx);
		assertEquals(6, line.accBrans.get(0).ic_idx);
		assertEquals(2, line.staChns.size());
		assertEquals(2, line.staChns.get(1).idx_cfg);

		// A breaker named 甲线开关 takes status channel 3, 甲线开关合位.
		DmfSdlCircuitBreaker breaker = new DmfSdlCircuitBreaker(1, "甲线开关");
		DmfFileUtil.autoCorrespond(breaker, dmf.statusChannels, dmf.analogChannels);
		assertEquals(1, breaker.staChns.size());
		assertEquals(3, breaker.staChns.get(0).idx_cfg);
	}

	private static ITranformerNw scheduleTransformer(String name) {
		return schedule(ITranformerNw.class, name);
	}

	/**
	 * Equals and hashCode are answered by identity because a null return for those primitive
	 * results would fail on unboxing; every other method returns null.
	 */
	private static <T> T schedule(Class<T> type, String name) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName" -> name;
				case "equals" -> proxy == args[0];
				case "hashCode" -> System.identityHashCode(proxy);
				default -> null;
				}));
	}

	@Test
	public void scheduleTransformersGetOwnIdxAndUnlinkedChannelsAreHandedBack() throws Exception {
		// Renaming 甲线I to 2号主变高I turns the line currents into the high-side currents of a second
		// transformer.
		CfgFile cfg = cfg(RecorderFixtures.text("station.cfg", "gbk").replace("甲线I", "2号主变高I"));
		List<DmfAnalogChannel> unusedAnalogs = new ArrayList<>();
		List<DmfStatusChannel> unusedStatuses = new ArrayList<>();
		DmfFile dmf = new DmfFile();
		dmf.xml2class(cfg, new IDeviceOneNw[0], new ILineNw[0],
				new ITranformerNw[] { scheduleTransformer("1号主变"), scheduleTransformer("2号主变") }, new IDeviceOneNw[0],
				new IProtectionNw[0], new IDeviceOneNw[0], "st1", "dev1", "测试站", "录波器1", unusedAnalogs, unusedStatuses);

		// The transformers get idx 1 and 2 in the order given; the first takes current 7 and the
		// second takes the renamed current 4 as its high-winding phase A.
		assertEquals(2, dmf.transformers.size());
		assertEquals(1, dmf.transformers.get(0).idx);
		assertEquals(7, dmf.transformers.get(0).transformerWindings.get(0).accBran.get(0).ia_idx);
		assertEquals(2, dmf.transformers.get(1).idx);
		assertEquals("2号主变", dmf.transformers.get(1).name);
		assertEquals(4, dmf.transformers.get(1).transformerWindings.get(0).accBran.get(0).ia_idx);
		// no bus or line matched: the voltages and every status channel are left over
		assertEquals(3, unusedAnalogs.size());
		assertEquals(3, unusedAnalogs.get(2).idx_cfg);
		assertEquals(3, unusedStatuses.size());
	}

	@Test
	public void scheduleLineCurrentsWithoutARatioTakeTheLineCt() throws Exception {
		// With the line currents' ratio set to 1/1 in the cfg, the DMF channels must take 1200/5
		// from the line's getTaP and getTaS.
		CfgFile cfg = cfg(RecorderFixtures.text("station.cfg", "gbk").replace("32767,1200,5", "32767,1,1"));
		ILineNw line = (ILineNw) Proxy.newProxyInstance(ILineNw.class.getClassLoader(), new Class<?>[] { ILineNw.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName" -> "甲线";
				case "getTaP" -> new BigDecimal(1200);
				case "getTaS" -> new BigDecimal(5);
				case "getTvP" -> new BigDecimal(220000);
				case "getTvS" -> new BigDecimal(100);
				default -> null;
				});
		DmfFile dmf = new DmfFile();
		// Null is passed for both lists of left-over channels.
		dmf.xml2class(cfg, new IDeviceOneNw[0], new ILineNw[] { line }, new ITranformerNw[0], new IDeviceOneNw[0],
				new IProtectionNw[0], new IDeviceOneNw[0], "st1", "dev1", "测试站", "录波器1", null, null);
		DmfAnalogChannel ia = dmf.getAnalogChannelByIdx(dmf.lines.get(0).accBrans.get(0).ia_idx);
		assertEquals(1200f, ia.primary, 0f);
		assertEquals(5f, ia.secondary, 0f);
	}

	@Test
	public void busMatchedToAScheduleBusIsKept() throws Exception {
		// The cfg bus voltages are renamed to match the schedule bus 500kVⅠ母, which then names the
		// single DMF bus; phase C keeps channel 3.
		CfgFile cfg = cfg(RecorderFixtures.text("station.cfg", "gbk").replace("220kV母线U", "500kVⅠ母U"));
		DmfFile dmf = new DmfFile();
		dmf.xml2class(cfg, new IDeviceOneNw[] { schedule(IDeviceOneNw.class, "500kVⅠ母") }, new ILineNw[0], new ITranformerNw[0],
				new IDeviceOneNw[0], new IProtectionNw[0], new IDeviceOneNw[0], "st1", "dev1", "测试站", "录波器1", null, null);
		assertEquals(1, dmf.buses.size());
		assertEquals("500kVⅠ母", dmf.buses.get(0).name);
		assertEquals(3, dmf.buses.get(0).acvChn.uc_idx);
	}
}
