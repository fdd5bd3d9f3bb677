/*
 * Carries the channel numbers of up to two circuit breakers, three phases each, for the
 * SDL_Breaker element of model.xml. xml2class reads the six attributes and class2xml writes the
 * object's own fields back. sdlBreakers2xml instead builds the element from breaker objects and
 * the status channel list, choosing each attribute by the channel's phase flag. Each call of
 * either writer appends a new SDL_Breaker child.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.dmf.DmfStatusFlagEnum;

import java.io.Serializable;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * 断路器通道
 */
public class DmfSDLBreaker implements Serializable {

    private static final long serialVersionUID = -7563711682713862077L;
    public int breaker_a = 0;// DEFAULT "0" 断路器A相
    public int breaker_b = 0;// DEFAULT "0" 断路器B相
    public int breaker_c = 0;// DEFAULT "0" 断路器C相
    public int breaker_a2 = 0;// DEFAULT "0" 第二个断路器A相
    public int breaker_b2 = 0;// DEFAULT "0" 第二个断路器B相
    public int breaker_c2 = 0;// DEFAULT "0" 第二个断路器C相

    /**
     * 将model.xml中的断路器节点转为对象
     * 
     * @param element
     * @return
     */
    public static DmfSDLBreaker xml2class(Element element) {
	// Unlike DmfMR and DmfRX, a null element gives null here, so callers must check the result.
	if (element == null) {
	    return null;
	}
	DmfSDLBreaker accChn = new DmfSDLBreaker();
	// A missing or unparsable attribute sets that field to 0 without logging, and the other five
	// are still read.
	try {
	    accChn.breaker_a = Integer.parseInt(element.attributeValue("breaker_a") == null
		    || element.attributeValue("breaker_a") == "" ? "0" : element.attributeValue("breaker_a"));
	} catch (Exception e) {
	    accChn.breaker_a = 0;
	}
	try {
	    accChn.breaker_b = Integer.parseInt(element.attributeValue("breaker_b") == null
		    || element.attributeValue("breaker_b") == "" ? "0" : element.attributeValue("breaker_b"));
	} catch (Exception e) {
	    accChn.breaker_b = 0;
	}
	try {
	    accChn.breaker_c = Integer.parseInt(element.attributeValue("breaker_c") == null
		    || element.attributeValue("breaker_c") == "" ? "0" : element.attributeValue("breaker_c"));
	} catch (Exception e) {
	    accChn.breaker_c = 0;
	}
	try {
	    accChn.breaker_a2 = Integer.parseInt(element.attributeValue("breaker_a2") == null
		    || element.attributeValue("breaker_a2") == "" ? "0" : element.attributeValue("breaker_a2"));
	} catch (Exception e) {
	    accChn.breaker_a2 = 0;
	}
	try {
	    accChn.breaker_b2 = Integer.parseInt(element.attributeValue("breaker_b2") == null
		    || element.attributeValue("breaker_b2") == "" ? "0" : element.attributeValue("breaker_b2"));
	} catch (Exception e) {
	    accChn.breaker_b2 = 0;
	}
	try {
	    accChn.breaker_c2 = Integer.parseInt(element.attributeValue("breaker_c2") == null
		    || element.attributeValue("breaker_c2") == "" ? "0" : element.attributeValue("breaker_c2"));
	} catch (Exception e) {
	    accChn.breaker_c2 = 0;
	}
	return accChn;
    }

    /**
     * 将最多两个断路器的状态通道写入xml中，第二个断路器的属性名带后缀"2"
     * 
     * @param parent
     * @param statusChannels
     * @param sdBreakers
     */
    public void sdlBreakers2xml(Element parent, List<DmfStatusChannel> statusChannels,
		List<DmfSdlCircuitBreaker> sdBreakers) {
	if (parent == null) {
	    return;
	}
	// The element is added before the breaker list is checked, so an empty list still leaves an
	// SDL_Breaker with no attributes.
	Element child = parent.addElement(new org.dom4j.QName("SDL_Breaker", parent.getNamespace()));
	String index = "";
	// Only the first two breakers are used; the first gets unsuffixed names and the second the
	// suffix "2", e.g. breaker_b2.
	for (int i = 0; i < 2; i++) {
	    // Returning here ends the loop when there is only one breaker.
	    if (sdBreakers.size() <= i) {
			return;
	    }
	    if (i > 0) {
			index = String.valueOf(i + 1);
	    }
	    List<DmfStaChn> staChns = sdBreakers.get(i).staChns;
	    if (staChns != null) {
			for (DmfStaChn staChn : staChns) {
			    // Each of the breaker's channels is matched to status channels by idx_cfg, and
			    // only the flags HWJPHSA, HWJPHSB and HWJPHSC produce an attribute, whose value is
			    // the matched idx_cfg. For example, a second-breaker channel with idx_cfg 7
			    // flagged HWJPHSB gives breaker_b2="7", while a phase with no match gets no
			    // attribute.
			    for (DmfStatusChannel dsc : statusChannels) {
				if (dsc.idx_cfg == staChn.idx_cfg) {
					if (DmfStatusFlagEnum.HWJPHSA.key.equals(dsc.flag)) {
					    child.addAttribute("breaker_a" + index, dsc.idx_cfg + "");
					} else if (DmfStatusFlagEnum.HWJPHSB.key.equals(dsc.flag)) {
					    child.addAttribute("breaker_b" + index, dsc.idx_cfg + "");
					} else if (DmfStatusFlagEnum.HWJPHSC.key.equals(dsc.flag)) {
					    child.addAttribute("breaker_c" + index, dsc.idx_cfg + "");
					}

				}
			    }
			}
	    }
	}
    }

    /**
     * Writes all six fields, zeros included, so every attribute is present; sdlBreakers2xml writes
     * only the phases it matched.
     */
    public void class2xml(Element parent) {
	if (parent == null) {
	    return;
	}
	// This writes an SDL_Breaker element with all six attributes, as sdlBreakers2xml
	// does.
	Element child = parent.addElement(new org.dom4j.QName("SDL_Breaker", parent.getNamespace()));
	child.addAttribute("breaker_a", breaker_a + "");
	child.addAttribute("breaker_b", breaker_b + "");
	child.addAttribute("breaker_c", breaker_c + "");
	child.addAttribute("breaker_a2", breaker_a2 + "");
	child.addAttribute("breaker_b2", breaker_b2 + "");
	child.addAttribute("breaker_c2", breaker_c2 + "");
    }
}
