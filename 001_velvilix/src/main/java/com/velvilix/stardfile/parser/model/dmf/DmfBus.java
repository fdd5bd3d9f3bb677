/*
 * Holds one bus of a fault-record description: its rated voltages, the analog channels of its
 * voltage phases, and its status channels and breaker and protection indexes. Static builders
 * create buses from XML `Bus` elements, from JSON, from configuration analog groups split by
 * phase, or from a line parameter record. `class2xml` writes a bus back, resolving its breaker and
 * protection indexes against the full breaker and protection lists passed in. When a bus is built
 * from XML or configuration data, it can be linked to a schedule device by name; that link later
 * supplies the `bus_uuid` attribute on output.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.cfg.CfgPhaseEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.IProtectionNw;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameExactEqual;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Models a bus and converts it to and from XML, JSON and configuration data.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class DmfBus extends DmfDeviceOne implements Serializable {
	public static String BUS_POS = "BUS";
	public static String LINE_POS = "LINE";
	private static final long serialVersionUID = -291491520794452131L;
	/**
	 * 参考
	 */
	public String srcRef = "1";
	/**
	 * 额定电压
	 */
	public float VRtg = 0;
	// Second rated voltage; written as the `VRtgSnd` attribute next to `VRtg`, and left at 0 when
	// the input has none.
	public float VRtgSnd = 0f;
	/**
	 * 另一侧的电压将其位置
	 */
	public String VRtgSnd_Pos = "";
	/**
	 * ACV chn
	 */
	public DmfACVChn acvChn = new DmfACVChn();

	/**
	 * 由断路器索引集合组成的断路器集合
	 */
	public List<DmfSdlCircuitBreaker> breakers;
	/**
	 * 由保护索引集合组成的保护集合
	 */
	public List<DmfSdlProtection> protecotors;

	/**
	 * 无参构造方法
	 */
	public DmfBus() {
		// Index 1 and a fixed default name; parsers that call this overwrite both.
		super(1, "新增母线", DeviceOneTypeEnum.BUS);
		VRtg = 0;
		VRtgSnd = 0;
		// Constructors default the position to "BUS" (the value of BUS_POS), but `xml2class` and
		// `JSON2class` overwrite it with "" when the source has no `VRtgSnd_Pos`.
		VRtgSnd_Pos = "BUS";
		sdlBreaker = new DmfSDLBreaker();
		sdlProtect = new DmfSDLProtect();
	}

	/**
	 * required args cons
	 *
	 * @param idx
	 * @param name
	 */
	public DmfBus(int idx, String name) {
		super(idx, name, DeviceOneTypeEnum.BUS);
		VRtg = 0;
		VRtgSnd = 0;
		VRtgSnd_Pos = "BUS";
		sdlBreaker = new DmfSDLBreaker();
		sdlProtect = new DmfSDLProtect();
	}

	/**
	 * xml2class
	 *
	 * @param element
	 * @return
	 */
	public static DmfBus xml2class(Element element) {
		DmfBus result = new DmfBus();
		if (element != null) {
			result.typeEnum = DeviceOneTypeEnum.BUS;
			result.type = result.typeEnum.value;
			try {
				// A numeric attribute that fails to parse, such as an empty or non-numeric value,
				// lands in the catch and falls back to 0, so one bad attribute does not abort the
				// whole bus.
				result.idx = element.attributeValue("idx") != null && element.attributeValue("idx") != ""
						? Integer.parseInt(element.attributeValue("idx")) : 0;
			} catch (Exception e) {
				result.idx = 0;
				e.printStackTrace();
			}
			try {
				result.VRtg = element.attributeValue("VRtg") != null && element.attributeValue("VRtg") != ""
						? Float.parseFloat(element.attributeValue("VRtg")) : 0f;
			} catch (Exception e) {
				result.VRtg = 0;
				e.printStackTrace();
			}
			try {
				result.VRtgSnd = element.attributeValue("VRtgSnd") != null && element.attributeValue("VRtgSnd") != ""
						? Float.parseFloat(element.attributeValue("VRtgSnd")) : 0f;
			} catch (Exception e) {
				result.VRtgSnd = 0;
				e.printStackTrace();
			}
			result.name = element.attributeValue("bus_name") != null ? element.attributeValue("bus_name") : "";
			// oldName keeps the name as read, so later renaming can still be traced to the source.
			result.oldName = result.name;
			result.srcRef = element.attributeValue("srcRef") != null ? element.attributeValue("srcRef") : "1";
			result.VRtgSnd_Pos = element.attributeValue("VRtgSnd_Pos") != null ? element.attributeValue("VRtgSnd_Pos")
					: "";
			// The child elements are read independently; an absent child is handed to the callee
			// as null, and how that is handled is up to the callee.
			result.acvChn = DmfACVChn.xml2class(element.element("ACVChn"));
			result.anaChns = DmfAnaChn.xml2list(element);
			result.staChns = DmfStaChn.xml2list(element);
			result.sdBreakerIdxes = DmfSdlCircuitBreakerIdx.xml2list(element);
			result.sdProtectionIdxes = DmfSdlProtectionIdx.xml2list(element);

			// Replaces the empty holders set by the constructor with those parsed from the
			// `SDL_Breaker` and `SDL_Protect` children.
			result.sdlBreaker = DmfSDLBreaker.xml2class(element.element("SDL_Breaker"));
			result.sdlProtect = DmfSDLProtect.xml2class(element.element("SDL_Protect"));
		}

		return result;
	}

	public static DmfBus JSON2class(JSONObject jsonObject) {
		DmfBus result = new DmfBus();
		if (jsonObject != null) {
			result.typeEnum = DeviceOneTypeEnum.BUS;
			result.type = result.typeEnum.value;
			try {
				// Same fallback as the XML path: a value that cannot be read as a number leaves
				// the field at 0.
				result.idx = jsonObject.get("idx") != null && jsonObject.get("idx") != ""
						? jsonObject.getInteger("idx") : 0;
			} catch (Exception e) {
				result.idx = 0;
				e.printStackTrace();
			}
			try {
				result.VRtg = jsonObject.get("VRtg") != null && jsonObject.get("VRtg") != ""
						? jsonObject.getFloat("VRtg") : 0f;
			} catch (Exception e) {
				result.VRtg = 0;
				e.printStackTrace();
			}
			try {
				result.VRtgSnd = jsonObject.get("VRtgSnd") != null && jsonObject.get("VRtgSnd") != ""
						? jsonObject.getFloat("VRtgSnd") : 0f;
			} catch (Exception e) {
				result.VRtgSnd = 0;
				e.printStackTrace();
			}

			// The JSON form uses the key "name", whereas XML uses "bus_name"; srcRef defaults to
			// "1" and the position to "" as in the XML path.
			result.name = jsonObject.getString("name") != null ? jsonObject.getString("name") : "";
			result.oldName = result.name;

			result.srcRef = jsonObject.getString("srcRef") != null ? jsonObject.getString("srcRef") : "1";
			result.VRtgSnd_Pos = jsonObject.getString("VRtgSnd_Pos") != null ? jsonObject.getString("VRtgSnd_Pos") : "";
			result.acvChn = DmfACVChn.JSON2class(jsonObject.getJSONObject("acvChn"));

			result.anaChns = DmfAnaChn.JSONArray2list(jsonObject.getJSONArray("anaChns"));

			//创建sta过程
			result.staChns = new ArrayList<>();
			// Here the status channels come from a plain integer array "staChnos"; a missing key
			// leaves the list empty. Breaker and protection indexes are not read
			// from JSON.
			JSONArray staArr = jsonObject.getJSONArray("staChnos");
			for (int i = 0; staArr != null && i < staArr.size(); i++) {
				DmfStaChn sta = new DmfStaChn(staArr.getInteger(i));
				result.staChns.add(sta);
			}
		}

		return result;
	}

	/**
	 * JSONArray 2 List
	 *
	 * @return
	 */
	public static List<DmfBus> JSONArray2list(JSONArray jsonArray) {
		// A null array gives null rather than an empty list, unlike `xml2list`, which always
		// returns a list.
		if (jsonArray == null) {
			return null;
		}

		List<DmfBus> result = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject jo = jsonArray.getJSONObject(i);
			result.add(JSON2class(jo));
		}
		return result;

	}

	/**
	 * xml2list
	 *
	 * @param element
	 * @return
	 */
	public static List<DmfBus> xml2list(Element element) {
		List<DmfBus> result = new ArrayList<DmfBus>();
		if (element == null) {
			return result;
		}
		// Only direct `Bus` children are read, in document order; any other node types are
		// skipped.
		List list = element.elements("Bus");
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object tempObj = it.next();
				if (tempObj instanceof Element) {

					result.add(DmfBus.xml2class((Element) tempObj));
				}
			}
			return result;

		}
		return result;
	}

	/**
	 * xml2list and set schedule_device_one param
	 *
	 * @param element
	 * @param inBuses
	 * @return
	 */
	public static List<DmfBus> xml2list(Element element, IDeviceOne[] inBuses) {
		// Uses exact name equality to link each parsed bus to a schedule bus.
		return xml2list(element, inBuses, new NameExactEqual());
	}

	/**
	 * according special naming rule, convert cfg analog infomation to dmf bus
	 *
	 * @param analogGroups
	 * @param protections
	 * @param dbBuses
	 * @return
	 */
	public static List<DmfBus> cfgAnalog2list(List<HashMap<String, Object>> analogGroups,
			List<DmfSdlProtection> protections, IDeviceOneNw[] dbBuses) {
		if (analogGroups == null) {
			return null;
		}
		List<DmfBus> result = new ArrayList<DmfBus>();

		// Indexes count only the groups that are kept; skipped groups do not use up a number.
		int idx = 1;
		for (Iterator<HashMap<String, Object>> iterator = analogGroups.iterator(); iterator.hasNext();) {
			HashMap<String, Object> analogGroup = (HashMap<String, Object>) iterator.next();

			String analogGroupName = (String) analogGroup.get("name");
			// Groups with an empty name or a purely numeric name (for example "12") are not
			// treated as buses and stay in the caller's list.
			if (analogGroupName.equals("") || analogGroupName.matches("\\d+")) {
				continue;
			}
			// find whether match
			IDeviceOneNw dbMatchBus = null;
			// No break, so when several schedule buses match, the last one wins. A schedule bus
			// counts only if its reduced bus name equals the group's and its voltage, after being
			// reduced twice, reads "500".
			for (IDeviceOneNw dbBus : dbBuses) {
				// compare filter bus name
				if (NameTool.getBusNameOfNw(analogGroupName).equals(NameTool.getBusNameOfNw(dbBus.getName()))
						&& NameTool.getVoltageOfNw(NameTool.getVoltageOfNw(dbBus.getName())).equals("500")) {
					// 500k bus
					dbMatchBus = dbBus;
				}
			}

			// Without a match the bus keeps the configuration group name; with a match it takes
			// the schedule bus name.
			String busName = dbMatchBus == null ? analogGroupName : dbMatchBus.getName();
			DmfBus dmfBus = new DmfBus(idx++, busName);
			dmfBus.setScheduleDeviceOne(dbMatchBus);
			ArrayList<CfgAnalogChn> childrenAnalog = (ArrayList<CfgAnalogChn>) analogGroup.get("children");

			// get and fill analog idx
			if (childrenAnalog != null && !childrenAnalog.isEmpty()) {
				for (CfgAnalogChn cfgAnalog : childrenAnalog) {
					// The phase is picked by the first letter found in the order A, B, C, N; for
					// example a phase "AB" goes to ua_idx, and a phase with none of these letters
					// assigns nothing.
					if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
						dmfBus.acvChn.ua_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
						dmfBus.acvChn.ub_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
						dmfBus.acvChn.uc_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
						dmfBus.acvChn.un_idx = cfgAnalog.An;
					}
				}
			}

			// match schedule db bus
			if (dbMatchBus != null && dbMatchBus.getProtectors() != null && dbMatchBus.getProtectors().size() > 0
					&& protections != null && protections.size() > 0) {
				// have match schedule db bus,so match schedule db bus's
				// protector
				for (IProtectionNw dbProtectionNw : dbMatchBus.getProtectors()) {
					for (DmfSdlProtection dmfSdlProtection : protections) {
						if (dmfSdlProtection.getScheduleDeviceOne() != null
								&& dmfSdlProtection.getScheduleDeviceOne().getId() == dbProtectionNw.getId()) {
							// copy by schedule protector idx which is already
							// handle
							dmfBus.sdProtectionIdxes.add(new DmfSdlProtectionIdx(dmfSdlProtection.idx));
						}
					}
				}
			}

			result.add(dmfBus);
			// Each converted group is removed from the caller's list, so afterwards that list
			// holds only the groups skipped above.
			iterator.remove();
		}

		return result;
	}

	/**
	 * xml2list and set schedule device one param
	 *
	 * @param element
	 * @param inBuses
	 * @param equial
	 * @return
	 */
	public static List<DmfBus> xml2list(Element element, IDeviceOne[] inBuses, IEquival equial) {
		List<DmfBus> result = new ArrayList<DmfBus>();
		if (element == null) {
			return result;
		}
		List list = element.elements("Bus");
		if (list != null) {
			// For every parsed bus the schedule list is searched in order, and the first device
			// the comparator accepts is linked; a null schedule list leaves all buses unlinked.
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object tempObj = it.next();
				if (tempObj instanceof Element) {
					DmfBus dmfBus = DmfBus.xml2class((Element) tempObj);
					if (inBuses != null) {
						for (IDeviceOne bus : inBuses) {
							if (equial.compare(dmfBus, bus)) {
								dmfBus.setScheduleDeviceOne(bus);
								break;
							}

						}
					}
					result.add(dmfBus);
				}
			}
			return result;
		}
		return result;
	}

	/**
	 * index bus by idx
	 *
	 * @param dmfBuses
	 * @param index
	 * @return
	 */
	public static DmfBus indexByIdx(List<DmfBus> dmfBuses, int index) {
		if (dmfBuses == null || index < 1) {
			return null;
		}
		// first try
		if (dmfBuses.size() >= index) {
			DmfBus dmfBus = dmfBuses.get(index - 1);
			if (dmfBus.idx == index) {
				return dmfBus;
			}
		}
		// second try
		for (DmfBus dmfBus : dmfBuses) {
			if (dmfBus.idx == index) {
				return dmfBus;
			}
		}
		return null;
	}

	public static List<DmfBus> xml2list(Element element, IDeviceOne[] inBuses, List<DmfAnalogChannel> analogChannels) {
		List<DmfBus> result = new ArrayList<DmfBus>();
		if (element == null) {
			return result;
		}
		List list = element.elements("Bus");
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object tempObj = it.next();
				if (tempObj instanceof Element) {
					DmfBus dmfBus = DmfBus.xml2class((Element) tempObj);
					// Links by plain name equality with the first schedule bus of the same name;
					// the analog channel list passed in is not read here.
					for (IDeviceOne bus : inBuses) {
						if (bus.getName().equals(dmfBus.name)) {
							dmfBus.setScheduleDeviceOne(bus);
							break;
						}

					}

					result.add(dmfBus);
				}
			}
			return result;

		}
		return result;
	}

	/**
	 * cfgAnalog2list
	 *
	 * @param cfgFile
	 * @return
	 */
	public static List<DmfBus> cfgAnalog2list(CfgFile cfgFile) {
		// Defaults to also collecting status channels whose names contain the bus name.
		return cfgAnalog2list(cfgFile, true);

	}

	/**
	 * cfgAnalog2list
	 *
	 * @param cfgFile
	 * @param isCorrespondStatus
	 * @return
	 */
	public static List<DmfBus> cfgAnalog2list(CfgFile cfgFile, boolean isCorrespondStatus) {
		if (cfgFile == null) {
			return null;
		}
		// Groups the configuration's analog channels by the phase key "V", so each group stands
		// for one voltage set.
		ArrayList<HashMap<String, Object>> list = cfgFile.groupByPhase("V");
		List<DmfBus> result = new ArrayList<DmfBus>();
		int i = 0;
		for (HashMap<String, Object> tempHash : list) {
			// i is increased before the skip check, so a bus idx equals its group's 1-based
			// position, and skipped groups leave gaps in the numbering.
			i++;
			String chnName = tempHash.get("name").toString();
			// Groups with an empty name, or whose name contains either of the two marker strings,
			// are not turned into buses.
			if (chnName.length() <= 0 || chnName.indexOf("备用") >= 0 || chnName.indexOf("高频") >= 0) {
				continue;
			}
			// The bus name is the group name with "U" appended, while oldName keeps the bare group
			// name.
			DmfBus dmfBus = new DmfBus(i, tempHash.get("name").toString() + "U");
			dmfBus.oldName = tempHash.get("name").toString();
			// A group without a children entry still gives a bus, but one with no channels.
			if (tempHash.get("children") == null) {
				result.add(dmfBus);
				continue;
			}
			if (dmfBus.acvChn == null) {
				dmfBus.acvChn = new DmfACVChn();
			}
			ArrayList<CfgAnalogChn> cfgAnalogChns = (ArrayList<CfgAnalogChn>) tempHash.get("children");
			for (CfgAnalogChn cfgAnalog : cfgAnalogChns) {
				// Unlike the schedule-matching variant, any phase that is not A, B or C goes to
				// the neutral slot, so a later such channel overwrites an earlier one.
				if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
					dmfBus.acvChn.ua_idx = cfgAnalog.An;
				} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
					dmfBus.acvChn.ub_idx = cfgAnalog.An;
				} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
					dmfBus.acvChn.uc_idx = cfgAnalog.An;
				} else {
					dmfBus.acvChn.un_idx = cfgAnalog.An;
				}
			}
			if (isCorrespondStatus) {
				// add sta chn
				ArrayList<CfgDigitalChn> cfgDigitalChns = cfgFile.getDigitalChnIncludeName(dmfBus.name);
				if (cfgDigitalChns != null) {

					if (dmfBus.staChns == null) {
						dmfBus.staChns = new ArrayList<DmfStaChn>();
					}

					for (CfgDigitalChn cfgDigitalChn : cfgDigitalChns) {
						if (cfgDigitalChn.Dn != 0) {
							DmfStaChn dmfStaChn = new DmfStaChn(cfgDigitalChn.Dn);
							dmfBus.staChns.add(dmfStaChn);
						}
					}
				}

			}

			result.add(dmfBus);

		}
		return result;
	}

	/**
	 * analog2cfgFile
	 *
	 * @param cfgAnalogChn
	 */
	public static void cfgAnalog2class(CfgAnalogChn cfgAnalogChn) {

	}

	/**
	 * list2xml
	 *
	 * @param dmfBuses
	 * @param parent
	 */
	public static void list2xml(List<DmfBus> dmfBuses, Element parent, List<DmfStatusChannel> statusChannels,
			List<DmfSdlCircuitBreaker> sdBreakers, List<DmfSdlProtection> sdProtections) {
		// Each bus appends its own `Bus` element to the parent in list order; the breaker and
		// protection lists are shared by all buses.
		if (dmfBuses == null || parent == null) {
			return;
		}
		for (DmfBus dmfBus : dmfBuses) {
			dmfBus.class2xml(parent, statusChannels, sdBreakers, sdProtections);
		}
		return;
	}

	/*
	 * methods
	 */
	/**
	 * class2xml
	 *
	 * @param parent
	 */
	public void class2xml(Element parent, List<DmfStatusChannel> statusChannels, List<DmfSdlCircuitBreaker> sdBreakers,
			List<DmfSdlProtection> sdProtections) {
		if (parent == null) {
			return;
		}
		// At most one decimal and no grouping separators, so a rating like 1234.56 is written as
		// 1234.6 rather than "1,234.6", with a point as the decimal mark in every locale.
		NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
		numberFormat.setGroupingUsed(false);
		numberFormat.setMaximumFractionDigits(1);
		Element child = parent.addElement(new QName("Bus", parent.getNamespace()));// 可以在addElement的时候指定命名空间，这里要与Dmf中的命名空间一致。
		child.addAttribute("idx", idx + "");
		child.addAttribute("bus_name", name);
		child.addAttribute("srcRef", srcRef);
		child.addAttribute("VRtg", numberFormat.format(VRtg));
		child.addAttribute("VRtgSnd", numberFormat.format(VRtgSnd));
		child.addAttribute("VRtgSnd_Pos", VRtgSnd_Pos);
		// `bus_uuid` is always written; it is empty when no schedule device or id is linked.
		String id = "";
		if (this.getScheduleDeviceOne() != null && this.getScheduleDeviceOne().getId() != null) {
			id = getScheduleDeviceOne().getId().toString();
		}

		child.addAttribute("bus_uuid", id);
		if (acvChn != null) {
			acvChn.class2xml(child);
		}
		DmfSdlCircuitBreakerIdx.list2xml(child, this.sdBreakerIdxes);
		DmfSdlProtectionIdx.list2xml(child, this.sdProtectionIdxes);

		DmfAnaChn.list2xml(anaChns, child);

		DmfStaChn.list2xml(staChns, child);

		// Collects every protection whose idx matches one of this bus's indexes; if two
		// protections share an idx, both are written. The `sdlProtect` field is replaced on every
		// call, so it always reflects the last output.
		if (this.sdProtectionIdxes != null) {
			List<DmfSdlProtection> protections = new ArrayList<>();
			for (DmfSdlProtectionIdx sdpi : this.sdProtectionIdxes) {

				for (DmfSdlProtection dsp : sdProtections) {
					if (dsp.idx == sdpi.idx) {
						protections.add(dsp);
					}

				}
			}

			this.sdlProtect = new DmfSDLProtect();
			this.sdlProtect.sdlProtections2xml(child, statusChannels, protections, DeviceOneTypeEnum.BUS);

		}
		// Same resolution for breakers; the result replaces the `sdlBreaker` field and is written
		// after the protections.
		if (this.sdBreakerIdxes != null) {
			List<DmfSdlCircuitBreaker> breakers = new ArrayList<>();
			for (DmfSdlCircuitBreakerIdx sdpi : this.sdBreakerIdxes) {

				for (DmfSdlCircuitBreaker dsp : sdBreakers) {
					if (dsp.idx == sdpi.idx) {
						breakers.add(dsp);
					}
				}
			}
			this.sdlBreaker = new DmfSDLBreaker();
			this.sdlBreaker.sdlBreakers2xml(child, statusChannels, breakers);
		}
	}

	/**
	 * par bus 2 dmf bus
	 *
	 * @param parLineParameter
	 * @return
	 */
	public static DmfBus parBus2class(ParLineParameter parLineParameter) {
		DmfBus dmfBus = new DmfBus();
		dmfBus.idx = parLineParameter.wNo;
		dmfBus.name = parLineParameter.chName;
		// The first four channel numbers of the record map to phases A, B, C and N in that order.
		dmfBus.acvChn.ua_idx = parLineParameter.wChnNo[0];
		dmfBus.acvChn.ub_idx = parLineParameter.wChnNo[1];
		dmfBus.acvChn.uc_idx = parLineParameter.wChnNo[2];
		dmfBus.acvChn.un_idx = parLineParameter.wChnNo[3];

		// fill status chn
		int[] protectNos = new int[] { parLineParameter.wProtectNoM, parLineParameter.wProtectANoM,
				parLineParameter.wProtectBNoM, parLineParameter.wProtectCNoM, parLineParameter.wRecloseNoM,
				parLineParameter.wProtectNoB, parLineParameter.wProtectANoB, parLineParameter.wProtectBNoB,
				parLineParameter.wProtectCNoB, parLineParameter.wRecloseNoB, parLineParameter.wBreakerNo,
				parLineParameter.wBreakerANo, parLineParameter.wBreakerBNo, parLineParameter.wBreakerCNo };

		dmfBus.staChns = DmfStaChn.array2list(protectNos);
		return dmfBus;
	}

	@Override
	public List<DmfAnaChnAndPhase> getAnaChnAndPhases() {
		// Only channel numbers of 1 or more are reported, in the order A, B, C, N, each tagged
		// with its phase key and the bus name.
		List<DmfAnaChnAndPhase> anaChnAndPhases = new ArrayList<>(4);
		if (this.acvChn != null) {
			if (this.acvChn.ua_idx >= 1) {
				anaChnAndPhases.add(new DmfAnaChnAndPhase(this.acvChn.ua_idx, CfgPhaseEnum.A.key, this.name));
			}
			if (this.acvChn.ub_idx >= 1) {
				anaChnAndPhases.add(new DmfAnaChnAndPhase(this.acvChn.ub_idx, CfgPhaseEnum.B.key, this.name));
			}
			if (this.acvChn.uc_idx >= 1) {
				anaChnAndPhases.add(new DmfAnaChnAndPhase(this.acvChn.uc_idx, CfgPhaseEnum.C.key, this.name));
			}
			if (this.acvChn.un_idx >= 1) {
				anaChnAndPhases.add(new DmfAnaChnAndPhase(this.acvChn.un_idx, CfgPhaseEnum.N.key, this.name));
			}
		}
		return anaChnAndPhases;
	}

	@Override
	public Vector<Integer> getAnaChnos() {
		Vector<Integer> tempAnaChnos = new Vector<Integer>();
		// The voltage phase channel numbers come first, followed by extra analog channels whose
		// configuration index is not 0.
		if (acvChn != null && acvChn.getChnNos() != null) {
			tempAnaChnos = new Vector<Integer>();
			tempAnaChnos.addAll(acvChn.getChnNos());
		}
		if (this.anaChns != null) {
			for (DmfAnaChn anaChn : anaChns) {
				if (anaChn != null && anaChn.idx_cfg != 0) {
					tempAnaChnos.add(anaChn.idx_cfg);
				}
			}
			return tempAnaChnos;
		} else {
			return tempAnaChnos;
		}

	}

	@Override
	public Vector<Integer> getStaChnos() {
		Vector<Integer> tempStaChnos = new Vector<Integer>();
		// A null status list gives an empty vector; entries with configuration index 0 are left
		// out.
		if (this.staChns != null) {
			tempStaChnos = new Vector<Integer>();
			for (DmfStaChn staChn : staChns) {
				if (staChn != null && staChn.idx_cfg != 0) {
					tempStaChnos.add(staChn.idx_cfg);
				}
			}
			return tempStaChnos;
		}
		return tempStaChnos;
	}
	
	
}
