/*
 * Holds the trip and reclose channel indices of one SDL_Pos record and converts them between dom4j
 * XML, fastjson objects and this object. xml2class and JSON2class fill the index fields and then
 * build chnNos from the non-zero ones. xml2list and JSONArray2list apply them to each SDL_Pos
 * child or JSON array entry. class2xml and list2xml write SDL_Pos elements from the fields.
 * staChns2xml instead writes an SDL_Tr element straight from status channel lists, without reading
 * or changing the fields.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * SDL_Pos
a_tr_idx
b_tr_idx
c_tr_idx
three_tr_idx
reclose1_idx
reclose2_idx
 * <br/>
 * <b>功能：</b>DmfSDLTr<br/>
 * <b>用法：</b>DmfSDLTr<br/>
 */
public class DmfSDLTr implements Serializable {

    private static final long serialVersionUID = -3059189428404615154L;
    /**
     * Channel indices, where 0 means not set.
     */
    public int
            a_tr_idx        = 0,
            b_tr_idx        = 0,
            c_tr_idx        = 0,
            three_tr_idx    = 0,
            reclose1_idx    = 0,
            reclose2_idx    = 0;
    
    /**
     * The non-zero indices in field order. Only xml2class and JSON2class build it, so it stays
     * null on an object made with the constructor.
     */
    public Vector<Integer> chnNos;
    
    public DmfSDLTr() {
    }

    /**
     * <b>功能：</b>xml2class<br/>
     * <b>用法：</b>xml2class<br/>
     * @param x
     * @return
     */
    public static DmfSDLTr xml2class(Element x) {
        if (x == null) {
            return null;
        }
        DmfSDLTr accChn = new DmfSDLTr();
        try {
            // A missing attribute falls back to "0". Parse failures, including empty values, are
            // caught and give 0.
            accChn.a_tr_idx = Integer.parseInt(x.attributeValue("a_tr_idx") != null && x.attributeValue("a_tr_idx") != "" ? x.attributeValue("a_tr_idx") : "0");
        } catch (Exception e) {
            accChn.a_tr_idx = 0;
        }
        try {
            accChn.b_tr_idx = Integer.parseInt(x.attributeValue("b_tr_idx") != null && x.attributeValue("b_tr_idx") != "" ? x.attributeValue("b_tr_idx") : "0");
        } catch (Exception e) {
            accChn.b_tr_idx = 0;
        }
        try {
            accChn.c_tr_idx = Integer.parseInt(x.attributeValue("c_tr_idx") != null && x.attributeValue("c_tr_idx") != "" ? x.attributeValue("c_tr_idx") : "0");
        } catch (Exception e) {
            accChn.c_tr_idx = 0;
        }
        try {
            accChn.three_tr_idx = Integer.parseInt(x.attributeValue("three_tr_idx") != null && x.attributeValue("three_tr_idx") != "" ? x.attributeValue("three_tr_idx") : "0");
        } catch (Exception e) {
            accChn.three_tr_idx = 0;
        }


        try {
            accChn.reclose1_idx = Integer.parseInt(x.attributeValue("reclose1_idx") != null && x.attributeValue("reclose1_idx") != "" ? x.attributeValue("reclose1_idx") : "0");
        } catch (Exception e) {
            accChn.reclose1_idx = 0;
        }
        try {
            accChn.reclose2_idx = Integer.parseInt(x.attributeValue("reclose2_idx") != null && x.attributeValue("reclose2_idx") != "" ? x.attributeValue("reclose2_idx") : "0");
        } catch (Exception e) {
            accChn.reclose2_idx = 0;
        }
        // 整理索引
        accChn.chnNos =new Vector<Integer>(6);
        // Zeros are skipped, so chnNos lists only set indices. For example, a_tr_idx=5,
        // b_tr_idx=0, c_tr_idx=7 and reclose1_idx=9 give [5, 7, 9].
        if(accChn.a_tr_idx!=0) {
            accChn.chnNos.add(accChn.a_tr_idx);
        }
        if(accChn.b_tr_idx!=0) {
            accChn.chnNos.add(accChn.b_tr_idx);
        }
        if(accChn.c_tr_idx!=0) {
            accChn.chnNos.add(accChn.c_tr_idx);
        }
        if(accChn.three_tr_idx!=0) {
            accChn.chnNos.add(accChn.three_tr_idx);
        }
        if(accChn.reclose1_idx!=0) {
            accChn.chnNos.add(accChn.reclose1_idx);
        }
        if(accChn.reclose2_idx!=0) {
            accChn.chnNos.add(accChn.reclose2_idx);
        }
        return accChn;
    }

    public static List<DmfSDLTr> xml2list(Element x) {
        if (x == null) {
            return null;
        }
        // Only direct children named SDL_Pos are read, in document order, one DmfSDLTr each.
        List<Element > listAccElement = x.elements("SDL_Pos");
        if(listAccElement==null) {
            return null;
        }
        List<DmfSDLTr> listAcc = new ArrayList<DmfSDLTr>();
        Iterator<Element> temp = listAccElement.iterator();
        while(temp.hasNext()) {
            Object p = temp.next();
            if(p instanceof Element){
                listAcc.add(xml2class((Element)p));
            }
        }
        return listAcc;
    }
    
