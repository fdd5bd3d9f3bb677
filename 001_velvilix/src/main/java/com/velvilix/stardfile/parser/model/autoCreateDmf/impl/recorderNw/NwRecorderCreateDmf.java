/*
 * Builds a DMF model from recorder channels that already carry their linked devices. autoCreateDmf
 * builds buses first, then lines from the bus list, then transformers, protections and breakers.
 * It then links breakers and protections to the bus, line and transformer entries through the
 * breaker and protector lists each scheduled device reports. Protections and breakers are grouped
 * by the linked device's id, numbered from 1 in order of first appearance, and collect the config
 * indexes of their channels. The channel lists are copied into the returned file together with the
 * built device lists.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorderNw;

import com.velvilix.stardfile.parser.menum.dmf.DmfStatusTypeEnum;
import com.velvilix.stardfile.parser.model.IBreakerNw;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.IProtectionNw;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder.RecorderCreateDmf;
import com.velvilix.stardfile.parser.model.dmf.DmfAnaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreaker;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlCircuitBreakerIdx;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtection;
import com.velvilix.stardfile.parser.model.dmf.DmfSdlProtectionIdx;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 简单的实现了培训南网录波通道创建dmf的方法，标准写法方法仍需要根据实际情况继承修改
 *
 */

public class NwRecorderCreateDmf extends RecorderCreateDmf {

	@Override
	public DmfFile autoCreateDmf(List<IDeviceOne> deviceOnes, List<AnalogOfRelatedDevice> analogChannels,
			List<DigitalOfRelatedDevice> digitalChannels) {
		List<DmfBus> dmfBuses = createBus(analogChannels, digitalChannels);
		// Lines are built after buses because createLine receives the bus list.
		List<DmfLine> dmfLines = createLine(analogChannels, digitalChannels, dmfBuses);
		List<DmfTransformer> dmfTransformers = createTransformer(analogChannels, digitalChannels);
		List<DmfSdlProtection> dmfProtections = createProtector(digitalChannels);
		List<DmfSdlCircuitBreaker> dmfBreakers = createBreaker(digitalChannels, analogChannels);
		// 关联断路器和保护
		relateBreakerAndProtector(deviceOnes, dmfBuses, dmfLines, dmfTransformers, dmfProtections, dmfBreakers);

		// A new DmfFile may already hold channel lists, in which case the channels are appended.
		// Otherwise a fresh ArrayList copy is made, which keeps the file's list separate from the
		// caller's list.
		DmfFile dmfFile = new DmfFile();
		if (dmfFile.analogChannels == null) {
			dmfFile.analogChannels = new ArrayList<>(analogChannels);
		} else {
			dmfFile.analogChannels.addAll(analogChannels);
		}
		if (dmfFile.statusChannels == null) {
			dmfFile.statusChannels = new ArrayList<>(digitalChannels);
		} else {
			dmfFile.statusChannels.addAll(digitalChannels);
		}
		// The device lists are assigned as they are, so the file shares the same objects that
		// relateBreakerAndProtector filled with indexes.
		dmfFile.lines = dmfLines;
		dmfFile.buses = dmfBuses;
		dmfFile.transformers = dmfTransformers;
		dmfFile.sdBreakers = dmfBreakers;
		dmfFile.sdProtections = dmfProtections;

		return dmfFile;
	}

	/**
	 * 创建保护
	 *
	 * @param digitalChannels
	 */
	protected List<DmfSdlProtection> createProtector(List<DigitalOfRelatedDevice> digitalChannels) {
		// Only digital channels whose linked device is a protection become protection entries.
		// Null or empty input returns an empty list, never null.
		List<DmfSdlProtection> dmfProtects = new ArrayList<DmfSdlProtection>();
		if (digitalChannels == null || digitalChannels.size() == 0) {
			return dmfProtects;
		}
		// findedProtect caches the last entry used, so consecutive channels of the same device
		// skip the search over the list.
		DmfSdlProtection findedProtect = null;
		for (DigitalOfRelatedDevice channel : digitalChannels) {
			if (channel.getiDeviceOne() == null || !(channel.getiDeviceOne() instanceof IProtectionNw)) {
				continue;
			}
			// 如果连接的保护设备变了
			if (findedProtect == null
					|| !findedProtect.getScheduleDeviceOne().getId().toString().equals(channel.getiDeviceOne().getId().toString())) {
				// 看看是不是已经创建了
				findedProtect = null;
				// Ids are compared by their string form, and this linear scan finds an entry made
				// for an earlier, non-adjacent channel. Example: devices A, A, B, A give entry 1
				// for A with three channels and entry 2 for B with one.
				for (DmfSdlProtection tempDmfProtect : dmfProtects) {
					if (tempDmfProtect.getScheduleDeviceOne().getId().toString().equals(channel.getiDeviceOne().getId().toString())) {
						findedProtect = tempDmfProtect;
						break;
					}
				}
			}
			// 如果还是没找到，那就创建一个
			if (findedProtect == null) {
				// The index is the list size plus one, so entries are numbered 1, 2, 3 in order of
				// creation. The creating channel is added here, and the continue skips the append
				// below so that channel is not added twice.
				DmfSdlProtection newSdlProtect = new DmfSdlProtection(dmfProtects.size() + 1, channel.getiDeviceOne().getName());
				newSdlProtect.setScheduleDeviceOne(channel.getiDeviceOne());
				newSdlProtect.staChns.add(new DmfStaChn(channel.idx_cfg));
				dmfProtects.add(newSdlProtect);
				findedProtect = newSdlProtect;
				continue;
			}

			findedProtect.staChns.add(new DmfStaChn(channel.idx_cfg));
		}
		return dmfProtects;
	}

