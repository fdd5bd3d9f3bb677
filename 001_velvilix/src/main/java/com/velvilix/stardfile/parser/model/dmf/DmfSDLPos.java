/*
 * Models the SDL_Pos element of model.xml, which names status channel numbers for phases A, B and
 * C. Objects are built from XML by xml2class or xml2list and from fastjson by JSON2class or
 * JSONArray2list, and both kinds of reader also fill chnNos. class2xml and list2xml write the
 * fields back. staChns2xml builds an SDL_Pos element directly from status channels by phase flag
 * and does not use the object's fields.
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
 * 位置状态通道
 */
public class DmfSDLPos implements Serializable {

    private static final long serialVersionUID = 4303347522488405600L;
    public int a_idx = 0;// DEFAULT "0" A相
    public int b_idx = 0;// DEFAULT "0" B相
    public int c_idx = 0;// DEFAULT "0" C相

    // 非零的相通道序号
    public Vector<Integer> chnNos;

    /**
     * 将model.xml中的SDL_Pos节点转为对象
     * 
     * @param element
     * @return
     */
    public static DmfSDLPos xml2class(Element element) {
	// A null element returns null, and a missing or bad attribute sets only that phase to 0.
	if (element == null) {
	    return null;
	}
	DmfSDLPos accChn = new DmfSDLPos();
	try {
	    accChn.a_idx = Integer.parseInt(element.attributeValue("a_idx") == null
		    || element.attributeValue("a_idx") == "" ? "0" : element.attributeValue("a_idx"));
	} catch (Exception e) {
	    accChn.a_idx = 0;
	}
	try {
	    accChn.b_idx = Integer.parseInt(element.attributeValue("b_idx") == null
		    || element.attributeValue("b_idx") == "" ? "0" : element.attributeValue("b_idx"));
	} catch (Exception e) {
	    accChn.b_idx = 0;
	}
	try {
	    accChn.c_idx = Integer.parseInt(element.attributeValue("c_idx") == null
		    || element.attributeValue("c_idx") == "" ? "0" : element.attributeValue("c_idx"));
	} catch (Exception e) {
	    accChn.c_idx = 0;
	}

	// chnNos keeps the nonzero phases in A, B, C order, so a_idx=3, b_idx=0, c_idx=5 gives [3, 5],
	// and 0 means no channel. It is built only here and in JSON2class, so later changes to the
	// index fields leave it stale.
	accChn.chnNos = new Vector<Integer>(4);
	if (accChn.a_idx != 0) {
	    accChn.chnNos.add(accChn.a_idx);
	}
	if (accChn.b_idx != 0) {
	    accChn.chnNos.add(accChn.b_idx);
	}
	if (accChn.c_idx != 0) {
	    accChn.chnNos.add(accChn.c_idx);
	}

	return accChn;
    }

    public static List<DmfSDLPos> xml2list(Element element) {
	if (element == null) {
	    return null;
	}
	// Only direct SDL_Pos children are read; a non-Element entry is skipped, and the result keeps
	// document order.
	List dmfSdlPosElement = element.elements("SDL_Pos");
	if (dmfSdlPosElement == null) {
	    return null;
	}

	List<DmfSDLPos> dmfSdlPoss = new ArrayList<>();
	Iterator listIterator = dmfSdlPosElement.iterator();
	while (listIterator.hasNext()) {
	    Object tempObj = listIterator.next();
	    if (tempObj instanceof Element) {
		dmfSdlPoss.add(xml2class((Element) tempObj));
	    }
	}
	return dmfSdlPoss;
    }
    
