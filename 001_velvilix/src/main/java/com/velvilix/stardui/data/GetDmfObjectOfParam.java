/*
 * Carries the inputs and results for building a DMF object from a CFG file. These are the file
 * names, device arrays grouped by kind, an IEquival, station and IED ids in both Number and String
 * form, and the parsed CfgFile, DmfFile and CFG text. Four constructors fill different subsets of
 * the fields, and anything not passed keeps its default. getDmfFile stamps the String station and
 * IED ids onto the stored DmfFile before returning it, so setDmfFile, setStationIdOfNw and
 * setIedIdOfNw should all run before it is called.
 */
package com.velvilix.stardui.data;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.tool.IEquival;

/**
 * 获取DMF对象所用的参数
 */
public class GetDmfObjectOfParam {
	/**
	 * 保护
	 */
	public static String PROTECTOR = "protector";
	/**
	 * 录波
	 */
	public static String RECORDER = "recorder";

	/**
	 * The empty defaults matter only with the no-argument constructor; every other constructor
	 * overwrites both names with its arguments.
	 */
	private String cfgFileName = "";
	private String dmfFileName = "";
	/**
	 * 母线
	 */
	private IDeviceOne[] buses;
	/**
	 * 线路
	 */
	private IDeviceOne[] lines;
	/**
	 * 变压器
	 */
	private IDeviceOne[] transformers;
	/**
	 * 发电机
	 */
	private IDeviceOne[] generators;
	/**
	 * exciters:用于表示励磁机的图元;
	 */
	private IDeviceOne[] exciters;
	/**
	 * 断路器
	 */
	private IDeviceOne[] breakers;
	/**
	 * 保护
	 */
	private IDeviceOne[] protections;

	
	/**
	 * Every constructor except the no-argument one takes this value; this class only stores it for
	 * callers to read back.
	 */
	private IEquival equial;

	/**
	 * iedType, cfgFile, dmfFile and cfgContent are set by no constructor and stay null until their
	 * setters run.
	 */
	private String iedType;
	private CfgFile cfgFile;
	private DmfFile dmfFile;
	private String cfgContent;
	/**
	 * Only the two longer constructors fill the numeric ids. The String ids below are the ones
	 * getDmfFile applies.
	 */
	private Number iedId;
	private Number stationId;
	/**
	 * Stays false unless setOnlyCreateParaByCfg changes it, since no constructor takes it.
	 */
	private boolean isOnlyCreateParaByCfg = false; 
	/**
	 * 用于操作数据库的iedId
	 */
	private String iedIdOfNw;
	/**
	 * 用于操作数据库的stationId
	 */
	private String stationIdOfNw;
	/**
	 * 用于存放厂站名
	 */
	private String facName = "";
	
	/**
	 * 用于装置名
	 */
	private String devName = "";

	/**
	 * Only the fifteen-argument constructor or setFlag changes it; it is read through getFlag.
	 */
	private boolean flag = false;

	public GetDmfObjectOfParam() {
	}

	/**
	 * The only constructor that fills breakers, protections, facName, devName and flag. The other
	 * constructors leave breakers and protections null and the names empty.
	 */
	public GetDmfObjectOfParam(String cfgFileName, String dmfFileName,
			IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators,
			IDeviceOne[] exciters, IDeviceOne[] breakers,
			IDeviceOne[] protections,
			IEquival equial,
			Number iedId,Number stationId,
			String facName,String devName, boolean flag) {
		super();
		this.cfgFileName = cfgFileName;
		this.dmfFileName = dmfFileName;
		this.buses = buses;
		this.lines = lines;
		this.transformers = transformers;
		this.generators = generators;
		this.exciters = exciters;
		this.breakers = breakers;
		this.protections = protections;
		this.equial = equial;
		this.iedId = iedId;
		this.stationId = stationId;
		this.facName = facName;
		this.devName = devName;
		this.flag = flag;
	}

	/**
	 * Same as the eight-argument form plus the numeric ids; breakers, protections and flag keep
	 * their defaults.
	 */
	public GetDmfObjectOfParam(String cfgFileName, String dmfFileName,
			IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators,
			IDeviceOne[] exciters,
			IEquival equial,
			Number iedId,Number stationId) {
		super();
		this.cfgFileName = cfgFileName;
		this.dmfFileName = dmfFileName;
		this.buses = buses;
		this.lines = lines;
		this.transformers = transformers;
		this.generators = generators;
		this.exciters = exciters;
		this.equial = equial;
		this.iedId = iedId;
		this.stationId = stationId;
	}
	
