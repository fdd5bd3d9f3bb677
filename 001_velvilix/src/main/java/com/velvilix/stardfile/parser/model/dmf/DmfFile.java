/*
 * Builds and holds one recorder's channel and device model, and converts it to and from other
 * forms. A builder fills it from a CfgFile alone, from a CfgFile matched against caller-supplied
 * device arrays, from ComtradeModel XML text, or from par content. class2xml then writes the model
 * back as XML. After XML loading, channelRelateDeviceOne rebuilds each channel's links to the
 * buses, lines and transformers whose channel indexes name it. The lookup methods answer idx and
 * device-name queries against the public list fields. Those lists stay null until a builder runs,
 * so most methods need one of the xml2class or par2class forms called first.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.ILineNw;
import com.velvilix.stardfile.parser.model.IProtectionNw;
import com.velvilix.stardfile.parser.model.ITranformerNw;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgFileUtil;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParDifferential;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameExactEqual;
import com.velvilix.stardfile.parser.tool.XMLParse;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * 模型临时文件
 * 
 */@SuppressWarnings("unused")
public class DmfFile implements Serializable{

	private static final long serialVersionUID = 1923049979023377150L;
	/**
	 * 变电站名字
	 */
	public String stationName="";
	/**
	 * Written unchanged as the root "version" attribute; the XML builder overwrites it from the
	 * file and convertFromCfg resets it to "1.0".
	 */
	public String version="1.0";
	/**
	 * Kept as 0 or 1 by the XML builder and written as text by class2xml.
	 */
	public int reference=0;
	public String recDevName="";
	public String recRef="";
	public String station_uuid="";
	public String rec_dev_uuid="";
	/**
	 * Analog channels are matched by their idx or idx_cfg in most lookups, but
	 * analogChannelRelateDeviceOne uses the 1-based position in this list instead.
	 */
	public List<DmfAnalogChannel> analogChannels;
	public List<DmfStatusChannel> statusChannels;
	public List<DmfBus> buses;
	public List<DmfLine> lines;
	public List<DmfTransformer> transformers;
	public List<DmfSdlProtection> sdProtections;
	public List<DmfSdlCircuitBreaker> sdBreakers;
	public List<DmfSdlReactor> sdReactors;
	
	/**
	 * Leaves every list null, so fitJson and the idx lookups cannot run until a builder has
	 * assigned the lists.
	 */
	public DmfFile() {
		super();
	}
	
	/**
	 * Replaces the bus, line and transformer lists from JSON, converting each element (cast to
	 * JSONObject) with the type's JSON2class. A null array leaves that list as it was. An empty
	 * array clears it. A non-null array needs the matching list to exist already, because clear is
	 * called on it first.
	 */
	public void fitJson(JSONArray busJson,JSONArray lineJson,JSONArray tranJson)
	{
		if(busJson!=null)
		{
			buses.clear();
			for(int i=0;i<busJson.size();i++)
			{
				JSONObject jo=(JSONObject)busJson.get(i);
				buses.add(DmfBus.JSON2class(jo));
			}
		}
		if(lineJson!=null)
		{
			lines.clear();
			for(int i=0;i<lineJson.size();i++)
			{
				JSONObject jo=(JSONObject)lineJson.get(i);
				lines.add(DmfLine.JSON2class(jo));
			}
		}
		if(tranJson!=null)
		{
			transformers.clear();
			for(int i=0;i<tranJson.size();i++)
			{
				JSONObject jo=(JSONObject)tranJson.get(i);
				transformers.add(DmfTransformer.JSON2class(jo));
			}
		}
	}
	
	/**
	 * Derives the output name by dropping the last three characters and appending "dmf", so
	 * "rec01.cfg" becomes "rec01.dmf". It reads the cfg as GBK, deletes any existing output, then
	 * writes the XML as UTF-8. Any failure in reading, parsing or writing is rethrown as a
	 * RuntimeException with a fixed message.
	 */
	public static void cfg2dmf(String cfgFileName)
	{
		CfgFile cfgFile=new CfgFile();
		String fileName=cfgFileName.trim().substring(0, cfgFileName.length()-3);
		try {
			cfgFile.ReadCfgFile(FileOpt.readToString(cfgFileName, "gbk"));
			DmfFile dmfFile=new DmfFile(cfgFile);
			File file=new File(fileName+"dmf");
			if(file.exists()){
				file.delete();
			}
			FileOpt.writeToFile((fileName+"dmf"),dmfFile.class2xml(),"utf-8");
		} catch (Exception e) {
			throw new RuntimeException("转换文件失败");
		}
	}
	
	/**
	 * With a null cfg every field keeps its default and every list stays null.
	 */
	public DmfFile(CfgFile cfgFile)
	{
		if(cfgFile==null){return;}
		xml2class(cfgFile);
	}
		
	/**
	 * Fills channels, buses and lines from the cfg alone, and sets transformers and reactors to
	 * empty lists. sdProtections and sdBreakers are not touched, so on a fresh object they stay
	 * null when class2xml passes them on.
	 */
	public void xml2class(CfgFile cfgFile)
	{
		//初始化、状态量，类型，当前变电站，当前装置
		stationName=cfgFile.station_name;
		recDevName=cfgFile.rec_dev_id;
		analogChannels=DmfAnalogChannel.cfgAnalog2list(cfgFile.analogChns);
		statusChannels=DmfStatusChannel.cfgDigital2list(cfgFile.digitalChns);
		buses=DmfBus.cfgAnalog2list(cfgFile);
		lines=DmfLine.cfgAnalog2list(cfgFile);
		transformers=new ArrayList<>();
		sdReactors=new ArrayList<>();
	}
	

