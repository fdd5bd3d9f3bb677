/*
 * Builds an H5DataInfo from a COMTRADE recording: a mandatory cfg/dat pair plus optional xml, dmf
 * and par side files found by the same path prefix. The public overloads resolve file names and
 * call the central getComtradeData, which parses each file and builds one H5ChnSelectInfo per
 * channel in cfg order, analog first, digital after. Channels are grouped from dmf, else par, else
 * by phase, and are then selected from explicit indices, init lists, xml or an automatic rule.
 * setChnSelectByGroup then extends selection to whole groups, and getFaultPoint finds the fault
 * sample. Last, getDataInfo copies samples and metadata and releases the DatFile.
 */
package com.velvilix.stardfile.parser.util;

import com.alibaba.fastjson.JSON;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.exception.CfgFileParseException;
import com.velvilix.stardfile.parser.exception.CompressDatException;
import com.velvilix.stardfile.parser.exception.DatFileParseException;
import com.velvilix.stardfile.parser.menum.cfg.CfgPhaseEnum;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgFileUtil;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeInfo;
import com.velvilix.stardfile.parser.model.dat.DatFile;
import com.velvilix.stardfile.parser.model.dmf.DmfAnaChnAndPhase;
import com.velvilix.stardfile.parser.model.dmf.DmfDeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5ChnInfo;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5ChnSelectInfo;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5DataInfo;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardfile.parser.tool.XMLParse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;

/**h5格式的Comtrade录波文件数据获取
 * 调用方法：getComtradeData 或者getComtradeDatJSonStr
 * 传入文件路径进行解析，必需文件包括cfg文件、dat文件，可选文件包括xml文件、dmf文件、par文件（没有dmf文件时才读取par文件）
 * 其中dat文件可以设置是否采用压缩策略
*/
public class H5ComtradeUtil {
	
	/**
	 * Comtrade文件操作（控制压缩起始点和大小）
	 * @param fileName 文件名
	 * @param chnSelectInfos 当前文件的通道选择操作信息或通道选择索引
	 * @param initSelectAnalogs 初始选择模拟量通道
	 * @param initSelectDigitals 初始选择开关量通道
	 * @param initFaultPoint 初始故障定位点
	 * @param initZip 是否进行压缩文件
	 * @param initLimitSize 文件压缩大小
	 * @return Comtrade文件信息
	 */
	public static H5DataInfo getComtradeData(String fileName,Object chnSelectInfos,int[] initSelectAnalogs,int[] initSelectDigitals,Integer initFaultPoint,boolean initZip,int initLimitSize) {
		// Dispatches on the runtime type of chnSelectInfos: null means neither form, an
		// H5ChnSelectInfo[] is used as prebuilt records, and an int[] is taken as zero-based
		// channel indices; any other type throws an unchecked exception that reaches the caller.
		if(chnSelectInfos==null) {
			return getComtradeData(fileName,null,null,initSelectAnalogs,initSelectDigitals,initFaultPoint,initZip,initLimitSize);
		}else if(chnSelectInfos instanceof H5ChnSelectInfo[]) {
			return getComtradeData(fileName,(H5ChnSelectInfo[])chnSelectInfos,null,initSelectAnalogs,initSelectDigitals,initFaultPoint,initZip,initLimitSize);
		}else if(chnSelectInfos instanceof int[]) {
			return getComtradeData(fileName,null,(int[])chnSelectInfos,initSelectAnalogs,initSelectDigitals,initFaultPoint,initZip,initLimitSize);
		}else {
			throw new IllegalArgumentException("通道选择数据类型传入不正确");
		}
	}
	
	/**
	 * Comtrade文件操作（默认压缩，压缩大小2M）
	 * @param fileName 文件名
	 * @param chnSelectInfos 当前文件的通道选择操作信息或通道选择索引
	 * @return Comtrade文件信息
	 */
	public static H5DataInfo getComtradeData(String fileName,Object chnSelectInfos) {
		if(chnSelectInfos==null) {
			// Same dispatch as above, with compression on and a limit of 2*1024*1024 = 2097152,
			// the 2M named in the Javadoc, and no init selections or fault point.
			return getComtradeData(fileName,null,null,null,null,true,2*1024*1024);
		}else if(chnSelectInfos instanceof H5ChnSelectInfo[]) {
			return getComtradeData(fileName,(H5ChnSelectInfo[])chnSelectInfos,null,null,null,null,true,2*1024*1024);
		}else if(chnSelectInfos instanceof int[]) {
			return getComtradeData(fileName,null,(int[])chnSelectInfos,null,null,null,true,2*1024*1024);
		}else {
			throw new IllegalArgumentException("通道选择数据类型传入不正确");
		}	
	}
	
	/**
	 * 获取JSon字符串的Comtrade文件数据
	 * 以指定路径为前缀的各文件：cfg、dat、xml、dmf、par
	 * @param fileName 文件名
	 * @param chnSelectInfos 当前文件的通道选择操作信息或通道选择索引，如果是索引的话，要求为模拟量在前，开关量在后连续排序
	 * @return Comtrade文件的JSon字符串
	 */
	public static String getComtradeDatJSonStr(String fileName,Object chnSelectInfos) {
		// A DatFileParseException has already become an H5DataInfo holding only the message, so
		// the JSON may describe an error instead of data; unchecked exceptions still propagate.
		return JSON.toJSONString(getComtradeData(fileName,chnSelectInfos));
	}
	
