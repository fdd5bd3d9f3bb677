/*
 * Checks a parsed recorder DMF configuration for missing or inconsistent settings and returns the
 * findings as one Chinese-language text report. dmfCheck walks the buses, then the lines, then
 * passes the transformers to transformerCheck, and all of them append to a single StringBuilder
 * whose content is returned. Each device first writes a title, and its checks append indented
 * problem lines after it. When none were added, the title is trimmed off again. ctCheck and
 * ptCheck compare each line's channel ratios from the cfg data with the line model's ratios and
 * with the rule lists given to the constructor.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder;

import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.model.IBus;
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
import com.velvilix.stardfile.parser.model.dmf.DmfTransformer;
import com.velvilix.stardfile.parser.model.dmf.DmfTransformerWinding;

import java.math.BigDecimal;
import java.util.List;

/**
 * 录波器文件检验类
 *
 */
public class RecorderDmfCheck implements IDmfCheck {

	// PT变比列表
	private List<PtCtMappingRule> ptMappingRules;

	/**
	 * Current-transformer ratio rules, read only by ctCheck; a null or empty list turns off the
	 * common-ratio lookup there, just as ptMappingRules does for ptCheck.
	 */
	private List<PtCtMappingRule> ctMappingRules;

	/**
	 * 构造函数
	 * 
	 * @param ptMappingRules
	 *            电压变比列表
	 * @param ctMappingRules
	 *            电流变比列表
	 */
	public RecorderDmfCheck(List<PtCtMappingRule> ptMappingRules, List<PtCtMappingRule> ctMappingRules) {
		// Both lists are stored as given; either may be null, and ctCheck and ptCheck then skip
		// the rule lookup.
		this.ptMappingRules = ptMappingRules;

		this.ctMappingRules = ctMappingRules;
	}

