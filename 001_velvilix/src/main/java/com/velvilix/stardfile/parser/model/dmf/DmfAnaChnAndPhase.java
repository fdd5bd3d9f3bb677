/*
 * Plain holder that pairs a CFG channel index with its phase and sampling channel name; the
 * constructor sets all three, and the setters can replace them with no validation.
 */
package com.velvilix.stardfile.parser.model.dmf;

/**
 * CFG中可用于连接电气量的通道，包括普通电压 、 普通电流、非常规电流、零序电流、零序电压等
 *
 */
public class DmfAnaChnAndPhase 
{

	private int idx;
	
	private String phase;//相别
	

	private String groupName;//采样通道名，通常参照组名加编号+相别+量纲,如：门C110kVIE1
	

	public DmfAnaChnAndPhase(int idx, String phase, String groupName){
		this.idx = idx;
		this.phase = phase;
		this.groupName = groupName;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