	/**
	 * 创建断路器
	 *
	 * @param digitalChannels
	 * @param analogChannels
	 */
	private List<DmfSdlCircuitBreaker> createBreaker(List<DigitalOfRelatedDevice> digitalChannels,
			List<AnalogOfRelatedDevice> analogChannels) {
		// The early exit happens only when both lists are null.
		List<DmfSdlCircuitBreaker> dmfBreakers = new ArrayList<DmfSdlCircuitBreaker>();
		DmfSdlCircuitBreaker findedBreaker = null;
		if (digitalChannels == null && analogChannels == null) {
			return dmfBreakers;
		}

		// Any analog channel linked to a breaker is taken, with no check of the channel's own
		// type.
		for (AnalogOfRelatedDevice cfgChn : analogChannels) {

			if (cfgChn.getiDeviceOne() == null || !(cfgChn.getiDeviceOne() instanceof IBreakerNw)) {
				continue;
			}
			// 如果连接的断路器变了
			if (findedBreaker == null
					|| !findedBreaker.getScheduleDeviceOne().getId().toString().equals(cfgChn.getiDeviceOne().getId().toString())) {
				// 看看是不是已经创建了
				findedBreaker = null;
				for (DmfSdlCircuitBreaker tempBreaker : dmfBreakers) {
					if (tempBreaker.getScheduleDeviceOne().getId().toString().equals(cfgChn.getiDeviceOne().getId().toString())) {
						findedBreaker = tempBreaker;
						break;
					}
				}
			}

			if (findedBreaker == null) {
				DmfSdlCircuitBreaker newSdlBreaker = new DmfSdlCircuitBreaker(dmfBreakers.size() + 1,
						cfgChn.getiDeviceOne().getName().toString());
				newSdlBreaker.setScheduleDeviceOne(cfgChn.getiDeviceOne());
				dmfBreakers.add(newSdlBreaker);
				findedBreaker = newSdlBreaker;
			}

			// Each matching analog channel adds its config index to the breaker's analog list.
			findedBreaker.anaChns.add(new DmfAnaChn(cfgChn.idx_cfg));
		}

		// findedBreaker still holds the last breaker from the analog loop, so a digital channel of
		// that same breaker goes to it without a search.
		for (DigitalOfRelatedDevice cfgChn : digitalChannels) {
			// Digital channels must also have a status type equal to the breaker key; other status
			// channels of a breaker are skipped.
			if (cfgChn.getiDeviceOne() == null || !(cfgChn.getiDeviceOne() instanceof IBreakerNw)
					|| !cfgChn.type.equals(DmfStatusTypeEnum.BREAKER.key)) {
				continue;
			}
			// 如果连接的断路器变了
			if (findedBreaker == null
					|| !findedBreaker.getScheduleDeviceOne().getId().toString().equals(cfgChn.getiDeviceOne().getId().toString())) {
				// 看看是不是已经创建了
				findedBreaker = null;
				for (DmfSdlCircuitBreaker tempBreaker : dmfBreakers) {
					if (tempBreaker.getScheduleDeviceOne().getId().toString().equals(cfgChn.getiDeviceOne().getId().toString())) {
						findedBreaker = tempBreaker;
						break;
					}
				}
			}

			if (findedBreaker == null) {
				// Numbering continues from the analog loop, so a breaker seen only on digital
				// channels gets the next index after those created above.
				DmfSdlCircuitBreaker newSdlBreaker = new DmfSdlCircuitBreaker(dmfBreakers.size() + 1,
						cfgChn.getiDeviceOne().getName().toString());
				newSdlBreaker.setScheduleDeviceOne(cfgChn.getiDeviceOne());
				dmfBreakers.add(newSdlBreaker);
				findedBreaker = newSdlBreaker;
			}

			findedBreaker.staChns.add(new DmfStaChn(cfgChn.idx_cfg));
		}
		return dmfBreakers;
	}

