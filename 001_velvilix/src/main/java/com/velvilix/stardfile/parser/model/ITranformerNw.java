/*
 * Describes a transformer that is itself both a network device and a winding, with slots for high,
 * middle, low and common windings; the low slot's setter is named setLow.
 */
package com.velvilix.stardfile.parser.model;

/**
 * 变压器实体接口
 *  
 *
 */
public interface ITranformerNw extends IDeviceOneNw, ITransformerWindingNw{
	
	public ITransformerWindingNw getHighWinding();

	public void setHighWinding(ITransformerWindingNw highWinding);

	public ITransformerWindingNw getMiddleWinding();

	public void setMiddleWinding(ITransformerWindingNw middleWinding);

	public ITransformerWindingNw getLowWinding();

	public void setLow(ITransformerWindingNw lowWinding);

	public ITransformerWindingNw getCommonWinding();

	public void setCommonWinding(ITransformerWindingNw commonWinding);


}
