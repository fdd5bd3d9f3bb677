/*
 * Checks that FinalCreateDmf groups the channels of a cfg file into DMF buses, lines, transformer
 * windings and breakers under three configs: the common recorder, the Nw recorder and the line
 * protector. Each test passes a device list, built by station or directly, and a cfg path, then
 * calls finalCreateDmf and inspects the channel indexes placed on each DmfFile element. The
 * recorder check tests also call finalCheckDmf afterwards and read its alarm text. Some tests
 * write an edited copy of station.cfg into a temporary folder, reading and writing it as GBK so
 * the Chinese names survive.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.model.BreakerNw;
import com.velvilix.stardfile.parser.model.DeviceOne;
import com.velvilix.stardfile.parser.model.IBus;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ITransformer;
import com.velvilix.stardfile.parser.model.Line;
import com.velvilix.stardfile.parser.model.LineNw;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorCommonDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder.RecorderCommonDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorderNw.NwRecorderDmfConfig;
import com.velvilix.stardfile.parser.model.dmf.DmfACVChn;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;

import java.io.File;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds DMFs from the bundled rule files and the cfg files under autoCreateDmf/: station.cfg has
 * bus 220kV I母 (1-4), the voltage (5) and currents (6-9) of line 甲乙线, currents of 1号主变 (10, 11
 * high, 12 low) and status channels: line trip A and reclose (1, 2), transformer trip (3), breaker
 * 2211 phase A/B open (4, 5); protector.cfg has the voltages (1-4), currents (5-8) and trips and
 * reclose (1-4) of one line.
 */
public class FinalCreateDmfTest {

	/**
	 * Bus and Transformer are bare DeviceOne subclasses that only add the marker interface, so a
	 * test can hand FinalCreateDmf a bus or a transformer by id and name.
	 */
	static class Bus extends DeviceOne implements IBus {
		Bus(Object id, String name) {
			super(id, name);
		}
	}

	static class Transformer extends DeviceOne implements ITransformer {
		Transformer(Object id, String name) {
			super(id, name);
		}
	}

	private static final BigDecimal ONE = BigDecimal.ONE;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * FinalCreateDmf takes a file path, so the bundled resource is turned into one; going through
	 * toURI decodes percent escapes that a URL path would keep.
	 */
	private String cfg(String name) throws Exception {
		return new File(getClass().getResource("/autoCreateDmf/" + name).toURI()).getPath();
	}

	/**
	 * The bus (id 1) and the transformer (id 3) always come first, followed by the given line and
	 * breaker, which the tests give ids 2 and 4.
	 */
	private FinalCreateDmf station(IDmfConfig config, IDeviceOne... lineAndBreaker) throws Exception {
		List<IDeviceOne> devices = new ArrayList<IDeviceOne>(Arrays.asList(new Bus(1, "220kV I母"), new Transformer(3, "1号主变")));
		devices.addAll(Arrays.asList(lineAndBreaker));
		return new FinalCreateDmf(config, devices, cfg("station.cfg"));
	}

	/**
	 * Compares all four voltage indexes in one list, so a failure shows every one of them; 0 is
	 * asserted for phases the cfg gives no channel to.
	 */
	private static void assertAcv(DmfACVChn acv, int ua, int ub, int uc, int un) {
		assertEquals(Arrays.asList(ua, ub, uc, un), Arrays.asList(acv.ua_idx, acv.ub_idx, acv.uc_idx, acv.un_idx));
	}

	private static void assertAcc(DmfAccBran acc, int ia, int ib, int ic, int in) {
		assertEquals(Arrays.asList(ia, ib, ic, in), Arrays.asList(acc.ia_idx, acc.ib_idx, acc.ic_idx, acc.in_idx));
	}

	private static List<Integer> idx(List<DmfStaChn> staChns) {
		List<Integer> idx = new ArrayList<Integer>();
		for (DmfStaChn staChn : staChns)
			idx.add(staChn.idx_cfg);
		return idx;
	}

