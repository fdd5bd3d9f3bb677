/*
 * Plain line element implementing ILine. It keeps the id, bay, name and voltage level, the
 * positive- and zero-sequence r and x, the length, and the primary and secondary values of the
 * current and voltage transformers, each returned and replaced as is. The constructors fill
 * differing subsets and never set bayId or voltageLevel, which stay null until their setters run.
 */
package com.velvilix.stardfile.parser.model;

import java.math.BigDecimal;

/**
 * 线路元件实体类，实现{@link ILine}接口
 * 
 *
 */
public class Line implements ILine {
	private static final long serialVersionUID = 1L;
	private Object id;
	private Object bayId;
	private String name;
	private Number voltageLevel;
	private BigDecimal rez1;
	private BigDecimal imz1;
	private BigDecimal rez0;
	private BigDecimal imz0;
	private BigDecimal length;
	private BigDecimal ta_p;
	private BigDecimal ta_s;
	private BigDecimal tv_p;
	private BigDecimal tv_s;

	public Line() {
		super();
	}

	/**
	 * Only the id is set, taken as a String but stored as an Object; every other field stays null.
	 */
	public Line(String id) {
		super();
		this.id = id;
	}

	/**
	 * Fills the impedance and length values but leaves the four transformer values null; the
	 * eleven-argument form below also sets them.
	 */
	public Line(Object id, String name, BigDecimal rez1, BigDecimal imz1, BigDecimal rez0, BigDecimal imz0,
			BigDecimal length) {
		this.id = id;
		this.name = name;
		this.rez1 = rez1;
		this.imz1 = imz1;
		this.rez0 = rez0;
		this.imz0 = imz0;
		this.length = length;
	}

	public Line(Object id, String name, BigDecimal rez1, BigDecimal imz1, BigDecimal rez0, BigDecimal imz0,
			BigDecimal length, BigDecimal ta_p, BigDecimal ta_s, BigDecimal tv_p, BigDecimal tv_s) {
		this.id = id;
		this.name = name;
		this.rez1 = rez1;
		this.imz1 = imz1;
		this.rez0 = rez0;
		this.imz0 = imz0;
		this.length = length;
		this.ta_p = ta_p;
		this.ta_s = ta_s;
		this.tv_p = tv_p;
		this.tv_s = tv_s;
	}

	@Override
	public Object getId() {

		return id;
	}

	@Override
	public void setId(Object id) {
		this.id = id;
	}

	@Override
	public Object getBayId() {
		return bayId;
	}

	@Override
	public void setBayId(Object id) {
		this.bayId = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Number getVoltageLevel() {
		return voltageLevel;
	}

	@Override
	public void setVoltagetLevel(Number voltageLevel) {
		this.voltageLevel = voltageLevel;
	}

	@Override
	public String getTitle() {
		return this.name;
	}

	@Override
	public BigDecimal getRez1() {
		return rez1;
	}

	@Override
	public void setRez1(BigDecimal rez1) {
		this.rez1 = rez1;
	}

	@Override
	public BigDecimal getImz1() {
		return imz1;
	}

	@Override
	public void setImz1(BigDecimal imz1) {
		this.imz1 = imz1;
	}

	@Override
	public BigDecimal getRez0() {
		return rez0;
	}

	@Override
	public void setRez0(BigDecimal rez0) {
		this.rez0 = rez0;
	}

	@Override
	public BigDecimal getImz0() {
		return imz0;
	}

	@Override
	public void setImz0(BigDecimal imz0) {
		this.imz0 = imz0;
	}

	@Override
	public BigDecimal getLength() {
		return length;
	}

	@Override
	public void setLength(BigDecimal length) {
		this.length = length;
	}

	/**
	 * Always true whatever the stored values are, so every Line reports that its impedance may be
	 * changed.
	 */
	@Override
	public boolean getShouldChange() {
		return true;
	}

	/**
	 * Returns the name, which is null when the Line was built without one, as with the no-argument
	 * or id-only constructors.
	 */
	@Override
	public String toString() {
		return this.getName();
	}

	/**
	 * ta_p and ta_s hold the current transformer primary and secondary values and tv_p and tv_s
	 * the voltage transformer ones; no ratio is computed here.
	 */
	@Override
	public BigDecimal getTaP() {
		return ta_p;
	}

	@Override
	public void setTaP(BigDecimal ta_p) {
		this.ta_p = ta_p;
	}

	@Override
	public BigDecimal getTaS() {
		return ta_s;
	}

	@Override
	public void setTaS(BigDecimal ta_s) {
		this.ta_s = ta_s;
	}

	@Override
	public BigDecimal getTvP() {
		return tv_p;
	}

	@Override
	public void setTvP(BigDecimal tv_p) {
		this.tv_p = tv_p;
	}

	@Override
	public BigDecimal getTvS() {
		return tv_s;
	}

	@Override
	public void setTvS(BigDecimal tv_s) {
		this.tv_s = tv_s;
	}

}
