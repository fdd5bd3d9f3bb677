/*
 * Checks a par parameter set, and optionally a cfg file, and returns alarm text for display. check
 * parses both strings. It then runs channelCheck, which compares channels by position, when cfg
 * comparison is enabled, and parCheck, which applies per-line rules switched by ParCheckConfig
 * flags. parCheck also fills the caller's notContainLines with database lines that have no
 * matching par line, so the caller must pass a list that can be added to. Floating-point values
 * are compared using the shared DOUBLE_DIFF tolerance.
 */
package com.velvilix.stardfile.parser.cfgcheck;

import com.velvilix.stardfile.parser.model.ILine;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParDigitalChn;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardfile.parser.model.par.ParWdgl5Util;

import java.util.List;

public class ParCheck {

	/**
	 * Absolute tolerance for every floating-point comparison in this class; it is a mutable
	 * static, so changing it affects all checks.
	 */
	public static double DOUBLE_DIFF = 0.000001;

	/**
	 * 校验 接口   
	 *1、如果配置项中的“cfg比较”选项为“是”，则进行cfg和par中模拟量、开关量通道对比 
	 *2、par检查：
	 * 1)	检查PAR参数，判断线路是否存在通道变比为1
	 * 2)	根据系统配置的“母线强制其通道选择为是”，检查母线是否未选择为测距。
	 * 3)	根据系统配置的“数据库中是否包含该线路”选项，检查数据库中是否存在该线路
	 * @param parCheckConfig 配置文件对象
	 * @param parContent par内容
	 * @param cfgContent cfg内容
	 * @return 校验结果
	 */
	public String check(ParCheckConfig parCheckConfig, String parContent,
			String cfgContent, List<ILine> lines, List<ILine> notContainLines) {
		StringBuilder alarmString=new StringBuilder();
		ParWdgl5 parWdgl5 = null;
		// An empty par string skips parsing and leads to the not-configured message, while an
		// empty cfg string only skips the channel comparison. A parse failure returns just the
		// error message and runs no checks.
		if(!parContent.equals("")){
			try {
				parWdgl5=new ParWdgl5();
				parWdgl5.setString(parContent);
			} catch (Exception e) {
				e.printStackTrace();
				return "par解析错误";
			}
		}
		CfgFile cfgFile=null;
		if(!cfgContent.equals("")){
			try {
				cfgFile=new CfgFile();
				cfgFile.ReadCfgFile(cfgContent);
			} catch (Exception e) {
				e.printStackTrace();
				return "cfg解析错误";
			}
		}
		//1、配置文件与cfg策略，cfg是否比较 ，isCfgCheck==false 直接跳过
		if(cfgFile!=null&&parWdgl5!=null&&parCheckConfig.isCfgCheck){
			alarmString.append(channelCheck(parWdgl5,cfgFile));
		}
		//2、par相关校验
		if(parWdgl5!=null){
			alarmString.append(parCheck(parCheckConfig,parWdgl5, lines, notContainLines));
		}else{
			alarmString.append("参数未配置");
		}
		
		return alarmString.toString();
	}

	private String channelCheck(
			ParWdgl5 parWdgl5, CfgFile cfgFile) {
		StringBuilder alarmString=new StringBuilder();
		alarmString.append("该装置最大编号历史录波记录CFG文件与主站PAR文件通道对比结果：\r\n");
		boolean nameAdd = false;
		//模拟量
		if (cfgFile.analogChns.length == parWdgl5.m_analogSets.size()) {
			for (int i = 0; i < parWdgl5.m_analogSets.size(); i++) {
				nameAdd = false;
				if (i < cfgFile.analogChns.length) {
					// 对应模拟量通道
					ParAnalogChn parAnalogChn = parWdgl5.m_analogSets.get(i);
					CfgAnalogChn cfgAnalogChn = cfgFile.analogChns[i];
					// A name mismatch is reported on its own, since the coefficient and ratio
					// tests run only when the names agree. nameAdd puts the channel name before
					// the first message only, and a line break follows if any message was written.
					if (!parAnalogChn.chName.equals(cfgAnalogChn.ch_id)) {
						alarmString
								.append((nameAdd ? "" : cfgAnalogChn.ch_id)+" 名称变化；");
						nameAdd = true;
					} else {
						// The par coefficients fKC1 and fX01 are matched against the cfg channel's
						// a and b.
						if (Math.abs(parAnalogChn.fKC1 - cfgAnalogChn.a) > DOUBLE_DIFF
								|| Math.abs(parAnalogChn.fX01 - cfgAnalogChn.b) > DOUBLE_DIFF) {
							alarmString.append((nameAdd ? "" : cfgAnalogChn.ch_id)+" 通道转换系数变化；");
							nameAdd = true;
						}
						// A par ratio of 1 is never reported. Example: fPCTK 2000 with primary
						// 220000 and secondary 110 gives 2000, so no alarm; with secondary 100 the
						// ratio is 2200 and an alarm is written.
						if (Math.abs(parAnalogChn.fPCTK - 1) > DOUBLE_DIFF
								&& Math.abs(parAnalogChn.fPCTK
										- (cfgAnalogChn.primary / cfgAnalogChn.secondary)) > DOUBLE_DIFF) {
							alarmString.append((nameAdd ? "" : cfgAnalogChn.ch_id)+" 变比变化；");
							nameAdd = true;
						}
					}
					alarmString.append((nameAdd ? "\r\n" : ""));
				}

			}
		}else{
			alarmString.append("模拟量通道数量不一致\r\n");
		}
		//开关量
		if (cfgFile.digitalChns.length == parWdgl5.m_digitalSets.size()) {
			for (int i = 0; i < parWdgl5.m_digitalSets.size(); i++) {
				if (i < cfgFile.digitalChns.length) {
					// 对应开关量通道
					ParDigitalChn parDigitalChn = parWdgl5.m_digitalSets.get(i);
					CfgDigitalChn cfgDigitalChn = cfgFile.digitalChns[i];
					// Digital names are compared by index and reported by the cfg channel's Dn.
					if (!parDigitalChn.chName.equals(cfgDigitalChn.ch_id)) {
						alarmString.append(" 开关量  "+cfgDigitalChn.Dn+" 名称变化\r\n");
					}
				}
			}
		}else{
			alarmString.append("开关量通道数量不一致\r\n");
		}
		return alarmString.toString();
	}

