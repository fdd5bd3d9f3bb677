/*
 * Converts protection devices between SDL_Protection XML elements and objects, and builds them
 * from status channels by matching names. Reading follows the breaker model: xml2list parses each
 * child, and an overload links devices through a comparator. digital2list takes matched status
 * channels out of the shared list, leaving the breaker-type channels for
 * DmfSdlCircuitBreaker.cfgAnalog2list. The index of each built protection is what the breaker pass
 * refers to through protection indexes.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IProtectionNw;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfSdlProtection extends DmfDeviceOne {

	private static final long serialVersionUID = -3508271258102027716L;
	
	/**
	 * 保护信号位置
	 * SDL
	 */
	public DmfSDLTr sdlTr;
	
	public DmfSdlProtection() {
		setTypeEnum(DeviceOneTypeEnum.PROTECTION);
		sdlTr = new DmfSDLTr();
		staChns = new ArrayList<>();
	}
	
	public DmfSdlProtection(int idx, String name) {
		super(idx, name, DeviceOneTypeEnum.PROTECTION);
		sdlTr = new DmfSDLTr();
		staChns = new ArrayList<>();
	}
	
	@SuppressWarnings("unchecked")
	public static DmfSdlProtection xml2class(Element element){
		DmfSdlProtection sdProtector = new DmfSdlProtection();
		if (element != null) {
			// 保护索引
			try {
				// A missing or empty idx is parsed as "0"; a parse failure is printed and idx
				// stays unchanged.
				sdProtector.idx = Integer
						.parseInt((element.attributeValue("idx") != null && element
								.attributeValue("idx") != "") ? element
								.attributeValue("idx") : "0");
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			// 保护名称
			try {
				sdProtector.name = ((element.attributeValue("protector_name") != null && element
						.attributeValue("protector_name") != "") ? element
						.attributeValue("protector_name") : "");
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			
			//开关位置			
			sdProtector.staChns = DmfStaChn.xml2list(element);			
			
			//保护信号位置
			sdProtector.sdlTr = DmfSDLTr.xml2class(element);
			
		}		
		return sdProtector;
	}
	
	/**
	 * Returns null when either input is null. A protection object is created only on its first
	 * matched channel, so indexes stay dense; for example, devices P1 with two matches, P2 with
	 * none and P3 with one give idx 1 and 2.
	 */
	public static List<DmfSdlProtection> digital2list(List<DmfStatusChannel> statusChannels, IProtectionNw[] dbProtections){
		if(statusChannels == null || dbProtections == null){
			return null;
		}
		List<DmfSdlProtection> dmfProtections = new ArrayList<>();		
		DmfSdlProtection dmfSdlProtection = null;
		int protectionIdx = 1;
		for (IProtectionNw dbProtection : dbProtections) {	
			// Reset for each device so that channels never attach to the previous device's object.
			dmfSdlProtection = null;
			// 没有对应的设备一不与通道对应
			if(dbProtection.getDeviceOneName() == null || dbProtection.getDeviceOneName().equals("")){
				continue;
			}
			for (Iterator<DmfStatusChannel> iterator = statusChannels.iterator(); iterator.hasNext();) {
				DmfStatusChannel statusChannel = iterator.next();
				boolean find = false;
				// Breaker-type channels never match here and stay in the list for the breaker
				// pass.
				if(!statusChannel.type.equals(DmfStatusTypeEnum.BREAKER.key)){
					find = NameTool.isProtectionEquals(dbProtection.getDeviceOneType(), dbProtection.getName(), dbProtection.getDeviceOneName(), statusChannel.name);
				}
				if(find){
					// Matched channels are removed from the caller's list, so a channel can belong
					// to only one protection, the first device that matches it.
					iterator.remove();
					if(dmfSdlProtection == null){
						dmfSdlProtection = new DmfSdlProtection(protectionIdx++,dbProtection.getName());
						dmfSdlProtection.setScheduleDeviceOne(dbProtection);
						dmfProtections.add(dmfSdlProtection);
					}
					dmfSdlProtection.staChns.add(new DmfStaChn(statusChannel.idx_cfg));
				}					
			}
		}
		return dmfProtections;
	}
	
	/**
	 * When several devices match, the last one accepted by the comparator stays linked; empty
	 * inputs return the parsed list unchanged.
	 */
	public static List<DmfSdlProtection> xml2list(Element element, IDeviceOne[] dbProtectors, IEquival iequival){
		List<DmfSdlProtection> protectors = xml2list(element);
		if(dbProtectors == null || dbProtectors.length == 0 || protectors == null || protectors.size() == 0){
			return protectors;
		}
		for (DmfSdlProtection sdProtector : protectors) {
			for (IDeviceOne dbProtector : dbProtectors) {
				if(iequival.compare(sdProtector, dbProtector)){
					sdProtector.setScheduleDeviceOne(dbProtector);
				}
			}
		}
		return protectors;
	}
	
	public static List<DmfSdlProtection> xml2list(Element element){
		List<DmfSdlProtection> protections = new ArrayList<>();		
		if (element == null) {
			return protections;
		}
		Object obj;
		List sdProtectors = element.elements("SDL_Protection");
		if (sdProtectors != null) {
			for (Iterator i = sdProtectors.iterator(); i.hasNext();) {
				obj = i.next();
				if (obj instanceof Element) {
					DmfSdlProtection sdProtector = xml2class((Element) obj);
					// 保护
					protections.add(sdProtector);
				}
			}
		}else {
			return protections;
		}
		return protections;
	}
	
	public static void list2xml(List<DmfSdlProtection> sdProtectors, Element parent, List<DmfStatusChannel> statusChannels){
		if(sdProtectors == null || parent == null){
			return;
		}
		for (DmfSdlProtection dmfSdProtector : sdProtectors) {
			dmfSdProtector.class2xml(parent,statusChannels);
		}
	}
	
	public void class2xml(Element parent, List<DmfStatusChannel> statusChannels){
		if(parent == null){
			return;
		}
		Element child = parent.addElement(new QName("SDL_Protection", parent.getNamespace()));
		//保护索引
		child.addAttribute("idx", this.idx + "");
		//保护名字
		child.addAttribute("protector_name", this.name + "");
		//保护UUID
		String id = "";
		// The uuid comes from the linked device and is empty without one; xml2class does not read
		// protection_uuid back, so linking on read goes through the comparator overload.
		if(getScheduleDeviceOne() != null && getScheduleDeviceOne().getId() != null){
			id = getScheduleDeviceOne().getId().toString();
		}
		child.addAttribute("protection_uuid", id);
		
		//开关位置
		DmfStaChn.list2xml(staChns,child);
		
		//保护信号位置
		if(sdlTr == null){
			sdlTr = new DmfSDLTr();
		}
		sdlTr.staChns2xml(child,statusChannels,staChns);
	}
	
	public static List<DmfSdlProtection> cfgAnalog2list(CfgFile cfgFile){
		CfgDigitalChn[] digitalChns = cfgFile.digitalChns;
		return null;
	}
	
	public String checkConfig(){
		return "";
	}
}
