/*
 * Models one transformer device in a recording configuration: its index, name, rating, windings
 * with their voltage and current channels, status channels, and links to breaker and protection
 * entries by index. Instances are built in four ways: from dom4j XML, from fastjson objects, from
 * differential-protection parameters, or from analog channel groups matched against database
 * transformers. They are written back to XML with class2xml. The winding list and the channel and
 * index lists are the state that every build path fills and every reader walks. When building from
 * analog groups, current groups are handled first, then breaker and protection links, then voltage
 * groups, because bus-named groups can only attach to a transformer that already exists.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.ITranformerNw;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameExactEqual;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.QName;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.cfg.CfgPhaseEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParDifferential;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardfile.parser.tool.NameTool;

/**
 * Adds the winding list and the XML, JSON and configuration conversions to the common one-device
 * fields inherited from DmfDeviceOne (idx, name, anaChns, staChns and the breaker and protection
 * holders).
 */
public class DmfTransformer extends DmfDeviceOne {

	private static final long serialVersionUID = -7498619011887351705L;
	/**
	 * Written as the srcRef attribute; "1" is used whenever the XML or JSON input lacks it.
	 */
	public String srcRef = "1";
    /**
     * Power rating; a missing or unparsable input value leaves 0.
     */
    public float pwrRtg = 0.0f;
    /**
     * Windings in the order they were added; cfgAnalog2list keeps at most one per location, and
     * getAnaChnAndPhases names channel groups in this order.
     */
    public List<DmfTransformerWinding> transformerWindings;
    public int showWindingIndex = 0;
    public int showAccBranIndex = 0;
	
	// 新增变压器
    public DmfTransformer() {
        // Index 1 and a placeholder name; xml2class and JSON2class overwrite both right after
        // calling this constructor.
        super(1, "新增变压器", DeviceOneTypeEnum.TRANSFORMER);
        // The lists and SDL holders are created up front so the conversion code can add to them
        // without null checks.
        transformerWindings = new ArrayList<>();
        staChns = new ArrayList<>();
        sdlBreaker = new DmfSDLBreaker();
        sdlProtect = new DmfSDLProtect();
        sdBreakerIdxes = new ArrayList<>();
        sdProtectionIdxes = new ArrayList<>();
    }
    
    public DmfTransformer(int idx, String name) {
        // Used when index and name come from elsewhere, e.g. the next list position and the
        // database transformer's name in cfgAnalog2list.
        super(idx, name, DeviceOneTypeEnum.TRANSFORMER);
        transformerWindings = new ArrayList<>();
        staChns = new ArrayList<>();
        sdlBreaker = new DmfSDLBreaker();
        sdlProtect = new DmfSDLProtect();
        sdBreakerIdxes = new ArrayList<>();
        sdProtectionIdxes = new ArrayList<>();
    }
    
    /**
     * Returns null only for a null element; otherwise it always returns an object, falling back to
     * defaults for missing or unparsable attributes.
     */
    public static DmfTransformer xml2class(Element element) {
        if (element == null) {
            return null;
        }
        DmfTransformer transformer = new DmfTransformer();
        transformer.typeEnum = DeviceOneTypeEnum.TRANSFORMER;
        transformer.type = transformer.typeEnum.value;
        try {
            // A non-numeric idx such as "T1" throws here and is caught, leaving index 0.
            transformer.idx = Integer.parseInt((element.attributeValue("idx") == null
                    || element.attributeValue("idx") == "0") ? "0" : element.attributeValue("idx"));
        } catch (NumberFormatException ex) {
            transformer.idx = 0;
            ex.printStackTrace();
        }
        // In XML the name is stored under trm_name; oldName starts out equal to the loaded name.
        transformer.name = element.attributeValue("trm_name") == null ? ""
                : element.attributeValue("trm_name");
        transformer.oldName = transformer.name;
        transformer.srcRef = element.attributeValue("srcRef") == null ? "1"
                : element.attributeValue("srcRef");
        try {
            // A value such as "abc" falls into the catch and yields a rating of 0.
            transformer.pwrRtg = element.attributeValue("pwrRtg") == null
                    || element.attributeValue("pwrRtg") == "" ? 0f
                            : Float.parseFloat(element.attributeValue("pwrRtg"));
        } catch (NumberFormatException fe) {
            transformer.pwrRtg = 0f;
            fe.printStackTrace();
        }
        // Child collections are parsed from the same element; the SDL_Breaker and SDL_Protect
        // children are passed on as found, so an absent child reaches its parser as null.
        transformer.transformerWindings = DmfTransformerWinding.xml2list(element);
        transformer.anaChns = DmfAnaChn.xml2list(element);
        transformer.staChns = DmfStaChn.xml2list(element);
        transformer.sdBreakerIdxes = DmfSdlCircuitBreakerIdx.xml2list(element);
        transformer.sdProtectionIdxes = DmfSdlProtectionIdx.xml2list(element);
        transformer.sdlBreaker = DmfSDLBreaker.xml2class(element.element("SDL_Breaker"));
        transformer.sdlProtect = DmfSDLProtect.xml2class(element.element("SDL_Protect"));
        return transformer;
    }

