/*
 * Models reactor devices for the dmf XML and builds them from cfg analog channel groups matched
 * against database reactor records. cfgAnalog2list pairs each database reactor with voltage and
 * current channel groups by normalised name, fills the phase channel indices and links protections
 * by database id. xml2list reads SDL_Reactor elements through xml2class and can link each one to a
 * database device through an IEquival comparison, and class2xml writes them back. The linked
 * schedule device is shared state: cfgAnalog2list or xml2list sets it, and its id becomes the uuid
 * attribute on output.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/*
 * 设备-电抗器
 */

public class DmfSdlReactor extends DmfDeviceOne {

	private static final long serialVersionUID = 7142245653353537318L;

	public String uuid;

	public DmfAccBran accBran;

	public DmfACVChn acvChn;

	public DmfSdlReactor() {
		setTypeEnum(DeviceOneTypeEnum.BREAKER);
		this.accBran = new DmfAccBran();
		this.acvChn = new DmfACVChn();
	}

	public DmfSdlReactor(int idx, String name) {
		super(idx, name, DeviceOneTypeEnum.BREAKER);
		this.accBran = new DmfAccBran();
		this.acvChn = new DmfACVChn();
	}
	//按名称把cfg文件的电流、电压通道组关联到数据库中的电抗器记录
	//再根据id关联对应的保护
	public static List<DmfSdlReactor> cfgAnalog2list(List<HashMap<String, Object>> uAnalogGroups, List<HashMap<String, Object>> iAnalogGroups, IDeviceOneNw[] dbReactors, List<DmfSdlProtection> dmfProtections) {
		//输入参数校验
		if (dbReactors == null || uAnalogGroups == null || iAnalogGroups == null) {
			// Null voltage groups, current groups or database reactors give null rather than an
			// empty list; a null dmfProtections only disables protection linking.
			return null;
		}
		// Voltage groups come before current groups in this combined copy. Iterating the copy lets
		// the loop remove matched groups from the caller's lists without disturbing the iteration.
		List<HashMap<String, Object>> analogGroups = new ArrayList<>();
		analogGroups.addAll(uAnalogGroups);
		analogGroups.addAll(iAnalogGroups);
		//通过模拟量通道和数据库的记录扩展出对应的dmf记录
		List<DmfSdlReactor> dmfSdlReactors = new ArrayList<>();
		int i = 1;
		//遍历数据库记录
		for (IDeviceOneNw dbSdlReactor : dbReactors) {
			//把名称统一转换成罗马数字的方式
			String reactorName = NameTool.getReactorNameOfNw(dbSdlReactor.getName());
			String standReactorName = NameTool.toRomanNum(reactorName);
			//遍历模拟量通道通道组
			DmfSdlReactor dmfSdlReactor = null;
			for (HashMap<String, Object> analogGroup : analogGroups) {
				String analogGroupName = (String) analogGroup.get("name");
				analogGroupName = NameTool.toRomanNum(analogGroupName);
				String standAnalogGName = NameTool.getReactorNameOfNw(analogGroupName);
				// A group whose name getReactorNameOfNw leaves unchanged is skipped and never
				// matched.
				if (standAnalogGName.equals(analogGroupName)) {
					continue;
				}
				//nw的名字和cfg的名字具备包含关系的时候认为是同一个电抗器
				if (standAnalogGName.indexOf(standReactorName) != -1) {
					//根据记录构造dmf要用到的具体的类
					boolean isNew = dmfSdlReactor == null;
					// Only the first matching group creates the reactor, with the next running idx
					// starting at 1. Later groups for the same database record fill further
					// channels of that same object.
					if (isNew) {
						dmfSdlReactor = new DmfSdlReactor(i++, dbSdlReactor.getName());
					}
					//带上数据库记录,输出时作为uuid
					dmfSdlReactor.scheduleDeviceOne = dbSdlReactor;
					ArrayList<CfgAnalogChn> childrenAnalog = (ArrayList) analogGroup.get("children");
					if (childrenAnalog != null && !childrenAnalog.isEmpty()) {
						// The first child's unit decides the group type: a unit containing V or v
						// marks a voltage group, anything else a current group. The removal
						// changes only the caller's lists, so a later database reactor whose name
						// the group also contains can still match it.
						if ((childrenAnalog.get(0).uu.indexOf("V") != -1 || childrenAnalog.get(0).uu.indexOf("v") != -1)) {
							//u
							uAnalogGroups.remove(analogGroup);
							for (CfgAnalogChn cfgAnalog : childrenAnalog) {
								// Phases are tested on the upper-cased ph in the order A, B, C, N,
								// so ph "c" sets uc_idx and a channel with none of these letters
								// is ignored. A later channel of the same phase overwrites an
								// earlier one.
								if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
									dmfSdlReactor.acvChn.ua_idx = cfgAnalog.An;
								} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
									dmfSdlReactor.acvChn.ub_idx = cfgAnalog.An;
								} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
									dmfSdlReactor.acvChn.uc_idx = cfgAnalog.An;
								} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
									dmfSdlReactor.acvChn.un_idx = cfgAnalog.An;
								}
							}
						} else {
							//i
							iAnalogGroups.remove(analogGroup);
							for (CfgAnalogChn cfgAnalog : childrenAnalog) {
								if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
									dmfSdlReactor.accBran.ia_idx = cfgAnalog.An;
								} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
									dmfSdlReactor.accBran.ib_idx = cfgAnalog.An;
								} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
									dmfSdlReactor.accBran.ic_idx = cfgAnalog.An;
								} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
									dmfSdlReactor.accBran.in_idx = cfgAnalog.An;
								}
							}
						}
					}
					//将保护关联上(根据id)
					if (isNew && dmfProtections != null && dmfProtections.size() > 0 
							&&dbSdlReactor.getProtectors() != null 
							&& dbSdlReactor.getProtectors().size()>0) {
						// Protections are linked only when the reactor is first created. A dmf
						// protection is referenced by its idx when its schedule device id equals
						// one of the database reactor's protector ids.
						for (IDeviceOneNw dbProtector : dbSdlReactor.getProtectors()) {
							for (DmfSdlProtection dmfProtection : dmfProtections) {
								if(dmfProtection.getScheduleDeviceOne() != null
										&& dbProtector.getId().equals(dmfProtection.getScheduleDeviceOne().getId())){
									dmfSdlReactor.sdProtectionIdxes.add(new DmfSdlProtectionIdx(dmfProtection.idx));
								}
							}
						}
					
					}
					// Adding only on creation keeps one entry per database reactor even when
					// several groups match it.
					if (isNew) {
						dmfSdlReactors.add(dmfSdlReactor);
					}
				}

			}
		}
		return dmfSdlReactors;
	}

	public static DmfSdlReactor xml2class(org.dom4j.Element element) {
		DmfSdlReactor reactor = new DmfSdlReactor();
		if (element == null) {
			return reactor;
		}
		try {
			// A missing idx becomes 0; a non-numeric value is printed and leaves idx unchanged.
			reactor.idx = Integer.parseInt(element.attributeValue("idx") != null && element.attributeValue("idx") != "" ? element.attributeValue("idx") : "0");
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		try {
			reactor.name = element.attributeValue("name") != null && element.attributeValue("name") != "" ? element.attributeValue("name") : "";
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		try {
			// The uuid read here stays on the object, but class2xml writes the linked schedule
			// device's id instead.
			reactor.uuid = element.attributeValue("uuid") != null && !element.attributeValue("uuid").equals("") ? element.attributeValue("uuid") : "";
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		// These lists and channel objects are parsed from direct children of this SDL_Reactor
		// element and replace the ones the constructor created.
		reactor.anaChns = DmfAnaChn.xml2list(element);
		reactor.sdProtectionIdxes = DmfSdlProtectionIdx.xml2list(element);
		reactor.staChns = DmfStaChn.xml2list(element);
		reactor.accBran = DmfAccBran.xml2class(element);
		reactor.acvChn = DmfACVChn.xml2class(element);

		return reactor;
	}

	public static List<DmfSdlReactor> xml2list(org.dom4j.Element element, IDeviceOne[] dbReactors, IEquival iequival) {
		List<DmfSdlReactor> sdlReactors = xml2list(element);
		if (dbReactors == null || dbReactors.length == 0 || sdlReactors == null || sdlReactors.size() == 0) {
			//任意一个为空时直接返回dmf的类
			return sdlReactors;
		}
		for (DmfSdlReactor dmfSdlReactor : sdlReactors) {
			for (IDeviceOne dbBreaker : dbReactors) {
				// Each matching database device is assigned in turn, so when several match, the
				// last one in dbReactors stays linked.
				if (iequival.compare(dmfSdlReactor, dbBreaker)) {
					dmfSdlReactor.setScheduleDeviceOne(dbBreaker);
				}
			}
		}
		return sdlReactors;
	}

	public static List<DmfSdlReactor> xml2list(org.dom4j.Element element) {
		List<DmfSdlReactor> sdlReactors = new ArrayList<>();
		if (element == null) {
			return sdlReactors;
		}
		List reactorElements = element.elements("SDL_Reactor");
		if (reactorElements != null) {
			Iterator reactorIterator = reactorElements.iterator();
			while (reactorIterator.hasNext()) {
				Object obj = reactorIterator.next();
				if (obj instanceof org.dom4j.Element) {
					sdlReactors.add(xml2class((org.dom4j.Element) obj));
				}
			}
			return sdlReactors;
		} else {
			return sdlReactors;
		}
	}

	public static void list2xml(List<DmfSdlReactor> sdlReactors, org.dom4j.Element parent) {
		if (sdlReactors == null || parent == null) {
			return;
		}
		for (DmfSdlReactor dmfSdlReactor : sdlReactors) {
			dmfSdlReactor.class2xml(parent);
		}
	}

	public void class2xml(org.dom4j.Element parent) {
		if (parent == null) {
			return;
		}
		// 创建子元素
		org.dom4j.Element child = parent.addElement(new org.dom4j.QName("SDL_Reactor", parent.getNamespace()));
		child.addAttribute("idx", this.idx + "");
		child.addAttribute("name", this.name + "");
		String id = "";
		// Without a linked schedule device, or when its id is null, uuid is written as an empty
		// string.
		if (this.getScheduleDeviceOne() != null && this.getScheduleDeviceOne().getId() != null) {
			id = this.getScheduleDeviceOne().getId().toString();
		}
		child.addAttribute("uuid", id);
		// Children are written in this order: related protections, analog channels, status
		// channels (sorted by list2xml), then the current branch and the voltage channel.
		DmfSdlProtectionIdx.list2xml(child, this.sdProtectionIdxes);
		DmfAnaChn.list2xml(anaChns, child);
		DmfStaChn.list2xml(this.staChns, child);
		this.accBran.class2xml(child);
		this.acvChn.class2xml(child);

	}

}
