/*
 * Converts circuit breakers between SDL_CircuitBreaker XML elements (through dom4j) and objects,
 * and also builds breakers from grouped analog channels, status channels and a device list.
 * Reading runs from xml2list over each child element into xml2class, which parses the attributes
 * with fallbacks of 0 or empty and hands the nested lists to their own parsers; an overload then
 * links each breaker to a matching device through a comparator. Writing runs through class2xml,
 * which takes the uuid from the linked device and resolves protection indexes into protection
 * objects before it writes the channel and position sections. cfgAnalog2list makes three passes
 * over the devices (analog groups, status channels, protectors), sharing one running index and
 * removing matched entries from the caller's status channel list.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfSdlCircuitBreaker extends DmfDeviceOne {

	private static final long serialVersionUID = 7142245653353537318L;
	
	/**
	 * 断路器UUID
	 */
	public String breaker_uuid;
	
	/**
	 * 额定电流
	 */
	public float ARtg;
	
	/**
	 * 二次额定电流
	 */
	public float ARtgSnd;
	
	/**
	 * 电流通道
	 * ACC
	 */
	public DmfAccBran accBran;
	
	/**
	 * 电气位置
	 * SDL
	 */
	public DmfSDLPos sdlPos;
	
	/**
	 * Creates the nested objects and lists up front so that cfgAnalog2list and checkConfig can add
	 * to them or read them without null checks.
	 */
	public DmfSdlCircuitBreaker() {
		setTypeEnum(DeviceOneTypeEnum.BREAKER);
		accBran = new DmfAccBran();
		sdlPos = new DmfSDLPos();
		staChns = new ArrayList<>();
		anaChns = new ArrayList<>();
	}
	
	public DmfSdlCircuitBreaker(int idx, String name) {
		super(idx, name, DeviceOneTypeEnum.BREAKER);
		accBran = new DmfAccBran();
		sdlPos = new DmfSDLPos();
		staChns = new ArrayList<>();
		anaChns = new ArrayList<>();
	}
	
	@SuppressWarnings("unchecked")
	public static DmfSdlCircuitBreaker xml2class(Element element){
		DmfSdlCircuitBreaker sdBreaker = new DmfSdlCircuitBreaker();
		if (element != null) {
			// 断路器索引
			try {
				// A missing or empty idx is parsed as "0"; a non-numeric value throws, the
				// exception is printed, and idx keeps its prior value.
				sdBreaker.idx = Integer
						.parseInt((element.attributeValue("idx") != null && element
								.attributeValue("idx") != "") ? element
								.attributeValue("idx") : "0");
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			// 断路器名称
			try {
				sdBreaker.name = ((element.attributeValue("breaker_name") != null && element
						.attributeValue("breaker_name") != "") ? element
						.attributeValue("breaker_name") : "");
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			// 断路器UUID
			try {
				sdBreaker.breaker_uuid = (element.attributeValue("breaker_uuid") != null && !element
						.attributeValue("breaker_uuid").equals("")) ? element
						.attributeValue("breaker_uuid") : "";
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			// 额定电流
			try {
				// A value that is not a float is caught and printed, so ARtg keeps the field
				// default of 0.
				sdBreaker.ARtg = (element.attributeValue("ARtg") != null && !element
						.attributeValue("ARtg").equals("")) ? Float
						.parseFloat(element.attributeValue("ARtg")) : (float) 0;
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			// 二次额定电流
			try {
				sdBreaker.ARtgSnd = (element.attributeValue("ARtgSnd") != null && !element
						.attributeValue("ARtgSnd").equals("")) ? Float
						.parseFloat(element.attributeValue("ARtgSnd")) : (float) 0;
			} catch (Exception exp) {
				exp.printStackTrace();
			}
			// 模拟通道
			sdBreaker.anaChns = DmfAnaChn.xml2list(element);
			// 保护索引
			sdBreaker.sdProtectionIdxes = DmfSdlProtectionIdx.xml2list(element);
			// 开关位置
			sdBreaker.staChns = DmfStaChn.xml2list(element);
			// 电流通道
			sdBreaker.accBran = DmfAccBran.xml2class(element);
			// 电气位置
			sdBreaker.sdlPos = DmfSDLPos.xml2class(element);
		}		
		return sdBreaker;
	}

	/**
	 * Every device that the comparator accepts is set in turn, so when several match, the last one
	 * in dbBreakers stays linked. An empty input on either side returns the parsed list as it is.
	 */
	public static List<DmfSdlCircuitBreaker> xml2list(Element element, IDeviceOne[] dbBreakers, IEquival iequival){
		List<DmfSdlCircuitBreaker> sdBreakers = xml2list(element);
		if(dbBreakers == null || dbBreakers.length == 0 || sdBreakers == null || sdBreakers.size() == 0){
			return sdBreakers;
		}
		for (DmfSdlCircuitBreaker dmfSdBreaker : sdBreakers) {
			for (IDeviceOne dbBreaker : dbBreakers) {
				if(iequival.compare(dmfSdBreaker, dbBreaker)){
					dmfSdBreaker.setScheduleDeviceOne(dbBreaker);
				}
			}
		}
		return sdBreakers;
	}
	
	@SuppressWarnings("unchecked")
	public static List<DmfSdlCircuitBreaker> xml2list(Element element){
		List<DmfSdlCircuitBreaker> sdBreakers = new ArrayList<>();		
		if(element == null){
			return sdBreakers;
		}		
		Object obj;
		// dom4j's elements(name) returns only direct children with that name; entries that are not
		// Elements are skipped below.
		List breakerElts = element.elements("SDL_CircuitBreaker");
		if(sdBreakers != null){
			for (Iterator j = breakerElts.iterator(); j.hasNext();) {
				obj = j.next();
				if (obj instanceof Element) {
					DmfSdlCircuitBreaker sdBreaker = xml2class((Element) obj);
					// 断路器
					sdBreakers.add(sdBreaker);
				}
			}
		}else {
			return sdBreakers;
		}
		return sdBreakers;
	}
	
	public static void list2xml(List<DmfSdlCircuitBreaker> sdBreakers, Element parent,List<DmfStatusChannel> statusChannels,List<DmfAnalogChannel> analogsChannels,List<DmfSdlProtection> sdProtections){
		if(sdBreakers == null || parent == null){
			return;
		}
		for (DmfSdlCircuitBreaker dmfSdBreaker : sdBreakers) {
			dmfSdBreaker.class2xml(parent,statusChannels,analogsChannels,sdProtections);
		}
	}
	
	public void class2xml(Element parent,List<DmfStatusChannel> statusChannels,List<DmfAnalogChannel> analogsChannels,List<DmfSdlProtection> sdProtections){
		if(parent == null){
			return;
		}
		// The child element takes the parent's namespace so that the written document stays in one
		// namespace.
		Element child = parent.addElement(new QName("SDL_CircuitBreaker", parent.getNamespace()));
		// 断路器索引
		child.addAttribute("idx", this.idx + "");
		// 断路器名称
		child.addAttribute("breaker_name", this.name + "");
		// 断路器UUID
		String id = "";
		// With no linked device, or a device with a null id, the attribute is written as an empty
		// string.
		if(getScheduleDeviceOne() != null && getScheduleDeviceOne().getId() != null){
			id = getScheduleDeviceOne().getId().toString();
		}
		child.addAttribute("breaker_uuid", id);
		// 额定电流
		child.addAttribute("ARtg", this.ARtg + "");
		// 二次额定电流
		child.addAttribute("ARtgSnd", this.ARtgSnd + "");
		// 保护索引
		DmfSdlProtectionIdx.list2xml(child, this.sdProtectionIdxes);
		// 模拟通道
		DmfAnaChn.list2xml(this.anaChns,child);
		// 开关位置
		DmfStaChn.list2xml(this.staChns,child);
		// Collects the protections whose idx equals each index, in index order; for example,
		// indexes [2, 5] pick the protections with idx 2 and then 5. sdProtections must be
		// non-null when indexes exist.
		if(sdProtectionIdxes!=null){
			List<DmfSdlProtection> protections = new ArrayList<>();
			for (DmfSdlProtectionIdx sdpi : sdProtectionIdxes) {
				for (DmfSdlProtection dsp : sdProtections) {
					if(dsp.idx==sdpi.idx){
						protections.add(dsp);
					}
					
				}
			}
			// Replaced on every call, so the protect section is rebuilt from the current indexes
			// each time.
			sdlProtect = new DmfSDLProtect();	
			sdlProtect.sdlProtections2xml(child,statusChannels,protections,DeviceOneTypeEnum.BREAKER);
		}
		//电气通道		
		accBran.anaChns2xml(child,analogsChannels,anaChns);
		//电气位置
		if(sdlPos == null){
			sdlPos = new DmfSDLPos();
		}
		sdlPos.staChns2xml(child,statusChannels,staChns);
	}

	/**
	 * Returns null, not an empty list, when either input is null. dmfProtections must already hold
	 * the protections built from status channels, and statusChannels is changed in place. Indexes
	 * start at 1 and run on through all three passes.
	 */
	public static List<DmfSdlCircuitBreaker> cfgAnalog2list(List<HashMap<String, Object>> analogGroups, IDeviceOneNw[] dbBreakers, List<DmfSdlProtection> dmfProtections, List<DmfStatusChannel> statusChannels){
		if(analogGroups == null || dbBreakers == null){
			return null;
		}
		List<DmfSdlCircuitBreaker> dmfBreakers = new ArrayList<>();		
		//名字检查，全匹配
		int nextIdx = 1;
		for (IDeviceOneNw dbBreaker : dbBreakers) {		
			for (Iterator<HashMap<String, Object>> iterator = analogGroups.iterator(); iterator.hasNext();) {
				HashMap<String,Object> analogGroup = iterator.next();
				// Names are compared after NameTool normalization. Each matching group creates a
				// new breaker, so two groups that match one device give two breakers.
				if(NameTool.getBreakerNameOfNw((String) analogGroup.get("name")).equals(NameTool.getBreakerNameOfNw(dbBreaker.getName()))){
					DmfSdlCircuitBreaker dmfBreaker = new DmfSdlCircuitBreaker(nextIdx++,dbBreaker.getName());
					dmfBreaker.scheduleDeviceOne = dbBreaker;
					
					@SuppressWarnings("unchecked")
					ArrayList<CfgAnalogChn> childrenAnalog = (ArrayList<CfgAnalogChn>) analogGroup.get("children");
					for (CfgAnalogChn cfgAnalog : childrenAnalog) {
						// A channel joins when its phase text, in upper case, contains A, B, C or
						// N, checked in that order; for example, phase "b" matches the second
						// branch. Any other phase is left out. ph must be non-null.
						if(cfgAnalog.ph.toUpperCase().indexOf("A") != -1){
							dmfBreaker.anaChns.add(new DmfAnaChn(cfgAnalog.An));
						}else if(cfgAnalog.ph.toUpperCase().indexOf("B") != -1){
							dmfBreaker.anaChns.add(new DmfAnaChn(cfgAnalog.An));
						}else if(cfgAnalog.ph.toUpperCase().indexOf("C") != -1){
							dmfBreaker.anaChns.add(new DmfAnaChn(cfgAnalog.An));
						}else if(cfgAnalog.ph.toUpperCase().indexOf("N") != -1){
							dmfBreaker.anaChns.add(new DmfAnaChn(cfgAnalog.An));
						}
					}
					dmfBreakers.add(dmfBreaker);
				}
			}
		}
		
		// Second pass: status channels of breaker type whose normalized name matches the device
		// attach to the first breaker made for that device, and a breaker is created if the first
		// pass made none.
		for (IDeviceOneNw dbBreaker : dbBreakers) {
			if(statusChannels != null && statusChannels.size() > 0){
				DmfSdlCircuitBreaker findDmfBreaker = null;
				for (DmfSdlCircuitBreaker dmfBreaker : dmfBreakers) {
					if(dbBreaker.equals(dmfBreaker.getScheduleDeviceOne())){
						findDmfBreaker = dmfBreaker;
						break;
					}
				}
				for (Iterator<DmfStatusChannel> iterator = statusChannels.iterator(); iterator.hasNext();) {
					DmfStatusChannel statusChannel = iterator.next();
					if(statusChannel.type.equals(DmfStatusTypeEnum.BREAKER.key) && NameTool.getBreakerNameOfNw(statusChannel.name).equals(NameTool.getBreakerNameOfNw(dbBreaker.getName()))){
						if(findDmfBreaker == null){
							findDmfBreaker = new DmfSdlCircuitBreaker(nextIdx++,dbBreaker.getName());
							findDmfBreaker.setScheduleDeviceOne(dbBreaker);
							dmfBreakers.add(findDmfBreaker);
						}
						findDmfBreaker.staChns.add(new DmfStaChn(statusChannel.idx_cfg));
						// Removing through the iterator avoids a ConcurrentModificationException,
						// and the caller's list then keeps only channels no breaker claimed.
						iterator.remove();
					}					
				}
			}
			
		}
		
		// Third pass: each protector of the device is matched by id to a built protection, whose
		// idx is added once as a protection index; a breaker is created if none exists yet.
		for (IDeviceOneNw dbBreaker : dbBreakers) {
			if(dbBreaker.getProtectors() != null && dbBreaker.getProtectors().size() > 0){
				DmfSdlCircuitBreaker findDmfBreaker = null;
				for (DmfSdlCircuitBreaker dmfBreaker : dmfBreakers) {
					if(dmfBreaker.getScheduleDeviceOne() != null && dmfBreaker.getScheduleDeviceOne().equals(dbBreaker)){
						findDmfBreaker = dmfBreaker;
						break;
					}
				}
				// 断路器关联的保护
				for (IDeviceOneNw dbProtector : dbBreaker.getProtectors()) {
					for (DmfSdlProtection dmfProtection : dmfProtections) {
						if(dmfProtection.getScheduleDeviceOne() != null && dbProtector.getId().equals(dmfProtection.getScheduleDeviceOne().getId())){
							DmfSdlProtectionIdx protectionIdx = new DmfSdlProtectionIdx(dmfProtection.idx);
							if(findDmfBreaker == null){
								findDmfBreaker = new DmfSdlCircuitBreaker(nextIdx++,dbBreaker.getName());
								findDmfBreaker.setScheduleDeviceOne(dbBreaker);
								dmfBreakers.add(findDmfBreaker);
							}
							// contains depends on DmfSdlProtectionIdx.equals to skip repeats when
							// several protectors resolve to the same protection.
							if(!findDmfBreaker.sdProtectionIdxes.contains(protectionIdx)){
								findDmfBreaker.sdProtectionIdxes.add(protectionIdx);
							}							
						}	
					}
				}
			}
		}
		
		return dmfBreakers;
	}

	/**
	 * Fills accBran first, so the phase check sees indexes from this breaker's own channels. Each
	 * problem adds a line ending in a newline, and an empty result means every check passed; for
	 * example, five analog channels and no protections give two lines.
	 */
	public String checkConfig(DmfFile dmfFile){		
		String info = "";
		accBran.fillByAnaChns(dmfFile.analogChannels,this.anaChns);
		if(accBran.ia_idx <= 0 || accBran.ib_idx <= 0 || accBran.ic_idx <= 0){
			info += "电流通道相配置不全\n";
		}
		if(anaChns != null && anaChns.size() > 4){
			info += "电流通道超过4个\n";
		}
		if(sdProtectionIdxes == null || sdProtectionIdxes.size() <= 0){
			info += "没有配置保护\n";
		}
		return info;
	}

	@Override
	public Vector<Integer> getAnaChnos() {	
		// Keeps only positive idx_cfg values, in the order of anaChns, and returns an empty vector
		// when the list is null.
		Vector<Integer> anaChnos = new Vector<>(4);
		if(anaChns == null){
			return anaChnos;
		}		
		for (DmfAnaChn anaChn : anaChns) {
			if(anaChn.idx_cfg > 0){
				anaChnos.add(anaChn.idx_cfg);
			}
		}		
		return anaChnos;		
	}
}
