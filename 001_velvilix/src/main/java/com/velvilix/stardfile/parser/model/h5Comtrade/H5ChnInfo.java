/*
 * Per-channel waveform record for a web display. The constructor sizes the sample array y from the
 * given count, and every other field keeps a fixed default until a setter changes it: unit V, ph
 * A, analyse 1, a 1, b 0, skew 0, and ptct, primary and secondary all 1. getY returns the array
 * itself, so writing into it changes this object.
 */
package com.velvilix.stardfile.parser.model.h5Comtrade;

/**
 * 网页波形显示用的单个通道信息，getter 供 fastjson 输出
 */
public class H5ChnInfo {
	private int chno; // 通道编号
	private String name; // 通道名称
	private int max; // 最大值
	/**
	 * Its length is set by the constructor's sampleCount, and a negative count makes the
	 * constructor throw NegativeArraySizeException. setY replaces the whole array and may change
	 * its length.
	 */
	private int[] y; // 采样值
	private String uu = "V"; // 单位
	private String ps = "P";
	private String ph = "A"; // 相位
	private int analyse = 1; // 1 模拟量 0 开关量
	private float a = 1;
	private float b = 0;
	private float skew = 0;
	private float ptct = 1;
	private float primary = 1;
	private float secondary = 1;

	public H5ChnInfo(int sampleCount) {
		this.y = new int[sampleCount];
	}

	public int getChno() {
		return chno;
	}

	public void setChno(int chno) {
		this.chno = chno;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int[] getY() {
		return y;
	}

	public void setY(int[] y) {
		this.y = y;
	}

	public String getUu() {
		return uu;
	}

	public void setUu(String uu) {
		this.uu = uu;
	}

	public String getPs() {
		return ps;
	}

	public void setPs(String ps) {
		this.ps = ps;
	}

	public String getPh() {
		return ph;
	}

	public void setPh(String ph) {
		this.ph = ph;
	}

	public int getAnalyse() {
		return analyse;
	}

	public void setAnalyse(int analyse) {
		this.analyse = analyse;
	}

	public float getA() {
		return a;
	}

	public void setA(float a) {
		this.a = a;
	}

	public float getB() {
		return b;
	}

	public void setB(float b) {
		this.b = b;
	}

	public float getSkew() {
		return skew;
	}

	public void setSkew(float skew) {
		this.skew = skew;
	}

	public float getPtct() {
		return ptct;
	}

	public void setPtct(float ptct) {
		this.ptct = ptct;
	}

	public float getPrimary() {
		return primary;
	}

	public void setPrimary(float primary) {
		this.primary = primary;
	}

	public float getSecondary() {
		return secondary;
	}

	public void setSecondary(float secondary) {
		this.secondary = secondary;
	}
}