	/**
	 * Besides breakers and protections, this form also leaves iedId and stationId null.
	 */
	public GetDmfObjectOfParam(String cfgFileName, String dmfFileName,
			IDeviceOne[] buses, IDeviceOne[] lines,
			IDeviceOne[] transformers, IDeviceOne[] generators,
			IDeviceOne[] exciters,
			IEquival equial) {
		super();
		this.cfgFileName = cfgFileName;
		this.dmfFileName = dmfFileName;
		this.buses = buses;
		this.lines = lines;
		this.transformers = transformers;
		this.generators = generators;
		this.exciters = exciters;
		this.equial = equial;
	}
	public String getCfgFileName() {
		return cfgFileName;
	}

	public void setCfgFileName(String cfgFileName) {
		this.cfgFileName = cfgFileName;
	}

	public String getDmfFileName() {
		return dmfFileName;
	}

	public void setDmfFileName(String dmfFileName) {
		this.dmfFileName = dmfFileName;
	}

	

	public IDeviceOne[] getBuses() {
		return buses;
	}

	public void setBuses(IDeviceOne[] buses) {
		this.buses = buses;
	}

	public IDeviceOne[] getLines() {
		return lines;
	}

	public void setLines(IDeviceOne[] lines) {
		this.lines = lines;
	}

	public IDeviceOne[] getTransformers() {
		return transformers;
	}

	public void setTransformers(IDeviceOne[] transformers) {
		this.transformers = transformers;
	}

	public IDeviceOne[] getGenerators() {
		return generators;
	}

	public void setGenerators(IDeviceOne[] generators) {
		this.generators = generators;
	}

	public IDeviceOne[] getExciters() {
		return exciters;
	}

	public void setExciters(IDeviceOne[] exciters) {
		this.exciters = exciters;
	}

	public IEquival getEquial() {
		return equial;
	}

	public void setEquial(IEquival equial) {
		this.equial = equial;
	}

	public CfgFile getCfgFile() {
		return cfgFile;
	}

	public void setCfgFile(CfgFile cfgFile) {
		this.cfgFile = cfgFile;
	}

	public DmfFile getDmfFile() {
		// This changes the stored DmfFile on every call, so each get re-applies whatever String
		// ids are current, including null ones. If dmfFile was never set, this line throws
		// NullPointerException.
		dmfFile.setStationIedId(stationIdOfNw, iedIdOfNw);
		return dmfFile;
	}

	public void setDmfFile(DmfFile dmfFile) {
		this.dmfFile = dmfFile;
	}

	public String getCfgContent() {
		return cfgContent;
	}

	public void setCfgContent(String cfgContent) {
		this.cfgContent = cfgContent;
	}

	public Number getIedId() {
		return iedId;
	}

	public void setIedId(Number iedId) {
		this.iedId = iedId;
	}

	public Number getStationId() {
		return stationId;
	}

	public void setStationId(Number stationId) {
		this.stationId = stationId;
	}

	public IDeviceOne[] getBreakers() {
		return breakers;
	}

	public void setBreakers(IDeviceOne[] breakers) {
		this.breakers = breakers;
	}

	public IDeviceOne[] getProtections() {
		return protections;
	}



	public void setProtections(IDeviceOne[] protections) {
		this.protections = protections;
	}



	public String getIedIdOfNw() {
		return iedIdOfNw;
	}

	public void setIedIdOfNw(String iedIdOfNw) {
		this.iedIdOfNw = iedIdOfNw;
	}

	public String getStationIdOfNw() {
		return stationIdOfNw;
	}

	public void setStationIdOfNw(String stationIdOfNw) {
		this.stationIdOfNw = stationIdOfNw;
	}

	/**
	 * Starts true, unlike the other flags here, and no constructor changes it.
	 */
	private boolean isConfigChecked = true;
	public boolean isConfigChecked(){
		return isConfigChecked;
	}
	public void setConfigChecked(boolean isConfigChecked){
		this.isConfigChecked = isConfigChecked;
	}
	public String getIedType() {
		return iedType;
	}
	public void setIedType(String iedType) {
		this.iedType = iedType;
	}

	public boolean isOnlyCreateParaByCfg() {
		return isOnlyCreateParaByCfg;
	}

	public void setOnlyCreateParaByCfg(boolean isOnlyCreateParaByCfg) {
		this.isOnlyCreateParaByCfg = isOnlyCreateParaByCfg;
	}

	public String getFacName() {
		return facName;
	}

	public void setFacName(String facName) {
		this.facName = facName;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	/**
	 * Named with a get prefix rather than is, so bean-style lookups see it as getFlag.
	 */
	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
