/*
 * Checks that RegexNameOpt reduces raw channel description strings to short bus, line, transformer
 * and breaker names, protector types and protector model codes, using tables of CommonRule entries
 * that each pair a result string, an operation ("find" or "replace") and regular expressions. The
 * six per-device tables are handed to one RegexNameOpt in setUp, and each test passes one raw
 * string to a getter and asserts the expected name. DevTypeRules and WindTypeRules go only to the
 * static processName, which the device-type and winding tests expect to return an enum value. The
 * tables keep no state between tests.
 */
package com.velvilix.stardfile.parser.test.model.autoCreateDmf;

import com.velvilix.stardfile.parser.menum.ChannelEquipTypeEnum;
import com.velvilix.stardfile.parser.menum.ProtectorTypeEnum;
import com.velvilix.stardfile.parser.model.autoCreateDmf.CommonRule;
import com.velvilix.stardfile.parser.model.autoCreateDmf.RegexNameOpt;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * Runs as a JUnit 3 TestCase, so setUp runs again before every method whose name starts with
 * "test", and no test sees another test's fixture.
 */
public class RegexNameOptTest extends TestCase {
	
	/**
	 * Recreated by setUp for each test from the first six rule tables below.
	 */
	private RegexNameOpt deviceOneNameOpt;
	/**
	 * Starts with a find whose alternatives take the text between 跳 and 母, or everything up to the
	 * last 母, or everything up to the last M. Later entries strip spaces, wiring prefixes and
	 * separators, turn kV into k, and map Roman or Chinese numerals just before 母 to digits.
	 * Longer numerals come before the ones they contain: on "IV母" the 5 pattern alone would match
	 * only the V and give "I5母". The last pattern removes everything from after k up to a digit 1
	 * to 8, so "220k第一套母设1母" becomes "220k1母".
	 */
	private CommonRule[] busRules = {
			new CommonRule("0","find",new String[]{"(?<=跳).*(?=母)|.*母|.*M"}),			
			new CommonRule("","replace",new String[]{"\\s*"}),//去空格
			new CommonRule("","replace",new String[]{"\\d+#[0-9]+[-,_]"}),//去cd接线
			new CommonRule("","replace",new String[]{"//|[0-9#]+[-,_]"}),//电压等级
			new CommonRule("k","replace",new String[]{"[k,K][v,V]"}),//转换k
			new CommonRule("","replace",new String[]{".*/|\\.|[-,_]"}),//去前缀及分隔符
			new CommonRule("8","replace",new String[]{"(//|VIII|viii|Ⅷ)段?(?=母)"}),//转换8
			new CommonRule("7","replace",new String[]{"(//|VII|vii|Ⅶ)段?(?=母)"}),//转换7
			new CommonRule("6","replace",new String[]{"(//|VI|vi|Ⅵ)段?(?=母)"}),//转换6
			new CommonRule("4","replace",new String[]{"(//|IV|iv|Ⅳ)段?(?=母)"}),//转换4
			new CommonRule("5","replace",new String[]{"(//|V|v|Ⅴ)段?(?=母)"}),//转换5
			new CommonRule("3","replace",new String[]{"(//|III|iii|Ⅲ)段?(?=母)"}),//转换3
			new CommonRule("2","replace",new String[]{"(//|II|ii|Ⅱ|副|付)段?(?=母)"}),//转换2
			new CommonRule("1","replace",new String[]{"(//|I|i|Ⅰ|正)段?(?=母)"}),//转换1
			new CommonRule("","replace",new String[]{"(?<=k).*(?=[1|2|3|4|5|6|7|8])"})//去掉中间
				};
	private CommonRule[] lineRules = {
			new CommonRule("0","find",new String[]{"[^线|回|路]*[线|回|路]|[^a-zA-Z0-9]{1,2}[a-zA-Z0-9]{3,4}"}),
			new CommonRule("","replace",new String[]{"\\s*"}),//去空格
			new CommonRule("","replace",new String[]{"\\d+#[0-9]+[-,_]"}),//去cd接线
			new CommonRule("","replace",new String[]{"//|[0-9#]+[-,_]"}),//电压等级
			new CommonRule("","replace",new String[]{"//|.*[0-9]+[k,K]+[v,V][-,_]?"}),//电压等级
			new CommonRule("","replace",new String[]{"(?i)//|回$|电[流|压]|[A|B|C]相|[U|I][a|b|c]|3[U|I][n|o|0]|[-,_]"}),//相别
			new CommonRule("4","replace",new String[]{"//|丁|IV|iv|Ⅳ|4"}),//转换4
			new CommonRule("3","replace",new String[]{"//|丙|III|iii|Ⅲ|3"}),//转换3
			new CommonRule("2","replace",new String[]{"//|乙|II|ii|Ⅱ|2"}),//转换2
			new CommonRule("1","replace",new String[]{"//|甲|I|i|Ⅰ|1"}),//转换1
			};
	/**
	 * The "220KV" style and bare 10, 35, 110, 220, 500 and 800 voltage values are removed before
	 * the closing find of one digit, so the voltage digits cannot be taken as the unit number. For
	 * "2#主变220KV侧电流Ia", "220KV" is removed and the first digit left is 2.
	 */
	private CommonRule[] transformerRules = {
			new CommonRule("","replace",new String[]{"\\s*"}),//去空格
			new CommonRule("","replace",new String[]{"\\d+#[0-9]+[-,_]"}),//去cd接线
			new CommonRule("","replace",new String[]{"//|[0-9#]+[-,_]"}),//电压等级
			new CommonRule("","replace",new String[]{"//|[0-9]+[k,K]+[v,V][-,_]?"}),//电压等级
			new CommonRule("","replace",new String[]{"//|[k,K]+[v,V]|电[流|压]|[A|B|C]相|[U|I][a|b|c]|3[U|I][n|o|0]|[-,_]"}),//相别
			new CommonRule("","replace",new String[]{"//|10|35|220|110|500|800"}),//去电压等级数值
			new CommonRule("3","replace",new String[]{"//|III|iii|Ⅲ|三"}),//转换3
			new CommonRule("2","replace",new String[]{"//|II|ii|Ⅱ|二"}),//转换2
			new CommonRule("1","replace",new String[]{"//|I|i|Ⅰ|一"}),//转换1
			new CommonRule("0","find",new String[]{"\\d{1}"})
			};
	/**
	 * The first find takes a three- or four-digit number that has 断路器 or 开关 somewhere after it, or
	 * else everything up to the last 断路器 or 开关. The second find takes text up to the last 线, 回 or
	 * 路, and the (?!器) lookahead stops the 路 inside 断路器 from ending the match.
	 */
	private CommonRule[] breakerRules = {
			new CommonRule("","replace",new String[]{"\\s*"}),//去空格
			new CommonRule("","replace",new String[]{"\\d+#[0-9]+[-,_]"}),//去cd接线
			new CommonRule("","replace",new String[]{"//|[0-9#]+[-,_]"}),//电压等级
			new CommonRule("","replace",new String[]{"//|[0-9]{1,3}[-]"}),//电压等级
			new CommonRule("","replace",new String[]{".*[0-9]+[k,K]+[v,V][-,_]?"}),//电压等级
			new CommonRule("0","find",new String[]{"((\\d{4}|\\d{3})(?=(.*断路器|.*开关)))|.*断路器|.*开关"}),//开间
			new CommonRule("0","find",new String[]{".*[线|回|路](?!器)|[^a-zA-Z0-9]{1,2}[a-zA-Z0-9]{3,4}"}),//线路						
			new CommonRule("","replace",new String[]{"(?i)//|回$|电[流|压]|[A|B|C]相|[U|I][a|b|c]|3[U|I][n|o|0]|[-,_]"}),//相别
			new CommonRule("4","replace",new String[]{"//|丁|IV|iv|Ⅳ|4"}),//转换4
			new CommonRule("3","replace",new String[]{"//|丙|III|iii|Ⅲ|3"}),//转换3
			new CommonRule("2","replace",new String[]{"//|乙|II|ii|Ⅱ|2"}),//转换2
			new CommonRule("1","replace",new String[]{"//|甲|I|i|Ⅰ|1"}),//转换1
			};
	
