/*
 * Checks a generated DMF model for a line protection and returns a text report of missing or
 * inconsistent settings; the report is empty when nothing is found. dmfCheck looks only at the
 * first bus and the first line of the DmfFile. It checks the bus voltage channels, the line
 * current channels, the line length and impedance, and the required status channels. It then calls
 * ctCheck and ptCheck, which compare each referenced cfg analog channel's primary/secondary ratio
 * with the line model's ratio and with the mapping rules passed to the constructor. All findings
 * are appended to one StringBuilder passed through every step.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector;

import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfCheck;
import com.velvilix.stardfile.parser.model.autoCreateDmf.PtCtMappingRule;
import com.velvilix.stardfile.parser.model.dmf.DmfAccBran;
import com.velvilix.stardfile.parser.model.dmf.DmfAnalogChannel;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.dmf.DmfLine;
import com.velvilix.stardfile.parser.model.dmf.DmfStaChn;

import java.math.BigDecimal;
import java.util.List;

/**
 * dmf验证
 * @see IDmfCheck
 */
public class LineProtectorDmfCheck implements IDmfCheck {
	/**
	 * Known PT and CT ratios, as primary/secondary pairs; a null or empty list turns off the
	 * "common range" check in ptCheck or ctCheck.
	 */
	private List<PtCtMappingRule> ptMappingRules;
	private List<PtCtMappingRule> ctMappingRules;
	
	public LineProtectorDmfCheck(List<PtCtMappingRule> ptMappingRules,
			List<PtCtMappingRule> ctMappingRules) {
		this.ptMappingRules = ptMappingRules;
		this.ctMappingRules = ctMappingRules;
	}
	