	private String parCheck(ParCheckConfig parCheckConfig,
			ParWdgl5 parWdgl5, List<ILine> lines, List<ILine> notContainLines) {
		StringBuilder lineCheck=new StringBuilder();
		lineCheck.append("主站PAR文件检查结果：\r\n");
		// The per-line loop runs only if at least one of these three checks is on; the database
		// pass below always runs.
		if(parCheckConfig.isPtCtIs1Check||parCheckConfig.isBusLocationCheck||parCheckConfig.isLineInDataBaseCheck){
			boolean nameAdd=false;
			boolean find=false;
			for(int i=0;i<parWdgl5.m_lineparameterSets.size();i++){
				//线路对象
				ParLineParameter parLine = parWdgl5.m_lineparameterSets.get(i);
				nameAdd=false;
				find=false;
				// The ratio-1 test applies only to lines whose byIsLocation is 0.
				if (parCheckConfig.isPtCtIs1Check && parLine.byIsLocation == 0 && isPtCtEquals1(parWdgl5, i)) {
					lineCheck.append((nameAdd ? "" : parLine.chName)+" 存在通道变比为1;");
					nameAdd=true;
				}
				// For a bus, only the location test applies; the database test sits in the else
				// branch, so bus lines are never looked up.
				if (ParWdgl5Util.isBus(parWdgl5,i)) {//母线是否已选为测距
					if (parCheckConfig.isBusLocationCheck&&parLine.byIsLocation == 1) {
						lineCheck.append((nameAdd ? "" : parLine.chName)+" 未选为测距;");
						nameAdd=true;
					}
				}
				//检查是不是在数据库中包含
				 else if (parCheckConfig.isLineInDataBaseCheck && parLine.byIsLocation == 0) {
					 // Lines are matched by exact name, comparing getchName with ILine.getName.
					 for (ILine iLine : lines) {
						 if(parLine.getchName().equals(iLine.getName())){
							 find = true;
							 break;
						 }
					}
					 if(!find){
						 lineCheck.append((nameAdd ? "" : parLine.chName)+" 数据库中无该线路 ;");
						 nameAdd=true;
					 }
				 }
				 if(nameAdd) lineCheck.append("\r\n");
			}
		}
		//记录不在系统参数中的线路信息
		for(ILine iLine:lines){
			int i = 0;
			ParLineParameter parLine;
			for(i=0;i<parWdgl5.m_lineparameterSets.size();i++){
				parLine = parWdgl5.m_lineparameterSets.get(i);
				if(parLine.byIsLocation==0 && parLine.chName.equals(iLine.getName())){
					break;
				}
			}
			//数据库存在，但是par文件中不存在
			if(i==parWdgl5.m_lineparameterSets.size()) {
				notContainLines.add(iLine);
			}
		}
		return lineCheck.toString();
	}

	/**
	 * Returns true as soon as any analog channel tied to line index num has a ratio within
	 * DOUBLE_DIFF of 1; a line with no channels gives false.
	 */
	private boolean isPtCtEquals1(ParWdgl5 parWdgl5, int num) {
		List<ParAnalogChn> parAnalogChns = parWdgl5.getAnalogChnByLineIdx(num);
		for (ParAnalogChn parAnalogChn : parAnalogChns) {
			if (Math.abs(parAnalogChn.fPCTK - 1) < DOUBLE_DIFF) {
				return true;
			}
		}
		return false;
	}
	
}
