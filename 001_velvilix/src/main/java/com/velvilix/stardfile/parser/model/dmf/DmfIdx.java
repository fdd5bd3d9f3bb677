/*
 * Mutable wrapper around one int index, which defaults to zero.
 */
package com.velvilix.stardfile.parser.model.dmf;

public class DmfIdx {
	public int idx = 0;
	
	public DmfIdx(int idx)
	{
		this.idx = idx;
	}
	
	public DmfIdx()
	{
		
	}
}