	private static H5DataInfo getComtradeData(String fileName, H5ChnSelectInfo[] chnSelectInfos, int[] selectChns, int[] initSelectAnalogs, int[] initSelectDigitals, Integer initFaultPoint, boolean initZip, int initLimitSize) {
		// The uppercase extension wins when that file exists; otherwise the lowercase name is used
		// even if it is missing, and the existence check below reports it.
		String cfgFileName = new File(fileName+".CFG").exists()?fileName+".CFG":fileName+".cfg";
		String datFileName = new File(fileName+".DAT").exists()?fileName+".DAT":fileName+".dat";
		int index = -1;
		String xmlFileName = fileName+".xml";
		String parFileName = fileName+".par";
		File xmlFile = new File(xmlFileName);
		/**没有同名xml文件且文件名以_comtrade结尾时，改用_6X100000或_6B000000后缀的xml、par文件*/
		if(!xmlFile.exists()&&(index=fileName.lastIndexOf("_comtrade"))!=-1&&index==(fileName.length()-"_comtrade".length())) {
			xmlFileName = fileName.substring(0,index)+"_6X100000.xml";
			parFileName = fileName.substring(0,index)+"_6X100000.par";
			File parFile = new File(parFileName);
			if(parFile.exists()) {
				parFileName = fileName.substring(0,index)+"_6X100000.par";
			}else {
				// When no _6X100000 par exists, the _6B000000 one is tried; if that is also
				// absent, the par name is cleared so no par file is read.
				parFileName = fileName.substring(0,index)+"_6B000000.par";
				parFile = new File(parFileName);
				if(!parFile.exists()) {
					parFileName = "";
				}
			}
		}
		// The dmf name always comes from the given prefix and is never switched to the _6X100000
		// fallback.
		String dmfFileName = new File(fileName+".DMF").exists()?fileName+".DMF":fileName+".dmf";
		H5DataInfo dataInfo=null;
		try {
			// Only DatFileParseException is turned into an error result here; the
			// RuntimeExceptions thrown for cfg parse or compression failures reach the caller.
			dataInfo = getComtradeData(cfgFileName,datFileName,xmlFileName,dmfFileName,parFileName,chnSelectInfos,selectChns,initSelectAnalogs,initSelectDigitals,initFaultPoint,initZip,initLimitSize);
		} catch (DatFileParseException e) {
			e.printStackTrace();
			dataInfo = new H5DataInfo(e.getMessage());
		}
		return dataInfo;
	}
	
