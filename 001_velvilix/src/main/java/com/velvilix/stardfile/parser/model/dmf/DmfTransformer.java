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

public class DmfTransformer extends DmfDeviceOne {

	private static final long serialVersionUID = -7498619011887351705L;
	public String srcRef = "1";
    public float pwrRtg = 0.0f;
    public List<DmfTransformerWinding> transformerWindings;
    public int showWindingIndex = 0;
    public int showAccBranIndex = 0;
	
	// 新增变压器
    public DmfTransformer() {
        super(1, "新增变压器", DeviceOneTypeEnum.TRANSFORMER);
        transformerWindings = new ArrayList<>();
        staChns = new ArrayList<>();
        sdlBreaker = new DmfSDLBreaker();
        sdlProtect = new DmfSDLProtect();
        sdBreakerIdxes = new ArrayList<>();
        sdProtectionIdxes = new ArrayList<>();
    }
    
    public DmfTransformer(int idx, String name) {
        super(idx, name, DeviceOneTypeEnum.TRANSFORMER);
        transformerWindings = new ArrayList<>();
        staChns = new ArrayList<>();
        sdlBreaker = new DmfSDLBreaker();
        sdlProtect = new DmfSDLProtect();
        sdBreakerIdxes = new ArrayList<>();
        sdProtectionIdxes = new ArrayList<>();
    }
    