    /**
     * Collects each direct Transformer child in document order and skips non-element nodes; for a
     * null parent it returns an empty list, never null.
     */
    public static List<DmfTransformer> xml2list(Element element) {
        List<DmfTransformer> transFormers = new ArrayList<>();
        if (element == null) {
            return transFormers;
        }
        List transformerList = element.elements("Transformer");
        if (transformerList == null) {
            return transFormers;
        }
        for (Iterator transformerListIterator = transformerList.iterator(); transformerListIterator
                .hasNext();) {
            Object transformerObj = transformerListIterator.next();
            if (!(transformerObj instanceof Element)) {
                continue;
            }
            Element transformerElement = (Element) transformerObj;
            DmfTransformer dmfTransformer = xml2class(transformerElement);
            if (dmfTransformer != null) {
                transFormers.add(dmfTransformer);
            }
        }
        return transFormers;
    }

    public static List<DmfTransformer> xml2list(Element element, IDeviceOne[] dbTransformers) {
        // Delegates with a NameExactEqual comparer as the matching rule.
        return xml2list(element, dbTransformers, new NameExactEqual());
    }

    /**
     * 配置文件转dmf模型并关联数据库模型,未关联到数据库设备的变压器同样保留.
     */
    public static List<DmfTransformer> xml2list(Element element, IDeviceOne[] dbTransformers,
            IEquival iequival) {
        // Parses the same way as the one-argument form, but also links each parsed transformer to
        // the first database device the comparer accepts. A transformer is added before matching,
        // so result order follows the document, and one that matches nothing stays in the result
        // unlinked; with a null array nothing is linked.
        List<DmfTransformer> transFormers = new ArrayList<>();
        if (element == null) {
            return transFormers;
        }
        List transformerList = element.elements("Transformer");
        if (transformerList == null) {
            return transFormers;
        }
        for (Iterator transformerListIterator = transformerList.iterator(); transformerListIterator
                .hasNext();) {
            Object transformerObj = transformerListIterator.next();
            if (!(transformerObj instanceof Element)) {
                continue;
            }
            Element transformerElement = (Element) transformerObj;
            DmfTransformer dmfTransformer = xml2class(transformerElement);
            if (dmfTransformer == null) {
                continue;
            }
            transFormers.add(dmfTransformer);
            if (dbTransformers == null) {
                continue;
            }
            // Only the first accepted device is linked; later candidates are not compared.
            for (IDeviceOne transformer : dbTransformers) {
                // 比对是否为同一设备
                if (iequival.compare(dmfTransformer, transformer)) {
                    dmfTransformer.setScheduleDeviceOne(transformer);
                    break;
                }
            }
        }
        return transFormers;
    }
    
    /**
     * Looks up a transformer by its idx field. It first tries position index-1, which matches
     * lists numbered by position as cfgAnalog2list builds them. E.g. index 3 checks get(2); if
     * that entry's idx is not 3, the whole list is scanned and the first match is returned. An
     * index below 1 or a null list gives null.
     */
    public static DmfTransformer indexByIdx(List<DmfTransformer> dmfTransformers, int index) {
        if (dmfTransformers == null || index < 1) {
            return null;
        }
        if (dmfTransformers.size() >= index) {
            DmfTransformer dmfTransformer = dmfTransformers.get(index - 1);
            if (dmfTransformer.idx == index) {
                return dmfTransformer;
            }
        }
        for (Iterator iterator = dmfTransformers.iterator(); iterator.hasNext();) {
            DmfTransformer dmfTransformer = (DmfTransformer) iterator.next();
            if (dmfTransformer.idx == index) {
                return dmfTransformer;
            }
        }
        return null;
    }
    
