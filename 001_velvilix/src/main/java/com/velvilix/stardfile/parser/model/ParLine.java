/*
 * Extends IDeviceOne and Serializable with paired getters and setters for six Number-valued
 * properties, so implementations may store any numeric type.
 */
package com.velvilix.stardfile.parser.model;

import java.io.Serializable;

public interface ParLine extends IDeviceOne,Serializable{
	public Number getRez1();
	public void setRez1(Number rez1);
	public Number getImz1();
	public void setImz1(Number imz1);
	public Number getRez0();
	public void setRez0(Number rez0);
	public Number getImz0();
	public void setImz0(Number imz0);
	public Number getLength();
	public void setLength(Number length);
	public Number getPtCt();
	public void setPtCt(Number PtCt);
}