	/**
	 * 连接断路器和保护 设置调用了该方法后，断路器和保护的树结构就被赋值了
	 */
	protected void relateBreakerAndProtector(List<IDeviceOne> deviceOnes, List<DmfBus> dmfBuses, List<DmfLine> dmfLines,
			List<DmfTransformer> dmfTransformers, List<DmfSdlProtection> dmfProtections,
			List<DmfSdlCircuitBreaker> dmfBreakers) {
		// 只为母线、线路和变压器关联断路器和保护
		List<DmfDeviceOne> dmfDeviceOnes = new ArrayList<>();
		// Only buses, lines and transformers receive links, and any of these lists may be null
		// because null lists are skipped.
		if (dmfBuses != null) {
			dmfDeviceOnes.addAll(dmfBuses);
		}
		if (dmfLines != null) {
			dmfDeviceOnes.addAll(dmfLines);
		}
		if (dmfTransformers != null) {
			dmfDeviceOnes.addAll(dmfTransformers);
		}
		for (DmfDeviceOne dmfDeviceOne : dmfDeviceOnes) {
			// Entries whose scheduled device is missing or is not of the Nw device kind are
			// skipped, because only that kind exposes breakers and protectors.
			if (dmfDeviceOne.getScheduleDeviceOne() == null
					|| !(dmfDeviceOne.getScheduleDeviceOne() instanceof IDeviceOneNw)) {
				continue;
			}
			// 获取当前的设备
			IDeviceOneNw iDeviceOne = (IDeviceOneNw) dmfDeviceOne.getScheduleDeviceOne();
			if (iDeviceOne.getBreakers() != null) {
				// 设置当前DMF设备的断路器
				for (IDeviceOneNw dbBreaker : iDeviceOne.getBreakers()) {
					// A breaker of the device that has no entry is passed over, which happens when
					// no recorder channel linked to it.
					DmfSdlCircuitBreaker findBreaker = findBreaker(dmfBreakers, dbBreaker);
					if (findBreaker == null) {
						continue;
					}
					if (dmfDeviceOne.sdBreakerIdxes == null) {
						// Index lists are created on first use, so a device with no matched
						// breaker or protection keeps a null list rather than an empty one.
						dmfDeviceOne.sdBreakerIdxes = new ArrayList<DmfSdlCircuitBreakerIdx>();
					}
					// Only the entry's idx is stored. If the device reports the same breaker
					// twice, two index entries are added.
					dmfDeviceOne.sdBreakerIdxes.add(new DmfSdlCircuitBreakerIdx(findBreaker.idx));
				}
			}
			if (iDeviceOne.getProtectors() != null) {
				// 设置当前DMF设备的保护
				for (IDeviceOneNw dbProtector : iDeviceOne.getProtectors()) {
					DmfSdlProtection findProtect = findProtection(dmfProtections, dbProtector);
					if (findProtect == null) {
						continue;
					}
					if (dmfDeviceOne.sdProtectionIdxes == null) {
						dmfDeviceOne.sdProtectionIdxes = new ArrayList<DmfSdlProtectionIdx>();
					}
					dmfDeviceOne.sdProtectionIdxes.add(new DmfSdlProtectionIdx(findProtect.idx));
				}
			}
		}
	}

	/**
	 * Returns the first entry whose scheduled device is equal by equals, not by the id-string
	 * comparison used while building. A null list or no match gives null.
	 */
	private DmfSdlCircuitBreaker findBreaker(List<DmfSdlCircuitBreaker> dmfBreakers, IDeviceOne deviceOne) {
		if (dmfBreakers == null) {
			return null;
		}
		for (DmfSdlCircuitBreaker dmfBreaker : dmfBreakers) {
			if (deviceOne.equals(dmfBreaker.getScheduleDeviceOne())) {
				return dmfBreaker;
			}
		}
		return null;
	}

	/**
	 * Same lookup as findBreaker, over protection entries.
	 */
	private DmfSdlProtection findProtection(List<DmfSdlProtection> dmfProtections, IDeviceOne deviceOne) {
		if (dmfProtections == null) {
			return null;
		}
		for (DmfSdlProtection dmfProtection : dmfProtections) {
			if (deviceOne.equals(dmfProtection.getScheduleDeviceOne())) {
				return dmfProtection;
			}
		}
		return null;
	}

}