	/** Bus, line voltage bus, line and transformer windings; shared by the recorder and Nw paths. */
	private static void assertStation(DmfFile dmf) {
		assertEquals(2, dmf.buses.size());
		assertEquals("220kV I母", dmf.buses.get(0).name);
		assertAcv(dmf.buses.get(0).acvChn, 1, 2, 3, 4);
		// The second bus carries only the line's voltage channel 5, and the line refers to that
		// bus through bus_ID.
		assertAcv(dmf.buses.get(1).acvChn, 5, 0, 0, 0);
		assertEquals(1, dmf.lines.size());
		DmfLine line = dmf.lines.get(0);
		assertEquals("甲乙线", line.name);
		assertAcc(line.accBrans.get(0), 6, 7, 8, 9);
		assertEquals(dmf.buses.get(1).idx, line.bus_ID);
		assertEquals(1, dmf.transformers.size());
		DmfTransformer transformer = dmf.transformers.get(0);
		assertEquals(2, transformer.transformerWindings.size());
		assertEquals(DmfTransformerWindingLocationEnum.HIGH.key, transformer.transformerWindings.get(0).location);
		// The high winding takes the two high-side currents 10 and 11, and the low winding takes
		// only channel 12, in phase A.
		assertAcc(transformer.transformerWindings.get(0).accBran.get(0), 10, 11, 0, 0);
		assertEquals(DmfTransformerWindingLocationEnum.LOW.key, transformer.transformerWindings.get(1).location);
		assertAcc(transformer.transformerWindings.get(1).accBran.get(0), 12, 0, 0, 0);
	}

	@Test
	public void recorderGroupsStationChannels() throws Exception {
		DmfFile dmf = station(new RecorderCommonDmfConfig(), new Line(2, "甲乙线", ONE, ONE, ONE, ONE, ONE,
				new BigDecimal(1200), new BigDecimal(5), new BigDecimal(220000), new BigDecimal(100))).finalCreateDmf();
		assertStation(dmf);
		// Trip A and reclose (status channels 1 and 2) go to the line, and the transformer trip
		// (3) goes to the transformer.
		assertEquals(Arrays.asList(1, 2), idx(dmf.lines.get(0).staChns));
		assertEquals(Arrays.asList(3), idx(dmf.transformers.get(0).staChns));
	}

	@Test
	public void recorderKeepsTransformerWindingsApartWithoutStatusChannels() throws Exception {
		String text = new String(Files.readAllBytes(new File(cfg("station.cfg")).toPath()), "gbk");
		// The header changes from 17 channels (12 analog, 5 digital) to 12 and 0, the low-side
		// current is renamed to phase C, and the regex removes every status line whose name holds
		// a trip, reclose or open-position word.
		text = text.replace("17,12A,5D", "12,12A,0D").replace("低压侧Ia,A,", "低压侧Ic,C,")
				.replaceAll("\\d,[^,\r\n]*(跳闸|重合闸|跳位),,,0\r\n", "");
		File noStatus = tmp.newFile("nostatus.cfg");
		Files.write(noStatus.toPath(), text.getBytes("gbk"));
		DmfFile dmf = new FinalCreateDmf(new RecorderCommonDmfConfig(),
				Arrays.<IDeviceOne>asList(new Transformer(3, "1号主变")), noStatus.getPath()).finalCreateDmf();
		DmfTransformer transformer = dmf.transformers.get(0);
		assertAcc(transformer.transformerWindings.get(0).accBran.get(0), 10, 11, 0, 0);
		assertEquals(DmfTransformerWindingLocationEnum.LOW.key, transformer.transformerWindings.get(1).location);
		// Renamed to phase C, the low-side current lands in ic_idx, and the low winding is still
		// kept as a winding of its own when no status channels exist.
		assertAcc(transformer.transformerWindings.get(1).accBran.get(0), 0, 0, 12, 0);
	}

	/** The recorder check's alarm for the station whose line has the given CT and PT ratios. */
	private String recorderAlarm(int taP, int taS, int tvP, int tvS) throws Exception {
		FinalCreateDmf create = station(new RecorderCommonDmfConfig(), new Line(2, "甲乙线", ONE, ONE, ONE, ONE, ONE,
				new BigDecimal(taP), new BigDecimal(taS), new BigDecimal(tvP), new BigDecimal(tvS)));
		// The check runs on the same object after finalCreateDmf, as every recorder check in this
		// class does.
		create.finalCreateDmf();
		return create.finalCheckDmf();
	}

	@Test
	public void recorderCheckReportsPlantedCtRatio() throws Exception {
		// A CT ratio of 1250/1 must be reported, while the PT ratio of 220000/100 must raise no PT
		// alarm.
		String alarm = recorderAlarm(1250, 1, 220000, 100);
		assertTrue(alarm, alarm.contains("ct变比不在常见范围内"));
		assertFalse(alarm, alarm.contains("pt变比不在常见范围内"));
	}

	@Test
	public void recorderCheckTakesTheLineVoltagesFromItsOwnBus() throws Exception {
		// the line's PT ratio 660 is not a usual one; bus I母 keeps its own 2200
		String alarm = recorderAlarm(1200, 5, 66000, 100);
		// The alarm names phase A and reports no voltage ratio mismatch, so the line's voltages
		// are checked with the line's own ratio of 66000/100 = 660.
		assertTrue(alarm, alarm.contains("A相 pt变比不在常见范围内"));
		assertFalse(alarm, alarm.contains("电压变比不一致"));
	}

