/*
 * Carries one result as public and private fields. The nine-argument constructor fills H5ChnInfo
 * lists A and D, the selector array, time string, sample info, fault point, LF, timemult and
 * timestamps. The one-argument constructor sets only error, leaving the rest null or 0.
 */
package com.velvilix.stardfile.parser.model.h5Comtrade;

import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;

import java.util.List;

/**
 * 封装h5格式录波文件通道参数
 *
 */
public class H5DataInfo {

	private String time;
	
	private CfgSampleInfo[] sampleInfo;
	
	/**
	 * Integer rather than int, so it can be null, as it is after the error constructor.
	 */
	private Integer faultPoint;
	
	private H5ChnSelectInfo[] allSelector;

    /**
     * A, D, LF and timemult have no accessors and are read directly.
     */
    public List<H5ChnInfo> A ;
    public List<H5ChnInfo> D ;

    public double LF;
    public double timemult;
    private String error;
    public int[] timeStamp;

    public H5DataInfo( String error){
        this.error = error;
    }

    /**
     * Stores every list and array reference as given, so later changes by the caller show through.
     * chnSelectInfo is kept as allSelector.
     */
    public H5DataInfo( List<H5ChnInfo> A,List<H5ChnInfo> D,H5ChnSelectInfo[] chnSelectInfo,
                     String time,CfgSampleInfo[] sampleInfo, Integer faultPoint,double LF,double timemult,int[] timeStamp){
		this.A = A;
		this.D = D;
		this.allSelector = chnSelectInfo;
		this.time = time;
		this.sampleInfo = sampleInfo;
		this.faultPoint = faultPoint;
		this.LF = LF;
		this.timemult = timemult;
		this.timeStamp = timeStamp;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public CfgSampleInfo[] getSampleInfo() {
		return sampleInfo;
	}

	public void setSampleInfo(CfgSampleInfo[] sampleInfo) {
		this.sampleInfo = sampleInfo;
	}

	public Integer getFaultPoint() {
		return faultPoint;
	}

	public void setFaultPoint(Integer faultPoint) {
		this.faultPoint = faultPoint;
	}

	public H5ChnSelectInfo[] getAllSelector() {
		return allSelector;
	}

	public void setAllSelector(H5ChnSelectInfo[] allSelector) {
		this.allSelector = allSelector;
	}

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
    public int[] getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int[] timeStamp) {
        this.timeStamp = timeStamp;
    }

}