	/**
	 * Builds the report in a fixed order: buses, lines, then transformers. An empty result means
	 * no problem was found, since a device title is removed whenever nothing follows it. A channel
	 * index of 0 means the channel is not assigned; nonzero indexes are 1-based positions into the
	 * file's channel lists.
	 */
	@Override
	public String dmfCheck(DmfFile dmfFile, List<IDeviceOne> deviceOnes) {
		// 告警信息
		StringBuilder alarmInfo = new StringBuilder();

		// A null or empty bus list only skips the bus checks; lines and transformers are still
		// checked.
		if (dmfFile.buses != null && dmfFile.buses.size() > 0)
			for (DmfBus tempDmfBus : dmfFile.buses) {
				// 判断母线的电压通道配置
				StringBuilder tempTitle = new StringBuilder();
				// The title ends with a tab, so the first voltage problem line is indented without
				// appending its own tab.
				tempTitle.append("序号 ").append(tempDmfBus.idx).append(" 名称 ").append(tempDmfBus.name).append(" 问题：\r\n\t");
				alarmInfo.append(tempTitle);

				// Missing phases are joined with '/', then the trailing slash is deleted; e.g.
				// ua_idx=0 and un_idx=0 give 'A相电压/零序电压 未设置'.
				if (tempDmfBus.acvChn.ua_idx == 0 || tempDmfBus.acvChn.ub_idx == 0 || tempDmfBus.acvChn.uc_idx == 0
						|| tempDmfBus.acvChn.un_idx == 0) {
					if (tempDmfBus.acvChn.ua_idx == 0)
						alarmInfo.append("A相电压/");
					if (tempDmfBus.acvChn.ub_idx == 0)
						alarmInfo.append("B相电压/");
					if (tempDmfBus.acvChn.uc_idx == 0)
						alarmInfo.append("C相电压/");
					if (tempDmfBus.acvChn.un_idx == 0)
						alarmInfo.append("零序电压/");
					alarmInfo.deleteCharAt(alarmInfo.length() - 1);
					alarmInfo.append(" 未设置\r\n");
				}

				// Status channels are only checked when the bus maps to an IBus model device; any
				// other bus passes this part with no status channels at all.
				if (tempDmfBus.getScheduleDeviceOne() != null && tempDmfBus.getScheduleDeviceOne() instanceof IBus) {
					// 检查开关量设置，保护跳闸、三跳数量小于2时报警
					if (tempDmfBus.staChns != null && tempDmfBus.staChns.size() != 0) {
						int opTpNum = 0;
						for (DmfStaChn staChn : tempDmfBus.staChns) {
							// idx_cfg is 1-based; entries outside the status channel list are
							// skipped rather than counted or reported.
							if (staChn.idx_cfg - 1 >= 0 && staChn.idx_cfg - 1 < dmfFile.statusChannels.size()) {
								// OpTP and TR flags count toward the same total, so two TR
								// channels alone satisfy the check, as does one of each.
								if (dmfFile.statusChannels.get(staChn.idx_cfg - 1).flag
										.equals(DmfStatusFlagEnum.OpTP.key))
									opTpNum++;
								else if (dmfFile.statusChannels.get(staChn.idx_cfg - 1).flag
										.equals(DmfStatusFlagEnum.TR.key))
									opTpNum++;
							}
						}
						if (opTpNum < 2)
							alarmInfo.append("\t保护跳闸、三跳数量设置小于2\r\n");
					} else
						alarmInfo.append("\t未设置开关量\r\n");
				}
				// 如果没有添加问题描述，则将标题删除
				if (alarmInfo.indexOf(tempTitle.toString()) == alarmInfo.length() - tempTitle.length()) {
					alarmInfo.delete(alarmInfo.indexOf(tempTitle.toString()), alarmInfo.length());
				}
			}
		if (dmfFile.lines != null && dmfFile.lines.size() > 0) {
			// Each line's schedule device must be an ILine and the line must have at least one
			// access branch, or the cast or get(0) below throws.
			for (DmfLine tempDmfLine : dmfFile.lines) {
				// 判断线路的电压、电流通道配置是否正确

				ILine tempILine = (ILine) tempDmfLine.getScheduleDeviceOne();

				// 获取接入支路
				DmfAccBran tempAccBran = tempDmfLine.accBrans.get(0);
				// 每次检验新设备前，设置标题
				String tempTitile = new StringBuilder("序号 ").append(tempDmfLine.idx).append(" 名称 ").append(tempDmfLine.name)
						.append(" 问题：\r\n").toString();
				// Line titles end without a tab, so each problem line below starts with its own
				// tab.
				alarmInfo.append(tempTitile);

				// Only the first access branch supplies the current channels; missing phases are
				// listed with the trailing slash trimmed.
				if (tempAccBran.ia_idx == 0 || tempAccBran.ib_idx == 0 || tempAccBran.ic_idx == 0
						|| tempAccBran.in_idx == 0) {
					alarmInfo.append("\t");
					if (tempAccBran.ia_idx == 0)
						alarmInfo.append("A相电流/");
					if (tempAccBran.ib_idx == 0)
						alarmInfo.append("B相电流/");
					if (tempAccBran.ic_idx == 0)
						alarmInfo.append("C相电流/");
					if (tempAccBran.in_idx == 0)
						alarmInfo.append("零序电流/");
					alarmInfo.deleteCharAt(alarmInfo.length() - 1);
					alarmInfo.append(" 未设置\r\n");
				}
				// Length and sequence parameters below 1e-6 count as unset, so zero and negative
				// values both raise the alarm.
				if (tempDmfLine.LinLen < 1e-6 || tempDmfLine.rx.r1 < 1e-6 || tempDmfLine.rx.r0 < 1e-6
						|| tempDmfLine.rx.x1 < 1e-6 || tempDmfLine.rx.x0 < 1e-6) {
					alarmInfo.append("\t");
					if (tempDmfLine.LinLen < 1e-6)
						alarmInfo.append("长度/");
					if (tempDmfLine.rx.r1 < 1e-6)
						alarmInfo.append("正序电阻/");
					if (tempDmfLine.rx.r0 < 1e-6)
						alarmInfo.append("零序电阻/");
					if (tempDmfLine.rx.x1 < 1e-6)
						alarmInfo.append("正序电抗/");
					if (tempDmfLine.rx.x0 < 1e-6)
						alarmInfo.append("零序电抗/");
					alarmInfo.deleteCharAt(alarmInfo.length() - 1);
					alarmInfo.append(" 未设置\r\n");
				}

				// 检查线路关联的开关量
				if (dmfFile.statusChannels != null && dmfFile.statusChannels.size() != 0
						&& tempDmfLine.staChns != null && tempDmfLine.staChns.size() != 0) {
					// Each flag records whether some linked status channel carries that meaning; a
					// repeated meaning just sets the same flag again.
					boolean trPhsA = false;
					boolean trPhsB = false;
					boolean trPhsC = false;
					boolean tWJPhsA = false;
					boolean tWJPhsB = false;
					boolean tWJPhsC = false;
					boolean recOpCls = false;
					boolean hwjPhsA = false;
					boolean hwjPhsB = false;
					boolean hwjPhsC = false;

					for (DmfStaChn dmfStaChn : tempDmfLine.staChns) {
						// Out-of-range 1-based indexes are ignored, so a bad index shows up below
						// as a missing signal.
						if (dmfStaChn.idx_cfg - 1 >= 0 && dmfStaChn.idx_cfg - 1 < dmfFile.statusChannels.size()) {
							if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.TR_PHS_A.key))
								trPhsA = true;
							else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.TR_PHS_B.key))
								trPhsB = true;
							else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.TR_PHS_C.key))
								trPhsC = true;
							else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.TWJPHSA.key))
								tWJPhsA = true;
							else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.TWJPHSB.key))
								tWJPhsB = true;
							else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.TWJPHSC.key))
								tWJPhsC = true;
							else if (dmfFile.statusChannels.get(dmfStaChn.idx_cfg - 1).flag
									.equals(DmfStatusFlagEnum.REC_OP_CLS.key))
								recOpCls = true;
						}
					}
					// All seven signals are required; e.g. a line linking only the three trip
					// phases gets the three breaker positions and reclose listed as unset.
					if (!(trPhsA && trPhsB && trPhsC && tWJPhsA && tWJPhsB && tWJPhsC && recOpCls)) {
						alarmInfo.append("\t");
						if (!trPhsA)
							alarmInfo.append("A相跳闸/");
						if (!trPhsB)
							alarmInfo.append("B相跳闸/");
						if (!trPhsC)
							alarmInfo.append("C相跳闸/");
						if (!tWJPhsA)
							alarmInfo.append("断路器A相位置/");
						if (!tWJPhsB)
							alarmInfo.append("断路器B相位置/");
						if (!tWJPhsC)
							alarmInfo.append("断路器C相位置/");
						if (!recOpCls)
							alarmInfo.append("重合闸/");
						alarmInfo.deleteCharAt(alarmInfo.length() - 1);
						alarmInfo.append(" 未设置\r\n");
					}
				} else {
					// Reached when either the file has no status channels or the line links none.
					alarmInfo.append("	未设置开关量\r\n");
				}
				
				// CT ratios are compared only when the model gives a nonzero primary and
				// secondary, so ctCheck never divides by a zero model value.
				if (tempILine.getTaP() != null && tempILine.getTaS() != null &&
						tempILine.getTaP().compareTo(new BigDecimal(0)) != 0
						&& tempILine.getTaS().compareTo(new BigDecimal(0)) != 0) {
					// Unassigned phases were already reported above, so only assigned channels get
					// a ratio check.
					if (tempAccBran.ia_idx != 0) {
						ctCheck(tempILine, alarmInfo, "A", dmfFile, tempAccBran.ia_idx);
					}
					if (tempAccBran.ib_idx != 0) {
						ctCheck(tempILine, alarmInfo, "B", dmfFile, tempAccBran.ib_idx);
					}
					if (tempAccBran.ic_idx != 0) {
						ctCheck(tempILine, alarmInfo, "C", dmfFile, tempAccBran.ic_idx);
					}
					if (tempAccBran.in_idx != 0) {
						ctCheck(tempILine, alarmInfo, "N", dmfFile, tempAccBran.in_idx);
					}
				}
				// The line takes its voltages from the bus its bus_ID names; with no such bus the
				// voltage check does not run.
				DmfBus tempDmfBus = dmfFile.buses == null ? null : dmfFile.getBusByIdx(tempDmfLine.bus_ID);
				if (tempDmfBus != null) {
					// 进行电压变比的校验

					// 模型变比为空或为0时不做校验
					if (tempILine.getTvP() != null && tempILine.getTvS() != null &&
							tempILine.getTvP().compareTo(new BigDecimal(0)) != 0
							&& tempILine.getTvS().compareTo(new BigDecimal(0)) != 0) {
						if (tempDmfBus.acvChn.ua_idx != 0) {
							ptCheck(tempILine, alarmInfo, "A", dmfFile, tempDmfBus.acvChn.ua_idx);
						}
						if (tempDmfBus.acvChn.ub_idx != 0) {
							ptCheck(tempILine, alarmInfo, "B", dmfFile, tempDmfBus.acvChn.ub_idx);
						}
						if (tempDmfBus.acvChn.uc_idx != 0) {
							ptCheck(tempILine, alarmInfo, "C", dmfFile, tempDmfBus.acvChn.uc_idx);
						}
						if (tempDmfBus.acvChn.un_idx != 0) {
							ptCheck(tempILine, alarmInfo, "N", dmfFile, tempDmfBus.acvChn.un_idx);
						}
					}
				}
				
				// Same title trim as for buses: the line title is removed when nothing followed
				// it.
				if (alarmInfo.indexOf(tempTitile) == alarmInfo.length() - tempTitile.length()) {
					alarmInfo.delete(alarmInfo.indexOf(tempTitile), alarmInfo.length());
				}
			}
		}
		// 检测主变
		transformerCheck(dmfFile, alarmInfo);

		return alarmInfo.toString();
	}

	/**
	 * 检测主变
	 * 
	 * @param dmfFile
	 * @param alarmInfo
	 */
	private void transformerCheck(DmfFile dmfFile, StringBuilder alarmInfo) {
		// With no transformers nothing is appended, so the report holds only bus and line
		// findings.
		if (dmfFile.transformers == null || dmfFile.transformers.size() == 0)
			return;

		// 遍历所有主变，检验高、中、低的绕组信息
		for (DmfTransformer tempTransformer : dmfFile.transformers) {
			boolean high = false;
			boolean medium = false;
			boolean low = false;

			StringBuilder tempTitile = new StringBuilder();
			tempTitile.append("序号 ").append(tempTransformer.idx).append(" 名称 ").append(tempTransformer.name).append(" 问题：\r\n");
			alarmInfo.append(tempTitile);

			// 先判断绕组是否为空
			if (tempTransformer.transformerWindings == null || tempTransformer.transformerWindings.size() == 0)
				alarmInfo.append("\t未配置绕组\r\n");
			else {
				// 一般设置时高、中、低压绕组齐备
				for (DmfTransformerWinding tempWinding : tempTransformer.transformerWindings) {
					// A winding whose location matches none of the three keys sets no flag.
					if (tempWinding.location.equals(DmfTransformerWindingLocationEnum.HIGH.key))
						high = true;
					else if (tempWinding.location.equals(DmfTransformerWindingLocationEnum.MEDIUM.key))
						medium = true;
					else if (tempWinding.location.equals(DmfTransformerWindingLocationEnum.LOW.key))
						low = true;
				}
				// Only the first missing side is reported, because of the else-if chain; e.g. with
				// only a high winding the text says the medium side is unset and says nothing of
				// the low side.
				if (high && medium && low)
					;
				else {
					alarmInfo.append("\t");
					if (!high)
						alarmInfo.append(" 高压侧绕组未设置 ");
					else if (!medium)
						alarmInfo.append(" 中压侧绕组未设置 ");
					else if (!low)
						alarmInfo.append(" 低压侧绕组未设置 ");
					alarmInfo.append("\r\n");
				}

				for (DmfTransformerWinding tempWinding : tempTransformer.transformerWindings) {
					// An unknown location leaves the name empty, so that winding's problem lines
					// start with the phase text alone.
					String windingName = "";
					if (tempWinding.location.equals(DmfTransformerWindingLocationEnum.HIGH.key))
						windingName = "高压侧绕组  ";
					else if (tempWinding.location.equals(DmfTransformerWindingLocationEnum.MEDIUM.key))
						windingName = "中压侧绕组  ";
					else if (tempWinding.location.equals(DmfTransformerWindingLocationEnum.LOW.key))
						windingName = "低压侧绕组  ";

					// 检查绕组电压
					if (tempWinding.acvChn.ua_idx == 0 || tempWinding.acvChn.ub_idx == 0 || tempWinding.acvChn.uc_idx == 0
							|| tempWinding.acvChn.un_idx == 0) {
						alarmInfo.append("\t");
						// Each problem line is prefixed with its side name so several windings can
						// be told apart within one transformer block.
						alarmInfo.append(windingName);
						if (tempWinding.acvChn.ua_idx == 0)
							alarmInfo.append("A相电压/");
						if (tempWinding.acvChn.ub_idx == 0)
							alarmInfo.append("B相电压/");
						if (tempWinding.acvChn.uc_idx == 0)
							alarmInfo.append("C相电压/");
						if (tempWinding.acvChn.un_idx == 0)
							alarmInfo.append("零序电压/");
						alarmInfo.append(" 未设置\r\n");
					}

					// 检查绕组电流
					if (tempWinding.accBran == null || tempWinding.accBran.size() == 0) {
						alarmInfo.append("\t");
						alarmInfo.append(windingName);
						alarmInfo.append("电流未设置\r\n");
					} else {
						// As for lines, only the first access branch of a winding is checked.
						if (tempWinding.accBran.get(0).ia_idx == 0 || tempWinding.accBran.get(0).ib_idx == 0
								|| tempWinding.accBran.get(0).ic_idx == 0 || tempWinding.accBran.get(0).in_idx == 0) {
							alarmInfo.append("\t");
							alarmInfo.append(windingName);
							if (tempWinding.accBran.get(0).ia_idx == 0)
								alarmInfo.append("A相电流/");
							if (tempWinding.accBran.get(0).ib_idx == 0)
								alarmInfo.append("B相电流/");
							if (tempWinding.accBran.get(0).ic_idx == 0)
								alarmInfo.append("C相电流/");
							if (tempWinding.accBran.get(0).in_idx == 0)
								alarmInfo.append("零序电流/");
							alarmInfo.append(" 未设置\r\n");
						}
					}
				}
			}

			// Same trip count rule as for buses, but applied to every transformer without any
			// model-type condition.
			if (tempTransformer.staChns != null && tempTransformer.staChns.size() != 0) {
				int opTpNum = 0;
				for (DmfStaChn staChn : tempTransformer.staChns) {
					if (staChn.idx_cfg - 1 >= 0 && staChn.idx_cfg - 1 < dmfFile.statusChannels.size()) {
						if (dmfFile.statusChannels.get(staChn.idx_cfg - 1).flag.equals(DmfStatusFlagEnum.OpTP.key))
							opTpNum++;
						else if (dmfFile.statusChannels.get(staChn.idx_cfg - 1).flag.equals(DmfStatusFlagEnum.TR.key))
							opTpNum++;
					}
				}
				if (opTpNum < 2)
					alarmInfo.append("\t保护跳闸、三跳数量设置小于2\r\n");
			} else
				alarmInfo.append("	未设置开关量\r\n");

			// 如果没有添加问题描述，则将标题删除
			if (alarmInfo.indexOf(tempTitile.toString()) == alarmInfo.length() - tempTitile.length())
				alarmInfo.delete(alarmInfo.indexOf(tempTitile.toString()), alarmInfo.length());
		}
	}

	/**
	 * 对CT变比进行检测
	 * 
	 * @param iLine
	 *            线路对象
	 * @param alarmInfo
	 *            告警信息
	 * @param phase
	 *            相别
	 * @param dmfFile
	 *            DMF文件
	 * @param idx
	 *            模拟通道序号
	 */
	private void ctCheck(ILine iLine, StringBuilder alarmInfo, String phase, DmfFile dmfFile, int idx) {
		// idx is the 1-based analog channel number from the access branch, shifted to a 0-based
		// list index; the list must hold at least idx channels.
		DmfAnalogChannel analogChannel = dmfFile.analogChannels.get(idx - 1);

		// 二次值为0时无法计算变比，不做比较
		if (analogChannel.secondary < 1e-7)
			alarmInfo.append("\t" + (phase.equals("N") ? "零序" : phase + "相") + "电流变比不正确，二次值为0\r\n");
		else {

			// 记录当前长度，用于判断是否追加了告警
			int alarmInfoLength = alarmInfo.length();
			// The model side is converted with floatValue before dividing, and both ratios must
			// agree within 1e-7; e.g. cfg 1200/5 and model 1200/5 both give 240 and pass, while
			// model 600/5 gives 120 and both pairs are written out.
			if (Math.abs(
					analogChannel.primary / analogChannel.secondary
							- iLine.getTaP().floatValue() / iLine.getTaS().floatValue()) > 1e-7) {
				alarmInfo.append("\t" + (phase.equals("N") ? "零序" : phase + "相") + "电流变比不一致,cfg文件变比为 "
						+ analogChannel.primary + "/" + analogChannel.secondary + " 模型变比为  " + iLine.getTaP().floatValue()
						+ "/" + iLine.getTaS().floatValue());
			}

			// 从规则库中进行匹配
			if (ctMappingRules != null && ctMappingRules.size() > 0) {
				// A rule matches when its primary/secondary ratio equals the channel's within
				// 1e-7; the first match ends the search.
				boolean finded = false;
				for (PtCtMappingRule ptCtMappingRule : ctMappingRules) {
					// 这里判断变比须得相等
					if (Math
							.abs(analogChannel.primary / analogChannel.secondary
									- ptCtMappingRule.getPrimary().floatValue() / ptCtMappingRule.getSecondary().floatValue()) < 1e-7) {
						finded = true;
						break;
					}
				}
				if (!finded) {
					// This note lands on the same output line, after any mismatch text.
					alarmInfo.append(" ct变比不在常见范围内 ");
				}
			}

			// The length snapshot taken before the comparisons tells whether this call wrote
			// anything, so the line break is added only after real output.
			if (alarmInfo.length() - alarmInfoLength > 0) {
				alarmInfo.append("\r\n");
			}
		}
	}

	/**
	 * 对PT变比进行检测
	 * 
	 * @param iLine
	 *            线路对象
	 * @param alarmInfo
	 *            告警信息
	 * @param phase
	 *            相别
	 * @param dmfFile
	 *            DMF文件
	 * @param idx
	 *            模拟通道序号
	 */
	private void ptCheck(ILine iLine, StringBuilder alarmInfo, String phase, DmfFile dmfFile, int idx) {
		// Same 1-based shift as ctCheck; here idx comes from the bus voltage channels.
		DmfAnalogChannel analogChannel = dmfFile.analogChannels.get(idx - 1);
		// 二次值为0时无法计算变比，不做比较
		if (analogChannel.secondary < 1e-7)
			alarmInfo.append("\t" + (phase.equals("N") ? "零序" : phase + "相") + "电压变比不正确，二次值为0\r\n");
		else {

			// 记录当前长度，用于判断是否追加了告警
			int alarmInfoLength = alarmInfo.length();
			// Same tolerance rule as ctCheck, compared with the line model's TvP/TvS ratio.
			if (Math.abs(
					analogChannel.primary / analogChannel.secondary
							- iLine.getTvP().floatValue() / iLine.getTvS().floatValue()) > 1e-7) {
				alarmInfo.append("\t" + (phase.equals("N") ? "零序" : phase + "相") + "电压变比不一致，cfg文件变比为 "
						+ analogChannel.primary + "/" + analogChannel.secondary + " 模型变比为  " + iLine.getTvP().floatValue()
						+ "/" + iLine.getTvS().floatValue());
			}

			// 从规则库中进行匹配
			if (ptMappingRules != null && ptMappingRules.size() > 0) {
				boolean finded = false;
				for (PtCtMappingRule ptCtMappingRule : ptMappingRules) {
					// 判断变比是否相等
					if (Math
							.abs(analogChannel.primary / analogChannel.secondary
									- ptCtMappingRule.getPrimary().floatValue() / ptCtMappingRule.getSecondary().floatValue()) < 1e-7) {
						finded = true;
						break;
					}
				}
				if (!finded) {
					// Unlike the CT note, this one carries the phase label, e.g. 'A相 pt变比不在常见范围内'.
					alarmInfo.append((phase.equals("N") ? "零序" : phase + "相") + " pt变比不在常见范围内");
				}
			}

			// Ends this phase's output line only if the mismatch or rule text was written.
			if (alarmInfo.length() - alarmInfoLength > 0) {
				alarmInfo.append("\r\n");
			}
		}
	}
}