	@Override
	public String dmfCheck(DmfFile dmfFile,List<IDeviceOne> deviceOnes) {
		StringBuilder alarmInfo = new StringBuilder();
		
		// The bus section uses only the first bus, and an empty bus list is reported instead.
		if(dmfFile.buses.size()>0){
			DmfBus tempDmfBus = dmfFile.buses.get(0);
			// Channel indices are 1-based references into the cfg channel lists, and 0 means the
			// channel was not assigned.
			if(tempDmfBus.acvChn.ua_idx ==0 ||tempDmfBus.acvChn.ub_idx ==0 ||tempDmfBus.acvChn.uc_idx ==0 ||tempDmfBus.acvChn.un_idx ==0 ){
				alarmInfo.append("序号 "+tempDmfBus.idx+" 名称 "+tempDmfBus.name+" 问题：\r\n\t");
				if(tempDmfBus.acvChn.ua_idx ==0 ){
					alarmInfo.append("A相电压/");
				}
				if(tempDmfBus.acvChn.ub_idx ==0 ){
					alarmInfo.append("B相电压/");
				}
				if(tempDmfBus.acvChn.uc_idx ==0 ){
					alarmInfo.append("C相电压/");
				}
				if(tempDmfBus.acvChn.un_idx ==0 ){
					alarmInfo.append("零序电压/");
				}
				// Removes the trailing "/". For example, missing A and N gives "A相电压/零序电压/", which
				// becomes "A相电压/零序电压 未设置".
				alarmInfo.deleteCharAt(alarmInfo.length()-1);
				alarmInfo.append(" 未设置\r\n");
			}
		}else{
			alarmInfo.append("未生成母线\r\n");
		}
		
		if(dmfFile.lines.size()>0){
			
			DmfLine tempDmfLine = dmfFile.lines.get(0);
			// Assumes the line's schedule device is an ILine, and that the line has at least one
			// accBran; both are used by the ratio checks below.
			ILine tempILine = (ILine) (tempDmfLine.getScheduleDeviceOne());
			DmfAccBran tempAccBran = tempDmfLine.accBrans.get(0); 
			// The title is appended before any finding so that each finding follows it; it is
			// removed again at the end if nothing followed it.
			String tempTitile = "序号 "+tempDmfLine.idx+" 名称 "+tempDmfLine.name+" 问题：\r\n";
			alarmInfo.append(tempTitile);
			//交流量验证
			if(tempAccBran.ia_idx ==0 || tempAccBran.ib_idx ==0 || tempAccBran.ic_idx ==0 || tempAccBran.in_idx ==0 ){
				alarmInfo.append("\t");
				if(tempAccBran.ia_idx ==0 ){
					alarmInfo.append("A相电流/");
				}
				if(tempAccBran.ib_idx ==0 ){
					alarmInfo.append("B相电流/");
				}
				if(tempAccBran.ic_idx ==0 ){
					alarmInfo.append("C相电流/");
				}
				if(tempAccBran.in_idx ==0 ){
					alarmInfo.append("零序电流/");
				}
				alarmInfo.deleteCharAt(alarmInfo.length()-1);
				alarmInfo.append(" 未设置\r\n");
			}
			
			//长度以及阻抗验证
			if(tempDmfLine.LinLen<0.000001 ||tempDmfLine.rx.r1<0.000001 ||tempDmfLine.rx.r0<0.000001 ||tempDmfLine.rx.x1<0.000001 ||tempDmfLine.rx.x0<0.000001 ){
				alarmInfo.append("\t");
				
				if(tempDmfLine.LinLen<0.000001 ){
					alarmInfo.append("长度/");
				}
				if(tempDmfLine.rx.r1<0.000001 ){
					alarmInfo.append("正序电阻/");
				}
				if(tempDmfLine.rx.r0<0.000001 ){
					alarmInfo.append("零序电阻/");
				}
				if(tempDmfLine.rx.x1<0.000001 ){
					alarmInfo.append("正序电抗/");
				}
				if(tempDmfLine.rx.x0<0.000001 ){
					alarmInfo.append("零序电抗/");
				}
				
				
				alarmInfo.deleteCharAt(alarmInfo.length()-1);
				alarmInfo.append(" 未设置\r\n");
				}
			
			
			//开关量验证
			if(dmfFile.statusChannels == null ||
					dmfFile.statusChannels.size() ==0||
					tempDmfLine.staChns ==null||
					tempDmfLine.staChns.size() ==0){
				// Without status channels in the file or on the line, the individual status checks
				// are skipped and this single message is written instead.
				alarmInfo.append("\t未设置开关量\r\n");
			}else {
				// Each flag records whether one of the seven required status functions is found
				// among the line's status channels; all seven must be present.
				boolean trPhsA = false;
				boolean trPhsB = false;
				boolean trPhsC = false;
				boolean tWJPhsA = false;
				boolean tWJPhsB = false;
				boolean tWJPhsC = false;
				boolean recOpCls = false;
				for(DmfStaChn dmfStaChn:tempDmfLine.staChns){
					// idx_cfg is 1-based, so an index of 0 or an index past the end of
					// statusChannels is skipped instead of being looked up.
					if(dmfStaChn.idx_cfg-1 < 0 || dmfStaChn.idx_cfg-1 >= dmfFile.statusChannels.size()  ){
						continue;
					}
					
					// The else-if chain lets each status channel satisfy at most one flag; a flag
					// value not in the seven keys is ignored.
					if(dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.TR_PHS_A.key)){
						trPhsA =true;
					}else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.TR_PHS_B.key)) {
						trPhsB =true;
					}else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.TR_PHS_C.key)) {
						trPhsC =true;
					}else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.TWJPHSA.key)) {
						tWJPhsA =true;
					}else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.TWJPHSB.key)) {
						tWJPhsB =true;
					}else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.TWJPHSC.key)) {
						tWJPhsC =true;
					}else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg-1).flag.equals(DmfStatusFlagEnum.REC_OP_CLS.key)) {
						recOpCls =true;
					}
				}
				if(!(trPhsA && trPhsB && trPhsC && tWJPhsA && tWJPhsB && tWJPhsC && recOpCls)){
					alarmInfo.append("\t");
					if(!trPhsA ){
						alarmInfo.append("A相跳闸/");
					}
					if(!trPhsB ){
						alarmInfo.append("B相跳闸/");
					}
					if(!trPhsC ){
						alarmInfo.append("C相跳闸/");
					}
					if(!tWJPhsA ){
						alarmInfo.append("断路器A相位置/");
					}
					if(!tWJPhsB ){
						alarmInfo.append("断路器B相位置/");
					}
					if(!tWJPhsC ){
						alarmInfo.append("断路器C相位置/");
					}
					if(!recOpCls ){
						alarmInfo.append("重合闸/");
					}
					alarmInfo.deleteCharAt(alarmInfo.length()-1);
					alarmInfo.append(" 未设置\r\n");
				}
				
			}
			
			//变比验证
			if(tempILine.getTaP()!=null && tempILine.getTaS()!= null 
				&& tempILine.getTaP().compareTo(new BigDecimal(0))!=0 
				&& tempILine.getTaS().compareTo(new BigDecimal(0))!=0){
				// Only assigned phases are ratio-checked, and these calls run only when the
				// model's TaP and TaS are both non-null and non-zero.
				if (tempAccBran.ia_idx != 0) {// A
					ctCheck(tempILine, alarmInfo, "A", dmfFile, tempAccBran.ia_idx);
				}
				if (tempAccBran.ib_idx != 0) {// B
					ctCheck(tempILine, alarmInfo, "B", dmfFile, tempAccBran.ib_idx);
				}
				if (tempAccBran.ic_idx != 0) {// C
					ctCheck(tempILine, alarmInfo, "C", dmfFile, tempAccBran.ic_idx);
				}
				if (tempAccBran.in_idx != 0) {// 零序
					ctCheck(tempILine, alarmInfo, "N", dmfFile, tempAccBran.in_idx);
				}		
			}
			// A line with bus_ID 0, or a file without buses, gets the "no bus linked" finding.
			// Otherwise the first bus's voltage channels are checked against the line's TvP/TvS
			// ratio.
			if(tempDmfLine.bus_ID!=0 && dmfFile.buses.size()!=0){
				DmfBus tempDmfBus = dmfFile.buses.get(0);
				if(tempILine.getTvP()!=null && tempILine.getTvS()!= null 
						&& tempILine.getTvP().compareTo(new BigDecimal(0))!=0 
						&& tempILine.getTvS().compareTo(new BigDecimal(0))!=0){	
					if (tempDmfBus.acvChn.ua_idx != 0) {// A
						ptCheck(tempILine, alarmInfo, "A", dmfFile, tempDmfBus.acvChn.ua_idx);
					}
					if (tempDmfBus.acvChn.ub_idx != 0) {// B
						ptCheck(tempILine, alarmInfo, "B", dmfFile, tempDmfBus.acvChn.ub_idx);
					}
					if (tempDmfBus.acvChn.uc_idx != 0) {// C
						ptCheck(tempILine, alarmInfo, "C", dmfFile, tempDmfBus.acvChn.uc_idx);
					}
					if (tempDmfBus.acvChn.un_idx != 0) {// 零序
						ptCheck(tempILine, alarmInfo, "N", dmfFile, tempDmfBus.acvChn.un_idx);
					}
					
				}
			}else{
				alarmInfo.append("未为线路关联母线\r\n");
			}
			// If the title is still the last text, no line finding was added, and the title is
			// removed.
			if(alarmInfo.indexOf(tempTitile) == (alarmInfo.length()-tempTitile.length())){
				alarmInfo.delete(alarmInfo.indexOf(tempTitile),alarmInfo.length());
			}
			
		}else{
			alarmInfo.append("未生成线路\r\n");
		}
		
		return alarmInfo.toString();
	}
	/**
	 * Appends at most one report line for one current channel, whose 1-based index is idx. The
	 * line holds a ratio mismatch message, the uncommon-ratio note, or both.
	 */
	private void ctCheck(ILine iLine, StringBuilder alarmInfo, String phase, DmfFile dmfFile, int idx) {
		DmfAnalogChannel analogChannel = dmfFile.analogChannels.get(idx - 1);
		// A near-zero secondary would make the ratio division meaningless, so it is reported and
		// the other two checks are skipped.
		if(analogChannel.secondary<0.0000001){
			alarmInfo.append("\t"+(phase.equals("N")?"零序":phase+"相")+"电流变比不正确，二次值为0\r\n");
			return;
		}		
		///直接变比计算
		int alarmInfoLength = alarmInfo.length();
		// Example: a cfg channel with 1200/5 gives 240, and a model with TaP 1200 and TaS 5 also
		// gives 240, so nothing is appended; a model with 600/5 gives 120, which is reported.
		if(Math.abs(analogChannel.primary/ analogChannel.secondary - 
		((iLine.getTaP().floatValue())/ (iLine.getTaS().floatValue())))>1e-7 ){
			alarmInfo.append("\t"+(phase.equals("N")?"零序":phase+"相")+"电流变比不一致,cfg文件变比为 "+ analogChannel.primary+"/"+ analogChannel.secondary+
					" 模型变比为  "+iLine.getTaP().floatValue()+"/"+iLine.getTaS().floatValue());
		}

		////一次值 二次值正常范围检查
		if(this.ctMappingRules!=null && this.ctMappingRules.size() > 0){
			// The cfg ratio counts as common when it matches any rule's primary/secondary ratio
			// within 1e-7; the search stops at the first match.
			boolean finded = false;
			for(PtCtMappingRule ptCtMappingRule : this.ctMappingRules){
				if(Math.abs(analogChannel.primary/analogChannel.secondary - 
						((ptCtMappingRule.getPrimary().floatValue())/ptCtMappingRule.getSecondary().floatValue()))<1e-07){
					finded = true;
					break;
				}
			}
			if(finded == false){
				alarmInfo.append(" ct变比不在常见范围内 " );
			}
		}
		
		// The newline is added only if this call appended text, measured against the length saved
		// before the ratio comparison, so a clean channel leaves no empty line.
		if(alarmInfo.length() - alarmInfoLength > 0){
			alarmInfo.append("\r\n");
		}
		
	}

	/**
	 * Same steps as ctCheck, but for a bus voltage channel, using TvP/TvS and ptMappingRules. The
	 * uncommon-ratio note names the phase.
	 */
	private void ptCheck(ILine iLine, StringBuilder alarmInfo, String phase, DmfFile dmfFile, int idx) {
		DmfAnalogChannel analogChannel = dmfFile.analogChannels.get(idx - 1);
		if(analogChannel.secondary<0.0000001){
			alarmInfo.append("\t"+(phase.equals("N")?"零序":phase+"相")+"电压变比不正确，二次值为0\r\n");
			return;
		}
		
		///直接变比计算
		int alarmInfoLength = alarmInfo.length();
		if(Math.abs(analogChannel.primary/ analogChannel.secondary - 
		((iLine.getTvP().floatValue())/ iLine.getTvS().floatValue()))>1e-7){
			alarmInfo.append("\t"+(phase.equals("N")?"零序":phase+"相")+"电压变比不一致，cfg文件变比为 "+ analogChannel.primary+"/"+ analogChannel.secondary+
					" 模型变比为  "+iLine.getTvP().floatValue()+"/"+iLine.getTvS().floatValue());
		}
		
		////一次值 二次值正常范围检查
		if(this.ptMappingRules!=null && this.ptMappingRules.size() > 0){
			boolean finded = false;
			for(PtCtMappingRule ptCtMappingRule : this.ptMappingRules){
				if(Math.abs(analogChannel.primary/analogChannel.secondary - 
						((ptCtMappingRule.getPrimary().floatValue())/ptCtMappingRule.getSecondary().floatValue()))<1e-07){
					finded = true;
					break;
				}
			}
			
			// When a mismatch was also reported, this note continues on the same report line.
			if(finded == false){
				alarmInfo.append((phase.equals("N")?"零序":phase+"相" ) + " pt变比不在常见范围内"   );
			}
		}
		
		if(alarmInfo.length() - alarmInfoLength > 0){
			alarmInfo.append("\r\n");
		}
		
	}

}
