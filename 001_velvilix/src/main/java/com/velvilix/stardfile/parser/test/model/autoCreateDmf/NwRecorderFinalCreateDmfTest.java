package com.velvilix.stardfile.parser.test.model.autoCreateDmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.model.BreakerNw;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.LineNw;
import com.velvilix.stardfile.parser.model.ProtectionNw;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.FinalCreateDmf;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorderNw.NwRecorderDmfConfig;
import com.velvilix.stardfile.parser.model.cfg.CfgColumnNumException;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeFormatException;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.test.TestGlobal;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * Builds a NwRecorderDmfConfig from fixed rule tables, then turns a recorder .cfg plus a
 * hand-built device list into a .dmf file. Both tests read .cfg files under TestGlobal.TEST_PATH
 * in gbk and write the result next to them as utf-8 .dmf files, so each run overwrites those
 * outputs.
 */
public class NwRecorderFinalCreateDmfTest extends TestCase {
	private CommonRule[] transformRules = {
			new CommonRule("general","replace",new String[] {".*(重合闸方式1|重合闸方式2|闭锁重合闸|合闸压力闭锁|重合闸计时条件满足|重合闸放电|沟通三跳|跳闸开入异常|充电Ⅰ段动作|充电Ⅱ段动作|差动保护动作|沟通三跳开出|远方跳闸出口|单跳启动重合闸|三跳启动重合闸|低气压闭锁重合闸|远方跳闸开入|三相不一致出口|永跳开出|高保真A跳开出|高保真B跳开出|高保真C跳开出|纵联差动保护动作|工频变化量阻抗动作|距离Ⅰ段动作|距离Ⅱ段动作|距离Ⅲ段动作|距离加速动作|零序加速动作|零序过流Ⅱ段动作|零序过流Ⅲ段动作|PT断线零序过流动作|PT断线相过流动作|选相无效三跳|远方跳闸动作|单跳失败三跳|单相运行三跳|过流Ⅰ段动作|过流Ⅱ段动作|纵联距离动作|纵联零序动作|不一致保护动作|传动跳闸|重合方式整定错|载波通道跳闸投入|重合闸方式一|重合闸方式二|压力低闭锁重合闸|远方跳闸/其他保护停信|闭锁重合闸出口|闭锁重合|闭重三跳|低气压闭锁重合|停用/闭锁重合|重合方式1|充电零序保护|两相联跳三相|三相跟跳|停用重合闸S|远方起动跳闸|距离III段动作|跳闸起动重合|三跳起动重合|闭重三跳S|手合充电Ⅰ段动作|手合充电Ⅱ段动作|自动充电Ⅰ段动作|自动充电Ⅱ段动作|零流Ⅰ段动作|零流Ⅱ段动作|非全相保护动作|元件1 三跳失灵|元件2 三跳失灵|元件3 三跳失灵|元件4 三跳失灵|元件5 三跳失灵|元件6 三跳失灵|元件7 三跳失灵|元件8 三跳失灵|元件9 三跳失灵|元件10三跳失灵|元件11三跳失灵|元件12三跳失灵|元件13三跳失灵|元件14三跳失灵|元件15三跳失灵|元件16三跳失灵|元件17三跳失灵|元件18三跳失灵|元件19三跳失灵|元件20三跳失灵|元件21三跳失灵|元件22三跳失灵|合闸压力降低|闭锁重合出口|远方跳闸|沟通三跳开入|跳A允许|跳B允许|跳C允许|三跳允许|电流差动保护动作|远跳保护动作|工频变化量距离动作|接地距离Ⅱ段动作|相间距离Ⅱ段动作|接地距离Ⅲ段动作|相间距离Ⅲ段动作|非全相距离加速动作|单跳失败三跳动作|选相失败三跳动作|PT断线过流动作|过流I段动作|过流II段动作|三相不一致保护动作|重合闸方式开入1|重合闸方式开入2|闭锁重合闸开出|重合闸充电完成|通道一收加速三跳|通道二收加速三跳|停用重合闸软压板|重合闸控制字异常|跳闸位置异常告警|发变三跳|CPU2_A相跳闸命令|CPU2_B相跳闸命令|CPU2_C相跳闸命令).*"}),
			new CommonRule("TrPhsA","replace",new String[] {".*(A跳开出|跳A|跳A相|跳闸A相(A)|保护跳A|Ａ相跳闸|A相.*跳闸.*|A相.*动作.*|A相跳闸出口|A相跳闸|A相跳闸出口传动|Ⅰ跳A|Ⅱ跳A|CPU2_A相跳闸动作|跳Ａ|I线A相跳闸|II线A相跳闸|跳 A 相|TA|Ta).*"}),
			new CommonRule("TrPhsB","replace",new String[] {".*(B跳开出|跳B|跳闸B相(B)|保护跳B|跳B相|Ｂ相跳闸|B相.*跳闸.*|B相.*动作.*|B相跳闸出口|B相跳闸|B相跳闸出口传动|Ⅰ跳B|Ⅱ跳B|CPU2_B相跳闸动作|I线B相跳闸|II线B相跳闸|跳 B 相|TB|Tb).*"}),
			new CommonRule("TrPhsC","replace",new String[] {".*(C跳开出|跳C|跳闸C相(C)|保护跳C|跳C相|Ｃ相跳闸|C相.*跳闸.*|C相.*动作.*|C相跳闸出口|C相跳闸|C相跳闸出口传动|Ⅰ跳C|Ⅱ跳C|CPU2_C相跳闸动作|I线C相跳闸|II线C相跳闸|跳 C 相|TC|Tc).*"}),
			new CommonRule("OpTP","replace",new String[] {".*(永跳开|跳闸|永跳|三跳|CPU3_三跳|闭重三跳|三相跳闸|保护三跳出口|三相跳闸出口传动|Ⅰ跳三|Ⅱ跳三|跳闸出口|永跳出口).*"}),
			new CommonRule("TWJPhsA","replace",new String[] {".*(A相断路器跳位|A相跳闸位置|(跳|分)位(Ａ|A|a)|(Ａ|A|a)相(跳|分)位|Ａ相跳位继电器|TWJa|TWJA|断路器A相跳位).*"}),
			new CommonRule("HWJPhsA","replace",new String[] {".*(A相断路器合位|合位A|A相合位|Ａ相合位继电器|HWJa|HWJA|断路器A合位).*"}),
			new CommonRule("TWJPhsB","replace",new String[] {".*(B相断路器跳位|B相跳闸位置|跳位B|((Ｂ|ｂ|B|b)相(跳|分)位)|Ｂ相跳位继电器|TWJb|TWJB|断路器B相跳位).*"}),
			new CommonRule("HWJPhsB","replace",new String[] {".*(B相断路器合位|合位B|B相合位|Ｂ相合位继电器|HWJb|HWJB|断路器B相合位).*"}),
			new CommonRule("TWJPhsC","replace",new String[] {".*(C相断路器跳位|C相跳闸位置|跳位C|((Ｃ|ｃ|C|c)相(跳|分)位)|Ｃ相跳位继电器|TWJc|TWJC|断路器C相跳位).*"}),
			new CommonRule("HWJPhsC","replace",new String[] {".*(C相断路器合位|合位C|C相合位|Ｃ相合位继电器|HWJc|HWJC|断路器C相合位).*"}),
			new CommonRule("RecOpCls","replace",new String[] {".*(重合闸开出|重合|重合闸动作|重合出口|重合闸出口|重合闸元件动作|重合闸).*"}),
			new CommonRule("TWJ","replace",new String[] {".*(跳闸位置|三跳位置).*"}),
	};
	/**
	 * Bus name rules. The first rule is a "find" that keeps only the matched part of the name, and
	 * the "replace" rules after it strip spacing, station numbering and voltage tags. Roman and
	 * Chinese section numerals are then mapped to digits. Order matters: VIII, VII and VI come
	 * before V, and III and II come before I, so a longer numeral is rewritten whole before a
	 * shorter one could match inside it.
	 */
	private CommonRule[] busRules = {
			new CommonRule("0","find",new String[] {"(?<=跳).*(?=母)|.*母|.*M"}),//母联
			new CommonRule("","replace",new String[] {"\\s*"}),
			new CommonRule("","replace",new String[] {"\\d+#[0-9]+[-,_]"}),//1#500KV母线-1 
			new CommonRule("","replace",new String[] {"//|[0-9#]+[-,_]"}),//1#500KV母线-1 
			new CommonRule("k","replace",new String[] {"[k,K][v,V]"}),//1#500KV母线-1 
			new CommonRule("","replace",new String[] {".*/|\\.|[-,_]"}),//西川-1 西川/Ⅰ 西川线1
			new CommonRule("8","replace",new String[] {"(//|VIII|viii|Ⅷ)段?(?=母)"}),
			new CommonRule("7","replace",new String[] {"(//|VII|vii|Ⅶ)段?(?=母)"}),
			new CommonRule("6","replace",new String[] {"(//|VI|vi|Ⅵ)段?(?=母)"}),
			new CommonRule("4","replace",new String[] {"(//|IV|iv|Ⅳ)段?(?=母)"}),
			new CommonRule("5","replace",new String[] {"(//|V|v|Ⅴ)段?(?=母)"}),
			new CommonRule("3","replace",new String[] {"(//|III|iii|Ⅲ)段?(?=母)"}),
			new CommonRule("2","replace",new String[] {"(//|II|ii|Ⅱ|副|付)段?(?=母)"}),
			new CommonRule("1","replace",new String[] {"(//|I|i|Ⅰ|正)段?(?=母)"}),
			new CommonRule("","replace",new String[] {"(?<=k).*(?=[1|2|3|4|5|6|7|8])"}),//1#500KV母线-1 
	};
	/**
	 * Line name rules. The "find" rule cuts the name down to the text ending in 线, 回 or 路, or to a
	 * short prefix plus 3-4 alphanumerics. The replace rules then drop voltage, phase and quantity
	 * tags. For example, "500kV苏化线1" loses its "500kV" prefix. The final rules map 丁/丙/乙/甲 and
	 * roman numerals to 4..1, longest numeral first for the same reason as in the bus rules.
	 */
	private CommonRule[] lineRules = {
			new CommonRule("0","find",new String[] {"[^线|回|路]*[线|回|路]|[^a-zA-Z0-9]{1,2}[a-zA-Z0-9]{3,4}"}),
			new CommonRule("","replace",new String[] {"\\s*"}),
			new CommonRule("","replace",new String[] {"\\d+#[0-9]+[-,_]"}),//1#500KV
			new CommonRule("","replace",new String[] {"//|[0-9#]+[-,_]"}),//1#500KV
			new CommonRule("","replace",new String[] {"//|.*[0-9]+[k,K]+[v,V][-,_]?"}),//1#500KV 500kV苏化线1 500KV/西川
			new CommonRule("","replace",new String[] {"(?i)//|回$|电[流|压]|[A|B|C]相|[U|I][a|b|c]|3[U|I][n|o|0]|[-,_]"}),//苏化线-1 苏化/Ⅰ
			new CommonRule("4","replace",new String[] {"//|丁|IV|iv|Ⅳ|4"}),
			new CommonRule("3","replace",new String[] {"//|丙|III|iii|Ⅲ|3"}),
			new CommonRule("2","replace",new String[] {"//|乙|II|ii|Ⅱ|2"}),
			new CommonRule("1","replace",new String[] {"//|甲|I|i|Ⅰ|1"}),
	};
	/**
	 * Transformer rules. Here the "find" for a single digit comes last, so it only runs on the
	 * name after voltage levels such as 220 or 500 have been removed. Otherwise a voltage digit
	 * could be taken as the transformer number.
	 */
	private CommonRule[] transformerRules = {
			new CommonRule("","replace",new String[] {"\\s*"}),
			new CommonRule("","replace",new String[] {"\\d+#[0-9]+[-,_]"}),//1#500KV
			new CommonRule("","replace",new String[] {"//|[0-9#]+[-,_]"}),//1#500KV
			new CommonRule("","replace",new String[] {"//|[0-9]+[k,K]+[v,V][-,_]?"}),//1#500KV 
			new CommonRule("","replace",new String[] {"//|[k,K]+[v,V]|电[流|压]|[A|B|C]相|[U|I][a|b|c]|3[U|I][n|o|0]|[-,_]"}),//1#500KV母线-1 
			new CommonRule("","replace",new String[] {"//|10|35|220|110|500|800"}),
			new CommonRule("3","replace",new String[] {"//|III|iii|Ⅲ|三"}),
			new CommonRule("2","replace",new String[] {"//|II|ii|Ⅱ|二"}),
			new CommonRule("1","replace",new String[] {"//|I|i|Ⅰ|一"}),
			new CommonRule("0","find",new String[] {"\\d{1}"}),
	};
	/**
	 * Breaker rules. Two "find" steps run in sequence. The first keeps a 3-4 digit breaker number
	 * followed by 断路器 or 开关, as in "苏化1506开关". The second finds a line-style name in what is left.
	 */
	private CommonRule[] breakerRules = {
			new CommonRule("","replace",new String[] {"\\s*"}),
			new CommonRule("","replace",new String[] {"\\d+#[0-9]+[-,_]"}),//1#500KV
			new CommonRule("","replace",new String[] {"//|[0-9#]+[-,_]"}),//1#500KV
			new CommonRule("","replace",new String[] {"//|[0-9]{1,3}[-]"}),//\506-苏何线 过滤出苏化线/Ⅰ 请注意
			new CommonRule("","replace",new String[] {".*[0-9]+[k,K]+[v,V][-,_]?"}),//\506-苏何线 过滤出苏化线/Ⅰ 请注意
			
			new CommonRule("0","find",new String[] {"((\\d{4}|\\d{3})(?=(.*断路器|.*开关)))|.*断路器|.*开关"}),//苏化1506开关 
			new CommonRule("0","find",new String[] {".*[线|回|路]|[^a-zA-Z0-9]{1,2}[a-zA-Z0-9]{3,4}"}),//苏化1506开关 
			new CommonRule("","replace",new String[] {"(?i)//|回$|电[流|压]|[A|B|C]相|[U|I][a|b|c]|3[U|I][n|o|0]|[-,_]"}),//西川线-1 西川/Ⅰ
			new CommonRule("4","replace",new String[] {"//|丁|IV|iv|Ⅳ|4"}),
			new CommonRule("3","replace",new String[] {"//|丙|III|iii|Ⅲ|3"}),
			new CommonRule("2","replace",new String[] {"//|乙|II|ii|Ⅱ|2"}),
			new CommonRule("1","replace",new String[] {"//|甲|I|i|Ⅰ|1"}),
	};
	/**
	 * Protection set classification. The first matching label decides the result: primary1 for set
	 * one or A, primary2 for set two or B, then non-electrical and the two backup sets.
	 */
	private CommonRule[] protectorTypeRules = {
			new CommonRule("primary1","replace",new String[] {"(?i).*第一套.*|.*A[柜|屏|保护|套].*|.*保护(装置)?[一|1|I|i|Ⅰ|A].*|.*[一|1|I|i|Ⅰ|A]保护.*"}),
			new CommonRule("primary2","replace",new String[] {"(?i).*第二套.*|.*B[柜|屏|保护|套].*|.*保护(装置)?[二|2|II|ii|Ⅱ|B].*|.*[二|2|II|ii|Ⅱ|B]保护.*"}),
			new CommonRule("noelectric","replace",new String[] {".*非电(气?)量.*"}),
			new CommonRule("backup1","replace",new String[] {".*备用保护1.*"}),
			new CommonRule("backup2","replace",new String[] {".*备用保护2.*"}),
	};
	/**
	 * Extracts the device model: a two-letter maker prefix followed by letters, digits or -/_. For
	 * example, "RCS-931A" is picked out of the protection name used in the first test.
	 */
	private CommonRule[] protectorModelRules = {
			new CommonRule("0","find",new String[] {"(AR|BD|BI|BP|BR|CA|CS|CX|DE|DF|DG|DL|DN|DP|DS|DT|EP|FC|FO|FS|GP|GS|GX|IS|JC|JF|JM|LC|LE|LF|MH|NA|ND|NE|NS|PC|PP|PR|PS|PT|RC|RS|SA|SC|SG|SP|SS|WB|WC|WD|WF|WG|WH|WK|WM|WS|WX|WY|ZD|ZF)[A-Za-z0-9\\-/_]*"}),
	};
	/**
	 * Tells channel equipment types apart by keyword. Breaker and transformer come before bus and
	 * line because their names often also contain 线 or 母.
	 */
	private CommonRule[] devTypeRules = {
			new CommonRule(ChannelEquipTypeEnum.BREAKER.value,"replace",new String[] {".*断路器.*|.*开关.*"}),
			new CommonRule(ChannelEquipTypeEnum.TRANSFORMER.value,"replace",new String[] {".*主变.*|.*联变.*|.*变压器.*"}),
			new CommonRule(ChannelEquipTypeEnum.BUS.value,"replace",new String[] {".*母.*|.*M.*"}),
			new CommonRule(ChannelEquipTypeEnum.LINE.value,"replace",new String[] {".*[线回路].*|.*[\u4E00-\u9FA5]{2}[A-Za-z0-9]{4}.*"}),
	};
	/**
	 * Winding side for transformer channels: high, medium, low or common, detected by a Chinese
	 * word or a single latin letter.
	 */
	private CommonRule[] WindTypeRules = {
			new CommonRule(ChannelEquipTypeEnum.WIDING_HIGH.value,"replace",new String[] {".*高.*|.*H.*"}),
			new CommonRule(ChannelEquipTypeEnum.WIDING_MEDIUM.value,"replace",new String[] {".*中.*|.*M.*"}),
			new CommonRule(ChannelEquipTypeEnum.WIDING_LOW.value,"replace",new String[] {".*低.*|.*L.*"}),
			new CommonRule(ChannelEquipTypeEnum.WIDING_COMMON.value,"replace",new String[] {".*公共.*"}),
	};
	@Test
	public void testNwRecorderFinalCreateDmf() throws NumberFormatException, IndexOutOfBoundsException, FileNotFoundException, UnsupportedEncodingException, CfgColumnNumException, CfgTimeFormatException, IOException {
		// Constructor slots four to seven are passed as null, so this test depends on the config
		// accepting null for those rule lists.
		IDmfConfig iDmfConfig = new NwRecorderDmfConfig(Arrays.asList(transformRules), null, null, null, null, Arrays.asList(busRules), Arrays.asList(lineRules), Arrays.asList(transformerRules), Arrays.asList(breakerRules), Arrays.asList(protectorTypeRules), Arrays.asList(protectorModelRules),  Arrays.asList(devTypeRules), Arrays.asList(WindTypeRules));
		List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();
		LineNw lineNw = new LineNw();
		lineNw.setName("洪瓦43H5线");
		lineNw.setRez1(new BigDecimal(0.1));
		lineNw.setRez0(new BigDecimal(0.2));
		lineNw.setImz1(new BigDecimal(0.3));
		lineNw.setImz0(new BigDecimal(0.4));
		lineNw.setLength(new BigDecimal(0.5));
		lineNw.setTvP(new BigDecimal(500));
		lineNw.setTvS(new BigDecimal(1));
		lineNw.setTaP(new BigDecimal(4000));
		lineNw.setTaS(new BigDecimal(1));
		lineNw.setId(123);
		// The protection name contains "B网" and "RCS-931A". These are what the type and model
		// rules are expected to match.
		ProtectionNw protectionNw = new ProtectionNw(123,"220KV 洪瓦43H5线B网RCS-931A");
		BreakerNw breakerNw = new BreakerNw("234","洪瓦43H5线断路器");
		deviceOnes.add(lineNw);
		// Breakers and protections are linked to the line and also added flat to deviceOnes. The
		// generator is given both the hierarchy and the device list.
		lineNw.getBreakers().add(breakerNw);
		lineNw.getProtectors().add(protectionNw);
		deviceOnes.add(protectionNw);
		deviceOnes.add(breakerNw);
		String fileName = TestGlobal.TEST_PATH + "/HMLB2201B_220KV 洪瓦43H5线B网_4036_20180921_122017_098_F";
		CfgFile cfgFile = new CfgFile();
		cfgFile.ReadCfgFile(FileOpt.readToString(fileName + ".cfg", "gbk"));
		FinalCreateDmf finalCreateDmf = new FinalCreateDmf(iDmfConfig, deviceOnes, cfgFile);
		DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
		FileOpt.writeToFile(fileName + ".dmf", dmfFile.class2xml(),"utf-8");
		// The expected idx_cfg values are 1-based channel numbers in the .cfg file. Breaker
		// position channels are 9-11, protection trip channels are 1, 2, 3 and 8, and line
		// currents are Ia to In at channels 5-8. Channel 8 is both a protection status channel and
		// the neutral current index as asserted.
		assertEquals(1, dmfFile.sdBreakers.size());
		assertEquals(9, dmfFile.sdBreakers.get(0).staChns.get(0).idx_cfg);
		assertEquals(10, dmfFile.sdBreakers.get(0).staChns.get(1).idx_cfg);
		assertEquals(11, dmfFile.sdBreakers.get(0).staChns.get(2).idx_cfg);
		
		assertEquals(1, dmfFile.sdProtections.size());
		assertEquals(1, dmfFile.sdProtections.get(0).staChns.get(0).idx_cfg);
		assertEquals(2, dmfFile.sdProtections.get(0).staChns.get(1).idx_cfg);
		assertEquals(3, dmfFile.sdProtections.get(0).staChns.get(2).idx_cfg);
		assertEquals(8, dmfFile.sdProtections.get(0).staChns.get(3).idx_cfg);
		
		assertEquals(1, dmfFile.lines.size());
		assertEquals(5, dmfFile.lines.get(0).accBrans.get(0).ia_idx);
		assertEquals(6, dmfFile.lines.get(0).accBrans.get(0).ib_idx);
		assertEquals(7, dmfFile.lines.get(0).accBrans.get(0).ic_idx);
		assertEquals(8, dmfFile.lines.get(0).accBrans.get(0).in_idx);

		// The bus ID and the breaker and protection indexes of the line are expected to be 1. This
		// means that the first bus, breaker and protection found are tied to this line.
		assertEquals(dmfFile.lines.get(0).bus_ID,1);
		
		assertEquals(dmfFile.lines.get(0).sdBreakerIdxes.get(0).idx,1);
		assertEquals(dmfFile.lines.get(0).sdProtectionIdxes.get(0).idx,1);
	}
	@Test
	public void testNwRecorderFinalCreateDmf2() throws NumberFormatException, IndexOutOfBoundsException, FileNotFoundException, UnsupportedEncodingException, CfgColumnNumException, CfgTimeFormatException, IOException {
		IDmfConfig iDmfConfig = new NwRecorderDmfConfig(Arrays.asList(transformRules), null, null, null, null, Arrays.asList(busRules), Arrays.asList(lineRules), Arrays.asList(transformerRules), Arrays.asList(breakerRules), Arrays.asList(protectorTypeRules), Arrays.asList(protectorModelRules),  Arrays.asList(devTypeRules), Arrays.asList(WindTypeRules));
		List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();
		LineNw lineNw = new LineNw();
		lineNw.setName("鳌五乙线");
		lineNw.setRez1(new BigDecimal(0.1));
		lineNw.setRez0(new BigDecimal(0.2));
		lineNw.setImz1(new BigDecimal(0.3));
		lineNw.setImz0(new BigDecimal(0.4));
		lineNw.setLength(new BigDecimal(0.5));
		lineNw.setTvP(new BigDecimal(500));
		lineNw.setTvS(new BigDecimal(1));
		lineNw.setTaP(new BigDecimal(4000));
		lineNw.setTaS(new BigDecimal(1));
		// Here the IDs are strings, while the first test uses ints. The setter and the
		// constructors accept both forms.
		lineNw.setId("116530640525985095");
		ProtectionNw protectionNw1 = new ProtectionNw("256142228806713794","500kV鳌五乙线主一保护PRS753BMY");
		ProtectionNw protectionNw2 = new ProtectionNw("256142228806713795","500kV鳌五乙线主二保护PRS753BMY");
		// These breaker protections hang off their breakers, not off the line, and the line still
		// gets only its two main protections.
		ProtectionNw protectionNw3 = new ProtectionNw("256142228806713793","5011断路器保护WDLK862A");
		ProtectionNw protectionNw4 = new ProtectionNw("256142228806713792","5012断路器保护WDLK862A");
		BreakerNw breakerNw1 = new BreakerNw("256142228806713800","5011断路器");
		BreakerNw breakerNw2 = new BreakerNw("256142228806713801","5012断路器");
		deviceOnes.add(lineNw);
		lineNw.getBreakers().add(breakerNw1);
		lineNw.getBreakers().add(breakerNw2);
		lineNw.getProtectors().add(protectionNw1);
		lineNw.getProtectors().add(protectionNw2);
		breakerNw1.getProtectors().add(protectionNw3);
		breakerNw2.getProtectors().add(protectionNw4);
		deviceOnes.add(protectionNw1);
		deviceOnes.add(protectionNw2);
		deviceOnes.add(protectionNw3);
		deviceOnes.add(protectionNw4);
		deviceOnes.add(breakerNw1);
		deviceOnes.add(breakerNw2);
		String fileName = TestGlobal.TEST_PATH + "/鳌峰500kV第一第二串故障录波器ZH5";
		CfgFile cfgFile = new CfgFile();
		cfgFile.ReadCfgFile(FileOpt.readToString(fileName + ".cfg", "gbk"));
		FinalCreateDmf finalCreateDmf = new FinalCreateDmf(iDmfConfig, deviceOnes, cfgFile);
		DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
		FileOpt.writeToFile(fileName + ".dmf", dmfFile.class2xml(),"utf-8");
		// Apart from the breaker count, these assertions repeat the counts and channel indexes of
		// the first test, even though this case has two breakers and four protections from a
		// different recorder file.
		assertEquals(2, dmfFile.sdBreakers.size());
		assertEquals(9, dmfFile.sdBreakers.get(0).staChns.get(0).idx_cfg);
		assertEquals(10, dmfFile.sdBreakers.get(0).staChns.get(1).idx_cfg);
		assertEquals(11, dmfFile.sdBreakers.get(0).staChns.get(2).idx_cfg);
		
		assertEquals(1, dmfFile.sdProtections.size());
		assertEquals(1, dmfFile.sdProtections.get(0).staChns.get(0).idx_cfg);
		assertEquals(2, dmfFile.sdProtections.get(0).staChns.get(1).idx_cfg);
		assertEquals(3, dmfFile.sdProtections.get(0).staChns.get(2).idx_cfg);
		assertEquals(8, dmfFile.sdProtections.get(0).staChns.get(3).idx_cfg);
		
		assertEquals(1, dmfFile.lines.size());
		assertEquals(5, dmfFile.lines.get(0).accBrans.get(0).ia_idx);
		assertEquals(6, dmfFile.lines.get(0).accBrans.get(0).ib_idx);
		assertEquals(7, dmfFile.lines.get(0).accBrans.get(0).ic_idx);
		assertEquals(8, dmfFile.lines.get(0).accBrans.get(0).in_idx);

		assertEquals(dmfFile.lines.get(0).bus_ID,1);
		
		assertEquals(dmfFile.lines.get(0).sdBreakerIdxes.get(0).idx,1);
		assertEquals(dmfFile.lines.get(0).sdProtectionIdxes.get(0).idx,1);
	}
}
