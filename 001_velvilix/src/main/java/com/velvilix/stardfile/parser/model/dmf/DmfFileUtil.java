/*
 * Checks a parsed DMF model for configuration gaps and links its equipment to recording channels
 * by name. An instance wraps one DmfFile through useFile. dmfConfigChecked inspects buses, lines
 * and transformers for missing protections, breakers and zero line parameters. It then calls
 * findUnused to collect analog and status channels that no device references, plus devices with an
 * analog channel that ChannelUtil.isPtCt1 flags, and writes everything into one text report. The
 * static findByName/findbyName helpers match channels by name substring and flag into four
 * phase-indexed slots, and the autoCorrespond overloads use them to overwrite a breaker's, line's
 * or protection's channel references.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DmfFileUtil {
	
	/**
	 * Set only by useFile; the instance methods read it without a null check, so instances should
	 * come from useFile.
	 */
	private DmfFile dmfFile;	
	
	public static DmfFileUtil useFile(DmfFile dmfFile){
		DmfFileUtil dmfFileUtil = new DmfFileUtil();
		dmfFileUtil.dmfFile = dmfFile;
		return dmfFileUtil;
	}
	
	/**
	 * Builds a human-readable report, one finding per line for buses, lines and transformers,
	 * followed by the unused-channel and ratio-1 sections; an empty builder means nothing was
	 * found, and returning the builder lets callers keep appending.
	 */
	public StringBuilder dmfConfigChecked(){
		StringBuilder exception = new StringBuilder();
		//检查母线保护是否存在
		if(dmfFile.buses != null){
			for(DmfBus bus : dmfFile.buses){
				// Only buses whose VRtgSnd_Pos equals BUS_POS are checked, and equals is called on
				// the field, so VRtgSnd_Pos must be non-null for every bus.
				if(bus.VRtgSnd_Pos.equals(DmfBus.BUS_POS)){
					if( bus.sdProtectionIdxes == null || bus.sdProtectionIdxes.size() == 0){
						exception.append( bus.name + "  无对应保护\n");	
					}
				}				
			}
		}
		if(dmfFile.lines != null){
			//线路检查线路长度， 零序电阻 零序电抗 正序电阻 正序电抗 是否为零
			for(DmfLine line : dmfFile.lines){
				// Findings for one line are gathered here first, so a line is written to the
				// report only when at least one check fails, and then all of its findings appear
				// on a single row.
				StringBuilder tempBuilder = new StringBuilder();
				// Values below 1e-06, negatives included, count as zero. The four impedance values
				// are checked only when the length is non-zero, so a zero-length line reports just
				// its length even if r0, r1, x0 and x1 are also zero.
				if(line.LinLen < 1e-06){
					tempBuilder.append( " 线路长度为0 ");
				}else{					
					if(line.rx.r0 < 1e-06){
						tempBuilder.append( " 零序电阻为0 ");		
					}
					
					if(line.rx.r1 < 1e-06){
						tempBuilder.append( " 正序电阻为0 ");		
					}
					
					if(line.rx.x1 < 1e-06){
						tempBuilder.append( " 正序电抗为0 ");		
					}
					
					if(line.rx.x0 < 1e-06){
						tempBuilder.append( " 零序电抗为0 ");		
					}
				}
				
				if(line.accBrans != null){
					for(DmfAccBran accBran : line.accBrans){
					}
				}
				
				//检查断路器
				if(line.sdBreakerIdxes == null || line.sdBreakerIdxes.size() < 2){							
					// A null index list is reported as count 0; for example, a line with one
					// breaker gets "对应开关数为 1 小于约定开关数2".
					tempBuilder.append( " 对应开关数为 " + (line.sdBreakerIdxes == null ? 0 : line.sdBreakerIdxes.size()) + " 小于约定开关数2 ");		
				}
				
				//检查保护对应情况
				if(line.sdProtectionIdxes == null || line.sdProtectionIdxes.size() < 2){
					tempBuilder.append( " 对应保护数为 " + (line.sdProtectionIdxes == null ? 0 : line.sdProtectionIdxes.size()) + " 小于约定保护数2 ");	
				}
				
				if(tempBuilder.length() > 0){
					exception.append(line.name + " " + tempBuilder.toString() + " \n");
				}
			}
		}
		if(dmfFile.transformers != null){
			//检查变压器的保护情况
			for(DmfTransformer transformer : dmfFile.transformers){
				//检查变压器的保护对应情况
				if(transformer.sdProtectionIdxes == null || transformer.sdProtectionIdxes.size() < 3){					
					exception.append( transformer.name + " 对应保护数为 " + (transformer.sdProtectionIdxes == null ? 0 : transformer.sdProtectionIdxes.size()) + " 小于约定保护数2\n");				
				}
			}
		}
		
		// These three lists are out-parameters that findUnused fills; they start empty, so every
		// entry comes from this call.
		List<DmfAnalogChannel> unusedAnalogs = new ArrayList<>();
		List<DmfStatusChannel> unusedDigitals = new ArrayList<>();
		List<DmfDeviceOne> deviceOnePtCtIs1 = new ArrayList<>();
		findUnused(unusedAnalogs, unusedDigitals, deviceOnePtCtIs1);
		if(unusedAnalogs.size() > 0){
			exception.append("未对应的模拟量：\n");
			for(DmfAnalogChannel analogChannel : unusedAnalogs){
				// The heading above is appended whenever the list is non-empty, even if NameTool
				// rejects every channel name beneath it; accepted entries are tab-separated on one
				// row with no newline between them.
				if(NameTool.isEffectiveChannelName(analogChannel.name)){					
					exception.append("\t"+ analogChannel.idx_cfg + " - " + analogChannel.name);
				}
			}
		}
		
		if(unusedDigitals.size() > 0){
			exception.append("\n未对应的开关量：\n");
			for(DmfStatusChannel statusChannel : unusedDigitals){
				if(NameTool.isEffectiveChannelName(statusChannel.name)){					
					exception.append("\t"+ statusChannel.idx_cfg + " - " + statusChannel.name);
				}
			}
		}
		
		if(deviceOnePtCtIs1.size() > 0){
			exception.append("\n存在关联模拟量变比为1的一次设备:\n");
			for(DmfDeviceOne deviceOne : deviceOnePtCtIs1){								
				exception.append("\t"+ deviceOne.name);
			}
		}
		
		return exception;
	}
	
	/**
	 * Collects every analog and status index referenced by buses, lines, breakers, reactors,
	 * transformers and protections, then removes channels with those indexes from copies of the
	 * file's channel lists. The copies leave dmfFile's lists unchanged, but dmfFile.analogChannels
	 * and statusChannels must be non-null because the ArrayList copy constructor rejects null.
	 */
	public void findUnused(List<DmfAnalogChannel> unusedAnn, List<DmfStatusChannel> unusedChannel, List<DmfDeviceOne> deviceOnesOfPtCtIs1){
		List<Integer> annUse = new ArrayList<Integer>();
		List<DmfAnalogChannel> annAll = new ArrayList<>(dmfFile.analogChannels);
		
		List<Integer> channelUse = new ArrayList<Integer>();
		List<DmfStatusChannel> channelAll = new ArrayList<>(dmfFile.statusChannels);
		
		//检查所有的模拟量是否已经都关联了
		//母线
		if(dmfFile.buses != null){
			for(DmfBus bus : dmfFile.buses){
				// One flag per device, so a device is added to the ratio-1 list at most once
				// however many of its channels are flagged; an index of 0 means "not assigned" and
				// is neither recorded nor tested.
				boolean isPtCt1 = false;
				if (bus.acvChn.ua_idx != 0) {
					annUse.add(bus.acvChn.ua_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, bus.acvChn.ua_idx)){
						isPtCt1 = true;
					}
				}
				
				if (bus.acvChn.ub_idx != 0) {
					annUse.add(bus.acvChn.ub_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, bus.acvChn.ub_idx)){
						isPtCt1 = true;
					}
				}
				
				if (bus.acvChn.uc_idx != 0) {
					annUse.add(bus.acvChn.uc_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, bus.acvChn.uc_idx)){
						isPtCt1 = true;
					}
				}
				
				if (bus.acvChn.ul_idx != 0) {
					annUse.add(bus.acvChn.ul_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, bus.acvChn.ul_idx)){
						isPtCt1 = true;
					}
				}
				
				if (bus.acvChn.un_idx != 0) {
					annUse.add(bus.acvChn.un_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, bus.acvChn.un_idx)){
						isPtCt1 = true;
					}
				}
				
				if(isPtCt1){
					deviceOnesOfPtCtIs1.add(bus);
				}
			}
		}
		
		//线路
		if(dmfFile.lines != null){
			for(DmfLine line : dmfFile.lines){
				boolean isPtCt1 = false;
				// Unlike dmfConfigChecked, this loop does not null-check accBrans, so every line
				// must have a non-null branch list by this point.
				for(DmfAccBran accBran : line.accBrans){
					if (accBran.ia_idx != 0) {
						annUse.add(accBran.ia_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.ia_idx)){
							isPtCt1 = true;
						}
					}
					
					if (accBran.ib_idx != 0) {
						annUse.add(accBran.ib_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.ib_idx)){
							isPtCt1 = true;
						}
					}
					
					if (accBran.ic_idx != 0) {
						annUse.add(accBran.ic_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.ic_idx)){
							isPtCt1 = true;
						}
					}
					
					if (accBran.in_idx != 0) {
						annUse.add(accBran.in_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.in_idx)){
							isPtCt1 = true;
						}
					}					
				}
				
				if(isPtCt1){
					deviceOnesOfPtCtIs1.add(line);
				}
			}
		}
		
		//断路器
		if(dmfFile.sdBreakers != null){
			for(DmfSdlCircuitBreaker breaker : dmfFile.sdBreakers){
				boolean isPtCt1 = false;
				// Breaker analog indexes are recorded even when 0, unlike the other devices.
				// anaChns and staChns must both be non-null for every breaker.
				for(DmfAnaChn dmfAnaChn : breaker.anaChns){					
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, dmfAnaChn.idx_cfg)){
						isPtCt1 = true;
					}
					annUse.add(dmfAnaChn.idx_cfg);
				}
				
				if(isPtCt1){
					deviceOnesOfPtCtIs1.add(breaker);
				}
				
				for(DmfStaChn dmfStaChn : breaker.staChns){
					if(dmfStaChn.idx_cfg != 0){
						channelUse.add(dmfStaChn.idx_cfg);
					}
				}
			}
		}
		
		//电抗器
		if(dmfFile.sdReactors != null){
			for(DmfSdlReactor reactor : dmfFile.sdReactors){
				// Reactors without a current branch contribute no channels and can never be
				// flagged.
				if(reactor.accBran == null){
					continue;
				}
				boolean isPtCt1 = false;
				if (reactor.accBran.ia_idx != 0) {
					annUse.add(reactor.accBran.ia_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, reactor.accBran.ia_idx)){
						isPtCt1 = true;
					}
				}
				
				if (reactor.accBran.ib_idx != 0) {
					annUse.add(reactor.accBran.ib_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, reactor.accBran.ib_idx)){
						isPtCt1 = true;
					}
				}
				
				if (reactor.accBran.ic_idx != 0) {
					annUse.add(reactor.accBran.ic_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, reactor.accBran.ic_idx)){
						isPtCt1 = true;
					}
				}
				
				if (reactor.accBran.in_idx != 0) {
					annUse.add(reactor.accBran.in_idx);
					if(ChannelUtil.isPtCt1(dmfFile.analogChannels, reactor.accBran.in_idx)){
						isPtCt1 = true;
					}
				}
				
				if(isPtCt1){
					deviceOnesOfPtCtIs1.add(reactor);
				}
			}
		}
		
		//变压器
		if(dmfFile.transformers != null){
			for(DmfTransformer transformer : dmfFile.transformers){
				boolean isPtCt1 = false;
				// Each winding contributes its voltage channels and then every current branch.
				// transformerWindings and each winding's accBran list must be non-null, and one
				// flagged channel in any winding flags the whole transformer.
				for(DmfTransformerWinding transformerWinding : transformer.transformerWindings){
					if (transformerWinding.acvChn.ua_idx != 0) {
						annUse.add(transformerWinding.acvChn.ua_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, transformerWinding.acvChn.ua_idx)){
							isPtCt1 = true;
						}
					}
					
					if (transformerWinding.acvChn.ub_idx != 0) {
						annUse.add(transformerWinding.acvChn.ub_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, transformerWinding.acvChn.ub_idx)){
							isPtCt1 = true;
						}
					}
					
					if (transformerWinding.acvChn.uc_idx != 0) {
						annUse.add(transformerWinding.acvChn.uc_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, transformerWinding.acvChn.uc_idx)){
							isPtCt1 = true;
						}
					}
					
					if (transformerWinding.acvChn.ul_idx != 0) {
						annUse.add(transformerWinding.acvChn.ul_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, transformerWinding.acvChn.ul_idx)){
							isPtCt1 = true;
						}
					}					
					
					if (transformerWinding.acvChn.un_idx != 0) {
						annUse.add(transformerWinding.acvChn.un_idx);
						if(ChannelUtil.isPtCt1(dmfFile.analogChannels, transformerWinding.acvChn.un_idx)){
							isPtCt1 = true;
						}
					}					
					
					for(DmfAccBran accBran : transformerWinding.accBran){
						if (accBran.ia_idx != 0) {
							annUse.add(accBran.ia_idx);
							if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.ia_idx)){
								isPtCt1 = true;
							}
						}
						
						if (accBran.ib_idx != 0) {
							annUse.add(accBran.ib_idx);
							if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.ib_idx)){
								isPtCt1 = true;
							}
						}
						
						if (accBran.ic_idx != 0) {
							annUse.add(accBran.ic_idx);
							if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.ic_idx)){
								isPtCt1 = true;
							}
						}
						
						if (accBran.in_idx != 0) {
							annUse.add(accBran.in_idx);
							if(ChannelUtil.isPtCt1(dmfFile.analogChannels, accBran.in_idx)){
								isPtCt1 = true;
							}
						}
					}
					
				}
				
				if(isPtCt1){
					deviceOnesOfPtCtIs1.add(transformer);
				}
			}
		}
		
		//保护
		if(dmfFile.sdProtections != null){
			// Protections contribute only status channels, never analog ones.
			for(DmfSdlProtection dmfSdlProtection : dmfFile.sdProtections){				
				for(DmfStaChn dmfStaChn : dmfSdlProtection.staChns){
					if(dmfStaChn.idx_cfg != 0){
						channelUse.add(dmfStaChn.idx_cfg);
					}
				}
			}
		}
		
		// 排序已关联的通道序号
		Collections.sort(annUse);
		Collections.sort(channelUse);
		
		// Each used index removes every remaining channel with that idx_cfg, so two channels that
		// share idx_cfg 5 both disappear if anything references 5. A repeated index in annUse
		// simply finds nothing left to remove.
		for (int annuse : annUse) {
			Iterator<DmfAnalogChannel> dmfAnalogChannelIterator = annAll.iterator();
			while (dmfAnalogChannelIterator.hasNext()) {
				DmfAnalogChannel dmfAnalogChannel = dmfAnalogChannelIterator.next();
				if (dmfAnalogChannel.idx_cfg == annuse) {
					dmfAnalogChannelIterator.remove();
				}
			}
		}
		
		for (int channeluse : channelUse) {
			Iterator<DmfStatusChannel> dmfStatusChannelIterator = channelAll.iterator();
			while (dmfStatusChannelIterator.hasNext()) {
				DmfStatusChannel dmfStatusChannel = dmfStatusChannelIterator.next();
				if (dmfStatusChannel.idx_cfg == channeluse) {
					dmfStatusChannelIterator.remove();
				}
			}
		}
		
		// Results are appended, so anything the caller already had in these lists stays in front
		// of them.
		unusedAnn.addAll(annAll);
		unusedChannel.addAll(channelAll);
	}
	
	/**
	 * 根据名称关联模拟量，需要传入电流标志以区分电流或电压通道
	 * 这里的name，可以是A
	 * 也可以是   线名+A
	 * @param analogs
	 * @param name
	 * @param isCurrent
	 * @return 
	 * [0] -A，[1] -B，[2] -C，[3] -N
	 */
	public static List<DmfAnalogChannel> findByName(List<DmfAnalogChannel> analogs,String name, boolean isCurrent){
		// Null input yields null rather than an empty list, and callers check for that.
		if(analogs == null || name == null){
			return null;
		}
		
		// Four placeholder slots let set() place channels by phase (0 A, 1 B, 2 C, 3 N); a slot
		// with no match stays null, so the list always has size 4.
		List<DmfAnalogChannel> rtn = new ArrayList<DmfAnalogChannel>();
		rtn.add(null);
		rtn.add(null);
		rtn.add(null);
		rtn.add(null);
		
		for (DmfAnalogChannel dmfAnalogChannel : analogs) {
			// Matching is by substring, so a short name such as "A" matches any channel whose name
			// contains it. When several matches share a phase, the last one in list order
			// overwrites the earlier ones: with "1号线Ia" and then "1号线Ia备", both phase A, slot 0
			// ends up holding the second.
			if(dmfAnalogChannel.name != null && dmfAnalogChannel.name.indexOf(name) != -1){
				// && binds tighter than ||, so this accepts current channels when isCurrent is
				// true and voltage channels otherwise; the flag comparison ignores case.
				if(isCurrent && DmfAnalogFlagEnum.ACC.key.equalsIgnoreCase(dmfAnalogChannel.flag) 
						|| !isCurrent && DmfAnalogFlagEnum.ACV.key.equalsIgnoreCase(dmfAnalogChannel.flag)){
					// Matched channels must have a non-null cfgAnalog; a phase other than A, B, C
					// or N is ignored.
					if("A".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph)){
						rtn.set(0, dmfAnalogChannel);
					}else if("B".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph)){
						rtn.set(1, dmfAnalogChannel);
					}else if("C".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph)){
						rtn.set(2, dmfAnalogChannel);
					}else if("N".equalsIgnoreCase(dmfAnalogChannel.cfgAnalog.ph)){
						rtn.set(3, dmfAnalogChannel);
					}					
				}
			}
		}
		
		return rtn;
	}
	
	/**
	 * 根据名称查找对应的开关量，onlyAbcch 为 true 时按标志分别放在A、B、C与STATUS中，否则追加到列表末尾
	 * @param statuses
	 * @param name 
	 * @param onlyAbcch
	 * @return [0] -A，[1] -B，[2] -C，[3] -STATUS
	 */
	public static List<DmfStatusChannel> findbyName(List<DmfStatusChannel> statuses,String name, boolean onlyAbcch){
		if(statuses == null || name == null){
			return null;
		}		
		
		// Counts filled slots so the scan can stop once all four are set.
		int i = 0;
		List<DmfStatusChannel> rtn = new ArrayList<DmfStatusChannel>();
		rtn.add(null);
		rtn.add(null);
		rtn.add(null);
		rtn.add(null);
		
		for (DmfStatusChannel dmfStatusChannel : statuses) {
			if(dmfStatusChannel.name != null && dmfStatusChannel.name.indexOf(name) != -1){
				// Without onlyAbcch, every match is appended after the four null slots, so results
				// start at index 4; for example, two matches give a list of size 6 whose first
				// four entries are null.
				if(!onlyAbcch){
					rtn.add(dmfStatusChannel);
				}else{					
					if(DmfStatusFlagEnum.TR_PHS_A.key.equals(dmfStatusChannel.flag) 
							|| DmfStatusFlagEnum.HWJPHSA.key.equals(dmfStatusChannel.flag)
							|| DmfStatusFlagEnum.TWJPHSA.key.equals(dmfStatusChannel.flag)
							){
						// Here the first match for a slot wins and later ones are skipped, the
						// opposite of findByName.
						if(rtn.get(0) == null){
							rtn.set(0, dmfStatusChannel);
							i++;
						}						
					}else if(DmfStatusFlagEnum.TR_PHS_B.key.equals(dmfStatusChannel.flag) 
							|| DmfStatusFlagEnum.HWJPHSB.key.equals(dmfStatusChannel.flag)
							|| DmfStatusFlagEnum.TWJPHSB.key.equals(dmfStatusChannel.flag)
							){
						if(rtn.get(1) == null){
							rtn.set(1, dmfStatusChannel);
							i++;
						}						
					}else if(DmfStatusFlagEnum.TR_PHS_C.key.equals(dmfStatusChannel.flag) 
							|| DmfStatusFlagEnum.HWJPHSC.key.equals(dmfStatusChannel.flag)
							|| DmfStatusFlagEnum.TWJPHSC.key.equals(dmfStatusChannel.flag)){
						if(rtn.get(2) == null){
							rtn.set(2, dmfStatusChannel);
							i++;
						}													
					}else if(DmfStatusFlagEnum.REC_OP_CLS.key.equals(dmfStatusChannel.flag)){
						if(rtn.get(3) == null){
							rtn.set(3, dmfStatusChannel);
							i++;
						}
					}				
					
					// The early exit happens only when all four slots are filled; otherwise the
					// whole list is scanned.
					if(i == 4){
						break;
					}
				}
			}
		}
		
		return rtn;
	}
	
	/**
	 * 根据两个名称查找对应的开关量，名称同时包含name1和name2才匹配。
	 * @param statuses
	 * @param name1
	 * @param name2
	 * @param onlyAbcch
	 * @return
	 */
	public static List<DmfStatusChannel> findbyName(List<DmfStatusChannel> statuses,String name1, String name2, boolean onlyAbcch){
		// Same slotting as the single-name version, but a channel's name must contain both name1
		// and name2; any null argument returns null.
		if(statuses == null || name1 == null || name2 == null){
			return null;
		}		
		
		int i = 0;
		List<DmfStatusChannel> rtn = new ArrayList<DmfStatusChannel>();
		rtn.add(null);
		rtn.add(null);
		rtn.add(null);
		rtn.add(null);
		
		
		for (DmfStatusChannel dmfStatusChannel : statuses) {
			// Both substrings may appear anywhere in the name and in either order.
			if(dmfStatusChannel.name != null && dmfStatusChannel.name.indexOf(name1) != -1 && dmfStatusChannel.name.indexOf(name2) != -1){
				if(!onlyAbcch){
					rtn.add(dmfStatusChannel);
				}else{					
					if(DmfStatusFlagEnum.TR_PHS_A.key.equals(dmfStatusChannel.flag) 
							|| DmfStatusFlagEnum.HWJPHSA.key.equals(dmfStatusChannel.flag)
							|| DmfStatusFlagEnum.TWJPHSA.key.equals(dmfStatusChannel.flag)
							){
						if(rtn.get(0) == null){
							rtn.set(0, dmfStatusChannel);
							i++;
						}						
					}else if(DmfStatusFlagEnum.TR_PHS_B.key.equals(dmfStatusChannel.flag) 
							|| DmfStatusFlagEnum.HWJPHSB.key.equals(dmfStatusChannel.flag)
							|| DmfStatusFlagEnum.TWJPHSB.key.equals(dmfStatusChannel.flag)
							){
						if(rtn.get(1) == null){
							rtn.set(1, dmfStatusChannel);
							i++;
						}						
					}else if(DmfStatusFlagEnum.TR_PHS_C.key.equals(dmfStatusChannel.flag) 
							|| DmfStatusFlagEnum.HWJPHSC.key.equals(dmfStatusChannel.flag)
							|| DmfStatusFlagEnum.TWJPHSC.key.equals(dmfStatusChannel.flag)){
						if(rtn.get(2) == null){
							rtn.set(2, dmfStatusChannel);
							i++;
						}													
					}else if(DmfStatusFlagEnum.REC_OP_CLS.key.equals(dmfStatusChannel.flag)){
						if(rtn.get(3) == null){
							rtn.set(3, dmfStatusChannel);
							i++;
						}
					}				
					
					if(i == 4){
						break;
					}
				}
			}
		}
		
		return rtn;
	}
	
	/**
	 * Looks up current channels by the breaker's name and appends every status channel whose name
	 * contains it. The existing anaChns are cleared only when at least one analog match exists, so
	 * a breaker with no match keeps its previous links; new entries follow phase order A, B, C, N.
	 */
	public static void autoCorrespond(DmfSdlCircuitBreaker breaker, List<DmfStatusChannel> statuses, List<DmfAnalogChannel> analogs){
		List<DmfAnalogChannel> findedAnalogs = DmfFileUtil.findByName(analogs, breaker.name, true);
		List<DmfStatusChannel> findedStatuses = DmfFileUtil.findbyName(statuses, breaker.name, false);
		if(breaker.anaChns == null){
			breaker.anaChns = new ArrayList<>();
		}
		
		boolean hasClear = false;
		
		if(findedAnalogs != null){
			for(int i = 0; i < findedAnalogs.size(); i++){
				if(findedAnalogs.get(i) != null){
					if(!hasClear){
						hasClear = true;
						breaker.anaChns.clear();
					}
					
					breaker.anaChns.add(new DmfAnaChn(findedAnalogs.get(i).idx_cfg));
				}				
			}
		}
		
		if(breaker.staChns == null){
			breaker.staChns = new ArrayList<>();
		}
		
		hasClear = false;
		
		if(findedStatuses != null){
			for(int i = 0; i < findedStatuses.size(); i++){
				if(findedStatuses.get(i) != null){
					if(!hasClear){
						hasClear = true;
						breaker.staChns.clear();
					}
					
					// staChns is cleared as soon as any name match exists, even if none of them
					// passes this keyword test, which can leave the list empty. A keyword counts
					// only at a position after the first character.
					if(findedStatuses.get(i).name.indexOf("合位") > 0 || findedStatuses.get(i).name.indexOf("跳位") > 0 || findedStatuses.get(i).name.indexOf("分位") > 0 ){
						breaker.staChns.add(new DmfStaChn(findedStatuses.get(i).idx_cfg));
					}					
				}				
			}
		}
	}
	
	/**
	 * Current matches go into the first current branch, which is created if missing; phase slots
	 * that found nothing keep their previous index. Status matches use the A/B/C/closing slotting
	 * and replace staChns only when something matched.
	 */
	public static void autoCorrespond(DmfLine line, List<DmfStatusChannel> statuses, List<DmfAnalogChannel> analogs){
		List<DmfAnalogChannel> findedAnalogs = DmfFileUtil.findByName(analogs, line.name, true);
		List<DmfStatusChannel> findedStatuses = DmfFileUtil.findbyName(statuses, line.name, true);
		
		// anaChns is only initialised here; this overload writes analog links through accBrans
		// instead.
		if(line.anaChns == null){
			line.anaChns = new ArrayList<>();
		}
		
		if(findedAnalogs != null){						
			if(line.accBrans ==  null){
				line.accBrans = new ArrayList<DmfAccBran>();
			}
			
			if(line.accBrans.size() == 0){
				line.accBrans.add(new DmfAccBran());
			}
			
			if(findedAnalogs.size() > 0 && findedAnalogs.get(0) != null){
				line.accBrans.get(0).ia_idx = findedAnalogs.get(0).idx_cfg;
			}
			
			if(findedAnalogs.size() > 1 && findedAnalogs.get(1) != null){
				line.accBrans.get(0).ib_idx = findedAnalogs.get(1).idx_cfg;
			}
			
			if(findedAnalogs.size() > 2 && findedAnalogs.get(2) != null){
				line.accBrans.get(0).ic_idx = findedAnalogs.get(2).idx_cfg;
			}
			
			if(findedAnalogs.size() > 3 && findedAnalogs.get(3) != null){
				line.accBrans.get(0).in_idx = findedAnalogs.get(3).idx_cfg;
			}
		}
		
		if(line.staChns == null){
			line.staChns = new ArrayList<>();
		}
		
		boolean hasClear = false;
		
		if(findedStatuses != null){
			for(int i = 0; i < findedStatuses.size(); i++){
				if(findedStatuses.get(i) != null){
					if(!hasClear){
						hasClear = true;
						line.staChns.clear();
					}
					// Entries come out in slot order: A, B, C, then the closing channel, skipping
					// empty slots.
					line.staChns.add(new DmfStaChn(findedStatuses.get(i).idx_cfg));
				}				
			}
		}
	}
	
	/**
	 * Derives a shorter search key from the protection name. For "东山线主一保护", "线" is at index 2, so
	 * name1 = substring(0, 2) = "东山", and name2 = "主一"; only status channels containing both
	 * strings match. If "线" sits before index 2, or neither "主一" nor "主二" appears, the whole name
	 * is used instead. protect.name must be non-null.
	 */
	public static void autoCorrespond(DmfSdlProtection protect, List<DmfStatusChannel> statuses){
		String name = protect.name;
		String name1 = "";
		String name2 = "";
		int i = name.indexOf("线");
		
		int j = name.indexOf("主一");
		if(j == -1){
			// name2 becomes "主二" even when that text is absent too, but j then stays -1 and the
			// whole-name search is used, so that name2 is never read.
			j = name.indexOf("主二");
			name2 = "主二";
		}else{
			name2 = "主一";
		}
		
		List<DmfStatusChannel> findedStatuses = null;
		if(i >= 2 && j != -1){
			name1 = name.substring(i-2, i);
			findedStatuses = DmfFileUtil.findbyName(statuses, name1, name2, true);
		}else{
			findedStatuses = DmfFileUtil.findbyName(statuses, name, true);
		}		
		
		if(protect.staChns == null){
			protect.staChns = new ArrayList<>();
		}
		
		boolean hasClear = false;
		if(findedStatuses != null){
			// Reuses i, which is no longer needed for the name parsing above.
			for(i = 0; i < findedStatuses.size(); i++){
				if(findedStatuses.get(i) != null){
					if(!hasClear){
						hasClear = true;
						protect.staChns.clear();
					}
					protect.staChns.add(new DmfStaChn(findedStatuses.get(i).idx_cfg));
				}				
			}
		}
	}
}