	private CommonRule[] protectorTypeRules={
			//TODO 第一套保护/A屏/ -A？/保护？一/1/
			new CommonRule("primary1","replace",new String[]{"(?i).*第一套.*|.*A[柜|屏|保护|套].*|.*保护(装置)?[一|1|I|i|Ⅰ|A].*"}),
			//TODO 第二套保护/B屏/-B?二/2/
			new CommonRule("primary2","replace",new String[]{"(?i).*第二套.*|.*B[柜|屏|保护|套].*|.*保护(装置)?[二|2|II|ii|Ⅱ|B].*"}),
			new CommonRule("noelectric","replace",new String[]{".*非电(气?)量.*"}),
			new CommonRule("backup1","replace",new String[]{".*备用保护1.*"}),
			new CommonRule("backup2","replace",new String[]{".*备用保护2.*"})
			};
	
	/**
	 * The leading bracket is a character class, so it matches any one letter that appears in the
	 * listed codes. It is followed by a run of letters, digits, "-", "/" and "_". In
	 * "#1主变非电量保护PCS-974FG_有载…" the first class letter is P, and the run stops at 有, giving
	 * "PCS-974FG_".
	 */
	private CommonRule[] protectorModelRules={
			//保护型号：如果第一个字母是以下范围，则取全部（AR,BD,BI,BP,BR,CA,CS,CX,DE,DF,DG,DL,DN,DP,DS,DT,EP,FC,FO,FS,GP,GS,GX,IS,JC,JF,JM,LC,LE,LF,MH,NA,ND,NE,NS,PC,PP,PR,PS,PT,RC,RS,SA,SC,SG,SP,SS,WB,WC,WD,WF,WG,WH,WK,WM,WS,WX,WY,ZD,ZF）字母（大小写数字 + - /  _）取最前面一个完整模块
			new CommonRule("0","find",new String[]{"[AR,BD,BI,BP,BR,CA,CS,CX,DE,DF,DG,DL,DN,DP,DS,DT,EP,FC,FO,FS,GP,GS,GX,IS,JC,JF,JM,LC,LE,LF,MH,NA,ND,NE,NS,PC,PP,PR,PS,PT,RC,RS,SA,SC,SG,SP,SS,WB,WC,WD,WF,WG,WH,WK,WM,WS,WX,WY,ZD,ZF][A-Za-z0-9\\-/_]*"}),	
			};	
	
