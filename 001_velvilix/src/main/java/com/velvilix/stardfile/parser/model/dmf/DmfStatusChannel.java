/*
 * Converts status channels between dom4j XML elements, configuration digital channels and
 * parameter digital channels, and writes them back as XML. When reading, xml2class parses each
 * element. The two-argument xml2list then joins each parsed channel to the CfgDigitalChn whose Dn
 * equals its idx_cfg and adds a default from cfgDigital2class for each configuration channel left
 * unmatched. Defaults get their type and flag from keywords in the channel name through
 * setDmfStatusType. When writing, list2xml sorts the caller's list in place by idx_cfg, and each
 * channel then appends its own StatusChannel element.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.dmf.DmfStatusContactEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusTypeEnum;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.par.ParDigitalChn;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfStatusChannel implements Serializable {

    private static final long serialVersionUID = 5696006345513109942L;

    /**
     * Join key against CfgDigitalChn.Dn, sort key in list2xml and lookup key in indexByIdx.
     */
    public int idx_cfg = 0;

    /**
     * 名称
     */
    public String name;

    /**
     * 工程配置记录
     */
    public CfgDigitalChn cfgDigital;

    /**
     * Read from and written to XML only; every conversion from a config or parameter channel sets
     * it equal to idx_cfg.
     */
    public int idx_org = 0;

    public String type;

    /**
     * Display text for type from DmfStatusTypeEnum; xml2class and setDmfStatusType fill it,
     * parDigital2class leaves it null.
     */
    public String type_value;

    public String flag;

    public String flag_value;

    /**
     * 接点状态（常开、常闭）
     */
    public String contact;

    public String contact_value;

    public String srcRef;

    /**
     * 是否选中
     */
    public Boolean selected = false;

    public DmfDeviceOne dmfDeviceOne;
    public List<DmfDeviceOne> dmfDeviceOnes = new ArrayList<DmfDeviceOne>(4);

    /**
     * Missing string attributes become "" and missing indexes become 0. A null element yields a
     * channel with all defaults. A non-numeric idx_cfg, including "", prints a stack trace and
     * leaves 0 instead of throwing.
     */
    public static DmfStatusChannel xml2class(Element e) {
        DmfStatusChannel byX = new DmfStatusChannel();
        if (e != null) {
            try {
                byX.idx_cfg = Integer.parseInt(e.attributeValue("idx_cfg") == null ? "0" : e.attributeValue("idx_cfg"));
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            try {
                // A blank idx_org counts as "0", but trim only feeds the emptiness check, so " 5 "
                // still fails to parse and leaves 0.
                byX.idx_org = Integer.parseInt(e.attributeValue("idx_org") == null || "".equals(e.attributeValue("idx_org").trim()) ? "0" : e.attributeValue("idx_org"));
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            byX.type = e.attributeValue("type") == null ? "" : e.attributeValue("type");

            byX.type_value = DmfStatusTypeEnum.getValue(byX.type);

            byX.flag = e.attributeValue("flag") == null ? "" : e.attributeValue("flag");

            byX.flag_value = DmfStatusFlagEnum.getValue(byX.flag);
            
            // If the exact flag finds nothing, the lookup is retried with the flag in lowercase,
            // for example "TWJ" and then "twj".
            byX.flag_value = byX.flag_value == "" ? DmfStatusFlagEnum.getValue(byX.flag.toLowerCase()) : byX.flag_value;

            byX.contact = e.attributeValue("contact") == null ? "" : e.attributeValue("contact");

            byX.contact_value = DmfStatusContactEnum.getValue(byX.contact);

            byX.srcRef = e.attributeValue("srcRef") == null ? "" : e.attributeValue("srcRef");
        }
        return byX;
    }

    /**
     * Only parsed channels with a non-negative idx_cfg that matches some cfg.Dn are kept; other
     * elements are dropped, and all of them are dropped when cfgDigitalChns is null. The result
     * holds the matched XML channels in document order, followed by defaults for unmatched config
     * channels in array order.
     */
    public static List<DmfStatusChannel> xml2list(Element dmfConfigEle,
            CfgDigitalChn[] cfgDigitalChns) {
        List<DmfStatusChannel> dmfStatusChannel = new ArrayList<DmfStatusChannel>();
        if (dmfConfigEle == null) {
            return dmfStatusChannel;
        }
        List items = dmfConfigEle.elements("StatusChannel");
        // The lowercase-c tag is tried only when no "StatusChannel" element exists, so a document
        // that mixes both spellings keeps only the first.
        if (items != null && items.size() == 0) {
            items = dmfConfigEle.elements("Statuschannel");
        }
        if (items != null) {
            Iterator itemlter = items.iterator();
            while (itemlter.hasNext()) {
                Object tempObj = itemlter.next();
                if (tempObj instanceof Element) {
                    DmfStatusChannel dmfChn = xml2class((Element) tempObj);
                    if (cfgDigitalChns != null) {
                        if (dmfChn.idx_cfg >= 0) {
                            for (CfgDigitalChn cfg : cfgDigitalChns) {
                                // The first config channel with an equal Dn wins, and its ch_id
                                // replaces the name. Two elements with the same idx_cfg both
                                // attach to that channel.
                                if (cfg.Dn == dmfChn.idx_cfg) {
                                    dmfChn.name = cfg.ch_id;
                                    dmfChn.cfgDigital = cfg;
                                    dmfStatusChannel.add(dmfChn);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
          
            if(cfgDigitalChns == null)
                return dmfStatusChannel;        
            
            //添加digital
            for(CfgDigitalChn cfg:cfgDigitalChns){
                // Example: config Dn values 1, 2, 3 and one XML element with idx_cfg 2 give [XML
                // channel 2, default 1, default 3].
                boolean bFind = false;
                for(DmfStatusChannel dmfChn:dmfStatusChannel){
                    
                    if(cfg.Dn == dmfChn.idx_cfg){
                        bFind = true;
                        break;
                    }                    
                }
                
                if(!bFind){
                    dmfStatusChannel.add(cfgDigital2class(cfg));
                }
            }   
           
            return dmfStatusChannel;
        } else {
            return dmfStatusChannel;
        }
    }
    
    /**
     * Keeps every "StatusChannel" element without joining to configuration, so name and cfgDigital
     * stay null. The lowercase tag is not tried here.
     */
    public static List<DmfStatusChannel> xml2list(Element dmfConfigEle) {
        List<DmfStatusChannel> dmfStatusChannel = new ArrayList<DmfStatusChannel>();
        List items = dmfConfigEle.elements("StatusChannel");
        if (items != null) {
            Iterator itemlter = items.iterator();
            while (itemlter.hasNext()) {
                Object tempObj = itemlter.next();
                if (tempObj instanceof Element) {
                    DmfStatusChannel dmfChn = xml2class((Element) tempObj);
                    dmfStatusChannel.add(dmfChn);
                }
            }
            return dmfStatusChannel;
        } else {
            return dmfStatusChannel;
        }
    }
    
    /**
     * Returns null rather than an empty list for a null array, unlike xml2list.
     */
    public static List<DmfStatusChannel> cfgDigital2list(CfgDigitalChn[] digitalChns){
        List<DmfStatusChannel> dmfStatuses = null;
        if(digitalChns == null)
            return null;
        dmfStatuses = new ArrayList<DmfStatusChannel>();
        
        for(CfgDigitalChn cfgDigitalChn:digitalChns){
            dmfStatuses.add(cfgDigital2class(cfgDigitalChn));
        }
        
        return dmfStatuses;
    }
    
    /**
     * Contact defaults to normally open and srcRef stays null. ch_id must be non-null, because
     * setDmfStatusType calls indexOf on the name.
     */
    public static DmfStatusChannel cfgDigital2class(CfgDigitalChn digitalChn){
        DmfStatusChannel dmfStatusChannel = new DmfStatusChannel();
        dmfStatusChannel.idx_cfg = digitalChn.Dn;
        dmfStatusChannel.name = digitalChn.ch_id;
        dmfStatusChannel.idx_org = digitalChn.Dn;
        dmfStatusChannel.contact = DmfStatusContactEnum.NORMALLY_OPEN.key;
        dmfStatusChannel.contact_value = DmfStatusContactEnum.NORMALLY_OPEN.value;
        dmfStatusChannel.cfgDigital = digitalChn;
        setDmfStatusType(dmfStatusChannel);
        return dmfStatusChannel;
    }
    
    /**
     * 根据名称中的关键字确定开关量类型和标志，未匹配时为其他/一般
     */
    public static void setDmfStatusType(DmfStatusChannel dmfStatusChannel){
        // The first keyword found as a substring of the name decides the result, so with
        // overlapping keywords the outcome depends on the iteration order of the map from
        // getKeyWordsMap. A matching flag with no status type is passed over and the search
        // continues.
        Set<Map.Entry<DmfStatusFlagEnum,String[]>> sets = DmfStatusFlagEnum.getKeyWordsMap().entrySet();
         Iterator<Map.Entry<DmfStatusFlagEnum, String[]>> itr= sets.iterator();
         while(itr.hasNext()){
             Map.Entry<DmfStatusFlagEnum, String[]> entry = itr.next();
             DmfStatusFlagEnum key = entry.getKey();
             String[] values = entry.getValue();
             for(String value:values){
                 if(dmfStatusChannel.name.indexOf(value) != -1){
                     DmfStatusTypeEnum typeEnum = DmfStatusFlagEnum.getStatusType(key);
                     if(typeEnum != null){
                         dmfStatusChannel.type = typeEnum.key;
                         dmfStatusChannel.type_value = typeEnum.value;
                         dmfStatusChannel.flag = key.key;
                         dmfStatusChannel.flag_value = key.value;
                         return;
                     }
                 }
             }
         }
         // Reached only when no keyword matched with a known type.
         dmfStatusChannel.type = DmfStatusTypeEnum.OTHER.key;
         dmfStatusChannel.type_value = DmfStatusTypeEnum.OTHER.value;
         dmfStatusChannel.flag = DmfStatusFlagEnum.GENERAL.key;
         dmfStatusChannel.flag_value = DmfStatusFlagEnum.GENERAL.value;
    }
    
    /**
     * Matches on idx_cfg, not on list position, and returns the first hit. It returns null for a
     * null list or when nothing matches.
     */
    public static DmfStatusChannel indexByIdx(
            List<DmfStatusChannel> dmfStatusChannels, int index) {
        if(dmfStatusChannels == null)
            return null;
        for (DmfStatusChannel dmfStatusChannel : dmfStatusChannels) {
            if (dmfStatusChannel.idx_cfg == index) {
                return dmfStatusChannel;
            }
        }
        return null;
    }

    public static void list2xml(List<DmfStatusChannel> dmfStatusChannels,
            Element dmfConfigEle) {
        // Collections.sort reorders the caller's list and is stable, so channels with equal
        // idx_cfg keep their relative order.
        if(dmfStatusChannels == null || dmfConfigEle == null)return;
        
        //按照idx_cfg排序
        Collections.sort(dmfStatusChannels, new Comparator<DmfStatusChannel>(){

			@Override
			public int compare(DmfStatusChannel o1, DmfStatusChannel o2) {
				// Comparing instead of subtracting cannot overflow for indexes at the ends of the
				// int range.
				if(o1.idx_cfg < o2.idx_cfg)
					return -1;
				else if(o1.idx_cfg > o2.idx_cfg)
					return 1;
				else
					return 0;
			}
        	
        });
        
        for (DmfStatusChannel channel : dmfStatusChannels) {
            // Each call appends new children, so calling this twice on the same parent duplicates
            // every channel.
            channel.class2xml(dmfConfigEle);
        }
    }
    
    /**
     * 数字表开入表对应到点表开入表中
     * @param parDigitalChns
     * @return
     */
    public static List<DmfStatusChannel> parDigital2List(List<ParDigitalChn> parDigitalChns){
        List<DmfStatusChannel> statusChannels = null;
        if(parDigitalChns == null)
            return null;
        statusChannels = new ArrayList<DmfStatusChannel>();
        for(ParDigitalChn parDigitalChn:parDigitalChns){
            statusChannels.add(parDigital2class(parDigitalChn));
        }        
        
        return statusChannels;
    }
    
    /**
     * Copies only keys and leaves type_value, flag_value, contact_value, srcRef and cfgDigital
     * null. wNo becomes both idx_cfg and idx_org.
     */
    public static DmfStatusChannel parDigital2class(ParDigitalChn parDigitalChn){
        DmfStatusChannel dmfStatusChannel = new DmfStatusChannel();
        dmfStatusChannel.idx_cfg = parDigitalChn.wNo;
        dmfStatusChannel.idx_org = parDigitalChn.wNo;
        dmfStatusChannel.name = parDigitalChn.chName;
        
        // byType picks the type and byDetailType picks the flag. For example, byType 1 with
        // byDetailType 3 gives "Relay" with TR_PHS_C. An out-of-range detail falls back to TWJ or
        // TR, and any other byType gives OTHER/GENERAL.
        if(parDigitalChn.byType == 0){
            dmfStatusChannel.type = "Breaker";
            switch(parDigitalChn.byDetailType){
            case 0:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TWJ.key;
                break;
            case 1:
                dmfStatusChannel.flag = DmfStatusFlagEnum.HWJPHSA.key;
                break;
            case 2:
                dmfStatusChannel.flag = DmfStatusFlagEnum.HWJPHSB.key;
                break;
            case 3:
                dmfStatusChannel.flag = DmfStatusFlagEnum.HWJPHSC.key;
                break;
            case 4:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TWJPHSA.key;
                break;
            case 5:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TWJPHSB.key;
                break;
            case 6:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TWJPHSC.key;
                break;
            default:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TWJ.key;
                break;
            }
        }else if(parDigitalChn.byType == 1){
            dmfStatusChannel.type = "Relay";
            switch(parDigitalChn.byDetailType){
            case 0:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TR.key;
                break;
            case 1:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TR_PHS_A.key;
                break;
            case 2:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TR_PHS_B.key;
                break;
            case 3:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TR_PHS_C.key;
                break;
            case 4:
                dmfStatusChannel.flag = DmfStatusFlagEnum.OpTP.key;
                break;
            case 5:
                dmfStatusChannel.flag = DmfStatusFlagEnum.REC_OP_CLS.key;
                break;
            case 6:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TWJPHSC.key;
                break;
            default:
                dmfStatusChannel.flag = DmfStatusFlagEnum.TR.key;
                break;
            }
        }else{
            dmfStatusChannel.type = DmfStatusTypeEnum.OTHER.key;
            dmfStatusChannel.flag = DmfStatusFlagEnum.GENERAL.key;
        }
        
        //默认常开
        if(parDigitalChn.INIT == 0)
            dmfStatusChannel.contact = DmfStatusContactEnum.NORMALLY_OPEN.key;
        else
            dmfStatusChannel.contact = DmfStatusContactEnum.NORMALLY_CLOSED.key;
        // The contact is normally open only when INIT is 0; any other INIT value gives normally
        // closed.
        return dmfStatusChannel;
    }

    /**
     * Writes only the six key attributes; name, the display values and cfgDigital are left out.
     * xml2class reads back those same attributes and recomputes the display values from the enums.
     */
    public void class2xml(Element dmfConfigEle) {
        if (dmfConfigEle == null)
            return;
        
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(3);     

        // Created in the parent's namespace so the new child matches its siblings when it is
        // serialized.
        Element e = dmfConfigEle.addElement(new QName("StatusChannel",
                dmfConfigEle.getNamespace()));
        e.addAttribute("idx_cfg", idx_cfg + "");
        e.addAttribute("idx_org", idx_org + "");
        e.addAttribute("type", type + "");
        e.addAttribute("flag", flag + "");
        e.addAttribute("contact", contact);
        e.addAttribute("srcRef", srcRef);
    }
    
    
}
