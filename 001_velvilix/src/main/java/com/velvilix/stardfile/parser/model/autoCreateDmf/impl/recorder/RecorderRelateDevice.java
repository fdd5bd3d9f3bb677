/*
 * Links recorder channels to equipment by name. Each analog or digital channel is classified from
 * its name as transformer, bus or line. The device list is then scanned for the first device of
 * that kind whose normalized name agrees with the channel's. A match stores the device on the
 * channel and sets the channel's equipment type. Channels of other kinds, or with no match, are
 * left as they were, and both methods change the channels in place and return nothing.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.model.IBus;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.ITransformer;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IRelateDevice;
import com.velvilix.stardfile.parser.util.CfgChnsParserUtil;
import com.velvilix.stardfile.parser.util.CimUtils;

import java.util.List;

/**
 *
 * 简单的实现了为通道关联设备的方法，准写法方法仍需要继承修改
 *
 *
 */
public class RecorderRelateDevice implements IRelateDevice {

	private List<CommonRule> rules;

	public RecorderRelateDevice () {

	}

	public RecorderRelateDevice(List<CommonRule> rules) {
		this.rules=rules;
	}


	/**
	 * 从名称中建立匹配，局限性很大，请不要优先使用该方法
	 */
	@Override
	public void relateDevice2Analog(List<AnalogOfRelatedDevice> analogChannels, List<IDeviceOne> deviceOnes) {
		// If either list is null the call does nothing; an empty list simply runs no loop.
		if (deviceOnes == null || analogChannels == null) {
			return;
		}
		for (AnalogOfRelatedDevice analog : analogChannels) {
			// Classification uses only the channel name, and a device already set on the channel
			// is replaced whenever a new match is found.
			int type = CfgChnsParserUtil.getAnalogType(analog.name);

			if (type == ChannelEquipTypeEnum.TRANSFORMER.key) {
				for (IDeviceOne deviceOne : deviceOnes) {
					if ((!(deviceOne instanceof ITransformer))) {
						continue;
					}
					// Transformers match when both names reduce to the same string through the
					// same helper, and String.equals makes the comparison exact and
					// case-sensitive.
					String cimname = CfgChnsParserUtil.getPowerNameOfNw(deviceOne.getName());
					String chnname = CfgChnsParserUtil.getPowerNameOfNw(analog.name);
					if (cimname.equals(chnname)) {
						// The winding letter picks high, medium or low. Any other result leaves
						// the channel's equipment type unchanged, but the device is still
						// attached.
						String wingstype = CfgChnsParserUtil.getWindsType(analog.name);
						if (wingstype.equals("H")) {
							analog.setEquipType(ChannelEquipTypeEnum.WIDING_HIGH.key);
						} else if (wingstype.equals("M")) {
							analog.setEquipType(ChannelEquipTypeEnum.WIDING_MEDIUM.key);
						} else if (wingstype.equals("L")) {
							analog.setEquipType(ChannelEquipTypeEnum.WIDING_LOW.key);
						}
						analog.setiDeviceOne(deviceOne);
						// The break keeps the first matching device, so later devices with the
						// same normalized name are never considered.
						break;
					}
				}
			} else if (type == ChannelEquipTypeEnum.BUS.key) {
				for (IDeviceOne deviceOne : deviceOnes) {
					if ((!(deviceOne instanceof IBus))) {
						continue;
					}
					// Device and channel names are normalized with different flag values before
					// the bus matcher compares them, so the two arguments cannot be swapped.
					String cimname = CfgChnsParserUtil.getBusNameOfNw(deviceOne.getName(), false);
					String chnname = CfgChnsParserUtil.getBusNameOfNw(analog.name, true);
					boolean eq = CimUtils.busNameMatching(cimname, chnname);
					if (eq) {
						analog.setiDeviceOne(deviceOne);
						analog.setEquipType(ChannelEquipTypeEnum.BUS.key);
						break;
					}
				}
			} else if (type == ChannelEquipTypeEnum.LINE.key) {
				for (IDeviceOne deviceOne : deviceOnes) {
					if ((!(deviceOne instanceof ILine))) {
						continue;
					}
					// Only the channel name is normalized here; the device name reaches the
					// matcher as it stands, unlike the digital variant, which normalizes both
					// names.
					boolean eq = CimUtils.lineNameMatching(CfgChnsParserUtil.getLineNameOfNw(analog.name), deviceOne.getName());
					if (eq) {
						analog.setiDeviceOne(deviceOne);
						analog.setEquipType(ChannelEquipTypeEnum.LINE.key);
						break;
					}

				}
			}
		}

	}

	/**
	 * 从名称中建立匹配，局限性很大，请不要优先使用该方法
	 */
	@Override
	public void relateDevice2Digital(List<DigitalOfRelatedDevice> digitalChannels, List<IDeviceOne> deviceOnes) {
		if (digitalChannels == null || deviceOnes == null) {
			return;
		}

		for (DigitalOfRelatedDevice digital : digitalChannels) {
			// Digital channels are classified with the same analog-name helper, so the same
			// keyword rules decide their type.
			int type = CfgChnsParserUtil.getAnalogType(digital.name);
			if (type == ChannelEquipTypeEnum.TRANSFORMER.key) {
				for (IDeviceOne deviceOne : deviceOnes) {
					if ((!(deviceOne instanceof ITransformer))) {
						continue;
					}
					String cimname = CfgChnsParserUtil.getPowerNameOfNw(deviceOne.getName());
					String chnname = CfgChnsParserUtil.getPowerNameOfNw(digital.name);
					if (cimname.equals(chnname)) {
						// A digital channel on a transformer gets the transformer type itself
						// rather than a winding type.
						digital.setEquipType(ChannelEquipTypeEnum.TRANSFORMER.key);
						digital.setiDeviceOne(deviceOne);
						break;
					}
				}
			} else if (type == ChannelEquipTypeEnum.BUS.key) {
				for (IDeviceOne deviceOne : deviceOnes) {
					if ((!(deviceOne instanceof IBus))) {
						continue;
					}
					String cimname = CfgChnsParserUtil.getBusNameOfNw(deviceOne.getName(), false);
					String chnname = CfgChnsParserUtil.getBusNameOfNw(digital.name, true);
					boolean eq = CimUtils.busNameMatching(cimname, chnname);
					if (eq) {
						digital.setiDeviceOne(deviceOne);
						digital.setEquipType(ChannelEquipTypeEnum.BUS.key);
						break;
					}
				}
			} else if (type == ChannelEquipTypeEnum.LINE.key) {
				for (IDeviceOne deviceOne : deviceOnes) {
					if ((!(deviceOne instanceof ILine))) {
						continue;
					}
					// Both names pass through the line-name helper before matching.
					boolean eq = CimUtils.lineNameMatching(CfgChnsParserUtil.getLineNameOfNw(digital.name), CfgChnsParserUtil.getLineNameOfNw(deviceOne.getName()));
					if (eq) {
						digital.setiDeviceOne(deviceOne);
						digital.setEquipType(ChannelEquipTypeEnum.LINE.key);
						break;
					}
				}
			}
		}


	}
}