	/**
	 * The patterns overlap. "2#主变220KV侧电流Ia" matches both the transformer pattern and the line
	 * pattern's second alternative (two characters from the given Unicode range, "主变", followed by
	 * four alphanumerics, "220K"). The tests expect TRANSFORMER for it, and BREAKER for strings
	 * that also contain 线.
	 */
	private CommonRule[] DevTypeRules ={
			new CommonRule(ChannelEquipTypeEnum.BREAKER.value ,"replace",new String[]{".*断路器.*|.*开关.*"}),
			new CommonRule(ChannelEquipTypeEnum.TRANSFORMER.value,"replace",new String[]{".*主变.*|.*联变.*|.*变压器.*"}),
			new CommonRule(ChannelEquipTypeEnum.BUS.value,"replace",new String[]{".*母.*|.*M.*"}),
			new CommonRule(ChannelEquipTypeEnum.LINE.value,"replace",new String[]{".*[线回路].*|.*[\u4e00-\u9fa5]{2}[A-Za-z0-9]{4}.*"})
			};
	
	/**
	 * Each pattern accepts either the Chinese keyword or a single capital letter anywhere in the
	 * string, so an H, M or L in a model code or phase label also satisfies the high, medium or
	 * low pattern.
	 */
	private CommonRule[] WindTypeRules ={
			new CommonRule(ChannelEquipTypeEnum.WIDING_HIGH.value ,"replace",new String[]{".*高.*|.*H.*"}),
			new CommonRule(ChannelEquipTypeEnum.WIDING_MEDIUM.value,"replace",new String[]{".*中.*|.*M.*"}),
			new CommonRule(ChannelEquipTypeEnum.WIDING_LOW.value,"replace",new String[]{".*低.*|.*L.*"}),
			new CommonRule(ChannelEquipTypeEnum.WIDING_COMMON.value,"replace",new String[]{".*公共.*"})
			};
	/**
	 * Maps signal descriptions to codes, and many descriptions satisfy more than one pattern.
	 * "A相跳闸" matches both TrPhsA and OpTP (via 跳闸), and "重合闸方式1" matches both general and RecOpCls
	 * (via 重合闸).
	 */
	private CommonRule[] transformRules = {
			new CommonRule("general","replace",new String[]{".*(重合闸方式1|重合闸方式2|闭锁重合闸|合闸压力闭锁|重合闸计时条件满足|重合闸放电|沟通三跳|跳闸开入异常|充电Ⅰ段动作|充电Ⅱ段动作|差动保护动作|沟通三跳开出|远方跳闸出口|单跳启动重合闸|三跳启动重合闸|低气压闭锁重合闸|远方跳闸开入|三相不一致出口|永跳开出|高保真A跳开出|高保真B跳开出|高保真C跳开出|纵联差动保护动作|工频变化量阻抗动作|距离Ⅰ段动作|距离Ⅱ段动作|距离Ⅲ段动作|距离加速动作|零序加速动作|零序过流Ⅱ段动作|零序过流Ⅲ段动作|PT断线零序过流动作|PT断线相过流动作|选相无效三跳|远方跳闸动作|单跳失败三跳|单相运行三跳|过流Ⅰ段动作|过流Ⅱ段动作|纵联距离动作|纵联零序动作|不一致保护动作|传动跳闸|重合方式整定错|载波通道跳闸投入|重合闸方式一|重合闸方式二|压力低闭锁重合闸|远方跳闸/其他保护停信|闭锁重合闸出口|闭锁重合|闭重三跳|低气压闭锁重合|停用/闭锁重合|重合方式1|充电零序保护|两相联跳三相|三相跟跳|停用重合闸S|远方起动跳闸|距离III段动作|跳闸起动重合|三跳起动重合|闭重三跳S|手合充电Ⅰ段动作|手合充电Ⅱ段动作|自动充电Ⅰ段动作|自动充电Ⅱ段动作|零流Ⅰ段动作|零流Ⅱ段动作|非全相保护动作|元件1 三跳失灵|元件2 三跳失灵|元件3 三跳失灵|元件4 三跳失灵|元件5 三跳失灵|元件6 三跳失灵|元件7 三跳失灵|元件8 三跳失灵|元件9 三跳失灵|元件10三跳失灵|元件11三跳失灵|元件12三跳失灵|元件13三跳失灵|元件14三跳失灵|元件15三跳失灵|元件16三跳失灵|元件17三跳失灵|元件18三跳失灵|元件19三跳失灵|元件20三跳失灵|元件21三跳失灵|元件22三跳失灵|合闸压力降低|闭锁重合出口|远方跳闸|沟通三跳开入|跳A允许|跳B允许|跳C允许|三跳允许|电流差动保护动作|远跳保护动作|工频变化量距离动作|接地距离Ⅱ段动作|相间距离Ⅱ段动作|接地距离Ⅲ段动作|相间距离Ⅲ段动作|非全相距离加速动作|单跳失败三跳动作|选相失败三跳动作|PT断线过流动作|过流I段动作|过流II段动作|三相不一致保护动作|重合闸方式开入1|重合闸方式开入2|闭锁重合闸开出|重合闸充电完成|通道一收加速三跳|通道二收加速三跳|停用重合闸软压板|重合闸控制字异常|跳闸位置异常告警|发变三跳|CPU2_A相跳闸命令|CPU2_B相跳闸命令|CPU2_C相跳闸命令).*"}),
			new CommonRule("TrPhsA","replace",new String[]{".*(A跳开出|跳A|跳A相|跳闸A相(A)|保护跳A|Ａ相跳闸|A相跳闸动作|A相跳闸出口|A相跳闸|A相跳闸出口传动|Ⅰ跳A|Ⅱ跳A|CPU2_A相跳闸动作|跳Ａ|I线A相跳闸|II线A相跳闸|跳 A 相|TA|Ta).*"}),
			new CommonRule("TrPhsB","replace",new String[]{".*(B跳开出|跳B|跳闸B相(B)|保护跳B|跳B相|Ｂ相跳闸|B相跳闸动作|B相跳闸出口|B相跳闸|B相跳闸出口传动|Ⅰ跳B|Ⅱ跳B|CPU2_B相跳闸动作|I线B相跳闸|II线B相跳闸|跳 B 相|TB|Tb).*"}),
			new CommonRule("TrPhsC","replace",new String[]{".*(C跳开出|跳C|跳闸C相(C)|保护跳C|跳C相|Ｃ相跳闸|C相跳闸动作|C相跳闸出口|C相跳闸|C相跳闸出口传动|Ⅰ跳C|Ⅱ跳C|CPU2_C相跳闸动作|I线C相跳闸|II线C相跳闸|跳 C 相|TC|Tc).*"}),
			new CommonRule("OpTP","replace",new String[]{".*(永跳开|跳闸|永跳|三跳|CPU3_三跳|闭重三跳|三相跳闸|保护三跳出口|三相跳闸出口传动|Ⅰ跳三|Ⅱ跳三|跳闸出口|永跳出口).*"}),
			new CommonRule("TWJPhsA","replace",new String[]{".*(A相跳闸位置|跳位A|A相跳位|Ａ相跳位继电器|TWJa|TWJA|断路器A相跳位).*"}),
			new CommonRule("TWJPhsB","replace",new String[]{".*(B相跳闸位置|跳位B|B相跳位|Ｂ相跳位继电器|TWJb|TWJB|断路器B相跳位).*"}),
			new CommonRule("TWJPhsC","replace",new String[]{".*(C相跳闸位置|跳位C|C相跳位|Ｃ相跳位继电器|TWJc|TWJC|断路器C相跳位).*"}),
			new CommonRule("RecOpCls","replace",new String[]{".*(重合闸开出|重合|重合闸动作|重合出口|重合闸出口|重合闸元件动作|重合闸).*"}),
			new CommonRule("TWJ","replace",new String[]{".*(跳闸位置|三跳位置).*"})
			};
	
