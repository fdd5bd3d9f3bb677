/*
 * Builds a DmfFile from analog and status channels that are already tied to grid devices. Voltage
 * channels on buses or lines become buses, current channels on lines become lines, and channels on
 * transformer windings become transformers. Status channels then attach to whichever built item
 * has their device. Each analog channel's idx_cfg goes into a per-phase slot (A, B, C or N), and a
 * slot value of 0 means the slot is still free. Buses, lines and transformers are numbered from 1
 * in the order their device is first met, and createLine reads and changes the bus list that
 * createBus returns.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.model.DmfTransformerWindingIncludeDeviceOne;
import com.velvilix.stardfile.parser.model.IBus;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ICreateDmf;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecorderCreateDmf implements ICreateDmf {
	/**
	 * 自动创建一个dmf
	 */
	@Override
	public DmfFile autoCreateDmf(List<IDeviceOne> deviceOnes, List<AnalogOfRelatedDevice> analogs, List<DigitalOfRelatedDevice> digitals) {
		// Buses must be built first. createLine matches lines to buses by the bus's scheduled
		// device, and afterwards it clears that device on every bus made from line voltages.
		List<DmfBus> dmfBuses = createBus(analogs, digitals);
		List<DmfLine> dmfLines = createLine(analogs, digitals, dmfBuses);
		List<DmfTransformer> dmfTransformers = createTransformer(analogs, digitals);

		// These null checks handle a DmfFile constructor that either leaves the channel lists null
		// or already creates them. In both cases each list ends up holding every input channel.
		DmfFile dmfFile = new DmfFile();
		if (dmfFile.analogChannels == null) {
			dmfFile.analogChannels = new ArrayList<DmfAnalogChannel>(analogs);
		} else {
			dmfFile.analogChannels.addAll(analogs);
		}
		if (dmfFile.statusChannels == null) {
			dmfFile.statusChannels = new ArrayList<>(digitals);
		} else {
			dmfFile.statusChannels.addAll(digitals);
		}
		// The line and bus lists are stored as they are, so each line's bus_ID refers to an idx in
		// this same bus list.
		dmfFile.lines = dmfLines;
		dmfFile.buses = dmfBuses;
		dmfFile.transformers = dmfTransformers;

		return dmfFile;
	}

	/**
	 * Returns an empty list when there are no analog channels. Otherwise it makes one line per run
	 * of current channels on a line device, links each line to a bus, and attaches status
	 * channels.
	 */
	protected List<DmfLine> createLine(List<AnalogOfRelatedDevice> analogs, List<DigitalOfRelatedDevice> digitals, List<DmfBus> dmfBuses) {
		List<DmfLine> dmfLines = new ArrayList<>();
		// Holds the line that took the previous accepted channel. Consecutive channels of the same
		// device therefore go onto that line without a search.
		DmfLine findLine = null;
		if (analogs == null || analogs.size() == 0) {
			return dmfLines;
		}
		Iterator<AnalogOfRelatedDevice> iterator = analogs.iterator();
		while (iterator.hasNext()) {
			AnalogOfRelatedDevice channel = iterator.next();
			// Channels with no equipment type or no device are skipped.
			if (channel.getEquipType() == null || channel.getiDeviceOne() == null) {
			} else if (ChannelEquipTypeEnum.LINE.key.equals(channel.getEquipType()) && channel != null && channel.flag.equalsIgnoreCase(DmfAnalogFlagEnum.ACC.key)) {
				// A search runs only when the device differs from the previous one. When the same
				// device repeats, its channel goes straight onto findLine, so a second A-phase
				// channel replaces the ia_idx of the first.
				if (findLine != null && !findLine.getScheduleDeviceOne().getId().equals(channel.getiDeviceOne().getId())) {
					findLine = null;
					// 当前的不等于上一次的发现的
					for (DmfLine tempDmfLine : dmfLines) {
						if (tempDmfLine.getScheduleDeviceOne().getId().equals(channel.getiDeviceOne().getId())) {
							// An earlier line of the same device is reused only if its slot for
							// this phase is still 0. A phase outside A, B, C and N never matches,
							// so such a channel gets a new line.
							if (("A".equalsIgnoreCase(channel.ph) && tempDmfLine.accBrans.get(0).ia_idx == 0) || ("B".equalsIgnoreCase(channel.ph) && tempDmfLine.accBrans.get(0).ib_idx == 0) || ("C".equalsIgnoreCase(channel.ph) && tempDmfLine.accBrans.get(0).ic_idx == 0) || ("N".equalsIgnoreCase(channel.ph) && tempDmfLine.accBrans.get(0).in_idx == 0)) {
								findLine = tempDmfLine;
								break;
							}
						}
					}
				}
				if (findLine == null) {
					// 没有找到可用的线路,需要创建一个
					DmfLine newDmfLine = new DmfLine(dmfLines.size() + 1, channel.getiDeviceOne().getName());
					// The cast needs the device to implement ILine, or it throws
					// ClassCastException. Length and the positive- and zero-sequence R and X
					// values are copied from it.
					ILine dbLine = (ILine) channel.getiDeviceOne();
					newDmfLine.setScheduleDeviceOne(dbLine);
					// 线路长度 正序零序电阻 电抗
					newDmfLine.LinLen = dbLine.getLength().floatValue();
					newDmfLine.rx.r1 = dbLine.getRez1().floatValue();
					newDmfLine.rx.r0 = dbLine.getRez0().floatValue();
					newDmfLine.rx.x1 = dbLine.getImz1().floatValue();
					newDmfLine.rx.x0 = dbLine.getImz0().floatValue();
					dmfLines.add(newDmfLine);
					findLine = newDmfLine;
				}
				// Each line keeps a single current branch, at index 0, and its phase slots are
				// filled from the channels.
				if (findLine.accBrans.size() == 0) {
					findLine.accBrans.add(new DmfAccBran());
				}
				if ("A".equalsIgnoreCase(channel.ph)) {
					findLine.accBrans.get(0).ia_idx = channel.idx_cfg;
				} else if ("B".equalsIgnoreCase(channel.ph)) {
					findLine.accBrans.get(0).ib_idx = channel.idx_cfg;
				} else if ("C".equalsIgnoreCase(channel.ph)) {
					findLine.accBrans.get(0).ic_idx = channel.idx_cfg;
				} else if ("N".equalsIgnoreCase(channel.ph)) {
					findLine.accBrans.get(0).in_idx = channel.idx_cfg;
				}
			}
		}

		// A line takes the idx of the first bus whose device has the same id. Only buses made from
		// that line's voltage channels can share its device.
		if (dmfBuses != null && dmfBuses.size() > 0) {
			for (DmfLine dmfLine : dmfLines) {
				for (DmfBus dmfBus : dmfBuses) {
					if (dmfBus.getScheduleDeviceOne().getId().equals(dmfLine.getScheduleDeviceOne().getId())) {
						dmfLine.bus_ID = dmfBus.idx;
						break;
					}
				}
			}

			// 排除由线路创建出来的母线
			for (DmfBus dmfBus : dmfBuses) {
				if (DmfBus.LINE_POS.equals(dmfBus.VRtgSnd_Pos)) {
					dmfBus.setScheduleDeviceOne(null);
				}
			}

		}

		// Status channels not flagged GENERAL attach to the first line whose device equals theirs.
		// This compares device objects, whereas the analog grouping above compares ids.
		if (digitals != null && digitals.size() > 0) {
			for (DigitalOfRelatedDevice digital : digitals) {
				if (digital.flag == DmfStatusFlagEnum.GENERAL.key) {
					continue;
				}
				for (DmfLine dmfLine : dmfLines) {
					if (dmfLine.getScheduleDeviceOne().equals(digital.getiDeviceOne())) {
						if (dmfLine.staChns == null) {
							dmfLine.staChns = new ArrayList<>();
						}
						dmfLine.staChns.add(new DmfStaChn(digital.idx_cfg));
						break;
					}
				}
			}
		}

		return dmfLines;
	}

	/**
	 * Returns an empty list when there are no analog channels. Otherwise it builds buses from
	 * voltage channels on bus or line devices and attaches status channels of bus devices.
	 */
	protected List<DmfBus> createBus(List<AnalogOfRelatedDevice> analogs, List<DigitalOfRelatedDevice> digitals) {
		List<DmfBus> dmfBuses = new ArrayList<>();
		if (analogs == null || analogs.size() == 0) {
			return dmfBuses;
		}
		DmfBus findedBus = null;
		Iterator<AnalogOfRelatedDevice> iterator = analogs.iterator();
		while (iterator.hasNext()) {
			AnalogOfRelatedDevice channel = iterator.next();
			// Channels with a null or empty equipment type, or with no device, are skipped.
			if (channel.getEquipType() == null || "".equals(channel.getEquipType()) || channel.getiDeviceOne() == null) {
			} else if ((ChannelEquipTypeEnum.BUS.key.equals(channel.getEquipType()) || ChannelEquipTypeEnum.LINE.key.equals(channel.getEquipType())) && channel != null && channel.flag.equals(DmfAnalogFlagEnum.ACV.key)) {
				// When the device changes, the search reuses the first bus already built for the
				// same device id. The phase checks inside the loop leave that choice as it is.
				if (findedBus != null && !findedBus.getScheduleDeviceOne().getId().equals(channel.getiDeviceOne().getId())) {
					findedBus = null;
					// 当前的不等于上一次的发现的
					for (DmfBus tempDmfBus : dmfBuses) {
						if (tempDmfBus.getScheduleDeviceOne().getId().equals(channel.getiDeviceOne().getId())) {
							findedBus = tempDmfBus;
							if ("A".equalsIgnoreCase(channel.ph) && tempDmfBus.acvChn.ua_idx == 0) {
								findedBus = tempDmfBus;
							} else if ("B".equalsIgnoreCase(channel.ph) && tempDmfBus.acvChn.ub_idx == 0) {
								findedBus = tempDmfBus;
							} else if ("C".equalsIgnoreCase(channel.ph) && tempDmfBus.acvChn.uc_idx == 0) {
								findedBus = tempDmfBus;
							} else if ("N".equalsIgnoreCase(channel.ph) && tempDmfBus.acvChn.un_idx == 0) {
								findedBus = tempDmfBus;
							}
							break;
						}
					}
				}
				if (findedBus == null) {
					// Buses are numbered from 1. A bus made from line voltages gets the device
					// name with a suffix and is marked LINE_POS, which createLine later uses to
					// clear its device.
					DmfBus newDmfBus = new DmfBus(dmfBuses.size() + 1, channel.getiDeviceOne().getName());
					if (ChannelEquipTypeEnum.LINE.key.equals(channel.getEquipType())) {
						newDmfBus.name = channel.getiDeviceOne().getName() + "电压";
						newDmfBus.VRtgSnd_Pos = DmfBus.LINE_POS;
					}
					newDmfBus.setScheduleDeviceOne(channel.getiDeviceOne());
					dmfBuses.add(newDmfBus);
					findedBus = newDmfBus;
				}
				// A phase slot is filled only while it is 0. Example: two A-phase channels with
				// idx_cfg 3 and then 7 on one bus leave ua_idx at 3, and channel 7 is not stored
				// anywhere.
				if ("A".equalsIgnoreCase(channel.ph) && findedBus.acvChn.ua_idx == 0) {
					findedBus.acvChn.ua_idx = channel.idx_cfg;
				} else if ("B".equalsIgnoreCase(channel.ph) && findedBus.acvChn.ub_idx == 0) {
					findedBus.acvChn.ub_idx = channel.idx_cfg;
				} else if ("C".equalsIgnoreCase(channel.ph) && findedBus.acvChn.uc_idx == 0) {
					findedBus.acvChn.uc_idx = channel.idx_cfg;
				} else if ("N".equalsIgnoreCase(channel.ph) && findedBus.acvChn.un_idx == 0) {
					findedBus.acvChn.un_idx = channel.idx_cfg;
				}
			}
		}

		if (digitals != null && digitals.size() > 0) {
			for (DigitalOfRelatedDevice digital : digitals) {
				if (digital.flag == DmfStatusFlagEnum.GENERAL.key) {
					continue;
				}
				for (DmfBus dmfBus : dmfBuses) {
					// Only devices implementing IBus take status channels here, so a line's status
					// channel never lands on a bus made from that line's voltages.
					if (dmfBus.getScheduleDeviceOne().equals(digital.getiDeviceOne()) && digital.getiDeviceOne() != null && digital.getiDeviceOne() instanceof IBus) {
						if (dmfBus.staChns == null) {
							dmfBus.staChns = new ArrayList<>();
						}
						dmfBus.staChns.add(new DmfStaChn(digital.idx_cfg));
						break;
					}
				}
			}
		}

		return dmfBuses;
	}

	/**
	 * Returns nothing when there are no analog channels.
	 */
	protected List<DmfTransformer> createTransformer(List<AnalogOfRelatedDevice> analogs, List<DigitalOfRelatedDevice> digitals) {
		// Gathers winding channels into windings keyed by device id and location, then groups the
		// windings into one transformer per device.
		List<DmfTransformer> dmfTransformers = new ArrayList<>();
		if (analogs == null || analogs.size() == 0) {
			return dmfTransformers;
		}
		List<DmfTransformerWindingIncludeDeviceOne> transformerWindings = new ArrayList<>();
		Iterator<AnalogOfRelatedDevice> iterator = analogs.iterator();
		while (iterator.hasNext()) {
			AnalogOfRelatedDevice channel = iterator.next();
			if (channel.getEquipType() == null || channel.getiDeviceOne() == null) {
				continue;
			}
			// Only the four winding types (high, medium, low and common) are handled, and each
			// maps to a winding location.
			if (ChannelEquipTypeEnum.WIDING_HIGH.key.equals(channel.getEquipType()) || ChannelEquipTypeEnum.WIDING_MEDIUM.key.equals(channel.getEquipType()) || ChannelEquipTypeEnum.WIDING_LOW.key.equals(channel.getEquipType())
					|| ChannelEquipTypeEnum.WIDING_COMMON.key.equals(channel.getEquipType())) {
				String location = "";
				if (ChannelEquipTypeEnum.WIDING_HIGH.key.equals(channel.getEquipType())) {
					location = DmfTransformerWindingLocationEnum.HIGH.key;
				} else if (ChannelEquipTypeEnum.WIDING_MEDIUM.key.equals(channel.getEquipType())) {
					location = DmfTransformerWindingLocationEnum.MEDIUM.key;
				} else if (ChannelEquipTypeEnum.WIDING_LOW.key.equals(channel.getEquipType())) {
					location = DmfTransformerWindingLocationEnum.LOW.key;
				} else if (ChannelEquipTypeEnum.WIDING_COMMON.key.equals(channel.getEquipType())) {
					location = DmfTransformerWindingLocationEnum.COMMON.key;
				}
				int i = 0;
				// Looks for a winding of the same device and location that still has a free slot for this
				// channel; if none takes it, the loop ends at size and a new winding is made.
				for (i = 0; i < transformerWindings.size(); i++) {
					// setTransformerWinding returns false once the slot for this phase is taken,
					// or when the flag or phase doesn't match. In that case the search goes on to
					// the next winding.
					if (transformerWindings.get(i).getScheduleDeviceOne().getId().equals(channel.getiDeviceOne().getId())
							&& transformerWindings.get(i).location.equals(location)) {
						// 只添加A B C N
						boolean rtn = setTransformerWinding(transformerWindings.get(i), channel);
						if (rtn) {
							break;
						}
					}
				}
				// A new winding is added even if setTransformerWinding fills nothing in it, for
				// example for a channel that is neither ACC nor ACV.
				if (i == transformerWindings.size()) {
					// 如果之前已经找到了对应的节点,则走setTransformerWinding 里面有返回false的操作,还是找不到,需要创建一个
					DmfTransformerWindingIncludeDeviceOne dmfTranformerWindingNw = new DmfTransformerWindingIncludeDeviceOne();
					dmfTranformerWindingNw.location = location;
					dmfTranformerWindingNw.setScheduleDeviceOne(channel.getiDeviceOne());
					setTransformerWinding(dmfTranformerWindingNw, channel);
					transformerWindings.add(dmfTranformerWindingNw);
				}
			}
		}

		// 设置 transformerWindings
		for (DmfTransformerWindingIncludeDeviceOne transformerWinding : transformerWindings) {
			int i = 0;
			for (i = 0; i < dmfTransformers.size(); i++) {
				DmfTransformer tempDmfTransformer = dmfTransformers.get(i);
				if (tempDmfTransformer.getScheduleDeviceOne().getId().equals(transformerWinding.getScheduleDeviceOne().getId())) {
					// 同一位置的绕组只添加一次
					int j = 0;
					for (j = 0; j < tempDmfTransformer.transformerWindings.size(); j++) {
						DmfTransformerWinding tempWinding = tempDmfTransformer.transformerWindings.get(j);
						if (tempWinding.location.equals(transformerWinding.location)) {
							break;
						}
					}
					if (j == tempDmfTransformer.transformerWindings.size()) {
						tempDmfTransformer.transformerWindings.add(transformerWinding);
					}
					break;
				}
			}
			if (i == dmfTransformers.size()) {
				// Transformers are numbered from 1 and take the device name of their first
				// winding.
				DmfTransformer newDmfTransformer = new DmfTransformer(dmfTransformers.size() + 1, transformerWinding.getScheduleDeviceOne().getName());
				newDmfTransformer.setScheduleDeviceOne(transformerWinding.getScheduleDeviceOne());
				newDmfTransformer.transformerWindings.add(transformerWinding);
				dmfTransformers.add(newDmfTransformer);
			}
		}

		// 为变压器添加状态量通道
		if (digitals != null && digitals.size() > 0) {
			for (DigitalOfRelatedDevice digital : digitals) {
				if (digital.flag == DmfStatusFlagEnum.GENERAL.key) {
					continue;
				}
				for (DmfTransformer dmfTransformer : dmfTransformers) {
					if (dmfTransformer.getScheduleDeviceOne().equals(digital.getiDeviceOne())) {
						if (dmfTransformer.staChns == null) {
							dmfTransformer.staChns = new ArrayList<>();
						}
						dmfTransformer.staChns.add(new DmfStaChn(digital.idx_cfg));
						break;
					}
				}
			}
		}

		return dmfTransformers;
	}

	/**
	 * Stores the channel in the first free voltage slot matching its phase and reports whether it
	 * did. The phase must not be null, because toUpperCase is called on it.
	 */
	protected boolean setBusAcv(AnalogOfRelatedDevice analog, DmfBus tempDmfBus) {
		if (analog.ph.toUpperCase().equals("A") && tempDmfBus.acvChn.ua_idx == 0) {
			tempDmfBus.acvChn.ua_idx = analog.idx_cfg;
			return true;
		} else if (analog.ph.toUpperCase().equals("B") && tempDmfBus.acvChn.ub_idx == 0) {
			tempDmfBus.acvChn.ub_idx = analog.idx_cfg;
			return true;
		} else if (analog.ph.toUpperCase().equals("C") && tempDmfBus.acvChn.uc_idx == 0) {
			tempDmfBus.acvChn.uc_idx = analog.idx_cfg;
			return true;
		} else if (analog.ph.toUpperCase().equals("N") && tempDmfBus.acvChn.un_idx == 0) {
			tempDmfBus.acvChn.un_idx = analog.idx_cfg;
			return true;
		}
		return false;
	}

	/**
	 * ACC channels fill the winding's single current branch, and ACV channels fill its voltage
	 * slots. The phase is read from cfgAnalog.ph, not from the channel's own ph field.
	 */
	protected boolean setTransformerWinding(DmfTransformerWinding transformerWinding, DmfAnalogChannel dmfAnalogChannel) {
		if (transformerWinding.accBran.size() == 0) {
			transformerWinding.accBran.add(new DmfAccBran());
		}
		if (dmfAnalogChannel.flag.equals(DmfAnalogFlagEnum.ACC.key)) {
			if ("A".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.accBran.get(0).ia_idx == 0) {
				transformerWinding.accBran.get(0).ia_idx = dmfAnalogChannel.idx_cfg;
				return true;
			} else if ("B".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.accBran.get(0).ib_idx == 0) {
				transformerWinding.accBran.get(0).ib_idx = dmfAnalogChannel.idx_cfg;
				return true;
			} else if ("C".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.accBran.get(0).ic_idx == 0) {
				transformerWinding.accBran.get(0).ic_idx = dmfAnalogChannel.idx_cfg;
				return true;
			} else if ("N".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.accBran.get(0).in_idx == 0) {
				transformerWinding.accBran.get(0).in_idx = dmfAnalogChannel.idx_cfg;
				return true;
			}
		} else if (dmfAnalogChannel.flag.equals(DmfAnalogFlagEnum.ACV.key)) {
			if ("A".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.acvChn.ua_idx == 0) {
				transformerWinding.acvChn.ua_idx = dmfAnalogChannel.idx_cfg;
				return true;
			} else if ("B".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.acvChn.ub_idx == 0) {
				transformerWinding.acvChn.ub_idx = dmfAnalogChannel.idx_cfg;
				return true;
			} else if ("C".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.acvChn.uc_idx == 0) {
				transformerWinding.acvChn.uc_idx = dmfAnalogChannel.idx_cfg;
				return true;
			} else if ("N".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph) && transformerWinding.acvChn.un_idx == 0) {
				transformerWinding.acvChn.un_idx = dmfAnalogChannel.idx_cfg;
				return true;
			}
		}
		return false;
	}

	/**
	 * Works like setBusAcv but for a line's current branch, which it creates at index 0 if the
	 * line has none yet.
	 */
	protected boolean setLineAcc(AnalogOfRelatedDevice analog, DmfLine tempDmfLine) {
		if (tempDmfLine.accBrans.size() == 0) {
			tempDmfLine.accBrans.add(new DmfAccBran());
		}
		if (analog.ph.toUpperCase().equals("A") && tempDmfLine.accBrans.get(0).ia_idx == 0) {
			tempDmfLine.accBrans.get(0).ia_idx = analog.idx_cfg;
			return true;
		} else if (analog.ph.toUpperCase().equals("B") && tempDmfLine.accBrans.get(0).ib_idx == 0) {
			tempDmfLine.accBrans.get(0).ib_idx = analog.idx_cfg;
			return true;
		} else if (analog.ph.toUpperCase().equals("C") && tempDmfLine.accBrans.get(0).ic_idx == 0) {
			tempDmfLine.accBrans.get(0).ic_idx = analog.idx_cfg;
			return true;
		} else if (analog.ph.toUpperCase().equals("N") && tempDmfLine.accBrans.get(0).in_idx == 0) {
			tempDmfLine.accBrans.get(0).in_idx = analog.idx_cfg;
			return true;
		}
		return false;
	}
}
