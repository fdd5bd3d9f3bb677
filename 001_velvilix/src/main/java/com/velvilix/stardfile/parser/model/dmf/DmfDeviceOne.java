/*
 * Describes one device of the dmf configuration: its index, name and type, plus the breaker and
 * protection indexes, channel lists and linked schedule device chosen during setup. The enum
 * constructor and setTypeEnum keep the type string in step with typeEnum. setScheduleDeviceOne
 * keeps scheduleName in step with the linked schedule device. autoChangeStaChn merges or removes
 * another device's status channels by cfg index.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class DmfDeviceOne implements Serializable {

	
	private static final long serialVersionUID = 1992069969688763562L;

	/**------------配置文件属性-------------**/
	//索引号
	public int idx;
	
	//名字
	public String name;
	
	//类型
	public String type;
	
	//类型枚举
	public DeviceOneTypeEnum typeEnum;

	/**------------调试人员，选择的配置-------------**/
	//投切动作索引
	public List<DmfSdlCircuitBreakerIdx> sdBreakerIdxes;

	//闭锁动作索引
	public List<DmfSdlProtectionIdx> sdProtectionIdxes;

	//间隔的断路器的属性
	public DmfSDLBreaker sdlBreaker;
	
	//间隔的保护的属性
	public DmfSDLProtect sdlProtect;
	
	//间隔关联的通道
	public List<DmfAnaChn> anaChns;
	
	public List<DmfStaChn> staChns;
	
	//是否选中
	public Boolean selected = false;
	
	
	//schedule接口
	public IDeviceOne scheduleDeviceOne;
	//schedule 序列文件的设备名字
	public String scheduleName;
	
	//老的名字
	public String oldName;
	
	/**
	 * Leaves typeEnum and every list null; only scheduleName and type start as empty strings.
	 */
	public DmfDeviceOne()
	{
		scheduleName = "";
		type = "";
	}
	
	/**
	 * Creates the two index lists but leaves anaChns and staChns null. typeEnum must not be null,
	 * since its value is read.
	 */
	public DmfDeviceOne(int idx,String name,DeviceOneTypeEnum typeEnum)
	{
		this.idx = idx;
		this.name = name;
		this.typeEnum = typeEnum;
		type = typeEnum.value;
		sdProtectionIdxes = new ArrayList<DmfSdlProtectionIdx>();
		sdBreakerIdxes = new ArrayList<DmfSdlCircuitBreakerIdx>();
		scheduleName = "";
	}
	
	public IDeviceOne getScheduleDeviceOne() {
		return scheduleDeviceOne;
	}


	public void setScheduleDeviceOne(IDeviceOne scheduleDeviceOne) {
		this.scheduleDeviceOne = scheduleDeviceOne;
		// A null device, or one with a null name, clears scheduleName to empty.
		if (scheduleDeviceOne!=null && scheduleDeviceOne.getName() != null) {
			this.scheduleName = scheduleDeviceOne.getName();
		}
		else {
			this.scheduleName = "";
		}
		
	}
	public DeviceOneTypeEnum getTypeEnum() {
		return typeEnum;
	}


	public void setTypeEnum(DeviceOneTypeEnum typeEnum) {
		this.typeEnum = typeEnum;
		this.type = typeEnum.value;
	}


	@Override
	public String toString() {
		return this.name;
	}
	
	public Vector<Integer> getAnaChnos(){
		return null;
	}
	
	public Vector<Integer> getStaChnos(){
		return null;
	}
	
	/**
	 * 根据配置修改直流通道索引列表
	 * @param ddo 配置通道所在设备
	 * @param add 添加还是删除
	 */
	public void autoChangeStaChn(DmfDeviceOne ddo,boolean add){
		// Nothing changes if ddo has no status channels. Otherwise every channel here whose
		// idx_cfg matches one of ddo's is removed, and with add true all of ddo's channels are
		// appended as the same instances. Re-adding therefore does not duplicate them, and with
		// add false only the removal happens.
		if (ddo.staChns == null || ddo.staChns.size() <= 0) {
			return;
		}
		List<DmfStaChn> stachns = ddo.staChns;
		if (this.staChns == null) {
			this.staChns = new ArrayList<DmfStaChn>();
		}
		
		for (Iterator<DmfStaChn> it = this.staChns.iterator();it.hasNext();) {
			DmfStaChn dsc = it.next();
			for (DmfStaChn sc : stachns) {
				if (dsc.idx_cfg == sc.idx_cfg) {
					it.remove();
				}
			}
		}
		
		if (add) {
			this.staChns.addAll(stachns);
		}
	}

	public List<DmfAnaChnAndPhase> getAnaChnAndPhases(){
		return new ArrayList<DmfAnaChnAndPhase>(0);
	}
}
