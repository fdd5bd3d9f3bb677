/*
 * Holds one line record as a mutable bean: id, name, voltage level, the rez/imz values, length,
 * the ta/tv values, and lists of attached breakers and protectors. Constructors fill more or fewer
 * fields, and bayId and voltageLevel are set only through the setters. Getters return the stored
 * objects themselves, so adding to getBreakers() or getProtectors() changes this line's lists
 * directly.
 */
package com.velvilix.stardfile.parser.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LineNw implements ILineNw{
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
	
	/**
	 * Both lists start empty, not null, under every constructor, so callers can add to them
	 * without a null check unless a setter later stores null.
	 */
	private List<IDeviceOneNw> breakers=new ArrayList<>();
	private List<IProtectionNw> protectors=new ArrayList<>();
	public LineNw() {};
	
	/**
	 * Sets only the id, so every other field except the two lists stays null.
	 */
	public LineNw(String id) {
		this.id = id;
		
	}
	
	/**
	 * Leaves ta_p, ta_s, tv_p, tv_s, bayId and voltageLevel null; the eleven-argument constructor
	 * or the setters fill them.
	 */
	public LineNw(Object id, String name, BigDecimal rez1, BigDecimal imz1, BigDecimal rez0, BigDecimal imz0, BigDecimal length) {
		this.id = id;
		this.name = name;
		this.rez1 = rez1;
		this.imz1 = imz1;
		this.rez0 = rez0;
		this.imz0 = imz0;
		this.length = length;
	}
	
	public LineNw(Object id, String name, BigDecimal rez1, BigDecimal imz1, BigDecimal rez0, BigDecimal imz0, BigDecimal length,BigDecimal ta_p, BigDecimal ta_s, BigDecimal tv_p, BigDecimal tv_s) {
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
		this.id=id;
	}

	@Override
	public Object getBayId() {
		return bayId;
	}

	@Override
	public void setBayId(Object id) {
		bayId=id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name=name;
	}

	@Override
	public Number getVoltageLevel() {
		return voltageLevel;
	}

	@Override
	public void setVoltagetLevel(Number voltageLevel) {
		this.voltageLevel=voltageLevel;
	}

	/**
	 * Title and name share one field, so there is no separate title to set.
	 */
	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public BigDecimal getRez1() {
		return rez1;
	}

	@Override
	public void setRez1(BigDecimal rez1) {
		this.rez1=rez1;
	}

	@Override
	public BigDecimal getImz1() {
		return imz1;
	}

	@Override
	public void setImz1(BigDecimal imz1) {
		this.imz1=imz1;
	}

	@Override
	public BigDecimal getRez0() {
		return rez0;
	}

	@Override
	public void setRez0(BigDecimal rez0) {
		this.rez0=rez0;
	}

	@Override
	public BigDecimal getImz0() {
		return imz0;
	}

	@Override
	public void setImz0(BigDecimal imz0) {
		this.imz0=imz0;
	}

	@Override
	public BigDecimal getLength() {
		return length;
	}

	@Override
	public void setLength(BigDecimal length) {
		this.length=length;
	}

	/**
	 * Returns true whatever the field values are.
	 */
	@Override
	public boolean getShouldChange() {
		return true;
	}

	@Override
	public String toString() {
		return this.getName();
	}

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

	@Override
	public List<IDeviceOneNw> getBreakers() {
		return breakers;
	}

	/**
	 * Replaces the list reference itself, so the empty list from the initializer is dropped and a
	 * null argument is stored as given.
	 */
	@Override
	public void setBreakers(List<IDeviceOneNw> breakers) {
		this.breakers=breakers;
	}

	@Override
	public List<IProtectionNw> getProtectors() {
		return protectors;
	}

	@Override
	public void setProtectors(List<IProtectionNw> protectors) {
		this.protectors=protectors;
	}

}
