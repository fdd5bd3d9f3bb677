/*
 * Links recorder analog and digital channels to primary devices by name. Each entry method first
 * normalizes every device's name with the rule list for its kind (line, transformer, bus, breaker)
 * into an array aligned by index with the device list. It then classifies each channel by applying
 * devTypeRules to its name, normalizes the channel name with that kind's rules, and compares it
 * only against devices of that kind. A match sets the device and an equipment-type key on the
 * channel, and unmatched channels are left unchanged. Digital channels of lines, buses and
 * transformers are linked to protection devices instead, which also need an equal protector model
 * or type.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorderNw;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.model.IBreakerNw;
import com.velvilix.stardfile.parser.model.IBus;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.IProtectionNw;
import com.velvilix.stardfile.parser.model.ITransformer;
import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IRelateDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.RegexNameOpt;

import java.util.List;

public class NwRecorderRelateDevice implements IRelateDevice {

	//母线名称处理规则
	private List<CommonRule> busNameProcessRules;
	//线路名称处理规则
	private List<CommonRule> lineNameProcessRules;
	//变压器名称处理规则
	private List<CommonRule> transNameProcessRules;
	//断路器名称处理规则
	private List<CommonRule> breakerNameProcessRules;
	//保护类型
	private List<CommonRule> protectorTypeRules;
	//保护型号
	private List<CommonRule> protectorModelRules;
	//设备类型：线路、母线、变压器还是断路器
	private List<CommonRule> devTypeRules;
	//变压器绕组类型
	private List<CommonRule> windTypeRules;


	/**
	 * Leaves every rule list null, so relateDevice2Analog returns at once because devTypeRules is
	 * null.
	 */
	public NwRecorderRelateDevice() {
		super();
	}

	/**
	 * Stores the given list references as they are, so later changes the caller makes to these
	 * lists affect matching.
	 */
	public NwRecorderRelateDevice(List<CommonRule>busNameProcessRules,
			List<CommonRule>lineNameProcessRules,
			List<CommonRule>transNameProcessRules,
			List<CommonRule>breakerNameProcessRules,
			List<CommonRule>protectorTypeRules,
			List<CommonRule>protectorModelRules,
			List<CommonRule>devTypeRules, List<CommonRule>windTypeRules
			) {
		super();
		this.busNameProcessRules = busNameProcessRules;
		this.lineNameProcessRules = lineNameProcessRules;
		this.transNameProcessRules = transNameProcessRules;
		this.breakerNameProcessRules = breakerNameProcessRules;
		this.protectorTypeRules = protectorTypeRules;
		this.protectorModelRules = protectorModelRules;
		this.devTypeRules = devTypeRules;
		this.windTypeRules=windTypeRules;
	}

	@Override
	public void relateDevice2Analog(List<AnalogOfRelatedDevice> analogs, List<IDeviceOne> deviceOnes) {
		// Nothing is linked without device-type rules, because every channel's kind is derived
		// from devTypeRules.
		if(deviceOnes == null || analogs == null || devTypeRules==null ) {
			return;
		}
		// processedDevNames[i] belongs to deviceOnes.get(i). Devices of other kinds keep null
		// here, and the loops below never read those entries, since each one reads an entry only
		// after an instanceof check for one of the four kinds.
		String[] processedDevNames = new String[deviceOnes.size()];
		for(int i=0;i<deviceOnes.size();i++) {
			IDeviceOne deviceOne = deviceOnes.get(i);
			// The instanceof chain takes the first kind that fits, so an object implementing
			// several of these interfaces is treated as a line before a transformer, bus or
			// breaker.
			if(deviceOne instanceof ILine) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), lineNameProcessRules);
			}else if(deviceOne instanceof ITransformer) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), transNameProcessRules);
			}else if(deviceOne instanceof IBus) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), busNameProcessRules);
			}else if(deviceOne instanceof IBreakerNw) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), breakerNameProcessRules);
			}
		}
		// The label lets a match jump straight to the next channel, so each channel takes the
		// first matching device in list order and later candidates are skipped.
		analogLoop:for(AnalogOfRelatedDevice analog:analogs) {
			// A channel whose derived type equals none of the four enum value strings is left
			// unlinked.
			String devType =  RegexNameOpt.processName(analog.name, devTypeRules);
			if(devType.equals(ChannelEquipTypeEnum.LINE.value)) {
				String devName = RegexNameOpt.processName(analog.name, lineNameProcessRules);
				for(int i=0;i<deviceOnes.size();i++) {
					IDeviceOne deviceOne = deviceOnes.get(i);
					if(deviceOne instanceof ILine) {
						// Both names went through lineNameProcessRules, so the same rule list has
						// to suit device names and channel names alike.
						if(RegexNameOpt.nameMatching(processedDevNames[i], devName)) {
							analog.setiDeviceOne(deviceOne);
							analog.setEquipType(ChannelEquipTypeEnum.LINE.key);
							continue analogLoop;
						}
					}
				}
			}else if(devType.equals(ChannelEquipTypeEnum.BUS.value)) {
				String devName = RegexNameOpt.processName(analog.name, busNameProcessRules);
				for(int i=0;i<deviceOnes.size();i++) {
					IDeviceOne deviceOne = deviceOnes.get(i);
					if(deviceOne instanceof IBus) {
						if(RegexNameOpt.nameMatching(processedDevNames[i], devName)) {
							analog.setiDeviceOne(deviceOne);
							analog.setEquipType(ChannelEquipTypeEnum.BUS.key);
							continue analogLoop;
						}
					}
				}
			}else if(devType.equals(ChannelEquipTypeEnum.TRANSFORMER.value)) {
				String devName = RegexNameOpt.processName(analog.name, transNameProcessRules);
				for(int i=0;i<deviceOnes.size();i++) {
					IDeviceOne deviceOne = deviceOnes.get(i);
					if(deviceOne instanceof ITransformer) {
						if(RegexNameOpt.nameMatching(processedDevNames[i], devName)) {
							analog.setiDeviceOne(deviceOne);
							// Winding type is derived only once a transformer is found. If it
							// equals none of the four winding values, the device is still set but
							// the equipment type is left as it was.
							String windType =  RegexNameOpt.processName(analog.name, windTypeRules);
							if(ChannelEquipTypeEnum.WIDING_HIGH.value.equals(windType)){
								analog.setEquipType(ChannelEquipTypeEnum.WIDING_HIGH.key);
							}else if(ChannelEquipTypeEnum.WIDING_MEDIUM.value.equals(windType)){
								analog.setEquipType(ChannelEquipTypeEnum.WIDING_MEDIUM.key);
							}else if(ChannelEquipTypeEnum.WIDING_LOW.value.equals(windType)){
								analog.setEquipType(ChannelEquipTypeEnum.WIDING_LOW.key);
							}else if(ChannelEquipTypeEnum.WIDING_COMMON.value.equals(windType)){
								analog.setEquipType(ChannelEquipTypeEnum.WIDING_COMMON.key);
							}
							continue analogLoop;
						}
					}
				}
			}else if(devType.equals(ChannelEquipTypeEnum.BREAKER.value)) {
				String devName = RegexNameOpt.processName(analog.name, breakerNameProcessRules);
				for(int i=0;i<deviceOnes.size();i++) {
					IDeviceOne deviceOne = deviceOnes.get(i);
					if(deviceOne instanceof IBreakerNw) {
						// Breakers use a two-way substring test instead of nameMatching: processed
						// names "5012" and "5012A" match because one contains the other. An empty
						// channel name matches the first breaker, since every string contains the
						// empty string. As this is the last branch, break has the same effect as
						// continue.
						if(processedDevNames[i].contains(devName)||devName.contains(processedDevNames[i])) {
							analog.setiDeviceOne(deviceOne);
							analog.setEquipType(ChannelEquipTypeEnum.BREAKER.key);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Unlike the analog path, there is no devTypeRules check, and devices of other kinds keep
	 * their raw name, which relateProtector compares for protection devices.
	 */
	@Override
	public void relateDevice2Digital(List<DigitalOfRelatedDevice> digitals, List<IDeviceOne> deviceOnes) {
		if(digitals==null || deviceOnes==null ) {
			return;
		}
		String[] processedDevNames = new String[deviceOnes.size()];
		for(int i=0;i<deviceOnes.size();i++) {
			IDeviceOne deviceOne = deviceOnes.get(i);
			if(deviceOne instanceof ILine) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), lineNameProcessRules);
			}else if(deviceOne instanceof ITransformer) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), transNameProcessRules);
			}else if(deviceOne instanceof IBus) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), busNameProcessRules);
			}else if(deviceOne instanceof IBreakerNw) {
				processedDevNames [i] = RegexNameOpt.processName(deviceOne.getName(), breakerNameProcessRules);
			}else {
				// Protection devices fall here, so relateProtector matches channel device names
				// against their unnormalized names.
				processedDevNames [i] = deviceOne.getName();
			}
		}
		digitalLoop:for(DigitalOfRelatedDevice digital:digitals) {
			String devType =  RegexNameOpt.processName(digital.name, devTypeRules);
			// Model and type are derived for every channel, though only the line, bus and
			// transformer branches use them.
			String protectorModel = RegexNameOpt.processName(digital.name, protectorModelRules);
			String protectorType = RegexNameOpt.processName(digital.name, protectorTypeRules);
			if(devType.equals(ChannelEquipTypeEnum.BREAKER.value)) {
				String devName = RegexNameOpt.processName(digital.name, breakerNameProcessRules);
				for(int i=0;i<deviceOnes.size();i++) {
					IDeviceOne deviceOne = deviceOnes.get(i);
					if(deviceOne instanceof IBreakerNw) {
						// Same two-way substring test as for analog breakers, and continue moves
						// on after the first hit.
						if(processedDevNames[i].contains(devName)||devName.contains(processedDevNames[i])) {
							digital.setiDeviceOne(deviceOne);
							digital.setEquipType(ChannelEquipTypeEnum.BREAKER.key);
							continue digitalLoop;
						}
					}
				}
			}
			//关联保护的信号
			else if(devType.equals(ChannelEquipTypeEnum.LINE.value)) {
				// The name is normalized with the line rules, but the link goes to a protection
				// device, not to the line itself.
				String devName = RegexNameOpt.processName(digital.name, lineNameProcessRules);
				relateProtector(devName, protectorModel, protectorType, deviceOnes, processedDevNames, digital);
			}else if(devType.equals(ChannelEquipTypeEnum.BUS.value)) {
				String devName = RegexNameOpt.processName(digital.name, busNameProcessRules);
				relateProtector(devName, protectorModel, protectorType, deviceOnes, processedDevNames, digital);
			}else if(devType.equals(ChannelEquipTypeEnum.TRANSFORMER.value)) {
				String devName = RegexNameOpt.processName(digital.name, transNameProcessRules);
				relateProtector(devName, protectorModel, protectorType, deviceOnes, processedDevNames, digital);
			}
		}
	}

	/**
	 * 将开关量关联到名称匹配且保护型号或保护类型相同的第一个保护装置
	 */
	private void relateProtector(String chnDevName,String chnProtectorModel,String chnProtectorType,List<IDeviceOne> deviceOnes,
			String[] processedDevNames,DigitalOfRelatedDevice digital) {
		// Scans in list order and stops at the first protection device whose raw name passes
		// nameMatching and whose model or type, derived from its name with the channel's rules,
		// equals the channel's. Either equality is enough, and both values are recomputed for each
		// device on every call.
		for(int i=0;i<deviceOnes.size();i++) {
			IDeviceOne deviceOne = deviceOnes.get(i);
			if(deviceOne instanceof IProtectionNw) {
				String deviceOneProtectorModel = RegexNameOpt.processName(deviceOne.getName(), protectorModelRules);
				String deviceOneProtectorType = RegexNameOpt.processName(deviceOne.getName(), protectorTypeRules);
				if(RegexNameOpt.nameMatching(processedDevNames[i], chnDevName)
						&& (chnProtectorModel.equals(deviceOneProtectorModel)||chnProtectorType.equals(deviceOneProtectorType))){
					digital.setiDeviceOne(deviceOne);
					digital.setEquipType(ChannelEquipTypeEnum.PROTECTOR.key);
					return;
				}
			}
		}
	}


}
