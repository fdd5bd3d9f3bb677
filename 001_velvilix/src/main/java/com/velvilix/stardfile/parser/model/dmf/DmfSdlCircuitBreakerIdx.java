/*
 * Holds a reference to a circuit breaker by index, read from and written to
 * SDL_Related_CircuitBreaker child elements that carry only an idx attribute. Parsing drops
 * repeated indexes, which relies on equals comparing idx alone.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfSdlCircuitBreakerIdx extends DmfIdx {

	public DmfSdlCircuitBreakerIdx(int idx){
		this.idx = idx;
	}
	
	public DmfSdlCircuitBreakerIdx() {
		
	}

	public static DmfSdlCircuitBreakerIdx xml2class(Element element){
		DmfSdlCircuitBreakerIdx breakerIdx = new DmfSdlCircuitBreakerIdx();
		
		try {
			// An empty idx gives 0; a missing attribute makes parseInt(null) throw a
			// NumberFormatException, which is printed, and idx keeps its default.
			breakerIdx.idx = "".equals(element.attributeValue("idx")) ? 0 : Integer.parseInt(element.attributeValue("idx"));
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return breakerIdx;
	}
	
	@SuppressWarnings("unchecked")
	public static List<DmfSdlCircuitBreakerIdx> xml2list(Element element){
		List<DmfSdlCircuitBreakerIdx> breakerIdxes = new ArrayList<>();
		Object obj;
		// element is dereferenced without a check, so it must be non-null.
		List breakerElts = element.elements("SDL_Related_CircuitBreaker");
		if(breakerIdxes != null){
			for (Iterator j = breakerElts.iterator(); j.hasNext();) {
				obj = j.next();
				if (obj instanceof Element) {
					DmfSdlCircuitBreakerIdx breakerIdx = xml2class((Element) obj);
					// Because equals compares only idx, two elements with idx 3 keep just the
					// first.
					if(!breakerIdxes.contains(breakerIdx)){
						breakerIdxes.add(breakerIdx);
					}
				}
			}
		}else {
			return breakerIdxes;
		}
		return breakerIdxes;
	}
	
	public static void list2xml(Element parent, List<DmfSdlCircuitBreakerIdx> breakerIdxes){
		if(breakerIdxes == null || parent == null){
			return;
		}
		for (DmfSdlCircuitBreakerIdx breakerIdx : breakerIdxes) {
			breakerIdx.class2xml(parent);
		}
	}
	
	public void class2xml(Element parent){
		if(parent == null){
			return;
		}
		Element child = parent.addElement(new QName("SDL_Related_CircuitBreaker", parent.getNamespace()));
		child.addAttribute("idx", this.idx + "");
	}
	
	@Override
	public boolean equals(Object obj) {
		// Any DmfSdlCircuitBreakerIdx, including subclasses, with the same idx counts as equal.
		if(obj == null || !(obj instanceof DmfSdlCircuitBreakerIdx)){
			return false;
		}
		DmfSdlCircuitBreakerIdx breakerIdx = (DmfSdlCircuitBreakerIdx) obj;		
		return this.idx==breakerIdx.idx ? true : false;		
	}
	
}
