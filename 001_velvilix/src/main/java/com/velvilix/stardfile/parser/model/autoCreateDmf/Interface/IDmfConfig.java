/*
 * Gathers the six step interfaces of automatic DMF building behind getters, so callers fetch every
 * implementation from one object.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf.Interface;

public interface IDmfConfig {

	public ITransform2DmfChannel getiTransform2DmfChannel();

	public IFilterChannel getiFilterChannel();

	public IRelateDevice getiRelateDevice();

	public IChangePtCt getIChangePtCt();

	public ICreateDmf getiCreateDmf();

	public IDmfCheck getiDmfCheck();

}
