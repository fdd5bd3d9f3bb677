/*
 * Maps an SDL_Protect XML element to and from integer channel indices, using dom4j. The indices
 * form up to three groups of A, B, C and three-phase trip indices, plus reclose indices. xml2class
 * reads the attributes into the public fields, and class2xml writes those fields back.
 * sdlProtections2xml builds the element from other inputs instead: it matches each protection's
 * channel list against the status channels by idx_cfg and picks each attribute name from the
 * matching status channel's flag. That method neither reads nor writes this object's fields.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * SDL_Protect
three_trip1-3
a_trip1-3
b_trip1-3
c_trip1-3
reclose1..n
 * <br/>
 * <b>功能：</b>DmfSDLProtect<br/>
 * <b>用法：</b>DmfSDLProtect<br/>
 */
public class DmfSDLProtect implements Serializable {

    private static final long serialVersionUID = 4272508543311273079L;
    
    /**
     * First trip group plus the reclose index. 0 is what xml2class stores when an attribute is
     * missing or does not parse.
     */
    public int
            three_trip1     = 0,
            a_trip1         = 0,
            b_trip1         = 0,
            c_trip1         = 0,
            reclose1        = 0;

    /**
     * Second trip group, read from and written to the attributes whose names end in 2.
     */
    public int
            three_trip2     = 0,
            a_trip2         = 0,
            b_trip2         = 0,
            c_trip2         = 0;

    /**
     * Third trip group, using the attribute names that end in 3.
     */
    public int
            three_trip3     = 0,
            a_trip3         = 0,
            b_trip3         = 0,
            c_trip3         = 0;

    public DmfSDLProtect() {
    }

    public static DmfSDLProtect xml2class(Element x) {
        // A null element yields null rather than an object of zeros.
        if (x == null) {
            return null;
        }
        DmfSDLProtect accChn = new DmfSDLProtect();
        try {
            // Each attribute is parsed in its own try block, so one bad value leaves the others
            // intact. A missing attribute falls back to "0", and anything Integer.parseInt
            // rejects, such as an empty or non-numeric value, is caught and also becomes 0.
            accChn.three_trip1 = Integer.parseInt(x.attributeValue("three_trip1") != null && x.attributeValue("three_trip1") != "" ? x.attributeValue("three_trip1") : "0");
        } catch (Exception e) {
            accChn.three_trip1 = 0;
        }
        try {
            accChn.a_trip1 = Integer.parseInt(x.attributeValue("a_trip1") != null && x.attributeValue("a_trip1") != "" ? x.attributeValue("a_trip1") : "0");

        } catch (Exception e) {
            accChn.a_trip1 = 0;
        }
        try {
            accChn.b_trip1 = Integer.parseInt(x.attributeValue("b_trip1") != null && x.attributeValue("b_trip1") != "" ? x.attributeValue("b_trip1") : "0");
        } catch (Exception e) {
            accChn.b_trip1 = 0;
        }
        try {
            accChn.c_trip1 = Integer.parseInt(x.attributeValue("c_trip1") != null && x.attributeValue("c_trip1") != "" ? x.attributeValue("c_trip1") : "0");
        } catch (Exception e) {
            accChn.c_trip1 = 0;
        }
        try {
            // Only reclose1 is read, even though sdlProtections2xml can write reclose2 and onward.
            accChn.reclose1 = Integer.parseInt(x.attributeValue("reclose1") != null && x.attributeValue("reclose1") != "" ? x.attributeValue("reclose1") : "0");
        } catch (Exception e) {
            accChn.reclose1 = 0;
        }

        try {
            accChn.three_trip2 = Integer.parseInt(x.attributeValue("three_trip2") != null && x.attributeValue("three_trip2") != "" ? x.attributeValue("three_trip2") : "0");
        } catch (Exception e) {
            accChn.three_trip2 = 0;
        }
        try {
            accChn.a_trip2 = Integer.parseInt(x.attributeValue("a_trip2") != null && x.attributeValue("a_trip2") != "" ? x.attributeValue("a_trip2") : "0");

        } catch (Exception e) {
            accChn.a_trip2 = 0;
        }
        try {
            accChn.b_trip2 = Integer.parseInt(x.attributeValue("b_trip2") != null && x.attributeValue("b_trip2") != "" ? x.attributeValue("b_trip2") : "0");
        } catch (Exception e) {
            accChn.b_trip2 = 0;
        }
        try {
            accChn.c_trip2 = Integer.parseInt(x.attributeValue("c_trip2") != null && x.attributeValue("c_trip2") != "" ? x.attributeValue("c_trip2") : "0");
        } catch (Exception e) {
            accChn.c_trip2 = 0;
        }

        try {
            accChn.three_trip3 = Integer.parseInt(x.attributeValue("three_trip3") != null && x.attributeValue("three_trip3") != "" ? x.attributeValue("three_trip3") : "0");
        } catch (Exception e) {
            accChn.three_trip3 = 0;
        }
        try {
            accChn.a_trip3 = Integer.parseInt(x.attributeValue("a_trip3") != null && x.attributeValue("a_trip3") != "" ? x.attributeValue("a_trip3") : "0");

        } catch (Exception e) {
            accChn.a_trip3 = 0;
        }
        try {
            accChn.b_trip3 = Integer.parseInt(x.attributeValue("b_trip3") != null && x.attributeValue("b_trip3") != "" ? x.attributeValue("b_trip3") : "0");
        } catch (Exception e) {
            accChn.b_trip3 = 0;
        }
        try {
            accChn.c_trip3 = Integer.parseInt(x.attributeValue("c_trip3") != null && x.attributeValue("c_trip3") != "" ? x.attributeValue("c_trip3") : "0");
        } catch (Exception e) {
            accChn.c_trip3 = 0;
        }

        return accChn;
    }