	/**
	 * Builds the model by matching cfg channels against the caller's device arrays. The step order
	 * matters: protections come first from the status channels. Breakers take those protections
	 * and the same working status list. Reactors, transformers and buses reuse the protections,
	 * transformers also use the breakers, and lines use breakers, protections, buses and analog
	 * channels. Reordering the steps changes what each one can see.
	 */
	public void xml2class(CfgFile cfgFile,IDeviceOneNw[] dbBuses,ILineNw[] dbLines,ITranformerNw[] dbTransformers,
			IDeviceOneNw[] dbBreakers,IProtectionNw[] dbProtections,IDeviceOneNw[] dbReactors,String stationUuid,String recDevUuid,
			String stationName,String recDevName,List<DmfAnalogChannel> unUsedAnalogChannels,List<DmfStatusChannel> unUsedStatusChannels)
	{
		this.stationName=stationName;
		this.recDevName=recDevName;
		this.station_uuid=stationUuid;
		this.rec_dev_uuid=recDevUuid;
		//初始化、状态量，类型，当前变电站，当前装置
		analogChannels=DmfAnalogChannel.cfgAnalog2list(cfgFile.analogChns);
		statusChannels=DmfStatusChannel.cfgDigital2list(cfgFile.digitalChns);
		//初始化空闲通道
		this.sdProtections=new ArrayList<DmfSdlProtection>();
		sdBreakers=new ArrayList<>();
		// Shallow working copies, so the protection and breaker steps can consume entries without
		// altering this.statusChannels or the caller's lists.
		List<DmfAnalogChannel> unUsedAnalogChannels1 = new ArrayList<>(this.analogChannels);
		List<DmfStatusChannel> unUsedStatusChannels1 = new ArrayList<>(this.statusChannels);	
		
		CfgFileUtil.useCfgFile(cfgFile);
		//获取U与I group by phase
		List<HashMap<String, Object>> uList=cfgFile.groupByPhase("V");
		List<HashMap<String, Object>> iList=cfgFile.groupByPhase("A");
		//保护由状态量生成
		this.sdProtections=DmfSdlProtection.digital2list(unUsedStatusChannels1,dbProtections);
		//间隔开关
		this.sdBreakers=DmfSdlCircuitBreaker.cfgAnalog2list(iList, dbBreakers, this.sdProtections, unUsedStatusChannels1);
		//电抗器
		this.sdReactors=DmfSdlReactor.cfgAnalog2list(uList, iList, dbReactors, this.sdProtections);
		//变压器
		this.transformers=DmfTransformer.cfgAnalog2list(uList, iList, dbTransformers, sdBreakers, this.sdProtections);
		//母线
		this.buses=DmfBus.cfgAnalog2list(uList, sdProtections, dbBuses);
		//线路
		this.lines=DmfLine.cfgAnalog2list(iList, dbLines, sdBreakers, sdProtections, buses, analogChannels);
		//移除未匹配调度设备且位置为母线的母线
		Iterator<DmfBus> busIterator = buses.iterator();
		while(busIterator.hasNext()) {
			DmfBus dmfBus = busIterator.next();
			if(dmfBus.getScheduleDeviceOne()==null&&dmfBus.VRtgSnd_Pos.equals(DmfBus.BUS_POS)) {
				busIterator.remove();
			}
		}
		//未关联设备的通道填入调用方的空闲通道列表
		if(unUsedAnalogChannels!=null&&unUsedStatusChannels!=null)
			DmfFileUtil.useFile(this).findUnused(unUsedAnalogChannels, unUsedStatusChannels, new ArrayList<DmfDeviceOne>());
	}
	/**
	 * Same as the cfg-aware form with no cfg, so channels come only from the XML.
	 */
	public void xml2class(String xml) throws DocumentException
	{
		xml2class(xml, null);
	}
	
    public void setStationIedId(String stationId,String iedId) {
		this.station_uuid = stationId;
		this.rec_dev_uuid = iedId;
	}
    
