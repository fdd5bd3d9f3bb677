/*
 * Represents a status channel reference identified by its cfg index idx_cfg. It can be built from
 * StaChn XML elements, a fastjson array or a plain int array, and is written back as StaChn
 * elements. Each list builder drops repeats with equals, which compares only idx_cfg, and list2xml
 * emits entries in ascending idx_cfg order.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DmfStaChn implements Serializable {

	private static final long serialVersionUID = 6438091068539625931L;
	public int idx_cfg = 0;

	public DmfStaChn() {
	}

	public DmfStaChn(int idx_cfg) {
		this.idx_cfg = idx_cfg;
	}

	public static DmfStaChn xml2class(org.dom4j.Element element) {
		DmfStaChn staChn = new DmfStaChn();
		if (element == null) {
			return staChn;
		}
		try {
			// A missing idx_cfg becomes 0; a non-numeric value is printed and leaves the field at
			// its initial 0.
			staChn.idx_cfg = Integer.parseInt(element.attributeValue("idx_cfg") != null && element.attributeValue("idx_cfg") != "" ? element.attributeValue("idx_cfg") : "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return staChn;
	}

	public static List<DmfStaChn> xml2list(org.dom4j.Element element) {
		List<DmfStaChn> staChns = new ArrayList<>();
		List staChnsList = element.elements("StaChn");
		if (staChns != null) {
			Iterator staChnsIterator = staChnsList.iterator();
			while (staChnsIterator.hasNext()) {
				Object obj = staChnsIterator.next();
				if (obj instanceof org.dom4j.Element) {
					DmfStaChn tempChn = xml2class((org.dom4j.Element) obj);
					if (!staChns.contains(tempChn)) {
						staChns.add(tempChn);
					}
				}
			}
			return staChns;
		} else {
			return staChns;
		}
	}

	public static List<DmfStaChn> JSONArray2list(JSONArray jsonArray) {
		if(jsonArray == null) {
			return null;
		}
		List<DmfStaChn> staChns = new ArrayList<>(); 
		for (int i = 0; i < jsonArray.size(); i++) {
			JSON jo = (JSON)jsonArray.get(i);
			// Each entry is serialised back to JSON text and bound onto DmfStaChn by fastjson,
			// which fills idx_cfg from the property of the same name. The cast requires every
			// array element to be a JSON instance.
			DmfStaChn tempChn = JSON.parseObject(jo.toJSONString(), DmfStaChn.class);
			if (!staChns.contains(tempChn)) {
				staChns.add(tempChn);
			}
		}
		return staChns;
	}

	public static void list2xml(List<DmfStaChn> dmfStaChns, org.dom4j.Element parent) {
		if (dmfStaChns == null || parent == null) {
			return;
		}
		// The sort works in place, so the caller's list is reordered too; Collections.sort is
		// stable, so entries with equal idx_cfg keep their relative order.
		Collections.sort(dmfStaChns, new Comparator<DmfStaChn>() {
			@Override
			public int compare(DmfStaChn o1, DmfStaChn o2) {
				if (o1.idx_cfg > o2.idx_cfg) {
					return 1;
				} else if (o1.idx_cfg < o2.idx_cfg) {
					return -1;
				} else {
					return 0;
				}
			}
		});
		for (DmfStaChn dmfStaChn : dmfStaChns) {
			dmfStaChn.class2xml(parent);
		}
	}

	public static List<DmfStaChn> array2list(int[] staChns) {
		if (staChns == null) {
			return null;
		}
		List<DmfStaChn> dmfStaChns = new ArrayList<>();
		for (int staChn : staChns) {
			// Zero and negative values are skipped and repeats removed: {3, 0, 3, 5} yields
			// channels 3 and 5.
			if (staChn > 0) {
				DmfStaChn dmfStaChn = new DmfStaChn(staChn);
				if (!dmfStaChns.contains(dmfStaChn)) {
					dmfStaChns.add(dmfStaChn);
				}
			}
		}
		return dmfStaChns;
	}

	public void class2xml(org.dom4j.Element parent) {
		if (parent == null) {
			return;
		}
		// 创建子元素
		org.dom4j.Element child = parent.addElement(new org.dom4j.QName("StaChn", parent.getNamespace()));
		child.addAttribute("idx_cfg", this.idx_cfg + "");
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DmfStaChn) {
			DmfStaChn tempChn = (DmfStaChn) obj;
			if (tempChn.idx_cfg == this.idx_cfg) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