    /**
     * Appends one Transformer element per entry to parent, in list order; the shared status,
     * breaker and protection lists are passed through so each transformer can pick its own entries
     * by index.
     */
    public static void list2xml(List<DmfTransformer> dmfTransformers, Element parent,
            List<DmfStatusChannel> statusChannels, List<DmfSdlCircuitBreaker> sdBreakers,
            List<DmfSdlProtection> sdProtections) {
        if (dmfTransformers == null || parent == null) {
            return;
        }
        for (DmfTransformer dmfTransformer : dmfTransformers) {
            dmfTransformer.class2xml(parent, statusChannels, sdBreakers, sdProtections);
        }
    }

    /**
     * 将变压器结构写为配置文件元素
     */
    public void class2xml(Element parent, List<DmfStatusChannel> statusChannels,
            List<DmfSdlCircuitBreaker> sdBreakers, List<DmfSdlProtection> sdProtections) {
        if (parent == null) {
            return;
        }
        // The output order follows the calls below: attributes first, then breaker and protection
        // index lists, windings, analog and status channels, and finally the SDL protection and
        // breaker sections.
        Element child = parent.addElement(new QName("Transformer", parent.getNamespace()));//添加Transformer元素
        child.addAttribute("idx", idx + "");
        child.addAttribute("trm_name", name);
        child.addAttribute("srcRef", srcRef);
        // The rating is turned into text by concatenation, so a zero rating is written as 0.0.
        child.addAttribute("pwrRtg", pwrRtg + "");
        // 数据库关联
        String id = "";
        // transformer_uuid is written empty when no database device is linked or when that device
        // has no id.
        if (getScheduleDeviceOne() != null && getScheduleDeviceOne().getId() != null) {
            id = getScheduleDeviceOne().getId().toString();
        }
        child.addAttribute("transformer_uuid", id);
        DmfSdlCircuitBreakerIdx.list2xml(child, sdBreakerIdxes);
        DmfSdlProtectionIdx.list2xml(child, sdProtectionIdxes);
        DmfTransformerWinding.list2xml(transformerWindings, child);
        DmfAnaChn.list2xml(anaChns, child);
        DmfStaChn.list2xml(staChns, child);
        // Protections are gathered in the order of sdProtectionIdxes. An index with no matching
        // protection adds nothing, and one matching several protections adds them all. The whole
        // section is skipped when either list is null.
        if (sdProtectionIdxes != null && sdProtections != null) {
            List<DmfSdlProtection> protections = new ArrayList<DmfSdlProtection>();
            for (DmfSdlProtectionIdx sdpi : sdProtectionIdxes) {
                for (DmfSdlProtection dsp : sdProtections) {
                    if (dsp.idx == sdpi.idx) {
                        protections.add(dsp);
                    }
                }
            }
            // A fresh holder replaces the field on every call, so whatever xml2class read into
            // sdlProtect is not what gets written here.
            sdlProtect = new DmfSDLProtect();
            sdlProtect.sdlProtections2xml(child, statusChannels, protections, DeviceOneTypeEnum.TRANSFORMER);
        }
        // Breakers follow the same index-order selection and the same skip rule as protections
        // above.
        if (sdBreakerIdxes != null && sdBreakers != null) {
            List<DmfSdlCircuitBreaker> breakers = new ArrayList<DmfSdlCircuitBreaker>();
            for (DmfSdlCircuitBreakerIdx sdpi : sdBreakerIdxes) {
                for (DmfSdlCircuitBreaker dsp : sdBreakers) {
                    if (dsp.idx == sdpi.idx) {
                        breakers.add(dsp);
                    }
                }
            }
            sdlBreaker = new DmfSDLBreaker();
            sdlBreaker.sdlBreakers2xml(child, statusChannels, breakers);
        }
        
    }
    