    public static DmfSDLPos JSON2class(JSONObject jsonObject) {
		if (jsonObject == null) {
		    return null;
		}
		DmfSDLPos accChn = new DmfSDLPos();
		try {
		    // A missing key gives 0; a value fastjson cannot turn into an integer throws, is
		    // caught and also gives 0.
		    accChn.a_idx = jsonObject.getInteger("a_idx")==null?0:jsonObject.getInteger("a_idx");
		} catch (Exception e) {
		    accChn.a_idx = 0;
		}
		try {
		    accChn.b_idx = jsonObject.getInteger("b_idx")==null?0:jsonObject.getInteger("b_idx");
		} catch (Exception e) {
		    accChn.b_idx = 0;
		}
		try {
		    accChn.c_idx =jsonObject.getInteger("c_idx")==null?0:jsonObject.getInteger("c_idx");
		} catch (Exception e) {
		    accChn.c_idx = 0;
		}
	
		accChn.chnNos = new Vector<Integer>(4);
		if (accChn.a_idx != 0) {
		    accChn.chnNos.add(accChn.a_idx);
		}
		if (accChn.b_idx != 0) {
		    accChn.chnNos.add(accChn.b_idx);
		}
		if (accChn.c_idx != 0) {
		    accChn.chnNos.add(accChn.c_idx);
		}
	
		return accChn;
    }

    public static List<DmfSDLPos> JSONArray2list(JSONArray jsonArray) {
		if (jsonArray == null) {
		    return null;
		}
		List<DmfSDLPos> sdlPoss = new ArrayList<>();
		// A null entry yields null from JSON2class, so the returned list can hold nulls.
		for (int i=0;i< jsonArray.size();i++) {
			JSONObject jo = jsonArray.getJSONObject(i);
		    sdlPoss.add(JSON2class(jo));
		}
		return sdlPoss;
    }

    /**
     * 将实体信息转到xml中
     * 
     * @param parent
     */
    public void class2xml(Element parent) {
	if (parent == null) {
	    return;
	}
	// chnNos is not written; only the three phase fields appear, zeros included.
	Element child = parent.addElement(new org.dom4j.QName("SDL_Pos", parent.getNamespace()));
	child.addAttribute("a_idx", a_idx + "");
	child.addAttribute("b_idx", b_idx + "");
	child.addAttribute("c_idx", c_idx + "");
    }

    /**
     * 将实体列表转到xml中
     * 
     * @param dmfSdlPoss
     * @param parent
     */
    public static void list2xml(List<DmfSDLPos> dmfSdlPoss, Element parent) {
	if (parent == null || dmfSdlPoss == null) {
	    return;
	}
	// Appends one SDL_Pos per entry under the same parent, in list order.
	for (DmfSDLPos dmfSdlPos : dmfSdlPoss) {
	    dmfSdlPos.class2xml(parent);
	}
    }

    /**
     * 将状态通道转为节点描述
     * 
     * @param parent
     * @param statusChannels
     * @param staChns
     */
    public void staChns2xml(Element parent, List<DmfStatusChannel> statusChannels, List<DmfStaChn> staChns) {
	if (parent == null || staChns == null) {
	    return;
	}
	// The element is added before any match, so it has no attributes if nothing matches. A phase
	// is written only when a status channel with the same idx_cfg carries the flag HWJPHSA,
	// HWJPHSB or HWJPHSC, and its value is that idx_cfg; for example, channel 4 flagged HWJPHSC
	// gives c_idx="4".
	Element child = parent.addElement(new org.dom4j.QName("SDL_Pos", parent.getNamespace()));
	for (DmfStaChn staChn : staChns) {
	    for (DmfStatusChannel dsc : statusChannels) {
		if (dsc.idx_cfg == staChn.idx_cfg) {
		    if (DmfStatusFlagEnum.HWJPHSA.key.equals(dsc.flag)) {
			child.addAttribute("a_idx", dsc.idx_cfg + "");
		    } else if (DmfStatusFlagEnum.HWJPHSB.key.equals(dsc.flag)) {
			child.addAttribute("b_idx", dsc.idx_cfg + "");
		    } else if (DmfStatusFlagEnum.HWJPHSC.key.equals(dsc.flag)) {
			child.addAttribute("c_idx", dsc.idx_cfg + "");
		    }

		}
	    }
	}
    }
}
