/*
 * Holds the parameters for one request. These are the names of cfg, dat, xml, dmf and par files,
 * an optional fault point, two arrays of selected channel indexes, a zip flag, a size limit and a
 * channel-initialization flag. The only constructor takes every value, and the setters allow
 * changes afterward.
 */
package com.velvilix.stardfile.parser.model.h5Comtrade;

public class H5Param {

    private String cfgFileName;
    private String datFileName;
    private String xmlFileName;
    private String dmfFileName;
    private String parFileName;
	
	/**
	 * Boxed Integer, so callers may pass null for no fault point.
	 */
	private Integer faultPoint;

	/**
	 * Getters and setters pass this array reference through unchanged, so edits to it by a caller
	 * change this object.
	 */
	private int[] selectAnalogChns;
	
	private int[] selectDigitalChns;
	
	private boolean zip;
    private int limitSize;
	
	/**
	 * The constructor always assigns this field, so the false initializer only documents the
	 * default.
	 */
	private boolean isChnInitStatusSet = false;	//通道选择状态标志，false表示未初始化，true表示已初始化


    /**
     * The two int arrays are adjacent, and so are zip and isChnInitStatusSet. Swapping either pair
     * still compiles, so argument order must be checked at call sites.
     */
    public H5Param(String cfgFileName, String datFileName, String xmlFileName, String dmfFileName, String parFileName, Integer faultPoint, int[] selectAnalogChns,
				   int[] selectDigitalChns, boolean zip, int limitSize,
				   boolean isChnInitStatusSet) {
        this.cfgFileName = cfgFileName;
        this.datFileName = datFileName;
        this.xmlFileName = xmlFileName;
        this.dmfFileName = dmfFileName;
        this.parFileName = parFileName;
		this.faultPoint = faultPoint;
		this.selectAnalogChns = selectAnalogChns;
		this.selectDigitalChns = selectDigitalChns;
		this.zip = zip;
        this.limitSize = limitSize;
		this.isChnInitStatusSet = isChnInitStatusSet;
	}

	public Integer getFaultPoint() {
		return faultPoint;
	}

	public void setFaultPoint(Integer faultPoint) {
		this.faultPoint = faultPoint;
	}

	public int[] getSelectAnalogChns() {
		return selectAnalogChns;
	}

	public void setSelectAnalogChns(int[] selectAnalogChns) {
		this.selectAnalogChns = selectAnalogChns;
	}

	public int[] getSelectDigitalChns() {
		return selectDigitalChns;
	}

	public void setSelectDigitalChns(int[] selectDigitalChns) {
		this.selectDigitalChns = selectDigitalChns;
	}

	public boolean isZip() {
		return zip;
	}

	public void setZip(boolean zip) {
		this.zip = zip;
	}

	public int getLimitSize() {
		return limitSize;
	}

	public void setLimitSize(int limitSize) {
		this.limitSize = limitSize;
	}

	/**
	 * The getter and setter follow bean naming for a boolean property called chnInitStatusSet.
	 */
	public boolean isChnInitStatusSet() {
		return isChnInitStatusSet;
	}

	public void setChnInitStatusSet(boolean isChnInitStatusSet) {
		this.isChnInitStatusSet = isChnInitStatusSet;
	}

    public String getCfgFileName() {
        return cfgFileName;
    }

    public void setCfgFileName(String cfgFileName) {
        this.cfgFileName = cfgFileName;
    }

    public String getDatFileName() {
        return datFileName;
    }

    public void setDatFileName(String datFileName) {
        this.datFileName = datFileName;
    }

    public String getXmlFileName() {
        return xmlFileName;
    }

    public void setXmlFileName(String xmlFileName) {
        this.xmlFileName = xmlFileName;
    }

    public String getDmfFileName() {
        return dmfFileName;
    }

    public void setDmfFileName(String dmfFileName) {
        this.dmfFileName = dmfFileName;
    }

    public String getParFileName() {
        return parFileName;
    }

    public void setParFileName(String parFileName) {
        this.parFileName = parFileName;
    }
}
