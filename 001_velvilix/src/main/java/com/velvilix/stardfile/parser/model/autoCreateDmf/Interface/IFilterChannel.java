/*
 * Filters analog and digital channel lists separately; each method takes a list and returns a list
 * of the same element type, with the selection left to implementations.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

import com.velvilix.stardfile.parser.model.autoCreateDmf.AnalogOfRelatedDevice;
import com.velvilix.stardfile.parser.model.autoCreateDmf.DigitalOfRelatedDevice;

import java.util.List;

public interface IFilterChannel {

	public List<AnalogOfRelatedDevice> filterAnalog(List<AnalogOfRelatedDevice> analogs);

	public List<DigitalOfRelatedDevice> filterDigital(List<DigitalOfRelatedDevice> digitals);

}