	@Test
	public void nwRecorderKeepsTheCommonWindingApart() throws Exception {
		String text = new String(Files.readAllBytes(new File(cfg("station.cfg")).toPath()), "gbk");
		File planted = tmp.newFile("common.cfg");
		// Renaming the low side to 公共绕组 makes channel 12 match the WIDING_COMMON rule instead of
		// the low one.
		Files.write(planted.toPath(), text.replace("1号主变低压侧", "1号主变公共绕组").getBytes("gbk"));
		// Each CommonRule pairs a type value with name regexes: names holding 变 mark a
		// transformer, and 高, 低 and 公共 mark the high, low and common windings.
		List<CommonRule> devTypeRules = Arrays.asList(new CommonRule(ChannelEquipTypeEnum.TRANSFORMER.value, RegexNameOpt.REPLACE,
				new String[] { ".*变.*" }));
		List<CommonRule> windTypeRules = Arrays.asList(
				new CommonRule(ChannelEquipTypeEnum.WIDING_HIGH.value, RegexNameOpt.REPLACE, new String[] { ".*高.*" }),
				new CommonRule(ChannelEquipTypeEnum.WIDING_LOW.value, RegexNameOpt.REPLACE, new String[] { ".*低.*" }),
				new CommonRule(ChannelEquipTypeEnum.WIDING_COMMON.value, RegexNameOpt.REPLACE, new String[] { ".*公共.*" }));
		// Only the device and winding rule lists are passed; every other constructor argument is
		// null.
		DmfFile dmf = new FinalCreateDmf(new NwRecorderDmfConfig(null, null, null, null, null, null, null, null, null, null, null,
				devTypeRules, windTypeRules), Arrays.<IDeviceOne>asList(new Transformer(3, "1号主变")), planted.getPath()).finalCreateDmf();
		DmfTransformer transformer = dmf.transformers.get(0);
		assertEquals(DmfTransformerWindingLocationEnum.COMMON.key, transformer.transformerWindings.get(1).location);
		assertAcc(transformer.transformerWindings.get(1).accBran.get(0), 12, 0, 0, 0);
	}

	@Test
	public void nwRecorderGroupsStationChannelsAndOneBreaker() throws Exception {
		LineNw line = new LineNw(2, "甲乙线", ONE, ONE, ONE, ONE, ONE, new BigDecimal(1200), new BigDecimal(5),
				new BigDecimal(220000), new BigDecimal(100));
		BreakerNw breaker = new BreakerNw(4, "2211断路器");
		// The breaker is both linked to the line and passed as a device of its own; the line then
		// refers to it by its DMF idx 1, not by its device id 4.
		line.getBreakers().add(breaker);
		DmfFile dmf = station(new NwRecorderDmfConfig(null, null, null, null), line, breaker).finalCreateDmf();
		assertStation(dmf);
		assertEquals(1, dmf.sdBreakers.size());
		// Breaker 2211's phase A and phase B open channels, 4 and 5, go to the breaker.
		assertEquals(Arrays.asList(4, 5), idx(dmf.sdBreakers.get(0).staChns));
		assertEquals(1, dmf.lines.get(0).sdBreakerIdxes.get(0).idx);
	}

	@Test
	public void lineProtectorGroupsLineChannels() throws Exception {
		Line line = new Line(1, "甲乙线", ONE, ONE, ONE, ONE, ONE, new BigDecimal(1200), new BigDecimal(5),
				new BigDecimal(220000), new BigDecimal(100));
		// Given only the line, the protector config builds one voltage bus named after the line
		// with the suffix -电压, ties the line to it as bus 1 and gives the line all four status
		// channels.
		DmfFile dmf = new FinalCreateDmf(new LineProtectorCommonDmfConfig(), Arrays.<IDeviceOne>asList(line),
				cfg("protector.cfg")).finalCreateDmf();
		assertEquals(1, dmf.buses.size());
		assertEquals("甲乙线-电压", dmf.buses.get(0).name);
		assertAcv(dmf.buses.get(0).acvChn, 1, 2, 3, 4);
		assertEquals(1, dmf.lines.size());
		assertAcc(dmf.lines.get(0).accBrans.get(0), 5, 6, 7, 8);
		assertEquals(1, dmf.lines.get(0).bus_ID);
		assertEquals(Arrays.asList(1, 2, 3, 4), idx(dmf.lines.get(0).staChns));
	}
}
