/*
 * Bundles a PAR file name with its content held as a ParWdgl5, plus an optional device array and
 * station and IED ids. The two text constructors hand the raw content to a ParWdgl5 created at
 * field initialisation via setString. The third constructor replaces that object with one the
 * caller supplies. SaveParFileCommand reads back the name and getPar().getString() to write the
 * file.
 */
package com.velvilix.stardui.data;

import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

public class ReadParFileParam {
	private IDeviceOne[] deviceOnes;
	private String parFileName = "";
	/**
	 * Created eagerly so the text constructors can call setString on it; the ParWdgl5 constructor
	 * discards it.
	 */
	private ParWdgl5 par = new ParWdgl5();
	
	private Number iedId;

	private Number stationId;

	/**
	 * This form leaves deviceOnes, iedId and stationId null.
	 */
	public ReadParFileParam(String parFileName,
			String parFileContent) {
		super();
		this.parFileName = parFileName;
		par.setString(parFileContent);
	}
	/**
	 * 
	 * @param deviceOnes
	 *            该对象为相应装置的原理图中的对象，未设参过的，或没装置配置数据的，值为null
	 */
	public ReadParFileParam(String parFileName,
			String parFileContent, 
			IDeviceOne[] deviceOnes,
			Number iedId,
			Number stationId
			) {
		super();
		this.parFileName = parFileName;
		par.setString(parFileContent);
		this.deviceOnes = deviceOnes;
		this.iedId = iedId;
		this.stationId = stationId;
	}

	public ReadParFileParam(String parFileName, ParWdgl5 par,
			IDeviceOne[] deviceOnes,
			Number iedId,Number stationId) {
		super();
		this.parFileName = parFileName;
		// The caller's object is stored as is, so later changes to it show through getPar.
		this.par = par;
		this.deviceOnes = deviceOnes;
		this.iedId = iedId;
		this.stationId = stationId;
	}
	
	
	public IDeviceOne[] getDeviceOnes() {
		return deviceOnes;
	}
	
	public void setDeviceOnes(IDeviceOne[] deviceOnes) {
		this.deviceOnes = deviceOnes;
	}
	public String getParFileName() {
		return parFileName;
	}
	public ParWdgl5 getPar() {
		return par;
	}
	public void setParFileName(String parFileName) {
		this.parFileName = parFileName;
	}
	public void setPar(ParWdgl5 par) {
		this.par = par;
	}
	
	public Number getIedId() {
		return iedId;
	}

	public Number getStationId() {
		return stationId;
	}

	public void setIedId(Number iedId) {
		this.iedId = iedId;
	}

	public void setStationId(Number stationId) {
		this.stationId = stationId;
	}

	
}