	/**
	 * Runs the whole pipeline in order: check the mandatory files, parse cfg, parse the optional
	 * xml/dmf/par, open the DatFile, build or reuse the selection records, spread selection over
	 * groups, locate the fault point, and extract the data.
	 */
	public static H5DataInfo getComtradeData(String cfgFileName, String datFileName, String xmlFileName, String dmfFileName, String parFileName,H5ChnSelectInfo[] chnSelectInfos,int[] selectChns,int[] initSelectAnalogChns,int[] initSelectDigitalChns,Integer faultPoint,boolean zip,int limitSize) throws DatFileParseException {
		File cfgFile = new File(cfgFileName);
		File datFile = new File(datFileName);
		if(!cfgFile.exists()) {
			throw new DatFileParseException("cfg文件不存在");
		}
		if(!datFile.exists()) {
			throw new DatFileParseException("dat文件不存在");
		}
		CfgFile cfgFileParser = new CfgFile();
		try {
			// cfg is read as GBK, and any failure becomes an unchecked exception, so the private
			// overload does not turn it into an error result.
			cfgFileParser.ReadCfgFile(FileOpt.readToString(cfgFileName,"gbk"));
		} catch (Exception e) {
			throw new RuntimeException("cfg文件解析异常");
		}
		/**xml文件解析器*/
		XMLParse xmlParser = null;
		File xmlFile = new File(xmlFileName);
		if(xmlFile.exists()) {
			try {
				// On any read or parse failure xmlParser stays null, so the xml-based selection
				// and the xml fault point are skipped later.
				xmlParser = new XMLParse(FileOpt.readToString(xmlFileName,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				System.out.println("xml文件编码转换失败");
			} catch (DocumentException e) {
				System.out.println("xml文件解析失败");
			} catch (IOException e) {
				System.out.println("xml文件读取失败");
			}
		}
		/**dmf文件解析器*/
		File dmfFile = new File(dmfFileName);
		DmfFile dmfFileParser = null;
		if(dmfFile.exists()) {
			// The parser exists before xml2class runs, so a dmf file that fails to parse still
			// leaves a non-null parser; par is then skipped and dmf grouping runs on whatever was
			// loaded.
			dmfFileParser = new DmfFile();
			try {
				dmfFileParser.xml2class(com.velvilix.common.tool.FileOpt.readToString(dmfFileName,"utf-8"));
			} catch (FileNotFoundException e) {
				System.out.println("dmf文件不存在");
			} catch (UnsupportedEncodingException e) {
				System.out.println("dmf文件转换编码异常");
			} catch (DocumentException e) {
				System.out.println("dmf文件解析异常");
			} catch (IOException e) {
				System.out.println("dmf文件读取异常");
			}
		}
		/**par文件解析器（没有dmf文件时才读取par文件）*/
		ParWdgl5 parParser = null;
		// par is consulted only when there is no dmf parser at all, matching the grouping priority
		// in listChnSelectInfo.
		if(dmfFileParser==null) {
			File parFile = new File(parFileName);
			if(parFile.exists()) {
				parParser = new ParWdgl5();
				try {
					// par is read as GBK; every failure is only printed, and the parser object is
					// kept even if setString threw.
					parParser.setString(FileOpt.readToString(parFileName,"gbk"));
				} catch (FileNotFoundException e) {
					System.out.println("par文件不存在");
				} catch (UnsupportedEncodingException e) {
					System.out.println("par文件转换编码失败");
				} catch (IOException e) {
					System.out.println("par文件读取失败");
				} catch (Exception e) {
					System.out.println("par文件解析失败");
				}
			}
		}
		
		/**Dat文件解析器*/
		DatFile datFileParser = null;
		try {
			// The DatFile receives the cfg path itself, separately from cfgFileParser, together
			// with the compression flag and size limit.
			datFileParser = DatFile.initialize(cfgFileName,datFileName,zip,limitSize);
		} catch (CompressDatException e) {
			throw new RuntimeException("压缩波形错误");
		} catch (CfgFileParseException e) {
			throw new RuntimeException("cfg文件解析错误");
		}
		// Records passed in by the caller skip grouping and selection entirely and are used
		// exactly as given.
		if(chnSelectInfos==null||chnSelectInfos.length==0) {
			chnSelectInfos = listChnSelectInfo(cfgFileParser, xmlParser, dmfFileParser, parParser, datFileParser,initSelectAnalogChns,initSelectDigitalChns,selectChns);
		}
		// This must run after selection and before getDataInfo, because getDataInfo reads the
		// groupSelectedStatus it sets.
		setChnSelectByGroup(chnSelectInfos);
		
		H5FaultPoint h5FaultPoint = getFaultPoint(xmlParser, cfgFileParser);
		// Besides the raw fault sample, the segment index and the fraction within that segment are
		// passed so the position can be recomputed when compressed.
		return getDataInfo(datFileParser, chnSelectInfos, h5FaultPoint.getFaultPoint(), zip, limitSize,h5FaultPoint.getSampleInfoIndex(),h5FaultPoint.getCurrentSamplePercent());
	}
	
	/**
	 * Position j in chnSelectInfos is taken as the dat channel index, so the records must follow
	 * cfg order with analog first. Any exception is wrapped in DatFileParseException, and the
	 * DatFile is released in every case, so it must not be used afterwards.
	 */
	private static H5DataInfo getDataInfo(DatFile datFileParser,H5ChnSelectInfo[] chnSelectInfos,int faultPos,boolean zip,int limitSize,int sampleInfoIndex,float currentSamplePercent) throws DatFileParseException {
		H5DataInfo dataInfo=null;
		try {
			List<H5ChnInfo> analogChnInfo = new ArrayList<H5ChnInfo>();
			List<H5ChnInfo> digitalChnInfo = new ArrayList<H5ChnInfo>();
			for(int j=0;j<chnSelectInfos.length;j++) {
				H5ChnSelectInfo chnSelectInfo = chnSelectInfos[j];
				H5ChnInfo chnInfo=null;
				// A channel gets data when it is selected itself or when its group was selected;
				// all others get an empty record that still carries name and metadata.
				if((chnSelectInfo.isSelected()||chnSelectInfo.groupSelectedStatus)) {
					chnInfo = new H5ChnInfo(datFileParser.getTotalSampleNums());
					// Reads every sample of channel j, from 0 up to the total count, with 1 as the
					// last argument.
					chnInfo.setY(datFileParser.getCyzValueArray(j, 0, datFileParser.getTotalSampleNums(), 1));
					chnInfo.setMax(datFileParser.getMaxValueArray()[j]);
				}else {
					chnInfo = new H5ChnInfo(0);
				}
				chnInfo.setChno(j+1);
				chnInfo.setName(datFileParser.getCfgFile().getChnName(chnInfo.getChno()-1));
				// chno is 1-based, so any number up to A is analog. For example, with A = 12,
				// channel 13 is the first digital one.
				if(chnInfo.getChno()<=datFileParser.getCfgFile().A) {//模拟量
					CfgAnalogChn chn = datFileParser.getCfgFile().analogChns[chnInfo.getChno()-1];
					chnInfo.setUu(chn.uu);
					chnInfo.setPs(chn.PS);
					chnInfo.setAnalyse(1);
					chnInfo.setA(chn.a);
					chnInfo.setB(chn.b);
					chnInfo.setSkew(chn.skew);
					chnInfo.setPrimary(chn.primary);
					chnInfo.setSecondary(chn.secondary);
					// The transformer ratio is primary/secondary, and a zero secondary yields 1.
					// For example, 1200 and 5 give 240.
					chnInfo.setPtct(chn.secondary!=0?(chn.primary/chn.secondary):1);
					// Phase comes from the selection record, which dmf or par grouping may have
					// overwritten, not from the cfg channel.
					chnInfo.setPh(chnSelectInfo.getPhase());
					analogChnInfo.add(chnInfo);
				}else {//开关量
					// Digital channels get neutral scaling (a=1, b=0, ratios 1) and an analyse
					// flag of 0.
					chnInfo.setUu("");
					chnInfo.setPs("");
					chnInfo.setAnalyse(0);
					chnInfo.setA(1);
					chnInfo.setB(0);
					chnInfo.setSkew(0);
					chnInfo.setPtct(1);
					chnInfo.setPrimary(1);
					chnInfo.setSecondary(1);
					digitalChnInfo.add(chnInfo);
				}
			}
			int[] timeStamp = datFileParser.getTimeArray(0, datFileParser.getTotalSampleNums(), 1);
			// The first cfg time entry is formatted as yyyy-MM-dd hh:mm:ss.ffffff, with one-digit
			// fields padded. For example, month 3 becomes "03".
			CfgTimeInfo timeInfo = datFileParser.getCfgFile().timeInfos[0];
			StringBuilder time = new StringBuilder();
			time.append(timeInfo.yyyy+"-"+(timeInfo.MM<10?("0"+timeInfo.MM):timeInfo.MM));
			time.append("-"+(timeInfo.dd<10?("0"+timeInfo.dd):timeInfo.dd));
			time.append(" "+(timeInfo.hh<10?("0"+timeInfo.hh):timeInfo.hh));
			time.append(":"+(timeInfo.mm<10?("0"+timeInfo.mm):timeInfo.mm));
			time.append(":"+(timeInfo.ss<10?("0"+timeInfo.ss):timeInfo.ss));
			time.append(".");
			// The fraction field is padded on the left: zeroFill starts at 5 and drops by one each
			// time dividing by 10 leaves more than 0, so 500000 goes through 50000, 5000, 500, 50
			// and 5, reaches 0 and is printed as "500000".
			int nanosecond = timeInfo.ssssss;
			int zeroFill = 5;
			while((nanosecond/=10)>0){
				zeroFill--;
			}
			// A fraction of 5 leaves zeroFill at 5 and prints "000005"; with seven or more digits
			// zeroFill goes below 0 and no zero is added.
			for (int i = 0; i < zeroFill; i++) {
				time.append("0");
			}
			time.append(timeInfo.ssssss);
			
			// When zip is on, the incoming faultPos is discarded and rebuilt from the segment
			// index and fraction against the sampInfos held by the DatFile's cfg. For example,
			// index 0 with endsamp 800 and 0.5 gives 400; index 1 with endsamps 1000 and 3000 and
			// 0.25 gives 1000 + 2000*0.25 = 1500.
			if(zip) {
				if(sampleInfoIndex<=0) {
					faultPos = (int) (datFileParser.getCfgFile().sampInfos[0].endsamp*currentSamplePercent);
				}else {
					faultPos = datFileParser.getCfgFile().sampInfos[sampleInfoIndex-1].endsamp+(int)((datFileParser.getCfgFile().sampInfos[sampleInfoIndex].endsamp-datFileParser.getCfgFile().sampInfos[sampleInfoIndex-1].endsamp)*currentSamplePercent);
				}
			}
			// Whether compressed or not, a position at or past the last segment's endsamp is reset
			// to 0.
			if(faultPos>=datFileParser.getCfgFile().sampInfos[datFileParser.getCfgFile().sampInfos.length-1].endsamp) {
				faultPos = 0;
			}
			dataInfo = new H5DataInfo(analogChnInfo,digitalChnInfo,chnSelectInfos,time.toString(),datFileParser.getCfgFile().sampInfos,faultPos,datFileParser.getCfgFile().lf,datFileParser.getCfgFile().timemult,timeStamp);
		}catch(Exception e) {
			throw new DatFileParseException("波形文件解析错误",e);
		}finally {
			if(datFileParser!=null) {
				datFileParser.release();
			}
		}
		return dataInfo;
	}
	
	private static H5ChnSelectInfo[] listChnSelectInfo(CfgFile cfgFileParser,XMLParse xmlFileParser,DmfFile dmfFileParser,ParWdgl5 parFileParser,DatFile datFileParser,int[] initSelectAnalogChns,int[] initSelectDigitalChns,int[] selectChns) {
		// The array has TT slots: analog records fill 0..A-1 and digital records fill A..A+D-1,
		// which is the order getDataInfo relies on.
		H5ChnSelectInfo[] chnSelectInfos = new H5ChnSelectInfo[cfgFileParser.TT];
		if(cfgFileParser.analogChns!=null) {
			for(int i=0;i<cfgFileParser.A;i++) {
				chnSelectInfos[i] = new H5ChnSelectInfo();
				chnSelectInfos[i].setText(cfgFileParser.analogChns[i].ch_id);
				chnSelectInfos[i].setPhase(cfgFileParser.analogChns[i].ph);
				chnSelectInfos[i].setAD("A");
				// A channel counts as current when its unit is "a" in any case; phase grouping
				// later uses this to place currents and voltages in separate passes.
				if("a".equals(cfgFileParser.analogChns[i].uu.toLowerCase())) {
					chnSelectInfos[i].setCurrent(true);
				}else {
					chnSelectInfos[i].setCurrent(false);
				}
				chnSelectInfos[i].setStatus("normal");
			}
		}
		if(cfgFileParser.digitalChns!=null){
			for(int i=0;i<cfgFileParser.D;i++) {
				chnSelectInfos[cfgFileParser.A+i] = new H5ChnSelectInfo();
				chnSelectInfos[cfgFileParser.A+i].setText(cfgFileParser.digitalChns[i].ch_id);
				chnSelectInfos[cfgFileParser.A+i].setPhase(cfgFileParser.digitalChns[i].ph);
				chnSelectInfos[cfgFileParser.A+i].setAD("D");
				chnSelectInfos[cfgFileParser.A+i].setStatus("normal");
			} 
		}
		/** 对通道进行分组*/
		if(dmfFileParser!=null) {//按dmf文件分组
			groupChnSelectInfoByDmf(chnSelectInfos,dmfFileParser);
		}else if(parFileParser!=null) {//按par文件分组
			groupChnSelectInfoByPar(chnSelectInfos,parFileParser);
		}else {//按相别进行分组
			groupChnSelectInfoByPhase4(chnSelectInfos);
		}
		
		/**设置通道选择，共计四种，优先级由上至下递减*/
		if(selectChns!=null&&selectChns.length>0) {//优先级最高：传参选择
			setChnSelectedStatusBySelectChns(chnSelectInfos,selectChns);
		}else if((initSelectAnalogChns!=null&&initSelectAnalogChns.length>0)||(initSelectDigitalChns!=null&&initSelectDigitalChns.length>0)) {//次级：按初始化配置选择
			setChnSelectStatusByInitSet(chnSelectInfos,cfgFileParser.A,initSelectAnalogChns,initSelectDigitalChns);
		}else if(xmlFileParser!=null){//再次级：按xml文件配置选择
			setChnSelectStatusByXml(xmlFileParser,chnSelectInfos,cfgFileParser.A);
		}else{//优先级最低：如都没有，自动计算选择
			setChnSelectStatus(chnSelectInfos,datFileParser);
		}
		return chnSelectInfos;
	}
	
	/**
	 * Walks each dmf device's analog channel list. A run of consecutive entries with the same
	 * group name shares one unique name, and each new run gets a name from hasContains. For
	 * example, groups L1, L1, L2, L1 become L1, L1, L2, L1-2.
	 */
	private static H5ChnSelectInfo[] groupChnSelectInfoByDmf(H5ChnSelectInfo[] chnSelectInfos, DmfFile dmfFileParser) {
		if(dmfFileParser==null||chnSelectInfos==null) {
			return chnSelectInfos;
		}
		List<String> groupList = new ArrayList<String>();
		for (DmfDeviceOne dmfDeviceOne : dmfFileParser.getDeviceOnes()) {
			List<DmfAnaChnAndPhase> anaChnPhases = dmfDeviceOne.getAnaChnAndPhases();
			String lastGroupName="";
			String currentGroupName="";
			for(int i=0;i<anaChnPhases.size();i++) {
				DmfAnaChnAndPhase anaChnPhase = anaChnPhases.get(i);
				if(i>=1&&anaChnPhase.getGroupName().equals(anaChnPhases.get(i-1).getGroupName())) {
					currentGroupName=lastGroupName;
				}else {
					currentGroupName=hasContains(groupList,anaChnPhase.getGroupName(),2,true);
					lastGroupName = currentGroupName;
				}
				// idx is 1-based; out-of-range entries are skipped, but their group name has
				// already been registered.
				if(anaChnPhase.getIdx()<=0||anaChnPhase.getIdx()>chnSelectInfos.length) {
					continue;
				}
				H5ChnSelectInfo selectInfo = chnSelectInfos[anaChnPhase.getIdx()-1];
				// Only analog records take the dmf group and phase; digital ones are named by
				// handleUnGroupChn below.
				if(selectInfo.isAnalog()) {
					selectInfo.setGroupName(currentGroupName);
					if(!selectInfo.phase.equals(anaChnPhase.getPhase())) {
						selectInfo.phase = anaChnPhase.getPhase();
					}
				}
			}
		}
		handleUnGroupChn(chnSelectInfos, groupList);
		return chnSelectInfos;
	}

	/**
	 * Gives every record that has no group yet a unique group of its own. The name is the channel
	 * text, or "模拟量"/"开关量" plus its 1-based position when the text is empty.
	 */
	public static void handleUnGroupChn(H5ChnSelectInfo[] chnSelectInfos, List<String> groupList) {
		for(int i=0;i<chnSelectInfos.length;i++) {
			H5ChnSelectInfo selectInfo = chnSelectInfos[i];
			//对未赋值的通道重新命名组名
			if(selectInfo.groupName==null||selectInfo.groupName.equals("")) {
				String tempGroupName = "".equals(selectInfo.getText())?(selectInfo.isAnalog()?"模拟量"+(i+1):"开关量"+(i+1)):selectInfo.getText();
				tempGroupName = hasContains(groupList, tempGroupName, 2, true);
				groupList.add(tempGroupName);
				selectInfo.setGroupName(tempGroupName);
			}
		}
	}

	/**获取不重复的通道组名称，并加入组名列表*/
	public static String hasContains(List<String> groupList,String groupName,int i,boolean initial) {
		// With initial set, the bare name is tried first. Later attempts use name-i, and the
		// post-increment makes the next recursive attempt use i+1. For example, with X and X-2
		// taken, the result is X-3. The chosen name is always added to the list.
		String tempGroupName="";
		if(initial) {
			tempGroupName=groupName;
		}else {
			tempGroupName=groupName+"-"+i++;
		}
		if(groupList.contains(tempGroupName)) {
			tempGroupName=hasContains(groupList, groupName, i, false);
		}
		groupList.add(tempGroupName);
		return tempGroupName;
	}
	
	/**
	 * Groups channels by par line parameters and rewrites their phase from the position inside
	 * each line; lines are named uniquely via hasContains.
	 */
	public static H5ChnSelectInfo[] groupChnSelectInfoByPar(H5ChnSelectInfo[] chnSelectInfos, ParWdgl5 parFileParser){
		List<String> groups = new ArrayList<String>();
		String groupName="";
		if(parFileParser.m_lineparameterSets!=null&&parFileParser.m_lineparameterSets.size()>0) {//按线路组分组
			// In automatic mode each line takes the next chPhaseNum channel positions. For
			// example, two lines of 4 phases cover channels 1-4 and 5-8, with phases A, B, C, N in
			// each.
			if(parFileParser.m_sysconfig.MANUALLINECHNNO == 0){//是否手动配置线路通道号
				int phaseNumPlus=0;
				for(ParLineParameter parLine:parFileParser.m_lineparameterSets){
					groupName = parLine.chName;
					groupName = hasContains(groups, groupName, 2, true);
					for(int j=1;j <= parLine.chPhaseNum;j++){
						// phaseNumPlus advances even for skipped or digital positions, so the
						// numbering stays positional; phase numbers above 4 keep the group but
						// leave the phase unchanged.
						if(++phaseNumPlus<=0||phaseNumPlus>chnSelectInfos.length||!chnSelectInfos[phaseNumPlus-1].isAnalog()) {
							continue;
						}
						chnSelectInfos[phaseNumPlus-1].setGroupName(groupName);
						switch (j) {
						case 1:
							chnSelectInfos[phaseNumPlus-1].setPhase(CfgPhaseEnum.A.value);
							break;
						case 2:
							chnSelectInfos[phaseNumPlus-1].setPhase(CfgPhaseEnum.B.value);
							break;
						case 3:
							chnSelectInfos[phaseNumPlus-1].setPhase(CfgPhaseEnum.C.value);
							break;
						case 4:
							chnSelectInfos[phaseNumPlus-1].setPhase(CfgPhaseEnum.N.value);
							break;
						default:
							break;
						}
					}									
				}					
			}else{
				// In manual mode wChnNo lists 1-based channel numbers, and the index inside that
				// list picks phase A, B, C or N. A line's name is registered even when its list is
				// null.
				for(ParLineParameter parLine:parFileParser.m_lineparameterSets){
					groupName = parLine.chName;
					groupName = hasContains(groups, groupName, 2, true);
					if(parLine.wChnNo==null) {
						continue;
					}
					int chNo=0;
					for(int i=0;i<parLine.wChnNo.length;i++){
						chNo = parLine.wChnNo[i];
						if(chNo<=0||chNo>chnSelectInfos.length||!chnSelectInfos[chNo-1].isAnalog()) {
							continue;
						}
						chnSelectInfos[chNo-1].setGroupName(groupName);
						switch (i) {
						case 0:
							chnSelectInfos[chNo-1].setPhase(CfgPhaseEnum.A.value);
							break;
						case 1:
							chnSelectInfos[chNo-1].setPhase(CfgPhaseEnum.B.value);
							break;
						case 2:
							chnSelectInfos[chNo-1].setPhase(CfgPhaseEnum.C.value);
							break;
						case 3:
							chnSelectInfos[chNo-1].setPhase(CfgPhaseEnum.N.value);
							break;
						default:
							break;
						}
					}
				}
			}
		}
		handleUnGroupChn(chnSelectInfos, groups);
		return chnSelectInfos;
	}
	
	/**按照相别：ABCN 为一组进行组的设置*/
	private static H5ChnSelectInfo[] groupChnSelectInfoByPhase4(H5ChnSelectInfo[] chnSelectInfos) {
		// Runs two passes over the analog records, currents first and then voltages. Each channel
		// joins the open group while its phase is unseen there; a repeated phase starts a new
		// group named from that channel's text, and a group closes once A, B, C and N are all
		// seen.
		List<String> groups = new ArrayList<String>();
		if(chnSelectInfos==null||chnSelectInfos.length<=0) {
			return chnSelectInfos;
		}
		boolean isCurrent = true;
		for(int i=0;i<=1;i++) {
			boolean aPhaseExist = false;
			boolean bPhaseExist = false;
			boolean cPhaseExist = false;
			boolean nPhaseExist = false;
			String groupName="";
			for(H5ChnSelectInfo chnSelectInfo:chnSelectInfos) {
				if(!chnSelectInfo.isAnalog()) {
					continue;
				}
				if(chnSelectInfo.isCurrent()!=isCurrent) {
					continue;
				}
				// Phase is compared case-insensitively, so it must be non-null here. A phase
				// outside a/b/c/n gets a group only when no group is open, in which case it starts
				// one.
				if("a".equals(chnSelectInfo.phase.toLowerCase())) {
					if(aPhaseExist) {
						groupName="";
						bPhaseExist=false;
						cPhaseExist=false;
						nPhaseExist=false;
					}else {
						chnSelectInfo.setGroupName(groupName);
						aPhaseExist=true;
					}
				}else if("b".equals(chnSelectInfo.phase.toLowerCase())) {
					if(bPhaseExist) {
						groupName="";
						aPhaseExist=false;
						cPhaseExist=false;
						nPhaseExist=false;
					}else {
						chnSelectInfo.setGroupName(groupName);
						bPhaseExist=true;
					}
				}else if("c".equals(chnSelectInfo.phase.toLowerCase())) {
					if(cPhaseExist) {
						groupName="";
						aPhaseExist=false;
						bPhaseExist=false;
						nPhaseExist=false;
					}else {
						chnSelectInfo.setGroupName(groupName);
						cPhaseExist=true;
					}
				}else if("n".equals(chnSelectInfo.phase.toLowerCase())) {
					if(nPhaseExist) {
						groupName="";
						aPhaseExist=false;
						bPhaseExist=false;
						cPhaseExist=false;
					}else {
						chnSelectInfo.setGroupName(groupName);
						nPhaseExist=true;
					}
				}
				// An empty groupName means a group is starting, so this channel names it. For
				// example, Ia, Ib, Ia2 give group "Ia" for the first two and a new group named
				// from Ia2's text.
				if("".equals(groupName)) {
					groupName=hasContains(groups, chnSelectInfo.getText(),2,true);
					chnSelectInfo.setGroupName(groupName);
				}
				if(aPhaseExist&&bPhaseExist&&cPhaseExist&&nPhaseExist) {
					groupName="";
					aPhaseExist=false;
					bPhaseExist=false;
					cPhaseExist=false;
					nPhaseExist=false;
				}
			}
			isCurrent = false;
		}
		return chnSelectInfos;
	}

	
	/**从xml文件中获取故障定位点*/
	private static int getFaultPointByXml(XMLParse xmlParser) {
		if(xmlParser==null) {
			return 0;
		}
		int index = 0;
		try {
			// A blank SampleNo yields 0, and a value that fails to parse is printed and also
			// yields 0; getFaultPoint treats 0 as absent.
			index = Integer.parseInt(xmlParser.getAttributeValue("/RecorderReport/Fault/FaultTime/SampleNo", "value").trim().equals("")?"0":xmlParser.getAttributeValue("/RecorderReport/Fault/FaultTime/SampleNo", "value"));
		}catch(NumberFormatException e) {
			e.printStackTrace();
		}
		return index;
	}
	
	/**从xml文件中读取通道选择状态*/
	private static void setChnSelectStatusByXml(XMLParse xmlParser,H5ChnSelectInfo[] chnSelectInfos,int analogNum) {
		if(xmlParser==null) {
			return;
		}
		String faultINo = xmlParser.getAttributeValue("/RecorderReport/Fault/FaultINo", "value");
		String faultUNo = xmlParser.getAttributeValue("/RecorderReport/Fault/FaultUNo", "value");
		String faultDNo = xmlParser.getAttributeValue("/RecorderReport/Fault/FaultDNo", "value");
		// FaultINo and FaultUNo hold 1-based analog numbers; the added commas keep the two lists
		// separate when joined.
		String[] splits = (faultINo+","+faultUNo+",").split(",");
		Vector<Integer> selectChns = new Vector<Integer>();
		for(String split:splits) {
			if("".equals(split.trim())) {
				continue;
			}
			try {
				selectChns.add(Integer.parseInt(split.trim()));
			}catch(NumberFormatException e) {
				e.printStackTrace();
			}
		}
		if(selectChns.size()==0) {
			//当没有配置模拟量的通道时，默认为选择前8路
			for(int i=1;i<=8;i++) {
				selectChns.add(i);
			}
		}
		splits = faultDNo.split(",");
		for(String split:splits) {
			if("".equals(split.trim())) {
				continue;
			}
			try {
				// Digital numbers are offset by the analog count. For example, with 12 analogs,
				// FaultDNo "3" selects position 15, which is index 14.
				selectChns.add(Integer.parseInt(split.trim())+analogNum);
			}catch(NumberFormatException e) {
				e.printStackTrace();
			}
		}
		for(Integer selectChn:selectChns) {
			if(selectChn>0&&selectChn<=chnSelectInfos.length) {
				chnSelectInfos[selectChn-1].setStatus("selected");
			}
		}
	}
	
	/**设置通道选择状态*/
	private static void setChnSelectStatus(H5ChnSelectInfo[] chnSelectInfos, DatFile datFileParser) {
		// Applies only when no record is selected yet. It then selects the first eight positions,
		// whatever their type, plus every digital channel whose state changes in the dat, marking
		// those with isDigitalChange.
		boolean allNotSelected = true;
		for(int i=0;i<chnSelectInfos.length;i++) {
			if(chnSelectInfos[i].isSelected()) {
				allNotSelected=false;
				break;
			}
		}
		if(allNotSelected) {
			for(int i=0;i<8&&i<chnSelectInfos.length;i++) {
				chnSelectInfos[i].setStatus("selected");
			}
			boolean[] changedStatusChannel = datFileParser.getChangeStatusChannel();
			for(int i=0;i<changedStatusChannel.length;i++) {
				if(changedStatusChannel[i]) {
					//信号变位的通道默认选择
					chnSelectInfos[datFileParser.getCfgFile().A+i].isDigitalChange = true;
					chnSelectInfos[datFileParser.getCfgFile().A+i].setStatus("selected");
				}
			}
		}
	}

	/**根据传入的选择通道，设置通道选择状态*/
	private static void setChnSelectedStatusBySelectChns(H5ChnSelectInfo[] chnSelectInfos, int[] selectChns) {
		if(chnSelectInfos==null||selectChns==null) {
			return;
		}
		for(int selectChn:selectChns) {
			// These indices are zero-based, unlike the other selection inputs. For example, {0,3}
			// selects the first and fourth records; negative or too-large values are ignored.
			if(selectChn>=0&&selectChn<chnSelectInfos.length) {
				chnSelectInfos[selectChn].setStatus("selected");
			}
		}
	}
	
	/**根据通道初始配置设置通道选择*/
	private static void setChnSelectStatusByInitSet(H5ChnSelectInfo[] chnSelectInfos, int analogNum,int[] initSelectAnalogChns, int[] initSelectDigitalChns) {
		if(initSelectAnalogChns!=null&&initSelectAnalogChns.length>0) {
			for(int i=0;i<initSelectAnalogChns.length;i++) {
				int selectAnalogChn = initSelectAnalogChns[i];
				// Analog numbers are 1-based, and only the upper bound is checked; a number is
				// applied only if that position is analog.
				if(selectAnalogChn>chnSelectInfos.length) {
					continue;
				}
				if(chnSelectInfos[selectAnalogChn-1].isAnalog()) {
					chnSelectInfos[selectAnalogChn-1].setStatus("selected");
				}
			}
		}
		if(initSelectDigitalChns!=null&&initSelectDigitalChns.length>0) {
			for(int i=0;i<initSelectDigitalChns.length;i++) {
				// Digital numbers are 1-based within the digital block. For example, with 12
				// analogs, digital 2 maps to position 14, which is index 13, and is applied only
				// to a digital record.
				int selectDigitalChn = initSelectDigitalChns[i]+analogNum;
				if(selectDigitalChn>chnSelectInfos.length) {
					continue;
				}
				if(!chnSelectInfos[selectDigitalChn-1].isAnalog()) {
					chnSelectInfos[selectDigitalChn-1].setStatus("selected");
				}
			}
		}
	}
	
	/**根据通道选择设置分组关联的通道选择*/
	private static void setChnSelectByGroup(H5ChnSelectInfo[] chnSelectInfos) {
		if(chnSelectInfos==null) {
			return;
		}
		List<String> selectGroupNames = new ArrayList<String>(chnSelectInfos.length);
		for(H5ChnSelectInfo selectInfo:chnSelectInfos) {
			// The flag is cleared first, so caller-supplied records do not keep a stale group
			// selection.
			selectInfo.groupSelectedStatus=false;
			if(selectInfo.isSelected()) {
				if(selectInfo.groupName!=null) {
					selectGroupNames.add(selectInfo.groupName);
				}
			}
		}
		// Every analog record sharing a selected channel's group is marked. For example, selecting
		// Ia in group L1 also brings in Ib, Ic and In of L1; digital records get data only when
		// selected themselves.
		for(String selectGroupName:selectGroupNames) {
			for(H5ChnSelectInfo selectInfo:chnSelectInfos) {
				if(selectInfo.isAnalog()) {
					if(selectGroupName.equals(selectInfo.groupName)) {
						selectInfo.groupSelectedStatus=true;
					}
				}
			}
		}
	}

	/**获取定位点，优先获取xml中的 */
	private static H5FaultPoint getFaultPoint(XMLParse xmlParser, CfgFile cfgFileParser) {
		// The xml SampleNo wins; a result of 0 falls back to the cfg fault point. CfgFileUtil then
		// converts that sample into a segment index and a fraction within the segment.
		H5FaultPoint h5FaultPoint = new H5FaultPoint();
		int faultPoint=0;
		if(xmlParser!=null) {
			faultPoint=getFaultPointByXml(xmlParser);
		}
		if(cfgFileParser!=null) {
			if(faultPoint==0) {
				faultPoint = cfgFileParser.getFaultPoint();
			}
		}
		h5FaultPoint.setFaultPoint(faultPoint);
		CfgFileUtil cfgFileUtil = CfgFileUtil.useCfgFile(cfgFileParser);
		h5FaultPoint.setSampleInfoIndex(cfgFileUtil.getSampleInfoIndex(faultPoint));
		h5FaultPoint.setCurrentSamplePercent(cfgFileUtil.getCurrentSamplePercent(faultPoint));
		return h5FaultPoint;
	}
	
	/**
	 * Holds the fault sample together with its sample-rate segment index and fractional position,
	 * so getDataInfo can rebuild the position after compression.
	 */
	public static class H5FaultPoint{
		private int faultPoint=0;
		private int sampleInfoIndex = 0;
		private float currentSamplePercent;
		
		public H5FaultPoint() {}
		
		public H5FaultPoint(int faultPoint, int sampleInfoIndex, float currentSamplePercent) {
			super();
			this.faultPoint = faultPoint;
			this.sampleInfoIndex = sampleInfoIndex;
			this.currentSamplePercent = currentSamplePercent;
		}

		public int getFaultPoint() {
			return faultPoint;
		}
		public void setFaultPoint(int faultPoint) {
			this.faultPoint = faultPoint;
		}
		public int getSampleInfoIndex() {
			return sampleInfoIndex;
		}
		public void setSampleInfoIndex(int sampleInfoIndex) {
			this.sampleInfoIndex = sampleInfoIndex;
		}
		public float getCurrentSamplePercent() {
			return currentSamplePercent;
		}
		public void setCurrentSamplePercent(float currentSamplePercent) {
			this.currentSamplePercent = currentSamplePercent;
		}
	}
}