    /**
     * <b>功能：</b>sdlProtections2xml<br/>
     * <b>用法：</b>根据模型对象的第二步中断保护设置，重新映射生成报文需要的对象，生成xml结构<br/>
     * @param x
     * @param statusChannels
     * @param sdProtections
     * @param typeEnum
     */
    public void sdlProtections2xml(Element x, List<DmfStatusChannel> statusChannels,List<DmfSdlProtection> sdProtections,DeviceOneTypeEnum typeEnum) {
        // The SDL_Protect element is appended before the list check, so a null or empty protection
        // list still leaves an empty SDL_Protect child under x.
        if(x==null) {
            return;
        }
        Element e = x.addElement(new QName("SDL_Protect", x.getNamespace()));
        
        if(sdProtections==null || sdProtections.size()==0) {
            return ;
        }
        // Distinct reclose channel indices gathered across all protections in first-seen order.
        // The loop at the end writes them as reclose1..n.
        List<Integer> recloseIdxes =new ArrayList<Integer>();
        // Numbers the trip groups for non-transformer devices. It advances only after a protection
        // that set at least one trip attribute, so protections without trip channels leave no gap.
        int j=0;
        for (int i=0;i<sdProtections.size();i++) {
            DmfSdlProtection dmfSdlProtection = sdProtections.get(i);
            List<DmfStaChn> staChns = dmfSdlProtection.staChns;
            // A protection with no channels, or a null status list, is skipped and does not
            // advance j.
            if(staChns==null || statusChannels==null) {
                continue;
            }
            if(DeviceOneTypeEnum.TRANSFORMER.equals(typeEnum)) {
                // 变压器按出现顺序依次填入a、b、c、三相跳闸
                int k=0;
                for (DmfStaChn dmfStaChn : staChns) {
                    // Each channel of the protection is looked up by idx_cfg in the whole status
                    // list, so every status channel sharing that index is handled, in status-list
                    // order.
                    for (DmfStatusChannel dmfStatusChannel : statusChannels) {
                        if(dmfStatusChannel.idx_cfg==dmfStaChn.idx_cfg ) {
                            // Any of these five flags counts, including TR, which the other branch
                            // does not match. The slot comes from the channel's position, not from
                            // the phase the flag names.
                            if(DmfStatusFlagEnum.TR_PHS_A.key.equals(dmfStatusChannel.flag) 
                               ||  DmfStatusFlagEnum.TR_PHS_B.key.equals(dmfStatusChannel.flag)
                               ||  DmfStatusFlagEnum.TR_PHS_C.key.equals(dmfStatusChannel.flag) 
                               ||  DmfStatusFlagEnum.OpTP.key.equals(dmfStatusChannel.flag) 
                               ||  DmfStatusFlagEnum.TR.key.equals(dmfStatusChannel.flag) ) {
                                int rem = k%4;
                                if(rem==0) {
                                    e.addAttribute("a_trip"+(k/4+1), dmfStatusChannel.idx_cfg+"");
                                }else if(rem==1) {
                                    e.addAttribute("b_trip"+(k/4+1), dmfStatusChannel.idx_cfg+"");
                                }else if(rem==2) {
                                    e.addAttribute("c_trip"+(k/4+1), dmfStatusChannel.idx_cfg+"");
                                }else if(rem==3) {
                                    e.addAttribute("three_trip"+(k/4+1), dmfStatusChannel.idx_cfg+"");
                                }
                                
                                k++;
                            }else if(DmfStatusFlagEnum.REC_OP_CLS.key.equals(dmfStatusChannel.flag)) {
                                if(!recloseIdxes.contains(dmfStatusChannel.idx_cfg)) {
                                    recloseIdxes.add(dmfStatusChannel.idx_cfg);
                                }
                            }
                        }
                    }
                }
            }else {
                // Non-transformer devices place each channel by its flag instead. A, B, C and OpTP
                // go to a_trip, b_trip, c_trip and three_trip of group j+1, and the TR flag is not
                // matched.
                boolean hasSet =false;
                for (DmfStaChn dmfStaChn : staChns) {
                    for (DmfStatusChannel dmfStatusChannel : statusChannels) {
                        if(dmfStatusChannel.idx_cfg==dmfStaChn.idx_cfg ) {
                            if(DmfStatusFlagEnum.TR_PHS_A.key.equals(dmfStatusChannel.flag)) {
                                e.addAttribute("a_trip"+(j+1), dmfStatusChannel.idx_cfg+"");
                                hasSet=true;
                            }else if(DmfStatusFlagEnum.TR_PHS_B.key.equals(dmfStatusChannel.flag)) {
                                e.addAttribute("b_trip"+(j+1), dmfStatusChannel.idx_cfg+"");
                                hasSet=true;
                            }else if(DmfStatusFlagEnum.TR_PHS_C.key.equals(dmfStatusChannel.flag)) {
                                e.addAttribute("c_trip"+(j+1), dmfStatusChannel.idx_cfg+"");
                                hasSet=true;
                            }else if(DmfStatusFlagEnum.OpTP.key.equals(dmfStatusChannel.flag)) {
                                e.addAttribute("three_trip"+(j+1), dmfStatusChannel.idx_cfg+"");
                                hasSet=true;
                            }else if(DmfStatusFlagEnum.REC_OP_CLS.key.equals(dmfStatusChannel.flag)) {
                                if(!recloseIdxes.contains(dmfStatusChannel.idx_cfg)) {
                                    recloseIdxes.add(dmfStatusChannel.idx_cfg);
                                }
                            }
                        }
                    }
                }
                // For example, if the first protection holds only reclose channels and the second
                // has phase trips, the second one writes group 1 and j becomes 1.
                if(hasSet) {
                    j++;
                }
                
            }
            
        }
        // 写入重合闸索引
        for (int i=0;i<recloseIdxes.size();i++) {
            // For example, reclose channels 12 and 15 found in that order give reclose1="12" and
            // reclose2="15".
            e.addAttribute("reclose"+(i+1), recloseIdxes.get(i)+"");
        }
        return;
    }
    
