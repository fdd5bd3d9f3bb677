package com.velvilix.stardfile.parser.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 线路元件接口类，该类继承{@link IDeviceOne}类
 * 
 *
 */
public interface ILine extends IDeviceOne, Serializable {
	/**
	 * 获取正序阻抗r
	 * 
	 * @return
	 */
	BigDecimal getRez1();

	/**
	 * 设置正序阻抗r
	 * 
	 * @return
	 */
	void setRez1(BigDecimal rez1);

	/**
	 * 获取正序阻抗x
	 * 
	 * @return
	 */
	BigDecimal getImz1();

	/**
	 * 设置正序阻抗x
	 * 
	 * @return
	 */
	void setImz1(BigDecimal imz1);

	/**
	 * 获取零序阻抗r
	 * 
	 * @return
	 */
	BigDecimal getRez0();

	/**
	 * 设置零序阻抗r
	 * 
	 * @return
	 */
	void setRez0(BigDecimal rez0);

	/**
	 * 获取零序阻抗x
	 * 
	 * @return
	 */
	BigDecimal getImz0();

	/**
	 * 设置零序阻抗x
	 * 
	 * @return
	 */
	void setImz0(BigDecimal imz0);

	/**
	 * 获取长度
	 * 
	 * @return
	 */
	BigDecimal getLength();

	/**
	 * 设置长度
	 * 
	 * @return
	 */
	void setLength(BigDecimal length);

	/**
	 * 获取是否改变阻抗
	 * 
	 * @return
	 */
	boolean getShouldChange();

	/**
	 * 获取ta_p 电流互感器一次值(线路)
	 * 
	 * @return
	 */
	BigDecimal getTaP();

	/**
	 * 设置ta_p 电流互感器一次值(线路)
	 * 
	 * @return
	 */
	void setTaP(BigDecimal ta_p);

	/**
	 * 获取 ta_s 电流互感器二次值(线路)
	 * 
	 * @return
	 */
	BigDecimal getTaS();

	/**
	 * 设置 ta_s 电流互感器二次值(线路)
	 * 
	 * @return
	 */
	void setTaS(BigDecimal ta_s);

	/**
	 * 获取 tv_p 电压互感器一次值(线路)
	 * 
	 * @return
	 */
	BigDecimal getTvP();

	/**
	 *  设置 tv_p 电压互感器一次值(线路)
	 * 
	 * @return
	 */
	void setTvP(BigDecimal tv_p);

	/**
	 * 获取 tv_s 电压互感器二次值(线路)
	 * 
	 * @return
	 */
	BigDecimal getTvS();

	/**
	 * 设置 tv_s 电压互感器二次值(线路)
	 * 
	 * @return
	 */
	void setTvS(BigDecimal tv_s);
}