    @Override
    public Vector<Integer> getAnaChnos() {
        Vector<Integer> tempAnaChnos = new Vector<>();
        if (transformerWindings != null) {
            for (DmfTransformerWinding dmfTransformerWinding : transformerWindings) {
                if (dmfTransformerWinding.acvChn != null
                        && dmfTransformerWinding.acvChn.getChnNos() != null) {
                    tempAnaChnos.addAll(dmfTransformerWinding.acvChn.getChnNos());
                }
            }
        }
        if (anaChns != null) {
            for (DmfAnaChn dmfAnaChn : anaChns) {
                if (dmfAnaChn.idx_cfg == 0) {
                    continue;
                }
                tempAnaChnos.add(dmfAnaChn.idx_cfg);
            }
            return tempAnaChnos;
        } else {
            return tempAnaChnos;
        }
    }
    
 // 关联的状态通道配置号
    @Override
    public Vector<Integer> getStaChnos() {
        // Returns the configuration numbers of the status channels, skipping 0; the vector is
        // empty when staChns is null.
        Vector<Integer> tempStaChnos = new Vector<>();
        if (staChns != null) {
            for (DmfStaChn dmfStaChn : staChns) {
                if (dmfStaChn.idx_cfg == 0) {
                    continue;
                }
                tempStaChnos.add(dmfStaChn.idx_cfg);
            }
            return tempStaChnos;
        } else {
            return tempStaChnos;
        }
    }
    
    /**
     * Builds transformers from configuration analog groups matched to database transformers, in
     * three passes over dbTransformers: current groups, then breaker and protection links, then
     * voltage groups. Returns null if either group list or the array is null. Groups that a
     * transformer consumes are removed from the caller's uAnalogGroups and iAnalogGroups, so a
     * consumed group is not offered to later transformers.
     */
    public static List<DmfTransformer> cfgAnalog2list(List<HashMap<String, Object>> uAnalogGroups,
	        List<HashMap<String, Object>> iAnalogGroups, ITranformerNw[] dbTransformers,
	        List<DmfSdlCircuitBreaker> breakers, List<DmfSdlProtection> dmfProtections) {
	    // 检测
	    if (dbTransformers == null || uAnalogGroups == null || iAnalogGroups == null) {
	        return null;
	    }
	    List<HashMap<String, Object>> analogGroups = new ArrayList<HashMap<String, Object>>();
	    analogGroups.addAll(uAnalogGroups);
	    analogGroups.addAll(iAnalogGroups);
	    // 返回结果
	    List<DmfTransformer> dmfTransformers = new ArrayList<>();
	    // idx用于自增
	    Integer transformerIdx = 1;
	    // 添加变压器
	    for (ITranformerNw dbTransformer : dbTransformers) {
	        // 关联过的电流模型
	        boolean used = false;
	        // Removal goes through the iterator because the list shrinks while it is being walked.
	        // Current groups are handled before voltage groups so transformers already exist when
	        // bus-named voltage groups, which only attach to existing ones, are processed.
	        for (Iterator<HashMap<String, Object>> iterator = iAnalogGroups.iterator(); iterator.hasNext();) {
	            HashMap<String, Object> iAnalogGroup = iterator.next();
	            used = cfgAnalog2list(dbTransformer, iAnalogGroup, dmfTransformers, breakers, dmfProtections, transformerIdx);
	            if (used) {
	                iterator.remove();
	            }
	        }
	    }
        // Second pass: a database transformer with neither breakers nor protectors gets no links.
        for (ITranformerNw dbTransformer : dbTransformers) {
            // 必须存在关联的开关或保护
            if ((dbTransformer.getBreakers() == null || dbTransformer.getBreakers().size() <= 0)
                    && (dbTransformer.getProtectors() == null
                            || dbTransformer.getProtectors().size() <= 0)) {
                continue;
            }
            DmfTransformer findTransformer = null;
            // 寻找对应变压器配置
            for (DmfTransformer dmfTransformer : dmfTransformers) {
                if (dmfTransformer.getScheduleDeviceOne().equals(dbTransformer)) {
                    findTransformer = dmfTransformer;
                    break;
                }
            }
            // 寻找对应保护配置,每个保护只取第一个匹配项
            if (dmfProtections != null && dmfProtections.size() > 0 && dbTransformer.getProtectors() != null
                    && dbTransformer.getProtectors().size() > 0) {
                // For each database protector, the first protection entry whose linked device has
                // the same id is recorded. If the transformer has no analog channels, it is
                // created at this point, so protection links alone can add a transformer to the
                // result.
                for (IDeviceOneNw dbProtector : dbTransformer.getProtectors()) {
                    for (DmfSdlProtection dmfProtection : dmfProtections) {
                        if (dmfProtection.getScheduleDeviceOne() == null
                                || !dbProtector.getId().equals(dmfProtection.getScheduleDeviceOne().getId())) {
                            continue;
                        }
                        DmfSdlProtectionIdx idx = new DmfSdlProtectionIdx(dmfProtection.idx);
                        if (findTransformer == null) {
                            findTransformer = new DmfTransformer(dmfTransformers.size() + 1, dbTransformer.getName());
                            findTransformer.setScheduleDeviceOne(dbTransformer);
                            dmfTransformers.add(findTransformer);
                        }
                        if (!findTransformer.sdProtectionIdxes.contains(idx)) {
                            findTransformer.sdProtectionIdxes.add(idx);
                        }
                        break;
                    }
                }
            }
            // 寻找对应开关配置,每个开关只取第一个匹配项
            if (breakers != null && breakers.size() > 0 && dbTransformer.getBreakers() != null
                    && dbTransformer.getBreakers().size() > 0) {
                // Breakers follow the same first-match rule, but no transformer is created for
                // them: their links are added only when a transformer already exists from channels
                // or protections.
                for (IDeviceOneNw dbBreaker : dbTransformer.getBreakers()) {
                    for (DmfSdlCircuitBreaker dmfBreaker : breakers) {
                        DmfSdlCircuitBreakerIdx idx = new DmfSdlCircuitBreakerIdx(dmfBreaker.idx);
                        if (dmfBreaker.getScheduleDeviceOne() == null
                                || !dbBreaker.getId().equals(dmfBreaker.getScheduleDeviceOne().getId())) {
                            continue;
                        }
                        if (findTransformer != null && !findTransformer.sdBreakerIdxes.contains(idx)) {
                            findTransformer.sdBreakerIdxes.add(idx);
                        }
                        break;
                    }
                }
            }
        }
	    // Third pass, over voltage groups. A bus-named group always returns false and stays in the
	    // list, so it is offered to every remaining transformer.
	    for (ITranformerNw dbTransformer : dbTransformers) {
	        // 关联过的电压模型
	        boolean used = false;
	        // 添加存在电压与电流通道的变压器
	        for (Iterator<HashMap<String, Object>> iterator = uAnalogGroups.iterator(); iterator.hasNext();) {
	            HashMap<String, Object> uAnalogGroup = iterator.next();
	            used = cfgAnalog2list(dbTransformer, uAnalogGroup, dmfTransformers, breakers, dmfProtections, transformerIdx);
	            if (used) {
	                iterator.remove();
	            }
	        }
	    }
	    return dmfTransformers;
	}