	/**
	 * Writes a ComtradeModel root in the scl namespace, with the header fields as attributes.
	 * Sections follow in call order: analog, status, buses, lines, transformers, breakers,
	 * protections, reactors. Status channels, breakers and protections are handed to the device
	 * writers, so those lists should be settled before calling. A write IOException is only
	 * printed, and the text gathered so far is returned.
	 */
	public String class2xml()//生成xml文件注意状态量模型之后再生成
	{
		Document document = DocumentHelper.createDocument();
		Namespace sclNameSpace=new Namespace("scl","http://www.iec.ch/61850/2003/SCL");
		Namespace xsiNameSpace=new Namespace("xsi","http://www.w3.org/2001/XMLSchema-instance");
		//创建带名字空间的根节点
		Element comtradeModel = document.addElement(new QName("ComtradeModel",sclNameSpace));
		//根节点ComtradeModel的属性
		comtradeModel.addAttribute("station_name",this.stationName);
		comtradeModel.addAttribute("station_uuid",this.station_uuid);
		comtradeModel.addAttribute("version", version);
		comtradeModel.addAttribute("reference", reference+"");
		comtradeModel.addAttribute("rec_dev_name", recDevName);
		comtradeModel.addAttribute("rec_dev_uuid", rec_dev_uuid);
		comtradeModel.addAttribute("rec_ref", recRef);
		comtradeModel.addAttribute("xsi:schemaLocation", "http://www.iec.ch/61850/2003/SCLcomtrade_mdl_v1.1.xsd" );
		//将创建的namespace声明加入到根节点
		comtradeModel.add(sclNameSpace);
		comtradeModel.add(xsiNameSpace);
		//各类通道与设备转换为xml并加入到根节点中
		DmfAnalogChannel.list2xml(analogChannels,comtradeModel);
		DmfStatusChannel.list2xml(statusChannels,comtradeModel);
		DmfBus.list2xml(buses, comtradeModel,statusChannels,sdBreakers,sdProtections);
		DmfLine.list2xml(lines, comtradeModel,statusChannels,sdBreakers,sdProtections);
		DmfTransformer.list2xml(transformers, comtradeModel,statusChannels,sdBreakers,sdProtections);
		DmfSdlCircuitBreaker.list2xml(sdBreakers, comtradeModel,statusChannels,analogChannels,sdProtections);
		DmfSdlProtection.list2xml(sdProtections, comtradeModel,statusChannels);
		DmfSdlReactor.list2xml(sdReactors, comtradeModel);
		StringWriter stringWriter=new StringWriter();
		//格式输出一行一终端
		OutputFormat format=new OutputFormat();
		// Indent and newlines give one element per line with four-space indentation.
		format.setEncoding("UTF-8");
		format.setNewlines(true);
		format.setIndent("    ");
		XMLWriter writer=new XMLWriter(stringWriter, format);
		
		//输出类对象
		try {
			writer.write(document);
			// 关闭，不关闭写入不了内存
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String xmlFileTxt = "";  
		try {
			// Encoding to UTF-8 and decoding back yields the same text; UTF-8 is a standard
			// charset, so the catch does not trigger in practice.
			xmlFileTxt = new String(stringWriter.toString().getBytes("utf-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return xmlFileTxt;
	}
	
	public void xml2class(String xml,CfgFile cfgFile)  throws DocumentException
	{
		// Null device arrays and a null matcher make the full form fall back to NameExactEqual.
		xml2class(xml, cfgFile, null, null, null, null, null, null);
	}
	
	public void xml2class(String xml,CfgFile cfgFile,IDeviceOne[] scheduleBuses,IDeviceOne[] scheduleLines,IDeviceOne[] scheduleTransformers
			) throws DocumentException
	{
		// Supplies exact name matching as the default IEquival.
		xml2class(xml, cfgFile, scheduleBuses, scheduleLines, scheduleTransformers, new NameExactEqual());
	}
	
	public void xml2class(String xml,CfgFile cfgFile,IDeviceOne[] scheduleBuses,IDeviceOne[] scheduleLines,IDeviceOne[] scheduleTransformers,IEquival iequial
			) throws DocumentException
	{
		// Breakers and protections are read without device arrays to match against.
		xml2class(xml, cfgFile, scheduleBuses, scheduleLines, scheduleTransformers, null, null, iequial);
	}
	
	/**
	 * Loads the model from ComtradeModel XML. Null or empty text, or text without a ComtradeModel
	 * root, falls back to the cfg builder. If no cfg is given either, the object is left
	 * unchanged. recorrect runs first so a prefixed root without a namespace declaration can be
	 * parsed.
	 */
	public void xml2class(String xml,CfgFile cfgFile,IDeviceOne[] scheduleBuses,IDeviceOne[] scheduleLines,IDeviceOne[] scheduleTransformers,
			IDeviceOne[] scheduleBreakers,IDeviceOne[] scheduleProtections,IEquival iequial) throws DocumentException
	{
		if(xml==null||xml.equals(""))
		{
			if(cfgFile!=null){
				xml2class(cfgFile);
			}
			
			return;
		}
		xml=recorrect(xml);
		XMLParse xmlParse=new XMLParse(xml);
		//获取根节点，简单验证是否是model文件
		Element rootElement = (Element)xmlParse.getNode("/ComtradeModel");
		if(rootElement == null){
			if(cfgFile!=null){
				xml2class(cfgFile);
			}
			return;
		}
		
		//基本信息	
        this.stationName =xmlParse.getAttributeValue("/ComtradeModel", "station_name");
        this.version = xmlParse.getAttributeValue("/ComtradeModel" , "version");
        // Maps the reference attribute to 0 or 1. "Non-61850" in any case gives 0, "61850" gives
        // 1, and missing or empty gives 0. Other numbers give 0 for zero and 1 otherwise, so "5"
        // gives 1. Non-numeric text such as "abc" prints the NumberFormatException and keeps the
        // previous reference.
        try {
        	String tempReference=xmlParse.getAttributeValue("/ComtradeModel" , "reference");
        	if(tempReference==null)
        	{
        		tempReference="";
        	}
			 if("Non-61850".toLowerCase().equals(tempReference.toLowerCase())) {
				this.reference=0;
			}else if("61850".toLowerCase().equals(tempReference)) {
				this.reference=1;
			}else if("".equals(tempReference)) {
				this.reference=0;
			}else{
				try {
					this.reference = Integer.parseInt(tempReference)==0? 0 : 1;
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception exp) {
			this.reference=0;
		}
		this.recDevName =xmlParse.getAttributeValue("/ComtradeModel" , "rec_dev_name");
		this.recRef =xmlParse.getAttributeValue("/ComtradeModel" , "rec_ref");
		this.station_uuid =xmlParse.getAttributeValue("/ComtradeModel" , "station_uuid");
		this.rec_dev_uuid =xmlParse.getAttributeValue("/ComtradeModel" , "rec_dev_uuid");

		// With a cfg, the cfg channels are passed to xml2list together with the XML; without one,
		// channels come from the XML only.
		this.analogChannels=cfgFile==null?DmfAnalogChannel.xml2list((Element)xmlParse.getNode("/ComtradeModel")):
			DmfAnalogChannel.xml2list((Element)xmlParse.getNode("/ComtradeModel"),cfgFile.analogChns);
		
		this.statusChannels=cfgFile==null?DmfStatusChannel.xml2list((Element)xmlParse.getNode("/ComtradeModel")):DmfStatusChannel.xml2list((Element)xmlParse.getNode("/ComtradeModel"),cfgFile.digitalChns);
		// A null matcher becomes NameExactEqual for each matched list; reactors are read without
		// matching.
		this.buses=DmfBus.xml2list((Element)xmlParse.getNode("/ComtradeModel"),scheduleBuses,iequial==null?new NameExactEqual():iequial);
		this.lines=DmfLine.xml2list((Element)xmlParse.getNode("/ComtradeModel"),scheduleLines,iequial==null?new NameExactEqual():iequial);
		this.transformers=DmfTransformer.xml2list((Element)xmlParse.getNode("/ComtradeModel"),scheduleTransformers,iequial==null?new NameExactEqual():iequial);
		this.sdBreakers=DmfSdlCircuitBreaker.xml2list((Element)xmlParse.getNode("/ComtradeModel"),scheduleBreakers,iequial==null?new NameExactEqual():iequial);
		this.sdProtections=DmfSdlProtection.xml2list((Element)xmlParse.getNode("/ComtradeModel"),scheduleProtections,iequial==null?new NameExactEqual():iequial);
		this.sdReactors=DmfSdlReactor.xml2list((Element)xmlParse.getNode("/ComtradeModel"));
		// Rebuilds channel-to-device links from the device channel indexes just read.
		this.channelRelateDeviceOne();
	}
	
	/**
	 * Builds channels, buses, lines and transformers from par content; breakers, protections and
	 * reactors are left as they were. correctDigitalType runs after the analog conversion and
	 * before the digital one.
	 */
	public void par2class(String parContent)
	{
		ParWdgl5 parWdgl5=new ParWdgl5();
		parWdgl5.setString(parContent);
		this.analogChannels=DmfAnalogChannel.parAnalog2list(parWdgl5.m_analogSets);
		parWdgl5.correctDigitalType();
		this.statusChannels=DmfStatusChannel.parDigital2List(parWdgl5.m_digitalSets);
		this.buses=new ArrayList<>();
		this.lines=new ArrayList<>();
		int phaseSize = 1;
		if(parWdgl5.m_lineparameterSets!=null&&parWdgl5.m_lineparameterSets.size()>0)
		{
			for(int i=0;i<parWdgl5.m_lineparameterSets.size();i++)
			{
				ParLineParameter parLine=parWdgl5.m_lineparameterSets.get(i);
				//未手动配置线路通道号时，按相数顺序自动分配通道号
				if(parWdgl5.m_sysconfig.MANUALLINECHNNO==0){
					for (int j = 0; j < parLine.chPhaseNum; j++) {
						parLine.wChnNo[j] = phaseSize + j;
					}
				}
				// Advances for every entry, including ones skipped below, so later numbering is
				// not shifted by skips.
				phaseSize +=parLine.chPhaseNum;
				// Only entries with byIsLocation 0 become devices; the first analog channel's
				// byType picks bus (0) or line (anything else).
				if(parLine.byIsLocation==0)
				{
					List<ParAnalogChn> parAnalogChn=parWdgl5.getAnalogChnByLineIdx(i);
					if(parAnalogChn==null||parAnalogChn.size()<=0)
					{
						continue;
					}
					if(parAnalogChn.get(0).byType==0)
					{
						this.buses.add(DmfBus.parBus2class(parLine));
					}
					else
					{
						this.lines.add(DmfLine.parLine2Class(parLine));
					}
				}
			}
		}
		this.transformers=new ArrayList<>();
		// One transformer is produced per differential set.
		if(parWdgl5.m_differntialSets!=null&&parWdgl5.m_differntialSets.size()>0)
		{
			for(ParDifferential parDifferential: parWdgl5.m_differntialSets)
			{
				this.transformers.add(DmfTransformer.parDifferential2transformer(parWdgl5, parDifferential));
			}
		}
	}
	
	/**
	 * 间隔设备作为主导，更新通道对间隔设备的从属关系
	 */
	public void channelRelateDeviceOne()
	{
		//通道dmfDeviceOne指针清空
		if(this.analogChannels!=null)
		{
			for(DmfAnalogChannel dmfAnalog:analogChannels)
			{
				dmfAnalog.dmfDeviceOne=null;
				dmfAnalog.dmfDeviceOnes.clear();
			}
		}
		if(this.statusChannels!=null)
		{
			for(DmfStatusChannel dmfStatus:statusChannels)
			{
				dmfStatus.dmfDeviceOne=null;	
				dmfStatus.dmfDeviceOnes.clear();
			}
		}
		//以间隔设备作为主导
		channelRelateBuses();
		channelRelateLines();
		channelRelateTransformers();
	}
	
	/**
	 * Skips a null or empty list; each bus gets analog linking by idx, then status linking by
	 * position.
	 */
	public void channelRelateBuses()
	{
		if(this.buses==null||this.buses.size()==0)
		{
			return;
		}
		for(DmfBus dmfBus:this.buses)
		{
			analogChannelRelateBus(dmfBus);
			statusChannelRelateDeviceOne(dmfBus);
		}
	}
	
	public void channelRelateLines()
	{
		if(this.lines==null||this.lines.size()==0)
		{
			return;
		}
		for(DmfLine dmfLine:this.lines)
		{
			analogChanelRelateLine(dmfLine);
			statusChannelRelateDeviceOne(dmfLine);
		}
	}
	
	public void channelRelateTransformers()
	{
		if(this.transformers==null||this.transformers.size()==0)
		{
			return;
		}
		for(DmfTransformer dmfTransformer:this.transformers)
		{
			analogChanelRelateTransformer(dmfTransformer);
			statusChannelRelateDeviceOne(dmfTransformer);
		}
	}
	
	/**
	 * Links up to five voltage channels; index 0 means unassigned and is skipped. For ua 1, ub 2,
	 * uc 3 with ul and un 0, the three channels found by indexByIdx point to this bus. Channels
	 * not found are ignored.
	 */
	public void analogChannelRelateBus(DmfBus dmfBus)
	{
		if(dmfBus==null||dmfBus.acvChn==null)
		{
			return;
		}
		int[] tempArr=new int[]{dmfBus.acvChn.ua_idx,dmfBus.acvChn.ub_idx,dmfBus.acvChn.uc_idx,dmfBus.acvChn.ul_idx,dmfBus.acvChn.un_idx};
		for(int i=0;i<tempArr.length;i++)
		{
			if(tempArr[i]==0){continue;}
			DmfAnalogChannel tempAnalogChannel=DmfAnalogChannel.indexByIdx(this.analogChannels, tempArr[i]);
			if(tempAnalogChannel!=null)
			{
				tempAnalogChannel.dmfDeviceOne=dmfBus;
				//多对多
				if(!tempAnalogChannel.dmfDeviceOnes.contains(dmfBus)) {
					tempAnalogChannel.dmfDeviceOnes.add(dmfBus);
				}	
			}
		}
	}
	
	/**
	 * Gathers the non-zero phase and neutral indexes of every branch. The contains check keeps one
	 * entry per device even when two branches share a channel.
	 */
	public void analogChanelRelateLine(DmfLine dmfLine)
	{
		if(dmfLine==null||dmfLine.accBrans==null){
			return;
		}
		List<Integer> accIndexes=new ArrayList<>();
		for(DmfAccBran dmfAccBran:dmfLine.accBrans)
		{
			if(dmfAccBran.ia_idx!=0)
			{
				accIndexes.add(dmfAccBran.ia_idx);
			}
			if(dmfAccBran.ib_idx!=0)
			{
				accIndexes.add(dmfAccBran.ib_idx);
			}
			if(dmfAccBran.ic_idx!=0)
			{
				accIndexes.add(dmfAccBran.ic_idx);
			}
			if(dmfAccBran.in_idx!=0)
			{
				accIndexes.add(dmfAccBran.in_idx);
			}
		}
		for(int i=0;i<accIndexes.size();i++)
		{
			DmfAnalogChannel tempAnalogChannel=DmfAnalogChannel.indexByIdx(this.analogChannels, accIndexes.get(i));
			if(tempAnalogChannel!=null)
			{
				tempAnalogChannel.dmfDeviceOne=dmfLine;
				if(!tempAnalogChannel.dmfDeviceOnes.contains(dmfLine)) {
					tempAnalogChannel.dmfDeviceOnes.add(dmfLine);
				}	
			}
		}
	}
	
	
	/**
	 * Null windings are skipped. Each winding contributes its non-zero voltage indexes, then its
	 * branches' current indexes. A winding without branches still contributes its voltages before
	 * the continue.
	 */
	public void analogChanelRelateTransformer(DmfTransformer dmfTransfromer)
	{
		if(dmfTransfromer==null||dmfTransfromer.transformerWindings==null){
			return;
		}
		List<Integer> accIndexes=new ArrayList<>();
		for(int i=0;i<dmfTransfromer.transformerWindings.size();i++)
		{
			DmfTransformerWinding transformerWinding=dmfTransfromer.transformerWindings.get(i);
			if(transformerWinding==null)
			{
				continue;
			}
			if(transformerWinding.acvChn!=null)
			{
				if(transformerWinding.acvChn.ua_idx!=0)
				{
					accIndexes.add(transformerWinding.acvChn.ua_idx);
				}
				if(transformerWinding.acvChn.ub_idx!=0)
				{
					accIndexes.add(transformerWinding.acvChn.ub_idx);
				}
				if(transformerWinding.acvChn.uc_idx!=0)
				{
					accIndexes.add(transformerWinding.acvChn.uc_idx);
				}
				if(transformerWinding.acvChn.ul_idx!=0)
				{
					accIndexes.add(transformerWinding.acvChn.ul_idx);
				}
				if(transformerWinding.acvChn.un_idx!=0)
				{
					accIndexes.add(transformerWinding.acvChn.un_idx);
				}
			}	
			if(transformerWinding.accBran==null)
			{
				continue;
			}
			for(DmfAccBran dmfAccBran:transformerWinding.accBran)
			{
				if(dmfAccBran.ia_idx!=0)
				{
					accIndexes.add(dmfAccBran.ia_idx);
				}
				if(dmfAccBran.ib_idx!=0)
				{
					accIndexes.add(dmfAccBran.ib_idx);
				}
				if(dmfAccBran.ic_idx!=0)
				{
					accIndexes.add(dmfAccBran.ic_idx);
				}
				if(dmfAccBran.in_idx!=0)
				{
					accIndexes.add(dmfAccBran.in_idx);
				}
			}
		}
		for(int i=0;i<accIndexes.size();i++)
		{
			DmfAnalogChannel tempAnalogChannel=DmfAnalogChannel.indexByIdx(this.analogChannels, accIndexes.get(i));
			if(tempAnalogChannel!=null)
			{
				tempAnalogChannel.dmfDeviceOne=dmfTransfromer;
				if(!tempAnalogChannel.dmfDeviceOnes.contains(dmfTransfromer)) {
					tempAnalogChannel.dmfDeviceOnes.add(dmfTransfromer);
				}	
			}
		}
	}
	
	/**
	 * Uses each number as a 1-based position in analogChannels rather than an idx lookup. With 8
	 * channels, number 3 links analogChannels.get(2), while 0 and 9 are skipped. Only the single
	 * link is set here, not dmfDeviceOnes.
	 */
	public void  analogChannelRelateDeviceOne(DmfDeviceOne dmfDeviceOne)
	{
		int anaChannelLength=this.analogChannels.size();
		Vector<Integer> anaChnos=dmfDeviceOne.getAnaChnos();
		if(anaChnos!=null)
		{
			for(Integer anaChno :anaChnos)
			{
				if(anaChno==0||anaChno>anaChannelLength)//跳过超出通道数的索引
				{
					continue;
				}
				this.analogChannels.get(anaChno-1).dmfDeviceOne=dmfDeviceOne;
			}
		}
	}
	
	/**
	 * Same positional rule for status channels, and the device is also added once to
	 * dmfDeviceOnes. With 10 channels, numbers 0 and 12 are skipped.
	 */
	public void  statusChannelRelateDeviceOne(DmfDeviceOne dmfDeviceOne)
	{
		int staChannelLength=this.statusChannels.size();//比较状态通道数 与 获得的状态通道索引
		Vector<Integer> staChnos=dmfDeviceOne.getStaChnos();
		if(staChnos!=null)
		{
			for(Integer staChno :staChnos)
			{
				if(staChno==0||staChno>staChannelLength)
				{
					continue;
				}
				this.statusChannels.get(staChno-1).dmfDeviceOne=dmfDeviceOne;	
				if(!this.statusChannels.get(staChno-1).dmfDeviceOnes.contains(dmfDeviceOne)) {
					this.statusChannels.get(staChno-1).dmfDeviceOnes.add(dmfDeviceOne);
				}
			}
		}
	}
	
	/**
	 * Resets header fields and rebuilds only the two channel lists; the device lists are left as
	 * they are.
	 */
	public void convertFromCfg(CfgFile cfgFile)
	{
		//初始化、状态量，类型，当前变电站，当前装置
		this.stationName=cfgFile.station_name;
		this.version="1.0";
		this.reference=0;
		this.recDevName=cfgFile.rec_dev_id;
		this.recRef="";
		analogChannels=DmfAnalogChannel.cfgAnalog2list(cfgFile.analogChns);
		statusChannels=DmfStatusChannel.cfgDigital2list(cfgFile.digitalChns);
	}
	
	/**
	 * Returns a new list of the same device objects in the order buses, lines, transformers,
	 * protections, breakers, reactors, skipping null lists.
	 */
	public List<DmfDeviceOne> getDeviceOnes()
	{
		List<DmfDeviceOne> dmfDeviceOnes=new ArrayList<>();
		if(buses!=null)
		{
			dmfDeviceOnes.addAll(buses);
		}
		if(lines!=null)
		{
			dmfDeviceOnes.addAll(lines);
		}
		if(this.transformers!=null)
		{
			dmfDeviceOnes.addAll(this.transformers);
		}
		if(this.sdProtections!=null)
		{
			dmfDeviceOnes.addAll(this.sdProtections);
		}
		if(this.sdBreakers!=null)
		{
			dmfDeviceOnes.addAll(this.sdBreakers);
		}
		if(this.sdReactors!=null)
		{
			dmfDeviceOnes.addAll(this.sdReactors);
		}
		return dmfDeviceOnes;
	}
	
	/**
	 * Returns null for idx of 0 or less without scanning; otherwise returns the first bus whose
	 * idx matches, and buses must be non-null.
	 */
	public DmfBus getBusByIdx(int idx)
	{
		if(idx<=0)
		{
			return null;
		}
		for(DmfBus one:this.buses)
		{
			if(one.idx==idx)
			{
				return one;
			}
		}
		return null;
	}
	
	public DmfSdlCircuitBreaker getBreakerByIdx(int idx)
	{
		if(idx<=0)
		{
			return null;
		}
		for(DmfSdlCircuitBreaker one:this.sdBreakers)
		{
			if(one.idx==idx)
			{
				return one;
			}
		}
		return null;
	}
	
	public DmfSdlProtection getProtectionByIdx(int idx)
	{
		if(idx<=0)
		{
			return null;
		}
		for(DmfSdlProtection one:this.sdProtections)
		{
			if(one.idx==idx)
			{
				return one;
			}
		}
		return null;
	}
    /**
     * Matches idx_cfg rather than idx; idx of 0 or less gives null.
     */
    public  DmfAnalogChannel getAnalogChannelByIdx(int idx)
	{
		if(idx<=0)
		{
			return null;
		}
		for(DmfAnalogChannel one:this.analogChannels)
		{
			if(one.idx_cfg==idx)
			{
				return one;
			}
		}
		return null;
	}
    
    public  DmfStatusChannel getStatusChannelByIdx(int idx)
	{
		if(idx<=0)
		{
			return null;
		}
		for(DmfStatusChannel one:this.statusChannels)
		{
			if(one.idx_cfg==idx)
			{
				return one;
			}
		}
		return null;
	}

	  /**
	   * The array is sized to all status channels, and only channels whose flag matches a key from
	   * getActList are written, in list order. Unused slots stay 0: five channels with matches at
	   * idx_cfg 3 and 5 give {3,5,0,0,0}. Returns null when there are no status channels.
	   */
	  public int[] getActDigital()//压缩通道个数与flag为准
	    {
	    	if(statusChannels==null)
	    	{
	    		return null;
	    	}
	    	int[] digitals=new int[statusChannels.size()];
	    	int i=0;
	    	DmfStatusFlagEnum[] flagEnums=DmfStatusFlagEnum.getActList();
	    	for(DmfStatusChannel dmfStatusChannel:statusChannels)
	    	{
	    		for(DmfStatusFlagEnum flagEnum:flagEnums)
	    		{
	    			if(dmfStatusChannel.flag.equalsIgnoreCase(flagEnum.key))
	    			{
	    				digitals[i++]=dmfStatusChannel.idx_cfg;
	    			}
	    		}
	    	}
	    	return digitals;
	    }

		/**
		 * Merges each name's status numbers, drops repeats and sorts ascending. A null or empty
		 * name list gives null; names that match nothing contribute nothing, so the result can be
		 * empty.
		 */
		public List<Integer> getActDigitalByDeviceOneNames(List<String> deviceOneNames) {
			if(deviceOneNames==null||deviceOneNames.size()==0)
			{
				return null;
			}
			List<Integer> digitals=new ArrayList<>();
			for(String deviceOneName:deviceOneNames)
			{
				List<Integer> tempDigitals=this.getActDigitalByDeviceOneName(deviceOneName);
				if(tempDigitals==null||tempDigitals.size()==0)
				{
					continue;
				}
				for(Integer temp:tempDigitals)
				{
					if(digitals.contains(temp))
					{
						continue;
					}
					digitals.add(temp);
				}
			}
	    	Collections.sort(digitals, new Comparator<Integer>() {
				@Override
				public int compare(Integer o1, Integer o2) {
					if(o1>o2)
					{
						return 1;
					}
					if(o1<o2)
					{
						return -1;
					}
					return 0;
				}
			});
			return digitals;
		}

		/**
		 * Same merge, de-duplicate and ascending sort as the status version, using
		 * getActAnalogByDeviceOneName for each name.
		 */
		public List<Integer> getActAnalogByDeviceOneNames(List<String> deviceOneNames) {
			if(deviceOneNames==null||deviceOneNames.size()==0)
			{
				return null;
			}
			List<Integer> analogs=new ArrayList<>();
			for(String deviceOneName:deviceOneNames)
			{
				List<Integer> tempAnalogs=this.getActAnalogByDeviceOneName(deviceOneName);
				if(tempAnalogs==null||tempAnalogs.size()==0)
				{
					continue;
				}
				for(Integer tempAnalog:tempAnalogs)
				{
					if(analogs.contains(tempAnalog))
					{
						continue;
					}
					analogs.add(tempAnalog);
				}
			}
			Collections.sort(analogs, new Comparator<Integer>() {
				@Override
				public int compare(Integer o1, Integer o2) {
					if(o1>o2)
					{
						return 1;
					}
					if(o1<o2)
					{
						return -1;
					}
					return 0;
				}
			});
			return analogs;
		}

		/**
		 * Only the last device with that name is used; a transformer overrides a line, which
		 * overrides a bus. Entries with idx_cfg -1 and repeats are skipped, and an unknown name
		 * gives an empty list.
		 */
		public List<Integer> getActDigitalByDeviceOneName(String deviceOneName) {
			
			List<DmfStaChn> dmfStaChns=null;
			if(buses!=null&&buses.size()>0){
				for(DmfBus dmfBus:buses){
					if(dmfBus.name.equals(deviceOneName)){
						dmfStaChns=dmfBus.staChns;
					}
				}
			}
			if(lines!=null&&lines.size()>0){
				for(DmfLine dmfLine:lines){
					if(dmfLine.name.equals(deviceOneName)){
						dmfStaChns=dmfLine.staChns;
					}
				}
			}
			if(transformers!=null&&transformers.size()>0){
				for(DmfTransformer dmfTransformer:transformers){
					if(dmfTransformer.name.equals(deviceOneName)){
						dmfStaChns=dmfTransformer.staChns;
					}
				}
			}
			//找不到间隔名称时返回空列表
			List<Integer> digitalNums=new ArrayList<Integer>();
			
			if(dmfStaChns!=null&&dmfStaChns.size()>0){
				for(int i=0;i<dmfStaChns.size();i++){									
					//去重存入状态量序号
					if(dmfStaChns.get(i).idx_cfg!=-1&&digitalNums.contains(dmfStaChns.get(i).idx_cfg)==false){
						digitalNums.add(dmfStaChns.get(i).idx_cfg);
					}
				}
				return digitalNums;
			}
	    	return digitalNums;
		}
		/**
		 * Inserts the scl namespace declaration into every "<scl:ComtradeModel" occurrence, but
		 * only when the text has that root and declares xmlns:scl nowhere. Otherwise the text is
		 * returned unchanged.
		 */
		public String recorrect(String xml) {
			int comtradeModelIndex=xml.indexOf("<scl:ComtradeModel");
			int sclnamespaceIndex=xml.indexOf("xmlns:scl");
			if(comtradeModelIndex!=-1 && sclnamespaceIndex==-1) {
				xml=xml.replaceAll("<scl:ComtradeModel", "<scl:ComtradeModel xmlns:scl=\"http://www.iec.ch/61850/2003/SCL\" ");
			}
			return xml;
		}

		/**
		 * Every device of each kind with that name contributes, in the order buses, lines,
		 * transformers. Bus ul_idx is not collected. Values of -1 and repeats are skipped, and the
		 * result keeps insertion order without sorting.
		 */
		public List<Integer> getActAnalogByDeviceOneName(String deviceOneName) {
			List<Integer> analogs = new ArrayList<>();
			if(buses!=null&&buses.size()>0){
				for(DmfBus dmfBus:buses){
					if(dmfBus.name.equals(deviceOneName)){
						if (dmfBus.acvChn.ua_idx != -1 && ! analogs.contains(dmfBus.acvChn.ua_idx)) {
							analogs.add(dmfBus.acvChn.ua_idx);
						}
						if (dmfBus.acvChn.ub_idx != -1 && ! analogs.contains(dmfBus.acvChn.ub_idx)) {
							analogs.add(dmfBus.acvChn.ub_idx);
						}
						if (dmfBus.acvChn.uc_idx != -1 && ! analogs.contains(dmfBus.acvChn.uc_idx)) {
							analogs.add(dmfBus.acvChn.uc_idx);
						}
						if (dmfBus.acvChn.un_idx != -1 && ! analogs.contains(dmfBus.acvChn.un_idx)) {
							analogs.add(dmfBus.acvChn.un_idx);
						}
					}
				}
			}
			if(lines!=null&&lines.size()>0){				
				for (DmfLine dmfLine : lines) {					
					if (dmfLine.name.equals(deviceOneName) && dmfLine.accBrans != null && dmfLine.accBrans.size() > 0) {
						for (DmfAccBran temp : dmfLine.accBrans) {
							if (temp.ia_idx != -1 && ! analogs.contains(temp.ia_idx)) {
								analogs.add(temp.ia_idx);
							}
							if (temp.ib_idx != -1 && ! analogs.contains(temp.ib_idx)) {
								analogs.add(temp.ib_idx);
							}
							if (temp.ic_idx != -1 && ! analogs.contains(temp.ic_idx)) {
								analogs.add(temp.ic_idx);
							}
							if (temp.in_idx != -1 && ! analogs.contains(temp.in_idx)) {
								analogs.add(temp.in_idx);
							}
						}
					}
				}
			}
			if(transformers!=null&&transformers.size()>0){
				for(DmfTransformer dmfTransformer:transformers){
					if(dmfTransformer.name.equals(deviceOneName)){
						if(dmfTransformer.transformerWindings!=null&&dmfTransformer.transformerWindings.size()>0){
							for(DmfTransformerWinding temp:dmfTransformer.transformerWindings){
								if (temp.acvChn.ua_idx != -1 && ! analogs.contains(temp.acvChn.ua_idx)) {
									analogs.add(temp.acvChn.ua_idx);
								}
								if (temp.acvChn.ub_idx != -1 && ! analogs.contains(temp.acvChn.ub_idx)) {
									analogs.add(temp.acvChn.ub_idx);
								}
								if (temp.acvChn.uc_idx != -1 && ! analogs.contains(temp.acvChn.uc_idx)) {
									analogs.add(temp.acvChn.uc_idx);
								}
								if (temp.acvChn.un_idx != -1 && ! analogs.contains(temp.acvChn.un_idx)) {
									analogs.add(temp.acvChn.un_idx);
								}
								if (temp.accBran != null && temp.accBran.size() > 0) {
									for (DmfAccBran tempAccBran : temp.accBran) {
										if (tempAccBran.ia_idx != -1 && ! analogs.contains(tempAccBran.ia_idx)) {
											analogs.add(tempAccBran.ia_idx);
										}
										if (tempAccBran.ib_idx != -1 && ! analogs.contains(tempAccBran.ib_idx)) {
											analogs.add(tempAccBran.ib_idx);
										}
										if (tempAccBran.ic_idx != -1 && ! analogs.contains(tempAccBran.ic_idx)) {
											analogs.add(tempAccBran.ic_idx);
										}
										if (tempAccBran.in_idx != -1 && ! analogs.contains(tempAccBran.in_idx)) {
											analogs.add(tempAccBran.in_idx);
										}
									}
								}
							}
						}
					}
				}
				return analogs;
			}
	    	return analogs;
		}
		/**
		 * Like getActAnalogByDeviceOneName, but each matching line also adds the voltages of the
		 * bus whose idx equals its bus_ID. A line with branch channels 5,6,7,8 and a bus with ua
		 * 1, ub 2, uc 3, un 4 gives [5,6,7,8,1,2,3,4].
		 */
		public List<Integer> getDeviceAnalogByDeviceOneName(String deviceOneName) {
			List<Integer> analogs = new ArrayList<Integer>();
			if(buses!=null&&buses.size()>0){
				for(DmfBus dmfBus:buses){
					if(dmfBus.name.equals(deviceOneName)){
						if (dmfBus.acvChn.ua_idx != -1 && ! analogs.contains(dmfBus.acvChn.ua_idx)) {
							analogs.add(dmfBus.acvChn.ua_idx);
						}
						if (dmfBus.acvChn.ub_idx != -1 && ! analogs.contains(dmfBus.acvChn.ub_idx)) {
							analogs.add(dmfBus.acvChn.ub_idx);
						}
						if (dmfBus.acvChn.uc_idx != -1 && ! analogs.contains(dmfBus.acvChn.uc_idx)) {
							analogs.add(dmfBus.acvChn.uc_idx);
						}
						if (dmfBus.acvChn.un_idx != -1 && ! analogs.contains(dmfBus.acvChn.un_idx)) {
							analogs.add(dmfBus.acvChn.un_idx);
						}
					}
				}
			}
			if(lines!=null&&lines.size()>0){
				for (DmfLine dmfLine : lines) {
					if (dmfLine.name.equals(deviceOneName)) {
						if (dmfLine.accBrans != null && dmfLine.accBrans.size() > 0) {
							for (DmfAccBran temp : dmfLine.accBrans) {
								if (temp.ia_idx != -1 && ! analogs.contains(temp.ia_idx)) {
									analogs.add(temp.ia_idx);
								}
								if (temp.ib_idx != -1 && ! analogs.contains(temp.ib_idx)) {
									analogs.add(temp.ib_idx);
								}
								if (temp.ic_idx != -1 && ! analogs.contains(temp.ic_idx)) {
									analogs.add(temp.ic_idx);
								}
								if (temp.in_idx != -1 && ! analogs.contains(temp.in_idx)) {
									analogs.add(temp.in_idx);
								}
							}
						}
						//加上idx为bus_id的电压
						if(dmfLine.bus_ID!=0){
							int busID=dmfLine.bus_ID;
							for(DmfBus dmfBus:buses){
								if(dmfBus.idx==busID){
									if (dmfBus.acvChn.ua_idx != -1 && ! analogs.contains(dmfBus.acvChn.ua_idx)) {
										analogs.add(dmfBus.acvChn.ua_idx);
									}
									if (dmfBus.acvChn.ub_idx != -1 && ! analogs.contains(dmfBus.acvChn.ub_idx)) {
										analogs.add(dmfBus.acvChn.ub_idx);
									}
									if (dmfBus.acvChn.uc_idx != -1 && ! analogs.contains(dmfBus.acvChn.uc_idx)) {
										analogs.add(dmfBus.acvChn.uc_idx);
									}
									if (dmfBus.acvChn.un_idx != -1 && ! analogs.contains(dmfBus.acvChn.un_idx)) {
										analogs.add(dmfBus.acvChn.un_idx);
									}
								}
							}
						}else{
							//未关联母线时默认取前四个通道
							analogs.add(1);
							analogs.add(2);
							analogs.add(3);
							analogs.add(4);
						}
					
					}
				}
			}
			if(transformers!=null&&transformers.size()>0){
				for(DmfTransformer dmfTransformer:transformers){
					if(dmfTransformer.name.equals(deviceOneName)){						
						if(dmfTransformer.transformerWindings!=null&&dmfTransformer.transformerWindings.size()>0){
							for(DmfTransformerWinding temp:dmfTransformer.transformerWindings){
								if (temp.acvChn.ua_idx != -1 && ! analogs.contains(temp.acvChn.ua_idx)) {
									analogs.add(temp.acvChn.ua_idx);
								}
								if (temp.acvChn.ub_idx != -1 && ! analogs.contains(temp.acvChn.ub_idx)) {
									analogs.add(temp.acvChn.ub_idx);
								}
								if (temp.acvChn.uc_idx != -1 && ! analogs.contains(temp.acvChn.uc_idx)) {
									analogs.add(temp.acvChn.uc_idx);
								}
								if (temp.acvChn.un_idx != -1 && ! analogs.contains(temp.acvChn.un_idx)) {
									analogs.add(temp.acvChn.un_idx);
								}
								if (temp.accBran != null && temp.accBran.size() > 0) {
									for (DmfAccBran tempAccBran : temp.accBran) {
										if (tempAccBran.ia_idx != -1 && ! analogs.contains(tempAccBran.ia_idx)) {
											analogs.add(tempAccBran.ia_idx);
										}
										if (tempAccBran.ib_idx != -1 && ! analogs.contains(tempAccBran.ib_idx)) {
											analogs.add(tempAccBran.ib_idx);
										}
										if (tempAccBran.ic_idx != -1 && ! analogs.contains(tempAccBran.ic_idx)) {
											analogs.add(tempAccBran.ic_idx);
										}
										if (tempAccBran.in_idx != -1 && ! analogs.contains(tempAccBran.in_idx)) {
											analogs.add(tempAccBran.in_idx);
										}
									}
								}
							}
						}
					}
				}
				return analogs;
			}
	    	return analogs;
		}
}
