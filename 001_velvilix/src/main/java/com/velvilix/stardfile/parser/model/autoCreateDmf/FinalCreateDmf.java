/*
 * Builds a dmf file from a parsed cfg file and a list of devices by running a fixed chain of
 * pluggable steps, all taken from one IDmfConfig. finalCreateDmf wraps the cfg analog and digital
 * channels as channels that can be related to devices, filters them, links the filtered channels
 * to devices, and changes ratios on the filtered analogs. It then hands the devices and channels
 * to the creator. Each intermediate list is kept in a field, so callers can read every stage
 * afterwards through the getters. finalCheckDmf depends on finalCreateDmf having run first,
 * because it checks the stored dmfFile.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IChangePtCt;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ICreateDmf;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfCheck;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IFilterChannel;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.IRelateDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.Interface.ITransform2DmfChannel;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 最后与用户交互之后进行的生成dmf文件
 * </p>.
 */
public class FinalCreateDmf {

	//从config获取的
	/**
	 * 将cfg通道转dmf通道的实现
	 */
	private ITransform2DmfChannel iTransform2DmfChannel;

	/**
	 * 对dmf通道进行过滤的实现
	 */
	private IFilterChannel iFilterChannel;

	/**
	 * dmf通道与Device的关联
	 */
	private IRelateDevice iRelateDevice;

	/**
	 * 根据dmf通道与Device的关联，给模拟量通道进行变比修改
	 */
	private IChangePtCt iChangePtCt;

	/**
	 * 用来自动创建dmf的一个类
	 */
	private ICreateDmf iCreateDmf;

	/**
	 * dmf文件逻辑上的检查
	 */
	private IDmfCheck iDmfCheck;

	// 当前依赖的其他部分

	/**
	 * 参与生成dmf的设备，比如开关，变压器，线路等
	 */
	private List<IDeviceOne> deviceOnes;

	/**
	 * cfg文件
	 */
	private CfgFile cfgFile;

	/**
	 * 最后生成的dmf文件
	 */
	private DmfFile dmfFile;

	private List<AnalogOfRelatedDevice> analogs;

	private List<DigitalOfRelatedDevice> digitals;

	private List<AnalogOfRelatedDevice> filterAnalogs;

	private List<DigitalOfRelatedDevice> filterDigitals;

	/**
	 * The six step objects are read from the config once, here. Changing the config afterwards
	 * does not affect this instance.
	 */
	public FinalCreateDmf(IDmfConfig iDmfConfig,List<IDeviceOne> deviceOnes,CfgFile cfgFile) {
		this.iTransform2DmfChannel = iDmfConfig.getiTransform2DmfChannel();
		this.iFilterChannel = iDmfConfig.getiFilterChannel();
		this.iRelateDevice = iDmfConfig.getiRelateDevice();
		this.iChangePtCt = iDmfConfig.getIChangePtCt();
		this.iCreateDmf = iDmfConfig.getiCreateDmf();
		this.iDmfCheck = iDmfConfig.getiDmfCheck();
		this.cfgFile = cfgFile;
		this.deviceOnes = deviceOnes;
	}
	
	public FinalCreateDmf(IDmfConfig iDmfConfig,List<IDeviceOne> deviceOnes,String cfgFileName) {
		this.iTransform2DmfChannel = iDmfConfig.getiTransform2DmfChannel();
		this.iFilterChannel = iDmfConfig.getiFilterChannel();
		this.iRelateDevice = iDmfConfig.getiRelateDevice();
		this.iChangePtCt = iDmfConfig.getIChangePtCt();
		this.iCreateDmf = iDmfConfig.getiCreateDmf();
		this.iDmfCheck = iDmfConfig.getiDmfCheck();
		this.deviceOnes = deviceOnes;
		cfgFile = new CfgFile();
		try {
			// The cfg text is read as GBK before parsing. On any exception the error is printed
			// and construction still finishes, so later calls work with whatever cfgFile holds at
			// that point.
			cfgFile.ReadCfgFile(FileOpt.readToString(cfgFileName , "GBK"));
		} catch (Exception e) {
			System.out.println(cfgFileName+" "+"解析错误");
			e.printStackTrace();
		}
	}

	public DmfFile finalCreateDmf() {
		// 运行各方法之后创建出DMFFile文件并返回

		// 保存各阶段数据

		// cfg通道转为可关联设备的通道
		analogs = cfgFile.analogChns == null ? new ArrayList<AnalogOfRelatedDevice>()
				: iTransform2DmfChannel.transformAnalogs(Arrays.asList(cfgFile.analogChns));
		// A null channel array in the cfg becomes an empty list, so this stage never passes null
		// to the steps below.
		digitals = cfgFile.digitalChns == null ? new ArrayList<DigitalOfRelatedDevice>()
				: iTransform2DmfChannel.transformDigitals(Arrays.asList(cfgFile.digitalChns));

		// 过滤通道
		filterAnalogs = iFilterChannel.filterAnalog(analogs);
		// The filtered results are stored apart from analogs and digitals. Only these filtered
		// lists go through device relation and ratio change below.
		filterDigitals = iFilterChannel.filterDigital(digitals);

		// 通道关联device
		iRelateDevice.relateDevice2Analog(filterAnalogs, deviceOnes);
		// Neither call's result is kept, so any links they make have to live on the channel or
		// device objects passed in.
		iRelateDevice.relateDevice2Digital(filterDigitals, deviceOnes);

		// 通道修改变比
		iChangePtCt.changePtCt(filterAnalogs);

		// 创建dmf
		dmfFile = iCreateDmf.autoCreateDmf(deviceOnes, analogs, digitals);

		// The result is also kept in dmfFile for finalCheckDmf.
		return dmfFile;
	}

	/**
	 * Returns an empty string when no checker is configured or no dmf has been created yet.
	 * Otherwise it returns the checker's message for the stored file and the same device list.
	 */
	public String finalCheckDmf(){
		//检查dmf文件
		if(iDmfCheck != null && dmfFile != null)
			return iDmfCheck.dmfCheck(dmfFile, deviceOnes);
		return "";
	}

	public List<AnalogOfRelatedDevice> getAnalogs() {
		return analogs;
	}

	public void setAnalogs(List<AnalogOfRelatedDevice> analogs) {
		this.analogs = analogs;
	}

	public List<DigitalOfRelatedDevice> getDigitals() {
		return digitals;
	}

	public void setDigitals(List<DigitalOfRelatedDevice> digitals) {
		this.digitals = digitals;
	}

	public List<AnalogOfRelatedDevice> getFilterAnalogs() {
		return filterAnalogs;
	}

	public void setFilterAnalogs(List<AnalogOfRelatedDevice> filterAnalogs) {
		this.filterAnalogs = filterAnalogs;
	}

	public List<DigitalOfRelatedDevice> getFilterDigitals() {
		return filterDigitals;
	}

	public void setFilterDigitals(List<DigitalOfRelatedDevice> filterDigitals) {
		this.filterDigitals = filterDigitals;
	}



}