    /**
     * <b>功能：</b>DmfStatusChannel<br/>
     * <b>用法：</b>DmfStatusChannel<br/>
     * @param statusChannels
     * @param staChns
     * @return
     */
    public DmfStatusChannel getStaByIdx(List<DmfStatusChannel> statusChannels,List<DmfStaChn> staChns) {
        
        return null;
    }

    public void class2xml(Element x) {
        // All twelve trip attributes are written even when 0. reclose1 is written only when it is
        // non-zero, so a zero reclose is absent from the output rather than "0".
        if(x==null) {
            return;
        }
        Element e = x.addElement(new QName("SDL_Protect", x.getNamespace()));
        e.addAttribute("three_trip1", (three_trip1) + "");
        e.addAttribute("a_trip1", (a_trip1) + "");
        e.addAttribute("b_trip1", (b_trip1) + "");
        e.addAttribute("c_trip1", (c_trip1) + "");


        e.addAttribute("three_trip2", (three_trip2) + "");
        e.addAttribute("a_trip2", (a_trip2) + "");
        e.addAttribute("b_trip2", (b_trip2) + "");
        e.addAttribute("c_trip2", (c_trip2) + "");


        e.addAttribute("three_trip3", (three_trip3) + "");
        e.addAttribute("a_trip3", (a_trip3) + "");
        e.addAttribute("b_trip3", (b_trip3) + "");
        e.addAttribute("c_trip3", (c_trip3) + "");
        if (reclose1 != 0) {
            e.addAttribute("reclose1", (reclose1) + "");
        }


        return;
    }


}