    /**
     * Missing attributes fall back to defaults: idx 0, name "", srcRef "1", pwrRtg 0. An
     * unparsable idx or pwrRtg also falls back to 0, so one bad attribute does not drop the
     * transformer.
     */
    public static DmfTransformer xml2class(Element element) {
        if (element == null) {
            return null;
        }
        DmfTransformer transformer = new DmfTransformer();
        transformer.typeEnum = DeviceOneTypeEnum.TRANSFORMER;
        transformer.type = transformer.typeEnum.value;
        try {
            transformer.idx = Integer.parseInt((element.attributeValue("idx") == null
                    || element.attributeValue("idx") == "0") ? "0" : element.attributeValue("idx"));
        } catch (NumberFormatException ex) {
            transformer.idx = 0;
            ex.printStackTrace();
        }
        transformer.name = element.attributeValue("trm_name") == null ? ""
                : element.attributeValue("trm_name");
        // The name as loaded is kept, so a later rename can be told apart from the stored name.
        transformer.oldName = transformer.name;
        transformer.srcRef = element.attributeValue("srcRef") == null ? "1"
                : element.attributeValue("srcRef");
        try {
            transformer.pwrRtg = element.attributeValue("pwrRtg") == null
                    || element.attributeValue("pwrRtg") == "" ? 0f
                            : Float.parseFloat(element.attributeValue("pwrRtg"));
        } catch (NumberFormatException fe) {
            transformer.pwrRtg = 0f;
            fe.printStackTrace();
        }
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
     * Never returns null. Non-element children and null results are skipped.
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

    /**
     * Uses exact name equality to match configuration transformers to database devices.
     */
    public static List<DmfTransformer> xml2list(Element element, IDeviceOne[] dbTransformers) {
        return xml2list(element, dbTransformers, new NameExactEqual());
    }

    /**
     * 配置文件转dmf模型并关联数据库模型,未关联到数据库设备的变压器同样保留.
     */
    public static List<DmfTransformer> xml2list(Element element, IDeviceOne[] dbTransformers,
            IEquival iequival) {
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
     * Returns the transformer whose idx equals index, or null if there is none. Index values below
     * 1 and a null list give null.
     */
    public static DmfTransformer indexByIdx(List<DmfTransformer> dmfTransformers, int index) {
        if (dmfTransformers == null || index < 1) {
            return null;
        }
        // Fast path for the usual layout where idx equals list position plus one. For example,
        // index 3 checks the element at position 2. If that element's idx differs, the full scan
        // below decides.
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
        Element child = parent.addElement(new QName("Transformer", parent.getNamespace()));//添加Transformer元素
        child.addAttribute("idx", idx + "");
        child.addAttribute("trm_name", name);
        child.addAttribute("srcRef", srcRef);
        child.addAttribute("pwrRtg", pwrRtg + "");
        // 数据库关联
        String id = "";
        if (getScheduleDeviceOne() != null && getScheduleDeviceOne().getId() != null) {
            id = getScheduleDeviceOne().getId().toString();
        }
        child.addAttribute("transformer_uuid", id);
        DmfSdlCircuitBreakerIdx.list2xml(child, sdBreakerIdxes);
        DmfSdlProtectionIdx.list2xml(child, sdProtectionIdxes);
        DmfTransformerWinding.list2xml(transformerWindings, child);
        DmfAnaChn.list2xml(anaChns, child);
        DmfStaChn.list2xml(staChns, child);
        if (sdProtectionIdxes != null && sdProtections != null) {
            List<DmfSdlProtection> protections = new ArrayList<DmfSdlProtection>();
            for (DmfSdlProtectionIdx sdpi : sdProtectionIdxes) {
                // A full-list entry is added once for every index entry that matches it. Repeated
                // indexes therefore give repeated entries.
                for (DmfSdlProtection dsp : sdProtections) {
                    if (dsp.idx == sdpi.idx) {
                        protections.add(dsp);
                    }
                }
            }
            // sdlProtect is replaced on every write, so its earlier content does not carry into
            // the output. sdlBreaker below is handled the same way.
            sdlProtect = new DmfSDLProtect();
            sdlProtect.sdlProtections2xml(child, statusChannels, protections, DeviceOneTypeEnum.TRANSFORMER);
        }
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
        // Entries whose idx_cfg is 0 are left out. The result is never null.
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
     * Builds transformers from analog groups and database transformers. It returns null if the
     * database list or either group list is null. Its work runs in three passes: current groups
     * first, then protection and breaker links, then voltage groups. A group that the per-group
     * overload reports as used is removed from the caller's own uAnalogGroups or iAnalogGroups
     * list, so those lists are changed by this call.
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
	        for (Iterator<HashMap<String, Object>> iterator = iAnalogGroups.iterator(); iterator.hasNext();) {
	            HashMap<String, Object> iAnalogGroup = iterator.next();
	            used = cfgAnalog2list(dbTransformer, iAnalogGroup, dmfTransformers, breakers, dmfProtections, transformerIdx);
	            if (used) {
	                iterator.remove();
	            }
	        }
	    }
        // This pass runs after the current groups, so it can see transformers created from them.
        // It runs before the voltage groups, so transformers created from voltage alone get no
        // links here.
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
                // Each transformer built from current groups is expected to have a schedule device
                // set here. A transformer created below from protections always gets one at
                // creation.
                if (dmfTransformer.getScheduleDeviceOne().equals(dbTransformer)) {
                    findTransformer = dmfTransformer;
                    break;
                }
            }
            // 寻找对应保护配置,每个保护只取第一个匹配项
            if (dmfProtections != null && dmfProtections.size() > 0 && dbTransformer.getProtectors() != null
                    && dbTransformer.getProtectors().size() > 0) {
                for (IDeviceOneNw dbProtector : dbTransformer.getProtectors()) {
                    for (DmfSdlProtection dmfProtection : dmfProtections) {
                        if (dmfProtection.getScheduleDeviceOne() == null
                                || !dbProtector.getId().equals(dmfProtection.getScheduleDeviceOne().getId())) {
                            continue;
                        }
                        DmfSdlProtectionIdx idx = new DmfSdlProtectionIdx(dmfProtection.idx);
                        // A matching protection is enough to create a transformer that has no
                        // analog groups. It is named after the database device and linked to it.
                        if (findTransformer == null) {
                            findTransformer = new DmfTransformer(transformerIdx++, dbTransformer.getName());
                            findTransformer.setScheduleDeviceOne(dbTransformer);
                            dmfTransformers.add(findTransformer);
                        }
                        // The list keeps each protection index once even if several database
                        // protectors match the same configuration entry.
                        if (!findTransformer.sdProtectionIdxes.contains(idx)) {
                            findTransformer.sdProtectionIdxes.add(idx);
                        }
                        // Only the first configuration protection whose schedule id equals the
                        // protector's id is taken.
                        break;
                    }
                }
            }
            // 寻找对应开关配置,每个开关只取第一个匹配项
            if (breakers != null && breakers.size() > 0 && dbTransformer.getBreakers() != null
                    && dbTransformer.getBreakers().size() > 0) {
                for (IDeviceOneNw dbBreaker : dbTransformer.getBreakers()) {
                    for (DmfSdlCircuitBreaker dmfBreaker : breakers) {
                        DmfSdlCircuitBreakerIdx idx = new DmfSdlCircuitBreakerIdx(dmfBreaker.idx);
                        if (dmfBreaker.getScheduleDeviceOne() == null
                                || !dbBreaker.getId().equals(dmfBreaker.getScheduleDeviceOne().getId())) {
                            continue;
                        }
                        // Breakers never create a transformer. They are attached only when the
                        // current-group pass or the protection step already produced one for this
                        // device.
                        if (findTransformer != null && !findTransformer.sdBreakerIdxes.contains(idx)) {
                            findTransformer.sdBreakerIdxes.add(idx);
                        }
                        break;
                    }
                }
            }
        }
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
}
