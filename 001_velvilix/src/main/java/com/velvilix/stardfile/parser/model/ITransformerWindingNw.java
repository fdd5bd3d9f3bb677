/*
 * A winding exposes only a name and an integer voltage.
 */
package com.velvilix.stardfile.parser.model;

public interface ITransformerWindingNw {

	public void setName(String name);

	public String getName();

	public void setVoltage(int voltage);

	public int getVoltage();
}