    public static DmfSDLTr JSON2class(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DmfSDLTr accChn = new DmfSDLTr();
        try {
            // fastjson getInteger returns null for a missing key, which becomes 0, and a value it
            // cannot convert throws and is caught as 0. Only the three phase indices are read, so
            // three_tr_idx and both reclose indices stay 0 and chnNos holds at most three entries.
            accChn.a_tr_idx = jsonObject.getInteger("a_tr_idx")==null?0:jsonObject.getInteger("a_tr_idx");
        } catch (Exception e) {
            accChn.a_tr_idx = 0;
        }
        try {
            accChn.b_tr_idx = jsonObject.getInteger("b_tr_idx")==null?0:jsonObject.getInteger("b_tr_idx");
        } catch (Exception e) {
            accChn.b_tr_idx = 0;
        }
        try {
            accChn.c_tr_idx = jsonObject.getInteger("c_tr_idx")==null?0:jsonObject.getInteger("c_tr_idx");
        } catch (Exception e) {
            accChn.c_tr_idx = 0;
        }
        
        // 整理索引
        accChn.chnNos =new Vector<Integer>(4);
        if(accChn.a_tr_idx!=0) {
            accChn.chnNos.add(accChn.a_tr_idx);
        }
        if(accChn.b_tr_idx!=0) {
            accChn.chnNos.add(accChn.b_tr_idx);
        }
        if(accChn.c_tr_idx!=0) {
            accChn.chnNos.add(accChn.c_tr_idx);
        }
        return accChn;
    }

    public static List<DmfSDLTr> JSONArray2list(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<DmfSDLTr> sdlPoss = new ArrayList<DmfSDLTr>();
        for (int i=0;i<jsonArray.size();i++) {
            // Entries are converted in array order, one result per entry.
            JSONObject jo = jsonArray.getJSONObject(i);
            sdlPoss.add(DmfSDLTr.JSON2class(jo));
        }
        return sdlPoss;
    }
    
    /**
     * <b>功能：</b>class2xml<br/>
     * <b>用法：</b>将配置信息映射回xml数据<br/>
     * @param x
     */
    public void class2xml(Element x) {
        if(x==null) {
            return;
        }
        Element e = x.addElement(new QName("SDL_Pos", x.getNamespace()));
        // All six attributes are written, zeros included, under a new SDL_Pos child of x.
        e.addAttribute("a_tr_idx", a_tr_idx+"");
        e.addAttribute("b_tr_idx", b_tr_idx+"");
        e.addAttribute("c_tr_idx", c_tr_idx+"");
        e.addAttribute("three_tr_idx", three_tr_idx+"");
        e.addAttribute("reclose1_idx", reclose1_idx+"");
        e.addAttribute("reclose2_idx", reclose2_idx+"");
        return;
    }
    
    /**
     * <b>功能：</b>list2xml<br/>
     * <b>用法：</b>list2xml<br/>
     * @param sdlTrs
     * @param x
     */
    public static void list2xml( List<DmfSDLTr> sdlTrs ,Element x) {
        // A null list or parent writes nothing. Otherwise each entry adds one SDL_Pos child, in
        // list order.
        if(x==null || sdlTrs==null) {
            return;
        }
        for (DmfSDLTr dmfSdlPos : sdlTrs) {
            dmfSdlPos.class2xml(x);
        }
        return;
    }
    
    /**
     * <b>功能：</b>staChns2xml<br/>
     * <b>用法：</b>对于传输的那个数据，简单点，将中断保护中的A,B,C相分,三相分,重合闸存入到tr元素中<br/>
     * @param x
     * @param statusChannels
     * @param staChns
     */
    public void staChns2xml(Element x,List<DmfStatusChannel> statusChannels,List<DmfStaChn> staChns) {
        // Returns before adding the SDL_Tr element when x or staChns is null, so no empty element
        // is left behind.
        if(x==null || staChns==null) {
            return ;
        }
        Element e = x.addElement(new QName("SDL_Tr", x.getNamespace()));
        // The first REC_OP_CLS channel found goes to reclose1_idx, and every later one is written
        // to reclose2_idx.
        boolean hasReclose=false;
        for (DmfStaChn dmfStaChn : staChns) {
            // Each channel in staChns is matched by idx_cfg against every status channel. The flag
            // decides the attribute, and a flag other than these five is ignored.
            for (DmfStatusChannel dmfStatusChannel : statusChannels) {
                if(dmfStatusChannel.idx_cfg==dmfStaChn.idx_cfg ) {
                    if(DmfStatusFlagEnum.TR_PHS_A.key.equals(dmfStatusChannel.flag)) {
                        e.addAttribute("a_tr_idx", dmfStatusChannel.idx_cfg+"");
                    }else if(DmfStatusFlagEnum.TR_PHS_B.key.equals(dmfStatusChannel.flag)) {
                        e.addAttribute("b_tr_idx", dmfStatusChannel.idx_cfg+"");
                    }else if(DmfStatusFlagEnum.TR_PHS_C.key.equals(dmfStatusChannel.flag)) {
                        e.addAttribute("c_tr_idx", dmfStatusChannel.idx_cfg+"");
                    }else if(DmfStatusFlagEnum.OpTP.key.equals(dmfStatusChannel.flag)) {
                        e.addAttribute("three_tr_idx", dmfStatusChannel.idx_cfg+"");
                    }else if(DmfStatusFlagEnum.REC_OP_CLS.key.equals(dmfStatusChannel.flag)) {
                        if(!hasReclose) {
                            e.addAttribute("reclose1_idx", dmfStatusChannel.idx_cfg+"");
                            hasReclose=true;
                        }else {
                            e.addAttribute("reclose2_idx", dmfStatusChannel.idx_cfg+"");
                        }
                    }
                }
            }
        }
    }
}
