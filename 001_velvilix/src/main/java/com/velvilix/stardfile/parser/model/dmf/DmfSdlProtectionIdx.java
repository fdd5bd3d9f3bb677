/*
 * Represents one reference from a device to a protection by its idx, read from and written to
 * SDL_Related_Protection child elements that carry a single idx attribute. xml2list collects those
 * children through xml2class and drops repeats using equals, which compares only idx; list2xml
 * writes each entry back with class2xml under the given parent, in list order.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DmfSdlProtectionIdx extends DmfIdx {

	public DmfSdlProtectionIdx(int idx) {
		this.idx = idx;
	}

	public DmfSdlProtectionIdx() {
	}

	public static DmfSdlProtectionIdx xml2class(org.dom4j.Element element) {
		DmfSdlProtectionIdx breakerIdx = new DmfSdlProtectionIdx();
		try {
			// An empty attribute maps to 0; a missing attribute makes parseInt throw, the
			// exception is printed and idx keeps whatever value it already had.
			breakerIdx.idx = "".equals(element.attributeValue("idx")) ? 0 : Integer.parseInt(element.attributeValue("idx"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return breakerIdx;
	}

	public static List<DmfSdlProtectionIdx> xml2list(org.dom4j.Element element) {
		List<DmfSdlProtectionIdx> protectionIdxes = new ArrayList<>();
		List protectionsElements = element.elements("SDL_Related_Protection");
		if(protectionIdxes != null){
			Iterator breakerIterator = protectionsElements.iterator();
			while(breakerIterator.hasNext()){
				Object obj = breakerIterator.next();
				if(obj instanceof org.dom4j.Element){
					DmfSdlProtectionIdx protectionIdx = xml2class((org.dom4j.Element)obj);
					// Duplicates are found through equals, so two elements that both carry idx 4
					// yield a single entry.
					if(!protectionIdxes.contains(protectionIdx)){
						protectionIdxes.add(protectionIdx);
					}
				}		
			}
			return protectionIdxes;
		}else{
			return protectionIdxes;
		}
	}

	public static void list2xml(org.dom4j.Element parent, List<DmfSdlProtectionIdx> breakerIdxes) {
		if (breakerIdxes == null || parent == null) {
			return;
		}
		for(DmfSdlProtectionIdx breakerIdx:breakerIdxes){
			breakerIdx.class2xml(parent);
		}	
	}

	public void class2xml(org.dom4j.Element parent) {
		if (parent == null) {
			return;
		}
		// 创建子元素
		org.dom4j.Element child = parent.addElement(new org.dom4j.QName("SDL_Related_Protection", parent.getNamespace()));
		child.addAttribute("idx", this.idx + "");
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null || !(obj instanceof DmfSdlProtectionIdx)){
			return false;
		}else{
			DmfSdlProtectionIdx idx = (DmfSdlProtectionIdx)obj;
			if(this.idx == idx.idx){
				return true;
			}else{
				return false;
			}
		}
	}
	

}