	/**
	 * 一次配置文件中的模拟量通道组转为二次户的变压器通道数据记录
	 * @param dbTransformer
	 *            二次库对应的变压器
	 * @param analogGroup 要筛选的模拟量组
	 * @param dmfTransformers
	 *            要加入的dmfTransformer集合
	 * @param breakers
	 *            断路器集合
	 * @param dmfProtections
	 * 			  保护集合
	 * @param transformerIdx
	 *            对应dmftransformer的序号
	 * 
	 * @return 返回是否关联要素
	 * 
	 */
	public static boolean cfgAnalog2list(ITranformerNw dbTransformer, HashMap<String, Object> analogGroup,
			List<DmfTransformer> dmfTransformers, List<DmfSdlCircuitBreaker> breakers,
			List<DmfSdlProtection> dmfProtections, Integer transformerIdx) {
		// Matches one group against one database transformer. It returns true only when the group
		// name carries a transformer name equal to the database one and a winding location is
		// found. Bus-named groups fill channels of an already built transformer but return false.
		boolean used = false;
		boolean isBus = false;
		boolean isTransformer = false;
		String dbTransName = dbTransformer.getName();
		String groupTransName = (String) analogGroup.get("name");

		// The voltage is read from the group name. A result below 0.00001 becomes Float.MIN_VALUE,
		// the smallest positive float, so the rating checks below then pass only for windings
		// rated at or below that value, e.g. zero.
		float voltageLevel = NameTool.getFloatVoltageOfNw(groupTransName);
		if (voltageLevel < 0.00001) {
			voltageLevel = Float.MIN_VALUE;
		}
		// A name counts as a transformer group when extracting a transformer name changes it, and
		// as a bus group when extracting a bus name changes it; the bus test runs only if the
		// transformer test fails.
		isTransformer = !NameTool.getTransformerNameOfNw(groupTransName).equals(groupTransName);
		if (!isTransformer) {
			isBus = !NameTool.getBusNameOfNw(groupTransName).equals(groupTransName);
		}
		if ((isTransformer && NameTool.getTransformerNameOfNw(dbTransName)
				.equals(NameTool.getTransformerNameOfNw(groupTransName))) || isBus) {
			// 取到分组绕组名称
			DmfTransformerWindingLocationEnum locationEnum = null;
			// The location is tested in the order high, middle, low, common, each by a name marker
			// or by the voltage reaching that winding's rating. E.g. with windings of 220, 110 and
			// 10, a 110 group fails high (110 < 220) and becomes MEDIUM, while a 35 group fails
			// high and middle but reaches low (35 ≥ 10). Common windings are recognised only by
			// name.
			if (NameTool.isHighWinding(groupTransName)
					|| (dbTransformer.getHighWinding() != null
							&& voltageLevel >= dbTransformer.getHighWinding().getVoltage())) {
				locationEnum = DmfTransformerWindingLocationEnum.HIGH;
			} else if (NameTool.isMiddleWinding(groupTransName)
					|| (dbTransformer.getMiddleWinding() != null
							&& voltageLevel >= dbTransformer.getMiddleWinding().getVoltage())) {
				locationEnum = DmfTransformerWindingLocationEnum.MEDIUM;
			} else if (NameTool.isLowWinding(groupTransName) || (dbTransformer.getLowWinding() != null
					&& voltageLevel >= dbTransformer.getLowWinding().getVoltage())) {
				locationEnum = DmfTransformerWindingLocationEnum.LOW;
			} else if (NameTool.isCommonWinding(groupTransName)) {
				locationEnum = DmfTransformerWindingLocationEnum.COMMON;
			} else {
				// With no location the group is left untouched and not consumed.
				return false;
			}
			if (!isBus) {
				used = true;
			}
			DmfTransformer findTransformer = null;
			// Transformers are matched by name; with duplicate names the last one wins because the
			// loop does not stop at a match.
			for (DmfTransformer tempTransformer : dmfTransformers) {
				if (tempTransformer.name.equals(dbTransformer.getName())) {
					findTransformer = tempTransformer;
				}
			}
			// A bus group never creates a transformer.
			if (isBus && findTransformer == null) {
				return false;
			}

			if (findTransformer == null) {
				// The index follows the transformers already built, so each one gets its own.
				findTransformer = new DmfTransformer(dmfTransformers.size() + 1, dbTransformer.getName());
				findTransformer.setScheduleDeviceOne(dbTransformer);
				dmfTransformers.add(findTransformer);
			}

			DmfTransformerWinding findTransformerWinding = null;
			// Keeps one winding per location: an existing one is reused, otherwise a new one is
			// appended.
			for (DmfTransformerWinding tempTransformerWinding : findTransformer.transformerWindings) {
				if (tempTransformerWinding.location.equals(locationEnum.key)) {
					findTransformerWinding = tempTransformerWinding;
				}
			}
			if (findTransformerWinding == null) {
				findTransformerWinding = new DmfTransformerWinding();
				findTransformerWinding.location = locationEnum.key;
				findTransformer.transformerWindings.add(findTransformerWinding);
			}
			@SuppressWarnings("unchecked")
			// 分组下的模拟量通道
			ArrayList<CfgAnalogChn> childrenAnalog = (ArrayList<CfgAnalogChn>) analogGroup.get("children");
			// A group without children has still created the transformer and winding, and it still
			// counts as used.
			if (childrenAnalog == null || childrenAnalog.isEmpty()) {
				return used;
			}

			// The first child's unit decides for the whole group: any V or v means voltage,
			// anything else means current.
			if (childrenAnalog.get(0).uu.indexOf("V") != -1 || childrenAnalog.get(0).uu.indexOf("v") != -1) {
				for (CfgAnalogChn cfgAnalog : childrenAnalog) {
					// Phase letters are tested in the order A, B, C, N on the upper-cased phase,
					// so a label holding two letters maps to the first that matches; a later
					// channel with the same phase overwrites an earlier one.
					if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
						findTransformerWinding.acvChn.ua_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
						findTransformerWinding.acvChn.ub_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
						findTransformerWinding.acvChn.uc_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
						findTransformerWinding.acvChn.un_idx = cfgAnalog.An;
					}
				}
			} else {
				// Currents always go into the first branch, which is created here when the winding
				// has none; this method fills no other branch.
				if (findTransformerWinding.accBran.size() == 0) {
					findTransformerWinding.accBran.add(new DmfAccBran());
				}
				for (CfgAnalogChn cfgAnalog : childrenAnalog) {
					if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
						findTransformerWinding.accBran.get(0).ia_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
						findTransformerWinding.accBran.get(0).ib_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
						findTransformerWinding.accBran.get(0).ic_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
						findTransformerWinding.accBran.get(0).in_idx = cfgAnalog.An;
					}
				}
			}
		}
		return used;

	}

	/**
	 * Converts each array element in order and returns null for a null array; an element that
	 * JSON2class maps to null is still added as a null entry.
	 */
	public static List<DmfTransformer> JSONArray2list(JSONArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		List<DmfTransformer> transFormers = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject jo = jsonArray.getJSONObject(i);
			DmfTransformer transfotmer = JSON2class(jo);
			if (transFormers != null) {
				transFormers.add(transfotmer);
			}
		}
		return transFormers;

	}
	/**
	 * Builds a transformer from differential protection parameters. byNo becomes the index and
	 * chName the name, windings come from the winding helper, and 24 status channel numbers are
	 * collected in a fixed order.
	 */
	public static DmfTransformer parDifferential2transformer(ParWdgl5 parWdgl5,ParDifferential parDifferential) {
		
		DmfTransformer dmfTansformer=new DmfTransformer(parDifferential.byNo,parDifferential.chName);
		dmfTansformer.transformerWindings.clear();
		dmfTansformer.transformerWindings.addAll(DmfTransformerWinding.parDifferential2windingList(parWdgl5,parDifferential));
		
		 // This order becomes the order of staChns: six M protection numbers, six B protection
		 // numbers, then for each of the H, M and L sides a breaker number followed by its A, B
		 // and C phase numbers.
		 int []staChns=	{parDifferential.wProtectNoM1, parDifferential.wProtectNoM2, parDifferential.wProtectNoM3, parDifferential.wProtectNoM4, parDifferential.wProtectNoM5, parDifferential.wProtectNoM6,
					parDifferential.wProtectNoB1, parDifferential.wProtectNoB2, parDifferential.wProtectNoB3, parDifferential.wProtectNoB4, parDifferential.wProtectNoB5, parDifferential.wProtectNoB6,
					parDifferential.wBreakerNoH,parDifferential.wBreakerANoH, parDifferential.wBreakerBNoH, parDifferential.wBreakerCNoH,
					parDifferential.wBreakerNoM,parDifferential.wBreakerANoM, parDifferential.wBreakerBNoM, parDifferential.wBreakerCNoM,
					parDifferential.wBreakerNoL,parDifferential.wBreakerANoL, parDifferential.wBreakerBNoL, parDifferential.wBreakerCNoL};
		List<DmfStaChn> dmfStaChns=DmfStaChn.array2list(staChns);
		dmfTansformer.staChns.addAll(dmfStaChns);
		
		return dmfTansformer;
		
	}

	/**
	 * Mirrors xml2class for fastjson input, with two differences. The name key is name rather than
	 * trm_name. Breaker and protection links are not read, so those fields keep the empty defaults
	 * set by the constructor.
	 */
	public static DmfTransformer JSON2class(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		DmfTransformer transformer = new DmfTransformer();
		transformer.typeEnum = DeviceOneTypeEnum.TRANSFORMER;
		transformer.type = transformer.typeEnum.value;
		try {
			// A missing idx gives index 0.
			transformer.idx = jsonObject.getInteger("idx") == null ? 0 : jsonObject.getInteger("idx");
		} catch (NumberFormatException e) {
			transformer.idx = 0;
			e.printStackTrace();
		}
		transformer.name = jsonObject.getString("name") == null ? "" : jsonObject.getString("name");
		transformer.oldName = transformer.name;

		transformer.srcRef = jsonObject.getString("srcRef") == null ? "1" : jsonObject.getString("srcRef");
		try {
			transformer.pwrRtg = jsonObject.getFloat("pwrRtg") == null ? 0 : jsonObject.getFloat("pwrRtg");
		} catch (NumberFormatException e) {
			transformer.pwrRtg = 0;
			e.printStackTrace();
		}
		
		transformer.transformerWindings = DmfTransformerWinding
				.JSONArray2list(jsonObject.getJSONArray("transformerWindings"));
		transformer.anaChns = DmfAnaChn.JSONArray2list(jsonObject.getJSONArray("anaChns"));
		transformer.staChns = DmfStaChn.JSONArray2list(jsonObject.getJSONArray("staChns"));

		return transformer;
	}

	@Override
	public List<DmfAnaChnAndPhase> getAnaChnAndPhases() {
		// Lists every assigned analog channel (number 1 or more) with its phase and a group name.
		// The name is built from the transformer name, the winding location text unless it is
		// NONE, and 电压 or 电流. groupList is shared across windings to keep names distinct, e.g. two
		// windings located NONE on transformer T give T电压 and T电压-2.
		List<DmfAnaChnAndPhase> anaChnAnaPhases = new ArrayList<>(8);
		if (this.transformerWindings == null || this.transformerWindings.size() == 0) {
			return anaChnAnaPhases;
		}
		List<String> groupList = new ArrayList<>();
		for (int i = 0; i < this.transformerWindings.size(); i++) {
			DmfTransformerWinding transformerWinding = transformerWindings.get(i);
			String groupName = this.name
					+ (DmfTransformerWindingLocationEnum.getEnum(transformerWinding.location)
							.equals(DmfTransformerWindingLocationEnum.NONE) ? ""
									: DmfTransformerWindingLocationEnum.getValue(transformerWinding.location));
			String tempGroupName = "";
			if (transformerWinding.acvChn != null) {
				tempGroupName = groupName + "电压";
				tempGroupName = hasContains(groupList, tempGroupName, 2, true);	
				if (transformerWinding.acvChn.ua_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.ua_idx, CfgPhaseEnum.A.key, tempGroupName));
				}
				if (transformerWinding.acvChn.ub_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.ub_idx, CfgPhaseEnum.B.key, tempGroupName));
				}
				if (transformerWinding.acvChn.uc_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.uc_idx, CfgPhaseEnum.C.key, tempGroupName));
				}
				if (transformerWinding.acvChn.un_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.un_idx, CfgPhaseEnum.N.key, tempGroupName));
				}
			}

			// When a winding has several current branches each gets its own label, e.g. with two
			// branches the second branch's channels are grouped under T电流分支2; a single branch uses
			// the plain group name.
			if (transformerWinding.accBran != null && transformerWinding.accBran.size() > 0) {
				tempGroupName = groupName + "电流";
				tempGroupName = hasContains(groupList, tempGroupName, 2, true);	
				for (int j = 0; j < transformerWinding.accBran.size(); j++) {
					DmfAccBran accBran = transformerWinding.accBran.get(j);
					if (accBran.ia_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.ia_idx, CfgPhaseEnum.A.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
					if (accBran.ib_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.ib_idx, CfgPhaseEnum.B.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
					if (accBran.ic_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.ic_idx, CfgPhaseEnum.C.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
					if (accBran.in_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.in_idx, CfgPhaseEnum.N.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
				}
			}
		}
		return anaChnAnaPhases;
	}
	
	// 生成不重复的分组名：已存在时依次追加 -i 后缀，并记入 groupList
	private String hasContains(List<String> groupList,String groupName,int i,boolean initial) {
		// Trace: with X and X-2 already taken, the first call tries X, recurses with i=2 to try
		// X-2, then with i=3 to try X-3, and returns it. Each level adds its result to groupList,
		// so the returned name can be recorded more than once.
		String tempGroupName = "";
		if(initial) {
			tempGroupName = groupName;
		}else {
			tempGroupName = groupName + "-" +(i++);
		}
		if(groupList.contains(tempGroupName)) {
			tempGroupName= hasContains(groupList, groupName, i,false);
		}
		groupList.add(tempGroupName);
		return tempGroupName;
	}
	

}