	/**
	 * Building a new RegexNameOpt for each test keeps one test's use of it from affecting another.
	 */
	@Override
	protected void setUp() throws Exception {
		// The arrays are positional and all have the same type, so swapping two of them still
		// compiles but would feed, for example, line rules to bus names.
		deviceOneNameOpt = new RegexNameOpt(busRules, lineRules, transformerRules,breakerRules,
				protectorTypeRules,protectorModelRules);
	}
	
	@Test
	public void testBusRules1() {
		assertEquals("1母", deviceOneNameOpt.getBusName("I母"));
	}
	
	@Test
	public void testBusRules2() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220kV Ⅰ母线A相电压"));
	}
	
	@Test
	public void testBusRules3() {
		
		// The "11-" prefix here and the "11_" prefix in the next test match the [0-9#]+[-,_] rule,
		// so tests 2 to 4 expect the same name.
		assertEquals("220k1母", deviceOneNameOpt.getBusName("11-220kV Ⅰ母线A相电压"));
	}
	
	@Test
	public void testBusRules4() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("11_220kV Ⅰ母线A相电压"));
	}
	
	@Test
	public void testBusRules5() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220kV_I段母线Ua"));
	}
	
	@Test
	public void testBusRules6() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220KV I母电压A网Ua2"));
	}
	
	@Test
	public void testBusRules7() {
		
		// 正 is one of the 1 alternatives before 母, and 副 or 付 map to 2 in the next test.
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220KV正母电压_A"));
	}
	
	
	@Test
	public void testBusRules8() {
		
		assertEquals("220k2母", deviceOneNameOpt.getBusName("220KV副母电压_A"));
	}
	
	@Test
	public void testBusRules9() {
		
		// With no numeral before 母, the expected name keeps a bare 母 after the voltage.
		assertEquals("220k母", deviceOneNameOpt.getBusName("220kV母线"));
	}
	
	@Test
	public void testBusRules10() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220kVⅠ母A相电压Ua"));
	}
	
	@Test
	public void testBusRules11() {
		
		// The digit 1 after 母线 is not taken as a bus number, and the expected name keeps a bare 母.
		assertEquals("220k母", deviceOneNameOpt.getBusName("220kV母线1A相相保护电压1_9-2"));
	}
	
	@Test
	public void testBusRules12() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220kV I段母线_A"));
	}
	
	@Test
	public void testBusRules13() {
		
		// "4012#02_" matches the \d+#[0-9]+[-,_] wiring rule, and the expected result also leaves
		// out "第一套母设", which lies between k and the digit.
		assertEquals("220k1母", deviceOneNameOpt.getBusName("4012#02_220kV第一套母设合并单元UDM502 Ⅰ母A相电压1"));
	}
	
	@Test
	public void testBusRules14() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("福建.富兴/220kV.Ⅰ段母线"));
	}
	
	@Test
	public void testBusRules15() {
		
		// After kV becomes k, "IV母" is matched by the 4 pattern, which runs before the 5 and 1
		// patterns that would each match part of it.
		assertEquals("220k4母", deviceOneNameOpt.getBusName("220KVIV母线电压3U0"));
	}
	
	@Test
	public void testBusRules16() {
		
		assertEquals("220k2母", deviceOneNameOpt.getBusName("220KV母设(A网)Ⅱ母保护A相电压采样值Ua1"));
	}
	
	@Test
	public void testBusRules17() {
		
		// The numeral patterns need 母 right after the numeral or 段, so "II段" after 母 is ignored
		// and 正 gives 1.
		assertEquals("220k1母", deviceOneNameOpt.getBusName("220kV正母II段"));
	}
	
	@Test
	public void testBusRules18() {
		
		assertEquals("110k1母", deviceOneNameOpt.getBusName("110kV正母电压Ua"));
	}
	
	@Test
	public void testBusRules19() {
		
		assertEquals("110k1母", deviceOneNameOpt.getBusName("110kV正母电压Ua"));
	}
	
	@Test
	public void testBusRules20() {
		
		assertEquals("220k1母", deviceOneNameOpt.getBusName("1-220kV正母Ⅱ段电压Ua"));
	}
	
	@Test
	public void testLineRules1() {
		// The line code "43H2" sits between the station name and 线, and the text after 线 is not
		// part of the expected name.
		assertEquals("洪进43H2线", deviceOneNameOpt.getLineName("220KV 洪进43H2线A网电压Uc1"));
	}
	
	@Test
	public void testLineRules2() {
		assertEquals("嘉山2432线", deviceOneNameOpt.getLineName("嘉山2432线电流_A"));
	}
	
	@Test
	public void testLineRules3() {
		// With no 线, 回 or 路, the expected name comes from the second find alternative and keeps no
		// suffix.
		assertEquals("屠阳23P2", deviceOneNameOpt.getLineName("220kV 屠阳23P2 Ia"));
	}
	
	@Test
	public void testLineRules4() {
		assertEquals("柳致2U98线", deviceOneNameOpt.getLineName("4003#11_柳致2U98线第一套合并单元CSN-15B 保护/测量A相电压UA1"));
	}
	
	@Test
	public void testLineRules5() {
		
		// The Ⅰ in "东钟Ⅰ路" becomes 1, and the "245电流Ia" after 路 is dropped.
		assertEquals("东钟1路", deviceOneNameOpt.getLineName("25_220kV东钟Ⅰ路245电流Ia"));
	}

	@Test
	public void testLineRules6() {
		
		// The greedy ".*[0-9]+[k,K]+[v,V][-,_]?" removes "8-九越220kV" in one step, and the phase
		// rule removes "_" and "3I0".
		assertEquals("金越线", deviceOneNameOpt.getLineName("8-九越220kV金越线_3I0"));
	}
	
	@Test
	public void testLineRules7() {
		
		assertEquals("柯方2P73线", deviceOneNameOpt.getLineName("220KV 柯方2P73线(A网)电流Ia2"));
	}
	
	@Test
	public void testLineRules8() {
		
		// The (?i) flag lets 3[U|I][n|o|0] match "3Io".
		assertEquals("溪太4395线", deviceOneNameOpt.getLineName("36-溪太4395线3Io"));
	}
	
	@Test
	public void testLineRules9() {
		
		assertEquals("宏泉1070", deviceOneNameOpt.getLineName("宏泉1070电流A相"));
	}
	
	@Test
	public void testLineRules10() {
		
		assertEquals("暨江43L5线", deviceOneNameOpt.getLineName("暨江43L5线线路保护A相电流采样值1"));
	}
	
	@Test
	public void testLineRules11() {
		
		assertEquals("芳候2489", deviceOneNameOpt.getLineName("芳候2489_A相"));
	}
	
	@Test
	public void testLineRules12() {
		
		assertEquals("杭岭2416线", deviceOneNameOpt.getLineName("4004#20_220kV杭岭2416线A 保护B相电压Ub2"));
	}
	
	@Test
	public void testLineRules13() {
		
		// The second find alternative takes at most four alphanumerics, so "43333IO" is cut to
		// "4333".
		assertEquals("塘湾4333", deviceOneNameOpt.getLineName("塘湾43333IO"));
	}
	
	@Test
	public void testLineRules14() {
		
		assertEquals("塘湾4333", deviceOneNameOpt.getLineName("塘湾4333Ia"));
	}
	
	@Test
	public void testLineRules15() {
		
		assertEquals("塘升4339", deviceOneNameOpt.getLineName("塘升4339A相"));
	}
	
	@Test
	public void testLineRules16() {
		
		assertEquals("雁港4373", deviceOneNameOpt.getLineName("220kV雁港4373电流_A相"));
	}
	
	@Test
	public void testLineRules17() {
		
		// The first find alternative cannot cross a 线, so it stops at the first one, before
		// "5906线路".
		assertEquals("宁金线", deviceOneNameOpt.getLineName("500kV宁金线5906线路电压Ua"));
	}
	
	@Test
	public void testLineRules18() {
		
		assertEquals("海北4P58", deviceOneNameOpt.getLineName("海北4P58 IA"));
	}
	
	@Test
	public void testLineRules19() {
		
		assertEquals("方云5809线", deviceOneNameOpt.getLineName("500kV方云5809线A网线路电流A相1"));
	}
	
	@Test
	public void testLineRules20() {
		
		assertEquals("海青2Q65线", deviceOneNameOpt.getLineName("220kV海青2Q65线路电流Ia"));
	}
	
	@Test
	public void testLineRules21() {
		
		// The phase rule removes "A相" and "_", so only the station name is left.
		assertEquals("南杨", deviceOneNameOpt.getLineName("南杨_A相"));
	}
	
	@Test
	public void testLineRules22() {
		
		// Removing spaces joins "龙岙" and "2Q38线" into one name.
		assertEquals("龙岙2Q38线", deviceOneNameOpt.getLineName("龙岙 2Q38线Ia"));
	}
	
	@Test
	public void testLineRules23() {
		
		// The greedy voltage rule removes "405A_220kV" together with everything before it.
		assertEquals("吴陶4U56线", deviceOneNameOpt.getLineName("405A_220kV吴陶4U56线第二套合并单元 保护电流B相2"));
	}
	
	@Test
	public void testLineRules24() {
		
		assertEquals("杭瓶2412线", deviceOneNameOpt.getLineName("4017#27_杭瓶2412线合并单元一CSD602 零序电压3U02"));
	}
	
	@Test
	public void testLineRules25() {
		
		assertEquals("港沙2Q76", deviceOneNameOpt.getLineName("220kV港沙2Q76电流_A相"));
	}
	
	@Test
	public void testLineRules26() {
		
		assertEquals("苍浦4R90", deviceOneNameOpt.getLineName("苍浦4R90电流Ia"));
	}
	
	@Test
	public void testTransformerRules1() {
		
		// The wiring rules need a separator after the digits, so "2#主" is kept. "220KV" is
		// removed, and the first digit left is 2.
		assertEquals("2", deviceOneNameOpt.getTransformerName("2#主变220KV侧电流Ia"));
	}
	
	@Test
	public void testTransformerRules2() {
		
		assertEquals("2", deviceOneNameOpt.getTransformerName("#2主变220KV侧电流Ia"));
	}
	
	@Test
	public void testTransformerRules3() {
		
		assertEquals("2", deviceOneNameOpt.getTransformerName("2号主变"));
	}
	
	@Test
	public void testTransformerRules4() {
		
		assertEquals("2", deviceOneNameOpt.getTransformerName("#2主变"));
	}
	
	@Test
	public void testTransformerRules5() {
		
		// 一 maps to 1 before the closing single-digit find.
		assertEquals("1", deviceOneNameOpt.getTransformerName("一号主变"));
	}
	
	@Test
	public void testBeakerRules1() {
		
		// The digits start at index 0 and have 开关 after them, so the digit alternative of the
		// first breaker find matches "5241".
		assertEquals("5241", deviceOneNameOpt.getBreakerName("5241开关A相分闸位置"));
	}
	
	@Test
	public void testBeakerRules2() {
		
		assertEquals("\u9e64\u6fdb2Q71线", deviceOneNameOpt.getBreakerName("220kV\u9e64\u6fdb2Q71线智能终端一 断路器A相位置"));
	}
	
	@Test
	public void testBeakerRules3() {
		
		assertEquals("南宋4365线", deviceOneNameOpt.getBreakerName("0708#00#009_220kV南宋4365线第二套智能终端 断路器A相位置双点"));
	}
	
	@Test
	public void testBeakerRules4() {
		
		assertEquals("江莲2线/安兰1线", deviceOneNameOpt.getBreakerName("江莲Ⅱ线/安兰Ⅰ线T022开关"));
	}
	
	
	@Test
	public void testProtectorTypeRules1() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("清马2U73第一套保护跳B"));
	}
	
	@Test
	public void testProtectorTypeRules2() {
		
		// Matches the 保护 alternative, whose class includes 一.
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("沙岙线 保护一柜 GCS103A-109型三相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules3() {
		
		// "(装置)?" lets "保护装置A" match the same alternative as "保护A".
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("金双2372线保护装置A A相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules4() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("金双2372线A柜 A相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules5() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("金双2372线保护1 A相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules6() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("滩文2340线保护Ⅰ跳A"));
	}
	
	@Test
	public void testProtectorTypeRules7() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("清马2U73第一套保护跳B"));
	}
	
	@Test
	public void testProtectorTypeRules8() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("220kV杨傅线A套保护跳断路器 A相"));
	}
	
	@Test
	public void testProtectorTypeRules9() {
		
		// "A保" satisfies A[柜|屏|保护|套], since 保 is one of the class characters.
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("钱乔4411线A保护A跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules10() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("#2主变A屏保护动作"));
	}
	
	@Test
	public void testProtectorTypeRules11() {
		
		// "保护A" matches before the Ⅰ that belongs to the bus name.
		assertEquals(ProtectorTypeEnum.PRIMARY_1.key, deviceOneNameOpt.getProtectorType("220kV母线保护AⅠ母保护动作(录波)"));
	}
	
	@Test
	public void testProtectorTypeRules12() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("清马2U73第二套保护跳B"));
	}
	
	@Test
	public void testProtectorTypeRules13() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("沙岙线 保护二柜 GCS103A-109型三相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules14() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("金双2372线保护装置B A相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules15() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("金双2372线B柜 A相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules16() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("金双2372线保护2 A相跳闸"));
	}
	
	@Test
	public void testProtectorTypeRules17() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("滩文2340线保护二跳A"));
	}
	
	@Test
	public void testProtectorTypeRules18() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("滩文2340线保护Ⅱ跳A"));
	}
	
	@Test
	public void testProtectorTypeRules19() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("220kV杨傅线B套保护跳断路器 A相"));
	}
	
	@Test
	public void testProtectorTypeRules20() {
	}
	
	@Test
	public void testProtectorTypeRules21() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("#2主变B屏保护动作"));
	}
	
	@Test
	public void testProtectorTypeRules22() {
		
		assertEquals(ProtectorTypeEnum.PRIMARY_2.key, deviceOneNameOpt.getProtectorType("220kV母线保护BⅠ母保护动作(录波)"));
	}
	
	@Test
	public void testProtectorTypeRules23() {
		
		assertEquals(ProtectorTypeEnum.NO_ELECTRIC.key, 
				deviceOneNameOpt.getProtectorType("#1主变非电量保护PCS-974FG_有载重瓦斯C相"));
	}
	
	@Test
	public void testProtectorTypeRules24() {
		
		// The optional 气 in 非电(气?)量 covers both 非电量 and 非电气量.
		assertEquals(ProtectorTypeEnum.NO_ELECTRIC.key, 
				deviceOneNameOpt.getProtectorType("都榕Ⅰ线高抗非电气量保护PST1210U高压电抗器重瓦斯动作"));
	}
	
	@Test
	public void testProtectorModelRules1() {
		
		// "_" is in the model run's class, so the trailing underscore is kept.
		assertEquals("PCS-974FG_", 
				deviceOneNameOpt.getProtectorModel("#1主变非电量保护PCS-974FG_有载重瓦斯C相"));
	}
	
	@Test
	public void testProtectorModelRules2() {
		
		assertEquals("PST1210U", 
				deviceOneNameOpt.getProtectorModel("都榕Ⅰ线高抗非电气量保护PST1210U高压电抗器重瓦斯动作"));
	}
	
	@Test
	public void testProtectorModelRules3() {
		
		// "/" is in the model run's class, so "CST141/143" comes back whole.
		assertEquals("CST141/143", 
				deviceOneNameOpt.getProtectorModel("都榕Ⅰ线高抗非电气量保护CST141/143高压电抗器重瓦斯动作"));
	}
	
	
	
	@Test
	public void testBreakerDevTypeRules() {
		
		// This string also contains 线 and so satisfies the line pattern, but BREAKER is expected.
		assertEquals(ChannelEquipTypeEnum.BREAKER.value, RegexNameOpt.processName("220kV\u9e64\u6fdb2Q71线智能终端一 断路器A相位置", DevTypeRules));
	}
	
	@Test
	public void testBreakerDevTypeRules1() {
		
		assertEquals(ChannelEquipTypeEnum.BREAKER.value, RegexNameOpt.processName("5241开关A相分闸位置", DevTypeRules));
	}
	
	@Test
	public void testBreakerDevTypeRules2() {
		
		// Contains both 线 and 开关, and BREAKER is expected.
		assertEquals(ChannelEquipTypeEnum.BREAKER.value, RegexNameOpt.processName("江莲Ⅱ线/安兰Ⅰ线T022开关", DevTypeRules));
	}
	
	@Test
	public void testBusDevTypeRules() {
		
		assertEquals(ChannelEquipTypeEnum.BUS.value, RegexNameOpt.processName("220KV正母电压_A", DevTypeRules));
	}
	
	@Test
	public void testBusDevTypeRules1() {
		
		assertEquals(ChannelEquipTypeEnum.BUS.value, RegexNameOpt.processName("220KV母设(A网)Ⅱ母保护A相电压采样值Ua1", DevTypeRules));
	}
	
	@Test
	public void testBusDevTypeRules2() {
		
		assertEquals(ChannelEquipTypeEnum.BUS.value, RegexNameOpt.processName("1-220kV正母Ⅱ段电压Ua", DevTypeRules));
	}
	
	@Test
	public void testLineDevTypeRules() {
		
		// Recognized through 路, although "245" after it is only three digits.
		assertEquals(ChannelEquipTypeEnum.LINE.value, RegexNameOpt.processName("25_220kV东钟Ⅰ路245电流Ia", DevTypeRules));
	}
	
	@Test
	public void testLineDevTypeRules1() {
		
		assertEquals(ChannelEquipTypeEnum.LINE.value, RegexNameOpt.processName("220KV 洪进43H2线A网电压Uc1", DevTypeRules));
	}
	
	@Test
	public void testLineDevTypeRules2() {
		
		// Has no 线, 回 or 路, and matches through "雁港4373", two characters followed by four
		// alphanumerics.
		assertEquals(ChannelEquipTypeEnum.LINE.value, RegexNameOpt.processName("220kV雁港4373电流_A相", DevTypeRules));
	}
	
	@Test
	public void testTransformerDevTypeRules() {
		
		assertEquals(ChannelEquipTypeEnum.TRANSFORMER.value, RegexNameOpt.processName("2#主变220KV侧电流Ia", DevTypeRules));
	}
	
	@Test
	public void testTransformerDevTypeRules1() {
		
		// 联变 is the second transformer keyword, and 变压器 in the next test is the third.
		assertEquals(ChannelEquipTypeEnum.TRANSFORMER.value, RegexNameOpt.processName("2#联变220KV侧电流Ia", DevTypeRules));
	}
	
	@Test
	public void testTransformerDevTypeRules2() {
		
		assertEquals(ChannelEquipTypeEnum.TRANSFORMER.value, RegexNameOpt.processName("2#变压器220KV侧电流Ia", DevTypeRules));
	}
	
	@Test
	public void testTransformerHighRules1() {
		
		// Both 高 and the H in "HIa" satisfy the high pattern.
		assertEquals(ChannelEquipTypeEnum.WIDING_HIGH.value, RegexNameOpt.processName("2#主变高压侧电流HIa", WindTypeRules));
	}
	
	@Test
	public void testTransformerMiddleRules1() {
		
		assertEquals(ChannelEquipTypeEnum.WIDING_MEDIUM.value, RegexNameOpt.processName("2#主变中压侧电流Ia", WindTypeRules));
	}
	
	@Test
	public void testTransformerLowRules1() {
		
		// The string has no 高, H, 中 or M, so only the low pattern's 低 applies.
		assertEquals(ChannelEquipTypeEnum.WIDING_LOW.value, RegexNameOpt.processName("2#联变低压侧电流Ia", WindTypeRules));
	}
	
}
